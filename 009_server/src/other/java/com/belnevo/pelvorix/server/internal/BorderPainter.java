/*
 * Paints an image-based border from two layers, each split into parts addressed by BorderPos
 * values. The secondary layer's parts are drawn through an image-attributes brush; the primary
 * layer's parts are drawn on top without attributes, and only where they have an image. getPainter
 * stretches corner parts into a given rectangle. paintEdge stretches or tiles edge parts depending
 * on the MaskScale flag and the edge index. paintFrame places four secondary corner parts at their
 * natural size. getBorderSize and applyRectangle turn part sizes into insets for the content area.
 * Layers and flags come from the PainterSource at construction.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Adornments.BorderPos;
import com.belnevo.pelvorix.server.internal.Adornments.PainterFlags;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Extent;
import com.belnevo.sfxnet.internal.ImageAttributes;
import com.belnevo.sfxnet.internal.ImageRenderOptions;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.PointF;

public final class BorderPainter extends PainterBase
{
  public BorderPainter(PainterSource painterSource)
  {
    super(painterSource);

    // Layers and flags are taken from the source first, because the flag test below reads this
    // painter's copied flags.
    source = painterSource;
    primaryLayer = source.primaryLayer;
    secondaryLayer = source.secondaryLayer;

    flags.assign(source.flags);

    // Only when the InternalRectObj bit is set is the source's border type applied; otherwise
    // setBorderType is not called.
    if (PainterFlags.Underlying.notEqual(PainterFlags.Underlying.and(flags, PainterFlags.InternalRectObj.mUnderlyingValue), new PainterFlags.Underlying(0)).mValue)
      setBorderType(source.borderType.copy());
  }

  @Override
  public void getPainter(PainterBase.CornerArgs corner)
  {
    // Both parts are looked up by the corner's position. The secondary part is always drawn first,
    // stretched from its bounds into corner.rect through this.brush, so a primary part with an
    // image lands on top of it.
    LayerPart primaryLayerPart = this.primaryLayer.getPart(corner.position.copy()).copy();
    LayerPart secondaryLayerPart = this.secondaryLayer.getPart(corner.position.copy()).copy();

    corner.owner.drawImage(secondaryLayerPart.image, corner.rect.copy(), secondaryLayerPart.bounds.getX().copy(), secondaryLayerPart.bounds.getY().copy(), secondaryLayerPart.bounds.getWidth().copy(), secondaryLayerPart.bounds.getHeight().copy(), ImageRenderOptions.Normal.mUnderlyingValue.copy(), this.brush);

    if (Bitmap.notEqual(primaryLayerPart.image, (Bitmap) null).mValue)
      corner.owner.drawImage(primaryLayerPart.image, corner.rect.copy(), primaryLayerPart.bounds.getX().copy(), primaryLayerPart.bounds.getY().copy(), primaryLayerPart.bounds.getWidth().copy(), primaryLayerPart.bounds.getHeight().copy(), ImageRenderOptions.Normal.mUnderlyingValue.copy(), (ImageAttributes) null);
  }

  @Override
  public void paintEdge(PainterBase.EdgeArgs edge)
  {
    LayerPart primaryLayerPart = this.primaryLayer.getPart(edge.position.copy()).copy();
    LayerPart secondaryLayerPart = this.secondaryLayer.getPart(edge.position.copy()).copy();

    Bounds primaryRect = primaryLayerPart.bounds.copy();
    Bounds secondaryRect = secondaryLayerPart.bounds.copy();

    Int32 primarySecondaryLeft = secondaryRect.getX().copy();
    Int32 primarySecondaryTop = secondaryRect.getY().copy();
    Int32 primarySecondaryWidth = secondaryRect.getWidth().copy();
    Int32 primarySecondaryHeight = secondaryRect.getHeight().copy();

    Int32 primaryLeft = primaryRect.getX().copy();
    Int32 primaryTop = primaryRect.getY().copy();
    Int32 primaryWidth = primaryRect.getWidth().copy();
    Int32 primaryHeight = primaryRect.getHeight().copy();

    com.belnevo.sfxnet.System.Boolean placePainterInEdge = new com.belnevo.sfxnet.System.Boolean(false);

    // Stretching happens when the MaskScale bit is clear or for the edge with index 0. Any other
    // edge with MaskScale set raises placePainterInEdge, and its secondary part is tiled below
    // instead. When filled is true, the source is narrowed by one pixel on each side horizontally
    // (x + 1, width − 2); otherwise it is narrowed vertically (y + 1, height − 2).
    if (PainterFlags.Underlying.equalTo(PainterFlags.Underlying.and(flags, PainterFlags.MaskScale.mUnderlyingValue), new PainterFlags.Underlying(0)).mValue || Int32.equalTo(edge.index, new Int32(0)).mValue)
    {
      if (edge.filled.mValue)
      {
        edge.owner.drawImage(secondaryLayerPart.image, edge.rect.copy(), Int32.add(primarySecondaryLeft, new Int32(1)).copy(), primarySecondaryTop.copy(), Int32.subtract(primarySecondaryWidth, new Int32(2)).copy(), primarySecondaryHeight.copy(), ImageRenderOptions.Normal.mUnderlyingValue.copy(), this.brush);
      }
      else
      {
        edge.owner.drawImage(secondaryLayerPart.image, edge.rect.copy(), primarySecondaryLeft.copy(), Int32.add(primarySecondaryTop, new Int32(1)).copy(), primarySecondaryWidth.copy(), Int32.subtract(primarySecondaryHeight, new Int32(2)).copy(), ImageRenderOptions.Normal.mUnderlyingValue.copy(), this.brush);
      }
    }
    else
      placePainterInEdge = new com.belnevo.sfxnet.System.Boolean(true);

    // The edge with index 0 only gets the stretched drawing. Every other index goes to tiling,
    // where a secondary part already stretched above is not tiled again.
    if (Int32.equalTo(edge.index, new Int32(0)).mValue)
    {
      if (Bitmap.notEqual(primaryLayerPart.image, (Bitmap) null).mValue)
      {
        if (edge.filled.mValue)
        {
          edge.owner.drawImage(primaryLayerPart.image, edge.rect.copy(), Int32.add(primaryLeft, new Int32(1)).copy(), primaryTop.copy(), Int32.subtract(primaryWidth, new Int32(2)).copy(), primaryHeight.copy(), ImageRenderOptions.Normal.mUnderlyingValue.copy(), (ImageAttributes) null);
        }
        else
        {
          edge.owner.drawImage(primaryLayerPart.image, edge.rect.copy(), primaryLeft.copy(), Int32.add(primaryTop, new Int32(1)).copy(), primaryWidth.copy(), Int32.subtract(primaryHeight, new Int32(2)).copy(), ImageRenderOptions.Normal.mUnderlyingValue.copy(), (ImageAttributes) null);
        }
      }
    }
    else
    {
      // Tile the images along the edge, clipping the last tile
      Int32 primaryRectLeft = new Int32(0);
      Int32 primaryRectTop = new Int32(0);
      Int32 maxLimit = new Int32(0);

      primaryRectLeft.assign(edge.rect.getLeft());
      primaryRectTop.assign(edge.rect.getTop());

      // layoutRect starts at the edge's top-left with the primary part's size, and that size is
      // also the destination size used for the secondary tiles.
      Bounds layoutRect = new Bounds(primaryRectLeft.copy(), primaryRectTop.copy(), primaryRect.getWidth().copy(), primaryRect.getHeight().copy());

      // When filled is true, tiling runs along x toward edge.rect's right; otherwise it runs along
      // y toward its bottom.
      if (edge.filled.mValue)
      {
        if (placePainterInEdge.mValue)
        {
          maxLimit.assign(Int32.subtract(edge.rect.getRight(), primarySecondaryWidth));

          // Whole tiles are drawn while one still fits. Example: left 10, right 45, tile width 10:
          // tiles start at 10, 20 and 30, and the loop stops at 40 because 40 > 35. The check
          // below then draws a last tile 5 wide from the first 5 source pixels, clipped rather
          // than scaled.
          while (Int32.lessOrEqual(primaryRectLeft, maxLimit).mValue)
          {
            edge.owner.drawImage(secondaryLayerPart.image, layoutRect.copy(), primarySecondaryLeft.copy(), primarySecondaryTop.copy(), primarySecondaryWidth.copy(), primarySecondaryHeight.copy(), ImageRenderOptions.Normal.mUnderlyingValue.copy(), this.brush);

            primaryRectLeft = Int32.add(primaryRectLeft, primarySecondaryWidth);
            layoutRect.setX(Int32.add(layoutRect.getX(), primarySecondaryWidth));
          }

          if (Int32.lessThan(primaryRectLeft, edge.rect.getRight()).mValue)
          {
            layoutRect.setWidth(Int32.subtract(edge.rect.getRight(), primaryRectLeft));

            edge.owner.drawImage(secondaryLayerPart.image, layoutRect.copy(), primarySecondaryLeft.copy(), primarySecondaryTop.copy(), layoutRect.getWidth().copy(), primarySecondaryHeight.copy(), ImageRenderOptions.Normal.mUnderlyingValue.copy(), this.brush);
          }

          // Position and layoutRect return to the edge's start so the primary pass tiles over the
          // same span.
          primaryRectLeft.assign(edge.rect.getLeft());

          layoutRect.setBounds(primaryRectLeft.copy(), primaryRectTop.copy(), primaryRect.getWidth().copy(), primaryRect.getHeight().copy());
        }

        // The primary tiles repeat the same pattern with the primary part's width and no
        // attributes.
        if (Bitmap.notEqual(primaryLayerPart.image, (Bitmap) null).mValue)
        {
          maxLimit.assign(Int32.subtract(edge.rect.getRight(), primaryWidth));

          while (Int32.lessOrEqual(primaryRectLeft, maxLimit).mValue)
          {
            edge.owner.drawImage(primaryLayerPart.image, layoutRect.copy(), primaryLeft.copy(), primaryTop.copy(), primaryWidth.copy(), primaryHeight.copy(), ImageRenderOptions.Normal.mUnderlyingValue.copy(), (ImageAttributes) null);

            primaryRectLeft = Int32.add(primaryRectLeft, primaryWidth);
            layoutRect.setX(Int32.add(layoutRect.getX(), primaryWidth));
          }

          if (Int32.lessThan(primaryRectLeft, edge.rect.getRight()).mValue)
          {
            layoutRect.setWidth(Int32.subtract(edge.rect.getRight(), primaryRectLeft));

            edge.owner.drawImage(primaryLayerPart.image, layoutRect.copy(), primaryLeft.copy(), primaryTop.copy(), layoutRect.getWidth().copy(), primaryHeight.copy(), ImageRenderOptions.Normal.mUnderlyingValue.copy(), (ImageAttributes) null);
          }
        }
      }
      else
      {
        if (placePainterInEdge.mValue)
        {
          // The vertical case mirrors the horizontal one using heights and edge.rect's bottom;
          // primaryRectLeft never changes here, so resetting only the top is enough.
          maxLimit.assign(Int32.subtract(edge.rect.getBottom(), primarySecondaryHeight));

          while (Int32.lessOrEqual(primaryRectTop, maxLimit).mValue)
          {
            edge.owner.drawImage(secondaryLayerPart.image, layoutRect.copy(), primarySecondaryLeft.copy(), primarySecondaryTop.copy(), primarySecondaryWidth.copy(), primarySecondaryHeight.copy(), ImageRenderOptions.Normal.mUnderlyingValue.copy(), this.brush);

            primaryRectTop = Int32.add(primaryRectTop, primarySecondaryHeight);
            layoutRect.setY(Int32.add(layoutRect.getY(), primarySecondaryHeight));
          }

          if (Int32.lessThan(primaryRectTop, edge.rect.getBottom()).mValue)
          {
            layoutRect.setHeight(Int32.subtract(edge.rect.getBottom(), primaryRectTop));
            edge.owner.drawImage(secondaryLayerPart.image, layoutRect.copy(), primarySecondaryLeft.copy(), primarySecondaryTop.copy(), primarySecondaryWidth.copy(), layoutRect.getHeight().copy(), ImageRenderOptions.Normal.mUnderlyingValue.copy(), this.brush);
          }

          primaryRectTop.assign(edge.rect.getTop());
          layoutRect.setBounds(primaryRectLeft.copy(), primaryRectTop.copy(), primaryRect.getWidth().copy(), primaryRect.getHeight().copy());
        }

        if (Bitmap.notEqual(primaryLayerPart.image, (Bitmap) null).mValue)
        {
          maxLimit.assign(Int32.subtract(edge.rect.getBottom(), primaryHeight));

          while (Int32.lessOrEqual(primaryRectTop, maxLimit).mValue)
          {
            edge.owner.drawImage(primaryLayerPart.image, layoutRect.copy(), primaryRect.getX().copy(), primaryRect.getY().copy(), primaryRect.getWidth().copy(), primaryRect.getHeight().copy(), ImageRenderOptions.Normal.mUnderlyingValue.copy(), (ImageAttributes) null);

            primaryRectTop = Int32.add(primaryRectTop, primaryHeight);
            layoutRect.setY(Int32.add(layoutRect.getY(), primaryHeight));
          }

          if (Int32.lessThan(primaryRectTop, edge.rect.getBottom()).mValue)
          {
            layoutRect.setHeight(Int32.subtract(edge.rect.getBottom(), primaryRectTop));
            edge.owner.drawImage(primaryLayerPart.image, layoutRect.copy(), primaryRect.getX().copy(), primaryRect.getY().copy(), primaryWidth.copy(), layoutRect.getHeight().copy(), ImageRenderOptions.Normal.mUnderlyingValue.copy(), (ImageAttributes) null);
          }
        }
      }
    }
  }

  /**
   * Draws one secondary-layer part at its own size anchored on rectPoint, which this method
   * mutates. A position including the Right bit shifts the point left by the part's width, and one
   * including the Bottom bit shifts it up by its height, so the image ends at the given point.
   * Example: a 12×8 part with both bits, anchored at (200, 100), is drawn from (188, 92).
   */
  private void drawCorner(Canvas canvas, BorderPos.Underlying frameCornerPosition, PointF rectPoint, ImageAttributes brush)
  {
    LayerPart secondaryLayerPart = this.secondaryLayer.getPart(frameCornerPosition.copy()).copy();
    Bounds rect = secondaryLayerPart.bounds.copy();

    if (BorderPos.Underlying.notEqual(BorderPos.Underlying.and(frameCornerPosition, BorderPos.Right.mUnderlyingValue), new BorderPos.Underlying(0)).mValue)
      rectPoint.setX(Int32.subtract(rectPoint.getX(), rect.getWidth()));

    if (BorderPos.Underlying.notEqual(BorderPos.Underlying.and(frameCornerPosition, BorderPos.Bottom.mUnderlyingValue), new BorderPos.Underlying(0)).mValue)
      rectPoint.setY(Int32.subtract(rectPoint.getY(), rect.getHeight()));

    Bounds layoutRect = new Bounds(rectPoint.copy(), rect.getSize().copy());

    canvas.drawImage(secondaryLayerPart.image, layoutRect.copy(), rect.getX().copy(), rect.getY().copy(), rect.getWidth().copy(), rect.getHeight().copy(), ImageRenderOptions.Normal.mUnderlyingValue.copy(), brush);
  }

  @Override
  public void paintFrame(PainterBase.FrameArgs frame)
  {
    // The brush is built from the layout's color for these four corners only and is disposed once
    // all are drawn, so it must not outlive this method.
    ImageAttributes brush = PainterBase.createBrush(frame.layout.settings.color.copy());
    Canvas canvas = frame.layout.canvas;

    // The left and top corners are anchored at 0 rather than at frame.rect's left and top; only
    // its right and bottom are read. Each call gets a fresh point because drawCorner changes it.
    this.drawCorner(canvas, BorderPos.ExtMaskTopLeft.mUnderlyingValue.copy(), new PointF(new Int32(0), new Int32(0)).copy(), brush);
    this.drawCorner(canvas, BorderPos.ExtMaskTopRight.mUnderlyingValue.copy(), new PointF(frame.rect.getRight().copy(), new Int32(0)).copy(), brush);
    this.drawCorner(canvas, BorderPos.ExtMaskBottomLeft.mUnderlyingValue.copy(), new PointF(new Int32(0), frame.rect.getBottom().copy()).copy(), brush);
    this.drawCorner(canvas, BorderPos.ExtMaskBottomRight.mUnderlyingValue.copy(), new PointF(frame.rect.getRight().copy(), frame.rect.getBottom().copy()).copy(), brush);

    brush.dispose();
  }

  @Override
  public com.belnevo.sfxnet.System.Boolean applyRectangle(PaintRequest request)
  {
    // The base works on a separate request whose rect is copied back before the insets below, so
    // the insets apply to the rectangle the base produced.
    PaintRequest superCallRequest = new PaintRequest(request.rect, request.flag, request.context);

    com.belnevo.sfxnet.System.Boolean result = super.applyRectangle(superCallRequest).copy();

    request.rect.assign(superCallRequest.rect);

    // Only when the base did not handle the rectangle is it shrunk by the border sizes. Example:
    // rect (0, 0, 100, 50) with top height 4, bottom height 6, left width 3 and right width 5
    // becomes (3, 4, 92, 40).
    if (com.belnevo.sfxnet.System.Boolean.not(result).mValue)
    {
      Extent topExtent = this.getBorderSize(BorderPos.Top.mUnderlyingValue.copy()).copy();
      Extent bottomExtent = this.getBorderSize(BorderPos.Bottom.mUnderlyingValue.copy()).copy();
      Extent leftExtent = this.getBorderSize(BorderPos.Left.mUnderlyingValue.copy()).copy();
      Extent rightExtent = this.getBorderSize(BorderPos.Right.mUnderlyingValue.copy()).copy();

      request.rect.setY(Int32.add(request.rect.getY(), topExtent.getHeight()));
      request.rect.setHeight(Int32.subtract(request.rect.getHeight(), Int32.add(topExtent.getHeight(), bottomExtent.getHeight())));
      request.rect.setX(Int32.add(request.rect.getX(), leftExtent.getWidth()));
      request.rect.setWidth(Int32.subtract(request.rect.getWidth(), Int32.add(leftExtent.getWidth(), rightExtent.getWidth())));
    }

    // The result is true in both cases, so callers cannot see whether the base handled the
    // request.
    return new com.belnevo.sfxnet.System.Boolean(true);
  }

  @Override
  public Extent getBorderSize(BorderPos.Underlying border)
  {
    // The primary layer is measured unless it is empty, in which case the secondary layer is used.
    Layer layer = this.primaryLayer.isEmpty().mValue ? this.secondaryLayer : this.primaryLayer;

    // A non-zero code outside the five edge codes is measured as a single part, falling back to
    // the secondary layer's part when the chosen layer has no image there. Zero and the edge codes
    // go to the switch, where zero hits the default and yields 0×0.
    if (BorderPos.Underlying.notEqual(border, new BorderPos.Underlying(0)).mValue && !isEdge(border))
    {
      if (Bitmap.notEqual(layer.getPart(border.copy()).copy().image, (Bitmap) null).mValue)
        return layer.getPart(border.copy()).bounds.getSize();
      else
        return this.secondaryLayer.getPart(border.copy()).bounds.getSize();
    }

    Extent firstExtent = new Extent();
    Extent secondExtent = new Extent();

    BorderPos.Underlying firstPart = new BorderPos.Underlying();
    BorderPos.Underlying secondPart = new BorderPos.Underlying();

    // Each edge code is measured from a pair of parts, taking the larger width and the larger
    // height. Example: parts of 8×6 and 10×4 give 10×6.
    switch (border.mValue)
    {
      case 256:
        {
          firstPart.assign(BorderPos.TopLeft.mUnderlyingValue);
          secondPart.assign(BorderPos.TopRight.mUnderlyingValue);

          break;
        }
      case 16384:
        {
          firstPart.assign(BorderPos.TopRight.mUnderlyingValue);
          secondPart.assign(BorderPos.BottomRight.mUnderlyingValue);

          break;
        }
      case 1024:
        {
          firstPart.assign(BorderPos.BottomLeft.mUnderlyingValue);
          secondPart.assign(BorderPos.BottomRight.mUnderlyingValue);

          break;
        }
      case 4096:
        {
          firstPart.assign(BorderPos.TopLeft.mUnderlyingValue);
          secondPart.assign(BorderPos.BottomLeft.mUnderlyingValue);

          break;
        }
      case 512:
        {
          firstPart.assign(BorderPos.MiddleLeft.mUnderlyingValue);
          secondPart.assign(BorderPos.MiddleRight.mUnderlyingValue);

          break;
        }
      default:
        {
          return new Extent(new Int32(0), new Int32(0));
        }
    }

    firstExtent.assign(layer.getPart(firstPart.copy()).bounds.getSize());
    secondExtent.assign(layer.getPart(secondPart.copy()).bounds.getSize());

    return new Extent(MathUtil.max(firstExtent.getWidth().copy(), secondExtent.getWidth().copy()).copy(), MathUtil.max(firstExtent.getHeight().copy(), secondExtent.getHeight().copy()).copy());
  }

  /**
   * Must list exactly the codes handled by the switch in getBorderSize; a code added there but not
   * here would be measured as a single part instead.
   */
  private static boolean isEdge(BorderPos.Underlying border)
  {
    switch (border.mValue)
    {
      case 256:
      case 16384:
      case 1024:
      case 4096:
      case 512:
        return true;
      default:
        return false;
    }
  }

  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object)
  {
    // Source and layers are shared with the other painter by reference, while flags is copied by
    // value into this painter's own object.
    super.copyFrom((BorderPainter) object);

    this.source = ((BorderPainter) object).source;
    this.primaryLayer = ((BorderPainter) object).primaryLayer;
    this.secondaryLayer = ((BorderPainter) object).secondaryLayer;
    this.flags.assign(((BorderPainter) object).flags);

    return this;
  }

  @Override
  public void reset()
  {
    super.reset();

    // Only the flags are replaced; source and layers are kept.
    flags = new PainterFlags.Underlying();
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_Adornments();
  }

  private PainterSource source = (PainterSource) null;

  /**
   * Each painting and measuring method reads these public layers on every call rather than caching
   * their parts.
   */
  public Layer primaryLayer = (Layer) null;
  public Layer secondaryLayer = (Layer) null;
  public PainterFlags.Underlying flags = new PainterFlags.Underlying();
}
