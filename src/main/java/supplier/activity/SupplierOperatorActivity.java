/*
 * Shows the city substation linked to the logged-in account and offers contact actions for it.
 * When the login type is 4, onCreate copies the substation from Constant.accountResult into a
 * GYSLoginBean.SubstationBean and fills the name, phone and location views from it. Tapping the
 * phone opens a bottom dialog whose buttons call, copy or save the number, with calling and saving
 * gated by runtime permission checks. Tapping the introduction opens BrandDetailsActivity with a
 * page URL built from the substation id.
 */
package supplier.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.brand.BrandDetailsActivity;
import app.vision.com.zbb.bean.LoginResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CallPhoneUtils;
import app.vision.com.zbb.utils.ClipDataUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;

import supplier.bean.GYSLoginBean;
import supplier.presenter.SupplierOperatorPresenter;
import supplier.view.SupplierOperatorView;

public class SupplierOperatorActivity extends MvpActivity<SupplierOperatorView, SupplierOperatorPresenter>
        implements SupplierOperatorView {

    ImageView btnLeftBack;
    TextView tvTitle;
    TextView tv_substation_name;
    TextView tv_substation_phone;
    TextView tv_substation_location;
    TextView tv_substation_introduce;
    TextView tv_substation_sercive;
    /**
     * Null unless the login type is 4 and the account data has a city substation; both later uses
     * check for null first.
     */
    private GYSLoginBean.SubstationBean substationBean;

    @Override
    public SupplierOperatorPresenter createPresenter() {
        return new SupplierOperatorPresenter(this);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_operator;
    }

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
        ButterKnife.bind(this);
        tvTitle.setText("城市分站");
        if (Constant.loginType == 4) {
            // The account's substation is copied field by field into the supplier bean type that
            // the rest of this class reads.
            LoginResult.DataBean.SusSubstationBean infoSubstation = Constant.accountResult.getData().getCitySubstation();
            if (infoSubstation != null) {
                substationBean = new GYSLoginBean.SubstationBean();
                substationBean.setFzName(infoSubstation.getGroupName());
                substationBean.setMobile(infoSubstation.getMobile());
                // The cast is needed because getCityName is not declared to return String; a
                // non-String value would throw ClassCastException here.
                substationBean.setCityName((String) infoSubstation.getCityName());
                substationBean.setDistName(infoSubstation.getDistName());
                substationBean.setId(infoSubstation.getId());
                substationBean.setHeadUrl(infoSubstation.getHeadUrl());
                substationBean.setUserName(infoSubstation.getUserName());
            }
        }
        if (substationBean != null) {
            tv_substation_name.setText(substationBean.getFzName());
            tv_substation_phone.setText(substationBean.getMobile());
            // City and district are joined with no separator, and string concatenation prints a
            // null part as the text null.
            tv_substation_location.setText(substationBean.getCityName() + substationBean.getDistName());
        }
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
            case R.id.tv_substation_phone:
                // The dialog gets the number and name as currently shown in the views, so when no
                // substation was loaded it receives whatever text those views hold.
                showCallDialog(tv_substation_phone.getText().toString().trim(),
                        tv_substation_name.getText().toString().trim());
                break;
            case R.id.tv_substation_sercive:
                // Only shows the base class's loading indicator; this view triggers no request or
                // navigation here.
                showLoading(this);
                break;
            case R.id.tv_substation_introduce:
                if (substationBean != null && !TextUtils.isEmpty(substationBean.getId())) {
                    String url;
                    // Constant.isOnLineFlag picks either the live base address or
                    // CommonUrl.TEST_ONLINE_URL, and the page path and id are appended to
                    // whichever is chosen.
                    if (Constant.isOnLineFlag) {
                        url = "https://online.example/";
                    } else {
                        url = CommonUrl.TEST_ONLINE_URL;
                    }
                    // Passes the page URL, a fromType of 88, the substation name as title and its
                    // head image URL to BrandDetailsActivity through BaseUtils.
                    BaseUtils.with(getActivity())
                            .put("content", url + "yzbProgram/cityDetailJsp?id=" + substationBean.getId())
                            .put("fromType", 88)
                            .put("title", substationBean.getFzName())
                            .put("imgUrl", substationBean.getHeadUrl())
                            .into(BrandDetailsActivity.class);
                }
                break;

            default:
                break;
        }
    }

    private void saveAddressBook(final String phone, final String name) {
        // The contact is saved only when all three permissions are already granted. If any is
        // missing, all three are requested with code 10 and nothing is saved on this call.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            //申请存储和通讯录权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.READ_CONTACTS,
                            Manifest.permission.WRITE_CONTACTS,},
                    10);//自定义的code
        } else {
            CallPhoneUtils.saveAddressBook(phone, name, this);
        }
    }

    /**
     * Builds a bottom-anchored NiceDialog from dialog_call_layout, shows the name and number in
     * it, and wires four buttons: cancel, call, copy and save.
     */
    private void showCallDialog(final String phone, final String name) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_call_layout)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        ((TextView) holder.getView(R.id.tvName)).setText(name);
                        ((TextView) holder.getView(R.id.tvPhone)).setText(phone);
                        final TextView tvCance = holder.getView(R.id.tvCance);
                        final TextView tvCall = holder.getView(R.id.tvCall);
                        final TextView tvCopy = holder.getView(R.id.tvCopy);
                        final TextView tvSave = holder.getView(R.id.tvSave);
                        tvCance.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        tvCall.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // callPhone may only request permission or show a toast, but the
                                // dialog closes either way.
                                callPhone(phone);
                                dialog.dismiss();
                            }
                        });
                        tvCopy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Copies the number to the clipboard through a ClipDataUtils
                                // instance bound to this activity.
                                ClipDataUtils.getInstance(SupplierOperatorActivity.this).copy(phone);
                                dialog.dismiss();
                            }
                        });
                        tvSave.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // As with calling, the dialog closes even when saveAddressBook
                                // only asks for permissions.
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

    private void callPhone(String phone) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // If the user has denied the permission before, a toast asks them to grant it and the
            // system prompt is not shown again. Otherwise the prompt is shown with request code 9.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                ToastUtils.show("未得到权限允许，请授权！");
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 9);
            }
        } else {
            // Reached only when CALL_PHONE is granted; CallPhoneUtils places the call.
            CallPhoneUtils.callPhone(phone, SupplierOperatorActivity.this);
        }
    }
}
