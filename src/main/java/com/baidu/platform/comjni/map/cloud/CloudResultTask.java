package com.baidu.platform.comjni.map.cloud;

/**
 * Parses a response body and reports it to the listener; CloudResultCallback posts it to the main
 * thread.
 */
class CloudResultTask implements Runnable {

	final CloudResultCallback callback;
	final String data;

	CloudResultTask(CloudResultCallback callback, String data) {
		this.callback = callback;
		this.data = data;
	}

	@Override
	public void run() {
		callback.cloudCenter.parseAndDispatch(data);
	}
}
