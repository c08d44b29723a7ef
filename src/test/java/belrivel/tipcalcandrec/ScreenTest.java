package belrivel.tipcalcandrec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

/** Runs the screens as a user does, each test in a new process of the app. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
	@Before
	public void newProcess() throws Exception {
		for (Class<?> screen : new Class<?>[] {main.class, adjust.class, database.class, about.class}) {
			field(screen, "isFirst").set(null, true);
			field(screen, "previousOne").set(null, null);
		}
		field(main.class, "processGlobalsRun").set(null, false);
	}

	private static Field field(Class<?> c, String name) throws NoSuchFieldException {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	/** Lets the posted layout and events run. */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	static <T extends Activity> ActivityController<T> start(Class<T> screen, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
		idle();
		return controller;
	}

	/** Starts the screen that the activity asked for last. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (!intent.getComponent().getClassName().equals(screen.getName()))
			throw new AssertionError("started " + intent.getComponent().getClassName());
		return start(screen, intent).get();
	}

	static void menu(Activity activity, String title) {
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		menu.findMenuItem(title).click();
		idle();
	}

	@SuppressWarnings("unchecked")
	static <T extends View> T view(Activity activity, String id) {
		return (T) activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
	}

	static String question;

	/** Presses the button of the next dialog, once it shows, and keeps its question. */
	static void answer(int button) {
		answer(button, dialog -> { });
	}

	/** Fills the next dialog, once it shows, then presses its button. */
	static void answer(int button, Consumer<AlertDialog> fill) {
		Handler main = new Handler(Looper.getMainLooper());
		main.post(new Runnable() {
			private int tries = 100;

			public void run() {
				AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
				// a button's press is handled after this; the dialog still shows until then
				if ((dialog == null || !dialog.isShowing() || answered.contains(dialog)) && --tries > 0) {
					main.post(this);
					return;
				}
				answered.add(dialog);
				question = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
				fill.accept(dialog);
				dialog.getButton(button).performClick();
			}
		});
	}

	private static final Set<AlertDialog> answered = new HashSet<AlertDialog>();

	/** The first view of that type in the tree. */
	static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view))
			return type.cast(view);
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null)
				return found;
		}
		return null;
	}

	static String text(Activity activity, String id) {
		return ((TextView) view(activity, id)).getText().toString();
	}

	/** Types into the field and presses Done, which moves the focus away. */
	static void enter(Activity activity, String id, String value) {
		enter((EditText) view(activity, id), value);
	}

	static void enter(EditText field, String value) {
		field.requestFocus();
		field.setText(value);
		field.onEditorAction(EditorInfo.IME_ACTION_DONE);
		idle();
	}

	static void click(Activity activity, String id) {
		view(activity, id).performClick();
		idle();
	}

	static void longClick(Activity activity, String id) {
		view(activity, id).performLongClick();
		idle();
	}
}
