// Stand-in for the Twitter Kit (sign-in is not rebuilt here): only what Login_Activity calls.
package com.twitter.sdk.android;

import com.twitter.sdk.android.core.TwitterAuthConfig;

public class Twitter {
    public Twitter(TwitterAuthConfig authConfig) {
    }
}
