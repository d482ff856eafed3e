package com.belnevo.sfxnet.System.Collections.Generic;

/**
 * .NET's generic ICollection: a counted collection of T that items are added to and removed from.
 */
public interface ICollection<T> extends com.belnevo.sfxnet.internal.IGenericCollection<T>
{
}
