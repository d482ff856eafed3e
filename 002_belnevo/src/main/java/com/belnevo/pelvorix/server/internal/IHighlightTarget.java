/*
 * Declares one callback, OnHighlight, which receives the sending object and a HighlightEventArgs2
 * in the usual sender-plus-arguments event shape.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IHighlightTarget {

    public static class AsObject {
        public static Assembly GetAssembly() {
          return new PelvoRix_WebForms_8();
        }
    }

    void OnHighlight(com.belnevo.sfxnet.System.Object sender, HighlightEventArgs2 e);
}
