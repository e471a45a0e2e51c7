// Stand-in for the ad SDK's standard banner: a blank view that never serves ads.
package ir.tapsell.sdk.b4a;

import android.view.View;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TapsellStandard extends AbsObjectWrapper<View> {
	private BA ba;
	private String event;

	public static class BannerTypes {
		public int BANNER_320x50() {
			return 1;
		}
	}

	public BannerTypes BannerType() {
		return new BannerTypes();
	}

	/** Creates the blank banner view; the zone id and banner type are not checked. */
	public void Initialize(BA ba, String event, String zoneId, int bannerType) {
		this.ba = ba;
		this.event = event;
		setObject(new FrameLayout(ba.context));
	}

	/** Raises event_onnoadavailable later, on the main looper. */
	public void ShowBannerView() {
		final BA ba = this.ba;
		final String event = this.event;
		BA.handler.post(new Runnable() {
			public void run() {
				ba.raiseEvent(getObject(), event + "_onnoadavailable");
			}
		});
	}
}
