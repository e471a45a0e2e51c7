// Stand-in for the B4A runtime: wraps the activity's root layout.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.collections.List;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	private BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		reinitializeForShell(ba, eventName);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.vg);
	}

	public void LoadLayout(String layoutName, BA ba) throws Exception {
		PanelWrapper.loadLayout(getObject(), layoutName, ba);
	}

	/** Every view under the activity, depth first. */
	public List GetAllViewsRecursive() {
		List list = new List();
		list.Initialize();
		addAll(getObject(), list);
		return list;
	}

	private static void addAll(ViewGroup parent, List list) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			View v = parent.getChildAt(i);
			list.Add(v);
			if (v instanceof ViewGroup)
				addAll((ViewGroup) v, list);
		}
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, params(left, top, width, height));
	}

	public void Finish() {
		ba.activity.finish();
	}
}
