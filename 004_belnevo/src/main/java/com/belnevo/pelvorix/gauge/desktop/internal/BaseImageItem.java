package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Base of the public bitmap, gauge and vector images: holds the internal image the wrapper forwards to.
 * The subclasses name the internal object by different fields (netObject, internalImage, inner); all hold the
 * same object, and each subclass restores its own field when it is read back.
 */
public abstract class BaseImageItem
{
    protected com.belnevo.sfxnet.System.Object netObject;

    protected com.belnevo.sfxnet.System.Object internalImage;

    protected com.belnevo.sfxnet.System.Object inner;

    /**
     * Used when a serialized wrapper is read back; the subclasses restore the object in readObject.
     */
    protected BaseImageItem()
    {
    }

    /** The image's own size in pixels. */
    public abstract java.awt.Dimension getPhysicalSize();

    /** Releases the internal image. */
    public abstract void dispose();

    protected BaseImageItem(com.belnevo.sfxnet.System.Object value)
    {
        this.netObject = value;
        this.internalImage = value;
        this.inner = value;
    }

    /**
     * Converts between the public images and the internal ones they wrap, by their kind: a gauge image before the bitmap image it extends, then the vector image.
     */
    public static class Resolver
    {
        public static Object getNETObject(Object value)
        {
            if (value == null)
                return null;
            if (value instanceof com.belnevo.pelvorix.gauge.desktop.GaugeImage)
                return com.belnevo.pelvorix.gauge.desktop.GaugeImage.Resolver.getNETObject(value);
            if (value instanceof com.belnevo.pelvorix.gauge.desktop.BitmapImage)
                return com.belnevo.pelvorix.gauge.desktop.BitmapImage.Resolver.getNETObject(value);
            if (value instanceof com.belnevo.pelvorix.gauge.desktop.VectorImage)
                return com.belnevo.pelvorix.gauge.desktop.VectorImage.Resolver.getNETObject(value);
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object value)
        {
            if (value == null)
                return null;
            if (value instanceof GaugeImage)
                return com.belnevo.pelvorix.gauge.desktop.GaugeImage.Resolver.getAPIObject(value);
            if (value instanceof BitmapImage)
                return com.belnevo.pelvorix.gauge.desktop.BitmapImage.Resolver.getAPIObject(value);
            if (value instanceof VectorImage)
                return com.belnevo.pelvorix.gauge.desktop.VectorImage.Resolver.getAPIObject(value);
            throw new IllegalArgumentException();
        }
    }
}
