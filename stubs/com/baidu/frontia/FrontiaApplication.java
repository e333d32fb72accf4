/* Stand-in for Baidu's cloud SDK: no cloud service here. */
package com.baidu.frontia;

import android.content.Context;

public class FrontiaApplication {
	public static void initFrontiaApplication(Context context) {
	}
}
