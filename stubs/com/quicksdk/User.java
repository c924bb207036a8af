package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

/** Stand-in for QuickSDK's User (QuickSDK can't be had here): login reports the signed-in account. */
public class User {

    private static final User INSTANCE = new User();

    private UserInfo userInfo;
    private GameRoleInfo gameRoleInfo;
    private boolean createRole;

    public static User getInstance() {
        return INSTANCE;
    }

        /** The user's part: signs in an account. */
    public void signIn(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

        /** The user's part: switches account. */
    public void switchAccount(UserInfo userInfo) {
        this.userInfo = userInfo;
        QuickSDK.getInstance().switchAccountNotifier.onSuccess(userInfo);
    }

    public void login(Activity activity) {
        if (userInfo == null) {
            QuickSDK.getInstance().loginNotifier.onCancel();
        } else {
            QuickSDK.getInstance().loginNotifier.onSuccess(userInfo);
        }
    }

    public void logout(Activity activity) {
        userInfo = null;
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean createRole) {
        this.gameRoleInfo = gameRoleInfo;
        this.createRole = createRole;
    }

    public GameRoleInfo getGameRoleInfo() {
        return gameRoleInfo;
    }

    public boolean isCreateRole() {
        return createRole;
    }
}
