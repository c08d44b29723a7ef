// Stand-in for the runtime library's activity wrapper (anywheresoftware.b4a.objects.ActivityWrapper):
// the activity's BALayout, its menu and the loading of layout files.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.lang.reflect.Field;
import java.util.HashMap;

@SuppressWarnings("deprecation")
public class ActivityWrapper extends ViewWrapper<BALayout> {
	private final BA ba;

	public ActivityWrapper(BA ba, String name) {
		this.ba = ba;
		setObject(ba.vg);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	public void AddMenuItem(String title, String eventName) {
		((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, null, eventName));
	}

	public void setTitle(String title) {
		ba.activity.setTitle(title);
	}

	public void Finish() {
		ba.activity.finish();
	}

	/**
	 * Adds the views of the layout resource named in lower case, sets each into the module's field
	 * _id with its events named id, then runs the designer script LS_name where there is one.
	 */
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		String name = layoutFile.toLowerCase(BA.cul);
		int first = getObject().getChildCount();
		// This stub reads the layout from an Android layout resource named in lower case, whereas
		// the runtime library reads the designer's .bal files from the app's assets.
		int layoutId = ba.context.getResources().getIdentifier(name, "layout", ba.context.getPackageName());
		LayoutInflater.from(ba.context).inflate(layoutId, getObject(), true);
		HashMap<String, ViewWrapper<?>> views = new HashMap<String, ViewWrapper<?>>();
		for (int i = first; i < getObject().getChildCount(); i++)
			bind(getObject().getChildAt(i), ba, views);
		Class<?> script;
		try {
			script = Class.forName(ba.activity.getClass().getPackage().getName() + ".designerscripts.LS_" + name);
		} catch (ClassNotFoundException e) {
			return;
		}
		script.getMethod("LS_general", HashMap.class, int.class, int.class, float.class)
				.invoke(null, views, getWidth(), getHeight(), BALayout.getDeviceScale());
	}

	@SuppressWarnings("unchecked")
	private static void bind(View view, BA ba, HashMap<String, ViewWrapper<?>> views) throws Exception {
		if (view.getId() != View.NO_ID) {
			String id = view.getResources().getResourceEntryName(view.getId());
			Field field = ba.activity.getClass().getField("_" + id);
			ViewWrapper<View> wrapper = (ViewWrapper<View>) field.get(ba.activity);
			if (wrapper == null) {
				wrapper = (ViewWrapper<View>) field.getType().getDeclaredConstructor().newInstance();
				field.set(ba.activity, wrapper);
			}
			wrapper.setObject(view);
			wrapper.innerInitialize(ba, id);
			views.put(id, wrapper);
		}
		if (view instanceof BALayout)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				bind(((ViewGroup) view).getChildAt(i), ba, views);
	}
}
