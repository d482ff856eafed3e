package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.PointEventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EventObject;

/**
 * Provides data for the conditional attributes validation events.
 */
public final class ConditionalAttributesEvent extends EventObject {
    /**
     * The series index of a data cell during validation of conditional attributes.
     * @return The series index of a data cell during validation of conditional attributes.
     */
    public int getSeries() {
        // The series index is stored in the event data's series field.
        return this.underlying.getSeries();
    }
    /**
     * The series index of a data cell during validation of conditional attributes.
     */
    public void setSeries(int value) {
        // Setters write into the event data object itself, so anyone holding the same data object
        // sees the change.
        this.underlying.setSeries(value);
    }
    /**
     * The point index of a data cell during validation of conditional attributes.
     * @return The index of point of a data cell during validation of conditional attributes.
     */
    public int getPoint() {
        // The point index is stored in the event data's point field.
        return this.underlying.getPoint();
    }
    /**
     * The point index of a data cell during validation of conditional attributes.
     */
    public void setPoint(int value) {
        this.underlying.setPoint(value);
    }
    /**
     * The attributes level of a data cell during validation of conditional attributes.
     * @return The attributes level of a data cell during validation of conditional attributes.
     */
    public int getAttributes() {
        // The attributes level is stored in the event data's attributes field.
        return this.underlying.getAttributes();
    }
    /**
     * The attributes level of a data cell during validation of conditional attributes.
     */
    public void setAttributes(int value) {
        this.underlying.setAttributes(value);
    }
    /**
     * Null only until the constructor assigns it; every accessor dereferences it.
     */
    protected PointEventArgs underlying = (PointEventArgs)null;
    /**
     * Initializes a new instance of the event with the specified source and event data.
     * @param object The owner of the event.
     * @param underlying Identifies the conditional attributes to which the event is applied to.
     */
    public ConditionalAttributesEvent(Object object, PointEventArgs underlying) {
        // EventObject rejects a null source with IllegalArgumentException.
        super(object);
        this.underlying = underlying;
    }
    static {
        Resolver.init();
    }

    public static class Resolver {
		public static void init() {
        	TypeRegistry.register(ConditionalAttributesEvent.class, PointEventArgs.class);
        }
        public static Object getNETObject(Object value) {
            if (value == null) {
                return null;
            }
            if (value instanceof ConditionalAttributesEvent) {
                return ((ConditionalAttributesEvent)value).underlying;
            } else {
                throw new IllegalArgumentException();
            }
        }
        /**
         * Unlike the other resolvers, this one also takes the event source, since an event cannot
         * be built from its data alone.
         */
        public static Object getAPIObject(Object obj, Object value) {
            if (value == null) {
                return null;
            }
            if (value instanceof PointEventArgs) {
                return new ConditionalAttributesEvent(obj, (PointEventArgs)value);
            } else {
                throw new IllegalArgumentException();
            }
        }
    }
    @Override
    public String toString() {
        return com.belnevo.sfxnet.System.String.toJavaString(this.underlying.toNetString());
    }
    @Override
    public boolean equals(Object obj) {
        ConditionalAttributesEvent other = obj instanceof ConditionalAttributesEvent ? ((ConditionalAttributesEvent)obj) : ((ConditionalAttributesEvent)null);
        if (other == null) {
            return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        } else {
            // Equality depends only on the event data; the source is not compared.
            return com.belnevo.sfxnet.System.Boolean.toBoolean(this.underlying.netEquals(other.underlying));
        }
    }
}
