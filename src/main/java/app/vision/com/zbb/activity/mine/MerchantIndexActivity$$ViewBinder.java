/*
 * Binds the merchant sign-up screen's eleven views from the source into the target activity's
 * fields. It routes clicks on four of them (back button, title-right text, register image and
 * agreement text) to the target's one onViewClicked method. unbind sets the same eleven fields
 * back to null. bind has to run before the target reads any of these fields.
 */
package app.vision.com.zbb.activity.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;

import com.zhy.autolayout.AutoLinearLayout;

public class MerchantIndexActivity$$ViewBinder<T extends MerchantIndexActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the source. The description string names the
    // field and the method, so that failure says which binding broke.
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    // castView turns the found View into the field's declared type, here an ImageView.
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // The debouncing listener ignores rapid repeated taps, so one quick double tap calls
    // onViewClicked once rather than twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding are found and cast in one expression, and no listener is
    // attached.
    target.tvTitleLeft = finder.castView(finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'"), R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lieanTitle = finder.castView(finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle'"), R.id.liean_title, "field 'lieanTitle'");
    target.titleBar = finder.castView(finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'"), R.id.title_bar, "field 'titleBar'");
    // The WebView is bound here and configured later by the activity's initWebView, so it must be
    // in the layout.
    target.webview = finder.castView(finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.imgRegister, "field 'imgRegister' and method 'onViewClicked'");
    target.imgRegister = finder.castView(view, R.id.imgRegister, "field 'imgRegister'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAgreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = finder.castView(view, R.id.tvAgreement, "field 'tvAgreement'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvText = finder.castView(finder.findRequiredView(source, R.id.tv_text, "field 'tvText'"), R.id.tv_text, "field 'tvText'");
    // include_submit gets no listener here; the activity attaches its own click handler to it in
    // initView.
    target.include_submit = finder.castView(finder.findRequiredView(source, R.id.include_submit, "field 'include_submit'"), R.id.include_submit, "field 'include_submit'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared. Click listeners set in bind stay on the views.
    target.btnLeftBack = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.lieanTitle = null;
    target.titleBar = null;
    target.webview = null;
    target.imgRegister = null;
    target.tvAgreement = null;
    target.tvText = null;
    target.include_submit = null;
  }
}
