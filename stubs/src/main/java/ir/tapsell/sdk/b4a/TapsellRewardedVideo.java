// Stand-in for the ad SDK's rewarded video: it never serves ads; every request fails asynchronously.
package ir.tapsell.sdk.b4a;

import anywheresoftware.b4a.BA;

public class TapsellRewardedVideo {
	private BA ba;
	private String event;

	public void Initialize(BA ba, String event) {
		this.ba = ba;
		this.event = event;
	}

	/** Answers later, on the main looper, with event_onerror("no ad available"); the zone id is not checked. */
	public void requestAd(String zoneId) {
		final BA ba = this.ba;
		final String event = this.event;
		BA.handler.post(new Runnable() {
			public void run() {
				ba.raiseEvent(TapsellRewardedVideo.this, event + "_onerror", "no ad available");
			}
		});
	}

	/** Does nothing: no ad is ever loaded. */
	public void showAd() {
	}
}
