/*
 * Connects the registration qualification activity to its inflated layout. bind looks up each
 * required view by resource id, casts it to the type of the matching activity field and stores it
 * there. For the clickable views it also installs a click listener that forwards to the activity's
 * single onViewClicked handler, which branches on the view id. unbind drops the same fields again.
 * bind must run before the activity touches any of these fields, since they stay null until then.
 */
package app.vision.com.zbb.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zhy.autolayout.AutoLinearLayout;

@SuppressWarnings("ALL")
public class UploadRegisterPictureServiceActivity$$ViewBinder<T extends UploadRegisterPictureServiceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds the found view for fields that also get a click listener, so the listener goes on
        // the same instance that was stored; it is reassigned for each such field.
        View view;
        // The description text only feeds the error message raised when the id is absent; it names
        // both the field and the handler because this view serves both.
        view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
        // castView checks the found view against the field's declared type, here an ImageView, and
        // on a mismatch fails with the description instead of a bare ClassCastException.
        target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
        // The debouncing listener drops a click that arrives before the previous one has been
        // re-enabled, so a quick double tap does not finish the activity or open a dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every listener in this method forwards to the same onViewClicked and passes the
                // clicked view, whose id decides the action there.
                target.onViewClicked(clicked);
            }
        });
        // Views with no handler are found and cast in one expression, without going through the
        // shared view variable.
        target.tvTitleLeft = finder.castView(finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'"), R.id.tv_title_left, "field 'tvTitleLeft'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.btnRight = finder.castView(finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'"), R.id.btn_right, "field 'btnRight'");
        target.tvTitleRight = finder.castView(finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'"), R.id.tv_title_right, "field 'tvTitleRight'");
        target.lieanTitle = finder.castView(finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle'"), R.id.liean_title, "field 'lieanTitle'");
        // Attaching a click listener makes an Android view clickable, which is why the activity
        // turns these previews non-clickable only after bind has run.
        view = finder.findRequiredView(source, R.id.imgPermit, "field 'imgPermit' and method 'onViewClicked'");
        target.imgPermit = finder.castView(view, R.id.imgPermit, "field 'imgPermit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // layoutPermit is the container the activity hides once an image is loaded into imgPermit;
        // the other layout fields pair with their image views the same way.
        target.layoutPermit = finder.castView(finder.findRequiredView(source, R.id.layoutPermit, "field 'layoutPermit'"), R.id.layoutPermit, "field 'layoutPermit'");
        view = finder.findRequiredView(source, R.id.imgCardOne, "field 'imgCardOne' and method 'onViewClicked'");
        target.imgCardOne = finder.castView(view, R.id.imgCardOne, "field 'imgCardOne'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.layoutCardOne = finder.castView(finder.findRequiredView(source, R.id.layoutCardOne, "field 'layoutCardOne'"), R.id.layoutCardOne, "field 'layoutCardOne'");
        view = finder.findRequiredView(source, R.id.imgCardTwo, "field 'imgCardTwo' and method 'onViewClicked'");
        target.imgCardTwo = finder.castView(view, R.id.imgCardTwo, "field 'imgCardTwo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.layoutCardTwo = finder.castView(finder.findRequiredView(source, R.id.layoutCardTwo, "field 'layoutCardTwo'"), R.id.layoutCardTwo, "field 'layoutCardTwo'");
        view = finder.findRequiredView(source, R.id.imgLogo, "field 'imgLogo' and method 'onViewClicked'");
        target.imgLogo = finder.castView(view, R.id.imgLogo, "field 'imgLogo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.layoutLogo = finder.castView(finder.findRequiredView(source, R.id.layoutLogo, "field 'layoutLogo'"), R.id.layoutLogo, "field 'layoutLogo'");
        view = finder.findRequiredView(source, R.id.btnImgLogo, "field 'btnImgLogo' and method 'onViewClicked'");
        target.btnImgLogo = finder.castView(view, R.id.btnImgLogo, "field 'btnImgLogo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tvSumbit, "field 'tvSumbit' and method 'onViewClicked'");
        target.tvSumbit = finder.castView(view, R.id.tvSumbit, "field 'tvSumbit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.btnImgPermit, "field 'btnImgPermit' and method 'onViewClicked'");
        target.btnImgPermit = finder.castView(view, R.id.btnImgPermit, "field 'btnImgPermit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.btnImgCardOne, "field 'btnImgCardOne' and method 'onViewClicked'");
        target.btnImgCardOne = finder.castView(view, R.id.btnImgCardOne, "field 'btnImgCardOne'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.btnImgCardTwo, "field 'btnImgCardTwo' and method 'onViewClicked'");
        target.btnImgCardTwo = finder.castView(view, R.id.btnImgCardTwo, "field 'btnImgCardTwo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tvNotSubmit, "field 'tvNotSubmit' and method 'onViewClicked'");
        target.tvNotSubmit = finder.castView(view, R.id.tvNotSubmit, "field 'tvNotSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // ed_name, ed_idcard and ed_years are cast to EditText and get no listener; the activity
        // reads their text on submit.
        target.ed_name = finder.castView(finder.findRequiredView(source, R.id.ed_name, "field 'ed_name'"), R.id.ed_name, "field 'ed_name'");
        view = finder.findRequiredView(source, R.id.tv_sex, "field 'tv_sex' and method 'onViewClicked'");
        target.tv_sex = finder.castView(view, R.id.tv_sex, "field 'tv_sex'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ed_idcard = finder.castView(finder.findRequiredView(source, R.id.ed_idcard, "field 'ed_idcard'"), R.id.ed_idcard, "field 'ed_idcard'");
        target.ed_years = finder.castView(finder.findRequiredView(source, R.id.ed_years, "field 'ed_years'"), R.id.ed_years, "field 'ed_years'");
        view = finder.findRequiredView(source, R.id.tv_types, "field 'tv_types' and method 'onViewClicked'");
        target.tv_types = finder.castView(view, R.id.tv_types, "field 'tv_types'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The three recycler views receive their layout managers and adapters from the activity,
        // not from this binder.
        target.rv_tag = finder.castView(finder.findRequiredView(source, R.id.rv_tag, "field 'rv_tag'"), R.id.rv_tag, "field 'rv_tag'");
        target.rv_type = finder.castView(finder.findRequiredView(source, R.id.rv_type, "field 'rv_type'"), R.id.rv_type, "field 'rv_type'");
        // view_type and view_style are stored as plain View with no cast, matching their field
        // type.
        target.view_type = finder.findRequiredView(source, R.id.view_type, "field 'view_type'");
        target.view_style = finder.findRequiredView(source, R.id.view_style, "field 'view_style'");
        view = finder.findRequiredView(source, R.id.tv_styles, "field 'tv_styles' and method 'onViewClicked'");
        target.tv_styles = finder.castView(view, R.id.tv_styles, "field 'tv_styles'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rv_style = finder.castView(finder.findRequiredView(source, R.id.rv_style, "field 'rv_style'"), R.id.rv_style, "field 'rv_style'");
        // The ll_types and ll_styles ids map to the camel-case fields llTypes and llStyles; the
        // description strings use the field names.
        target.llTypes = finder.castView(finder.findRequiredView(source, R.id.ll_types, "field 'llTypes'"), R.id.ll_types, "field 'llTypes'");
        target.llStyles = finder.castView(finder.findRequiredView(source, R.id.ll_styles, "field 'llStyles'"), R.id.ll_styles, "field 'llStyles'");
    }

    @Override
    public void unbind(T target) {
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
        target.ed_name = null;
        target.tv_sex = null;
        target.ed_idcard = null;
        target.ed_years = null;
        target.tv_types = null;
        target.rv_tag = null;
        target.rv_type = null;
        target.view_type = null;
        target.view_style = null;
        target.tv_styles = null;
        target.rv_style = null;
        target.llTypes = null;
        target.llStyles = null;
    }
}
