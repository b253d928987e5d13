/*
 * Callback interface handing a listener the clicked view and its position.
 */
package app.vision.com.zbb.activity.housecase.listener;

import android.view.View;

public interface MyOnItemClickListener {
    void OnItemClick(View view, int postion);
}
