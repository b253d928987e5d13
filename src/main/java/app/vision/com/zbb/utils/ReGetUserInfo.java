/*
 * Reloads a user's account data by handing the credentials to a ReGetUserInfoPresenter bound to
 * the given activity. A success listener can be registered in a static field, so the latest
 * registration from any instance replaces earlier ones.
 */
package app.vision.com.zbb.utils;

import android.content.Context;
import android.os.Handler;

import app.vision.com.zbb.presenter.ReGetUserInfoPresenter;

import com.base.library.activity.MvpActivity;

public class ReGetUserInfo {
    private static successListen listen;

    /**
     * Each call builds a fresh presenter for the activity and forwards account, password, logo and
     * posId to it.
     */
    public void reGetAccountInfo(MvpActivity activity, int logo, String account, String password, int loginSource, Context context, int posId, Handler handler){
        ReGetUserInfoPresenter presenter = new ReGetUserInfoPresenter(activity);
            presenter.reGetUserInfo(account,password,logo,posId);
    }

    public interface successListen{
        void Listen();
    }

    public void setGetResultListen(successListen successListen){
        listen = successListen;
    }
}
