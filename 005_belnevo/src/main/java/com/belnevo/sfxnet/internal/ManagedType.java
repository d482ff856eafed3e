package com.belnevo.sfxnet.internal;

/**
 * Marks a chart object the chart manages itself (created, owned and disposed by its collection);
 * it declares no members.
 */
public interface ManagedType
{
}
