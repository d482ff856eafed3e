package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * The Attributes3D class.
 */
public final class Attributes3D {
    static {
        // Loading the class registers its mapping to the internal type, so the mapping exists
        // before the first instance is built.
        Resolver.init();
    }

    /**
     * Determines if the 3D mode is enabled.
     * @return Boolean value.
     */
    public boolean isEnabled() {
        return com.belnevo.sfxnet.System.Boolean.toBoolean(this.netObject.getEnabled());
    }
    /**
     * Determines if the 3D mode is enabled.
     * @param value Boolean value.
     */
    public void setEnabled(boolean value) {
        this.netObject.setEnabled(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
    }

    /**
     * Gets the box thickness.
     * @return An int value.
     */
    public int getBoxThickness() {
        return Int32.toInt(this.netObject.getBoxThickness());
    }
    /**
     * Sets the box thickness.
     * @param value An int value.
     */
    public void setBoxThickness(int value) {
        this.netObject.setBoxThickness(Int32.fromInt(value));
    }

    /**
     * Gets the depth.
     * @return An int value.
     */
    public int getDepth() {
        return Int32.toInt(this.netObject.getDepth());
    }
    /**
     * Sets the depth.
     * @param value An int value.
     */
    public void setDepth(int value) {
        this.netObject.setDepth(Int32.fromInt(value));
    }

    /**
     * Determines if an axis uses clustered bars or not.
     * @return Boolean value.
     */
    public boolean isCluster() {
        return com.belnevo.sfxnet.System.Boolean.toBoolean(this.netObject.getCluster());
    }
    /**
     * Determines if an axis uses clustered bars or not.
     * @param value Boolean value.
     */
    public void setCluster(boolean value) {
        this.netObject.setCluster(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
    }

    /**
     * Gets the shadow.
     * @return A shadow.
     */
    public Shadow getShadow() {
        return Shadow.getEnumValue(this.netObject.getShadow().mValue);
    }
    /**
     * Sets the shadow.
     * @param value A shadow.
     */
    public void setShadow(Shadow value) {
        this.netObject.setShadow(new com.belnevo.pelvorix.server.internal.Shadow.Underlying(Shadow.getUnderlyingValue(value)));
    }

    /**
     * Determines if the chart is rotated.
     * @return Boolean value.
     */
    public boolean isRotated() {
        return com.belnevo.sfxnet.System.Boolean.toBoolean(this.netObject.getRotated());
    }
    /**
     * Determines if the chart is rotated.
     * @param value Boolean value.
     */
    public void setRotated(boolean value) {
        this.netObject.setRotated(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
    }

    /**
     * Gets X angle.
     * @return An int value.
     */
    public int getAngleX() {
        return Int32.toInt(this.netObject.getAngleX());
    }
    /**
     * Sets X angle.
     * @param value An int value.
     */
    public void setAngleX(int value) {
        this.netObject.setAngleX(Int32.fromInt(value));
    }

    /**
     * Gets Y angle.
     * @return An int value.
     */
    public int getAngleY() {
        return Int32.toInt(this.netObject.getAngleY());
    }
    /**
     * Sets Y angle.
     * @param value An int value.
     */
    public void setAngleY(int value) {
        this.netObject.setAngleY(Int32.fromInt(value));
    }

    /**
     * Gets the perspective.
     * @return An int value.
     */
    public int getPerspective() {
        return Int32.toInt(this.netObject.getPerspective());
    }
    /**
     * Sets the perspective.
     * @param value An int value.
     */
    public void setPerspective(int value) {
        this.netObject.setPerspective(Int32.fromInt(value));
    }


    @Override
    public String toString() {
        // The text comes from the wrapped object, not from the Java fields.
        return com.belnevo.sfxnet.System.String.toJavaString(this.netObject.toNetString());
    }

    /**
     * Maps between this API class and its internal counterpart.
     */
    public static class Resolver {
        public static void init() {
            TypeRegistry.register(Attributes3D.class, com.belnevo.pelvorix.server.internal.Attributes3D.class);
        }

        public static Object getNETObject(Object value) {
            // Null maps to null in both directions. An object of any other type throws
            // IllegalArgumentException.
            if (value == null) {
                return null;
            }
            if (value instanceof Attributes3D) {
                return ((Attributes3D)value).netObject;
            }
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object value) {
            if (value == null) {
                return null;
            }
            if (value instanceof com.belnevo.pelvorix.server.internal.Attributes3D) {
                // Every call builds a new wrapper, so two results for the same internal object are
                // distinct instances. Compare them with equals, not ==.
                return new Attributes3D((com.belnevo.pelvorix.server.internal.Attributes3D)value);
            }
            throw new IllegalArgumentException();
        }
    }

    /**
     * All state lives in the wrapped object. The getters and setters only convert between Java and
     * wrapped types and keep no copy, so reads always reflect the wrapped object.
     */
    protected com.belnevo.pelvorix.server.internal.Attributes3D netObject = null;

    /**
     * The argument is not checked. If it is null, every accessor throws NullPointerException.
     */
    public Attributes3D(com.belnevo.pelvorix.server.internal.Attributes3D netObject) {
        this.netObject = netObject;
    }

    @Override
    public boolean equals(Object obj) {
        // A null or non-Attributes3D argument gives false. Otherwise the wrapped objects' isEqual
        // decides equality.
        Attributes3D objectJ = obj instanceof Attributes3D ? (Attributes3D)obj : (Attributes3D)null;
        if (objectJ == null) {
            return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        }
        return com.belnevo.sfxnet.System.Boolean.toBoolean(this.netObject.isEqual(objectJ.netObject));
    }

    @Override
    public int hashCode() {
        return this.netObject.hashCode();
    }
}
