// Stand-in for the B4A runtime: text measuring.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
	/** The height of the text wrapped to the label's width. */
	public int MeasureMultilineTextHeight(TextView label, CharSequence text) {
		int width = label.getLayoutParams() != null && label.getLayoutParams().width > 0 ? label.getLayoutParams().width
				: label.getWidth();
		width = Math.max(1, width - label.getPaddingLeft() - label.getPaddingRight());
		StaticLayout layout = new StaticLayout(text, label.getPaint(), width, Layout.Alignment.ALIGN_NORMAL, 1, 0, true);
		return layout.getLineTop(layout.getLineCount());
	}
}
