/*
 * Holds the login session in an enum singleton: uid, token, user info and income live in fields
 * and are mirrored in private SharedPreferences, while the room id is kept only in memory. init
 * restores a saved session younger than 30 days and wipes older or absent ones, so it must run
 * before login, logout, updateInfo or setIncome touch the preferences. login and logout change
 * state and post LoginEvent or BeforeLogoutEvent/ResetAppEvent; logout also restarts MainActivity.
 * Accessors throw AuthError when no session exists, so callers check isAnonymous first.
 */
package com.torleza.seeyou.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.torleza.seeyou.R;
import com.torleza.seeyou.model.event.BeforeLogoutEvent;
import com.torleza.seeyou.model.event.LoginEvent;
import com.torleza.seeyou.model.event.ResetAppEvent;
import com.torleza.seeyou.model.event.UpdateProfitMessageEvent;
import com.torleza.seeyou.model.event.UserInfoChangedEvent;
import com.torleza.seeyou.model.response.UserIncomeResponse;
import com.torleza.seeyou.model.response.UserInfoResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.GET;
import com.torleza.seeyou.ui.MainActivity;
import com.torleza.seeyou.utils.JSON;

public enum LoginMgr {
    INSTANCE;

    /**
     * Also serves as the SharedPreferences file name.
     */
    private static final String TAG = LoginMgr.class.getSimpleName();

    private SharedPreferences mSp;
    private long mTimestamp = 0;
    /**
     * 0 means no room; it is never persisted, so it starts at 0 after every launch.
     */
    private long mRoomId = 0;
    /**
     * 0 means anonymous; isAnonymous, getUid, setRoomId and getRoomId all test this value.
     */
    private long mUid = 0;
    private String mToken = "";
    UserInfoResponse mMeta = null;
    private UserIncomeResponse mIncome = null;

    public static void init(Context context) {
        INSTANCE.mSp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        long time = INSTANCE.mSp.getLong("timestamp", 0);
        // 1000L keeps the product long, because 30 days is 2,592,000,000 ms, beyond int range; a
        // session saved 31 days ago, or with no timestamp, is cleared.
        if (time == 0 || System.currentTimeMillis() - time > 1000L * 60 * 60 * 24 * 30) {
            INSTANCE.mSp.edit().clear().apply();
        } else {
            INSTANCE.mTimestamp = time;
            INSTANCE.mUid = INSTANCE.mSp.getLong("login_uid", 0);
            INSTANCE.mToken = INSTANCE.mSp.getString("login_token", "");
            INSTANCE.mMeta = JSON.fromJson(INSTANCE.mSp.getString("login_user_info", ""), UserInfoResponse.class);
            // Income is restored from the key setIncome writes, separate from user info.
            INSTANCE.mIncome = JSON.fromJson(INSTANCE.mSp.getString("income_info", ""), UserIncomeResponse.class);
        }
    }

    /**
     * The 30-day window restarts from this call because the timestamp is rewritten; stored income
     * is left untouched.
     */
    public static void login(long uid, String token, UserInfoResponse meta) {
        INSTANCE.mUid = uid;
        INSTANCE.mToken = token;
        INSTANCE.mMeta = meta;
        INSTANCE.mTimestamp = System.currentTimeMillis();
        INSTANCE.mSp.edit()
                .putLong("login_uid", uid)
                .putString("login_user_info", JSON.toJson(meta))
                .putString("login_token", token)
                .putLong("timestamp", INSTANCE.mTimestamp)
                .apply();
        // Posted after fields and preferences are set, so listeners such as Locator see an
        // authenticated user.
        EventMgr.INSTANCE.post(new LoginEvent(uid, INSTANCE.mMeta));
    }

    /**
     * 不完全重启
     */
    public void logout() {
        // Sent before anything is cleared, so listeners can still read uid and token.
        EventMgr.INSTANCE.post(new BeforeLogoutEvent());

        this.mTimestamp = 0;
        this.mUid = 0;
        this.mToken = "";
        this.mRoomId = 0;
        this.mMeta = null;
        this.mIncome = null;
        // clear drops every key including the timestamp, so the next init finds time 0 and starts
        // anonymous.
        mSp.edit()
                .clear()
                .apply();
        EventMgr.INSTANCE.post(new ResetAppEvent());
        Context context = SeeYouApp.getAppContext();
        context.startActivity(new Intent(context, MainActivity.class) {{
            // NEW_TASK is needed to start an activity from the application context; CLEAR_TASK
            // removes the existing activity stack.
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }});
    }

    public boolean isAnonymous() {
        // Only the uid decides; an empty token does not make the session anonymous.
        return mUid == 0;
    }

    public boolean isAuthenticated() {
        return !isAnonymous();
    }

    public long getUid() {
        if (mUid == 0) {
            throw new AuthError();
        }
        return mUid;
    }

    public String getToken() {
        if (TextUtils.isEmpty(mToken)) {
            throw new AuthError();
        }
        return mToken;
    }

    public boolean isMale() {
        if (mMeta.userBaseInfo != null) {
            // Returns true only when gender equals 2; a missing userBaseInfo throws AuthError.
            return mMeta.userBaseInfo.gender == 2;
        }
        throw new AuthError();
    }

    public void setRoomId(long roomId) {
        if (mUid == 0) {
            throw new AuthError();
        }
        this.mRoomId = roomId;
    }

    public Long getRoomId() {
        if (mUid == 0) {
            throw new AuthError();
        }
        // A boxed null instead of 0 tells callers that no room is set.
        return mRoomId != 0 ? mRoomId : null;
    }

    public UserInfoResponse getUserInfo() {
        if (mMeta == null) {
            throw new AuthError();
        }
        return mMeta;
    }

    /**
     * The action mutates the same object getUserInfo hands out, and the result is then saved and
     * announced.
     */
    public void updateInfo(UpdateInfoAction action) {
        if (mMeta == null) {
            throw new AuthError();
        }
        action.apply(mMeta);
        mSp.edit().putString("login_user_info", JSON.toJson(mMeta)).apply();
        EventMgr.INSTANCE.post(new UserInfoChangedEvent(mMeta));
    }

    /**
     * On success mMeta is replaced and announced but not written to preferences, so the next init
     * restores the last copy saved by login or updateInfo.
     */
    public void refreshUserInfo() {
        if (mMeta == null) {
            throw new AuthError();
        }
        new GET<UserInfoResponse>(R.string.app_api_user_info, mUid) {{
            successCallback = new RequestEx.Success<UserInfoResponse>() {
                @Override
                public void onSuccess(int code, UserInfoResponse response) {
                    applyResponse(code, response);
                }

                public void applyResponse(int code, UserInfoResponse response) {
                    LoginMgr.this.mMeta = response;
                    EventMgr.INSTANCE.post(new UserInfoChangedEvent(mMeta));
                }
            };
        }}.send();
    }

    /**
     * May return null even when logged in if no income has been stored yet.
     */
    public UserIncomeResponse getIncome() {
        if (isAnonymous()) {
            throw new AuthError();
        }
        return mIncome;
    }

    public void setIncome(UserIncomeResponse incomeResponse) {
        if (isAnonymous()) {
            throw new AuthError();
        }
        mIncome = incomeResponse;
        mSp.edit().putString("income_info", JSON.toJson(mIncome)).apply();
        EventMgr.INSTANCE.post(new UpdateProfitMessageEvent());
    }

    public interface UpdateInfoAction {
        void apply(UserInfoResponse meta);
    }

    /**
     * Rejects zero and negative ids, whereas isAnonymous only tests for zero.
     */
    public static boolean isInvalidUid(long uid) {
        return uid <= 0;
    }

    public static class AuthError extends RuntimeException {
        /**
         * The private constructor means only LoginMgr can throw it.
         */
        private AuthError() {
            super("No auth user, please use isAnonymous() to judge if it is auth!");
        }
    }
}
