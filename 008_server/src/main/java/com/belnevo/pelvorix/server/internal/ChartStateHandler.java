/*
 * Contract for an object that exposes a current and a previous ChartDataSource, an active switch,
 * a changed test and a refresh step.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ChartStateHandler {

    ChartDataSource getState();

    ChartDataSource getPreviousState();

    boolean isActive();

    void setActive(boolean active);

    boolean hasChanged();

    void refresh();


    /**
     * Nested holder for GetAssembly, which returns a new PelvoRix_WebForms on each call.
     */
    class AsObject {

        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms();
        }

    }

}
