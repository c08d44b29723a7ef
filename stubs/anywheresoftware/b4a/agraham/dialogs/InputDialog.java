// Stand-in for the dialogs add-on (anywheresoftware.b4a.agraham.dialogs.InputDialog and its
// DateDialog): modal dialogs that ask for a text or a date and return the button pressed.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.widget.DatePicker;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

import java.util.Calendar;

public class InputDialog {
	private String input = "";

	public void setInput(String text) {
		input = text;
	}

	public String getInput() {
		return input;
	}

	/**
	 * Here, as in DateDialog.Show, the icon argument is ignored; the dialogs add-on shows it in
	 * the title bar.
	 */
	public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
		EditText field = new EditText(ba.context);
		field.setText(input);
		int answer = Msgbox.showModal(new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message).setView(field), positive, cancel, negative);
		input = field.getText().toString();
		return answer;
	}

	public static class DateDialog {
		private final Calendar date = Calendar.getInstance();

		public void setDateTicks(long ticks) {
			date.setTimeInMillis(ticks);
		}

		public long getDateTicks() {
			return date.getTimeInMillis();
		}

		public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			DatePicker picker = new DatePicker(ba.context);
			picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
			int answer = Msgbox.showModal(new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message).setView(picker), positive, cancel, negative);
			date.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
			return answer;
		}
	}
}
