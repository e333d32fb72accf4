/* Stand-in for China Unicom's billing SDK: no billing service here, so it answers unpaid. */
package com.unicom.dcLoader;

import android.content.Context;

public class Utils {
	private static final Utils INSTANCE = new Utils();

	public interface UnipayPayResultListener {
		void PayResult(String paycode, int flag, int flag2, String error);
	}

	public static Utils getInstances() {
		return INSTANCE;
	}

	public void initSDK(Context context, UnipayPayResultListener listener) {
	}

	public void pay(Context context, String paycode, UnipayPayResultListener listener) {
		listener.PayResult(paycode, 2, 0, "not paid");
	}
}
