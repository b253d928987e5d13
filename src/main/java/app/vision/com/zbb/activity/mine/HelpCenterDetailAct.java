/*
 * Shows one help article whose title and HTML body arrive as the intent extras "title" and
 * "content". onCreate binds the views, reads both extras and then calls init. init puts the title
 * in the header and the name view and renders the body into a scrollable text view. A presenter is
 * created, but initData asks for nothing and the result callbacks are empty, so this screen loads
 * no data itself.
 */
package app.vision.com.zbb.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.HelpListResult;
import app.vision.com.zbb.bean.MsgCountBean;
import app.vision.com.zbb.presenter.MineListPresenter;
import app.vision.com.zbb.utils.StatusBarUtil;
import app.vision.com.zbb.view.IMineListView;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.util.ActivityCollector;

import supplier.bean.SupplierToDoBean;
import supplier.bean.ToDoListResult;

public class HelpCenterDetailAct extends MvpActivity<IMineListView, MineListPresenter> implements IMineListView {
    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    ImageView btnRight;
    TextView tvTitleRight;
    LinearLayout lieanTitle;
    TextView tv_name;
    TextView tv_content;
    /**
     * Read once in onCreate from the intent; a missing extra leaves it null.
     */
    private String title;
    private String content;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before init, which dereferences tv_content, tvTitle and tv_name.
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        this.mContext = this;
        init();
    }

    @Override
    public void initData() {

    }

    @Override
    public MineListPresenter createPresenter() {
        return new MineListPresenter(this);
    }

    private void init() {
        // No views are filled once the activity is finishing.
        if (isFinishing()) return;
        // Lets the TextView scroll its own text when the body is taller than the view.
        tv_content.setMovementMethod(new ScrollingMovementMethod());
        tvTitle.setText(title);
        tv_name.setText(title);
        // Html.fromHtml turns the body's markup into styled spans instead of showing raw tags.
        tv_content.setText(Html.fromHtml(content));

    }

    /**
     * Only the back button closes the screen; title-bar clicks reach here too but match no case.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back://返回按钮
                finish();
                break;
        }
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_help_center_detail;
    }

    @Override
    public void initBefore(Bundle bundle) {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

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
    public void isReadSuccuss(Active originBean, SupplierToDoBean redirectToBean, String status, String messageType) {

    }

    @Override
    public void getMsgCountSuccess(MsgCountBean msgCountBean) {

    }

    @Override
    public void buyerToDoListSuccuss(ToDoListResult result) {

    }

    /**
     * List results are ignored here because this screen shows a single article from its intent.
     */
    @Override
    public void getListSuccuss(HelpListResult bean) {

    }
}
