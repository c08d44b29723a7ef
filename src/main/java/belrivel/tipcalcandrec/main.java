/*
 * Runs the main screen of a tip calculator: the user enters a bill, sets the tip either as a
 * percentage with plus and minus buttons or as an amount, and can split the total among 2 to 40
 * people with optional rounding up. The Activity lifecycle methods build a process-wide BA and a
 * per-instance BA, wait for the first layout, then raise named events such as activity_create and
 * activity_resume, which processBA routes to the static underscore handlers further down. The
 * amounts live in static fields shared by every instance, while _globals recreates the view
 * wrappers for each instance. A field's edit is committed when it loses focus, and the buttons
 * force that by focusing an off-screen field. Each commit flows through _calculatetip or
 * _calculatepercent into _calculatetotals, and values reach the adjust and database screens
 * through their fields before those screens are started.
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

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.preferenceactivity;

import de.amberhome.AHLocale;
import de.amberhome.AHTranslator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * Instance whose events are being handled. It is set in onCreate and onResume and cleared in
	 * onPause, and every static handler below reaches its views through it.
	 */
	static main mostCurrent;
	/**
	 * Guard so that WaitForLayout runs afterFirstLayout only once per onCreate; onCreate resets it
	 * to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised, and passed to that
	 * event as its first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run the modules' process globals only once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	private static final boolean fullScreen = false;
	private static final boolean includeTitle = false;
    /**
     * Weak link to an instance paused without finishing, so the next onCreate can finish it if it
     * still exists.
     */
    public static WeakReference<Activity> previousOne;

	/**
	 * Process-wide event context, created on the first onCreate and reused by later instances and
	 * by all static handlers.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Tri-state cache: null until the first key press, then whether an activity_keypress handler
	 * exists, so the lookup is done once.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // First instance in the process: create the shared BA. loadHtSubs is given this class so
        // that event names raised later can be matched to the underscore methods below.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "belrivel.tipcalcandrec", "main");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                Common.Log("Killing previous instance (main).");
				p.finish();
			}
		}
		// Android requires window features to be requested before content is set, so this must
		// stay ahead of setContentView.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);		
		mostCurrent = this;
        // Cleared until afterFirstLayout builds the new activity BA, so nothing uses the old
        // instance's context in between.
        processBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The layout has no size yet in onCreate, so creation of the views is deferred to
		// WaitForLayout on the main handler.
		BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Polls every 5 ms until the root layout has been measured, then fixes its size and continues
	 * creation.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// A width of 0 means Android has not laid out the view yet, so the task reposts itself
			// and tries again later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size so that later percentage-based placement
			// works against a fixed area.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the call so that a repost already queued returns at once instead of
			// creating the views a second time.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Finishes creation once the size is known: it builds the activity BA, runs globals, then
	 * raises activity_create and the first activity_resume.
	 */
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "belrivel.tipcalcandrec", "main");
        
        processBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Order matters: process globals create the locale, translator and preferences, and
        // _globals creates the view wrappers, both of which _activity_create uses.
        initializeProcessGlobals();		
        initializeGlobals();
        ViewWrapper.lastId = 0;
        
        Common.Log("** Activity (main) Create, isFirst = " + isFirst + " **");
        // isFirst is passed as the first-time flag and then cleared, so only the first create in
        // the process seeds the settings.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);		
        isFirst = false;
		// If another instance became current during create, its own flow raises resume, so this
		// one stops here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        Common.Log("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
	/**
	 * Collects items added by AddMenuItem during activity_create; onCreateOptionsMenu turns them
	 * into real menu entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	 @Override
	 public boolean onCreateOptionsMenu(Menu menu) {
		 super.onCreateOptionsMenu(menu);
        // Returning false tells Android to show no menu when no items were added.
        if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
			    mi.setIcon(bmi.drawable);
			// Each entry raises its lowercased event name plus _click. For example, the event name
			// Database raises database_click, which reaches _database_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	 }  
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		/**
		 * Returning true marks the click as handled, so Android does no further processing for it.
		 */
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Class handed to StartActivity by other modules to open this screen, in the same way
     * about.getObject is used here.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Looks the handler up only once; later presses reuse the cached answer.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress"); 
		if (onKeySubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. A false result, such as _activity_keypress
			// returns for keys other than Back, falls through to the default handling.
			if (res == null || res == true)
			    return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup"); 
		if (onKeyUpSubExist) {		
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
			    return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		// Replaces the stored intent so that getIntent returns the newest one while the activity
		// stays in place.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // No _activity means the pause came before afterFirstLayout finished, so there is nothing
        // to pause yet.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        Common.Log("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as the user-closed flag: true when the activity is going away,
        // false when it is only hidden.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that may come back is remembered, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        
	}
    public void onDestroy() {
        super.onDestroy();
		// A destroyed instance no longer needs finishing, so the link is dropped.
		previousOne = null;
    }
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        
	}
    /**
     * Raises activity_resume later on the main handler. The weak reference lets it check that the
     * same instance is still current when it runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the resume if the activity was paused (mostCurrent null) or replaced before
			// this message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            Common.Log("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
		// Passes results of activities started for a result on to processBA, which routes them.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
    private static void initializeGlobals() {
        // Raises the globals event, which reaches _globals and creates fresh view wrappers for
        // this instance.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }
/**
 * View wrappers are per instance; _globals creates them empty, and they get views when
 * _activity_create loads the layout or initializes them itself.
 */
public AdViewWrapper _adview = null;

public LabelWrapper _lblbillamount = null;
public EditTextWrapper _txtbillamount = null;
public LabelWrapper _lbltippercent = null;
public ButtonWrapper _btntipminus = null;
public LabelWrapper _lbltippercentvalue = null;
public ButtonWrapper _btntipplus = null;
public LabelWrapper _lbltipamount = null;
public EditTextWrapper _txttipamount = null;
public LabelWrapper _lblpeople = null;
public CompoundButtonWrapper.CheckBoxWrapper _ckbpeople = null;
public SpinnerWrapper _spnpeople = null;
public LabelWrapper _lbltotalbill = null;
public LabelWrapper _lbltotalbillvalue = null;
public LabelWrapper _lbltotalperson = null;
public LabelWrapper _lbltotalpersonvalue = null;
public LabelWrapper _lblchange = null;
public LabelWrapper _lblchangevalue = null;
public CompoundButtonWrapper.ToggleButtonWrapper _tglround = null;
public ButtonWrapper _btnadjust = null;
public ButtonWrapper _btnreset = null;
public EditTextWrapper _faketext = null;
public List _spinneritems = null;
public IME _ime = null;
public PanelWrapper _pnlmain = null;
/**
 * Calculator state is static, so it outlives an instance recreated by rotation. totalbill is
 * billamount plus tipamount, and perperson is totalbill divided by numpeople.
 */
public static double _billamount = 0;
public static double _totalbill = 0;
public static double _tipamount = 0;
public static double _tippercent = 0;
public static double _perperson = 0;
/**
 * Displayed total less the displayed share times numpeople; positive means the shares fall short
 * of the bill.
 */
public static double _change = 0;
/**
 * Number of people sharing the bill; it stays 1 while splitting is off.
 */
public static int _numpeople = 0;
/**
 * Mirrors the round toggle; _calculatetotals sets it again from the toggle whenever splitting is
 * on.
 */
public static boolean _roundup = false;
/**
 * Tip percent from the preferences, one of 0, 5, 10, 15, 20, 25 or 30, used on create and on a
 * long reset.
 */
public static int _defaulttippercent = 0;
public static preferenceactivity.PreferenceManager _preferencemanager = null;
public static preferenceactivity.PreferenceScreenWrapper _preferencescreen = null;
public static AHLocale _locale = null;
public static AHTranslator _translator = null;
public Common __c = null;
public belrivel.tipcalcandrec.adjust _adjust = null;
public belrivel.tipcalcandrec.database _database = null;
public belrivel.tipcalcandrec.about _about = null;
/**
 * Raised by the About menu item added in _activity_create.
 */
public static String  _about_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(about.getObject()));
return "";
}
/**
 * Builds the screen: loads the layout, adds the ad and the hidden focus field, places every view
 * relative to the ones above it, resets the amounts, fills the spinner, and on the first run seeds
 * the settings.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("TipCalc",mostCurrent.activityBA);
// Ad is the event prefix, so the ad callbacks arrive in _ad_receivead, _ad_failedtoreceivead and
// _ad_adscreendismissed.
mostCurrent._adview.Initialize(mostCurrent.activityBA,"Ad","YOUR_ADMOB_PUBLISHER_ID");
// Banner 320 by 50 dip at the top left, 1 dip down; the first row of inputs is placed below its
// bottom edge.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._adview.LoadAd();
 // off-screen field that takes the focus away from the inputs
mostCurrent._faketext.Initialize(mostCurrent.activityBA,"txtFake");
// 120 percent of each dimension puts its corner past the right and bottom edges, and with zero
// width and height none of it shows.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._faketext.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (120),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (120),mostCurrent.activityBA),(int) (0),(int) (0));
// The bill label fixes the grid: 4% from the left, 43% wide, 10% tall and 2% below the ad. Later
// rows copy its left, width and height.
mostCurrent._lblbillamount.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)+mostCurrent._adview.getTop()+mostCurrent._adview.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
// The left edge uses the box's width from the layout file, read before this call resizes it to the
// label's width, so moving this call would change where the box lands.
mostCurrent._txtbillamount.SetLayout((int) (mostCurrent._activity.getWidth()-mostCurrent._lblbillamount.getLeft()-mostCurrent._txtbillamount.getWidth()),mostCurrent._lblbillamount.getTop(),mostCurrent._lblbillamount.getWidth(),mostCurrent._lblbillamount.getHeight());
mostCurrent._lbltippercent.SetLayout(mostCurrent._lblbillamount.getLeft(),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)+mostCurrent._lblbillamount.getTop()+mostCurrent._lblbillamount.getHeight()),mostCurrent._lblbillamount.getWidth(),mostCurrent._lblbillamount.getHeight());
// Minus button at the box's left edge, 32% of the box's width; the plus button mirrors it at the
// right edge.
mostCurrent._btntipminus.SetLayout(mostCurrent._txtbillamount.getLeft(),mostCurrent._lbltippercent.getTop(),(int) (0.32*mostCurrent._txtbillamount.getWidth()),mostCurrent._lbltippercent.getHeight());
// Centres the percent value within the box's span using its own width from the layout, then nudges
// it 2 dip right and up.
mostCurrent._lbltippercentvalue.SetLayout((int) (mostCurrent._txtbillamount.getLeft()+mostCurrent._txtbillamount.getWidth()/(double)2-mostCurrent._lbltippercentvalue.getWidth()/(double)2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (mostCurrent._btntipminus.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (0.35*mostCurrent._txtbillamount.getWidth()),mostCurrent._txtbillamount.getHeight());
mostCurrent._btntipplus.SetLayout(mostCurrent._txtbillamount.getLeft()+mostCurrent._txtbillamount.getWidth()-mostCurrent._btntipminus.getWidth(),mostCurrent._btntipminus.getTop(),mostCurrent._btntipminus.getWidth(),mostCurrent._btntipminus.getHeight());
mostCurrent._lbltipamount.SetLayout(mostCurrent._lblbillamount.getLeft(),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)+mostCurrent._lbltippercent.getTop()+mostCurrent._lbltippercent.getHeight()),mostCurrent._lblbillamount.getWidth(),mostCurrent._lblbillamount.getHeight());
mostCurrent._txttipamount.SetLayout(mostCurrent._txtbillamount.getLeft(),mostCurrent._lbltipamount.getTop(),mostCurrent._txtbillamount.getWidth(),mostCurrent._txtbillamount.getHeight());
mostCurrent._lblpeople.SetLayout(mostCurrent._lblbillamount.getLeft(),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)+mostCurrent._lbltipamount.getTop()+mostCurrent._lbltipamount.getHeight()),mostCurrent._lblbillamount.getWidth(),mostCurrent._lblbillamount.getHeight());
// Check box 15% wide, flush with the right edge of the people label on the same row.
mostCurrent._ckbpeople.SetLayout((int) (mostCurrent._lblpeople.getLeft()+mostCurrent._lblpeople.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)),mostCurrent._lblpeople.getTop(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),mostCurrent._lblpeople.getHeight());
// Spinner 30% wide, centred under the bill box using its layout width.
mostCurrent._spnpeople.SetLayout((int) (mostCurrent._txtbillamount.getLeft()+mostCurrent._txtbillamount.getWidth()/(double)2-mostCurrent._spnpeople.getWidth()/(double)2),mostCurrent._lblpeople.getTop(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),mostCurrent._lblpeople.getHeight());
// Result rows begin 2% below the people row; labels are 38% wide and values 25% wide, placed 33%
// in from the right edge.
mostCurrent._lbltotalbill.SetLayout(mostCurrent._lblbillamount.getLeft(),(int) (mostCurrent._lblpeople.getTop()+mostCurrent._lblpeople.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (38),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lbltotalbillvalue.SetLayout((int) (mostCurrent._activity.getWidth()-mostCurrent._lbltotalbillvalue.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA)),mostCurrent._lbltotalbill.getTop(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),mostCurrent._lbltotalbill.getHeight());
mostCurrent._lbltotalperson.SetLayout(mostCurrent._lbltotalbill.getLeft(),mostCurrent._lbltotalbill.getTop()+mostCurrent._lbltotalbill.getHeight(),mostCurrent._lbltotalbill.getWidth(),mostCurrent._lbltotalbill.getHeight());
mostCurrent._lbltotalpersonvalue.SetLayout(mostCurrent._lbltotalbillvalue.getLeft(),mostCurrent._lbltotalperson.getTop(),mostCurrent._lbltotalbillvalue.getWidth(),mostCurrent._lbltotalbillvalue.getHeight());
// The change value takes the round toggle's width and sits 2 dip from the right edge, level with
// the per-person value.
mostCurrent._lblchangevalue.SetLayout((int) (mostCurrent._activity.getWidth()-mostCurrent._tglround.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),mostCurrent._lbltotalpersonvalue.getTop(),mostCurrent._tglround.getWidth(),mostCurrent._lbltotalpersonvalue.getHeight());
mostCurrent._lblchangevalue.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (191),(int) (255)));
// The change caption goes 5% of the height above its value in the same column, and both start in
// the neutral blue.
mostCurrent._lblchange.SetLayout(mostCurrent._lblchangevalue.getLeft(),(int) (mostCurrent._lbltotalpersonvalue.getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)),mostCurrent._lblchangevalue.getWidth(),mostCurrent._lblchangevalue.getHeight());
mostCurrent._lblchange.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (191),(int) (255)));
mostCurrent._spnpeople.setSelectedIndex((int) (0));
mostCurrent._spinneritems.Initialize();
// Tip amount and totals restart from zero, but the split and change state are not touched here.
_billamount = 0;
_totalbill = 0;
_tipamount = 0;
_perperson = 0;
// On the first create of a process, _loadsettings has not run yet, so this is 0 from
// _process_globals; later creates use the value the last resume loaded.
_tippercent = _defaulttippercent;
mostCurrent._txtbillamount.setText((Object)(""));
mostCurrent._lbltippercentvalue.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_tippercent,(int) (1),(int) (1),(int) (1),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._txttipamount.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_tipamount,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._lbltotalbillvalue.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_totalbill,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._lbltotalpersonvalue.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_perperson,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._btntipminus.setEnabled(anywheresoftware.b4a.keywords.Common.False);
{
final int step = 1;
final int limit = (int) (40);
// Spinner choices run from 2 to 40, since one person is covered by leaving the split box
// unchecked.
for (int _n = (int) (2) ;_n <= limit ;_n = _n + step ) {
mostCurrent._spinneritems.Add((Object)(_n));
 }
};
mostCurrent._spnpeople.AddAll(mostCurrent._spinneritems);
_numpeople = (int) (1);
// Starts from the device locale, and the translator loads the Language texts for that language
// from the assets.
_locale.Initialize();
_translator.Initialize2(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Language",_locale.getLanguage());
if (_firsttime) {
_initsettings();
// An empty preference store means nothing has been saved yet. The tip defaults to 0%, and the
// language follows the country: EN picks English, IT picks Italiano, and any other country sets no
// language.
if (_preferencemanager.GetAll().getSize()==0) {
_preferencemanager.SetString("defaultTip","0%");
switch (BA.switchObjectToInt(_locale.getCountry(),"EN","IT")) {
case 0:
_preferencemanager.SetString("language","English");
 break;
case 1:
_preferencemanager.SetString("language","Italiano");
 break;
}
;
 };
 };
// Each event name becomes the handler prefix, so these items raise _database_click,
// _settings_click and _about_click.
mostCurrent._activity.AddMenuItem(_translator.GetText("Database"),"Database");
mostCurrent._activity.AddMenuItem(_translator.GetText("Settings"),"Settings");
mostCurrent._activity.AddMenuItem(_translator.GetText("About"),"About");
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// switchObjectToInt gives the index of the first match, so case 0 is the Back key and -1 is any
// other key.
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
case 0:
// Msgbox2 waits for the dialog and returns the button pressed, which is compared with YES.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.Msgbox2(_translator.GetText("Do you Really Want to Quit the Program?"),_translator.GetText("A T T E N T I O N"),_translator.GetText("Yes"),"","No",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DialogResponse.YES)) {
case 0:
anywheresoftware.b4a.keywords.Common.ExitApplication();
// Yes quits the application; the false result lets the key go on to default handling.
if (true) return anywheresoftware.b4a.keywords.Common.False;
 break;
}
;
// No consumes Back so that the screen stays open.
if (true) return anywheresoftware.b4a.keywords.Common.True;
 break;
}
;
// Other keys return false, so onKeyDown passes them to the default handling.
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Runs on every resume, including after the preference screen, so a changed default tip or
// language takes effect here.
_loadsettings();
_translateui();
return "";
}
public static String  _ad_adscreendismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("screen dismissed");
return "";
}
public static String  _ad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("failed: "+_errorcode);
return "";
}
public static String  _ad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("received");
return "";
}
public static String  _btnadjust_click() throws Exception{
// Moving focus to the hidden field makes an edited bill or tip field lose focus, and its focus
// handler commits the value before totals are computed.
mostCurrent._faketext.RequestFocus();
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
// Recomputes totals first, which also refreshes _roundup and _change from the toggle before they
// are copied.
_calculatetotals();
if (_roundup) {
// When rounding, each share is the ceiling of the per-person amount. For example, 33.34 becomes
// 34. The balance is handed over only when not rounding, and the own amount is always the
// unrounded share. The remainder is the bill less the rounded shares: 100 - 3*34 = -2.
mostCurrent._adjust._shareperperson = anywheresoftware.b4a.keywords.Common.Ceil(_perperson);
mostCurrent._adjust._shareremainder = _totalbill-mostCurrent._adjust._shareperperson*_numpeople;
 }else {
mostCurrent._adjust._shareperperson = _perperson;
mostCurrent._adjust._balancetoraise = _change;
 };
mostCurrent._adjust._ownamount = _perperson;
// The adjust screen reads the values copied into its fields above.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(adjust.getObject()));
return "";
}
/**
 * Short press clears the amounts but keeps the tip percent, the people count and the split
 * setting, and the toast points to the long press for a full reset.
 */
public static String  _btnreset_click() throws Exception{
_totalbill = 0;
_tipamount = 0;
_billamount = 0;
_perperson = 0;
_change = 0;
mostCurrent._txtbillamount.setText((Object)(""));
mostCurrent._txttipamount.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_tipamount,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._lbltotalbillvalue.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_totalbill,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._lbltotalpersonvalue.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_perperson,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
// With _change just zeroed this shows (0.00) in the neutral blue.
mostCurrent._lblchangevalue.setText((Object)("("+anywheresoftware.b4a.keywords.Common.NumberFormat2(anywheresoftware.b4a.keywords.Common.Abs(_change),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+")"));
mostCurrent._lblchangevalue.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (191),(int) (255)));
mostCurrent._lblchange.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (191),(int) (255)));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_translator.GetText("Long Press on Button to Reset All Fileds"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtbillamount.RequestFocus();
return "";
}
/**
 * Full reset: it also restores the default tip percent, one person, an unchecked split box, and
 * clears the four lists held by adjust.
 */
public static String  _btnreset_longclick() throws Exception{
_totalbill = 0;
_tipamount = 0;
_billamount = 0;
_tippercent = _defaulttippercent;
_perperson = 0;
_change = 0;
mostCurrent._txtbillamount.setText((Object)(""));
mostCurrent._txttipamount.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_tipamount,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._lbltotalbillvalue.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_totalbill,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._lbltotalpersonvalue.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_perperson,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._lbltippercentvalue.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_tippercent,(int) (1),(int) (1),(int) (1),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._lblchangevalue.setText((Object)("("+anywheresoftware.b4a.keywords.Common.NumberFormat2(anywheresoftware.b4a.keywords.Common.Abs(_change),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+")"));
mostCurrent._lblchangevalue.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (191),(int) (255)));
mostCurrent._lblchange.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (191),(int) (255)));
mostCurrent._spnpeople.setSelectedIndex((int) (0));
_numpeople = (int) (1);
mostCurrent._btntipminus.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The spinner is disabled because splitting is unchecked on the next line;
// _ckbpeople_checkedchange enables it again when checked.
mostCurrent._spnpeople.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ckbpeople.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._adjust._friendnames.Clear();
mostCurrent._adjust._amounts.Clear();
mostCurrent._adjust._differences.Clear();
mostCurrent._adjust._lockflags.Clear();
mostCurrent._txtbillamount.RequestFocus();
return "";
}
/**
 * Steps the percent down by one within 0 to 99 and recomputes the tip amount from it.
 */
public static String  _btntipminus_click() throws Exception{
mostCurrent._faketext.RequestFocus();
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
mostCurrent._btntipplus.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// A percent derived from a typed tip can be fractional. Ceil first makes the step land on the
// integer below: 12.5 goes to 13, then 12.
_tippercent = anywheresoftware.b4a.keywords.Common.Ceil(_tippercent);
if (_tippercent>0) { 
_tippercent = _tippercent-1;
if (_tippercent==0) { 
mostCurrent._btntipminus.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
mostCurrent._btntipminus.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._lbltippercentvalue.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_tippercent,(int) (1),(int) (1),(int) (1),anywheresoftware.b4a.keywords.Common.False)));
_calculatetip();
return "";
}
/**
 * Steps down by ten, floored at 0. For example, 12.5 becomes 13 and then 3, while 7 becomes 0.
 */
public static String  _btntipminus_longclick() throws Exception{
mostCurrent._faketext.RequestFocus();
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
mostCurrent._btntipplus.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_tippercent = anywheresoftware.b4a.keywords.Common.Ceil(_tippercent);
if (_tippercent>9) { 
_tippercent = _tippercent-10;
mostCurrent._lbltippercentvalue.setText((Object)(_tippercent));
 }else {
_tippercent = 0;
 };
mostCurrent._lbltippercentvalue.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_tippercent,(int) (1),(int) (1),(int) (1),anywheresoftware.b4a.keywords.Common.False)));
_calculatetip();
return "";
}
/**
 * Steps the percent up by one and disables plus at the cap of 99.
 */
public static String  _btntipplus_click() throws Exception{
mostCurrent._faketext.RequestFocus();
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
mostCurrent._btntipminus.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Floor first makes a fractional percent step to the integer above: 12.5 goes to 12, then 13.
_tippercent = anywheresoftware.b4a.keywords.Common.Floor(_tippercent);
if (_tippercent<99) { 
_tippercent = _tippercent+1;
if (_tippercent==99) { 
mostCurrent._btntipplus.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
mostCurrent._btntipplus.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._lbltippercentvalue.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_tippercent,(int) (1),(int) (1),(int) (1),anywheresoftware.b4a.keywords.Common.False)));
_calculatetip();
return "";
}
/**
 * Steps up by ten, capped at 99. For example, 85 becomes 95, while 92 becomes 99.
 */
public static String  _btntipplus_longclick() throws Exception{
mostCurrent._faketext.RequestFocus();
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
mostCurrent._btntipminus.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_tippercent = anywheresoftware.b4a.keywords.Common.Floor(_tippercent);
if (_tippercent< 90) { 
_tippercent = _tippercent+10;
 }else {
_tippercent = 99;
 };
mostCurrent._lbltippercentvalue.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_tippercent,(int) (1),(int) (1),(int) (1),anywheresoftware.b4a.keywords.Common.False)));
_calculatetip();
return "";
}
/**
 * Turns splitting on or off: it shows or hides the per-person rows and the adjust button, and sets
 * _numpeople from the spinner or back to 1.
 */
public static String  _ckbpeople_checkedchange(boolean _checked) throws Exception{
mostCurrent._faketext.RequestFocus();
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
if (_checked) { 
mostCurrent._spnpeople.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The spinner holds the numbers 2 to 40, so its selected text parses directly, for example "4"
// gives 4.
_numpeople = (int)(Double.parseDouble(mostCurrent._spnpeople.getSelectedItem()));
mostCurrent._btnadjust.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbltotalperson.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbltotalpersonvalue.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblchange.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblchangevalue.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._spnpeople.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnadjust.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbltotalperson.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbltotalpersonvalue.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblchange.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblchangevalue.setVisible(anywheresoftware.b4a.keywords.Common.False);
_numpeople = (int) (1);
 };
// Re-running the bill commit recalculates tip and totals for the new head count; an empty bill is
// left alone.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._txtbillamount.getText().equals(""))) { 
_txtbillamount_focuschanged(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Rebuilds the preference screen with translated titles: a defaultTip list and a language list.
 * _translateui calls it again so the titles follow a language change.
 */
public static String  _initsettings() throws Exception{
preferenceactivity.PreferenceCategoryWrapper _preferencecategory1 = null;
preferenceactivity.PreferenceCategoryWrapper _preferencecategory2 = null;
_preferencescreen.Initialize(_translator.GetText("Settings"),"");
_preferencecategory1 = new preferenceactivity.PreferenceCategoryWrapper();
_preferencecategory2 = new preferenceactivity.PreferenceCategoryWrapper();
_preferencecategory1.Initialize("");
// The keys and values here must match the strings _loadsettings switches on, or a stored choice
// would not be recognized.
_preferencecategory1.AddList("defaultTip",_translator.GetText("Default Tip %"),"","0%",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"0%","5%","10%","15%","20%","25%","30%"}));
_preferencecategory2.Initialize("");
_preferencecategory2.AddList("language",_translator.GetText("Language"),"","English",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"English","Italiano"}));
_preferencescreen.AddPreferenceCategory(_preferencecategory1);
_preferencescreen.AddPreferenceCategory(_preferencecategory2);
return "";
}
/**
 * Hands the current totals to the database screen, rounded to cents: formatting to two decimals
 * and parsing back turns 33.333 into 33.33.
 */
public static String  _database_click() throws Exception{
_calculatetotals();
mostCurrent._database._defaultbillamount = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_totalbill,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));
mostCurrent._database._defaultpeople = _numpeople;
// With one person the own amount is the whole total; otherwise it is the per-person share.
if (_numpeople==1) { 
mostCurrent._database._defaultmyselfamount = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_totalbill,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));
 }else {
mostCurrent._database._defaultmyselfamount = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_perperson,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));
 };
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(database.getObject()));
return "";
}
public static String  _exit_click() throws Exception{
// Same confirmation as the Back key: only Yes quits.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.Msgbox2(_translator.GetText("Do you Really Want to Quit the Program?"),_translator.GetText("A T T E N T I O N"),_translator.GetText("Yes"),"","No",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DialogResponse.YES)) {
case 0:
anywheresoftware.b4a.keywords.Common.ExitApplication();
 break;
}
;
return "";
}
/**
 * Runs the process globals of this module and of adjust, database and about exactly once per
 * process; the flag is set first so a failure is not retried.
 */
public static void initializeProcessGlobals() {
    if (!processGlobalsRun) {
        processGlobalsRun = true;
        try {
            _process_globals();
            adjust._process_globals();
            database._process_globals();
            about._process_globals();
        } catch (Exception e) {
            // The globals methods declare Exception, so any failure is rethrown unchecked to fit
            // this method's signature.
            throw new RuntimeException(e);
        }
    }
}
/**
 * Gives this instance new, empty wrappers. Views still point to the previous instance until
 * _activity_create loads the layout again.
 */
public static String  _globals() throws Exception{
mostCurrent._adview = new AdViewWrapper();
mostCurrent._lblbillamount = new LabelWrapper();
mostCurrent._txtbillamount = new EditTextWrapper();
mostCurrent._lbltippercent = new LabelWrapper();
mostCurrent._btntipminus = new ButtonWrapper();
mostCurrent._lbltippercentvalue = new LabelWrapper();
mostCurrent._btntipplus = new ButtonWrapper();
mostCurrent._lbltipamount = new LabelWrapper();
mostCurrent._txttipamount = new EditTextWrapper();
mostCurrent._lblpeople = new LabelWrapper();
mostCurrent._ckbpeople = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._spnpeople = new SpinnerWrapper();
mostCurrent._lbltotalbill = new LabelWrapper();
mostCurrent._lbltotalbillvalue = new LabelWrapper();
mostCurrent._lbltotalperson = new LabelWrapper();
mostCurrent._lbltotalpersonvalue = new LabelWrapper();
mostCurrent._lblchange = new LabelWrapper();
mostCurrent._lblchangevalue = new LabelWrapper();
mostCurrent._tglround = new CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._btnadjust = new ButtonWrapper();
mostCurrent._btnreset = new ButtonWrapper();
mostCurrent._faketext = new EditTextWrapper();
mostCurrent._spinneritems = new List();
mostCurrent._ime = new IME();
mostCurrent._pnlmain = new PanelWrapper();
return "";
}
/**
 * Turns the stored preferences into a default tip number and a locale, then reloads the translated
 * texts.
 */
public static String  _loadsettings() throws Exception{
// A stored value not in the list, or none at all, leaves _defaulttippercent as it was.
switch (BA.switchObjectToInt(_preferencemanager.GetString("defaultTip"),"0%","5%","10%","15%","20%","25%","30%")) {
case 0:
_defaulttippercent = (int) (0);
 break;
case 1:
_defaulttippercent = (int) (5);
 break;
case 2:
_defaulttippercent = (int) (10);
 break;
case 3:
_defaulttippercent = (int) (15);
 break;
case 4:
_defaulttippercent = (int) (20);
 break;
case 5:
_defaulttippercent = (int) (25);
 break;
case 6:
_defaulttippercent = (int) (30);
 break;
}
;
// An unknown or missing language keeps the current locale, for example the device one set in
// _activity_create.
switch (BA.switchObjectToInt(_preferencemanager.GetString("language"),"English","Italiano")) {
case 0:
_locale.Initialize2("EN");
 break;
case 1:
_locale.Initialize2("IT");
 break;
}
;
_translator.Initialize2(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Language",_locale.getLanguage());
return "";
}
/**
 * True only for an empty string. A null text throws inside equals, which is caught and recorded,
 * so the method returns false.
 */
public static boolean  _isempty(String _testtext) throws Exception{
try {
if (true) return _testtext.equals("");
 } 
       catch (Exception e) {
			processBA.setLastException(e);}
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Single place where totals, the per-person share and the change are derived and shown. Every
 * commit and toggle ends here.
 */
public static String  _calculatetotals() throws Exception{
if (mostCurrent._ckbpeople.getChecked()) { 
mostCurrent._lbltotalpersonvalue.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbltotalperson.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblchangevalue.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblchange.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._lbltotalpersonvalue.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbltotalperson.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblchangevalue.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblchange.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// Only a positive bill is computed; zero or less clears all results, including the tip amount.
if (_billamount>0) { 
_totalbill = _billamount+_tipamount;
mostCurrent._lbltotalbillvalue.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_totalbill,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
if (mostCurrent._ckbpeople.getChecked()) { 
// Per-person and change update only while splitting is on; otherwise only the total is shown.
_perperson = _totalbill/(double)_numpeople;
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._tglround.getChecked())) { 
_roundup = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._lbltotalpersonvalue.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_perperson,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 }else {
_roundup = anywheresoftware.b4a.keywords.Common.True;
// Rounding shows the ceiling of the share; for example, 33.34 is shown as 34.00.
mostCurrent._lbltotalpersonvalue.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(anywheresoftware.b4a.keywords.Common.Ceil(_perperson),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 };
// Uses the displayed two-decimal texts, not the raw doubles. For example, total 100.00 split by
// three unrounded shows 33.33, so the change is 100.00 - 99.99 = 0.01.
_change = Double.parseDouble(mostCurrent._lbltotalbillvalue.getText())-Double.parseDouble(mostCurrent._lbltotalpersonvalue.getText())*_numpeople;
// Positive means the shares fall short, shown as (-0.01) in red. A negative change, such as -2
// from three rounded shares of 34, is shown as (+2.00) in blue.
if (_change>0) { 
mostCurrent._lblchangevalue.setText((Object)("(-"+anywheresoftware.b4a.keywords.Common.NumberFormat2(anywheresoftware.b4a.keywords.Common.Abs(_change),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+")"));
mostCurrent._lblchangevalue.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._lblchange.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else if(_change==0) { 
mostCurrent._lblchangevalue.setText((Object)("("+anywheresoftware.b4a.keywords.Common.NumberFormat2(anywheresoftware.b4a.keywords.Common.Abs(_change),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+")"));
mostCurrent._lblchangevalue.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (191),(int) (255)));
mostCurrent._lblchange.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (191),(int) (255)));
 }else {
mostCurrent._lblchangevalue.setText((Object)("(+"+anywheresoftware.b4a.keywords.Common.NumberFormat2(anywheresoftware.b4a.keywords.Common.Abs(_change),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+")"));
mostCurrent._lblchangevalue.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (191),(int) (255)));
mostCurrent._lblchange.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (191),(int) (255)));
 };
 };
 }else {
_tipamount = 0;
_totalbill = 0;
_perperson = 0;
_change = 0;
mostCurrent._txttipamount.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_tipamount,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._lbltotalbillvalue.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_totalbill,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._lbltotalpersonvalue.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_perperson,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._lblchangevalue.setText((Object)("("+anywheresoftware.b4a.keywords.Common.NumberFormat2(anywheresoftware.b4a.keywords.Common.Abs(_change),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+")"));
mostCurrent._lblchangevalue.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (191),(int) (255)));
mostCurrent._lblchange.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (191),(int) (255)));
 };
return "";
}
/**
 * Sets the calculator state to zero and creates the preference, locale and translator objects
 * shared by the process.
 */
public static String  _process_globals() throws Exception{
_billamount = 0;
_totalbill = 0;
_tipamount = 0;
_tippercent = 0;
_perperson = 0;
_change = 0;
_numpeople = 0;
_roundup = false;
_defaulttippercent = 0;
_preferencemanager = new preferenceactivity.PreferenceManager();
_preferencescreen = new preferenceactivity.PreferenceScreenWrapper();
_locale = new AHLocale();
_translator = new AHTranslator();
return "";
}
public static String  _save_click() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox("Save function has yet to be implemented","",mostCurrent.activityBA);
return "";
}
/**
 * Refreshes every caption and hint in the current language; it runs on each resume after
 * _loadsettings.
 */
public static String  _translateui() throws Exception{
mostCurrent._lblbillamount.setText((Object)(_translator.GetText("Bill Amount")));
mostCurrent._txtbillamount.setHint(_translator.GetText("Insert value"));
mostCurrent._lbltippercent.setText((Object)(_translator.GetText("Tip Percent")));
mostCurrent._lbltipamount.setText((Object)(_translator.GetText("Tip Amount")));
mostCurrent._txttipamount.setHint(_translator.GetText("Insert value"));
mostCurrent._lblpeople.setText((Object)(_translator.GetText("Split?")));
mostCurrent._lbltotalbill.setText((Object)(_translator.GetText("Total Bill")));
mostCurrent._lbltotalperson.setText((Object)(_translator.GetText("Per Person")));
mostCurrent._lblchange.setText((Object)(_translator.GetText("Change")));
mostCurrent._btnreset.setText((Object)(_translator.GetText("Reset")));
mostCurrent._btnadjust.setText((Object)(_translator.GetText("Adjust")));
mostCurrent._tglround.setTextOn(_translator.GetText("Round"));
mostCurrent._tglround.setTextOff(_translator.GetText("Round"));
mostCurrent._spnpeople.setPrompt(_translator.GetText("How many people?"));
// The preference titles are translated too, so the screen is rebuilt in the new language.
_initsettings();
mostCurrent._activity.Invalidate();
return "";
}
/**
 * Opens the preference screen; when the user returns, activity_resume reloads the chosen values.
 */
public static String  _settings_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_preferencescreen.CreateIntent()));
return "";
}
/**
 * Takes the head count from the chosen item and recomputes through the bill commit when a bill is
 * present.
 */
public static String  _spnpeople_itemclick(int _position,Object _value) throws Exception{
mostCurrent._faketext.RequestFocus();
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
_numpeople = (int)(BA.ObjectToNumber(_value));
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._txtbillamount.getText().equals(""))) { 
_txtbillamount_focuschanged(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Only the display changes: with a bill present, totals are recomputed so the share switches
 * between exact and rounded.
 */
public static String  _tglround_checkedchange(boolean _checked) throws Exception{
mostCurrent._faketext.RequestFocus();
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
if (_checked) { 
_roundup = anywheresoftware.b4a.keywords.Common.True;
 }else {
_roundup = anywheresoftware.b4a.keywords.Common.False;
 };
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._txtbillamount.getText().equals(""))) { 
_calculatetotals();
 };
return "";
}
/**
 * Derives the tip amount from the percent. For example, a bill of 80 at 15% gives 12.00, and
 * totals follow.
 */
public static String  _calculatetip() throws Exception{
_tipamount = (_billamount/(double)100)*_tippercent;
mostCurrent._txttipamount.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_tipamount,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._lbltippercentvalue.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_tippercent,(int) (1),(int) (1),(int) (1),anywheresoftware.b4a.keywords.Common.False)));
_calculatetotals();
return "";
}
/**
 * Derives the percent from a typed tip. For example, 10 on a bill of 80 gives 12.5, shown with one
 * decimal.
 */
public static String  _calculatepercent() throws Exception{
// Only called with a positive tip that the tip commit has checked against the bill, so _billamount
// is positive here.
_tippercent = (_tipamount*100)/(double)_billamount;
mostCurrent._lbltippercentvalue.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_tippercent,(int) (1),(int) (1),(int) (1),anywheresoftware.b4a.keywords.Common.False)));
_calculatetotals();
return "";
}
/**
 * Enter moves focus to the hidden field, which triggers the bill commit in the focus handler and
 * hides the keyboard.
 */
public static String  _txtbillamount_enterpressed() throws Exception{
mostCurrent._faketext.RequestFocus();
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * Commits the bill when the field loses focus and selects all of its text when it gains focus, so
 * typing replaces the old value.
 */
public static String  _txtbillamount_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==anywheresoftware.b4a.keywords.Common.False) { 
// An empty field, or one that is no number such as ".", shows a toast and keeps the previous bill,
// shown formatted. For example, a previous bill of 0 shows "0.00".
if (_isempty(mostCurrent._txtbillamount.getText()) || anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._txtbillamount.getText()))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_translator.GetText("You Entered a Null Value!"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtbillamount.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_billamount,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 }else if(mostCurrent._txtbillamount.getText().equals("")  || mostCurrent._txtbillamount.getText().equals(BA.NumberToString(0))) { 
_billamount = 0;
mostCurrent._txtbillamount.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_billamount,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 }else {
// A negative entry is rejected: the box goes back to the previous bill and a toast explains why.
if (Double.parseDouble(mostCurrent._txtbillamount.getText())<0) { 
mostCurrent._txtbillamount.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_billamount,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_translator.GetText("You Entered a Negative Value!"),anywheresoftware.b4a.keywords.Common.False);
 }else {
// Accepted input is stored and shown with two decimals, for example "12.5" becomes "12.50".
_billamount = Double.parseDouble(mostCurrent._txtbillamount.getText());
mostCurrent._txtbillamount.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_billamount,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 };
 };
// Runs after every branch, so the tip amount always follows the current bill and percent, even
// after a rejected entry.
_calculatetip();
 }else {
mostCurrent._txtbillamount.SelectAll();
 };
return "";
}
/**
 * Keeps at most 7 characters. For example, "12345678" becomes "1234567" with the cursor at the
 * end. A new event raised by that change sees 7 characters and stops.
 */
public static String  _txtbillamount_textchanged(String _old,String _new) throws Exception{
String _str = "";
_str = mostCurrent._txtbillamount.getText();
if (_str.length()>7) { 
mostCurrent._txtbillamount.setText((Object)(_str.substring((int) (0),(int) (7))));
mostCurrent._txtbillamount.setSelectionStart((int) (7));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_translator.GetText("The Inserted Value is too Big"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _txttipamount_enterpressed() throws Exception{
mostCurrent._faketext.RequestFocus();
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * Commits a typed tip amount when the field loses focus, then rejects or accepts it in the order
 * of the branches below.
 */
public static String  _txttipamount_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==anywheresoftware.b4a.keywords.Common.False) { 
if (_isempty(mostCurrent._txttipamount.getText()) || anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._txttipamount.getText()))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_translator.GetText("You Entered a Null Value!"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txttipamount.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_tipamount,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 }else if(mostCurrent._txttipamount.getText().equals("")  || ((Double.parseDouble(mostCurrent._txttipamount.getText()) < 0))) { 
mostCurrent._txttipamount.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_tipamount,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._lbltippercentvalue.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_tippercent,(int) (1),(int) (1),(int) (1),anywheresoftware.b4a.keywords.Common.False)));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_translator.GetText("You Entered a Negative or Null Value!"),anywheresoftware.b4a.keywords.Common.False);
 }else if((Double.parseDouble(mostCurrent._txttipamount.getText()) > _billamount)  || ((anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._txttipamount.getText()),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False).equals(anywheresoftware.b4a.keywords.Common.NumberFormat2(_billamount,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False))) && _billamount!=0)) { 
mostCurrent._txttipamount.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_tipamount,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._lbltippercentvalue.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_tippercent,(int) (1),(int) (1),(int) (1),anywheresoftware.b4a.keywords.Common.False)));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_translator.GetText("You Entered a Tip Value Greater than or Equal to the Total Bill Amount!"),anywheresoftware.b4a.keywords.Common.False);
 }else {
// A positive tip is reformatted to two decimals, and that shown value is what gets stored and
// turned into a percent.
if (Double.parseDouble(mostCurrent._txttipamount.getText())>0) { 
mostCurrent._txttipamount.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._txttipamount.getText()),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
_tipamount = Double.parseDouble(mostCurrent._txttipamount.getText());
_calculatepercent();
 }else {
// A zero tip sets both amount and percent to 0 and recomputes totals without dividing by the bill.
_tipamount = 0;
_tippercent = 0;
mostCurrent._txttipamount.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._txttipamount.getText()),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
_calculatetotals();
 };
 };
 }else {
// Gaining focus selects the whole amount, so a new value replaces it.
mostCurrent._txttipamount.SelectAll();
 };
return "";
}
/**
 * Same 7-character limit as the bill field, with the cursor moved to the end after trimming.
 */
public static String  _txttipamount_textchanged(String _old,String _new) throws Exception{
String _str = "";
_str = mostCurrent._txttipamount.getText();
if (_str.length()>7) { 
mostCurrent._txttipamount.setText((Object)(_str.substring((int) (0),(int) (7))));
mostCurrent._txttipamount.setSelectionStart((int) (7));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_translator.GetText("The Inserted Value is too Big"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
}
