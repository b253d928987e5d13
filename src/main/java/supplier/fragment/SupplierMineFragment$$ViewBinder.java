/*
 * Connects the fragment's view fields and click handler to the inflated layout. bind looks up each
 * required view by resource id and casts it into the matching field on the target. For the design
 * icon, the logout text and the head image it also installs a debounced listener that forwards to
 * onViewClicked. unbind clears the same seven fields, so it pairs with a prior bind.
 */
package supplier.fragment;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SupplierMineFragment$$ViewBinder<T extends SupplierMineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted text names the
    // field and method that needed it, so the error points at the right binding.
    view = finder.findRequiredView(source, R.id.imgDesign, "field 'imgDesign' and method 'onViewClicked'");
    target.imgDesign = finder.castView(view, R.id.imgDesign, "field 'imgDesign'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name, amount, list and refresh views are only stored here; the fragment wires their
    // behaviour itself.
    view = finder.findRequiredView(source, R.id.tv_fragment_supplier_mine_company_name, "field 'tvFragmentSupplierMineCompanyName'");
    target.tvFragmentSupplierMineCompanyName = finder.castView(view, R.id.tv_fragment_supplier_mine_company_name, "field 'tvFragmentSupplierMineCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_fragment_supplier_mine_company_amount, "field 'tvFragmentSupplierMineCompanyAmount'");
    target.tvFragmentSupplierMineCompanyAmount = finder.castView(view, R.id.tv_fragment_supplier_mine_company_amount, "field 'tvFragmentSupplierMineCompanyAmount'");
    view = finder.findRequiredView(source, R.id.recyclerView_fragment_supplier_mine, "field 'recyclerViewFragmentSupplierMine'");
    target.recyclerViewFragmentSupplierMine = finder.castView(view, R.id.recyclerView_fragment_supplier_mine, "field 'recyclerViewFragmentSupplierMine'");
    view = finder.findRequiredView(source, R.id.tv_supplier_exit_login, "field 'tvSupplierExitLogin' and method 'onViewClicked'");
    target.tvSupplierExitLogin = finder.castView(view, R.id.tv_supplier_exit_login, "field 'tvSupplierExitLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refresh_supplier_mine, "field 'refreshSupplierMine'");
    target.refreshSupplierMine = finder.castView(view, R.id.refresh_supplier_mine, "field 'refreshSupplierMine'");
    view = finder.findRequiredView(source, R.id.iv_fragment_supplier_mine_company_head, "field 'ivFragmentSupplierMineCompanyHead' and method 'onViewClicked'");
    target.ivFragmentSupplierMineCompanyHead = finder.castView(view, R.id.iv_fragment_supplier_mine_company_head, "field 'ivFragmentSupplierMineCompanyHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind remain on the views themselves.
    target.imgDesign = null;
    target.tvFragmentSupplierMineCompanyName = null;
    target.tvFragmentSupplierMineCompanyAmount = null;
    target.recyclerViewFragmentSupplierMine = null;
    target.tvSupplierExitLogin = null;
    target.refreshSupplierMine = null;
    target.ivFragmentSupplierMineCompanyHead = null;
  }
}
