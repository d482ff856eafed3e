package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.sfxnet.System.Drawing.RectangleF;

/**
 * A margin of a vector template (XAML's Thickness): the left, top, right and bottom widths.
 */
public class Thickness extends com.belnevo.sfxnet.System.Object
{
  private final float left;
  private final float top;
  private final float right;
  private final float bottom;

  public Thickness(float left, float top, float right, float bottom)
  {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  /** The margin as the border code holds one: left, top, right and bottom in X, Y, Width and Height. */
  public RectangleF toRectangleConverter()
  {
    return new RectangleF(left, top, right, bottom);
  }
}
