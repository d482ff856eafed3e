package com.belnevo.sfxnet.internal;

/**
 * The common type the version-7 server (009) gives its painters, styles, states and contexts
 * (ChartTextStyle, PaintState, GraphicsContext, PersistableContext, ...). The server only names it as
 * a supertype; each implementer brings its own members (dispose, assign, copyFrom).
 */
public interface AdornmentBase
{
}
