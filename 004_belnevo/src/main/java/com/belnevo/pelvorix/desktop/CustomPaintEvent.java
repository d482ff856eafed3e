package com.belnevo.pelvorix.desktop;

import com.belnevo.pelvorix.desktop.internal.ItemEventArgs;
import com.belnevo.sfxnet.internal.GraphicsHandle;

/**
 Custom paint event argument contains an associated control item in details.
 */
public final class CustomPaintEvent extends java.util.EventObject {
    /**
     * Reads and writes go straight to the wrapped ItemEventArgs, so a handled flag set here is
     * seen by anyone holding the same ItemEventArgs.
     */
    public boolean isHandled() {
        return com.belnevo.sfxnet.System.Boolean.toPrimitive(inner.isHandled());
    }

    /**
     Sets a Boolean value indicating the event handling.
     @param value Boolean handling.
     */
    public void setHandled(boolean value) {
        inner.setHandled(com.belnevo.sfxnet.System.Boolean.fromPrimitive(value));
    }

    /**
     Returns a width of the control item.
     @return Layout width of control item.
     @see CustomPaintEvent#getHeight()
     */
    public int getWidth() {
        return com.belnevo.sfxnet.System.Int32.toInteger(inner.getRowIndex());
    }

    /**
     Returns a height of the control item.
     @return Layout height of control item.
     @see CustomPaintEvent#getWidth()
     */
    public int getHeight() {
        return com.belnevo.sfxnet.System.Int32.toInteger(inner.getColumnIndex());
    }

    /**
     Returns a Graphics with which the control item is associated.
     @return Standard Graphics.
     */
    public java.awt.Graphics2D getGraphics() {
        return GraphicsHandle.toGraphics2D(inner.getItem());
    }

    /**
     * The field initializer runs before the constructor body, so this null is always replaced by
     * the constructor argument.
     */
    protected ItemEventArgs inner = (com.belnevo.pelvorix.desktop.internal.ItemEventArgs) null;

    static {
        CustomPaintEvent.Resolver.init();
    }

    public static class Resolver {
        public static void init() {

            com.belnevo.sfxnet.internal.TypeRegistry.register(CustomPaintEvent.class, ItemEventArgs.class);

        }

        public static Object getNETObject(Object apiObj) {

            if (null == apiObj) {
                return null;
            }

            if (apiObj instanceof CustomPaintEvent) {
                return ((CustomPaintEvent) apiObj).inner;
            }

            //here should be an exception thrown
            throw new IllegalArgumentException();

        }

        /**
         * The sender becomes the event source; a null sender fails in the EventObject constructor
         * even when netObj is valid.
         */
        public static Object getAPIObject(Object sender, Object netObj) {

            if (null == netObj) {
                return null;
            }

            if (netObj instanceof com.belnevo.pelvorix.desktop.internal.ItemEventArgs) {
                return new CustomPaintEvent(sender, (com.belnevo.pelvorix.desktop.internal.ItemEventArgs) netObj);
            }

            //here should be an exception thrown
            throw new IllegalArgumentException();

        }

    }

    /**
     Initializes a new instance of the class.
     Standard constructor.
     */
    public CustomPaintEvent(Object sender, ItemEventArgs inner) {
        // EventObject throws IllegalArgumentException for a null source.
        super(sender);

        this.inner = inner;

    }


    public String toString() {

        return com.belnevo.sfxnet.System.String.toJavaString(inner.toNetString());

    }

    /**
     * Only another CustomPaintEvent can match; the wrapped args are compared with netEquals and
     * the event source is ignored.
     */
    public boolean equals(Object obj) {

        CustomPaintEvent objT = (obj instanceof CustomPaintEvent) ? (CustomPaintEvent) obj : (CustomPaintEvent) null;
        if (objT == null) {
            return com.belnevo.sfxnet.System.Boolean.toPrimitive(new com.belnevo.sfxnet.System.Boolean(false));
        }

        return com.belnevo.sfxnet.System.Boolean.toPrimitive(inner.netEquals(((com.belnevo.pelvorix.desktop.internal.ItemEventArgs) objT.inner)));

    }

}
