package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Object;

/**
 * The walking part of an enumerator under the name the maps and the version-7 server write
 * (.NET IEnumerator). Every Enumerator of the runtime is one.
 */
public interface ObjectEnumerator
{
    Object getCurrent();

    Boolean moveNext();

    void reset();
}
