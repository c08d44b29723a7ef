/*
 * Shows the About screen through the B4A runtime. onCreate builds the process-wide BA only on the
 * first creation; on later creations it instead finishes an instance left behind. It then installs
 * an empty BALayout and polls every 5 ms with WaitForLayout until that layout has a width. Only
 * then does afterFirstLayout create the activity BA, raise globals (which makes the view
 * wrappers), then activity_create (which loads the "About" layout), then activity_resume. onPause
 * and onResume keep the static mostCurrent on the visible instance, and ResumeMessage raises
 * activity_resume later only if its instance is still that one.
 */
package belrivel.tipcalcandrec;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Screen about the program: title, version, logo, author, contact, e-mail and a text, placed by
 * the designer script LS_about.
 */
public class about extends Activity implements B4AActivity{
	/**
	 * Instance in front; set in onCreate and onResume, null after onPause, and read by the posted
	 * WaitForLayout and ResumeMessage runnables.
	 */
	static about mostCurrent;
	/**
	 * Reset by every onCreate; once WaitForLayout sets it, any further posted run returns at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout, so processBA is built once per process and
	 * activity_create learns whether this is the first time.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    /**
     * Instance paused without finishing; the next non-first onCreate finishes it so that only one
     * About instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Looked up on the first key press and cached, so subExists runs once per instance.
     */
    private Boolean onKeySubExist = null;

/**
 * Wrappers created empty by _globals, which runs before activity_create loads the layout.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblversion = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblversionnumber = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglogo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblauthor = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcontact = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblemail = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltext = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "belrivel.tipcalcandrec", "about");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				anywheresoftware.b4a.keywords.Common.Log("Killing previous instance (about).");
				previous.finish();
			}
		}
		// Must come before setContentView, because Android refuses window features once content
		// has been added.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
		// No activity BA exists until the layout has been measured.
		processBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}

private static class WaitForLayout implements Runnable {
    @Override
    public void run() {
        if (afterFirstLayout)
            return;
        // A width of 0 means the layout has not been measured yet, so the check is posted again
        // after 5 ms.
        if (mostCurrent.layout.getWidth() == 0) {
             BA.handler.postDelayed(this, 5);
        }
        else {
            // Pins the layout params to the measured size.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
    private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "belrivel.tipcalcandrec", "about");
		// Held weakly, so the process BA does not keep a finished activity alive.
		processBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        initializeProcessGlobals();
        initializeGlobals();
        ViewWrapper.lastId = 0;
        anywheresoftware.b4a.keywords.Common.Log("** Activity (about) Create, isFirst = " + isFirst + " **");
        // Passes isFirst as the firsttime argument of _activity_create.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current while this one was being created, its own resume path
		// runs instead.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        anywheresoftware.b4a.keywords.Common.Log("** Activity (about) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    public static Class<?> getObject() {
		return about.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			Boolean handled = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result counts as handled; only an explicit false falls through to the default
			// key handling.
			if (handled == null || handled)
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
    @Override
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has run has no wrapper or event to report.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        anywheresoftware.b4a.keywords.Common.Log("** Activity (about) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is true only when the activity is finishing.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posted rather than raised directly; the runnable checks again that this is still the
        	// current instance.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			// A pause, or a newer instance, between post and run cancels the resume event.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            anywheresoftware.b4a.keywords.Common.Log("** Activity (about) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public static void initializeProcessGlobals() {
    main.initializeProcessGlobals();
	}
/**
 * Loads the designer layout named "About" into the activity wrapper.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("About",mostCurrent.activityBA);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblversion = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblversionnumber = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imglogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblauthor = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcontact = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblemail = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltext = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
