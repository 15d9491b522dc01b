package com.privivio.android.eropic.colorpicker;

/**
 * When the color is selected we send it to our listener implementation and
 * dismiss the dialog
 */
class DialogColorListener implements ColorListener {
    final ColorPickerDialog dialog;
    
    DialogColorListener(ColorPickerDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onColorSelected(int color) {
        // The outer listener is called first. Only after that is the dialog dismissed.
        dialog.listener.onColorSelected(color);
        dialog.dismiss();
    }
}
