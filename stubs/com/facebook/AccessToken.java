// Stand-in for the Facebook SDK (sign-in is not rebuilt here): only what Login_Activity calls.
package com.facebook;

import org.json.JSONObject;

/** The token of a signed-in account; it carries the profile that its "me" request answers. */
public class AccessToken {
    static AccessToken current;
    final JSONObject profile;

    AccessToken(JSONObject profile) {
        this.profile = profile;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }
}
