package com.belnevo.sfxnet.internal;

/**
 * Chooses among candidate members in a reflective call. Callers pass null for the default
 * binding, which matches by the arguments' runtime classes.
 */
public abstract class Binder extends com.belnevo.sfxnet.System.Object
{
}
