package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.internal.SizeCollection;

import java.io.Serializable;

/**
 * A size as the property grid edits it (the size of an inner gauge): the width and height given
 * when it was made.
 */
public final class SizeValue extends com.belnevo.sfxnet.System.Object implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final SizeCollection size;

    public SizeValue(SizeCollection size)
    {
        this.size = size.copy();
    }

    public static SizeCollection toSize(SizeValue value)
    {
        return value.size.copy();
    }
}
