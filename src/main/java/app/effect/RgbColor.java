package app.effect;

/**
 * A colour as red, green and blue, each 0 to 255.
 */
public class RgbColor {
    public int red, green, blue;

    public RgbColor() {
    }

    public RgbColor(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}
