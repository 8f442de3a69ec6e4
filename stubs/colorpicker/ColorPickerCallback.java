// Stand-in for the colour picker library's result listener (AmbilWarna's OnAmbilWarnaListener).
package colorpicker;

/** Told once per dialog: the picked colour on OK, or onCancel on Cancel/back. */
public interface ColorPickerCallback {
    void onCancel();

    void onColorPicked(int color);
}
