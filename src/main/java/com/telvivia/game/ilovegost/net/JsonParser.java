/*
 * Fetches a response body over HTTP POST as a single string, and turns a JSON string into a list
 * with Gson. SendByHttp posts a fixed request, joins the body's lines and returns an empty string
 * on any failure. parse casts Gson's generic result, so it works only when the top-level JSON
 * value is an array.
 */
package com.telvivia.game.ilovegost.net;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class JsonParser {
    private String SendByHttp(String urli) {
        String json = "";
        DefaultHttpClient httpclient = new DefaultHttpClient();

        try {
            HttpPost httppost = new HttpPost("http://game-server.example/user/getUserInfo.jsp?type=asset&userid=00000001");

            HttpParams params = httpclient.getParams();
            // Both limits are 3000 ms. A stalled connect or read throws, and the catch below turns
            // that into an empty result.
            HttpConnectionParams.setConnectionTimeout(params, 3000);  // 연결/응답 타임아웃
            HttpConnectionParams.setSoTimeout(params, 3000);

            // Call.
            HttpResponse response = httpclient.execute(httppost);

            // 응답 전문(response body)을 추출한다.
            HttpEntity entity = response.getEntity();
            BufferedReader reader = new BufferedReader(new InputStreamReader(entity.getContent(), "utf-8"));
            String line = null;
            // Line breaks are dropped, so a body sent as "[1," and "2]" on two lines becomes
            // "[1,2]".
            while((line = reader.readLine()) != null){
                json = json + line;
            }

        } catch (Exception e) {
            e.printStackTrace();
            httpclient.getConnectionManager().shutdown();
            return "";
        }
        return json;
    }

    public ArrayList parse(String jsonString){
        Gson gson = new Gson();
        // When asked for Object, Gson maps a top-level JSON array to ArrayList and reads every
        // number as Double, so "[1,2]" yields [1.0, 2.0]. A top-level object comes back as a map,
        // which fails this cast.
        ArrayList arr = (ArrayList) gson.fromJson(jsonString, Object.class);
        return arr;
    }
}
