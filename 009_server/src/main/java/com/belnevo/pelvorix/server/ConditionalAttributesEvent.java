package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.ConditionalAttributesEventData;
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
        // The series index is stored in the event data's First field.
        return Int32.toInt(this.underlying.getFirst());
    }
    /**
     * The series index of a data cell during validation of conditional attributes.
     */
    public void setSeries(int value) {
        // Setters write into the event data object itself, so anyone holding the same data object
        // sees the change.
        this.underlying.setFirst(Int32.fromInteger(Integer.valueOf(value)));
    }
    /**
     * The point index of a data cell during validation of conditional attributes.
     * @return The index of point of a data cell during validation of conditional attributes.
     */
    public int getPoint() {
        // The point index is stored in the event data's Second field.
        return Int32.toInt(this.underlying.getSecond());
    }
    /**
     * The point index of a data cell during validation of conditional attributes.
     */
    public void setPoint(int value) {
        this.underlying.setSecond(Int32.fromInteger(Integer.valueOf(value)));
    }
    /**
     * The attributes level of a data cell during validation of conditional attributes.
     * @return The attributes level of a data cell during validation of conditional attributes.
     */
    public int getAttributes() {
        // The attributes level is stored in the event data's Level field.
        return Int32.toInt(this.underlying.getLevel());
    }
    /**
     * The attributes level of a data cell during validation of conditional attributes.
     */
    public void setAttributes(int value) {
        this.underlying.setLevel(Int32.fromInteger(Integer.valueOf(value)));
    }
    /**
     * Null only until the constructor assigns it; every accessor dereferences it.
     */
    protected ConditionalAttributesEventData underlying = (ConditionalAttributesEventData)null;
    /**
     * Initializes a new instance of the event with the specified source and event data.
     * @param object The owner of the event.
     * @param underlying Identifies the conditional attributes to which the event is applied to.
     */
    public ConditionalAttributesEvent(Object object, ConditionalAttributesEventData underlying) {
        // EventObject rejects a null source with IllegalArgumentException.
        super(object);
        this.underlying = underlying;
    }
    static {
        Resolver.init();
    }

    public static class Resolver {
		public static void init() {
        	TypeRegistry.register(ConditionalAttributesEvent.class, ConditionalAttributesEventData.class);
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
            if (value instanceof ConditionalAttributesEventData) {
                return new ConditionalAttributesEvent(obj, (ConditionalAttributesEventData)value);
            } else {
                throw new IllegalArgumentException();
            }
        }
    }
    @Override
    public String toString() {
        return com.belnevo.sfxnet.System.String.toJavaString(this.underlying.getDisplayName());
    }
    @Override
    public boolean equals(Object obj) {
        ConditionalAttributesEvent other = obj instanceof ConditionalAttributesEvent ? ((ConditionalAttributesEvent)obj) : ((ConditionalAttributesEvent)null);
        if (other == null) {
            return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        } else {
            // Equality depends only on the event data; the source is not compared.
            return com.belnevo.sfxnet.System.Boolean.toBoolean(this.underlying.equalTo(other.underlying));
        }
    }
}
