// Stand-in for the B4A runtime: wraps a Spinner that lists strings.
package anywheresoftware.b4a.objects;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.objects.collections.List;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	@SuppressWarnings("unchecked")
	public void AddAll(List items) {
		ArrayAdapter<String> adapter = (ArrayAdapter<String>) getObject().getAdapter();
		if (adapter == null) {
			adapter = new ArrayAdapter<String>(getObject().getContext(), android.R.layout.simple_spinner_item);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			getObject().setAdapter(adapter);
		}
		for (int i = 0; i < items.getSize(); i++)
			adapter.add(String.valueOf(items.Get(i)));
	}

	public int getSelectedIndex() {
		return getObject().getSelectedItemPosition();
	}

	public void setSelectedIndex(int index) {
		getObject().setSelection(index);
	}

	public String getSelectedItem() {
		return String.valueOf(getObject().getSelectedItem());
	}
}
