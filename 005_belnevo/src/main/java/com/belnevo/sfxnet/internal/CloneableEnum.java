package com.belnevo.sfxnet.internal;

/**
 * An enum value that hands out its own copy: the name under which the annotation's AnnCommandID,
 * AnnImageMode, AnnObjCustCmd and AnnotateCommand holders return their copy from copyAsObject().
 * Every System.Enum is one.
 */
public interface CloneableEnum
{
}
