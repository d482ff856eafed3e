package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.String;

/**
 * Builds the text a title or a marker shows. "%v" in the text stands for the value of the
 * indicator the text belongs to, written with that indicator's value format: a marker's own value,
 * or for a title the value of its gauge's main indicator. Text without "%v" shows as it is.
 */
public final class LabelBuilder
{
    private static final java.lang.String valueToken = "%v";

    private final String text;
    private final Indicator indicator;

    public LabelBuilder(Title title)
    {
        this(title, title.getText());
    }

    /** The given text of the title (its text or its tooltip), with the title's indicator. */
    public LabelBuilder(Title title, String text)
    {
        this.text = text;
        this.indicator = title.getGauge() instanceof Gauge ? ((Gauge) title.getGauge()).findActiveIndicator() : null;
    }

    public LabelBuilder(Marker marker)
    {
        this.text = marker.getText();
        this.indicator = marker;
    }

    /** True when the text shows the value of that indicator, so a change of its value changes the text. */
    public Boolean isLinkedTo(Indicator value)
    {
        return new Boolean(this.indicator != null && this.indicator == value && this.text != null && this.text.mValue.contains(valueToken));
    }

    public String build()
    {
        if (this.text == null || !this.text.mValue.contains(valueToken))
        {
            return this.text;
        }
        java.lang.String value = this.indicator == null ? "" : this.indicator.formatValue(this.indicator.getValue()).mValue;
        return new String(this.text.mValue.replace(valueToken, value));
    }
}
