package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.RadialGaugeContract;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Wraps an internal InnerRadialGauge held in netGauge and forwards every call to it. Unlike the
 * linear variants, it adds a size property.
 */
public final class InnerRadialGauge extends InnerBaseGauge implements RadialGaugeContract, java.io.Serializable {
    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1092388675L;

    static {
        // Registers the pairing of wrapper and internal class when the class loads, so resolution
        // works before any instance exists.
        Resolver.init();
    }

    /**
     * Creates an InnerRadialGauge instance.
     */
    @SuppressWarnings("deprecation")
    public InnerRadialGauge() {
        this(new com.belnevo.pelvorix.gauge.desktop.internal.InnerRadialGauge());
    }

    /**
     * Creates an instance of the InnerRadialGauge class.
     * 
     * @param radialGauge A radial implementation of the {@link RadialGauge} class.
     */
    @SuppressWarnings("deprecation")
    public InnerRadialGauge(RadialGauge radialGauge) {
        // The owner is converted to its internal RadialGauge first, because the internal
        // constructor accepts only internal types.
        this(new com.belnevo.pelvorix.gauge.desktop.internal.InnerRadialGauge(
            (com.belnevo.pelvorix.gauge.desktop.internal.RadialGauge)RadialGauge.Resolver.getNETObject(radialGauge)));
    }

    /**
     * Returns the current size of inner radial image.
     * 
     * @return The current size of inner radial image.
     */
    @SuppressWarnings("deprecation")
    public float getSize() {
        // The internal Single is unboxed to a Java float. setSize below boxes the value the same
        // way on the way in.
        return Single.toFloat(((com.belnevo.pelvorix.gauge.desktop.internal.InnerRadialGauge)netGauge).getSize());
    }

    /**
     * Sets the size of inner radial image.
     * 
     * @param value The size of inner radial image.
     */
    @SuppressWarnings("deprecation")
    public void setSize(float value) {
        ((com.belnevo.pelvorix.gauge.desktop.internal.InnerRadialGauge)netGauge).setSize(Single.fromFloat(value));
    }

    /**
     * The owner that contains this inner radial image.
     * 
     * @return A radial implementation of the {@link RadialGauge} class.
     */
    @SuppressWarnings("deprecation")
    public RadialGauge getRadialGauge() {
        return (RadialGauge)RadialGauge.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.InnerRadialGauge)netGauge).getRadialGauge());
    }

    /**
     * Wraps an existing internal gauge. Resolver.getAPIObject builds wrappers through this
     * constructor.
     */
    public InnerRadialGauge(com.belnevo.pelvorix.gauge.desktop.internal.InnerRadialGauge gauge) {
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
        return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.InnerRadialGauge)netGauge).toNetString());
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
        // gauges, so two distinct wrappers can be equal.
        InnerRadialGauge tempObj = obj instanceof InnerRadialGauge ? (InnerRadialGauge)obj : null;
        if (tempObj == null)
            return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.InnerRadialGauge)netGauge).netEquals(tempObj.netGauge));
    }

    /**
     * Resolver class is used for mapping between native and managed object wherenever needed
     */
    public static class Resolver {
        public static void init() {
            TypeRegistry.register(InnerRadialGauge.class, com.belnevo.pelvorix.gauge.desktop.internal.InnerRadialGauge.class);
        }

        /**
         * Null maps to null. Any object that is not an InnerRadialGauge throws
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object value) {
            if (value == null)
                return null;
            if (value instanceof InnerRadialGauge)
                return (com.belnevo.pelvorix.gauge.desktop.internal.InnerRadialGauge)((InnerRadialGauge)value).netGauge;
            else
                throw new IllegalArgumentException();
        }

        /**
         * Every call builds a fresh wrapper, so identity comparison between results is not
         * meaningful; use equals.
         */
        public static Object getAPIObject(Object value) {
            if (value == null)
                return null;
            if (value instanceof com.belnevo.pelvorix.gauge.desktop.internal.InnerRadialGauge)
                return new InnerRadialGauge((com.belnevo.pelvorix.gauge.desktop.internal.InnerRadialGauge)value);
            else
                throw new IllegalArgumentException();
        }
    }

    /**
     * Only the internal gauge is written. readObject restores it and throws ClassCastException if
     * the stream holds another type.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        out.writeObject((com.belnevo.pelvorix.gauge.desktop.internal.InnerRadialGauge)netGauge);
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        this.netGauge = (com.belnevo.pelvorix.gauge.desktop.internal.InnerRadialGauge)in.readObject();
    }

}
