/*
 * Stand-in for the Java side of the game's Cocos2d-x engine build, which this project does not
 * hold: just the members that yxlm calls, which the real engine bridges to the game's native code.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

public class Cocos2dxActivity extends Activity {
	private int defaultOperators;

	public void setDefaultOperators(int operators) {
		defaultOperators = operators;
	}

	/** 0 China Mobile, 1 China Unicom, 2 China Telecom, by the SIM's operator. */
	public int JT_GetOperators() {
		String sim = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
		if (sim == null)
			return defaultOperators;
		switch (sim) {
		case "46001": case "46006": case "46009":
			return 1;
		case "46003": case "46005": case "46011":
			return 2;
		case "46000": case "46002": case "46004": case "46007": case "46008":
			return 0;
		default:
			return defaultOperators;
		}
	}

	/** Hands a pay result to the game; here it is logged. */
	public void MainPayCB(int result) {
		Log.i("Cocos2dxActivity", "MainPayCB(" + result + ")");
	}

	public String getGameString(int index, String value) {
		return "tools" + index + "_" + value;
	}

	public void GetParamsFromServer(byte[] data) {
	}
}
