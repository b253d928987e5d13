/*
 * Shows a short message in a dialog that closes itself one second later, like a toast.
 */
package app.vision.com.zbb.utils;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;

import com.zhy.autolayout.AutoLinearLayout;

public class SelfDimissDialogUtils {
    public static void showDimissDialog(Context context, FragmentManager supportFragmentManager ,final String text) {
        final BaseNiceDialog dialog = NiceDialog.init().setLayoutId(R.layout.self_dimiss_dialog).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                AutoLinearLayout layout = (AutoLinearLayout)holder.getView(R.id.layout);
                // mutate() gives this view its own drawable state, so the alpha of 150 out of 255
                // does not change other views that share the same background resource.
                layout.getBackground().mutate().setAlpha(150);
                TextView contestTv = (TextView)holder.getView(R.id.tvContest);
                contestTv.setText(text);
            }
        }).setShowBottom(false).show(supportFragmentManager);
      dialog.setDimAmount(0f);
        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Guards the case where show returned null.
                if (dialog != null){
                    dialog.dismiss();
                }
            }
        },1000);
    }
}
