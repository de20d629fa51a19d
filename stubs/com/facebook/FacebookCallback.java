// Stand-in for the Facebook SDK (sign-in is not rebuilt here): only what Login_Activity calls.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
