/*
 * Copies plain text to the system clipboard and confirms with a toast.
 */
package app.vision.com.zbb.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/***
 *  剪切板的复制工具类
 */
public class ClipDataUtils {
    /**
     * These are static, so every instance uses the manager from the most recent getInstance call,
     * and copy needs at least one getInstance call first.
     */
    private static ClipData mClipData;
    private static ClipboardManager mClipboardManager;

    /***
     * 获取剪切板服务并返回新的实例
     */
    public static ClipDataUtils getInstance(Context mContext) {
        //调用ClipboardManager对象
        mClipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        return new ClipDataUtils();
    }

    /***
     * 需要去复制的内容
     */
    public void copy(String mStr) {
        // 创建ClipData对象
        //ClipData.newPlainText()是把实现生成的明文信息创建对象
        mClipData = ClipData.newPlainText("Simple test", mStr);
        // "Simple test" is only the clip's label; mStr is the copied content, and it replaces
        // whatever clip the clipboard held.
        mClipboardManager.setPrimaryClip(mClipData);
        ToastUtils.show("复制成功");
    }

}
