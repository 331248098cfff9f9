/*
 * Subclass of CaptureFragment that adds a zero default result constant and a builder type that
 * closes FragmentBuilderBase's self-referencing type parameter.
 */
package app.camera.media;

import androidx.fragment.app.FragmentActivity;

public class CaptureFragmentWithDefaults extends CaptureFragment {

    public static final int DEFAULT_RESULT = 0;

    public static class CaptureFragmentBuilder extends FragmentBuilderBase<CaptureFragmentBuilder> {
        public CaptureFragmentBuilder(final FragmentActivity activity) {
            super(activity);
        }
    }
}
