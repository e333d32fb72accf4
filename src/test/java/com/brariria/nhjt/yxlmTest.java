/*
 * Drives the yxlm activity under Robolectric and checks what it shows and logs: toasts, dialogs,
 * log lines, finishing and killing the process. The pay tests choose their path through the SIM
 * operator code passed to launch. The paid test flips the static GameInterface.paid and restores
 * it so that later tests see the unpaid default.
 */
package com.brariria.nhjt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import java.lang.reflect.Field;

import org.jengine.lib.JEngineNetPkServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class yxlmTest {
	/**
	 * get() only creates the activity object, so the SIM operator is set before setup runs create,
	 * start and resume. With null, JT_GetOperators returns the value stored by
	 * setDefaultOperators.
	 */
	private static ActivityController<yxlm> launch(String simOperator) {
		ActivityController<yxlm> controller = Robolectric.buildActivity(yxlm.class);
		shadowOf((TelephonyManager) controller.get().getSystemService(Context.TELEPHONY_SERVICE))
				.setSimOperator(simOperator);
		return controller.setup();
	}

	/**
	 * Runs every task queued on the main looper, such as Handler messages and posted dialog or
	 * toast work, so their effects are visible to the next assertion.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * A log line counts only if its message equals msg exactly; a partial match does not.
	 */
	private static boolean logged(String tag, String msg) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			if (item.msg.equals(msg))
				return true;
		return false;
	}

	@Test
	public void startRunsTheApplicationAndTheActivity() {
		Context app = RuntimeEnvironment.getApplication();
		// These are checked before any activity is launched, so the application's start alone must
		// have set them.
		assertTrue(app instanceof CmgameApplication);
		assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
		assertEquals(yxlm.class.getName(), app.getPackageManager()
				.getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
		ActivityController<yxlm> controller = launch(null);
		assertTrue(logged("GameMainActivity", "bggameInit success"));
		controller.pause().resume().pause().stop().destroy();
	}

	@Test
	public void rankingResultsShowTheirToasts() throws Exception {
		launch(null);
		// The handler passed to setHandler sits in a private field with no getter, so reflection
		// reads it and sends it result codes as messages.
		Field field = JEngineNetPkServer.class.getDeclaredField("handler");
		field.setAccessible(true);
		Handler handler = (Handler) field.get(JEngineNetPkServer.getInstance());
		handler.sendEmptyMessage(111003);
		idle();
		assertEquals("上传积分成功。", ShadowToast.getTextOfLatestToast());
		// 111000 must show no toast: the count stays at the single toast from 111003.
		handler.sendEmptyMessage(111000);
		idle();
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void exitFinishesOnlyWhenConfirmed() {
		// The reference comes from get() after recreate, so the exit checks run on the rebuilt
		// activity.
		yxlm activity = launch(null).recreate().get();
		yxlm.startExit("");
		idle();
		// The negative button must leave the activity running; the positive button below must
		// finish it.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(activity.isFinishing());
		yxlm.startExit("");
		idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void webTypeZeroFinishesAndKillsTheProcess() {
		yxlm activity = launch(null).get();
		// Type "1" must leave the activity alone; only "0" finishes it and kills the process.
		yxlm.startweb("1");
		idle();
		assertFalse(activity.isFinishing());
		yxlm.startweb("0");
		idle();
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void musicIsOnAndNothingIsActivatedWhileUnpaid() {
		launch(null);
		assertTrue(yxlm.getMusic());
		assertFalse(yxlm.getActivateFlag());
	}

	@Test
	public void mobilePayFailsUnpaid() {
		launch(null);
		// With paid false, doBilling answers result code 2. The expected failure toast names
		// [001], and MainPayCB must be called with -1.
		yxlm.doPay("1&1");
		idle();
		assertEquals("购买道具：[001] 失败！", ShadowToast.getTextOfLatestToast());
		assertTrue(logged("Cocos2dxActivity", "MainPayCB(-1)"));
	}

	@Test
	public void mobilePayPaidActivates() {
		// doBilling stores the billing index in shared preferences only when paid is true, which
		// is what makes getActivateFlag true. paid is static, so the finally block resets it.
		GameInterface.paid = true;
		try {
			launch(null);
			yxlm.doPay("1&1");
			idle();
			assertEquals("购买道具：[001] 成功！", ShadowToast.getTextOfLatestToast());
			assertTrue(logged("Cocos2dxActivity", "MainPayCB(0)"));
			assertTrue(yxlm.getActivateFlag());
		} finally {
			GameInterface.paid = false;
		}
	}

	@Test
	public void unicomPayFailsUnpaid() {
		// 46001 makes JT_GetOperators return 1. Utils.pay always answers flag 2, so the purchase
		// must fail.
		launch("46001");
		yxlm.doPay("1&2");
		idle();
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertTrue(logged("Cocos2dxActivity", "MainPayCB(-1)"));
	}

	@Test
	public void telecomPayFailsUnpaid() {
		// 46003 makes JT_GetOperators return 2. EgamePay.pay always fails with NOT_PAID, and the
		// toast must quote that code.
		launch("46003");
		yxlm.doPay("5&2");
		idle();
		assertEquals("支付失败：错误代码：" + EgamePay.NOT_PAID, ShadowToast.getTextOfLatestToast());
		assertTrue(logged("Cocos2dxActivity", "MainPayCB(-1)"));
	}
}
