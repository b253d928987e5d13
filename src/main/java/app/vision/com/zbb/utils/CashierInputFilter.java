/*
 * Limits an EditText to an amount: digits with at most one point, at most two decimals, no leading
 * point and a value up to 100000. Rejected input is answered with an empty string. Over-limit
 * input is answered with the replaced text, so the field stays as it was.
 */
package app.vision.com.zbb.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {

    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");
    private final static String POINTER = ".";//小数点
    private final static String ZERO = "0";
    private final static int POINTER_LENGTH = 2;//小数的长度
    private final static int MAX_VALUE = 100000;//最大金额

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String oldText = dest.toString();

        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }

        Matcher matcher = mPattern.matcher(source);
        //已经输入小数点的情况下，只能输入数字
        if (oldText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (sourceText.contains(POINTER)) {  //只能输入一个小数点
                    return "";
                }

                int index = oldText.indexOf(POINTER);
                // len counts the point and everything after it. For "12.34" the point is at 2 and
                // len is 3, so typing after the point is refused while typing before it still
                // works.
                int len = oldText.length() - index;
                //小数点后只能两位
                if (len > POINTER_LENGTH && index < dstart) {
                    return "";
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                // A point cannot be the first character of an empty field, nor replace the whole text.
                if ((POINTER.equals(sourceText) && dend - dstart == oldText.length())) { //第一个不能是小数点
                    return "";
                }
            }
        }

        // The limit is checked on the old text with the source appended. "99999" plus "9" gives
        // 999999, so the edit has no effect.
        double sumText = Double.parseDouble(oldText + sourceText);
        if (sumText > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }

        // The accepted source replaces the range dstart..dend.
        return sourceText;
    }
}
