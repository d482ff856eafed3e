package com.belnevo.pelvorix.gauge.desktop.internal;

import java.io.Serializable;

/**
 * Arguments of the range entered and range left events: the indicator and the strip or section
 * range its value entered or left.
 */
public class NativeRangeEvent extends IndicatorEventArgs implements Serializable
{
    private static final long serialVersionUID = 1L;

    private com.belnevo.sfxnet.System.Object range = (com.belnevo.sfxnet.System.Object)null;

    public NativeRangeEvent(com.belnevo.sfxnet.System.Object range, Indicator indicator)
    {
        super(indicator);
        this.range = range;
    }

    public com.belnevo.sfxnet.System.Object getRange()
    {
        return this.range;
    }
}
