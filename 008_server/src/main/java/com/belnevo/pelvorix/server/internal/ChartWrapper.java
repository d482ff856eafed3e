package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.FilterBase;

public class ChartWrapper extends FilterBase
{
    public ChartWrapper(FilterBase data)
    {
        // The first FilterBase constructor argument is null and the wrapped data is the second;
        // the class adds nothing else.
        super(null, data);
    }

    public static Assembly GetAssembly() { return new PelvoRix_WebForms(); }
}
