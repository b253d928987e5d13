// Stand-in for JMessage's (JPush IM SDK) cn.jpush.im.api.BasicCallback: the result of an IM call,
// delivered on the main looper by the in-process JMessageClient stand-in.
package cn.jpush.im.api;

public abstract class BasicCallback {

    public BasicCallback() {
    }

    public abstract void gotResult(int responseCode, String responseMessage);
}
