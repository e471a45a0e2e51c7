// Stand-in for the B4A runtime: wraps a panel (a FrameLayout with absolutely placed children) and
// loads designer layouts (res/layout/<name>.xml) into it.
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, params(left, top, width, height));
	}

	public ConcreteViewWrapper GetView(int index) {
		return AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), getObject().getChildAt(index));
	}

	public void LoadLayout(String layoutName, BA ba) throws Exception {
		loadLayout(getObject(), layoutName, ba);
	}

	/**
	 * Inflates the layout into the parent. Each view with an id N gets the tag "" when it has none,
	 * is set into the module's field _N, and raises N_click, N_longclick and N_textchanged when the
	 * module has those subs.
	 */
	static void loadLayout(ViewGroup parent, String layoutName, BA ba) throws Exception {
		String name = layoutName.toLowerCase(BA.cul);
		int id = ba.context.getResources().getIdentifier(name, "layout", ba.context.getPackageName());
		if (id == 0)
			throw new RuntimeException("Layout not found: " + layoutName);
		int first = parent.getChildCount();
		LayoutInflater.from(ba.context).inflate(id, parent, true);
		for (int i = first; i < parent.getChildCount(); i++)
			bind(parent.getChildAt(i), ba);
	}

	@SuppressWarnings("unchecked")
	private static void bind(final View v, final BA ba) throws Exception {
		if (v.getId() != View.NO_ID) {
			final String name = v.getResources().getResourceEntryName(v.getId());
			if (v.getTag() == null)
				v.setTag("");
			Object module = ba.getActivity();
			Field f = null;
			try {
				f = module.getClass().getField("_" + name);
			} catch (NoSuchFieldException e) {
				// a designer view without a field
			}
			if (f != null && AbsObjectWrapper.class.isAssignableFrom(f.getType())) {
				AbsObjectWrapper<Object> w = (AbsObjectWrapper<Object>) f.get(module);
				if (w == null) {
					w = (AbsObjectWrapper<Object>) f.getType().getDeclaredConstructor().newInstance();
					f.set(module, w);
				}
				w.setObject(v);
			}
			if (ba.subExists(name + "_click"))
				v.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						ba.raiseEvent(view, name + "_click");
					}
				});
			if (ba.subExists(name + "_longclick"))
				v.setOnLongClickListener(new View.OnLongClickListener() {
					public boolean onLongClick(View view) {
						ba.raiseEvent(view, name + "_longclick");
						return true;
					}
				});
			if (ba.subExists(name + "_textchanged") && v instanceof TextView)
				((TextView) v).addTextChangedListener(new TextWatcher() {
					String old = "";

					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
						old = s.toString();
					}

					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}

					public void afterTextChanged(Editable s) {
						ba.raiseEvent(v, name + "_textchanged", old, s.toString());
					}
				});
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++)
				bind(g.getChildAt(i), ba);
		}
	}
}
