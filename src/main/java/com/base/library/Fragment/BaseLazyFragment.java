/*
 * Base fragment that inflates a subclass layout, optionally registers with EventBus, and calls
 * onFragmentFirstVisible on every initPrepare call after the first. That waits for the later of
 * onActivityCreated and the first visible hint. Subclasses supply the layout id, setup, event
 * handling and an optional target view. When that view is non-null, a VaryViewHelperController is
 * built over it and the toggle methods switch it between loading, error, no-data and restored
 * states.
 */
package com.base.library.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.library.Event.EventCenter;
import com.base.library.util.loding.VaryViewHelperController;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;

public abstract class BaseLazyFragment extends Fragment {

	/**
	 * Cleared on the first visible hint, so later hints never reach initPrepare.
	 */
	private boolean isFristVisible = true;// 是否首次显示页面

	/**
	 * Set by the first initPrepare call; each later call triggers onFragmentFirstVisible.
	 */
	private boolean isPrepared;

	private Context context = null;

	/**
	 * 输出TAG
	 */
	protected final String TAG = this.getClass().getSimpleName();

	/**
	 * Stays null when getLoadingTargeView returns null, which makes every toggle method return
	 * without effect.
	 */
	private VaryViewHelperController varyViewHelperController = null;

	protected abstract void initData();
	protected abstract void initListener();
	protected abstract void onFragmentFirstVisible();
	protected abstract void onReceiverEvent(EventCenter eventCenter);

	/**
	 * 是否使用eventBus
	 */
	public abstract boolean isRegisterEventBus();

	/**
	 * 加载状态页面所覆盖的View
	 */
	public abstract View getLoadingTargeView();

	/**
	 * 获取需要加载的页面
	 */
	public abstract int getContentViewLayoutId();

	/**
	 * 是否注册粘性事件
	 */
	public boolean isRegisterEventbusForSticky() {
		return false;
	}

	private View rootView;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.context = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Checked with isRegistered first so the fragment is not registered twice; sticky
		// registration also delivers the latest sticky event at once.
		if (isRegisterEventBus()) {
			if (!EventBus.getDefault().isRegistered(this)) {
				if (isRegisterEventbusForSticky()) {
					EventBus.getDefault().registerSticky(this);
				} else {
					EventBus.getDefault().register(this);
				}
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// rootView is inflated once and reused; a layout id of 0 or less skips inflation.
		if (rootView == null && getContentViewLayoutId() > 0) {
			rootView = inflater.inflate(getContentViewLayoutId(), null);
		}

		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		// The view handed to the framework is a separate new inflation of the same layout, not
		// rootView.
		return inflater.inflate(getContentViewLayoutId(), null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Built before initData so subclass setup can already use the toggle methods.
		if(getLoadingTargeView() != null){
			varyViewHelperController = new VaryViewHelperController(getLoadingTargeView());
		}
		initData();
		initListener();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// One of the two calls that gate onFragmentFirstVisible.
		initPrepare();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && isFristVisible) {
			isFristVisible = false;
			initPrepare();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (isRegisterEventBus()) {
			if (EventBus.getDefault().isRegistered(this)) {
				EventBus.getDefault().unregister(this);
			}
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		try {
			// Clears Fragment's private child manager field by reflection; if the support library
			// has no field of that name, detaching throws a RuntimeException.
			Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);

		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Example: onActivityCreated calls first and only sets isPrepared, then the first visible hint
	 * calls again and onFragmentFirstVisible runs; the reverse order gives the same result.
	 */
	private synchronized void initPrepare() {
		if (isPrepared) {
			onFragmentFirstVisible();
		} else {
			isPrepared = true;
		}
	}

	/**
	 * 事件
	 */
	public void onEventMainThread(EventCenter eventCenter) {
		if (eventCenter != null) {
			onReceiverEvent(eventCenter);
		}
	}


	/**
	 * Loading页面接口
	 *
	 * @param isShow 是否显示
	 * @param message 显示的文字
	 */
	protected void toggleShowLoadingView(boolean isShow, String message) {
		// Passing false restores the original content instead of showing the loading view.
		if (varyViewHelperController == null) {
			return;
		}
		if (isShow) {
			varyViewHelperController.showLoading(message);
		} else {
			varyViewHelperController.restore();
		}
	}


	/**
	 * 取消loading框
	 */
	public void toggleDisLoadingView() {
		if (varyViewHelperController == null) {
			return;
		}
		varyViewHelperController.disLoading();
	}
	/**
	 * 显示没有网络状态页面
	 */
	protected void toggleShowNoNetWorkView(boolean isShow, String message, View.OnClickListener onRetryClickListener, int imageId) {
		if (varyViewHelperController == null) {
			return;
		}
		if (isShow) {
			varyViewHelperController.showNoNetworkError(message, onRetryClickListener, imageId);
		} else {
			varyViewHelperController.restore();
		}
	}

	/**
	 * 显示网络错误页面
	 */
	protected void toggleShowNetWorkWrongView(boolean isShow, String message, View.OnClickListener onRetryClickListener, int imageId) {
		if (varyViewHelperController == null) {
			return;
		}
		if (isShow) {
			varyViewHelperController.showNetworkTimeoutError(message, onRetryClickListener, imageId);
		} else {
			varyViewHelperController.restore();
		}
	}

	/**
	 * 显示没有数据页面
	 */
	protected void toggleShowNoDataView(boolean isShow, String message, View.OnClickListener onRetryClickListener, int imageId) {
		if (varyViewHelperController == null) {
			return;
		}
		if (isShow) {
			varyViewHelperController.showNoDataError(message, onRetryClickListener, imageId);
		} else {
			varyViewHelperController.restore();
		}
	}

	/**
	 * 取消loading框
	 */
	protected void toggleDisLoading() {
		if (varyViewHelperController == null) {
			return;
		}
		varyViewHelperController.disLoading();
	}

	/**
	 * 显示其他类型错误页面
	 */
	protected void toggleShowOtherWrongView(boolean isShow, String message, View.OnClickListener onRetryClickListener, int imageId) {
		if (varyViewHelperController == null) {
			return;
		}
		if (isShow) {
			varyViewHelperController.showOtherWrong(message, onRetryClickListener,imageId);
		} else {
			varyViewHelperController.restore();
		}
	}

}
