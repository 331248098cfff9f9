package maa.girlscam_girls_camera_photo_editor.Utils;

import androidx.core.content.FileProvider;

/**
 * Subclasses FileProvider with no changes, giving the provider its own class name.
 */
public class MyFileProvider extends FileProvider {

}
