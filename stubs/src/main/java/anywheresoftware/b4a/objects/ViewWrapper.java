// Stand-in for the B4A runtime: the base of the view wrappers. Views are placed absolutely in
// FrameLayouts: left/top are the layout margins, width/height the layout params.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	static FrameLayout.LayoutParams params(int left, int top, int width, int height) {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
		lp.leftMargin = left;
		lp.topMargin = top;
		return lp;
	}

	private ViewGroup.MarginLayoutParams lp() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp instanceof ViewGroup.MarginLayoutParams)
			return (ViewGroup.MarginLayoutParams) lp;
		return lp == null ? params(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
				: new ViewGroup.MarginLayoutParams(lp);
	}

	private void set(ViewGroup.MarginLayoutParams lp) {
		getObject().setLayoutParams(lp);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/** Fades the view in or out over the given time. */
	public void SetVisibleAnimated(int duration, boolean visible) {
		setVisible(visible);
		AlphaAnimation a = visible ? new AlphaAnimation(0, 1) : new AlphaAnimation(1, 0);
		a.setDuration(duration);
		getObject().startAnimation(a);
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public boolean RequestFocus() {
		return getObject().requestFocus();
	}

	public void setLeft(int left) {
		ViewGroup.MarginLayoutParams lp = lp();
		lp.leftMargin = left;
		set(lp);
	}

	public int getTop() {
		return lp().topMargin;
	}

	public void setTop(int top) {
		ViewGroup.MarginLayoutParams lp = lp();
		lp.topMargin = top;
		set(lp);
	}

	public int getWidth() {
		int w = lp().width;
		return w >= 0 ? w : getObject().getWidth();
	}

	public void setWidth(int width) {
		ViewGroup.MarginLayoutParams lp = lp();
		lp.width = width;
		set(lp);
	}

	public int getHeight() {
		int h = lp().height;
		return h >= 0 ? h : getObject().getHeight();
	}

	public void setHeight(int height) {
		ViewGroup.MarginLayoutParams lp = lp();
		lp.height = height;
		set(lp);
	}
}
