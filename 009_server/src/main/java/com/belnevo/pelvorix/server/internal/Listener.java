package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * A callback that receives the AttributeHolder being handled.
 */
public interface Listener {
    public void handle(AttributeHolder property);
    public class AsObject {
        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms();
        }
    }
}
