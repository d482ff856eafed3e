/*
 * Fills a value buffer with a random, ordered set of numbers for shape types 9, 16 and 17, between
 * the bounds given to setRange. For any other shape fillValues returns at once and leaves the
 * buffer as it was. setRange should run first, since both bounds start at 0 and would make every
 * value 0. Each filling call draws exactly five numbers from the given random source: four for the
 * values and one for an optional swap.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.PseudoRandom;

public final class PathShapeGenerator extends Object implements IPlotSource
{
    public PathShapeGenerator(int shapeType, boolean inverted)
    {
        this.shapeType = shapeType;
        this.inverted = inverted;
    }

    public int getCount()
    {
        return -1;
    }

    public int getDimension()
    {
        return -1;
    }

    public void fillValues(double[] buffer, PseudoRandom renderer, int i, int gap, int j, int count)
    {
        int low = 0, high = 0, open = 0, close = 0;

        // Picks buffer slots: non-inverted type 9 writes slots 0, 1 and 2 only, while inverted
        // type 9 and types 16 and 17 write slots 0 to 3, so the buffer needs at least three or
        // four entries.
        switch (shapeType)
        {
        case 9:
            if (inverted)
            {
                low = 0;
                close = 3;
                high = 2;
                open = 1;
            }
            else
            {
                low = 0;
                close = 2;
                high = 1;
                open = -1;
            }
            break;
        case 16:
        case 17:
            low = 0;
            close = 3;
            high = 2;
            open = 1;
            break;
        default:
            return;
        }

        // middle falls in the lowest quarter of the range and middle2 in the highest; for range
        // 0..100 and draws 0.2, 0.4, 0.6, 0.8: middle = 100 * 0.2 / 4 = 5, middle2 = 100 * (0.75 +
        // 0.1) = 85, _open = 5 + 0.6 * 80 / 2 = 29, close2 = 85 - 0.8 * 80 / 2 = 53.
        double middle = lowerBound + (upperBound - lowerBound) * renderer.nextDouble() / 4;
        double middle2 = lowerBound + (upperBound - lowerBound) * (0.75 + renderer.nextDouble() / 4);
        double _open = middle + renderer.nextDouble() * (middle2 - middle) / 2;
        double close2 = middle2 - renderer.nextDouble() * (middle2 - middle) / 2;

        // With even odds, the two inner values are passed through swapDoubles and read back from
        // the pair.
        if (renderer.nextDouble() < 0.5)
        {
            ChartRenderHelper.DoublePair pair = new ChartRenderHelper.DoublePair(_open, close2);

            ChartRenderHelper.swapDoubles(pair);

            _open = pair.first;
            close2 = pair.second;
        }

        // The low slot gets middle and the close slot gets middle2, the two outer values; the high
        // slot gets close2.
        buffer[low] = middle;
        buffer[close] = middle2;
        buffer[high] = close2;

        // -1 means this shape has no slot for the open value
        if (open != -1)
            buffer[open] = _open;
    }

    public void setRange(double from, double to)
    {
        // No order is checked: with from greater than to, the same formulas place middle near the
        // top bound and middle2 near the bottom one.
        upperBound = to;
        lowerBound = from;
    }

    public String getLabel(int i)
    {
        return null;
    }

    @Override
    public Object copyFrom(Object value)
    {
        super.copyFrom((PathShapeGenerator)value);

        // Copies shape type, both bounds and the inverted flag, so the copy fills values the same
        // way.
        shapeType = ((PathShapeGenerator)value).shapeType;
        upperBound = ((PathShapeGenerator)value).upperBound;
        lowerBound = ((PathShapeGenerator)value).lowerBound;
        inverted = ((PathShapeGenerator)value).inverted;

        return this;
    }

    private int shapeType = 0;
    private double upperBound = 0, lowerBound = 0;
    private boolean inverted = false;

    public static Assembly GetAssembly() { return new PelvoRix_WebForms(); }
}
