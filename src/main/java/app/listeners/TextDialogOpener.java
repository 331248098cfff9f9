/*
 * Builds and shows the text sticker dialog on click. A new title-less dialog is stored in the
 * activity's textDialog field and its views are looked up. Text sync, the three color buttons, the
 * font chooser, the style menu and the shadow toggle are each wired to a listener working on the
 * same preview text view. OK hands the preview and edit field to StickerConfirmListener, which
 * captures the preview and dismisses textDialog.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Typeface;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import common.util.shared.helper.WindowUtils;
import de.hdodenhof.circleimageview.CircleImageView;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;
import maa.girlscam_girls_camera_photo_editor.R;

public final class TextDialogOpener implements View.OnClickListener{
    public final BaseActivity activity;

    @Override
    public final void onClick(View v) {
        BaseActivity sticker = this.activity;
        // A fresh dialog replaces any earlier one in textDialog on every click.
        sticker.textDialog = new Dialog(sticker);
        // Must come before setContentView, since Android throws if a window feature is requested
        // after content is set.
        sticker.textDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowUtils.setBackgroundColor(0, sticker.textDialog.getWindow());
        // Not cancelable, so back presses and outside taps leave it open; the OK button's
        // StickerConfirmListener dismisses it.
        sticker.textDialog.setCancelable(false);
        sticker.textDialog.setContentView(R.layout.text_dialog);
        TextView style = sticker.textDialog.findViewById(R.id.text);
        // createFromAsset loads the font file from the app's assets and throws if the file is
        // missing.
        Typeface type = Typeface.createFromAsset(sticker.getAssets(),
                "fonts/LemonMilkbold.otf");
        style.setTypeface(type);
        EditText editText = sticker.textDialog.findViewById(R.id.edittext);
        CircleImageView selectedTxtColor = sticker.textDialog.findViewById(R.id.txtcolor);
        CircleImageView backgroundColor = sticker.textDialog.findViewById(R.id.bgcolor);
        CircleImageView strokeColor = sticker.textDialog.findViewById(R.id.strokecolor);
        ImageView shadow = sticker.textDialog.findViewById(R.id.shadow);
        final ImageView font = sticker.textDialog.findViewById(R.id.font);
        final ImageView styleView = sticker.textDialog.findViewById(R.id.style);
        // Lets the preview scroll when its text is longer than the view.
        style.setMovementMethod(new ScrollingMovementMethod());
        editText.addTextChangedListener(new TextViewSyncWatcher(sticker, style));
        selectedTxtColor.setOnClickListener(new PrimaryColorModeListener(sticker, style,
                selectedTxtColor, strokeColor, backgroundColor));
        backgroundColor.setOnClickListener(new SecondaryColorModeListener(sticker, style,
                selectedTxtColor, strokeColor, backgroundColor));
        strokeColor.setOnClickListener(new ColorSelectListener(sticker, style,
                selectedTxtColor, strokeColor, backgroundColor));

        font.setOnClickListener(new FontChooserListener(sticker, style));
        styleView.setOnClickListener(new FontMenuListener(sticker, style));
        shadow.setOnClickListener(new ShadowToggleListener(sticker, shadow, style));
        Button ok = sticker.textDialog.findViewById(R.id.ok);
        Button close = sticker.textDialog.findViewById(R.id.close);
        ok.setOnClickListener(new StickerConfirmListener(sticker, style, editText));
        close.setOnClickListener(new DismissClickListener(sticker));
        sticker.textDialog.show();
    }

    public TextDialogOpener(BaseActivity activity) {
        this.activity = activity;
    }
}
