package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Adornments.IResourceExtractor;
import com.belnevo.pelvorix.server.internal.Internal.ElementColor;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Rectangle;

/**
 * The descriptor of an image border as the stock border code and its painters read it: the style
 * flags, the border type behind flag 0x20, the adornment colour (or the palette entry colorIndex),
 * the per-side widths that tell which sides are drawn (borders; adjustSize reads them as the cell
 * size of the tiled sides) and the insets of the content. loadAdornment reads it from the border's
 * descriptor entry in the format AdornmentStyle reads; a subclass loads its images before the entry
 * is closed.
 */
public abstract class ChartRenderState extends com.belnevo.sfxnet.System.Object
{
  public int styleFlags = 0;
  public int border = 0;
  public Color adornmentColor = new Color();
  public int colorIndex = ElementColor.Underlying.Border;
  public Rectangle borders = new Rectangle();
  /** The same rectangle as borders (one object), under the name the painters' size rule reads. */
  public Rectangle cellSize = borders;
  public Rectangle borderInsets = new Rectangle();

  public abstract AdornmentBase createAdornment();

  public abstract void dispose();

  /** Reads the images the subclass keeps beside the descriptor. */
  protected void loadImages(AdornmentResources resources)
  {
  }

  /**
   * Reads the descriptor entry name (resNs + ".txt" when name is null) of resources, which must be
   * readable as an IResourceExtractor (a ResourceReader); an absent entry changes nothing.
   */
  protected void loadAdornment(final AdornmentResources resources, String resNs, String name)
  {
    if (resources == null)
      return;
    AdornmentStyle descriptor = new AdornmentStyle()
    {
      @Override
      public BorderPainter getAdornmentSource() { return null; }

      @Override
      public void layout() { }

      @Override
      protected void readExtra(IResourceExtractor extractor) { loadImages(resources); }
    };
    descriptor.flags = styleFlags;
    descriptor.borderType = border;
    descriptor.backColor.assign(adornmentColor);
    descriptor.elementColor = colorIndex;
    descriptor.innerBounds.assign(borders);
    descriptor.contentBounds.assign(borderInsets);
    descriptor.readFrom((IResourceExtractor) resources, resNs, name);
    styleFlags = descriptor.flags;
    border = descriptor.borderType;
    adornmentColor.assign(descriptor.backColor);
    colorIndex = descriptor.elementColor;
    borders.assign(descriptor.innerBounds);
    borderInsets.assign(descriptor.contentBounds);
  }

  /** Copies the values; the rectangles and colour stay this object's own. */
  public com.belnevo.sfxnet.System.Object assignFrom(com.belnevo.sfxnet.System.Object source)
  {
    ChartRenderState other = (ChartRenderState) source;
    styleFlags = other.styleFlags;
    border = other.border;
    adornmentColor.assign(other.adornmentColor);
    colorIndex = other.colorIndex;
    borders.assign(other.borders);
    borderInsets.assign(other.borderInsets);
    return this;
  }
}
