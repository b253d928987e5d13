/*
 * Shows the user's customers in a paged RecyclerView with pull-to-refresh, load-more and a search
 * box, and works in one of two modes chosen by fromType. In mode 0 rows open an edit form, can be
 * called, copied or saved to contacts, and can be deleted. Other modes let the user pick a
 * customer for a construction form. pageNo, searchContent and mList hold the query state: each new
 * query sets pageNo to 1 and passes refresh flag 1, while load-more increments pageNo and passes
 * 0. The presenter's answer comes back through cusomerResuslt, which replaces or appends rows.
 * Calling and saving contacts keep phone and name in fields while a runtime permission request is
 * pending.
 */
package app.vision.com.zbb.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.construction.NewAddConstructionActivity;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.CustomerResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.presenter.MyCustomerPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CallPhoneUtils;
import app.vision.com.zbb.utils.ClipDataUtils;
import app.vision.com.zbb.utils.SoftKeyboardUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.MyCustomerView;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;
import app.vision.com.zbb.widget.customerview.swipMenu.SwipeMenuLayout;
import app.vision.com.zbb.widget.recyclerview.BaseReHolder;
import app.vision.com.zbb.widget.recyclerview.SingleReAdpt;

import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyCustomerActivity extends MvpActivity<MyCustomerView, MyCustomerPresenter> implements MyCustomerView {


    /**
     * Holds the current live instance. It is set at the end of onCreate, and onDestroy clears it
     * only if it still points at this instance, so a newer screen's reference survives an older
     * one being destroyed.
     */
    public static MyCustomerActivity myCustomerActivity;

    RecyclerView recycler;
    TextView imgNoRecord;
    SmartRefreshLayout refreshLayout;
    EditText etSearchCustomer;
    ImageView imgCance;
    ImageView ivFinishCustomer;
    TextView tvCustomerTitle;
    TextView tvAddCustomer;
    /**
     * Backing list for the adapter. It is only mutated in place (clear, addAll, remove) and never
     * reassigned, so the adapter built over it sees every change.
     */
    private List<CustomerResult.BodyBean.DataBean> mList = new ArrayList<>();

    private SingleReAdpt<CustomerResult.BodyBean.DataBean> adapter;
    /**
     * Page number starting at 1. It goes back to 1 for every new query and goes up by one for each
     * load-more.
     */
    private int pageNo = 1;
    private int fromType = 0;  //编辑列表： fromType=0，添加客户选择：fromType=1;
    /**
     * Trimmed search text sent with every request. It becomes the empty string whenever the box is
     * cleared.
     */
    private String searchContent = "";

    @Override
    public MyCustomerPresenter createPresenter() {
        return new MyCustomerPresenter(getActivity());
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // A customer saved on another screen makes this list reload page 1 with the current
        // filter, replacing the rows shown.
        if (eventCenter.getEventCode() == EventConstant.EVENT_SAVE_CUSTOMER_SUCCUSS) {
            pageNo = 1;
            presenter.getCustomerResult(pageNo, 1, searchContent);
        }
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.my_custom_act;
    }

    @Override
    public void initData() {
        // A missing extra falls back to 0, the edit-list mode.
        fromType = getIntent().getIntExtra("fromType", 0);
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields stay null until bind runs, so it must come before any use of them below.
        ButterKnife.bind(this);
        // The first request asks for page 1 with refresh flag 1, so its result replaces the empty
        // list instead of appending to it.
        presenter.getCustomerResult(pageNo, 1, searchContent);

        if (fromType != 0) {
            tvCustomerTitle.setText("请选择客户");
            etSearchCustomer.setHint("搜索");
        } else {
            tvCustomerTitle.setText("我的客户");
            etSearchCustomer.setHint("请输入客户姓名或手机号");
        }
        initRecycler();
        initSearchView();
        myCustomerActivity = this;
    }

    @Override
    protected void onDestroy() {
        if (myCustomerActivity == this) {
            myCustomerActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public void initListener() {
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        // The adapter is built over mList. BindAdapterData fills one row and sets up its delete,
        // open, long-press and call actions.
        adapter = new SingleReAdpt<CustomerResult.BodyBean.DataBean>(this, mList, R.layout.item_mycustom_layout) {
            @Override
            public void BindAdapterData(BaseReHolder holder, final int position, final CustomerResult.BodyBean.DataBean item) {
                TextView tvName = (TextView) holder.getView(R.id.tvName);
                TextView tvSex = (TextView) holder.getView(R.id.tvSex);
                TextView tvPhone = (TextView) holder.getView(R.id.tvPhone);

                ImageView imgHead = (ImageView) holder.getView(R.id.imgHead);

                tvName.setText(item.getRealName());
                // A sex of 0 shows the unspecified label. Any other value is used as a 1-based
                // index into the shared sexList; for example, sex 2 reads element 1.
                if (item.getSex() != 0) {
                    tvSex.setText(Constant.baseInfo.getBody().getSexList().get(item.getSex() - 1).getLabel());
                } else {
                    tvSex.setText("保密");
                }
                StringUtil.setText(tvPhone, item.getMobile(), "未填", "电话：");

                int mdef_icon;
                // The default avatar is chosen from the label just shown. The female label gets
                // the woman icon, and every other label gets the round default.
                if (tvSex.getText().toString().equals("男")) {
                    mdef_icon = R.drawable.default_round;
                } else if (tvSex.getText().toString().equals("女")) {
                    mdef_icon = R.drawable.img_customer_def_woman;
                } else {
                    mdef_icon = R.drawable.default_round;
                }
                Log.e("headUrl", CommonUrl.IMGOSS + "/" + item.getHeadUrl());
                // An empty head URL sets the default at once. Otherwise Glide loads IMGOSS + "/" +
                // headUrl and shows the same default if loading fails.
                if (TextUtils.isEmpty(item.getHeadUrl())) {
                    imgHead.setImageResource(mdef_icon);
                } else {
                    Glide.with(MyCustomerActivity.this).load(CommonUrl.IMGOSS + "/" + item.getHeadUrl()).error(mdef_icon).into(imgHead);
                }

                Button btnDelete = (Button) holder.getView(R.id.btnDelete);
                // Deleting always goes through a confirmation dialog first. The position captured
                // at bind time is passed along so the row can be removed later.
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //提示行是否删除
                        showDeleteDialog(item.getId(), item.getRealName(), position);
                    }
                });
                RelativeLayout layoutView = (RelativeLayout) holder.getView(R.id.layoutView);
                layoutView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Mode 0 opens the add/edit form with type 1 and this customer. Mode 1
                        // hands the customer to the construction form. Both use request code 999.
                        if (fromType == 0) {
                            BaseUtils.with(MyCustomerActivity.this)
                                    .put("type", 1)
                                    .put("dataBean", (Serializable) mList.get(position))
                                    .into(AddCustomerActivity.class, 999);
                        } else if (fromType == 1) {
                            BaseUtils.with(MyCustomerActivity.this)
                                    .put("CustomerDataBean", item)
                                    .put("fromWhere", 0)
                                    .into(NewAddConstructionActivity.class, 999);
                        }

                    }
                });
                //选择客户时,长按可跳转到客户资料编辑界面
                if (fromType == 1) {
                    // Only in selection mode does a long press open the edit form. Returning true
                    // consumes the press, so the normal click (selecting the customer) does not
                    // fire as well.
                    layoutView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            BaseUtils.with(MyCustomerActivity.this)
                                    .put("type", 1)
                                    .put("dataBean", (Serializable) mList.get(position))
                                    .into(AddCustomerActivity.class, 999);

                            return true;
                        }
                    });
                }
                ImageView imgCall = (ImageView) holder.getView(R.id.imgCall);
                // The call icon is hidden in selection mode. Its click listener is still set, but
                // the icon cannot be tapped while gone.
                if (fromType != 0) {
                    imgCall.setVisibility(View.GONE);
                } else {
                    imgCall.setVisibility(View.VISIBLE);
                }
                imgCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCallDialog(item.getMobile(), item.getRealName());
                    }
                });
            }
        };
        recycler.setAdapter(adapter);

        // On finger lift, any swipe menu SwipeMenuLayout reports as open is closed. Returning
        // false leaves the touch to the RecyclerView for normal scrolling and clicks.
        recycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    SwipeMenuLayout viewCache = SwipeMenuLayout.getViewCache();
                    if (viewCache != null) {
                        viewCache.smoothClose();
                    }
                }
                return false;
            }
        });
        // Load-more fires only when the user pulls up, not automatically when the list is scrolled
        // to its end.
        refreshLayout.setEnableAutoLoadmore(false);
        //加载
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. Flag 0 tells cusomerResuslt to append;
                // for example, page 2 adds its rows after the 20 already shown.
                pageNo++;
                presenter.getCustomerResult(pageNo, 0, searchContent);

            }
        });
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down always restarts from page 1 with the current search text, and its
                // result replaces the list.
                pageNo = 1;
                presenter.getCustomerResult(pageNo, 1, searchContent);
            }
        });
    }

    //删除弹出框,用户点击删除按钮后的验证
    private void showDeleteDialog(final String id, final String name, final int position) {
        // Warning-style confirmation naming the customer. Cancel only dismisses the dialog;
        // confirm starts the delete.
        final SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText("删除");
        dialog.setContentText("是否要删除客户：" + name);
        dialog.setCancelText("取消").setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                dialog.dismiss();
            }
        });
        dialog.setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // The id picks the record to delete, and the position comes back in
                // deleteCusomterSuccuss so the same row is removed.
                presenter.deleteCustomer(id, position);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //提示框,点击电话图标后,提示拨打
    private void showCallDialog(final String phone, final String name) {
        // Bottom dialog with the customer's name and number and four actions: cancel, call, copy
        // and save to contacts. Each action dismisses the dialog after running.
        NiceDialog.init().setLayoutId(R.layout.dialog_call_layout)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tvName = holder.getView(R.id.tvName);
                        tvName.setText(name);

                        TextView tvPhone = holder.getView(R.id.tvPhone);
                        tvPhone.setText(phone);

                        TextView tvCance = holder.getView(R.id.tvCance);
                        TextView tvCall = holder.getView(R.id.tvCall);
                        TextView tvCopy = holder.getView(R.id.tvCopy);
                        TextView tvSave = holder.getView(R.id.tvSave);

                        tvCance.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        tvCall.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // callPhone may only start a permission request. The dialog closes
                                // either way, and the call itself can happen later in
                                // onRequestPermissionsResult.
                                callPhone(phone);
                                dialog.dismiss();
                            }
                        });
                        tvCopy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ClipDataUtils.getInstance(MyCustomerActivity.this).copy(phone);
                                dialog.dismiss();
                            }
                        });
                        tvSave.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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
     * Keep the number and name across the asynchronous permission request so
     * onRequestPermissionsResult can finish the call or contact save.
     */
    private String phone = "";
    private String name = "";

    private void saveAddressBook(String phone, String name) {
        this.phone = phone;
        this.name = name;

        // If any one of the three permissions is missing, all three are requested under code 10.
        // Otherwise the contact is saved at once.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, 10);
        } else {
            CallPhoneUtils.saveAddressBook(phone, name, this);
        }
    }

    /**
     * When the system says a rationale should be shown, only a toast appears and no request is
     * made. Otherwise CALL_PHONE is requested under code 9, or the call is placed at once if it is
     * already granted.
     */
    private void callPhone(String phone) {
        this.phone = phone;
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CALL_PHONE)) {
                ToastUtils.show("未得到权限允许，请授权！");
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 9);
            }
        } else {
            CallPhoneUtils.callPhone(this.phone, this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 9 and 10 match the requests made in callPhone and saveAddressBook. Any other code
        // is ignored here apart from the super call.
        switch (requestCode) {
            case 9:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CallPhoneUtils.callPhone(phone, this);
                } else {
                    ToastUtils.show("未得到权限允许，请授权！");
                }
                break;
            case 10:
                // Contacts are saved only if all three results are granted. They are checked by
                // position, in the order the permissions were requested.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    CallPhoneUtils.saveAddressBook(phone, name, this);
                } else {
                    ToastUtils.show("未得到权限允许，请授权！");
                }
                break;
        }
    }

    @Override
    public void cusomerResuslt(CustomerResult customerResult, int refresh) {
        // The old size is taken before appending so the inserted range can be reported. For
        // example, 20 rows plus 10 new ones gives notifyItemRangeInserted(20, 10).
        int posData = mList.size();
        // Error codes 008 and 015 only stop whichever spinner is running and leave the list as it
        // is.
        if (customerResult.getErrorCode().equals("008") || customerResult.getErrorCode().equals("015")) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadmore();
            }
        } else if (customerResult.getErrorCode().equals("0")) {
            // Flag 1 (first load, refresh or search) replaces every row. Any other flag appends
            // the page to the end.
            if (refresh == 1) {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                mList.clear();
                mList.addAll(customerResult.getData().getRecords());
                adapter.notifyDataSetChanged();
            } else {
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadmore();
                }
                mList.addAll(customerResult.getData().getRecords());
                adapter.notifyItemRangeInserted(posData, mList.size() - posData);
            }
        }
        // The empty-state view shows whenever the list has no rows after the result, whether it
        // succeeded or failed.
        if (mList.size() < 1) {
            imgNoRecord.setVisibility(View.VISIBLE);
        } else {
            imgNoRecord.setVisibility(View.GONE);
        }
        //如果不存在客户,则新建客户
        if (fromType != 0) {
            if (mList.size() == 0 && TextUtils.isEmpty(searchContent)) {
                BaseUtils.with(MyCustomerActivity.this)
                        .put("CustomerDataBean", null)
                        .put("fromWhere", 0)
                        .into(NewAddConstructionActivity.class, 999);
            }
        }
    }

    @Override
    public void deleteCusomterSuccuss(Active active, int position) {
        // After removing the row, the rows after it are marked changed so they rebind. Their click
        // listeners captured positions at bind time, and rebinding gives them their new positions.
        if (active.getErrorCode().equals("0")) {
            ToastUtils.show("删除成功");
            mList.remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeChanged(position, mList.size());
        } else {
            ToastUtils.show(active.getMsg());
        }
        if (mList.size() < 1) {
            imgNoRecord.setVisibility(View.VISIBLE);
        } else {
            imgNoRecord.setVisibility(View.GONE);
        }
    }

    @Override
    public void deleteCustomerFail(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Handles the three views bound with click listeners: clear search, close the screen, and add
     * a customer.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.imgCance:
                // Clearing the text triggers afterTextChanged, which resets the filter and reloads
                // page 1.
                etSearchCustomer.setText("");
                break;
            case R.id.iv_finish_customer:
                finish();
                break;
            case R.id.tv_add_customer:
                // In selection mode, adding goes straight to the construction form with a null
                // customer. In edit mode it opens the add/edit form with type 0, meaning a new
                // customer.
                if (fromType != 0) {
                    BaseUtils.with(MyCustomerActivity.this)
                            .put("CustomerDataBean", null)
                            .put("fromWhere", 0)
                            .into(NewAddConstructionActivity.class, 999);
                } else {
                    BaseUtils.with(getActivity())
                            .put("type", 0)
                            .into(AddCustomerActivity.class, 999);
                }
                break;

        }
    }

    private void initSearchView() {
        // The cursor stays hidden until the box is tapped or gains focus.
        etSearchCustomer.setCursorVisible(false);
        /**
         * 点击设置可编辑
         */
        etSearchCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearchCustomer.setCursorVisible(true);
            }
        });
        /**
         * 当焦点在EditText是 设置可编辑
         * 主要是针对点击Search键盘变化 也要设置可编辑
         */
        etSearchCustomer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etSearchCustomer.setCursorVisible(true);
                }
            }
        });
        /**
         * 输入内容变化时更新清除按钮并重新搜索
         */
        etSearchCustomer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every text change, including clearing, resets to page 1 and reloads with the new
            // filter. Non-empty text shows the clear icon. Empty text hides the icon, the cursor
            // and an open keyboard.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    imgCance.setVisibility(View.VISIBLE);
                    searchContent = etSearchCustomer.getText().toString().trim();
                } else {
                    searchContent = "";
                    imgCance.setVisibility(View.GONE);
                    if (SoftKeyboardUtils.softKeyboardStatus(getActivity())) {
                        //隐藏键盘
                        if (etSearchCustomer.isCursorVisible() == true) {
                            etSearchCustomer.setCursorVisible(false);
                        }
                        SoftKeyboardUtils.hideSoltKeyBord(getActivity(), etSearchCustomer);
                    }
                }
                pageNo = 1;
                presenter.getCustomerResult(pageNo, 1, searchContent);
            }
        });
        /**
         * 点击虚拟键盘ok键触发事件
         */
        etSearchCustomer.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search, done, or an Enter key-down re-reads the trimmed text and reloads page 1,
                // then hides the keyboard if it is open.
                if (actionId == KeyEvent.KEYCODE_BACK
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE || (event != null
                        && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && KeyEvent.ACTION_DOWN == event.getAction())) {
                    searchContent = etSearchCustomer.getText().toString().trim();
                    pageNo = 1;
                    presenter.getCustomerResult(pageNo, 1, searchContent);
                    if (SoftKeyboardUtils.softKeyboardStatus(getActivity())) {
                        SoftKeyboardUtils.hideSoltKeyBord(getActivity(), etSearchCustomer);
                    }
                }
                // Returns true for every action, so the editor's default handling of the key is
                // always consumed.
                return true;
            }
        });

    }


}
