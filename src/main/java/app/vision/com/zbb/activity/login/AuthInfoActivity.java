/*
 * Hosts the member verification screen, with personal and enterprise tabs, each backed by a
 * fragment in a pager. initData reads fromType from the intent and passes it to both fragments as
 * an argument. initView, run from onCreate after the views are bound, attaches the adapter and
 * links the tab layout. For a non-zero fromType, the enterprise tab is selected when the account's
 * register type is 1, and fromType 1 also makes the tab headers unclickable. The class is a
 * NewLoginView with a NewLoginPresenter, but every view callback body here is empty.
 */
package app.vision.com.zbb.activity.login;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.login.fragment.EnterpriseAuthFragment;
import app.vision.com.zbb.activity.login.fragment.PersonAuthFragment;
import app.vision.com.zbb.activity.login.presenter.NewLoginPresenter;
import app.vision.com.zbb.activity.login.view.NewLoginView;
import app.vision.com.zbb.bean.CheckMobileResult;
import app.vision.com.zbb.bean.CityResultBean;
import app.vision.com.zbb.bean.CodeResult;
import app.vision.com.zbb.bean.LoginResult;
import app.vision.com.zbb.bean.MembersInfoBean;
import app.vision.com.zbb.bean.NewLoginResult;
import app.vision.com.zbb.bean.NewLoginServiceResult;
import app.vision.com.zbb.bean.OperatorBean;
import app.vision.com.zbb.bean.Register;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.SpUtils;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.GsonBaseProtocol;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import jiguang.chat.view.NoScrollViewPager;

/**
 * 认证个人/企业信息
 */
public class AuthInfoActivity extends MvpActivity<NewLoginView, NewLoginPresenter> implements NewLoginView {
    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    AutoLinearLayout titleBar;
    TabLayout tablayout;

    NoScrollViewPager viewPager;
    /**
     * Tab labels by index; they must stay aligned with fragmentList, with 0 for personal and 1 for
     * enterprise.
     */
    private String[] titles = new String[]{"个人", "企业"};
    private List<Fragment> fragmentList = new ArrayList<>();
    private PageAdapter pageAdapter;
    /**
     * Read from the fromType intent extra, 0 when the extra is absent.
     */
    private int fromType;

    @Override
    public NewLoginPresenter createPresenter() {
        return new NewLoginPresenter(this);
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // The default of 0 means no tab preselection and no tab locking in initView.
            fromType = getIntent().getIntExtra("fromType", 0);
        }
        PersonAuthFragment personAuthFragment = new PersonAuthFragment();
        Bundle bundle = new Bundle();
        // Each fragment gets its own Bundle carrying the same fromType.
        bundle.putInt("fromType", fromType);
        personAuthFragment.setArguments(bundle);
        EnterpriseAuthFragment enterpriseAuthFragment = new EnterpriseAuthFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("fromType", fromType);
        enterpriseAuthFragment.setArguments(bundle1);
        // The add order fixes the page order: the personal fragment is page 0, the enterprise
        // fragment page 1.
        fragmentList.add(personAuthFragment);
        fragmentList.add(enterpriseAuthFragment);
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    /**
     * Returns the account's register only for login types 1 and 4. An exception from the lookup
     * chain, such as null account data, is printed and yields null, as does any other login type.
     */
    private Register getRegister() {
        if (SpUtils.getInstance(getActivity()).getLoginType() == 1 || SpUtils.getInstance(getActivity()).getLoginType() == 4) {
            try {
                return Constant.accountResult.getData().getRegister();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onToLogin() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which reads the bound tablayout, viewPager and
        // tvTitle. initView also relies on fromType and fragmentList having been filled by
        // initData.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_auth_info;
    }

    @Override
    public void initListener() {

    }

    private void initView() {
        tvTitle.setText("会员认证");
        pageAdapter = new PageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pageAdapter);
        tablayout.setupWithViewPager(viewPager);
        // With fromType 0 the first tab stays selected and both tabs remain clickable.
        if (fromType != 0) {
            Register register = getRegister();
            // A register of type 1 opens on page 1, the enterprise tab.
            if (register != null && register.getType() == 1) {
                viewPager.setCurrentItem(1);
            }
            // Only fromType 1 locks the tabs; other non-zero values leave them clickable.
            if (fromType == 1) {
                // lock the tabs so the user cannot switch between them
                try {
                    // Assumes the TabLayout's first child is a LinearLayout strip holding one view
                    // per tab. If the cast fails, the exception is printed and the tabs stay
                    // clickable.
                    LinearLayout ll = (LinearLayout) tablayout.getChildAt(0);
                    for (int i = 0; i < ll.getChildCount(); i++) {
                        View view = ll.getChildAt(i);
                        if (view != null) {
                            view.setClickable(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns the fromType read in initData.
     */
    public int getFromType() {
        return fromType;
    }

    /**
     * Pages and titles are looked up by the same index, so fragmentList and titles must have the
     * same length and order.
     */
    public class PageAdapter extends FragmentStatePagerAdapter {

        public PageAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the pre-built fragment for the index, the same instance on every call.
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }


    }

    /**
     * Bound to the back button; closes the screen.
     */
    public void onViewClicked() {
        this.finish();
    }

    @Override
    public void loginSuccuss(NewLoginResult resultBean, String phone) {

    }

    @Override
    public void checkMobileSuccess(CheckMobileResult resultBean) {

    }

    @Override
    public void checkMobileFail(String message) {

    }

    @Override
    public void checkValidateCodeSuccess(GsonBaseProtocol resultBean) {

    }

    @Override
    public void checkValidateCodeFail(String message) {

    }

    @Override
    public void saveBaseInfoSuccess(GsonBaseProtocol resultBean) {

    }

    @Override
    public void saveBaseInfoFail(String message) {

    }

    @Override
    public void getProviceSuccuss(CityResultBean resultBean) {

    }

    @Override
    public void getCitySuccuss(CityResultBean resultBean) {

    }

    @Override
    public void getOperatorSuccuss(OperatorBean resultBean) {

    }

    @Override
    public void infoSuccuss(LoginResult resultBean) {

    }

    @Override
    public void loginFail(String message) {

    }

    @Override
    public void loginServiceSuccuss(NewLoginServiceResult resultBean, String password) {

    }

    @Override
    public void getMembersInfoSuccuss(MembersInfoBean bean) {

    }

    @Override
    public void getCodeSuccuss(CodeResult resultBean) {

    }

    @Override
    public void getCodeFail(String message) {

    }
}
