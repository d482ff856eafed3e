/*
 * Checks a list whose items are also indexed by a key taken from each item: removing or replacing
 * an item moves its key in the index, and an item whose key is already held is refused with the
 * list unchanged. java.lang.String is written in full because the imported String is the sfxnet
 * text type.
 */
package com.belnevo.desktop.internal.Internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.ArgumentException;
import org.junit.jupiter.api.Test;

/** Items kept in order and found by their key, the key index following every change of the list. */
class OrderedDictionaryTest
{
    /** Texts keyed by their first letter. */
    private static final class ByInitial extends OrderedDictionary<java.lang.String, String>
    {
        @Override
        protected java.lang.String keyOf(String item)
        {
            // The key is the first character, so an empty text would throw here; every item in
            // these tests is non-empty.
            return item.mValue.substring(0, 1);
        }
    }

    @Test
    void itemsAreFoundByKeyUntilRemoved()
    {
        ByInitial items = new ByInitial();
        items.Add(new String("alpha"));
        items.Add(new String("beta"));
        assertEquals("beta", items.findByKey("b").mValue);
        items.removeAt(new Int32(0));
        assertNull(items.findByKey("a"));
        // Removing index 0 shifts "beta" down to index 0.
        assertEquals("beta", items.get(new Int32(0)).mValue);
    }

    @Test
    void replacingAnItemIndexesTheNewOneUnderItsKey()
    {
        ByInitial items = new ByInitial();
        items.Add(new String("alpha"));
        items.set(new Int32(0), new String("gamma"));
        assertNull(items.findByKey("a"));
        assertEquals("gamma", items.findByKey("g").mValue);
    }

    @Test
    void anItemWhoseKeyIsHeldIsNotAdded()
    {
        ByInitial items = new ByInitial();
        items.Add(new String("alpha"));
        assertThrows(ArgumentException.class, () -> items.Add(new String("apple")));
        assertEquals(1, items.getCount().mValue);
        assertEquals("alpha", items.findByKey("a").mValue);
    }
}
