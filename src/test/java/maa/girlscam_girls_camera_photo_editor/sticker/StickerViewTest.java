/*
 * Exercises StickerView through real MotionEvents on a 300x300 canvas holding one 100x50 sticker,
 * and checks its geometry through the sticker's mapped corners and centre. A dynamic proxy records
 * every listener call by name into events, so tests can assert both which callbacks fired and in
 * what order. Icons with close, flip and scale events are attached at positions 0, 1 and 3, and
 * the tests find them at the sticker's left-top, right-top and right-bottom corners. Helpers feed
 * the view down, move and up events directly through dispatchTouchEvent.
 */
package maa.girlscam_girls_camera_photo_editor.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerViewTest {
    /**
     * JUnit makes a new instance of the test class for each test, so each test gets its own
     * activity and an empty events list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();
    private StickerView view;
    private StickerItem sticker;

    private static StickerIcon icon(int position, StickerTouchCallback event) {
        StickerIcon icon = new StickerIcon(new ColorDrawable(Color.GREEN), position);
        // The event is what the view runs when a touch lands on the icon.
        icon.iconEvent = event;
        return icon;
    }

    /** A 300 px canvas with a 100x50 red sticker, added at the centre: 150x75 around (150, 150). */
    @Before
    public void canvas() {
        view = new StickerView(activity, null);
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 300);
        view.setIcons(Arrays.asList(icon(0, new CloseIconEvent()), icon(1, new FlipIconEvent()), icon(3, new ScaleIconEvent())));
        view.stickerListener = (StickerView.StickerListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{StickerView.StickerListener.class}, (proxy, method, args) -> events.add(method.getName()));
        Bitmap red = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        sticker = new DrawableSticker(new BitmapDrawable(activity.getResources(), red));
        view.addSticker(sticker, 1);
    }

    private void touch(int action, float x, float y) {
        // The down time and the event time are the same instant, the meta state is 0, and the
        // event has a single pointer.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    private void drag(float fromX, float fromY, float toX, float toY) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        // A single move means the view sees the whole offset in one step, so results do not depend
        // on any intermediate points.
        touch(MotionEvent.ACTION_MOVE, toX, toY);
        touch(MotionEvent.ACTION_UP, toX, toY);
    }

    private float width() {
        // Corners come as x, y pairs, and the first two pairs are the ends of the top edge. Their
        // distance is the on-screen width, with any rotation included.
        float[] c = sticker.getMappedCorners();
        return (float) Math.hypot(c[2] - c[0], c[3] - c[1]);
    }

    @Test
    public void addedStickerIsCentredAtHalfTheCanvas() {
        assertEquals(150, sticker.getMappedCenter().x, 0.01);
        assertEquals(150, sticker.getMappedCenter().y, 0.01);
        // The view scaled the 100 px bitmap by 1.5. The 50 px height becomes 75, which puts the
        // top and bottom edges at y 112.5 and 187.5.
        assertEquals(150, width(), 0.01);
        assertEquals(sticker, view.getCurrentSticker());
        assertEquals(Arrays.asList("onStickerAdded"), events);
    }

    @Test
    public void cornerIconsFlipAndDelete() {
        // The flip icon sits on the right-top corner (225, 112.5); a touch within its reach hits it.
        drag(240, 100, 240, 100);
        // Mapping the picture's own origin through the matrix shows the horizontal flip: its x
        // moves from 75 to 225.
        float[] leftTop = {0, 0};
        sticker.matrix.mapPoints(leftTop);
        assertEquals("the picture's left-top is now on the right", 225, leftTop[0], 0.5);
        assertTrue(events.contains("onStickerFlipped"));
        assertEquals(1, view.getStickerCount());

        // The delete icon is still hit at the left-top screen corner (75, 112.5) after the flip.
        drag(75, 112, 75, 112);
        assertEquals(0, view.getStickerCount());
        assertNull(view.getCurrentSticker());
        assertTrue(events.contains("onStickerDeleted"));
        // With no sticker selected the icons are gone: the same touch is not taken.
        events.clear();
        // A plain down with no sticker selected produces no listener calls, not even a
        // touched-down.
        touch(MotionEvent.ACTION_DOWN, 75, 112);
        assertEquals(Arrays.asList(), events);
    }

    @Test
    public void scaleIconZoomsAndRotatesAboutTheCentre() {
        // Right-bottom corner (225, 187.5) dragged to twice its distance from the centre.
        drag(225, 187.5f, 300, 225);
        assertEquals(300, width(), 0.5);
        assertEquals(150, sticker.getMappedCenter().x, 0.5);
        assertTrue(events.contains("onStickerZoomFinished"));

        // Same distance, a quarter turn on: the top edge now runs downwards.
        PointF center = sticker.getMappedCenter();
        float[] c = sticker.getMappedCorners();
        // c[6], c[7] is the right-bottom corner. The target turns its offset (dx, dy) from the
        // centre into (-dy, dx), a quarter turn clockwise on a screen whose y points down. The
        // distance is unchanged, so the size stays 300.
        drag(c[6], c[7], center.x - (c[7] - center.y), center.y + (c[6] - center.x));
        c = sticker.getMappedCorners();
        // The top edge vector (300, 0) has become (0, 300).
        assertEquals(0, c[2] - c[0], 0.5);
        assertEquals(300, c[3] - c[1], 0.5);
    }

    @Test
    public void dragsStayInsideWhenConstrainedAndNothingMovesWhenLocked() {
        view.constrained = true;
        // The drag would put the centre at (550, 550). Constrained, it stops at (300, 300), the
        // canvas's right-bottom edge.
        drag(150, 150, 550, 550);
        assertEquals(300, sticker.getMappedCenter().x, 0.01);
        assertEquals(300, sticker.getMappedCenter().y, 0.01);
        assertTrue(events.contains("onStickerDragFinished"));

        view.constrained = false;
        // (290, 290) still lies inside the sticker, which spans 225..375 by 262.5..337.5.
        // Unconstrained, the (100, 50) drag moves the centre exactly to (400, 350), even though
        // that is outside the canvas.
        drag(290, 290, 390, 340);
        assertEquals(400, sticker.getMappedCenter().x, 0.01);
        assertEquals(350, sticker.getMappedCenter().y, 0.01);

        view.locked = true;
        // Locked, a drag that starts on the sticker leaves it where it was.
        drag(400, 350, 100, 100);
        assertEquals(400, sticker.getMappedCenter().x, 0.01);
    }

    @Test
    public void tapsAreClicksAndTwoQuickOnesADoubleTap() {
        drag(150, 150, 150, 150);
        // A down and up at one point with no movement counts as a click. The exact list match also
        // shows that no drag-finished call follows.
        assertEquals(Arrays.asList("onStickerAdded", "onStickerTouchedDown", "onStickerClicked"), events);
        // The second tap comes straight after the first, inside the double-tap interval.
        drag(150, 150, 150, 150);
        assertTrue(events.contains("onStickerDoubleTapped"));
    }

    @Test
    public void createBitmapIsTheCanvasWithoutTheSelection() {
        // createBitmap clears the selection before drawing, so neither the border nor the icons
        // appear.
        Bitmap shot = view.createBitmap();
        assertEquals(300, shot.getWidth());
        assertEquals(300, shot.getHeight());
        assertNull(view.getCurrentSticker());
        assertEquals(Color.RED, shot.getPixel(150, 150));
        // (150, 110) is just above the sticker's top edge at 112.5. (245, 100) is beside the
        // right-top corner, where the flip icon would be drawn if the selection stayed. Both stay
        // transparent.
        assertEquals(0, shot.getPixel(150, 110));
        assertEquals(0, shot.getPixel(245, 100));

        // Never measured or laid out, this view has size 0, and creating a 0x0 bitmap throws
        // IllegalArgumentException.
        StickerView unlaid = new StickerView(activity, null);
        try {
            unlaid.createBitmap();
            throw new AssertionError("a canvas of no size has no picture");
        } catch (IllegalArgumentException expected) {
        }
    }
}
