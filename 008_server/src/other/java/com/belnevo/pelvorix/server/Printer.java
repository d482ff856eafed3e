/*
 * Wraps an internal printer settings object and forwards each property to it. Booleans pass
 * through unchanged. Orientation converts through PageOrientation's enum and underlying-value
 * mappings, and margins through InsetsConverter's AWT Insets conversions. Resolver registers the
 * wrapper and internal types with TypeRegistry, and converts objects between them in either
 * direction.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.InsetsConverter;
import com.belnevo.sfxnet.internal.TypeRegistry;

public class Printer {
    static {
        // Registers the Printer pair with TypeRegistry once, at class initialization.
        Resolver.init();
    }

    /**
     * Creates a fresh internal printer, so a new wrapper starts from that object's default
     * settings.
     */
    public Printer() {
        this(new com.belnevo.pelvorix.server.internal.Printer());
    }

    public boolean isForceColors() {
        return internalPrinter.isForceColors();
    }

    public void setForceColors(boolean value) {
        internalPrinter.setForceColors(value);
    }

    public boolean isCompress() {
        return internalPrinter.isCompress();
    }

    public void setCompress(boolean value) {
        internalPrinter.setCompress(value);
    }

    public boolean isUsePrinterResolution() {
        return internalPrinter.isUsePrinterResolution();
    }

    public void setUsePrinterResolution(boolean value) {
        internalPrinter.setUsePrinterResolution(value);
    }

    public PageOrientation getOrientation() {
        return PageOrientation.getEnumValue(internalPrinter.getOrientation());
    }

    public void setOrientation(PageOrientation value) {
        // Null is refused here before getUnderlyingValue is asked to map it.
        if (value == null) {
            throw new IllegalArgumentException();
        }

        internalPrinter.setOrientation(PageOrientation.getUnderlyingValue(value));
    }

    public java.awt.Insets getMargins() {
        return InsetsConverter.toAwtInsets(internalPrinter.getMargins());
    }

    public void setMargins(java.awt.Insets value) {
        internalPrinter.setMargins(InsetsConverter.fromAwtInsets(value));
    }

    public boolean isDrawBackground() {
        return internalPrinter.isDrawBackground();
    }

    public void setDrawBackground(boolean value) {
        internalPrinter.setDrawBackground(value);
    }

    /**
     * The wrapped object that every accessor reads and writes. It holds null only if the wrapping
     * constructor is given null.
     */
    protected com.belnevo.pelvorix.server.internal.Printer internalPrinter = null;

    /**
     * Keeps the given reference itself, so changes made through this wrapper and through the
     * internal object are seen by both.
     */
    public Printer(com.belnevo.pelvorix.server.internal.Printer target) {
        internalPrinter = target;
    }

    @Override
    public String toString() {
        return internalPrinter.toDisplayString();
    }

    @Override
    public boolean equals(Object obj) {
        com.belnevo.pelvorix.server.Printer target =
                obj instanceof com.belnevo.pelvorix.server.Printer ? (com.belnevo.pelvorix.server.Printer) obj : null;
        if (target == null)
            return false;

        // Equality is decided by the internal objects' isEqual, so two distinct wrappers over
        // equal settings compare equal.
        return internalPrinter.isEqual(target.internalPrinter);
    }

    public static class Resolver {
        public static void init() {
            TypeRegistry.register(Printer.class, com.belnevo.pelvorix.server.internal.Printer.class);
        }

        /**
         * Unwraps a Printer into its internal object. Null maps to null, and any other type throws
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object apiObject) {
            if (apiObject == null) {
                return null;
            }

            if (apiObject instanceof Printer) {
                Printer cast = (Printer) apiObject;
                return cast.internalPrinter;
            } else {
                throw new IllegalArgumentException();
            }
        }

        /**
         * Each call returns a new wrapper sharing the given internal object.
         */
        public static Object getAPIObject(Object netObject) {
            if (netObject == null) {
                return null;
            }

            if (netObject instanceof com.belnevo.pelvorix.server.internal.Printer) {
                com.belnevo.pelvorix.server.internal.Printer cast = (com.belnevo.pelvorix.server.internal.Printer) netObject;
                return new Printer(cast);
            } else {
                throw new IllegalArgumentException();
            }
        }
    }
}
