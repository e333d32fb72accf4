/*
 * Checks that, after init, a crash on a new thread reaches the handler that was the default before
 * init and leaves exactly one crash file that holds the exception's text. The lambda installed
 * just before init plays the part of that earlier default. join makes the crash handling finish
 * before the assertions run.
 */
package com.brariria.nhjt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
	@Test
	public void uncaughtExceptionIsWrittenAndHandedOn() throws Exception {
		// A one-element array lets the lambda store the exception it receives.
		final Throwable[] handedOn = new Throwable[1];
		Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handedOn[0] = ex);
		Context app = RuntimeEnvironment.getApplication();
		CrashHandler.getInstance().init(app);
		Thread thread = new Thread(() -> {
			throw new IllegalStateException("crash for the test");
		});
		thread.start();
		thread.join();
		assertEquals("crash for the test", handedOn[0].getMessage());
		File[] files = app.getFilesDir().listFiles();
		// A count of one holds only if nothing else wrote to the files directory during this test.
		assertEquals(1, files.length);
		assertTrue(new String(Files.readAllBytes(files[0].toPath()))
				.contains("IllegalStateException: crash for the test"));
	}
}
