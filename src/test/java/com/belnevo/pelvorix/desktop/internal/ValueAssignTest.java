package com.belnevo.pelvorix.desktop.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import org.junit.jupiter.api.Test;

/**
 * The desktop's argument holders (the 3D view's face context, the paint pass state) copy their
 * numbers in with assignFrom: a value type takes the source's value and keeps its own object.
 */
class ValueAssignTest
{
    @Test
    void assignFromCopiesTheValueNotTheObject()
    {
        Int32 count = new Int32(1);
        Int32 source = new Int32(7);
        count.assignFrom(source);
        source.assign(new Int32(9));
        assertEquals(7, count.mValue);

        Double angle = new Double(0.0);
        angle.assignFrom(new Double(-22.5));
        assertEquals(-22.5, angle.mValue);
    }
}
