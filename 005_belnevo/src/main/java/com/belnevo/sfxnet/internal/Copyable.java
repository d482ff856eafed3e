package com.belnevo.sfxnet.internal;

/**
 * A value that can be copied: the type under which some classes declare themselves copyable and some enum holders
 * hand out their copy. Every value type (CloneableValue) is one.
 */
public interface Copyable
{
}
