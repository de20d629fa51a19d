// Stand-in for the Facebook SDK (sign-in is not rebuilt here): only what Login_Activity calls.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginResult;

import org.json.JSONObject;

/**
 * Hands the result of the sign-in request to the registered callback. The request's result Intent
 * carries the account as the extras "id", "name" and "email"; any other result is a cancel.
 */
public class CallbackManager {
    public static final int REQUEST_CODE = 64206;
    public static final String ACTION_LOGIN = "com.facebook.LOGIN";
    FacebookCallback<LoginResult> callback;

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    public void registerCallback(FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public static void startLogin(Activity activity) {
        activity.startActivityForResult(new Intent(ACTION_LOGIN), REQUEST_CODE);
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK || data == null || data.getStringExtra("id") == null) {
            callback.onCancel();
            return true;
        }
        String name = data.getStringExtra("name");
        try {
            JSONObject profile = new JSONObject().put("id", data.getStringExtra("id"))
                    .put("first_name", name.split(" ")[0])
                    .put("last_name", name.substring(name.split(" ")[0].length()).trim());
            if (data.getStringExtra("email") != null) {
                profile.put("email", data.getStringExtra("email"));
            }
            AccessToken.current = new AccessToken(profile);
            callback.onSuccess(new LoginResult(AccessToken.current));
        } catch (Exception e) {
            callback.onError(new FacebookException(String.valueOf(e.getMessage())));
        }
        return true;
    }
}
