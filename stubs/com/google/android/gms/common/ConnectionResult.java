// Stand-in for Google Sign-In (sign-in is not rebuilt here): only what Login_Activity calls.
package com.google.android.gms.common;

public class ConnectionResult {
}
