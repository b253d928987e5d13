/*
 * Shows the profile of one chat contact, found by the "targetId" intent extra through
 * JMessageClient, and offers ways to reach or report that contact. onCreate binds the views, then
 * an asynchronous lookup fills in the header image, names and address, plus a set of phone rows
 * chosen by the contact's "storeType" extra. onViewClicked handles every bound click: it closes
 * the screen, opens a bottom dialog to call, copy or save a shown number, opens a report dialog,
 * or asks the presenter for qualification data. The view callbacks getQuaInfo and getQuaPicInfo
 * turn presenter results into a hand-off to SupplierQualificationActivity. Calling and saving to
 * contacts both check runtime permissions first.
 */
package supplier.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.MerchantQualificationBean;
import app.vision.com.zbb.bean.MerchantQualificationEntity;
import app.vision.com.zbb.bean.MerchantQualificationPicBean;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CallPhoneUtils;
import app.vision.com.zbb.utils.ClipDataUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.MyImageViewHead;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;

import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.UserInfo;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.base.library.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.zhy.autolayout.AutoLinearLayout;

import supplier.presenter.SupplierCompanyPresenter;
import supplier.view.SupplierCompanyView;

/**
 * Acts as its own SupplierCompanyView, and createPresenter passes this instance, so presenter
 * results come back here.
 */
public class SupplierCompanyActivity extends MvpActivity<SupplierCompanyView, SupplierCompanyPresenter> implements SupplierCompanyView {

    // Views are bound by SupplierCompanyActivity$$ViewBinder
    ImageView ivFinishSupplierCompany;
    /**
     * Round header image, set from the contact's "headUrl" extra or from the default_round
     * drawable.
     */
    MyImageViewHead ivSupplierCompanyHear;
    TextView tvSupplierCompanyContacts;
    /**
     * TextView that shows the contact's "detailTitle" extra.
     */
    TextView ivSupplierCompanyName;
    /**
     * Row that holds the main phone number; every handled storeType makes it visible.
     */
    RelativeLayout rl_customer_service;
    /**
     * Main phone number, filled from "tel1" (from "tel2" when storeType is "99"); onViewClicked
     * reads it back to place a call.
     */
    TextView tvSupplierCompanyPhone;
    ImageView ivSupplierCompanyCall;
    /**
     * Order-contact row, shown only for storeType "1" and "4", with its number taken from "tel2".
     */
    RelativeLayout rl_order_contact;
    TextView tvSupplierCompanyPhone_order_contact;
    ImageView ivSupplierCompanyCall_order_contact;
    /**
     * The buyer and seller rows are hidden for every handled storeType.
     */
    RelativeLayout rl_buyer;
    TextView tvSupplierCompanyPhone_buyer;
    ImageView ivSupplierCompanyCall_buyer;
    RelativeLayout rl_seller;
    TextView tvSupplierCompanyPhone_seller;
    ImageView ivSupplierCompanyCall_seller;
    TextView tv_supplier_company_address;
    /**
     * Clickable text that requests qualification data; it is visible only for storeType "2".
     */
    TextView tv_supplier_company_qualification;
    /**
     * Label of the main phone row: "客服电话" (customer service phone) for types "1" to "4", and
     * "联系电话" (contact phone) for "99".
     */
    TextView tv_phone_type;
    TextView tv_jb;
    /**
     * Chat user name taken from the "targetId" extra and used as the lookup key.
     */
    private String mUserName;
    /**
     * Set only when the lookup succeeds; it stays null until then.
     */
    private UserInfo mUserInfo;
    private String mAvatarPath;
    /**
     * Static, so one value is shared by every instance; onViewClicked sets it to 1 before each
     * qualification request.
     */
    public static int REQUEST_URL = 1;

    //设置布局id
    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_supplier_company;
    }

    //创建Presenter
    @Override
    public SupplierCompanyPresenter createPresenter() {
        return new SupplierCompanyPresenter(this);
    }

    //loading填充
    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before the lookup callback below writes to them.
        ButterKnife.bind(this);
        // If the launching intent has no such extra, this is null.
        mUserName = getIntent().getStringExtra("targetId");
        // Asynchronous lookup: until gotResult runs, the views keep their layout defaults and
        // mUserInfo stays null.
        JMessageClient.getUserInfo(mUserName, new GetUserInfoCallback() {
            @Override
            public void gotResult(int i, String s, UserInfo userInfo) {
                // Only response code 0 counts as success; any other code leaves the screen
                // unchanged and shows no message.
                if (i == 0) {
                    mUserInfo = userInfo;
                    Log.e("updateMyInfo", "myUserInfo company tel1:" + mUserInfo.getExtra("tel1"));
                    // The image URL is the CommonUrl.IMGOSS prefix followed by the stored path,
                    // for example prefix + "a/b.png". default_round serves both as placeholder and
                    // on load error, and dontAnimate turns off the crossfade. An empty path skips
                    // the request and shows the default drawable directly.
                    if (!TextUtils.isEmpty(mUserInfo.getExtra("headUrl"))) {
                        Glide.with(SupplierCompanyActivity.this)
                                .load(CommonUrl.IMGOSS + mUserInfo.getExtra("headUrl"))
                                .error(R.drawable.default_round)
                                .placeholder(R.drawable.default_round)
                                .dontAnimate()
                                .into(ivSupplierCompanyHear);
                    } else {
                        ivSupplierCompanyHear.setImageResource(R.drawable.default_round);
                    }
                    // Each text is set only when its value is present, so a missing value leaves
                    // whatever the layout shows.
                    if (mUserInfo.getDisplayName() != null) {
                        tvSupplierCompanyContacts.setText(mUserInfo.getDisplayName());
                    }
                    if (mUserInfo.getExtra("detailTitle") != null) {
                        ivSupplierCompanyName.setText(mUserInfo.getExtra("detailTitle"));
                    }
                    // The null check matters because a switch on a null String throws
                    // NullPointerException. An unlisted value such as "5" matches no case and
                    // leaves row visibility as the layout defines it.
                    if (mUserInfo.getExtra("storeType") != null) {
                        switch (mUserInfo.getExtra("storeType")) {
                            // Types "1" and "4" show two numbers, "tel1" in the main row and
                            // "tel2" in the order-contact row; each is set only when non-empty.
                            case "1":
                                tv_phone_type.setText("客服电话");
                                rl_customer_service.setVisibility(View.VISIBLE);
                                rl_order_contact.setVisibility(View.VISIBLE);
                                rl_buyer.setVisibility(View.GONE);
                                rl_seller.setVisibility(View.GONE);
                                tv_supplier_company_qualification.setVisibility(View.GONE);
                                if (!StringUtil.isEmpty(mUserInfo.getExtra("tel2"))) {
                                    tvSupplierCompanyPhone_order_contact.setText(mUserInfo.getExtra("tel2"));
                                }
                                if (!StringUtil.isEmpty(mUserInfo.getExtra("tel1"))) {
                                    tvSupplierCompanyPhone.setText(mUserInfo.getExtra("tel1"));
                                }
                                break;
                            // Type "2" is the only case that shows the qualification link; it
                            // shows just the main row, with "tel1".
                            case "2":
                                tv_phone_type.setText("客服电话");
                                rl_customer_service.setVisibility(View.VISIBLE);
                                rl_order_contact.setVisibility(View.GONE);
                                rl_buyer.setVisibility(View.GONE);
                                rl_seller.setVisibility(View.GONE);
                                tv_supplier_company_qualification.setVisibility(View.VISIBLE);
                                if (!StringUtil.isEmpty(mUserInfo.getExtra("tel1"))) {
                                    tvSupplierCompanyPhone.setText(mUserInfo.getExtra("tel1"));
                                }
                                break;
                            case "3":
                                tv_phone_type.setText("客服电话");
                                rl_customer_service.setVisibility(View.VISIBLE);
                                rl_order_contact.setVisibility(View.GONE);
                                rl_buyer.setVisibility(View.GONE);
                                rl_seller.setVisibility(View.GONE);
                                tv_supplier_company_qualification.setVisibility(View.GONE);
                                if (!StringUtil.isEmpty(mUserInfo.getExtra("tel1"))) {
                                    tvSupplierCompanyPhone.setText(mUserInfo.getExtra("tel1"));
                                }
                                break;
                            case "4":
                                tv_phone_type.setText("客服电话");
                                rl_customer_service.setVisibility(View.VISIBLE);
                                rl_order_contact.setVisibility(View.VISIBLE);
                                rl_buyer.setVisibility(View.GONE);
                                rl_seller.setVisibility(View.GONE);
                                tv_supplier_company_qualification.setVisibility(View.GONE);
                                if (!StringUtil.isEmpty(mUserInfo.getExtra("tel2"))) {
                                    tvSupplierCompanyPhone_order_contact.setText(mUserInfo.getExtra("tel2"));
                                }
                                if (!StringUtil.isEmpty(mUserInfo.getExtra("tel1"))) {
                                    tvSupplierCompanyPhone.setText(mUserInfo.getExtra("tel1"));
                                }
                                break;
                            // Type "99" changes the label and fills the main row from "tel2"
                            // instead of "tel1".
                            case "99":
                                tv_phone_type.setText("联系电话");
                                rl_customer_service.setVisibility(View.VISIBLE);
                                rl_order_contact.setVisibility(View.GONE);
                                rl_buyer.setVisibility(View.GONE);
                                rl_seller.setVisibility(View.GONE);
                                tv_supplier_company_qualification.setVisibility(View.GONE);
                                if (!StringUtil.isEmpty(mUserInfo.getExtra("tel2"))) {
                                    tvSupplierCompanyPhone.setText(mUserInfo.getExtra("tel2"));
                                }
                                break;
                        }
                    }

                    if (mUserInfo.getAddress() != null) {
                        tv_supplier_company_address.setText(mUserInfo.getAddress());
                    }
                }

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * One handler for all views that were bound with a listener, chosen by view id; the buyer and
     * seller call icons have no listener, so they have no case here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish_supplier_company:
                finish();
                break;
            case R.id.iv_supplier_company_call:
                // The number comes from the trimmed on-screen text, so the dialog gets exactly
                // what the screen shows. Empty text, for example when "tel1" was missing, gives a
                // "电话未填" (phone not filled) toast instead.
                if (StringUtil.isEmpty(tvSupplierCompanyPhone.getText().toString().trim())) {
                    Toast.makeText(this, "电话未填", Toast.LENGTH_SHORT).show();
                } else {
                    String phone = tvSupplierCompanyPhone.getText().toString().trim();
                    String name = tvSupplierCompanyContacts.getText().toString().trim();
                    showCallDialog(phone, name);
                }

                break;
            case R.id.iv_supplier_company_call_order_contact:
                if (StringUtil.isEmpty(tvSupplierCompanyPhone_order_contact.getText().toString().trim())) {
                    Toast.makeText(this, "电话未填", Toast.LENGTH_SHORT).show();
                } else {
                    String phone = tvSupplierCompanyPhone_order_contact.getText().toString().trim();
                    // The order-contact number is still paired with the main contact name.
                    String name = tvSupplierCompanyContacts.getText().toString().trim();
                    showCallDialog(phone, name);
                }

                break;
            case R.id.tv_jb:
                // The report layout is inflated with no parent; the transparent window background
                // lets the layout's own background show.
                View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_jb, null);
                final Dialog dialog = new AlertDialog.Builder(this).setView(view1).create();
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                final EditText remark_input = (EditText) view1.findViewById(R.id.remark_input);
                //返回
                final AutoLinearLayout ll_back = (AutoLinearLayout) view1.findViewById(R.id.ll_back);
                final AutoLinearLayout ll_complete = (AutoLinearLayout) view1.findViewById(R.id.ll_complete);
                ll_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Confirm accepts any non-empty text, including spaces only, because the length is
                // checked without trimming; the text is not passed on anywhere here.
                ll_complete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (remark_input.getText().toString().length() == 0) {
                            Toast.makeText(SupplierCompanyActivity.this, "请输入举报信息", Toast.LENGTH_SHORT).show();
                        } else {
                            dialog.dismiss();

                            // Shows loading, sleeps 800 ms on the thread that delivered the click,
                            // then shows "举报成功" (report succeeded) and hides loading.
                            showLoading(SupplierCompanyActivity.this);
                            try {
                                Thread.sleep(800);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            Toast.makeText(SupplierCompanyActivity.this, "举报成功", Toast.LENGTH_SHORT).show();
                            dissLoading();
                        }
                    }
                });
                break;
            case R.id.tv_supplier_company_qualification:
                // Reads mUserInfo, so this relies on the lookup having succeeded; a contact
                // without a "userId" extra makes the tap do nothing.
                if (mUserInfo.getExtra("userId") != null) {
                    REQUEST_URL = 1;
                    // The view is attached to the presenter before each request, and the request
                    // is keyed by the contact's "userId" extra.
                    presenter.attachView(getMvpView());
                    presenter.getMerchantQuaPicInfo(mUserInfo.getExtra("userId"));
                }
                break;
        }
    }

    /**
     * Bottom dialog with four actions for one number; every action dismisses the dialog after its
     * work, and phone and name are final so the listeners can capture them.
     */
    private void showCallDialog(final String phone, final String name) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_call_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tvName = (TextView) holder.getView(R.id.tvName);
                        TextView tvPhone = (TextView) holder.getView(R.id.tvPhone);
                        TextView tvCance = (TextView) holder.getView(R.id.tvCance);
                        TextView tvCall = (TextView) holder.getView(R.id.tvCall);
                        TextView tvCopy = (TextView) holder.getView(R.id.tvCopy);
                        TextView tvSave = (TextView) holder.getView(R.id.tvSave);
                        tvName.setText(name);
                        tvPhone.setText(phone);
                        tvCance.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        tvCall.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // callPhone runs before the dismiss; if the permission is missing,
                                // no call is placed on this tap.
                                callPhone(phone);
                                dialog.dismiss();
                            }
                        });
                        tvCopy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Copying needs no permission, so it always completes before the
                                // dialog closes.
                                ClipDataUtils.getInstance(SupplierCompanyActivity.this).copy(phone);
                                dialog.dismiss();
                            }
                        });
                        tvSave.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Like calling, saving may only trigger a permission request
                                // instead of saving.
                                saveAddressBook(phone, name);
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setWidth(1)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    /**
     * Places the call only when CALL_PHONE is already granted. If the user denied it before
     * (rationale is true), a toast asks them to grant it; otherwise the system prompt opens with
     * request code 9. In neither case is the call placed on this tap, so the user taps call again
     * once the permission is granted.
     */
    private void callPhone(String phone) {
        int hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            //没有得到授权
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                //如果最近用户已经拒绝了这个权限
                ToastUtils.show("未得到权限允许，请授权！");
            } else {
                //没有被拒绝过这个权限
                //第二个参数：是一个字符串数组，里面写的是需要申请的权限
                //第三个参数：是请求码
                //在这里弹出系统自带的申请权限的对话框
                ActivityCompat.requestPermissions(this, new
                        String[]{Manifest.permission.CALL_PHONE}, 9);
            }
        } else {
            CallPhoneUtils.callPhone(phone, this);
        }
    }

    /**
     * All three permissions must be granted. If any one is missing, all three are requested
     * together with request code 10, and nothing is saved on this tap.
     */
    private void saveAddressBook(String phone, String name) {
        int hasPermission1 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int hasPermission2 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
        int hasPermission3 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS);

        if (hasPermission1 != PackageManager.PERMISSION_GRANTED || hasPermission2 != PackageManager.PERMISSION_GRANTED || hasPermission3 != PackageManager.PERMISSION_GRANTED) {
            //没有得到授权，弹出系统自带的申请权限的对话框
            ActivityCompat.requestPermissions(this, new
                    String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, 10);
        } else {
            CallPhoneUtils.saveAddressBook(phone, name, this);
        }

    }

    /**
     * Turns the qualification response into a MerchantQualificationEntity. Error code "0" means
     * success, and any other code only toasts the server message. Null text fields become "无"
     * (none) and null term dates become "". Null data makes every text field "未知" (unknown).
     * Either way the entity goes to SupplierQualificationActivity under
     * "MerchantQualificationEntity".
     */
    @Override
    public void getQuaInfo(MerchantQualificationBean bean) {
        if (bean.getErrorCode().equals("0")) {
            MerchantQualificationEntity mqe = new MerchantQualificationEntity();
            if (bean.getData() != null) {
                if (bean.getData().getCertCode() != null) {
                    mqe.setMerchantLicense(bean.getData().getCertCode());
                } else {
                    mqe.setMerchantLicense("无");
                }
                if (bean.getData().getName() != null) {
                    mqe.setMerchantName(bean.getData().getName());
                } else {
                    mqe.setMerchantName("无");
                }
                if (bean.getData().getAddress() != null) {
                    mqe.setMerchantAddress(bean.getData().getAddress());
                } else {
                    mqe.setMerchantAddress("无");
                }
                // These three values are cast to String, so a non-String value here throws
                // ClassCastException.
                if (bean.getData().getLegalRepresentative() != null) {
                    mqe.setMerchantLegalPerson((String) bean.getData().getLegalRepresentative());
                } else {
                    mqe.setMerchantLegalPerson("无");
                }
                if (bean.getData().getRegisteredCapital() != null) {
                    mqe.setMerchantMoney((String) bean.getData().getRegisteredCapital());
                } else {
                    mqe.setMerchantMoney("无");
                }
                // Term dates use toString of whatever object the bean holds, and they default to
                // "" rather than "无".
                if (bean.getData().getBusinessTermStart() != null) {
                    mqe.setMerchantTimeStart(bean.getData().getBusinessTermStart().toString());
                } else {
                    mqe.setMerchantTimeStart("");
                }
                if (bean.getData().getBusinessTermEnd() != null) {
                    mqe.setMerchantTimeEnd(bean.getData().getBusinessTermEnd().toString());
                } else {
                    mqe.setMerchantTimeEnd("");
                }
                if (bean.getData().getBusinessScope() != null) {
                    mqe.setMerchantScope((String) bean.getData().getBusinessScope());
                } else {
                    mqe.setMerchantScope("无");
                }
                BaseUtils.with(this).put("MerchantQualificationEntity", mqe).into(SupplierQualificationActivity.class);
            } else {
                mqe.setMerchantLicense("未知");
                mqe.setMerchantName("未知");
                mqe.setMerchantAddress("未知");
                mqe.setMerchantLegalPerson("未知");
                mqe.setMerchantMoney("未知");
                mqe.setMerchantTimeStart("");
                mqe.setMerchantTimeEnd("");
                mqe.setMerchantScope("未知");
                BaseUtils.with(this).put("MerchantQualificationEntity", mqe).into(SupplierQualificationActivity.class);
            }

        } else {
            ToastUtil.showToast(bean.getMsg());
        }
    }

    /**
     * Hands the picture URL string to SupplierQualificationActivity under
     * "MerchantQualificationPicUrl". An empty value shows "该公司未上传资质凭证" (this company has not
     * uploaded qualification documents) and opens nothing, while a non-zero error code only toasts
     * the server message.
     */
    @Override
    public void getQuaPicInfo(MerchantQualificationPicBean bean) {
        if (bean.getErrorCode().equals("0")) {
            if (StringUtil.isEmpty(bean.getData())) {
                ToastUtils.show("该公司未上传资质凭证");
            } else {
                BaseUtils.with(this).put("MerchantQualificationPicUrl", bean.getData()).into(SupplierQualificationActivity.class);
            }

        } else {
            ToastUtil.showToast(bean.getMsg());
        }
    }

    @Override
    protected void onReceiverEvent(EventCenter center) {

    }

    @Override
    protected void onToLogin() {

    }
}
