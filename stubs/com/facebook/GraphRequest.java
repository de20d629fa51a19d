// Stand-in for the Facebook SDK (sign-in is not rebuilt here): only what Login_Activity calls.
package com.facebook;

import android.os.Bundle;

import org.json.JSONObject;

/** A "me" request answers the token's profile; any other request only completes. */
public class GraphRequest {
    AccessToken token;
    Callback callback;
    GraphJSONObjectCallback meCallback;

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    public GraphRequest(AccessToken token, String graphPath, Bundle parameters, HttpMethod method, Callback callback) {
        this.token = token;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken token, GraphJSONObjectCallback callback) {
        GraphRequest request = new GraphRequest(token, "me", null, HttpMethod.GET, null);
        request.meCallback = callback;
        return request;
    }

    public void setParameters(Bundle parameters) {
    }

    public void executeAsync() {
        if (meCallback != null) {
            meCallback.onCompleted(token.profile, new GraphResponse());
        } else if (callback != null) {
            callback.onCompleted(new GraphResponse());
        }
    }
}
