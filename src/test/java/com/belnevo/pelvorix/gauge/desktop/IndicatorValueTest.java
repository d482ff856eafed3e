package com.belnevo.pelvorix.gauge.desktop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.belnevo.pelvorix.gauge.desktop.internal.Needle;
import com.belnevo.pelvorix.gauge.desktop.internal.RadialScale;
import com.belnevo.pelvorix.gauge.desktop.internal.ValueChangedHandler2;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.String;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/** An indicator keeps the value it is given and tells its listeners each time it changes. */
class IndicatorValueTest
{
    /** Records the senders of the value-changed events it gets. */
    public static final class Listener
    {
        final List<java.lang.Object> senders = new ArrayList<java.lang.Object>();

        public void valueChanged(com.belnevo.sfxnet.System.Object sender, EventArgs e)
        {
            senders.add(sender);
        }
    }

    @Test
    void settingTheValueStoresItAndRaisesValueChanged()
    {
        RadialScale scale = new RadialScale();
        Needle needle = new Needle();
        scale.getIndicators().add(needle);
        Listener listener = new Listener();
        needle.addValueChanged(new ValueChangedHandler2(listener, new String("valueChanged")));

        needle.setValue(new Double(42));

        assertEquals(42.0, ((Double) needle.getValue()).mValue, 1e-9);
        assertEquals(1, listener.senders.size());
        assertSame(needle, listener.senders.get(0));
    }

    /** With a snap step the shown value falls on the nearest step: 47 with steps of 5 shows 45. */
    @Test
    void aSnappedValueFallsOnTheNearestStep()
    {
        RadialScale scale = new RadialScale();
        Needle needle = new Needle();
        scale.getIndicators().add(needle);
        needle.setSnap(new Double(5));

        needle.setValue(new Double(47));

        assertEquals(45.0, needle.getSnappedValue().mValue, 1e-9);
    }
}
