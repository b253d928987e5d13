/*
 * Restyles a row of title TextViews so that one index looks selected and the rest look unselected.
 * For each position it picks a left, center or right drawable, using the selected variant and
 * white text for the chosen index. For example, with three views and isCheck 1, views 0 and 2 get
 * their plain drawables and black text while view 1 gets the selected center drawable. An index
 * outside the list leaves every view unselected.
 */
package app.vision.com.zbb.widget.customerview;

import android.graphics.Color;
import android.widget.TextView;

import app.vision.com.zbb.R;

import java.util.List;

public class UpdateTextLayoutUtils {
	private static UpdateTextLayoutUtils textLayoutUtils;
	/**
	 * Created on the first call and reused afterwards.
	 */
	public static UpdateTextLayoutUtils getInstance(){
		if(textLayoutUtils == null)
			textLayoutUtils = new UpdateTextLayoutUtils();
		return textLayoutUtils;
	}
	public void UpdateTextLayout(List<TextView> listView, int isCheck){
		for (int i = 0;i < listView.size();i++){
			if (isCheck == i){
				// The first position is tested first, so a one-item list always uses the left
				// drawables.
				if(i == 0){
					listView.get(i).setBackgroundResource(R.drawable.bk_left_ground_true);
				}else if (i == listView.size()-1){
					listView.get(i).setBackgroundResource(R.drawable.bk_right_ground_true);
				}else {
					listView.get(i).setBackgroundResource(R.drawable.bk_center_ground_true);
				}
				listView.get(i).setTextColor(Color.WHITE);
			}else {
				if(i == 0){
					listView.get(i).setBackgroundResource(R.drawable.bk_left_ground);
				}else if (i == listView.size()-1){
					listView.get(i).setBackgroundResource(R.drawable.bk_right_ground);
				}else {
					listView.get(i).setBackgroundResource(R.drawable.bk_center_ground);
				}
				listView.get(i).setTextColor(Color.BLACK);
			}
		}
	}
}
