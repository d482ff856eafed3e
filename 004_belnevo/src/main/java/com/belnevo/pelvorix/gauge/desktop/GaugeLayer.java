package com.belnevo.pelvorix.gauge.desktop;

/**
 * The layers a gauge is drawn in, bottom to top; an image export may take one of them alone.
 * The values are bit flags, and ALL is every layer together.
 */
public enum GaugeLayer
{
  BACKGROUND(1),  SCALE_TICKMARK_TITLE(2),  INDICATOR(4),  INNER_GAUGE(8),  GLARE(16),  ALL(31);

  private final int underlyingValue;

  private GaugeLayer(int underlyingValue)
  {
    this.underlyingValue = underlyingValue;
  }

  /** The value of the internal layer type. */
  public static int toUnderlying(GaugeLayer value)
  {
    return value.underlyingValue;
  }
}
