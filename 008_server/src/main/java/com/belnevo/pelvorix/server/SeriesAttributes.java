/*
 * Presents one chart series' attributes over an inner SeriesAttributes object kept in the
 * netAttributes field inherited from PointAttributes; each accessor casts that field to the inner
 * series type and forwards to it. Enum, axis, pane, color, font and point values are converted at
 * the boundary by the matching enum helpers, type resolvers and sfxnet drawing converters. The
 * nested Resolver registers the type pair at class load and, in both directions, sends
 * GlobalAttributes objects to GlobalAttributes' own resolver before handling plain series
 * attributes.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ChartGraphics;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.internal.TypeRegistry;

public class SeriesAttributes extends PointAttributes implements ILegendBoxItem {
    static {
        // Runs once at class initialization, so the type pair is registered before any instance
        // exists.
        SeriesAttributes.Resolver.init();
    }

    public SeriesAttributes() {
        // Creates a fresh inner series object and passes it to the wrapping constructor.
        this(new com.belnevo.pelvorix.server.internal.SeriesAttributes());
    }

    public Gallery getGallery() {
        // The cast succeeds only when netAttributes holds an inner SeriesAttributes; otherwise
        // this and every other accessor here throws ClassCastException.
        return Gallery.getEnumValue(((com.belnevo.pelvorix.server.internal.SeriesAttributes) netAttributes).getGallery());
    }

    public void setGallery(Gallery value) {
        // A null gallery is rejected before conversion reaches the inner object.
        if (value == null) {
            throw new IllegalArgumentException();
        }

        ((com.belnevo.pelvorix.server.internal.SeriesAttributes) netAttributes).setGallery(Gallery.getUnderlyingValue(value));
    }

    public AxisX getAxisX() {
        // Each call wraps the inner axis through AxisX's resolver; the Y axis and pane accessors
        // below work the same way with their own resolvers.
        return (AxisX) AxisX.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.SeriesAttributes) netAttributes).getAxisX());
    }

    /**
     * Unwraps the given axis through AxisX's resolver and passes the inner axis to the inner
     * setAxisX.
     */
    public void setAxisX(AxisX value) {
        ((com.belnevo.pelvorix.server.internal.SeriesAttributes) netAttributes)
                .setAxisX((com.belnevo.pelvorix.server.internal.AxisX) AxisX.Resolver.getNETObject(value));
    }

    public AxisY getAxisY() {
        return (AxisY) AxisY.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.SeriesAttributes) netAttributes).getAxisY());
    }

    public void setAxisY(AxisY value) {
        ((com.belnevo.pelvorix.server.internal.SeriesAttributes) netAttributes)
                .setAxisY((com.belnevo.pelvorix.server.internal.AxisY) AxisY.Resolver.getNETObject(value));
    }

    public Pane getPane() {
        return (Pane) Pane.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.SeriesAttributes) netAttributes).getPane());
    }

    public void setPane(Pane value) {
        ((com.belnevo.pelvorix.server.internal.SeriesAttributes) netAttributes)
                .setPane((com.belnevo.pelvorix.server.internal.Pane) Pane.Resolver.getNETObject(value));
    }

    public boolean isStacked() {
        return ((com.belnevo.pelvorix.server.internal.SeriesAttributes) netAttributes).isStacked();
    }

    public void setStacked(boolean value) {
        ((com.belnevo.pelvorix.server.internal.SeriesAttributes) netAttributes).setStacked(value);
    }

    public short getMarkerStep() {
        return ((com.belnevo.pelvorix.server.internal.SeriesAttributes) netAttributes).getMarkerStep();
    }

    public void setMarkerStep(short value) {
        ((com.belnevo.pelvorix.server.internal.SeriesAttributes) netAttributes).setMarkerStep(value);
    }

    public boolean isVisible() {
        return ((com.belnevo.pelvorix.server.internal.SeriesAttributes) netAttributes).isVisible();
    }

    public void setVisible(boolean value) {
        ((com.belnevo.pelvorix.server.internal.SeriesAttributes) netAttributes).setVisible(value);
    }

    @Override
    public java.awt.Color getColor() {
        // Converts the inner color to java.awt.Color through the sfxnet Color helper; setColor
        // converts the other way with fromAwtColor.
        return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(((com.belnevo.pelvorix.server.internal.SeriesAttributes) netAttributes).getColor());
    }

    @Override
    public void setColor(java.awt.Color value) {
        ((com.belnevo.pelvorix.server.internal.SeriesAttributes) netAttributes).setColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
    }

    public java.awt.Font getMarkerFont() {
        // The marker font maps onto the inner object's font property, read with getFont and
        // converted to java.awt.Font.
        return com.belnevo.sfxnet.System.Drawing.Font.toAwtFont(((com.belnevo.pelvorix.server.internal.SeriesAttributes) netAttributes).getFont());
    }

    public void setMarkerFont(java.awt.Font value) {
        ((com.belnevo.pelvorix.server.internal.SeriesAttributes) netAttributes).setFont(com.belnevo.sfxnet.System.Drawing.Font.fromAwtFont(value));
    }

    public int getOriginalPosition() {
        return ((com.belnevo.pelvorix.server.internal.SeriesAttributes) netAttributes).getOriginalPosition();
    }

    public void setOriginalPosition(int value) {
        ((com.belnevo.pelvorix.server.internal.SeriesAttributes) netAttributes).setOriginalPosition(value);
    }

    @Override
    public String toString() {
        // Returns the inner series name, not the inner object's toString.
        return ((com.belnevo.pelvorix.server.internal.SeriesAttributes) netAttributes).getName();
    }

    /**
     * Delegates to the inner insertAtFront; sendToBack below delegates to appendToCollection.
     */
    public void bringToFront() {
        ((com.belnevo.pelvorix.server.internal.SeriesAttributes) netAttributes).insertAtFront();
    }

    public void sendToBack() {
        ((com.belnevo.pelvorix.server.internal.SeriesAttributes) netAttributes).appendToCollection();
    }

    /**
     * Wraps the Graphics2D in a new ChartGraphics and converts the AWT point through the sfxnet
     * Point resolver, then passes width, height and the scene flag to the inner drawSeries.
     */
    public void drawMarker(java.awt.Graphics2D graphics, java.awt.Point location, int width, int height, boolean scene) {
        ((com.belnevo.pelvorix.server.internal.SeriesAttributes) netAttributes).drawSeries(new ChartGraphics(graphics),
                Point.Resolver.getNETObject(location), width, height, scene);
    }

    public SeriesAttributes(com.belnevo.pelvorix.server.internal.SeriesAttributes target) {
        // Passes the inner object to PointAttributes; the casts in this class rely on it being an
        // inner SeriesAttributes.
        super(target);
    }

    @Override
    public boolean equals(Object obj) {
        com.belnevo.pelvorix.server.SeriesAttributes target =
                obj instanceof com.belnevo.pelvorix.server.SeriesAttributes ? (com.belnevo.pelvorix.server.SeriesAttributes) obj : null;
        if (target == null)
            return false;

        // Compares the two inner objects with the inner object's equals; the argument is already
        // known to be a SeriesAttributes, so its netAttributes is read directly.
        return ((com.belnevo.pelvorix.server.internal.SeriesAttributes) netAttributes).equals(target.netAttributes);
    }

    public static class Resolver {
        /** These conversions as an ObjectResolver (for lists and iterators of SeriesAttributes objects). */
        public static com.belnevo.sfxnet.internal.ObjectResolver getResolver() { return new com.belnevo.sfxnet.internal.ObjectResolver() { public Object getNetObject(Object o) { return getNETObject(o); } public Object getApiObject(Object o) { return getAPIObject(o); } }; }

        public static void init() {
            TypeRegistry.register(SeriesAttributes.class, com.belnevo.pelvorix.server.internal.SeriesAttributes.class);
        }

        public static Object getNETObject(Object apiObject) {
            if (apiObject == null) {
                return null;
            }

            // GlobalAttributes objects go to their own resolver first; for any object that would
            // also pass the SeriesAttributes test below, keeping this check first is what routes
            // it there.
            if (apiObject instanceof GlobalAttributes) {
                return GlobalAttributes.Resolver.getNETObject(apiObject);
            }

            if (apiObject instanceof com.belnevo.pelvorix.server.SeriesAttributes) {
                com.belnevo.pelvorix.server.SeriesAttributes cast = (com.belnevo.pelvorix.server.SeriesAttributes) apiObject;
                // Returns the held inner object itself, so changes through it show through the
                // wrapper.
                return (com.belnevo.pelvorix.server.internal.SeriesAttributes) cast.netAttributes;
            } else {
                // A non-null argument of any other type is refused rather than passed through.
                throw new IllegalArgumentException();
            }
        }

        public static Object getAPIObject(Object netObject) {
            if (netObject == null) {
                return null;
            }

            // Inner GlobalAttributes objects get the wrapper chosen by GlobalAttributes' resolver;
            // this test must stay before the SeriesAttributes test for any object that would pass
            // both.
            if (netObject instanceof com.belnevo.pelvorix.server.internal.GlobalAttributes) {
                return GlobalAttributes.Resolver.getAPIObject(netObject);
            }

            if (netObject instanceof com.belnevo.pelvorix.server.internal.SeriesAttributes) {
                com.belnevo.pelvorix.server.internal.SeriesAttributes cast =
                        (com.belnevo.pelvorix.server.internal.SeriesAttributes) netObject;
                // Each call builds a new wrapper, so compare results with equals rather than ==.
                return new com.belnevo.pelvorix.server.SeriesAttributes(cast);
            } else {
                throw new IllegalArgumentException();
            }
        }
    }
}
