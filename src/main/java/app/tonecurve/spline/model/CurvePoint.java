package app.tonecurve.spline.model;

/**
 * A control point of a tone curve.
 */
public class CurvePoint {
    public float x, y;

    public CurvePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
