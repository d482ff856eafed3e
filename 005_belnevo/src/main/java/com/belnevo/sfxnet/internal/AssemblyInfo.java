package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

/**
 * The root namespace under which an assembly's resources are named: the package of the type
 * that asks for them.
 */
public class AssemblyInfo extends com.belnevo.sfxnet.System.Object
{
    public final java.lang.String rootNamespace;
    public final Assembly assembly;

    public AssemblyInfo(String packageName, Assembly assembly)
    {
        this.rootNamespace = packageName.mValue;
        this.assembly = assembly;
    }
}
