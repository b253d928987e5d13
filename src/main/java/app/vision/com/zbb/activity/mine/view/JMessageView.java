package app.vision.com.zbb.activity.mine.view;

import com.base.library.mvp.view.IView;

/**
 * Jmessage 用
 */
public interface JMessageView extends IView {

}
