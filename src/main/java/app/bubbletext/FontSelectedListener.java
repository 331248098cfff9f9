/*
 * Applies a font chosen in the font dialog: it loads the typeface from the activity's assets, sets
 * it on fontTarget and then dismisses bubble.fontDialog.
 */
package app.bubbletext;

import android.graphics.Typeface;
import android.widget.EditText;

import app.filter.adapter.FontAdapter;

import maa.girlscam_girls_camera_photo_editor.Utils.Bubble.BubbleControl;

@SuppressWarnings({"ResultOfMethodCallIgnored"})
public final class FontSelectedListener implements FontAdapter.FontSelectListener {

    public final BubbleControl bubble;
    public final EditText fontTarget;

    public FontSelectedListener(final BubbleControl bubble, final EditText fontTarget) {
        this.bubble = bubble;
        this.fontTarget = fontTarget;
    }

    @Override
    public final void onFontSelected(final String fontName) {
        // Names are relative to the fonts folder in assets, so a name x.ttf loads fonts/x.ttf.
        final Typeface typeface = Typeface.createFromAsset(bubble.getAssets(), "fonts/" + fontName);
        fontTarget.setTypeface(typeface);
        bubble.fontDialog.dismiss();
    }
}
