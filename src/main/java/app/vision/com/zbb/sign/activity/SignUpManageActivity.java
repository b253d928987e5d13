/*
 * Activity for sign-up management that shows activity_sign_up_manage and lets ButterKnife fill its
 * six view fields through the generated binder. The MVP setup and listener hooks have empty
 * bodies, and no presenter is created.
 */
package app.vision.com.zbb.sign.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.sign.presenter.SignUpManagePresenter;
import app.vision.com.zbb.sign.view.SignUpManageView;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;

public class SignUpManageActivity extends MvpActivity<SignUpManageView, SignUpManagePresenter> implements SignUpManageView {


    /**
     * The fields are package-private so the binder in the same package can assign them.
     */
    ImageView ivFinishSignUp;
    TextView tvAddSign;
    TextView tvScreenSign;
    EditText etSearchSign;
    ImageView ivCancelSearchSign;
    RecyclerView recyclerSignTable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate; the required-view lookups throw if the layout's ids
        // are not in the hierarchy.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_sign_up_manage;
    }

    @Override
    public SignUpManagePresenter createPresenter() {
        // Returns null, so this screen holds no presenter.
        return null;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onToLogin() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public View getLoadingTargeView() {
        // Returns null, so no view is named as the target for loading states.
        return null;
    }
}
