/*
 * A DataFieldMenuItem for the X axis, naming the XAxisContainer control and the XAxisFieldsLogic
 * type. It is enabled only while the chart has no axis whose ID equals the data field's ID. Two
 * static helpers act on a whole chart. allSeriesHidden checks the series for data bindings.
 * removeAxis keeps the first X axis slot filled when that axis is removed and repoints any
 * references to the old axis.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.UI.XAxisContainer;
import com.belnevo.pelvorix.server.internal.Internal.UI.XAxisFieldsLogic;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public final class XAxisDataField extends DataFieldMenuItem {
    public XAxisDataField(DataField field, int i, ChartContext context) {
        super(field, i, context);
    }

    @Override
    public boolean getEnabled() {
        return super.getChart().findAxisById(super.getDataField().getID()) == null;
    }

    @Override
    public String getControlTypeName() {
        return Type.typeOf(XAxisContainer.class).getTypeName();
    }

    @Override
    public Type getLogicType() {
        return Type.typeOf(XAxisFieldsLogic.class);
    }

    /**
     * Returns false as soon as any series has data bindings and true otherwise, including for a
     * chart with no series.
     */
    public static boolean allSeriesHidden(Chart chart) {
        IEnumerator enumerator = chart.getSeries().getEnumerator();

        try {
            while (enumerator.moveNext()) {
                SeriesAttributes series = (SeriesAttributes) enumerator.getCurrent();

                if (series.hasDataBindings()) {
                    return false;
                }
            }

            return true;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    public static void removeAxis(Chart chart, AxisX axis) {
        int index = chart.getAxesX().indexOf(axis);

        // Any axis after the first is simply removed.
        if (index > 0) {
            chart.getAxesX().remove(axis);
        } else {
            // The following axis takes the place of the removed one.
            AxisX replacement = (AxisX) chart.getAxesX().getItem(index + 1);

            chart.getAxesX().remove(replacement);
            chart.getAxesX().insert(index, replacement);
            chart.getAxesX().remove(axis);
            // The global default X axis and each series' X axis that pointed at the removed axis
            // now point at the replacement.
            if (axis == chart.getGlobalAttributes().getPointAttributes().axisX) {
                chart.getGlobalAttributes().getPointAttributes().axisX = replacement;
            }

            IEnumerator enumerator = chart.getSeries().getEnumerator();

            try {
                while (enumerator.moveNext()) {
                    SeriesAttributes series = (SeriesAttributes) enumerator.getCurrent();

                    if (axis == series.getAxisX()) {
                        series.setAxisX(replacement);
                    }
                }
            } catch (Throwable throwable) {
                throw throwable;
            }
        }

    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8();
    }
}
