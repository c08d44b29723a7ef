/*
 * Lets the user split a bill among several persons and adjust each person's amount by hand. For
 * every row it shows how far that amount is from the equal share, and at the top how much money is
 * still missing or is left over as change. The Activity shell forwards Android lifecycle, key and
 * menu callbacks to the BA event system, which dispatches them by lower-case name to static
 * handlers such as _activity_create and _btnplus_click. Bill data is copied from main on create
 * and kept in static fields and four parallel lists indexed by row (names, amounts, differences,
 * lock flags), so it survives recreation of the activity. _buildpersonrows draws rows from those
 * lists, then _sumamounts or _recalcunlockedshare recompute the totals that _updatebalancelabels
 * shows, so any edit must update the lists before those are called.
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

public class adjust extends Activity implements B4AActivity{
	/**
	 * The live instance. onCreate and onResume set it and onPause clears it to null. Every static
	 * handler below reaches views and activityBA through it, so they can only run while an
	 * instance is current.
	 */
	static adjust mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero layout width. It is reset to false on
	 * each onCreate so the polling starts again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised. It is passed on as the
	 * firstTime argument and also decides whether processBA is built in onCreate.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher created on the first onCreate and kept across instances. Each
	 * new instance attaches its own activityBA to it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	private static final boolean fullScreen = false;
	private static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes it so
     * that only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of the subExists lookup. Null means the lookup has not run yet, so the check
     * happens at most once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	
public static double _billamount = 0;
public static int _personcount = 0;
/**
 * Bill that the rows must add up to. It starts from main and can be changed through the total
 * field or restored by Reset.
 */
public static double _totalbill = 0;
public static double _tipamount = 0;
/**
 * Equal share used as the default amount for new or unlocked rows and as the baseline for each
 * row's difference.
 */
public static double _shareperperson = 0;
public static double _tippercent = 0;
/**
 * Only written by Reset when round-up is on, as the total minus the rounded shares.
 */
public static double _shareremainder = 0;
public static boolean _roundup = false;
/**
 * The four lists below are parallel and indexed by row number, and row 0 is the user. Amounts and
 * differences are stored as two-decimal strings such as "12.50". Lock flags are the ints 1
 * (locked) or 0.
 */
public static anywheresoftware.b4a.objects.collections.List _friendnames = null;
public static anywheresoftware.b4a.objects.collections.List _amounts = null;
public static anywheresoftware.b4a.objects.collections.List _differences = null;
public static anywheresoftware.b4a.objects.collections.List _lockflags = null;
/**
 * Amount of row 0, refreshed whenever that row is edited and when the database menu item is
 * chosen.
 */
public static double _ownamount = 0;
/**
 * Total bill minus the sum of all amounts. A positive value means money is still missing, a
 * negative value means there is change.
 */
public static double _balancetoraise = 0;
public static anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _preferencemanager = null;
public static anywheresoftware.b4a.objects.preferenceactivity.PreferenceScreenWrapper _preferencescreen = null;
public static de.amberhome.AHLocale _localehelper = null;
public static de.amberhome.AHTranslator _translator = null;
/**
 * Height of one person row, 60 dip converted to pixels in _globals.
 */
public static int _rowheight = 0;
/**
 * Total as received from main on create. Reset restores _totalbill from it.
 */
public static double _totalbillcopy = 0;
/**
 * Sum of all row amounts, recomputed by _sumamounts and _recalcunlockedshare before the labels are
 * updated.
 */
public static double _amountsum = 0;
/**
 * Sum and count of locked rows, filled by _recalcunlockedshare.
 */
public static double _lockedsum = 0;
public static int _lockedcount = 0;
/**
 * View wrappers owned by the current instance. They are replaced with new objects in _globals on
 * each create.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _friendspanel = null;
public anywheresoftware.b4a.objects.EditTextWrapper _totalbillfield = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltotalbill = null;
public anywheresoftware.b4a.objects.LabelWrapper _moneytoraiselabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _changelabel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnreset = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnrecalc = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnunlockall = null;
public anywheresoftware.b4a.objects.EditTextWrapper _focusdummy = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.IME _ime = null;
public belrivel.tipcalcandrec.main _main = null;
public belrivel.tipcalcandrec.database _database = null;
public belrivel.tipcalcandrec.about _about = null;

	/**
	 * Builds processBA on the first create of the process, otherwise finishes a stale paused
	 * instance. It then installs an empty BALayout and starts polling for its first layout pass,
	 * because views are sized from the real screen dimensions.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "belrivel.tipcalcandrec", "adjust");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			// The check against this keeps an instance that is being recreated from finishing
			// itself.
			if (previous != null && previous != this) {
				anywheresoftware.b4a.keywords.Common.Log("Killing previous instance (adjust).");
				previous.finish();
			}
		}
		// Android only accepts requestFeature before content is set, so this has to come before
		// setContentView.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
		// Detaches the old instance's BA until afterFirstLayout attaches a new one.
		processBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The 5 ms delay lets Android measure the layout before the first check.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}

/**
 * Polls every 5 ms until the layout has a width. It then pins the layout params to the measured
 * size and continues the create sequence. The early return stops a stale post from running it
 * twice.
 */
private static class WaitForLayout implements Runnable {
    @Override
    public void run() {
        if (afterFirstLayout)
            return;
       
        if (mostCurrent.layout.getWidth() == 0) {
             BA.handler.postDelayed(this, 5);
        }
        else {
            // Fixing the params to the measured pixels keeps later percentage-based placement
            // stable.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
    /**
     * Attaches a BA to this instance and runs process globals, then per-instance globals, then
     * activity_create, and finally resume. Globals must run first because _globals creates the
     * view wrappers that _activity_create initializes.
     */
    private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "belrivel.tipcalcandrec", "adjust");
		processBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        initializeProcessGlobals();		
        initializeGlobals();
        // Restarts automatic view ids for the views this create adds.
        ViewWrapper.lastId = 0;
        
        anywheresoftware.b4a.keywords.Common.Log("** Activity (adjust) Create, isFirst = " + isFirst + " **");
        // Raised synchronously, so _activity_create finishes before isFirst is cleared.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current during create, that instance owns the resume, so this
		// one skips it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        anywheresoftware.b4a.keywords.Common.Log("** Activity (adjust) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
	/**
	 * Collects menu items added through AddMenuItem during create. Android reads them later in
	 * onCreateOptionsMenu.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Turns the collected items into Android menu entries. It returns false when no items were
	 * added, so no menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			// The event name is lower-cased, so an item added as "Database" raises
			// "database_click", which is handled by _database_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        return true;
	}   
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class so other modules can start this activity, as this file does for about and
     * database through their getObject.
     */
    public static Class<?> getObject() {
		return adjust.class;
	}
	/**
	 * Offers each key press to an activity_keypress handler if one exists. A result of null or
	 * true consumes the key, and false falls through to Android's own handling such as Back.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			Boolean handled = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (handled == null || handled)
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Same rule as onKeyDown, for key releases and the activity_keyup handler.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean handled = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (handled == null || handled)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Only stores the new intent; no event is raised for it.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
		this.setIntent(intent);
	}
    /**
     * Raises activity_pause with whether the activity is finishing, marks processBA paused and
     * clears mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null when the pause comes before afterFirstLayout has run, and there
        // is nothing to report yet.
        if (_activity == null)
            return;
		// Closes any open message box before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        anywheresoftware.b4a.keywords.Common.Log("** Activity (adjust) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A paused instance that is not finishing is remembered so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	
	/**
	 * Forgets the stale instance once Android destroys an activity.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    /**
     * Makes this instance current again. The resume event is posted rather than raised directly,
     * so it runs after the current callbacks finish.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Deferred resume event. It holds only a weak reference, so a posted message does not keep a
     * finished activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			// Skips the event when another instance has become current or this one paused before
			// the message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            anywheresoftware.b4a.keywords.Common.Log("** Activity (adjust) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Hands the result to processBA, which routes it to whoever started the request.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises the "globals" event, which runs _globals below.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Delegates process-level setup to main.
 */
public static void initializeProcessGlobals() {
    main.initializeProcessGlobals();
	}
/**
 * Handler of the "About" menu item added in _activity_create. It opens the about activity.
 */
public static String  _about_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._about.getObject()));
return "";
}
/**
 * Copies the bill from main, places the top row of views by screen percentages, then builds the
 * person rows and the balance labels. The statics are copied from main on every create. The row
 * lists are only emptied on the first create of the process, so a recreated activity shows the
 * same adjustments again.
 */
public static String  _activity_create(boolean _firstTime) throws Exception{
mostCurrent._activity.LoadLayout("AdjustIndAmount",mostCurrent.activityBA);
_billamount = mostCurrent._main._billamount /*double*/ ;
_personcount = mostCurrent._main._numpeople /*int*/ ;
_totalbill = mostCurrent._main._totalbill /*double*/ ;
// A second copy of the total, so Reset can undo edits made through the total field.
_totalbillcopy = mostCurrent._main._totalbill /*double*/ ;
_tipamount = mostCurrent._main._tipamount /*double*/ ;
_tippercent = mostCurrent._main._tippercent /*double*/ ;
_roundup = mostCurrent._main._roundup /*boolean*/ ;
// Initialize gives each list a new empty backing list. Later creates skip this, and
// _buildpersonrows then restores rows from the kept entries.
if (_firstTime) { 
_friendnames.Initialize();
_amounts.Initialize();
_differences.Initialize();
_lockflags.Initialize();
 };
mostCurrent._lbltotalbill.Initialize(mostCurrent.activityBA,"");
// Label at 2%x, 1%y with a size of 20%x by 12%y. The total field and the money label are placed to
// the right of it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbltotalbill.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._lbltotalbill.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._lbltotalbill.setTextSize((float) (17));
mostCurrent._lbltotalbill.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._lbltotalbill.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (191),(int) (255)));
// off-screen field that takes the focus away from the inputs
mostCurrent._focusdummy.Initialize(mostCurrent.activityBA,"txtFake");
// Placed at 120% of the screen in both directions with zero size, so it is never visible but can
// still take focus.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._focusdummy.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (120),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (120),mostCurrent.activityBA),(int) (0),(int) (0));
mostCurrent._totalbillfield.Initialize(mostCurrent.activityBA,"txtTotalBillValue");
// Starts where the label ends and sits 1%y lower.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._totalbillfield.getObject()),(int) (mostCurrent._lbltotalbill.getLeft()+mostCurrent._lbltotalbill.getWidth()),(int) (mostCurrent._lbltotalbill.getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
// Two decimals without grouping, for example 45.5 becomes "45.50", so Double.parseDouble can read
// the text back.
mostCurrent._totalbillfield.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_totalbill,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._totalbillfield.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._totalbillfield.setTextSize((float) (16));
mostCurrent._totalbillfield.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._totalbillfield.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// signed decimal number input
mostCurrent._totalbillfield.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL | android.text.InputType.TYPE_NUMBER_FLAG_SIGNED);
mostCurrent._moneytoraiselabel.Initialize(mostCurrent.activityBA,"");
// Placed 2%x to the right of the total field, with the label's top and height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._moneytoraiselabel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)+mostCurrent._totalbillfield.getLeft()+mostCurrent._totalbillfield.getWidth()),(int) (mostCurrent._lbltotalbill.getTop()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),mostCurrent._lbltotalbill.getHeight());
mostCurrent._moneytoraiselabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
mostCurrent._moneytoraiselabel.setTextSize((float) (17));
mostCurrent._moneytoraiselabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._moneytoraiselabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (191),(int) (255)));
// Only initialized here. _updatebalancelabels adds it to the activity when there is a balance to
// show.
mostCurrent._changelabel.Initialize(mostCurrent.activityBA,"");
// Must run after the labels are initialized, since it sets their texts.
_applytranslations();
mostCurrent._activity.AddMenuItem(mostCurrent._translator.GetText("Database"),"Database");
mostCurrent._activity.AddMenuItem(mostCurrent._translator.GetText("About"),"About");
// Rows must exist before the sum, because _sumamounts reads the amounts list that the build fills.
_buildpersonrows();
_sumamounts();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Translations are re-applied on resume so a language chosen elsewhere shows up here.
 */
public static String  _activity_resume() throws Exception{
_applytranslations();
return "";
}
public static String  _ad_adscreendismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("screen dismissed");
return "";
}
public static String  _ad_failedtoreceivead(String _errorid) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("failed: "+_errorid);
return "";
}
public static String  _ad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("received");
return "";
}
/**
 * Moving focus to the hidden field makes the name field lose focus, which stores the name through
 * _atxtfriendname_focuschanged.
 */
public static String  _atxtfriendname_enterpressed() throws Exception{
mostCurrent._focusdummy.RequestFocus();
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * On losing focus it stores the typed name at its row index, and on gaining focus it selects the
 * whole text for overtyping.
 */
public static String  _atxtfriendname_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper _sender = null;
anywheresoftware.b4a.objects.PanelWrapper _rowpanel = null;
_sender = (anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper(), (android.widget.EditText)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (_hasfocus==anywheresoftware.b4a.keywords.Common.False) { 
// The sender's tag is its row panel and the panel's tag is the row number, as set up in
// _buildpersonrows.
_rowpanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_sender.getTag()));
_friendnames.Set((int) (BA.ObjectToNumber(_rowpanel.getTag())),(Object)(_sender.getText()));
 }else {
_sender.SelectAll();
 };
return "";
}
/**
 * Locking a row disables its amount field and both step buttons and sets its flag to 1. Unlocking
 * reverses this. The share is not recomputed here; locks only take effect on the next Recalc.
 */
public static String  _btnlock_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _sender = null;
anywheresoftware.b4a.objects.PanelWrapper _rowpanel = null;
anywheresoftware.b4a.objects.LabelWrapper _difflabel = null;
anywheresoftware.b4a.objects.EditTextWrapper _amountfield = null;
anywheresoftware.b4a.objects.ButtonWrapper _minusbutton = null;
anywheresoftware.b4a.objects.ButtonWrapper _plusbutton = null;
_sender = (anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper(), (android.widget.ToggleButton)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_rowpanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_sender.getTag()));
_difflabel = new anywheresoftware.b4a.objects.LabelWrapper();
_amountfield = new anywheresoftware.b4a.objects.EditTextWrapper();
_minusbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_plusbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
// The child indices follow the order in which _buildpersonrows adds views: 0 name, 1 lock, 2
// amount, 3 difference, 4 minus, 5 plus. Changing that order breaks every handler that uses
// GetView.
_difflabel.setObject((android.widget.TextView)(_rowpanel.GetView((int) (3)).getObject()));
_amountfield.setObject((android.widget.EditText)(_rowpanel.GetView((int) (2)).getObject()));
_minusbutton.setObject((android.widget.Button)(_rowpanel.GetView((int) (4)).getObject()));
_plusbutton.setObject((android.widget.Button)(_rowpanel.GetView((int) (5)).getObject()));
if (_sender.getChecked()) { 
_amountfield.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_minusbutton.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_plusbutton.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_lockflags.Set((int) (BA.ObjectToNumber(_rowpanel.getTag())),(Object)(1));
 }else {
_amountfield.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_minusbutton.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_plusbutton.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_lockflags.Set((int) (BA.ObjectToNumber(_rowpanel.getTag())),(Object)(0));
 };
return "";
}
/**
 * Steps the row's amount down to the next lower whole number and shifts its difference by the same
 * delta. For example, "12.40" becomes 12.00 (Ceil 13 minus 1) and "12.00" becomes 11.00. It then
 * updates both lists and the totals.
 */
public static String  _btnminus_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _sender = null;
anywheresoftware.b4a.objects.PanelWrapper _rowpanel = null;
anywheresoftware.b4a.objects.LabelWrapper _difflabel = null;
anywheresoftware.b4a.objects.EditTextWrapper _amountfield = null;
double _old_amount = 0;
_sender = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_rowpanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_sender.getTag()));
_difflabel = new anywheresoftware.b4a.objects.LabelWrapper();
_amountfield = new anywheresoftware.b4a.objects.EditTextWrapper();
_difflabel.setObject((android.widget.TextView)(_rowpanel.GetView((int) (3)).getObject()));
_amountfield.setObject((android.widget.EditText)(_rowpanel.GetView((int) (2)).getObject()));
// The old value is kept so the difference can be shifted by the change instead of recomputed from
// the share.
_old_amount = Double.parseDouble(_amountfield.getText());
_amountfield.setText((Object)(anywheresoftware.b4a.keywords.Common.Ceil(Double.parseDouble(_amountfield.getText()))-1));
// Reformats the whole number, for example 12 becomes "12.00".
_amountfield.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_amountfield.getText()),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
// Row 0 is the user's own row, so its amount is mirrored in _ownamount.
if (_rowpanel.getTag().equals((Object)(0))) { 
_ownamount = Double.parseDouble(_amountfield.getText());
 };
// Double.parseDouble accepts the leading "+" that non-negative differences carry. For example, a
// difference of "+0.00" with 12.40 stepped down to 12.00 gives -0.40, shown as "-0.40".
_difflabel.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_difflabel.getText())+Double.parseDouble(_amountfield.getText())-_old_amount,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
_amounts.Set((int) (BA.ObjectToNumber(_rowpanel.getTag())),(Object)(_amountfield.getText()));
_differences.Set((int) (BA.ObjectToNumber(_rowpanel.getTag())),(Object)(_difflabel.getText()));
// Negative differences are red. Positive ones are green with a "+" prefix, and zero is white and
// also shows "+0.00".
if (Double.parseDouble(_difflabel.getText())<0) { 
_difflabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else if(Double.parseDouble(_difflabel.getText())>0) { 
_difflabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
_difflabel.setText((Object)("+"+_difflabel.getText()));
 }else {
_difflabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_difflabel.setText((Object)("+"+_difflabel.getText()));
 };
// Taking focus away from any amount field makes its focus-lost validation run before the sums are
// taken.
mostCurrent._focusdummy.RequestFocus();
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
_sumamounts();
return "";
}
/**
 * Mirror of _btnminus_click that steps up to the next higher whole number with Floor plus one. For
 * example, "12.40" becomes 13.00 and "12.00" becomes 13.00.
 */
public static String  _btnplus_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _sender = null;
anywheresoftware.b4a.objects.PanelWrapper _rowpanel = null;
anywheresoftware.b4a.objects.LabelWrapper _difflabel = null;
anywheresoftware.b4a.objects.EditTextWrapper _amountfield = null;
double _old_amount = 0;
_sender = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_rowpanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_sender.getTag()));
_difflabel = new anywheresoftware.b4a.objects.LabelWrapper();
_amountfield = new anywheresoftware.b4a.objects.EditTextWrapper();
_difflabel.setObject((android.widget.TextView)(_rowpanel.GetView((int) (3)).getObject()));
_amountfield.setObject((android.widget.EditText)(_rowpanel.GetView((int) (2)).getObject()));
_old_amount = Double.parseDouble(_amountfield.getText());
_amountfield.setText((Object)(anywheresoftware.b4a.keywords.Common.Floor(Double.parseDouble(_amountfield.getText()))+1));
_amountfield.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_amountfield.getText()),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
if (_rowpanel.getTag().equals((Object)(0))) { 
_ownamount = Double.parseDouble(_amountfield.getText());
 };
_difflabel.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_difflabel.getText())+Double.parseDouble(_amountfield.getText())-_old_amount,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
_amounts.Set((int) (BA.ObjectToNumber(_rowpanel.getTag())),(Object)(_amountfield.getText()));
_differences.Set((int) (BA.ObjectToNumber(_rowpanel.getTag())),(Object)(_difflabel.getText()));
if (Double.parseDouble(_difflabel.getText())<0) { 
_difflabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else if(Double.parseDouble(_difflabel.getText())>0) { 
_difflabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
_difflabel.setText((Object)("+"+_difflabel.getText()));
 }else {
_difflabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_difflabel.setText((Object)("+"+_difflabel.getText()));
 };
mostCurrent._focusdummy.RequestFocus();
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
_sumamounts();
return "";
}
/**
 * Recomputes the share from the locks and rebuilds the rows. The first call sets _shareperperson,
 * which the rebuild writes into every unlocked row. The second call sums the rebuilt amounts. For
 * example, with a total of 90, 3 persons and row 0 locked at 50: share = 40/2 = 20, rows 1 and 2
 * become "20.00", row 0 shows "+30.00", and the balance ends at 0.
 */
public static String  _btnrecalc_click() throws Exception{
// The old rows are removed before the build adds a fresh scroll view.
mostCurrent._friendspanel.RemoveView();
_amountsum = 0;
_recalcunlockedshare();
_buildpersonrows();
_recalcunlockedshare();
return "";
}
/**
 * After confirmation, restores the total from the copy and empties all four lists, so the rebuild
 * creates every row anew with the default share and a difference of "0.00".
 */
public static String  _btnreset_click() throws Exception{
int _answer = 0;
// Msgbox2 waits for the answer and returns the DialogResponse of the pressed button.
_answer = anywheresoftware.b4a.keywords.Common.Msgbox2(mostCurrent._translator.GetText("All your Adjustments Will be Lost!"),mostCurrent._translator.GetText("RESET?"),mostCurrent._translator.GetText("Yes"),"","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_answer==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._friendspanel.RemoveView();
_totalbill = _totalbillcopy;
_friendnames.Clear();
_amounts.Clear();
_differences.Clear();
_lockflags.Clear();
if (_roundup==anywheresoftware.b4a.keywords.Common.True) { 
// With round-up the share is main's per-person value rounded up, and the remainder can be
// negative. For example, a total of 100 for 3 persons at 33.333 gives a share of 34 and a
// remainder of 100 - 102 = -2.
_shareperperson = anywheresoftware.b4a.keywords.Common.Ceil(mostCurrent._main._perperson /*double*/ );
_shareremainder = _totalbill-_shareperperson*_personcount;
 }else {
_shareperperson = mostCurrent._main._perperson /*double*/ ;
// This value is replaced by _sumamounts below, which recomputes the balance through
// _updatebalancelabels.
_balancetoraise = mostCurrent._main._change /*double*/ ;
 };
_buildpersonrows();
_sumamounts();
 };
return "";
}
/**
 * Drops every lock but keeps the current amounts. The summing runs on the unchanged amounts before
 * the rebuild. During the rebuild the empty flag list makes each row take the new-flag path, which
 * leaves its stored amount in place.
 */
public static String  _btnunlockall_click() throws Exception{
mostCurrent._friendspanel.RemoveView();
_lockflags.Clear();
_sumamounts();
_buildpersonrows();
return "";
}
/**
 * Sums all amounts and the locked ones, then spreads what the locked rows do not cover over the
 * unlocked rows, and updates the labels. The flag list must be at least as long as the amounts
 * list, since both are read by the same index.
 */
public static String  _recalcunlockedshare() throws Exception{
int _i = 0;
double _amount = 0;
_amountsum = 0;
_lockedsum = 0;
_lockedcount = (int) (0);
{
final int step3 = 1;
final int limit3 = (int) (_amounts.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
// Amounts are stored as strings, and ObjectToNumber parses them back into numbers.
_amount = BA.ObjectToNumber(_amounts.Get(_i));
if ((int) (BA.ObjectToNumber(_lockflags.Get(_i)))==1) { 
_lockedsum = _lockedsum+_amount;
_lockedcount = (int) (_lockedcount+1);
 };
_amountsum = _amount+_amountsum;
 }
};
// locked amounts stay as they are, the rest of the bill is shared by the unlocked persons; with
// every row locked nobody is left to share it, and the share stays
if (_lockedcount<_personcount) { 
// For example, a total of 100 for 4 persons with one row locked at 40 gives (100 - 40) / 3 = 20.
_shareperperson = (_totalbill-_lockedsum)/(double)(_personcount-_lockedcount);
 };
_updatebalancelabels();
return "";
}
/**
 * Adds up the stored amounts without touching the share and refreshes the balance labels. An empty
 * list gives a sum of 0.
 */
public static String  _sumamounts() throws Exception{
int _i = 0;
_amountsum = 0;
{
final int step2 = 1;
final int limit2 = (int) (_amounts.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_amountsum = BA.ObjectToNumber(_amounts.Get(_i))+_amountsum;
 }
};
_updatebalancelabels();
return "";
}
/**
 * Hands the current total, the person count and the user's amount to the database module, each
 * rounded to two decimals, then opens the database activity. It needs at least one row, since row
 * 0 is read directly.
 */
public static String  _database_click() throws Exception{
_sumamounts();
_ownamount = BA.ObjectToNumber(_amounts.Get((int) (0)));
// The value is rounded by formatting then parsing. For example, 45.678 becomes "45.68" and then
// 45.68.
mostCurrent._database._defaultbillamount /*double*/  = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_totalbill,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));
mostCurrent._database._defaultpeople /*int*/  = _personcount;
mostCurrent._database._defaultmyselfamount /*double*/  = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_ownamount,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._database.getObject()));
return "";
}
/**
 * Asks for confirmation, then finishes this activity and ends the application.
 */
public static String  _exit_click() throws Exception{
int _answer = 0;
_answer = anywheresoftware.b4a.keywords.Common.Msgbox2("Do you really want to quit the program ?","A T T E N T I O N","Yes","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_answer==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
return "";
}
/**
 * Runs once per instance before _activity_create. It gives each view wrapper a new object and
 * zeroes the sum fields, so no view from a previous instance is reused.
 */
public static String  _globals() throws Exception{
mostCurrent._friendspanel = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// 60 dip converted to pixels for the current screen density.
_rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60));
mostCurrent._totalbillfield = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lbltotalbill = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._moneytoraiselabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._changelabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnreset = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnrecalc = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnunlockall = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._focusdummy = new anywheresoftware.b4a.objects.EditTextWrapper();
_totalbillcopy = 0;
_amountsum = 0;
_lockedsum = 0;
_lockedcount = (int) (0);
mostCurrent._ime = new anywheresoftware.b4a.objects.IME();
return "";
}
public static String  _help_click() throws Exception{
return "";
}
/**
 * Returns True only for the exact empty string, so text of spaces counts as not empty. A null
 * argument throws inside the try, and the exception is recorded before False is returned.
 */
public static boolean  _isemptytext(String _s) throws Exception{
try {
if (_s.equals("")) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
 } 
       catch (Exception e) {
			processBA.setLastException(e);
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Runs once per process and sets the static bill data and the row lists to their starting values.
 */
public static String  _process_globals() throws Exception{
_billamount = 0;
_personcount = 0;
_totalbill = 0;
_tipamount = 0;
_shareperperson = 0;
_tippercent = 0;
_shareremainder = 0;
_roundup = false;
_friendnames = new anywheresoftware.b4a.objects.collections.List();
_amounts = new anywheresoftware.b4a.objects.collections.List();
_differences = new anywheresoftware.b4a.objects.collections.List();
_lockflags = new anywheresoftware.b4a.objects.collections.List();
// Ready before the first create, since main's long press on Reset clears them.
_friendnames.Initialize();
_amounts.Initialize();
_differences.Initialize();
_lockflags.Initialize();
_ownamount = 0;
_balancetoraise = 0;
_preferencemanager = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
_preferencescreen = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceScreenWrapper();
_localehelper = new de.amberhome.AHLocale();
_translator = new de.amberhome.AHTranslator();
return "";
}
public static String  _rm_activitycreate_donothing() throws Exception{
return "";
}
/**
 * Takes the locale and translator from main on every call and re-labels the buttons and the top
 * labels. The money label text follows the sign of _balancetoraise, as in _updatebalancelabels.
 */
public static String  _applytranslations() throws Exception{
_localehelper = mostCurrent._main._locale /*de.amberhome.AHLocale*/ ;
_translator = mostCurrent._main._translator /*de.amberhome.AHTranslator*/ ;
mostCurrent._btnreset.setText((Object)(mostCurrent._translator.GetText("Reset")));
mostCurrent._btnrecalc.setText((Object)(mostCurrent._translator.GetText("Recalc")));
mostCurrent._btnunlockall.setText((Object)(mostCurrent._translator.GetText("Unlock All")));
mostCurrent._lbltotalbill.setText((Object)(mostCurrent._translator.GetText("Total Bill")));
if (_balancetoraise==0) { 
mostCurrent._moneytoraiselabel.setText((Object)(mostCurrent._translator.GetText("No More Money to Raise")));}
else if(_balancetoraise>0) { 
mostCurrent._moneytoraiselabel.setText((Object)(mostCurrent._translator.GetText("Money to Raise")));}
else {
mostCurrent._moneytoraiselabel.setText((Object)(mostCurrent._translator.GetText("Change")));};
// Invalidate asks for a redraw so the new texts appear.
mostCurrent._activity.Invalidate();
return "";
}
/**
 * Adds a scroll view with one row panel per person, each holding a name field, a lock toggle, an
 * amount field, a difference label and minus and plus buttons. On the first build each row appends
 * default entries to the four lists. On later builds it restores them, except that unlocked rows
 * are reset to the current share.
 */
public static String  _buildpersonrows() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _locktoggle = null;
anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper _username = null;
anywheresoftware.b4a.objects.EditTextWrapper _amountfield = null;
anywheresoftware.b4a.objects.LabelWrapper _difflabel = null;
anywheresoftware.b4a.objects.ButtonWrapper _plusbutton = null;
anywheresoftware.b4a.objects.ButtonWrapper _minusbutton = null;
int _i = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _lock_open_bitmap = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _lock_bitmap = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _toggle_close_bd = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _toggle_open_bd = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _lockstates = null;
// The 500 is only the initial inner height. It is replaced at the end once the row count is known.
mostCurrent._friendspanel.Initialize(mostCurrent.activityBA,500);
// Placed just below the total label, full width, at 70% of the activity height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._friendspanel.getObject()),(int) (0),(int) (mostCurrent._lbltotalbill.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (0.7*mostCurrent._activity.getHeight()));
{
final int step35 = 1;
// The loop runs _personcount times, so a count of 0 builds no rows.
final int limit35 = (int) (_personcount-1);
_i = (int) (0) ;
for (;_i <= limit35 ;_i = _i + step35 ) {
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_locktoggle = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
_username = new anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper();
_amountfield = new anywheresoftware.b4a.objects.EditTextWrapper();
_difflabel = new anywheresoftware.b4a.objects.LabelWrapper();
_plusbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_minusbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_panel.Initialize(mostCurrent.activityBA,"");
// Rows are stacked 5 dip from the top. For example, with 60 dip rows, row 2 starts at 125 dip.
mostCurrent._friendspanel.getPanel().AddView((android.view.View)(_panel.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))+_rowheight*_i),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_rowheight);
// The panel's tag is its row number. Every handler reads the row index from it.
_panel.setTag((Object)(_i));
_username.Initialize(processBA,"atxtFriendName");
_panel.AddView((android.view.View)(_username.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_username.setTextSize((float) (14));
_username.setTag((Object)(_i));
// The tag is still the row number at this point; it is replaced by the panel only in the loop
// further down.
if (_username.getTag().equals((Object)(0))) { 
_username.setHint(mostCurrent._translator.GetText("Myself"));
 }else {
_username.setHint(mostCurrent._translator.GetText("Person")+" n\u00b0"+BA.NumberToString(_i+1));
 };
// A list whose size equals the row number has no entry for this row yet, so InsertAt at that index
// appends one. Otherwise the stored name is shown again.
if (_friendnames.getSize()==_i) { 
_friendnames.InsertAt(_i,(Object)(_username.getText()));
 }else {
_username.setText(_friendnames.Get(_i));
 };
_locktoggle.Initialize(mostCurrent.activityBA,"btnLock");
// The toggle is 32 by 32 pixels, not converted from dip, and sits 10 dip below the top of the name
// field.
_panel.AddView((android.view.View)(_locktoggle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (_username.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (32),(int) (32));
_locktoggle.setTag((Object)(_i));
_locktoggle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_locktoggle.setTextOn("");
_locktoggle.setTextOff("");
_lockstates = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_lock_bitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_lock_open_bitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Both lock images are loaded from the assets folder anew for each row.
_lock_bitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lock_32.png");
_lock_open_bitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lock_open_32.png");
_toggle_open_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_toggle_close_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_toggle_open_bd.Initialize((android.graphics.Bitmap)(_lock_open_bitmap.getObject()));
_toggle_close_bd.Initialize((android.graphics.Bitmap)(_lock_bitmap.getObject()));
_lockstates.Initialize();
// unchecked shows the open lock, checked the closed one
_lockstates.AddState2(new int[]{-android.R.attr.state_checked,-android.R.attr.state_checked},(android.graphics.drawable.Drawable)(_toggle_open_bd.getObject()));
_lockstates.AddState2(new int[]{android.R.attr.state_checked},(android.graphics.drawable.Drawable)(_toggle_close_bd.getObject()));
_locktoggle.setBackground((android.graphics.drawable.Drawable)(_lockstates.getObject()));
_amountfield.Initialize(mostCurrent.activityBA,"txtIndAmount");
// Starts where the name field ends and shares its top and height.
_panel.AddView((android.view.View)(_amountfield.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA)+_username.getWidth()),_username.getTop(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (21),mostCurrent.activityBA),_username.getHeight());
_amountfield.setTag((Object)(_i));
_amountfield.setTextSize((float) (14));
_amountfield.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
// signed decimal number input
_amountfield.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL | android.text.InputType.TYPE_NUMBER_FLAG_SIGNED);
// New rows start at the current share. Existing rows show their stored amount, which the lock
// check below may replace.
if (_amounts.getSize()==_i) { 
_amountfield.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_shareperperson,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
_amounts.InsertAt(_i,(Object)(_amountfield.getText()));
 }else {
_amountfield.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(BA.ObjectToNumber(_amounts.Get(_i)),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 };
_difflabel.Initialize(mostCurrent.activityBA,"lblIndAmount");
// Positioned from the right edge at the activity width minus 30.5%x, with a width of 19%x.
_panel.AddView((android.view.View)(_difflabel.getObject()),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30.5),mostCurrent.activityBA)),_username.getTop(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA),_username.getHeight());
_difflabel.setTag((Object)(_i));
_difflabel.setTextSize((float) (14));
_difflabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_difflabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_minusbutton.Initialize(mostCurrent.activityBA,"btnMinus");
// The minus button starts 6%x left of the difference label and the plus button starts at its right
// edge, both 10%x wide.
_panel.AddView((android.view.View)(_minusbutton.getObject()),(int) (_difflabel.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)),_difflabel.getTop(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),_difflabel.getHeight());
_minusbutton.setText((Object)("-"));
_minusbutton.setTextSize((float) (14));
_minusbutton.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_minusbutton.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_minusbutton.setTag((Object)(_i));
_plusbutton.Initialize(mostCurrent.activityBA,"btnPlus");
_panel.AddView((android.view.View)(_plusbutton.getObject()),(int) (_difflabel.getLeft()+_difflabel.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA)),_difflabel.getTop(),_minusbutton.getWidth(),_minusbutton.getHeight());
_plusbutton.setText((Object)("+"));
_plusbutton.setTextSize((float) (14));
_plusbutton.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_plusbutton.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_plusbutton.setTag((Object)(_i));
// every view of the row keeps its row panel as tag
{
// Runs after all six children are added, so the index-to-view order that the handlers rely on is
// complete.
final int limitViews = (int) (_panel.getNumberOfViews()-1);
for (int _j = 0;_j <= limitViews ;_j = _j + 1 ) {
_panel.GetView(_j).setTag(_panel.getObject());
 }
};
// A new row starts unlocked and keeps the amount just set.
if (_lockflags.getSize()==_i) { 
_lockflags.InsertAt(_i,(Object)(0));
_locktoggle.setChecked(anywheresoftware.b4a.keywords.Common.False);
 }else {
// A locked row keeps its stored amount and is made read-only.
if (_lockflags.Get(_i).equals((Object)(1))) { 
_locktoggle.setChecked(anywheresoftware.b4a.keywords.Common.True);
_minusbutton.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_plusbutton.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_amountfield.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
_locktoggle.setChecked(anywheresoftware.b4a.keywords.Common.False);
// An unlocked existing row is reset to the current share, and the list entry is overwritten to
// match. This is how Recalc spreads a new share.
_amountfield.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_shareperperson,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
_minusbutton.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_plusbutton.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_amountfield.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_amounts.Set(_i,(Object)(_amountfield.getText()));
 };
 };
// New rows start with a difference of "0.00", because their amount is the share itself.
if (_differences.getSize()==_i) { 
_difflabel.setText((Object)("0.00"));
_differences.InsertAt(_i,(Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_difflabel.getText()),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 }else {
_difflabel.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_amountfield.getText())-Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_shareperperson,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
_differences.Set(_i,(Object)(_difflabel.getText()));
 };
if (Double.parseDouble(_difflabel.getText())<0) { 
_difflabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else if(Double.parseDouble(_difflabel.getText())>0) { 
_difflabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
_difflabel.setText((Object)("+"+_difflabel.getText()));
 }else {
_difflabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_difflabel.setText((Object)("+"+_difflabel.getText()));
 };
 }
};
// The inner height covers all rows plus 10 dip, so the last row can be scrolled into view. For
// example, 3 rows of 60 dip give 190 dip.
mostCurrent._friendspanel.getPanel().setHeight((int) (_personcount*_rowheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
return "";
}
/**
 * Recomputes the balance from _totalbill and _amountsum and shows it in one of three states. Zero
 * shows only the centered message, a positive balance shows a red amount still missing, and a
 * negative balance shows the absolute change in green.
 */
public static String  _updatebalancelabels() throws Exception{
_balancetoraise = _totalbill-_amountsum;
// The change label is removed before it is initialized and added again, so repeated calls leave
// only one copy on screen.
mostCurrent._changelabel.RemoveView();
if (_balancetoraise==0) { 
mostCurrent._moneytoraiselabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (191),(int) (255)));
mostCurrent._moneytoraiselabel.setText((Object)(mostCurrent._translator.GetText("No More Money to Raise")));
mostCurrent._moneytoraiselabel.SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)+mostCurrent._totalbillfield.getLeft()+mostCurrent._totalbillfield.getWidth()),(int) (mostCurrent._lbltotalbill.getTop()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),mostCurrent._lbltotalbill.getHeight());
mostCurrent._moneytoraiselabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
 }else if(_balancetoraise>0) { 
mostCurrent._changelabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._changelabel.getObject()),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA)),(int) (mostCurrent._lbltotalbill.getTop()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),mostCurrent._lbltotalbill.getHeight());
mostCurrent._changelabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._changelabel.setTextSize((float) (17));
mostCurrent._changelabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._changelabel.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_balancetoraise,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._changelabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._moneytoraiselabel.SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)+mostCurrent._totalbillfield.getLeft()+mostCurrent._totalbillfield.getWidth()),(int) (mostCurrent._lbltotalbill.getTop()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),mostCurrent._lbltotalbill.getHeight());
mostCurrent._moneytoraiselabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._moneytoraiselabel.setText((Object)(mostCurrent._translator.GetText("Money to Raise")));
mostCurrent._moneytoraiselabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._changelabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._changelabel.getObject()),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA)),(int) (mostCurrent._lbltotalbill.getTop()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),mostCurrent._lbltotalbill.getHeight());
mostCurrent._changelabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._changelabel.setTextSize((float) (17));
mostCurrent._changelabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._changelabel.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(anywheresoftware.b4a.keywords.Common.Abs(_balancetoraise),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._changelabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._moneytoraiselabel.SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)+mostCurrent._totalbillfield.getLeft()+mostCurrent._totalbillfield.getWidth()),(int) (mostCurrent._lbltotalbill.getTop()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),mostCurrent._lbltotalbill.getHeight());
mostCurrent._moneytoraiselabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._moneytoraiselabel.setText((Object)(mostCurrent._translator.GetText("Change")));
mostCurrent._moneytoraiselabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 };
// Runs after every branch, so the money label always ends up centered horizontally whatever
// gravity the branch set.
mostCurrent._moneytoraiselabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
return "";
}
/**
 * Moving focus to the hidden field triggers _txtindamount_focuschanged, which validates and stores
 * the amount.
 */
public static String  _txtindamount_enterpressed() throws Exception{
mostCurrent._focusdummy.RequestFocus();
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * On losing focus it validates the typed amount, stores it formatted, recomputes the row's
 * difference from the share and refreshes the totals. On gaining focus it selects the whole text.
 */
public static String  _txtindamount_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _amountfield = null;
anywheresoftware.b4a.objects.PanelWrapper _rowpanel = null;
anywheresoftware.b4a.objects.LabelWrapper _difflabel = null;
_amountfield = new anywheresoftware.b4a.objects.EditTextWrapper();
_difflabel = new anywheresoftware.b4a.objects.LabelWrapper();
_amountfield.setObject((android.widget.EditText)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (_hasfocus==anywheresoftware.b4a.keywords.Common.False) { 
// The field's tag is its row panel, whose tag is the row number.
_rowpanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_amountfield.getTag()));
_difflabel.setObject((android.widget.TextView)(_rowpanel.GetView((int) (3)).getObject()));
// Empty, non-numeric (such as "-" or ".") or negative input is replaced by the stored amount of
// this row, so _amounts never takes such an entry from here.
if (_isemptytext(_amountfield.getText()) || anywheresoftware.b4a.keywords.Common.IsNumber(_amountfield.getText())==false) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._translator.GetText("You Entered a Null Value!"),anywheresoftware.b4a.keywords.Common.False);
// Shows a toast and puts back the amount last stored for this row.
_amountfield.setText(_amounts.Get((int) (BA.ObjectToNumber(_rowpanel.getTag()))));
 }else if(Double.parseDouble(_amountfield.getText())<0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._translator.GetText("You Entered a Negative Value!"),anywheresoftware.b4a.keywords.Common.False);
_amountfield.setText(_amounts.Get((int) (BA.ObjectToNumber(_rowpanel.getTag()))));
 }else {
_amountfield.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_amountfield.getText()),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
_amounts.Set((int) (BA.ObjectToNumber(_rowpanel.getTag())),(Object)(_amountfield.getText()));
if (_rowpanel.getTag().equals((Object)(0))) { 
_ownamount = Double.parseDouble(_amountfield.getText());
 };
// Unlike the step buttons, this recomputes the difference from the rounded share rather than
// shifting the old one. For example, typing 30 with a share of 33.333 gives -3.33.
_difflabel.setText((Object)(Double.parseDouble(_amountfield.getText())-Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_shareperperson,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False))));
_difflabel.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_difflabel.getText()),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
if (Double.parseDouble(_difflabel.getText())<0) { 
_difflabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else if(Double.parseDouble(_difflabel.getText())>0) { 
_difflabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
_difflabel.setText((Object)("+"+_difflabel.getText()));
 }else {
_difflabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_difflabel.setText((Object)("+"+_difflabel.getText()));
 };
_sumamounts();
 };
 }else {
_amountfield.SelectAll();
 };
return "";
}
/**
 * Caps the text at seven characters. For example, "1234.567" is cut to "1234.56". Setting the
 * shorter text fires this handler again, but that call passes the check, so there is no loop.
 */
public static String  _txtindamount_textchanged(String _old,String _new) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _amountfield = null;
String _secur_text = "";
_amountfield = new anywheresoftware.b4a.objects.EditTextWrapper();
_amountfield.setObject((android.widget.EditText)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_secur_text = _amountfield.getText();
if (_secur_text.length()>7) { 
_secur_text = _secur_text.substring((int) (0),(int) (7));
_amountfield.setText((Object)(_secur_text));
// Puts the cursor at the end of the shortened text.
_amountfield.setSelectionStart((int) (7));
anywheresoftware.b4a.keywords.Common.ToastMessageShow("The Inserted Value is too Long",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Moving focus to the hidden field triggers _txttotalbillvalue_focuschanged, which validates the
 * total.
 */
public static String  _txttotalbillvalue_enterpressed() throws Exception{
mostCurrent._focusdummy.RequestFocus();
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * On losing focus it rejects empty, non-numeric, negative or "0" input by restoring the current
 * total. A value that differs at two decimals is applied only after confirmation. On gaining focus
 * it selects the whole text.
 */
public static String  _txttotalbillvalue_focuschanged(boolean _hasfocus) throws Exception{
int _answer = 0;
if (_hasfocus==anywheresoftware.b4a.keywords.Common.False) { 
if (_isemptytext(mostCurrent._totalbillfield.getText()) || anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._totalbillfield.getText())==false) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._translator.GetText("You Entered a Null Value!"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._totalbillfield.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_totalbill,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 }else if(Double.parseDouble(mostCurrent._totalbillfield.getText())<0) { 
mostCurrent._totalbillfield.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_totalbill,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._translator.GetText("You Entered a Negative Value!"),anywheresoftware.b4a.keywords.Common.False);
 }else if(mostCurrent._totalbillfield.getText().equals(BA.NumberToString(0))) { 
mostCurrent._totalbillfield.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_totalbill,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._translator.GetText("You Entered a Null Value!"),anywheresoftware.b4a.keywords.Common.False);
 }else if(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._totalbillfield.getText()),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False).equals(anywheresoftware.b4a.keywords.Common.NumberFormat2(_totalbill,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False))==false) { 
_answer = anywheresoftware.b4a.keywords.Common.Msgbox2(mostCurrent._translator.GetText("Modify the Total Bill Value?"),"",mostCurrent._translator.GetText("Yes"),"","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_answer==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// The new total takes effect at once, and _sumamounts recomputes the balance against the existing
// amounts. The share stays as it is until Recalc.
_totalbill = Double.parseDouble(mostCurrent._totalbillfield.getText());
mostCurrent._totalbillfield.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_totalbill,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
_sumamounts();
 }else {
mostCurrent._totalbillfield.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_totalbill,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 };
 }else {
mostCurrent._totalbillfield.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_totalbill,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 };
 }else {
mostCurrent._totalbillfield.SelectAll();
 };
return "";
}
/**
 * Same seven-character cap as _txtindamount_textchanged, applied to the total field.
 */
public static String  _txttotalbillvalue_textchanged(String _old,String _new) throws Exception{
String _secur_text = "";
_secur_text = mostCurrent._totalbillfield.getText();
if (_secur_text.length()>7) { 
_secur_text = _secur_text.substring((int) (0),(int) (7));
mostCurrent._totalbillfield.setText((Object)(_secur_text));
mostCurrent._totalbillfield.setSelectionStart((int) (7));
anywheresoftware.b4a.keywords.Common.ToastMessageShow("The Inserted Value is too Long",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
}
