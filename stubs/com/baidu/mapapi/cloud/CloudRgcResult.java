// Stand-in for the Baidu map SDK's com.baidu.mapapi.cloud.CloudRgcResult: the answer to a cloud reverse-geocode request;
// it keeps the service's status code.
package com.baidu.mapapi.cloud;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudRgcResult {
    public int status;

    public CloudRgcResult() {
    }

    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
    }
}
