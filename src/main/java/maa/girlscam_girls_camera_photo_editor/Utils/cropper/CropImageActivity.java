package maa.girlscam_girls_camera_photo_editor.Utils.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops the image in "CROP_IMAGE_EXTRA_SOURCE" to the largest centred window of the options'
 * aspect ratio (the whole image when the ratio is not fixed), writes it to a PNG in the cache
 * folder and returns its Uri in a CropImage.ActivityResult under "CROP_IMAGE_EXTRA_RESULT". An
 * image that can't be read gives no result.
 */
public class CropImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        Uri source = bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        CropImageOptions options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        try (InputStream in = getContentResolver().openInputStream(source)) {
            Bitmap image = BitmapFactory.decodeStream(in);
            int w = image.getWidth(), h = image.getHeight();
            if (options.fixAspectRatio) {
                if (w * options.aspectRatioY > h * options.aspectRatioX) {
                    w = h * options.aspectRatioX / options.aspectRatioY;
                } else {
                    h = w * options.aspectRatioY / options.aspectRatioX;
                }
            }
            Bitmap cropped = Bitmap.createBitmap(image, (image.getWidth() - w) / 2, (image.getHeight() - h) / 2, w, h);
            File file = File.createTempFile("cropped", ".png", getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            setResult(RESULT_OK, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImage.ActivityResult(Uri.fromFile(file))));
        } catch (IOException e) {
            e.printStackTrace();
        }
        finish();
    }
}
