/*
 * Static helpers around the PreferenceHelper singleton that store a logged-in flag and a push
 * client id under fixed keys.
 */
package com.garroren.robot.utils.login;

import com.garroren.robot.utils.PreferenceHelper;

public class LoginStore {

    /**
     * This class only ever sets the flag to true; none of its methods clears it.
     */
    public static void setLoggedIn() {
        PreferenceHelper.getInstance().putBoolean("minonix_login_sate", true);
    }

    public static boolean isLoggedIn() {
        return PreferenceHelper.getInstance().getBoolean("minonix_login_sate");
    }

    public static void setPushClientId(String PushClientId) {
        PreferenceHelper.getInstance().putString("push_client_id", PushClientId);
    }

    public static String getPushClientId() {
        return PreferenceHelper.getInstance().getString("push_client_id");
    }

}
