// Stand-in for the runtime library's auto-complete field (anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper).
package anywheresoftware.b4a.objects;

import android.widget.AutoCompleteTextView;

import anywheresoftware.b4a.BA;

public class AutoCompleteEditTextWrapper extends EditTextWrapper {
	@Override
	public void Initialize(BA ba, String eventName) {
		initialize(new AutoCompleteTextView(ba.context), ba, eventName);
	}
}
