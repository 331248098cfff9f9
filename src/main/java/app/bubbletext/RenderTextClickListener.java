/*
 * On click, rejects empty text with a toast; otherwise it captures stickerLayout as a bitmap and
 * passes it to a new SaveBubbleTask through execute.
 */
package app.bubbletext;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import maa.girlscam_girls_camera_photo_editor.Utils.Bubble.BubbleControl;

/**
 * Renders the sticker layout to a bitmap and hands it to SaveBubbleTask.
 */
@SuppressWarnings({"ResultOfMethodCallIgnored"})
public final class RenderTextClickListener implements View.OnClickListener {

    public final BubbleControl bubble;

    public RenderTextClickListener(final BubbleControl bubble) {
        this.bubble = bubble;
    }

    @Override
    public final void onClick(final View v) {
        // Only a zero-length string is rejected; text made of spaces alone still renders.
        if (bubble.textInput.getText().toString().isEmpty()) {
            Toast.makeText(bubble, "Empty Text !!", Toast.LENGTH_SHORT).show();
            return;
        }
        BubbleControl.SaveBubbleTask task = bubble.new SaveBubbleTask(bubble);
        // Snapshot the sticker layout without the text cursor
        bubble.textInput.clearComposingText();
        bubble.textInput.setCursorVisible(false);
        bubble.stickerLayout.setDrawingCacheEnabled(true);
        // The bitmap is made while the drawing cache is on and the cursor hidden; caching is then
        // switched off and the cursor restored for further editing.
        Bitmap pngimage = Bitmap.createBitmap(bubble.stickerLayout.getDrawingCache());
        bubble.stickerLayout.setDrawingCacheEnabled(false);
        bubble.textInput.setCursorVisible(true);

        task.execute(pngimage);
    }
}
