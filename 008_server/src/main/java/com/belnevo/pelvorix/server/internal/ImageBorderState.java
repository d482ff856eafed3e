/*
 * Holds an image border's render state as an IEnumValue, in three public fields: the chart render
 * state, a ResourceLock for its styles and an int border type. setChartState installs a chart
 * state together with a fresh lock. equalsState and computeHash cover all three fields, and
 * copyFromObject, cloneState and createArray produce further instances.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Adornments.ImageBorderType;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IEnumValue;
import com.belnevo.sfxnet.internal.ResourceLock;

public final class ImageBorderState
extends IEnumValue
{
    public void setChartState(ChartRenderState value)
    {
        // Each call also replaces styleSet, so an earlier lock is dropped even when the same chart
        // state is set again.
        chartState = value;
        styleSet = new ResourceLock();
    }

    public ChartRenderState chartState;
    public ResourceLock styleSet;
    public int borderType;

    /**
     * init() is empty and the fields have no initializers. chartState and styleSet stay null until
     * setChartState; equalsState and computeHash treat null fields as unset.
     */
    public ImageBorderState()
    {
        init();
    }

    // copyFrom and cloneState
    @Override
    public com.belnevo.sfxnet.System.Object copyFromObject(com.belnevo.sfxnet.System.Object object)
    {
        super.copyFromObject((ImageBorderState)object);
        // References are copied, so both states then point at the same chart state and lock.
        chartState = ((ImageBorderState)object).chartState;
        styleSet = ((ImageBorderState)object).styleSet;
        borderType = ((ImageBorderState)object).borderType;
        return this;
    }
    public ImageBorderState copyFrom(ImageBorderState object)
    {
        return (ImageBorderState)copyFromObject(object);
    }
    public ImageBorderState cloneState()
    {
        return (ImageBorderState)memberwiseClone();
    }
    public static ImageBorderState[] createArray(int length)
    {
        // Each slot gets its own new state rather than null, and a length of 0 yields an empty
        // array.
        ImageBorderState[] result = new ImageBorderState[length];
        for (int i=0; i<length; ++i)
        {
            result[i] = new ImageBorderState();
        }
        return result;
    }

    // equalsState
    protected boolean equalsState(com.belnevo.sfxnet.System.Object object)
    {
        if (object == null)
            return false;
        if ( ! (object instanceof ImageBorderState))
            return false;

        boolean result = true;
        // Two null chart states are equal, one null against one non-null is not, and two non-null
        // ones defer to isEqual.
        result = result && (chartState == null || ((ImageBorderState)object).chartState == null
            ? chartState == ((ImageBorderState)object).chartState
            : chartState.isEqual(((ImageBorderState)object).chartState));
        result = result && (styleSet == null
            ? ((ImageBorderState)object).styleSet == null
            : styleSet.equals(((ImageBorderState)object).styleSet));
        result = result && borderType == ((ImageBorderState)object).borderType;

        return result;
    }

    // computeHash
    protected int computeHash()
    {
        // Sums the parts, with null counting as 0. The border type is hashed through its
        // ImageBorderType.Underlying boxed value.
        return 0 + (chartState == null ? 0 : chartState.GetHashCode()) + (styleSet == null ? 0 : styleSet.hashCode()) + ImageBorderType.Underlying.toObject(borderType).GetHashCode();
    }
    public void init()
    {
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_Adornments();
    }
    // IEnumValue
    public IEnumValue cloneBase()
    {
        return cloneState();
    }
}
