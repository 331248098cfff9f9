package app.processing;

/**
 * Holds the rainbow list's host type.
 */
public final class GpuProcessor {

    /** Carries the rainbow screen to the rows of its list. */
    public interface ProcessingCallback {
    }
}
