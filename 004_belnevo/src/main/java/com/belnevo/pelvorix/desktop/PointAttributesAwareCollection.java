/*
 * Abstract wrapper base for legend-aware collections whose state lives in an internal peer
 * collection held in the inherited peerCollection field. toString and equals cast that field to
 * the internal PointAttributesAwareCollection type and delegate to it. The nested Resolver has no
 * peer of its own to return, so it maps wrappers and peers by handing off to the
 * ConditionalAttributesCollection and CustomLegendItemCollection resolvers. Serialization writes
 * and reads only the peer, and a static block registers the wrapper/peer pair when the class is
 * initialized.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Represents PointAttributesAwareCollection.
 */
public abstract class PointAttributesAwareCollection extends LabelAwareCollection
                                                     implements ILegendBoxItem, ILegendBoxItemCollection, Serializable {
    /**
     * Subclasses pass their peer up through this constructor; toString, equals and writeObject
     * later cast peerCollection to the internal PointAttributesAwareCollection type.
     */
    public PointAttributesAwareCollection(com.belnevo.pelvorix.desktop.internal.PointAttributesAwareCollection peer) {
        super(peer);
    }

    /**
     * Returns the string representation of the underlying collection.
     *
     * @return A {@link String} describing this instance.
     */
    @Override
    public String toString() {
        return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.desktop.internal.PointAttributesAwareCollection)peerCollection)
                .toNetString());
    }

    /**
     * Replacement for Object.equals(Object rhs)
     */
    @Override
    public boolean equals(Object rhs) {
        // Null or any object that is not a PointAttributesAwareCollection yields false; otherwise
        // the two peers decide via netEquals, so wrappers of different subclasses compare by their
        // peers alone.
        PointAttributesAwareCollection rhsObj = (rhs instanceof PointAttributesAwareCollection) ? (PointAttributesAwareCollection)rhs
                : (PointAttributesAwareCollection)null;

        if (rhsObj == (PointAttributesAwareCollection)null) {
            return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        }

        return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.desktop.internal.PointAttributesAwareCollection)peerCollection)
                .netEquals(rhsObj.peerCollection));
    }

    /**
     * Resolver for PointAttributesAwareCollection
     */
    public static class Resolver {
        /**
         * Inits the static resolver class, linking peers.
         */
        public static void init() {
            TypeRegistry.register(PointAttributesAwareCollection.class,
                    com.belnevo.pelvorix.desktop.internal.PointAttributesAwareCollection.class);
        }

        /**
         * Gets a NETObject associated with this Object.
         */
        public static Object getNETObject(Object obj) {
            if (obj == null) {
                return null;
            }

            // Each check forwards to the concrete subclass resolver that owns the mapping for that
            // wrapper type.
            if (obj instanceof ConditionalAttributesCollection) {
                return ConditionalAttributesCollection.Resolver.getNETObject(obj);
            }

            if (obj instanceof CustomLegendItemCollection) {
                return CustomLegendItemCollection.Resolver.getNETObject(obj);
            }

            // Any other object is rejected here, including a subclass other than the two checked
            // above.
            throw new IllegalArgumentException();
        }

        /**
         * Gets a Object associated with this NETObject.
         */
        public static Object getAPIObject(Object netObj) {
            if (netObj == null) {
                return null;
            }

            if (netObj instanceof com.belnevo.pelvorix.desktop.internal.ConditionalAttributesCollection) {
                return ConditionalAttributesCollection.Resolver.getAPIObject(netObj);
            }

            if (netObj instanceof com.belnevo.pelvorix.desktop.internal.CustomLegendItemCollection) {
                return CustomLegendItemCollection.Resolver.getAPIObject(netObj);
            }

            // A peer of another type cannot be wrapped here, even if it extends the internal
            // PointAttributesAwareCollection.
            throw new IllegalArgumentException();
        }
    }

    private static final long serialVersionUID = 336553077L;

    /**
     * Writes object.
     */
    private void writeObject(ObjectOutputStream out)
        throws IOException
    {
        // Java serialization calls this for this class's part of the object, and only the peer is
        // written.
        out.writeObject((com.belnevo.pelvorix.desktop.internal.PointAttributesAwareCollection)peerCollection);
    }

    /**
     * Reads object.
     */
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        peerCollection = (com.belnevo.pelvorix.desktop.internal.PointAttributesAwareCollection)in.readObject();
    }

    // static initializer, registers the wrapper class with its internal peer class
    static
    {
        // Java initializes a superclass before its subclasses, so this registration runs before
        // any subclass static block.
        Resolver.init();
    }
}
