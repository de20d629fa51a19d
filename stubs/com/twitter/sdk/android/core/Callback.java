// Stand-in for the Twitter Kit (sign-in is not rebuilt here): only what Login_Activity calls.
package com.twitter.sdk.android.core;

public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
