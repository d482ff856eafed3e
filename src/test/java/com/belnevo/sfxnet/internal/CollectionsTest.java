/*
 * Exercises the runtime's collections and method delegates through their public calls: enumerators
 * over a list, a hashtable and an empty group collection, a generic dictionary's rules for keys,
 * combined delegates, and a delegate that binds to itself. The helper walk drains an enumerator
 * with moveNext and getCurrent, so it leaves that enumerator at its end, and the list test needs
 * reset to walk it again. Each test builds its own objects and shares no state with the others.
 */
package com.belnevo.sfxnet.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Text.RegularExpressions.GroupCollection;

import org.junit.jupiter.api.Test;

/** Walking the runtime's collections, and the errors they give. */
class CollectionsTest
{
    /**
     * Joins the text of every remaining item with single spaces, so items a, b, c give "a b c".
     * The cast to the runtime String means every item must be one, or a ClassCastException ends
     * the walk.
     */
    private static java.lang.String walk(Enumerator e)
    {
        StringBuilder text = new StringBuilder();
        // moveNext returns a wrapped boolean, and mValue reads the plain value that stops the loop
        // once the items run out.
        while (e.moveNext().mValue)
        {
            text.append(((String) e.getCurrent()).mValue).append(' ');
        }
        // trim drops the space appended after the last item, and an enumerator with nothing left
        // gives "".
        return text.toString().trim();
    }

    @Test
    void listEnumeratorWalksInOrderAndRefusesCurrentOutsideTheItems()
    {
        ArrayList list = new ArrayList();
        list.add(new String("a"));
        list.add(new String("b"));
        list.add(new String("c"));

        Enumerator e = list.getEnumerator();
        // Before the first moveNext the enumerator sits before the items, and the test expects
        // getCurrent to throw there rather than return null.
        assertThrows(InvalidOperationException.class, e::getCurrent);
        assertEquals("a b c", walk(e));
        // Once walk has seen moveNext return false, a further call still returns false and does
        // not wrap around.
        assertFalse(e.moveNext().mValue);
        assertThrows(InvalidOperationException.class, e::getCurrent);
        // reset puts the enumerator back before the first item, so the second walk sees all three
        // items again.
        e.reset();
        assertEquals("a b c", walk(e));
    }

    @Test
    void hashtableEnumeratesKeyValueEntries()
    {
        Hashtable table = new Hashtable();
        table.put(new String("k"), new String("v"));

        // A hashtable's enumerator yields DictionaryEntry objects that pair each key with its
        // value. With one entry, the second moveNext reports the end.
        Enumerator e = table.getEnumerator();
        assertTrue(e.moveNext().mValue);
        DictionaryEntry entry = (DictionaryEntry) e.getCurrent();
        assertEquals("k", ((String) entry.getKey()).mValue);
        assertEquals("v", ((String) entry.getValue()).mValue);
        assertFalse(e.moveNext().mValue);
    }

    @Test
    void dictionaryRefusesDuplicateAndMissingKeys()
    {
        Dictionary<java.lang.String, Int32> map = new Dictionary<java.lang.String, Int32>();
        map.addEntry("one", new Int32(1));

        // Adding a key that is already present throws ArgumentException instead of replacing it.
        // The later checks, value 1 and count 1, show that the failed add changed nothing.
        assertThrows(ArgumentException.class, () -> map.addEntry("one", new Int32(2)));
        // Reading an absent key throws KeyNotFoundException rather than returning null.
        assertThrows(KeyNotFoundException.class, () -> map.getValue("two"));
        assertEquals(1, map.getValue("one").mValue);
        assertEquals(1, map.getCount().mValue);
    }

    @Test
    void combinedDelegatesCallInOrderAndRemoveTheLastMatch()
    {
        StringBuilder calls = new StringBuilder();
        // The anonymous class's hit method is looked up by name and parameter types through
        // reflection, so nothing calls it directly and the unused warning is suppressed.
        Object target = new Object()
        {
            @SuppressWarnings("unused")
            void hit(StringBuilder log)
            {
                log.append('x');
            }
        };
        MethodDelegate one = new MethodDelegate(target, "hit", new Class<?>[] { StringBuilder.class });
        // combine joins the delegate with a copy of itself made by the copy constructor, so
        // invoking both calls hit twice and the log reads "xx".
        MethodDelegate both = MethodDelegate.combine(one, new MethodDelegate(one));

        both.dynamicInvoke(calls);
        assertEquals("xx", calls.toString());
        // Removing one takes a single matching entry out of the two, which leaves one. Removing
        // one again from that list gives null, so the copy counts as a match and a list emptied by
        // remove comes back as null.
        MethodDelegate left = MethodDelegate.remove(both, one);
        assertEquals(1, left.getInvocationList().length);
        assertEquals(null, MethodDelegate.remove(left, one));
    }

    /** A listener adapter names its own method with super(null, name) and binds itself afterwards. */
    static class SelfBound extends MethodDelegate
    {
        /**
         * Collects what forward receives, so the test can read it back.
         */
        final StringBuilder log = new StringBuilder();

        SelfBound()
        {
            // The cast picks the constructor overload that takes a class name, and null there
            // names no class. The target is set on the next line because Java lets no constructor
            // pass this to super.
            super((java.lang.String) null, "forward", new Class<?>[] { java.lang.String.class });
            this.target = this;
        }

        @SuppressWarnings("unused")
        private void forward(java.lang.String text)
        {
            log.append(text);
        }
    }

    @Test
    void aDelegateWithoutAClassNameBindsToItsTargetWhenCalled()
    {
        SelfBound handler = new SelfBound();
        // forward is private, so the test expects the call to reach a private method of the
        // target's own class.
        handler.dynamicInvoke("event");
        assertEquals("event", handler.log.toString());
    }

    /** A group collection made with no groups acts as an empty one: it counts and walks none. */
    @Test
    void groupCollectionWithoutGroupsIsEmpty()
    {
        GroupCollection groups = new GroupCollection();
        assertEquals(0, groups.getCount().mValue);
        assertFalse(groups.getEnumerator().moveNext().mValue);
    }
}
