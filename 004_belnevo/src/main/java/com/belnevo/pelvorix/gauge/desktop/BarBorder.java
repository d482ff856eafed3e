/*
 * Wraps an internal bar-border object, held in the inherited netObject field, and exposes its
 * thickness, text form and equality as Java types. The nested Resolver converts between the
 * wrapper and the internal object. The static block registers that pair with TypeRegistry when the
 * class is initialized, and Java serialization writes only the wrapped internal object.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.IBorderItem;
import com.belnevo.pelvorix.gauge.desktop.internal.IScaleMember;
import com.belnevo.pelvorix.gauge.desktop.internal.NetObjectWrapper;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class BarBorder extends NetObjectWrapper implements IBorderItem, IScaleMember, Serializable {
    /**
     * Reads the internal Single value and converts it to a Java float; setThickness converts in
     * the other direction.
     */
    public float getThickness() {
        return Single.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.BarBorder)this.netObject).getThickness());
    }
    
    public void setThickness(float value) {
        ((com.belnevo.pelvorix.gauge.desktop.internal.BarBorder)this.netObject).setThickness(Single.fromJava(value));
    }
    
    public BarBorder(com.belnevo.pelvorix.gauge.desktop.internal.BarBorder netObject) {
        super(netObject);
    }
    
    @Override
    public String toString() {
        return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.BarBorder)this.netObject).toNetString());
    }
    
    @Override
    public boolean equals(Object obj) {
        // A null or non-BarBorder argument gives false; otherwise the internal objects' netEquals
        // decides, not wrapper identity.
        BarBorder apiObject = (obj instanceof BarBorder) ? (BarBorder)obj : null;
        if (apiObject == null) {
            return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
        }
        return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.BarBorder)this.netObject).netEquals(apiObject.netObject));
    }
    
    static {
        Resolver.init();
    }
    
    public static class Resolver {
        public static void init() {
            TypeRegistry.register(BarBorder.class, com.belnevo.pelvorix.gauge.desktop.internal.BarBorder.class);
        }
        
        /**
         * Returns null for null and the wrapped internal object for a BarBorder, and throws
         * IllegalArgumentException for any other type.
         */
        public static Object getNETObject(Object obj) {
            if (obj == null) {
                return null;
            }
            if (obj instanceof BarBorder) {
                return (com.belnevo.pelvorix.gauge.desktop.internal.BarBorder)((BarBorder)obj).netObject;
            }
            throw new IllegalArgumentException();
        }
        
        /**
         * Builds a new wrapper around the internal object on each call; null gives null and any
         * other type throws IllegalArgumentException.
         */
        public static Object getAPIObject(Object obj) {
            if (obj == null) {
                return null;
            }
            if (obj instanceof com.belnevo.pelvorix.gauge.desktop.internal.BarBorder) {
                return new BarBorder((com.belnevo.pelvorix.gauge.desktop.internal.BarBorder)obj);
            }
            throw new IllegalArgumentException();
        }
    }
    
    /**
     * Custom serialization stores just the internal object, and readObject restores netObject from
     * it, so both methods must handle the same single object.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        oos.writeObject((com.belnevo.pelvorix.gauge.desktop.internal.BarBorder)this.netObject);
    }
    
    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        this.netObject = (com.belnevo.pelvorix.gauge.desktop.internal.BarBorder)ois.readObject();
    }
    
    private static final long serialVersionUID = 1215940690L;
}
