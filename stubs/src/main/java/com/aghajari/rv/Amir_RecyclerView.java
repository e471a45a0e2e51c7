// Stand-in for the B4A Amir_RecyclerView library: a vertical list on the support RecyclerView.
package com.aghajari.rv;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** Raises event_onscrolled(itemsScrolled, pixelsScrolled) through the BA given to Initializer. */
public class Amir_RecyclerView extends AbsObjectWrapper<RecyclerView> {
	private BA ba;
	private String event;
	private int lastFirst;

	/** Creates the list; ListView().Build() finish the chain. */
	public Amir_RecyclerView Initializer(BA ba, String event) {
		this.ba = ba;
		this.event = event;
		final RecyclerView rv = new RecyclerView(ba.context);
		final LinearLayoutManager lm = new LinearLayoutManager(ba.context, LinearLayoutManager.VERTICAL, false);
		rv.setLayoutManager(lm);
		rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView view, int dx, int dy) {
				int first = Math.max(0, lm.findFirstVisibleItemPosition());
				int items = first - lastFirst;
				lastFirst = first;
				Amir_RecyclerView.this.ba.raiseEvent(view, Amir_RecyclerView.this.event + "_onscrolled", items, dy);
			}
		});
		setObject(rv);
		return this;
	}

	public Amir_RecyclerView ListView() {
		return this;
	}

	public Amir_RecyclerView Build() {
		return this;
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	@SuppressWarnings("rawtypes")
	public void setAdapter(RecyclerView.Adapter adapter) {
		lastFirst = 0;
		getObject().setAdapter(adapter);
	}

	/** The list's adapter, wrapped; it fails (not initialized) while the list has none. */
	public Amir_RVAdapter getAdapter2() {
		return AbsObjectWrapper.ConvertToWrapper(new Amir_RVAdapter(), getObject().getAdapter());
	}

	/** The first (first true) or last visible position, counting only completely visible items when completely is true. */
	public int GetVisibleItemPosition(boolean first, boolean completely) {
		LinearLayoutManager lm = (LinearLayoutManager) getObject().getLayoutManager();
		if (!first)
			return completely ? lm.findLastCompletelyVisibleItemPosition() : lm.findLastVisibleItemPosition();
		return completely ? lm.findFirstCompletelyVisibleItemPosition() : lm.findFirstVisibleItemPosition();
	}
}
