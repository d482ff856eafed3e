package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ModelHolder
{
    void setModel(ScrollBar model);

    ScrollBar getModel(boolean flag);

    String getDescription();

    /** The name the owner of the scroll bar is shown under; by default its description. */
    default String getDisplayName() { return getDescription(); }

    /**
     * The assembly lookup sits in a nested class, keeping the interface to its three model
     * members.
     */
    class AsObject { public static Assembly GetAssembly() { return new PelvoRix_WebForms(); } }
}
