/*
 * Shows one forced-logout notice dialog and handles its two buttons. A static flag stops a second
 * dialog from opening while one is up. The flag is set right after the dialog is shown and cleared
 * when either button is pressed. Both buttons run the same logout steps: finish all collected
 * activities, store isLogin false in the "loginType" preferences and drop the cached account
 * result. The right button then also opens NewLoginActivity.
 */
package app.vision.com.zbb.utils;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import app.vision.com.zbb.activity.NewLoginActivity;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.widget.BaseNiceDialog;

import com.base.library.util.ActivityCollector;

public class OffLineNoticeDialog {
    /**
     * True while a notice dialog is on screen; getInstance checks it first, so repeat calls during
     * that time do nothing.
     */
    public static boolean isShow;

    public static void getInstance(final Context context, FragmentManager mSupportFragmentManager) {
        if (!isShow) {
            TipDialogUtils.init(context, mSupportFragmentManager)
                    .setTitle("下线通知", true)
                    .setContest(CommentUtils.OffLineTip)
                    .setLeftContest("退出")
                    .setRightContest("重新登录")
                    .setTipDialogListen(new TipDialogUtils.tipDialogListen() {

                        @Override
                        public void btnLeft(BaseNiceDialog dialog) {
                            ActivityCollector.finishAll();
                            // Switches the preferences file for every later SharedUtils call in
                            // the app, not just the next line.
                            SharedUtils.init(context, "loginType");
                            SharedUtils.put("isLogin", false);
                            Constant.accountResult = null;
                            dialog.dismiss();
                            isShow = false;
                        }

                        @Override
                        public void btnRight(BaseNiceDialog dialog) {
                            ActivityCollector.finishAll();
                            SharedUtils.init(context, "loginType");
                            SharedUtils.put("isLogin", false);
                            Constant.accountResult = null;
                            BaseUtils.with(context).into(NewLoginActivity.class);
                            dialog.dismiss();
                            isShow = false;
                        }
                    }).show(true);
            isShow = true;
        }
    }
}
