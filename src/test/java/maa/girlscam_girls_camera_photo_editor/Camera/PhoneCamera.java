package maa.girlscam_girls_camera_photo_editor.Camera;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Environment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;

/**
 * The phone's camera for the tests: Robolectric's camera, whose shot is the scene in front of it
 * as a real JPEG of the picture size the app chose.
 */
@Implements(Camera.class)
public class PhoneCamera extends ShadowCamera {
    public static Bitmap scene;
    /** Another app holds the camera: opening it fails as Android's does. */
    public static boolean busy;
    @RealObject
    Camera real;

    /** A back camera (0) and a front one (1) as a phone reports them, and mounted storage. */
    public static void install(Bitmap view) {
        scene = view;
        busy = false;
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(1, front);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** The front camera, as on most phones, has no flash: it lists no flash modes. */
    @Implementation
    protected static Camera open(int cameraId) {
        if (busy) {
            throw new RuntimeException("Fail to connect to camera service");
        }
        Camera camera = ShadowCamera.open(cameraId);
        if (cameraId == 1) {
            camera.getParameters().remove("flash-mode-values");
        }
        return camera;
    }

    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        Camera.Size size = real.getParameters().getPictureSize();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createScaledBitmap(scene, size.width, size.height, true).compress(Bitmap.CompressFormat.JPEG, 90, out);
        jpeg.onPictureTaken(out.toByteArray(), real);
    }
}
