package com.belnevo.server.internal;

import java.awt.image.BufferedImage;

/**
 * A drawing surface that measures without drawing: its Java2D surface is a one-pixel image nobody
 * reads, so a measuring pass (the marker painter's hit-test pass) gets the real font metrics and
 * leaves the chart's own image as it was.
 */
public class RecordingGraphics extends com.belnevo.sfxnet.internal.ChartGraphics
{
  public RecordingGraphics()
  {
    super(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics());
  }
}
