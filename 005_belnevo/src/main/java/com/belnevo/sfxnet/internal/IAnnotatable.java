package com.belnevo.sfxnet.internal;

/**
 * An object drawn as an annotation on a chart (the annotation extension's AnnotationBase).
 */
public interface IAnnotatable
{
}
