/*
 * Abstract callback that fills in a dialog's views through a ViewHolder and the BaseNiceDialog. It
 * is Parcelable but writes nothing to the parcel. An instance rebuilt from a parcel is therefore
 * an anonymous subclass whose convertView does nothing.
 */
package app.vision.com.zbb.widget;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ViewConvertListener implements Parcelable {

    public ViewConvertListener() {
    }

    protected ViewConvertListener(Parcel in) {
    }

    /**
     * Subclasses set up the dialog's content here, using holder to reach child views by id.
     */
    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);


    @Override
    public int describeContents() {
        // 0 means the parcel contents hold no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Creator<ViewConvertListener> CREATOR = new Creator<ViewConvertListener>() {
        @Override
        public ViewConvertListener createFromParcel(Parcel in) {
            return new ViewConvertListener(in) {
                @Override
                protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {

                }
            };
        }

        @Override
        public ViewConvertListener[] newArray(int size) {
            return new ViewConvertListener[size];
        }
    };
}
