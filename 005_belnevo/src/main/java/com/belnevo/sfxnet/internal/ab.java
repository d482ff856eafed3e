package com.belnevo.sfxnet.internal;

/**
 * .NET's IEnumerable under the name the desktop chart and the gauges use: getItemEnumerator() gives an enumerator
 * (ax) over the items.
 */
public interface ab
{
    ax getItemEnumerator();
}
