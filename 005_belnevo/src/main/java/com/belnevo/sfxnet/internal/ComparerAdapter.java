/*
 * Forwards each Java comparison to the held IComparer.
 */
package com.belnevo.sfxnet.internal;

import java.util.Comparator;

/**
 * Lets Java's sorting and searching use an IComparer.
 */
public class ComparerAdapter implements Comparator<java.lang.Object>
{
    private final IComparer comparer;

    public ComparerAdapter(IComparer comparer)
    {
        this.comparer = comparer;
    }

    @Override
    public int compare(java.lang.Object x, java.lang.Object y)
    {
        // Both items must be the runtime's Objects, or the casts throw; the sign of the returned
        // mValue gives the order.
        return comparer.compare((com.belnevo.sfxnet.System.Object) x, (com.belnevo.sfxnet.System.Object) y).mValue;
    }
}
