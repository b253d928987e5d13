/*
 * Collects the customer and room layout for a new order before moving on to PackageOrderNewAct.
 * The customer comes back from MyConstructionActivity under request code 1 and the room counts
 * from OrderAddRoomAct under result code 99; onActivityResult stores them in mDataSite and
 * mRoomList and rewrites the two labels. The confirm button checks those labels for the "未选"
 * placeholder, then launches the next screen once, guarded by Constant.isStartIntent. Orders with
 * OrderFromType 3 skip the layout step and take a separate path that passes the package bean as
 * vrOrderBean.
 */
package app.vision.com.zbb.activity.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.MyConstructionActivity;
import app.vision.com.zbb.base.BaseActivity;
import app.vision.com.zbb.bean.BaseResultInfo;
import app.vision.com.zbb.bean.GetSiteListResult;
import app.vision.com.zbb.bean.PackageListResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.BaseUtils;

import butterknife.ButterKnife;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 先完善客户信息,然后再添加套餐内物品
 */
public class OrderInfoAct extends BaseActivity {
    ImageView btnLeftBack;
    TextView tvTitle;
    AutoRelativeLayout rl_custom;
    TextView tv_custom;
    AutoRelativeLayout rl_house;
    TextView tv_house;
    AutoLinearLayout ll_confirm;

    /**
     * Customer record from MyConstructionActivity; null until one is picked or after it is
     * unselected.
     */
    private GetSiteListResult.DataBean mDataSite;
    private Context mContext;
    private int orderFromType;//订单来源
    /**
     * Payment mode returned from OrderAddRoomAct, starting at 1 and sent back to it on the next
     * layout pick.
     */
    private int freeType = 1;//付款类型
    /**
     * Room-type list returned with result code 99 and forwarded to PackageOrderNewAct; null until
     * then.
     */
    private List<BaseResultInfo.BodyBean.RoomTypeListBean> mRoomList;
    /**
     * Static handle to the live instance so other screens can reach it; it is cleared when that
     * instance is destroyed.
     */
    public static Activity orderInfoAct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_order_info);
        // ButterKnife.bind has to follow setContentView so the views exist before init uses them.
        ButterKnife.bind(this);
        mContext = this;
        orderInfoAct = this;
        init();
        // Clears the launch guard so this screen's confirm can start PackageOrderNewAct; confirm
        // sets it true, and the shown code resets it only here.
        Constant.isStartIntent = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static handle only if it still points at this instance, so a newer instance's
        // handle survives an older one's onDestroy.
        if (orderInfoAct == this) {
            orderInfoAct = null;
        }
    }

    private void init() {
        tvTitle.setText("确认信息");
        // Defaults to 0 when the extra is missing; only the value 3 changes behaviour here.
        orderFromType = getIntent().getIntExtra("OrderFromType", 0);
        if (orderFromType == 3) {
            rl_house.setVisibility(View.GONE);
        } else {
            rl_house.setVisibility(View.VISIBLE);
        }
        btnLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rl_custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 routes the answer to the customer branches of onActivityResult.
                BaseUtils.with(mContext)
                        .put("fromWhere", 3)
                        .put("mDataSite", mDataSite)
                        .into(MyConstructionActivity.class, 1);
            }
        });
        //选择户型
        rl_house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs the packageBean extra, since its id is passed on; an empty mListRoomLabel
                // and request code 99 go with it.
                PackageListResult.BodyBean.DataBean vrOrderBean = (PackageListResult.BodyBean.DataBean) OrderInfoAct.this.getIntent().getSerializableExtra("packageBean");
                BaseUtils.with(mContext)
                        .put("OrderFromType", orderFromType)
                        .put("freeType", freeType)
                        .put("packageId", vrOrderBean.getId())
                        .put("mListRoomLabel",new ArrayList())
                        .into(OrderAddRoomAct.class, 99);
            }
        });
        ll_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation reads the labels, which initCustom and onActivityResult set to "未选"
                // when nothing is chosen.
                if (tv_custom.getText().toString().equals("未选")) {
                    Toast.makeText(mContext, "请选择客户", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if (orderFromType != 3) {
                        if (tv_house.getText().toString().equals("未选")) {
                            Toast.makeText(mContext, "请选择户型", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // The guard stays true after a launch, so repeated taps start the next screen
                    // once until it is reset.
                    if (!Constant.isStartIntent) {
                        Constant.isStartIntent = true;
                        if (orderFromType == 3) {
                            //VR测量下单
                            BaseUtils.with(mContext)
                                    .put("isVrOrder", true)
                                    .put("mDataSite", mDataSite)
                                    .put("vrOrderBean", OrderInfoAct.this.getIntent().getSerializableExtra("packageBean"))
                                    .into(PackageOrderNewAct.class);
                        } else {
                            BaseUtils.with(mContext)
                                    .put("packageBean", OrderInfoAct.this.getIntent().getSerializableExtra("packageBean"))
                                    .put("mDataSite", mDataSite)
                                    .put("mRoomList", (Serializable) mRoomList)
                                    .into(PackageOrderNewAct.class);
                        }
                    }
                }
            }
        });
    }

    //更新客户
    private void initCustom() {
        // Label is the customer name, two spaces, the space figure and ㎡; a missing record or name
        // shows "未选".
        if (mDataSite != null) {
            if (mDataSite.getCustomName() != null) {
                tv_custom.setText(mDataSite.getCustomName() + "  " + mDataSite.getSpace() + " ㎡");
            } else {
                tv_custom.setText("未选");
            }
        } else {
            tv_custom.setText("未选");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择客户返回
        if (requestCode == 1 && resultCode == 0) {
            // The bundle sits under the "bundle" extra; result code 0 with a bundle sets the
            // customer.
            Bundle bundle = data.getBundleExtra("bundle");
            if (bundle != null) {
                mDataSite = (GetSiteListResult.DataBean) bundle.getSerializable("data");
                initCustom();
            }
        }
        // Result code 100 carries hasSelect: false clears the customer, true takes the new one.
        if (requestCode == 1 && resultCode == 100) {
            Bundle bundle = data.getBundleExtra("bundle");
            boolean hasSelect = bundle.getBoolean("hasSelect");
            if (!hasSelect) {
                mDataSite = null;
                initCustom();
            } else {
                mDataSite = (GetSiteListResult.DataBean) bundle.getSerializable("data");
                initCustom();
            }
        }
        // Matched on result code alone, whatever the request code; it replaces freeType and
        // mRoomList.
        if (resultCode == 99) {
            Bundle bundle = data.getBundleExtra("bundle");
            freeType = bundle.getInt("freeType");
            mRoomList = (List<BaseResultInfo.BodyBean.RoomTypeListBean>) bundle.getSerializable("mRoomList");
            // Tallies counts by type value: for example value "6" count 2, "1" count 1 and "5"
            // count 1 give "2室1厅1卫"; values outside the three groups add nothing.
            int roomCount = 0, livingCount = 0, bathCount = 0;
            for (int i = 0; i < mRoomList.size(); i++) {
                if (mRoomList.get(i).getValue().equals("6") ||
                        mRoomList.get(i).getValue().equals("7") ||
                        mRoomList.get(i).getValue().equals("10") ||
                        mRoomList.get(i).getValue().equals("11") ||
                        mRoomList.get(i).getValue().equals("12") ||
                        mRoomList.get(i).getValue().equals("13") ||
                        mRoomList.get(i).getValue().equals("15") ||
                        mRoomList.get(i).getValue().equals("15") ||
                        mRoomList.get(i).getValue().equals("21")
                        ) {
                    //卧室
                    roomCount += mRoomList.get(i).getItemCount();
                }
                if (mRoomList.get(i).getValue().equals("1") ||
                        mRoomList.get(i).getValue().equals("2") ||
                        mRoomList.get(i).getValue().equals("3")) {
                    //客厅
                    livingCount += mRoomList.get(i).getItemCount();
                }

                if (mRoomList.get(i).getValue().equals("5")) {
                    //卫生间
                    bathCount += mRoomList.get(i).getItemCount();
                }
            }
            // All three totals at zero restore "未选", which makes confirm ask for a layout again.
            if (roomCount == 0 && livingCount == 0 && bathCount == 0) {
                tv_house.setText("未选");
            } else {
                tv_house.setText(roomCount + "室" + livingCount + "厅" + bathCount + "卫");
            }
        }
    }
}
