/*
 * Robolectric tests of the database screen, opened from main with a bill of 80 and no split, so
 * one person paying 80. The six columns of each grid row sit flat in rowspanel, and the helpers
 * read them back both as shown text and straight from table1. Place and date are set by answering
 * the dialogs that open when those fields take focus. The answer must be queued before the focus
 * change, because the runnable waits on the looper for the dialog to show.
 */
package belrivel.tipcalcandrec;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DatabaseScreenTest extends ScreenTest {
	private main from;
	private database screen;

	@Before
	public void open() {
		from = start(main.class, null).get();
		enter(from, "txtbillamount", "80");
		menu(from, "Database");
		screen = next(from, database.class);
	}

	private TextView cell(int row, int column) {
		// Six views per row, so row 1 column 2 is child 8.
		return (TextView) screen._rowspanel.getObject().getChildAt(row * 6 + column);
	}

	private String grid() {
		StringBuilder s = new StringBuilder();
		// The row count is static on database, so it also reflects a screen that was opened again.
		for (int r = 0; r < database._rowcount; r++) {
			for (int c = 0; c < 6; c++)
				s.append(cell(r, c).getText()).append(c < 5 ? "," : "");
			s.append(" | ");
		}
		return s.toString();
	}

	private String form() {
		return text(screen, "txtcode") + "," + text(screen, "txtdate") + "," + text(screen, "txtplace") + "," + text(screen, "txtbillamount") + "," + text(screen, "txtpeople") + "," + text(screen, "txtmyselfamount");
	}

	private void place(String name) {
		// The dialog's first EditText receives the name before its positive button is pressed.
		answer(DialogInterface.BUTTON_POSITIVE, d -> find(d.getWindow().getDecorView(), EditText.class).setText(name));
		view(screen, "txtplace").requestFocus();
		idle();
	}

	private void date(int year, int month, int day) {
		answer(DialogInterface.BUTTON_POSITIVE, d -> find(d.getWindow().getDecorView(), DatePicker.class).updateDate(year, month, day));
		view(screen, "txtdate").requestFocus();
		idle();
	}

	private void add(String name, String bill, String people, String myself) {
		place(name);
		enter(screen, "txtbillamount", bill);
		enter(screen, "txtpeople", people);
		enter(screen, "txtmyselfamount", myself);
		click(screen, "btnadd");
	}

	/**
	 * Clicks the place column of the row, which selects that record.
	 */
	private void tap(int row) {
		cell(row, 2).performClick();
		idle();
	}

	/** The places in the table, by code. */
	private String table() {
		StringBuilder s = new StringBuilder();
		// Reads SQLite directly so that tests can compare the stored rows with the grid; the
		// cursor is closed by the try.
		try (Cursor c = database._dbsql.getObject().rawQuery("SELECT Code, Place FROM table1 ORDER BY Code", null)) {
			while (c.moveToNext())
				s.append(c.getString(0)).append(' ').append(c.getString(1)).append(';');
		}
		return s.toString();
	}

	private void addTwo() {
		add("Pizzeria", "92", "2", "46");
		date(2024, 1, 1);
		add("Bar", "30", "3", "10");
	}

	/**
	 * Same pattern as the screen's date field, computed once when the test object is built.
	 */
	private final String today = new SimpleDateFormat("dd/MM/yy").format(new Date());

	@Test
	public void opensWithTodayAndTheValuesHandedOver() {
		StringBuilder header = new StringBuilder();
		for (int i = 0; i < 6; i++)
			header.append(((TextView) screen._headerpanel.GetView(i).getObject()).getText()).append(',');
		assertEquals("Code,Date,Place,Total Bill,N\u00b0P.,I paid,", header.toString());
		// A new record starts with no code and no place, one person, and the whole 80.00 as the
		// user's share.
		assertEquals("," + today + ",,80.00,1,80.00", form());
		assertEquals(0, screen._adview.getTop() - 1);
		assertEquals(screen._adview.getObject().getParent(), screen._activity.getObject());
	}

	@Test
	public void addedRecordsAreListedNewestFirst() {
		addTwo();
		assertEquals("1," + today + ",Pizzeria,92.00,2,46.00 | 2,01/02/24,Bar,30.00,3,10.00 | ", grid());
		assertEquals("1 Pizzeria;2 Bar;", table());
		((EditText) view(screen, "txtplace")).setText("");
		answer(DialogInterface.BUTTON_POSITIVE);
		click(screen, "btnadd");
		assertEquals("There are Missing Data!", question);
		assertEquals("1 Pizzeria;2 Bar;", table());
		((EditText) view(screen, "txtplace")).setText("Pub");
		((EditText) view(screen, "txtbillamount")).setText(".");
		// Cleared so that the assertion below reads this dialog's message and not the earlier one.
		question = null;
		answer(DialogInterface.BUTTON_POSITIVE);
		click(screen, "btnadd");
		assertEquals("There are Missing Data!", question);
		assertEquals("1 Pizzeria;2 Bar;", table());
	}

	@Test
	public void aTappedRowFillsTheFormAndIsModified() {
		addTwo();
		tap(1);
		assertEquals("2,01/02/24,Bar,30.00,3,10.00", form());
		// The title carries the code of the selected record, and selecting one shows modify,
		// delete and the move panel.
		assertEquals("Code = 2", screen.getTitle().toString());
		for (String shown : new String[] {"btnmodif", "btndelete", "pnlmove"})
			assertEquals(View.VISIBLE, view(screen, shown).getVisibility());
		place("Bar Roma");
		// Modify rewrites record 2 in both the grid and table1, then hides those controls again.
		click(screen, "btnmodif");
		assertEquals("1," + today + ",Pizzeria,92.00,2,46.00 | 2,01/02/24,Bar Roma,30.00,3,10.00 | ", grid());
		assertEquals("1 Pizzeria;2 Bar Roma;", table());
		for (String hidden : new String[] {"btnmodif", "btndelete", "pnlmove"})
			assertEquals(View.INVISIBLE, view(screen, hidden).getVisibility());
		tap(1);
		((EditText) view(screen, "txtbillamount")).setText("");
		answer(DialogInterface.BUTTON_POSITIVE);
		click(screen, "btnmodif");
		assertEquals("There are Missing Data!", question);
		assertEquals("1 Pizzeria;2 Bar Roma;", table());
	}

	@Test
	public void rowsMoveAndSelectedRowsAreDeleted() {
		addTwo();
		tap(0);
		// Down moves the selected first record below the second; up moves it back.
		click(screen, "btndown");
		assertEquals("2,01/02/24,Bar,30.00,3,10.00 | 1," + today + ",Pizzeria,92.00,2,46.00 | ", grid());
		click(screen, "btnup");
		assertEquals("1," + today + ",Pizzeria,92.00,2,46.00 | 2,01/02/24,Bar,30.00,3,10.00 | ", grid());
		// A long click adds row 1 to the selection; with two records selected the title lists both
		// codes and modify stays hidden.
		cell(1, 2).performLongClick();
		idle();
		assertEquals("Code = 1 / 2", screen.getTitle().toString());
		assertEquals(View.INVISIBLE, view(screen, "btnmodif").getVisibility());
		answer(DialogInterface.BUTTON_POSITIVE);
		click(screen, "btndelete");
		assertEquals("Do You Really Want to Delete the Selected Rows?", question);
		assertEquals("", grid() + table());
	}

	@Test
	public void eraseAllEmptiesTheTable() {
		addTwo();
		answer(DialogInterface.BUTTON_POSITIVE);
		menu(screen, "Erase All");
		assertEquals("", grid() + table());
		// Reopening from main finds zero rows, so the erase reached the stored table.
		menu(from, "Database");
		next(from, database.class);
		assertEquals(0, database._rowcount);
	}

	@Test
	public void invalidDatesAndAmountsAreRefused() {
		((EditText) view(screen, "txtdate")).setText("31/02/24");
		// Two answers are queued: the first dialog to show gets the negative button and the next
		// one gets the positive, so the last question kept is the invalid-date message.
		answer(DialogInterface.BUTTON_NEGATIVE);
		answer(DialogInterface.BUTTON_POSITIVE);
		view(screen, "txtdate").requestFocus();
		idle();
		assertEquals("You Entered an Invalid Date!", question);
		assertEquals(today, text(screen, "txtdate"));
		// Each bill or people entry in this list is refused with its toast, and the form keeps its
		// opening values; "0" counts as a null value.
		String[][] refused = {{"", "You Entered a Null Value!"}, {"-1", "You Entered a Negative Value!"}, {"0", "You Entered a Null Value!"}, {".", "You Entered a Null Value!"}};
		for (String field : new String[] {"txtbillamount", "txtpeople"})
			for (String[] input : refused) {
				enter(screen, field, input[0]);
				assertEquals(input[1], ShadowToast.getTextOfLatestToast());
				assertEquals("," + today + ",,80.00,1,80.00", form());
			}
	}
}
