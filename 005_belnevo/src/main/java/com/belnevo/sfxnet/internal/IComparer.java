package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;

/**
 * Orders two objects: negative when x comes first, 0 when equal, positive when y comes first.
 */
public interface IComparer
{
    Int32 compare(Object x, Object y);
}
