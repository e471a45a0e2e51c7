// Stand-in for the B4A runtime: the text members shared by the label, button and edit text wrappers.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
	public String getText() {
		return getObject().getText().toString();
	}

	public void setText(CharSequence text) {
		getObject().setText(text);
	}

	/** The text size in scaled pixels (sp). */
	public float getTextSize() {
		return TypedValue.deriveDimension(TypedValue.COMPLEX_UNIT_SP, getObject().getTextSize(),
				getObject().getResources().getDisplayMetrics());
	}

	public void setSingleLine(boolean singleLine) {
		getObject().setSingleLine(singleLine);
	}

	public void setEllipsize(String mode) {
		getObject().setEllipsize(TextUtils.TruncateAt.valueOf(mode));
	}

	public Typeface getTypeface() {
		return getObject().getTypeface();
	}
}
