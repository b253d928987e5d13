// Stand-in for the JChat UI module's jiguang.chat.utils.FileHelper: where a user's avatar file
// belongs (avatar/<user>.png under the chat module's storage root).
package jiguang.chat.utils;

import java.io.File;

import jiguang.chat.pickerimage.utils.StorageUtil;

public class FileHelper {

    public static String getUserAvatarPath(String userName) {
        return new File(new File(StorageUtil.getRoot(), "avatar"), userName + ".png").getAbsolutePath();
    }
}
