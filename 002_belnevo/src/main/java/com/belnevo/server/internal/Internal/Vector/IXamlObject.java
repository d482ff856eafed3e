package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.sfxnet.System.Drawing.RectangleF;

/**
 * An element of a vector template that knows the box it was last laid out in.
 */
public interface IXamlObject
{
  RectangleF getBounds();
}
