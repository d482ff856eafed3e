package com.belnevo.sfxnet.internal;

/**
 * The value-type base under the name the gauges give it (between gk and ValueType): the type their
 * enum holders return when boxed, and the base of value classes such as VectorialOpacity and
 * MACInfo. All its behaviour is CloneableValue's.
 */
public abstract class Convertible extends gk
{
}
