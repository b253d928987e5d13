/*
 * Shows a drop-down under a container view listing the user names saved in the "loginUserName"
 * preferences under "userNameSets". Picking a name hands it to an ItemListen and closes the
 * drop-down. One instance is shared through getInstance, and every call replaces the stored
 * Context. A listener set with setItemListen therefore stays in place for later initView calls.
 * Each initView call inflates a new PopupWindow and list, and shows them only when at least one
 * name is saved.
 */
package app.vision.com.zbb.widget;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.widget.recycler.BaseReHolder;
import app.vision.com.zbb.widget.recycler.ReItemDivider;
import app.vision.com.zbb.widget.recycler.SingleReAdpt;

import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ShowDrawDilaog {
    /**
     * The context is static and is overwritten on every getInstance call, so inflation uses
     * whatever context was passed most recently.
     */
    private static Context mContext;
    private static ShowDrawDilaog showDrawDilaog;
    private ItemListen itemListen;

    private List<String> mList = new ArrayList<>();
    private Set<String> mSet = new HashSet<>();
    private static SQLiteDatabase sql;

    /**
     * The first call creates the instance, and later calls return that same object after swapping
     * in the new context.
     */
    public static ShowDrawDilaog getInstance(Context context) {
        mContext = context;
        if (showDrawDilaog == null) {
            showDrawDilaog = new ShowDrawDilaog();
        }
        return showDrawDilaog;
    }


    /**
     * The popup takes the container's measured width, so the container must already be laid out.
     * An unmeasured container gives a width of 0. Any exception is logged and swallowed, and the
     * shared instance is returned either way so calls can be chained.
     */
    public ShowDrawDilaog initView(final View view, String s, final AutoLinearLayout liner, EditText edit) {
        try {
            View popupView = LayoutInflater.from(mContext).inflate(R.layout.login_down_layout, null);
            int width = liner.getMeasuredWidth();
            int height = liner.getMeasuredHeight();
            final PopupWindow popupWindow = new PopupWindow(popupView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupView.measure(0, 0);
            CardView recyclerCardView = (CardView) popupView.findViewById(R.id.cardView);
            int[] location = new int[2];
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            //  设置外部是否可点击
            popupWindow.setOutsideTouchable(true);
            // The popup is not focusable, so focus stays in the window underneath, such as the
            // field being typed into.
            popupWindow.setFocusable(false);
            //  设置软键盘的一种
            popupWindow.setInputMethodMode(popupWindow.INPUT_METHOD_NEEDED);
            liner.getLocationOnScreen(location);
            RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.recycler);
            // A missing key yields an empty set. HashSet order is not defined, so the names appear
            // in no fixed order.
            mSet = mContext.getSharedPreferences("loginUserName", Context.MODE_PRIVATE).
                    getStringSet("userNameSets", new HashSet<String>());
            // mList is a field reused by every call on the shared instance. Clearing it stops
            // names from earlier calls from piling up.
            mList.clear();
            if (mSet.size() > 0) {
                Iterator<String> it = mSet.iterator();
                while (it.hasNext()) {
                    String username = it.next();
                    mList.add(username);
                }
                recyclerCardView.setVisibility(View.VISIBLE);
                initRecyclerView(mList, recyclerView, popupWindow);
                popupWindow.dismiss();
                popupWindow.showAsDropDown(liner);
            } else {
                popupWindow.dismiss();
                recyclerCardView.setVisibility(View.GONE);
            }


        } catch (Exception ex) {
            Log.e("queryUserData", "异常===");

        }
        return showDrawDilaog;
    }

    private void initRecyclerView(final List<String> mList, RecyclerView recyclerView, final PopupWindow popupWindow) {


        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // A divider is added on each call, but the RecyclerView is freshly inflated each time, so
        // each list gets exactly one.
        recyclerView.addItemDecoration(new ReItemDivider(mContext, mContext.getResources().getColor(R.color.textgray), ReItemDivider.Orientation.VERTICAL));
        SingleReAdpt<String> adpt = new SingleReAdpt<String>(mContext, mList, R.layout.item_account_layout) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, String text) {
                TextView tvAccount = holder.getView(R.id.tvAccount);
                tvAccount.setText(text);
            }
        };
        adpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                // The popup closes on a tap only when a listener is set. With no listener, a tap
                // does nothing.
                if (itemListen != null) {
                    // position indexes the same list that the adapter was built from, so it maps
                    // directly to the tapped name.
                    itemListen.itemListen(mList.get(position));
                    popupWindow.dismiss();
                }
            }
        });
        recyclerView.setAdapter(adpt);
    }

    public void setItemListen(ShowDrawDilaog.ItemListen itemListen) {
        this.itemListen = itemListen;
    }

    public interface ItemListen {
        void itemListen(String userName);
    }


}
