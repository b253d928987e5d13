/*
 * Binds every view of the customer form to the matching field on the target activity, looking each
 * one up by id in source and casting it to the field's type. Five of these views also get a click
 * listener that forwards to target.onViewClicked: the back button, the title, the head-photo area,
 * the birthday row and the save row. unbind clears the same seventeen fields. Every lookup is
 * required, so bind only works once the form's layout containing all these ids is in place.
 */
package app.vision.com.zbb.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.widget.customerview.CircleImageView;
import app.vision.com.zbb.widget.customerview.TextLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Typed on T so the same binding also serves any subclass of the activity.
 */
public class AddCustomerActivity$$ViewBinder<T extends AddCustomerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each view that needs both a field and a click listener, so the listener can
        // be attached to the same instance that was cast.
        View view;
        view = (View) finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
        target.btnLeftBack = (ImageView) finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
        // ButterKnife's debouncing listener drops repeat clicks that arrive before the previous
        // one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same method, which tells the sources apart by
                // v.getId().
                target.onViewClicked(v);
            }
        });
        // Views with no listener are looked up and cast in one expression, because no local
        // reference is needed afterwards.
        target.tvTitleLeft = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'"), R.id.tv_title_left, "field 'tvTitleLeft'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.btnRight = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'"), R.id.btn_right, "field 'btnRight'");
        target.tvTitleRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'"), R.id.tv_title_right, "field 'tvTitleRight'");
        target.lieanTitle = (AutoLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle'"), R.id.liean_title, "field 'lieanTitle'");
        target.imgHead = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.imgHead, "field 'imgHead'"), R.id.imgHead, "field 'imgHead'");
        // Clicking the head-photo area opens the activity's photo-source sheet.
        view = (View) finder.findRequiredView(source, R.id.layoutAddHead, "field 'layoutAddHead' and method 'onViewClicked'");
        target.layoutAddHead = (AutoRelativeLayout) finder.castView(view, R.id.layoutAddHead, "field 'layoutAddHead'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edName, "field 'edName'"), R.id.edName, "field 'edName'");
        target.edPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edPhone, "field 'edPhone'"), R.id.edPhone, "field 'edPhone'");
        target.textlayout = (TextLayout) finder.castView((View) finder.findRequiredView(source, R.id.textlayout, "field 'textlayout'"), R.id.textlayout, "field 'textlayout'");
        target.tvBirth = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvBirth, "field 'tvBirth'"), R.id.tvBirth, "field 'tvBirth'");
        // The birthday row is bound and clickable, but onViewClicked has no case for its id.
        view = (View) finder.findRequiredView(source, R.id.layoutBirth, "field 'layoutBirth' and method 'onViewClicked'");
        target.layoutBirth = (AutoRelativeLayout) finder.castView(view, R.id.layoutBirth, "field 'layoutBirth'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edQQ = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edQQ, "field 'edQQ'"), R.id.edQQ, "field 'edQQ'");
        target.edRemark = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edRemark, "field 'edRemark'"), R.id.edRemark, "field 'edRemark'");
        target.tvBtn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_btn, "field 'tvBtn'"), R.id.tv_btn, "field 'tvBtn'");
        // The save row's clicks start validation and the network save or update.
        view = (View) finder.findRequiredView(source, R.id.layoutSave, "field 'layoutSave' and method 'onViewClicked'");
        target.layoutSave = (AutoLinearLayout) finder.castView(view, R.id.layoutSave, "field 'layoutSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nulls each bound field so the activity no longer references views after unbinding. The click
     * listeners stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.btnLeftBack = null;
        target.tvTitleLeft = null;
        target.tvTitle = null;
        target.btnRight = null;
        target.tvTitleRight = null;
        target.lieanTitle = null;
        target.imgHead = null;
        target.layoutAddHead = null;
        target.edName = null;
        target.edPhone = null;
        target.textlayout = null;
        target.tvBirth = null;
        target.layoutBirth = null;
        target.edQQ = null;
        target.edRemark = null;
        target.tvBtn = null;
        target.layoutSave = null;
    }
}
