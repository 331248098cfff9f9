/*
 * Splits the width evenly among the colours and draws each colour as a rectangle. A cell whose
 * colour equals selectedColor spans the full height, and every other cell is inset by a fifth of
 * the height at top and bottom. On a finger lift the x position is mapped to a cell index; that
 * cell's colour becomes the selection, is redrawn and is passed to the listener. Selection
 * compares colour values, so duplicate colours are all drawn as selected.
 */
package maa.girlscam_girls_camera_photo_editor.Utils.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.colorpicker.ColorSelectCallback;

/**
 * A row of equal colour cells; the selected one is drawn full height, the others inset. A tap on a
 * cell selects it and tells the listener its colour.
 */
public class LineColorPicker extends View {
    private final Paint paint = new Paint();
    private int[] colors = new int[0];
    private int selectedColor;
    private ColorSelectCallback listener;

    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setOnColorChangedListener(ColorSelectCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Math.max stops an empty array from dividing by zero; the loop then draws nothing.
        float cell = (float) getWidth() / Math.max(1, colors.length);
        int inset = getHeight() / 5;
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            int top = colors[i] == selectedColor ? 0 : inset;
            canvas.drawRect(i * cell, top, (i + 1) * cell, getHeight() - top, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && colors.length > 0) {
            // For example, 5 colours on a 500-pixel width with a lift at x = 230 gives 230 * 5 /
            // 500 = 2, the third cell.
            int index = (int) (event.getX() * colors.length / getWidth());
            // Clamping makes a lift past either edge pick the first or last cell.
            selectedColor = colors[Math.max(0, Math.min(colors.length - 1, index))];
            invalidate();
            if (listener != null) {
                listener.onColorChanged(selectedColor);
            }
        }
        return true;
    }
}
