/*
 * Stand-in for Baidu's game platform SDK (ads, statistics, exit): no Baidu service here, so it
 * answers each callback at once.
 */
package com.duoku.platform.single;

import android.app.Activity;

import com.duoku.platform.single.callback.IDKSDKCallBack;

public class DKPlatform {
	private static final DKPlatform INSTANCE = new DKPlatform();

	public static DKPlatform getInstance() {
		return INSTANCE;
	}

	public void init(Activity activity, boolean landscape, DKPlatformSettings.SdkMode mode,
			Object appInfo, Object listener, IDKSDKCallBack callback) {
		callback.onResponse("{\"function_code\":5001}");
	}

	public void bdgameInit(Activity activity, IDKSDKCallBack callback) {
		callback.onResponse("{}");
	}

	public void resumeBaiduMobileStatistic(Activity activity) {
	}

	public void pauseBaiduMobileStatistic(Activity activity) {
	}

	public void stopSuspenstionService(Activity activity) {
	}

	/** Answers as when the player confirms quitting. */
	public void bdgameExit(Activity activity, IDKSDKCallBack callback) {
		callback.onResponse("{}");
	}
}
