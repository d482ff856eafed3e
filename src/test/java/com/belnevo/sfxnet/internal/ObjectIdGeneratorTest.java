/*
 * Checks that ObjectIdGenerator numbers objects by identity, starting at 1. Asking again for the
 * same object gives its first id and clears firstTime, while an equal but distinct object gets the
 * next id.
 */
package com.belnevo.sfxnet.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.sfxnet.System.Boolean;
import org.junit.jupiter.api.Test;

/** The ids the binary chart writer gives objects: one per object by reference, told apart from equal copies. */
class ObjectIdGeneratorTest
{
    @Test
    void sameObjectKeepsItsIdAndEqualCopiesGetTheirOwn()
    {
        ObjectIdGenerator ids = new ObjectIdGenerator();
        // Two separate String objects with the same text, so only reference identity can tell them
        // apart.
        String a = new String("chart");
        String b = new String("chart");

        ObjectIdGenerator.Request first = new ObjectIdGenerator.Request(a, new Boolean(false));
        assertEquals(1L, ids.getId(first).mValue);
        assertTrue(first.firstTime.mValue);

        ObjectIdGenerator.Request again = new ObjectIdGenerator.Request(a, new Boolean(true));
        assertEquals(1L, ids.getId(again).mValue);
        assertFalse(again.firstTime.mValue);

        ObjectIdGenerator.Request copy = new ObjectIdGenerator.Request(b, new Boolean(false));
        // b equals a but is a different object, so it gets the new id 2 and firstTime is set.
        assertEquals(2L, ids.getId(copy).mValue);
        assertTrue(copy.firstTime.mValue);
    }
}
