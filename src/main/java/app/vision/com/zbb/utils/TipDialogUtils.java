/*
 * Builds and shows the app's prompt dialog on the dialog_tip layout. init makes a fresh builder
 * that holds the fragment manager, and each setter only stores a value and returns the same
 * builder. show creates a NiceDialog 80% of the screen wide; its convertView copies the stored
 * fields into the title, message and three button views and wires the clicks.
 */
package app.vision.com.zbb.utils;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;

/**
 * Prompt dialog: a title, a message, and either a left/right button pair (setTipDialogListen), a
 * single bottom button (setShowBottom(true), setBottomListen), or both. Built with chained setters,
 * then show(outCancel). A button without a listener just closes the dialog.
 */
public class TipDialogUtils {

    /**
     * This is set only by init, and show adds the dialog through it, so builders must come from
     * init.
     */
    private FragmentManager manager;
    private String title;
    /**
     * This is false by default, so the title stays hidden unless setTitle passes true.
     */
    private boolean showTitle;
    private String content;
    private boolean showBottom;
    /**
     * By default only the left and right pair shows: this flag starts true and showBottom starts
     * false.
     */
    private boolean showChoiceBtn = true;
    private String bottomText;
    private String leftText;
    private String rightText;
    /**
     * 0 means unset and keeps the layout's background; any other value is used as a drawable
     * resource id.
     */
    private int leftBk;
    private int rightBk;
    /**
     * These are boxed so that null can mean unset, since an int colour of 0 (transparent) could
     * not be told apart from unset.
     */
    private Integer leftTextColor;
    private Integer rightTextColor;
    /**
     * When a listener is set, the click no longer dismisses on its own, so the listener must call
     * dismiss if the dialog should close.
     */
    private tipDialogListen tipDialogListen;
    private bottomCheckListen bottomListen;

    /**
     * Each call returns a new builder, so settings never carry over from one dialog to the next.
     */
    public static TipDialogUtils init(Context context, FragmentManager manager) {
        TipDialogUtils utils = new TipDialogUtils();
        utils.manager = manager;
        return utils;
    }

    /**
     * The text is set even when the title is hidden; showTitle alone decides whether it is
     * visible.
     */
    public TipDialogUtils setTitle(String title, boolean showTitle) {
        this.title = title;
        this.showTitle = showTitle;
        return this;
    }

    /**
     * Null content shows an empty message.
     */
    public TipDialogUtils setContest(String content) {
        this.content = content;
        return this;
    }

    /**
     * This flag and showChoiceBtn are independent, so both button groups, either one or neither
     * may show.
     */
    public TipDialogUtils setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    public TipDialogUtils setShowChoiceBtn(boolean showChoiceBtn) {
        this.showChoiceBtn = showChoiceBtn;
        return this;
    }

    /**
     * If this is never set, the layout's own bottom button text stays.
     */
    public TipDialogUtils setBottomtest(String bottomText) {
        this.bottomText = bottomText;
        return this;
    }

    public TipDialogUtils setLeftContest(String leftText) {
        this.leftText = leftText;
        return this;
    }

    public TipDialogUtils setRightContest(String rightText) {
        this.rightText = rightText;
        return this;
    }

    /**
     * A drawable resource for the left button's background.
     */
    public TipDialogUtils setLeftBkColor(int leftBk) {
        this.leftBk = leftBk;
        return this;
    }

    /**
     * Like the left background, this is a drawable resource id, not a colour, and 0 leaves the
     * layout's background.
     */
    public TipDialogUtils setRightBkColor(int rightBk) {
        this.rightBk = rightBk;
        return this;
    }

    /**
     * This is a colour value such as 0xFFFF0000, not a resource id; it goes straight to
     * setTextColor.
     */
    public TipDialogUtils setLeftTextColor(int leftTextColor) {
        this.leftTextColor = leftTextColor;
        return this;
    }

    public TipDialogUtils setRightTextColor(int rightTextColor) {
        this.rightTextColor = rightTextColor;
        return this;
    }

    public TipDialogUtils setTipDialogListen(tipDialogListen tipDialogListen) {
        this.tipDialogListen = tipDialogListen;
        return this;
    }

    public TipDialogUtils setBottomListen(bottomCheckListen bottomListen) {
        this.bottomListen = bottomListen;
        return this;
    }

    /**
     * @param outCancel whether Back or a tap outside closes the dialog
     */
    public void show(boolean outCancel) {
        // A new NiceDialog is made on every call, so calling show twice on one builder puts up two
        // dialogs with the same settings.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_tip)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tvTitle = holder.getView(R.id.tv_tip_title);
                        tvTitle.setText(title);
                        tvTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
                        holder.<TextView>getView(R.id.tv_tip_content).setText(content);
                        // Only visibility is set here, so with both groups hidden the dialog shows
                        // just the title and the message.
                        holder.getView(R.id.ll_tip_choice).setVisibility(showChoiceBtn ? View.VISIBLE : View.GONE);
                        holder.getView(R.id.tv_tip_bottom).setVisibility(showBottom ? View.VISIBLE : View.GONE);
                        TextView tvLeft = holder.getView(R.id.tv_tip_left);
                        TextView tvRight = holder.getView(R.id.tv_tip_right);
                        TextView tvBottom = holder.getView(R.id.tv_tip_bottom);
                        // Each override is applied only when it was set, so unset values keep what
                        // dialog_tip defines.
                        if (leftText != null) {
                            tvLeft.setText(leftText);
                        }
                        if (rightText != null) {
                            tvRight.setText(rightText);
                        }
                        if (bottomText != null) {
                            tvBottom.setText(bottomText);
                        }
                        if (leftBk != 0) {
                            tvLeft.setBackgroundResource(leftBk);
                        }
                        if (rightBk != 0) {
                            tvRight.setBackgroundResource(rightBk);
                        }
                        if (leftTextColor != null) {
                            tvLeft.setTextColor(leftTextColor);
                        }
                        if (rightTextColor != null) {
                            tvRight.setTextColor(rightTextColor);
                        }
                        tvLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The listener field is read when the button is clicked, not when
                                // the view is built.
                                if (tipDialogListen != null) {
                                    tipDialogListen.btnLeft(dialog);
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        });
                        tvRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (tipDialogListen != null) {
                                    tipDialogListen.btnRight(dialog);
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        });
                        // The bottom button gets its listener even when it is hidden, but a GONE
                        // view receives no clicks.
                        tvBottom.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (bottomListen != null) {
                                    bottomListen.bottomListen(dialog);
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        });
                    }
                })
                .setWidthF(0.8)
                .setOutCancel(outCancel)
                .show(manager);
    }

    /**
     * Both methods must be implemented, even when setShowChoiceBtn(false) hides the pair.
     */
    public interface tipDialogListen {
        void btnLeft(BaseNiceDialog dialog);

        void btnRight(BaseNiceDialog dialog);
    }

    public interface bottomCheckListen {
        void bottomListen(BaseNiceDialog dialog);
    }
}
