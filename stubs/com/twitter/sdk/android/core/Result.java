// Stand-in for the Twitter Kit (sign-in is not rebuilt here): only what Login_Activity calls.
package com.twitter.sdk.android.core;

public class Result<T> {
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
