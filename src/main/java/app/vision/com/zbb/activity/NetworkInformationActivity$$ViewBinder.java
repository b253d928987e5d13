/*
 * Binds the views of NetworkInformationActivity from its layout. bind looks up each required view
 * by resource id, casts it to the field's type and stores it on the activity, and wires the back
 * button and the submit text to the activity's onViewClicked. unbind clears the same thirteen
 * fields, so the activity stops holding its views. bind must run before any code reads those
 * fields.
 */
package app.vision.com.zbb.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zhy.autolayout.AutoLinearLayout;

/**
 * The bound T lets this binder also fill a subclass of the activity, since it only touches fields
 * declared on NetworkInformationActivity.
 */
public class NetworkInformationActivity$$ViewBinder<T extends NetworkInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup, and each find is followed by its cast. So a
    // listener set below always attaches to the view found just before it.
    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // a layout missing any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.<ImageView>castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // The debouncing listener drops a click that arrives before the previous one has been handed
    // off, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitleLeft = finder.<TextView>castView(view, R.id.tv_title_left, "field 'tvTitleLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.<TextView>castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view = finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle'");
    target.lieanTitle = finder.<AutoLinearLayout>castView(view, R.id.liean_title, "field 'lieanTitle'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.<AutoLinearLayout>castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.et_company_name, "field 'etCompanyName'");
    target.etCompanyName = finder.<EditText>castView(view, R.id.et_company_name, "field 'etCompanyName'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.<EditText>castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
    target.etMobile = finder.<EditText>castView(view, R.id.et_mobile, "field 'etMobile'");
    view = finder.findRequiredView(source, R.id.et_email, "field 'etEmail'");
    target.etEmail = finder.<EditText>castView(view, R.id.et_email, "field 'etEmail'");
    // Submit shares the same onViewClicked handler as back, and the activity tells the two apart
    // by view id.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.<TextView>castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.<EditText>castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.et_contacts_name, "field 'etContactsName'");
    target.etContactsName = finder.<EditText>castView(view, R.id.et_contacts_name, "field 'etContactsName'");
  }

  @Override
  public void unbind(T target) {
    // Nulls each field that bind set. After this the activity must not touch these views, or it
    // will get a NullPointerException.
    target.btnLeftBack = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.lieanTitle = null;
    target.titleBar = null;
    target.etCompanyName = null;
    target.etCode = null;
    target.etMobile = null;
    target.etEmail = null;
    target.tvSubmit = null;
    target.etAddress = null;
    target.etContactsName = null;
  }
}
