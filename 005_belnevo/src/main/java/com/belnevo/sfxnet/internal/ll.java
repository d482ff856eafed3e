package com.belnevo.sfxnet.internal;

/**
 * .NET's IEnumerable under the name the maps and the 009 server call it by: q() gives an
 * enumerator (gj) over the items.
 */
public interface ll
{
    gj q();
}
