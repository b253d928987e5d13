/*
 * Shows a dialog for picking how many of each room type an order includes, laid out as a
 * three-column grid, plus a three-way payment choice that is hidden for package orders. The
 * room-type beans come from Constant.baseInfo and are changed in place, so their counts and choice
 * flags outlast the dialog and seed it when it opens again. Tap handlers on each tile keep the
 * beans and the selectSum field in step, and the payment tabs set freeType. The confirm button
 * packs selectSum, freeType and the room list into a Message with what 99 and sends it to the
 * caller's Handler, closing the dialog only when something is selected.
 */
package app.vision.com.zbb.activity.order;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.BaseResultInfo;
import app.vision.com.zbb.bean.ChoiceRoomBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;
import app.vision.com.zbb.widget.recyclerview.BaseReHolder;
import app.vision.com.zbb.widget.recyclerview.SingleReAdpt;

import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

//选择套餐房内
public class OrderAddRoomDialog {
    /**
     * Re-read from Constant.baseInfo on every addRoomDialog call; it is the list the grid adapter
     * binds, so its beans carry the counts shown on screen.
     */
    private List<BaseResultInfo.BodyBean.RoomTypeListBean> roomTypeList;
    /**
     * Running total of selected rooms, kept in step with each add, reduce or toggle tap. It is sent as
     * Message.arg1 and gates dismissal.
     */
    private int selectSum;//选中数量
    /**
     * Payment mode 1, 2 or 3, set by the three mode tabs and sent as Message.arg2; reset to 1 each
     * time the view is built.
     */
    private int freeType = 1;//付款类型

    /**
     * Needs Constant.baseInfo and its body loaded before the call. mListRoomLabel may be null, in
     * which case no room type has its cap lowered; mHandler receives the result message each time
     * confirm is tapped.
     */
    public void addRoomDialog(final Context mContext, final FragmentManager manager, final boolean isPackageOrder, final List<ChoiceRoomBean> mListRoomLabel, Handler mHandler) {
        roomTypeList = Constant.baseInfo.getBody().getRoomTypeList();
        final BaseNiceDialog dialog1 = NiceDialog.init()
                .setLayoutId(R.layout.choice_room_dialog_layout).
                        setConvertListener(new ViewConvertListener() {
                            // convertView fills the inflated layout: it resets the counters,
                            // styles the tabs and wires every handler, and all handlers share the
                            // dialog and the mRoomList built here.
                            @Override
                            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                // Recounted on every view conversion from the counts the beans
                                // keep, so a reopened dialog matches them; payment type resets to 1.
                                selectSum = 0;
                                for (int i = 0; i < roomTypeList.size(); i++) {
                                    selectSum += roomTypeList.get(i).getItemCount();
                                }
                                freeType = 1;
                                AutoLinearLayout modeTypeLl = ((AutoLinearLayout) holder.getView(R.id.mode_type_ll));
                                // Package orders hide the payment row, but freeType still goes out
                                // as 1 in the confirm message.
                                if (isPackageOrder) {
                                    modeTypeLl.setVisibility(View.GONE);
                                } else {
                                    modeTypeLl.setVisibility(View.VISIBLE);
                                }
                                final TextView mode_type_1 = holder.getView(R.id.mode_type_1);
                                final TextView mode_type_2 = holder.getView(R.id.mode_type_2);
                                final TextView mode_type_3 = holder.getView(R.id.mode_type_3);

                                AutoLinearLayout llConfirm = holder.getView(R.id.ll_confirm);
                                ImageView imgNoRecord = holder.getView(R.id.imgNoRecord);
                                RecyclerView recycler = holder.getView(R.id.recycler);
                                // Initial tab styling matches the freeType of 1 set above: tab 1
                                // orange with white text, the other two grey.
                                mode_type_1.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                                mode_type_2.setTextColor(mContext.getResources().getColor(R.color.gray));
                                mode_type_3.setTextColor(mContext.getResources().getColor(R.color.gray));
                                mode_type_1.setBackgroundResource(R.drawable.bk_orange_gray_round);
                                mode_type_2.setBackgroundResource(R.drawable.bk_black_gray_round);
                                mode_type_3.setBackgroundResource(R.drawable.bk_black_gray_round);
                                // mRoomList is a new list holding the same bean objects as
                                // roomTypeList, so a setItemCount or setChoice through it changes
                                // what the adapter, bound to roomTypeList, draws on the next
                                // notifyDataSetChanged.
                                final List<BaseResultInfo.BodyBean.RoomTypeListBean> mRoomList = new ArrayList<>();
                                mRoomList.addAll(roomTypeList);
                                //选择房内具体个数
                                recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
                                recycler.setAdapter(new SingleReAdpt<BaseResultInfo.BodyBean.RoomTypeListBean>(mContext, roomTypeList, R.layout.item_choice_room_dialog) {
                                    @Override
                                    public void BindAdapterData(BaseReHolder holder, final int position, BaseResultInfo.BodyBean.RoomTypeListBean bean) {
                                        AutoLinearLayout layoutChoiceRoom = holder.getView(R.id.layoutChoiceRoom);
                                        final ImageView imgRoomReduce = holder.getView(R.id.imgRoomReduce);
                                        ImageView imgRoomAdd = holder.getView(R.id.imgRoomAdd);
                                        TextView tvRoomName = holder.getView(R.id.tvRoomName);
                                        final TextView tvRoomNum = holder.getView(R.id.tvRooNum);
                                        // Chosen tiles are drawn orange with the darker minus icon
                                        // and white name; the rest grey.
                                        if (bean.isChoice()) {
                                            layoutChoiceRoom.setBackgroundResource(R.drawable.bk_orange);
                                            imgRoomReduce.setImageResource(R.drawable.cart_reduce_phone);
                                            tvRoomName.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                                        } else {
                                            layoutChoiceRoom.setBackgroundResource(R.drawable.bk_gray_deep);
                                            imgRoomReduce.setImageResource(R.drawable.reduce_img_light);
                                            tvRoomName.setTextColor(mContext.getResources().getColor(R.color.gray_text));
                                        }
                                        tvRoomName.setText(bean.getLabel());

                                        // Displayed count is capped at 26 even when the bean holds
                                        // more.
                                        if (bean.getItemCount() > 26) {
                                            tvRoomNum.setText("26");
                                        } else {
                                            tvRoomNum.setText(bean.getItemCount() + "");
                                        }
                                        imgRoomReduce.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The current count is parsed from the tile's label,
                                                // not from the bean, so the value used here is the
                                                // displayed one, at most 26.
                                                int num = Integer.parseInt(tvRoomNum.getText().toString().trim());
                                                // A decrement only happens from a positive count,
                                                // and each one takes 1 off selectSum; for example
                                                // count 3 becomes 2 and selectSum drops by 1.
                                                if (num != 0 && num > 0) {
                                                    num = num - 1;
                                                    //必要语句
                                                    mRoomList.get(position).setItemCount(num);
                                                    // Rebinding rewrites the tile's label, which the
                                                    // next tap parses for its count, so label and bean
                                                    // stay equal.
                                                    notifyDataSetChanged();
                                                    selectSum -= 1;
                                                }
                                                // Reaching zero, or tapping minus when already at
                                                // zero, clears the chosen flag so the tile redraws
                                                // grey.
                                                if (num == 0) {
                                                    //必要语句
                                                    mRoomList.get(position).setChoice(false);
                                                    notifyDataSetChanged();
                                                }
                                            }
                                        });
                                        imgRoomAdd.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                int num = Integer.parseInt(tvRoomNum.getText().toString().trim());
                                                // addCount is the count already recorded for the
                                                // room type with the same label in mListRoomLabel;
                                                // the first match wins, and 0 is used when there is
                                                // none or the list is null.
                                                int addCount = 0;
                                                if (mListRoomLabel != null) {
                                                    for (int i = 0; i < mListRoomLabel.size(); i++) {
                                                        if (mListRoomLabel.get(i).getRoomLable().equals(mRoomList.get(position).getLabel())) {
                                                            addCount = mListRoomLabel.get(i).getRoomCounr();
                                                            break;
                                                        }
                                                    }
                                                }

                                                // The cap of 26 is shared with the recorded count:
                                                // with addCount 3 and a displayed 23, 23 >= 23
                                                // blocks the tap, so at most 23 of that type can be
                                                // set here.
                                                if (num >= 26 - addCount) {
                                                    ToastUtils.show("数量最多为26");
                                                    return;
                                                }
                                                num = num + 1;
                                                //必要语句
                                                mRoomList.get(position).setItemCount(num);
                                                // Any add marks the type chosen, so a grey tile
                                                // turns orange on its first plus tap.
                                                mRoomList.get(position).setChoice(true);
                                                notifyDataSetChanged();
                                                selectSum += 1;
                                            }
                                        });
                                        // Tile tap toggles the type. Deselecting zeroes the count
                                        // and takes the whole count off selectSum. Selecting sets
                                        // the count to exactly 1.
                                        layoutChoiceRoom.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The loop touches only the entry at this tile's
                                                // position, and one notifyDataSetChanged afterwards
                                                // redraws the grid; for example a chosen type at
                                                // count 4 with selectSum 6 leaves selectSum at 2.
                                                for (int i = 0; i < mRoomList.size(); i++) {
                                                    if (i == position) {
                                                        if (mRoomList.get(position).isChoice()) {
                                                            //必要语句
                                                            selectSum -= mRoomList.get(position).getItemCount();
                                                            mRoomList.get(position).setChoice(false);
                                                            mRoomList.get(position).setItemCount(0);
                                                        } else {
                                                            selectSum += 1;
                                                            mRoomList.get(position).setItemCount(1);
                                                            mRoomList.get(position).setChoice(true);
                                                        }
                                                    }
                                                }
                                                notifyDataSetChanged();
                                            }
                                        });
                                    }
                                });
                                //确定
                                llConfirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // With nothing selected the dialog stays open, but the
                                        // message below is still sent.
                                        if (selectSum > 0) {
                                            dialog.dismiss();
                                        }
                                        // Message.obtain takes a pooled message; arg1 carries the
                                        // total rooms, arg2 the payment mode, obj the shared room
                                        // list, and what is 99 for the receiving handler to match
                                        // on.
                                        Message message = Message.obtain();
                                        message.arg1 = selectSum;
                                        message.arg2 = freeType;
                                        message.obj = mRoomList;
                                        message.what = 99;
                                        mHandler.sendMessage(message);
                                    }
                                });
                                //选择付款方式
                                mode_type_1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Each tab sets freeType to its own number and moves the
                                        // orange background and white text onto itself, greying
                                        // the other two; tabs 2 and 3 repeat the pattern.
                                        freeType = 1;
                                        mode_type_1.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                                        mode_type_2.setTextColor(mContext.getResources().getColor(R.color.gray));
                                        mode_type_3.setTextColor(mContext.getResources().getColor(R.color.gray));
                                        mode_type_1.setBackgroundResource(R.drawable.bk_orange_gray_round);
                                        mode_type_2.setBackgroundResource(R.drawable.bk_black_gray_round);
                                        mode_type_3.setBackgroundResource(R.drawable.bk_black_gray_round);
                                    }
                                });
                                mode_type_2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        freeType = 2;
                                        mode_type_1.setTextColor(mContext.getResources().getColor(R.color.gray));
                                        mode_type_2.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                                        mode_type_3.setTextColor(mContext.getResources().getColor(R.color.gray));
                                        mode_type_1.setBackgroundResource(R.drawable.bk_black_gray_round);
                                        mode_type_2.setBackgroundResource(R.drawable.bk_orange_gray_round);
                                        mode_type_3.setBackgroundResource(R.drawable.bk_black_gray_round);
                                    }
                                });
                                mode_type_3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        freeType = 3;
                                        mode_type_1.setTextColor(mContext.getResources().getColor(R.color.gray));
                                        mode_type_2.setTextColor(mContext.getResources().getColor(R.color.gray));
                                        mode_type_3.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                                        mode_type_1.setBackgroundResource(R.drawable.bk_black_gray_round);
                                        mode_type_2.setBackgroundResource(R.drawable.bk_black_gray_round);
                                        mode_type_3.setBackgroundResource(R.drawable.bk_orange_gray_round);
                                    }
                                });
                            }
                        })
                .setShowBottom(false)
                .show(manager);
        // Set after show; in the shown code the confirm handler is the only place that dismisses
        // the dialog.
        dialog1.setCancelable(false);
        dialog1.setOutCancel(false);
    }

}
