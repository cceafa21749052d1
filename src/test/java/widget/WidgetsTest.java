/*
 * Tests the widget helpers one at a time: AutoScrollListener on a 100-row list together with its
 * edge scale and velocity maths, HorizontalSavedState through a Parcel, ReceiveContentHelper
 * pasting into an EditText, PipelineFactory's shared pool, and ReleaseGuard. The list tests feed
 * synthetic touches and then run the main looper for a second, so queued scroll steps take effect
 * before positions are read. Several tests set public fields such as enabled and animating
 * directly to reach particular branches.
 */
package widget;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ClipData;
import android.graphics.Typeface;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.AbsSavedState;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import resource.Pipeline;
import androidx.core.view.ContentInfoCompat;
import resource.ItemFactory;
import resource.PipelineFactory;
import resource.ReleaseGuard;

/** The widget helpers. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    static ScrollableListView list() {
        // A plain Activity is enough to host the list, as these tests need no app screen.
        Activity activity = Robolectric.setupActivity(Activity.class);
        ScrollableListView list = new ScrollableListView(activity);
        // 100 rows are far more than fit in 400 px, so the list has room to scroll.
        String[] items = new String[100];
        for (int i = 0; i < items.length; i++) items[i] = "Item " + i;
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        activity.setContentView(list, new ViewGroup.LayoutParams(300, 400));
        // Idling lets the first layout run, so rows and positions exist before any touch.
        ShadowLooper.idleMainLooper();
        return list;
    }

    static void touch(AutoScrollListener scroller, ScrollableListView list, int action, float y) {
        // onTouch must return false so the event still reaches the list; the following second of
        // looper time lets any scroll steps run.
        assertFalse(scroller.onTouch(list, MotionEvent.obtain(0, 0, action, 150, y, 0)));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void touchHeldNearAnEdgeScrollsTheListThatWay() {
        ScrollableListView list = list();
        AutoScrollListener scroller = new AutoScrollListener(list);
        // A touch at y 395, 5 px above the bottom edge of the 400 px list, starts nothing while
        // the listener is disabled.
        touch(scroller, list, MotionEvent.ACTION_DOWN, 395);
        assertFalse(scroller.animating);
        scroller.enabled = true;
        // Once enabled, the same touch held near the bottom scrolls the list down.
        touch(scroller, list, MotionEvent.ACTION_DOWN, 395);
        assertTrue(list.getFirstVisiblePosition() > 0);
        // Moving to y 5, near the top, reverses the scroll until the first row is back flush at 0,
        // and the animation then stops on its own.
        touch(scroller, list, MotionEvent.ACTION_MOVE, 5);
        assertEquals(0, list.getFirstVisiblePosition());
        assertEquals(0, list.getChildAt(0).getTop());
        assertFalse(scroller.animating);
    }

    @Test
    public void releaseRampsTheScrollDownToAStop() {
        ScrollableListView list = list();
        AutoScrollListener scroller = new AutoScrollListener(list);
        scroller.enabled = true;
        touch(scroller, list, MotionEvent.ACTION_DOWN, 395);
        // After release the scroll ramps down and has stopped within the second.
        touch(scroller, list, MotionEvent.ACTION_UP, 395);
        assertFalse(scroller.animating);
        int stopped = list.getFirstVisiblePosition();
        // A further second moves nothing, so no scroll step is still queued.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(stopped, list.getFirstVisiblePosition());
    }

    @Test
    public void edgeScaleAndTargetVelocityFollowTheirComments() {
        AutoScrollListener scroller = new AutoScrollListener(list());
        // A distance of 50 inside an edge of 200 gives 0.75; a distance beyond the edge, or an
        // edge of 0, gives 0.
        assertEquals(0.75f, scroller.computeEdgeScale(50, 200), 1e-6);
        assertEquals(0f, scroller.computeEdgeScale(250, 200), 0);
        assertEquals(0f, scroller.computeEdgeScale(50, 0), 0);
        // A negative distance gives 0 when idle but 1 while animating, so a touch past the edge
        // keeps an ongoing scroll at full strength.
        assertEquals(0f, scroller.computeEdgeScale(-10, 200), 0);
        scroller.animating = true;
        assertEquals(1f, scroller.computeEdgeScale(-10, 200), 0);
        scroller.animating = false;
        // 0.75 of the edge gives 0.5625, times 1000 px and 0.001
        assertEquals(0.5625f, scroller.computeTargetVelocity(950, 1000, 1000, 1), 1e-6);
        // Near the top the velocity has the same size with the sign flipped; the middle of the
        // list, 500 of 1000, gives 0.
        assertEquals(-0.5625f, scroller.computeTargetVelocity(50, 1000, 1000, 1), 1e-6);
        assertEquals(0f, scroller.computeTargetVelocity(500, 1000, 1000, 1), 0);
        // The results are clamped: a third argument of 10 yields minVelocity[1], and one of 100000
        // yields maxVelocity[1].
        assertEquals(scroller.minVelocity[1], scroller.computeTargetVelocity(950, 1000, 10, 1), 0);
        assertEquals(scroller.maxVelocity[1], scroller.computeTargetVelocity(999, 1000, 100000, 1), 0);
    }

    @Test
    public void savedStateKeepsItsPositionThroughAParcel() {
        // Wrapping a platform BaseSavedState checks that the super state survives the round trip
        // as well.
        HorizontalSavedState state = new HorizontalSavedState(new View.BaseSavedState(AbsSavedState.EMPTY_STATE));
        state.scrollPosition = 42;
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // The read must start from the position where writeToParcel began.
        parcel.setDataPosition(0);
        HorizontalSavedState back = HorizontalSavedState.CREATOR.createFromParcel(parcel);
        assertEquals(42, back.scrollPosition);
        assertTrue(back.getSuperState() instanceof View.BaseSavedState);
        // No bytes are left over, so the reader consumed exactly what was written.
        assertEquals(0, parcel.dataAvail());
    }

    static ContentInfoCompat payload(int source, int flags, CharSequence... items) {
        // The first item builds the clip and the rest are appended; with no items, items[0]
        // throws.
        ClipData clip = new ClipData("paste", new String[]{"text/plain"}, new ClipData.Item(items[0]));
        for (int i = 1; i < items.length; i++) clip.addItem(new ClipData.Item(items[i]));
        return new ContentInfoCompat(new android.view.ContentInfo.Builder(clip, source).setFlags(flags).build());
    }

    @Test
    public void receivedClipReplacesTheSelectionUnlessFromTheInputMethod() {
        EditText edit = new EditText(Robolectric.setupActivity(Activity.class));
        edit.setText("hello world");
        // Selects "world" with the anchor after it; the paste replaces it, and the two items are
        // joined by a newline.
        edit.setSelection(11, 6);
        // A null return means the helper consumed all of the content.
        assertNull(ReceiveContentHelper.onReceiveContent(edit, payload(1, 0, "one", "two")));
        assertEquals("hello one\ntwo", edit.getText().toString());

        SpannableString bold = new SpannableString("bold");
        bold.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, 0);
        // Selecting 0 to 5 replaces "hello"; with flags 1 the pasted text keeps no bold span.
        edit.setSelection(0, 5);
        assertNull(ReceiveContentHelper.onReceiveContent(edit, payload(1, 1, bold)));
        assertEquals("bold one\ntwo", edit.getText().toString());
        assertEquals(0, edit.getText().getSpans(0, 4, StyleSpan.class).length);

        ContentInfoCompat typed = payload(2, 0, "typed");
        // Content with source 2 is not taken: the same object comes back for the caller to handle,
        // and the text stays as it was.
        assertSame(typed, ReceiveContentHelper.onReceiveContent(edit, typed));
        assertEquals("bold one\ntwo", edit.getText().toString());
    }

    @Test
    public void pipelinesKeepTheirPartsAndShareOnePool() {
        // An empty anonymous factory is enough, as only its identity is checked.
        ItemFactory sink = new ItemFactory() {};
        Pipeline pipeline = PipelineFactory.create(3, sink);
        assertEquals(3, pipeline.task.concurrency);
        assertSame(sink, pipeline.sink);
        assertSame(PipelineFactory.sharedPool, pipeline.pool);
        // A second pipeline with a different concurrency still gets the same pool object.
        assertSame(pipeline.pool, PipelineFactory.create(1, sink).pool);
        assertEquals(11, pipeline.pool.size);
        assertEquals(7, pipeline.depth);
        assertFalse(pipeline.ordered);
    }

    @Test
    public void releasedGuardThrows() {
        ReleaseGuard guard = new ReleaseGuard();
        // A fresh guard passes the check.
        guard.ensureNotReleased();
        guard.released = true;
        // Setting released makes the same call throw IllegalStateException.
        assertThrows(IllegalStateException.class, guard::ensureNotReleased);
    }
}
