// Stand-in for the runtime library's absolute layout (anywheresoftware.b4a.BALayout): every child
// is placed by its left, top, width and height, held in its layout parameters.
package anywheresoftware.b4a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsoluteLayout;

@SuppressWarnings("deprecation")
public class BALayout extends AbsoluteLayout {
	private static float scale = 1;

	public BALayout(Context context) {
		super(context);
	}

	/** Used by the layout inflater for a panel in a layout file. */
	public BALayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static void setDeviceScale(float deviceScale) {
		scale = deviceScale;
	}

	public static float getDeviceScale() {
		return scale;
	}
}
