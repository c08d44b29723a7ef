// Stand-in for the runtime library's spinner (anywheresoftware.b4a.objects.SpinnerWrapper): it holds
// strings and raises <event>_itemclick(position, value) when another item is chosen.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private int lastPosition;

	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position == lastPosition)
					return;
				lastPosition = position;
				ba.raiseEvent(parent, eventName + "_itemclick", position, parent.getItemAtPosition(position));
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	@SuppressWarnings("unchecked")
	public void AddAll(List items) {
		ArrayAdapter<String> adapter = (ArrayAdapter<String>) getObject().getAdapter();
		boolean created = adapter == null;
		if (created)
			adapter = new ArrayAdapter<String>(getObject().getContext(), android.R.layout.simple_spinner_dropdown_item);
		for (int i = 0; i < items.getSize(); i++)
			adapter.add(String.valueOf(items.Get(i)));
		if (created)
			getObject().setAdapter(adapter);
	}

	/** Selects the item without raising the item click event. */
	public void setSelectedIndex(int index) {
		lastPosition = index;
		getObject().setSelection(index);
	}

	public String getSelectedItem() {
		return (String) getObject().getSelectedItem();
	}

	public void setPrompt(String prompt) {
		getObject().setPrompt(prompt);
	}
}
