/*
 * Maps background adornments between the public wrapper classes and their internal counterparts by
 * testing the concrete type and delegating to that class's own Resolver. Both directions return
 * null for null and throw IllegalArgumentException for any type other than the three listed.
 */
package com.belnevo.pelvorix.desktop.adornments;

/**
 * Defines a background adornment.
 */
public interface IBackgroundAdornment extends java.io.Serializable {

    class Resolver {

        public static Object getNETObject(Object obj) {
            if (obj == null)
                return null;
            // Wrapper to internal object: returns the wrapped instance that the matching class's
            // Resolver unwraps.
            if (obj instanceof GradientBackground)
                return GradientBackground.Resolver.getNETObject(obj);
            else if (obj instanceof ImageBackground)
                return ImageBackground.Resolver.getNETObject(obj);
            else if (obj instanceof SolidBackground)
                return SolidBackground.Resolver.getNETObject(obj);
            else throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object obj) {
            if (obj == null)
                return null;
            // Internal object to wrapper: the matching Resolver builds a new wrapper around the
            // given internal object.
            if (obj instanceof com.belnevo.pelvorix.desktop.internal.Adornments.GradientBackground)
                return GradientBackground.Resolver.getAPIObject(obj);
            else if (obj instanceof com.belnevo.pelvorix.desktop.internal.Adornments.ImageBackground)
                return ImageBackground.Resolver.getAPIObject(obj);
            else if (obj instanceof com.belnevo.pelvorix.desktop.internal.Adornments.SolidBackground)
                return SolidBackground.Resolver.getAPIObject(obj);
            else throw new IllegalArgumentException();
        }

    }

}
