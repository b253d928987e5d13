/*
 * Wires WithDrawalActivity's view fields to the views in its layout and routes clicks on six of
 * them into the activity's single onViewClicked handler. bind looks up each id through the
 * ButterKnife Finder on the given source and casts the view into the matching field. For clickable
 * views it also attaches a debouncing listener. unbind later clears the same sixteen fields. bind
 * has to run before the activity touches any of these fields.
 */
package app.vision.com.zbb.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zhy.autolayout.AutoLinearLayout;

public class WithDrawalActivity$$ViewBinder<T extends app.vision.com.zbb.activity.mine.WithDrawalActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each clickable view through lookup, cast and listener attachment, so the
        // listener lands on the very view object stored in the field.
        View view;
        // findRequiredView fails rather than yielding null when the id is absent from the layout;
        // the quoted text names the field and method for that failure message.
        view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
        target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // does not run onViewClicked twice. Every clickable view shares that one handler, which
        // tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are found and cast in one expression, because no listener needs the
        // intermediate view.
        target.tvTitleLeft = finder.castView(finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'"), R.id.tv_title_left, "field 'tvTitleLeft'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
        target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lieanTitle = finder.castView(finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle'"), R.id.liean_title, "field 'lieanTitle'");
        target.titleBar = finder.castView(finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'"), R.id.title_bar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onViewClicked'");
        target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLeft = finder.castView(finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'"), R.id.tv_left, "field 'tvLeft'");
        target.etWithdrawAmount = finder.castView(finder.findRequiredView(source, R.id.et_withdrawAmount, "field 'etWithdrawAmount'"), R.id.et_withdrawAmount, "field 'etWithdrawAmount'");
        view = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = finder.castView(view, R.id.iv_clear, "field 'ivClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvWithdrawalTitle = finder.castView(finder.findRequiredView(source, R.id.tv_withdrawal_title, "field 'tvWithdrawalTitle'"), R.id.tv_withdrawal_title, "field 'tvWithdrawalTitle'");
        // Field name and layout id differ here: tvWithdrawAmountTotal is read from
        // R.id.tv_accountTotalAmount, so renaming either one must keep the other in step.
        target.tvWithdrawAmountTotal = finder.castView(finder.findRequiredView(source, R.id.tv_accountTotalAmount, "field 'tvWithdrawAmountTotal'"), R.id.tv_accountTotalAmount, "field 'tvWithdrawAmountTotal'");
        view = finder.findRequiredView(source, R.id.tvSumbit, "field 'tvSumbit' and method 'onViewClicked'");
        target.tvSumbit = finder.castView(view, R.id.tvSumbit, "field 'tvSumbit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_all follows the same lookup, cast and debounced-listener pattern as the other
        // clickable views, feeding the same onViewClicked switch.
        view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onViewClicked'");
        target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivBindIcon = finder.castView(finder.findRequiredView(source, R.id.iv_bind_icon, "field 'ivBindIcon'"), R.id.iv_bind_icon, "field 'ivBindIcon'");
        target.ivArrowRight = finder.castView(finder.findRequiredView(source, R.id.iv_arrow_right, "field 'ivArrowRight'"), R.id.iv_arrow_right, "field 'ivArrowRight'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to its views; the click listeners
        // set in bind stay attached to the views themselves.
        target.btnLeftBack = null;
        target.tvTitleLeft = null;
        target.tvTitle = null;
        target.tvTitleRight = null;
        target.lieanTitle = null;
        target.titleBar = null;
        target.tvAccount = null;
        target.tvLeft = null;
        target.etWithdrawAmount = null;
        target.ivClear = null;
        target.tvWithdrawalTitle = null;
        target.tvWithdrawAmountTotal = null;
        target.tvSumbit = null;
        target.tv_all = null;
        target.ivBindIcon = null;
        target.ivArrowRight = null;
    }
}
