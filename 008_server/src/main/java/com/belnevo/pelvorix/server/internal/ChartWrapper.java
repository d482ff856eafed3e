package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ExceptionBase;

public class ChartWrapper extends ExceptionBase
{
    public ChartWrapper(ExceptionBase data)
    {
        // The first ExceptionBase constructor argument is null and the wrapped data is the second;
        // the class adds nothing else.
        super((java.lang.String)null, data);
    }

    public static Assembly GetAssembly() { return new PelvoRix_WebForms(); }
}
