/*
 * Shows a two-column grid of pictures whose paths arrive as one comma-separated "fileUrls" intent
 * extra, and opens a tapped picture enlarged in a dialog. onCreate binds the views, splits the
 * extra into serviceBeans and then builds the grid adapter over that list. Both the grid cells and
 * the dialog load images with Glide from CommonUrl.IMGOSS plus "/" plus the stored path. Every
 * ServiceView callback here is empty. The screen closes itself when either of two event codes
 * arrives.
 */
package app.vision.com.zbb.activity.serviceStore;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.ResourceDesignListResultBean;
import app.vision.com.zbb.bean.ResourceDesignResultBean;
import app.vision.com.zbb.bean.ServiceResultBean;
import app.vision.com.zbb.bean.SubstationCityBean;
import app.vision.com.zbb.bean.TeamAndCaseResultBean;
import app.vision.com.zbb.bean.WorkerTeamDetailsResultBean;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.fragment.presenter.ServicePresenter;
import app.vision.com.zbb.view.ServiceView;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;
import app.vision.com.zbb.widget.recycler.BaseReHolder;
import app.vision.com.zbb.widget.recycler.SingleReAdpt;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:案例节点图片
 * <p>
 */

public class NodesPicAct extends MvpActivity<ServiceView, ServicePresenter> implements ServiceView {
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.recycler_pic)
    RecyclerView recycler_pic;

    private SingleReAdpt singleReAdpt;
    /**
     * Relative picture paths in the order they appear in the extra; this is the list handed to the
     * grid adapter, so it must be filled before initRecycler runs.
     */
    private List<String> serviceBeans = new ArrayList<>();//item列表
    private Context mContext;
    private String fileUrls;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_node_pic;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public ServicePresenter createPresenter() {
        return new ServicePresenter(this);
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // Finishes this screen when either of these two home navigation events is received; all
        // other event codes are ignored.
        if (eventCenter.getEventCode() == EventConstant.EVENT_HOME_GOTO_SHOPCARD || eventCenter.getEventCode() == EventConstant.EVENT_HOME_GOTO_PURCHASE) {
            finish();
        }
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initRecycler, which reads recycler_pic.
        ButterKnife.bind(this);
        mContext = this;
        // The extra is required. split(",") turns "a.jpg,b.jpg" into two entries, and String.split
        // drops trailing empty pieces, so "a.jpg," gives only one.
        fileUrls = getIntent().getStringExtra("fileUrls");
        String[] fileUrlsList = fileUrls.split(",");
        for (int i = 0; i < fileUrlsList.length; i++) {
            serviceBeans.add(fileUrlsList[i]);
        }
        initRecycler();
    }

    /**
     * Nothing on this screen sends a presenter request, so this callback and the other ServiceView
     * callbacks below are left empty.
     */
    @Override
    public void getServiceSuccuss(ServiceResultBean serviceResultBean) {

    }

    @Override
    public void getTeamAndCaseSuccuss(TeamAndCaseResultBean teamAndCaseResultBean) {

    }

    @Override
    public void getWorkerTeamDetailsSuccuss(WorkerTeamDetailsResultBean workerTeamDetailsResultBean) {

    }

    @Override
    public void getCitySuccuss(SubstationCityBean substationCityBean) {

    }

    @Override
    public void getDesignResourcesSuccuss(ResourceDesignResultBean resourceDesignBean) {

    }

    @Override
    public void getDesignResourcesListSuccuss(ResourceDesignListResultBean resourceDesignListBean, int designType) {

    }

    /**
     * 只适合列表数据展示
     */
    private void initRecycler() {
        // With two columns, four paths fill two rows.
        GridLayoutManager layout = new GridLayoutManager(mContext, 2);
        recycler_pic.setLayoutManager(layout);
        singleReAdpt =
                new SingleReAdpt<String>(mContext, serviceBeans, R.layout.item_node_pic) {
                    @Override
                    public void BindAdapterData(BaseReHolder holder, int pos, final String serviceBean) {
                        // Each cell loads its path as a bitmap with disk caching turned off and
                        // shows the default image while loading or on failure. Tapping the cell
                        // opens the same full URL in the enlarge dialog.
                        final ImageView view = (ImageView) holder.getView(R.id.iv_pic);
                        Glide.with(getActivity())
                                .load(CommonUrl.IMGOSS + "/" + serviceBean).asBitmap()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.drawable.default_materials_img)
                                .error(R.drawable.default_materials_img)
                                .into(view);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialigLookbig(CommonUrl.IMGOSS + "/" + serviceBean);
                            }
                        });
                    }
                };
        recycler_pic.setAdapter(singleReAdpt);
    }

    /**
     * Builds a NiceDialog from look_big_img and shows it through the support fragment manager. Its
     * close button dismisses the dialog, and its image view loads imgHeadUrl with Glide, without
     * the placeholder or caching options the grid uses.
     */
    private void showDialigLookbig(final String imgHeadUrl) {
        NiceDialog niceDialog = NiceDialog.init();
        niceDialog.setLayoutId(R.layout.look_big_img)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        final ImageView img = holder.getView(R.id.img);
                        ImageView close_ox = holder.getView(R.id.close_ox);
                        close_ox.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        Glide.with(mContext).load(imgHeadUrl).into(img);
                    }
                })
                .setWidth(3)
                .setHeight(1)
                .setShowBottom(false)
                .show(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy sets iv_back and recycler_pic back to null.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
