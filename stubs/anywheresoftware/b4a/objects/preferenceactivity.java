// Stand-in for the runtime library's preference screen (anywheresoftware.b4a.objects.preferenceactivity):
// the activity shows the screen last described by a PreferenceScreenWrapper; its lists save to the
// app's default SharedPreferences, which PreferenceManager reads and writes.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class preferenceactivity extends android.preference.PreferenceActivity {
	private static PreferenceScreenWrapper shownScreen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
		screen.setTitle(shownScreen.title);
		setTitle(shownScreen.title);
		setPreferenceScreen(screen);
		for (PreferenceCategoryWrapper c : shownScreen.categories) {
			PreferenceCategory category = new PreferenceCategory(this);
			category.setTitle(c.title);
			screen.addPreference(category);
			for (String[] l : c.lists) {
				ListPreference list = new ListPreference(this);
				list.setKey(l[0]);
				list.setTitle(l[1]);
				list.setSummary(l[2]);
				list.setDialogTitle(l[1]);
				list.setDefaultValue(l[3]);
				String[] entries = java.util.Arrays.copyOfRange(l, 4, l.length);
				list.setEntries(entries);
				list.setEntryValues(entries);
				category.addPreference(list);
			}
		}
	}

	public static class PreferenceManager {
		private android.content.SharedPreferences preferences() {
			return android.preference.PreferenceManager.getDefaultSharedPreferences(BA.applicationContext);
		}

		/** The saved value, or "" where there is none. */
		public String GetString(String key) {
			return preferences().getString(key, "");
		}

		public void SetString(String key, String value) {
			preferences().edit().putString(key, value).commit();
		}

		public Map GetAll() {
			Map map = new Map();
			map.setObject(preferences().getAll());
			return map;
		}
	}

	public static class PreferenceScreenWrapper {
		private String title;
		private final ArrayList<PreferenceCategoryWrapper> categories = new ArrayList<PreferenceCategoryWrapper>();

		/**
		 * The summary argument is dropped in this stub, unlike the runtime library, which keeps it
		 * and shows it with the title when the screen is nested in another screen.
		 */
		public void Initialize(String title, String summary) {
			this.title = title;
			categories.clear();
		}

		public void AddPreferenceCategory(PreferenceCategoryWrapper category) {
			categories.add(category);
		}

		/** The intent that shows this screen. */
		public Intent CreateIntent() {
			shownScreen = this;
			return new Intent(BA.applicationContext, preferenceactivity.class);
		}
	}

	public static class PreferenceCategoryWrapper {
		private String title;
		/** key, title, summary, default value, then the entries. */
		private final ArrayList<String[]> lists = new ArrayList<String[]>();

		public void Initialize(String title) {
			this.title = title;
		}

		public void AddList(String key, String title, String summary, String defaultValue, List values) {
			String[] list = new String[4 + values.getSize()];
			list[0] = key;
			list[1] = title;
			list[2] = summary;
			list[3] = defaultValue;
			for (int i = 0; i < values.getSize(); i++)
				list[4 + i] = String.valueOf(values.Get(i));
			lists.add(list);
		}
	}
}
