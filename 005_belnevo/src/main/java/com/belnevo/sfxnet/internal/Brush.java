package com.belnevo.sfxnet.internal;

/**
 * The runtime's internal name of a brush: what most callers hold a SolidBrush or a gradient brush
 * as. All of it is System.Drawing.Brush's; each brush gives the Java2D Paint it fills with.
 */
public abstract class Brush extends com.belnevo.sfxnet.System.Drawing.Brush
{
}
