/*
 * Lets the user choose how many rooms of each room type to add to an order, and one of three
 * modes, then returns those choices to the caller. onCreate binds the views and calls init. init
 * fetches the package's allowed room types on a worker thread, filters the app-wide room type list
 * against them on the UI thread, and then calls initRoomView to build the counter list and the
 * click handlers. roomTypeList and mRoomList hold the same objects in the same order, so one
 * adapter position indexes both. The confirm button returns freeType, selectSum and mRoomList with
 * result code 99.
 */
package app.vision.com.zbb.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.BaseResultInfo;
import app.vision.com.zbb.bean.ChoiceRoomBean;
import app.vision.com.zbb.bean.RoomTypeResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.HttpReqUtils;
import app.vision.com.zbb.presenter.PackageRoomPresenter;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.view.IPackageRoomView;
import app.vision.com.zbb.widget.recyclerview.BaseReHolder;
import app.vision.com.zbb.widget.recyclerview.ReItemDivider;
import app.vision.com.zbb.widget.recyclerview.SingleReAdpt;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderAddRoomAct extends MvpActivity<IPackageRoomView, PackageRoomPresenter> implements IPackageRoomView {

    ImageView btnLeftBack;
    TextView tvTitle;
    AutoLinearLayout mode_type_ll;
    TextView mode_type_1;
    TextView mode_type_2;
    TextView mode_type_3;
    ImageView mode_ind_1;
    ImageView mode_ind_2;
    ImageView mode_ind_3;
    AutoLinearLayout ll_confirm;
    ImageView imgNoRecord;
    RecyclerView recycler;
    /**
     * Net count of add and reduce taps that changed a count; it is sent back on confirm and never
     * recomputed from the item counts.
     */
    private int selectSum;
    /**
     * Selected mode, expected to be 1 to 3. It is overwritten from the intent extra in
     * initRoomView and by the three mode buttons.
     */
    private int freeType=1;
    /**
     * From the OrderFromType extra; a value of 1 hides the mode row.
     */
    private int orderFromType;

    /**
     * Room types allowed for this package, filled by init; the adapter displays this list.
     */
    private List<BaseResultInfo.BodyBean.RoomTypeListBean> roomTypeList = new ArrayList<>();
    /**
     * Copy of roomTypeList made in initRoomView. The click handlers edit it and confirm returns
     * it, which relies on it matching roomTypeList position for position.
     */
    private List<BaseResultInfo.BodyBean.RoomTypeListBean> mRoomList = new ArrayList<>();

    /**
     * Counts the caller already holds for each room label; the add handler uses them to lower the
     * cap of 10. May be null.
     */
    private List<ChoiceRoomBean> mListRoomLabel;
    private Context mContext;
    private SingleReAdpt<BaseResultInfo.BodyBean.RoomTypeListBean> singleReAdpt;

    /**
     * Set in onPause and cleared in onResume; showToastTips shows nothing while it is true.
     */
    private boolean mIsActivityPaused;

    /**
     * Last toast shown by showToastTips, kept so it can be cancelled.
     */
    private Toast mToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init reads the bound view fields, so binding has to happen before it.
        ButterKnife.bind(this);
        this.mContext = this;
        init();
    }
    private void init(){
        tvTitle.setText("请选择户型");
        btnLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Loads the room types available for the package, keeping only the known ones
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Any failure between the request and the JSON parse lands in the catch, which
                // shows a tip and closes the screen.
                try {
                    Map<String, String> params = new HashMap<>();
                    params.put("id", getIntent().getStringExtra("packageId"));
                    params.put("size", "500");
                    params.put("key", Constant.key);
                    params.put("timeStamp", DateUtils.getTimestamp()+"");
                    // The sign is computed over the four entries already in the map, so it has to
                    // be added last; a parameter put after this line would not be covered by it.
                    params.put("sign", CreateSignUtils.validateParam(params));
                    String url = "";
                    // Constant.isOnLineFlag chooses between the live host and the test host; the
                    // path is the same for both.
                    if (Constant.isOnLineFlag){
                        url = "https://port.service.example/" + "yzb_port/yzbPlus/getRoomType";
                    }else {
                        url = "https://port-test.service.example/" + "yzb_port/yzbPlus/getRoomType";
                    }

                    // This is a blocking network call, which is why the whole request runs on this
                    // worker thread.
                    String returnStr = HttpReqUtils.handleHttpPostReq(url, params, null);
                    Log.e("", "returnStr:" + returnStr);
                    JSONObject retJSON = new JSONObject(returnStr);
                    // A response without "body" makes obj null, and the next line then throws; a
                    // missing "data" also throws, so both cases end in the catch.
                    JSONObject obj = (JSONObject) retJSON.opt("body");
                    final JSONArray datas = (JSONArray)obj.get("data");
                    // Copies the array elements as plain objects; each one is later compared by
                    // equals against a room type's value.
                    final List<Object> dataList = new ArrayList<>();
                    for (int i = 0; i < datas.length(); i++) {
                        dataList.add(datas.get(i));
                    }

                    // Filtering and view setup are posted to the UI thread because they change the
                    // list the adapter shows and touch the views.
                    runOnUiThread(new Runnable() {
                        @Override public void run() {
                            List<BaseResultInfo.BodyBean.RoomTypeListBean> allRoomTypes = Constant.baseInfo.getBody().getRoomTypeList();
                            roomTypeList.clear();
                            // The outer loop keeps the order of the server's data array. Values
                            // that match no known type are dropped, and a value matched by several
                            // types adds each match. Example: data [b, a] checked against types a,
                            // b, c gives [b, a].
                            for (int i=0;i<dataList.size();i++){
                                for (int j=0;j<allRoomTypes.size();j++){
                                   if (dataList.get(i).equals(allRoomTypes.get(j).getValue())){
                                       // These are the shared objects from Constant.baseInfo, so
                                       // resetting choice and count here also clears any counts
                                       // left on them from an earlier use of this screen.
                                       allRoomTypes.get(j).setChoice(false);
                                       allRoomTypes.get(j).setItemCount(0);
                                        roomTypeList.add(allRoomTypes.get(j));
                                   }
                                }
                            }
                            initRoomView();
                        }
                    });
                } catch (final Exception e) {
                    e.printStackTrace();
                    // roomTypeList is still empty on this path, so the list is set up empty just
                    // before the tip is shown and the screen finishes.
                    runOnUiThread(new Runnable() {
                        @Override public void run() {
                            initRoomView();
                            Toast.makeText(mContext, "没有可选择的户型，请去后台设置", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
                }
            }
        }.start();

    }

    /**
     * Reads the caller's extras, sets the mode row and its highlight, then builds the counter list
     * and every click handler. It runs once per load, from one branch of init. A second call would
     * add roomTypeList to mRoomList again and stack another divider.
     */
    private void initRoomView(){
        // Defaults to 1 when the extra is absent. A value outside 1 to 3 matches no case in the
        // switch below, so no mode is highlighted.
        freeType=getIntent().getIntExtra("freeType",1);
        // Unchecked cast of the serializable extra. It is null when the caller sent none, which
        // the add handler allows for.
        mListRoomLabel= (List<ChoiceRoomBean>) getIntent().getSerializableExtra("mListRoomLabel");
        orderFromType = getIntent().getIntExtra("OrderFromType", 0);
        if (orderFromType == 1){
            mode_type_ll.setVisibility(View.GONE);
        }else{
            mode_type_ll.setVisibility(View.VISIBLE);
        }
        switch (freeType){
            case 1:
                mode_type_1.setTextColor(mContext.getResources().getColor(R.color.oranange_color));
                mode_ind_1.setImageResource(R.drawable.order_room_select);
                mode_ind_2.setImageResource(R.drawable.order_room_unselect);
                mode_ind_3.setImageResource(R.drawable.order_room_unselect);

                mode_type_2.setTextColor(mContext.getResources().getColor(R.color.text_black_color));
                mode_type_3.setTextColor(mContext.getResources().getColor(R.color.text_black_color));
                break;
            case 2:
                mode_type_1.setTextColor(mContext.getResources().getColor(R.color.text_black_color));
                mode_type_2.setTextColor(mContext.getResources().getColor(R.color.oranange_color));
                mode_type_3.setTextColor(mContext.getResources().getColor(R.color.text_black_color));
                mode_ind_1.setImageResource(R.drawable.order_room_unselect);
                mode_ind_2.setImageResource(R.drawable.order_room_select);
                mode_ind_3.setImageResource(R.drawable.order_room_unselect);
                break;
            case 3:
                mode_type_1.setTextColor(mContext.getResources().getColor(R.color.text_black_color));
                mode_type_2.setTextColor(mContext.getResources().getColor(R.color.text_black_color));
                mode_type_3.setTextColor(mContext.getResources().getColor(R.color.oranange_color));
                mode_ind_1.setImageResource(R.drawable.order_room_unselect);
                mode_ind_2.setImageResource(R.drawable.order_room_unselect);
                mode_ind_3.setImageResource(R.drawable.order_room_select);
                break;
        }
        // mRoomList receives the same objects as roomTypeList, in the same order, so a tap at
        // adapter position p edits the item shown at p.
        mRoomList.addAll(roomTypeList);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.addItemDecoration(new ReItemDivider(mContext,getResources().getColor(R.color.gray_line), ReItemDivider.Orientation.VERTICAL));
        recycler.setLayoutManager(layoutManager2);
        singleReAdpt = new SingleReAdpt<BaseResultInfo.BodyBean.RoomTypeListBean>(
                mContext, roomTypeList, R.layout.item_choice_room_dialog) {

            @Override
            public void BindAdapterData(final BaseReHolder holder, final int position, BaseResultInfo.BodyBean.RoomTypeListBean item) {
                ImageView imgRoomReduce=(ImageView) holder.getView(R.id.imgRoomReduce);
                ImageView imgRoomAdd=(ImageView) holder.getView(R.id.imgRoomAdd);
                TextView tvRoomName=(TextView) holder.getView(R.id.tvRoomName);
                final TextView tvRoomNum=(TextView) holder.getView(R.id.tvRooNum);
                // The reduce icon looks active only once the item has been chosen, that is, after
                // its count has gone above zero.
                if (item.isChoice()){
                    imgRoomReduce.setImageResource(R.drawable.room_reduce_selector);
                }else {
                    imgRoomReduce.setImageResource(R.drawable.order_room_reduce_unclick);
                }
                tvRoomName.setText(item.getLabel());
                // Above 10 the count text is capped at "10". At exactly 10 the add icon switches
                // to its disabled image, and below 10 it shows the enabled selector.
                if (item.getItemCount()>10){
                    tvRoomNum.setText("10");
                }else if (item.getItemCount()==10){
                    imgRoomAdd.setImageResource(R.drawable.order_room_add_unclick);
                    tvRoomNum.setText(item.getItemCount()+"");
                }else {
                    imgRoomAdd.setImageResource(R.drawable.room_add_selector);
                    tvRoomNum.setText(item.getItemCount()+"");
                }
                imgRoomReduce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The count is read from the row's text rather than from the item, so a
                        // display capped at 10 is what gets decremented.
                        int num = Integer.parseInt(tvRoomNum.getText().toString().trim());
                        // The count never goes below 0. A tap at 0 changes nothing except setting
                        // choice to false again.
                        if (num!=0) {
                            if (num > 0) {
                                num--;
                                mRoomList.get(position).setItemCount(num);
                                notifyDataSetChanged();
                                selectSum=selectSum-1;
                            }
                        }
                        // Reaching 0 unmarks the item, so the next bind greys out its reduce icon.
                        if (num==0){
                            mRoomList.get(position).setChoice(false);
                            notifyDataSetChanged();
                        }
                    }
                });
                imgRoomAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int num=Integer.parseInt(tvRoomNum.getText().toString().trim());
                        // allRooms is the count already held for this label in mListRoomLabel; it
                        // stays 0 when that list is null or has no matching label.
                        int allRooms=0;
                        if (mListRoomLabel!=null){
                            for (int i=0;i<mListRoomLabel.size();i++){
                                if (mListRoomLabel.get(i).getRoomLable().equals(mRoomList.get(position).getLabel())){
                                    allRooms=mListRoomLabel.get(i).getRoomCounr();
                                    break;
                                }
                            }
                        }
                        // Caps this type at 10 minus the rooms already held. Example: with
                        // allRooms 3, a shown count of 7 gives 7 >= 7, so the tap only shows the
                        // tip; with a count of 6 it rises to 7.
                        if ((num >= 10-allRooms)){
                            showToastTips("数量最多为10");
                            return;
                        }
                        num++;
                        mRoomList.get(position).setItemCount(num);
                        // Any count above 0 marks the item as chosen.
                        mRoomList.get(position).setChoice(true);
                        notifyDataSetChanged();
                        selectSum=selectSum +1;
                    }
                });
            }
        };
        recycler.setAdapter(singleReAdpt);
        ll_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the intent that started this screen, with the choices wrapped in a
                // bundle under the key "bundle".
                Intent intent = getIntent();
                Bundle bundle=new Bundle();
                bundle.putInt("selectSum",selectSum);
                bundle.putInt("freeType",freeType);
                // mRoomList holds every allowed type, including those still at count 0. It is an
                // ArrayList, which is Serializable, but its elements must be serializable too for
                // this to work.
                bundle.putSerializable("mRoomList", (Serializable) mRoomList);
                intent.putExtra("bundle",bundle);
                // The caller receives result code 99 together with this intent.
                setResult(99, intent);
                finish();
            }
        });
        // Each mode button sets freeType and repeats the highlight that the switch applies. The
        // choice only takes effect when confirm sends freeType back.
        mode_type_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                freeType=1;
                mode_type_1.setTextColor(mContext.getResources().getColor(R.color.oranange_color));
                mode_type_2.setTextColor(mContext.getResources().getColor(R.color.text_black_color));
                mode_type_3.setTextColor(mContext.getResources().getColor(R.color.text_black_color));
                mode_ind_1.setImageResource(R.drawable.order_room_select);
                mode_ind_2.setImageResource(R.drawable.order_room_unselect);
                mode_ind_3.setImageResource(R.drawable.order_room_unselect);
            }
        });
        mode_type_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                freeType=2;
                mode_type_1.setTextColor(mContext.getResources().getColor(R.color.text_black_color));
                mode_type_2.setTextColor(mContext.getResources().getColor(R.color.oranange_color));
                mode_type_3.setTextColor(mContext.getResources().getColor(R.color.text_black_color));
                mode_ind_1.setImageResource(R.drawable.order_room_unselect);
                mode_ind_2.setImageResource(R.drawable.order_room_select);
                mode_ind_3.setImageResource(R.drawable.order_room_unselect);
            }
        });
        mode_type_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                freeType=3;
                mode_type_1.setTextColor(mContext.getResources().getColor(R.color.text_black_color));
                mode_type_2.setTextColor(mContext.getResources().getColor(R.color.text_black_color));
                mode_type_3.setTextColor(mContext.getResources().getColor(R.color.oranange_color));
                mode_ind_1.setImageResource(R.drawable.order_room_unselect);
                mode_ind_2.setImageResource(R.drawable.order_room_unselect);
                mode_ind_3.setImageResource(R.drawable.order_room_select);
            }
        });
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public int getContentViewLayoutId() {
        // Layout this screen inflates; it supplies every id that the view binder looks up.
        return R.layout.choice_room_dialog_layout;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initBefore(Bundle savedInInstance) {
    }

    @Override
    public void initData() {
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag allows showToastTips to show tips again.
        mIsActivityPaused=false;
    }

    /**
     * Cancels any visible tip so it does not stay on screen after the activity leaves the
     * foreground, and blocks new tips until onResume.
     */
    @Override protected void onPause() {
        super.onPause();
        if(mToast != null){
            mToast.cancel();
        }
        mIsActivityPaused=true;
    }
    /**
     * Shows at most one tip at a time. A tip asked for while paused is dropped, and a new tip
     * cancels the previous one first.
     */
    private void showToastTips(final String tips){
        if(mIsActivityPaused){
            return;
        }
        // Posted to the UI thread so that callers on any thread can use it.
        runOnUiThread(new Runnable() {
            @Override public void run() {
                if(mToast!= null){
                    mToast.cancel();
                }
                mToast=Toast.makeText(mContext, tips, Toast.LENGTH_SHORT);
                mToast.show();
            }
        });
    }
    @Override
    public void getRoomTypeFail(String msg) {

    }

    @Override
    public void getRoomTypeSuccuss(RoomTypeResult data) {

    }

    @Override
    public PackageRoomPresenter createPresenter() {
        // Builds the presenter for MvpActivity with this activity as its view.
        return new PackageRoomPresenter(this);
    }
}
