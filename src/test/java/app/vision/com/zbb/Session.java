package app.vision.com.zbb;

import android.app.Application;

import java.lang.ref.Reference;
import java.lang.reflect.Proxy;

import org.robolectric.RuntimeEnvironment;

import app.vision.com.zbb.bean.LoginResult;
import app.vision.com.zbb.bean.NewLoginResult;
import app.vision.com.zbb.bean.NewLoginServiceResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.presenter.LoginPresenter;
import app.vision.com.zbb.utils.SharedUtils;
import app.vision.com.zbb.utils.saveObjectUtils;
import app.vision.com.zbb.view.ILoginView;
import supplier.bean.GYSLoginBean;
import supplier.fz.bean.FzUserBean;

/**
 * Shared by the tests: logs a user in through the app's own login code (LoginPresenter: POST jcdSys/user/login with
 * the role's login type, then GET jcdSys/user/info) and leaves the session saved the way the login screens save it:
 * SharedUtils file "loginType" (isLogin, isLoginType, key, phone, id, uersType) and the role's bean through
 * saveObjectUtils (userData/user for roles 1 and 4, gysUserData/gysUser for 2, fwsUserData/fwsUser for 99,
 * fzUserData/fzUser for 3), with Constant.key, userId, loginType and the role's bean set. The launcher started
 * afterwards resumes this session (A4).
 */
public final class Session {
    /** Password of the seeded users. */
    public static final String PASSWORD = "123456";

    private Session() {
    }

    /** The seeded user of a role: 1 company, 2 brand, 3 station, 4 buyer, 99 service. */
    public static String user(int role) {
        switch (role) {
            case 1: return "company";
            case 2: return "brand";
            case 3: return "station";
            case 99: return "service";
            default: return "buyer";
        }
    }

    /** Logs the seeded user of the role in. */
    public static void login(int role) {
        login(role, user(role), PASSWORD);
    }

    /** Logs user (name or mobile) in as role (1, 2, 3, 4 or 99); fails the test when the backend refuses. */
    public static void login(int role, String user, String password) {
        TestSupport.backend();
        Application app = RuntimeEnvironment.getApplication();
        SharedUtils.init(app, "loginType");
        Constant.loginType = role;
        Object[] got = new Object[1];
        LoginPresenter presenter = new LoginPresenter(app);
        ILoginView view = (ILoginView) Proxy.newProxyInstance(ILoginView.class.getClassLoader(), new Class<?>[]{ILoginView.class},
                (proxy, method, args) -> {
                    Object a = args == null ? null : args[0];
                    if (a instanceof NewLoginResult && "0".equals(((NewLoginResult) a).getErrorCode())) {
                        Constant.key = ((NewLoginResult) a).getData().getAccessToken();
                        Constant.userId = ((NewLoginResult) a).getData().getUserId();
                        presenter.getBaseInfo();
                    } else if (a instanceof NewLoginServiceResult && "0".equals(((NewLoginServiceResult) a).getErrorCode())) {
                        Constant.key = ((NewLoginServiceResult) a).getData().getAccessToken();
                        Constant.userId = ((NewLoginServiceResult) a).getData().getUserId();
                        presenter.getBaseInfo();
                    } else if (method.getName().endsWith("Succuss") || method.getName().equals("loginFail")) {
                        got[0] = a;
                    }
                    return method.getReturnType() == boolean.class ? false : null;
                });
        presenter.attachView(view);
        presenter.userNameLogin(user, password, false);
        TestSupport.waitFor(() -> got[0] != null, 10000);
        Reference.reachabilityFence(view); // the presenter holds its view weakly
        presenter.detachView(false);
        if (!(got[0] instanceof LoginResult) || !"0".equals(((LoginResult) got[0]).getErrorCode())) {
            throw new AssertionError("login of " + user + " as " + role + " refused: " + got[0]);
        }
        save(app, role, (LoginResult) got[0]);
    }

    /** What NewLoginIndexActivity.loginDetail and the merchant/station branches store. */
    private static void save(Application app, int role, LoginResult info) {
        SharedUtils.put("isLogin", true);
        SharedUtils.put("isLoginType", 0);
        SharedUtils.put("key", Constant.key);
        SharedUtils.put("uersType", role);
        if (role == 2 || role == 99) {
            GYSLoginBean merchant = info.getData().getMerchant();
            Constant.gysLoginBean = merchant;
            saveObjectUtils.putBean(app, role == 2 ? "gysUserData" : "fwsUserData", merchant, role == 2 ? "gysUser" : "fwsUser");
            SharedUtils.put("phone", merchant.getMobile());
            SharedUtils.put("id", merchant.getId());
        } else if (role == 3) {
            FzUserBean station = info.getData().getSubstation();
            station.setUserName(info.getData().getUserInfo().getYzbUser().getLoginName());
            Constant.fzUserBean = station;
            saveObjectUtils.putBean(app, "fzUserData", station, "fzUser");
            SharedUtils.put("phone", station.getMobile());
            SharedUtils.put("id", station.getId());
        } else {
            Constant.accountResult = info;
            saveObjectUtils.putBean(app, "userData", info, "user");
            SharedUtils.put("phone", info.getData().getWorker().getMobile());
            SharedUtils.put("id", info.getData().getWorker().getId());
        }
    }
}
