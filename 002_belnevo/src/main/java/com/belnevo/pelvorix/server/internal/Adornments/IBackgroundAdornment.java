/*
 * Declares no methods, only a type that background adornments implement; its nested AsObject
 * supplies an assembly object through GetAssembly.
 */
package com.belnevo.pelvorix.server.internal.Adornments;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IBackgroundAdornment
{
    static class AsObject 
    {
        /**
         * Each call builds a new PelvoRix_WebForms_Adornments_8 instance.
         */
        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms_Adornments_8();
        }
    }}
