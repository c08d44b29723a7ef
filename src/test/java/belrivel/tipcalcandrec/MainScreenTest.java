/*
 * Robolectric tests of the main screen: tip steps and their limits, tip typed as an amount,
 * refused inputs, split and rounding, both resets, quitting, and what adjust and database receive.
 * Each test starts a fresh main and drives it through the ScreenTest helpers. Percentages show one
 * decimal, and money shows two. For example, 15% of 80 is a tip of 12.00 and a total of 92.00.
 */
package belrivel.tipcalcandrec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Process;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends ScreenTest {
	private main screen;

	@Before
	public void open() {
		screen = start(main.class, null).get();
	}

	/**
	 * Shorthands bound to this test's main screen.
	 */
	private String text(String id) {
		return text(screen, id);
	}

	private void enter(String id, String value) {
		enter(screen, id, value);
	}

	private void click(String id, int times) {
		for (int i = 0; i < times; i++)
			click(screen, id);
	}

	private void assertTotals(String percent, String tip, String total) {
		assertEquals(percent + " " + tip + " " + total, text("lbltippercentvalue") + " " + text("txttipamount") + " " + text("lbltotalbillvalue"));
	}

	/**
	 * Spinner position 1 is the three-people choice; idle lets its event run before the bill is
	 * entered.
	 */
	private void splitAmong3(String bill) {
		click(screen, "ckbpeople");
		((Spinner) view(screen, "spnpeople")).setSelection(1);
		idle();
		enter("txtbillamount", bill);
	}

	@Test
	public void billAndTipPercentSteps() {
		enter("txtbillamount", "80");
		assertEquals("80.00", text("txtbillamount"));
		click("btntipplus", 15);
		assertTotals("15.0", "12.00", "92.00");
		click("btntipminus", 1);
		assertTotals("14.0", "11.20", "91.20");
		// A long click moves the percent by 10, so 14 becomes 24 and back.
		longClick(screen, "btntipplus");
		assertEquals("24.0", text("lbltippercentvalue"));
		longClick(screen, "btntipminus");
		assertEquals("14.0", text("lbltippercentvalue"));
		// Eight long clicks from 14 reach 94, and five clicks reach 99, where plus is disabled;
		// 99% of 80 is 79.20.
		for (int i = 0; i < 8; i++)
			longClick(screen, "btntipplus");
		click("btntipplus", 5);
		assertTotals("99.0", "79.20", "159.20");
		assertFalse(view(screen, "btntipplus").isEnabled());
		click("btntipminus", 1);
		assertTrue(view(screen, "btntipplus").isEnabled());
		// From 98, two long clicks give 78, and eighty clicks leave the percent at 0.0 with minus
		// disabled.
		longClick(screen, "btntipminus");
		longClick(screen, "btntipminus");
		click("btntipminus", 80);
		assertTotals("0.0", "0.00", "80.00");
		assertFalse(view(screen, "btntipminus").isEnabled());
	}

	@Test
	public void tipAmountGivesThePercent() {
		enter("txtbillamount", "80");
		enter("txttipamount", "10");
		// A tip of 10 on 80 is 10 / 80 = 12.5%.
		assertTotals("12.5", "10.00", "90.00");
	}

	@Test
	public void refusedInputsKeepTheOldValues() {
		enter("txtbillamount", "80");
		enter("txttipamount", "10");
		String[][] refused = {
			{"txttipamount", "80", "You Entered a Tip Value Greater than or Equal to the Total Bill Amount!"},
			{"txttipamount", "-5", "You Entered a Negative or Null Value!"},
			{"txttipamount", "", "You Entered a Null Value!"},
			{"txtbillamount", "", "You Entered a Null Value!"},
			{"txtbillamount", "-3", "You Entered a Negative Value!"},
			{"txttipamount", ".", "You Entered a Null Value!"},
			{"txtbillamount", ".", "You Entered a Null Value!"}};
		// Each refused entry shows its toast and leaves the bill at 80.00, the tip at 10.00 and
		// the total at 90.00.
		for (String[] input : refused) {
			enter(input[0], input[1]);
			assertEquals(input[2], ShadowToast.getTextOfLatestToast());
			assertEquals("80.00", text("txtbillamount"));
			assertTotals("12.5", "10.00", "90.00");
		}
		((EditText) view(screen, "txtbillamount")).setText("123456789");
		assertEquals("1234567", text("txtbillamount"));
		assertEquals("The Inserted Value is too Big", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void splitShowsEachShareAndTheChange() {
		splitAmong3("100");
		assertEquals("33.33", text("lbltotalpersonvalue"));
		// 3 × 33.33 = 99.99, which is 0.01 short of the bill, shown in red.
		assertEquals("(-0.01)", text("lblchangevalue"));
		assertEquals(Color.RED, ((TextView) view(screen, "lblchangevalue")).getCurrentTextColor());
		click(screen, "tglround");
		// Rounding gives 34.00 each; 102 - 100 leaves +2.00, which adjust receives as a remainder
		// of -2.0.
		assertEquals("34.00", text("lbltotalpersonvalue"));
		assertEquals("(+2.00)", text("lblchangevalue"));
		assertEquals(Color.rgb(0, 191, 255), ((TextView) view(screen, "lblchangevalue")).getCurrentTextColor());
		click(screen, "btnadjust");
		next(screen, adjust.class);
		assertEquals(-2.0, adjust._shareremainder, 0.001);
	}

	@Test
	public void resetClearsTheAmountsAndALongPressEverything() {
		longClick(screen, "btnreset");
		splitAmong3("100");
		click("btntipplus", 2);
		// A short click clears the amounts but keeps the 2.0 percent and the split checkbox.
		click(screen, "btnreset");
		assertEquals("Long Press on Button to Reset All Fileds", ShadowToast.getTextOfLatestToast());
		assertEquals("", text("txtbillamount"));
		assertTotals("2.0", "0.00", "0.00");
		assertTrue(screen._ckbpeople.getChecked());
		enter("txtbillamount", "100");
		click(screen, "btnadjust");
		next(screen, adjust.class);
		assertEquals(3, adjust._amounts.getSize());
		// A long click also resets the percent and the checkbox, and empties all four lists that
		// adjust keeps.
		longClick(screen, "btnreset");
		assertTotals("0.0", "0.00", "0.00");
		assertFalse(screen._ckbpeople.getChecked());
		assertEquals(0, adjust._amounts.getSize() + adjust._friendnames.getSize() + adjust._differences.getSize() + adjust._lockflags.getSize());
	}

	@Test
	public void backAsksBeforeQuitting() {
		answer(DialogInterface.BUTTON_NEGATIVE);
		// The negative answer keeps the process alive; the positive answer kills it, which
		// ShadowProcess records.
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("Do you Really Want to Quit the Program?", question);
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		answer(DialogInterface.BUTTON_POSITIVE);
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void adjustOpensWithTheShares() {
		splitAmong3("100");
		click(screen, "btnadjust");
		adjust shown = next(screen, adjust.class);
		assertEquals("33.33", adjust._amounts.Get(0));
		assertEquals("100.00", shown._totalbillfield.getText());
	}

	@Test
	public void databaseOpensWithTheTotalPeopleAndMyShare() {
		splitAmong3("100");
		menu(screen, "Database");
		database shown = next(screen, database.class);
		// The database screen receives the bill, the three people and one share of 33.33.
		assertEquals("100.00 3 33.33", text(shown, "txtbillamount") + " " + text(shown, "txtpeople") + " " + text(shown, "txtmyselfamount"));
	}
}
