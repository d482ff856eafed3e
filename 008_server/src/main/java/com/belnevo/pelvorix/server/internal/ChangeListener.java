/*
 * Declares one callback, handleChange, that receives a boolean and a ChartPropertyBag; AsObject
 * returns the module's assembly object.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ChangeListener
{
    void handleChange(boolean flag, ChartPropertyBag properties);

    class AsObject { public static Assembly GetAssembly() { return new PelvoRix_WebForms_Base(); } }
}
