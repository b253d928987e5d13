package app.vision.com.zbb.widget.MyCusLinkList.listener;

/**
 * Told by ItemHeaderDecoration which group's header now sits at the top of the right list.
 */
public interface RightItemCheckListener {
    void check(int position, boolean isCheck);
}
