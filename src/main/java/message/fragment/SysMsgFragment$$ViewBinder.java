/*
 * Attaches each view that SysMsgFragment needs from the inflated layout to its fields, and clears
 * them again on unbind. bind looks up each id with findRequiredView and casts it to the field's
 * type; a missing id fails the bind with the quoted field name. The introduce button also gets a
 * click handler that forwards to the fragment.
 */
package message.fragment;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SysMsgFragment$$ViewBinder<T extends SysMsgFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only appears in the error raised when this required view is missing.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.iv_introduce, "field 'iv_introduce' and method 'onViewClicked'");
    target.iv_introduce = finder.castView(view, R.id.iv_introduce, "field 'iv_introduce'");
    // The debouncing listener drops a tap that comes in while a click is already being handled, so
    // onViewClicked is not called twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_coupons, "field 'rv_coupons'");
    target.rv_coupons = finder.castView(view, R.id.rv_coupons, "field 'rv_coupons'");
    view = finder.findRequiredView(source, R.id.imgNoRecord, "field 'imgNoRecord'");
    target.imgNoRecord = finder.castView(view, R.id.imgNoRecord, "field 'imgNoRecord'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    // rl_title is declared as a plain View, so no cast is needed.
    target.rl_title = view;
  }

  /**
   * Sets all seven fields to null so the fragment stops holding its old view tree.
   */
  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.tv_title = null;
    target.refresh = null;
    target.iv_introduce = null;
    target.rv_coupons = null;
    target.imgNoRecord = null;
    target.rl_title = null;
  }
}
