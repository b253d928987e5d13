/*
 * A ButterKnife view binder for ZxrzActivity. It looks up each required view in the activity's
 * layout, casts it and stores it in the matching field of the target. Seven views send their
 * clicks to the single onViewClicked method through a debouncing listener: the back button, the
 * region row, the license image, the two ID card images, iv_yhkhxkz and the submit image. unbind
 * clears every field it set.
 */
package app.vision.com.zbb.activity.zxsh;

import android.support.v7.widget.RecyclerView;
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
 * The type parameter lets one binder serve ZxrzActivity and any subclass. Fields are assigned
 * directly, so they must stay package-visible in the activity.
 */
public class ZxrzActivity$$ViewBinder<T extends ZxrzActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the click method, so an error for this id
    // reports every use that depends on it.
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // Every click listener forwards to the same onViewClicked, which switches on the view id.
    // Debouncing drops a second tap that arrives while the first is still being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleLeft = finder.castView(finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'"), R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.btnRight = finder.castView(finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'"), R.id.btn_right, "field 'btnRight'");
    target.tvTitleRight = finder.castView(finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'"), R.id.tv_title_right, "field 'tvTitleRight'");
    target.lieanTitle = finder.castView(finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle'"), R.id.liean_title, "field 'lieanTitle'");
    view = finder.findRequiredView(source, R.id.rl_idcard, "field 'rl_idcard' and method 'onViewClicked'");
    target.rl_idcard = finder.castView(view, R.id.rl_idcard, "field 'rl_idcard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_idcard = finder.castView(finder.findRequiredView(source, R.id.tv_idcard, "field 'tv_idcard'"), R.id.tv_idcard, "field 'tv_idcard'");
    target.et_name = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'et_name'"), R.id.et_name, "field 'et_name'");
    target.et_address = finder.castView(finder.findRequiredView(source, R.id.et_address, "field 'et_address'"), R.id.et_address, "field 'et_address'");
    target.et_license = finder.castView(finder.findRequiredView(source, R.id.et_license, "field 'et_license'"), R.id.et_license, "field 'et_license'");
    target.et_account = finder.castView(finder.findRequiredView(source, R.id.et_account, "field 'et_account'"), R.id.et_account, "field 'et_account'");
    view = finder.findRequiredView(source, R.id.iv_yyzz, "field 'iv_yyzz' and method 'onViewClicked'");
    target.iv_yyzz = finder.castView(view, R.id.iv_yyzz, "field 'iv_yyzz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView fields are only bound here. Their layout managers and adapters are attached
    // later by the activity's imageAdapter methods.
    target.rv_ppsqs = finder.castView(finder.findRequiredView(source, R.id.rv_ppsqs, "field 'rv_ppsqs'"), R.id.rv_ppsqs, "field 'rv_ppsqs'");
    view = finder.findRequiredView(source, R.id.ivCardOne, "field 'ivCardOne' and method 'onViewClicked'");
    target.ivCardOne = finder.castView(view, R.id.ivCardOne, "field 'ivCardOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivCardTwo, "field 'ivCardTwo' and method 'onViewClicked'");
    target.ivCardTwo = finder.castView(view, R.id.ivCardTwo, "field 'ivCardTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_yhkhxkz, "field 'iv_yhkhxkz' and method 'onViewClicked'");
    target.iv_yhkhxkz = finder.castView(view, R.id.iv_yhkhxkz, "field 'iv_yhkhxkz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_fczm = finder.castView(finder.findRequiredView(source, R.id.rv_fczm, "field 'rv_fczm'"), R.id.rv_fczm, "field 'rv_fczm'");
    target.rv_hgz = finder.castView(finder.findRequiredView(source, R.id.rv_hgz, "field 'rv_hgz'"), R.id.rv_hgz, "field 'rv_hgz'");
    view = finder.findRequiredView(source, R.id.iv_btn_submit, "field 'iv_btn_submit' and method 'onViewClicked'");
    target.iv_btn_submit = finder.castView(view, R.id.iv_btn_submit, "field 'iv_btn_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, so the activity's widget fields are only usable between
   * bind and unbind. The click listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.btnLeftBack = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.tvTitleRight = null;
    target.lieanTitle = null;
    target.rl_idcard = null;
    target.tv_idcard = null;
    target.et_name = null;
    target.et_address = null;
    target.et_license = null;
    target.et_account = null;
    target.iv_yyzz = null;
    target.rv_ppsqs = null;
    target.ivCardOne = null;
    target.ivCardTwo = null;
    target.iv_yhkhxkz = null;
    target.rv_fczm = null;
    target.rv_hgz = null;
    target.iv_btn_submit = null;
  }
}
