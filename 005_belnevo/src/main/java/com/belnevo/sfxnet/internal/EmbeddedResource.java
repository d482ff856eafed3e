package com.belnevo.sfxnet.internal;

/**
 * One file embedded in a product assembly, as the assembly lists it: the resource name and its MIME type.
 */
public class EmbeddedResource extends com.belnevo.sfxnet.System.Object
{
    public final java.lang.String name;
    public final java.lang.String contentType;

    public EmbeddedResource(java.lang.String name, java.lang.String contentType)
    {
        this.name = name;
        this.contentType = contentType;
    }
}
