/*
 * Holds a section header's title and hint views; adapters set the title, toggle the hint's
 * visibility, and use the hint's click to switch a section's showMore state.
 */
package groupview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.vision.com.zbb.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView header_hint;

    public HeaderViewHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.header_title);
        header_hint = view.findViewById(R.id.header_hint);
    }

    public void render(String s) {
        titleView.setText(s);
    }

    public void renderHintVisibility(int visibility) {
        header_hint.setVisibility(visibility);
    }
}
