// Stand-in for the B4A Amir_RecyclerView refresh plugin: wraps a list in the support SwipeRefreshLayout.
package com.aghajari.rvplugins;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** Raises event_onrefreshstart when the user pulls, event_onrefreshcomplete when a refresh is ended. */
public class Amir_RVRefreshLayout extends AbsObjectWrapper<SwipeRefreshLayout> {
	private BA ba;
	private String event;
	private View list;

	/** Builder of the material refresh view; Build() wraps the list (first time) or updates the colours. */
	public class Builder {
		private final boolean update;
		private Integer background, color;

		Builder(boolean update) {
			this.update = update;
		}

		public Builder MaterialRefreshView() {
			return this;
		}

		public Builder BackgroundColor(int c) {
			background = c;
			return this;
		}

		public Builder Color(int c) {
			color = c;
			return this;
		}

		/** The support layout sizes and elevates its circle itself. */
		public Builder ViewHeight(int h) {
			return this;
		}

		public Builder ViewWidth(int w) {
			return this;
		}

		public Builder ShadowElevation(int e) {
			return this;
		}

		public SwipeRefreshLayout Build() {
			SwipeRefreshLayout srl = getObjectOrNull();
			if (!update || srl == null)
				srl = wrap();
			if (color != null)
				srl.setColorSchemeColors(color);
			if (background != null)
				srl.setProgressBackgroundColorSchemeColor(background);
			return srl;
		}
	}

	public Builder Initializer(BA ba, String event, View list) {
		this.ba = ba;
		this.event = event;
		this.list = list;
		return new Builder(false);
	}

	/** Puts a refresh layout in the list's place (same index and layout params) with the list inside it. */
	private SwipeRefreshLayout wrap() {
		SwipeRefreshLayout srl = new SwipeRefreshLayout(list.getContext());
		ViewGroup parent = (ViewGroup) list.getParent();
		int index = -1;
		ViewGroup.LayoutParams lp = list.getLayoutParams();
		if (parent != null) {
			index = parent.indexOfChild(list);
			parent.removeViewAt(index);
		}
		srl.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		if (parent != null) {
			if (lp != null)
				parent.addView(srl, index, lp);
			else
				parent.addView(srl, index);
		}
		srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			public void onRefresh() {
				ba.raiseEvent(Amir_RVRefreshLayout.this, event + "_onrefreshstart");
			}
		});
		setObject(srl);
		return srl;
	}

	/** The support layout has one style only. */
	public void setStyle(int style) {
	}

	/** Starts or stops the indicator; stopping a running refresh raises event_onrefreshcomplete. */
	public void setRefreshing(boolean refreshing) {
		SwipeRefreshLayout srl = getObject();
		boolean was = srl.isRefreshing();
		srl.setRefreshing(refreshing);
		if (was && !refreshing)
			ba.raiseEvent(this, event + "_onrefreshcomplete");
	}

	/** A builder that updates the existing layout: UpdateView().MaterialRefreshView().Color(c).Build(). */
	public Builder UpdateView() {
		return new Builder(true);
	}
}
