package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Gauge parts that hold a value: gauges, indicators and digital panels.
 */
public interface GaugeValue
{
    /** The value as it was set: a number, a text, or a calculated value. */
    com.belnevo.sfxnet.System.Object getValue();

    void setValue(com.belnevo.sfxnet.System.Object value);

    /** The value held, the same object getValue returns. */
    com.belnevo.sfxnet.System.Object getValueObject();

    /** The value as it is shown now (an indicator shows it snapped, and while animating the value reached). */
    com.belnevo.sfxnet.System.Object getTagValue();

    com.belnevo.sfxnet.System.Double getDoubleValue();

    void setDoubleValue(com.belnevo.sfxnet.System.Double value);

    com.belnevo.sfxnet.System.String formatValue(com.belnevo.sfxnet.System.Object value);

    /** The gauge whose inner gauges and scales a calculated value held here refers to. */
    BaseGauge getParentGauge();

    void addValueChanged(ValueChangedHandler2 handler);

    void removeValueChanged(ValueChangedHandler2 handler);
}
