/*
 * Starts whatever activity the package's launch intent names, then prints every view whose id
 * belongs to the app, with the view's id name, its spinner selection or its text and hint, and
 * whether it is hidden, followed by the options menu titles.
 */
package belrivel.tipcalcandrec;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/** The README's start command: starts the launcher activity and prints what its screen shows. */
public class StartApp extends ScreenTest {
	@Test
	public void run() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("belrivel.tipcalcandrec");
		// The class name is taken from the launch intent, not written into the test.
		Activity screen = start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).get();
		System.out.println("Screen " + screen.getClass().getSimpleName() + ":");
		print(screen.getWindow().getDecorView());
		RoboMenu menu = new RoboMenu(screen);
		screen.onCreateOptionsMenu(menu);
		StringBuilder titles = new StringBuilder("menu:");
		for (int i = 0; i < menu.size(); i++)
			titles.append(" [").append(menu.getItem(i).getTitle()).append(']');
		System.out.println(titles);
	}

	private static void print(View view) {
		// Views with no id or with a system id are skipped, but their children are still walked.
		if (view.getId() > 0 && view.getResources().getResourcePackageName(view.getId()).equals("belrivel.tipcalcandrec")) {
			String shown = view instanceof Spinner ? String.valueOf(((Spinner) view).getSelectedItem())
					: view instanceof TextView ? ((TextView) view).getText() + (((TextView) view).getHint() == null ? "" : " (hint: " + ((TextView) view).getHint() + ")") : "";
			System.out.println("  " + view.getResources().getResourceEntryName(view.getId()) + ": " + shown + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
