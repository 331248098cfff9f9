package app.sticker.data;

/**
 * Colour matrices of two camera presets, for GPUImage's colour-matrix filter: 4x4, each group of
 * four weighs the input's red, green, blue and alpha into one output channel.
 */
public class BlendModes {
    /** Warmer: more red, less blue. */
    public static final float[] blend = {
            1.10f, 0.05f, 0.00f, 0.00f,
            0.05f, 1.00f, 0.00f, 0.00f,
            0.00f, 0.05f, 0.85f, 0.00f,
            0.00f, 0.00f, 0.00f, 1.00f
    };
    /** A screen with 20% white: each channel becomes 0.2 + 0.8 c. */
    public static final float[] screen = {
            0.80f, 0.00f, 0.00f, 0.20f,
            0.00f, 0.80f, 0.00f, 0.20f,
            0.00f, 0.00f, 0.80f, 0.20f,
            0.00f, 0.00f, 0.00f, 1.00f
    };
}
