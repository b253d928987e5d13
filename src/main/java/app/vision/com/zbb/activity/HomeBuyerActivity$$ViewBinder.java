/*
 * Binds the five bottom-bar views of HomeBuyerActivity by id into its package-visible fields and
 * clears them again. In bind, findRequiredView looks up each id in source and castView casts the
 * view to the field's type. The quoted field description is used in the error raised when a view
 * is missing or has the wrong type.
 */
package app.vision.com.zbb.activity;

import butterknife.ButterKnife;

public class HomeBuyerActivity$$ViewBinder<T extends HomeBuyerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.bottom_ll = finder.castView(finder.<android.widget.LinearLayout>findRequiredView(source, app.vision.com.zbb.R.id.bottom_ll, "field 'bottom_ll'"), app.vision.com.zbb.R.id.bottom_ll, "field 'bottom_ll'");
        target.mRadioButtonRg = finder.castView(finder.<android.widget.RadioGroup>findRequiredView(source, app.vision.com.zbb.R.id.bottom_rg, "field 'mRadioButtonRg'"), app.vision.com.zbb.R.id.bottom_rg, "field 'mRadioButtonRg'");
        target.tabRadioButtonMine = finder.castView(finder.<app.vision.com.zbb.widget.TabRadioButton>findRequiredView(source, app.vision.com.zbb.R.id.bottom_mine_rb, "field 'tabRadioButtonMine'"), app.vision.com.zbb.R.id.bottom_mine_rb, "field 'tabRadioButtonMine'");
        target.ll_bottom = finder.castView(finder.<android.widget.LinearLayout>findRequiredView(source, app.vision.com.zbb.R.id.ll_bottom, "field 'll_bottom'"), app.vision.com.zbb.R.id.ll_bottom, "field 'll_bottom'");
        target.iv_mine = finder.castView(finder.<android.widget.ImageView>findRequiredView(source, app.vision.com.zbb.R.id.iv_mine, "field 'iv_mine'"), app.vision.com.zbb.R.id.iv_mine, "field 'iv_mine'");
    }

    @Override
    public void unbind(T target) {
        // Drops every bound view reference, so the activity no longer points at its views after
        // unbinding.
        target.bottom_ll = null;
        target.mRadioButtonRg = null;
        target.tabRadioButtonMine = null;
        target.ll_bottom = null;
        target.iv_mine = null;
    }
}
