/*
 * Shows the outcome of one certification request, chosen by the integer type extra. The one-digit
 * codes 1 to 4 show the waiting-for-review state, 11 to 44 the approved state and 111 to 444 the
 * rejected state, and the last digit picks one of four certification kinds. onCreate binds the
 * views, then sets the title, icon, texts and visibility for that code. onViewClicked later reads
 * the same type and webAdress to copy the address or to pass the user id on to the matching form.
 * ButterKnife.bind in onCreate and unbind in onDestroy bracket the life of the view fields.
 */
package app.vision.com.zbb.activity.zxsh;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.base.BaseActivity;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.ToastUtils;

import butterknife.ButterKnife;

import com.zhy.autolayout.AutoLinearLayout;

public class CertifiedStatusActivity extends BaseActivity {

    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    ImageView btnRight;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    ImageView iv_icon;
    TextView tv_hint;
    TextView tv_rej;
    TextView tv_res;
    TextView tv_copy;
    TextView tv_modify;
    LinearLayout ll_suc;
    /**
     * Status code read from the launching intent; when the extra is absent it is 0, which matches
     * no case, so no title is set and the views keep their layout defaults.
     */
    private int type;
    /**
     * Never null once onCreate has run, so the rejected text shows the label followed by nothing
     * rather than the word null that string concatenation would produce.
     */
    private String rejectReason;
    /**
     * Address shown and copied for the approved codes 11 and 33; every other code leaves it empty.
     */
    private String webAdress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding finds each view by id in
        // it and fails when one is missing.
        setContentView(R.layout.activity_certified_status);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type",0);
        rejectReason = getIntent().getStringExtra("rejectReason");
        if (rejectReason==null){
            rejectReason="";
        }
        switch (type){
            case 11:
                webAdress="https://supplier.portal.example/";
                break;
            case 33:
                webAdress="https://provider.portal.example/";
                break;
            default:
                webAdress="";
                break;
        }
        // Codes with the same last digit share one title; for example 3, 33 and 333 all get the
        // service-provider title.
        switch (type){
            case 1:
                tvTitle.setText("材料商认证");
                break;
            case 2:
                tvTitle.setText("消费者认证");
                break;
            case 3:
                tvTitle.setText("服务商认证");
                break;
            case 4:
                tvTitle.setText("设计图认证");
                break;
            case 11:
                tvTitle.setText("材料商认证");
                break;
            case 22:
                tvTitle.setText("消费者认证");
                break;
            case 33:
                tvTitle.setText("服务商认证");
                break;
            case 44:
                tvTitle.setText("设计图认证");
                break;
            case 111:
                tvTitle.setText("材料商认证");
                break;
            case 222:
                tvTitle.setText("消费者认证");
                break;
            case 333:
                tvTitle.setText("服务商认证");
                break;
            case 444:
                tvTitle.setText("设计图认证");
                break;
        }
        //等待审核
        if (type==1||type==2||type==3||type==4){
            iv_icon.setImageResource(R.drawable.img_rzz);
            tv_hint.setVisibility(View.VISIBLE);
            tv_hint.setText("您的资料已提交正在等待审核，请耐心等候！");
            tv_rej.setVisibility(View.GONE);
            tv_res.setVisibility(View.GONE);
            tv_modify.setVisibility(View.VISIBLE);
            ll_suc.setVisibility(View.GONE);
        } else if (type==11||type==22||type==33||type==44){
            iv_icon.setImageResource(R.drawable.img_agree);
            tv_hint.setVisibility(View.GONE);
            tv_rej.setVisibility(View.VISIBLE);
            tv_res.setVisibility(View.VISIBLE);
            // For 11 and 33, tv_copy keeps its visibility from the layout; 22 and 44 hide it,
            // together with tv_res.
            switch (type){
                case 11:
                    tv_rej.setText("您已认证成为材料商");
                    tv_res.setText("请用电脑打开以下网址进行使用：\n "+webAdress);
                    break;
                case 22:
                    tv_rej.setText("您已认证成为消费者,快去选购想要的商品吧!");
                    tv_res.setVisibility(View.GONE);
                    tv_copy.setVisibility(View.GONE);
                    break;
                case 33:
                    tv_rej.setText("您已认证成为服务商");
                    tv_res.setText("请用电脑打开以下网址进行使用：\n "+webAdress);
                    break;
                case 44:
                    tv_rej.setText("您已认证成为设计图");
                    tv_res.setVisibility(View.GONE);
                    tv_copy.setVisibility(View.GONE);
                    break;
            }
            tv_modify.setVisibility(View.GONE);
            ll_suc.setVisibility(View.VISIBLE);
        } else if (type==111||type==222||type==333||type==444){
            iv_icon.setImageResource(R.drawable.img_reject);
            tv_hint.setVisibility(View.GONE);
            tv_rej.setVisibility(View.VISIBLE);
            tv_res.setVisibility(View.VISIBLE);
            tv_rej.setText("审核拒绝");
            tv_res.setText("原因："+rejectReason);
            tv_modify.setVisibility(View.VISIBLE);
            ll_suc.setVisibility(View.GONE);
        }
    }

    /**
     * Single click handler for the four views given listeners by the view binder, dispatched by
     * view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
            case R.id.tv_copy:
                // The clipboard service is fetched on each click, and the text copied is webAdress
                // as fixed in onCreate.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                //  将文本内容放到系统剪贴板里。
                cmb.setText(webAdress);
                ToastUtils.show("网址已复制");
                break;
            case R.id.tv_modify:
                // The status screen closes first, so going back from the form does not return
                // here. Codes 1 to 4 and 111 to 444 pass the current user id with isOnlyView false
                // to the form for that kind; approved codes have no case here and tv_modify is
                // hidden for them anyway.
                finish();
                switch (type) {
                    case 1:
                    case 111:
                        //修改材料商
                        BaseUtils.with(this).put("id", Constant.userId).put("isOnlyView", false).into(ZxrzActivity.class);
                        break;
                    case 2:
                    case 222:
                        //修改消费者
                        BaseUtils.with(this).put("id", Constant.userId).put("isOnlyView", false).into(ConsumerRzActivity.class);

                        break;
                    case 3:
                    case 333:
                        //修改服务商
                        BaseUtils.with(this).put("id", Constant.userId).put("isOnlyView", false).into(ServiceProviderApplyActivity.class);
                        break;
                    case 4:
                    case 444:
                        //修改设计图
                        BaseUtils.with(this).put("id", Constant.userId).put("isOnlyView", false).into(DesignDrawingApplyActivity.class);
                        break;
                }
                break;
            case R.id.tv_look:
                // Only the approved codes 11 to 44 have a case, each passing the user id with
                // isOnlyView true; for any other code the click just closes the screen.
                finish();
                switch (type) {
                    case 11:
                        //看资料
                        BaseUtils.with(this).put("id", Constant.userId).put("isOnlyView", true).into(ZxrzActivity.class);
                        break;
                    case 22:
                        //消费者
                        BaseUtils.with(this).put("id", Constant.userId).put("isOnlyView", true).into(ConsumerRzActivity.class);
                        break;
                    case 33:
                        //服务商
                        BaseUtils.with(this).put("id", Constant.userId).put("isOnlyView", true).into(ServiceProviderApplyActivity.class);
                        break;
                    case 44:
                        //设计图
                        BaseUtils.with(this).put("id", Constant.userId).put("isOnlyView", true).into(DesignDrawingRzActivity.class);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the base teardown so the finished activity holds no
        // view references.
        ButterKnife.unbind(this);
    }
}
