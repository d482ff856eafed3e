package com.belnevo.sfxnet.internal;

/**
 * A clip region (.NET's Region) made from a rectangle, as the maps gallery sets it on the
 * graphics before drawing the visible part of a map.
 */
public class OwnerRef extends java.awt.geom.Area
{
    public OwnerRef(java.awt.Rectangle rectangle)
    {
        super(rectangle);
    }
}
