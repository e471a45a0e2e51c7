// Stand-in for the ad SDK's B4A wrapper: it never serves ads and checks no key.
package ir.tapsell.sdk.b4a;

import anywheresoftware.b4a.BA;

public class Tapsell_B4A {
	/** Does nothing: there is no ad network behind this stand-in. */
	public void Initialize(BA ba, String appKey) {
	}
}
