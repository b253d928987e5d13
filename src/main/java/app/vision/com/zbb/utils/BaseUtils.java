/*
 * Starts activities through a chained builder, and separately flattens transparent bitmaps onto
 * white. A chain begins with one of the with() overloads, which records the caller and its kind in
 * static fields and creates a fresh Intent. put() adds extras to that shared Intent, and into()
 * sets the target class and launches it from the recorded caller. Because this state is static and
 * shared, each chain must reach into() before the next with() call, or the later caller and Intent
 * are used.
 */
package app.vision.com.zbb.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.util.Log;

import app.vision.com.zbb.R;

import java.io.Serializable;

/**
 * Activity之间的跳转
 */
public class BaseUtils {
    //判断上一个页面是否采用了fragment
    private static final int TYPE_ACTIVITY = 0;
    private static final int TYPE_FRAGMENT = 1;
    private static final int TYPE_CONTEXT = 2;
    /**
     * One of the TYPE_ constants; into() switches on it.
     */
    private static int startType;

    /**
     * Set by the latest matching with(). A with() of another kind leaves these holding their
     * earlier references, and into() reads only the one startType selects.
     */
    private static Activity mActivity;
    private static Fragment mFragment;
    private static Context mContext;

    /**
     * Replaced by every with(), filled by put() and completed with a target class by into().
     */
    private static Intent mIntent;


    public static zIntentData with(Activity mActivity) {
        BaseUtils.mActivity = mActivity;
        mIntent = new Intent();
        // The transition is applied to the calling activity by into(), right after it starts the
        // new activity. Only the Activity entry point sets it.
        startType = TYPE_ACTIVITY;
        return new zIntentData();
    }

    /**
     * Starts a chain for a fragment. into() then launches through the fragment so its own
     * onActivityResult gets results, with no transition override.
     */
    public static zIntentData with(Fragment mFragment) {
        BaseUtils.mFragment = mFragment;
        mIntent = new Intent();
        startType = TYPE_FRAGMENT;
        return new zIntentData();
    }

    /**
     * Starts a chain for any context. into(Class, int) can only request a result when this context
     * is an Activity.
     */
    public static zIntentData with(Context mContext) {
        BaseUtils.mContext = mContext;
        mIntent = new Intent();
        startType = TYPE_CONTEXT;
        return new zIntentData();
    }

    public static class zIntentData {
        public zIntentData() {

        }

        /**
         * Each put() returns the same builder so extras can be chained, and a repeated name
         * overwrites the earlier extra.
         */
        public zIntentData put(String name, int value) {
            mIntent.putExtra(name, value);
            return this;
        }

        public zIntentData put(String name, boolean value) {
            mIntent.putExtra(name, value);
            return this;
        }

        public zIntentData put(String name, String value) {
            mIntent.putExtra(name, value);
            return this;
        }

        public zIntentData put(String name, Serializable value) {
            mIntent.putExtra(name, value);
            return this;
        }

        public void into(Class activity) {
            switch (startType) {
                case TYPE_ACTIVITY:
                    mIntent.setClass(mActivity, activity);
                    mActivity.startActivity(mIntent);
                    mActivity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                    break;
                case TYPE_FRAGMENT:
                    mIntent.setClass(mFragment.getActivity(), activity);
                    mFragment.startActivity(mIntent);
                    break;
                case TYPE_CONTEXT:
                    mIntent.setClass(mContext, activity);
                    mContext.startActivity(mIntent);
                    break;
                default:
                    break;
            }
        }

        /**
         * Same dispatch as into(Class), but the result for requestCode comes back to the recorded
         * activity or fragment, or to the context only when it is an Activity.
         */
        public void into(Class activity, int requestCode) {
            switch (startType) {
                case TYPE_ACTIVITY:
                    mIntent.setClass(mActivity, activity);
                    mActivity.startActivityForResult(mIntent, requestCode);
                    mActivity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                    break;
                case TYPE_FRAGMENT:
                    mIntent.setClass(mFragment.getActivity(), activity);
                    mFragment.startActivityForResult(mIntent, requestCode);
                    break;
                case TYPE_CONTEXT:
                    mIntent.setClass(mContext, activity);
                    if (mContext instanceof Activity) {
                        Activity activity2 = (Activity) mContext;
                        activity2.startActivityForResult(mIntent, requestCode);
                    } else {
                        //context不是activity，无法使用封装方法设置返回值。返回值可能无效！
                        Log.e("baseUtils", "Context不是activity，无法设置request返回值！返回将无效！！");
                        mContext.startActivity(mIntent);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 将图片的透明部分与白色混合，得到不透明的图片
     */
    public static Bitmap changeColor(Bitmap myBitmap) {
        if (null == myBitmap) {
            return null;
        }

        int maxWidth = myBitmap.getWidth();
        int maxHeight = myBitmap.getHeight();
        int size = maxWidth * maxHeight;
        int[] pixels = new int[size];
        int position = 0;

        // Pixels are copied row by row into a width-by-height array, the row-major layout that
        // createBitmap(int[], width, height, config) reads back.
        for (int i = 0; i < maxHeight; i++) {
            for (int j = 0; j < maxWidth; j++) {
                int color = myBitmap.getPixel(j, i);
                pixels[position++] = getMixtureWhite(color);
            }
        }

        Bitmap newBitmap = Bitmap.createBitmap(pixels, maxWidth, maxHeight,
                Bitmap.Config.ARGB_8888);
        return newBitmap;
    }

    /**
     * Blends one channel over white for the given alpha as c * a / 255 + (255 - a) in integer
     * math. For example, c = 100 and a = 128 give 50 + 127 = 177, a = 0 gives 255, and a = 255
     * keeps c.
     */
    private static int getSingleMixtureWhite(int colorValue, int alpha) {
        int newColorValue = colorValue * alpha / 255 + 255 - alpha;
        return newColorValue > 255 ? 255 : newColorValue;
    }

    private static int getMixtureWhite(int color) {
        int alpha = Color.alpha(color);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        red = getSingleMixtureWhite(red, alpha);
        blue = getSingleMixtureWhite(blue, alpha);
        green = getSingleMixtureWhite(green, alpha);
        // Color.rgb sets alpha to 255, so every returned pixel is opaque.
        return Color.rgb(red, green, blue);
    }
}
