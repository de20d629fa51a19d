// Stand-in for Fabric (sign-in is not rebuilt here): only what Login_Activity calls.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static void with(Context context, Object... kits) {
    }
}
