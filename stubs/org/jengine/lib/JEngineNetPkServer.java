/*
 * Stand-in for the ranking server's client library: it keeps what it is given and connects
 * nowhere. Ranking results go to the handler as messages whose what is the result code.
 */
package org.jengine.lib;

import android.app.Activity;
import android.os.Handler;

public class JEngineNetPkServer {
	private static final JEngineNetPkServer INSTANCE = new JEngineNetPkServer();
	private Activity activity;
	private String url;
	private int gameId;
	private boolean flag1;
	private boolean flag2;
	private String channel;
	private Handler handler;

	public static JEngineNetPkServer getInstance() {
		return INSTANCE;
	}

	public void init(Activity activity, String url, int gameId, boolean flag1, boolean flag2, String channel) {
		this.activity = activity;
		this.url = url;
		this.gameId = gameId;
		this.flag1 = flag1;
		this.flag2 = flag2;
		this.channel = channel;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}
}
