/* Stand-in for China Telecom's billing SDK: no billing service here, so it answers unpaid. */
package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

public class EgamePay {
	/** The error code that an unpaid purchase fails with. */
	public static final int NOT_PAID = -1001;
	/** Only test code sets this. */
	public static boolean paid;

	public static void init(Activity activity) {
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		if (paid)
			listener.paySuccess(params);
		else
			listener.payFailed(params, NOT_PAID);
	}
}
