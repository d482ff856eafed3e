package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.String;

/**
 * Where the desktop chart looks its resources up by name (a ResourceSet is one); with ignoreCase
 * a key that differs only in case is found too, and a missing key gives null.
 */
public interface ResourceSource
{
    com.belnevo.sfxnet.System.Object getObject(String name, Boolean ignoreCase);
}
