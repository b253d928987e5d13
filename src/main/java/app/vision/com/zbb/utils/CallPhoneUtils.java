/*
 * Launches phone and contacts actions: a direct call, a prefilled new-contact screen, and that
 * same screen gated on a permission result array.
 */
package app.vision.com.zbb.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.ContactsContract;

/***
 * 拨打电话工具类
 */
public class CallPhoneUtils {
    public static void callPhone(String mPhone, Context mContext){
        Intent mIntent = new Intent();
        // ACTION_CALL dials at once without the dialer screen and needs the CALL_PHONE permission;
        // without it startActivity throws a SecurityException.
        mIntent.setAction(Intent.ACTION_CALL);
        mIntent.setData(Uri.parse("tel:" + mPhone));
        mContext.startActivity(mIntent);
    }

    /***
     * 保存手机号，存当手机通讯录中
     */
    public static void saveAddressBook(String phone, String name, Context mContext) {
        Uri uri = ContactsContract.Contacts.CONTENT_URI;
        // ACTION_INSERT on the contacts URI opens the contact editor with name and phone
        // prefilled, and the contact is stored only if the user saves it there.
        Intent intent = new Intent(Intent.ACTION_INSERT, uri);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
        mContext.startActivity(intent);
    }

    /**
     * The result of asking for the permissions saveAddressBook needs: the contact is saved when
     * every one of them was granted.
     */
    public static void saveAddressBookIfGranted(int[] grantResults, String phone, String name, Context mContext) {
        // An empty result array, as when the permission request was cancelled, counts as denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            saveAddressBook(phone, name, mContext);
        } else {
            ToastUtils.show("未得到权限允许，请授权！");
        }
    }
}
