/* Stand-in for China Telecom's billing SDK: no billing service here, so it answers unpaid. */
package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

public class EgamePay {
	/** The error code that an unpaid purchase fails with. */
	public static final int NOT_PAID = -1001;

	public static void init(Activity activity) {
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		listener.payFailed(params, NOT_PAID);
	}
}
