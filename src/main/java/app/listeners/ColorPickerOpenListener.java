/*
 * Builds and shows a new colour picker dialog each time the border swatch is tapped. It reads the
 * slider's current value as the border width. It wires the dialog's ok button to a
 * ColorConfirmListener carrying that width and the target views, and its close button to a
 * DialogDismissListener. The picker is filled from BaseActivity.getAccentColors, and a
 * ColorChangeListener built on the activity receives each pick. Each click replaces
 * activity.colorPickerDialog, which both button listeners dismiss through that field.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.rey.material.widget.Slider;

import de.hdodenhof.circleimageview.CircleImageView;

import common.util.shared.helper.WindowUtils;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;
import maa.girlscam_girls_camera_photo_editor.R;
import maa.girlscam_girls_camera_photo_editor.Utils.colorpicker.LineColorPicker;

public final class ColorPickerOpenListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final CircleImageView imageView;
    public final Bitmap bitmap;
    public final Slider slider;
    public final ImageView preview;
    public final CircularImageView borderImage;

    public ColorPickerOpenListener(BaseActivity activity, CircleImageView imageView, Bitmap bitmap, Slider slider, ImageView preview, CircularImageView borderImage) {
        this.activity = activity;
        this.imageView = imageView;
        this.bitmap = bitmap;
        this.slider = slider;
        this.preview = preview;
        this.borderImage = borderImage;
    }


    @Override
    public final void onClick(View view) {

        BaseActivity currentActivity = this.activity;
        CircleImageView colorView = this.imageView;
        Bitmap sourceBitmap = this.bitmap;
        Slider widthSlider = this.slider;
        ImageView previewView = this.preview;
        CircularImageView borderView = this.borderImage;
        // The width is read once, here. A later slider change only reaches the next dialog that is
        // opened.
        int borderWidth = widthSlider.getValue();
        // The dialog is stored on the activity because ColorConfirmListener and
        // DialogDismissListener reach it through that field rather than holding it themselves.
        currentActivity.colorPickerDialog = new Dialog(currentActivity);
        // 1 is Window.FEATURE_NO_TITLE, which removes the title bar. It must be requested before
        // setContentView.
        currentActivity.colorPickerDialog.requestWindowFeature(1);
        WindowUtils.setBackgroundColor(0, currentActivity.colorPickerDialog.getWindow());
        // Not cancelable, so back presses and outside taps do not close the dialog; the ok and
        // close buttons wired below do.
        currentActivity.colorPickerDialog.setCancelable(false);
        currentActivity.colorPickerDialog.setContentView(R.layout.colorpicker);
        Button okButton = (Button) currentActivity.colorPickerDialog.findViewById(R.id.ok);
        Button closeButton = (Button) currentActivity.colorPickerDialog.findViewById(R.id.close);
        okButton.setOnClickListener(new ColorConfirmListener(currentActivity, colorView, sourceBitmap, borderWidth, previewView, borderView));
        closeButton.setOnClickListener(new DialogDismissListener(currentActivity));
        LineColorPicker picker = (LineColorPicker) currentActivity.colorPickerDialog.findViewById(R.id.picker);
        // The application context is used only to look up the colour list.
        picker.setColors(BaseActivity.getAccentColors(currentActivity.getApplicationContext()));
        picker.setSelectedColor(-1);
        picker.setOnColorChangedListener(new ColorChangeListener(currentActivity));
        currentActivity.colorPickerDialog.show();
    }
}
