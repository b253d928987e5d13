/*
 * Builds and shows a Snackbar through one shared instance that is configured in steps.
 * setParamater stores the view, text, action flag and duration, crateSnakeBar creates the Snackbar
 * from them, setBackGround recolours it and showSnakeBar displays it. The steps must run in that
 * order, since setBackGround needs the Snackbar already created. Every step returns the static
 * instance, so a new call overwrites what the previous caller set.
 */
package app.vision.com.zbb.utils;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.vision.com.zbb.R;

public class SnackbarUtils {
    private static SnackbarUtils snackbarUtilsl;
    private Snackbar snackbar;

    private View mView;
    private String Content;
    private boolean setAction;
    private int duration;
    private String actionContent;
    private ActionListen actionListen;

    public SnackbarUtils() {
    }

    public static SnackbarUtils getInstance() {
        if (snackbarUtilsl == null) {
            snackbarUtilsl = new SnackbarUtils();
        }
        return snackbarUtilsl;
    }

    /**
     * Returns the instance from getInstance, which is this object only if the caller obtained it
     * there.
     */
    public SnackbarUtils setParamater(View mView, String content, boolean setAction, String actionContent, int duration) {
        this.mView = mView;
        this.Content = content;
        this.setAction = setAction;
        this.actionContent = actionContent;
        this.duration = duration;
        return snackbarUtilsl;
    }

    public SnackbarUtils crateSnakeBar() {
        snackbar = Snackbar.make(mView, Content, duration);
        if (setAction) {
            // actionListen is read at click time, so setActionListen can be called before or after
            // this and the latest listener is used.
            snackbar.setAction(actionContent, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (actionListen != null){
                        actionListen.setOnActionList();
                    }
                }
            });
        }
        return snackbarUtilsl;
    }

    public SnackbarUtils showSnakeBar() {
        if (snackbar != null) {
            snackbar.show();
        }
        return snackbarUtilsl;
    }

    public SnackbarUtils setBackGround(int backgroundColor, int textColor, int actionColor) {
        View view = snackbar.getView();
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout)view;
        layout.setBackgroundColor(backgroundColor);
        // snackbar_text and snackbar_action are the design library's own ids for the message view
        // and the action view.
        TextView textView = (TextView) view.findViewById(R.id.snackbar_text);
        textView.setTextColor(textColor);
        Button button = (Button) view.findViewById(R.id.snackbar_action);
        button.setTextColor(actionColor);
        return snackbarUtilsl;
    }

    public void setActionListen(ActionListen listen){
        actionListen = listen;
    }

    public interface ActionListen{
        void setOnActionList();
    }
}
