/*
 * Runs a search screen for posted links. Each change to the search field starts a resumable sub
 * that waits two seconds and then calls _getposts, which posts the word and a 20-item window to
 * the server. The JSON array that comes back is appended to _item_su1, which backs the recycler
 * view; rows are built one per index in _lv_su1_oncreateviewholder. Scrolling to the last row
 * calls _getposts again for the next window. The static fields _limit, _islast, _isreqlimit and
 * _oldkalameh carry paging state between these calls. Lifecycle code drives startup in a fixed
 * order: onCreate, then WaitForLayout, then afterFirstLayout, which raises globals,
 * activity_create and activity_resume through processBA.
 */
package ir.velrinex.faapp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Joins the Android lifecycle to subs that processBA raises by lower-case name. Those subs are
 * static and reach views through mostCurrent, so they only work while an instance is current.
 */
public class searchac extends Activity implements B4AActivity{
	/**
	 * The resumed instance. onCreate and onResume set it and onPause clears it. Every static sub
	 * dereferences it, so a sub that runs while it is null fails.
	 */
	public static searchac mostCurrent;
	/**
	 * Weak reference to an instance that was paused without finishing. The next onCreate finishes
	 * that instance, and onDestroy clears the reference.
	 */
	public static WeakReference<Activity> previousOne;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Created once per process by the first onCreate and reused by later instances. It dispatches
     * events and hooks by sub name.
     */
    public static BA processBA;
    /**
     * Reset by every onCreate. WaitForLayout keeps polling until it is true, so afterFirstLayout
     * runs once per creation.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create has been raised. It is passed to that event as the
     * first-time flag and then cleared.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BA activityBA;
    ActivityWrapper _activity;
    BALayout layout;
    java.util.ArrayList<B4AMenuItem> menuItems;
    /**
     * Lazily caches whether an activity_keypress sub exists, so the name lookup happens once per
     * instance; onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Offset of the next page. Each request sends limitfrom=_limit and limitto=_limit+20, then adds
 * 20. For example, 0 sends 0 to 20 and leaves 20, so the next page sends 20 to 40.
 */
public static int _limit = 0;
/**
 * Scratch value for _lv_su1_oncreateviewholder. It ends as the extra height the description needed
 * beyond the layout's label, or 0.
 */
public static int _lastheight = 0;
/**
 * True while a next-page request is in flight, which stops _lv_su1_onscrolled from sending another
 * one. The success and error handlers set it back to false.
 */
public static boolean _islast = false;
/**
 * Marks the current request as a next-page load. The response handlers use it to choose between a
 * new adapter and a notify, and between the no-items label and a toast.
 */
public static boolean _isreqlimit = false;
/**
 * Last word sent by a new search. _getposts skips a new search for the same word; the refresh
 * paths and the empty query reset it so the word can be sent again.
 */
public static String _oldkalameh = "";
/**
 * The row views below, such as _lbltext and _lblname, are reassigned by each lyrec layout load in
 * _lv_su1_oncreateviewholder, so they point at the row that was built last.
 */
public com.aghajari.rv.Amir_RecyclerView _lv_su1 = null;
public anywheresoftware.b4a.objects.collections.List _item_su1 = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcontent = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnrefresh = null;
public anywheresoftware.b4a.objects.PanelWrapper _homecontent = null;
public com.aghajari.rvplugins.Amir_RVRefreshLayout _refresh = null;
public anywheresoftware.b4a.objects.LabelWrapper _viplbl = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _lblprofile = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblozviat = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltext = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcat = null;
public anywheresoftware.b4a.objects.LabelWrapper _sharebtn = null;
public anywheresoftware.b4a.objects.LabelWrapper _reportbtn = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextsearch = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _line2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _line1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _sharetext = null;
public anywheresoftware.b4a.objects.LabelWrapper _reporttext = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelreport = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinnerdalil = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextemail = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittexttozihat = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelreporttitle = null;
public anywheresoftware.b4a.objects.ButtonWrapper _sendreport = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnoitem = null;
public ir.tapsell.sdk.b4a.Tapsell_B4A _tapsell = null;
public ir.tapsell.sdk.b4a.TapsellStandard _standard = null;
public main _main = null;
public main2 _main2 = null;
public sendlink _sendlink = null;
public managelinks _managelinks = null;
public viewallac _viewallac = null;
public pncodehelper_ma _pncodehelper_ma = null;
public firebasemessaging _firebasemessaging = null;
public starter _starter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first creation in the process builds processBA and loads its subs. A later creation
        // instead finishes a paused, unfinished instance that is still held in previousOne.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "ir.velrinex.faapp", "ir.velrinex.faapp.searchac");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (searchac).");
                previous.finish();
            }
        }
        // Stays paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android requires requestFeature to be called before setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Cleared so nothing reaches the old activity BA while the new one is being built in
        // afterFirstLayout.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The layout poll is posted here only when startFromActivity returns true, with a first
        // check after 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Runs once the layout has a real size. It builds activityBA, then raises globals,
     * activity_create and activity_resume in that order.
     */
    private void afterFirstLayout() {
        // A newer instance may have become current while WaitForLayout was polling; this check
        // makes only the current instance run startup.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "ir.velrinex.faapp", "ir.velrinex.faapp.searchac");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // Restarts view id numbering for the views this layout creates.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "ir.velrinex.faapp.searchac", processBA, activityBA,
                        _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Process globals run first, then _globals creates fresh view wrappers, and only then
            // can _activity_create load the layout into those wrappers.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (searchac) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // Checked again because activity_create may return at a Sleep, and the activity can be
            // paused before control gets back here.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (searchac) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // On Honeycomb and later the menu is rebuilt by reflection so items added during
                // activity_create are shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean created = false;
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled by reflection, and only when an
            // activity_actionbarhomeclick sub exists to receive it.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            created = true;
        } else if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    try {
                        if (item.addToBar) {
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Each entry raises "<eventName>_click" with the event name in lower case, which
                // matches how processBA looks up subs.
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            created = true;
        }
        return created;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return searchac.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        if (!processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            if (onKeySubExist == null) {
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            if (onKeySubExist) {
                if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    HandleKeyDelayed delayed = new HandleKeyDelayed();
                    delayed.kc = keyCode;
                    BA.handler.post(delayed);
                    return handled;
                }
                // Keys that are not Back are asked directly; when the sub does not consume them
                // they fall through to the platform default below.
                if (new HandleKeyDelayed().runDirectly(keyCode)) {
                    return handled;
                }
            }
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled;
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            handled = true;
        } else {
            if (onKeyUpSubExist == null) {
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            }
            if (onKeyUpSubExist) {
                Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
                if (result == null || result) {
                    return true;
                }
            }
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent returns the newest one.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        if (_activity != null && this == mostCurrent) {
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (searchac) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            if (mostCurrent != null) {
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            }
            processBA.setActivityPaused(true);
            mostCurrent = null;
            // An instance kept alive while paused is remembered, so the next onCreate can finish
            // it.
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // processBA receives the result first, then hooks see the request and result codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises _globals, which creates new wrappers for every view field before the layout is
        // loaded.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // One event is raised per permission.
            Object[] args = {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static void initializeProcessGlobals() {
        // Calls the main class's initializeProcessGlobals by reflection; any failure is rethrown
        // as a RuntimeException and stops startup.
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public static void _activity_create(boolean _firsttime) throws Exception{
// The sub gets a null parent and reaches everything through static fields and mostCurrent. Its
// first run goes until the first Sleep.
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * State machine for activity_create. Each case sets the next state, and a Sleep returns out of
 * resume, which is later called again at the stored state. catchState names the state to jump to
 * when an exception is thrown.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(ir.velrinex.faapp.searchac parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
ir.velrinex.faapp.searchac parent;
boolean _firsttime;
ir.EditTextPlus.pejman.EditTextPlus _et = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
anywheresoftware.b4a.objects.IME _ime = null;
/**
 * Snapshot of all views and the loop position; they must be fields so the loop survives across
 * resume calls.
 */
anywheresoftware.b4a.BA.IterableList group22;
int index22;
int groupLen22;

public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
// Builds the screen: layout, recycler list, refresh wrapper, report reasons, progress bar, search
// field colours and the bottom banner.
this.state = 1;
mostCurrent._activity.LoadLayout("searchAc",mostCurrent.activityBA);
mostCurrent._lv_su1.Initializer(mostCurrent.activityBA,"LV_Su1").ListView().Build();
// The list fills the content width and the content height plus its top minus the search bar panel.
// For example, height 1000, top 120 and panel1 height 150 give 970 pixels.
mostCurrent._homecontent.AddView((android.view.View)(mostCurrent._lv_su1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._homecontent.getHeight()+mostCurrent._homecontent.getTop()-mostCurrent._panel1.getHeight());
// The refresh layout wraps the recycler view, so a pull on the list raises Refresh_OnRefreshStart.
mostCurrent._refresh.Initializer(processBA,"Refresh",(android.view.View)(mostCurrent._lv_su1.getObject())).MaterialRefreshView().BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250))).Color((int) (0xff11d361)).ViewHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))).ViewWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))).ShadowElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))).Build();
mostCurrent._refresh.setStyle((int) (1));
// The first entry is the placeholder that _sendreport_click rejects while it is still selected.
mostCurrent._spinnerdalil.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"\u0628\u0647 \u062f\u0644\u06cc\u0644","\u062e\u0631\u0627\u0628\u06cc \u0644\u06cc\u0646\u06a9","\u0645\u062d\u062a\u0648\u0627\u06cc \u0646\u0627\u0645\u0631\u062a\u0628\u0637","\u063a\u06cc\u0631 \u0627\u062e\u0644\u0627\u0642\u06cc","\u062f\u06cc\u06af\u0631 \u0645\u0648\u0627\u0631\u062f"}));
mostCurrent._progressbar1.BringToFront();
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The no-items label shows until a search returns rows.
mostCurrent._lblnoitem.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblnoitem.BringToFront();
// Paging starts from offset 0 with an empty list, and the first response builds a new adapter.
_limit = (int) (0);
mostCurrent._item_su1.Initialize();
_isreqlimit = anywheresoftware.b4a.keywords.Common.False;
_et = new ir.EditTextPlus.pejman.EditTextPlus();
_et.setCursorDrawableColor((android.widget.EditText)(mostCurrent._edittextsearch.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_et.setHighlightColor((android.widget.EditText)(mostCurrent._edittextsearch.getObject()),(int) (-16537100));
_et.setUnderLineColor((android.widget.EditText)(mostCurrent._edittextsearch.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The banner ad SDK is set up with the key from main before the banner view is created.
mostCurrent._tapsell.Initialize(mostCurrent.activityBA,mostCurrent._main._tkey);
mostCurrent._standard.Initialize(mostCurrent.activityBA,"standard",mostCurrent._main._tbanner,mostCurrent._standard.BannerType().BANNER_320x50());
// Centres a 320x50 dip banner at the bottom edge. At density 3 on a 1080-pixel-wide screen, 320
// dip is 960 pixels, so x = (1080 - 960) / 2 = 60.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._standard.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)))/(double)2),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._standard.ShowBannerView();
break;

case 1:
// walk every view of the layout and convert its text size and digits
this.state = 20;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// All views are collected once, and the loop below walks them by index across resume calls.
group22 = mostCurrent._activity.GetAllViewsRecursive();
index22 = 0;
groupLen22 = group22.getSize();
this.state = 21;
break;

case 3:
this.state = 4;
break;

case 4:
// Per-view work runs under catchState 18, so an exception on one view skips to the next instead of
// ending the sub.
this.state = 19;
this.catchState = 18;
this.state = 6;
break;

case 6:
this.state = 7;
this.catchState = 18;
break;

case 7:
this.state = 16;
// A view whose tag is the string "null" is left as it is. A null tag makes equals throw, and the
// catch path also moves on to the next view.
if (!_v.getTag().equals("null")) {
this.state = 9;
}
break;

case 9:
this.state = 10;
break;

case 10:
// The first branch that matches handles the view; views that are neither kind go straight to state
// 15.
this.state = 15;
if (_v.getObjectOrNull() instanceof android.widget.TextView) {
this.state = 12;
break;
}
if (_v.getObjectOrNull() instanceof android.widget.Button) {
this.state = 14;
}
break;

case 12:
this.state = 15;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(_v.getObject()));
// The helper sets the text size from the current size, and the text is then run through the
// helper's digit conversion.
mostCurrent._pncodehelper_ma._settextsize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lb.getObject())),_lb.getTextSize());
_lb.setText(BA.ObjectToCharSequence(mostCurrent._pncodehelper_ma._convertenglishtofarsi(mostCurrent.activityBA,_lb.getText())));
break;

case 14:
this.state = 15;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(_v.getObject()));
mostCurrent._pncodehelper_ma._settextsize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btn.getObject())),_btn.getTextSize());
_btn.setText(BA.ObjectToCharSequence(mostCurrent._pncodehelper_ma._convertenglishtofarsi(mostCurrent.activityBA,_btn.getText())));
break;

case 15:
this.state = 16;
break;

case 16:
this.state = 19;
break;

case 18:
// Reached after an exception on one view; it clears catchState and rejoins the loop at state 19.
this.state = 19;
this.catchState = 0;
break;

case 19:
this.state = 22;
this.catchState = 0;
break;

case 20:
// After the loop, focus moves to the search field. The 1 ms Sleep lets focus settle before state
// 23 shows the keyboard.
this.state = -1;
mostCurrent._edittextsearch.RequestFocus();
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1));
this.state = 23;
return;

case 21:
this.state = 20;
// While views remain, the next one is wrapped and handled. Otherwise control goes to state 20.
if (index22 < groupLen22) {
this.state = 3;
_v.setObject((android.view.View)(group22.Get(index22)));
}
break;

case 22:
this.state = 21;
index22++;
break;

case 23:
// Opens the soft keyboard on the focused search field.
this.state = -1;
_ime = new anywheresoftware.b4a.objects.IME();
_ime.Initialize("ime");
_ime.ShowKeyboard((android.view.View)(mostCurrent._edittextsearch.getObject()));
break;
            }
        }
        catch (Exception e) {
            // With catchState 0 there is no handler, so the exception goes to the caller.
            // Otherwise control moves to catchState and the exception is kept as LastException.
            if (catchState == 0) {
                throw e;
            }
            state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back with text in the search field clears the text first. Back with the report panel open hides
// it. Only when neither applies does false let HandleKeyDelayed finish the activity. With both
// true, the first Back clears the text.
if ((_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._edittextsearch.getText().equals("")==false)) { 
mostCurrent._edittextsearch.setText(BA.ObjectToCharSequence(""));
 }else if((_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._panelreport.getVisible()==anywheresoftware.b4a.keywords.Common.True)) { 
mostCurrent._panelreport.SetVisibleAnimated((int) (250),anywheresoftware.b4a.keywords.Common.False);
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Hides the soft keyboard so it does not stay open over the next screen.
anywheresoftware.b4a.objects.IME _ime = null;
_ime = new anywheresoftware.b4a.objects.IME();
_ime.Initialize("ime");
_ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _backbtn_click() throws Exception{
// Closes the screen directly, without going through the key handling.
mostCurrent._activity.Finish();
return "";
}
public static String  _btnrefresh_click() throws Exception{
// Resets paging and the last word so the same word is sent again as a fresh first page.
_limit = (int) (0);
mostCurrent._oldkalameh = "";
_isreqlimit = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._lblnoitem.setVisible(anywheresoftware.b4a.keywords.Common.False);
_getposts(mostCurrent._edittextsearch.getText(),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static void  _edittextsearch_textchanged(String _old,String _new) throws Exception{
// Each text change starts its own delayed sub. When several wake up with the same field text,
// _oldkalameh lets only the first one send a request.
ResumableSub_edittextsearch_TextChanged rsub = new ResumableSub_edittextsearch_TextChanged(null,_old,_new);
rsub.resume(processBA, null);
}
/**
 * Typing "a" and then "ab" quickly starts two subs. Each wakes two seconds after its own change
 * and reads the field's current text, "ab". The first sends it; the second finds it equal to
 * _oldkalameh and sends nothing.
 */
public static class ResumableSub_edittextsearch_TextChanged extends BA.ResumableSub {
public ResumableSub_edittextsearch_TextChanged(ir.velrinex.faapp.searchac parent,String _old,String _new) {
this.parent = parent;
this._old = _old;
this._new = _new;
}
ir.velrinex.faapp.searchac parent;
String _old;
String _new;

public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// The label is hidden as soon as the user types, so it does not cover results that arrive later.
parent.mostCurrent._lblnoitem.setVisible(anywheresoftware.b4a.keywords.Common.False);
// wait before searching so the query is sent once typing pauses
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (2000));
this.state = 1;
return;
case 1:
this.state = -1;
// Both settings make _getposts treat the call as a fresh first page.
parent._limit = (int) (0);
parent._isreqlimit = anywheresoftware.b4a.keywords.Common.False;
parent._getposts(mostCurrent._edittextsearch.getText(),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
break;

            }
        }
    }
}
public static String  _getposts(String _kalameh,boolean _clear,boolean _isnew) throws Exception{
aghajari.retrofit.Retrofit _retrofit = null;
anywheresoftware.b4a.objects.collections.Map _posts = null;
// An empty query sends nothing; it clears the list, forgets the last word (so the same word typed
// again is sent), stops a pull-to-refresh indicator and shows the no-items label. The list gets an
// adapter only in _getposts_onnext, so the clear sits in a try and a failure is just logged.
if ((_kalameh).equals("")) { 
mostCurrent._oldkalameh = "";
mostCurrent._refresh.setRefreshing(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblnoitem.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblnoitem.BringToFront();
try { 
mostCurrent._item_su1.Clear();
mostCurrent._lv_su1.getAdapter2().NotifyDataSetChanged();
 } 
       catch (Exception e9) {
			processBA.setLastException(e9); 
anywheresoftware.b4a.keywords.Common.LogImpl("09502729",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
mostCurrent._progressbar1.BringToFront();
 }else if(_isnew){
if ((_kalameh).equals(mostCurrent._oldkalameh) == false) { 
mostCurrent._oldkalameh = _kalameh;
// Clearing needs an adapter; before the first response there is none, so the failure is only
// logged.
if (_clear==anywheresoftware.b4a.keywords.Common.True) { 
try { 
mostCurrent._item_su1.Clear();
mostCurrent._lv_su1.getAdapter2().NotifyDataSetChanged();
mostCurrent._progressbar1.BringToFront();
 } 
       catch (Exception e16) {
			processBA.setLastException(e16); 
anywheresoftware.b4a.keywords.Common.LogImpl("09502750",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 };
// Only first pages show the progress bar and hide the refresh button; next-page loads show a toast
// from _lv_su1_onscrolled instead.
if (_isreqlimit==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnrefresh.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// The response comes back as the getposts_onnext or getposts_onerror event, chosen by the
// "getPosts" name given to Post.
_retrofit = new aghajari.retrofit.Retrofit();
_retrofit.Initialize2(processBA,mostCurrent._main._baseurl);
_posts = new anywheresoftware.b4a.objects.collections.Map();
_posts.Initialize();
// ac selects the server action; the report send uses 6 on the same endpoint.
_posts.Put((Object)("ac"),(Object)("7"));
_posts.Put((Object)("word"),(Object)(_kalameh));
// With _limit 40 the request asks for 40 to 60, and _limit becomes 60 before the reply arrives.
_posts.Put((Object)("limitfrom"),(Object)(_limit));
_posts.Put((Object)("limitto"),(Object)(_limit+20));
_limit = (int) (_limit+20);
_retrofit.Post("getPosts","/instalinks/fainstalink.php",(java.util.Map)(_posts.getObject()));
 };
 }else {
// Next-page loads come here with isnew false and are sent whatever _oldkalameh holds. Clearing is
// skipped because they pass clear as false.
if (_clear==anywheresoftware.b4a.keywords.Common.True) { 
try { 
mostCurrent._item_su1.Clear();
mostCurrent._lv_su1.getAdapter2().NotifyDataSetChanged();
mostCurrent._progressbar1.BringToFront();
 } 
       catch (Exception e42) {
			processBA.setLastException(e42); 
anywheresoftware.b4a.keywords.Common.LogImpl("09502782",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 };
if (_isreqlimit==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnrefresh.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_retrofit = new aghajari.retrofit.Retrofit();
_retrofit.Initialize2(processBA,mostCurrent._main._baseurl);
_posts = new anywheresoftware.b4a.objects.collections.Map();
_posts.Initialize();
_posts.Put((Object)("ac"),(Object)("7"));
_posts.Put((Object)("word"),(Object)(_kalameh));
_posts.Put((Object)("limitfrom"),(Object)(_limit));
_posts.Put((Object)("limitto"),(Object)(_limit+20));
_limit = (int) (_limit+20);
_retrofit.Post("getPosts","/instalinks/fainstalink.php",(java.util.Map)(_posts.getObject()));
 };
return "";
}
public static String  _getposts_onerror(String _response,int _statuscode) throws Exception{
// For a first page the error ends refresh, hides progress and shows the no-items label. For a next
// page it shows a toast and clears _islast so scrolling can try again.
if (_isreqlimit==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._refresh.setRefreshing(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblnoitem.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblnoitem.BringToFront();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0646\u0627\u0645\u0648\u0641\u0642!"),anywheresoftware.b4a.keywords.Common.False);
_islast = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
public static String  _getposts_onnext(aghajari.retrofit.Amir_ResponseBody _response) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.BA.IterableList _list1 = null;
anywheresoftware.b4a.objects.collections.Map _data = null;
com.aghajari.rv.Amir_RVAdapter _adapter = null;
int _i = 0;
// Refresh and progress stop on any reply before the body is looked at.
mostCurrent._refresh.setRefreshing(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
// A body of 5 characters or fewer counts as empty. For example, "[]" has length 2 and takes the
// no-items branch below without parsing.
if (_response.getString().length()>5) { 
try { 
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_response.getString());
_list1 = new anywheresoftware.b4a.objects.collections.List();
// The body must be a JSON array of objects; each object becomes a map appended to _item_su1 in
// order.
_list1 = _parser.NextArray();
_data = new anywheresoftware.b4a.objects.collections.Map();
{
final int step27 = 1;
// An empty array gives a limit of -1, so no items are added.
final int limit27 = (int) (_list1.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit27 ;_i = _i + step27 ) {
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_list1.Get(_i)));
mostCurrent._item_su1.Add(_data.getObject());
 }
};
// A first page gets a new adapter, which drops views built for earlier results. A next page only
// notifies the existing adapter of the appended items.
if (_isreqlimit==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._lv_su1.setColor((int) (-394759));
_adapter = new com.aghajari.rv.Amir_RVAdapter();
_adapter.Initialize(processBA,"LV_Su1",_adapter.LOOP_NEVER);
mostCurrent._lv_su1.setAdapter((android.support.v7.widget.RecyclerView.Adapter)(_adapter.getObject()));
 }else {
mostCurrent._lv_su1.getAdapter2().NotifyDataSetChanged();
 };
// The load is done, so scrolling may request the next page.
_islast = anywheresoftware.b4a.keywords.Common.False;
 } 
       catch (Exception e26) {
			// A body that is not a JSON array of objects is handled like an empty reply: label and
			// toast for a first page, toast and cleared _islast for a next page.
			processBA.setLastException(e26); 
anywheresoftware.b4a.keywords.Common.LogImpl("09633819",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
if (_isreqlimit==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblnoitem.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblnoitem.BringToFront();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0647\u06cc\u0686 \u067e\u06cc\u062c\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
 }else {
_islast = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u067e\u06cc\u062c \u062c\u062f\u06cc\u062f\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
 }else {
// Same outcome as the parse failure: nothing is added and the user is told by label or toast.
if (_isreqlimit==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblnoitem.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblnoitem.BringToFront();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0647\u06cc\u0686 \u067e\u06cc\u062c\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
 }else {
_islast = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u067e\u06cc\u062c \u062c\u062f\u06cc\u062f\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
public static String  _globals() throws Exception{
// Runs on every creation before activity_create. It makes new wrappers for each view field and
// resets the paging flags.
mostCurrent._lv_su1 = new com.aghajari.rv.Amir_RecyclerView();
mostCurrent._item_su1 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._progressbar1 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._panelcontent = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnrefresh = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._homecontent = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._refresh = new com.aghajari.rvplugins.Amir_RVRefreshLayout();
_limit = 0;
mostCurrent._viplbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblprofile = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblname = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblozviat = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltext = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcat = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._sharebtn = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._reportbtn = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edittextsearch = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_lastheight = 0;
mostCurrent._line2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._line1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._sharetext = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._reporttext = new anywheresoftware.b4a.objects.LabelWrapper();
_islast = anywheresoftware.b4a.keywords.Common.False;
_isreqlimit = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._panelreport = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._spinnerdalil = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._edittextname = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittextemail = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittexttozihat = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._labelreporttitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._sendreport = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._oldkalameh = "";
mostCurrent._lblnoitem = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tapsell = new ir.tapsell.sdk.b4a.Tapsell_B4A();
mostCurrent._standard = new ir.tapsell.sdk.b4a.TapsellStandard();
return "";
}
public static String  _lblozviat_click() throws Exception{
// The sender's tag holds the row's link, set in _lv_su1_oncreateviewholder, and the link is opened
// with an ACTION_VIEW intent.
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._pncodehelper_ma._shakeani(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbl.getObject())));
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize(_intent.ACTION_VIEW,BA.ObjectToString(_lbl.getTag()));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent.getObject()));
return "";
}
public static int  _lv_su1_getitemcount() throws Exception{
// The count is the size of the shared item list, so it must be notified after every change to that
// list.
if (true) return mostCurrent._item_su1.getSize();
return 0;
}
public static int  _lv_su1_getitemviewtype(int _index) throws Exception{
// the view type is the item index, so each row gets its own holder
if (true) return _index;
return 0;
}
public static String  _lv_su1_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _index) throws Exception{
// Sets each row's height from the extra text height stored in the row and slides the row in from
// the left on every bind.
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.objects.AnimationWrapper _animation = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
// The holder's first child is the card loaded from lyrec.
_p.setObject((android.view.ViewGroup)(_holder.GetView((int) (0)).getObject()));
// view 2 is lbltext, whose tag holds the extra text height
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(_p.GetView((int) (2)).getObject()));
// Height is the extra height plus 34%x plus 3%x. On a 1080-pixel-wide screen, with 60 pixels
// extra: 60 + 367 + 32 = 459.
_holder.setHeight((int) (BA.ObjectToNumber(_lb.getTag()))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
_animation = new anywheresoftware.b4a.objects.AnimationWrapper();
// Moves from minus the full width to 0 over 400 ms.
_animation.InitializeTranslate(mostCurrent.activityBA,"ani",(float) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(float) (0),(float) (0),(float) (0));
_animation.setDuration((long) (400));
_animation.Start((android.view.View)(_holder.getObject()));
return "";
}
public static String  _lv_su1_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _index) throws Exception{
// Loads lyrec into the new holder and fills it from the item map at this index. It reads the keys
// description, name, subject, id, tf and link.
anywheresoftware.b4a.objects.collections.Map _item = null;
ir.aghajari.retrofitglide.Amir_Glide _glide = null;
anywheresoftware.b4a.objects.StringUtils _str = null;
_item = new anywheresoftware.b4a.objects.collections.Map();
_item.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._item_su1.Get(_index)));
_holder.LoadLayout("lyrec",mostCurrent.activityBA);
mostCurrent._pncodehelper_ma._settextsize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lbltext.getObject())),mostCurrent._lbltext.getTextSize());
mostCurrent._lbltext.setText(BA.ObjectToCharSequence(_item.Get((Object)("description"))));
mostCurrent._lblname.setText(BA.ObjectToCharSequence(_item.Get((Object)("name"))));
mostCurrent._pncodehelper_ma._settextsize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lblname.getObject())),mostCurrent._lblname.getTextSize());
mostCurrent._lblname.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblname.setEllipsize("END");
mostCurrent._lblcat.setText(BA.ObjectToCharSequence(_item.Get((Object)("subject"))));
mostCurrent._pncodehelper_ma._settextsize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lblcat.getObject())),mostCurrent._lblcat.getTextSize());
mostCurrent._lblcat.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
// The category label is sized to fit its text. _measuretext gives the text width plus 10 dip, and
// 4 dip more is added here. At density 2, 200 pixels of text gives 200 + 20 + 8 = 228.
mostCurrent._lblcat.setWidth((int) (Double.parseDouble(_measuretext(BA.ObjectToString(_item.Get((Object)("subject"))),(int) (mostCurrent._lblcat.getTextSize()),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), mostCurrent._lblcat.getTypeface())))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
// Keeps the label's right edge 4%x in from the card's right side.
mostCurrent._lblcat.setLeft((int) (mostCurrent._panelcontent.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)-mostCurrent._lblcat.getWidth()));
mostCurrent._lblprofile.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._lblprofile.setTag(anywheresoftware.b4a.keywords.Common.Null);
// A local placeholder is shown first, then the image at baseurl + "instalinks/image/<id>.jpg" is
// loaded centre-cropped with rounded corners. A failure is only logged.
try { 
mostCurrent._lblprofile.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"noimg.png",mostCurrent._lblprofile.getWidth(),mostCurrent._lblprofile.getHeight()).getObject()));
_glide = new ir.aghajari.retrofitglide.Amir_Glide();
_glide.Initializer(processBA).Default();
_glide.Load(mostCurrent._main._baseurl+"instalinks/image/"+BA.ObjectToString(_item.Get((Object)("id")))+".jpg").Apply(_glide.getRO().Transform(_glide.getRO().TR.CenterCrop().RoundedCorners((int) (360),(int) (0)))).Into((android.widget.ImageView)(mostCurrent._lblprofile.getObject()));
_glide.getGlide().ClearMemory();
 } 
       catch (Exception e17) {
			processBA.setLastException(e17); 
anywheresoftware.b4a.keywords.Common.LogImpl("09961503",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
// The tf value "2" is the only one that shows viplbl.
if ((BA.ObjectToString(_item.Get((Object)("tf")))).equals("2")) { 
mostCurrent._viplbl.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._viplbl.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// Tags feed the click handlers: the report button gets the whole map, share gets the name and link
// joined by a line break, and the link label and card get the link.
mostCurrent._reportbtn.setTag((Object)(_item.getObject()));
mostCurrent._sharebtn.setTag((Object)(BA.ObjectToString(_item.Get((Object)("name")))+anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(_item.Get((Object)("link")))));
mostCurrent._lblozviat.setTag(_item.Get((Object)("link")));
mostCurrent._panelcontent.setTag(_item.Get((Object)("link")));
_str = new anywheresoftware.b4a.objects.StringUtils();
_lastheight = 0;
_lastheight = mostCurrent._lbltext.getHeight();
// grow the card when the description needs more lines than the layout gives
if (_str.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltext.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltext.getText()))>_lastheight) { 
mostCurrent._lbltext.setHeight(_str.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltext.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltext.getText())));
// The card grows by the text's extra height. With a 100-pixel label and 160 pixels measured, the
// card grows 60 and _lastheight becomes 60.
mostCurrent._panelcontent.setHeight((int) (mostCurrent._panelcontent.getHeight()+mostCurrent._lbltext.getHeight()-_lastheight));
_lastheight = (int) (mostCurrent._lbltext.getHeight()-_lastheight);
// The divider, share and report controls and the category label move so they keep their place
// relative to the grown text and the card's bottom edge.
mostCurrent._line2.setTop((int) (mostCurrent._lbltext.getHeight()+mostCurrent._lbltext.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
mostCurrent._sharebtn.setTop((int) (mostCurrent._panelcontent.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)-mostCurrent._sharebtn.getHeight()));
mostCurrent._sharetext.setTop((int) (mostCurrent._sharebtn.getHeight()+mostCurrent._sharebtn.getTop()));
mostCurrent._reportbtn.setTop((int) (mostCurrent._panelcontent.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)-mostCurrent._reportbtn.getHeight()));
mostCurrent._reporttext.setTop((int) (mostCurrent._reportbtn.getHeight()+mostCurrent._reportbtn.getTop()));
mostCurrent._lblcat.setTop((int) (mostCurrent._panelcontent.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)-mostCurrent._lblcat.getHeight()));
 }else {
_lastheight = (int) (0);
 };
// The extra height is left on the label for _lv_su1_onbindviewholder to read.
mostCurrent._lbltext.setTag((Object)(_lastheight));
return "";
}
public static String  _lv_su1_onscrolled(int _itemsscrolled,int _pixelsscrolled) throws Exception{
// load the next page when the last item becomes visible
if ((mostCurrent._lv_su1.GetVisibleItemPosition(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True)==mostCurrent._item_su1.getSize()-1) && _islast==anywheresoftware.b4a.keywords.Common.False && mostCurrent._item_su1.getSize()-1>10) { 
_islast = anywheresoftware.b4a.keywords.Common.True;
_isreqlimit = anywheresoftware.b4a.keywords.Common.True;
// clear and isnew false send the request through the next-page branch of _getposts without
// clearing the list.
_getposts(mostCurrent._edittextsearch.getText(),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc..."),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _measuretext(String _txt,int _size,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf) throws Exception{
// Returns the width of txt in typeface tf at the given size plus 10 dip, as a string that the
// caller parses back to a number.
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cw = null;
float[] _bounds = null;
_cw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
// A canvas on the activity view gives access to text measuring.
_cw.Initialize((android.view.View)(mostCurrent._activity.getObject()));
_bounds = new float[(int) (2)];
;
_bounds[(int) (0)] = (float) (_cw.MeasureStringWidth(_txt,(android.graphics.Typeface)(_tf.getObject()),_size));
_bounds[(int) (1)] = (float) (_cw.MeasureStringHeight(_txt,(android.graphics.Typeface)(_tf.getObject()),_size+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
if (true) return BA.NumberToString((_bounds[(int) (0)]+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
return "";
}
public static String  _panelcontent_click() throws Exception{
// The card's tag holds the row's link, and the link is opened with an ACTION_VIEW intent.
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize(_intent.ACTION_VIEW,BA.ObjectToString(_p.getTag()));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent.getObject()));
return "";
}
public static String  _panelreport_click() throws Exception{
// A click on the report panel itself hides it with a 250 ms animation.
mostCurrent._panelreport.SetVisibleAnimated((int) (250),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _panelreport2_click() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _refresh_onrefreshcomplete() throws Exception{
// Resets the refresh view's colour each time a refresh finishes.
mostCurrent._refresh.UpdateView().MaterialRefreshView().Color((int) (0xff11d361)).Build();
return "";
}
public static String  _refresh_onrefreshstart() throws Exception{
// A pull to refresh starts a fresh first page for the current text, as the refresh button does.
_limit = (int) (0);
mostCurrent._oldkalameh = "";
_isreqlimit = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._lblnoitem.setVisible(anywheresoftware.b4a.keywords.Common.False);
_getposts(mostCurrent._edittextsearch.getText(),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _reportbtn_click() throws Exception{
// Opens the report form for the tapped row. The title shows the item's name, the fields are
// emptied, the spinner returns to its placeholder, and the item id goes on the send button's tag.
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.collections.Map _item = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._pncodehelper_ma._shakeani(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbl.getObject())));
_item = new anywheresoftware.b4a.objects.collections.Map();
_item.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lbl.getTag()));
mostCurrent._labelreporttitle.setText(BA.ObjectToCharSequence("\u06af\u0632\u0627\u0631\u0634 \u0644\u06cc\u0646\u06a9: "+BA.ObjectToString(_item.Get((Object)("name")))));
mostCurrent._edittextemail.setText(BA.ObjectToCharSequence(""));
mostCurrent._edittextname.setText(BA.ObjectToCharSequence(""));
mostCurrent._edittexttozihat.setText(BA.ObjectToCharSequence(""));
mostCurrent._spinnerdalil.setSelectedIndex((int) (0));
mostCurrent._sendreport.setTag(_item.Get((Object)("id")));
mostCurrent._panelreport.SetVisibleAnimated((int) (250),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _sendrep_onerror(String _response,int _statuscode) throws Exception{
// Both callbacks hide the progress dialog that _sendreport_click shows.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0646\u0627\u0645\u0648\u0641\u0642"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _sendrep_onnext(aghajari.retrofit.Amir_ResponseBody _response) throws Exception{
// Only a reply that trims to "1" counts as success and closes the report panel; any other reply
// shows a failure toast.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if ((_response.getString().trim()).equals("1")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u06af\u0632\u0627\u0631\u0634 \u0627\u0631\u0633\u0627\u0644 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelreport.SetVisibleAnimated((int) (250),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0646\u0627\u0645\u0648\u0641\u0642"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _sendreport_click() throws Exception{
aghajari.retrofit.Retrofit _retrofit = null;
anywheresoftware.b4a.objects.collections.Map _posts = null;
// All four inputs are required: a reason other than the placeholder and a non-blank name, email
// and message after trimming. Otherwise only a toast is shown.
if (mostCurrent._spinnerdalil.getSelectedIndex()==0 || (mostCurrent._edittexttozihat.getText().trim()).equals("") || (mostCurrent._edittextname.getText().trim()).equals("") || (mostCurrent._edittextemail.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627\u064b \u062a\u0645\u0627\u0645\u06cc \u0645\u0648\u0627\u0631\u062f \u0628\u0627\u0644\u0627 \u0631\u0627 \u067e\u0631 \u06a9\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.False);
 }else {
_retrofit = new aghajari.retrofit.Retrofit();
_retrofit.Initialize2(processBA,mostCurrent._main._baseurl);
_posts = new anywheresoftware.b4a.objects.collections.Map();
_posts.Initialize();
_posts.Put((Object)("ac"),(Object)("6"));
_posts.Put((Object)("reason"),(Object)(mostCurrent._spinnerdalil.getSelectedItem()));
_posts.Put((Object)("name"),(Object)(mostCurrent._edittextname.getText()));
_posts.Put((Object)("email"),(Object)(mostCurrent._edittextemail.getText()));
_posts.Put((Object)("massage"),(Object)(mostCurrent._edittexttozihat.getText()));
// The link id comes from the tag that _reportbtn_click set; the user id comes from the helper's
// device id.
_posts.Put((Object)("id_links"),mostCurrent._sendreport.getTag());
_posts.Put((Object)("id_user"),(Object)(mostCurrent._pncodehelper_ma._getandroid_id(mostCurrent.activityBA)));
_retrofit.Post("sendrep","/instalinks/fainstalink.php",(java.util.Map)(_posts.getObject()));
// The dialog stays up until sendrep_onnext or sendrep_onerror hides it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0627\u0631\u0633\u0627\u0644 \u06af\u0632\u0627\u0631\u0634..."));
 };
return "";
}
public static String  _sharebtn_click() throws Exception{
// Shares the name-and-link text stored on the tapped button, then plays the shake animation.
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._pncodehelper_ma._sharetext(mostCurrent.activityBA,BA.ObjectToString(_lbl.getTag()));
mostCurrent._pncodehelper_ma._shakeani(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbl.getObject())));
return "";
}
public static String  _standard_onerror(String _s) throws Exception{
// The banner callbacks only log; banner failures do not change the screen.
anywheresoftware.b4a.keywords.Common.LogImpl("09043969","onError "+_s,0);
return "";
}
public static String  _standard_onhidebannerview() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("09109505","standard_onHideBannerView",0);
return "";
}
public static String  _standard_onnoadavailable() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("09175041","standard_onNoAdAvailable",0);
return "";
}
public static String  _standard_onnonetwork() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("09306113","onNoNetwork",0);
return "";
}
public static String  _standard_onrequestfilled() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("09240577","standard_onRequestFilled",0);
return "";
}

    /**
     * Fixes the view to the given number of lines and ends overflowing text with an ellipsis.
     */
    public void limittext(TextView view, int lines) {
        view.setLines(lines);
        view.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Raises activity_resume later for an instance that resumed after startup. The weak reference
     * means a pending message does not keep a destroyed activity alive.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            searchac current = searchac.mostCurrent;
            // Runs only if that same instance is still current when the message is handled;
            // otherwise it does nothing.
            if (current != null && current == activity.get()) {
                searchac.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (searchac) Resume **");
                if (current == searchac.mostCurrent) {
                    searchac.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
                }
            }
        }
    }

    /**
     * Asks activity_keypress about a key. A null or true result counts as handled. False on Back
     * finishes the activity. False on any other key is unhandled, so onKeyDown passes it to the
     * platform.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean result = (Boolean) searchac.processBA.raiseEvent2(searchac.this._activity, false, "activity_keypress",
                    false, keyCode);
            if (result != null && !result) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    searchac.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            searchac.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the layout has a width. It then pins the layout params to the
     * measured size and runs afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Stops polling when startup already ran or when no instance is current, for example
            // after a pause.
            if (!searchac.afterFirstLayout && searchac.mostCurrent != null) {
                if (searchac.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    searchac.mostCurrent.layout.getLayoutParams().height = searchac.mostCurrent.layout.getHeight();
                    searchac.mostCurrent.layout.getLayoutParams().width = searchac.mostCurrent.layout.getWidth();
                    searchac.afterFirstLayout = true;
                    searchac.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
