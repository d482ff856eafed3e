package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Customization.StyleTargetTypes;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Type;

import java.io.Serializable;

/**
 * Asks a style-metadata factory for the metadata of a style and a kind of gauge. The factory
 * stores its result with setMetaData. The expected type is the metadata class a handler for a
 * custom style must produce; it is null for the built-in factories.
 */
public class StyleMetaDataEventArgs extends EventArgs implements Serializable
{
    private static final long serialVersionUID = 1L;

    private GaugeStyle style = (GaugeStyle)null;
    private StyleTargetTypes.Underlying target = new StyleTargetTypes.Underlying();
    private Type expectedType = (Type)null;
    private StyleMetaData metaData = (StyleMetaData)null;

    public StyleMetaDataEventArgs(GaugeStyle style, StyleTargetTypes.Underlying target, Type expectedType)
    {
        this.style = style;
        this.target = target;
        this.expectedType = expectedType;
    }

    public GaugeStyle getStyle()
    {
        return this.style;
    }

    public StyleTargetTypes.Underlying getTarget()
    {
        return this.target;
    }

    public StyleMetaData getMetaData()
    {
        return this.metaData;
    }

    public void setMetaData(StyleMetaData metaData)
    {
        this.metaData = metaData;
    }
}
