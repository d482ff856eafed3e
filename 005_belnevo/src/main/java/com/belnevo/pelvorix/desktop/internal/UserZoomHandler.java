package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;

/**
 * Handler of the chart's user zoom event (Chart.raiseWheel): the public Chart's relay method, found on its target by name,
 * called with (sender, event data).
 */
public class UserZoomHandler extends MethodDelegate
{
    public UserZoomHandler(java.lang.Object target, com.belnevo.sfxnet.System.String methodName)
    {
        super(target, methodName);
    }

    public void invoke(java.lang.Object... parameters)
    {
        dispatch(parameters);
    }
}
