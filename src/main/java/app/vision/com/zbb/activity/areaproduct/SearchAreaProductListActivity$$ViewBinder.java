/*
 * Binds the search list activity's back button, title, list and refresh layout from the inflated
 * layout, and wires the back button's click to onViewClicked. bind finds each view by id and casts
 * it into its field, and unbind nulls the same four fields so the activity drops its view
 * references.
 */
package app.vision.com.zbb.activity.areaproduct;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchAreaProductListActivity$$ViewBinder<T extends SearchAreaProductListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field and method, if the layout lacks this id, so
    // every id here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.<ImageView>castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // DebouncingOnClickListener drops clicks that come before the previous one has been handled,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rvList, "field 'rvList'");
    target.rvList = finder.<RecyclerView>castView(view, R.id.rvList, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.smartRefresh, "field 'smartRefresh'");
    target.smartRefresh = finder.<SmartRefreshLayout>castView(view, R.id.smartRefresh, "field 'smartRefresh'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind assigned; a field added to bind needs a matching null here.
    target.btnLeftBack = null;
    target.tvTitle = null;
    target.rvList = null;
    target.smartRefresh = null;
  }
}
