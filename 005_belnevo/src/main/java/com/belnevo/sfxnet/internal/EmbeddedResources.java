package com.belnevo.sfxnet.internal;

/**
 * Base of the desktop adornment tables (Adornments.Res.*): a resource bundle whose rows hold the
 * border descriptions as raw bytes and the border and mask bitmaps as images.
 */
public abstract class EmbeddedResources extends ResourceBundleBase
{
    /**
     * The bytes of a classpath resource; null when there is no such resource.
     */
    protected static byte[] loadBinaryResource(ClassLoader loader, String path)
    {
        return loadBytes(loader, path);
    }
}
