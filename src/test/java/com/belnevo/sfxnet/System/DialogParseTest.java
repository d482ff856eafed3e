package com.belnevo.sfxnet.System;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;

import org.junit.jupiter.api.Test;

/** Parsing the version-8 browser dialogs rest on: the values a form posts back come as Java text. */
class DialogParseTest
{
    @Test
    void tryParseGivesTheNumberOrFalseAndZero()
    {
        Double.a from = new Double.a("12.5", 7.0);
        assertTrue(Double.tryParse(from));
        assertEquals(12.5, from.cQ);
        Double.a bad = new Double.a("twelve", 7.0);
        assertFalse(Double.tryParse(bad));
        assertEquals(0.0, bad.cQ);

        Int32.a left = new Int32.a("-40", 0);
        assertTrue(Int32.tryParse(left));
        assertEquals(-40, left.result);
        assertFalse(Int32.tryParse(new Int32.a("4x", 0)));
        // the colour picker posts its channels as two hex digits, read with NumberStyles.HexNumber (515)
        assertEquals(255, Int32.parse("ff", 515));
        assertEquals(128, Int32.parse("80", 515));
    }

    @Test
    void postedTextConvertsToTheFieldsType()
    {
        com.belnevo.sfxnet.System.Globalization.CultureInfo invariant = com.belnevo.sfxnet.System.Globalization.CultureInfo.getInvariantCulture();
        assertEquals(42, ((Int32) String.box("42").convertTo(Type.of(Int32.class), invariant)).mValue);
        assertEquals(2.5, ((Double) String.box("2.5").convertTo(Type.of(Double.class), invariant)).mValue);
        assertTrue(((Boolean) String.box("True").convertTo(Type.of(Boolean.class), invariant)).mValue);
        // a type with no conversion keeps the text
        assertEquals("abc", ((String) String.box("abc").convertTo(Type.of(Object.class), invariant)).mValue);
    }

    @Test
    void unitTextGivesValueAndUnit()
    {
        Unit px = Unit.parse("27px");
        assertEquals(27.0, px.getValue());
        assertEquals(1, px.getType());
        assertEquals(2, Unit.parse("12pt").getType());
        assertEquals(7, Unit.parse("50%").getType());
        // a bare number is pixels
        assertEquals(1, Unit.parse(" 140 ").getType());
        assertEquals(140.0, Unit.parse(" 140 ").getValue());
    }
}
