// Stand-in for the B4A EditTextPlus library: sets the cursor, highlight and underline colours of an EditText.
package ir.EditTextPlus.pejman;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.widget.EditText;

public class EditTextPlus {
	/** A solid 2dp-wide cursor of the colour (API 29+; older versions keep their cursor). */
	public void setCursorDrawableColor(EditText edit, int color) {
		if (Build.VERSION.SDK_INT >= 29) {
			GradientDrawable d = new GradientDrawable();
			d.setShape(GradientDrawable.RECTANGLE);
			d.setColor(color);
			d.setSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
					edit.getResources().getDisplayMetrics()), edit.getLineHeight());
			edit.setTextCursorDrawable(d);
		}
	}

	public void setHighlightColor(EditText edit, int color) {
		edit.setHighlightColor(color);
	}

	/** Tints the underline (the background) with the colour. */
	public void setUnderLineColor(EditText edit, int color) {
		Drawable bg = edit.getBackground();
		if (bg != null)
			bg.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
		edit.setBackgroundTintList(ColorStateList.valueOf(color));
	}
}
