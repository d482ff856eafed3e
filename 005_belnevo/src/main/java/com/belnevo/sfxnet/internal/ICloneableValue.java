package com.belnevo.sfxnet.internal;

/**
 * A value that hands out its own copy: the name under which the annotation's enum holders
 * (HitFlag, ObjType, CursorsEnum, EnableAttrEnum, PaintGosEnum) return their copy from
 * cloneInterface(). Every System.Enum is one.
 */
public interface ICloneableValue
{
}
