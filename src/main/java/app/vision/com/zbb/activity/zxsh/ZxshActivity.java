/*
 * Shows the credit-review screen with four tiles and routes each tap according to the user's
 * current certification. On every resume the presenter requests the auth type, and
 * getAuthTypeSuccuss caches the returned data in ceritifirdTYpes when the error code is "0".
 * onViewClicked then reads that cache and either refuses with a dialog, opens a status screen with
 * a numeric type code, or starts a new application. The cache is null until the first successful
 * response, so taps made before it arrives act as if no certification exists. Views come from
 * ButterKnife binding in onCreate and are released in onDestroy.
 */
package app.vision.com.zbb.activity.zxsh;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.zxsh.bean.AuthTypeBean;
import app.vision.com.zbb.activity.zxsh.presenter.CertifiedTypePresenter;
import app.vision.com.zbb.activity.zxsh.view.CertifiedTypeView;
import app.vision.com.zbb.utils.BaseUtils;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.zhy.autolayout.AutoLinearLayout;

public class ZxshActivity extends MvpActivity<CertifiedTypeView, CertifiedTypePresenter> implements CertifiedTypeView {
	ImageView zxsh_1;
	ImageView zxsh_2;
	ImageView zxsh_3;
	ImageView zxsh_4;
	ImageView btnLeftBack;
	TextView tvTitleLeft;
	TextView tvTitle;
	ImageView btnRight;
	TextView tvTitleRight;
	AutoLinearLayout lieanTitle;

	public static boolean isApplyed;
	private Context mContext;
	/**
	 * Holds the last successful auth-type result; a failed response leaves the previous value in
	 * place rather than clearing it.
	 */
	private AuthTypeBean.DataBean ceritifirdTYpes;

	@Override
	public CertifiedTypePresenter createPresenter() {
		return new CertifiedTypePresenter(getActivity());
	}

	@Override
	public void getAuthTypeSuccuss(AuthTypeBean authTypeBean) {
		if (authTypeBean.getErrorCode().equals("0")) {
			ceritifirdTYpes = authTypeBean.getData();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binding must come before the setText below, since tvTitle is null until it is bound;
		// mContext is set here because showDialog needs it later.
		ButterKnife.bind(this);
		mContext = this;
		tvTitle.setText("资信审核");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Requested on each resume, so returning from an application screen refreshes the cached
		// status.
		presenter.getAuthType();
	}

	// Auth types: "4" material supplier, "22" consumer, "6" service provider
	public void onViewClicked(View view) {
		// Tiles 1 to 3 follow one pattern: if another exclusive type is held, show a refusal; if
		// the tile's own type is held, open CertifiedStatusActivity with a code whose digit is the
		// tile number repeated once per status step (status "0" gives 1, "1" gives 11, "2" gives
		// 111 plus the reject reason); otherwise open the application screen.
		switch (view.getId()) {
			case R.id.zxsh_1:
				if (ceritifirdTYpes != null && ceritifirdTYpes.getAuthType() != null && (ceritifirdTYpes.getAuthType().contains("22") || ceritifirdTYpes.getAuthType().contains("6"))) {

					if (ceritifirdTYpes.getAuthType().contains("22")) {
						showDialog("您已认证成为消费者，不可再申请成为材料商！");
					} else {
						showDialog("您已认证成为服务商，不可再申请成为材料商！");
					}
				} else {
					if (ceritifirdTYpes != null &&
							ceritifirdTYpes.getAuthType() != null &&
							ceritifirdTYpes.getAuthType().contains("4")) {
						// An auth status other than "0", "1" or "2" matches no case, so the tap
						// does nothing.
						switch (ceritifirdTYpes.getAuthStatus()) {
							case "0":
								BaseUtils.with(this)
										.put("type", 1)
										.into(CertifiedStatusActivity.class);
								break;
							case "1":
								BaseUtils.with(this)
										.put("type", 11)
										.into(CertifiedStatusActivity.class);

								break;
							case "2":
								BaseUtils.with(this)
										.put("type", 111)
										.put("rejectReason", ceritifirdTYpes.getRejectReason())
										.into(CertifiedStatusActivity.class);

								break;
						}

					} else {
						// Also reached when no data has been cached yet, in which case the extra
						// is null.
						BaseUtils.with(ZxshActivity.this)
								.put("ceritifirdTYpes", ceritifirdTYpes)
								.into(CertifiedBrandActivity.class);

					}
				}
				break;
			case R.id.zxsh_2:
				if (ceritifirdTYpes != null && ceritifirdTYpes.getAuthType() != null && (ceritifirdTYpes.getAuthType().contains("4") || ceritifirdTYpes.getAuthType().contains("6"))) {

					if (ceritifirdTYpes.getAuthType().contains("4")) {
						showDialog("您已认证成为材料商，不可再申请成为消费者！");
					} else {
						showDialog("您已认证成为服务商，不可再申请成为消费者！");
					}
				} else {
					if (ceritifirdTYpes != null &&
							ceritifirdTYpes.getAuthType() != null &&
							ceritifirdTYpes.getAuthType().contains("22")) {

						// Example: an auth type containing "22" with status "2" opens
						// CertifiedStatusActivity with type 222 and the stored reject reason.
						switch (ceritifirdTYpes.getAuthStatus()) {
							case "0":
								BaseUtils.with(this)
										.put("type", 2)
										.into(CertifiedStatusActivity.class);
								break;
							case "1":
								BaseUtils.with(this)
										.put("type", 22)
										.into(CertifiedStatusActivity.class);

								break;
							case "2":
								BaseUtils.with(this)
										.put("type", 222)
										.put("rejectReason", ceritifirdTYpes.getRejectReason())
										.into(CertifiedStatusActivity.class);

								break;
						}

					} else {
						BaseUtils.with(ZxshActivity.this)
								.into(ConsumerRzActivity.class);
					}
				}
				break;
			case R.id.zxsh_3:
				if (ceritifirdTYpes != null && ceritifirdTYpes.getAuthType() != null && (ceritifirdTYpes.getAuthType().contains("22") || ceritifirdTYpes.getAuthType().contains("4"))) {

					if (ceritifirdTYpes.getAuthType().contains("22")) {
						showDialog("您已认证成为消费者，不可再申请成为服务商！");
					} else {
						showDialog("您已认证成为材料商，不可再申请成为服务商！");
					}
				} else {
					if (ceritifirdTYpes != null &&
							ceritifirdTYpes.getAuthType() != null &&
							ceritifirdTYpes.getAuthType().contains("6")) {

						switch (ceritifirdTYpes.getAuthStatus()) {
							case "0":
								BaseUtils.with(this)
										.put("type", 3)
										.into(CertifiedStatusActivity.class);
								break;
							case "1":
								BaseUtils.with(this)
										.put("type", 33)
										.into(CertifiedStatusActivity.class);

								break;
							case "2":
								BaseUtils.with(this)
										.put("type", 333)
										.put("rejectReason", ceritifirdTYpes.getRejectReason())
										.into(CertifiedStatusActivity.class);

								break;
						}
					} else {
						BaseUtils.with(ZxshActivity.this)
								.into(ServiceProviderRzActivity.class);

					}
				}
				break;
			case R.id.zxsh_4:
				// Tile 4 requires any one of the three types, whatever its status, before design
				// drawing certification opens.
				if (ceritifirdTYpes != null && ceritifirdTYpes.getAuthType() != null && (ceritifirdTYpes.getAuthType().contains("4") || ceritifirdTYpes.getAuthType().contains("6") || ceritifirdTYpes.getAuthType().contains("22"))) {
					BaseUtils.with(ZxshActivity.this)
							.into(DesignDrawingRzActivity.class);
				} else {
					showDialog("请先认证材料商、服务商或消费者身份！");

				}

				break;
			case R.id.btn_left_back:
				finish();
				break;
		}
	}

	private void showDialog(String text) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_zx, null);

		// The window background is set transparent so that only the inflated layout's own drawing
		// is visible.
		final Dialog dialog = new AlertDialog.Builder(mContext).setView(view).create();

		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.show();
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		// Attributes are changed after show(); the width is the display width minus 80 pixels, so
		// a 1080-pixel display gives a 1000-pixel dialog, centered.
		Display d = window.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = d.getWidth() - 80;
		window.setAttributes(lp);


		TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
		tv_content.setText(text);
		// Lets long messages scroll inside the text view.
		tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());

		view.findViewById(R.id.tv_confirm_update_service_money).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});


	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the bound view fields after the superclass teardown.
		ButterKnife.unbind(this);
	}


	@Override
	protected void onToLogin() {

	}

	@Override
	public int getContentViewLayoutId() {
		return R.layout.activity_zxsh;
	}

	@Override
	public void initBefore(Bundle savedInstanceState) {

	}

	@Override
	public void initListener() {

	}

	@Override
	public void initData() {

	}

	@Override
	public View getLoadingTargeView() {
		return null;
	}

	@Override
	protected void onReceiverEvent(EventCenter eventCenter) {

	}
}
