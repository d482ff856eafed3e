/*
 * Shows how ColorHolder picks a colour. While no colour is set it reports itself as default and
 * asks the ColorContext for the colour of its own element code; after setColor it returns the set
 * colour. The scheme here is a lambda that also records the code it was asked for.
 */
package com.belnevo.pelvorix.desktop.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.pelvorix.desktop.internal.Internal.ElementColor;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import org.junit.jupiter.api.Test;

/**
 * An element colour comes from the scheme until an explicit colour is set, which then wins.
 */
class ColorHolderTest
{
    @Test
    void explicitColorWinsOverTheScheme()
    {
        Color schemeColor = Color.fromRgb(new Int32(10), new Int32(20), new Int32(30));
        int[] asked = { -1 };
        // Records the element code it receives and always answers the same colour, so the test can
        // check both what was asked and what came back.
        ColorContext scheme = element -> { asked[0] = element.mValue; return schemeColor; };
        ColorHolder holder = new ColorHolder(ElementColor.Background.mUnderlyingValue);

        assertTrue(holder.isDefault().mValue);
        // Colours are compared as packed ARGB ints, so the check does not depend on how Color
        // defines equality.
        assertEquals(schemeColor.toArgb().mValue, holder.resolveColor(scheme).toArgb().mValue);
        // Confirms the holder passes on the Background code given to its constructor.
        assertEquals(ElementColor.Background.mUnderlyingValue.mValue, asked[0]);

        Color explicit = Color.fromRgb(new Int32(200), new Int32(100), new Int32(0));
        holder.setColor(explicit);
        assertEquals(explicit.toArgb().mValue, holder.resolveColor(scheme).toArgb().mValue);
    }
}
