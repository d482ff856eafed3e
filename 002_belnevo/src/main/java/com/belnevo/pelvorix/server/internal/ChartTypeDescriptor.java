/*
 * Describes the Chart type to the type-descriptor machinery: the constructor hands Chart's Type to
 * TypeDescriptorBase, and GetAssembly returns a new PelvoRix_WebForms_8.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.TypeDescriptorBase;

public class ChartTypeDescriptor extends TypeDescriptorBase
{
    public ChartTypeDescriptor()
    {
        super( Type.typeOf( Chart.class ) );
    }

    //region Type system
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8();
    }
    //endregion Type system
}
