/*
 * Robolectric tests for the app's first screen and its About screen, using the start, view, menu
 * and next helpers of ScreenTest. The first test reads the main screen's labels by resource name,
 * then calls onCreateOptionsMenu on a RoboMenu and checks the three item titles in order. The
 * second test picks About from that menu and checks where the about screen's views were placed.
 */
package belrivel.tipcalcandrec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;

public class StartTest extends ScreenTest {
	@Test
	public void opensOnTheTipCalculatorWithItsMenu() {
		main screen = start(main.class, null).get();
		assertEquals("Bill Amount", ((TextView) view(screen, "lblbillamount")).getText().toString());
		assertEquals("Split?", ((TextView) view(screen, "lblpeople")).getText().toString());
		assertEquals("0.0", ((TextView) view(screen, "lbltippercentvalue")).getText().toString());
		assertEquals("0.00", ((TextView) view(screen, "lbltotalbillvalue")).getText().toString());
		RoboMenu menu = new RoboMenu(screen);
		// The test calls onCreateOptionsMenu itself, so the RoboMenu holds only the items this
		// screen adds.
		screen.onCreateOptionsMenu(menu);
		assertEquals("Database Settings About", menu.getItem(0).getTitle() + " " + menu.getItem(1).getTitle() + " " + menu.getItem(2).getTitle());
	}

	@Test
	public void aboutFromTheMenuPlacesItsViews() {
		main screen = start(main.class, null).get();
		menu(screen, "About");
		about shown = next(screen, about.class);
		// The expected values use integer division: with a width of 481, the logo must be 120
		// wide, 120 high, and start 48 from the left.
		int width = shown._activity.getWidth();
		// LS_about: the logo is a quarter of the width, square, at 10% from the left
		assertEquals(width / 4, shown._imglogo.getWidth());
		assertEquals(shown._imglogo.getWidth(), shown._imglogo.getHeight());
		assertEquals(width / 10, shown._imglogo.getLeft());
		// Both version labels have the same top, so they sit on one row.
		assertEquals(shown._lblversion.getTop(), shown._lblversionnumber.getTop());
		assertTrue(((ImageView) view(shown, "imglogo")).getDrawable() != null);
		assertEquals("Version", ((TextView) view(shown, "lblversion")).getText().toString());
	}
}
