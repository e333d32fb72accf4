/*
 * Hosts the Cocos2d-x game and links it to carrier billing, an online ranking server and Baidu SDK
 * services. The static doPay, startweb and startExit store their argument in a static field and
 * post a message to PayHandler, which then calls pay, doWeb or exitGame on the handler's thread.
 * pay chooses the Unicom, EgamePay or cmgame GameInterface path from JT_GetOperators. Payment
 * outcomes reach MainPayCB as 0 for success and -1 for failure or cancellation. The static entry
 * points need onCreate to have created mPayHandler first.
 */
package com.brariria.nhjt;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.DKPlatformSettings;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.umeng.analytics.MobclickAgent;
import com.unicom.dcLoader.Utils;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.jengine.lib.JEngineNetPkServer;
import org.json.JSONObject;

public class yxlm extends Cocos2dxActivity {
	/**
	 * Static so that the static doPay can hand the payment string to the instance method pay
	 * through PayHandler; it is read when the message is handled, not when it was posted.
	 */
	private static String mParam = "";
	/**
	 * Set by startweb and read by doWeb, where only the value "0" leads to an action.
	 */
	private static String szWebType = ""; 
	private JEngineNetPkServer mJNetPkServer = null;
	private JNetPkHandler mJNetPkHandler = null;
	
	private Context context;
	//计费点信息及初始化
	private static boolean music = false;
	private static boolean activate = false;
	/**
	 * Message codes that startExit, startweb and doPay post, and that PayHandler maps to exitGame,
	 * doWeb and pay.
	 */
	public static final int HANDLER_GOTO_EXIT = 629143;
	public static final int HANDLER_GOTO_WEB = 629144;
	public static final int HANDLER_GOTO_PAY = 629145;
	/**
	 * Static so the static entry points can reach it; it stays null until onCreate runs, so
	 * calling them earlier throws a NullPointerException.
	 */
	private static PayHandler mPayHandler = null;
	/**
	 * Implemented in native code; exitGame calls it with 0 when the user confirms exit, before
	 * finish().
	 */
	public static native void CExitGame(int gcack);
	
	static {		
	       // Loads the native game library when the class is initialized, before onCreate, so that
	       // native methods such as CExitGame can resolve.
	       System.loadLibrary("game");
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		this.setDefaultOperators(0);

		super.onCreate(savedInstanceState);
		
		// The no-argument Handler binds to the looper of the thread running onCreate, so every
		// request posted by the static methods runs on that thread.
		mPayHandler = new PayHandler();
		
		//在线排行
		mJNetPkServer = JEngineNetPkServer.getInstance();
		mJNetPkHandler = new JNetPkHandler();		
		// Ranking server results arrive as messages on mJNetPkHandler, which is registered on the
		// next line.
		mJNetPkServer.init(this, "http://203.0.113.10:9092/game8/getaction.aspx?", 51, false, false, "1001");			    
		mJNetPkServer.setHandler(mJNetPkHandler);
		// GetParamsFromServer fills this fixed 256-byte buffer; the String built from it spans the
		// whole buffer, including any bytes left at zero.
		byte[] szRulData = new byte[256];
		this.GetParamsFromServer(szRulData);
		String szRulJson = new String(szRulData);	    
		// Operator 1 gets no setup here because the Unicom SDK is set up in the Application.
		// Operator 2 initializes EgamePay, and any other value initializes GameInterface, matching
		// the branches in pay.
		if (JT_GetOperators() != 1) {

			if (JT_GetOperators() == 2) {
				EgamePay.init(this);
			}
			else
				GameInterface.initializeApp(this);			
		}

		//百度
		initSDK(); 
	}
	
 

	private void initSDK() {
		// Ads are initialized only from this callback, after the platform reports function_code
		// 5001, so initAds never runs before basic initialization has answered.
		IDKSDKCallBack initcompletelistener = new IDKSDKCallBack() {
 
			@Override
			public void onResponse(String response) {
				Log.d("GameMainActivity", response);
 
				try {
					JSONObject jsonObject = new JSONObject(response);
					int functionCode = jsonObject.getInt("function_code");
					if (functionCode == 5001) {
						// 1.SDK初始化基础库成功
						initAds();// 初始化联盟广告
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
 
		};

		DKPlatform.getInstance().init(this, true, DKPlatformSettings.SdkMode.SDK_BASIC,
				null, null, initcompletelistener);
		
 
	}
 
	// 2.初始化联盟广告
	private void initAds() {
		// The callback only logs; it does not inspect the content of the response.
		DKPlatform.getInstance().bdgameInit(this, new IDKSDKCallBack() {
 
			@Override
			public void onResponse(String response) {
				Log.d("GameMainActivity", "bggameInit success");
			}
		});
 
	}
	
	@Override
	 public void onResume() {
	 	super.onResume();
	 	// Each analytics agent resumed here gets a matching pause call in onPause.
	 	MobclickAgent.onResume(this);
		EgameAgent.onResume(this);
		DKPlatform.getInstance().resumeBaiduMobileStatistic(this);
	}

	@Override
	public void onPause() {
	 	super.onPause();
	 	MobclickAgent.onPause(this);
		EgameAgent.onPause(this);		
		DKPlatform.getInstance().pauseBaiduMobileStatistic(this);
	}	
	
	@Override
	protected void onDestroy() {
		//百度
		DKPlatform.getInstance().stopSuspenstionService(this);
		super.onDestroy();
	}
	
	/**
	 * Expects fields joined by '&', with the billing point number at index 1. For example, "x&5"
	 * gives "005", but 12 would give "0012". Fewer than two fields throws
	 * ArrayIndexOutOfBoundsException, and a non-numeric field throws NumberFormatException.
	 */
	private void mmpay(String param) {
		boolean ret = true, sms = false;
		String[] temp = param.split("&");
		String strPayIndex = "00" + Integer.parseInt(temp[1]);
		
		// 计费点 001 不可重复购买
		if (strPayIndex.equals("001"))
			sms = false;
		else
			sms = true;

		//call pay method
		GameInterface.doBilling(this, ret, sms, strPayIndex, null, this.payCallback);			
	}
	
	/**
	 * Builds the code the same way as mmpay; the Unicom outcome is handled by PayResultListener.
	 */
	private void ltpay(String param) 
	{   		
		String[] temp = param.split("&");
		String strPayIndex = "00" + Integer.parseInt(temp[1]);	
		Utils.getInstances().pay(this, strPayIndex, new PayResultListener());
	}
	
	private void dxpay(String param) {
		String[] temp = param.split("&");
		// Uses both fields: "5&2" calls getGameString(2, "2"), because the first field minus 3 is
		// 2 and the second is passed as raw text. The result is sent as toolsAlias.
		String pc = getGameString(Integer.parseInt(temp[0]) - 3, temp[1]);
		
		HashMap<String, String> payParams = new HashMap<String, String>();
		payParams.put("toolsAlias", pc);
		EgamePay.pay(this, payParams, new EgamePayListener() {
			@Override
			public void paySuccess(Map<String, String> params) {
				Toast.makeText(yxlm.this, "支付成功", Toast.LENGTH_LONG).show();
				MainPayCB(0);
			}
			
			@Override
			public void payFailed(Map<String, String> params, int errorInt) {
				Toast.makeText(yxlm.this, "支付失败：错误代码：" + errorInt,  Toast.LENGTH_LONG).show();
				MainPayCB(-1);
			}
			
			@Override
			public void payCancel(Map<String, String> params) {
				Toast.makeText(yxlm.this, "支付已取消", Toast.LENGTH_LONG).show();
				MainPayCB(-1);
			}
		});
	}
	
	/**
	 * Checks JT_GetOperators on every call: 1 goes to ltpay, 2 to dxpay and anything else to
	 * mmpay.
	 */
	private void pay (String param) {
		if (JT_GetOperators() == 1) {
			ltpay(param);
		} else if (JT_GetOperators() == 2) {
			dxpay(param);
		} else {
			mmpay(param);
		}
	}
	
	public static boolean getMusic()
	{
		// Asks GameInterface again on each call and stores the answer in the static field.
		music = GameInterface.isMusicEnabled();
		return music;
	}
	
	public static boolean getActivateFlag() {
		activate = GameInterface.getActivateFlag("001");
		return activate;
	}
    
	/**
	 * Flag 1 means success, 2 failure and 3 cancel; any other flag produces no toast and no
	 * MainPayCB call.
	 */
	public class PayResultListener implements Utils.UnipayPayResultListener {
		@Override
		public void PayResult(String paycode, int flag, int flag2, String error) {
			switch (flag) {
			case 1:
				Toast.makeText(yxlm.this, "支付成功", 1000).show();
				MainPayCB(0);
				break;

			case 2:
				Toast.makeText(yxlm.this, "支付失败", 1000).show();
				MainPayCB(-1);
				break;

			case 3:
				Toast.makeText(yxlm.this, "支付取消", 1000).show();
				MainPayCB(-1);
				break;
			}
		}
	}

    private void exitGame() {
    	// Cancelling the dialog does nothing; confirming first notifies the native side and then
    	// finishes the activity.
    	GameInterface.exit(this, new GameInterface.GameExitCallback() {
            public void onConfirmExit() {
                // 用户选择退出
            	CExitGame(0);
            	finish();
            }
            public void onCancelExit() {
                // 用户取消退出 
            }
		});		
    }
    
	/**
	 * The type argument is not used; every call queues an exit request.
	 */
	public static void startExit(String type) {
		Message msg = new Message();		
		msg.what = HANDLER_GOTO_EXIT;
		mPayHandler.sendMessage(msg);
	}
	
	/**
	 * Whatever thread calls this, the payment UI runs on the thread that owns mPayHandler.
	 */
	public static void doPay(String params)
	{
		mParam = params;
		Message msg = new Message();
		msg.what = HANDLER_GOTO_PAY;
		mPayHandler.sendMessage(msg);
	}
	
	public static void startweb(String type) {
		szWebType = type;
		Message msg = new Message();	
		msg.what = HANDLER_GOTO_WEB;
		mPayHandler.sendMessage(msg);
	}
	public void doWeb()
	{
        // Any other type is ignored. After the Baidu exit flow responds, the activity finishes and
        // the process is killed, so nothing after this runs.
        if(szWebType.equals("0"))
        {
			//百度
			DKPlatform.getInstance().bdgameExit(this, new IDKSDKCallBack() {
				@Override
				public void onResponse(String response) {
					yxlm.this.finish();
					 int pid = android.os.Process.myPid(); 
					 android.os.Process.killProcess(pid); 
				}
			});
        }
	}
	
	/**
	 * 游戏支付回调接口
	 */
	final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
		@Override
		public void onResult(int resultCode, String billingIndex, Object obj) {
			String result = "";
			// Code 1 means success and 2 failure; any other code is treated as a cancel and
			// reported to the game as -1, just like a failure.
			switch (resultCode) {
			case 1:
				result = "购买道具：[" + billingIndex + "] 成功！";
				MainPayCB(0);
				break;
			case 2:
				result = "购买道具：[" + billingIndex + "] 失败！";
				MainPayCB(-1);
				break;
			default:
				result = "购买道具：[" + billingIndex + "] 取消！";
				MainPayCB(-1);
				break;
			}
			Toast.makeText(yxlm.this, result, Toast.LENGTH_SHORT).show();
		}
	};
	/**
	 * Shows a toast for each ranking server result code listed below and ignores every other code.
	 */
	private class JNetPkHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if ( msg.what == 111001 ) { 
				Toast.makeText(yxlm.this, "注册成功 。", Toast.LENGTH_LONG).show();
			} else if ( msg.what == 112001 ) { 
				Toast.makeText(yxlm.this, "注册失败。", Toast.LENGTH_LONG).show();
			} else if ( msg.what == 111002 ) {
				Toast.makeText(yxlm.this, "信息修改成功。", Toast.LENGTH_LONG).show();
			} else if ( msg.what == 112002 || msg.what == 112003 ) {
				Toast.makeText(yxlm.this, "信息修改失败。", Toast.LENGTH_LONG).show();
			} else if ( msg.what == 111003 ) {
				Toast.makeText(yxlm.this, "上传积分成功。", Toast.LENGTH_LONG).show();
			} else if ( msg.what == 113001 ) { 
				Toast.makeText(yxlm.this, "未创造最高分。", Toast.LENGTH_LONG).show();				   
			} else if ( msg.what == 113002 ) {            
				Toast.makeText(yxlm.this, "争霸赛已结束，无法上传 ", Toast.LENGTH_LONG).show();				   
			} else if ( msg.what == 112004 ) {
				Toast.makeText(yxlm.this, "上传积分失败。", Toast.LENGTH_LONG).show();				   
			} else if ( msg.what == 111006 ) {
				Toast.makeText(yxlm.this, "争霸赛进行中，冲榜抢奖品。", Toast.LENGTH_LONG).show();				   
			} else if ( msg.what == 113005 ) {
				Toast.makeText(yxlm.this, "争霸赛即将举行，敬请期待！", Toast.LENGTH_LONG).show();				   
			} else if ( msg.what == 113003 ) {
				Toast.makeText(yxlm.this, "争霸赛未开始，上传失败。", Toast.LENGTH_LONG).show();				   
			} else if ( msg.what == 113009 ) {
				Toast.makeText(yxlm.this, "您本次上传失败。", Toast.LENGTH_LONG).show();				   
			} else if ( msg.what == 113006 ) {
				Toast.makeText(yxlm.this, "争霸赛已结束，请获奖玩家尽快上传手机号码。", Toast.LENGTH_LONG).show();				   
			} else if ( msg.what == 113004 ) {
				Toast.makeText(yxlm.this, "暂时没有争霸赛，上传失败。", Toast.LENGTH_LONG).show();				   
			} else if ( msg.what == 113007 ) {
				Toast.makeText(yxlm.this, "暂时没有争霸赛。", Toast.LENGTH_LONG).show();				   
			} else if ( msg.what == 112007 ) {
				Toast.makeText(yxlm.this, "获取争霸赛失败。", Toast.LENGTH_LONG).show();				   
			} else if ( msg.what == 112008 ) {
				Toast.makeText(yxlm.this, "进入排行榜失败。", Toast.LENGTH_LONG).show();				   
			} else if ( msg.what == 113008 ) {
				Toast.makeText(yxlm.this, "暂无您的排名。", Toast.LENGTH_LONG).show();				   
			} 
		}			 
	}	
	private class PayHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == HANDLER_GOTO_PAY)
			{
				// Reads mParam at handling time, so it holds whatever the most recent doPay
				// stored.
				pay(mParam);
			}
			else if (msg.what == HANDLER_GOTO_WEB)
			{
				doWeb();
			}
			else if (msg.what == HANDLER_GOTO_EXIT) {
				exitGame();
			}
		}			 
	}
}
