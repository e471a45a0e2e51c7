package ir.velrinex.faapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Looper;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import anywheresoftware.b4a.Msgbox;
import linkserver.LinkServer;

/** Starts the links server once, resets the process statics, pumps the main looper. */
final class Harness {
	static LinkServer server;

	/** Starts the server once and points the app at it; clears what a previous test left. */
	static void reset() throws IOException {
		if (server == null)
			server = LinkServer.start(0);
		Msgbox.pd = null;
		Msgbox.dialogs.clear();
		main.initializeProcessGlobals();
		main._baseurl = server.baseUrl();
		main2._tapsellvideo = "1";
	}

	static sendlink start() throws IOException {
		reset();
		sendlink.processBA = null;
		sendlink.mostCurrent = null;
		sendlink.previousOne = null;
		sendlink.isFirst = true;
		sendlink.afterFirstLayout = false;
		server.links("instalinks").clear();
		sendlink a = Robolectric.buildActivity(sendlink.class).setup().get();
		until(() -> dialog("مشاهده ویدئو") != null);
		return a;
	}

	/** Opens the form the way a user gets to it: OK on the video offer, OK on "no video". */
	static sendlink open() throws IOException {
		sendlink a = start();
		click(AlertDialog.BUTTON_POSITIVE);
		until(() -> dialog("بدون ویدئو") != null);
		click(AlertDialog.BUTTON_POSITIVE);
		return a;
	}

	/** Opens the search screen with fresh statics, once its create has run. */
	static searchac search() throws IOException {
		reset();
		searchac.processBA = null;
		searchac.mostCurrent = null;
		searchac.previousOne = null;
		searchac.isFirst = true;
		searchac.afterFirstLayout = false;
		searchac._oldkalameh = "";
		searchac._limit = 0;
		searchac._islast = false;
		searchac._isreqlimit = false;
		searchac a = Robolectric.buildActivity(searchac.class).setup().get();
		until(() -> a._activity != null);
		return a;
	}

	/**
	 * Checks the condition before each step, then runs one task of the main looper, or, when none
	 * is due, moves the clock 10 ms on and lets the workers run, until the condition holds.
	 */
	static void until(BooleanSupplier condition) {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean();) {
			if (System.currentTimeMillis() > end)
				fail("timed out");
			if (!looper.isIdle()) {
				looper.runOneTask();
				continue;
			}
			ShadowSystemClock.advanceBy(Duration.ofMillis(10));
			try {
				Thread.sleep(2);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The message box showing with that title, else null. */
	static AlertDialog dialog(String title) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		if (d == null || d instanceof ProgressDialog || !d.isShowing()
				|| !title.equals(String.valueOf(shadowOf(d).getTitle())))
			return null;
		return d;
	}

	static void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}
}
