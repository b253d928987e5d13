/*
 * Callback contract a presenter drives to deliver every home screen result to its fragment: login
 * and user info, adverts, background images, server time, membership, banners, contracts, cart
 * additions, packages, wheel lists, version, materials, base info and message counts. Each request
 * has its own success method, so the view reacts per request instead of inspecting a shared result
 * type. Only some requests (adverts, background images, time, cart, packages, wheel list) have a
 * matching failure method that takes a plain message string.
 */
package app.vision.com.zbb.fragment.view;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.AdvListResult;
import app.vision.com.zbb.bean.BackImglListBean;
import app.vision.com.zbb.bean.BannerResultBean;
import app.vision.com.zbb.bean.BaseResultInfo;
import app.vision.com.zbb.bean.ContractInfoBean;
import app.vision.com.zbb.bean.CurrentTimeBean;
import app.vision.com.zbb.bean.LoginResult;
import app.vision.com.zbb.bean.MaterialSecondBean;
import app.vision.com.zbb.bean.MembersInfoBean;
import app.vision.com.zbb.bean.MsgCountBean;
import app.vision.com.zbb.bean.PackageListResult;
import app.vision.com.zbb.bean.VersionCodeResult;
import app.vision.com.zbb.bean.WheelListBean;
import app.vision.com.zbb.fragment.bean.MaterialsResultHomeBean;

import com.base.library.mvp.view.IView;

public interface HomeFragmentView extends IView {
    void automaticLoginSuccuss(LoginResult result);
    void userInfoSuccuss(LoginResult result);
    void getAdvListSuccess(AdvListResult result);
    void getAdvListFail(String msg);
    void getBackImgInfoSuccuss(BackImglListBean backImglListBean);
    void getBackImgInfoFail(String msg);
    void getCurrentTimeSuccuss(CurrentTimeBean currentTimeBean);
    void getCurrentTimeFail(String msg);
    void getMembersInfoSuccuss(MembersInfoBean membersInfoBean);
    void bannerSuccuss(BannerResultBean bannerResultBean);
    /**
     * This method and the next take the same ContractInfoBean type, so the method that is called
     * is the only thing telling the view which of the two contract requests answered.
     */
    void getContractInfoSuccuss(ContractInfoBean contractInfoBean);
    void getUserContractInfoSuccuss(ContractInfoBean contractInfoBean);
    /**
     * imgkey is passed along with the added Active, so the view receives both values together.
     */
    void addShopCardSuccuss(Active active, String imgkey);
    void addShopCArdFail(String msg);
    /**
     * type travels back unchanged, so the view can tell which package list load produced this
     * result.
     */
    void getPackageListSuccuss(PackageListResult packageListResult, int type);
    void getPackageListFail(String msg);
    void getWheelListSuccuss(WheelListBean wheelListBean);
    void getWheelListFail(String msg);
    void versionSuccuss(VersionCodeResult versionCodeResult);
    void getMaterialSecondSuccuss(MaterialSecondBean materialSecondBean);
    void baseInfoSuccuss(BaseResultInfo baseResultInfo);
    void getMsgCountSuccess(MsgCountBean msgCountBean);
    void getMaterialSuccuss(MaterialsResultHomeBean materialsResultHomeBean);
}
