package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.cloud.CloudListener;

/**
 * A cloud search centre: each call sends one request for the given URL and reports the result to
 * the listener. The boolean tells whether the request was sent.
 */
public interface ICloudCenter {
	void setListener(CloudListener listener);

	boolean search(String url);

	boolean searchDetail(String url);

	boolean reverseGeocode(String url);
}
