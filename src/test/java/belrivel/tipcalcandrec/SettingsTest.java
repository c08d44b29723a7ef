/*
 * Robolectric tests of settings: the helper opens the B4A preference screen from main's menu, sets
 * the default tip and the language, then pauses and resumes main so that it reads the saved
 * values. The titles returned are in the language that was in effect when the settings screen
 * opened. The second test writes the language preference before main starts and checks the labels
 * on adjust and database.
 */
package belrivel.tipcalcandrec;

import static org.junit.Assert.assertEquals;

import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.widget.TextView;

import anywheresoftware.b4a.objects.preferenceactivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@SuppressWarnings("deprecation")
public class SettingsTest extends ScreenTest {
	/** Chooses on the settings screen, goes back to main and gives the screen's two titles. */
	private static String settings(ActivityController<main> controller, String tip, String language) {
		menu(controller.get(), "Settings");
		preferenceactivity settings = next(controller.get(), preferenceactivity.class);
		ListPreference tips = (ListPreference) settings.findPreference("defaultTip");
		ListPreference languages = (ListPreference) settings.findPreference("language");
		tips.setValue(tip);
		languages.setValue(language);
		// Main picks up the new language and default tip on resume, as the Italian labels checked
		// next show.
		controller.pause().resume();
		idle();
		return tips.getTitle() + ", " + languages.getTitle();
	}

	@Test
	public void savedSettingsTakeEffectOnMain() {
		ActivityController<main> controller = start(main.class, null);
		// The first start stores "0%" as the default tip.
		assertEquals("0%", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("defaultTip", null));
		main screen = controller.get();
		assertEquals("Default Tip %, Language", settings(controller, "15%", "Italiano"));
		assertEquals("Importo Conto", text(screen, "lblbillamount"));
		assertEquals("Inserisci valore", ((TextView) view(screen, "txttipamount")).getHint().toString());
		assertEquals("Azzera Arrotonda", text(screen, "btnreset") + " " + text(screen, "tglround"));
		// A long-press reset applies the saved 15% default.
		longClick(screen, "btnreset");
		assertEquals("15.0", text(screen, "lbltippercentvalue"));
		// After recreate the percent is still 15.0 with a tip of 0.00.
		controller.recreate();
		idle();
		screen = controller.get();
		assertEquals("15.0 0.00", text(screen, "lbltippercentvalue") + " " + text(screen, "txttipamount"));
		assertEquals("Mancia Predefinita %, Lingua", settings(controller, "15%", "English"));
		assertEquals("Bill Amount", text(screen, "lblbillamount"));
	}

	@Test
	public void otherScreensFollowTheLanguage() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("language", "Italiano").commit();
		main screen = start(main.class, null).get();
		click(screen, "ckbpeople");
		enter(screen, "txtbillamount", "100");
		click(screen, "btnadjust");
		assertEquals("Ricalcola", text(next(screen, adjust.class), "btnrecalc"));
		menu(screen, "Database");
		database record = next(screen, database.class);
		assertEquals("Aggiungi", text(record, "btnadd"));
		assertEquals("Locale", ((TextView) view(record, "txtplace")).getHint().toString());
	}
}
