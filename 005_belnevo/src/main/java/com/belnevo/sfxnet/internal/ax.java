package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * .NET's IEnumerator under the name the desktop chart and the gauges use: aX() steps to the next
 * item and answers whether there is one, aW() gives that item, aY() goes back to before the first.
 */
public interface ax
{
    java.lang.Object aW();

    Boolean aX();

    void aY();
}
