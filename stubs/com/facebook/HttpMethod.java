// Stand-in for the Facebook SDK (sign-in is not rebuilt here): only what Login_Activity calls.
package com.facebook;

public enum HttpMethod {
    GET, POST, DELETE
}
