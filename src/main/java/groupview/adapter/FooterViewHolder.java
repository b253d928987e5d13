/*
 * Holds a footer row's title text view, found once in the inflated view, and sets its text through
 * render.
 */
package groupview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.vision.com.zbb.R;

public class FooterViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;

    public FooterViewHolder(View view) {
        super(view);
        titleView = itemView.findViewById(R.id.footer_title);
    }

    public void render(String s) {
        titleView.setText(s);
    }
}
