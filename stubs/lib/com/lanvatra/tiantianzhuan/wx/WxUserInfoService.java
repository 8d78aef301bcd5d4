// Stand-in for WeChat's user-info service (sns/oauth2/access_token, then sns/userinfo), a sign-in service that can't be had here.
package com.lanvatra.tiantianzhuan.wx;

import io.reactivex.Observable;

/**
 * Answers an auth code with the WeChat user it was issued for. Here the code itself names the
 * user: the same code, the same user (openid "o" + code).
 */
public final class WxUserInfoService {

    private WxUserInfoService() {
    }

    public static Observable<UserInfo> getUserInfo(String code) {
        return Observable.fromCallable(() -> {
            UserInfo info = new UserInfo();
            info.openid = "o" + code;
            info.nickname = "微信用户" + code;
            info.headimgurl = "";
            return info;
        });
    }

    /** The service's answer, under its own keys; sex 0 unknown, 1 male, 2 female. */
    public static class UserInfo {
        public String openid;
        public String nickname;
        public int sex;
        public String headimgurl;
    }
}
