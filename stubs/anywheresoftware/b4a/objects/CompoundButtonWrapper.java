// Stand-in for the runtime library's check box and toggle button
// (anywheresoftware.b4a.objects.CompoundButtonWrapper): raises <event>_checkedchange(checked).
package anywheresoftware.b4a.objects;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		getObject().setOnCheckedChangeListener((v, checked) -> ba.raiseEvent(v, eventName + "_checkedchange", checked));
	}

	public boolean getChecked() {
		return getObject().isChecked();
	}

	public void setChecked(boolean checked) {
		getObject().setChecked(checked);
	}

	/**
	 * This check box has no Initialize, unlike the library's CheckBox, whose Initialize creates
	 * the view and hooks its events.
	 */
	public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
	}

	public static class ToggleButtonWrapper extends CompoundButtonWrapper<ToggleButton> {
		public void Initialize(BA ba, String eventName) {
			initialize(new ToggleButton(ba.context), ba, eventName);
		}

		public void setTextOn(String text) {
			getObject().setTextOn(text);
			getObject().setChecked(getObject().isChecked());
		}

		public void setTextOff(String text) {
			getObject().setTextOff(text);
			getObject().setChecked(getObject().isChecked());
		}
	}
}
