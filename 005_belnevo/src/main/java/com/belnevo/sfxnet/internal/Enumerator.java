package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Object;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a collection: moveNext steps to the next item and answers whether there is one, getCurrent
 * gives that item, reset goes back to before the first item.
 */
public interface Enumerator extends ObjectEnumerator, gj
{
    Object getCurrent();

    default Object current() { return getCurrent(); }

    Boolean moveNext();

    // Obfuscated name the annotation extension (006) and the server (002 MACInfo) use.
    default Object F() { return getCurrent(); }

    /** The version-8 server's step (D): moves to the next item, false past the last. */
    default boolean D() { return moveNext().mValue; }

    // The desktop chart's names of the same steps (as on ax, its IEnumerator): aX steps, aW gives the item.
    default Boolean aX() { return moveNext(); }

    default java.lang.Object aW() { return getCurrent(); }

    // The maps' names (gj, .NET's IEnumerator): cD steps, cF gives the item.
    default Boolean cD() { return moveNext(); }

    default java.lang.Object cF() { return getCurrent(); }

    void reset();

    /**
     * Turns an enumerator of internal objects into a Java Iterator for the API.
     */
    public static class Resolver
    {
        /**
         * The items as they are.
         */
        public static java.lang.Object getAPIObject(java.lang.Object enumerator)
        {
            return toIterator((Enumerator) enumerator, null);
        }

        /**
         * Each item passed through the resolver's getApiObject (as it is when the resolver is
         * null). The iterator cannot remove.
         */
        public static Iterator<java.lang.Object> toIterator(final Enumerator enumerator, final ObjectResolver resolver)
        {
            if (enumerator == null)
            {
                return null;
            }
            return new Iterator<java.lang.Object>()
            {
                private boolean fetched;
                private boolean more;

                @Override
                public boolean hasNext()
                {
                    if (!fetched)
                    {
                        more = enumerator.moveNext().mValue;
                        fetched = true;
                    }
                    return more;
                }

                @Override
                public java.lang.Object next()
                {
                    if (!hasNext())
                    {
                        throw new NoSuchElementException();
                    }
                    fetched = false;
                    java.lang.Object item = enumerator.getCurrent();
                    return resolver == null ? item : resolver.getApiObject(item);
                }
            };
        }
    }
}
