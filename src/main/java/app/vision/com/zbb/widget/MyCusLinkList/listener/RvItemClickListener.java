package app.vision.com.zbb.widget.MyCusLinkList.listener;

/**
 * Row tap of the linked lists: the row's view type and its position.
 */
public interface RvItemClickListener {
    void onItemClick(int viewType, int position);
}
