package com.lanvatra.tiantianzhuan.util;

/**
 * Login state, kept in SpUtils: "token" ("Bearer &lt;token&gt;") and "is_agency".
 */
public class LoginUtils {

    private static final String KEY_TOKEN = "token";
    private static final String KEY_IS_AGENCY = "is_agency";

    public static boolean isLogin() {
        return StringUtils.notEmpty(SpUtils.getString(ContextUtil.getContext(), KEY_TOKEN));
    }

    public static boolean notLogin() {
        return !isLogin();
    }

    /**
     * @return true for a logged-in agency account
     */
    public static boolean isAgency() {
        return isLogin() && SpUtils.getBoolean(ContextUtil.getContext(), KEY_IS_AGENCY, false);
    }

    /**
     * @return true for a logged-in member (not agency) account
     */
    public static boolean isMember() {
        return isLogin() && !isAgency();
    }

    /**
     * Saves the login: the token is stored as "Bearer &lt;token&gt;".
     */
    public static void saveLogin(String token, boolean isAgency) {
        SpUtils.saveString(ContextUtil.getContext(), KEY_TOKEN, "Bearer " + token);
        SpUtils.saveBoolean(ContextUtil.getContext(), KEY_IS_AGENCY, isAgency);
    }

    public static void clearLogin() {
        SpUtils.remove(ContextUtil.getContext(), KEY_TOKEN);
        SpUtils.remove(ContextUtil.getContext(), KEY_IS_AGENCY);
    }
}
