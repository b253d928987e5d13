// Stand-in for the JChat UI module's jiguang.chat.utils.ToastUtil: a short toast.
package jiguang.chat.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void shortToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
