/*
 * The Y-axis variant of DataFieldMenuItem: it names the YAxisContainer control and the
 * YAxisFieldsLogic type. It is enabled only while the chart has no series whose ID equals the data
 * field's ID.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.UI.YAxisContainer;
import com.belnevo.pelvorix.server.internal.Internal.UI.YAxisFieldsLogic;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public final class YAxisDataField extends DataFieldMenuItem {
    public YAxisDataField(DataField field, int i, ChartContext context) {
        super(field, i, context);
    }

    @Override
    public boolean getEnabled() {
        // Checks series rather than axes, so a field already used by a series makes this entry
        // disabled.
        return super.getChart().findSeriesById(super.getDataField().getID()) == null;
    }

    @Override
    public String getControlTypeName() {
        return Type.typeOf(YAxisContainer.class).getTypeName();
    }

    @Override
    public Type getLogicType() {
        return Type.typeOf(YAxisFieldsLogic.class);
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8();
    }
}
