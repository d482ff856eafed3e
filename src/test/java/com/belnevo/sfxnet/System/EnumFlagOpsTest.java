/*
 * Checks the static operations that flag holders expose: and/or in both spellings, complement on a
 * long-backed holder, equality results wrapped in a holder, and preIncrement. Each result must be
 * a new holder, and the operands, as well as the enum constants they came from, must keep their
 * values.
 */
package com.belnevo.sfxnet.System;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import com.belnevo.pelvorix.desktop.internal.EventLogType;
import com.belnevo.pelvorix.server.internal.Internal.MultiFlag;
import com.belnevo.pelvorix.server.internal.Internal.ObjFlags;

import org.junit.jupiter.api.Test;

/** The shared bit operations of the flag holders (X.Underlying.and / or / complement / set), as the server code calls them. */
class EnumFlagOpsTest
{
    @Test
    void andOrGiveANewHolderOfTheSameClassAndLeaveTheOperands()
    {
        ObjFlags.Underlying flags = new ObjFlags.Underlying(ObjFlags.Underlying.Reference | ObjFlags.Underlying.Array);

        ObjFlags.Underlying both = ObjFlags.Underlying.and(flags, ObjFlags.Array.mUnderlyingValue);
        // ANDing with a flag that is not set gives 0, not null.
        ObjFlags.Underlying none = ObjFlags.Underlying.opBitwiseAnd(flags, ObjFlags.Collection.mUnderlyingValue);
        ObjFlags.Underlying more = ObjFlags.Underlying.or(flags, ObjFlags.External.mUnderlyingValue);

        assertEquals(ObjFlags.Underlying.Array, both.mValue);
        assertEquals(0, none.mValue);
        assertEquals(2 | 32 | 64, more.mValue);
        assertEquals(2 | 32, flags.mValue);
        // The AND result is a distinct object, so later changes to it cannot reach the operand.
        assertNotSame(flags, both);
    }

    @Test
    void complementKeepsAllBitsOfALongHolder()
    {
        MultiFlag.Underlying high = new MultiFlag.Underlying(MultiFlag.Underlying.SeriesOrder);

        // Every one of the 64 bits is flipped, so ANDing the result back with the original gives
        // 0L.
        MultiFlag.Underlying rest = MultiFlag.Underlying.complement(high);

        assertEquals(~MultiFlag.Underlying.SeriesOrder, rest.mValue);
        assertEquals(0L, MultiFlag.Underlying.bitwiseAnd(rest, high).mValue);
    }

    @Test
    void holdersCompareByValueUnderTheEqualityNames()
    {
        ObjFlags.Underlying copy = new ObjFlags.Underlying(ObjFlags.Underlying.NoType);

        assertEquals(true, ObjFlags.Underlying.areEqual(copy, ObjFlags.NoType.mUnderlyingValue).mValue);
        assertEquals(false, ObjFlags.Underlying.notEqual(copy, ObjFlags.NoType.mUnderlyingValue).mValue);
        // Comparing with null yields a false holder rather than throwing.
        assertEquals(false, ObjFlags.Underlying.isEqual(copy, null).mValue);
    }

    @Test
    void aConvertedConstantChangedInPlaceLeavesTheConstant()
    {
        // The holder converted from the Error constant (value 1) is raised to 2 in place, while
        // Error's own holder stays at 1.
        EventLogType.Underlying error = EventLogType.Underlying.toUnderlying(EventLogType.Error);

        EventLogType.Underlying.preIncrement(error);

        assertEquals(2, error.mValue);
        assertEquals(1, EventLogType.Error.mUnderlyingValue.mValue);
    }
}
