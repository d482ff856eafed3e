/*
 * Exposes a text annotation to API callers by wrapping an internal text annotation kept in the
 * inherited core field. Every property accessor casts core to the internal type and forwards to
 * it. On the way in and out it converts alignments through StringAlignment, and fonts and colors
 * through the shared resolvers. The nested Resolver turns wrappers into internal objects and back,
 * and reuses a wrapper already attached to an internal object. The class's static block registers
 * that pairing with the type registry.
 */
package com.belnevo.pelvorix.server.annotation;

import com.belnevo.StringAlignment;

public class AnnotationText extends AnnotationObject {



    /**
     * Creates a fresh internal text annotation and hands it to the wrapping constructor further
     * down, so each public constructor ends up storing an internal object as core.
     */
    public AnnotationText() {
        this(new com.belnevo.pelvorix.server.internal.annotation.AnnotationText());
    }



    /**
     * Same path as the no-argument constructor, but the internal object is built with the given
     * text.
     */
    public AnnotationText(String text) {
        this(new com.belnevo.pelvorix.server.internal.annotation.AnnotationText(text));
    }


    /**
     * Reads the internal alignment and maps it back to the matching API enum through
     * StringAlignment.getEnumValue.
     */
    public StringAlignment getAlign() {
        return StringAlignment.getEnumValue(((com.belnevo.pelvorix.server.internal.annotation.AnnotationText) core).getAlign());
    }

    /**
     * Null is refused up front with IllegalArgumentException, because the setter needs the enum's
     * underlying value to pass down.
     */
    public void setAlign(StringAlignment value) {
        if (value == null) {
            throw new IllegalArgumentException();
        }

        ((com.belnevo.pelvorix.server.internal.annotation.AnnotationText) core).setAlign(value.getUnderlyingValue());
    }


    public boolean isClip() {
        return ((com.belnevo.pelvorix.server.internal.annotation.AnnotationText) core).isNoClip();
    }

    public void setClip(boolean value) {
        ((com.belnevo.pelvorix.server.internal.annotation.AnnotationText) core).setClip(value);
    }


    /**
     * The internal font is converted to a java.awt.Font by the shared font resolver; setFont
     * converts in the other direction before storing.
     */
    public java.awt.Font getFont() {
        return com.belnevo.sfxnet.System.Drawing.Font.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.annotation.AnnotationText) core).getFont());
    }

    public void setFont(java.awt.Font value) {
        ((com.belnevo.pelvorix.server.internal.annotation.AnnotationText) core).setFont(com.belnevo.sfxnet.System.Drawing.Font.Resolver.getNETObject(value));
    }


    /**
     * Converted the same way as getAlign, through StringAlignment.getEnumValue.
     */
    public StringAlignment getLineAlignment() {
        return StringAlignment.getEnumValue(((com.belnevo.pelvorix.server.internal.annotation.AnnotationText) core).getLineAlignment());
    }

    /**
     * Null is refused for the same reason as in setAlign.
     */
    public void setLineAlignment(StringAlignment value) {
        if (value == null) {
            throw new IllegalArgumentException();
        }

        ((com.belnevo.pelvorix.server.internal.annotation.AnnotationText) core).setLineAlignment(value.getUnderlyingValue());
    }


    /**
     * The orientation passes through as a raw int; this wrapper does no range check of its own.
     */
    public int getOrientation() {
        return ((com.belnevo.pelvorix.server.internal.annotation.AnnotationText) core).getOrientation();
    }

    public void setOrientation(int value) {
        ((com.belnevo.pelvorix.server.internal.annotation.AnnotationText) core).setOrientation(value);
    }


    public String getText() {
        return ((com.belnevo.pelvorix.server.internal.annotation.AnnotationText) core).getText();
    }

    public void setText(String value) {
        ((com.belnevo.pelvorix.server.internal.annotation.AnnotationText) core).setText(value);
    }


    /**
     * Colors cross the boundary through the shared color resolver in both directions.
     */
    public java.awt.Color getTextColor() {
        return com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.annotation.AnnotationText) core).getTextColor());
    }

    public void setTextColor(java.awt.Color value) {
        ((com.belnevo.pelvorix.server.internal.annotation.AnnotationText) core).setTextColor(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
    }


    public boolean isWordWrap() {
        return ((com.belnevo.pelvorix.server.internal.annotation.AnnotationText) core).isWordWrap();
    }

    public void setWordWrap(boolean value) {
        ((com.belnevo.pelvorix.server.internal.annotation.AnnotationText) core).setWordWrap(value);
    }


    /**
     * Each reset method forwards to the internal reset of the same property; resetTextStyle
     * differs in naming and forwards to resetStyleFlags.
     */
    public void resetAlign() {
        ((com.belnevo.pelvorix.server.internal.annotation.AnnotationText) core).resetAlign();
    }

    public void resetFont() {
        ((com.belnevo.pelvorix.server.internal.annotation.AnnotationText) core).resetFont();
    }

    public void resetLineAlignment() {
        ((com.belnevo.pelvorix.server.internal.annotation.AnnotationText) core).resetLineAlignment();
    }

    public void resetOrientation() {
        ((com.belnevo.pelvorix.server.internal.annotation.AnnotationText) core).resetOrientation();
    }

    public void resetText() {
        ((com.belnevo.pelvorix.server.internal.annotation.AnnotationText) core).resetText();
    }

    public void resetTextColor() {
        ((com.belnevo.pelvorix.server.internal.annotation.AnnotationText) core).resetTextColor();
    }

    public void resetTextStyle() {
        ((com.belnevo.pelvorix.server.internal.annotation.AnnotationText) core).resetStyleFlags();
    }


    /**
     * Sizing is done by the internal updateSize call; this wrapper computes nothing itself.
     */
    public void sizeToFit() {
        ((com.belnevo.pelvorix.server.internal.annotation.AnnotationText) core).updateSize();
    }


    /**
     * Wraps an existing internal object; the other constructors and Resolver.getAPIObject all end
     * here, and the base class receives the object as core.
     */
    public AnnotationText(com.belnevo.pelvorix.server.internal.annotation.AnnotationText core) {
        super(core);
    }

    /**
     * The text form comes from the internal object's ToString.
     */
    public String toString() {
        return ((com.belnevo.pelvorix.server.internal.annotation.AnnotationText) core).ToString();
    }

    /**
     * Two wrappers are equal when their internal cores report Equals; null or any
     * non-AnnotationText argument gives false.
     */
    public boolean equals(Object obj) {
        AnnotationText net_obj = obj instanceof AnnotationText ? (AnnotationText) obj : null;

        if (net_obj == null) {
            return false;
        }

        return ((com.belnevo.pelvorix.server.internal.annotation.AnnotationText) core).Equals(net_obj.core);
    }


    /**
     * Converts between the API wrapper and its internal object for the type registry and for other
     * resolvers.
     */
    public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver {


        /**
         * Registers the wrapper-to-internal class pair; the static block at the end of the class
         * calls this at class initialization.
         */
        public static void init() {
            com.belnevo.sfxnet.internal.TypeRegistry.register(AnnotationText.class, com.belnevo.pelvorix.server.internal.annotation.AnnotationText.class);
        }

        private static com.belnevo.sfxnet.internal.ObjectResolver instance = null;

        /**
         * Null maps to null, an API wrapper yields its core cast to the internal text type, and
         * any argument matching neither test throws IllegalArgumentException.
         */
        public static Object getNETObject(Object apiObj) {
            if (apiObj == null) {
                return null;
            }

            if (apiObj instanceof com.belnevo.pelvorix.server.internal.annotation.AnnotationBalloon) {
                return com.belnevo.pelvorix.server.internal.annotation.AnnotationBalloon.Resolver.getNETObject(apiObj);
            }

            if (apiObj instanceof com.belnevo.pelvorix.server.annotation.AnnotationText) {
                return (com.belnevo.pelvorix.server.internal.annotation.AnnotationText) ((com.belnevo.pelvorix.server.annotation.AnnotationText) apiObj).core;
            }


            throw new IllegalArgumentException();
        }


        /**
         * Returns the wrapper already stored in mApiObject when there is one, so repeated lookups
         * of the same internal object give the same wrapper. Otherwise balloons go to their own
         * resolver and plain text objects get a new wrapper; anything else throws.
         */
        public static Object getAPIObject(Object netObj) {
            if (netObj == null) {
                return null;
            }

            // Reuse the API wrapper already attached to the internal object
            if ((netObj instanceof com.belnevo.pelvorix.server.internal.annotation.AnnotationText) && (((com.belnevo.pelvorix.server.internal.annotation.AnnotationText) netObj).mApiObject != null)) {
                return ((com.belnevo.pelvorix.server.internal.annotation.AnnotationText) netObj).mApiObject;
            }

            // Kept ahead of the general text test below, which would otherwise also match any
            // balloon that is an internal text object.
            if (netObj instanceof com.belnevo.pelvorix.server.internal.annotation.AnnotationBalloon) {
                return com.belnevo.pelvorix.server.internal.annotation.AnnotationBalloon.Resolver.getAPIObject(netObj);
            }

            if (netObj instanceof com.belnevo.pelvorix.server.internal.annotation.AnnotationText) {
                return new com.belnevo.pelvorix.server.annotation.AnnotationText((com.belnevo.pelvorix.server.internal.annotation.AnnotationText) netObj);
            }


            throw new IllegalArgumentException();
        }

        /**
         * The instance forms required by ObjectResolver forward to the static conversions.
         */
        public Object getNetObject(Object apiObj) {
            return getNETObject(apiObj);
        }

        public Object getApiObject(Object netObj) {
            return getAPIObject(netObj);
        }

        /**
         * The single resolver instance is created on the first call and returned on every later
         * one.
         */
        public static com.belnevo.sfxnet.internal.ObjectResolver getResolver() {
            if (instance == null) {
                instance = new Resolver();
            }

            return instance;
        }
    }

    static {
        // Runs registration as soon as the class is initialized, before any wrapper is used.
        Resolver.init();
    }

}
