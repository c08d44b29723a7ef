// Stand-in for the runtime library's text field (anywheresoftware.b4a.objects.EditTextWrapper):
// raises <event>_textchanged(old, new), <event>_focuschanged(hasFocus) and <event>_enterpressed.
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	public void Initialize(BA ba, String eventName) {
		initialize(new EditText(ba.context), ba, eventName);
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		final EditText view = getObject();
		view.addTextChangedListener(new TextWatcher() {
			private String old;

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				old = s.toString();
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				ba.raiseEvent(view, eventName + "_textchanged", old, s.toString());
			}
		});
		view.setOnFocusChangeListener((v, hasFocus) -> ba.raiseEvent(v, eventName + "_focuschanged", hasFocus));
		view.setOnEditorActionListener((v, actionId, event) -> {
			ba.raiseEvent(v, eventName + "_enterpressed");
			return false;
		});
	}

	public void setHint(String hint) {
		getObject().setHint(hint);
	}

	public void setInputType(int type) {
		getObject().setInputType(type);
	}

	public void SelectAll() {
		getObject().selectAll();
	}

	public void setSelectionStart(int position) {
		getObject().setSelection(position);
	}
}
