// Stand-in for the runtime library's dialog answers (anywheresoftware.b4a.keywords.constants.DialogResponse).
package anywheresoftware.b4a.keywords.constants;

import android.content.DialogInterface;

public class DialogResponse {
	public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
	/** The same answer as POSITIVE. */
	public static final int YES = POSITIVE;
}
