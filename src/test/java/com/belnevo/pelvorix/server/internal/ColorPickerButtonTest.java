/*
 * `applyColorStyle` writes the button's default colour into a div's first style entry as six hex
 * digits for red, green and blue, leaving out alpha.
 */
package com.belnevo.pelvorix.server.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.internal.HtmlDivControl;
import org.junit.jupiter.api.Test;

/** The browser forms' colour drop-down button. */
class ColorPickerButtonTest
{
    @Test
    void colorStyleIsTheDefaultColorsRedGreenBlue()
    {
        ColorPickerButton button = new ColorPickerButton();
        button.setDefaultColor(Color.fromArgb(255, 255, 128, 0));
        HtmlDivControl div = new HtmlDivControl("div");
        button.applyColorStyle(div);
        // Red 255, green 128 and blue 0 give "FF", "80" and "00", so the entry reads "FF8000".
        assertEquals("FF8000", div.getStyle().get(0));
    }
}
