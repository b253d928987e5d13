/*
 * Binds the qualification screen's close icon and qualification image to
 * SupplierQualificationActivity and sends taps on both to its onViewClicked handler; unbind clears
 * the two fields.
 */
package supplier.activity;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SupplierQualificationActivity$$ViewBinder<T extends supplier.activity.SupplierQualificationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both views are required, so a missing id throws with this description. Each view gets a
        // debouncing listener that lets one tap through per burst.
        view = finder.findRequiredView(source, R.id.iv_finish, "field 'iv_finish' and method 'onViewClicked'");
        target.iv_finish = finder.castView(view, R.id.iv_finish, "field 'iv_finish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_qualification, "field 'iv_qualification' and method 'onViewClicked'");
        target.iv_qualification = finder.castView(view, R.id.iv_qualification, "field 'iv_qualification'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing these fields drops the activity's references to its views after unbinding.
        target.iv_finish = null;
        target.iv_qualification = null;
    }
}
