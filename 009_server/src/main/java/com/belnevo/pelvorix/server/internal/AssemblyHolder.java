/*
 * A static method on a nested class of an otherwise empty interface serves as the factory for a
 * PelvoRix_WebForms_Base assembly object.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface AssemblyHolder
{
    public static class AsObject
    {
        /**
         * Returns a new PelvoRix_WebForms_Base object on every call.
         */
        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_Base();
        }
    }
}
