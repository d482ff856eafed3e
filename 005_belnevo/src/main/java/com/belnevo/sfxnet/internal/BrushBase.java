package com.belnevo.sfxnet.internal;

/**
 * The brush base that SolidBrush and the callers that hold one name; all of it is Brush's.
 */
public abstract class BrushBase extends Brush
{
}
