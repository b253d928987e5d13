/*
 * Wraps one inflated view and caches its child views by id in a SparseArray. After the first
 * successful getView for an id, later lookups skip findViewById. Every setter goes through
 * getView. The constructor is private, so instances come only from create.
 */
package app.vision.com.zbb.widget;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class ViewHolder {


    private SparseArray<View> views;//缓存视图的集合
    private View convertView;//获得item的view对象，一个对象

    //构造方法
    private ViewHolder(View convertView) {
        this.convertView = convertView;
        this.views = new SparseArray<>();
    }

    //外部提供一个方法来创建viewHolder
    public static ViewHolder create(View convertView) {

        return new ViewHolder(convertView);//返回一个创建的viewHolder对象
    }


    /**
     * Unchecked cast to T. If the caller asks for the wrong view type, a ClassCastException is
     * thrown where the result is assigned.
     */
    public <T extends View> T getView(int viewId) {
        //获得子view  的id ,先尝试从集合获得，如果获得不到改视图，就用系统的方法，从界面寻找，找到就把该视图添加到集合中去
        View view = views.get(viewId);
        // An id that is not found is stored as null, so the next lookup searches again. The
        // setters below then throw a NullPointerException on the null view.
        if (view == null) {
            view = convertView.findViewById(viewId);//尝试从view的
            views.put(viewId, view);
        }

        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }

    /******************给各种view设置属性*********************/
    public void setText(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);

    }

    /**
     * This overload passes the int to TextView.setText(int), which treats it as a string resource
     * id, not as a number to show.
     */
    public void setText(int viewId, int str){

        TextView textView = getView(viewId);
        textView.setText(str);

    }

    /**
     * color is a packed ARGB color value, not a color resource id.
     */
    public void setTextColor(int viewId, int color) {
        TextView textView = getView(viewId);
        textView.setTextColor(color);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }

    /**
     * Despite its name, color is passed on as a drawable or color resource id.
     */
    public void setBackgroundResource(int viewId, int color) {
        getView(viewId).setBackgroundResource(color);

    }

    public void setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
    }


}
