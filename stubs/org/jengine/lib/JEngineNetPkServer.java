/*
 * Stand-in for the ranking server's client library: it connects nowhere and keeps the handler,
 * to which ranking results go as messages whose what is the result code.
 */
package org.jengine.lib;

import android.app.Activity;
import android.os.Handler;

public class JEngineNetPkServer {
	private static final JEngineNetPkServer INSTANCE = new JEngineNetPkServer();
	private Handler handler;

	public static JEngineNetPkServer getInstance() {
		return INSTANCE;
	}

	public void init(Activity activity, String url, int gameId, boolean flag1, boolean flag2, String channel) {
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}
}
