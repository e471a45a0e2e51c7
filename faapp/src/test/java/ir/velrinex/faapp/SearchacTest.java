/*
 * Robolectric tests of the search screen, run against the links server that Harness starts. Each
 * test calls search() first, because that call starts the server and resets the screen's statics.
 * It then puts rows on the server with seed and types a word with find. Results arrive after the 2
 * s pause and a network round trip, so the test waits for laid-out rows with card or until. Only
 * then does it assert on the cards, the toasts, the started intents and the reports the server
 * stored. All helpers share Harness.server, and tests that seed again mid-test change what the
 * next search returns.
 */
package ir.velrinex.faapp;

import static ir.velrinex.faapp.Harness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The search screen against the links server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchacTest {
	static final String FILL = "لطفاً تمامی موارد بالا را پر کنید";

	/** Replaces the app's links with n links "word i" (id i), and drops the reports; newest first. */
	static List<Map<String, String>> seed(String word, int n) {
		// Rows are returned newest first to match the list order: with n = 3 the ids run 3, 2, 1,
		// so rows.get(0) is the row shown at position 0.
		List<Map<String, String>> rows = new ArrayList<>();
		// The server object is locked while both lists are cleared and refilled, so the lists are
		// rebuilt as one step.
		synchronized (server) {
			server.links("instalinks").clear();
			server.reports("instalinks").clear();
			for (int i = 1; i <= n; i++) {
				// The maps are copied out of Map.of into LinkedHashMap because Map.of is immutable
				// and tests later put into the returned rows, as with tf or description.
				Map<String, String> r = new LinkedHashMap<>(Map.of("id", "" + i, "name", word + " " + i, "subject",
						"cat" + i, "description", "about " + i, "link", "https://instagram.com/p" + i, "tf", "1"));
				server.links("instalinks").add(r);
				rows.add(0, r);
			}
		}
		return rows;
	}

	/** Types the text and lets the 2 s pause pass, so the search is on its way. */
	static void find(searchac a, String text) {
		a._edittextsearch.setText(text);
		// Idling for 2 s with the clock moved on lets the search start; the reply comes later, so
		// callers still wait with card or until.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	/** The card of the list's row at that position, once it is laid out. */
	static View card(searchac a, int position) {
		RecyclerView rv = a._lv_su1.getObject();
		// findViewHolderForAdapterPosition stays null until that row is bound and laid out, so
		// this polls through the looper instead of reading at once.
		until(() -> rv.findViewHolderForAdapterPosition(position) != null);
		// The row's itemView is a wrapper, and the card is its first child.
		return ((ViewGroup) rv.findViewHolderForAdapterPosition(position).itemView).getChildAt(0);
	}

	static String text(View card, int id) {
		return ((TextView) card.findViewById(id)).getText().toString();
	}

	static void fill(searchac a, int reason, String name, String email, String text) {
		a._spinnerdalil.setSelectedIndex(reason);
		a._edittextname.setText(name);
		a._edittextemail.setText(email);
		a._edittexttozihat.setText(text);
		// Toasts are cleared before the click, so a later toast assertion can only see what this
		// send produced.
		ShadowToast.reset();
		a._sendreport.getObject().performClick();
	}

	static void back(searchac a) {
		// Both the down and the up event are sent so the screen sees a complete back press; idle
		// then runs whatever the press posted.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
	}

	/** Uploads a red picture under that file name, the way the send-link screen does. */
	static void upload(String name) throws Exception {
		Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.RED);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		b.compress(Bitmap.CompressFormat.PNG, 100, png);
		// The request is built by hand as multipart with the boundary XyZ, carrying one part named
		// uploaded_file.
		HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "instalinks/up.php").openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "multipart/form-data; boundary=XyZ");
		try (OutputStream o = c.getOutputStream()) {
			o.write(("--XyZ\r\nContent-Disposition: form-data; name=\"uploaded_file\"; filename=\"" + name + "\"\r\n\r\n")
					.getBytes());
			o.write(png.toByteArray());
			o.write("\r\n--XyZ--\r\n".getBytes());
		}
		// The server's reply must contain "uploaded", otherwise the picture test would wait on a
		// picture that never arrived.
		assertTrue(new String(c.getInputStream().readAllBytes()).contains("uploaded"));
	}

	@Test
	public void opensWithTheNoItemLabelTheReportReasonsTheBannerAndTheKeyboard() throws Exception {
		searchac a = search();
		assertTrue(a._lblnoitem.getVisible());
		assertFalse(a._panelreport.getVisible());
		// The report spinner holds five entries, and index 0 is the prompt rather than a real
		// reason.
		assertEquals(5, a._spinnerdalil.getObject().getCount());
		assertEquals("به دلیل", a._spinnerdalil.getObject().getItemAtPosition(0));
		assertTrue(a._lv_su1.getObject().getParent() instanceof SwipeRefreshLayout);
		FrameLayout.LayoutParams banner = (FrameLayout.LayoutParams) a._standard.getObject().getLayoutParams();
		// The banner's top margin plus its height equals the activity height, so the banner sits
		// flush with the bottom edge.
		assertEquals(a._activity.getHeight(), banner.topMargin + banner.height);
		InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
		until(() -> shadowOf(imm).isSoftInputVisible());
		a.findViewById(R.id.backbtn).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void aSearchShowsTheServersRowsWithTheirPictures() throws Exception {
		searchac a = search();
		List<Map<String, String>> rows = seed("گل", 3);
		// rows.get(0) is id 3, the row at position 0, so marking its tf as 2 should make only that
		// card show the VIP label.
		rows.get(0).put("tf", "2");
		// The file name 3.jpg ties the red picture to id 3, the row at position 0.
		upload("3.jpg");
		find(a, "گل");
		View c = card(a, 0);
		assertEquals("گل 3", text(c, R.id.lblname));
		assertEquals("cat3", text(c, R.id.lblcat));
		assertEquals("about 3", text(c, R.id.lbltext));
		assertEquals(View.VISIBLE, c.findViewById(R.id.viplbl).getVisibility());
		// the category sits 4%x in from the card's right edge
		assertEquals(c.getWidth() - 12, c.findViewById(R.id.lblcat).getRight());
		assertEquals(View.GONE, card(a, 1).findViewById(R.id.viplbl).getVisibility());
		assertEquals("گل 1", text(card(a, 2), R.id.lblname));
		assertFalse(a._lblnoitem.getVisible());
		// the placeholder first, then the picture the server keeps for that id
		ImageView p = c.findViewById(R.id.lblprofile);
		// The picture loads asynchronously, so the test polls until the pixel at (30, 30) turns
		// red.
		until(() -> ((BitmapDrawable) p.getDrawable()).getBitmap().getPixel(30, 30) == Color.RED);
		ImageView none = card(a, 1).findViewById(R.id.lblprofile);
		// Id 2 has no uploaded picture, so its card keeps the placeholder.
		assertNotEquals(Color.RED, ((BitmapDrawable) none.getDrawable()).getBitmap().getPixel(0, 0));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aLongDescriptionGrowsItsCardUntilEveryLineShowsAndNothingCoversIt() throws Exception {
		searchac a = search();
		// With two rows, get(0) is id 2, so the long description lands on the card at position 0.
		seed("سفر", 2).get(0).put("description",
				"سفرنامه و عکس از سفر 25، با توضیحی بلند که در کارت جا نمی شود و باید کارت را بلندتر کند تا همه متن دیده شود");
		find(a, "سفر");
		View c = card(a, 0);
		TextView t = c.findViewById(R.id.lbltext);
		// The text is only measured once its layout exists and no relayout is pending; reading
		// earlier would give the old height.
		until(() -> t.getLayout() != null && !t.isLayoutRequested());
		assertTrue(t.getLayout().getLineCount() >= 3);
		// The view must be at least as tall as all text lines plus top and bottom padding, so no
		// line is clipped.
		assertTrue(t.getHeight() >= t.getLayout().getHeight() + t.getCompoundPaddingTop() + t.getCompoundPaddingBottom());
		assertTrue(c.findViewById(R.id.sharebtn).getTop() >= t.getBottom());
		for (View row : new View[] {c, card(a, 1)}) {
			Rect text = new Rect(), view = new Rect();
			row.findViewById(R.id.lbltext).getHitRect(text);
			row.findViewById(R.id.lblozviat).getHitRect(view);
			assertFalse(Rect.intersects(text, view));
		}
		// a one-line description keeps the layout's height
		assertEquals(36, card(a, 1).findViewById(R.id.lbltext).getHeight());
	}

	@Test
	public void scrollingToTheEndAppendsTheNextPage() throws Exception {
		searchac a = search();
		seed("برگ", 25);
		find(a, "برگ");
		card(a, 0);
		// Only 20 of the 25 seeded rows come in the first page.
		assertEquals(20, a._item_su1.getSize());
		// Scrolling to position 19, the last loaded row, is what triggers the request for the next
		// page.
		a._lv_su1.getObject().scrollToPosition(19);
		until(() -> a._item_su1.getSize() == 25);
		assertEquals("بارگذاری...", ShadowToast.getTextOfLatestToast());
		a._lv_su1.getObject().scrollToPosition(24);
		// Position 24 is id 1, because the list is ordered newest first.
		assertEquals("برگ 1", text(card(a, 24), R.id.lblname));
		// A further page request finds nothing, and the count stays at 25.
		until(() -> "پیج جدیدی وجود ندارد".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(25, a._item_su1.getSize());
	}

	@Test
	public void pullToRefreshAndTheRefreshButtonSearchAgain() throws Exception {
		searchac a = search();
		seed("موج", 2);
		find(a, "موج");
		card(a, 0);
		// Seeding three rows makes a repeated search visibly different from the first result.
		seed("موج", 3);
		SwipeRefreshLayout srl = a._refresh.getObject();
		srl.setRefreshing(true);
		// The refresh event is raised directly with the name the screen handles, in place of a
		// swipe gesture.
		searchac.processBA.raiseEvent(srl, "refresh_onrefreshstart");
		// The test also waits for the indicator to stop, so a reply that leaves it spinning fails
		// here.
		until(() -> a._item_su1.getSize() == 3 && !srl.isRefreshing());
		assertEquals("موج 3", text(card(a, 0), R.id.lblname));
		seed("موج", 4);
		a._btnrefresh.getObject().performClick();
		until(() -> a._item_su1.getSize() == 4);
		assertEquals("موج 4", text(card(a, 0), R.id.lblname));
		// with the box empty a pull sends nothing, and the indicator stops
		find(a, "");
		srl.setRefreshing(true);
		searchac.processBA.raiseEvent(srl, "refresh_onrefreshstart");
		assertFalse(srl.isRefreshing());
	}

	@Test
	public void aRowsLinkOpens() throws Exception {
		searchac a = search();
		seed("باغ", 1);
		find(a, "باغ");
		View c = card(a, 0);
		// Both the view icon and the card itself must open the row's link as an ACTION_VIEW
		// intent.
		for (View v : new View[] {c.findViewById(R.id.lblozviat), c}) {
			v.performClick();
			Intent i = shadowOf(a).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, i.getAction());
			assertEquals("https://instagram.com/p1", i.getDataString());
		}
	}

	@Test
	public void shareStartsTheChooserWithNameAndLink() throws Exception {
		searchac a = search();
		seed("باغ", 1);
		find(a, "باغ");
		card(a, 0).findViewById(R.id.sharebtn).performClick();
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The shared text is the row's name, a newline, then its link.
		assertEquals("باغ 1\nhttps://instagram.com/p1", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void aReportReachesTheServerAndHidesThePanel() throws Exception {
		searchac a = search();
		seed("کوه", 2);
		find(a, "کوه");
		// Position 1 holds id 1, which is why the stored report's id_links is "1".
		card(a, 1).findViewById(R.id.reportbtn).performClick();
		assertTrue(a._panelreport.getVisible());
		assertEquals("گزارش لینک: کوه 1", a._labelreporttitle.getText());
		fill(a, 2, "Ali", "a@b.c", "broken");
		until(() -> !a._panelreport.getVisible());
		assertEquals("گزارش ارسال شد", ShadowToast.getTextOfLatestToast());
		Map<String, String> r = server.reports("instalinks").get(0);
		assertEquals("1", r.get("id_links"));
		// Reason index 2 is stored as the spinner's item text, not as its index.
		assertEquals("محتوای نامرتبط", r.get("reason"));
		assertEquals("Ali a@b.c broken", r.get("name") + " " + r.get("email") + " " + r.get("massage"));
	}

	@Test
	public void aReportNeedsAReasonEveryFieldAndALinkTheServerKnows() throws Exception {
		searchac a = search();
		seed("رود", 1);
		find(a, "رود");
		card(a, 0).findViewById(R.id.reportbtn).performClick();
		// Index 0 is the prompt, so choosing it counts as giving no reason.
		fill(a, 0, "Ali", "a@b.c", "x");
		assertEquals(FILL, ShadowToast.getTextOfLatestToast());
		// An email of only a space is treated as empty and gives the same toast.
		fill(a, 1, "Ali", " ", "x");
		assertEquals(FILL, ShadowToast.getTextOfLatestToast());
		// With the server's links cleared, the report's id is unknown, so the send fails and no
		// report is kept.
		server.links("instalinks").clear();
		fill(a, 1, "Ali", "a@b.c", "x");
		until(() -> "ناموفق".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(a._panelreport.getVisible());
		assertTrue(server.reports("instalinks").isEmpty());
		// a tap on the dimmed background closes the panel
		a._panelreport.getObject().performClick();
		assertFalse(a._panelreport.getVisible());
	}

	@Test
	public void anEmptyResultSaysNoPageFound() throws Exception {
		searchac a = search();
		seed("سنگ", 1);
		// The seeded word and the searched word differ, so the server returns no rows.
		find(a, "ابر");
		until(() -> "هیچ پیجی یافت نشد".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(a._lblnoitem.getVisible());
		assertFalse(a._progressbar1.getVisible());
		assertEquals(0, a._item_su1.getSize());
	}

	@Test
	public void backClearsTheBoxThenHidesTheReportPanelThenCloses() throws Exception {
		searchac a = search();
		seed("دشت", 1);
		find(a, "دشت");
		card(a, 0).findViewById(R.id.reportbtn).performClick();
		// The first back press clears the non-empty box and leaves the report panel open.
		back(a);
		assertEquals("", a._edittextsearch.getText());
		assertTrue(a._panelreport.getVisible());
		back(a);
		assertFalse(a._panelreport.getVisible());
		assertFalse(a.isFinishing());
		back(a);
		assertTrue(a.isFinishing());
	}

	@Test
	public void theSameWordTypedAgainAfterClearingTheBoxShowsItsRows() throws Exception {
		searchac a = search();
		seed("نور", 2);
		find(a, "نور");
		card(a, 0);
		// Clearing the box empties the adapter, and typing the same word again must start a fresh
		// search rather than be skipped as a repeat.
		find(a, "");
		assertTrue(a._lblnoitem.getVisible());
		assertEquals(0, a._lv_su1.getObject().getAdapter().getItemCount());
		find(a, "نور");
		assertEquals("نور 2", text(card(a, 0), R.id.lblname));
	}
}
