/*
 * Connects AuthAccountInfoActivity's view fields to the inflated layout and wires its clicks. bind
 * looks up each required id through the finder and casts it into the matching target field. It
 * gives the back button and the two authorize buttons a DebouncingOnClickListener that forwards to
 * target.onViewClicked. unbind clears the same twelve fields so the activity stops holding its
 * views.
 */
package app.vision.com.zbb.activity.mine;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AuthAccountInfoActivity$$ViewBinder<T extends AuthAccountInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails on a missing id and uses the quoted text to name the field and
        // method in the error, so renaming an id in act_auth_account_info breaks binding here
        // rather than at first use.
        view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
        target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
        // DebouncingOnClickListener drops clicks that come in right after an accepted one, which
        // keeps a double tap from starting two authorization flows.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Title bar views are bound without listeners; only btn_left_back, tv_auth_alipay and
        // tv_auth_wechat route clicks, and onViewClicked tells them apart by view id.
        view = finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'");
        target.tvTitleLeft = finder.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
        target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
        view = finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle'");
        target.lieanTitle = finder.castView(view, R.id.liean_title, "field 'lieanTitle'");
        view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.iv_alipay, "field 'ivAlipay'");
        target.ivAlipay = finder.castView(view, R.id.iv_alipay, "field 'ivAlipay'");
        view = finder.findRequiredView(source, R.id.tv_alipay_account, "field 'tvAlipayAccount'");
        target.tvAlipayAccount = finder.castView(view, R.id.tv_alipay_account, "field 'tvAlipayAccount'");
        view = finder.findRequiredView(source, R.id.tv_auth_alipay, "field 'tvAuthAlipay' and method 'onViewClicked'");
        target.tvAuthAlipay = finder.castView(view, R.id.tv_auth_alipay, "field 'tvAuthAlipay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat'");
        target.ivWechat = finder.castView(view, R.id.iv_wechat, "field 'ivWechat'");
        view = finder.findRequiredView(source, R.id.tv_wechat_account, "field 'tvWechatAccount'");
        target.tvWechatAccount = finder.castView(view, R.id.tv_wechat_account, "field 'tvWechatAccount'");
        view = finder.findRequiredView(source, R.id.tv_auth_wechat, "field 'tvAuthWechat' and method 'onViewClicked'");
        target.tvAuthWechat = finder.castView(view, R.id.tv_auth_wechat, "field 'tvAuthWechat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Sets every field that bind assigned back to null; a field added to bind needs a matching
     * line here.
     */
    @Override public void unbind(T target) {
        target.btnLeftBack = null;
        target.tvTitleLeft = null;
        target.tvTitle = null;
        target.tvTitleRight = null;
        target.lieanTitle = null;
        target.titleBar = null;
        target.ivAlipay = null;
        target.tvAlipayAccount = null;
        target.tvAuthAlipay = null;
        target.ivWechat = null;
        target.tvWechatAccount = null;
        target.tvAuthWechat = null;
    }
}
