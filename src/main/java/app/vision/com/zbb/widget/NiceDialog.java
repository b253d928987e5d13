package app.vision.com.zbb.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * BaseNiceDialog built in place: NiceDialog.init().setLayoutId(..).setConvertListener(..), then
 * the size setters and show(manager). The listener fills the layout's views each time the view is
 * made.
 */
public class NiceDialog extends BaseNiceDialog<NiceDialog> {

    private int layoutId;
    private ViewConvertListener convertListener;

    public static NiceDialog init() {
        return new NiceDialog();
    }

    @Override
    public int intLayoutId() {
        return layoutId;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        if (convertListener != null) {
            convertListener.convertView(holder, dialog);
        }
    }

    public NiceDialog setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public NiceDialog setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    /**
     * A dialog rebuilt after the host was recreated gets its layout and listener back; the
     * listener itself comes back blank (see ViewConvertListener).
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            layoutId = savedInstanceState.getInt("layoutId");
            convertListener = savedInstanceState.getParcelable("listener");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("layoutId", layoutId);
        outState.putParcelable("listener", convertListener);
    }
}
