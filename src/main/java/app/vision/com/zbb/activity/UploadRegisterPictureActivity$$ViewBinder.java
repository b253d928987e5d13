/*
 * Connects the view fields of UploadRegisterPictureActivity to views in its layout and sends
 * clicks to the activity's single onViewClicked handler. bind looks up each id through the Finder.
 * It casts each view to its field's type, and for each of the eleven clickable ids it also
 * attaches a debouncing listener that forwards the clicked view. unbind nulls the same 24 fields
 * again. The activity therefore holds view references only between the two calls.
 */
package app.vision.com.zbb.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zhy.autolayout.AutoLinearLayout;

/**
 * T is bounded by the activity so the binder can assign its fields directly. Those fields have no
 * access modifier, so this binder only compiles while it stays in the activity's package.
 */
public class UploadRegisterPictureActivity$$ViewBinder<T extends UploadRegisterPictureActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object whose view tree is searched; the activity passes itself through
     * ButterKnife.bind(this). A missing required id makes findRequiredView throw, with the
     * description string naming the field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every id that needs both a field and a listener, because the listener must go
        // on the same view instance that was assigned to the field.
        View view;
        // The description names both the field and the method, so a missing id reports both places
        // that depend on it.
        view = (View) finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
        target.btnLeftBack = (ImageView) finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
        // The debouncing base class suppresses rapid repeat clicks, so a quick double tap does not
        // run the handler twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every click listener forwards to this one method, and the activity tells the
                // views apart by v.getId().
                target.onViewClicked(v);
            }
        });
        // Views that only need a field are found and cast in one expression; castView throws with
        // the field name when the view is not a TextView.
        target.tvTitleLeft = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'"), R.id.tv_title_left, "field 'tvTitleLeft'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.btnRight = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'"), R.id.btn_right, "field 'btnRight'");
        target.tvTitleRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'"), R.id.tv_title_right, "field 'tvTitleRight'");
        // Cast to AutoLinearLayout, so the layout must declare that exact class (or a subclass)
        // for this id.
        target.lieanTitle = (AutoLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle'"), R.id.liean_title, "field 'lieanTitle'");
        view = (View) finder.findRequiredView(source, R.id.imgPermit, "field 'imgPermit' and method 'onViewClicked'");
        target.imgPermit = (ImageView) finder.castView(view, R.id.imgPermit, "field 'imgPermit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The placeholder layouts bound here are hidden by the activity once a picture fills the
        // matching slot.
        target.layoutPermit = (AutoLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layoutPermit, "field 'layoutPermit'"), R.id.layoutPermit, "field 'layoutPermit'");
        view = (View) finder.findRequiredView(source, R.id.imgCardOne, "field 'imgCardOne' and method 'onViewClicked'");
        target.imgCardOne = (ImageView) finder.castView(view, R.id.imgCardOne, "field 'imgCardOne'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutCardOne = (AutoLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layoutCardOne, "field 'layoutCardOne'"), R.id.layoutCardOne, "field 'layoutCardOne'");
        view = (View) finder.findRequiredView(source, R.id.imgCardTwo, "field 'imgCardTwo' and method 'onViewClicked'");
        target.imgCardTwo = (ImageView) finder.castView(view, R.id.imgCardTwo, "field 'imgCardTwo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutCardTwo = (AutoLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layoutCardTwo, "field 'layoutCardTwo'"), R.id.layoutCardTwo, "field 'layoutCardTwo'");
        view = (View) finder.findRequiredView(source, R.id.imgLogo, "field 'imgLogo' and method 'onViewClicked'");
        target.imgLogo = (ImageView) finder.castView(view, R.id.imgLogo, "field 'imgLogo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutLogo = (AutoLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layoutLogo, "field 'layoutLogo'"), R.id.layoutLogo, "field 'layoutLogo'");
        view = (View) finder.findRequiredView(source, R.id.btnImgLogo, "field 'btnImgLogo' and method 'onViewClicked'");
        target.btnImgLogo = (ImageView) finder.castView(view, R.id.btnImgLogo, "field 'btnImgLogo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvSumbit, "field 'tvSumbit' and method 'onViewClicked'");
        target.tvSumbit = (TextView) finder.castView(view, R.id.tvSumbit, "field 'tvSumbit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btnImgPermit, "field 'btnImgPermit' and method 'onViewClicked'");
        target.btnImgPermit = (ImageView) finder.castView(view, R.id.btnImgPermit, "field 'btnImgPermit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btnImgCardOne, "field 'btnImgCardOne' and method 'onViewClicked'");
        target.btnImgCardOne = (ImageView) finder.castView(view, R.id.btnImgCardOne, "field 'btnImgCardOne'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btnImgCardTwo, "field 'btnImgCardTwo' and method 'onViewClicked'");
        target.btnImgCardTwo = (ImageView) finder.castView(view, R.id.btnImgCardTwo, "field 'btnImgCardTwo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvNotSubmit, "field 'tvNotSubmit' and method 'onViewClicked'");
        target.tvNotSubmit = (TextView) finder.castView(view, R.id.tvNotSubmit, "field 'tvNotSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These two edit fields are read by the activity's submitData for the company name and the
        // contact name.
        target.edCompany = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edCompany, "field 'edCompany'"), R.id.edCompany, "field 'edCompany'");
        target.edPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edPhone, "field 'edPhone'"), R.id.edPhone, "field 'edPhone'");
        // tv_idcard and ll_idcard are made visible by the activity's onCreate.
        target.tv_idcard = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_idcard, "field 'tv_idcard'"), R.id.tv_idcard, "field 'tv_idcard'");
        target.ll_idcard = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_idcard, "field 'll_idcard'"), R.id.ll_idcard, "field 'll_idcard'");
    }
    /**
     * Clears every field set in bind. Listeners stay attached to the views themselves; only the
     * activity's references are dropped.
     */
    @Override
    public void unbind(T target) {
        // After this, any activity code that touches these fields throws a NullPointerException,
        // so work that finishes after unbind must not use them.
        target.btnLeftBack = null;
        target.tvTitleLeft = null;
        target.tvTitle = null;
        target.btnRight = null;
        target.tvTitleRight = null;
        target.lieanTitle = null;
        target.imgPermit = null;
        target.layoutPermit = null;
        target.imgCardOne = null;
        target.layoutCardOne = null;
        target.imgCardTwo = null;
        target.layoutCardTwo = null;
        target.imgLogo = null;
        target.layoutLogo = null;
        target.btnImgLogo = null;
        target.tvSumbit = null;
        target.btnImgPermit = null;
        target.btnImgCardOne = null;
        target.btnImgCardTwo = null;
        target.tvNotSubmit = null;
        target.edCompany = null;
        target.edPhone = null;
        target.tv_idcard = null;
        target.ll_idcard = null;
    }
}
