/*
 * Paints a border from two image lists taken from a StockBorderAdornment: baseImages, drawn
 * without attributes, and hoverImages, drawn with a pen. Each list is looked up by an integer
 * code, one per corner or edge piece, and the source rectangle of each image is that entry's
 * bounds. layout places the four corner images, paintWithFlags stretches or tiles an edge piece
 * over a rectangle, and measureType together with applyMargins turns image sizes into margins that
 * shrink the content area. The constructor needs a source whose lists are set, because every
 * method reads them without checking for null.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MathHelper;

public final class ImageFrameAdornment extends BorderPainter
{
  /**
   * Option bits copied from the source; 0x4 turns on tiling of the hover image in paintWithFlags,
   * and 0x20 makes the constructor apply the source's border type.
   */
  public int flags = 0;
  private StockBorderAdornment sourceState = null;
  /**
   * Held by reference, so the source adornment and any shallow copy see the same list objects.
   */
  public ImageInfoList baseImages = null;
  public ImageInfoList hoverImages = null;

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
  {
    // The casts throw ClassCastException when source is not an ImageFrameAdornment.
    super._shallowCopyFrom((ImageFrameAdornment)source);
    flags = ((ImageFrameAdornment)source).flags;
    baseImages = ((ImageFrameAdornment)source).baseImages;
    hoverImages = ((ImageFrameAdornment)source).hoverImages;
    sourceState = ((ImageFrameAdornment)source).sourceState;
    return this;
  }

  @Override
  public void paint(IGraphicsEx graphics, int state, Rectangle bounds)
  {
    ImageInfoList imageInfoList = baseImages;
    ImageInfo imageInfo = imageInfoList.getItemImageInfo(state);
    imageInfo = imageInfo.clone();
    imageInfoList = hoverImages;
    ImageInfo hoverImageInfo = imageInfoList.getItemImageInfo(state);
    hoverImageInfo = hoverImageInfo.clone();
    // The hover image is drawn first with the pen and the base image over it, so the base shows on
    // top; a missing base image leaves only the hover layer.
    graphics.drawImage(hoverImageInfo.image, bounds.copy(), hoverImageInfo.bounds.getX(), hoverImageInfo.bounds.getY(), hoverImageInfo.bounds.getWidth(), hoverImageInfo.bounds.getHeight(), 2, pen);
    if (imageInfo.image != null)
      graphics.drawImage(imageInfo.image, bounds.copy(), imageInfo.bounds.getX(), imageInfo.bounds.getY(), imageInfo.bounds.getWidth(), imageInfo.bounds.getHeight(), 2, null);
  }

  @Override
  public void layout(AdornmentSettings settings, Rectangle bounds)
  {
    // The pen lives only for this layout pass and is disposed once all four corners are drawn.
    com.belnevo.server.internal.ImageAttributes pen = BorderPainter.createPen(settings.style.borderColor.copy());
    IGraphicsEx g = settings.graphics;
    // Each corner starts at a corner of bounds; the codes for the right corners carry the 0x4000
    // bit and the bottom ones the 0x400 bit, so drawCornerImage pulls those images back inside.
    // Example: with right edge 100 and a 12-wide image, the top-right image starts at x 88.
    drawCornerImage(g, 4375, new Point(0, 0), pen);
    drawCornerImage(g, 16664, new Point(bounds.getRight(), 0), pen);
    drawCornerImage(g, 5145, new Point(0, bounds.getBottom()), pen);
    drawCornerImage(g, 17434, new Point(bounds.getRight(), bounds.getBottom()), pen);
    pen.dispose();
  }

  /**
   * Draws the hover-list entry for a corner code at its natural size with the given pen; position
   * is modified in place by the shifts below and then becomes the destination's top-left.
   */
  private void drawCornerImage(IGraphicsEx g, int corner, Point position, com.belnevo.server.internal.ImageAttributes pen)
  {
    int hoverCorner = corner;
    ImageInfoList imageInfoList = hoverImages;
    ImageInfo hoverImageInfo = imageInfoList.getItemImageInfo(hoverCorner);
    hoverImageInfo = hoverImageInfo.clone();
    Rectangle hoverImageRect = hoverImageInfo.bounds.copy();
    // 0x4000 anchors the image at its right edge, 0x400 at its bottom edge
    if ((corner & 0x4000) != 0)
      position.setX(position.getX() - hoverImageRect.getWidth());
    if ((corner & 0x400) != 0)
      position.setY(position.getY() - hoverImageRect.getHeight());
    Rectangle dst = new Rectangle(position.copy(), hoverImageRect.getSize().copy());
    g.drawImage(hoverImageInfo.image, dst.copy(), hoverImageRect.getX(), hoverImageRect.getY(), hoverImageRect.getWidth(), hoverImageRect.getHeight(), 2, pen);
  }

  /**
   * With spriteSize 0 both images are stretched once over bounds, their source trimmed by one
   * pixel on each side across the edge (x+1 and width-2 when vert, y+1 and height-2 otherwise).
   * With a nonzero spriteSize the base image is tiled, and the hover image is tiled too when flags
   * has 0x4, otherwise still stretched once. Only whether spriteSize is zero matters.
   */
  @Override
  public void paintWithFlags(IGraphicsEx g, int edge, Rectangle bounds, int spriteSize, boolean vert)
  {
    ImageInfo imageInfo = baseImages.getItemImageInfo(edge).clone();
    ImageInfo hoverImageInfo = hoverImages.getItemImageInfo(edge).clone();
    Rectangle bd = imageInfo.bounds.copy();
    Rectangle hr = hoverImageInfo.bounds.copy();
    int hoverX = hr.getX();
    int hoverY = hr.getY();
    int hoverWidth = hr.getWidth();
    int hoverHeight = hr.getHeight();
    int x = bd.getX();
    int y = bd.getY();
    int width = bd.getWidth();
    int height = bd.getHeight();
    boolean reserveLine = false;
    if ((flags & 0x4) != 0 && spriteSize != 0)
      reserveLine = true;
    else if (vert)
      g.drawImage(hoverImageInfo.image, bounds.copy(), hoverX + 1, hoverY, hoverWidth - 2, hoverHeight, 2, pen);
    else
      g.drawImage(hoverImageInfo.image, bounds.copy(), hoverX, hoverY + 1, hoverWidth, hoverHeight - 2, 2, pen);
    if (spriteSize == 0)
    {
      if (imageInfo.image != null)
        if (vert)
          g.drawImage(imageInfo.image, bounds.copy(), x + 1, y, width - 2, height, 2, null);
        else
          g.drawImage(imageInfo.image, bounds.copy(), x, y + 1, width, height - 2, 2, null);
    }
    else
    {
      // Tile the images along the edge, clipping the last one to the remaining space
      Rectangle rect = new Rectangle(bounds.getLeft(), bounds.getTop(), bd.getWidth(), bd.getHeight());
      int i;
      // When vert is true the tiles advance along x from left to right of bounds; otherwise they
      // advance along y from top to bottom.
      if (vert)
      {
        if (reserveLine)
        {
          i = bounds.getLeft();
          // Example: left 0, right 25, hoverWidth 10 draws full tiles at 0 and 10; i then reaches
          // 20, past 25-10, and the check below draws a last 5-wide tile from the first 5 source
          // columns.
          for (int j = bounds.getRight() - hoverWidth; i <= j; i += hoverWidth)
          {
            g.drawImage(hoverImageInfo.image, rect.copy(), hoverX, hoverY, hoverWidth, hoverHeight, 2, pen);
            rect.setX(rect.getX() + hoverWidth);
          }
          if (i < bounds.getRight())
          {
            rect.setWidth(bounds.getRight() - i);
            g.drawImage(hoverImageInfo.image, rect.copy(), hoverX, hoverY, rect.getWidth(), hoverHeight, 2, pen);
          }
          // rect goes back to the top-left of bounds so the base tiles start from the same origin
          // as the hover tiles.
          rect.setBounds(bounds.getLeft(), bounds.getTop(), bd.getWidth(), bd.getHeight());
        }
        if (imageInfo.image != null)
        {
          // Base tiles step by the base image's own width, which can differ from the hover width
          // used above.
          for (i = bounds.getLeft(); i <= bounds.getRight() - width; i += width)
          {
            g.drawImage(imageInfo.image, rect.copy(), x, y, width, height, 2, null);
            rect.setX(rect.getX() + width);
          }
          if (i < bounds.getRight())
          {
            rect.setWidth(bounds.getRight() - i);
            g.drawImage(imageInfo.image, rect.copy(), x, y, rect.getWidth(), height, 2, null);
          }
        }
      }
      else
      {
        if (reserveLine)
        {
          i = bounds.getTop();
          for (int j = bounds.getBottom() - hoverHeight; i <= j; i += hoverHeight)
          {
            g.drawImage(hoverImageInfo.image, rect.copy(), hoverX, hoverY, hoverWidth, hoverHeight, 2, pen);
            rect.setY(rect.getY() + hoverHeight);
          }
          if (i < bounds.getBottom())
          {
            rect.setHeight(bounds.getBottom() - i);
            g.drawImage(hoverImageInfo.image, rect.copy(), hoverX, hoverY, hoverWidth, rect.getHeight(), 2, pen);
          }
          // Same reset as in the vert branch, before the base tiles run down the edge.
          rect.setBounds(bounds.getLeft(), bounds.getTop(), bd.getWidth(), bd.getHeight());
        }
        if (imageInfo.image != null)
        {
          for (i = bounds.getTop(); i <= bounds.getBottom() - height; i += height)
          {
            g.drawImage(imageInfo.image, rect.copy(), bd.getX(), bd.getY(), bd.getWidth(), bd.getHeight(), 2, null);
            rect.setY(rect.getY() + height);
          }
          if (i < bounds.getBottom())
          {
            rect.setHeight(bounds.getBottom() - i);
            g.drawImage(imageInfo.image, rect.copy(), bd.getX(), bd.getY(), width, rect.getHeight(), 2, null);
          }
        }
      }
    }
  }

  @Override
  public Size measureType(int edge)
  {
    // Sizes come from baseImages unless it is empty, in which case hoverImages supplies them.
    ImageInfoList list = baseImages.isEmpty() ? hoverImages : baseImages;
    Size size = new Size();
    // A code with no bits in the low byte names a whole side; it measures as the larger width and
    // larger height of the two corner entries listed for it, and any other such code measures 0 by
    // 0.
    if ((edge & 0xFF) == 0)
    {
      Rectangle r = new Rectangle();
      Size szA = new Size();
      Size szB = new Size();
      int first;
      int second;
      switch (edge)
      {
      case 256:
        first = 4353;
        second = 16643;
        break;
      case 512:
        first = 6660;
        second = 18949;
        break;
      case 1024:
        first = 5126;
        second = 17416;
        break;
      case 4096:
        first = 4353;
        second = 5126;
        break;
      case 16384:
        first = 16643;
        second = 17416;
        break;
      default:
        size.setSize(0, 0);
        return size;
      }
      r.assign(list.getItemImageInfo(first).bounds);
      szA.assign(r.getSize());
      r.assign(list.getItemImageInfo(second).bounds);
      szB.assign(r.getSize());
      // Example: corner entries of 8x6 and 10x4 give a side size of 10x6.
      size.setSize(MathHelper.max(szA.getWidth(), szB.getWidth()), MathHelper.max(szA.getHeight(), szB.getHeight()));
    }
    else
    {
      // A code with low-byte bits names one piece; its image size in the chosen list is used when
      // that list holds an image, otherwise the hover list's entry size.
      if (list.getItemImageInfo(edge).image != null)
        size.assign(list.getItemImageInfo(edge).bounds.copy().getSize());
      else
        size.assign(hoverImages.getItemImageInfo(edge).bounds.copy().getSize());
    }
    return size;
  }

  @Override
  public boolean applyMargins(Rectangle bounds, boolean fix, AdornmentStyle style)
  {
    // The base class gets the first chance; only when it reports false are the image sizes
    // applied, and true is returned either way.
    if (!super.applyMargins(bounds, fix, style))
    {
      Size topMargin = measureType(256).copy();
      Size bottomMargin = measureType(1024).copy();
      Size leftMargin = measureType(4096).copy();
      Size rightMargin = measureType(16384).copy();
      // Top and bottom take heights, left and right take widths. Example: bounds 0,0,100,50 with
      // top 4, bottom 6, left 3 and right 5 become 3,4,92,40.
      bounds.setY(bounds.getY() + topMargin.getHeight());
      bounds.setHeight(bounds.getHeight() - (topMargin.getHeight() + bottomMargin.getHeight()));
      bounds.setX(bounds.getX() + leftMargin.getWidth());
      bounds.setWidth(bounds.getWidth() - (leftMargin.getWidth() + rightMargin.getWidth()));
    }
    return true;
  }

  public ImageFrameAdornment(StockBorderAdornment item)
  {
    super(item);
    // The source's borderImage becomes the base list and its maskImage the hover list.
    sourceState = item;
    baseImages = sourceState.borderImage;
    hoverImages = sourceState.maskImage;
    flags = sourceState.flags;
    if ((flags & 0x20) != 0)
      super.setBorderStyle(sourceState.borderType);
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_Adornments_8();
  }
}
