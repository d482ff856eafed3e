package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Implemented by objects that a hit test can report, giving the kind of hit and the object hit.
 */
public interface HitTestable {
    /**
     * Describes the type of object under the hit rectangle.
     */
    HitType.Underlying getHitType();
    
    /**
     * The object which is hit.
     */
    Object getHitTarget();
    
    static class AsObject {
        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_Base();
        }
    }
}
