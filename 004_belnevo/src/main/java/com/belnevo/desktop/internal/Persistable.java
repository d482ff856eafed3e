package com.belnevo.desktop.internal;

/**
 * Marks objects that save and load their state through an ObjectSerializer.
 */
public interface Persistable
{
}
