package app.vision.com.zbb.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.vision.com.zbb.R;

/**
 * Dialog fragment that shows one layout, set up with chained setters and then show(manager).
 * Subclasses give the layout and fill its views in convertView.
 * <p>
 * Size: setWidth takes a share code of the screen width: 1 and 3 fill the width, 2 takes four
 * fifths; setHeight(1) fills the height (with setWidth(3), a full-screen picture). setWidthF takes
 * the share as a fraction. Without a size a bottom dialog fills the width and a centred one wraps
 * its layout.
 */
public abstract class BaseNiceDialog<T extends BaseNiceDialog<T>> extends DialogFragment {

    private static final String STATE = "nice_dialog_state";

    private float dimAmount = 0.5f;
    private boolean showBottom;
    private int width;
    private int height;
    private double widthF;

    public abstract int intLayoutId();

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NiceDialog);
        if (savedInstanceState != null && savedInstanceState.getBundle(STATE) != null) {
            Bundle state = savedInstanceState.getBundle(STATE);
            dimAmount = state.getFloat("dimAmount");
            showBottom = state.getBoolean("showBottom");
            width = state.getInt("width");
            height = state.getInt("height");
            widthF = state.getDouble("widthF");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(intLayoutId(), container, false);
        convertView(ViewHolder.create(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = dimAmount;
        params.gravity = showBottom ? Gravity.BOTTOM : Gravity.CENTER;
        int screenWidth = Utils.getScreenWidth(getContext());
        if (widthF > 0) {
            params.width = (int) (screenWidth * widthF);
        } else if (width == 1 || width == 3 || (width == 0 && showBottom)) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        } else if (width == 2) {
            params.width = screenWidth * 4 / 5;
        } else {
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        params.height = height == 1 ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle state = new Bundle();
        state.putFloat("dimAmount", dimAmount);
        state.putBoolean("showBottom", showBottom);
        state.putInt("width", width);
        state.putInt("height", height);
        state.putDouble("widthF", widthF);
        outState.putBundle(STATE, state);
    }

    /**
     * Grey behind the dialog, 0 (none) to 1 (black).
     */
    public T setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return self();
    }

    public T setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return self();
    }

    /**
     * False keeps the dialog open on Back and on taps outside it.
     */
    public T setOutCancel(boolean outCancel) {
        setCancelable(outCancel);
        return self();
    }

    public T setWidth(int width) {
        this.width = width;
        return self();
    }

    public T setHeight(int height) {
        this.height = height;
        return self();
    }

    public T setWidthF(double widthF) {
        this.widthF = widthF;
        return self();
    }

    /**
     * Adds the dialog to the manager. The commit may come after the host saved its state, so
     * state loss is allowed rather than crashing.
     */
    public T show(FragmentManager manager) {
        manager.beginTransaction().add(this, String.valueOf(System.currentTimeMillis())).commitAllowingStateLoss();
        return self();
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
