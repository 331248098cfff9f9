package app.colorpicker;

/**
 * Told the colour picked in a LineColorPicker.
 */
public interface ColorSelectCallback {
    void onColorChanged(int color);
}
