/*
 * Runs an Android screen where the user fills in a name, a category, a description and a link,
 * picks a picture, and sends it all to a server as a chain of HTTP posts that ends in an image
 * upload. The lifecycle methods drive a BA object that dispatches named events to the static
 * underscore subs. Those subs share state through mostCurrent and the static fields _res, _rp2 and
 * _isp. Layout loading, view text sizing and an optional rewarded-video gate run in a resumable
 * activity_create, which starts only after the first layout pass. Sending goes check, then sendl,
 * then getid, then the upload, and each step starts only from the previous step's success
 * callback.
 */
package ir.velrinex.faapp;

import aghajari.retrofit.Amir_ResponseBody;
import aghajari.retrofit.Retrofit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;

import com.devil.app.ResizePicture;

/**
 * Implements B4AActivity so the BA runtime can add menu items and raise events on this activity.
 * The screen logic itself is in the static subs further down, which processBA reaches by event
 * name.
 */
public class sendlink extends Activity implements B4AActivity{
	/**
	 * The instance in the foreground. onCreate and onResume set it and onPause clears it, and
	 * every static sub reaches views and wrappers through it, so a sub that runs while it is null
	 * has no screen to work on.
	 */
	public static sendlink mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a non-zero width, so afterFirstLayout runs only once
	 * per creation even though the wait reposts itself many times.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout has raised activity_create, and passed as that event's
	 * first-time argument; after that it stays false for the life of the process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing, kept so that the next
     * onCreate can finish it and only one instance stays alive.
     */
    public static java.lang.ref.WeakReference<Activity> previousOne;
	BALayout layout;
	/**
	 * Shared by all instances in the process: the first onCreate creates it and later creations
	 * reuse it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Sets up processBA only on the first creation in the process; later creations finish a
	 * leftover paused instance instead. The activity is marked paused until afterFirstLayout
	 * resumes it. Android needs requestFeature before setContentView, so the title request must
	 * stay ahead of the layout set.
	 */
	@Override
	 public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "ir.velrinex.faapp", "ir.velrinex.faapp.sendlink");
            processBA.loadHtSubs(this.getClass());
            // The display density is stored once for BALayout scaling. A later creation skips this
            // step because processBA already exists.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// The check p != this keeps the instance being created from finishing itself when the
			// reference points back to it.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (sendlink).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        // Cleared so that nothing reaches a stale activity BA before afterFirstLayout installs the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout wait is posted here only when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on the main handler until the layout has a width. It then pins the layout
	 * params to the measured size and calls afterFirstLayout, which happens once because
	 * afterFirstLayout becomes true.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// When a pause clears mostCurrent in the meantime, the polling stops without doing any
			// layout work.
			if (mostCurrent == null)
				return;
            
			// A width of 0 means no layout pass has happened yet, so the runnable reposts itself
			// with the same 5 ms delay.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-activity BA and the activity wrapper, runs process globals and then activity
	 * globals, raises activity_create, and then resumes. This order means the wrappers from
	 * _globals exist before activity_create loads the layout into them.
	 */
	private void afterFirstLayout() {
        // An instance that was replaced while it waited for layout does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.velrinex.faapp", "ir.velrinex.faapp.sendlink");
        
        // processBA gets only a weak reference to the activity BA, so the shared process object
        // does not keep this activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for each created layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL event is raised once per process and CREATE on every creation,
        // and then the wrapper is reinitialized for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.velrinex.faapp.sendlink", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (sendlink) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can finish this activity or let another instance replace it; in that
		// case the resume step below is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (sendlink) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				// Called by reflection inside an API check, so it only runs on API 11 and later.
				// An exception is printed and does not stop the resume.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Collects menu items lazily; onCreateOptionsMenu later turns each one into a menu entry in
	 * the order added.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action-bar home button when an activity_actionbarhomeclick sub exists. It lets
	 * the hook take over the whole menu, and otherwise adds every collected item. It returns false
	 * only when no hook handled it and no item was added.
	 */
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true has built the menu itself, so none of the items below are
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
	    if (menuItems == null)
		    return false;
	    for (B4AMenuItem bmi : menuItems) {
		    android.view.MenuItem mi = menu.add(bmi.title);
		    if (bmi.drawable != null)
			    mi.setIcon(bmi.drawable);			
		    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			    try {
                    if (bmi.addToBar) {
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
			    } catch (Exception e) {
				    e.printStackTrace();
			    }
		    }
            // The event name is lower-cased with BA.cul, so an item whose event name is Save
            // raises save_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	    }
       
		return true;
	}
    /**
     * The home button raises activity_actionbarhomeclick and is reported handled; any other item
     * goes to the default handling.
     */
    @Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
    }
        /**
         * The hook's result is ignored, and the menu is always reported as ready to show.
         */
        @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
        
    }
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a matching sub exists, so screens without one skip the
       // dispatch.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" from the UI thread with the item title as sender, and always
	 * reports the click as consumed.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return sendlink.class;
	}
	/**
	 * Cached results of subExists, looked up on the first key event; null means not checked yet,
	 * and after that the answer is reused.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * The hook runs first and wins when it returns true. Back on API 18 and later is posted to the
	 * handler and reported handled at once, so the keypress sub runs after this method returns.
	 * Other keys run the sub directly, and a false answer falls through to the default handling.
	 */
	@Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs the activity_keypress sub for one key code, either directly or later from the handler
	 * with kc set beforehand.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true answer consumes the key. A false answer on Back finishes the
			// activity; a false answer on any other key returns false.
			if (res == null || res) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		// Same pattern as onKeyDown without the posting: the hook first, then activity_keyup when
		// it exists, where a null or true answer consumes the key.
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this new intent instead of the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Raises activity_pause with whether the activity is finishing, marks processBA paused and
     * drops mostCurrent. A paused activity that is not finishing is remembered in previousOne.
     */
    @Override 
	public void onPause() {
		super.onPause();
        // _activity stays null until afterFirstLayout has run, so a pause during the layout wait
        // raises no events.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (sendlink) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared before the hook, so static subs reached after this point see no current
        // activity.
        mostCurrent = null;
        // Only an activity that is not finishing is kept, since a finishing one needs no later
        // finish from onCreate.
        if (!activityBA.activity.isFinishing())
			previousOne = new java.lang.ref.WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference so that no later onCreate tries to finish a destroyed activity.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // mostCurrent is reassigned here because onPause cleared it.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted by onResume. It raises activity_resume only when the same activity is still current
     * at run time, so a pause or a replacement between the post and the run drops the event.
     */
    private static class ResumeMessage implements Runnable {
    	private final java.lang.ref.WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new java.lang.ref.WeakReference<Activity>(activity);
    	}
		public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (sendlink) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	 /**
	  * The full result goes to processBA first; the hook then receives only the request and result
	  * codes, without the data intent.
	  */
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		 processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals and creates fresh view and helper wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
	// Raises one event per permission; grantResults must be at least as long as permissions.
	for (int i = 0;i < permissions.length;i++) {
		Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
		processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
			
	}
	
}

/**
 * Finds the package's main class by reflection and calls its initializeProcessGlobals. Any
 * failure, including a class or method not found, is rethrown as an unchecked RuntimeException,
 * which stops afterFirstLayout.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Static RuntimePermissions whose safe external default folder holds the copied picture, the
 * resized copy and the file that gets uploaded.
 */
public static RuntimePermissions _rp2 = null;
/**
 * Index that activity_create selects in the spinner. _process_globals sets it to 0, which is the
 * placeholder entry that _sendlinkbtn_click rejects.
 */
public static int _isp = 0;
/**
 * Static string that receives both the id returned by the getid post and the path found by
 * _getpathfromcontentresult, so each call overwrites the other's value.
 */
public static String _res = "";
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner_dasteh = null;
/**
 * The view's tag carries the chosen picture's file name in the safe external folder; an empty
 * string means no picture is chosen.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview_profile = null;
public anywheresoftware.b4a.objects.EditTextWrapper _et_groupname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _et_link = null;
public anywheresoftware.b4a.objects.EditTextWrapper _et_tozihat = null;
public anywheresoftware.b4a.objects.ButtonWrapper _sendlinkbtn = null;
public anywheresoftware.b4a.phone.Phone.ContentChooser _picchooser = null;
public com.pejmannikravan.uploadfile.PNUploadFile _pnupload = null;
public ir.tapsell.sdk.b4a.Tapsell_B4A _tapsell = null;
public ir.tapsell.sdk.b4a.TapsellRewardedVideo _reward = null;
/**
 * Timer started with 12000 ms when the rewarded video is requested. Every reward callback and its
 * own tick disable it.
 */
public anywheresoftware.b4a.objects.Timer _tt = null;
public ir.velrinex.faapp.main _main = null;
public ir.velrinex.faapp.main2 _main2 = null;
public ir.velrinex.faapp.managelinks _managelinks = null;
public ir.velrinex.faapp.searchac _searchac = null;
public ir.velrinex.faapp.viewallac _viewallac = null;
public ir.velrinex.faapp.pncodehelper_ma _pncodehelper_ma = null;
public ir.velrinex.faapp.firebasemessaging _firebasemessaging = null;
public ir.velrinex.faapp.starter _starter = null;

/**
 * Runs the resumable sub without a parent, so all view and field access inside it goes through
 * mostCurrent.
 */
public static void _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * resume is a state machine: each case sets the next state and breaks back into the loop. WaitFor
 * registers this object and returns, and the awaited event calls resume again with its values in
 * result. catchState names the case an exception jumps to, and 0 rethrows.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(ir.velrinex.faapp.sendlink parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
ir.velrinex.faapp.sendlink parent;
boolean _firsttime;
/**
 * The loop's list, size and index are kept in fields so that the iteration survives between the
 * loop's state changes.
 */
BA.IterableList group7;
int groupLen7;
int index7;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
return;

// Loads the layout, fills the spinner with five entries whose index 0 is the placeholder, sets up
// the uploader and the chooser, and selects _isp.
case 0:
this.state = 1;
mostCurrent._activity.LoadLayout("sendlink",mostCurrent.activityBA);
mostCurrent._spinner_dasteh.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"انتخاب دسته بندی","تفریح و سرگرمی","اخبار و اطلاعات","فرهنگی و مذهبی","متفرقه"}));
mostCurrent._pnupload.Initialize(processBA,"PNUpload");
// The empty tag marks that no picture is chosen yet; _sendlinkbtn_click checks for it.
mostCurrent._imageview_profile.setTag((Object)(""));
mostCurrent._picchooser.Initialize("PicChooser");
mostCurrent._spinner_dasteh.setSelectedIndex(_isp);
 if (true) break;

case 1:
// iterate over all views of the layout
this.state = 20;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// The views are listed once. Each step runs 30, 3, 4, 6, 7 and on to 16, then 19 and 31, back to
// 30, and the loop leaves to 20 when index7 reaches groupLen7.
this.group7 = mostCurrent._activity.GetAllViewsRecursive();
this.index7 = 0;
this.groupLen7 = group7.getSize();
this.state = 30;
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
// An exception in one view's work jumps to 18, which leads through 19 and 31 to the next view, so
// one failing view does not stop the loop.
this.state = 19;
this.catchState = 18;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 18;
if (true) break;

case 7:
this.state = 16;
// A view whose tag is the string "null" is skipped. A view with no tag throws here and is skipped
// through catch state 18.
if (_v.getTag().equals("null")== false) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 15;
// The TextView test comes first, so any view that is a TextView goes to 12. Only other views are
// tested for Button.
if (_v.getObjectOrNull() instanceof android.widget.TextView) { 
this.state = 12;
}else if(_v.getObjectOrNull() instanceof android.widget.Button) { 
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(_v.getObject()));
// Sets the text size through pncodehelper_ma._settextsize from the view's current size, then
// replaces the text with what _convertenglishtofarsi returns for it.
mostCurrent._pncodehelper_ma._settextsize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lb.getObject())),_lb.getTextSize());
_lb.setText(BA.ObjectToCharSequence(mostCurrent._pncodehelper_ma._convertenglishtofarsi(mostCurrent.activityBA,_lb.getText())));
 if (true) break;

case 14:
this.state = 15;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(_v.getObject()));
mostCurrent._pncodehelper_ma._settextsize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btn.getObject())),_btn.getTextSize());
_btn.setText(BA.ObjectToCharSequence(mostCurrent._pncodehelper_ma._convertenglishtofarsi(mostCurrent.activityBA,_btn.getText())));
 if (true) break;

case 15:
this.state = 16;
 if (true) break;

case 16:
this.state = 19;
 if (true) break;

case 18:
this.state = 19;
this.catchState = 0;
 if (true) break;

case 19:
this.state = 31;
this.catchState = 0;
 if (true) break;

case 20:
this.state = 29;
// The video gate applies only when main2._tapsellvideo is the string "1". Any other value ends the
// sub and leaves the form open.
if (mostCurrent._main2._tapsellvideo.equals("1")) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("برای ارسال لینک ابتدا می بایست یک ویدئو تبلیغاتی را تا آخر مشاهده نمایید. درصورت قطع ویدئو حین مشاهده، امکان ارسال لینک را نخواهید داشت."),BA.ObjectToCharSequence("مشاهده ویدئو"),"باشه","لغو","",anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rvideo_ic.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)),processBA,true);
// Suspends until msgbox_result; case 32 stores the pressed button in _result and goes on to 23.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 32;
return;

case 23:
this.state = 28;
// The positive button requests the video. Any other response, such as cancel, finishes the
// activity.
if (_result == anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
this.state = 25;
}else {
this.state = 27;
}if (true) break;

case 25:
// start the timeout timer and request the rewarded video
this.state = 28;
// With a 12000 ms interval, _tt_tick fires after 12 s unless a reward callback disables the timer
// first.
mostCurrent._tt.Initialize(processBA,"TT",(long) (12000));
mostCurrent._tt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tapsell.Initialize(mostCurrent.activityBA,mostCurrent._main._tkey);
mostCurrent._reward.Initialize(mostCurrent.activityBA,"reward");
mostCurrent._reward.requestAd(mostCurrent._main._tvideo);
// The progress dialog cannot be cancelled by the user. The reward callbacks or the tick hide it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفاً منتظر بمانید..."),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 27:
this.state = 28;
mostCurrent._activity.Finish();
 if (true) break;

case 28:
this.state = 29;
 if (true) break;

case 29:
this.state = -1;
 if (true) break;

case 30:
this.state = 20;
if (this.index7 < this.groupLen7) {
this.state = 3;
_v.setObject((android.view.View)(this.group7.Get(index7)));
}if (true) break;

case 31:
this.state = 30;
this.index7++;
 if (true) break;

case 32:
this.state = 23;
_result = (Integer) result[0];
 if (true) break;
            }
        }
        catch(Exception e) {
            // When catchState is 0 the exception goes to the caller. Otherwise it is stored as the
            // last exception and the loop continues at the catch state.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _backbtn_click() throws Exception{
// Finishes the screen; the event name suggests a back button in the layout.
mostCurrent._activity.Finish();
return "";
}
/**
 * A failed check request hides the progress dialog and shows a short toast, and the form stays as
 * it was.
 */
public static String  _check_onerror(String _error,int _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خطا در بررسی، دوباره تلاش کنید"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Reply to the "check" post. On "0" it sends the whole form with ac "9" under event prefix
 * "sendl", so _sendl_onnext handles the next reply. Any other body shows a toast. The progress
 * dialog is hidden first in both cases.
 */
public static String  _check_onnext(Amir_ResponseBody _response) throws Exception{
Retrofit _retrofit = null;
anywheresoftware.b4a.objects.collections.Map _posts = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// "0" means the link has not been registered yet
if (_response.getString().trim().equals("0")) { 
_retrofit = new Retrofit();
_retrofit.Initialize2(processBA,mostCurrent._main._baseurl);
_posts = new anywheresoftware.b4a.objects.collections.Map();
_posts.Initialize();
_posts.Put((Object)("ac"),(Object)("9"));
// The text fields are trimmed. The subject is the spinner's selected text, not its index.
_posts.Put((Object)("name"),(Object)(mostCurrent._et_groupname.getText().trim()));
_posts.Put((Object)("subject"),(Object)(mostCurrent._spinner_dasteh.getSelectedItem()));
_posts.Put((Object)("description"),(Object)(mostCurrent._et_tozihat.getText().trim()));
_posts.Put((Object)("link"),(Object)(mostCurrent._et_link.getText().trim()));
_posts.Put((Object)("id_user"),(Object)(mostCurrent._pncodehelper_ma._getandroid_id(mostCurrent.activityBA)));
// The path is resolved against main._baseurl given to Initialize2.
_retrofit.Post("sendl","/instalinks/fainstalink.php",(java.util.Map)(_posts.getObject()));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("درحال ارسال..."),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("این لینک قبلاً ثبت شده است!"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * A failed getid request hides the progress dialog and shows a toast; the picture is not uploaded.
 */
public static String  _getid_onerror(String _error,int _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خطا در ارسال، دوباره تلاش کنید"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Third reply in the chain: a numeric body is taken as the id that names the picture to upload,
 * and any other body only shows a toast.
 */
public static String  _getid_onnext(Amir_ResponseBody _response) throws Exception{
ResizePicture _picture = null;
mostCurrent._res = _response.getString().trim();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._res)) { 
// resize the chosen picture and save it under the returned id
_picture = new ResizePicture();
// Resizes the file named by the tag to 150 by 150 and writes it into the same folder under the id
// as a jpg. The tag then becomes that name, e.g. "57.jpg", so the upload and the later delete both
// use the resized file.
_picture.resize(_rp2.GetSafeDirDefaultExternal(""),BA.ObjectToString(mostCurrent._imageview_profile.getTag()),150,150,_rp2.GetSafeDirDefaultExternal(""),mostCurrent._res,"jpg","yes");
mostCurrent._imageview_profile.setTag((Object)(mostCurrent._res+".jpg"));
// Uploads the resized file as form field "uploaded_file" by POST. The outcome arrives in
// _pnupload_onfileuploaded or _pnupload_onerror.
mostCurrent._pnupload.StartUpload("POST","",anywheresoftware.b4a.keywords.Common.File.Combine(_rp2.GetSafeDirDefaultExternal(""),BA.ObjectToString(mostCurrent._imageview_profile.getTag())),mostCurrent._main._baseurl+"instalinks/up.php","uploaded_file",(int) (1));
anywheresoftware.b4a.keywords.Common.LogImpl("07340044",anywheresoftware.b4a.keywords.Common.File.Combine(_rp2.GetSafeDirDefaultExternal(""),BA.ObjectToString(mostCurrent._imageview_profile.getTag())),anywheresoftware.b4a.keywords.constants.Colors.Yellow);
anywheresoftware.b4a.keywords.Common.LogImpl("07340045",BA.ObjectToString(mostCurrent._imageview_profile.getTag()),0);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("درحال بارگذاری تصویر..."));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خطا در ارسال، دوباره تلاش کنید"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Turns a chooser result into a file path. A value that starts with "/" is returned unchanged;
 * anything else is looked up through the content resolver's _data column.
 */
public static String  _getpathfromcontentresult(String _contentresult) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _uri = null;
String[] _columns = null;
anywheresoftware.b4a.objects.ContentResolverWrapper _cr = null;
String[] _selectionargs = null;
if (_contentresult.startsWith("/")==anywheresoftware.b4a.keywords.Common.False) { 
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_uri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_columns = new String[]{"_data"};
_cr = new anywheresoftware.b4a.objects.ContentResolverWrapper();
_cr.Initialize("");
if (_contentresult.startsWith("content://com.android.providers.media.documents")) { 
// document ids look like "image%3A<id>"
String _id = _contentresult.substring((int) (_contentresult.indexOf("%3A")+3));
_uri.Parse("content://media/external/images/media");
_selectionargs = new String[]{_id};
_cur = _cr.Query(_uri,_columns,"_id = ?",_selectionargs,"");
 }else {
_uri.Parse(_contentresult);
// Any other content URI is queried directly, with no selection.
_cur = _cr.Query(_uri,_columns,"",(String[])(anywheresoftware.b4a.keywords.Common.Null),"");
 };
// Reads the _data column of the first row only. The shared _res is overwritten by this call. With
// no row or no _data column it stays "", the copy of it fails, and the cursor is still closed.
_cur.setPosition((int) (0));
mostCurrent._res = "";
try { 
mostCurrent._res = _cur.GetString("_data");
 } 
       catch (Exception e20) {
			processBA.setLastException(e20); 
 };
_cur.Close();
return mostCurrent._res;
 }else {
return _contentresult;
 }
}
/**
 * Creates fresh wrappers for the views and helpers and resets _res. It runs through the globals
 * event before activity_create loads the layout.
 */
public static String  _globals() throws Exception{
mostCurrent._spinner_dasteh = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._imageview_profile = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._et_groupname = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._et_link = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._et_tozihat = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._sendlinkbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._picchooser = new anywheresoftware.b4a.phone.Phone.ContentChooser();
mostCurrent._pnupload = new com.pejmannikravan.uploadfile.PNUploadFile();
mostCurrent._res = "";
mostCurrent._tapsell = new ir.tapsell.sdk.b4a.Tapsell_B4A();
mostCurrent._reward = new ir.tapsell.sdk.b4a.TapsellRewardedVideo();
mostCurrent._tt = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Starts the resumable permission check; the picture chooser opens only from inside it.
 */
public static void  _imageview_profile_click() throws Exception{
ResumableSub_ImageView_profile_Click rsub = new ResumableSub_ImageView_profile_Click(null);
rsub.resume(processBA, null);
}
/**
 * Requests read and then write storage permission and waits for the next
 * activity_permissionresult. The picture chooser opens only when that result reports granted.
 */
public static class ResumableSub_ImageView_profile_Click extends BA.ResumableSub {
public ResumableSub_ImageView_profile_Click(ir.velrinex.faapp.sendlink parent) {
this.parent = parent;
}
ir.velrinex.faapp.sendlink parent;
RuntimePermissions _rp = null;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_rp = new RuntimePermissions();
_rp.CheckAndRequest(processBA,_rp.PERMISSION_READ_EXTERNAL_STORAGE);
_rp.CheckAndRequest(processBA,_rp.PERMISSION_WRITE_EXTERNAL_STORAGE);
// Suspends until the permission event; case 5 reads the permission name from result[0] and the
// granted flag from result[1].
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_permission = (String) result[0];
_result = (Boolean) result[1];
 if (true) break;

case 1:
this.state = 4;
if (_result) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The chooser is limited to image types; its answer arrives in _picchooser_result.
mostCurrent._picchooser.Show(processBA,"image/*","یک عکس انتخاب کنید");
 if (true) break;

case 4:
this.state = -1;
 if (true) break;
            }
    }
}
}
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
public static String  _managemylinksbtn_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._managelinks.getObject()));
return "";
}
public static String  _managemylinksbtn_longclick() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لینک های من"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Starts the resumable handling of the chooser's answer.
 */
public static void  _picchooser_result(boolean _success,String _dir,String _filename) throws Exception{
ResumableSub_PicChooser_Result rsub = new ResumableSub_PicChooser_Result(null,_success,_dir,_filename);
rsub.resume(processBA, null);
}
public static class ResumableSub_PicChooser_Result extends BA.ResumableSub {
public ResumableSub_PicChooser_Result(ir.velrinex.faapp.sendlink parent,boolean _success,String _dir,String _filename) {
this.parent = parent;
this._success = _success;
this._dir = _dir;
this._filename = _filename;
}
ir.velrinex.faapp.sendlink parent;
boolean _success;
String _dir;
String _filename;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// A cancelled or failed choice ends the sub without changing the tag or the view.
if (_success) { 
this.state = 3;
}if (true) break;

case 3:
// copy the chosen picture to the app folder under a time based name
this.state = 4;
// The tag is the current time in milliseconds plus ".jpg"; for example, a time of 123456 gives
// "123456.jpg".
mostCurrent._imageview_profile.setTag((Object)(BA.NumberToString(anywheresoftware.b4a.keywords.DateTime.getNow())+".jpg"));
anywheresoftware.b4a.keywords.Common.LogImpl("06291460",BA.ObjectToString(mostCurrent._imageview_profile.getTag()),0);
// Copies from the resolved full path, so the folder argument is empty, into the safe external
// folder under the tag name. The sub suspends until the copy's complete event, whose first value
// is the success flag.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, anywheresoftware.b4a.keywords.Common.File.CopyAsync(processBA,sendlink._getpathfromcontentresult(_filename),"",_rp2.GetSafeDirDefaultExternal(""),BA.ObjectToString(mostCurrent._imageview_profile.getTag())));
this.state = 5;
return;
case 5:
this.state = 4;
// The copy result replaces _success. The bitmap is loaded from a successful copy; a failed one
// leaves no picture chosen: the tag goes back to "" and the view is cleared.
_success = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("06291462","Success: "+BA.ObjectToString(_success),0);
if (_success) { 
mostCurrent._imageview_profile.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(_rp2.GetSafeDirDefaultExternal(""),BA.ObjectToString(mostCurrent._imageview_profile.getTag())).getObject()));
 }else {
mostCurrent._imageview_profile.setTag((Object)(""));
mostCurrent._imageview_profile.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 };
 if (true) break;

case 4:
this.state = -1;
 if (true) break;
            }
    }
}
}
public static void  _complete(boolean _success) throws Exception{
}
/**
 * An upload failure hides the progress, logs the error and shows a long toast. The local file and
 * the tag are kept, so sending again resends the form.
 */
public static String  _pnupload_onerror(String _strerror,Object _uploadtag) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("06422530","er: "+_strerror,0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تصویر بارگذاری نشد، دوباره تلاش کنید"),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Starts the resumable handling of the upload's server message.
 */
public static void  _pnupload_onfileuploaded(String _servermessage,Object _uploadtag) throws Exception{
ResumableSub_PNUpload_OnFileUploaded rsub = new ResumableSub_PNUpload_OnFileUploaded(null,_servermessage,_uploadtag);
rsub.resume(processBA, null);
}
public static class ResumableSub_PNUpload_OnFileUploaded extends BA.ResumableSub {
public ResumableSub_PNUpload_OnFileUploaded(ir.velrinex.faapp.sendlink parent,String _servermessage,Object _uploadtag) {
this.parent = parent;
this._servermessage = _servermessage;
this._uploadtag = _uploadtag;
}
ir.velrinex.faapp.sendlink parent;
String _servermessage;
Object _uploadtag;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("06356994","sm: "+_servermessage,0);
if (true) break;

case 1:
this.state = 12;
// A server message that contains "uploaded" counts as success. Anything else shows a toast and
// keeps the activity open.
if (_servermessage.contains("uploaded")) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 9;
// A failing delete jumps to 8, which logs LastException and still goes on to the success dialog in
// 9.
this.catchState = 8;
this.state = 6;
if (true) break;

case 6:
// the local copy is no longer needed once uploaded
this.state = 9;
this.catchState = 8;
anywheresoftware.b4a.keywords.Common.File.Delete(_rp2.GetSafeDirDefaultExternal(""),BA.ObjectToString(mostCurrent._imageview_profile.getTag()));
 if (true) break;

case 8:
this.state = 9;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("06356999",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 if (true) break;

case 9:
this.state = 12;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("لینک با موفقیت ارسال شد، بعد از تایید مدیر نمایش داده می\u200cشود."),BA.ObjectToCharSequence("موفق"),"باشه","","",anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"success_ic.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),processBA,true);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 13;
return;
case 13:
this.state = 12;
_result = (Integer) result[0];
// The activity finishes once the dialog closes, whichever button was pressed.
mostCurrent._activity.Finish();
 if (true) break;

case 11:
this.state = 12;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تصویر بارگذاری نشد، دوباره تلاش کنید"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 12:
this.state = -1;
 if (true) break;
            }
        }
        catch(Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Sets up the process-wide fields once per process: a new RuntimePermissions and index 0 for the
 * spinner.
 */
public static String  _process_globals() throws Exception{
_rp2 = new RuntimePermissions();
_isp = 0;
return "";
}
/**
 * Builds two java.io.File objects through JavaObject and returns File.renameTo's result, which is
 * false when the rename does not happen.
 */
public static boolean  _renameto(String _oldfolder,String _oldname,String _newfolder,String _newname) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _targetjo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_targetjo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeNewInstance("java.io.File",new Object[]{(Object)(_oldfolder),(Object)(_oldname)});
_targetjo.InitializeNewInstance("java.io.File",new Object[]{(Object)(_newfolder),(Object)(_newname)});
return BA.ObjectToBoolean(_jo.RunMethod("renameTo",new Object[]{(Object)(_targetjo.getObject())}));
}
/**
 * A closed ad only stops the timeout and hides the progress; the reward decision comes from
 * _reward_onrewarded.
 */
public static String  _reward_onclosed() throws Exception{
mostCurrent._tt.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("06029315","onClosed",0);
return "";
}
/**
 * Starts the resumable handling of an ad load error.
 */
public static void  _reward_onerror(String _error) throws Exception{
ResumableSub_reward_onError rsub = new ResumableSub_reward_onError(null,_error);
rsub.resume(processBA, null);
}
/**
 * Stops the timer and shows a dialog that lets the user go on sending without the video. The
 * activity stays open after the dialog closes.
 */
public static class ResumableSub_reward_onError extends BA.ResumableSub {
public ResumableSub_reward_onError(ir.velrinex.faapp.sendlink parent,String _error) {
this.parent = parent;
this._error = _error;
}
ir.velrinex.faapp.sendlink parent;
String _error;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = -1;
mostCurrent._tt.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("06160387","onError error:"+_error,0);
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("ویدئو بارگذاری نشد، می توانید لینک تان را ارسال کنید"),BA.ObjectToCharSequence("بدون ویدئو"),"باشه","","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,true);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
_result = (Integer) result[0];
 if (true) break;
            }
    }
}
}
/**
 * An opened ad stops the timeout, so the 12 s tick cannot fire while the video plays.
 */
public static String  _reward_onopened() throws Exception{
mostCurrent._tt.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("05963779","onOpened",0);
return "";
}
/**
 * The ad has loaded: the timeout is disabled before showAd, so the tick cannot interrupt playback.
 */
public static String  _reward_onresponse() throws Exception{
mostCurrent._tt.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("06225923","onResponse",0);
mostCurrent._reward.showAd();
return "";
}
/**
 * Starts the resumable handling of the reward result.
 */
public static void  _reward_onrewarded(boolean _completed) throws Exception{
ResumableSub_reward_onRewarded rsub = new ResumableSub_reward_onRewarded(null,_completed);
rsub.resume(processBA, null);
}
public static class ResumableSub_reward_onRewarded extends BA.ResumableSub {
public ResumableSub_reward_onRewarded(ir.velrinex.faapp.sendlink parent,boolean _completed) {
this.parent = parent;
this._completed = _completed;
}
ir.velrinex.faapp.sendlink parent;
boolean _completed;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
mostCurrent._tt.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 1:
this.state = 4;
// An incomplete view goes to 3, which shows a dialog and then finishes the activity. A completed
// view only logs and leaves the form open for sending.
if (_completed==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
// the video was not watched to the end
this.state = 4;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("برای ارسال لینک باید ویدئو را بصورت کامل مشاهده نمایید."),BA.ObjectToCharSequence("ویدئو مشاهده نشد"),"باشه","","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,true);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 4;
_result = (Integer) result[0];
mostCurrent._activity.Finish();
 if (true) break;

case 4:
this.state = -1;
anywheresoftware.b4a.keywords.Common.LogImpl("06094855","onRewarded",0);
if (true) break;
            }
    }
}
}
/**
 * A failed sendl request hides the progress dialog and shows a toast; nothing later in the chain
 * runs.
 */
public static String  _sendl_onerror(String _error,int _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خطا در ارسال، دوباره تلاش کنید"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Second reply in the chain: "1" sends the same form again with ac "10" under prefix "getid". Any
 * other body hides the progress dialog and shows a toast.
 */
public static String  _sendl_onnext(Amir_ResponseBody _response) throws Exception{
Retrofit _retrofit = null;
anywheresoftware.b4a.objects.collections.Map _posts = null;
if (_response.getString().trim().equals("1")) { 
_retrofit = new Retrofit();
_retrofit.Initialize2(processBA,mostCurrent._main._baseurl);
_posts = new anywheresoftware.b4a.objects.collections.Map();
_posts.Initialize();
_posts.Put((Object)("ac"),(Object)("10"));
_posts.Put((Object)("name"),(Object)(mostCurrent._et_groupname.getText().trim()));
_posts.Put((Object)("subject"),(Object)(mostCurrent._spinner_dasteh.getSelectedItem()));
_posts.Put((Object)("description"),(Object)(mostCurrent._et_tozihat.getText().trim()));
_posts.Put((Object)("link"),(Object)(mostCurrent._et_link.getText().trim()));
_posts.Put((Object)("id_user"),(Object)(mostCurrent._pncodehelper_ma._getandroid_id(mostCurrent.activityBA)));
_retrofit.Post("getid","/instalinks/fainstalink.php",(java.util.Map)(_posts.getObject()));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("درحال ارسال..."),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خطا در ارسال، دوباره تلاش کنید"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _sendlinkbtn_click() throws Exception{
Retrofit _retrofit = null;
anywheresoftware.b4a.objects.collections.Map _posts = null;
if (mostCurrent._et_groupname.getText().trim().equals("") || mostCurrent._et_link.getText().trim().equals("") || mostCurrent._et_tozihat.getText().trim().equals("") || mostCurrent._spinner_dasteh.getSelectedIndex()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفاً تمامی موارد بالا را پر کنید"),anywheresoftware.b4a.keywords.Common.False);
 }else if(mostCurrent._imageview_profile.getTag().equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفاً تصویر پیج را انتخاب کنید"),anywheresoftware.b4a.keywords.Common.False);
 }else if((mostCurrent._et_link.getText().toLowerCase().trim().startsWith("http://")==anywheresoftware.b4a.keywords.Common.False) && (mostCurrent._et_link.getText().toLowerCase().trim().startsWith("https://")==anywheresoftware.b4a.keywords.Common.False)) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لینک پیج باید به این صورت باشد: http://instagram.com/samplepage"),anywheresoftware.b4a.keywords.Common.True);
 }else if(mostCurrent._et_link.getText().toLowerCase().contains("instagram.com")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لینک پیج باید به این صورت باشد: http://instagram.com/samplepage"),anywheresoftware.b4a.keywords.Common.True);
 }else {
// The link field is rewritten with what pncodehelper_ma._fa2en returns before it is read. Every
// later post reads the field again, so they all send the rewritten text.
mostCurrent._et_link.setText(BA.ObjectToCharSequence(mostCurrent._pncodehelper_ma._fa2en(mostCurrent.activityBA,mostCurrent._et_link.getText())));
// ask the server whether the link already exists
_retrofit = new Retrofit();
_retrofit.Initialize2(processBA,mostCurrent._main._baseurl);
_posts = new anywheresoftware.b4a.objects.collections.Map();
_posts.Initialize();
_posts.Put((Object)("ac"),(Object)("8"));
_posts.Put((Object)("link"),(Object)(mostCurrent._et_link.getText().trim()));
// With event prefix "check", the reply goes to _check_onnext or _check_onerror.
_retrofit.Post("check","/instalinks/fainstalink.php",(java.util.Map)(_posts.getObject()));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("درحال بررسی..."),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Starts the resumable handling of the video timeout.
 */
public static void  _tt_tick() throws Exception{
ResumableSub_tt_tick rsub = new ResumableSub_tt_tick(null);
rsub.resume(processBA, null);
}
/**
 * Runs when the 12 s timer expires before any reward callback. It disables the timer so it fires
 * once, hides the progress and shows the no-video dialog, and the form stays open.
 */
public static class ResumableSub_tt_tick extends BA.ResumableSub {
public ResumableSub_tt_tick(ir.velrinex.faapp.sendlink parent) {
this.parent = parent;
}
ir.velrinex.faapp.sendlink parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
            switch (state) {
                case -1:
return;

case 0:
// the video did not load in time
this.state = -1;
mostCurrent._tt.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("ویدئو بارگذاری نشد، می توانید لینک تان را ارسال کنید"),BA.ObjectToCharSequence("بدون ویدئو"),"باشه","","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,true);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
_result = (Integer) result[0];
 if (true) break;
            }
    }
}
}
/**
 * Draws one line of text into a bitmap just large enough for it. For example, an ascent of -30, a
 * descent of 8 and a measured width of 40.6 give a baseline of 30, a height of 38 and a width of
 * 41.
 */
public Bitmap textAsBitmap(String text, Typeface tf, float textSize, int textColor) {
Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
paint.setTextSize(textSize);
paint.setColor(textColor);
paint.setTextAlign(Paint.Align.LEFT);
paint.setTypeface(tf);
// Paint.ascent is negative above the baseline, so its negation puts the top of the text at y 0.
float baseline = -paint.ascent();
int width = (int) (paint.measureText(text) + 0.5f); // round
int height = (int) (baseline + paint.descent() + 0.5f);
Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
Canvas canvas = new Canvas(image);
canvas.drawText(text, 0, baseline, paint);
return image;
}
}
