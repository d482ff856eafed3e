package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface Renderer {
    void render(Canvas canvas, com.belnevo.sfxnet.internal.dw rect);

    /**
     * Gives the interface the same GetAssembly entry point the classes in this package have.
     */
    class AsObject {
        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms();
        }
    }
}
