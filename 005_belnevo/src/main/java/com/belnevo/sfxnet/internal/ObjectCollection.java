package com.belnevo.sfxnet.internal;

/**
 * An enumerable collection under the name the desktop command list implements and the server's
 * attribute collections take items in as. Every ObjectList (so every ICollection, Array among them)
 * is one.
 */
public interface ObjectCollection extends Enumerable
{
}
