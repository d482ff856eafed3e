package com.belnevo.pelvorix.desktop.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.pelvorix.desktop.internal.Internal.PaintBar;
import java.util.EnumSet;
import org.junit.jupiter.api.Test;

/** The chart core's internal flag values: combined, tested and compared by value. */
class InternalFlagsTest
{
    /** Two holders of the same flags are equal, whichever of the names the core uses. */
    @Test
    void flagHoldersCompareByValueNotByReference()
    {
        PaintBar.Underlying a = new PaintBar.Underlying(0);
        PaintBar.Underlying b = new PaintBar.Underlying(0);
        assertFalse(PaintBar.Underlying.opInequality(a, b).mValue);
        assertFalse(PaintBar.Underlying.notEqual(a, b).mValue);
        assertTrue(PaintBar.Underlying.opEquality(a, b).mValue);
        assertTrue(FileContents.Underlying.isEqual(new FileContents.Underlying(3), new FileContents.Underlying(3)).mValue);
    }

    /** A bit set by or is found by and; complement clears it. */
    @Test
    void maskingFindsTheBitsThatWereSet()
    {
        PaintBar.Underlying paint = PaintBar.Underlying.opBitwiseOr(PaintBar.Print.mUnderlyingValue, PaintBar.Border.mUnderlyingValue);
        assertTrue(PaintBar.Underlying.opInequality(PaintBar.Underlying.opBitwiseAnd(paint, PaintBar.Border.mUnderlyingValue), new PaintBar.Underlying(0)).mValue);
        paint = PaintBar.Underlying.opBitwiseAnd(paint, PaintBar.Underlying.opOnesComplement(PaintBar.Border.mUnderlyingValue));
        assertTrue(PaintBar.Underlying.opEquality(PaintBar.Underlying.opBitwiseAnd(paint, PaintBar.Border.mUnderlyingValue), new PaintBar.Underlying(0)).mValue);
        assertEquals(EnumSet.of(PaintBar.Print), paint.toEnumSet());
    }

    /** The internal constants carry the public enum's numbers, which the public API passes through. */
    @Test
    void internalValuesMatchThePublicOnes()
    {
        for (com.belnevo.pelvorix.desktop.FileContents c : com.belnevo.pelvorix.desktop.FileContents.values())
        {
            int v = com.belnevo.pelvorix.desktop.FileContents.getUnderlyingValue(c);
            assertEquals(v, ((FileContents) new FileContents.Underlying(v).toEnum()).mUnderlyingValue.mValue);
        }
    }

    /** A mix of chart style bits is written as its names and read back to the same bits, as the chart's XML does with ExtraStyle. */
    @Test
    void styleMixReadsBackFromItsText()
    {
        ChartStyles.Underlying styles = ChartStyles.Underlying.opBitwiseOr(ChartStyles.DoubleBuffer.mUnderlyingValue, ChartStyles.ToolTips.mUnderlyingValue);
        Object read = com.belnevo.sfxnet.System.Enum.parse(styles.getType(), styles.toNetString(), new com.belnevo.sfxnet.System.Boolean(true));
        assertEquals(styles.mValue, ((ChartStyles.Underlying) read).mValue);
    }

    /** A code taken from a constant and then stepped or assigned leaves the constant as it was. */
    @Test
    void convertedCodeIsTheCallersOwn()
    {
        Gallery.Underlying.preIncrement(Gallery.Underlying.fromGallery(Gallery.Bar));
        assertEquals(Gallery.Bar, Gallery.Underlying.toGallery(new Gallery.Underlying(2)));
        HighLowClose.Underlying close = HighLowClose.Underlying.ofClose(HighLowClose.Close);
        close.assign(new HighLowClose.Underlying(2));
        assertEquals(1, HighLowClose.Close.mUnderlyingValue.mValue);
    }
}
