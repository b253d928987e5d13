/*
 * Wires MapChatActivity's layout into its fields. bind looks up each view id in the source through
 * the Finder, casts the view to the field's type and stores it on the target. unbind clears the
 * same fields to null. Three views also get a debouncing click listener that forwards to the
 * target's onViewClicked: the back button, the right title text and the cancel text. That method's
 * switch on view id must cover those ids. bind must run after the activity's content view is set,
 * because every lookup is required and fails when the id is absent.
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
 * The binder is generic over T, so it also serves subclasses of MapChatActivity. It writes the
 * package-private fields directly, so those fields must stay visible to this package.
 */
public class MapChatActivity$$ViewBinder<T extends app.vision.com.zbb.activity.MapChatActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string names the field and, where a click is bound, the method. ButterKnife
   * uses it in the error raised when a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The found view is kept in a local so the same instance gets both the field assignment and
    // the click listener.
    view = (View) finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = (ImageView) finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // The listener ignores a click that arrives before the previous one has been handled. It
    // passes the clicked view on, so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleLeft = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'"), R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.btnRight = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'"), R.id.btn_right, "field 'btnRight'");
    view = (View) finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = (TextView) finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lieanTitle = (AutoLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle'"), R.id.liean_title, "field 'lieanTitle'");
    target.search_layout = (AutoLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.search_layout, "field 'search_layout'"), R.id.search_layout, "field 'search_layout'");
    target.edSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edSearch, "field 'edSearch'"), R.id.edSearch, "field 'edSearch'");
    view = (View) finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = (TextView) finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id map backs mapView. Binding does not forward lifecycle calls, so the activity still
    // has to pass onCreate, onResume, onPause, onSaveInstanceState and onDestroy to it.
    target.mapView = (MapView) finder.castView((View) finder.findRequiredView(source, R.id.map, "field 'mapView'"), R.id.map, "field 'mapView'");
    target.fragmentMap = (AutoFrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fragmentMap, "field 'fragmentMap'"), R.id.fragmentMap, "field 'fragmentMap'");
    target.recyclerMap = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerMap, "field 'recyclerMap'"), R.id.recyclerMap, "field 'recyclerMap'");
    target.smartRefresh = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.smartRefresh, "field 'smartRefresh'"), R.id.smartRefresh, "field 'smartRefresh'");
    target.imgCenter = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imgCenter, "field 'imgCenter'"), R.id.imgCenter, "field 'imgCenter'");
    target.gpsnormal = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.gpsnormal, "field 'gpsnormal'"), R.id.gpsnormal, "field 'gpsnormal'");
    target.layout = (AutoLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout, "field 'layout'"), R.id.layout, "field 'layout'");
    target.imgScreen = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imgScreen, "field 'imgScreen'"), R.id.imgScreen, "field 'imgScreen'");
    target.imgBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imgBack, "field 'imgBack'"), R.id.imgBack, "field 'imgBack'");
    target.ll_loc_desc = (AutoLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_loc_desc, "field 'll_loc_desc'"), R.id.ll_loc_desc, "field 'll_loc_desc'");
    target.tv_loc_desc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_loc_desc, "field 'tv_loc_desc'"), R.id.tv_loc_desc, "field 'tv_loc_desc'");
    target.iv_navigation = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_navigation, "field 'iv_navigation'"), R.id.iv_navigation, "field 'iv_navigation'");
  }

  /**
   * unbind nulls every field that bind set, in the same order, but leaves the click listeners on
   * the views. Any field added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.btnLeftBack = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.tvTitleRight = null;
    target.lieanTitle = null;
    target.search_layout = null;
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
    target.tv_loc_desc = null;
    target.iv_navigation = null;
  }
}
