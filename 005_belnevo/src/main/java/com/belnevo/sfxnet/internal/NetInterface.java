package com.belnevo.sfxnet.internal;

/**
 * The common type the desktop chart gives the interfaces it was written with in .NET (adornment
 * resource contexts, highlight renderers); it has no members of its own.
 */
public interface NetInterface
{
}
