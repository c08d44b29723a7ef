// Stand-in for the runtime library's modal dialogs (anywheresoftware.b4a.Msgbox): a dialog is
// shown and the main looper's messages are run until one of its buttons answers.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	private static final int NO_ANSWER = Integer.MIN_VALUE;
	private static final ArrayList<AlertDialog> shown = new ArrayList<AlertDialog>();

	/** Closes the dialogs still open, as when their activity pauses; each answers CANCEL. */
	public static void dismiss(boolean closeAll) {
		isDismissing = true;
		for (AlertDialog d : new ArrayList<AlertDialog>(shown))
			d.dismiss();
	}

	/** Adds the buttons that have a text, shows the dialog and waits for the answer. */
	public static int showModal(AlertDialog.Builder builder, String positive, String cancel, String negative) {
		final int[] answer = {NO_ANSWER};
		DialogInterface.OnClickListener listener = (dialog, which) -> answer[0] = which;
		if (positive.length() > 0)
			builder.setPositiveButton(positive, listener);
		if (cancel.length() > 0)
			builder.setNeutralButton(cancel, listener);
		if (negative.length() > 0)
			builder.setNegativeButton(negative, listener);
		final AlertDialog dialog = builder.create();
		dialog.setOnDismissListener(d -> {
			shown.remove(dialog);
			if (answer[0] == NO_ANSWER)
				answer[0] = DialogInterface.BUTTON_NEUTRAL;
		});
		shown.add(dialog);
		dialog.show();
		runMessages(answer);
		return answer[0];
	}

	/** Runs the main looper's messages until answer is set, or, with no answer, those now due. */
	public static void runMessages(int[] answer) {
		try {
			MessageQueue queue = Looper.myQueue();
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			while (answer == null ? !queue.isIdle() : answer[0] == NO_ANSWER) {
				Message m = (Message) next.invoke(queue);
				if (m == null)
					return;
				m.getTarget().dispatchMessage(m);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
