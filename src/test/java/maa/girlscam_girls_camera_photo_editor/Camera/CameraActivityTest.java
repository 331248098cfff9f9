/*
 * Drives CameraActivity through its own buttons and slider in Robolectric, with PhoneCamera
 * answering for the hardware and a MediaStoreProvider recording each saved picture as a row. The
 * @Before method builds a two-colour scene and installs the cameras and the orientation sensor
 * before the activity starts, so every test begins with a resumed, visible screen previewing the
 * back camera. The helpers click, advance the paused main looper, read the GPUImage chain the
 * preview renders through, and run one full capture. The capture helper checks the toast, the
 * media row and the share intent before it returns the decoded photo.
 */
package maa.girlscam_girls_camera_photo_editor.Camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.camera.filters.BeautyFilter;

import java.io.File;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

import maa.girlscam_girls_camera_photo_editor.Activities.ShareActivity;
import maa.girlscam_girls_camera_photo_editor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.MediaStoreProvider;

/**
 * NATIVE graphics give bitmaps real pixels, so colours read from the saved JPEG mean something,
 * and the PhoneCamera shadow makes Camera.open and takePicture go through the test's camera.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PhoneCamera.class)
public class CameraActivityTest {
    /**
     * Content provider registered under the media authority; its rows list grows by one for each
     * picture the activity inserts.
     */
    private MediaStoreProvider media;
    private ActivityController<CameraActivity> screen;
    private CameraActivity camera;

    /** The scene before the lens: top half red, bottom half blue; the phone has an orientation sensor. */
    @Before
    public void phone() {
        // Rows 0 to 14 of the 40x30 bitmap are painted red through a 40-pixel stride, and the
        // remaining 15 rows keep the blue from eraseColor.
        Bitmap scene = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        scene.eraseColor(Color.BLUE);
        int[] red = new int[40 * 15];
        Arrays.fill(red, Color.RED);
        scene.setPixels(red, 0, 40, 0, 0, 40, 15);
        // Must run before the activity is built, since opening the camera reads the camera infos
        // and storage state it sets; it also clears busy, which one test sets.
        PhoneCamera.install(scene);
        media = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Runs AsyncTask work inline on the calling thread, so a save started by a click has
        // finished by the time the click returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Without an orientation sensor registered there would be nothing for the activity to
        // listen to, and the sensor test would have no listener to see.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        // setup() takes the activity to resumed, and visible() attaches its window, which
        // isShown() needs to return true.
        screen = Robolectric.buildActivity(CameraActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class)).setup().visible();
        camera = screen.get();
        // Runs whatever the activity posted to the main looper while starting up.
        idle(0);
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void click(int id) {
        camera.findViewById(id).performClick();
        // Gives delayed main-thread work started by the tap up to 600 ms of looper time to run
        // before the test checks anything.
        idle(600);
    }

    private boolean shown(int id) {
        // True only when the view and every ancestor are visible and attached, so a hidden parent
        // panel counts as not shown.
        return camera.findViewById(id).isShown();
    }

    private List<GPUImageFilter> preview() {
        // Casts the renderer's filter to a group; without beauty or vignette the tests find four
        // stages: contrast, exposure and saturation at 0 to 2, then the preset's own group at 3.
        return ((GPUImageFilterGroup) camera.glRenderer.renderer.filter).getFilters();
    }

    private float value(int stage, String field) {
        // Reads the private float field by reflection, so the name must match the field inside the
        // GPUImage filter class.
        return (Float) ReflectionHelpers.getField(preview().get(stage), field);
    }

    private Bitmap capture() {
        // The count before the tap is the index the new row will take, which ties the checks to
        // this capture and not to an earlier one.
        int before = media.rows.size();
        click(R.id.capture_btn);
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
        assertTrue(camera.captureBtn.isEnabled());
        ContentValues row = media.rows.get(before);
        assertEquals("Pictures/GIRLSCAM", row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // IS_PENDING 0 shows the insert was completed, not left half-written.
        assertEquals(0, (int) row.getAsInteger(MediaStore.MediaColumns.IS_PENDING));
        File file = new File(row.getAsString(MediaStore.MediaColumns.DATA));
        Intent share = shadowOf(camera).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(file.getPath(), share.getStringExtra("path"));
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        return saved;
    }

    @Test
    public void opensOnTheBackCameraWithThe35Presets() throws Exception {
        // Camera id 0 is the back camera installed in the @Before method.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(camera.cameraHolder.camera).isPreviewing());
        click(R.id.Camfilters_btn);
        RecyclerView list = camera.findViewById(R.id.recycler_view);
        assertEquals(35, list.getAdapter().getItemCount());
        View row = list.getChildAt(1);
        assertEquals("A1", ((TextView) row.findViewById(R.id.filterTxt)).getText().toString());
        ImageView thumb = row.findViewById(R.id.filter_btn);
        // Waits at most 200 × 20 ms, four seconds of real time: sleeping lets work on another
        // thread go on, and idle(0) runs whatever it has posted back to the main looper.
        for (int i = 0; i < 200 && thumb.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle(0);
        }
        assertNotNull(thumb.getDrawable());
    }

    /** The 320x240 shot is cut to the screen's proportions (320x470) and turned upright: its top on the right. */
    @Test
    public void captureSavesTheUprightPhotoInPicturesGirlscam() {
        // The 320x240 JPEG is turned to 240x320, then its width is cut to 320 × 320 / 470 =
        // 217.87, stored as 217.
        Bitmap saved = capture();
        assertEquals(217, saved.getWidth());
        assertEquals(320, saved.getHeight());
        // The scene's red top ends up on the right after the turn, so a pixel at x 200 is red and
        // one at x 15 is blue.
        assertTrue(Color.red(saved.getPixel(200, 160)) > 200 && Color.blue(saved.getPixel(200, 160)) < 60);
        assertTrue(Color.blue(saved.getPixel(15, 160)) > 200 && Color.red(saved.getPixel(15, 160)) < 60);
    }

    /** Full storage, then a card where the capture file can't be made: no picture, and capture works again. */
    @Test
    public void fullStorageTakesNoPicture() throws Exception {
        // A storage directory that does not exist makes the activity refuse with a toast before
        // taking a picture.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("/no-such-card"));
        click(R.id.capture_btn);
        assertEquals("Insufficient storage space", ShadowToast.getTextOfLatestToast());
        assertEquals(0, media.rows.size());
        assertTrue(camera.captureBtn.isEnabled());

        // A plain file where the storage directory should be: the path exists, but no capture file
        // can be created under it.
        File notAFolder = new File(camera.getFilesDir(), "card");
        assertTrue(notAFolder.createNewFile());
        ShadowEnvironment.setExternalStorageDirectory(notAFolder.toPath());
        click(R.id.capture_btn);
        assertEquals(0, media.rows.size());
        assertTrue(camera.captureBtn.isEnabled());
        assertTrue(!shown(R.id.cameraFullShotScreen));
    }

    /** Another app holds the camera: the screen says so and closes instead of breaking. */
    @Test
    public void aCameraInUseClosesTheScreenWithAnError() {
        // PhoneCamera.open throws while busy is set; the next @Before clears it again through
        // install.
        PhoneCamera.busy = true;
        CameraActivity second = Robolectric.buildActivity(CameraActivity.class).setup().get();
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        assertTrue(second.isFinishing());
    }

    /** The orientation sensor is listened to while the screen is open, and let go when it closes. */
    @Test
    public void theOrientationSensorIsLetGoWhenTheScreenCloses() {
        SensorManager sensors = camera.getSystemService(SensorManager.class);
        // The listener is present while the screen is resumed; after destroy the list must be
        // empty again.
        assertTrue(!shadowOf(sensors).getListeners().isEmpty());
        screen.pause().stop().destroy();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void presetTapAndSliderRebuildTheChain() {
        click(R.id.Camfilters_btn);
        RecyclerView list = camera.findViewById(R.id.recycler_view);
        // Taps the third preset; filterIndex follows the adapter position, and its group holds a
        // colour blend then a screen blend.
        list.getChildAt(2).findViewById(R.id.filter_btn).performClick();
        idle(0);
        assertEquals(2, camera.filterIndex);
        List<GPUImageFilter> preset = ((GPUImageFilterGroup) preview().get(3)).getFilters();
        assertTrue(preset.get(0) instanceof GPUImageColorBlendFilter && preset.get(1) instanceof GPUImageScreenBlendFilter);
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.selected_effect).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.selected_effect).getVisibility());

        // While the filters panel is open, the slider sets the preset's strength.
        camera.slider.setValue(30, false);
        assertEquals(30, camera.filterStrength);
        click(R.id.CamAdjust_btn);
        assertTrue(shown(R.id.CamAdjust_layout));
        camera.slider.setValue(75, false);
        // With the adjust panel open, the same slider drives contrast: 75 gives 1.25, and for the
        // later tools 100 gives exposure 2 and 0 gives saturation 0.
        assertEquals(1.25f, value(0, "contrast"), 1e-4);
        click(R.id.Cam_Exposure_btn);
        // The tool just chosen has its colour filter cleared, while contrast, no longer chosen,
        // gets one.
        assertNull(camera.exposureBtn.getColorFilter());
        assertNotNull(camera.contrastBtn.getColorFilter());
        camera.slider.setValue(100, false);
        assertEquals(2f, value(1, "exposure"), 1e-4);
        click(R.id.Cam_Saturation_btn);
        camera.slider.setValue(0, false);
        assertEquals(0f, value(2, "saturation"), 1e-4);
        // Moving the adjust tools leaves the preset strength set earlier at 30.
        assertEquals(30, camera.filterStrength);
    }

    @Test
    public void beautyVignetteFlashAndSwitch() {
        // The first taps add a vignette stage at 0 and a BeautyFilter at 4; the second taps take
        // both out, leaving the four base stages.
        click(R.id.Cam_Beauty_btn);
        click(R.id.CamVignette_btn);
        assertTrue(preview().get(0) instanceof GPUImageVignetteFilter);
        assertTrue(preview().get(4) instanceof BeautyFilter);
        click(R.id.Cam_Beauty_btn);
        click(R.id.CamVignette_btn);
        assertEquals(4, preview().size());

        // Each flash tap moves on one mode, and the camera's parameters follow: off, then on, then
        // auto.
        String[] modes = {Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_ON, Camera.Parameters.FLASH_MODE_AUTO};
        for (String mode : modes) {
            click(R.id.cameraflashbtn);
            assertEquals(mode, camera.cameraHolder.camera.getParameters().getFlashMode());
        }

        // Kept so the test can check that the back camera was released after the switch.
        Camera back = camera.cameraHolder.camera;
        click(R.id.camerafacebtn);
        assertTrue(shadowOf(back).isReleased());
        assertEquals(1, camera.cameraHolder.cameraId);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(camera.cameraHolder.camera).isPreviewing());
        assertEquals(4, preview().size());
        // PhoneCamera strips the front camera's flash-mode list, so the parameters report none,
        // and a flash tap leaves flashMode at 1.
        assertNull(camera.cameraHolder.camera.getParameters().getSupportedFlashModes());
        click(R.id.cameraflashbtn);
        assertEquals(1, camera.flashMode);
    }

    @Test
    public void selfTimerCountsDownThenCaptures() {
        click(R.id.cameradelaybtn);
        assertEquals(1, camera.timerMode);
        // Clicked directly instead of through click(), so the test controls how much looper time
        // passes.
        camera.findViewById(R.id.capture_btn).performClick();
        // After 1.5 s the countdown shows 3 and nothing has been saved; another 3 s brings the
        // save.
        idle(1500);
        assertEquals("3", camera.timeText.getText().toString());
        assertEquals(0, media.rows.size());
        idle(3000);
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(1, media.rows.size());
    }

    /** Full screen, then 3:4 (a 320x426 frame on the 320x470 screen), then 1:1; the photo follows. */
    @Test
    public void aspectCyclesTheFrameAndTheCrop() {
        // The first tap gives 3:4: the frame is 320 × 4 / 3 = 426.67, stored as 426, high, and the
        // bottom bar turns white.
        click(R.id.cameraAspectbtn);
        RelativeLayout.LayoutParams frame = (RelativeLayout.LayoutParams) camera.aspectMask.getLayoutParams();
        assertEquals(320, frame.width);
        assertEquals(426, frame.height);
        assertEquals(Color.WHITE, ((ColorDrawable) camera.bottomBar.getBackground()).getColor());
        Bitmap saved = capture();
        // The photo keeps its 217 width, and its height is cut to 217 × 4 / 3 = 289.33, stored as
        // 289.
        assertEquals(217, saved.getWidth());
        assertEquals(289, saved.getHeight());

        // The second tap gives 1:1: the frame is 320 square, and the photo 217 square.
        click(R.id.cameraAspectbtn);
        frame = (RelativeLayout.LayoutParams) camera.aspectMask.getLayoutParams();
        assertEquals(320, frame.height);
        saved = capture();
        assertEquals(217, saved.getHeight());
        assertEquals(217, saved.getWidth());

        // The third tap returns to full screen, with the frame filling its parent and the bottom
        // bar transparent again.
        click(R.id.cameraAspectbtn);
        assertEquals(RelativeLayout.LayoutParams.MATCH_PARENT, camera.aspectMask.getLayoutParams().height);
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) camera.bottomBar.getBackground()).getColor());
    }

    @Test
    public void gridSettingsPanelsAndBack() {
        // In full screen the grid tap shows the full-screen grid; after an aspect change the
        // framed grid shows instead, and the next grid tap hides both.
        click(R.id.Cam_Grid_btn);
        assertTrue(shown(R.id.Cam_Full_Grid));
        click(R.id.cameraAspectbtn);
        assertTrue(shown(R.id.Cam_Grid) && !shown(R.id.Cam_Full_Grid));
        click(R.id.Cam_Grid_btn);
        assertTrue(!shown(R.id.Cam_Grid) && !shown(R.id.Cam_Full_Grid));

        click(R.id.Cam_Setting_btn);
        assertTrue(shown(R.id.Camera_top_setting_bar));
        click(R.id.Cam_Setting_btn);
        assertTrue(!shown(R.id.Camera_top_setting_bar));

        // Opening filters shows the list and slider and hides the toolbar; Cam_Main and the adjust
        // panel's down button each bring the toolbar back.
        click(R.id.Camfilters_btn);
        assertTrue(shown(R.id.filters_layout) && shown(R.id.CamSlider) && !shown(R.id.CamToolBar));
        click(R.id.Cam_Main);
        assertTrue(!shown(R.id.filters_layout) && shown(R.id.CamToolBar));
        click(R.id.CamAdjust_btn);
        click(R.id.CamAdjust_down_btn);
        assertTrue(!shown(R.id.CamAdjust_layout) && shown(R.id.CamToolBar));
        click(R.id.Camfilters_btn);
        // Back with a panel open closes the panel, after 400 ms of looper time, and keeps the
        // activity; a second back finishes it.
        camera.onBackPressed();
        idle(400);
        assertTrue(!shown(R.id.filters_layout) && !camera.isFinishing());
        camera.onBackPressed();
        assertTrue(camera.isFinishing());
    }
}
