/*
 * Describes a grid of ChartDateValue items that can be reached two ways, by a (row$, column) pair
 * or by a single flat index. It also carries read-only and shared flags, a replaceable
 * DataArrayFunctionInvoker data source and a Clear operation.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IDataArray {

    public static class AsObject {
        public static Assembly GetAssembly() {
          return new PelvoRix_WebForms_8();
        }
    }

    boolean isReadOnly();

    boolean isShared();

    void setShared(boolean shared);

    DataArrayFunctionInvoker getDataSource();

    void setDataSource(DataArrayFunctionInvoker value);

    ChartDateValue getItemDataUnits(int row$, int column);

    void setItemDataUnits(int row$, int column, ChartDateValue value);

    ChartDateValue getItemDataUnit(int index);

    void setItemDataUnit(int index, ChartDateValue value);

    void Clear();
}
