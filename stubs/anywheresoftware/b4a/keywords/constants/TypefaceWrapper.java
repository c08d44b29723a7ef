// Stand-in for the runtime library's typefaces (anywheresoftware.b4a.keywords.constants.TypefaceWrapper).
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

public class TypefaceWrapper {
	public static final Typeface DEFAULT_BOLD = Typeface.DEFAULT_BOLD;
}
