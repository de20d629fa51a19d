// Stand-in for Google Sign-In (sign-in is not rebuilt here): only what Login_Activity calls.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Status;

public class GoogleSignInResult {
    GoogleSignInAccount account;

    public GoogleSignInResult(GoogleSignInAccount account) {
        this.account = account;
    }

    public boolean isSuccess() {
        return account != null;
    }

    public GoogleSignInAccount getSignInAccount() {
        return account;
    }

    /** 0 for a signed-in account, 12501 (cancelled) otherwise. */
    public Status getStatus() {
        return new Status(account != null ? 0 : 12501);
    }
}
