// Stand-in for the Twitter Kit (sign-in is not rebuilt here): only what Login_Activity calls.
package com.twitter.sdk.android.core;

public class TwitterSession {
    long id;
    String userName;

    public TwitterSession(long id, String userName) {
        this.id = id;
        this.userName = userName;
    }

    public long getId() {
        return id;
    }

    public long getUserId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }
}
