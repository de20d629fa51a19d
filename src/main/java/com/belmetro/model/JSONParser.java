/*
 * Builds a form-encoded query from the pairs and opens an HttpURLConnection with 15 s connect and
 * read limits. It reads the whole body as UTF-8 text before parsing it.
 */
package com.belmetro.model;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * Sends form parameters to a backend URL (POST as the request body, GET as the query) and returns
 * the answer parsed as a JSONObject, or null when the request or the parsing fails.
 */
public class JSONParser {

    public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
        try {
            StringBuilder query = new StringBuilder();
            for (NameValuePair pair : params) {
                if (query.length() > 0) {
                    query.append('&');
                }
                // Names and values are URL-encoded as UTF-8 and a null value is sent as empty; for
                // example, the value "a b@c" is sent as a+b%40c.
                query.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
            }
            // A method string other than "GET" or "POST" sends a plain request without the
            // parameters.
            if (method.equals("GET") && query.length() > 0) {
                url = url + "?" + query;
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (method.equals("POST")) {
                // setDoOutput(true) makes HttpURLConnection send the request as POST; the method
                // name itself is never set on the connection.
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream os = conn.getOutputStream();
                os.write(query.toString().getBytes("UTF-8"));
                os.close();
            }
            // getInputStream throws for error statuses of 400 and above, so such a reply ends in
            // the catch and yields null.
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
            reader.close();
            conn.disconnect();
            // A body that is not a JSON object, such as an array or an HTML page, throws here and
            // also yields null.
            return new JSONObject(sb.toString());
        } catch (Exception e) {
            Log.e("JSON Parser", "Error " + e);
            return null;
        }
    }
}
