package app.effect;

/**
 * A colour as red (a), green (b) and blue (c), each 0 to 255.
 */
public class RgbColor {
    public int a, b, c;

    public RgbColor() {
    }

    public RgbColor(int red, int green, int blue) {
        this.a = red;
        this.b = green;
        this.c = blue;
    }
}
