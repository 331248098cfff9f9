/*
 * Collects seven attribute resource ids into one shared constant array whose order fixes each
 * attribute's index.
 */
package app.image.util;

import maa.girlscam_girls_camera_photo_editor.R;

public final class ResourceIds {

    public final static int[] attrIds = {
            R.attr.freezesAnimation,
            R.attr.inset_height,
            R.attr.inset_width,
            R.attr.rid,
            R.attr.scaleInDuration,
            R.attr.scaleInSpeed,
            R.attr.scaleOutDuration
    };

}
