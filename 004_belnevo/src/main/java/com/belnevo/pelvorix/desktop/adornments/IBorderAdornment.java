package com.belnevo.pelvorix.desktop.adornments;

import java.awt.Color;

/**
 * Defines a border adornment to provide a representation of a diagram component.
 */
public interface IBorderAdornment extends java.io.Serializable {

    /**
     * The color of this border.
     * @return
     * Returns the color of this border.
     */
    Color getColor();
    /**
     * The color of this border.
     * @param value The color of this border to set.
     */
    void setColor(Color value);

    /**
     * Picks the resolver of the concrete border type. Only the two types below are handled.
     */
    class Resolver {

        public static Object getNETObject(Object obj) {
            if (obj == null)
                return null;
            // null maps to null. Any other implementation of this interface throws
            // IllegalArgumentException, so a new border type must be added here.
            if (obj instanceof ImageBorder)
                return ImageBorder.Resolver.getNETObject(obj);
            else if (obj instanceof SimpleBorder)
                return SimpleBorder.Resolver.getNETObject(obj);
            else throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object obj) {
            if (obj == null)
                return null;
            // Dispatches on the inner class. An inner object of any other type throws
            // IllegalArgumentException.
            if (obj instanceof com.belnevo.pelvorix.desktop.internal.Adornments.ImageBorder)
                return ImageBorder.Resolver.getAPIObject(obj);
            else if (obj instanceof com.belnevo.pelvorix.desktop.internal.Adornments.SimpleBorder)
                return SimpleBorder.Resolver.getAPIObject(obj);
            else throw new IllegalArgumentException();
        }

    }

}
