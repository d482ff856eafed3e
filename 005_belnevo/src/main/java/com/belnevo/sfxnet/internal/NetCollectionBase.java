package com.belnevo.sfxnet.internal;

/**
 * The base the desktop chart's item collections (RequiresAmbientCollection) extend: its copying
 * and field renewal are CloneableValue's.
 */
public abstract class NetCollectionBase extends CopyableObject
{
}
