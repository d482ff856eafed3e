package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.IComparable;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;

/**
 * The default order: null before anything else, otherwise x's own IComparable order. Two objects
 * of which x is not IComparable cannot be ordered (ArgumentException).
 */
public class Comparer extends Object implements IComparer
{
    @Override
    public Int32 compare(Object x, Object y)
    {
        if (x == y)
        {
            return new Int32(0);
        }
        if (x == null)
        {
            return new Int32(-1);
        }
        if (y == null)
        {
            return new Int32(1);
        }
        if (x instanceof IComparable)
        {
            return ((IComparable) x).compareTo2(y);
        }
        if (y instanceof IComparable)
        {
            return new Int32(-((IComparable) y).compareTo2(x).mValue);
        }
        throw new ArgumentException("At least one object must implement IComparable.");
    }
}
