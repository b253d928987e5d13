/*
 * Connects a PersonAuthFragment to its inflated layout. bind looks up each of the 22 view fields
 * by resource id, casts it to the field's type and assigns it. It also attaches a debounced click
 * listener to five of those views, which forwards to target.onViewClicked. unbind nulls the same
 * 22 fields. ButterKnife.bind runs bind once the layout exists, so the fields are usable only
 * after that, and ButterKnife.unbind runs unbind when the view tree goes away.
 */
package app.vision.com.zbb.activity.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zhy.autolayout.AutoLinearLayout;

/**
 * Typed on T so one binder serves PersonAuthFragment or a subclass; it writes the fields directly,
 * which works because they are package-private in this same package.
 */
public class PersonAuthFragment$$ViewBinder<T extends PersonAuthFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is absent from source, and the quoted text names the
        // field in that error; castView likewise reports a view whose class does not match the
        // field type.
        target.edName = finder.castView((View) finder.findRequiredView(source, R.id.ed_name, "field 'edName'"), R.id.ed_name, "field 'edName'");
        target.edIdcard = finder.castView((View) finder.findRequiredView(source, R.id.ed_idcard, "field 'edIdcard'"), R.id.ed_idcard, "field 'edIdcard'");
        target.tvIdcard = finder.castView((View) finder.findRequiredView(source, R.id.tv_idcard, "field 'tvIdcard'"), R.id.tv_idcard, "field 'tvIdcard'");
        // For a clickable view the lookup goes into view once, is assigned to the field and then
        // gets the listener, so field and listener share the same instance; the description names
        // both the field and the method.
        View view = (View) finder.findRequiredView(source, R.id.imgCardOne, "field 'imgCardOne' and method 'onViewClicked'");
        target.imgCardOne = finder.castView(view, R.id.imgCardOne, "field 'imgCardOne'");
        // DebouncingOnClickListener drops a tap that arrives before an earlier one has been
        // handled, so a quick double tap opens one dialog rather than two; the clicked view is
        // passed on so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // view is reused for each listener-bearing lookup; only imgCardOne, btnImgCardOne,
        // imgCardTwo, btnImgCardTwo and tvSumbit receive listeners, matching the ids in the
        // fragment's @OnClick list.
        view = (View) finder.findRequiredView(source, R.id.btnImgCardOne, "field 'btnImgCardOne' and method 'onViewClicked'");
        target.btnImgCardOne = finder.castView(view, R.id.btnImgCardOne, "field 'btnImgCardOne'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.layoutCardOne = finder.castView((View) finder.findRequiredView(source, R.id.layoutCardOne, "field 'layoutCardOne'"), R.id.layoutCardOne, "field 'layoutCardOne'");
        view = (View) finder.findRequiredView(source, R.id.imgCardTwo, "field 'imgCardTwo' and method 'onViewClicked'");
        target.imgCardTwo = finder.castView(view, R.id.imgCardTwo, "field 'imgCardTwo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btnImgCardTwo, "field 'btnImgCardTwo' and method 'onViewClicked'");
        target.btnImgCardTwo = finder.castView(view, R.id.btnImgCardTwo, "field 'btnImgCardTwo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.layoutCardTwo = finder.castView((View) finder.findRequiredView(source, R.id.layoutCardTwo, "field 'layoutCardTwo'"), R.id.layoutCardTwo, "field 'layoutCardTwo'");
        target.llIdcard = finder.castView((View) finder.findRequiredView(source, R.id.ll_idcard, "field 'llIdcard'"), R.id.ll_idcard, "field 'llIdcard'");
        target.layoutIdCard = finder.castView((View) finder.findRequiredView(source, R.id.layout_id_card, "field 'layoutIdCard'"), R.id.layout_id_card, "field 'layoutIdCard'");
        // The permit, logo, company card and address views are only assigned here and get no click
        // listener.
        target.imgPermit = finder.castView((View) finder.findRequiredView(source, R.id.imgPermit, "field 'imgPermit'"), R.id.imgPermit, "field 'imgPermit'");
        target.btnImgPermit = finder.castView((View) finder.findRequiredView(source, R.id.btnImgPermit, "field 'btnImgPermit'"), R.id.btnImgPermit, "field 'btnImgPermit'");
        target.layoutPermit = finder.castView((View) finder.findRequiredView(source, R.id.layoutPermit, "field 'layoutPermit'"), R.id.layoutPermit, "field 'layoutPermit'");
        target.imgLogo = finder.castView((View) finder.findRequiredView(source, R.id.imgLogo, "field 'imgLogo'"), R.id.imgLogo, "field 'imgLogo'");
        target.btnImgLogo = finder.castView((View) finder.findRequiredView(source, R.id.btnImgLogo, "field 'btnImgLogo'"), R.id.btnImgLogo, "field 'btnImgLogo'");
        target.layoutLogo = finder.castView((View) finder.findRequiredView(source, R.id.layoutLogo, "field 'layoutLogo'"), R.id.layoutLogo, "field 'layoutLogo'");
        target.layoutCompanyCard = finder.castView((View) finder.findRequiredView(source, R.id.layout_company_card, "field 'layoutCompanyCard'"), R.id.layout_company_card, "field 'layoutCompanyCard'");
        target.tvAddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
        target.llAddress = finder.castView((View) finder.findRequiredView(source, R.id.ll_address, "field 'llAddress'"), R.id.ll_address, "field 'llAddress'");
        target.tvNotSubmit = finder.castView((View) finder.findRequiredView(source, R.id.tvNotSubmit, "field 'tvNotSubmit'"), R.id.tvNotSubmit, "field 'tvNotSubmit'");
        // If this last lookup fails, bind throws after all earlier fields have already been set.
        view = (View) finder.findRequiredView(source, R.id.tvSumbit, "field 'tvSumbit' and method 'onViewClicked'");
        target.tvSumbit = finder.castView(view, R.id.tvSumbit, "field 'tvSumbit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Clears every field that bind set so the fragment keeps no reference to a destroyed view
     * tree; the click listeners are not removed from the views.
     */
    @Override
    public void unbind(T target) {
        target.edName = null;
        target.edIdcard = null;
        target.tvIdcard = null;
        target.imgCardOne = null;
        target.btnImgCardOne = null;
        target.layoutCardOne = null;
        target.imgCardTwo = null;
        target.btnImgCardTwo = null;
        target.layoutCardTwo = null;
        target.llIdcard = null;
        target.layoutIdCard = null;
        target.imgPermit = null;
        target.btnImgPermit = null;
        target.layoutPermit = null;
        target.imgLogo = null;
        target.btnImgLogo = null;
        target.layoutLogo = null;
        target.layoutCompanyCard = null;
        target.tvAddress = null;
        target.llAddress = null;
        target.tvNotSubmit = null;
        target.tvSumbit = null;
    }
}
