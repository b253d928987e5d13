/*
 * Butter Knife binder for StoreListActivity: it looks up the list, empty-state text, refresh
 * layout, search box, clear icon, finish icon and title, and stores each one in the matching
 * target field. Only the clear icon and the finish icon get click handlers, and both go to
 * onViewClicked. unbind clears the same seven fields.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreListActivity$$ViewBinder<T extends StoreListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each line like this fails at once when the id is missing in the layout, instead of leaving a
    // null field for later code to trip on.
    target.recycler = finder.castView(finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");
    target.imgNoRecord = finder.castView(finder.findRequiredView(source, R.id.imgNoRecord, "field 'imgNoRecord'"), R.id.imgNoRecord, "field 'imgNoRecord'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.etSearchCustomer = finder.castView(finder.findRequiredView(source, R.id.et_search_customer, "field 'etSearchCustomer'"), R.id.et_search_customer, "field 'etSearchCustomer'");
    // The clear icon is both stored in a field and wired to onViewClicked, so it is looked up once
    // into the reused view variable.
    view = finder.findRequiredView(source, R.id.imgCance, "field 'imgCance' and method 'onViewClicked'");
    target.imgCance = finder.castView(view, R.id.imgCance, "field 'imgCance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The finish icon's handler goes through the same onViewClicked, which tells it apart from the
    // clear icon by view id.
    view = finder.findRequiredView(source, R.id.iv_finish_customer, "field 'ivFinishCustomer' and method 'onViewClicked'");
    target.ivFinishCustomer = finder.castView(view, R.id.iv_finish_customer, "field 'ivFinishCustomer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCustomerTitle = finder.castView(finder.findRequiredView(source, R.id.tv_customer_title, "field 'tvCustomerTitle'"), R.id.tv_customer_title, "field 'tvCustomerTitle'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the debouncing listeners set in bind stay on their views.
    target.recycler = null;
    target.imgNoRecord = null;
    target.refreshLayout = null;
    target.etSearchCustomer = null;
    target.imgCance = null;
    target.ivFinishCustomer = null;
    target.tvCustomerTitle = null;
  }
}
