/*
 * Runs once at process start and initializes process-wide services: the Baidu Frontia library, a
 * native library, the crash handler and the Unicom payment SDK. The Unicom SDK's result listener
 * here ignores every result.
 */
package com.brariria.nhjt;

import android.app.Application;

import com.baidu.frontia.FrontiaApplication;
import com.unicom.dcLoader.Utils;

public class CmgameApplication extends Application{
	@Override
	public void onCreate() {
		//百度
		FrontiaApplication.initFrontiaApplication(getApplicationContext());
		System.loadLibrary("megjb");
        CrashHandler.getInstance().init(getApplicationContext());

        //联通
        Utils.getInstances().initSDK(this, new Utils.UnipayPayResultListener() {
			
			@Override
			public void PayResult(String paycode, int flag, int flag2, String error) {	
			}
		});
	}

}
