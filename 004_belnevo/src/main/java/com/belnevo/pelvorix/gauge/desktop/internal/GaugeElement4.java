package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Elements a data binding can refer to: gauges, scales, sections, strips and indicators.
 */
public interface GaugeElement4
{
    /** Where the element's gauge sits when it is an inner gauge of another one. */
    default GaugeOwnerInfo getOwnerInfo()
    {
        return new GaugeOwnerInfo(this);
    }
}
