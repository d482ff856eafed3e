/*
 * Interface for a field binding layered on DataProvider: it exposes paired get and set accessors
 * for field usage, the read-only flag, ordinal and offset, merges field mappings, and resolves or
 * sets a value against a chart.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ChartFieldBinding extends DataProvider
{
    /**
     * Resolves to the PelvoRix_WinForms assembly.
     */
    class AsObject {public static Assembly GetAssembly() { return new PelvoRix_WinForms();}}

    Boolean isEditable();
    FieldUsage.Underlying getFieldUsage();
    void setFieldUsage(FieldUsage.Underlying value);
    DataProvider getDataSource();
    Boolean isReadOnly();
    void setReadOnly(Boolean value);
    Int32 getOrdinal();
    void setOrdinal(Int32 value);
    Int32 getOffset();
    void setOffset(Int32 value);
    FieldMapCollection mergeMappings(FieldMapCollection fields2);
    PropertyDescriptorCollection getPropertyDescriptors2();
    /**
     * resolveValue takes a Chart while setValue takes a plain Object, so the two are not symmetric
     * in type.
     */
    Object resolveValue(Chart _currentChart);
    void setValue(Object _currentChart);
}
