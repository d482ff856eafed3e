package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;

/**
 * Handler of the chart's point label and data-changed-by-user events (Chart.raiseClick/fireUpdate): the public Chart's relay method, found on its target by name,
 * called with (sender, event data).
 */
public class PointLabelHandler extends MethodDelegate
{
    public PointLabelHandler(java.lang.Object target, com.belnevo.sfxnet.System.String methodName)
    {
        super(target, methodName);
    }

    public void invoke(java.lang.Object... parameters)
    {
        dispatch(parameters);
    }
}
