package com.belnevo.sfxnet.internal;

/**
 * An object, or collection of objects, that brings its items up to date when asked; a
 * collection passes the call on to each of its items that is Updatable.
 */
public interface Updatable
{
    void updateItems();
}
