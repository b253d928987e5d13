/*
 * Finds each view the map screen needs by resource id, casts it into the matching field of a
 * MapActivity, and sends clicks on the back button, the right title text and the cancel text to
 * that activity's onViewClicked. unbind later sets the same fields back to null. bind has to run
 * after the layout is set, because every lookup is made against views that are already inflated,
 * and MapActivity reads these fields as soon as binding returns.
 */
package app.vision.com.zbb.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Writes straight into the target's fields, so every bound field in MapActivity has to stay
 * non-private and keep the view type used in the cast.
 */
public class MapActivity$$ViewBinder<T extends app.vision.com.zbb.activity.MapActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The view is looked up once and used for both the field and the click listener.
		// findRequiredView fails with the given description if the id is missing from the layout,
		// rather than leaving a null field.
		view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
		target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
		// ButterKnife's debouncing listener drops a second click that comes before it has
		// re-enabled itself, so a fast double tap on back cannot call finish twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// Views with no click handler are found and cast in one expression. The resource id is
		// passed to castView again so that a type mismatch reports which view failed.
		target.tvTitleLeft = finder.castView(finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'"), R.id.tv_title_left, "field 'tvTitleLeft'");
		target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
		target.btnRight = finder.castView(finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'"), R.id.btn_right, "field 'btnRight'");
		// The "完成" text takes the same single handler as back and cancel; onViewClicked tells them
		// apart by view id.
		view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
		target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.lieanTitle = finder.castView(finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle'"), R.id.liean_title, "field 'lieanTitle'");
		target.edSearch = finder.castView(finder.findRequiredView(source, R.id.edSearch, "field 'edSearch'"), R.id.edSearch, "field 'edSearch'");
		view = finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
		target.tvCancel = finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The layout id map is bound to the field mapView, and the id names differ from the field
		// names in other places too, so both sides have to be renamed together.
		target.mapView = finder.castView(finder.findRequiredView(source, R.id.map, "field 'mapView'"), R.id.map, "field 'mapView'");
		target.fragmentMap = finder.castView(finder.findRequiredView(source, R.id.fragmentMap, "field 'fragmentMap'"), R.id.fragmentMap, "field 'fragmentMap'");
		target.recyclerMap = finder.castView(finder.findRequiredView(source, R.id.recyclerMap, "field 'recyclerMap'"), R.id.recyclerMap, "field 'recyclerMap'");
		target.smartRefresh = finder.castView(finder.findRequiredView(source, R.id.smartRefresh, "field 'smartRefresh'"), R.id.smartRefresh, "field 'smartRefresh'");
		target.imgCenter = finder.castView(finder.findRequiredView(source, R.id.imgCenter, "field 'imgCenter'"), R.id.imgCenter, "field 'imgCenter'");
		target.gpsnormal = finder.castView(finder.findRequiredView(source, R.id.gpsnormal, "field 'gpsnormal'"), R.id.gpsnormal, "field 'gpsnormal'");
		target.layout = finder.castView(finder.findRequiredView(source, R.id.layout, "field 'layout'"), R.id.layout, "field 'layout'");
		target.imgScreen = finder.castView(finder.findRequiredView(source, R.id.imgScreen, "field 'imgScreen'"), R.id.imgScreen, "field 'imgScreen'");
		target.imgBack = finder.castView(finder.findRequiredView(source, R.id.imgBack, "field 'imgBack'"), R.id.imgBack, "field 'imgBack'");
		target.ll_loc_desc = finder.castView(finder.findRequiredView(source, R.id.ll_loc_desc, "field 'll_loc_desc'"), R.id.ll_loc_desc, "field 'll_loc_desc'");
	}

	@Override
	public void unbind(T target) {
		// Clears all eighteen fields that bind assigned. The click listeners set in bind are left
		// on the views.
		target.btnLeftBack = null;
		target.tvTitleLeft = null;
		target.tvTitle = null;
		target.btnRight = null;
		target.tvTitleRight = null;
		target.lieanTitle = null;
		target.edSearch = null;
		target.tvCancel = null;
		target.mapView = null;
		target.fragmentMap = null;
		target.recyclerMap = null;
		target.smartRefresh = null;
		target.imgCenter = null;
		target.gpsnormal = null;
		target.layout = null;
		target.imgScreen = null;
		target.imgBack = null;
		target.ll_loc_desc = null;
	}
}
