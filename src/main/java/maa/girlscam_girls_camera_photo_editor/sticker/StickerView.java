/*
 * A FrameLayout that paints its child views first, then every sticker in list order, then a border
 * and corner icons around the selected sticker. Touch handling follows a mode. A down on an icon
 * enters ICON mode and forwards the gesture to that icon's callback. A down on a sticker selects
 * it and enters DRAG, and a second finger on the selected sticker switches to ZOOM. Each move
 * rebuilds the sticker's matrix from downMatrix, the copy taken when the gesture began, so changes
 * do not pile up from event to event; the lift reports a click, double tap or drag end through
 * StickerListener.
 */
package maa.girlscam_girls_camera_photo_editor.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Canvas for stickers: draws its children (the background) and then the stickers, and around the
 * selected sticker a border and its corner icons. One finger on a sticker selects and drags it (kept
 * with its centre inside the view when constrained), two fingers zoom and rotate it, a tap reports a
 * click, and a touch on an icon goes to that icon's event. Nothing is handled while locked.
 */
public class StickerView extends FrameLayout {
    /**
     * Values of mode, which carries the current gesture's kind from one touch event to the next.
     */
    private static final int NONE = 0, DRAG = 1, ZOOM = 2, ICON = 3;
    /**
     * When true, no border or icons are drawn, and touches get the FrameLayout's default handling.
     */
    public boolean locked;
    /**
     * When true, a drag is pulled back so the sticker's mapped centre stays within the view's
     * bounds.
     */
    public boolean constrained;
    /** Set when the icons are taken away by a tap; nothing reads it. */
    public boolean iconsHidden;
    public StickerListener stickerListener;
    /**
     * Drawing order, with the last sticker on top; findSticker searches from the end so the
     * topmost one is hit first.
     */
    public final List<StickerItem> stickers = new ArrayList<>();
    /**
     * The selected sticker. When it is null, no border or icons are drawn and findIcon finds
     * nothing.
     */
    public StickerItem currentSticker;
    private final List<StickerIcon> icons = new ArrayList<>();
    private boolean showBorder = true;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The selected sticker's matrix at the start of the current drag, zoom or icon gesture; every
     * move starts again from it.
     */
    private final Matrix downMatrix = new Matrix();
    /**
     * Movement on both axes below this distance, in pixels scaled for the screen density, makes a
     * lift count as a tap rather than a drag.
     */
    private final int touchSlop;
    private int mode = NONE;
    private StickerIcon currentIcon;
    /**
     * downX/downY hold where the first finger went down; oldDistance and oldRotation hold the
     * spread and angle at the start of a zoom, which later moves compare against.
     */
    private float downX, downY, oldDistance, oldRotation;
    /**
     * Pivot for zooming and rotating: the midpoint of the two fingers, or the sticker's centre
     * when an icon is dragged.
     */
    private PointF midPoint = new PointF();
    /**
     * Starts far in the past so the first tap never counts as a double tap. Half of Long.MIN_VALUE
     * keeps eventTime - lastClickTime from overflowing, since the result stays a large positive
     * number.
     */
    private long lastClickTime = Long.MIN_VALUE / 2;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public interface StickerListener {
        void onStickerAdded(StickerItem sticker);

        void onStickerClicked(StickerItem sticker);

        void onStickerDeleted(StickerItem sticker);

        void onStickerDragFinished(StickerItem sticker);

        void onStickerZoomFinished(StickerItem sticker);

        void onStickerFlipped(StickerItem sticker);

        void onStickerRotated(StickerItem sticker);

        void onStickerTouchedDown(StickerItem sticker);

        void onStickerDoubleTapped(StickerItem sticker);

        void displayMenu();

        void hideMenu();
    }

    /**
     * The icons are copied into this view's own list, so later changes to the caller's list do not
     * reach it.
     */
    public void setIcons(List<StickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    /** Adds the sticker at the centre (position 1), scaled to half the view's smaller side, and selects it. */
    public void addSticker(StickerItem sticker, int position) {
        // The sticker's longer side is scaled to half the view's shorter side. For example, a
        // 1000x800 view and a 200x100 sticker give 800 / 2 / 200 = 2, so the sticker shows at
        // 400x200. The view must already be laid out; at zero size the scale is 0.
        float scale = Math.min(getWidth(), getHeight()) / 2f / Math.max(sticker.getWidth(), sticker.getHeight());
        // Translation centres the unscaled sticker, and scaling about the view's centre then keeps
        // it centred.
        sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        sticker.matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        currentSticker = sticker;
        // Appended last, so it is drawn on top and found first.
        stickers.add(sticker);
        if (stickerListener != null) {
            stickerListener.onStickerAdded(sticker);
        }
        invalidate();
    }

    public StickerItem getCurrentSticker() {
        return currentSticker;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    public void removeCurrentSticker() {
        StickerItem sticker = currentSticker;
        // remove returns false for a sticker that is not in the list; the selection and the
        // listener are then left alone.
        if (sticker != null && stickers.remove(sticker)) {
            currentSticker = null;
            if (stickerListener != null) {
                stickerListener.onStickerDeleted(sticker);
            }
            invalidate();
        }
    }

    /** Mirrors the selected sticker left to right about its centre. */
    public void flipCurrentSticker() {
        if (currentSticker != null) {
            // preScale applies the mirror in the sticker's own coordinates, before its existing
            // transform, so it flips about the content centre whatever the current rotation or
            // scale.
            currentSticker.matrix.preScale(-1, 1, currentSticker.getWidth() / 2f, currentSticker.getHeight() / 2f);
            // getMappedCorners reads this flag to keep its corners in on-screen left and right
            // order.
            currentSticker.flippedHorizontally = !currentSticker.flippedHorizontally;
            if (stickerListener != null) {
                stickerListener.onStickerFlipped(currentSticker);
            }
            invalidate();
        }
    }

    /** Scales and turns the selected sticker about its centre as the touch moves from where it went down. */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (currentSticker != null) {
            // Measured from midPoint, which startZoom set to the sticker's centre when the icon
            // was touched, to the moving finger.
            float distance = distance(midPoint.x, midPoint.y, event.getX(), event.getY());
            float rotation = rotation(midPoint.x, midPoint.y, event.getX(), event.getY());
            // Starting from downMatrix makes the result relative to the touch-down. For example, a
            // finger that went down 50 px from the centre and is now 100 px away doubles the
            // sticker, and it turns by the change in angle.
            currentSticker.matrix.set(downMatrix);
            currentSticker.matrix.postScale(distance / oldDistance, distance / oldDistance, midPoint.x, midPoint.y);
            currentSticker.matrix.postRotate(rotation - oldRotation, midPoint.x, midPoint.y);
            invalidate();
        }
    }

    /** The view as drawn, without the selection's border and icons. */
    public Bitmap createBitmap() {
        // Clearing the selection before drawing keeps the border and icons out of the bitmap; the
        // selection is not restored afterwards.
        currentSticker = null;
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so they sit under the stickers.
        super.dispatchDraw(canvas);
        for (StickerItem sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker == null || locked) {
            return;
        }
        float[] corners = currentSticker.getMappedCorners();
        if (showBorder) {
            // The corner pairs are left-top (0, 1), right-top (2, 3), left-bottom (4, 5) and
            // right-bottom (6, 7); the four lines are the top, left, right and bottom edges.
            canvas.drawLine(corners[0], corners[1], corners[2], corners[3], borderPaint);
            canvas.drawLine(corners[0], corners[1], corners[4], corners[5], borderPaint);
            canvas.drawLine(corners[2], corners[3], corners[6], corners[7], borderPaint);
            canvas.drawLine(corners[4], corners[5], corners[6], corners[7], borderPaint);
        }
        for (StickerIcon icon : icons) {
            // position picks the corner pair; for example, position 3 reads corners[6] and
            // corners[7], the right-bottom corner.
            icon.x = corners[icon.position * 2];
            icon.y = corners[icon.position * 2 + 1];
            icon.draw(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!locked && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Claiming a down that lands on an icon or sticker sends the rest of the gesture to
            // onTouchEvent here; any other down stays with the children.
            return findIcon(event.getX(), event.getY()) != null || findSticker(event.getX(), event.getY()) != null;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                currentIcon = findIcon(downX, downY);
                if (currentIcon != null) {
                    // An icon drag is measured from the sticker's centre, so dragging the icon
                    // scales and turns the sticker about that centre.
                    startZoom(downX, downY);
                    mode = ICON;
                    currentIcon.iconEvent.onActionDown(this, event);
                } else {
                    // A touch on empty space clears the selection.
                    currentSticker = findSticker(downX, downY);
                    if (currentSticker == null) {
                        invalidate();
                        // Returning false declines the gesture, so this view receives none of its
                        // later events.
                        return false;
                    }
                    downMatrix.set(currentSticker.matrix);
                    mode = DRAG;
                    if (stickerListener != null) {
                        stickerListener.onStickerTouchedDown(currentSticker);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Pointer index 1 is the second finger. If it is not on the selected sticker, the
                // mode stays DRAG.
                if (currentSticker != null && currentSticker.contains(event.getX(1), event.getY(1))) {
                    // The midpoint between the two fingers becomes the pivot, so the sticker zooms
                    // and turns about the spot between them.
                    midPoint = new PointF((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    oldDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    oldRotation = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    downMatrix.set(currentSticker.matrix);
                    mode = ZOOM;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG && currentSticker != null) {
                    currentSticker.matrix.set(downMatrix);
                    // The finger's total offset from its down point is applied to the starting
                    // matrix. For example, a down at (100, 100) and a move to (130, 90) shift the
                    // sticker by (30, -10).
                    currentSticker.matrix.postTranslate(event.getX() - downX, event.getY() - downY);
                    if (constrained) {
                        PointF center = currentSticker.getMappedCenter();
                        // The sticker is moved back by however far its centre lies outside the
                        // view. For example, a centre at x = -20 in a 400-wide view moves 20 px
                        // right.
                        currentSticker.matrix.postTranslate(Math.max(0, Math.min(getWidth(), center.x)) - center.x,
                                Math.max(0, Math.min(getHeight(), center.y)) - center.y);
                    }
                } else if (mode == ZOOM && currentSticker != null && event.getPointerCount() > 1) {
                    // The pointer-count check above ensures pointer index 1 exists here.
                    float distance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    float rotation = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    currentSticker.matrix.set(downMatrix);
                    currentSticker.matrix.postScale(distance / oldDistance, distance / oldDistance, midPoint.x, midPoint.y);
                    currentSticker.matrix.postRotate(rotation - oldRotation, midPoint.x, midPoint.y);
                } else if (mode == ICON) {
                    // Every move is forwarded while an icon is held.
                    currentIcon.iconEvent.onActionMove(this, event);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == ZOOM && currentSticker != null && stickerListener != null) {
                    stickerListener.onStickerZoomFinished(currentSticker);
                }
                // Lifting either finger ends the zoom; the remaining finger does not resume
                // dragging, and its moves are ignored until the next down.
                mode = NONE;
                return true;
            case MotionEvent.ACTION_UP:
                // onTouchUp reads mode, so it must run before mode is reset.
                onTouchUp(event);
                mode = NONE;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void onTouchUp(MotionEvent event) {
        // An icon's release goes to that icon's callback wherever the finger ends up.
        if (mode == ICON) {
            currentIcon.iconEvent.onActionUp(this, event);
        } else if (mode == DRAG && currentSticker != null && stickerListener != null) {
            // Both axes must stay within the slop for the gesture to count as a tap.
            if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop) {
                stickerListener.onStickerClicked(currentSticker);
                // A tap within the double-tap timeout of the previous tap is reported both as a
                // click and as a double tap.
                if (event.getEventTime() - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
                    stickerListener.onStickerDoubleTapped(currentSticker);
                }
                // This is updated on every tap, so a third quick tap also counts as a double tap
                // against the second.
                lastClickTime = event.getEventTime();
            } else {
                // A drag end is reported only when the finger moved beyond the slop.
                stickerListener.onStickerDragFinished(currentSticker);
            }
        }
    }

    /** Icons are shown and touched only around the selected sticker. */
    private StickerIcon findIcon(float x, float y) {
        if (currentSticker == null) {
            return null;
        }
        float[] corners = currentSticker.getMappedCorners();
        for (StickerIcon icon : icons) {
            // The same positions are computed as in dispatchDraw, so hit testing works even before
            // a redraw follows a matrix change.
            icon.x = corners[icon.position * 2];
            icon.y = corners[icon.position * 2 + 1];
            // When touch areas overlap, the first icon in list order wins.
            if (icon.isTouched(x, y)) {
                return icon;
            }
        }
        return null;
    }

    /** The topmost sticker under the point. */
    private StickerItem findSticker(float x, float y) {
        // Scanning from the end returns the sticker drawn on top.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    /** Zoom and rotation by an icon are measured from the selected sticker's centre. */
    private void startZoom(float x, float y) {
        // Requires a selected sticker; findIcon returns an icon only when one exists.
        midPoint = currentSticker.getMappedCenter();
        oldDistance = distance(midPoint.x, midPoint.y, x, y);
        oldRotation = rotation(midPoint.x, midPoint.y, x, y);
        downMatrix.set(currentSticker.matrix);
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        // Straight-line distance between the two points.
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    private static float rotation(float x1, float y1, float x2, float y2) {
        // The angle in degrees from the first point to the second, in the range -180 to 180; moves
        // use the difference from oldRotation.
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}
