/* Stand-in for China Mobile's billing SDK: no billing service here, so it answers unpaid. */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public class GameInterface {
	/** Only test code sets this. */
	public static boolean paid;
	private static SharedPreferences bought;

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();
		void onCancelExit();
	}

	public static void initializeApp(Activity activity) {
		bought = activity.getSharedPreferences("GameInterface", Context.MODE_PRIVATE);
	}

	public static void doBilling(Activity activity, boolean ui, boolean repeated, String billingIndex,
			String cpParam, IPayCallback callback) {
		if (paid)
			bought.edit().putBoolean(billingIndex, true).apply();
		callback.onResult(paid ? 1 : 2, billingIndex, null);
	}

	public static boolean getActivateFlag(String billingIndex) {
		return bought != null && bought.getBoolean(billingIndex, false);
	}

	public static boolean isMusicEnabled() {
		return true;
	}

	public static void exit(Activity activity, final GameExitCallback callback) {
		new AlertDialog.Builder(activity).setMessage("退出游戏？")
			.setPositiveButton("退出", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					callback.onConfirmExit();
				}
			})
			.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					callback.onCancelExit();
				}
			}).show();
	}
}
