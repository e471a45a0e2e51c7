// Stand-in for the B4A runtime: text measuring.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
	/** The height of the text as the label lays it out at its width, padding included. */
	public int MeasureMultilineTextHeight(TextView label, CharSequence text) {
		int width = label.getLayoutParams() != null && label.getLayoutParams().width > 0 ? label.getLayoutParams().width
				: label.getWidth();
		width = Math.max(1, width - label.getCompoundPaddingLeft() - label.getCompoundPaddingRight());
		StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), label.getPaint(), width)
				.setTextDirection(label.getTextDirectionHeuristic())
				.setLineSpacing(label.getLineSpacingExtra(), label.getLineSpacingMultiplier())
				.setIncludePad(label.getIncludeFontPadding())
				.setUseLineSpacingFromFallbacks(label.isFallbackLineSpacing())
				.setBreakStrategy(label.getBreakStrategy())
				.setHyphenationFrequency(label.getHyphenationFrequency())
				.setJustificationMode(label.getJustificationMode()).build();
		return layout.getHeight() + label.getCompoundPaddingTop() + label.getCompoundPaddingBottom();
	}
}
