/*
 * Lets the user build a group-buy invitation for a material and one of its SKUs, submit it through
 * the presenter, then share a link to the saved invitation. A material event carrying a DataBean
 * starts a detail fetch, and getMaterialSuccuss stores the result and fills the form through
 * refreshView. skuList, skuStrList and selectSkuIndex are shared by the SKU picker, refreshView,
 * save and toShare, and stay matched by position. save checks the form and sends a map to the
 * presenter; saveSuccess keeps the returned id in shareId, which toShare appends to a share URL
 * chosen by environment.
 */
package app.vision.com.zbb.activity.supply;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.supply.bean.InvitationResultBean;
import app.vision.com.zbb.activity.supply.presenter.TeamInvitationPresenter;
import app.vision.com.zbb.activity.supply.view.TeamInvitationView;
import app.vision.com.zbb.bean.DataBean;
import app.vision.com.zbb.bean.MaterialDetailResultBean;
import app.vision.com.zbb.bean.SkuBean;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.MyUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.widget.ShenHeChengGongDialog;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamInvitationActivity extends MvpActivity<TeamInvitationView, TeamInvitationPresenter> implements TeamInvitationView {
    /**
     * These view fields are package-private so the view binder in this package can assign them;
     * they stay null until ButterKnife.bind runs in onCreate.
     */
    ImageView ivBack;
    TextView tvTitle;
    EditText etTitle;
    TextView tvSelectMaterials;
    TextView tvSkuId;
    TextView tvPrice;
    TextView tvCompany;
    EditText etGroupNum;
    EditText etGroupPrice;
    EditText etRemarks;
    TextView tvRelease;
    /**
     * Stays null until the first successful detail load; refreshView, save and toShare read its
     * data.
     */
    private MaterialDetailResultBean meaterialsDetailInfo;
    private List<SkuBean> skuList;
    private List<String> skuStrList;
    /**
     * A position that indexes both skuList and skuStrList; it returns to 0 whenever a new material
     * loads.
     */
    private int selectSkuIndex = 0;
    /**
     * Set only by a successful save, and read when the share link is built.
     */
    private String shareId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and click handlers; before this call they are all null.
        ButterKnife.bind(this);
    }
    @Override
    public TeamInvitationPresenter createPresenter() {
        return new TeamInvitationPresenter(this);
    }
    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_team_invitation;
    }
    @Override
    public void initData() {

    }
    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // Only the material-item event is handled, and only when it carries data, which is cast to
        // DataBean; other events are ignored.
        if (eventCenter != null && eventCenter.getEventCode() == EventConstant.EVENT_MATERIALSITMECLICK) {
            if (eventCenter.getEventData() != null) {
                DataBean bean = (DataBean) eventCenter.getEventData();
                searchMaterialsDetails(bean);
            }
        }
    }
    private void searchMaterialsDetails(DataBean bean) {
        // A null bean is skipped, so no request is made.
        if (bean != null)
            presenter.getMaterialDetailInfo(bean.getId(), 0, "", "");
    }

    /**
     * Any non-zero code, or a zero code with empty data, shows the failure toast. Otherwise the
     * share dialog opens with shareId set from the data.
     */
    @Override
    public void saveSuccess(InvitationResultBean resultBean) {
        if (resultBean != null && resultBean.code == 0 && !TextUtils.isEmpty(resultBean.getData())) {
            // toShare relies on this value being set before the share dialog's button can call it.
            shareId = resultBean.getData();
            ShenHeChengGongDialog dialog = new ShenHeChengGongDialog(this, R.style.MyDialog);
            dialog.show();
            dialog.setSubmitText("发布成功", "发布成功啦，赶紧去分享吧！", "我要分享");
            // The share button closes the dialog and opens the share panel, while the close action
            // finishes the activity instead.
            dialog.setOnDialogClickListener(new ShenHeChengGongDialog.OnDialogClickListener() {
                @Override
                public void click() {
                    dialog.dismiss();
                    toShare();
                }
                @Override
                public void onCloseClick() {
                    finish();
                }
            });
        } else {
            ToastUtils.show("发布失败");
        }
    }
    @Override
    public void saveFaild(String msg) {
        // The message from the presenter is not shown; the user sees the same toast as for a
        // rejected result.
        ToastUtils.show("发布失败");
    }
    /**
     * onStart, onError and onCancel each finish the activity, and onResult only logs.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.e("umShareListener_onStart", share_media.getName());
            finish();
        }
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.e("umShareListener_Re", share_media.getName());
        }
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            finish();
            Log.e("umShareListener_onError", share_media.getName());
            // The install hint appears only when the message text matches this string exactly;
            // other errors show no toast.
            if ("错误码：2008 错误信息：没有安装应用".equals(throwable.getMessage())) {
                ToastUtils.show("请安装应用");
            }
        }
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            finish();
            Log.e("umShareListener_Cancel", share_media.getName());
        }
    };
    private void toShare() {
        // The base URL depends on CommonUrl.ENVIRONMENT: 3 selects release, 2 selects pre, and any
        // other value, for example 1, keeps the test URL.
        String shareUrl = CommonUrl.groupInvatationDetail_test_url;
        if (CommonUrl.ENVIRONMENT == 3) {
            shareUrl = CommonUrl.groupInvatationDetailUrlRelease;
        } else if (CommonUrl.ENVIRONMENT == 2) {
            shareUrl = CommonUrl.groupInvatationDetail_pre_url;
        }
        // Builds base + "?id=" + shareId; for example, shareId "42" gives base?id=42.
        StringBuffer buffer = new StringBuffer(shareUrl);
        buffer.append("?");
        buffer.append("id=" + shareId);
        Log.d("=====", buffer.toString());

        UMWeb web = new UMWeb(buffer.toString());
        // An empty material name falls back to the fixed group-buy title.
        web.setTitle(TextUtils.isEmpty(meaterialsDetailInfo.getData().getName()) ? "团购邀请" : meaterialsDetailInfo.getData().getName());//标题
        // The thumbnail comes from the currently selected SKU: an empty image path uses the
        // bundled placeholder, otherwise the path is joined to CommonUrl.IMGOSS with a slash.
        String imgUrl = skuList.get(selectSkuIndex).getImage();
        web.setThumb(TextUtils.isEmpty(imgUrl) ? new UMImage(this, R.mipmap.img_thumbnail) : new UMImage(this, CommonUrl.IMGOSS + "/" + imgUrl));  //缩略图
        web.setDescription("我发现个好东西推荐给你，赶快来看看吧。");//描述
        // The panel offers four platforms, and every outcome is reported to umShareListener.
        new ShareAction(this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener).open();
    }
    @Override
    public void initBefore(Bundle savedInstanceState) {

    }
    @Override
    public View getLoadingTargeView() {
        return null;
    }
    @Override
    protected void onToLogin() {

    }
    @Override
    public void initListener() {

    }
    @Override
    public void getMaterialSuccuss(MaterialDetailResultBean data) {
        // Type 0 makes refreshView treat the result as a new material and select its first SKU.
        if (data != null) {
            meaterialsDetailInfo = data;
            refreshView(0);
        } else {
            ToastUtils.show("查询产品失败");
        }
    }
    public void onViewClicked(View view) {
        // Only the four ids wired by the view binder are handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select_materials:
                openMaterials();
                break;
            case R.id.tv_skuId:
                showSkuPop();
                break;
            case R.id.tv_release:
                save();
                break;
        }
    }
    /**
     * type 0 is a newly loaded material: it resets the selection to the first SKU and fills every
     * field. Any other type only refreshes the SKU-dependent fields for selectSkuIndex. Exceptions
     * here, such as an empty skuList, are swallowed; a new material then shows an empty price.
     */
    private void refreshView(int type) {
        // Requires meaterialsDetailInfo to be non-null, which getMaterialSuccuss guarantees before
        // its call; a missing data object shows the query failure toast.
        if (meaterialsDetailInfo.getData() == null) {
            ToastUtils.show("查询产品失败");
            return;
        }
        DataBean bean = meaterialsDetailInfo.getData();
        // skuList is replaced on every refresh and may be null or empty, which setSkuStrList turns
        // into a single label.
        skuList = meaterialsDetailInfo.getData().getMaterialsSkuList();
        if (skuStrList == null) {
            skuStrList = new ArrayList<>();
        }
        // The labels are rebuilt from skuList each time, so the picker always matches the loaded
        // material.
        setSkuStrList();
        if (type == 0) {
            try {
                selectSkuIndex = 0;
                tvSelectMaterials.setText(bean.getName());
                tvSkuId.setText(skuStrList.get(0));
                tvCompany.setText(bean.getUnitTypeName());
                tvPrice.setText("");
                tvPrice.setText(skuList.get(0).getPrice() + "");//默认第一个
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                tvSkuId.setText(skuStrList.get(selectSkuIndex));
                tvPrice.setText(skuList.get(selectSkuIndex).getPrice() + "");
                tvCompany.setText(bean.getUnitTypeName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Rebuilds the picker labels from skuList. No SKUs gives the single label "默认". A SKU with an
     * empty or unparsable attribute gets the label "未知", so positions match skuList. The list is
     * therefore never empty.
     */
    private void setSkuStrList() {
        if (skuStrList == null) {
            skuStrList = new ArrayList<>();
        }
        if (skuStrList.size() > 0) {
            skuStrList.clear();
        }
        if (skuList == null || skuList.size() == 0) {
            skuStrList.add("默认");
        } else {
            for (int i = 0; i < skuList.size(); i++) {
                String strSpecs = skuList.get(i).getSkuAttr();
                String str = "未知";
                if (!TextUtils.isEmpty(strSpecs)) {
                    try {
                        str = MyUtil.getSpecStr(strSpecs);
                    } catch (Exception e) {
                    }
                }
                skuStrList.add(str);
            }
        }
        if (skuStrList.size() == 0) {
            skuStrList.add("未知");
        }
    }

    private void showOptionsPickerView() {
        // Before any material loads, skuStrList is null, so tapping the SKU field does nothing.
        if (skuStrList != null && skuStrList.size() != 0) {
            // Hides the soft keyboard first so that it does not cover the picker.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
            OptionsPickerView<String> build = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 is the picked row, which matches skuList because the labels were
                    // built in the same order; type 1 refreshes only the SKU-dependent fields.
                    selectSkuIndex = options1;
                    refreshView(1);
                }
            }).setLineSpacingMultiplier(2f).build();
            build.setPicker(skuStrList);
            build.show();
        }
    }
    private void openMaterials() {
        // Opens the material list with the isFromTeamInvitation flag set to true.
        BaseUtils.with(this).put("isFromTeamInvitation", true).into(MaterialsActivty.class);
    }
    private void save() {
        // Checks run in form order; the first failure shows its toast and returns, and nothing is
        // sent.
        String title = getViewValue(etTitle);
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show("请输入团购标题");
            return;
        }
        String materialName = getViewValue(tvSelectMaterials);
        if (TextUtils.isEmpty(materialName)) {
            ToastUtils.show("请选择产品");
            return;
        }
        String skuId = getViewValue(tvSkuId);
        // Covers the placeholder label: with no SKUs, tvSkuId shows "默认" but skuList is empty, so
        // index 0 >= size 0 and the user is asked to choose an attribute.
        if (TextUtils.isEmpty(skuId) || skuList == null || selectSkuIndex >= skuList.size()) {
            ToastUtils.show("请选择属性");
            return;
        }
        String price = getViewValue(tvPrice);
        getViewValue(tvCompany);
        String groupNum = getViewValue(etGroupNum);
        if (TextUtils.isEmpty(groupNum)) {
            ToastUtils.show("请输入团购数量");
            return;
        }
        String groupPrice = getViewValue(etGroupPrice);
        if (TextUtils.isEmpty(groupPrice)) {
            ToastUtils.show("请输入团购价");
            return;
        }
        // The group price must be above 0 and no higher than the displayed price. For example,
        // price 10 and group price 10 passes, but 10.01 fails. If either value does not parse, the
        // same toast is shown and submission stops.
        try {
            if (Double.parseDouble(groupPrice) <= 0) {
                ToastUtils.show("团购价应大于0元且低于原价");
                return;
            }
            if (Double.parseDouble(groupPrice) > Double.parseDouble(price)) {
                ToastUtils.show("团购价应大于0元且低于原价");
                return;
            }
        } catch (Exception e) {
            ToastUtils.show("团购价应大于0元且低于原价");
            return;
        }
        String remark = getViewValue(etRemarks);
        if (TextUtils.isEmpty(remark)) {
            ToastUtils.show("请描述活动详情");
            return;
        }
        // Length is counted after trimming; 150 characters pass and 151 are rejected.
        if (remark.length() > 150) {
            ToastUtils.show("描述活动详情字数不能大于150个字");
            return;
        }
        // groupNum and groupPrice are sent as the trimmed strings the user typed, and the ids come
        // from the loaded material and the selected SKU.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("title", title);
        mMap.put("materialsId", meaterialsDetailInfo.getData().getId());
        mMap.put("skuId", skuList.get(selectSkuIndex).getId());
        mMap.put("remarks", remark);
        mMap.put("groupNum", groupNum);
        mMap.put("groupPrice", groupPrice);
        presenter.saveInvitation(mMap);
    }
    private void showSkuPop() {
        showOptionsPickerView();
    }
    /**
     * Returns the trimmed text of a TextView or EditText; for any other view, or for null, it
     * returns an empty string.
     */
    private String getViewValue(View view) {
        String result = "";
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            result = textView.getText().toString().trim();
        } else if (view instanceof EditText) {
            EditText editText = (EditText) view;
            result = editText.getText().toString().trim();
        }
        return result;
    }
}
