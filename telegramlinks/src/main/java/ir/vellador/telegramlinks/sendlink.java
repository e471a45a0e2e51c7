/*
 * Runs the screen for submitting a Telegram link with a name, category, description and picture,
 * and passes lifecycle callbacks to the event subs below through processBA. Submission chains
 * POSTs to fatellink.php: ac=8 checks the link, ac=9 and ac=10 follow on success, then the
 * picture, renamed after the returned id, is uploaded and the screen closes. When
 * main2._tapsellvideo is "1", creation first offers a rewarded video, with a 12 second timer for
 * an ad that never answers. The picture's file name travels in the ImageView tag.
 */
package ir.vellador.telegramlinks;

import aghajari.retrofit.Amir_ResponseBody;
import aghajari.retrofit.Retrofit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import com.devil.app.ResizePicture;
import com.pejmannikravan.uploadfile.PNUploadFile;

import ir.tapsell.sdk.b4a.TapsellRewardedVideo;
import ir.tapsell.sdk.b4a.Tapsell_B4A;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class sendlink extends Activity implements B4AActivity{
	/**
	 * The instance now in front. onCreate and onResume set it and onPause clears it; the layout
	 * wait and the resume message check it so a stale instance does nothing.
	 */
	public static sendlink mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width, so afterFirstLayout runs at most once per
	 * create; onCreate resets it.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed to that
	 * sub as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA built by the first onCreate and kept across instances; all event raising
	 * goes through it.
	 */
	public static BA processBA;
    /**
     * Per-instance BA built only after the first layout pass; onResume uses its null value to
     * recognise a create still in progress.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Items registered by addMenuItem, turned into real entries in onCreateOptionsMenu; null until
     * the first item is added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * A paused instance that was not finishing; the next onCreate finishes it so only one copy
     * stays alive. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

/**
 * Builds processBA on the first create of the process, or else finishes a leftover paused
 * instance. It then installs an empty BALayout and defers the real setup until that layout has a
 * size.
 */
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			// The two strings are this app's package and this class's full name.
			processBA = new BA(this.getApplicationContext(), null, null, "ir.vellador.telegramlinks", "ir.vellador.telegramlinks.sendlink");
			processBA.loadHtSubs(this.getClass());
			// Display density is handed to BALayout so layouts scale to this screen.
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (sendlink).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout or ResumeMessage clears this flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// includeTitle is the constant false, so the title bar is always removed; requestFeature
		// has to come before setContentView.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
// Drops the reference to the previous activity BA; afterFirstLayout installs the new one.
processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so a flag left by a previous instance cannot make the new layout wait return at
		// once.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted here only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width, then copies the measured size into its layout
	 * params and runs afterFirstLayout. It stops when the flag is already set or mostCurrent is
	 * null.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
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
	 * Runs the create steps in order: new activity BA, process and activity globals,
	 * activity_create, then the first resume. Returns early if another instance took over during
	 * the wait.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.vellador.telegramlinks", "ir.vellador.telegramlinks.sendlink");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this layout will create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the shell is told about the create through SHELL and CREATE events before
        // the normal flow continues.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.vellador.telegramlinks.sendlink", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Both globals run before activity_create, so the subs find their fields already created.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (sendlink) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create, so that call still sees true on the first run.
		isFirst = false;
		// activity_create may have finished this activity or opened another; in that case no
		// resume is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (sendlink) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu so items added during activity_create appear; an exception
        // here is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects items before the menu exists; a duplicate is kept and becomes its own entry.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * A hook that returns true supplies the menu itself. Otherwise each collected item becomes an
	 * entry whose click raises its lowercased event name plus _click. With no items the method
	 * returns false.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a sub handles activity_actionbarhomeclick; a
            // failure of the reflective calls is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                return true;		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        // It is set by reflection so the call also loads on pre-API-11 devices.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();			}
			}
			// The event name is lowercased with BA.cul to match the lowercase sub names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 /**
  * The action bar home item raises activity_actionbarhomeclick. Other items fall back to the
  * platform, because entry clicks go through their own listeners.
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
 * Always returns true so the menu is shown; the hook may change the menu first.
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
    /**
     * The event is raised only when a sub for it exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName plus _click with the item title as sender; returning true marks the click
	 * as consumed.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Lets other activities start this one, the way _managemylinksbtn_click starts managelinks
     * through its getObject.
     */
    public static Class<?> getObject() {
		return sendlink.class;
	}
    /**
     * Cached results of subExists: null until the first key event, then fixed for this instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * Hooks get the first chance. With an activity_keypress sub, Back on API 18 and up is answered
	 * true at once and handled on a later message. Other keys go to the sub directly and fall
	 * through to the platform when it returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				// The run happens on a later handler message; the true returned below consumes the
				// key whatever the sub decides.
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
	 * A null or true result from activity_keyup consumes the key; only an explicit false reaches
	 * the platform.
	 */
	@Override
 	public boolean onKeyUp(int keyCode,KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean handled =(Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (handled == null || handled)
				return true;
		}
		return super.onKeyUp(keyCode, event); 		
	}
    /**
     * kc carries the key code into the posted run; runDirectly serves both the posted path and the
     * direct path.
     */
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		public void run() {
			runDirectly(kc);
		}
    	/**
    	 * Null or true from activity_keypress means handled. A false for Back finishes the
    	 * activity and still reports handled, while a false for any other key returns false.
    	 * Example: Back with result false gives finish() and true.
    	 */
    	public boolean runDirectly(int keyCode) {
            Boolean res =(Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
    		if (res == null || res) {
                    return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
            }
            return false;
    	}
    	
    }
	/**
	 * Stores the new intent so later getIntent calls see it.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    /**
     * Does nothing before create has completed or for an instance that is no longer current.
     * Otherwise it dismisses message boxes, raises activity_pause with UserClosed equal to
     * isFinishing, marks the process paused and clears mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (sendlink) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
		// Remembered only when not finishing, so a later onCreate can finish this leftover
		// instance.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance no longer needs finishing by the next create.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current and posts the resume event instead of raising it at once.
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
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly. When run it acts only if that activity is still current, so a
     * pause between posting and running drops the event.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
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
	 * processBA routes the result; the hook receives only the two codes and not the data intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
        }
/**
 * Runs the globals sub, which gives this instance new view and library wrappers.
 */
private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * Entries of permissions and grantResults are paired by index; the second event argument is true
 * only for PERMISSION_GRANTED.
 */
public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			// Each permission is raised as its own activity_permissionresult event.
			Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
            
	}
/**
 * Calls initializeProcessGlobals of the app's main class by reflection; any failure, including a
 * missing class, is rethrown unchecked and stops the create.
 */
public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Supplies the external directory that holds the copied, resized and uploaded picture.
 */
public static anywheresoftware.b4a.objects.RuntimePermissions _rp2 = null;
/**
 * Category spinner; index 0 is the placeholder entry that _sendlinkbtn_click rejects.
 */
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner_dasteh = null;
/**
 * Its tag holds the picture's file name in the external directory, or "" while no picture is
 * chosen.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview_profile = null;
public anywheresoftware.b4a.objects.EditTextWrapper _et_groupname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _et_link = null;
public anywheresoftware.b4a.objects.EditTextWrapper _et_tozihat = null;
public anywheresoftware.b4a.objects.ButtonWrapper _sendlinkbtn = null;
/**
 * Initialized with the name PicChooser, so its answer arrives at _picchooser_result.
 */
public anywheresoftware.b4a.phone.Phone.ContentChooser _picchooser = null;
/**
 * Initialized with the name PNUpload; its answers arrive at _pnupload_onerror and
 * _pnupload_onfileuploaded.
 */
public com.pejmannikravan.uploadfile.PNUploadFile _pnupload = null;
/**
 * Category index selected during create; _process_globals sets it to 0 and no code here changes it
 * after that.
 */
public static int _isp = 0;
/**
 * Shared scratch string: _getid_onnext stores the server's id in it and _getpathfromcontentresult
 * stores a resolved path in it.
 */
public static String _res = "";
public ir.tapsell.sdk.b4a.Tapsell_B4A _tapsell = null;
public ir.tapsell.sdk.b4a.TapsellRewardedVideo _reward = null;
/**
 * Gives the rewarded video request 12 seconds; each reward callback disables it.
 */
public anywheresoftware.b4a.objects.Timer _tt = null;
public ir.vellador.telegramlinks.main _main = null;
public ir.vellador.telegramlinks.main2 _main2 = null;
public ir.vellador.telegramlinks.managelinks _managelinks = null;
public ir.vellador.telegramlinks.searchac _searchac = null;
public ir.vellador.telegramlinks.viewallac _viewallac = null;
public ir.vellador.telegramlinks.pncodehelper_ma _pncodehelper_ma = null;
public ir.vellador.telegramlinks.firebasemessaging _firebasemessaging = null;
public ir.vellador.telegramlinks.starter _starter = null;
/**
 * Starts the resumable create sub; it runs until its first wait and continues when the message box
 * answer arrives.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
// Loads the layout, localizes every label and button, then asks for a rewarded video when it is enabled.
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(ir.vellador.telegramlinks.sendlink parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
ir.vellador.telegramlinks.sendlink parent;
boolean _firsttime;
ConcreteViewWrapper _v = null;
LabelWrapper _lb = null;
ButtonWrapper _btn = null;
int _result = 0;
/**
 * Views from GetAllViewsRecursive, walked by index7 up to groupLen7 through states 30, 3 and 31.
 */
BA.IterableList group7;
int index7;
int groupLen7;

/**
 * Each pass of the loop runs one state. break goes on to the state just set, return suspends at a
 * wait, and state -1 ends the sub. An exception goes to catchState, or leaves the method when that
 * is 0.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Loads the sendlink layout into the activity before any view field is used.
parent.mostCurrent._activity.LoadLayout("sendlink",mostCurrent.activityBA);
// The first entry is the placeholder at index 0; the other four are the categories posted as
// subject.
parent.mostCurrent._spinner_dasteh.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"انتخاب دسته بندی","تفریح و سرگرمی","اخبار و اطلاعات","فرهنگی و مذهبی","متفرقه"}));
parent.mostCurrent._pnupload.Initialize(processBA,"PNUpload");
// An empty tag means no picture yet, which _sendlinkbtn_click checks for.
parent.mostCurrent._imageview_profile.setTag((Object)(""));
parent.mostCurrent._picchooser.Initialize("PicChooser");
parent.mostCurrent._spinner_dasteh.setSelectedIndex(_isp);
if (true) break;

case 1:
this.state = 20;
_v = new ConcreteViewWrapper();
group7 = parent.mostCurrent._activity.GetAllViewsRecursive();
index7 = 0;
groupLen7 = group7.getSize();
this.state = 30;
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 19;
// Each view is handled inside its own handler. An exception for one view, for example from a null
// tag, goes to state 18, and the walk continues with the next view.
this.catchState = 18;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 18;
if (true) break;

case 7:
this.state = 16;
// Views whose tag is the string "null" are left unchanged.
if ((_v.getTag()).equals("null") == false) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 15;
if (_v.getObjectOrNull() instanceof TextView) {
this.state = 12;
}
else if (_v.getObjectOrNull() instanceof Button) {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
_lb = new LabelWrapper();
_lb.setObject((TextView)(_v.getObject()));
pncodehelper_ma._settextsize(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lb.getObject()))),_lb.getTextSize());
_lb.setText(BA.ObjectToCharSequence(pncodehelper_ma._convertenglishtofarsi(mostCurrent.activityBA,_lb.getText())));
if (true) break;

case 14:
this.state = 15;
_btn = new ButtonWrapper();
_btn.setObject((Button)(_v.getObject()));
pncodehelper_ma._settextsize(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_btn.getObject()))),_btn.getTextSize());
_btn.setText(BA.ObjectToCharSequence(pncodehelper_ma._convertenglishtofarsi(mostCurrent.activityBA,_btn.getText())));
if (true) break;

case 15:
this.state = 16;
 if (true) break;

case 16:
this.state = 19;
 if (true) break;

case 18:
this.state = 19;
// setLastException has already recorded the exception; only this view is skipped.
this.catchState = 0;
 if (true) break;

case 19:
this.state = 31;
this.catchState = 0;
 if (true) break;

case 20:
this.state = 29;
// The video step runs only when main2._tapsellvideo equals "1"; otherwise create ends after the
// view walk.
if ((main2._tapsellvideo).equals("1")) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
// The dialog shows rvideo_ic.png sized to 12 percent of the screen width in both directions.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("برای ارسال لینک ابتدا می بایست یک ویدئو تبلیغاتی را تا آخر مشاهده نمایید. درصورت قطع ویدئو حین مشاهده، امکان ارسال لینک را نخواهید داشت."),BA.ObjectToCharSequence("مشاهده ویدئو"),"باشه","لغو","",anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rvideo_ic.png",(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent(12f,mostCurrent.activityBA)),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent(12f,mostCurrent.activityBA))),processBA,true);
// Suspends here; msgbox_result resumes at state 32, which stores the button code and continues at
// state 23.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 32;
return;

case 23:
this.state = 28;
// Positive starts the ad request. Any other answer, cancel included, finishes the activity, so the
// form is never shown without agreement.
if (_result == DialogResponse.POSITIVE) {
this.state = 25;
}
else {
this.state = 27;
}if (true) break;

case 25:
this.state = 28;
// 12000 ms: if no reward callback stops the timer first, _tt_tick lets the user go on without the
// video.
parent.mostCurrent._tt.Initialize(processBA,"TT",(long)(12000));
parent.mostCurrent._tt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Tapsell is initialized with main._tkey and the ad is requested for main._tvideo; the answer
// comes to the reward subs.
parent.mostCurrent._tapsell.Initialize(mostCurrent.activityBA,main._tkey);
parent.mostCurrent._reward.Initialize(mostCurrent.activityBA,"reward");
parent.mostCurrent._reward.requestAd(main._tvideo);
// A wait dialog the user cannot cancel, hidden by the first reward callback or by the timer.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفاً منتظر بمانید..."),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 27:
this.state = 28;
parent.mostCurrent._activity.Finish();
 if (true) break;

case 28:
this.state = 29;
 if (true) break;

case 29:
this.state = -1;
if (true) break;

case 30:
this.state = 20;
// While index7 is below groupLen7, the next view is wrapped and processed; after the last view
// control goes to state 20.
if (index7 < groupLen7) {
this.state = 3;
_v.setObject((View)(group7.Get(index7)));}
if (true) break;

case 31:
this.state = 30;
index7++;
if (true) break;

case 32:
this.state = 23;
_result = (Integer) result[0];
 if (true) break;
            }
        }
        catch (Exception e) {
            // With no handler active the exception leaves resume; otherwise it is recorded and the
            // loop continues in the handler state.
            if (catchState == 0) 
                throw e;

            else {
                state = catchState;
                processBA.setLastException(e);
            }
        }
    }
    }
}
/**
 * Empty; the resumable subs take message box answers through WaitFor.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Nothing is saved on pause.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Nothing is restored on resume.
 */
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Closes the screen without submitting.
 */
public static String  _backbtn_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Failure of the ac=8 check: hides the wait dialog and asks the user to retry; nothing more is
 * sent.
 */
public static String  _check_onerror(String _error,int _statuscode) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خطا در بررسی، دوباره تلاش کنید"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Answer to the ac=8 check. "0" after trimming continues with an ac=9 POST of all form fields,
 * answered at the sendl subs; any other answer shows a toast saying the link is already
 * registered.
 */
public static String  _check_onnext(Amir_ResponseBody _response) throws Exception{
Retrofit _retrofit = null;
Map _posts = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if ((_response.getString().trim()).equals("0")) { 
_retrofit = new Retrofit();
_retrofit.Initialize2(processBA,main._baseurl);
_posts = new Map();
_posts.Initialize();
_posts.Put((Object)("ac"),(Object)("9"));
_posts.Put((Object)("name"),(Object)(mostCurrent._et_groupname.getText().trim()));
_posts.Put((Object)("subject"),(Object)(mostCurrent._spinner_dasteh.getSelectedItem()));
_posts.Put((Object)("description"),(Object)(mostCurrent._et_tozihat.getText().trim()));
_posts.Put((Object)("link"),(Object)(mostCurrent._et_link.getText().trim()));
// id_user is the value of pncodehelper_ma._getandroid_id.
_posts.Put((Object)("id_user"),(Object)(pncodehelper_ma._getandroid_id(mostCurrent.activityBA)));
_retrofit.Post("sendl","/tellinkdoni/fatellink.php",(java.util.Map)(_posts.getObject()));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("درحال ارسال..."),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("این لینک قبلاً ثبت شده است!"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Failure of the ac=10 request; the picture is not uploaded.
 */
public static String  _getid_onerror(String _error,int _statuscode) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خطا در ارسال، دوباره تلاش کنید"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * A numeric answer is an id: the chosen picture is resized to 150 by 150 into a file named after
 * it, the tag switches to that name, and the file is uploaded. Example: "57" gives 57.jpg. A
 * non-numeric answer shows an error and stops.
 */
public static String  _getid_onnext(Amir_ResponseBody _response) throws Exception{
ResizePicture _resizepicture = null;
_res = _response.getString().trim();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (anywheresoftware.b4a.keywords.Common.IsNumber(_res)) { 
_resizepicture = new ResizePicture();
// Source and target directory are both the external directory; the target is the id with extension
// jpg.
_resizepicture.resize(_rp2.GetSafeDirDefaultExternal(""),BA.ObjectToString(mostCurrent._imageview_profile.getTag()),150,150,_rp2.GetSafeDirDefaultExternal(""),_res,"jpg","yes");
mostCurrent._imageview_profile.setTag((Object)(_res+".jpg"));
// The file is posted to up.php as field uploaded_file; the result arrives at
// _pnupload_onfileuploaded or _pnupload_onerror.
mostCurrent._pnupload.StartUpload("POST","",File.Combine(_rp2.GetSafeDirDefaultExternal(""),BA.ObjectToString(mostCurrent._imageview_profile.getTag())),main._baseurl+"tellinkdoni/up.php","uploaded_file",(int) (1));
anywheresoftware.b4a.keywords.Common.LogImpl("27274508",File.Combine(_rp2.GetSafeDirDefaultExternal(""),BA.ObjectToString(mostCurrent._imageview_profile.getTag())),Colors.Yellow);
anywheresoftware.b4a.keywords.Common.LogImpl("27274509",BA.ObjectToString(mostCurrent._imageview_profile.getTag()),0);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("درحال بارگذاری تصویر..."));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خطا در ارسال، دوباره تلاش کنید"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
// Resolves a content URI to a file path through its "_data" column; plain paths are returned unchanged.
public static String  _getpathfromcontentresult(String _path) throws Exception{
SQL.CursorWrapper _data = null;
ContentResolverWrapper.UriWrapper _uri = null;
String[] _projection = null;
ContentResolverWrapper _contentresolver1 = null;
String _docid = "";
if (_path.startsWith("/")==anywheresoftware.b4a.keywords.Common.False) { 
_data = new SQL.CursorWrapper();
_uri = new ContentResolverWrapper.UriWrapper();
_projection = new String[]{"_data"};
_contentresolver1 = new ContentResolverWrapper();
_contentresolver1.Initialize("");
// Documents-provider URIs carry the media id after the encoded colon "%3A". Example:
// ".../document/image%3A42" gives docid "42", which is looked up as _id = 42 among external
// images.
if (_path.startsWith("content://com.android.providers.media.documents")) { 
_docid = _path.substring(_path.indexOf("%3A")+3);
_uri.Parse("content://media/external/images/media");
_data = _contentresolver1.Query(_uri,_projection,"_id = ?",new String[]{_docid},"");
 }else {
// Any other content URI is queried directly with no selection.
_uri.Parse(_path);
_data = _contentresolver1.Query(_uri,_projection,"",(String[])(anywheresoftware.b4a.keywords.Common.Null),"");
 };
// Only the first row of the cursor is read. With no row or no "_data" column the path stays "",
// the copy of it fails, and the cursor is still closed.
_data.setPosition((int) (0));
_res = "";
try { 
_res = _data.GetString("_data");
 } 
       catch (Exception e21) {
			processBA.setLastException(e21); 
 };
_data.Close();
_path = _res;
 };
return _path;
}
/**
 * Runs before activity_create on each create and gives this instance new wrappers; _res is cleared
 * too, while _rp2 and _isp from _process_globals persist.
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
_res = "";
mostCurrent._tapsell = new ir.tapsell.sdk.b4a.Tapsell_B4A();
mostCurrent._reward = new ir.tapsell.sdk.b4a.TapsellRewardedVideo();
mostCurrent._tt = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Starts the permission check that comes before the picture chooser.
 */
public static void  _imageview_profile_click() throws Exception{
ResumableSub_ImageView_profile_Click rsub = new ResumableSub_ImageView_profile_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_ImageView_profile_Click extends BA.ResumableSub {
public ResumableSub_ImageView_profile_Click(ir.vellador.telegramlinks.sendlink parent) {
this.parent = parent;
}
ir.vellador.telegramlinks.sendlink parent;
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
// Both storage permissions are requested one after the other.
_rp.CheckAndRequest(processBA,"android.permission.READ_EXTERNAL_STORAGE");
_rp.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
// Resumes at state 5 with the first activity_permissionresult event raised after this point; only
// that event's result decides what follows.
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
// When granted the chooser opens for images; when denied the sub ends without a message.
if (_result) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The choice arrives at _picchooser_result.
parent.mostCurrent._picchooser.Show(processBA,"image/*","یک عکس انتخاب کنید");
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
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(managelinks.getObject()));
return "";
}
public static String  _managemylinksbtn_longclick() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لینک های من"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public Bitmap  textAsBitmap(String _text,Typeface _tf,float _textsize,int _textcolor) {
Paint _p = new Paint(Paint.ANTI_ALIAS_FLAG);
_p.setTextSize(_textsize);
_p.setColor(_textcolor);
_p.setTextAlign(Paint.Align.LEFT);
_p.setTypeface(_tf);
float _baseline = -_p.ascent();
Bitmap _bmp = Bitmap.createBitmap((int) (_p.measureText(_text)+0.5f),(int) (_p.descent()+_baseline+0.5f),Bitmap.Config.ARGB_8888);
new Canvas(_bmp).drawText(_text,0f,_baseline,_p);
return _bmp;
}
/**
 * Starts the sub that copies the chosen image into the external directory.
 */
public static void  _picchooser_result(boolean _success,String _dir,String _filename) throws Exception{
ResumableSub_PicChooser_Result rsub = new ResumableSub_PicChooser_Result(null,_success,_dir,_filename);
rsub.resume(processBA, null);
}
public static class ResumableSub_PicChooser_Result extends BA.ResumableSub {
public ResumableSub_PicChooser_Result(ir.vellador.telegramlinks.sendlink parent,boolean _success,String _dir,String _filename) {
this.parent = parent;
this._success = _success;
this._dir = _dir;
this._filename = _filename;
}
ir.vellador.telegramlinks.sendlink parent;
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
// A cancelled or failed choice leaves the tag and picture unchanged.
if (_success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The new file name is the current time in milliseconds plus ".jpg", so each choice gets its own
// name.
parent.mostCurrent._imageview_profile.setTag((Object)(BA.NumberToString(DateTime.getNow())+".jpg"));
anywheresoftware.b4a.keywords.Common.LogImpl("26225924",BA.ObjectToString(parent.mostCurrent._imageview_profile.getTag()),0);
// The content result is first turned into a file path and then copied asynchronously; the copy's
// complete event resumes at state 5 with its success flag.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, File.CopyAsync(processBA,_getpathfromcontentresult(_filename),"",_rp2.GetSafeDirDefaultExternal(""),BA.ObjectToString(parent.mostCurrent._imageview_profile.getTag())));
this.state = 5;
return;
case 5:
this.state = 4;
_success = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("26225926","Success: "+BA.ObjectToString(_success),0);
// A failed copy leaves no picture chosen: the tag goes back to "" and the view is cleared.
if (_success) { 
parent.mostCurrent._imageview_profile.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(_rp2.GetSafeDirDefaultExternal(""),BA.ObjectToString(parent.mostCurrent._imageview_profile.getTag())).getObject()));
 }else {
parent.mostCurrent._imageview_profile.setTag((Object)(""));
parent.mostCurrent._imageview_profile.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 };
 if (true) break;

case 4:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Empty; the picture sub takes the copy result through WaitFor.
 */
public static void  _complete(boolean _success) throws Exception{
}
/**
 * Upload failed: the form and chosen picture stay, and pressing send again restarts from the link
 * check.
 */
public static String  _pnupload_onerror(String _error,Object _tag) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("26356994","er: "+_error,0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تصویر بارگذاری نشد، دوباره تلاش کنید"),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static void  _pnupload_onfileuploaded(String _servermessage,Object _tag) throws Exception{
ResumableSub_PNUpload_OnFileUploaded rsub = new ResumableSub_PNUpload_OnFileUploaded(null,_servermessage,_tag);
rsub.resume(processBA, null);
}
public static class ResumableSub_PNUpload_OnFileUploaded extends BA.ResumableSub {
public ResumableSub_PNUpload_OnFileUploaded(ir.vellador.telegramlinks.sendlink parent,String _servermessage,Object _tag) {
this.parent = parent;
this._servermessage = _servermessage;
this._tag = _tag;
}
ir.vellador.telegramlinks.sendlink parent;
String _servermessage;
Object _tag;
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
anywheresoftware.b4a.keywords.Common.LogImpl("26291458","sm: "+_servermessage,0);
if (true) break;

case 1:
this.state = 12;
// Success is recognised by "uploaded" anywhere in the server message; otherwise a toast asks for a
// retry and the screen stays open.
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
// The local copy is deleted inside a handler: a failure is logged from LastException and the
// success dialog is still shown.
this.catchState = 8;
this.state = 6;
if (true) break;

case 6:
this.state = 9;
this.catchState = 8;
anywheresoftware.b4a.keywords.Common.File.Delete(_rp2.GetSafeDirDefaultExternal(""),BA.ObjectToString(parent.mostCurrent._imageview_profile.getTag()));
 if (true) break;

case 8:
this.state = 9;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("26291463",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 if (true) break;

case 9:
this.state = 12;
this.catchState = 0;
// The activity finishes after the user closes the success dialog.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("لینک با موفقیت ارسال شد، بعد از تایید مدیر نمایش داده می\u200cشود."),BA.ObjectToCharSequence("موفق"),"باشه","","",anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"success_ic.png",(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA))),processBA,true);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 13;
return;
case 13:
this.state = 12;
_result = (Integer) result[0];
parent.mostCurrent._activity.Finish();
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
        catch (Exception e) {
            if (catchState == 0) 
                throw e;

            else {
                state = catchState;
                processBA.setLastException(e);
            }
        }
    }
    }
}
/**
 * Runs once per process; _isp set to 0 selects the placeholder category.
 */
public static String  _process_globals() throws Exception{
_rp2 = new anywheresoftware.b4a.objects.RuntimePermissions();
_isp = (int) (0);
return "";
}
/**
 * Renames through java.io.File.renameTo and returns its result, false when the rename fails.
 */
public static boolean  _renameto(String _dir,String _file,String _newdir,String _newfile) throws Exception{
JavaObject _jo1 = null;
JavaObject _jo2 = null;
_jo1 = new JavaObject();
_jo2 = new JavaObject();
_jo1.InitializeNewInstance("java.io.File",new Object[]{(Object)(_dir),(Object)(_file)});
_jo2.InitializeNewInstance("java.io.File",new Object[]{(Object)(_newdir),(Object)(_newfile)});
return BA.ObjectToBoolean(_jo1.RunMethod("renameTo",new Object[]{_jo2.getObject()}));
}
/**
 * Video closed: stops the timer and hides the wait dialog; _reward_onrewarded decides whether the
 * form stays.
 */
public static String  _reward_onclosed() throws Exception{
mostCurrent._tt.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("25963779","onClosed",0);
return "";
}
/**
 * Starts the sub that reports a failed video load.
 */
public static void  _reward_onerror(String _error) throws Exception{
ResumableSub_reward_onError rsub = new ResumableSub_reward_onError(null,_error);
rsub.resume(processBA, null);
}
public static class ResumableSub_reward_onError extends BA.ResumableSub {
public ResumableSub_reward_onError(ir.vellador.telegramlinks.sendlink parent,String _error) {
this.parent = parent;
this._error = _error;
}
ir.vellador.telegramlinks.sendlink parent;
String _error;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;
// The video could not load: the user is told a link may be sent without it and stays on the form.
case 0:
this.state = -1;
parent.mostCurrent._tt.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("26094851","onError error:"+_error,0);
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("ویدئو بارگذاری نشد، می توانید لینک تان را ارسال کنید"),BA.ObjectToCharSequence("بدون ویدئو"),"باشه","","",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,true);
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
 * Video opened: stops the timeout so it cannot fire during playback.
 */
public static String  _reward_onopened() throws Exception{
mostCurrent._tt.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("25898243","onOpened",0);
return "";
}
/**
 * An ad is ready: the timeout is stopped and the video shown at once.
 */
public static String  _reward_onresponse() throws Exception{
mostCurrent._tt.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("26160387","onResponse",0);
mostCurrent._reward.showAd();
return "";
}
public static void  _reward_onrewarded(boolean _completed) throws Exception{
ResumableSub_reward_onRewarded rsub = new ResumableSub_reward_onRewarded(null,_completed);
rsub.resume(processBA, null);
}
public static class ResumableSub_reward_onRewarded extends BA.ResumableSub {
public ResumableSub_reward_onRewarded(ir.vellador.telegramlinks.sendlink parent,boolean _completed) {
this.parent = parent;
this._completed = _completed;
}
ir.vellador.telegramlinks.sendlink parent;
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
parent.mostCurrent._tt.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 1:
this.state = 4;
// A video not watched to the end leads to a message and then to closing the screen; a completed
// one leaves the form open.
if (!_completed) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("برای ارسال لینک باید ویدئو را بصورت کامل مشاهده نمایید."),BA.ObjectToCharSequence("ویدئو مشاهده نشد"),"باشه","","",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,true);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 4;
_result = (Integer) result[0];
parent.mostCurrent._activity.Finish();
 if (true) break;

case 4:
this.state = -1;
anywheresoftware.b4a.keywords.Common.LogImpl("26029319","onRewarded",0);
if (true) break;

            }
        }
    }
}
/**
 * Failure of the ac=9 request.
 */
public static String  _sendl_onerror(String _error,int _statuscode) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خطا در ارسال، دوباره تلاش کنید"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Answer to ac=9. "1" continues with an ac=10 POST of the same fields, answered at the getid subs;
 * any other answer hides the dialog and shows an error.
 */
public static String  _sendl_onnext(Amir_ResponseBody _response) throws Exception{
Retrofit _retrofit = null;
Map _posts = null;
if ((_response.getString().trim()).equals("1")) { 
_retrofit = new Retrofit();
_retrofit.Initialize2(processBA,main._baseurl);
_posts = new Map();
_posts.Initialize();
_posts.Put((Object)("ac"),(Object)("10"));
_posts.Put((Object)("name"),(Object)(mostCurrent._et_groupname.getText().trim()));
_posts.Put((Object)("subject"),(Object)(mostCurrent._spinner_dasteh.getSelectedItem()));
_posts.Put((Object)("description"),(Object)(mostCurrent._et_tozihat.getText().trim()));
_posts.Put((Object)("link"),(Object)(mostCurrent._et_link.getText().trim()));
_posts.Put((Object)("id_user"),(Object)(pncodehelper_ma._getandroid_id(mostCurrent.activityBA)));
_retrofit.Post("getid","/tellinkdoni/fatellink.php",(java.util.Map)(_posts.getObject()));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("درحال ارسال..."),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خطا در ارسال، دوباره تلاش کنید"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _sendlinkbtn_click() throws Exception{
Retrofit _retrofit = null;
Map _posts = null;
if (mostCurrent._et_groupname.getText().trim().equals("") || mostCurrent._et_link.getText().trim().equals("") || mostCurrent._et_tozihat.getText().trim().equals("") || mostCurrent._spinner_dasteh.getSelectedIndex()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفاً تمامی موارد بالا را پر کنید"),anywheresoftware.b4a.keywords.Common.False);
 }else {
if (mostCurrent._imageview_profile.getTag().equals((Object)(""))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفاً تصویر گروه را انتخاب کنید"),anywheresoftware.b4a.keywords.Common.False);
 }else {
if (mostCurrent._et_link.getText().toLowerCase().trim().startsWith("http://") || mostCurrent._et_link.getText().toLowerCase().trim().startsWith("https://")) { 
if (mostCurrent._et_link.getText().toLowerCase().contains("t.me") || mostCurrent._et_link.getText().toLowerCase().contains("telegram.me")) { 
// The link is passed through pncodehelper_ma._fa2en and written back, so the later requests read
// the converted text.
mostCurrent._et_link.setText(BA.ObjectToCharSequence(pncodehelper_ma._fa2en(mostCurrent.activityBA,mostCurrent._et_link.getText())));
_retrofit = new Retrofit();
_retrofit.Initialize2(processBA,main._baseurl);
_posts = new Map();
_posts.Initialize();
// Only the link is sent for the check; the other fields go with ac=9 and ac=10.
_posts.Put((Object)("ac"),(Object)("8"));
_posts.Put((Object)("link"),(Object)(mostCurrent._et_link.getText().trim()));
_retrofit.Post("check","/tellinkdoni/fatellink.php",(java.util.Map)(_posts.getObject()));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("درحال بررسی..."),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لینک وارد شده صحیح نمی\u200cباشد!"),anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("The link entered is incorrect!"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
 };
return "";
}
/**
 * Timer event, reached only when no reward callback disabled _tt within 12 seconds.
 */
public static void  _tt_tick() throws Exception{
ResumableSub_tt_tick rsub = new ResumableSub_tt_tick(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_tt_tick extends BA.ResumableSub {
public ResumableSub_tt_tick(ir.vellador.telegramlinks.sendlink parent) {
this.parent = parent;
}
ir.vellador.telegramlinks.sendlink parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;
case 0:
this.state = -1;
// Disabling the timer first makes the tick act only once.
parent.mostCurrent._tt.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// Same message as in _reward_onerror: the user may send the link without the video.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("ویدئو بارگذاری نشد، می توانید لینک تان را ارسال کنید"),BA.ObjectToCharSequence("بدون ویدئو"),"باشه","","",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,true);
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
}
