/*
 * Shows saved bills from the SQLite table table1 as a scrolling grid of labels, and lets the user
 * add, modify, delete and reorder them through edit fields and buttons. The Android lifecycle
 * methods create a process-wide BA once. They poll until the layout has a size, then build the
 * activity BA, run _globals and raise activity_create and activity_resume, which reach the static
 * subs below by name. The subs share static state: the open database, the grid geometry, _rowcount
 * and the colour arrays. They reach the views through mostCurrent. Cell views sit in _rowspanel in
 * row-major order, and _selectedrows holds the indices of highlighted rows, so every row operation
 * depends on both staying in step.
 */
package belrivel.tipcalcandrec;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.preferenceactivity;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import de.amberhome.AHLocale;
import de.amberhome.AHTranslator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Bridges the Android activity lifecycle to BA events and holds, as static subs, the handlers
 * those events call; each instance gets its own view wrappers while the data and geometry fields
 * are shared.
 */
public class database extends Activity implements B4AActivity{
	/**
	 * Instance currently in the foreground: set in onCreate and onResume, cleared in onPause.
	 * Every static sub reaches the views through it, so those subs can only run while it is
	 * non-null.
	 */
	static database mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout; it stops further polling for
	 * that instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; it decides whether
	 * processBA is built and is passed on as the FirstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    private static final boolean fullScreen = false;
    private static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing; the next onCreate finishes
     * it so that only one instance stays alive, and being weak it does not keep the activity from
     * being collected.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Only the first creation builds processBA and registers this class's event subs; later
        // creations reuse it and instead finish the older instance left in previousOne.
        if (isFirst) {
        	processBA = new BA(this.getApplicationContext(), null, null, "belrivel.tipcalcandrec", "database");
			processBA.loadHtSubs(this.getClass());
	        // The screen density is recorded so that dip values converted later scale to this
	        // device.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                Common.Log("Killing previous instance (database).");
				p.finish();
			}
		}
		// requestFeature must run before setContentView, or Android throws, so the title is
		// removed here before the layout is attached.
		if (!includeTitle) {
        	getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        mostCurrent = this;
        // Clearing the activity BA keeps events from reaching the previous instance's BA until
        // afterFirstLayout installs a new one.
        processBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout has no size yet inside onCreate, so WaitForLayout polls on the BA handler
        // every 5 ms until it does.
        WaitForLayout wl = new WaitForLayout();
        BA.handler.postDelayed(wl, 5);
	}
	private static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			// A width of 0 means the layout has not been measured yet, so the check is posted
			// again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
			}
			else {
				// Pins the layout params to the measured size so the layout keeps that size from
				// now on.
				mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
                mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
				afterFirstLayout = true;
				mostCurrent.afterFirstLayout();
			}
		}
	}
	/**
	 * Runs once the layout has a size. The activity BA and wrapper must exist, and the process and
	 * activity globals must be created, before activity_create is raised, because its handler uses
	 * the view wrappers made by _globals.
	 */
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "belrivel.tipcalcandrec", "database");
		processBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        initializeProcessGlobals();
        initializeGlobals();
        ViewWrapper.lastId = 0;
        Common.Log("** Activity (database) Create, isFirst = " + isFirst + " **");
        // isFirst is passed as FirstTime and then cleared, so every later instance in the process
        // receives false and skips opening the database again.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The instance may have been paused during the layout wait, which sets mostCurrent to
		// null; resume is raised only if this is still the current instance. This raise stands in
		// for the one onResume skips while activityBA is null.
		if (mostCurrent != null && mostCurrent == this) {
            processBA.setActivityPaused(false);
            Common.Log("** Activity (database) Resume **");
            processBA.raiseEvent(null, "activity_resume");
        }
	}
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }
	/**
	 * Returns false when no items were added, so no menu is shown; otherwise each item gets a
	 * listener raising its lowercased event, so "Erase" raises erase_click.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        if (menuItems == null)
			return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null) {
                mi.setIcon(bmi.drawable);
            }
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));

        }
        return true;
	}
 /**
  * Raises <eventName>_click with the item title as the sender and always reports the click as
  * handled.
  */
 private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		processBA.raiseEvent(item.getTitle(), eventName + "_click");
		return true;
	}
}
    /**
     * Returns this class so that other activities can pass it to StartActivity, as _about_click
     * does with about.
     */
    public static Class<?> getObject() {
		return database.class;
	}
	/**
	 * Filled lazily on the first key event, so the lookup of the keypress and keyup subs happens
	 * once per instance.
	 */
	private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result from the sub consumes the key; false falls through to the
			// default handling, such as Back closing the activity.
			if (res == null || res)
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Only replaces the stored intent, so getIntent returns the latest one; no event is raised.
	 */
	@Override
	public void onNewIntent(Intent intent) {
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if the layout wait never finished; no create event was raised
        // then, so no pause is raised either.
        if (_activity == null)
            return;
        // Open message boxes are dismissed before activity_pause runs; UserClosed is the
        // activity's isFinishing value.
        Msgbox.dismiss(true);
        Common.Log("** Activity (database) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here on the static subs have no current instance, and ResumeMessage will not fire
        // for an old instance.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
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
        Msgbox.isDismissing = false;
        // activityBA is null only before the first layout, when afterFirstLayout raises resume
        // itself; later resumes are posted so they run after onResume returns.
        if (activityBA != null) { //will skip only in the first time
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
	}
/**
 * Holds the instance weakly and raises activity_resume only if that instance is still the current
 * one when the message runs.
 */
private static class ResumeMessage implements Runnable {
	private final WeakReference<Activity> activity;
	public ResumeMessage(Activity activity) {
		this.activity = new WeakReference<Activity>(activity);
	}
	@Override
	public void run() {
		if (database.mostCurrent == null || database.mostCurrent != activity.get())
			return;
		processBA.setActivityPaused(false);
        Common.Log("** Activity (database) Resume **");
		processBA.raiseEvent(database.mostCurrent._activity, "activity_resume", (Object[])null);
	}
}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Results from started activities are forwarded to processBA, which hands them to whoever
		// made the request.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		// Raises the "globals" event, which runs _globals and creates this instance's view
		// wrappers and grid constants.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public static void initializeProcessGlobals() {
    main.initializeProcessGlobals();
}
/**
 * One connection shared by every instance; activity_create opens it only when FirstTime is true.
 */
public static SQL _dbsql = null;
public static double _tiprate = 0;
public static int _defaultpeople = 0;
public static double _defaultbillamount = 0;
public static double _defaulttip = 0;
public static double _savedtotal = 0;
public static double _savedshare = 0;
public static double _savedtip = 0;
public static boolean _settingschanged = false;
public static List _pendingitems = null;
public static List _saveditems = null;
public static double _defaultmyselfamount = 0;
public static preferenceactivity.PreferenceManager _prefmanager = null;
public static preferenceactivity.PreferenceScreenWrapper _prefscreen = null;
/**
 * Both are replaced with main's objects in _applytranslations, so the texts here follow main's
 * language.
 */
public static AHLocale _locale = null;
public static AHTranslator _translator = null;
/**
 * Number of rows in the grid, and also the row index _addrow gives the next row.
 */
public static int _rowcount = 0;
/**
 * Row last held as the single selection, -1 after _globals; modes 1 and 2 of _selectrow use it to
 * restore that row's colour.
 */
public static int _selectedrow = 0;
/**
 * How many whole rows fit in the scroll view; set at the end of activity_create and used when
 * scrolling after a move.
 */
public static int _visiblerows = 0;
public static int _columncount = 0;
/**
 * Distance between row tops. _rowheight is this minus _rowspacing, and the gap shows _gridcolor as
 * a line: with 30 dip and 1 dip the labels are 29 dip tall.
 */
public static int _rowpitch = 0;
public static int _rowheight = 0;
public static int _rowspacing = 0;
public static int _gridcolor = 0;
/**
 * Horizontal advance per column; each column's label width is its offset minus _cellspacing.
 */
public static int[] _columnoffsets = null;
public static int[] _columnwidths = null;
public static int _cellspacing = 0;
public static int _highlightbg = 0;
public static int _highlighttextcolor = 0;
public static String _dbname = "";
public static String _dbdir = "";
public static int[] _headerbgcolors = null;
public static int[] _headertextcolors = null;
public static int[] _cellbgcolors = null;
public static int[] _celltextcolors = null;
public static float[] _celltextsizes = null;
public static int[] _cellgravities = null;
public Common __c = null;
/**
 * Off-screen edit field that takes the focus away from the real fields, which raises their
 * focuschanged validation.
 */
public EditTextWrapper _fakefocus = null;
public IME _ime = null;
public AdViewWrapper _adview = null;
public ScrollViewWrapper _scvlist = null;
public PanelWrapper _headerpanel = null;
public PanelWrapper _rowspanel = null;
/**
 * Indices of the highlighted rows, in the order they were selected.
 */
public List _selectedrows = null;
public ButtonWrapper _btnadd = null;
public ButtonWrapper _btndelete = null;
public ButtonWrapper _btnmodif = null;
public ButtonWrapper _btnclear = null;
public ButtonWrapper _btnup = null;
public ButtonWrapper _btndown = null;
public EditTextWrapper _txtcode = null;
public EditTextWrapper _txtdate = null;
public EditTextWrapper _txtplace = null;
public EditTextWrapper _txtbillamount = null;
public EditTextWrapper _txtpeople = null;
public EditTextWrapper _txtmyselfamount = null;
public PanelWrapper _pnledit = null;
public PanelWrapper _pnlmove = null;
public main _main = null;
public adjust _adjust = null;
public about _about = null;
/**
 * LoadLayout fills the wrappers from _globals with the views of the "Database" layout.
 * Translations must be applied before the menu items use _translator. The ad view sits 1 dip from
 * the top, 320 by 50 dip.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _col = 0;
mostCurrent._activity.LoadLayout("Database",mostCurrent.activityBA);
_applytranslations();
mostCurrent._activity.AddMenuItem(_translator.GetText("Erase All"),"Erase");
mostCurrent._activity.AddMenuItem(_translator.GetText("About"),"About");
mostCurrent._adview.Initialize(mostCurrent.activityBA,"Ad","YOUR_AD_UNIT_ID");
mostCurrent._activity.AddView(mostCurrent._adview.getObject(),Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (320)),Common.DipToCurrent((int) (50)));
mostCurrent._adview.LoadAd();
// This global format is used both to show dates and by DateParse, so every date field and
// _isvaliddate expect dd/MM/yy.
DateTime.setDateFormat("dd/MM/yy");
mostCurrent._txtdate.setText(DateTime.Date(DateTime.getNow()));
// NumberFormat2 with 1, 2, 2 and no grouping gives at least one integer digit and exactly two
// decimals, so 0 becomes "0.00".
mostCurrent._txtbillamount.setText(Common.NumberFormat2(_defaultbillamount,(int) (1),(int) (2),(int) (2),Common.False));
mostCurrent._txtpeople.setText(_defaultpeople);
mostCurrent._txtmyselfamount.setText(Common.NumberFormat2(_defaultmyselfamount,(int) (1),(int) (2),(int) (2),Common.False));
mostCurrent._fakefocus.Initialize(mostCurrent.activityBA,"txtFake");
// placed off-screen so it can take the focus away from the text fields
mostCurrent._activity.AddView(mostCurrent._fakefocus.getObject(),Common.PerXToCurrent((float) (120),mostCurrent.activityBA),Common.PerYToCurrent((float) (120),mostCurrent.activityBA),(int) (0),(int) (0));
mostCurrent._scvlist.getPanel().setColor(Colors.Black);
// The list takes the activity height minus the ad, the add button, the date field and a 50 dip
// margin.
mostCurrent._scvlist.setHeight((int) (mostCurrent._activity.getHeight()-mostCurrent._adview.getHeight()-mostCurrent._btnadd.getHeight()-mostCurrent._txtdate.getHeight()-Common.DipToCurrent((int) (50))));
mostCurrent._rowspanel = mostCurrent._scvlist.getPanel();
mostCurrent._rowspanel.setColor(_gridcolor);
// Column 0 gets an advance of _cellspacing, so its width is 0 and the Code column stays hidden
// while its text remains readable by _getcell.
_columnoffsets[(int) (0)] = _cellspacing;
// The other five columns share the list width as 16, 36, 19, 10 and 19 percent, which add up to
// the whole width. On a 1000 px list, column 2 advances 360 px and is 359 px wide with a 1 px
// spacing.
_columnoffsets[(int) (1)] = (int) (0.16*mostCurrent._scvlist.getWidth());
_columnoffsets[(int) (2)] = (int) (0.36*mostCurrent._scvlist.getWidth());
_columnoffsets[(int) (3)] = (int) (0.19*mostCurrent._scvlist.getWidth());
_columnoffsets[(int) (4)] = (int) (0.1*mostCurrent._scvlist.getWidth());
_columnoffsets[(int) (5)] = (int) (0.19*mostCurrent._scvlist.getWidth());
{
final double step60 = 1;
final double limit60 = _columncount-1;
for (_col = (int) (0) ; (step60 > 0 && _col <= limit60) || (step60 < 0 && _col >= limit60); _col += step60) {
_columnwidths[_col] = (int) (_columnoffsets[_col]-_cellspacing);
 }
};
mostCurrent._selectedrows.Initialize();
// The table is created whenever the database file is missing. _createtable drops any earlier
// table1 first, and the connection is opened only for the first instance, because later ones reuse
// the static _dbsql.
if (File.Exists(_dbdir,_dbname)==Common.False) {
if (_firsttime) {
_dbsql.Initialize(_dbdir,_dbname,Common.True);
 };
_createtable();
 }else 
{
if (_firsttime) {
_dbsql.Initialize(_dbdir,_dbname,Common.True);
 };
 };
_loadrows();
// Integer truncation: a 400 px list with a 30 px pitch gives 13 visible rows.
_visiblerows = (int) (mostCurrent._scvlist.getHeight()/(double)_rowpitch);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Main's translator is read again each time the activity resumes, so button texts follow main's
 * current language.
 */
public static String  _activity_resume() throws Exception{
_applytranslations();
return "";
}

/**
 * Must run before anything here calls _translator.GetText, since it installs main's translator;
 * activity_create calls it first.
 */
public static String  _applytranslations() throws Exception{
_locale = main._locale;
_translator = main._translator;
mostCurrent._btnadd.setText(_translator.GetText("Add"));
mostCurrent._btndelete.setText(_translator.GetText("Del"));
mostCurrent._btnmodif.setText(_translator.GetText("Modify"));
mostCurrent._txtplace.setHint(_translator.GetText("Place"));
mostCurrent._txtbillamount.setHint(_translator.GetText("Bill"));
mostCurrent._txtmyselfamount.setHint(_translator.GetText("I paid"));
mostCurrent._activity.Invalidate();
return "";
}

/**
 * Builds the header only once per instance: _loadrows calls this after every add or modify, and
 * the IsInitialized check keeps the header from being added twice. The panel sits one row pitch
 * above the list, at the list's width, and each label's tag is its column index.
 */
public static String _addheader(String[] _values) throws Exception{
LabelWrapper _cell = null;
int _x = 0;
int _col = 0;
if (mostCurrent._headerpanel.IsInitialized()==Common.False) { 
mostCurrent._headerpanel.Initialize(mostCurrent.activityBA,"");
{
final double step3 = 1;
final double limit3 = _columncount-1;
for (_col = (int) (0) ; (step3 > 0 && _col <= limit3) || (step3 < 0 && _col >= limit3); _col += step3) {
_cell = new LabelWrapper();
_cell.Initialize(mostCurrent.activityBA,"header");
_cell.setText(_values[_col]);
_cell.setGravity(_cellgravities[_col]);
_cell.setTextSize(_celltextsizes[_col]);
_cell.setColor(_headerbgcolors[_col]);
_cell.setTextColor(_headertextcolors[_col]);
_cell.setTag((Object)(_col));
mostCurrent._headerpanel.AddView(_cell.getObject(),_x,(int) (0),_columnwidths[_col],_rowheight);
_x = (int) (_x+_columnoffsets[_col]);
 }
};
mostCurrent._activity.AddView(mostCurrent._headerpanel.getObject(),mostCurrent._scvlist.getLeft(),(int) (mostCurrent._scvlist.getTop()-_rowpitch),mostCurrent._scvlist.getWidth(),_rowpitch);
 };
return "";
}
/**
 * Appends one row of labels at y = _rowpitch × _rowcount, so row 3 with a 30 dip pitch starts at
 * 90 dip. The views are added column by column, which gives view index row × _columncount + col,
 * the order _getcell relies on.
 */
public static String  _addrow(String[] _values) throws Exception{
LabelWrapper _cell = null;
_rowcol _rc = null;
int _x = 0;
int _col = 0;
if (_values.length==_columncount) {
{
final double step7 = 1;
final double limit7 = _columncount-1;
for (_col = (int) (0) ; (step7 > 0 && _col <= limit7) || (step7 < 0 && _col >= limit7); _col += step7) {
_cell = new LabelWrapper();
_cell.Initialize(mostCurrent.activityBA,"cell");
_cell.setText(_values[_col]);
_cell.setGravity(_cellgravities[_col]);
_cell.setTextSize(_celltextsizes[_col]);
_cell.setTextColor(_celltextcolors[_col]);
_cell.setColor(_cellbgcolors[_col]);
_rc = new _rowcol();
_rc.Initialize();
_rc.Col = _col;
_rc.Row = _rowcount;
// Each cell is tagged with its row and column so the click handlers know which row was touched.
_cell.setTag((Object)(_rc));
mostCurrent._rowspanel.AddView(_cell.getObject(),_x,(int) (_rowpitch*_rowcount),_columnwidths[_col],_rowheight);
_x = (int) (_x+_columnoffsets[_col]);
 }
};
_rowcount = (int) (_rowcount+1);
// The panel grows to cover every row so the scroll view can scroll to the last one.
mostCurrent._rowspanel.setHeight((int) (_rowcount*_rowpitch));
 }else {
// A row with the wrong number of values is only logged; no view is added and _rowcount stays the
// same.
Common.Log("Wrong number of values.");
 };
return "";
}
public static String  _btnadd_click() throws Exception{
String[] _values = null;
long _thisdate = 0L;
_values = new String[_columncount];
Arrays.fill(_values,"");
// All five fields must be non-empty, and the two amounts numbers, before anything is parsed or
// stored.
if ((mostCurrent._txtdate.getText()).equals("") || (mostCurrent._txtplace.getText()).equals("") || (mostCurrent._txtbillamount.getText()).equals("") || (mostCurrent._txtpeople.getText()).equals("") || (mostCurrent._txtmyselfamount.getText()).equals("") || Common.IsNumber(mostCurrent._txtbillamount.getText())==Common.False || Common.IsNumber(mostCurrent._txtmyselfamount.getText())==Common.False) { 
Common.Msgbox(_translator.GetText("There are Missing Data!"),_translator.GetText("A T T E N T I O N"),mostCurrent.activityBA);
 }else {
try {
_thisdate = DateTime.DateParse(mostCurrent._txtdate.getText());
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
Common.Msgbox(_translator.GetText("You Entered an Invalid Date!"),"",mostCurrent.activityBA);
 };
_values[(int) (0)] = mostCurrent._txtcode.getText();
_values[(int) (1)] = BA.NumberToString(_thisdate);
_values[(int) (2)] = mostCurrent._txtplace.getText();
_values[(int) (3)] = mostCurrent._txtbillamount.getText();
_values[(int) (4)] = mostCurrent._txtpeople.getText();
_values[(int) (5)] = mostCurrent._txtmyselfamount.getText();
_addrow(_values);
// The null first value lets SQLite assign Code, since an INTEGER PRIMARY KEY takes a new rowid;
// _values[0] is not stored, and the date goes in as ticks.
_dbsql.ExecNonQuery2("INSERT INTO table1 VALUES(null, ?, ?, ?, ?, ?)",Common.ArrayToList(new Object[]{_values[(int) (1)],_values[(int) (2)],_values[(int) (3)],_values[(int) (4)],_values[(int) (5)]}));
mostCurrent._fakefocus.RequestFocus();
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
// The grid is rebuilt from the database so the new row appears in date order and shows the Code
// SQLite gave it.
_clearrows();
_loadrows();
 };
return "";
}
public static String  _btndelete_click() throws Exception{
int _ret = 0;
int _row = 0;
int _col = 0;
int _extrow = 0;
int _i = 0;
// Msgbox2 waits for the answer; only the positive button goes on to delete.
_ret = Common.Msgbox2(_translator.GetText("Do You Really Want to Delete the Selected Rows?"),_translator.GetText("A T T E N T I O N"),_translator.GetText("Yes"),"","No",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_ret==DialogResponse.POSITIVE) { 
// Each pass deletes the first selected row and removes it from the list. The loop ends when the
// selection is empty. Sorted from the bottom row up, the rows still to delete keep their places
// and their highlighted views.
mostCurrent._selectedrows.Sort(Common.False);
while (mostCurrent._selectedrows.getSize()>0) {
_row = (int)(BA.ObjectToNumber(mostCurrent._selectedrows.Get((int) (0))));
{
final double step409 = 1;
final double limit409 = _columncount-1;
for (_col = (int) (0) ; (step409 > 0 && _col <= limit409) || (step409 < 0 && _col >= limit409); _col += step409) {
// _list_delete moves texts up and removes the last row's views rather than this row's, so this
// row's views stay on screen and must get their normal colours back first.
_getcell(_row,_col).setColor(_cellbgcolors[_col]);
 }
};
_list_delete(_row,(int) (0));
// rows below the deleted one move up by one
{
final double step413 = 1;
final double limit413 = mostCurrent._selectedrows.getSize()-1;
for (_i = (int) (0) ; (step413 > 0 && _i <= limit413) || (step413 < 0 && _i >= limit413); _i += step413) {
_extrow = (int)(BA.ObjectToNumber(mostCurrent._selectedrows.Get(_i)));
if (_extrow>_row) { 
mostCurrent._selectedrows.Set(_i,(Object)(_extrow-1));
 };
 }
};
mostCurrent._selectedrows.RemoveAt((int) (0));
 }
;
// With the selection emptied, the controls for a selected row are hidden and the edit fields
// cleared.
mostCurrent._pnlmove.setVisible(Common.False);
mostCurrent._btnmodif.setVisible(Common.False);
mostCurrent._btndelete.setVisible(Common.False);
mostCurrent._txtcode.setText("");
mostCurrent._txtdate.setText("");
mostCurrent._txtplace.setText("");
mostCurrent._txtbillamount.setText("");
mostCurrent._txtmyselfamount.setText("");
 };
return "";
}
/**
 * Swaps the texts of the selected row with the row below, on screen only: the database order is
 * not changed, and the tags keep their positions. The move panel is shown only when exactly one
 * row is selected, so the selection list has one entry here.
 */
public static String  _btndown_click() throws Exception{
int _row = 0;
double _col = 0;
String _tmp = "";
int _newpos = 0;
_row = (int)(BA.ObjectToNumber(mostCurrent._selectedrows.Get((int) (0))));
if (_row<_rowcount-1) { 
{
final double step374 = 1;
final double limit374 = _columncount-1;
for (_col = (int) (0) ; (step374 > 0 && _col <= limit374) || (step374 < 0 && _col >= limit374); _col += step374) {
_tmp = _getcell((int) (_row+1),(int) (_col)).getText();
_getcell((int) (_row+1),(int) (_col)).setText(_getcell(_row,(int) (_col)).getText());
_getcell(_row,(int) (_col)).setText(_tmp);
 }
};
// Mode 1 moves the highlight and the single selection to the row below.
_selectrow((int) (_row+1),(int) (0),(int) (1));
// Scrolls so the moved row becomes the last visible one. With row 14 moving to 15, 13 visible rows
// and a 30 px pitch, this gives (14 − 13 + 2) × 30 = 90, showing rows 3 to 15.
_newpos = (int) ((_row-_visiblerows+2)*_rowpitch);
if (_newpos<0) { 
_newpos = (int) (0);};
// Clamped to the furthest useful scroll, _rowpitch × (_rowcount − _visiblerows), and applied only
// when it scrolls down, never up.
if (_newpos>_rowpitch*(_rowcount-_visiblerows)) { 
_newpos = (int) (_rowpitch*(_rowcount-_visiblerows));};
if (_newpos>mostCurrent._scvlist.getScrollPosition()) { 
mostCurrent._scvlist.setScrollPosition(_newpos);
// Lets the scroll take effect before the handler returns.
Common.DoEvents();
 };
 };
return "";
}
/**
 * Saves the edit fields over the single selected row. The move and modify buttons are shown only
 * with exactly one selection.
 */
public static String  _btnmodif_click() throws Exception{
String[] _values = null;
long _thisdate = 0L;
int _col = 0;
_values = new String[_columncount];
Arrays.fill(_values,"");
try {
_thisdate = DateTime.DateParse(mostCurrent._txtdate.getText());
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
Common.Msgbox(_translator.GetText("You Entered an Invalid Date!"),"",mostCurrent.activityBA);
 };
_values[(int) (0)] = mostCurrent._txtcode.getText();
_values[(int) (1)] = BA.NumberToString(_thisdate);
_values[(int) (2)] = mostCurrent._txtplace.getText();
// Both amounts must be numbers, as Double.parseDouble throws on any other text. The value is
// stored with exactly two decimals, so 12.5 becomes "12.50".
if (Common.IsNumber(mostCurrent._txtbillamount.getText())==Common.False || Common.IsNumber(mostCurrent._txtmyselfamount.getText())==Common.False) { 
Common.Msgbox(_translator.GetText("There are Missing Data!"),_translator.GetText("A T T E N T I O N"),mostCurrent.activityBA);
return "";
 };
_values[(int) (3)] = Common.NumberFormat2(Double.parseDouble(mostCurrent._txtbillamount.getText()),(int) (1),(int) (2),(int) (2),Common.False);
_values[(int) (4)] = mostCurrent._txtpeople.getText();
_values[(int) (5)] = Common.NumberFormat2(Double.parseDouble(mostCurrent._txtmyselfamount.getText()),(int) (1),(int) (2),(int) (2),Common.False);
// The row is matched by the old Code still shown in column 0 of the selected row, while Code is
// set to the code field, so the key can change.
_dbsql.ExecNonQuery2("UPDATE table1 Set Code = ?, Date = ?, Place = ?, Bill = ?, People = ?, Myself = ? WHERE Code = ?",Common.ArrayToList(new Object[]{_values[(int) (0)],_values[(int) (1)],_values[(int) (2)],_values[(int) (3)],_values[(int) (4)],_values[(int) (5)],_getcell((int) (BA.ObjectToNumber(mostCurrent._selectedrows.Get((int) (0)))),(int) (0)).getText()}));
{
final double step37 = 1;
final double limit37 = _columncount-1;
for (_col = (int) (0) ; (step37 > 0 && _col <= limit37) || (step37 < 0 && _col >= limit37); _col += step37) {
_setcelltext((int) (BA.ObjectToNumber(mostCurrent._selectedrows.Get((int) (0)))),(int) (_col),_values[(int) (_col)]);
 }
};
// Rebuilding from the database puts the row back in date order with formatted values, replacing
// the raw texts just written to the cells.
_clearrows();
_loadrows();
return "";
}
/**
 * Mirror of _btndown_click: swaps the texts with the row above, moves the selection there and
 * scrolls only upwards.
 */
public static String  _btnup_click() throws Exception{
int _row = 0;
double _col = 0;
String _tmp = "";
int _newpos = 0;
_row = (int)(BA.ObjectToNumber(mostCurrent._selectedrows.Get((int) (0))));
if (_row>0) { 
{
final double step334 = 1;
final double limit334 = _columncount-1;
for (_col = (int) (0) ; (step334 > 0 && _col <= limit334) || (step334 < 0 && _col >= limit334); _col += step334) {
_tmp = _getcell((int) (_row-1),(int) (_col)).getText();
_getcell((int) (_row-1),(int) (_col)).setText(_getcell(_row,(int) (_col)).getText());
_getcell(_row,(int) (_col)).setText(_tmp);
 }
};
_selectrow((int) (_row-1),(int) (0),(int) (1));
// Puts the moved row at the top of the view: moving row 5 to row 4 with a 30 px pitch scrolls to
// 120 when the list was further down.
_newpos = (int) ((_row-1)*_rowpitch);
if (_newpos<0) { 
_newpos = (int) (0);};
if (_newpos<mostCurrent._scvlist.getScrollPosition()) { 
mostCurrent._scvlist.setScrollPosition(_newpos);
Common.DoEvents();
 };
 };
return "";
}
/**
 * The sender is the label that was clicked, and its tag gives the row. With exactly one row
 * selected, mode 2 replaces that selection; otherwise mode 0 toggles the row in or out of a
 * multiple selection.
 */
public static String  _cell_click() throws Exception{
_rowcol _rc = null;
LabelWrapper _cell = null;
_cell = new LabelWrapper();
_cell.setObject((TextView)(Common.Sender(mostCurrent.activityBA)));
_rc = (_rowcol)(_cell.getTag());
if (mostCurrent._selectedrows.getSize()==1) { 
_selectrow(_rc.Row,_rc.Col,(int) (2));
 }else {
_selectrow(_rc.Row,_rc.Col,(int) (0));
 };
_updatetitle();
return "";
}
/**
 * With exactly one row selected, a long click adds the row to the selection instead of replacing
 * it, and the fields are emptied because no single row is left to edit; otherwise it acts as a
 * click.
 */
public static String  _cell_longclick() throws Exception{
_rowcol _rc = null;
LabelWrapper _cell = null;
if (mostCurrent._selectedrows.getSize()==1) { 
_cell = new LabelWrapper();
_cell.setObject((TextView)(Common.Sender(mostCurrent.activityBA)));
_rc = (_rowcol)(_cell.getTag());
_selectrow(_rc.Row,_rc.Col,(int) (0));
_updatetitle();
mostCurrent._txtcode.setText("");
mostCurrent._txtdate.setText("");
mostCurrent._txtplace.setText("");
mostCurrent._txtbillamount.setText("");
mostCurrent._txtpeople.setText("");
mostCurrent._txtmyselfamount.setText("");
 }else {
_cell_click();
 };
return "";
}
/**
 * Views are removed from the last index down so the indices still to be removed do not shift.
 */
public static String  _clearrows() throws Exception{
int _i = 0;
{
final double step217 = -1;
final double limit217 = 0;
for (_i = (int) (mostCurrent._rowspanel.getNumberOfViews()-1) ; (step217 > 0 && _i <= limit217) || (step217 < 0 && _i >= limit217); _i += step217) {
mostCurrent._rowspanel.RemoveViewAt(_i);
 }
};
mostCurrent._rowspanel.setHeight((int) (0));
mostCurrent._selectedrows.Clear();
// With the selection gone, the buttons that act on a selected row go too.
mostCurrent._pnlmove.setVisible(Common.False);
mostCurrent._btnmodif.setVisible(Common.False);
mostCurrent._btndelete.setVisible(Common.False);
mostCurrent._activity.Invalidate();
return "";
}
/**
 * Drops and recreates table1. Code, as INTEGER PRIMARY KEY, is the rowid, so an insert with a null
 * Code gets the next free number.
 */
public static String  _createtable() throws Exception{
_dbsql.ExecNonQuery("DROP TABLE IF EXISTS table1");
_dbsql.ExecNonQuery("CREATE TABLE table1 (Code INTEGER PRIMARY KEY, Date Integer, Place TEXT, Bill REAL, People INTEGER, Myself REAL)");
return "";
}
/**
 * Clears the grid and the selection and deletes every row of table1 while keeping the table; the
 * header panel lives on the activity, so it stays.
 */
public static String  _erase_click() throws Exception{
int _ret = 0;
int _i = 0;
_ret = Common.Msgbox2(_translator.GetText("Do you Really Want to Clear the Whole Database?"),_translator.GetText("A T T E N T I O N"),_translator.GetText("Yes"),"","No",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_ret==DialogResponse.POSITIVE) { 
{
final double step513 = -1;
final double limit513 = 0;
for (_i = (int) (mostCurrent._rowspanel.getNumberOfViews()-1) ; (step513 > 0 && _i <= limit513) || (step513 < 0 && _i >= limit513); _i += step513) {
mostCurrent._rowspanel.RemoveViewAt(_i);
 }
};
mostCurrent._selectedrows.Clear();
_rowcount = (int) (0);
mostCurrent._btnclear.setVisible(Common.False);
mostCurrent._btndelete.setVisible(Common.False);
mostCurrent._btnmodif.setVisible(Common.False);
mostCurrent._pnlmove.setVisible(Common.False);
_dbsql.ExecNonQuery("DELETE FROM table1");
 };
return "";
}
/**
 * Wraps the existing label, without creating a view, at index row × _columncount + col: row 2,
 * column 3 is view 15. This holds only while _rowspanel contains nothing but cell views in row
 * order.
 */
public static LabelWrapper  _getcell(int _row,int _col) throws Exception{
LabelWrapper _cell = null;
_cell = new LabelWrapper();
_cell.setObject((TextView)(mostCurrent._rowspanel.GetView((int) (_row*_columncount+_col)).getObject()));
return _cell;
}

public static String  _getcelltext(int _row,int _col) throws Exception{
return _getcell(_row,_col).getText();
}
/**
 * Runs for each new instance through the "globals" event. _columncount sizes every per-column
 * array, so changing it also means changing the six entries filled below and the offsets set in
 * activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._fakefocus = new EditTextWrapper();
mostCurrent._ime = new IME();
mostCurrent._adview = new AdViewWrapper();
mostCurrent._scvlist = new ScrollViewWrapper();
mostCurrent._headerpanel = new PanelWrapper();
mostCurrent._rowspanel = new PanelWrapper();
mostCurrent._selectedrows = new List();
mostCurrent._btnadd = new ButtonWrapper();
mostCurrent._btndelete = new ButtonWrapper();
mostCurrent._btnmodif = new ButtonWrapper();
mostCurrent._btnclear = new ButtonWrapper();
mostCurrent._btnup = new ButtonWrapper();
mostCurrent._btndown = new ButtonWrapper();
mostCurrent._txtcode = new EditTextWrapper();
mostCurrent._txtdate = new EditTextWrapper();
mostCurrent._txtplace = new EditTextWrapper();
mostCurrent._txtbillamount = new EditTextWrapper();
mostCurrent._txtpeople = new EditTextWrapper();
mostCurrent._txtmyselfamount = new EditTextWrapper();
mostCurrent._pnledit = new PanelWrapper();
mostCurrent._pnlmove = new PanelWrapper();
_rowcount = (int) (0);
_selectedrow = (int) (-1);
_visiblerows = 0;
_columncount = (int) (6);
_rowspacing = Common.DipToCurrent((int) (1));
// A 30 dip pitch minus the 1 dip spacing gives 29 dip tall labels.
_rowpitch = Common.DipToCurrent((int) (30));
_rowheight = (int) (_rowpitch-_rowspacing);
_gridcolor = Colors.Blue;
_columnoffsets = new int[_columncount];
_columnwidths = new int[_columncount];
_cellspacing = Common.DipToCurrent((int) (1));
_highlightbg = Colors.RGB((int) (255),(int) (196),(int) (196));
_highlighttextcolor = Colors.Red;
_dbname = "DTB.db";
// The database file lives in the app's internal storage directory.
_dbdir = File.getDirInternal();
_headerbgcolors = new int[_columncount];
_headerbgcolors[(int) (0)] = Colors.RGB((int) (0),(int) (255),(int) (255));
_headerbgcolors[(int) (1)] = Colors.RGB((int) (0),(int) (255),(int) (255));
_headerbgcolors[(int) (2)] = Colors.RGB((int) (0),(int) (255),(int) (255));
_headerbgcolors[(int) (3)] = Colors.RGB((int) (0),(int) (255),(int) (255));
_headerbgcolors[(int) (4)] = Colors.RGB((int) (0),(int) (255),(int) (255));
_headerbgcolors[(int) (5)] = Colors.RGB((int) (0),(int) (255),(int) (255));
_headertextcolors = new int[_columncount];
_headertextcolors[(int) (0)] = Colors.Red;
_headertextcolors[(int) (1)] = Colors.Red;
_headertextcolors[(int) (2)] = Colors.Red;
_headertextcolors[(int) (3)] = Colors.Red;
_headertextcolors[(int) (4)] = Colors.Red;
_headertextcolors[(int) (5)] = Colors.Red;
_cellbgcolors = new int[_columncount];
_cellbgcolors[(int) (0)] = Colors.White;
_cellbgcolors[(int) (1)] = Colors.White;
_cellbgcolors[(int) (2)] = Colors.White;
_cellbgcolors[(int) (3)] = Colors.White;
_cellbgcolors[(int) (4)] = Colors.White;
_cellbgcolors[(int) (5)] = Colors.White;
_celltextcolors = new int[_columncount];
_celltextcolors[(int) (0)] = Colors.Black;
_celltextcolors[(int) (1)] = Colors.Black;
_celltextcolors[(int) (2)] = Colors.Black;
_celltextcolors[(int) (3)] = Colors.Black;
_celltextcolors[(int) (4)] = Colors.Black;
_celltextcolors[(int) (5)] = Colors.Black;
_celltextsizes = new float[_columncount];
_celltextsizes[(int) (0)] = (float) (12);
_celltextsizes[(int) (1)] = (float) (12);
_celltextsizes[(int) (2)] = (float) (12);
_celltextsizes[(int) (3)] = (float) (12);
_celltextsizes[(int) (4)] = (float) (12);
_celltextsizes[(int) (5)] = (float) (12);
_cellgravities = new int[_columncount];
_cellgravities[(int) (0)] = Gravity.CENTER;
_cellgravities[(int) (1)] = Gravity.CENTER;
_cellgravities[(int) (2)] = Gravity.CENTER;
_cellgravities[(int) (3)] = Gravity.CENTER;
_cellgravities[(int) (4)] = Gravity.CENTER;
_cellgravities[(int) (5)] = Gravity.CENTER;
return "";
}
public static String  _header_click() throws Exception{
LabelWrapper _header = null;
int _index = 0;
_header = new LabelWrapper();
_header.setObject((TextView)(Common.Sender(mostCurrent.activityBA)));
_index = (int)(BA.ObjectToNumber(_header.getTag()));
return "";
}
/**
 * True only if the text parses with the current date format, dd/MM/yy after activity_create, so
 * "31/12/23" passes.
 */
public static boolean  _isvaliddate(String _date) throws Exception{
boolean _valid = false;
try {
DateTime.DateParse(_date);
_valid = true;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_valid = false;
 };
return _valid;
}
/**
 * A null text throws on equals; the exception is caught and the result is false, so null does not
 * count as empty.
 */
public static boolean  _isempty(String _text) throws Exception{
boolean _empty = false;
try {
_empty = _text.equals("");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_empty = false;
 };
return _empty;
}
/**
 * Deletes the row from the database by the Code in its column 0, then closes the gap on screen by
 * copying texts up rather than removing the row's own views.
 */
public static String  _list_delete(int _row,int _col) throws Exception{
int _i = 0;
_rowcol _rc = null;
int _j = 0;
_dbsql.ExecNonQuery2("DELETE FROM table1 WHERE table1.Code = ?",Common.ArrayToList(new Object[]{_getcell(_row,(int) (0)).getText()}));
// shift the texts of the following rows up by one
{
final double step539 = 1;
final double limit539 = _rowcount-2;
// Runs from the deleted row to the second-to-last row, so the last row is only ever a source.
// Deleting row 1 of 4 copies rows 2 and 3 into rows 1 and 2.
for (_i = _row ; (step539 > 0 && _i <= limit539) || (step539 < 0 && _i >= limit539); _i += step539) {
{
final double step540 = 1;
final double limit540 = _columncount-1;
for (_j = (int) (0) ; (step540 > 0 && _j <= limit540) || (step540 < 0 && _j >= limit540); _j += step540) {
_getcell(_i,_j).setText(_getcell((int) (_i+1),_j).getText());
_rc = new _rowcol();
_rc.Initialize();
_rc.Row = _i;
_rc.Col = _j;
// The tags are rewritten with the same row and column the views already occupy.
_getcell(_i,_j).setTag((Object)(_rc));
 }
};
 }
};
// the last row's views are removed
{
final double step548 = -1;
final double limit548 = 0;
// Removes the last row's views from the highest index down: with 4 rows of 6 columns, views 23 to
// 18.
for (_i = (int) (_columncount-1) ; (step548 > 0 && _i <= limit548) || (step548 < 0 && _i >= limit548); _i += step548) {
mostCurrent._rowspanel.RemoveViewAt((int) ((_rowcount-1)*_columncount+_i));
 }
};
_rowcount = (int) (_rowcount-1);
if (_rowcount>0) { 
mostCurrent._rowspanel.setHeight((int) (_rowcount*_rowpitch));
 }else {
// With no rows left, the panel keeps a height of one pitch.
mostCurrent._rowspanel.setHeight(_rowpitch);
 };
return "";
}
/**
 * The caller must have emptied _rowspanel first, as _clearrows does, because _rowcount restarts at
 * 0 and the new views must start at index 0 for _getcell to find them. Rows arrive newest date
 * first.
 */
public static String  _loadrows() throws Exception{
SQL.CursorWrapper _c = null;
int _i = 0;
String[] _values = null;
_c = new SQL.CursorWrapper();
_c.setObject(_dbsql.ExecQuery("SELECT Code, Date, Place, Bill, People, Myself FROM table1 ORDER BY Date DESC"));
_values = new String[_columncount];
Arrays.fill(_values,"");
_values[(int) (0)] = "Code";
_values[(int) (1)] = _translator.GetText("Date");
_values[(int) (2)] = _translator.GetText("Place");
_values[(int) (3)] = _translator.GetText("Total Bill");
_values[(int) (4)] = "N\u00b0P.";
_values[(int) (5)] = _translator.GetText("I paid");
// Has effect only the first time for each instance, because _addheader skips an initialized header
// panel.
_addheader(_values);
_rowcount = (int) (0);
{
final double step234 = 1;
final double limit234 = _c.getRowCount()-1;
for (_i = (int) (0) ; (step234 > 0 && _i <= limit234) || (step234 < 0 && _i >= limit234); _i += step234) {
_values = new String[_columncount];
Arrays.fill(_values,"");
_c.setPosition(_i);
_values[(int) (0)] = _c.GetString("Code");
// The stored ticks are read as text, parsed, and shown with the dd/MM/yy format.
_values[(int) (1)] = DateTime.Date((long)(Double.parseDouble(_c.GetString("Date"))));
_values[(int) (2)] = _c.GetString("Place");
// Amounts are shown with two decimals, so a stored 12.5 reads "12.50".
_values[(int) (3)] = Common.NumberFormat2(Double.parseDouble(_c.GetString("Bill")),(int) (1),(int) (2),(int) (2),Common.False);
_values[(int) (4)] = _c.GetString("People");
_values[(int) (5)] = Common.NumberFormat2(Double.parseDouble(_c.GetString("Myself")),(int) (1),(int) (2),(int) (2),Common.False);
_addrow(_values);
 }
};
_c.Close();
return "";
}
/**
 * Creates the shared objects once per process; the SQL object is not opened here but in
 * activity_create.
 */
public static String  _process_globals() throws Exception{
_dbsql = new SQL();
_tiprate = 0;
_defaultpeople = 0;
_defaultbillamount = 0;
_defaulttip = 0;
_savedtotal = 0;
_savedshare = 0;
_savedtip = 0;
_settingschanged = false;
_pendingitems = new List();
_saveditems = new List();
_defaultmyselfamount = 0;
_prefmanager = new preferenceactivity.PreferenceManager();
_prefscreen = new preferenceactivity.PreferenceScreenWrapper();
_locale = new AHLocale();
_translator = new AHTranslator();
return "";
}
// mode 0 adds the row to the selection, 1 moves the single selection to the row,
// 2 replaces the single selection with the row
public static String  _selectrow(int _row,int _col,int _mode) throws Exception{
int _index = 0;
int _i = 0;
// A row that is already selected is unselected in every mode. If one row is left, _row switches to
// it so the single-selection step below fills the fields from that row.
_index = mostCurrent._selectedrows.IndexOf((Object)(_row));
if (_index>-1) { 
{
final double step433 = 1;
final double limit433 = _columncount-1;
for (_i = (int) (0) ; (step433 > 0 && _i <= limit433) || (step433 < 0 && _i >= limit433); _i += step433) {
_getcell(_row,_i).setColor(_cellbgcolors[_i]);
 }
};
mostCurrent._selectedrows.RemoveAt(_index);
if (mostCurrent._selectedrows.getSize()==1) { 
_row = (int)(BA.ObjectToNumber(mostCurrent._selectedrows.Get((int) (0))));};
 }else {
// Mode 0 adds the row to the selection; mode 2 first restores the colours of _selectedrow. In both
// cases the new row is highlighted. For example, with row 3 selected, a click on row 5 in mode 2
// turns row 3 white, highlights row 5 and leaves the list as [5].
if (_mode==0) { 
mostCurrent._selectedrows.Add((Object)(_row));
 }else 
{
if (_mode==2) { 
{
final double step438 = 1;
final double limit438 = _columncount-1;
for (_i = (int) (0) ; (step438 > 0 && _i <= limit438) || (step438 < 0 && _i >= limit438); _i += step438) {
_getcell(_selectedrow,_i).setColor(_cellbgcolors[_i]);
 }
};
 };};
{
final double step441 = 1;
final double limit441 = _columncount-1;
for (_i = (int) (0) ; (step441 > 0 && _i <= limit441) || (step441 < 0 && _i >= limit441); _i += step441) {
_getcell(_row,_i).setColor(_highlightbg);
 }
};
 };
// Mode 1 restores the old single row and highlights the new one; the list entry itself is replaced
// in the single-selection step below.
if (_mode==1) { 
{
final double step446 = 1;
final double limit446 = _columncount-1;
for (_i = (int) (0) ; (step446 > 0 && _i <= limit446) || (step446 < 0 && _i >= limit446); _i += step446) {
_getcell(_selectedrow,_i).setColor(_cellbgcolors[_i]);
_getcell(_row,_i).setColor(_highlightbg);
 }
};
 };
// No selection hides every row control. One selected row fills the fields from its cells and shows
// move, modify and delete, and becomes _selectedrow. A larger selection leaves only delete.
if (mostCurrent._selectedrows.getSize()==0) { 
mostCurrent._pnlmove.setVisible(Common.False);
mostCurrent._btnmodif.setVisible(Common.False);
mostCurrent._btndelete.setVisible(Common.False);
 }else 
{
if (mostCurrent._selectedrows.getSize()==1) { 
mostCurrent._selectedrows.Set((int) (0),(Object)(_row));
mostCurrent._txtcode.setText(_getcell((int) (BA.ObjectToNumber(mostCurrent._selectedrows.Get((int) (0)))),(int) (0)).getText());
mostCurrent._txtdate.setText(_getcell((int) (BA.ObjectToNumber(mostCurrent._selectedrows.Get((int) (0)))),(int) (1)).getText());
mostCurrent._txtplace.setText(_getcell((int) (BA.ObjectToNumber(mostCurrent._selectedrows.Get((int) (0)))),(int) (2)).getText());
mostCurrent._txtbillamount.setText(_getcell((int) (BA.ObjectToNumber(mostCurrent._selectedrows.Get((int) (0)))),(int) (3)).getText());
mostCurrent._txtpeople.setText(_getcell((int) (BA.ObjectToNumber(mostCurrent._selectedrows.Get((int) (0)))),(int) (4)).getText());
mostCurrent._txtmyselfamount.setText(_getcell((int) (BA.ObjectToNumber(mostCurrent._selectedrows.Get((int) (0)))),(int) (5)).getText());
mostCurrent._pnlmove.setVisible(Common.True);
mostCurrent._btnmodif.setVisible(Common.True);
mostCurrent._btndelete.setVisible(Common.True);
_selectedrow = _row;
 }else {
mostCurrent._pnlmove.setVisible(Common.False);
mostCurrent._btnmodif.setVisible(Common.False);
mostCurrent._btndelete.setVisible(Common.True);
 }}
;
return "";
}
public static String  _setcelltext(int _row,int _col,String _text) throws Exception{
_getcell(_row,_col).setText(_text);
return "";
}
/**
 * Raised by the About menu item, whose event name is lowercased to about_click.
 */
public static String  _about_click() throws Exception{
Common.StartActivity(mostCurrent.activityBA,about.getObject());
return "";
}
public static String  _ad_adscreendismissed() throws Exception{
Common.Log("screen dismissed");
return "";
}
public static String  _ad_failedtoreceivead(String _errorcode) throws Exception{
Common.Log("failed: "+_errorcode);
return "";
}
public static String  _ad_receivead() throws Exception{
Common.Log("received");
return "";
}
/**
 * Shows the Codes of the selected rows, in selection order, in the title: rows with Codes 12 and 7
 * give "Code = 12 / 7", and an empty selection leaves "Code = ".
 */
public static String  _updatetitle() throws Exception{
double _i = 0;
String _s = "";
_s = "Code = ";
{
final double step590 = 1;
final double limit590 = mostCurrent._selectedrows.getSize()-1;
for (_i = 0 ; (step590 > 0 && _i <= limit590) || (step590 < 0 && _i >= limit590); _i += step590) {
if (_i==0) { 
_s = _s+_getcell((int) (BA.ObjectToNumber(mostCurrent._selectedrows.Get((int) (_i)))),(int) (0)).getText();
 }else {
_s = _s+" / "+_getcell((int) (BA.ObjectToNumber(mostCurrent._selectedrows.Get((int) (_i)))),(int) (0)).getText();
 };
 }
};
mostCurrent._activity.setTitle(_s);
return "";
}
/**
 * Moving the focus to the off-screen field makes this field raise its focuschanged check, and the
 * keyboard is hidden.
 */
public static String  _txtbillamount_enterpressed() throws Exception{
mostCurrent._fakefocus.RequestFocus();
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * On losing focus, text that is empty, not a number, negative or exactly "0" is replaced by the
 * default amount with a message; any other value is reformatted, so "7.5" becomes "7.50". On
 * gaining focus, all the text is selected so that typing replaces it.
 */
public static String  _txtbillamount_focuschanged(boolean _hasfocus) throws Exception{
if (!_hasfocus) { 
if (_isempty(mostCurrent._txtbillamount.getText()) || Common.IsNumber(mostCurrent._txtbillamount.getText())==Common.False) { 
Common.ToastMessageShow(_translator.GetText("You Entered a Null Value!"),Common.False);
mostCurrent._txtbillamount.setText(Common.NumberFormat2(_defaultbillamount,(int) (1),(int) (2),(int) (2),Common.False));
 }else if(Double.parseDouble(mostCurrent._txtbillamount.getText())<0) { 
mostCurrent._txtbillamount.setText(Common.NumberFormat2(_defaultbillamount,(int) (1),(int) (2),(int) (2),Common.False));
Common.ToastMessageShow(_translator.GetText("You Entered a Negative Value!"),Common.False);
 }else if((mostCurrent._txtbillamount.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._txtbillamount.setText(Common.NumberFormat2(_defaultbillamount,(int) (1),(int) (2),(int) (2),Common.False));
Common.ToastMessageShow(_translator.GetText("You Entered a Null Value!"),Common.False);
 }else {
mostCurrent._txtbillamount.setText(Common.NumberFormat2(Double.parseDouble(mostCurrent._txtbillamount.getText()),(int) (1),(int) (2),(int) (2),Common.False));
 };
 }else {
mostCurrent._txtbillamount.SelectAll();
 };
return "";
}
public static String  _txtdate_enterpressed() throws Exception{
mostCurrent._fakefocus.RequestFocus();
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * On losing focus, a date that does not parse is replaced by today's date. On gaining focus, a
 * date picker opens at today; OK writes the chosen date, and either answer moves the focus away,
 * which runs the losing-focus check on the new text.
 */
public static String  _txtdate_focuschanged(boolean _hasfocus) throws Exception{
String _ret = "";
InputDialog.DateDialog _dlg = null;
if (!_hasfocus) { 
if (_isvaliddate(mostCurrent._txtdate.getText())==Common.False) { 
mostCurrent._txtdate.setText(DateTime.Date(DateTime.getNow()));
Common.Msgbox(_translator.GetText("You Entered an Invalid Date!"),"",mostCurrent.activityBA);
 };
 }else {
_dlg = new InputDialog.DateDialog();
_dlg.setDateTicks(DateTime.getNow());
_ret = BA.NumberToString(_dlg.Show("",_translator.GetText("Enter a Date"),"OK","",_translator.GetText("Cancel"),mostCurrent.activityBA,(Bitmap)(Common.Null)));
if ((_ret).equals(BA.NumberToString(DialogResponse.POSITIVE))) { 
mostCurrent._txtdate.setText(DateTime.Date(_dlg.getDateTicks()));
mostCurrent._fakefocus.RequestFocus();
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
 }else {
mostCurrent._fakefocus.RequestFocus();
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
 };
 };
return "";
}
public static String  _txtmyselfamount_enterpressed() throws Exception{
mostCurrent._fakefocus.RequestFocus();
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * Same checks as the bill amount, except that zero is accepted here.
 */
public static String  _txtmyselfamount_focuschanged(boolean _hasfocus) throws Exception{
if (!_hasfocus) { 
if (_isempty(mostCurrent._txtmyselfamount.getText()) || Common.IsNumber(mostCurrent._txtmyselfamount.getText())==Common.False) { 
Common.ToastMessageShow(_translator.GetText("You Entered a Null Value!"),Common.False);
mostCurrent._txtmyselfamount.setText(Common.NumberFormat2(_defaultmyselfamount,(int) (1),(int) (2),(int) (2),Common.False));
 }else if(Double.parseDouble(mostCurrent._txtmyselfamount.getText())<0) { 
mostCurrent._txtmyselfamount.setText(Common.NumberFormat2(_defaultmyselfamount,(int) (1),(int) (2),(int) (2),Common.False));
Common.ToastMessageShow(_translator.GetText("You Entered a Negative Value!"),Common.False);
 }else {
mostCurrent._txtmyselfamount.setText(Common.NumberFormat2(Double.parseDouble(mostCurrent._txtmyselfamount.getText()),(int) (1),(int) (2),(int) (2),Common.False));
 };
 }else {
mostCurrent._txtmyselfamount.SelectAll();
 };
return "";
}
public static String  _txtpeople_enterpressed() throws Exception{
mostCurrent._fakefocus.RequestFocus();
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * Same checks as the bill amount, but the value is kept as a whole number with no decimals, so
 * "4.0" becomes "4".
 */
public static String  _txtpeople_focuschanged(boolean _hasfocus) throws Exception{
if (!_hasfocus) { 
if (_isempty(mostCurrent._txtpeople.getText()) || Common.IsNumber(mostCurrent._txtpeople.getText())==Common.False) { 
Common.ToastMessageShow(_translator.GetText("You Entered a Null Value!"),Common.False);
mostCurrent._txtpeople.setText(Common.NumberFormat(_defaultpeople,(int) (1),(int) (0)));
 }else if(Double.parseDouble(mostCurrent._txtpeople.getText())<0) { 
mostCurrent._txtpeople.setText(Common.NumberFormat(_defaultpeople,(int) (1),(int) (0)));
Common.ToastMessageShow(_translator.GetText("You Entered a Negative Value!"),Common.False);
 }else if((mostCurrent._txtpeople.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._txtpeople.setText(Common.NumberFormat(_defaultpeople,(int) (1),(int) (0)));
Common.ToastMessageShow(_translator.GetText("You Entered a Null Value!"),Common.False);
 }else {
mostCurrent._txtpeople.setText(Common.NumberFormat(Double.parseDouble(mostCurrent._txtpeople.getText()),(int) (1),(int) (0)));
 };
 }else {
mostCurrent._txtpeople.SelectAll();
 };
return "";
}
public static String  _txtplace_enterpressed() throws Exception{
mostCurrent._fakefocus.RequestFocus();
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * Entering the field opens an input dialog filled with the current place; only OK copies the text
 * back. The focus then moves away so the next touch on the field opens the dialog again.
 */
public static String  _txtplace_focuschanged(boolean _hasfocus) throws Exception{
InputDialog _inputdlg = null;
String _ret = "";
if (_hasfocus) { 
_inputdlg = new InputDialog();
_inputdlg.setInput(mostCurrent._txtplace.getText());
_ret = BA.NumberToString(_inputdlg.Show("",_translator.GetText("Insert the Place Name"),"OK","",_translator.GetText("Cancel"),mostCurrent.activityBA,(Bitmap)(Common.Null)));
if ((_ret).equals(BA.NumberToString(DialogResponse.POSITIVE))) { 
mostCurrent._txtplace.setText(_inputdlg.getInput());
mostCurrent._fakefocus.RequestFocus();
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
 }else {
mostCurrent._fakefocus.RequestFocus();
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
 };
 };
return "";
}
/**
 * Position of a cell label in the grid, stored as its tag by _addrow and _list_delete and read
 * back by the click handlers.
 */
public static class _rowcol {
    int Col;
    boolean IsInitialized;
    int Row;

    public void Initialize() {
        IsInitialized = true;
        Row = 0;
        Col = 0;
    }

    @Override
    public String toString() {
        return BA.TypeToString(this);
    }
}
}
