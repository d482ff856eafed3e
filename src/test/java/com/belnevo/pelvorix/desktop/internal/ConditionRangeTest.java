package com.belnevo.pelvorix.desktop.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.pelvorix.desktop.internal.Internal.AttributeCode;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import org.junit.jupiter.api.Test;

/** The range a conditional attribute applies to, and the attribute codes points are stored under. */
class ConditionRangeTest
{
    /** A closed range takes both bounds; an open bound excludes itself. */
    @Test
    void openBoundsAreExcluded()
    {
        Condition condition = new Condition(new Double(0.0), new Double(10.0));
        assertTrue(condition.isInRange(new Double(0.0)).mValue);
        assertTrue(condition.isInRange(new Double(10.0)).mValue);
        assertFalse(condition.isInRange(new Double(10.5)).mValue);
        condition.setFromOpen(new Boolean(true));
        assertFalse(condition.isInRange(new Double(0.0)).mValue);
        assertTrue(condition.isInRange(new Double(5.0)).mValue);
    }

    /** Inverse turns the whole two-sided test around. */
    @Test
    void inverseMatchesOutsideTheRange()
    {
        Condition condition = new Condition(new Double(0.0), new Double(10.0));
        condition.setInverse(new Boolean(true));
        assertTrue(condition.isInRange(new Double(-1.0)).mValue);
        assertTrue(condition.isInRange(new Double(11.0)).mValue);
        assertFalse(condition.isInRange(new Double(5.0)).mValue);
    }

    /** Persistence walks the codes in order and writes each under its name with '_' as '.'. */
    @Test
    void attributeCodesWalkInPersistedOrder()
    {
        AttributeCode.Underlying code = new AttributeCode.Underlying(AttributeCode.Color.mUnderlyingValue.mValue);
        assertEquals("Color", code.toText().mValue);
        AttributeCode.Underlying.postIncrement(code);
        assertEquals("AlternateColor", code.toText().mValue);
        assertEquals(14, AttributeCode.Underlying.toInt32(AttributeCode.Color.mUnderlyingValue).mValue);
        assertEquals("PointLabels_Font", AttributeCode.PointLabels_Font.mUnderlyingValue.toText().mValue);
    }
}
