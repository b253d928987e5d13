/*
 * Builds a full-width pop-up from the new_materials_screen layout, as tall as its content, over a
 * ColorDrawable background.
 */
package app.vision.com.zbb.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.vision.com.zbb.R;

public class ScreenPopWindow extends SuperPopWindows{

    /**
     * Needed by init to inflate the layout; the constructor assigns it before init runs.
     */
    private Context context;

    public ScreenPopWindow(Context context) {
        this.context = context;
        init();
    }

    /**
     * Public, so calling it again inflates a new view and replaces the current content.
     */
    public void init(){
        View view = LayoutInflater.from(context).inflate(R.layout.new_materials_screen,null,false);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // ColorDrawable reads the value as ARGB, so the top byte sets how see-through the black
        // is.
        setBackgroundDrawable(new ColorDrawable(0x0b000000));
    }
}
