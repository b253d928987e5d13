/*
 * Hosts the materials screen: on creation it puts one NewMaterialsFragment3 into home_content and
 * then mostly waits. It closes itself when the event bus delivers EVENT_MATERIALSITMECLICK.
 * Through a static getter it publishes whether it was opened with the isFromTeamInvitation extra.
 * The TeamInvitationView callbacks are accepted and left empty.
 */
package app.vision.com.zbb.activity.supply;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.supply.bean.InvitationResultBean;
import app.vision.com.zbb.activity.supply.presenter.TeamInvitationPresenter;
import app.vision.com.zbb.activity.supply.view.TeamInvitationView;
import app.vision.com.zbb.bean.MaterialDetailResultBean;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.fragment.NewMaterialsFragment3;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;

/**
 * 材质界面
 */
public class MaterialsActivty extends MvpActivity<TeamInvitationView, TeamInvitationPresenter> implements TeamInvitationView {


    /**
     * Static so that code without a reference to this activity can read it. Set in initData and
     * cleared in onDestroy, so it is shared by all instances. Only the instance that last set it resets it.
     */
    private static boolean isFromTeamInvitation;

    /**
     * Instance that last wrote isFromTeamInvitation. onDestroy compares against it so that
     * destroying an older screen does not clear a flag set by a newer one.
     */
    private static MaterialsActivty flagOwner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // After a recreation the fragment manager restores the earlier fragment, so adding again
        // would stack a second copy in the same container.
        if (getSupportFragmentManager().findFragmentById(R.id.home_content) != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        NewMaterialsFragment3 fragment = new NewMaterialsFragment3(0);
        transaction.add(R.id.home_content, fragment);
        // Lets the commit go through even after state has been saved, accepting that the add is
        // then not kept in the saved state.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_materials;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public TeamInvitationPresenter createPresenter() {
        return new TeamInvitationPresenter(this);
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // A null event or any other event code leaves the screen open.
        if(eventCenter != null && eventCenter.getEventCode() == EventConstant.EVENT_MATERIALSITMECLICK){
            finish();
        }
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public void saveFaild(String msg) {

    }

    @Override
    public void saveSuccess(InvitationResultBean resultBean) {

    }

    @Override
    public void getMaterialSuccuss(MaterialDetailResultBean resultBean) {

    }

    @Override
    public void initData() {
        // Falls back to false when the extra is absent.
        isFromTeamInvitation = getIntent().getBooleanExtra("isFromTeamInvitation", false);
        flagOwner = this;
    }

    public static boolean isFromTeamInvitation() {
        return isFromTeamInvitation;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (flagOwner == this) {
            isFromTeamInvitation = false;
            flagOwner = null;
        }
    }
}
