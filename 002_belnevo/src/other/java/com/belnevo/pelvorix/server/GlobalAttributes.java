/*
 * Wraps an internal GlobalAttributes object, held in the inherited internalAttributes field, and
 * forwards each property to it. Values are converted between API types and internal types in one
 * of two ways: object types such as colors, axes, panes and links go through each type's Resolver,
 * while enums such as gallery, pattern and stacked go through their integer underlying values.
 * Loading the class registers the API-to-internal pairing with TypeRegistry. The nested Resolver
 * maps both ways: it unwraps an API wrapper to its internal object, and it turns an internal
 * object into its cached mApiObject when one is set, or else into a new wrapper.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.HatchStyle;
import com.belnevo.server.Link;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;

public final class GlobalAttributes extends SeriesAttributes {
    static {
        // Runs once when the class is first loaded, so the type pairing is registered before the
        // first instance of this class exists.
        GlobalAttributes.Resolver.init();
    }

    @Override
    public Color getAlternateColor() {
        return com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.GlobalAttributes) super.internalAttributes).getAlternateColor());
    }

    @Override
    public void setAlternateColor(Color alternateColor) {
        ((com.belnevo.pelvorix.server.internal.GlobalAttributes) super.internalAttributes).setAlternateColor(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(alternateColor));
    }

    @Override
    public AxisX getAxisX() {
        // The resolver returns Object, so the result is cast back to the API axis type; the
        // internal axis comes from the same internal attributes object.
        return (AxisX) AxisX.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.GlobalAttributes) super.internalAttributes).getAxisX());
    }

    @Override
    public void setAxisX(AxisX axisX) {
        ((com.belnevo.pelvorix.server.internal.GlobalAttributes) super.internalAttributes).setAxisX((com.belnevo.pelvorix.server.internal.AxisX) AxisX.Resolver.getNETObject(axisX));
    }

    @Override
    public AxisY getAxisY() {
        return (AxisY) AxisY.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.GlobalAttributes) super.internalAttributes).getAxisY());
    }

    @Override
    public void setAxisY(AxisY axisY) {
        ((com.belnevo.pelvorix.server.internal.GlobalAttributes) super.internalAttributes).setAxisY((com.belnevo.pelvorix.server.internal.AxisY) AxisY.Resolver.getNETObject(axisY));
    }

    @Override
    public Color getColor() {
        return com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.GlobalAttributes) super.internalAttributes).getColor());
    }

    @Override
    public void setColor(Color color) {
        ((com.belnevo.pelvorix.server.internal.GlobalAttributes) super.internalAttributes).setColor(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(color));
    }

    @Override
    public Gallery getGallery() {
        // The internal object stores the gallery only as an integer code, which is mapped back to
        // the enum constant whose underlying value matches.
        return Gallery.Resolver.getEnumValue(((com.belnevo.pelvorix.server.internal.GlobalAttributes) super.internalAttributes).getGalleryCode());
    }

    @Override
    public void setGallery(Gallery gallery) {
        // Null is rejected up front because the next step reads gallery.getUnderlyingValue();
        // without this check the caller would get a NullPointerException instead.
        if (gallery == null) {
            throw new IllegalArgumentException();
        }
        ((com.belnevo.pelvorix.server.internal.GlobalAttributes) super.internalAttributes).setGalleryCode(gallery.getUnderlyingValue());
    }

    public boolean isHorizontal() {
        return ((com.belnevo.pelvorix.server.internal.GlobalAttributes) super.internalAttributes).isHorizontal();
    }

    public void setHorizontal(boolean horizontal) {
        ((com.belnevo.pelvorix.server.internal.GlobalAttributes) super.internalAttributes).setHorizontal(horizontal);
    }

    /**
     * Label bindings can only be read through this class; it declares no matching setter.
     */
    public AxisX.AxisBindings getLabelBindings() {
        return (AxisX.AxisBindings) AxisX.AxisBindings.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.GlobalAttributes) super.internalAttributes).getAxisBindings());
    }

    @Override
    public Link getLink() {
        // Links can only be read here; this class overrides no link setter.
        return (Link) Link.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.GlobalAttributes) super.internalAttributes).getLink());
    }

    public boolean isMultipleColors() {
        return ((com.belnevo.pelvorix.server.internal.GlobalAttributes) super.internalAttributes).isMultipleColors();
    }

    public void setMultipleColors(boolean multipleColors) {
        ((com.belnevo.pelvorix.server.internal.GlobalAttributes) super.internalAttributes).setMultipleColors(multipleColors);
    }

    public int getOpacity() {
        return ((com.belnevo.pelvorix.server.internal.GlobalAttributes) super.internalAttributes).getOpacity();
    }

    public void setOpacity(int opacity) {
        ((com.belnevo.pelvorix.server.internal.GlobalAttributes) super.internalAttributes).setOpacity(opacity);
    }

    @Override
    public Pane getPane() {
        return (Pane) Pane.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.GlobalAttributes) super.internalAttributes).getPane());
    }

    @Override
    public void setPane(Pane pane) {
        ((com.belnevo.pelvorix.server.internal.GlobalAttributes) super.internalAttributes).setPane((com.belnevo.pelvorix.server.internal.Pane) Pane.Resolver.getNETObject(pane));
    }

    @Override
    public HatchStyle getPattern() {
        // The internal pattern is an integer that the sfxnet HatchStyle resolver turns back into
        // the API HatchStyle enum.
        return com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle.Underlying.Resolver.getApiEnumValue(((com.belnevo.pelvorix.server.internal.GlobalAttributes) super.internalAttributes).getPattern());
    }

    @Override
    public void setPattern(HatchStyle pattern) {
        // Same guard as for the gallery: a null pattern has no underlying value to pass on.
        if (pattern == null) {
            throw new IllegalArgumentException();
        }
        ((com.belnevo.pelvorix.server.internal.GlobalAttributes) super.internalAttributes).setPattern(pattern.getUnderlyingValue());
    }

    public PointLabelOrganizer getPointLabelOrganizer() {
        return (PointLabelOrganizer) PointLabelOrganizer.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.GlobalAttributes) super.internalAttributes).getPointLabelOrganizer());
    }

    public Stacked getStacked() {
        // Stacked is stored internally as its integer code and is mapped back through the Stacked
        // resolver.
        return Stacked.Resolver.getEnumValue(((com.belnevo.pelvorix.server.internal.GlobalAttributes) super.internalAttributes).getStacked());
    }

    public void setStacked(Stacked stacked) {
        // Null is rejected because stacked.getUnderlyingValue() is read right after.
        if (stacked == null) {
            throw new IllegalArgumentException();
        }
        ((com.belnevo.pelvorix.server.internal.GlobalAttributes) super.internalAttributes).setStacked(stacked.getUnderlyingValue());
    }

    @Override
    public boolean isVisible() {
        // Reads the internal isVisibleInPane value, while the setter below writes through the
        // internal setVisible.
        return ((com.belnevo.pelvorix.server.internal.GlobalAttributes) super.internalAttributes).isVisibleInPane();
    }

    @Override
    public void setVisible(boolean visibleInPane) {
        ((com.belnevo.pelvorix.server.internal.GlobalAttributes) super.internalAttributes).setVisible(visibleInPane);
    }

    /**
     * Each reset method forwards to the matching internal reset, and the internal object decides
     * what value is restored.
     */
    public void resetFlags() {
        ((com.belnevo.pelvorix.server.internal.GlobalAttributes) super.internalAttributes).resetFlags();
    }

    public void resetHorizontal() {
        ((com.belnevo.pelvorix.server.internal.GlobalAttributes) super.internalAttributes).resetHorizontal();
    }

    public void resetMultipleColors() {
        ((com.belnevo.pelvorix.server.internal.GlobalAttributes) super.internalAttributes).resetMultipleColors();
    }

    public void resetOpacity() {
        ((com.belnevo.pelvorix.server.internal.GlobalAttributes) super.internalAttributes).resetOpacity();
    }

    public void resetStacked() {
        ((com.belnevo.pelvorix.server.internal.GlobalAttributes) super.internalAttributes).resetStacked();
    }

    @Override
    public String toString() {
        // The text comes from the internal object's ToString, so two wrappers around the same
        // internal object print the same.
        return ((com.belnevo.pelvorix.server.internal.GlobalAttributes) super.internalAttributes).ToString();
    }

    /**
     * The superclass keeps this object as internalAttributes, and every accessor above casts that
     * field back to the internal GlobalAttributes type.
     */
    public GlobalAttributes(com.belnevo.pelvorix.server.internal.GlobalAttributes internalAttributes) {
        super(internalAttributes);
    }

    @Override
    public boolean equals(Object obj) {
        // Any argument that is not a GlobalAttributes, null included, becomes null here, so equals
        // returns false for it.
        GlobalAttributes other = (GlobalAttributes) ((obj instanceof GlobalAttributes) ? obj : null);
        if (other == null) {
            return false;
        }
        // Equality is decided by the internal objects, not by wrapper identity, so two separate
        // wrappers around equal internal objects compare equal.
        return ((com.belnevo.pelvorix.server.internal.GlobalAttributes) super.internalAttributes).Equals(other.internalAttributes);
    }

    public static class Resolver implements ObjectResolver {
        /**
         * Shared instance, created on the first getResolver call and reused after that.
         */
        private static ObjectResolver resolver = null;

        public static void init() {
            TypeRegistry.register(GlobalAttributes.class, com.belnevo.pelvorix.server.internal.GlobalAttributes.class);
        }

        /**
         * The instance methods only forward to the static ones, so code that holds an
         * ObjectResolver reference gets the same conversions.
         */
        public Object getNetObject(Object apiObject) {
            return getNETObject(apiObject);
        }

        public Object getApiObject(Object netObject) {
            return getAPIObject(netObject);
        }

        public static Object getNETObject(Object apiObject) {
            if (apiObject == null) {
                return null;
            }
            if (apiObject instanceof GlobalAttributes) {
                // Returns the very internal object that the wrapper holds, so changes made through
                // it are seen through the wrapper as well.
                return (com.belnevo.pelvorix.server.internal.GlobalAttributes) ((GlobalAttributes) apiObject).internalAttributes;
            }
            // A non-null value of any other type cannot be unwrapped and is rejected.
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object netObject) {
            if (netObject == null) {
                return null;
            }
            // When the internal object already carries an API wrapper in mApiObject, that wrapper
            // is returned, so repeated conversions of that object yield the same wrapper.
            if ((netObject instanceof com.belnevo.pelvorix.server.internal.GlobalAttributes) && (((com.belnevo.pelvorix.server.internal.GlobalAttributes) netObject).mApiObject != null)) {
                return ((com.belnevo.pelvorix.server.internal.GlobalAttributes) netObject).mApiObject;
            }
            if (netObject instanceof com.belnevo.pelvorix.server.internal.GlobalAttributes) {
                // The new wrapper is not stored back into mApiObject here, so each call for an
                // object without one builds a distinct wrapper.
                return new GlobalAttributes((com.belnevo.pelvorix.server.internal.GlobalAttributes) netObject);
            }
            // A non-null value that is not an internal GlobalAttributes is rejected.
            throw new IllegalArgumentException();
        }

        public static ObjectResolver getResolver() {
            if (resolver == null) {
                resolver = new Resolver();
            }
            return resolver;
        }
    }
}
