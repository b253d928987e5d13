// Stand-in for the Baidu map SDK's com.baidu.mapapi.cloud.CloudSearchResult: the answer to a cloud (POI) search;
// it keeps the service's status code.
package com.baidu.mapapi.cloud;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudSearchResult {
    public int status;

    public CloudSearchResult() {
    }

    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
    }
}
