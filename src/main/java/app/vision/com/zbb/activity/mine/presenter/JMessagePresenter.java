/*
 * Drives the sign-in flow that follows authentication for several account kinds. It fetches the
 * account profile from the server and keeps the role-specific bean both in statics on Constant and
 * in persisted storage. It then logs into the JMessage chat service with a password derived from
 * the user name. The chat calls report through callbacks that set the loginType field and post a
 * message to mHandler. mHandler acts as a small state machine: it retries once on failure,
 * registers when asked, logs in again after registering and finally opens the right home screen.
 * Call getUserInfo to start; every other step chains from it.
 */
package app.vision.com.zbb.activity.mine.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.vision.com.zbb.activity.HomeActivity;
import app.vision.com.zbb.activity.HomeBuyerActivity;
import app.vision.com.zbb.activity.login.NewLoginIndexActivity;
import app.vision.com.zbb.activity.mine.view.JMessageView;
import app.vision.com.zbb.bean.LoginResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.utils.SharedUtils;
import app.vision.com.zbb.utils.SpUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.saveObjectUtils;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.ThreadUtils;
import com.base.library.util.ToastUtil;

import java.io.File;

import jiguang.chat.database.UserEntry;
import jiguang.chat.utils.HandleResponseCode;
import jiguang.chat.utils.SharePreferenceManager;
import jiguang.chat.utils.ThreadUtil;

import okhttp3.ResponseBody;

import org.xutils.common.util.LogUtil;

import rx.Observable;

import supplier.ServiceHomeActivity;
import supplier.SupplierHomeActivity;
import supplier.bean.GYSLoginBean;
import supplier.fz.bean.FzUserBean;

/**
 * Needs a Context that is an Activity, since several paths cast mContext to Activity in order to
 * finish it.
 */
public class JMessagePresenter extends BasePresenter<JMessageView> {
  /**
   * Chat identity and profile values copied from the current role's bean by loginJpush;
   * loginJpushIm and registerJpushIm read them later from callbacks or a background thread, so
   * loginJpush must run before either.
   */
  private String userNameIm;
  private String nickName;
  private String storeName;
  private String headUrl;
  private String tel1;
  private String tel2;
  private String userId;
  private String address;
  //1是登陆成功，2是登录失败，3是需要注册，4是注册成功，5是注册失败，6是用户名不合法
  private int loginType = 2;
  /**
   * Set only by mHandler after a successful registration; it switches loginJpushIm to the branch
   * that pushes the full profile, and nothing here sets it back to false.
   */
  private boolean isRegster;
  /**
   * Counts retries after a failed chat login; mHandler allows one retry and then resets it to 0.
   */
  private int loginJpushTimes;

  public JMessagePresenter(Context context) {
    super(context);
  }

  /**
   * Entry point: reloads the session key and account kind from SharedUtils into Constant and ends
   * any existing chat session so the later login starts fresh. It then requests the profile. A
   * parsed result continues in loginIm; an error only shows a toast and the flow stops there.
   */
  public void getUserInfo() {
    Constant.key = SharedUtils.getString("key");
    Constant.loginType = SharedUtils.getInteger("uersType");
    JMessageClient.logout();
    // The request carries the stored key, Constant.userId, the current timestamp as a string and a
    // signature from MyNetUtils.
    Observable<ResponseBody> userInfo = retrofit.create(ApiService.class).getUserInfo(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSign());
    RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(LoginResult.class).structureObservable(userInfo).executor(new ResultListener() {
      @Override public void success(GsonBaseProtocol bean) {
        LoginResult accountResult = (LoginResult) bean;
        loginIm(accountResult);
      }

      @Override public void error(String error) {
        ToastUtil.showToast(error);
      }
    });
  }

  /**
   * Accepts the result only when the error code is "0" and data is present; otherwise it opens the
   * login screen with fromType 1 and finishes the current Activity. Kinds 1 and 4 keep the whole
   * LoginResult, kinds 2 and 99 keep the merchant bean, and kind 3 keeps the substation bean, each
   * under its own storage key.
   */
  private void loginIm(LoginResult accountResult) {
    // Read again because the stored kind, not anything in the response, selects the branch below.
    Constant.loginType = SharedUtils.getInteger("uersType");
    if (accountResult.getErrorCode().equals("0") && accountResult.getData() != null) {
      if (Constant.loginType == 1 || Constant.loginType == 4) {
        // Only this branch initialises SharedUtils with the "loginType" name before writing; the
        // other branches write without this call.
        SharedUtils.init(mContext, "loginType");
        SharedUtils.put("isLogin", true);
        if (accountResult.getData().getWorker() != null) {
          SharedUtils.put("phone", accountResult.getData().getWorker().getMobile());
        }

        SharedUtils.put("key", Constant.key);
        Constant.accountResult = accountResult;
        saveObjectUtils.putBean(mContext,"userData",accountResult,"user");
      } else if (Constant.loginType == 2 || Constant.loginType == 99) {
        LogUtil.d("切换供应商成功获取到info 信息");
        GYSLoginBean gysLoginBean = accountResult.getData().getMerchant();
        // A merchant is stored only when isCheck equals 1; otherwise nothing is saved here, and
        // refreshJpushInfo falls back to a bean persisted earlier, or to the login screen if there
        // is none.
        if (gysLoginBean.getIsCheck() == 1) {
          Constant.gysLoginBean = gysLoginBean;
          SharedUtils.put("isLogin", true);
          SharedUtils.put("isLoginType", 0);
          SharedUtils.put("phone", gysLoginBean.getMobile());
          SharedUtils.put("id", gysLoginBean.getId());
          // Kinds 99 and 2 share the merchant bean type but are saved under different keys, so
          // refreshJpushInfo can load the matching one.
          if (Constant.loginType == 99) {
            saveObjectUtils.putBean(mContext,"fwsUserData",gysLoginBean,"fwsUser");
          }else {

            saveObjectUtils.putBean(mContext,"gysUserData",gysLoginBean,"gysUser");
          }
        }
      } else if (Constant.loginType == 3) {
        FzUserBean fzUserBean = accountResult.getData().getSubstation();
        Constant.fzUserBean = fzUserBean;
        // The substation bean takes its user name from the nested login name, and loginJpush later
        // uses it as the chat user name.
        Constant.fzUserBean.setUserName(accountResult.getData().getUserInfo().getYzbUser().getLoginName());
        SharedUtils.put("isLogin", true);
        SharedUtils.put("isLoginType", 0);
        SharedUtils.put("phone", fzUserBean.getMobile());
        SharedUtils.put("id", fzUserBean.getId());
        saveObjectUtils.putBean(mContext,"fzUserData",fzUserBean,"fzUser");
      }
      // Runs after every accepted response, even when the branch above stored nothing; a kind
      // outside 1, 2, 3, 4 and 99 ends in refreshJpushInfo's default branch.
      refreshJpushInfo();
    } else {
      BaseUtils.with(mContext).put("fromType", 1).into(NewLoginIndexActivity.class);
      ((Activity) mContext).finish();
    }
  }

  /**
   * Reloads the bean for the current kind from persisted storage into Constant, so the chat login
   * uses what was just saved or an older saved copy. For example, kind 99 reads "fwsUserData"
   * while kind 2 reads "gysUserData". A missing bean clears isLogin and opens the login screen. An
   * unknown kind opens the login screen and finishes the Activity. Otherwise the flow continues in
   * loginJpush.
   */
  private void refreshJpushInfo() {
    LogUtil.d("登录更新极光信息");
    switch (Constant.loginType) {
      case 1:
      case 4:
        Constant.accountResult = (LoginResult) saveObjectUtils.getBean(mContext,"userData","user");
        if (Constant.accountResult == null) {
          // Unlike the default branch, the branches for a missing bean open the login screen
          // without finishing the current Activity.
          SharedUtils.put("isLogin", false);
          BaseUtils.with(mContext).put("fromType", 1).into(NewLoginIndexActivity.class);
        }else {
          loginJpush();
        }
        break;
      case 2:
        Constant.gysLoginBean = (GYSLoginBean) saveObjectUtils.getBean(mContext,"gysUserData","gysUser");
        if (Constant.gysLoginBean == null) {
          SharedUtils.put("isLogin", false);
          BaseUtils.with(mContext).put("fromType", 1).into(NewLoginIndexActivity.class);
        }else {
          loginJpush();
        }
        break;
      case 99:
        Constant.gysLoginBean = (GYSLoginBean) saveObjectUtils.getBean(mContext,"fwsUserData","fwsUser");
        if (Constant.gysLoginBean == null) {
          SharedUtils.put("isLogin", false);
          BaseUtils.with(mContext).put("fromType", 1).into(NewLoginIndexActivity.class);
        }else {
          loginJpush();
        }
        break;
      case 3:
        Constant.fzUserBean = (FzUserBean) saveObjectUtils.getBean(mContext,"fzUserData","fzUser");
        if (Constant.fzUserBean == null) {
          SharedUtils.put("isLogin", false);
          BaseUtils.with(mContext).put("fromType", 1).into(NewLoginIndexActivity.class);
        }else {
          loginJpush();
        }
        break;
      default:
        BaseUtils.with(mContext).put("fromType", 1).into(NewLoginIndexActivity.class);
        ((Activity) mContext).finish();
        break;
    }
  }

  /**
   * Receives every result posted by the chat callbacks and branches on the loginType field those
   * callbacks set just before posting.
   */
  Handler mHandler = new Handler() {
    @Override public void handleMessage(Message msg) {
      int i = msg.what;
      switch (loginType) {
        case 2:
          // On the first failure it logs out and tries once more. On the second failure it resets
          // the counter, sets loginType to 1 and posts a new message, so the next pass takes the
          // success branch. For example, two failed logins move the counter 0 to 1 with a retry,
          // then back to 0, followed by navigation.
          if (loginJpushTimes < 1) {
            loginJpushTimes++;
            JMessageClient.logout();
            loginJpushIm();
          } else {
            loginJpushTimes = 0;
            String errorString = (String) msg.obj;
            loginType = 1;
            Message message = Message.obtain();
            message.obj = errorString;
            mHandler.sendMessage(message);
          }
          break;
        case 3://注册即时通信
          registerJpushIm();
          break;
        case 1://登陆即时通信成功
          //跳转页面
          switch (Constant.loginType) {
            case 2:
            case 3:
              BaseUtils.with(mContext).into(SupplierHomeActivity.class);
              ((Activity) mContext).finish();
              break;
            case 99:
              BaseUtils.with(mContext).into(ServiceHomeActivity.class);
              ((Activity) mContext).finish();
              break;
          }
          break;
        case 4://注册成功后登录
          // Marks that the account was just created, so the next login pushes the full profile
          // instead of filling only empty fields.
          isRegster = true;
          loginJpushIm();
          break;
        case 5://注册失败
          break;
        case 6:
          Toast.makeText(mContext, "用户名不合法", Toast.LENGTH_SHORT).show();
          break;
      }
    }
  };

  /**
   * Copies the identity and profile fields from the current kind's bean, turning null values into
   * empty strings and a missing real name into the user name. It then starts the chat login on a
   * background thread. The second switch reads the login type from SpUtils, not Constant. For
   * types 1 and 4 it opens the worker or buyer home screen and finishes the Activity at once; any
   * other value leaves navigation to mHandler.
   */
  private void loginJpush() {
    switch (Constant.loginType) {
      case 1:
      case 4:
        userNameIm = Constant.accountResult.getData().getUserName();
        if (Constant.accountResult.getData().getWorker() == null || Constant.accountResult.getData().getWorker().getRealName() == null) {
          nickName = userNameIm;
        } else {
          nickName = Constant.accountResult.getData().getWorker().getRealName();
        }
        if (Constant.accountResult.getData().getWorker() == null || Constant.accountResult.getData().getWorker().getHeadUrl() == null) {
          headUrl = "";
        } else {
          headUrl = Constant.accountResult.getData().getWorker().getHeadUrl();
        }
        // With no worker, the userId extra sent to the chat profile is an empty string.
        userId = Constant.accountResult.getData().getWorker() == null ? "" : Constant.accountResult.getData().getWorker().getId();
        storeName = Constant.accountResult.getData().getStore().getName() == null ? "" : Constant.accountResult.getData()
            .getStore()
            .getName();
        tel1 = Constant.accountResult.getData().getStore().getTel1() == null ? "" : Constant.accountResult.getData()
            .getStore()
            .getTel1();
        // The worker's own mobile number wins over the store's second phone; the store value is
        // used only when there is no worker or the mobile is empty.
        if (Constant.accountResult.getData().getWorker() == null || StringUtil.isEmpty(Constant.accountResult.getData().getWorker().getMobile())) {
          tel2 = Constant.accountResult.getData().getStore().getTel2() == null ? "" : Constant.accountResult.getData()
              .getStore()
              .getTel2();
        } else {
          tel2 = Constant.accountResult.getData().getWorker().getMobile();
        }
        address = Constant.accountResult.getData().getStore().getAddress() == null ? "" : Constant.accountResult.getData()
            .getStore()
            .getAddress();
        break;
      case 2:
      case 99:
        userNameIm = Constant.gysLoginBean.getUserName();
        userId = Constant.gysLoginBean.getId();
        if (Constant.gysLoginBean.getRealName() == null) {
          nickName = userNameIm;
        } else {
          nickName = Constant.gysLoginBean.getRealName();
        }
        if (Constant.gysLoginBean.getHeadUrl() == null) {
          headUrl = "";
        } else {
          headUrl = Constant.gysLoginBean.getHeadUrl();
        }
        storeName = Constant.gysLoginBean.getName() == null ? "" : Constant.gysLoginBean.getName();
        tel1 = Constant.gysLoginBean.getServicephone() == null ? "" : Constant.gysLoginBean.getServicephone();
        tel2 = Constant.gysLoginBean.getMobile() == null ? "" : Constant.gysLoginBean.getMobile();
        address = Constant.gysLoginBean.getAddress() == null ? "" : Constant.gysLoginBean.getAddress();
        break;
      case 3:
        userNameIm = Constant.fzUserBean.getUserName();
        userId = Constant.fzUserBean.getId();
        if (Constant.fzUserBean.getRealName() == null) {
          nickName = userNameIm;
        } else {
          nickName = Constant.fzUserBean.getRealName();
        }
        if (Constant.fzUserBean.getHeadUrl() == null) {
          headUrl = "";
        } else {
          headUrl = Constant.fzUserBean.getHeadUrl() + "";
        }
        storeName = Constant.fzUserBean.getGroupName() == null ? "" : Constant.fzUserBean.getGroupName();
        // Both phone fields carry the same substation mobile number.
        tel1 = Constant.fzUserBean.getMobile() == null ? "" : Constant.fzUserBean.getMobile();
        tel2 = Constant.fzUserBean.getMobile() == null ? "" : Constant.fzUserBean.getMobile();
        address = Constant.fzUserBean.getDistName() == null ? "" : Constant.fzUserBean.getDistName();
        break;
    }
    switch (SpUtils.getInstance(mContext).getLoginType()) {
      case 1:
        ThreadUtils.runOnBackgroundThread(new Runnable() {
          @Override public void run() {
            loginJpushIm();
          }
        });
        BaseUtils.with(mContext).into(HomeActivity.class);
        ((Activity) mContext).finish();
        break;
      default:
        ThreadUtils.runOnBackgroundThread(new Runnable() {
          @Override public void run() {
            loginJpushIm();
          }
        });
        break;
      case 4:
        ThreadUtils.runOnBackgroundThread(new Runnable() {
          @Override public void run() {
            loginJpushIm();
          }
        });
        BaseUtils.with(mContext).into(HomeBuyerActivity.class);
        ((Activity) mContext).finish();
        break;
    }
  }

  /**
   * Logs into the chat service with a password derived from userNameIm by CreateSignUtils, so the
   * same user name gives the same password for login and for registration. Both branches end by
   * setting loginType and posting a message with the error text to mHandler.
   */
  private void loginJpushIm() {
    final String sginPassWord = CreateSignUtils.passWord(userNameIm);
    if (isRegster) {
      // After registration it records the login, makes sure a local UserEntry exists and pushes
      // the nickname, address and all extras unconditionally. It also uploads the avatar path
      // saved during registration, if there is one.
      JMessageClient.login(userNameIm, sginPassWord, new BasicCallback() {
        @Override
        public void gotResult(int status, String errorString) {
          if (status == 0) {
            Constant.registerOrLogin = 1;
            //登陆成功
            String userName = JMessageClient.getMyInfo().getUserName();
            String appKey = JMessageClient.getMyInfo().getAppKey();
            UserEntry user = UserEntry.getUser(userName, appKey);
            // The entry is created only when no local row exists for this user name and app key.
            if (null == user) {
              try {
                user = new UserEntry(userName, appKey);
                //之前没有注册过，侧保存到数据库
                user.save();
                //保存到本地数据库
              } catch (Exception e) {
                e.printStackTrace();
                if (null == user) {
                  new UserEntry(userName, appKey).save();
                }
              }
            }
            UserInfo myInfo = JMessageClient.getMyInfo();
            if (myInfo != null) {
              myInfo.setNickname(nickName);
              myInfo.setUserExtras("detailTitle", storeName);
              myInfo.setUserExtras("headUrl", headUrl);
              myInfo.setUserExtras("tel1", tel1);
              myInfo.setUserExtras("tel2", tel2);
              myInfo.setUserExtras("userId", userId);
              // storeType extra: kind 4 is sent as "1", and a kind-1 account whose worker job type
              // is neither 999 nor 4 is sent as "4". Anything else sends the kind number itself.
              // Example: kind 1 with job type 2 gives "4", kind 1 with job type 999 gives "1", and
              // kind 3 gives "3".
              if (Constant.loginType == 4) {
                myInfo.setUserExtras("storeType", "1");//买家
              } else {
                if (Constant.loginType == 1) {
                  if (Constant.accountResult != null && Constant.accountResult.getData().getWorker() != null && Constant.accountResult.getData()
                      .getWorker()
                      .getJobType() != 999 && Constant.accountResult.getData().getWorker().getJobType() != 4) {
                    myInfo.setUserExtras("storeType", "4");//经销商
                  } else {
                    myInfo.setUserExtras("storeType", Constant.loginType + "");
                  }
                } else {
                  myInfo.setUserExtras("storeType", Constant.loginType + "");
                }
              }
              myInfo.setAddress(address);
            }

            // Each field goes in its own update call, and every callback clears the cached
            // fix-profile flag whatever result code it gets.
            JMessageClient.updateMyInfo(UserInfo.Field.address, myInfo, new BasicCallback() {
              @Override
              public void gotResult(int i, String s) {
                SharePreferenceManager.setCachedFixProfileFlag(false);
              }
            });

            JMessageClient.updateMyInfo(UserInfo.Field.nickname, myInfo, new BasicCallback() {
              @Override
              public void gotResult(int i, String s) {
                SharePreferenceManager.setCachedFixProfileFlag(false);
              }
            });

            JMessageClient.updateMyInfo(UserInfo.Field.extras, myInfo, new BasicCallback() {
              @Override
              public void gotResult(int i, String s) {
                SharePreferenceManager.setCachedFixProfileFlag(false);
              }
            });
            // The avatar upload runs on another thread and caches the path only when the upload
            // returns status 0; with no registration avatar, the cached path is cleared.
            final String avatarPath = SharePreferenceManager.getRegisterAvatarPath();
            if (avatarPath != null) {
              ThreadUtil.runInThread(new Runnable() {
                @Override
                public void run() {
                  JMessageClient.updateUserAvatar(new File(avatarPath), new BasicCallback() {
                    @Override
                    public void gotResult(int status, String desc) {
                      if (status == 0) {
                        SharePreferenceManager.setCachedAvatarPath(avatarPath);
                      }
                    }
                  });
                }
              });
            } else {
              SharePreferenceManager.setCachedAvatarPath(null);
            }
            loginType = 1;
          } else {
            loginType = 2;
          }
          Message message = Message.obtain();
          message.obj = errorString;
          mHandler.sendMessage(message);
        }
      });
    } else {
      // On a normal login it caches the password and the server's avatar path. It fills the
      // nickname and address only where the server copy is empty, and always overwrites the extras
      // with the current values.
      JMessageClient.login(userNameIm, sginPassWord, new BasicCallback() {
        @Override
        public void gotResult(int status, String errorString) {
          if (status == 0) {
            //无需注册直接登陆成功  保存信息 进入主页面
            SharePreferenceManager.setCachedPsw(sginPassWord);
            UserInfo myUserInfo = JMessageClient.getMyInfo();
            File avatarFile = myUserInfo.getAvatarFile();
            if (avatarFile != null) {
              SharePreferenceManager.setCachedAvatarPath(avatarFile.getAbsolutePath());
            } else {
              SharePreferenceManager.setCachedAvatarPath(null);
            }

            if (TextUtils.isEmpty(myUserInfo.getNickname())) {
              myUserInfo.setNickname(nickName);
              JMessageClient.updateMyInfo(UserInfo.Field.nickname, myUserInfo, new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {
                  SharePreferenceManager.setCachedFixProfileFlag(false);
                }
              });
            }

            if (TextUtils.isEmpty(myUserInfo.getAddress())) {
              myUserInfo.setAddress(address);
              JMessageClient.updateMyInfo(UserInfo.Field.address, myUserInfo, new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {
                  SharePreferenceManager.setCachedFixProfileFlag(false);
                }
              });
            }

            myUserInfo.setUserExtras("detailTitle", storeName);
            myUserInfo.setUserExtras("headUrl", headUrl);
            myUserInfo.setUserExtras("tel1", tel1);
            myUserInfo.setUserExtras("tel2", tel2);
            myUserInfo.setUserExtras("userId", userId);
            Log.e("updateMyInfo", "myUserInfo start tel1:" + tel1);
            if (Constant.loginType == 4) {
              myUserInfo.setUserExtras("storeType", "1");//买家
            } else {
              if (Constant.loginType == 1) {
                if (Constant.accountResult != null && Constant.accountResult.getData().getWorker() != null && Constant.accountResult.getData()
                    .getWorker()
                    .getJobType() != 999 && Constant.accountResult.getData().getWorker().getJobType() != 4) {
                  myUserInfo.setUserExtras("storeType", "4");//经销商
                } else {
                  myUserInfo.setUserExtras("storeType", Constant.loginType + "");
                }
              } else {
                myUserInfo.setUserExtras("storeType", Constant.loginType + "");
              }
            }
            JMessageClient.updateMyInfo(UserInfo.Field.extras, myUserInfo, new BasicCallback() {

              @Override
              public void gotResult(int i, String s) {
                SharePreferenceManager.setCachedFixProfileFlag(false);
              }
            });
            String userName = myUserInfo.getUserName();
            String appKey = myUserInfo.getAppKey();

            UserEntry user = UserEntry.getUser(userName, appKey);
            if (null == user) {
              try {
                user = new UserEntry(userName, appKey);
                //之前没有注册过，侧保存到数据库
                user.save();
                //保存到本地数据库
              } catch (Exception e) {
                e.printStackTrace();
                if (null == user) {
                  new UserEntry(userName, appKey).save();
                }
              }
            }
            loginType = 1;
          } else {
            // Failure codes choose the handler's next step: 801003 leads to registration, 871303
            // to the invalid-name toast, and any other failure to the retry path.
            if (status == 801003) {
              loginType = 3;//注册用户
            } else if (status == 871303) {
              loginType = 6;//用户名不合法
            } else {
              loginType = 2;
            }
          }
          Message message = Message.obtain();
          message.obj = errorString;
          mHandler.sendMessage(message);
        }
      });
    }
  }

  /**
   * Creates the chat account with the same derived password. On success it caches the name and
   * password, and loginType 4 makes mHandler log in again. On failure it sets loginType 5, which
   * ends the flow after HandleResponseCode reports the status. The posted message carries no error
   * text.
   */
  private void registerJpushIm() {
    final String sginPassWord = CreateSignUtils.passWord(userNameIm);
    JMessageClient.register(userNameIm, sginPassWord, new BasicCallback() {
      @Override public void gotResult(int status, String arg1) {
        if (status == 0) {
          SharePreferenceManager.setRegisterName(userNameIm);
          SharePreferenceManager.setRegistePass(sginPassWord);
          loginType = 4;
        } else {
          loginType = 5;
          HandleResponseCode.onHandle(mContext, status, false);
        }
        Message message = Message.obtain();
        mHandler.sendMessage(message);
      }
    });
  }

  /**
   * This presenter takes no action on events it receives.
   */
  @Override public void onReceiverEvent(EventCenter eventCenter) {

  }
}
