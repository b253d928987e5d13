/*
 * Generated ButterKnife binder for ServiceMineFragment. bind looks up six views by id in the
 * inflated source and casts each into the fragment's package-private field of the same name. It
 * gives two of those views debounced click listeners. unbind sets the same six fields back to
 * null.
 */
package supplier.fragment;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ServiceMineFragment$$ViewBinder<T extends ServiceMineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception carrying this description when the id is absent from
    // the layout, so the layout must contain every view listed in this method.
    view = finder.findRequiredView(source, R.id.imgDesign, "field 'imgDesign' and method 'onViewClicked'");
    target.imgDesign = finder.castView(view, R.id.imgDesign, "field 'imgDesign'");
    // Both this settings icon and the company avatar below forward to the single onViewClicked,
    // which dispatches on the view id. DebouncingOnClickListener ignores a further click that
    // arrives before the pending one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fragment_supplier_mine_company_name, "field 'tvFragmentSupplierMineCompanyName'");
    target.tvFragmentSupplierMineCompanyName = finder.castView(view, R.id.tv_fragment_supplier_mine_company_name, "field 'tvFragmentSupplierMineCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_fragment_supplier_mine_company_amount, "field 'tvFragmentSupplierMineCompanyAmount'");
    target.tvFragmentSupplierMineCompanyAmount = finder.castView(view, R.id.tv_fragment_supplier_mine_company_amount, "field 'tvFragmentSupplierMineCompanyAmount'");
    view = finder.findRequiredView(source, R.id.recyclerView_fragment_supplier_mine, "field 'recyclerViewFragmentSupplierMine'");
    target.recyclerViewFragmentSupplierMine = finder.castView(view, R.id.recyclerView_fragment_supplier_mine, "field 'recyclerViewFragmentSupplierMine'");
    view = finder.findRequiredView(source, R.id.refresh_supplier_mine, "field 'refreshSupplierMine'");
    target.refreshSupplierMine = finder.castView(view, R.id.refresh_supplier_mine, "field 'refreshSupplierMine'");
    view = finder.findRequiredView(source, R.id.iv_fragment_supplier_mine_company_head, "field 'ivFragmentSupplierMineCompanyHead' and method 'onViewClicked'");
    target.ivFragmentSupplierMineCompanyHead = finder.castView(view, R.id.iv_fragment_supplier_mine_company_head, "field 'ivFragmentSupplierMineCompanyHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Reached through ButterKnife.unbind in the fragment's onDestroyView, so the fields stop
    // pointing at the destroyed view hierarchy.
    target.imgDesign = null;
    target.tvFragmentSupplierMineCompanyName = null;
    target.tvFragmentSupplierMineCompanyAmount = null;
    target.recyclerViewFragmentSupplierMine = null;
    target.refreshSupplierMine = null;
    target.ivFragmentSupplierMineCompanyHead = null;
  }
}
