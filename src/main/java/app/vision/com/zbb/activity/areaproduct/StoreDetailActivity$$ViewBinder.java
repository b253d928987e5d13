/*
 * Binds StoreDetailActivity's eleven views by id from the inflated layout and connects the back
 * button's debounced click to onViewClicked. These are the title bar widgets, the WebView, two
 * images, and the phone and address labels. bind casts each found view to its field's type, and
 * unbind clears all eleven fields so the activity no longer holds the views.
 */
package app.vision.com.zbb.activity.areaproduct;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zhy.autolayout.AutoLinearLayout;

public class StoreDetailActivity$$ViewBinder<T extends StoreDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // btn_left_back is both a field and a click target; the description names both, so a missing
    // id reports both.
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.<ImageView>castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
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
    // The layout id is "webview" while the field is webView; castView fails with the field
    // description if that view is not a WebView.
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.<WebView>castView(view, R.id.webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = finder.<ImageView>castView(view, R.id.iv_left, "field 'ivLeft'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.<ImageView>castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.tv_service_phone, "field 'tvServicePhone'");
    target.tvServicePhone = finder.<TextView>castView(view, R.id.tv_service_phone, "field 'tvServicePhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.<TextView>castView(view, R.id.tv_address, "field 'tvAddress'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same set of fields that bind assigns; a field added to bind needs a matching line
    // here.
    target.btnLeftBack = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.lieanTitle = null;
    target.titleBar = null;
    target.webView = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.tvServicePhone = null;
    target.tvAddress = null;
  }
}
