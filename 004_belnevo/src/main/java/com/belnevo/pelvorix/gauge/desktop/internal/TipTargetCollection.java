package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.HitDetection.HitTestTargetStack;
import com.belnevo.sfxnet.System.Int32;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Public view of the targets a hit test found, bottom to top: the gauge, titles, radial caps and
 * digital appearances under a point, each as its public part.
 */
public final class TipTargetCollection implements Iterable<TipTarget>
{
    private final HitTestTargetStack stack;

    public TipTargetCollection(HitTestTargetStack stack)
    {
        this.stack = stack;
    }

    public int size()
    {
        return this.stack.getCount().mValue;
    }

    /** The public part of the target at the index (0 is the bottom one). */
    public TipTarget get(int index)
    {
        if (index < 0 || index >= size())
            throw new IndexOutOfBoundsException(Integer.toString(index));
        return (TipTarget)TipTarget.Resolver.getAPIObject(this.stack.getItemObject(new Int32(index)));
    }

    public Iterator<TipTarget> iterator()
    {
        return new Iterator<TipTarget>()
        {
            private int next;

            public boolean hasNext()
            {
                return this.next < size();
            }

            public TipTarget next()
            {
                if (!hasNext())
                    throw new NoSuchElementException();
                return get(this.next++);
            }
        };
    }

    /**
     * Converts between the public collection and the internal stack it wraps.
     */
    public static class Resolver
    {
        public static Object getNETObject(Object value)
        {
            if (value == null)
                return null;
            if (value instanceof TipTargetCollection)
                return ((TipTargetCollection)value).stack;
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object value)
        {
            if (value == null)
                return null;
            if (value instanceof HitTestTargetStack)
                return new TipTargetCollection((HitTestTargetStack)value);
            throw new IllegalArgumentException();
        }
    }
}
