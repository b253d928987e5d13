/*
 * Collects one custom service item (name, unit price, remark, category and unit) and returns it to
 * the launching activity under result code 5. onCreate binds the layout, then init shows the first
 * category and the first unit from the shared Constant.baseInfo lists and sets the title. Clicks
 * go through onViewClicked, either to a bottom dialog that picks a category or a unit, or to the
 * save path that validates and packs the data. The pickers record a choice in this activity's
 * fields and also in the isChoice flags of the shared list items, which is how a reopened picker
 * shows the checked row. onDestroy clears those flags, so the shared lists start unselected next
 * time.
 */
package app.vision.com.zbb.activity.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.base.BaseActivity;
import app.vision.com.zbb.bean.BaseResultInfo;
import app.vision.com.zbb.bean.LocialyServiceResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;
import app.vision.com.zbb.widget.recyclerview.BaseReHolder;
import app.vision.com.zbb.widget.recyclerview.SingleReAdpt;

import butterknife.ButterKnife;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 非物料清单-新增清单项
 */
public class AddCustomServiceAct extends BaseActivity {
    /**
     * Filled by the generated ViewBinder during ButterKnife.bind. They are package-private because
     * the binder assigns them directly, and they are null again after unbind.
     */
    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    ImageView btnRight;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    EditText edMaterialName;
    TextView textView2;
    EditText edretailPrice;
    TextView tvOneScreen;
    AutoRelativeLayout layoutOneScreen;
    TextView tvUnitType;
    AutoRelativeLayout layoutUnitType;
    EditText edRemark;
    AutoLinearLayout layoutSave;
    private Context mContext;
    /**
     * One-based index of the chosen unit (list position + 1). 0 means nothing was picked, and save
     * stores that as 1, the first unit shown by init.
     */
    private int UnitTypePosition;// 单位
    /**
     * One-based index of the chosen category. It follows the same rule as UnitTypePosition: 0
     * means no pick.
     */
    private int serviceTypePosition;// 工程一级分类
    private String catagory;// 一级菜单
    private String yzbSpecification;//单位
    /**
     * Zero-based position of the chosen unit. The picker uses it to check row 0 while nothing has
     * been picked.
     */
    private int currentUnit = 0;
    /**
     * Zero-based position of the chosen category. The category picker uses it the same way as
     * currentUnit.
     */
    private int currenCatergory = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_custom_service);
        // Binding has to follow setContentView so the ids resolve in the inflated layout. It also
        // has to come before init, which writes to the bound views.
        ButterKnife.bind(this);
        mContext = this;
        init();
    }
    //设置沉浸式
    private void setStatusBarLightMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }


    }
    /**
     * 初始化
     */
    private void init() {
        // Shows the first entry of each shared list as the default. Both lists must be non-empty,
        // or get(0) throws IndexOutOfBoundsException.
        tvUnitType.setText(Constant.baseInfo.getBody().getUnitTypeList().get(0).getLabel());
        tvOneScreen.setText(Constant.baseInfo.getBody().getServiceCategoryList().get(0).getLabel());
        currentUnit = 0;
        currenCatergory = 0;

        String title = getIntent().getStringExtra("title");
        // A missing or empty title extra gives the default heading. Any other title becomes the
        // heading and is also filled in as the remark.
        if (title == null || title.equals("")) {
            tvTitle.setText("新增自定义施工");
        } else {
            tvTitle.setText(title);
            edRemark.setText(title);
        }
    }

    /**
     * Single handler for the four clickable views wired by the ViewBinder. An id not listed here
     * falls through and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
            case R.id.layoutOneScreen:
                initServiceTypeDoialog();
                break;
            case R.id.layoutUnitType:
                initUnitTypeDoialog();
                break;
            case R.id.layoutSave:
                // The empty checks run on trimmed text, so input made only of spaces is
                // rejected like empty input.
                if (edMaterialName.getText().toString().trim().isEmpty()) {
                    ToastUtils.show("施工名称为空");
                    return;
                }
                if (edretailPrice.getText().toString().trim().isEmpty()) {
                    ToastUtils.show("施工单价为空");
                    return;
                }
                // Name, price and remark are copied as trimmed strings. The price is stored as
                // text with no numeric conversion.
                LocialyServiceResult data = new LocialyServiceResult();
                data.setName(edMaterialName.getText().toString().trim());
                data.setPrice(edretailPrice.getText().toString().trim());
                data.setRemark(edRemark.getText().toString().trim());
                // Category is saved as the one-based index in text form. Picking the third row
                // gives serviceTypePosition 3 and "3". No pick leaves 0, which falls back to "1",
                // the first entry that init shows.
                if (serviceTypePosition == 0) {
                    data.setCatagory("1");
                } else {
                    data.setCatagory(serviceTypePosition + "");
                }

                // The label is read back from the view, which init or the picker set, so it names
                // the same entry as the saved index.
                data.setCatagoryName(tvOneScreen.getText().toString());
                // Unit follows the same rule as an int. No pick gives 1, and picking the row at
                // position 4 gives 5.
                if (UnitTypePosition == 0) {
                    data.setUnitType(1);
                } else {
                    data.setUnitType(UnitTypePosition);
                }

                data.setUnitTypeName(tvUnitType.getText().toString().trim());
                // Reusing the launching intent means its existing extras, such as title, go back
                // together with the bundle stored under the key "data".
                Intent intent = getIntent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", data);
                intent.putExtra("bundle", bundle);
                // Result code 5 is used instead of RESULT_OK (-1), so the caller has to match 5 in
                // onActivityResult to read the bundle.
                setResult(5, intent);
                finish();
                break;
        }
    }

    /**
     * 选择单位
     */
    private void initUnitTypeDoialog() {
        // Opens a bottom-anchored list of Constant.baseInfo unit types. The adapter works over the
        // shared list itself, so the isChoice flags set on click are what later binds read.
        NiceDialog.init()
                .setLayoutId(R.layout.brand_screen_dialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        // brand_screen_dialog is a generic picker layout. Only the title text
                        // makes it the unit list.
                        TextView tvTitle = (TextView) holder.getView(R.id.tvTitle);
                        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler);
                        TextView tvCance = (TextView) holder.getView(R.id.tvCance);
                        tvTitle.setText("单位");
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        final SingleReAdpt<BaseResultInfo.BodyBean.UnitTypeListBean> singleReAdpt = new
                                SingleReAdpt<BaseResultInfo.BodyBean.UnitTypeListBean>
                                        (AddCustomServiceAct.this, Constant
                                                .baseInfo.getBody().getUnitTypeList(), R.layout.item_brand_screen) {
                            @Override
                            public void BindAdapterData(BaseReHolder holder, int
                                    position, BaseResultInfo.BodyBean.UnitTypeListBean unitTypeListBean) {
                                TextView tvScreenName = (TextView) holder.getView(R.id.tvScreenName);
                                ImageView imgIsCheck = (ImageView) holder.getView(R.id.imgIsCheck);
                                tvScreenName.setText(unitTypeListBean.getLabel());
                                // A row is checked when its shared flag is set. Otherwise row 0 is
                                // checked only while currentUnit is still 0, so a fresh screen
                                // shows the default that init displayed.
                                if (unitTypeListBean.isChoice()) {
                                    imgIsCheck.setVisibility(View.VISIBLE);
                                } else {
                                    if (currentUnit == 0 && currentUnit == position) {
                                        imgIsCheck.setVisibility(View.VISIBLE);
                                    } else {
                                        imgIsCheck.setVisibility(View.GONE);
                                    }
                                }
                            }
                        };
                        recyclerView.setAdapter(singleReAdpt);
                        singleReAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
                            @Override
                            public void onItemClick(RecyclerView parent, View view, int position) {
                                // Stores both the one-based index used at save and the zero-based
                                // position used for the check mark. For example, tapping position
                                // 2 sets UnitTypePosition 3 and currentUnit 2.
                                UnitTypePosition = position + 1;
                                currentUnit = position;
                                tvUnitType.setText(Constant.baseInfo.getBody().getUnitTypeList().get(position).getLabel());
                                yzbSpecification = Constant.baseInfo.getBody().getUnitTypeList().get(position).getValue();
                                dialog.dismiss();
                                // After this loop exactly one shared item has isChoice true, so
                                // the check mark follows the latest pick each time the dialog
                                // reopens.
                                for (int i = 0; i < Constant.baseInfo.getBody().getUnitTypeList().size(); i++) {
                                    if (position == i) {
                                        Constant.baseInfo.getBody().getUnitTypeList().get(i).setChoice(true);
                                    } else {
                                        Constant.baseInfo.getBody().getUnitTypeList().get(i).setChoice(false);
                                    }
                                }
                                // Redraws the rows from the updated flags.
                                singleReAdpt.notifyDataSetChanged();
                            }
                        });
                        // Cancel only closes the dialog. The earlier choice and its flags stay as
                        // they were.
                        tvCance.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
     * 选择施工类型
     */
    private void initServiceTypeDoialog() {
        // Category picker. It uses the same layout, adapter pattern and flag handling as the unit
        // picker, over getServiceCategoryList.
        NiceDialog.init()
                .setLayoutId(R.layout.brand_screen_dialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tvTitle = (TextView) holder.getView(R.id.tvTitle);
                        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler);
                        TextView tvCance = (TextView) holder.getView(R.id.tvCance);
                        tvTitle.setText("施工类型");
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        final SingleReAdpt<BaseResultInfo.BodyBean.ServiceCategoryListBean> singleReAdpt = new
                                SingleReAdpt<BaseResultInfo.BodyBean.ServiceCategoryListBean>
                                        (AddCustomServiceAct.this, Constant
                                                .baseInfo.getBody().getServiceCategoryList(), R.layout.item_brand_screen) {
                            @Override
                            public void BindAdapterData(BaseReHolder holder, int position, BaseResultInfo.BodyBean.ServiceCategoryListBean bean) {
                                TextView tvScreenName = (TextView) holder.getView(R.id.tvScreenName);
                                ImageView imgIsCheck = (ImageView) holder.getView(R.id.imgIsCheck);
                                tvScreenName.setText(bean.getLabel());
                                if (bean.isChoice()) {
                                    imgIsCheck.setVisibility(View.VISIBLE);
                                } else {
                                    // Same test as the unit picker, written in negated form. A row
                                    // without a flag is checked only when it is position 0 and
                                    // currenCatergory is still 0; every other combination hides
                                    // the mark.
                                    if (currenCatergory != position || currenCatergory != 0) {
                                        imgIsCheck.setVisibility(View.GONE);
                                    } else {
                                        imgIsCheck.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        };
                        recyclerView.setAdapter(singleReAdpt);
                        singleReAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
                            @Override
                            public void onItemClick(RecyclerView parent, View view, int position) {
                                // Tapping the first row gives serviceTypePosition 1 and
                                // currenCatergory 0. The label and the item's value are read from
                                // the same position.
                                serviceTypePosition = position + 1;
                                currenCatergory = position;
                                tvOneScreen.setText(Constant.baseInfo.getBody().getServiceCategoryList()
                                        .get(position).getLabel());
                                catagory = Constant.baseInfo.getBody().getServiceCategoryList()
                                        .get(position).getValue();
                                dialog.dismiss();
                                // Leaves only the tapped category flagged, so the next opening
                                // checks that row.
                                for (int i = 0; i < Constant.baseInfo.getBody().getServiceCategoryList().size(); i++) {
                                    if (position == i) {
                                        Constant.baseInfo.getBody().getServiceCategoryList().get(i).setChoice(true);
                                    } else {
                                        Constant.baseInfo.getBody().getServiceCategoryList().get(i).setChoice(false);
                                    }
                                }
                                singleReAdpt.notifyDataSetChanged();
                            }
                        });
                        tvCance.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setWidth(1)
                .setShowBottom(true)
                .show(getSupportFragmentManager());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The lists live in Constant.baseInfo and outlive this activity. Clearing every isChoice
        // flag stops the next screen's pickers from opening with this screen's choice already
        // checked.
        for (int i = 0; i < Constant.baseInfo.getBody().getServiceCategoryList().size(); i++) {
            Constant.baseInfo.getBody().getServiceCategoryList().get(i).setChoice(false);
        }
        for (int i = 0; i < Constant.baseInfo.getBody().getUnitTypeList().size(); i++) {
            Constant.baseInfo.getBody().getUnitTypeList().get(i).setChoice(false);
        }
    }
}
