/*
 * Carries the style, the kind of gauge it was resolved for and the metadata a factory made for it;
 * all three are set once in the constructor and only read afterwards.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Customization.StyleTargetTypes;
import com.belnevo.sfxnet.System.EventArgs;

import java.io.Serializable;

/**
 * Tells a registered handler the metadata a built-in factory made for a style and a kind of gauge.
 */
public class MetaDataResolvedEventArgs extends EventArgs implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * These null and default initializers are always replaced by the constructor's arguments.
     */
    private GaugeStyle style = (GaugeStyle)null;
    private StyleTargetTypes.Underlying target = new StyleTargetTypes.Underlying();
    private StyleMetaData metaData = (StyleMetaData)null;

    public MetaDataResolvedEventArgs(GaugeStyle style, StyleTargetTypes.Underlying target, StyleMetaData metaData)
    {
        this.style = style;
        // Stored without copying, so later changes to the caller's holder show through getTarget.
        this.target = target;
        this.metaData = metaData;
    }

    public GaugeStyle getStyle()
    {
        return style;
    }

    public StyleTargetTypes.Underlying getTarget()
    {
        return target;
    }

    public StyleMetaData getMetaData()
    {
        return metaData;
    }
}
