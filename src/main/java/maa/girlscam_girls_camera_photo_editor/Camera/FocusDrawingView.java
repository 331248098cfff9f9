/*
 * Sets up a thin outline paint when the view is built, but its onDraw is empty, so the view adds
 * no drawing of its own over whatever lies beneath it.
 */
package maa.girlscam_girls_camera_photo_editor.Camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class FocusDrawingView extends View {

    public Paint paint;

    public FocusDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paint.setColor(0xeed7d7d7);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
    }

    @Override
    public void onDraw(Canvas canvas) {


    }

}
