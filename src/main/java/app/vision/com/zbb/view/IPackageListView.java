package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.PackageListResult;

import com.base.library.mvp.view.IView;

/**
 * Success delivers a PackageListResult. Failure delivers only a message string.
 */
public interface IPackageListView extends IView {
    void getPackageListSuccuss(PackageListResult result);
    void getPackageListFail(String msg);
}
