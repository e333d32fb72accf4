/*
 * Installs one process-wide handler for uncaught exceptions. It logs the throwable, writes its
 * stack trace to a new file under the app's files directory, then passes the throwable to whatever
 * default handler was in place when init ran. Nothing is recorded until init has been called. The
 * single instance holds the context and the previous handler from init until the crash.
 */
package com.brariria.nhjt;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.lang.Thread.UncaughtExceptionHandler;

/**
 * Logs an uncaught exception, writes its stack trace to a file in the app's files directory and
 * hands it on to the handler that was the default before init.
 */
public class CrashHandler implements UncaughtExceptionHandler {
	private static final CrashHandler INSTANCE = new CrashHandler();
	private Context mContext;
	private UncaughtExceptionHandler mDefaultHandler;

	public static CrashHandler getInstance() {
		return INSTANCE;
	}

	public void init(Context context) {
		mContext = context;
		// The previous default is read before it is replaced so that the crash can still reach it.
		// It may be null, and the check at the end allows for that.
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// Logging comes first, so logcat keeps the trace even if writing the file fails.
		Log.e("CrashHandler", "uncaught exception", ex);
		try {
			// The millisecond timestamp gives each crash its own name, such as crash-<millis>.log.
			PrintWriter writer = new PrintWriter(new FileWriter(new File(mContext.getFilesDir(),
					"crash-" + System.currentTimeMillis() + ".log")));
			ex.printStackTrace(writer);
			writer.close();
		} catch (Exception e) {
			// Any failure here, including a null context, is only logged, so the exception is
			// still handed on below.
			Log.e("CrashHandler", "cannot write the crash file", e);
		}
		// With no previous handler, the exception goes no further once this method returns.
		if (mDefaultHandler != null)
			mDefaultHandler.uncaughtException(thread, ex);
	}
}
