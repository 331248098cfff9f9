/*
 * An activity where the user types into a text field styled as a speech bubble and chooses a left
 * or right tail and one of two bubble styles. setBubbleStyle and onClick share leftBubbleRes,
 * rightBubbleRes and selectedSide to decide the field's background, so a style change keeps the
 * chosen side. onCreate binds the layout and hands clicks on several controls to listener classes
 * that receive this activity. SaveBubbleTask writes a bitmap as a PNG to a fixed file in external
 * storage on a background thread. On success it returns that path in the "bitmapBubble" extra with
 * RESULT_OK and finishes.
 */
package maa.girlscam_girls_camera_photo_editor.Utils.Bubble;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.StringUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.ads.InterstitialAd;
import com.github.ybq.android.spinkit.SpinKitView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import app.bubbletext.ColorPickerClickListener;
import app.bubbletext.CloseClickListener;
import app.bubbletext.FontDialogClickListener;
import app.bubbletext.KeyboardToggleClickListener;
import app.bubbletext.RenderTextClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import maa.girlscam_girls_camera_photo_editor.R;

public class BubbleControl extends AppCompatActivity implements View.OnClickListener {

    public FrameLayout insertButton;
    public ImageView backImage;
    public ImageView colorTextView;
    public ImageView fontView;
    public SpinKitView loadingView;
    /**
     * Assigned by SaveBubbleTask before the PNG is written, so it keeps the path even when the
     * write fails.
     */
    public String bubblePath = null;
    /**
     * A fixed name, so each save overwrites the previous file.
     */
    public String fileName = "GIRLSCAMBUBBLE.png";
    public Dialog fontDialog;
    public Dialog colorDialog;

    public Button imageButton;

    public EditText textInput;

    public FrameLayout stickerLayout;

    public ImageView changeColorView;
    /**
     * The pink pair is the starting style, matching pinkSelected starting true.
     */
    public int leftBubbleRes = R.drawable.pink_pixel_bubble;
    public int rightBubbleRes = R.drawable.pink_pixel_bubble_right;

    public ImageView leftSelector;

    public ImageView rightSelector;
    public int textColor = Color.BLACK;
    public boolean pinkSelected = true;
    /**
     * 0 is the left tail and 1 the right; setBubbleStyle reads it to reapply the current side
     * after switching style.
     */
    public int selectedSide = 0;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the context lets the ViewPump set up in MyApplication intercept views this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Choosing 1 selects the pink pair with pink text; any other value selects the plain pair with
     * black text. Both selectors are refreshed to show the new pair.
     */
    public void setBubbleStyle(int choose) {
        if (choose == 1) {
            leftBubbleRes = R.drawable.pink_pixel_bubble;
            rightBubbleRes = R.drawable.pink_pixel_bubble_right;
            leftSelector.setImageResource(leftBubbleRes);
            rightSelector.setImageResource(rightBubbleRes);
            textInput.setTextColor(getResources().getColor(R.color.pinka));
            if (selectedSide == 0)
                textInput.setBackgroundResource(leftBubbleRes);
            else
                textInput.setBackgroundResource(rightBubbleRes);
        }
        else {
            leftBubbleRes = R.drawable.pixel_bubble;
            rightBubbleRes = R.drawable.pixel_bubble_right;
            leftSelector.setImageResource(leftBubbleRes);
            rightSelector.setImageResource(rightBubbleRes);
            textInput.setTextColor(getResources().getColor(R.color.black));
            if (selectedSide == 0)
                textInput.setBackgroundResource(leftBubbleRes);
            else
                textInput.setBackgroundResource(rightBubbleRes);
        }
    }

    /**
     * Finishes without setting a result, so the caller receives the default RESULT_CANCELED.
     */
    public void onBackPressed() {
        finish();
        return;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Only the two selectors register this activity as their listener; any other id is
            // ignored.
            case R.id.selector_left_dialog:
                textInput.setBackgroundResource(leftBubbleRes);
                selectedSide = 0;
                break;
            case R.id.selector_right_dialog:
                textInput.setBackgroundResource(rightBubbleRes);
                selectedSide = 1;
                break;
        }
    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FEATURE_NO_TITLE must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout must be set before the findViewById calls that follow.
        setContentView(R.layout.pixel_speech_bubble);
        ImageView logo = (ImageView) findViewById(R.id.logo);
        YoYo.with(Techniques.RollIn)
                .playOn(logo);

        insertButton = (FrameLayout) findViewById(R.id.insert_btn);
        new InterstitialAd(this, StringUtils.getString(R.string.INTERSTITIAL_FAN));

        backImage = (ImageView) findViewById(R.id.backimg);
        colorTextView = (ImageView) findViewById(R.id.colortext);
        fontView = (ImageView) findViewById(R.id.font);
        loadingView = (SpinKitView) findViewById(R.id.spin_kit);

        imageButton = (Button) findViewById(R.id.image_ic);
        textInput = (EditText) findViewById(R.id.editText);
        changeColorView = (ImageView) findViewById(R.id.changeColor);

        // This asset font is set directly on the field, replacing the default font applied at
        // inflation.
        textInput.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/speech_accent.ttf"));
        stickerLayout = (FrameLayout) findViewById(R.id.sticker);
        leftSelector = (ImageView) findViewById(R.id.selector_left_dialog);
        rightSelector = (ImageView) findViewById(R.id.selector_right_dialog);

        RelativeLayout layout = (RelativeLayout) findViewById(R.id.layout);

        leftSelector.setOnClickListener(this);
        rightSelector.setOnClickListener(this);
        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including deleting back to empty. The hint becomes a
                // single space and the field is recentred at wrap-content size, so the bubble
                // follows the text length.
                textInput.setHint(" ");
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                textInput.setLayoutParams(params);
            }
        });


        layout.setOnClickListener(new KeyboardToggleClickListener(this));

        backImage.setOnClickListener(new CloseClickListener(this));

        imageButton.setOnClickListener(new RenderTextClickListener(this));
        fontView.setOnClickListener(new FontDialogClickListener(this));
        colorTextView.setOnClickListener(new ColorPickerClickListener(this));
        LinearLayout buttons = (LinearLayout) findViewById(R.id.buttons);

        YoYo.with(Techniques.SlideInDown)
                .playOn(buttons);

        changeColorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap applies the other style, swaps the button icon and flips pinkSelected,
                // alternating between styles 2 and 1.
                if (pinkSelected)
                {
                    setBubbleStyle(2);
                    changeColorView.setImageResource(R.drawable.retouch);
                    pinkSelected = false;
                }
                else
                {
                    setBubbleStyle(1);
                    changeColorView.setImageResource(R.drawable.fill_heart);
                    pinkSelected = true;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * An inner class, so it reads fileName and writes bubblePath on the enclosing activity. Its
     * constructor ignores the context it is given.
     */
    @SuppressLint("StaticFieldLeak")
    public class SaveBubbleTask extends AsyncTask<Bitmap, Void, Object> {


        public SaveBubbleTask(Context context) {

        }

        public Object doInBackground(Bitmap[] bitmaps) {
            // execute(bitmap) hands the bitmap at index 0.
            Bitmap bitmap = bitmaps[0];
            // The directory path is fixed under the external storage root. If it is missing and
            // mkdirs fails, nothing is written and whatever bubblePath already holds is returned.
            File file = new File(Environment.getExternalStorageDirectory()
                    .getPath() + "/Android/data/maa.vaporwave_editor_glitch_vhs_trippy_pro/cache/");
            if (file.exists() || file.mkdirs()) {
                // With a null fileName nothing is written and bubblePath is returned as it stands.
                if (fileName != null) {
                    File f = new File(file, fileName);
                    bubblePath = f.getAbsolutePath();

                    try {
                        OutputStream fos = new FileOutputStream(f);
                        // The quality value has no effect for PNG, which is lossless. A failed
                        // write returns no path, so the screen stays open.
                        boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.close();
                        if (!written)
                            return null;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }
            }
            return bubblePath;
        }

        public void onPostExecute(Object path) {
            super.onPostExecute(path);
            // Success needs a non-empty path naming an existing file. Otherwise the spinner stays
            // visible and the activity stays open.
            if (path != null && !((String) path).isEmpty() && (new File((String) path)).exists()) {

                loadingView.setVisibility(View.GONE);

                Activity activity = BubbleControl.this;
                // The keyboard is hidden only when a view has focus, because
                // hideSoftInputFromWindow needs a window token.
                View view = activity.getCurrentFocus();
                if (view != null) {
                    InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

                Intent bitmapBubbleIntent = new Intent();
                // The caller reads the saved file's absolute path from the "bitmapBubble" extra.
                bitmapBubbleIntent.putExtra("bitmapBubble", (String) path);
                setResult(Activity.RESULT_OK, bitmapBubbleIntent);
                finish();
            }
        }

        @SuppressLint("SetTextI18n")
        public void onPreExecute() {
            super.onPreExecute();

            // Shown on the UI thread before the background work starts; only a successful save
            // hides it again.
            loadingView.setVisibility(View.VISIBLE);
        }


    }


}
