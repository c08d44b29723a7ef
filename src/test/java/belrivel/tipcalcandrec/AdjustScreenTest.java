/*
 * Robolectric tests of the adjust screen, which is opened from main with a bill of 100 split among
 * three people. Each row of friendspanel holds the name, lock, amount, difference, minus and plus
 * views. balance() joins the money-to-raise text with the change label, but adds the change label
 * only while it is attached. The asserted numbers follow from 100 / 3 = 33.33: the three shares
 * sum to 99.99, so 0.01 remains to raise.
 */
package belrivel.tipcalcandrec;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AdjustScreenTest extends ScreenTest {
	private adjust screen;

	/** From main: bill 100, split among 3, Adjust. */
	@Before
	public void open() {
		main from = start(main.class, null).get();
		click(from, "ckbpeople");
		((Spinner) view(from, "spnpeople")).setSelection(1);
		// Lets the selection event run before the bill is typed.
		idle();
		enter(from, "txtbillamount", "100");
		click(from, "btnadjust");
		screen = next(from, adjust.class);
	}

	/** Row i's view: 0 name, 1 lock, 2 amount, 3 difference, 4 minus, 5 plus. */
	@SuppressWarnings("unchecked")
	private <T extends TextView> T cell(int row, int view) {
		return (T) ((ViewGroup) screen._friendspanel.getPanel().GetView(row).getObject()).getChildAt(view);
	}

	private void press(int row, int view) {
		cell(row, view).performClick();
		idle();
	}

	private String row(int i) {
		return cell(i, 2).getText() + " " + cell(i, 3).getText();
	}

	private String balance() {
		String shown = screen._moneytoraiselabel.getText();
		// A change label with no parent has been removed from the screen, so only the first text
		// counts.
		return screen._changelabel.getObject().getParent() == null ? shown : shown + " " + screen._changelabel.getText();
	}

	@Test
	public void rowsShowTheSharesAndTheBalance() {
		for (int i = 0; i < 3; i++)
			assertEquals("33.33 +0.00", row(i));
		assertEquals("100.00", screen._totalbillfield.getText());
		assertEquals("Money to Raise 0.01", balance());
		assertEquals(Color.RED, screen._changelabel.getObject().getCurrentTextColor());
	}

	@Test
	public void plusMinusAndTypingChangeARow() {
		// Plus rounds row 0 up to 34.00, which is 0.67 over its share; 34 + 66.66 = 100.66, so
		// 0.66 is change.
		press(0, 5);
		assertEquals("34.00 +0.67", row(0));
		assertEquals("Change 0.66", balance());
		assertEquals(Color.GREEN, screen._changelabel.getObject().getCurrentTextColor());
		// Minus takes row 0 to 33.00, 0.33 under its share; the negative difference is shown in
		// red.
		press(0, 4);
		assertEquals("33.00 -0.33", row(0));
		assertEquals(Color.RED, cell(0, 3).getCurrentTextColor());
		// 33 + 40 + 33.33 = 106.33 for a 100 bill leaves 6.33 of change, and row 1 is 6.67 over
		// its share.
		enter((EditText) cell(1, 2), "40");
		assertEquals("40.00 +6.67", row(1));
		assertEquals("Change 6.33", balance());
	}

	@Test
	public void emptyOrNegativeAmountsAreRefused() {
		enter((EditText) cell(1, 2), "");
		assertEquals("You Entered a Null Value!", ShadowToast.getTextOfLatestToast());
		assertEquals("33.33 +0.00", row(1));
		enter((EditText) cell(1, 2), "-2");
		assertEquals("You Entered a Negative Value!", ShadowToast.getTextOfLatestToast());
		assertEquals("33.33 +0.00", row(1));
		// A lone minus sign is refused as a null value, not as a negative one.
		enter((EditText) cell(1, 2), "-");
		assertEquals("You Entered a Null Value!", ShadowToast.getTextOfLatestToast());
		assertEquals("33.33 +0.00", row(1));
		enter(screen._totalbillfield.getObject(), ".");
		assertEquals("100.00", screen._totalbillfield.getText());
	}

	@Test
	public void lockedRowsStayWhenTheRestIsShared() {
		press(0, 5);
		// Locks row 0 at 34, so recalc splits the remaining 66 between the other two rows, 33.00
		// each, leaving nothing to raise.
		press(0, 1);
		click(screen, "btnrecalc");
		assertEquals("34.00 +1.00", row(0));
		assertEquals("33.00 +0.00", row(1));
		assertEquals("33.00 +0.00", row(2));
		assertEquals("No More Money to Raise", balance());
		// With every row locked, recalc leaves the amounts unchanged.
		press(1, 1);
		press(2, 1);
		click(screen, "btnrecalc");
		assertEquals("34.00 +1.00", row(0));
		assertEquals("33.00 +0.00", row(2));
		click(screen, "btnunlockall");
		assertEquals(true, cell(0, 2).isEnabled());
		// The answer is queued before the click because the dialog only appears while the click is
		// handled.
		answer(DialogInterface.BUTTON_NEGATIVE);
		click(screen, "btnreset");
		assertEquals("All your Adjustments Will be Lost!", question);
		assertEquals("34.00 +1.00", row(0));
		answer(DialogInterface.BUTTON_POSITIVE);
		click(screen, "btnreset");
		for (int i = 0; i < 3; i++)
			assertEquals("33.33 +0.00", row(i));
	}

	@Test
	public void theTotalChangesOnlyWhenConfirmed() {
		answer(DialogInterface.BUTTON_POSITIVE);
		enter(screen._totalbillfield.getObject(), "120");
		assertEquals("Modify the Total Bill Value?", question);
		// 120 - 99.99 = 20.01 still to raise.
		assertEquals("Money to Raise 20.01", balance());
		answer(DialogInterface.BUTTON_NEGATIVE);
		// The change is declined, so the total and the balance stay as they were.
		enter(screen._totalbillfield.getObject(), "90");
		assertEquals("120.00", screen._totalbillfield.getText());
		assertEquals("Money to Raise 20.01", balance());
	}

	@Test
	public void namesStayWhenTheRowsAreRebuilt() {
		// A name typed into a row survives recalc, which rebuilds the rows.
		enter((EditText) cell(1, 0), "Anna");
		click(screen, "btnrecalc");
		assertEquals("Anna", cell(1, 0).getText().toString());
	}

	@Test
	public void databaseGetsTheAdjustedValues() {
		press(0, 5);
		menu(screen, "Database");
		database record = next(screen, database.class);
		// After plus, row 0's 34.00 reaches the database screen as the user's own share, together
		// with the bill and the three people.
		assertEquals("100.00 3 34.00", text(record, "txtbillamount") + " " + text(record, "txtpeople") + " " + text(record, "txtmyselfamount"));
	}
}
