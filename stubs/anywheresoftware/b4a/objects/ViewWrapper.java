// Stand-in for the runtime library's view wrapper (anywheresoftware.b4a.objects.ViewWrapper):
// its place and size are read from and written to the view's layout parameters, so a value set
// is read back at once; events are raised to the module's subs named <event>_<kind>.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Hooks the click and long click events that the module has subs for. */
	public void innerInitialize(final BA ba, final String eventName) {
		if (ba.subExists(eventName + "_click"))
			getObject().setOnClickListener(v -> ba.raiseEvent(v, eventName + "_click"));
		if (ba.subExists(eventName + "_longclick"))
			getObject().setOnLongClickListener(v -> {
				ba.raiseEvent(v, eventName + "_longclick");
				return true;
			});
	}

	protected void initialize(T view, BA ba, String eventName) {
		setObject(view);
		innerInitialize(ba, eventName.toLowerCase(BA.cul));
	}

	private AbsoluteLayout.LayoutParams params() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		if (p instanceof AbsoluteLayout.LayoutParams)
			return (AbsoluteLayout.LayoutParams) p;
		AbsoluteLayout.LayoutParams a = p == null ? new AbsoluteLayout.LayoutParams(0, 0, 0, 0) : new AbsoluteLayout.LayoutParams(p.width, p.height, 0, 0);
		getObject().setLayoutParams(a);
		return a;
	}

	public int getLeft() {
		return params().x;
	}

	public int getTop() {
		return params().y;
	}

	public int getWidth() {
		return getObject().getLayoutParams().width;
	}

	public int getHeight() {
		return getObject().getLayoutParams().height;
	}

	public void setLeft(int left) {
		params().x = left;
		getObject().requestLayout();
	}

	public void setTop(int top) {
		params().y = top;
		getObject().requestLayout();
	}

	public void setWidth(int width) {
		getObject().getLayoutParams().width = width;
		getObject().requestLayout();
	}

	public void setHeight(int height) {
		getObject().getLayoutParams().height = height;
		getObject().requestLayout();
	}

	public void SetLayout(int left, int top, int width, int height) {
		getObject().setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public boolean RequestFocus() {
		return getObject().requestFocus();
	}

	public void RemoveView() {
		if (getObject() != null && getObject().getParent() != null)
			((ViewGroup) getObject().getParent()).removeView(getObject());
	}

	public void Invalidate() {
		getObject().invalidate();
	}
}
