// Code module of helpers: Persian/English digits, the device id, and text size that ignores the user's font scale, plus shake and share.
package ir.velrinex.faapp;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

/**
 * Converts digits between ASCII and Persian or Arabic-Indic forms, reads the device's Android ID,
 * sets a text size that cancels the user's font scale, shakes a view and opens a share chooser.
 * Each method is static and independent, using the passed BA only for its context or ignoring it,
 * and no state is shared between them.
 */
public class pncodehelper_ma {
public static String  _convertenglishtofarsi(BA _ba,String _s) throws Exception{
if (_s == null) return _s;
StringBuilder _sb = new StringBuilder(_s.length());
for (int i = 0; i < _s.length(); i++) {
char c = _s.charAt(i);
if (c >= '0' && c <= '9') c = (char) ('\u06f0' + (c - '0'));
_sb.append(c);
}
return _sb.toString();
}
public static String  _fa2en(BA _ba,String _s) throws Exception{
if (_s == null) return _s;
StringBuilder _sb = new StringBuilder(_s.length());
for (int i = 0; i < _s.length(); i++) {
char c = _s.charAt(i);
// Both Persian and Arabic-Indic digits map back to ASCII, so this undoes convertenglishtofarsi; a
// null input returns null.
if (c >= '\u06f0' && c <= '\u06f9') c = (char) ('0' + (c - '\u06f0'));
else if (c >= '\u0660' && c <= '\u0669') c = (char) ('0' + (c - '\u0660'));
_sb.append(c);
}
return _sb.toString();
}
public static String  _getandroid_id(BA _ba) throws Exception{
String _id = Settings.Secure.getString(_ba.context.getContentResolver(), Settings.Secure.ANDROID_ID);
// A null id becomes an empty string.
return _id == null ? "" : _id;
}
// size / fontScale in sp comes out as size * density px whatever the user's font scale is.
public static String  _settextsize(BA _ba,ConcreteViewWrapper _v,float _size) throws Exception{
View _view = _v.getObject();
if (_view instanceof TextView) {
float _fontscale = _view.getResources().getConfiguration().fontScale;
// A non-positive scale counts as 1, so no division by zero. Example: size 14 at scale 1.25 sets
// 11.2 sp.
if (_fontscale <= 0) _fontscale = 1f;
((TextView) _view).setTextSize(TypedValue.COMPLEX_UNIT_SP, _size / _fontscale);
}
return "";
}
public static String  _shakeani(BA _ba,ConcreteViewWrapper _v) throws Exception{
View _view = _v.getObject();
// The shake moves 8 dip each way, which is 24 px at density 3, cycled 3 times in 300 ms.
float _dx = 8 * _view.getResources().getDisplayMetrics().density;
TranslateAnimation _ani = new TranslateAnimation(-_dx, _dx, 0, 0);
_ani.setInterpolator(new CycleInterpolator(3));
_ani.setDuration(300);
_view.startAnimation(_ani);
return "";
}
public static String  _sharetext(BA _ba,String _text) throws Exception{
Intent _send = new Intent(Intent.ACTION_SEND);
_send.setType("text/plain");
_send.putExtra(Intent.EXTRA_TEXT, _text);
Intent _chooser = Intent.createChooser(_send, "اشتراک گذاری");
// A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity; without it Android
// throws.
if (!(_ba.context instanceof Activity)) _chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
_ba.context.startActivity(_chooser);
return "";
}
}
