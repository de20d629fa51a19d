// Stand-in for the Facebook SDK (sign-in is not rebuilt here): only what Login_Activity calls.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    public static void sdkInitialize(Context context) {
    }
}
