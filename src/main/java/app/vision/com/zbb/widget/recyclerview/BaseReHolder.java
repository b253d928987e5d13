package app.vision.com.zbb.widget.recyclerview;

import android.view.View;

/**
 * The same holder as widget.recycler.BaseReHolder, under the name the recyclerview adapters use.
 */
public class BaseReHolder extends app.vision.com.zbb.widget.recycler.BaseReHolder {

    public BaseReHolder(View itemView) {
        super(itemView);
    }
}
