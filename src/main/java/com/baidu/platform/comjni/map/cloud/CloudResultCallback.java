/*
 * Receives the HTTP outcome of a CloudCenterImpl request and turns failures into error codes
 * through notifyListener. A successful body is stored on the center and then parsed on the main
 * thread, directly if already there or by posting a CloudResultTask to the center's main handler.
 */
package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.http.HttpClient;

class CloudResultCallback extends HttpClient.ProtoResultCallback {
	
	final CloudCenterImpl cloudCenter;
	
	CloudResultCallback(CloudCenterImpl cloudCenter) { 
		this.cloudCenter = cloudCenter;
	}

	@Override
	public void onFailed(HttpClient.HttpStateError error) {
		if (error == HttpClient.HttpStateError.NETWORK_ERROR) {
			// network error
			cloudCenter.notifyListener(-3);
		} else {
			cloudCenter.notifyListener(1);
		}
	}
	
	@Override
	public void onSuccess(String data) {
		cloudCenter.responseBody = data;
		if (cloudCenter.isMainThread()) {
			cloudCenter.parseAndDispatch(data);
		} else {
			cloudCenter.mainHandler.post(new CloudResultTask(this, data));
		}
	}
}
