// Stand-in for the Twitter Kit (sign-in is not rebuilt here): only what Login_Activity calls.
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
    public TwitterException(String message) {
        super(message);
    }
}
