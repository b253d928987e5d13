/*
 * Sends three kinds of cloud query and reports each outcome to one CloudListener. The public
 * search methods record the query kind in searchType and whether to add a token. buildRequestUrl
 * then adds the token, phone info and a signature, and sendRequest hands the URL to httpClient
 * with a CloudResultCallback. That callback returns through notifyListener on failure or
 * parseAndDispatch on success, and both pick the listener method from searchType as it stands when
 * they run.
 */
package com.baidu.platform.comjni.map.cloud;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.cloud.CloudListener;
import com.baidu.mapapi.cloud.CloudRgcResult;
import com.baidu.mapapi.cloud.CloudSearchResult;
import com.baidu.mapapi.cloud.DetailSearchResult;
import com.baidu.mapapi.http.AsyncHttpClient;
import com.baidu.mapapi.http.HttpClient;
import com.baidu.platform.comjni.util.AppMD5;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudCenterImpl implements ICloudCenter {
	private CloudListener listener;
	/**
	 * Reentrant, so a listener callback, which runs while this lock is held, can call setListener
	 * on the same thread without deadlocking.
	 */
	protected final Lock lock = new ReentrantLock();
	// 10001: cloud search, 10002: detail search, 10003: reverse geocode
	private int searchType;
	/**
	 * Set per query kind before the URL is built; reverse geocoding is the only kind sent with a
	 * token.
	 */
	private boolean tokenEnabled = true;
	private boolean signEnabled = true;
	private AsyncHttpClient httpClient;
	
	Handler mainHandler;
	
	String responseBody;
	
	public CloudCenterImpl() {
		httpClient = new AsyncHttpClient();
		mainHandler = new Handler(Looper.getMainLooper());
	}
	
	/**
	 * Delivers an empty result of the kind matching searchType. Codes used are -4 for a missing
	 * auth token, and from CloudResultCallback -3 for a network error and 1 for other failures; an
	 * unknown searchType notifies nobody.
	 */
	void notifyListener(int error) {
		switch(searchType) {
		case 10001:
			CloudSearchResult sResult = new CloudSearchResult();
			lock.lock();
			try {
				listener.onGetSearchResult(sResult, error);
			} finally {
				lock.unlock();
			}
			break;
		case 10002:
			DetailSearchResult dResult = new DetailSearchResult();
			lock.lock();
			try {
				listener.onGetDetailSearchResult(dResult, error);
			} finally {
				lock.unlock();
			}
			break;
		case 10003:
			CloudRgcResult rResult = new CloudRgcResult();
			lock.lock();
			try {
				listener.onGetCloudRgcResult(rResult, error);
			} finally {
				lock.unlock();
			}
			break;
		}
	}

	final boolean isMainThread() {
	  return Looper.myLooper() == Looper.getMainLooper();
	}

	/**
	 * A null URL means buildRequestUrl stopped, so nothing is sent and the caller gets false; in
	 * the -4 case the listener was already told.
	 */
	private boolean sendRequest(String url) {
		if (url == null) {
			return false;
		}
		
		httpClient.get(url, new CloudResultCallback(this));
		return true;
	}
	
	private String buildRequestUrl(String url) {
		if (url == null || url.equals("")) {
			return null;
		}
		
		String urlFull = "";
		
		String token = HttpClient.getAuthToken();
		if (token == null) {
			// no auth token available
			notifyListener(-4);
			return null;
		}
		if (tokenEnabled) {
			urlFull += url + "&token=" + AppMD5.encodeUrlParamsValue(token);
		} else {
			urlFull += url;
		}
		urlFull += HttpClient.getPhoneInfo();
		if (signEnabled) {
			// The signature is taken over the encoded query of the URL built so far, so it covers
			// the token and phone info; sign is appended after so it is not part of its own input.
			Uri.Builder builder = Uri.parse(urlFull).buildUpon();
			Uri uri = builder.build();
			String encodedQuery = uri.getEncodedQuery();
			String sign = AppMD5.getSignMD5String(encodedQuery);
			urlFull += "&sign=" + sign;
		}
		return urlFull;
	}
	
	/**
	 * Parses the body once, then fills the result type for searchType and passes that result's
	 * status field as the error code. A JSONException while filling is logged and the partly
	 * filled result is still delivered.
	 */
	final void parseAndDispatch(String data) {
		JSONObject json = null;
		try {
			json = new JSONObject(data);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		
		CloudSearchResult sResult;
		DetailSearchResult dResult;
		CloudRgcResult rResult;
		
		switch(searchType) {
		case 10001:
			sResult = new CloudSearchResult();
			try {
				sResult.parseFromJSON(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			lock.lock();
			try {
				listener.onGetSearchResult(sResult, sResult.status);
			} finally {
				lock.unlock();
			}
			break;
		case 10002:
			dResult = new DetailSearchResult();
			try {
				dResult.parseFromJSON(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			lock.lock();
			try {
				listener.onGetDetailSearchResult(dResult, dResult.status);
			} finally {
				lock.unlock();
			}
			break;
		case 10003:
			rResult = new CloudRgcResult();
			try {
				rResult.parseFromJSON(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			lock.lock();
			try {
				listener.onGetCloudRgcResult(rResult, rResult.status);
			} finally {
				lock.unlock();
			}
			break;
		}
	}
	
	@Override
	public void setListener(CloudListener listener) {
		lock.lock();
		this.listener = listener;		
		lock.unlock();
	}
	
	@Override
	public boolean search(String url) {
		// Set before the request because the callback reads it when the response arrives.
		searchType = 10001;
		this.tokenEnabled = false;
		return sendRequest(buildRequestUrl(url));
	}
	
	@Override
	public boolean searchDetail(String url) {
		searchType = 10002;
		this.tokenEnabled = false;
		return sendRequest(buildRequestUrl(url));
	}
	
	@Override
	public boolean reverseGeocode(String url) {
		searchType = 10003;
		this.tokenEnabled = true;
		return sendRequest(buildRequestUrl(url));
	}
}
