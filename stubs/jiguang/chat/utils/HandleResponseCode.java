// Stand-in for the JChat UI module's jiguang.chat.utils.HandleResponseCode: tells the user, in a
// toast, what an IM (JMessageClient) error code means; 0 shows nothing. isCenter centres the toast.
package jiguang.chat.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class HandleResponseCode {

    public static void onHandle(Context context, int status, boolean isCenter) {
        String text;
        switch (status) {
            case 0:
                return;
            case 801003:
                text = "用户名未注册";
                break;
            case 801004:
                text = "密码错误";
                break;
            case 871300:
                text = "尚未登录";
                break;
            case 871301:
                text = "参数无效";
                break;
            case 871303:
                text = "用户名不合法";
                break;
            case 871304:
                text = "密码不合法";
                break;
            case 898001:
                text = "用户名已存在";
                break;
            case 898002:
                text = "用户不存在";
                break;
            // Any code not listed above gets the generic 操作失败 text with its number, while the
            // JChat module's own table gives a message for many more codes.
            default:
                text = "操作失败 (" + status + ")";
                break;
        }
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        if (isCenter) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
