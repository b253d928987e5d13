/*
 * Drives an expandable list of order-editor rooms: each group shows a room title with a select-all
 * checkbox, and each child is a ProductEntity row with its own checkbox. Check state is kept in
 * two places at once, the children in datas and the package and service entries in
 * PackageOrderNewAct.roomMap, and every click writes both. A group index becomes a roomMap key
 * through PackageOrderNewAct.drugBeanList, whose roomType and pos at the same index pick the room
 * entry, so drugBeanList must stay index-aligned with datas. After each click the selected counts
 * in drugBeanList are refreshed and message 101 is sent to mHandler.
 */
package app.vision.com.zbb.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.order.PackageOrderNewAct;
import app.vision.com.zbb.bean.GoodsPackagetListEntity;
import app.vision.com.zbb.bean.OrderEditorListEntity;
import app.vision.com.zbb.bean.ProductEntity;
import app.vision.com.zbb.bean.packageList;
import app.vision.com.zbb.bean.serviceList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyExpandOrderEditorAdapter extends BaseExpandableListAdapter {
    private List<OrderEditorListEntity> datas = new ArrayList<OrderEditorListEntity>();
    private Context context;
    private Handler mHandler;

    /**
     * Shared holder that is reassigned on every getChildView call and means something only during
     * that call, which is why the click listener is given the ImageView itself rather than reading
     * this field later.
     */
    PlaceHolder viewHolder;

    public MyExpandOrderEditorAdapter(Context context, List<OrderEditorListEntity> datas, Handler mHandler) {
        super();
        this.context = context;
        // The list is kept by reference, so changes the caller makes to it appear once
        // notifyDataSetChanged is called.
        this.datas = datas;
        this.mHandler = mHandler;
    }

    @Override
    public int getGroupCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (datas != null && datas.size() > 0) {
            return datas.get(groupPosition).getmList().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return datas.get(groupPosition).getmList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }


    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inf.inflate(R.layout.item_order_editor_indictor, null);
        }
        final ImageView imgCheckbox = (ImageView) convertView.findViewById(R.id.imgCheck);
        TextView tv_roomName = (TextView) convertView.findViewById(R.id.tvRoomName);
        ImageView iv_arrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
        if (isExpanded) {
            iv_arrow.setImageResource(R.drawable.arrow_up_big_img);
        } else {
            iv_arrow.setImageResource(R.drawable.arrow_down_big_img);
        }

        tv_roomName.setText(datas.get(groupPosition).getHeader().getTitle());
        // Looks up the roomMap key for this group: drugBeanList at the same index supplies the
        // room type and the position within that type's list.
        final int roomType = PackageOrderNewAct.drugBeanList.get(groupPosition).getRoomType();
        final int pos = PackageOrderNewAct.drugBeanList.get(groupPosition).getPos();
        // The group checkbox reflects the room entry's select-all flag, not a scan of its
        // children, so it changes only when that flag is written.
        if (PackageOrderNewAct.roomMap.get(roomType).get(pos).isSelectAll()) {
            imgCheckbox.setImageResource(R.drawable.checked);
        } else {
            imgCheckbox.setImageResource(R.drawable.unchecked);
        }

        // Toggles select-all for the whole room: flips the flag, pushes the new state to every
        // added package and service and to their child rows through clickSelectStatus, then stores
        // the flag and the recounted selection in drugBeanList.
        imgCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PackageOrderNewAct.roomMap.get(roomType).get(pos).isSelectAll()) {
                    imgCheckbox.setImageResource(R.drawable.unchecked);
                    PackageOrderNewAct.roomMap.get(roomType).get(pos).setSelectAll(false);
                    clickSelectStatus(roomType, pos, groupPosition, false);
                } else {
                    //全部选中，并且更新当前子项状态
                    imgCheckbox.setImageResource(R.drawable.checked);
                    PackageOrderNewAct.roomMap.get(roomType).get(pos).setSelectAll(true);
                    clickSelectStatus(roomType, pos, groupPosition, true);
                }
                PackageOrderNewAct.drugBeanList.get(groupPosition).setSelect(PackageOrderNewAct.roomMap.get(roomType).get(pos).isSelectAll());
                // The count comes from roomMap through getSelectNum, which counts checked entries
                // in both the package and the service list of this room.
                PackageOrderNewAct.drugBeanList.get(groupPosition).setSelectNum(getSelectNum(pos, roomType));
                // Message.obtain takes a message from the shared pool; what 101 is the only signal
                // sent here, by both group and child clicks, telling the handler the selection
                // changed.
                Message msg = Message.obtain();
                msg.what = 101;
                mHandler.sendMessage(msg);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            viewHolder = new PlaceHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_editor_child, null);
            viewHolder.ivCheck = (ImageView) convertView.findViewById(R.id.ivCheck);
            viewHolder.iv_flag = (ImageView) convertView.findViewById(R.id.iv_flag);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PlaceHolder) convertView.getTag();
        }

        // A material row is flagged and named by its product category, or by a fixed label for a
        // custom-created material; any other row has no flag and shows its package name.
        ProductEntity entity = datas.get(groupPosition).getmList().get(childPosition);
        if (entity.isMaterial()) {
            viewHolder.iv_flag.setImageResource(R.drawable.flag_material);
            if (entity.isCustomMaterilas()) {
                viewHolder.tv_name.setText("临时创建主材");
            } else {
                viewHolder.tv_name.setText(entity.getProductCategory());
            }
        } else {
            viewHolder.iv_flag.setImageDrawable(null);
            viewHolder.tv_name.setText(entity.getProductPackageName());
        }
        if (entity.isCheckType()) {
            viewHolder.ivCheck.setImageResource(R.drawable.checked);
        } else {
            viewHolder.ivCheck.setImageResource(R.drawable.unchecked);
        }

        // A new listener is attached on every bind, so a recycled row always toggles the group and
        // child it currently shows.
        viewHolder.ivCheck.setOnClickListener(new MyOnClickCheckListener(groupPosition, childPosition, viewHolder.ivCheck));
        return convertView;
    }

    /**
     * Handles one child checkbox: flips the child's checkType, mirrors it onto the matching
     * roomMap package or service entry, recounts selections for every group and notifies the
     * handler. Positions are fixed when the row is bound.
     */
    class MyOnClickCheckListener implements View.OnClickListener {
        private int groupPosition;
        private int childPosition;
        private ImageView ivCheck;

        public MyOnClickCheckListener(int groupPosition, int childPosition, ImageView ivCheck) {
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
            this.ivCheck = ivCheck;
        }

        @Override
        public void onClick(View v) {
            int roomType = PackageOrderNewAct.drugBeanList.get(groupPosition).getRoomType();
            int pos = PackageOrderNewAct.drugBeanList.get(groupPosition).getPos();
            // The current state is read from datas, not from the image, so the two branches differ
            // only in the value they write.
            if (datas.get(groupPosition).getmList().get(childPosition).isCheckType()) {
                //设置为不选中
                ivCheck.setImageResource(R.drawable.unchecked);
                datas.get(groupPosition).getmList().get(childPosition).setCheckType(false);
                if (datas.get(groupPosition).getmList().get(childPosition).isMaterial()) {
                    // Material children are mapped straight to the package list by childPosition,
                    // which relies on the package rows sitting first in the group, in the same
                    // order as getPackageLists.
                    PackageOrderNewAct.roomMap.get(roomType).get(pos).getPackageLists().get(childPosition)
                            .setCheckType(false);
                } else {
                    int pos_ = 0;
                    // Counts the material rows in the group so that a service row's index in
                    // getServiceLists is childPosition minus that count; with 2 material rows,
                    // child 3 maps to service 1.
                    for (int i = 0; i < datas.get(groupPosition).getmList().size(); i++) {
                        if (datas.get(groupPosition).getmList().get(i).isMaterial()) {
                            pos_++;
                        }
                    }
                    PackageOrderNewAct.roomMap.get(roomType).get(pos).getServiceLists().get(childPosition - pos_)
                            .setCheckType(false);
                }

            } else {
                //设置为选中
                ivCheck.setImageResource(R.drawable.checked);
                datas.get(groupPosition).getmList().get(childPosition).setCheckType(true);
                if (datas.get(groupPosition).getmList().get(childPosition).isMaterial()) {
                    PackageOrderNewAct.roomMap.get(roomType).get(pos).getPackageLists().get(childPosition)
                            .setCheckType(true);
                } else {
                    int pos_ = 0;
                    for (int i = 0; i < datas.get(groupPosition).getmList().size(); i++) {
                        if (datas.get(groupPosition).getmList().get(i).isMaterial()) {
                            pos_++;
                        }
                    }
                    PackageOrderNewAct.roomMap.get(roomType).get(pos).getServiceLists().get(childPosition - pos_)
                            .setCheckType(true);
                }
            }
            // Recounts every group, not just the clicked one, by counting checked children in
            // datas and storing each number in drugBeanList at the same index.
            for (int i = 0; i < datas.size(); i++) {
                int pos_ = 0;
                for (int j = 0; j < datas.get(i).getmList().size(); j++) {
                    if (datas.get(i).getmList().get(j).isCheckType()) {
                        pos_++;
                    }
                }
                PackageOrderNewAct.drugBeanList.get(i).setSelectNum(pos_);
            }
            Message msg = Message.obtain();
            msg.what = 101;
            mHandler.sendMessage(msg);
        }
    }


    /**
     * Counts the checked package and service entries of one room entry; returns 0 when roomMap,
     * the room type's list or the entry at pos is missing, or when pos is past the end.
     */
    private int getSelectNum(int pos, int roomType) {
        Map<Integer, List<GoodsPackagetListEntity>> roomMap = PackageOrderNewAct.roomMap;
        if (roomMap != null && PackageOrderNewAct.roomMap.get(roomType) != null &&
                pos < PackageOrderNewAct.roomMap.get(roomType).size() && PackageOrderNewAct.roomMap.get(roomType).get(pos) != null) {
        } else {
            return 0;
        }
        int selectNum = 0;
        for (int j = 0; j < PackageOrderNewAct.roomMap.get(roomType).get(pos).getPackageLists().size(); j++) {
            if (PackageOrderNewAct.roomMap.get(roomType).get(pos).getPackageLists().get(j).isCheckType()) {
                selectNum++;
            }
        }
        for (int j = 0; j < PackageOrderNewAct.roomMap.get(roomType).get(pos).getServiceLists().size(); j++) {
            if (PackageOrderNewAct.roomMap.get(roomType).get(pos).getServiceLists().get(j).isCheckType()) {
                selectNum++;
            }
        }
        return selectNum;
    }

    /**
     * Sets every added package and service of the room entry to the given state and clears the
     * ones not added. Only added entries have child rows, numbered in order with packages first,
     * so childPos walks the children in step: with packages [added, not added, added] and one
     * added service, children 0 and 1 get packages 0 and 2, and child 2 gets the service.
     */
    private void clickSelectStatus(int roomType, int pos, int groupPosition, boolean all) {
        int childPos = 0;
        for (int j = 0; j < PackageOrderNewAct.roomMap.get(roomType).get(pos).getPackageLists().size(); j++) {
            packageList list = PackageOrderNewAct.roomMap.get(roomType).get(pos).getPackageLists().get(j);
            if (list.isAdd()) {
                childPos++;
                list.setCheckType(all);
                // Each added package is copied to the next package child.
                datas.get(groupPosition).getmList().get(childPos - 1).setCheckType(all);
            } else {
                list.setCheckType(false);
            }
        }
        for (int j = 0; j < PackageOrderNewAct.roomMap.get(roomType).get(pos).getServiceLists().size(); j++) {
            serviceList list = PackageOrderNewAct.roomMap.get(roomType).get(pos).getServiceLists().get(j);
            if (list.isAdd()) {
                childPos++;
                list.setCheckType(all);
                // Each added service is copied to the next child after the added packages.
                datas.get(groupPosition).getmList().get(childPos - 1).setCheckType(all);
            } else {
                list.setCheckType(false);
            }
        }
        // Redraws so the child checkboxes show the new states just written into datas.
        notifyDataSetChanged();
    }

    /**
     * Caches the three child views in the row's tag so findViewById runs only when a row is first
     * inflated.
     */
    private class PlaceHolder {
        ImageView ivCheck;
        ImageView iv_flag;
        TextView tv_name;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
