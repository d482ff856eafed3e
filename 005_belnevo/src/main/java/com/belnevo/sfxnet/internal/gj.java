package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * .NET's IEnumerator under the name the maps and the 009 server call it by: cD() steps to the next
 * item and answers whether there is one, cF() gives that item.
 */
public interface gj
{
    Boolean cD();

    java.lang.Object cF();
}
