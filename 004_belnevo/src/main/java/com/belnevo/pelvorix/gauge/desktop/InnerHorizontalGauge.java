/*
 * Wraps an internal horizontal gauge so callers work with a public type, while the methods here
 * forward to the wrapped object held in netGauge. Loading the class registers the public and
 * internal class pair with TypeRegistry. Resolver converts between the two types, and the other
 * constructors all end in the one that takes the internal object. Serialization stores just that
 * wrapped object.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.sfxnet.internal.TypeRegistry;

public final class InnerHorizontalGauge extends InnerBaseLinearGauge implements java.io.Serializable {
    private static final long serialVersionUID = 147626764L;

    static {
        // Registration runs when the class loads, so the type pair is registered before any
        // instance or Resolver call uses it.
        Resolver.init();
    }

    /**
     * Creates an InnerHorizontalGauge instance.
     */
    @SuppressWarnings("deprecation")
    public InnerHorizontalGauge() {
        // Builds a new internal gauge and passes it to the wrapping constructor, which hands it to
        // the superclass.
        this(new com.belnevo.pelvorix.gauge.desktop.internal.InnerHorizontalGauge());
    }

    /**
     * Creates an instance of the InnerHorizontalGauge class.
     * 
     * @param horizontalGauge A horizontal implementation of the {@link HorizontalGauge} class.
     */
    @SuppressWarnings("deprecation")
    public InnerHorizontalGauge(HorizontalGauge horizontalGauge) {
        // The public owner is turned into its internal counterpart first, because the internal
        // constructor only accepts internal types.
        this(new com.belnevo.pelvorix.gauge.desktop.internal.InnerHorizontalGauge(
            (com.belnevo.pelvorix.gauge.desktop.internal.HorizontalGauge)HorizontalGauge.Resolver.getNETObject(horizontalGauge)));
    }

    /**
     * The owner that contains this image.
     * 
     * @return A horizontal implementation of the {@link HorizontalGauge} class.
     */
    @SuppressWarnings("deprecation")
    public HorizontalGauge getHorizontalGauge() {
        // The internal owner is wrapped again through HorizontalGauge.Resolver, so this returns
        // the public type rather than the internal one.
        return (HorizontalGauge)HorizontalGauge.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.InnerHorizontalGauge)netGauge).getHorizontalGauge());
    }

    public InnerHorizontalGauge(com.belnevo.pelvorix.gauge.desktop.internal.InnerHorizontalGauge gauge) {
        super(gauge);
    }

    /**
     * Returns the string representation of the underlying gauge.
     * 
     * @return string value
     */
    @Override
    @SuppressWarnings("deprecation")
    public String toString() {
        return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.InnerHorizontalGauge)netGauge).toNetString());
    }

    /**
     * Compares specified objects for equality.
     * 
     * @param obj object for comparison
     * @return equality compare result
     */
    @Override
    @SuppressWarnings("deprecation")
    public boolean equals(Object obj) {
        // A null or a different type fails the instanceof test and gives false; otherwise equality
        // is decided by netEquals on the two wrapped objects, not by wrapper identity.
        InnerHorizontalGauge tempObj = obj instanceof InnerHorizontalGauge ? (InnerHorizontalGauge)obj : null;
        if (tempObj == null)
            return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.InnerHorizontalGauge)netGauge).netEquals(tempObj.netGauge));
    }

    /**
     * Resolver class is used for mapping between native and managed object wherenever needed
     */
    public static class Resolver {
        public static void init() {
            TypeRegistry.register(InnerHorizontalGauge.class, com.belnevo.pelvorix.gauge.desktop.internal.InnerHorizontalGauge.class);
        }

        /**
         * Null maps to null; a value of any other type throws IllegalArgumentException rather than
         * returning a mismatched object.
         */
        public static Object getNETObject(Object value) {
            if (value == null)
                return null;
            if (value instanceof InnerHorizontalGauge)
                return (com.belnevo.pelvorix.gauge.desktop.internal.InnerHorizontalGauge)((InnerHorizontalGauge)value).netGauge;
            else
                throw new IllegalArgumentException();
        }

        /**
         * Creates a new wrapper on each call, so two calls on the same internal object return
         * distinct wrapper instances.
         */
        public static Object getAPIObject(Object value) {
            if (value == null)
                return null;
            if (value instanceof com.belnevo.pelvorix.gauge.desktop.internal.InnerHorizontalGauge)
                return new InnerHorizontalGauge((com.belnevo.pelvorix.gauge.desktop.internal.InnerHorizontalGauge)value);
            else
                throw new IllegalArgumentException();
        }
    }

    /**
     * Writes the single wrapped object, and readObject reads it back the same way to restore
     * netGauge.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        out.writeObject((com.belnevo.pelvorix.gauge.desktop.internal.InnerHorizontalGauge)netGauge);
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        this.netGauge = (com.belnevo.pelvorix.gauge.desktop.internal.InnerHorizontalGauge)in.readObject();
    }

}
