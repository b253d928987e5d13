/*
 * Fills the three view fields of a SupplierHomeActivity from its inflated layout and clears them
 * again. unbind reverses bind by nulling the same fields, and the quoted field names only serve as
 * descriptions in lookup errors.
 */
package supplier;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import app.vision.com.zbb.R;
import app.vision.com.zbb.widget.TabRadioButton;

import butterknife.ButterKnife;

public class SupplierHomeActivity$$ViewBinder<T extends SupplierHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: findRequiredView fails with the quoted description if the id is
    // absent from source, then castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.supplier_home_content, "field 'supplierHomeContent'");
    target.supplierHomeContent = finder.castView(view, R.id.supplier_home_content, "field 'supplierHomeContent'");
    view = finder.findRequiredView(source, R.id.supplier_bottom_rg, "field 'bottomRg'");
    target.bottomRg = finder.castView(view, R.id.supplier_bottom_rg, "field 'bottomRg'");
    view = finder.findRequiredView(source, R.id.bottom_material_rb, "field 'bottom_material_rb'");
    target.bottom_material_rb = finder.castView(view, R.id.bottom_material_rb, "field 'bottom_material_rb'");
  }

  @Override public void unbind(T target) {
    target.supplierHomeContent = null;
    target.bottomRg = null;
    target.bottom_material_rb = null;
  }
}
