package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Wraps an internal InnerVerticalGauge held in netGauge. Every accessor forwards to it.
 */
public final class InnerVerticalGauge extends InnerBaseLinearGauge implements java.io.Serializable {
    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -539040182L;

    static {
        // Registers the pairing of wrapper and internal class when the class loads, before any
        // instance is created or resolved.
        Resolver.init();
    }

    /**
     * Creates an InnerVerticalGauge instance.
     */
    @SuppressWarnings("deprecation")
    public InnerVerticalGauge() {
        this(new com.belnevo.pelvorix.gauge.desktop.internal.InnerVerticalGauge());
    }

    /**
     * Creates an instance of the InnerVerticalGauge class.
     * 
     * @param verticalGauge A vertical implementation of the {@link VerticalGauge} class.
     */
    @SuppressWarnings("deprecation")
    public InnerVerticalGauge(VerticalGauge verticalGauge) {
        // The owner is converted to its internal VerticalGauge first, because the internal
        // constructor takes internal types only.
        this(new com.belnevo.pelvorix.gauge.desktop.internal.InnerVerticalGauge(
            (com.belnevo.pelvorix.gauge.desktop.internal.VerticalGauge)VerticalGauge.Resolver.getNETObject(verticalGauge)));
    }

    /**
     * The owner that contains this image.
     * 
     * @return A vertical implementation of the {@link VerticalGauge} class.
     */
    @SuppressWarnings("deprecation")
    public VerticalGauge getVerticalGauge() {
        return (VerticalGauge)VerticalGauge.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.InnerVerticalGauge)netGauge).getVerticalGauge());
    }

    /**
     * Wraps an existing internal gauge. Resolver.getAPIObject builds wrappers through this
     * constructor.
     */
    public InnerVerticalGauge(com.belnevo.pelvorix.gauge.desktop.internal.InnerVerticalGauge gauge) {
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
        return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.InnerVerticalGauge)netGauge).toNetString());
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
        // Null or other types are unequal. Equality is delegated to netEquals on the internal
        // gauges, so distinct wrappers can be equal.
        InnerVerticalGauge tempObj = obj instanceof InnerVerticalGauge ? (InnerVerticalGauge)obj : null;
        if (tempObj == null)
            return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.InnerVerticalGauge)netGauge).netEquals(tempObj.netGauge));
    }

    /**
     * Resolver class is used for mapping between native and managed object wherenever needed
     */
    public static class Resolver {
        public static void init() {
            TypeRegistry.register(InnerVerticalGauge.class, com.belnevo.pelvorix.gauge.desktop.internal.InnerVerticalGauge.class);
        }

        /**
         * Null maps to null. Anything that is not an InnerVerticalGauge throws
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object value) {
            if (value == null)
                return null;
            if (value instanceof InnerVerticalGauge)
                return (com.belnevo.pelvorix.gauge.desktop.internal.InnerVerticalGauge)((InnerVerticalGauge)value).netGauge;
            else
                throw new IllegalArgumentException();
        }

        /**
         * Returns a new wrapper on every call, even for the same internal gauge.
         */
        public static Object getAPIObject(Object value) {
            if (value == null)
                return null;
            if (value instanceof com.belnevo.pelvorix.gauge.desktop.internal.InnerVerticalGauge)
                return new InnerVerticalGauge((com.belnevo.pelvorix.gauge.desktop.internal.InnerVerticalGauge)value);
            else
                throw new IllegalArgumentException();
        }
    }

    /**
     * Only the internal gauge is written. readObject restores it and throws ClassCastException if
     * the stream holds another type.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        out.writeObject((com.belnevo.pelvorix.gauge.desktop.internal.InnerVerticalGauge)netGauge);
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        this.netGauge = (com.belnevo.pelvorix.gauge.desktop.internal.InnerVerticalGauge)in.readObject();
    }

}
