/*
 * Joins the data source provider, data provider and enumeration contracts into one type. It adds
 * setMapping, through which a DataFieldMappingCollection is handed to the implementer.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.DataFieldMappingCollection;
import com.belnevo.server.internal.Data.IDataSourceProvider;
import com.belnevo.server.internal.Data.Internal.IDataProvider;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IFieldMapTransformer
    extends IDataSourceProvider, IDataProvider, Enumerable {

    public static class AsObject {
        public static Assembly GetAssembly() {
          return new PelvoRix_WebForms_8();
        }
    }

    void setMapping(DataFieldMappingCollection mapping);
}
