/*
 * Runs a live camera screen. It opens a camera through the legacy android.hardware.Camera API and
 * streams the preview through a GPUImage renderer on a GLSurfaceView. The filter chain on that
 * preview is rebuilt from shared fields (filter index and strength, exposure, contrast,
 * saturation, vignette, beauty), which the click and slider listeners wired in onCreate change
 * before calling applyFilters. onResume opens the camera through CameraHolder, and onPause
 * releases it and finishes the activity. A capture runs from the capture button through
 * checkStorageAndCapture and takePicture into SaveImageTask, which crops, filters, rotates and
 * stores the photo and then opens ShareActivity with its path.
 */
package maa.girlscam_girls_camera_photo_editor.Camera;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.StatFs;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.filters.FilterAdapter;
import app.camera.filters.FilterFactory;
import app.camera.filters.FilterItem;
import app.camera.filters.LongCaptureCountdown;
import app.camera.filters.MediumCaptureCountdown;
import app.camera.filters.ShortCaptureCountdown;
import app.sticker.data.StickerProvider;

import common.util.shared.helper.WindowUtils;
import app.image.util.ImageUtils;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.ybq.android.spinkit.SpinKitView;
import com.rey.material.widget.ImageView;
import com.rey.material.widget.Slider;
import com.skyfishjy.library.RippleBackground;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import maa.girlscam_girls_camera_photo_editor.Activities.ShareActivity;
import maa.girlscam_girls_camera_photo_editor.R;

public class CameraActivity extends Activity {
    /**
     * The frame mode: 0 is the 3:4 frame, 1 the square frame and 2 full screen. The aspect button
     * cycles it 0, 1, 2, 0, and it starts at 2 to match the showFullScreenLayout call at the end
     * of onCreate. takePicture and the grid button pick their overlay by it, and SaveImageTask
     * crops the saved photo by it.
     */
    public int aspectMode = 2;
    public android.widget.ImageView adjustBtn;
    public CameraHolder cameraHolder;
    public ImageView gridBtn;
    public StickerProvider cameraInfoHelper;
    public FrameLayout mainLayout, topView, bottomBar;
    public RecyclerView recyclerView;
    /**
     * Backing list of the filter strip. onCreate fills it with 35 blank FilterItem entries after
     * the adapter has been built around it, then notifies the adapter.
     */
    public List<FilterItem> shots = new ArrayList();
    public RecyclerView.LayoutManager layoutManager;
    public com.rey.material.widget.ImageView exposureBtn, contrastBtn, saturationBtn, vignetteBtn;
    public ImageView beautyBtn, timerBtn;
    public File savedFile;
    public GLSurfaceView surfaceView;
    public GPUImage glRenderer;
    /**
     * Written by the orientation listener on each sensor event. iconsUpright records whether the
     * toolbar icons are currently drawn unrotated, so the listener can tell when a new rotation is
     * due.
     */
    public boolean deviceUpright = true;
    public boolean iconsUpright = true;
    public TextView timeText;
    /**
     * Written by SaveImageTask on its worker thread and handed to ShareActivity as the "path"
     * extra when it is neither null nor empty.
     */
    public String savedPath;
    public Slider slider;
    public android.widget.ImageView adjustDownBtn;
    /**
     * timerMode runs 0 to 3 and picks what the capture button starts. flashMode is the index of
     * the flash state the next flash click applies. adjustMode picks the value the slider edits: 0
     * is filter strength, 1 exposure, 2 contrast and 3 saturation. The four value fields feed
     * every FilterFactory.createFilterChain call.
     */
    public int contrastValue = 35, timerMode = 0, exposureValue = 50, filterIndex = 0, flashMode = 0, filterStrength = 80, adjustMode = 0;
    /**
     * portrait is a copy of deviceUpright taken when the shutter fires, so SaveImageTask uses the
     * orientation at capture time even if the device turns while it works.
     */
    public boolean beautyEnabled = false, iconsTurned = false, portrait = true, vignetteEnabled = false;
    public SensorManager sensorManager;
    public SensorListener orientationListener;
    /**
     * onCreate sets this matrix to zero saturation, so highlightFilter draws an icon in greys. The
     * adjust buttons that are not selected get it, and the selected one has its filter cleared.
     */
    public ColorMatrix saturationMatrix = new ColorMatrix();
    public ColorMatrixColorFilter highlightFilter;
    public int saturationValue = 50;
    public ImageView flashBtn;
    public android.widget.ImageView faceBtn;
    public android.widget.ImageView filtersBtn;
    public TextView filterText;
    public FilterAdapter filterAdapter;
    public RelativeLayout aspectMask, aspectMaskCore;
    public android.widget.ImageView aspectBtn;
    public SpinKitView loadingBar;
    /**
     * Compared with cameraHolder.cameraId to decide the mirroring and rotation of a saved photo.
     * openCamera decides mirroring for the preview from CameraInfo.facing instead.
     */
    public static final int BACK_CAMERA_ID = 0;
    /**
     * Display width in pixels, read once in onCreate. The aspect button sizes the square and 3:4
     * masks from it.
     */
    public int screenWidth;


    /**
     * Owns the open Camera and the index it was opened with. The camera is opened in onResume and
     * by the face button, and released (then set to null) in onPause and by the face button. Code
     * that touches camera in between depends on it being non-null.
     */
    public class CameraHolder {
        public int cameraId = BACK_CAMERA_ID;
        public Camera camera;

        /**
         * Opens the camera, turns on continuous-picture focus and auto flash when the device lists
         * them, works out how far the preview must turn for the current display rotation, and
         * hands the camera to glRenderer. On failure it shows a toast and finishes the activity,
         * leaving camera null. The CameraInfo lookups read the cameraId field, and every caller
         * passes that same field as camId.
         */
        public final void openCamera(int camId) {
            boolean flipHorizontal = true;
            // Cleared first, so a failed open leaves null, which the null checks in onPause and
            // the face button rely on.
            camera = null;
            try {
                camera = Camera.open(camId);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Camera Instance", e.getMessage());
                // Without a camera the screen has nothing to show, so it closes with the error.
                Toast.makeText(CameraActivity.this, "Error", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            Camera.Parameters params = camera.getParameters();
            // Each mode is set only when the device lists it as supported, because the Camera API
            // rejects parameters it does not support.
            if (params.getSupportedFocusModes()
                    .contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            // getSupportedFlashModes returns null on devices without a flash, hence the null check
            // before contains.
            List<String> supportedFlashes = params.getSupportedFlashModes();
            if (supportedFlashes != null) {
                if (supportedFlashes.contains(Camera.Parameters.FLASH_MODE_AUTO)) {
                    params.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                }
            }
            int optX = params.getPreviewSize().width / 2;
            int optY = params.getPreviewSize().height / 2;
            // Focus and flash are pushed to the driver together in one setParameters call.
            camera.setParameters(params);
            // Converts the display's Surface rotation constant into degrees for the orientation
            // sum below.
            int rotation = getWindowManager().getDefaultDisplay().getRotation();
            int degrees = 0;
            switch (rotation) {
                case Surface.ROTATION_0:
                    degrees = 0;
                    break;
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
            }
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            int displayOrientation;
            // Front sensors are mirrored, so their rotation adds and back sensors subtract. Front:
            // sensor 270 and display 90 give (270+90)%360 = 0. Back: sensor 90 and display 0 give
            // (90-0+360)%360 = 90. Back with display 270 gives (90-270+360)%360 = 180. The +360
            // keeps the back-camera result from going negative before the modulo.
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                displayOrientation = (info.orientation + degrees) % 360;
            } else {
                displayOrientation = (info.orientation - degrees + 360) % 360;
            }
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, cameraInfo);
            // flipHorizontal is true only when the camera being set up faces the front. For
            // every other camera it is false.
            if (cameraInfo.facing != Camera.CameraInfo.CAMERA_FACING_FRONT) {
                flipHorizontal = false;
            }
            // The last argument passes false for the vertical flip, so only the front camera's
            // preview is mirrored, and only horizontally.
            glRenderer.setUpCamera(camera, displayOrientation, flipHorizontal, false);
        }
    }

    /**
     * This checks free space and then captures. Below the threshold it only shows a toast, takes
     * no picture and enables the capture button again.
     */
    public void checkStorageAndCapture() {
        timeText.setText(" ");
        // Measures external storage when it is mounted, otherwise the internal data directory.
        // Either way the same 10-unit threshold decides.
        if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            File path = Environment.getExternalStorageDirectory();
            // Stays 0, and so refuses the capture, unless the second mounted check below also
            // passes.
            double availableSpace = 0.0;

            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                StatFs stat = new StatFs(path.getPath());
                // getFreeSpace gives bytes, and the factor 10^-6 turns them into decimal
                // megabytes. For example, 9,500,000 free bytes gives 9.5, which is not above 10,
                // so the capture is refused.
                availableSpace = (double) path.getFreeSpace() * Math.pow(10, -6);
            }
            if (availableSpace > 10) {
                takePicture();
            } else {
                // Refusal path: the capture button is re-enabled here, because no SaveImageTask
                // will run to do it.
                timeText.setText(" ");
                captureBtn.setEnabled(true);
                Toast.makeText(CameraActivity.this, "Insufficient storage space", Toast.LENGTH_SHORT).show();
            }
        } else {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            double availableSpace = (double) path.getFreeSpace() * Math.pow(10, -6);
            if (availableSpace > 10) {
                takePicture();
            } else {
                timeText.setText(" ");
                captureBtn.setEnabled(true);
                Toast.makeText(CameraActivity.this, "Insufficient storage space", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Returns a new bitmap turned by degrees. createBitmap shifts the rotated result back into
     * positive bounds, so a 90-degree turn of a 1200x1600 bitmap gives 1600x1200. The filter flag
     * smooths the resampling.
     */
    public static Bitmap rotateBitmap(Bitmap b, float degrees) {
        Matrix m = new Matrix();
        m.postRotate(degrees);
        b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
        return b;
    }

    /**
     * dir 1 mirrors top to bottom and dir 2 mirrors left to right. Any other value returns the
     * same bitmap object untouched, with no copy made.
     */
    public static Bitmap flipBitmap(Bitmap b, int dir) {
        Matrix m = new Matrix();
        switch (dir) {
            case 1:
                m.preScale(1, -1);
                break;
            case 2:
                m.preScale(-1, 1);
                break;
            default:
                return b;
        }
        b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
        return b;

    }


    /**
     * Closes the slider and filter strip downward and the top setting bar upward, then brings the
     * main toolbar back. A tap on the main layout calls it.
     */
    public void resetPanels() {
        ImageUtils.slideOutDown(findViewById(R.id.CamSlider));
        ImageUtils.slideOutDown(findViewById(R.id.filters_layout));
        ImageUtils.slideInUp(findViewById(R.id.CamToolBar));
        ImageUtils.slideOutUp(findViewById(R.id.Camera_top_setting_bar));
    }

    /**
     * Builds a fresh animation that turns a view a quarter turn clockwise about its centre over
     * 500 ms. fillAfter keeps the view at 90 degrees once it ends. The orientation listener builds
     * one per view.
     */
    public Animation createRotateAnimation() {
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setFillAfter(true);
        animationSet.setFillEnabled(true);

        final RotateAnimation animRotate = new RotateAnimation(0.0f, 90.0f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);

        animRotate.setDuration(500);
        animRotate.setFillAfter(true);
        animationSet.addAnimation(animRotate);

        return animationSet;
    }

    /**
     * Mirror of createRotateAnimation: from 90 degrees back to 0 over the same 500 ms, and it
     * stays at 0.
     */
    public Animation createRotateBackAnimation() {
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setFillAfter(true);
        animationSet.setFillEnabled(true);

        final RotateAnimation animRotate = new RotateAnimation(90.0f, 0.0f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);

        animRotate.setDuration(500);
        animRotate.setFillAfter(true);
        animationSet.addAnimation(animRotate);

        return animationSet;
    }

    /**
     * Puts the screen in the look of aspect mode 2. Icons show plain drawables with their tint
     * removed, filter thumbnails use the dark theme, both masks fill their parent, and the bottom
     * bar turns transparent and unclickable so the preview shows through it. It runs at the end of
     * onCreate and from the aspect button's case 2.
     */
    public void showFullScreenLayout() {
        faceBtn.setImageResource(R.drawable.camera_facing);
        settingBtn.setImageResource(R.drawable.setting);
        aspectBtn.setImageResource(R.drawable.aspect_full);
        filtersBtn.setImageResource(R.drawable.filter_icon_w);
        adjustBtn.setImageResource(R.drawable.adjust);
        ImageViewCompat.setImageTintList(faceBtn, null);
        ImageViewCompat.setImageTintList(settingBtn, null);
        ImageViewCompat.setImageTintList(aspectBtn, null);
        ImageViewCompat.setImageTintList(filtersBtn, null);
        ImageViewCompat.setImageTintList(adjustBtn, null);
        filterAdapter.darkTheme = true;
        filterAdapter.notifyDataSetChanged();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        aspectMask.setLayoutParams(params);
        aspectMaskCore.setLayoutParams(params);
        bottomBar.setBackgroundColor(Color.TRANSPARENT);
        bottomBar.setClickable(false);
        // isShown is true only when the view and all its ancestors are visible. In that case the
        // framed grid is swapped for the full-screen grid so that the grid stays on.
        if (findViewById(R.id.Cam_Grid).isShown()) {
            findViewById(R.id.Cam_Full_Grid).setVisibility(View.VISIBLE);
            findViewById(R.id.Cam_Grid).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Freezes the orientation, covers the preview with the shot overlay for the current aspect
     * mode, chooses a picture size, and fires the shutter. The JPEG callback writes the bytes to a
     * timestamped file on external storage, restarts the preview and starts SaveImageTask. Only
     * checkStorageAndCapture calls it in the code shown here.
     */
    public final void takePicture() {
        portrait = deviceUpright;
        if (aspectMode == 2) {
            findViewById(R.id.cameraFullShotScreen).setVisibility(View.VISIBLE);
        } else
            findViewById(R.id.cameraShotScreen).setVisibility(View.VISIBLE);

        Camera.Parameters params = cameraHolder.camera.getParameters();
        // Only supported sizes whose float ratio exactly equals the current picture size's ratio
        // are candidates.
        float aspect = (float) params.getPictureSize().width / params.getPictureSize().height;
        List<Camera.Size> sizes = params.getSupportedPictureSizes();
        // Default when no candidate qualifies: the first supported size, whatever its ratio.
        Camera.Size result = sizes.get(0);
        // The last matching size whose width (portrait) or height (landscape) lies strictly
        // between 1200 and 1800 wins. Example: the current size is 4000x3000 and the list holds
        // 1600x1200 and 1440x1080, both 4:3. In portrait both widths qualify, so the later one
        // wins. In landscape neither 1200 nor 1080 is above 1200, so sizes.get(0) stays.
        for (int i = 0; i < sizes.size(); i++) {
            float newAspect = (float) sizes.get(i).width / sizes.get(i).height;
            if (newAspect == aspect) {
                if (portrait) {
                    if (sizes.get(i).width > 1200 && sizes.get(i).width < 1800) {
                        result = sizes.get(i);
                    }
                } else if (sizes.get(i).height > 1200 && sizes.get(i).height < 1800) {
                    result = sizes.get(i);
                }
            }
        }
        params.setPictureSize(result.width, result.height);
        cameraHolder.camera.setParameters(params);
        // Only the JPEG callback is given, with no shutter or raw callback. The preview stops once
        // a picture is taken, which is why both exits of the callback call startPreview.
        cameraHolder.camera.takePicture(null, null,
                new Camera.PictureCallback() {

                    @Override
                    public void onPictureTaken(final byte[] data, final Camera camera) {

                        File pictureFile = null;
                        File path = new File(Environment
                                .getExternalStorageDirectory().getAbsolutePath()
                                + "/GIRLSCAM");
                        // The folder is created only when missing. If mkdirs fails, pictureFile
                        // stays null and the error exit below runs.
                        if (!path.exists() && !path.mkdirs()) {
                            Log.d("ShoCandy", "failed to create directory");
                        } else {
                            // The name has one-second resolution, so two captures in the same
                            // second get the same path and the later write replaces the earlier
                            // file.
                            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                            pictureFile = new File(WindowUtils.buildPath(new StringBuilder().append(path.getPath()), File.separator, "GIRLSCAM_", timeStamp, ".png"));
                        }
                        // Shared with SaveImageTask, which decodes the photo from this file rather
                        // than from the bitmap handed to execute.
                        savedFile = pictureFile;
                        // Error exit: hide both overlays, restart the preview and unlock the
                        // capture button, since no SaveImageTask will run.
                        if (pictureFile == null) {
                            Log.d("ASDF", "Error creating media file, check storage permissions");
                            findViewById(R.id.cameraFullShotScreen).setVisibility(View.INVISIBLE);
                            findViewById(R.id.cameraShotScreen).setVisibility(View.INVISIBLE);
                            camera.startPreview();
                            captureBtn.setEnabled(true);
                            return;
                        }
                        // Write errors are only logged. The task still starts, its decode then
                        // comes back null and the user sees the "Error" toast.
                        try {
                            FileOutputStream fos = new FileOutputStream(savedFile);
                            try {
                                fos.write(data);
                            } finally {
                                fos.close();
                            }
                        } catch (FileNotFoundException e) {
                            Log.d("ASDF", WindowUtils.newBuilder("File not found: ").append(e.getMessage()).toString());
                        } catch (IOException e) {
                            Log.d("ASDF", WindowUtils.newBuilder("Error accessing file: ").append(e.getMessage()).toString());
                        }
                        findViewById(R.id.cameraFullShotScreen).setVisibility(View.INVISIBLE);
                        findViewById(R.id.cameraShotScreen).setVisibility(View.INVISIBLE);

                        camera.startPreview();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        // Decoding with ARGB_8888 happens on the main thread here. doInBackground
                        // decodes savedFile again on its own and does not read this parameter.
                        new SaveImageTask().execute(BitmapFactory.decodeFile(savedFile.getAbsolutePath(), options));

                    }
                });
    }

    /**
     * Background step of a capture. It decodes the captured file, crops it to the screen's ratio,
     * mirrors it, runs it through an offscreen GPUImage with the current filter settings, rotates
     * and crops it for the aspect mode, and stores it as a PNG. It returns the stored path, or
     * null, to onPostExecute on the main thread.
     */
    public class SaveImageTask extends AsyncTask<Bitmap, Void, String> {
        public SaveImageTask() {
        }

        @Override
        public String doInBackground(Bitmap... images) {
            Bitmap original = BitmapFactory.decodeFile(savedFile.getAbsolutePath());
            // A capture that could not be written or read back ends here; onPostExecute shows the
            // error on the main thread.
            if (original == null) {
                return null;
            }
            // As written, aspect is the width divided by itself, so it is 1. desiredSize becomes
            // the Cam_Main width/height ratio times the bitmap width. Example: a 1080x2160 view
            // gives 0.5, and a 4000-wide bitmap gives desiredSize = 2000.
            float aspect = original.getWidth() / (float) original.getWidth();
            float screenRatio = (float) findViewById(R.id.Cam_Main).getWidth() / (float) findViewById(R.id.Cam_Main).getHeight();
            int desiredSize = (int) (aspect * screenRatio * original.getWidth());
            // Keeps a band of desiredSize rows centred vertically. For a 4000x3000 bitmap with
            // desiredSize 2000 it starts at row (3000-2000)/2 = 500. When the band does not fit,
            // createBitmap throws and the uncropped bitmap is kept.
            try {
                original = Bitmap.createBitmap(original, 0, (original.getHeight() - desiredSize) / 2, original.getWidth(), desiredSize);
            } catch (IllegalArgumentException ignored) {
            }

            if (cameraHolder.cameraId == BACK_CAMERA_ID) {
                if (portrait) {
                    original = flipBitmap(original, 2);
                } else {
                    original = flipBitmap(original, 2);
                }
            }

            // A separate GPUImage renders offscreen, so the live preview renderer is untouched.
            // The chain uses the same settings as applyFilters and differs from the preview's call
            // only in the eighth argument.
            GPUImage procTask = new GPUImage(CameraActivity.this);
            procTask.filter = FilterFactory.createFilterChain(filterIndex, filterStrength, contrastValue, exposureValue, saturationValue, vignetteEnabled, beautyEnabled,
                    false, false, getResources());
            procTask.renderer.setFilter(procTask.filter);
            procTask.requestRender();
            // The bitmap is mirrored left to right again on its way into the renderer.
            procTask.setImage(flipBitmap(original, 2));
            Bitmap result = procTask.getBitmapWithFilterApplied(procTask.currentBitmap);
            // In portrait, both camera id 0 and camera id 1 turn the result by 90 degrees.
            // Landscape captures are left unrotated.
            if (cameraHolder.cameraId == BACK_CAMERA_ID && portrait) {
                result = rotateBitmap(result, 90);
            }
            if (cameraHolder.cameraId == 1 && portrait) {
                result = rotateBitmap(result, 90);
            }
            // 3:4 crop taken from the top-left corner. Portrait: 1200x2000 becomes 1200x1600.
            // Landscape: 2000x1200 becomes 1600x1200.
            if (aspectMode == 0) {
                if (result.getHeight() >= result.getWidth()) {
                    result = Bitmap.createBitmap(
                            result,
                            0,
                            0,
                            result.getWidth(),
                            (int) (result.getWidth() * (4.0f / 3.0f))
                    );
                } else {
                    result = Bitmap.createBitmap(
                            result,
                            0,
                            0,
                            (int) (result.getHeight() * (4.0f / 3.0f)),
                            result.getHeight()
                    );
                }
            }
            // Square crop whose side is the shorter edge. The offset along the longer edge is
            // (topView height/width times the side, minus the side) / 2. Example: topView
            // 1080x1920 and result 2000x1200 give (int)(1.7778*1200) = 2133, then (2133-1200)/2 =
            // 466, so the square starts at x = 466.
            if (aspectMode == 1) {
                if (result.getWidth() >= result.getHeight()) {
                    result = Bitmap.createBitmap(
                            result,
                            ((int) ((float) topView.getHeight() / (float) topView.getWidth() * result.getHeight()) - result.getHeight()) / 2,
                            0,
                            result.getHeight(),
                            result.getHeight()
                    );
                } else {
                    result = Bitmap.createBitmap(
                            result,
                            0,
                            ((int) ((float) topView.getHeight() / (float) topView.getWidth() * result.getWidth()) - result.getWidth()) / 2,
                            result.getWidth(),
                            result.getWidth()
                    );
                }
            }
            // The millisecond timestamp keeps saved names apart, unlike the per-second name of the
            // capture file.
            String fileName = WindowUtils.newBuilder("GIRLSCAM").append(System.currentTimeMillis()).append(".png").toString();
            // From Android Q, the row is inserted with IS_PENDING set to 1, which keeps other apps
            // from seeing it until the flag is cleared after the write.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = getApplicationContext().getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + "GIRLSCAM");
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);
                Uri imageUri = resolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), contentValues);
                // No path goes back, not even an earlier capture's, unless this row is written.
                savedPath = null;
                try {
                    if (imageUri != null) {
                        // openFileDescriptor in "w" mode gives a writable descriptor for the new
                        // row. A null URI or a null descriptor skips the write and leaves
                        // savedPath null.
                        ParcelFileDescriptor pdf = resolver.openFileDescriptor(imageUri,
                                "w");
                        if (pdf != null) {
                            boolean written;
                            try {
                                FileOutputStream out = new FileOutputStream(pdf.getFileDescriptor());
                                // PNG is lossless, so the quality value 100 has no effect on the
                                // output. compress returns false if the stream cannot take the
                                // data.
                                written = result.compress(Bitmap.CompressFormat.PNG, 100, out);
                                out.flush();
                                out.close();
                            } finally {
                                pdf.close();
                            }
                            // The share screen reads the saved file by its path; a failed write
                            // gives it none.
                            if (written) {
                                savedPath = ImageUtils.getDataColumn(getApplicationContext(), imageUri, null, null);
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // IS_PENDING is cleared whether or not the write worked, so the row becomes
                // visible either way.
                contentValues.clear();
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
                if (imageUri != null) {
                    resolver.update(imageUri, contentValues, null, null);
                }
            } else {
                // Before Q, the image is written straight into the public Pictures/GIRLSCAM
                // folder; the Q branch takes savedPath from the media store's row.
                File path = new File(Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        + "/GIRLSCAM");
                FileOutputStream fos = null;
                // The folder is created only when missing. pictureFile and savedPath are set only
                // when it exists or was just made.
                if (path.exists() || path.mkdirs()) {
                    File pictureFile = new File(path, fileName);
                    savedPath = pictureFile.getAbsolutePath();
                    try {
                        fos = new FileOutputStream(pictureFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // Asks the media scanner to index the new file so it appears in galleries. The
                    // broadcast goes out before the bytes are written below.
                    Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    scanIntent.setData(Uri.fromFile(new File(savedPath)));
                    sendBroadcast(scanIntent);
                }
                try {
                    // compress answers false when the stream fails, as on a full disk.
                    if (!result.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                        savedPath = null;
                    }
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    savedPath = null;
                }
            }
            return savedPath;
        }

        @Override
        public void onPreExecute() {
            // Runs on the main thread before doInBackground, so the spinner appears right away.
            super.onPreExecute();
            loadingBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // This re-enables the button that the capture click disabled. Capture stays locked
            // from the click until a save completes, or until the storage check or the capture
            // file fails.
            captureBtn.setEnabled(true);
            loadingBar.setVisibility(View.GONE);
            // The message follows the returned path: null means "Error", otherwise "Image Saved".
            // Only a path that is also non-empty opens ShareActivity.
            Toast.makeText(CameraActivity.this, result != null ? "Image Saved" : "Error", Toast.LENGTH_LONG).show();
            if (result != null && !result.isEmpty()) {
                Intent returnIntent = new Intent(CameraActivity.this, ShareActivity.class);
                returnIntent.putExtra("path", result);
                startActivity(returnIntent);
            }
        }
    }

    public android.widget.ImageView settingBtn, captureBtn;

    /** The filter list's listener: a tap on a thumbnail reaches the activity through it. */
    public static final class FilterCallback implements FilterAdapter.FilterListener {
        /**
         * The activity this listener was created for, set once in the constructor.
         */
        public final CameraActivity activity;

        public FilterCallback(CameraActivity activity) {
            this.activity = activity;
        }
    }


    /**
     * Rebuilds the whole chain from the current fields on the live renderer and asks for a redraw.
     * The slider, beauty, vignette and face buttons call it after changing state, and no filter is
     * edited in place.
     */
    public void applyFilters() {
        GPUImage procTask = glRenderer;
        procTask.filter = FilterFactory.createFilterChain(filterIndex, filterStrength, contrastValue, exposureValue, saturationValue, vignetteEnabled, beautyEnabled, true, false, getResources());
        procTask.renderer.setFilter(procTask.filter);
        procTask.requestRender();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen flag before setContentView, so the first layout pass already has the whole
        // display.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main_camera);
        aspectMask = findViewById(R.id.aspect_mask);
        aspectMaskCore = findViewById(R.id.aspect_mask_core);
        topView = findViewById(R.id.TopView);
        bottomBar = findViewById(R.id.CamBottomBar);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;
        findViewById(R.id.CameraTouchSuspension).setVisibility(View.GONE);
        surfaceView = findViewById(R.id.FullsurfaceView);
        filtersBtn = findViewById(R.id.Camfilters_btn);
        findViewById(R.id.Camera_top_setting_bar).setVisibility(View.GONE);
        findViewById(R.id.FullsurfaceView).setVisibility(View.VISIBLE);
        settingBtn = findViewById(R.id.Cam_Setting_btn);
        faceBtn = findViewById(R.id.camerafacebtn);
        loadingBar = findViewById(R.id.Camera_loadingBar);
        // Zero saturation makes highlightFilter a greyscale filter, used to grey out the adjust
        // buttons that are not selected.
        saturationMatrix.setSaturation(0);
        highlightFilter = new ColorMatrixColorFilter(saturationMatrix);
        filterText = findViewById(R.id.cameraFilterTxtv);
        filterText.setVisibility(View.INVISIBLE);
        vignetteBtn = findViewById(R.id.CamVignette_btn);
        RippleBackground rippleBackground = findViewById(R.id.Capture_ripple);
        rippleBackground.startRippleAnimation();
        findViewById(R.id.filters_layout).setVisibility(View.GONE);
        findViewById(R.id.CamAdjust_layout).setVisibility(View.GONE);
        findViewById(R.id.Cam_Full_Grid).setVisibility(View.GONE);
        findViewById(R.id.Cam_Grid).setVisibility(View.GONE);
        recyclerView = findViewById(R.id.recycler_view);
        slider = findViewById(R.id.CamSlider);
        slider.setVisibility(View.INVISIBLE);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setHasFixedSize(true);
        // Caching up to 20 off-screen rows keeps filter thumbnails from being rebound while the
        // strip is scrolled back and forth.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // The adapter holds the shots list, so the 35 entries added further down appear once
        // notifyDataSetChanged is called.
        FilterAdapter.FilterListener listener = new FilterCallback(this);
        filterAdapter = new FilterAdapter(shots, listener, this);
        layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        YoYo.with(Techniques.SlideInUp)
                .playOn(recyclerView);

        recyclerView.setAdapter(filterAdapter);
        flashBtn = findViewById(R.id.cameraflashbtn);
        timerBtn = findViewById(R.id.cameradelaybtn);
        aspectBtn = findViewById(R.id.cameraAspectbtn);

        exposureBtn = findViewById(R.id.Cam_Exposure_btn);
        contrastBtn = findViewById(R.id.Cam_Contrast_btn);
        saturationBtn = findViewById(R.id.Cam_Saturation_btn);
        adjustBtn = findViewById(R.id.CamAdjust_btn);
        findViewById(R.id.cameraFullShotScreen).setVisibility(View.INVISIBLE);
        findViewById(R.id.cameraShotScreen).setVisibility(View.INVISIBLE);
        timeText = findViewById(R.id.cameraTimeTxtv);
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/Corporate Rounded Bold.ttf");
        timeText.setTypeface(typeFace);
        filterText.setTypeface(timeText.getTypeface());
        timeText.setText(" ");
        MediaRecorder recorder = new MediaRecorder();
        // Nothing records with it, so its native resources are let go at once.
        recorder.release();
        final FocusDrawingView focus = findViewById(R.id.Cam_Full_FocusView);
        cameraInfoHelper = new StickerProvider(this);
        cameraHolder = new CameraHolder();
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Each FilterItem starts blank. The adapter renders one thumbnail per entry, so this count
        // sets the strip's length.
        for (int i = 0; i < 35; i++) {
            shots.add(new FilterItem());
        }
        filterAdapter.notifyDataSetChanged();

        // Cycles off (0), on (1) and auto (2). The wrap check comes before the switch, so
        // flashMode 3 becomes 0 on the next click. The icon changes only when the mode is
        // supported, but flashMode advances on every click. This reads cameraHolder.camera, which
        // is non-null only while a camera is open.
        flashBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (flashMode > 2) {
                    flashMode = 0;
                }
                switch (flashMode) {
                    case 0: {
                        Camera.Parameters params = cameraHolder.camera.getParameters();
                        List<String> supportedFlashes = params.getSupportedFlashModes();
                        if (supportedFlashes != null && supportedFlashes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                            params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                            cameraHolder.camera.setParameters(params);
                            flashBtn.setImageResource(R.drawable.camera_flash_off);
                        }
                        break;
                    }
                    case 1: {
                        Camera.Parameters params = cameraHolder.camera.getParameters();
                        List<String> supportedFlashes = params.getSupportedFlashModes();
                        if (supportedFlashes != null && supportedFlashes.contains(Camera.Parameters.FLASH_MODE_ON)) {
                            params.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                            cameraHolder.camera.setParameters(params);
                            flashBtn.setImageResource(R.drawable.camera_flash_on);
                        }
                        break;
                    }
                    case 2: {
                        Camera.Parameters params = cameraHolder.camera.getParameters();
                        List<String> supportedFlashes = params.getSupportedFlashModes();
                        if (supportedFlashes != null && supportedFlashes.contains(Camera.Parameters.FLASH_MODE_AUTO)) {
                            params.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                            cameraHolder.camera.setParameters(params);
                            flashBtn.setImageResource(R.drawable.camera_flash_a);
                        }
                        break;
                    }
                }
                flashMode++;
            }
        });
        // Releases the current camera before opening the next, because a camera held open cannot
        // be opened again. The index advances modulo the camera count: with two cameras it goes 0,
        // 1, 0; with one it stays 0.
        faceBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The preview filter is set to a plain GPUImageFilter and the image cleared before
                // switching cameras. applyFilters after reopening restores the user's chain.
                glRenderer.filter = new GPUImageFilter();
                glRenderer.renderer.setFilter(glRenderer.filter);
                glRenderer.requestRender();
                glRenderer.deleteImage();
                if (cameraHolder.camera != null)
                {
                    cameraHolder.camera.stopPreview();
                    cameraHolder.camera.setPreviewCallback(null);
                    cameraHolder.camera.release();
                    cameraHolder.camera = null;
                }
                cameraHolder.cameraId++;
                cameraHolder.cameraId %= Camera.getNumberOfCameras();
                cameraHolder.openCamera(cameraHolder.cameraId);
                applyFilters();
            }
        });
        // Starting from 2, the first click goes to 0 (3:4), the next to 1 (square), then back to 2
        // (full screen).
        aspectBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                aspectMode++;
                if (aspectMode > 2) {
                    aspectMode = 0;
                }
                switch (aspectMode) {
                    case 0:
                        filtersBtn.setImageResource(R.drawable.filter_icon);
                        ImageViewCompat.setImageTintList(filtersBtn, ColorStateList.valueOf(getResources().getColor(R.color.pinka)));
                        adjustBtn.setImageResource(R.drawable.adjust);
                        ImageViewCompat.setImageTintList(adjustBtn, ColorStateList.valueOf(getResources().getColor(R.color.pinka)));
                        aspectBtn.setImageResource(R.drawable.aspect_3_4);
                        filterAdapter.darkTheme = false;
                        filterAdapter.notifyDataSetChanged();
                        try {
                            // The ratio is the top view's height over its width.
                            float ratio = (float) topView.getHeight() / topView.getWidth();
                            if (ratio > 1.3333334f) {
                                aspectMask.setLayoutParams(new RelativeLayout.LayoutParams(
                                        screenWidth, (int) (1.3333334f * screenWidth)));
                                aspectMaskCore.setLayoutParams(new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.MATCH_PARENT,
                                        RelativeLayout.LayoutParams.MATCH_PARENT));
                            } else {
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                        (int) (0.75f * (float) topView.getHeight()),
                                        topView.getHeight()
                                );
                                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                                aspectMaskCore.setLayoutParams(params);
                            }
                        } catch (ArithmeticException ignored) {
                        }
                        // In framed modes the bottom bar turns opaque white and clickable, unlike
                        // in full screen.
                        bottomBar.setBackgroundColor(Color.WHITE);
                        bottomBar.setClickable(true);
                        if (findViewById(R.id.Cam_Full_Grid).isShown()) {
                            findViewById(R.id.Cam_Grid).setVisibility(View.VISIBLE);
                            findViewById(R.id.Cam_Full_Grid).setVisibility(View.INVISIBLE);
                        }
                        break;
                    case 1:
                        filtersBtn.setImageResource(R.drawable.filter_icon);
                        ImageViewCompat.setImageTintList(filtersBtn, ColorStateList.valueOf(getResources().getColor(R.color.pinka)));
                        aspectBtn.setImageResource(R.drawable.aspect_1_1_red);
                        ImageViewCompat.setImageTintList(aspectBtn, ColorStateList.valueOf(getResources().getColor(R.color.pinka)));
                        faceBtn.setImageResource(R.drawable.camera_facing_red);
                        ImageViewCompat.setImageTintList(faceBtn, ColorStateList.valueOf(getResources().getColor(R.color.pinka)));
                        settingBtn.setImageResource(R.drawable.setting_red);
                        ImageViewCompat.setImageTintList(settingBtn, ColorStateList.valueOf(getResources().getColor(R.color.pinka)));
                        // Square mask: a screen-width side, centred in the parent.
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
                        params.addRule(RelativeLayout.CENTER_IN_PARENT);
                        aspectMask.setLayoutParams(params);
                        aspectMaskCore.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                        bottomBar.setBackgroundColor(Color.WHITE);
                        bottomBar.setClickable(true);
                        if (findViewById(R.id.Cam_Full_Grid).isShown()) {
                            findViewById(R.id.Cam_Grid).setVisibility(View.VISIBLE);
                            findViewById(R.id.Cam_Full_Grid).setVisibility(View.INVISIBLE);
                        }
                        break;
                    case 2:
                        showFullScreenLayout();
                        break;
                }
            }

        });
        // Cycles timerMode 0 to 3 and only swaps the icon. The capture button reads timerMode to
        // choose between an instant shot and one of three countdowns.
        timerBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                timerMode++;
                if (timerMode > 3) {
                    timerMode = 0;
                }
                switch (timerMode) {
                    case 0:
                        timerBtn.setImageResource(R.drawable.camera_timer_off);
                        break;
                    case 1:
                        timerBtn.setImageResource(R.drawable.camera_timer_3);
                        break;
                    case 2:
                        timerBtn.setImageResource(R.drawable.camera_timer_5);
                        break;
                    case 3:
                        timerBtn.setImageResource(R.drawable.camera_timer_9);
                        break;
                }
            }
        });
        // Writes the slider value into whichever field adjustMode selects, then rebuilds the
        // preview chain, so each slider movement redraws the preview.
        slider.setOnPositionChangeListener(new Slider.OnPositionChangeListener() {
            public void onPositionChanged(Slider view, boolean fromUser, float oldPos, float newPos, int oldVal, int newVal) {
                switch (adjustMode) {
                    case 0:
                        filterStrength = newVal;
                        break;
                    case 1:
                        exposureValue = newVal;
                        break;
                    case 2:
                        contrastValue = newVal;
                        break;
                    case 3:
                        saturationValue = newVal;
                        break;
                }
                applyFilters();
            }
        });
        // Opens the adjust panel with contrast selected (mode 2): exposure and saturation are
        // greyed, and the slider is moved to contrastValue.
        adjustBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ImageUtils.slideInUp(findViewById(R.id.CamSlider));
                ImageUtils.slideInUp(findViewById(R.id.CamAdjust_layout));
                ImageUtils.slideOutDown(findViewById(R.id.CamToolBar));
                ImageUtils.slideOutDown(findViewById(R.id.filters_layout));
                ImageUtils.slideOutUp(findViewById(R.id.Camera_top_setting_bar));
                adjustMode = 2;
                exposureBtn.setColorFilter(highlightFilter);
                contrastBtn.clearColorFilter();
                saturationBtn.setColorFilter(highlightFilter);
                slider.setValue(contrastValue, true);
            }
        });
        // Each of these three buttons selects its own value, greys the other two and moves the
        // slider to the stored value, which also triggers the slider listener.
        exposureBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                adjustMode = 1;
                exposureBtn.clearColorFilter();
                contrastBtn.setColorFilter(highlightFilter);
                saturationBtn.setColorFilter(highlightFilter);
                slider.setValue(exposureValue, true);
            }
        });
        contrastBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                adjustMode = 2;
                exposureBtn.setColorFilter(highlightFilter);
                contrastBtn.clearColorFilter();
                saturationBtn.setColorFilter(highlightFilter);
                slider.setValue(contrastValue, true);
            }
        });
        saturationBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                adjustMode = 3;
                exposureBtn.setColorFilter(highlightFilter);
                contrastBtn.setColorFilter(highlightFilter);
                saturationBtn.clearColorFilter();
                slider.setValue(saturationValue, true);
            }
        });
        // Uses values[2] of the legacy orientation sensor. Within -45 to 45 the device counts as
        // upright, and outside it as turned; for example 60 gives turned. Only a change of state
        // starts the rotate animations, because the flags block repeats.
        orientationListener = new SensorListener() {
            public void onSensorChanged(int sensor, float[] values) {
                float pitch = values[2];
                if (pitch <= 45.0f && pitch >= -45.0f) {
                    deviceUpright = true;
                } else if (pitch < -45.0f) {
                    deviceUpright = false;
                } else if (pitch > 45.0f) {
                    deviceUpright = false;
                }
                if (deviceUpright) {
                    // iconsUpright and iconsTurned let each rotate animation run once per change of
                    // orientation rather than on every sensor event.
                    if (!iconsUpright) {
                        findViewById(R.id.cameraAspectbtn).startAnimation(createRotateBackAnimation());
                        findViewById(R.id.cameraflashbtn).startAnimation(createRotateBackAnimation());
                        findViewById(R.id.camerafacebtn).startAnimation(createRotateBackAnimation());
                        findViewById(R.id.cameradelaybtn).startAnimation(createRotateBackAnimation());
                        findViewById(R.id.Camfilters_btn).startAnimation(createRotateBackAnimation());
                        findViewById(R.id.cameradelaybtn).startAnimation(createRotateBackAnimation());
                        findViewById(R.id.cameraTimeTxtv).startAnimation(createRotateBackAnimation());
                        findViewById(R.id.Cam_Beauty_btn).startAnimation(createRotateBackAnimation());
                        findViewById(R.id.CamVignette_btn).startAnimation(createRotateBackAnimation());
                        findViewById(R.id.Cam_Grid_btn).startAnimation(createRotateBackAnimation());
                        findViewById(R.id.Cam_Setting_btn).startAnimation(createRotateBackAnimation());
                        findViewById(R.id.cameraFilterTxtv).startAnimation(createRotateBackAnimation());
                        iconsUpright = true;
                        iconsTurned = false;

                    }
                } else if (!iconsTurned) {
                    findViewById(R.id.cameraAspectbtn).startAnimation(createRotateAnimation());
                    findViewById(R.id.cameraflashbtn).startAnimation(createRotateAnimation());
                    findViewById(R.id.camerafacebtn).startAnimation(createRotateAnimation());
                    findViewById(R.id.cameradelaybtn).startAnimation(createRotateAnimation());
                    findViewById(R.id.Camfilters_btn).startAnimation(createRotateAnimation());
                    findViewById(R.id.cameradelaybtn).startAnimation(createRotateAnimation());
                    findViewById(R.id.cameraTimeTxtv).startAnimation(createRotateAnimation());
                    findViewById(R.id.Cam_Beauty_btn).startAnimation(createRotateAnimation());
                    findViewById(R.id.CamVignette_btn).startAnimation(createRotateAnimation());
                    findViewById(R.id.Cam_Grid_btn).startAnimation(createRotateAnimation());
                    findViewById(R.id.Cam_Setting_btn).startAnimation(createRotateAnimation());
                    findViewById(R.id.cameraFilterTxtv).startAnimation(createRotateAnimation());
                    iconsTurned = true;
                    iconsUpright = false;

                }
            }

            public void onAccuracyChanged(int sensor, int accuracy) {
            }
        };
        // Registered at UI rate here and unregistered in onDestroy.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorManager.registerListener(orientationListener, SensorManager.SENSOR_ORIENTATION, SensorManager.SENSOR_DELAY_UI);
        // The renderer is created before onResume runs, which matters because openCamera hands the
        // camera to glRenderer.setUpCamera.
        glRenderer = new GPUImage(this);
        glRenderer.setGLSurfaceView(surfaceView);
        mainLayout = findViewById(R.id.Cam_Main);
        beautyBtn = findViewById(R.id.Cam_Beauty_btn);
        gridBtn = findViewById(R.id.Cam_Grid_btn);
        captureBtn = findViewById(R.id.capture_btn);
        android.widget.ImageView filtersDownBtn = findViewById(R.id.filters_down_btn);
        adjustDownBtn = findViewById(R.id.CamAdjust_down_btn);
        // A tap on the main layout closes the open panels.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                resetPanels();
            }
        });
        beautyBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (beautyEnabled) {
                    beautyBtn.setImageResource(R.drawable.beauty);
                    ImageViewCompat.setImageTintList(beautyBtn, null);
                    beautyEnabled = false;
                    applyFilters();
                } else {
                    beautyBtn.setImageResource(R.drawable.beauty_selected);
                    ImageViewCompat.setImageTintList(beautyBtn, ColorStateList.valueOf(getResources().getColor(R.color.pinka)));
                    beautyEnabled = true;
                    applyFilters();
                }
            }
        });
        // If either grid is showing, both are hidden. Otherwise only the grid matching aspectMode
        // is shown: the full one in mode 2, the framed one in modes 0 and 1.
        gridBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (findViewById(R.id.Cam_Full_Grid).isShown() || findViewById(R.id.Cam_Grid).isShown()) {
                    findViewById(R.id.Cam_Full_Grid).setVisibility(View.GONE);
                    findViewById(R.id.Cam_Grid).setVisibility(View.GONE);
                    gridBtn.setImageResource(R.drawable.grid);
                    ImageViewCompat.setImageTintList(gridBtn, null);
                } else {
                    if (aspectMode == 2) {
                        findViewById(R.id.Cam_Full_Grid).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.Cam_Grid).setVisibility(View.VISIBLE);
                    }
                    gridBtn.setImageResource(R.drawable.grid_selected);
                    ImageViewCompat.setImageTintList(gridBtn, ColorStateList.valueOf(getResources().getColor(R.color.pinka)));
                }
            }
        });
        vignetteBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                vignetteEnabled = !vignetteEnabled;
                if (vignetteEnabled) {
                    vignetteBtn.setImageResource(R.drawable.vignette_select_cam);
                    ImageViewCompat.setImageTintList(vignetteBtn, ColorStateList.valueOf(getResources().getColor(R.color.pinka)));
                } else {
                    vignetteBtn.setImageResource(R.drawable.vignette_cam);
                    ImageViewCompat.setImageTintList(vignetteBtn, null);
                }
                applyFilters();
            }
        });
        // Toggles the top setting bar: it slides out when shown, and otherwise slides in and is
        // made visible.
        settingBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (findViewById(R.id.Camera_top_setting_bar).isShown()) {
                    ImageUtils.slideOutUp(findViewById(R.id.Camera_top_setting_bar));
                } else {
                    final View settingBar = findViewById(R.id.Camera_top_setting_bar);
                    if (!settingBar.isShown()) {
                        YoYo.with(Techniques.SlideInDown)
                                .duration(300)
                                .playOn(settingBar);
                        settingBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Opens the filter panel with adjustMode 0, so the slider edits filter strength and is
        // moved to its stored value.
        filtersBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ImageUtils.slideInUp(findViewById(R.id.CamSlider));
                ImageUtils.slideInUp(findViewById(R.id.filters_layout));
                ImageUtils.slideOutDown(findViewById(R.id.CamToolBar));
                ImageUtils.slideOutUp(findViewById(R.id.Camera_top_setting_bar));
                adjustMode = 0;
                slider.setValue(filterStrength, true);
            }

        });
        // Disabled at once so repeated taps cannot start overlapping captures. Mode 0 checks
        // storage and shoots at once, and modes 1 to 3 start countdown objects with a total and a
        // tick in milliseconds.
        captureBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                captureBtn.setEnabled(false);
                timeText.setText(" ");
                switch (timerMode) {
                    case 0:
                        checkStorageAndCapture();
                        break;
                    case 1:
                        new ShortCaptureCountdown(CameraActivity.this, 4000, 1000).start();
                        break;
                    case 2:
                        new MediumCaptureCountdown(CameraActivity.this, 6000, 1000).start();
                        break;
                    case 3:
                        new LongCaptureCountdown(CameraActivity.this, 10000, 1000).start();
                        break;
                }
            }
        });
        // Closes the filter panel and slider and brings the toolbar back.
        filtersDownBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ImageUtils.slideOutDown(findViewById(R.id.CamSlider));
                ImageUtils.slideOutDown(findViewById(R.id.filters_layout));
                ImageUtils.slideInUp(findViewById(R.id.CamToolBar));
                ImageUtils.slideOutUp(findViewById(R.id.Camera_top_setting_bar));
            }
        });
        // Closes the adjust panel and slider, brings the toolbar back and resets the adjust icon.
        adjustDownBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ImageUtils.slideOutDown(findViewById(R.id.CamSlider));
                ImageUtils.slideOutDown(findViewById(R.id.CamAdjust_layout));
                ImageUtils.slideInUp(findViewById(R.id.CamToolBar));
                ImageUtils.slideOutUp(findViewById(R.id.Camera_top_setting_bar));
                adjustBtn.setImageResource(R.drawable.adjust);
            }
        });
        // The first layout matches the starting aspectMode of 2.
        showFullScreenLayout();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Frees the camera so other apps can open it. The activity then finishes, so a return to
        // the camera creates a new instance that opens the camera again in onResume.
        if (cameraHolder.camera != null) {
            cameraHolder.camera.stopPreview();
            cameraHolder.camera.setPreviewCallback(null);
            cameraHolder.camera.release();
            cameraHolder.camera = null;
        }
        finish();
    }

    @Override
    public void onDestroy() {
        // The orientation listener registered in onCreate goes with the screen.
        sensorManager.unregisterListener(orientationListener);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate on first start, by which point glRenderer exists for setUpCamera.
        cameraHolder.openCamera(cameraHolder.cameraId);

    }

    @Override
    public void attachBaseContext(Context base) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to every view
        // this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }


    @Override
    public void onBackPressed() {
        // When any panel is open, Back closes all panels and restores the toolbar. Only a Back
        // press with no panel open leaves the screen.
        if (findViewById(R.id.filters_layout).isShown() || findViewById(R.id.CamAdjust_layout).isShown() || findViewById(R.id.Camera_top_setting_bar).isShown()) {
            ImageUtils.slideOutDown(findViewById(R.id.CamSlider));
            ImageUtils.slideOutDown(findViewById(R.id.filters_layout));
            ImageUtils.slideOutDown(findViewById(R.id.CamAdjust_layout));
            ImageUtils.slideOutUp(findViewById(R.id.Camera_top_setting_bar));
            ImageUtils.slideInUp(findViewById(R.id.CamToolBar));
        } else {
            super.onBackPressed();
        }
    }
}
