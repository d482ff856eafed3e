package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.EventArgs;

import java.io.Serializable;

/**
 * Arguments of the indicator events: value changed, dragging started and dragging stopped.
 */
public class IndicatorEventArgs extends EventArgs implements Serializable
{
    private static final long serialVersionUID = 1L;

    private Indicator indicator = (Indicator)null;

    public IndicatorEventArgs(Indicator indicator)
    {
        this.indicator = indicator;
    }

    public Indicator getIndicator()
    {
        return this.indicator;
    }
}
