// Stand-in for the runtime library's label (anywheresoftware.b4a.objects.LabelWrapper).
package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends TextViewWrapper<TextView> {
	public void Initialize(BA ba, String eventName) {
		initialize(new TextView(ba.context), ba, eventName);
	}
}
