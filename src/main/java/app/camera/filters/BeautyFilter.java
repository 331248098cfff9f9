/*
 * Runs a 7x7 colour-weighted blur in a fragment shader and blends it back over the photo. onInit
 * looks up the two uniform locations once the program exists, onInitialized then uploads the
 * current levels, and onOutputSizeChanged sets the sampling step from the output size. setLevels
 * and setStrength both resend all three values as one vec3, so the fields are the Java side's copy
 * of what the shader uses.
 */
package app.camera.filters;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * The camera's beauty stage: smooths skin by averaging each pixel with neighbours of a similar
 * colour (a small bilateral blur). beautyLevel is how much of the smoothed colour is kept,
 * toneLevel lifts its brightness, and strength mixes the result over the original.
 */
public class BeautyFilter extends GPUImageFilter {
    /**
     * A neighbour's weight is exp(-50 × squared RGB distance): the same colour weighs 1, while a
     * difference of 0.2 in every channel gives 0.12 × 50 = 6 and a weight near 0.0025, so edges
     * between unlike colours stay sharp. params.y × 0.1 lifts each channel, by 0.05 at toneLevel
     * 0.5.
     */
    public static final String BEAUTY_FRAGMENT_SHADER = ""
            + "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform vec2 texelStep;\n"
            + "uniform vec3 params;\n"
            + "void main() {\n"
            + "  vec4 centre = texture2D(inputImageTexture, textureCoordinate);\n"
            + "  vec3 sum = vec3(0.0);\n"
            + "  float total = 0.0;\n"
            + "  for (int i = -3; i <= 3; i++) {\n"
            + "    for (int k = -3; k <= 3; k++) {\n"
            + "      vec3 c = texture2D(inputImageTexture, textureCoordinate + vec2(float(i), float(k)) * texelStep).rgb;\n"
            + "      float w = exp(-dot(c - centre.rgb, c - centre.rgb) * 50.0);\n"
            + "      sum += c * w;\n"
            + "      total += w;\n"
            + "    }\n"
            + "  }\n"
            + "  vec3 smoothed = mix(centre.rgb, sum / total, params.x) + params.y * 0.1;\n"
            + "  gl_FragColor = vec4(mix(centre.rgb, clamp(smoothed, 0.0, 1.0), params.z), centre.a);\n"
            + "}";

    public float beautyLevel = 0.5f;
    public float toneLevel = 0.5f;
    public float strength = 1.0f;
    private int paramsLocation;
    private int texelStepLocation;

    public BeautyFilter() {
        super(NO_FILTER_VERTEX_SHADER, BEAUTY_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        paramsLocation = GLES20.glGetUniformLocation(getProgram(), "params");
        texelStepLocation = GLES20.glGetUniformLocation(getProgram(), "texelStep");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setLevels(beautyLevel, toneLevel);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // Two texels per step, so the seven taps each way span 13 pixels; at width 720 the step is
        // 2/720.
        setFloatVec2(texelStepLocation, new float[]{2.0f / width, 2.0f / height});
    }

    public void setLevels(float beautyLevel, float toneLevel) {
        this.beautyLevel = beautyLevel;
        this.toneLevel = toneLevel;
        setFloatVec3(paramsLocation, new float[]{beautyLevel, toneLevel, strength});
    }

    public void setStrength(float strength) {
        this.strength = strength;
        setLevels(beautyLevel, toneLevel);
    }
}
