package com.belnevo.sfxnet.internal;

/**
 * A value copied field by field: the name under which the annotation's AttachMode and
 * BalloonTailCorner holders return their copy from cloneInterface(). Every System.Enum is one.
 */
public interface MemberwiseCopyable
{
}
