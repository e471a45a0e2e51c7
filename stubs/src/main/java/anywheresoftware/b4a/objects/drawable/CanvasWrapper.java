// Stand-in for the B4A runtime: a canvas over a view, used here to measure text.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;

public class CanvasWrapper {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public void Initialize(View target) {
	}

	/** Width in pixels of the text at the given size (in dip-scaled points). */
	public float MeasureStringWidth(String text, Typeface typeface, float textSize) {
		setup(typeface, textSize);
		return paint.measureText(text);
	}

	public float MeasureStringHeight(String text, Typeface typeface, float textSize) {
		setup(typeface, textSize);
		Rect r = new Rect();
		paint.getTextBounds(text, 0, text.length(), r);
		return r.height();
	}

	private void setup(Typeface typeface, float textSize) {
		paint.setTypeface(typeface);
		paint.setTextSize(textSize * Common.Density);
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
	}
}
