// Stand-in for the Baidu map SDK's com.baidu.mapapi.cloud.DetailSearchResult: the answer to a cloud detail search;
// it keeps the service's status code.
package com.baidu.mapapi.cloud;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailSearchResult {
    public int status;

    public DetailSearchResult() {
    }

    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
    }
}
