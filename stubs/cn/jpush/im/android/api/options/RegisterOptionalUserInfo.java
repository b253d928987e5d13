// Stand-in for JMessage's cn.jpush.im.android.api.options.RegisterOptionalUserInfo: profile fields
// given with JMessageClient.register.
package cn.jpush.im.android.api.options;

import java.util.Map;

public class RegisterOptionalUserInfo {
    String nickname;
    String address;
    Map<String, String> extras;

    public RegisterOptionalUserInfo() {
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAddress() {
        return address;
    }

    public Map<String, String> getExtras() {
        return extras;
    }
}
