/* Stand-in for Baidu's game platform SDK: the callback of its calls. */
package com.duoku.platform.single.callback;

public interface IDKSDKCallBack {
	void onResponse(String response);
}
