/*
 * Connects ServiceProviderApplyActivity to its layout. bind looks up each view by resource id
 * under the given source, casts it, and stores it in the matching activity field. It also attaches
 * a debouncing click listener to nine clickable views, and all of them forward to the activity's
 * single onViewClicked method. unbind clears the same 41 fields. bind has to run before the
 * activity reads any of these fields, and a missing id makes the required lookup fail at once
 * rather than leave a null field.
 */
package app.vision.com.zbb.activity.zxsh;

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
 * Bounding T by the activity type lets the binder write the activity's fields directly. Those
 * fields must therefore stay non-private and keep the names and view types used here.
 */
public class ServiceProviderApplyActivity$$ViewBinder<T extends ServiceProviderApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // Reused for every clickable view, so the same found instance is both stored in the field and
    // given the listener.
    View view;
    // The description string only feeds the error message raised when this id is absent from
    // source.
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // DebouncingOnClickListener collapses taps that come in quick succession, so rapid repeats do
    // not each reach onViewClicked. That method switches on v's id, so every listener here can
    // share it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in a single expression. castView checks the
    // found view against the field's declared type.
    target.tvTitleLeft = finder.castView(finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'"), R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.btnRight = finder.castView(finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'"), R.id.btn_right, "field 'btnRight'");
    target.tvTitleRight = finder.castView(finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'"), R.id.tv_title_right, "field 'tvTitleRight'");
    target.lieanTitle = finder.castView(finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle'"), R.id.liean_title, "field 'lieanTitle'");
    target.tv_idcard = finder.castView(finder.findRequiredView(source, R.id.tv_idcard, "field 'tv_idcard'"), R.id.tv_idcard, "field 'tv_idcard'");
    target.et_company_name = finder.castView(finder.findRequiredView(source, R.id.et_company_name, "field 'et_company_name'"), R.id.et_company_name, "field 'et_company_name'");
    target.tv_jobTypes = finder.castView(finder.findRequiredView(source, R.id.tv_jobTypes, "field 'tv_jobTypes'"), R.id.tv_jobTypes, "field 'tv_jobTypes'");
    target.et_name = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'et_name'"), R.id.et_name, "field 'et_name'");
    target.et_phone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'"), R.id.et_phone, "field 'et_phone'");
    target.et_years = finder.castView(finder.findRequiredView(source, R.id.et_years, "field 'et_years'"), R.id.et_years, "field 'et_years'");
    // rl_idcard and rl_jobTypes are whole rows that open the activity's selection sheets; in
    // view-only mode the activity turns off their clickability.
    view = finder.findRequiredView(source, R.id.rl_idcard, "field 'rl_idcard' and method 'onViewClicked'");
    target.rl_idcard = finder.castView(view, R.id.rl_idcard, "field 'rl_idcard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_jobTypes, "field 'rl_jobTypes' and method 'onViewClicked'");
    target.rl_jobTypes = finder.castView(view, R.id.rl_jobTypes, "field 'rl_jobTypes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each of the image views gets its own listener, so a tap tells onViewClicked which upload
    // slot it is for.
    view = finder.findRequiredView(source, R.id.iv_sfzrx, "field 'iv_sfzrx' and method 'onViewClicked'");
    target.iv_sfzrx = finder.castView(view, R.id.iv_sfzrx, "field 'iv_sfzrx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sfzfm, "field 'iv_sfzfm' and method 'onViewClicked'");
    target.iv_sfzfm = finder.castView(view, R.id.iv_sfzfm, "field 'iv_sfzfm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_zgzs, "field 'iv_zgzs' and method 'onViewClicked'");
    target.iv_zgzs = finder.castView(view, R.id.iv_zgzs, "field 'iv_zgzs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_idcard_arrow = finder.castView(finder.findRequiredView(source, R.id.iv_idcard_arrow, "field 'iv_idcard_arrow'"), R.id.iv_idcard_arrow, "field 'iv_idcard_arrow'");
    target.iv_jobType_arrow = finder.castView(finder.findRequiredView(source, R.id.iv_jobType_arrow, "field 'iv_jobType_arrow'"), R.id.iv_jobType_arrow, "field 'iv_jobType_arrow'");
    // The submit image leads to validation and the save request in the activity, which hides it in
    // view-only mode.
    view = finder.findRequiredView(source, R.id.iv_btn_submit, "field 'iv_btn_submit' and method 'onViewClicked'");
    target.iv_btn_submit = finder.castView(view, R.id.iv_btn_submit, "field 'iv_btn_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_company = finder.castView(finder.findRequiredView(source, R.id.rl_company, "field 'rl_company'"), R.id.rl_company, "field 'rl_company'");
    // The v_ fields are declared as plain View, so they are stored without a cast.
    target.v_company = finder.findRequiredView(source, R.id.v_company, "field 'v_company'");
    target.v_jobTypes = finder.findRequiredView(source, R.id.v_jobTypes, "field 'v_jobTypes'");
    target.rl_name = finder.castView(finder.findRequiredView(source, R.id.rl_name, "field 'rl_name'"), R.id.rl_name, "field 'rl_name'");
    target.v_name = finder.findRequiredView(source, R.id.v_name, "field 'v_name'");
    target.rl_id1 = finder.castView(finder.findRequiredView(source, R.id.rl_id1, "field 'rl_id1'"), R.id.rl_id1, "field 'rl_id1'");
    target.v_id1 = finder.findRequiredView(source, R.id.v_id1, "field 'v_id1'");
    target.rl_id2 = finder.castView(finder.findRequiredView(source, R.id.rl_id2, "field 'rl_id2'"), R.id.rl_id2, "field 'rl_id2'");
    target.v_id2 = finder.findRequiredView(source, R.id.v_id2, "field 'v_id2'");
    target.rl_addrss = finder.castView(finder.findRequiredView(source, R.id.rl_addrss, "field 'rl_addrss'"), R.id.rl_addrss, "field 'rl_addrss'");
    target.v_addrss = finder.findRequiredView(source, R.id.v_addrss, "field 'v_addrss'");
    target.et_addrss = finder.castView(finder.findRequiredView(source, R.id.et_addrss, "field 'et_addrss'"), R.id.et_addrss, "field 'et_addrss'");
    target.rl_intr = finder.castView(finder.findRequiredView(source, R.id.rl_intr, "field 'rl_intr'"), R.id.rl_intr, "field 'rl_intr'");
    target.v_intr = finder.findRequiredView(source, R.id.v_intr, "field 'v_intr'");
    target.et_intr = finder.castView(finder.findRequiredView(source, R.id.et_intr, "field 'et_intr'"), R.id.et_intr, "field 'et_intr'");
    target.rl_yyzz = finder.castView(finder.findRequiredView(source, R.id.rl_yyzz, "field 'rl_yyzz'"), R.id.rl_yyzz, "field 'rl_yyzz'");
    target.v_yyzz = finder.findRequiredView(source, R.id.v_yyzz, "field 'v_yyzz'");
    // iv_yyzz and iv_name_list sit among the rows that the activity shows only for the company
    // identity.
    view = finder.findRequiredView(source, R.id.iv_yyzz, "field 'iv_yyzz' and method 'onViewClicked'");
    target.iv_yyzz = finder.castView(view, R.id.iv_yyzz, "field 'iv_yyzz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_name_list = finder.castView(finder.findRequiredView(source, R.id.rl_name_list, "field 'rl_name_list'"), R.id.rl_name_list, "field 'rl_name_list'");
    target.v_name_list = finder.findRequiredView(source, R.id.v_name_list, "field 'v_name_list'");
    view = finder.findRequiredView(source, R.id.iv_name_list, "field 'iv_name_list' and method 'onViewClicked'");
    target.iv_name_list = finder.castView(view, R.id.iv_name_list, "field 'iv_name_list'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.btnLeftBack = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.tvTitleRight = null;
    target.lieanTitle = null;
    target.tv_idcard = null;
    target.et_company_name = null;
    target.tv_jobTypes = null;
    target.et_name = null;
    target.et_phone = null;
    target.et_years = null;
    target.rl_idcard = null;
    target.rl_jobTypes = null;
    target.iv_sfzrx = null;
    target.iv_sfzfm = null;
    target.iv_zgzs = null;
    target.iv_idcard_arrow = null;
    target.iv_jobType_arrow = null;
    target.iv_btn_submit = null;
    target.rl_company = null;
    target.v_company = null;
    target.v_jobTypes = null;
    target.rl_name = null;
    target.v_name = null;
    target.rl_id1 = null;
    target.v_id1 = null;
    target.rl_id2 = null;
    target.v_id2 = null;
    target.rl_addrss = null;
    target.v_addrss = null;
    target.et_addrss = null;
    target.rl_intr = null;
    target.v_intr = null;
    target.et_intr = null;
    target.rl_yyzz = null;
    target.v_yyzz = null;
    target.iv_yyzz = null;
    target.rl_name_list = null;
    target.v_name_list = null;
    target.iv_name_list = null;
  }
}
