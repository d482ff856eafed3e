package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Something attached to what it lives in: a parent AttributeHolder (handle) or a drawing context (onEvent).
 */
public interface Listener {
    /**
     * Attaches the listener to a parent holder (the bars); a listener attached to a drawing
     * context instead implements onEvent.
     */
    default void handle(AttributeHolder property) { }

    /**
     * Attaches the listener to the drawing context it paints in (titles and their collection).
     */
    default void onEvent(Drawable context) { }

    /**
     * A debug check of the state a caller rests on: fails only when assertions are enabled.
     */
    static void require(boolean condition) { assert condition; }
    public class AsObject {
        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms();
        }
    }
}
