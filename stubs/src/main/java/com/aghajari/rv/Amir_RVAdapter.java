// Stand-in for the B4A Amir_RecyclerView library's adapter: every adapter call is raised as an event.
package com.aghajari.rv;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * Raises event_getitemcount, event_getitemviewtype(position), event_oncreateviewholder(holder, viewType)
 * and event_onbindviewholder(holder, position); holder is a PanelWrapper on the row's FrameLayout.
 */
@SuppressWarnings("rawtypes")
public class Amir_RVAdapter extends AbsObjectWrapper<RecyclerView.Adapter> {
	public static final int LOOP_NEVER = 0;

	static class Holder extends RecyclerView.ViewHolder {
		final PanelWrapper panel;

		Holder(PanelWrapper panel) {
			super(panel.getObject());
			this.panel = panel;
		}
	}

	public void Initialize(final BA ba, final String event, int loop) {
		setObject(new RecyclerView.Adapter<Holder>() {
			@Override
			public int getItemCount() {
				return toInt(ba.raiseEvent(Amir_RVAdapter.this, event + "_getitemcount"));
			}

			@Override
			public int getItemViewType(int position) {
				return toInt(ba.raiseEvent(Amir_RVAdapter.this, event + "_getitemviewtype", position));
			}

			@Override
			public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
				Context ctx = ba.getActivity() != null ? ba.getActivity() : parent.getContext();
				FrameLayout row = new FrameLayout(ctx);
				row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				Holder h = new Holder(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), row));
				ba.raiseEvent(Amir_RVAdapter.this, event + "_oncreateviewholder", h.panel, viewType);
				return h;
			}

			@Override
			public void onBindViewHolder(Holder holder, int position) {
				ba.raiseEvent(Amir_RVAdapter.this, event + "_onbindviewholder", holder.panel, position);
			}
		});
	}

	private static int toInt(Object o) {
		return o instanceof Number ? ((Number) o).intValue() : 0;
	}

	public void NotifyDataSetChanged() {
		getObject().notifyDataSetChanged();
	}
}
