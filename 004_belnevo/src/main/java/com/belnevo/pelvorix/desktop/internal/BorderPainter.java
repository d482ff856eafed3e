/*
 * Paints a skinned border from two image sets taken from an ImageSkin: primaryLayout holds the
 * border images, drawn plain, and secondaryLayout holds mask images, drawn first through the base
 * class's cachedBrush attributes. paintBorder stretches one part into a rectangle,
 * paintBorderSegment stretches or tiles a run of edge, and layoutBorder draws the four outer mask
 * corners. getBorderPart reports part sizes, which tryArrange uses to shrink a rectangle to the
 * area inside the border. The template, both layouts and flags are the state these methods share
 * with assign and serialization.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Adornments.BorderPos;
import com.belnevo.pelvorix.desktop.internal.Adornments.PainterFlags;
import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Adornments;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.GraphicsUnit;
import com.belnevo.sfxnet.internal.ImageAttributes;
import com.belnevo.sfxnet.internal.IntMath;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Size;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class BorderPainter extends BorderAdornment implements Serializable {
  /**
   * The skin this painter was built from; the constructor reads the layouts and flags below from
   * it.
   */
  private ImageSkin template = (ImageSkin)null;

  public BorderImageSet primaryLayout = (BorderImageSet)null;

  /**
   * Mask images drawn through cachedBrush; getBorderPart also falls back to this set when
   * primaryLayout is unset.
   */
  public BorderImageSet secondaryLayout = (BorderImageSet)null;

  /**
   * Copied from the template; the MaskScale bit changes segment drawing and the InternalRectObj
   * bit decides whether the template's border type is applied.
   */
  public PainterFlags.Underlying flags = new PainterFlags.Underlying();

  private static final long serialVersionUID = 314841610;

  public BorderPainter(ImageSkin template) {
    super(template);
    this.template = template;
    // Both layouts hold the template's own image set objects, not new ones.
    this.primaryLayout = this.template.borderImages;
    this.secondaryLayout = this.template.maskImages;
    this.flags.assign(this.template.painterFlags);
    // Without InternalRectObj, setBorderType is not called here.
    if (PainterFlags.Underlying.notEqual(PainterFlags.Underlying.and(this.flags, PainterFlags.InternalRectObj.mUnderlyingValue), new PainterFlags.Underlying(0)).mValue)
    {
      this.setBorderType(this.template.borderType.copy());
    }
  }

  @Override
  public void paintBorder(BorderAdornment.BorderPaintArgs args) {
    AdornmentImageState primary = this.primaryLayout.getBorderPart(args.position.copy()).cloneState();
    AdornmentImageState secondary = this.secondaryLayout.getBorderPart(args.position.copy()).cloneState();
    // The mask part is drawn first, with no check that its image is present, then the border part
    // over it; each source region is stretched to fill args.rect.
    args.target.drawImageRegion(secondary.image, args.rect.copy(), secondary.state.getX().copy(), secondary.state.getY().copy(), secondary.state.getWidth().copy(), secondary.state.getHeight().copy(), GraphicsUnit.Pixel.mUnderlyingValue.copy(), this.cachedBrush);
    if (Bitmap.notEqual(primary.image, (Bitmap)null).mValue)
    {
      args.target.drawImageRegion(primary.image, args.rect.copy(), primary.state.getX().copy(), primary.state.getY().copy(), primary.state.getWidth().copy(), primary.state.getHeight().copy(), GraphicsUnit.Pixel.mUnderlyingValue.copy(), (ImageAttributes)null);
    }
  }

  @Override
  public void paintBorderSegment(BorderAdornment.BorderSegmentArgs args)
  {
    AdornmentImageState primary = this.primaryLayout.getBorderPart(args.position.copy()).cloneState();
    AdornmentImageState secondary = this.secondaryLayout.getBorderPart(args.position.copy()).cloneState();
    Bounds primaryCtx = primary.state.copy();
    Bounds secondaryCtx = secondary.state.copy();
    Int32 secondX = secondaryCtx.getX().copy(); Int32 secondY = secondaryCtx.getY().copy(); Int32 secondWidth = secondaryCtx.getWidth().copy(); Int32 secondHeight = secondaryCtx.getHeight().copy();
    Int32 primaryX = primaryCtx.getX().copy(); Int32 primaryY = primaryCtx.getY().copy(); Int32 primaryWidth = primaryCtx.getWidth().copy(); Int32 primaryHeight = primaryCtx.getHeight().copy();
    com.belnevo.sfxnet.System.Boolean singlePass = new com.belnevo.sfxnet.System.Boolean(false);
    // singlePass is true only when MaskScale is set and the index is not 0, so the first segment
    // always gets the stretched mask.
    if (!PainterFlags.Underlying.areEqual(PainterFlags.Underlying.and(this.flags, PainterFlags.MaskScale.mUnderlyingValue), new PainterFlags.Underlying(0)).mValue && !Int32.areEqual(args.index, new Int32(0)).mValue)
    {
      // The mask is tiled below instead of being stretched.
      singlePass = new com.belnevo.sfxnet.System.Boolean(true);
    }
    else if (args.isLast.mValue)
    {
      // With isLast set the run is treated as horizontal: the source is inset one pixel left and
      // right, so a part 10 wide samples columns 1 to 8. Otherwise the inset is one pixel at top
      // and bottom.
      args.target.drawImageRegion(secondary.image, args.rect.copy(), Int32.add(secondX, new Int32(1)).copy(), secondY.copy(), Int32.subtract(secondWidth, new Int32(2)).copy(), secondHeight.copy(), GraphicsUnit.Pixel.mUnderlyingValue.copy(), this.cachedBrush);
    }
    else
    {
      args.target.drawImageRegion(secondary.image, args.rect.copy(), secondX.copy(), Int32.add(secondY, new Int32(1)).copy(), secondWidth.copy(), Int32.subtract(secondHeight, new Int32(2)).copy(), GraphicsUnit.Pixel.mUnderlyingValue.copy(), this.cachedBrush);
    }
    // Index 0 stretches the border part over the whole rectangle with the same one-pixel inset;
    // any other index tiles it at its natural size.
    if (Int32.areEqual(args.index, new Int32(0)).mValue)
    {
      if (Bitmap.notEqual(primary.image, (Bitmap)null).mValue)
      {
        if (args.isLast.mValue)
        {
          args.target.drawImageRegion(primary.image, args.rect.copy(), Int32.add(primaryX, new Int32(1)).copy(), primaryY.copy(), Int32.subtract(primaryWidth, new Int32(2)).copy(), primaryHeight.copy(), GraphicsUnit.Pixel.mUnderlyingValue.copy(), (ImageAttributes)null);
        }
        else
        {
          args.target.drawImageRegion(primary.image, args.rect.copy(), primaryX.copy(), Int32.add(primaryY, new Int32(1)).copy(), primaryWidth.copy(), Int32.subtract(primaryHeight, new Int32(2)).copy(), GraphicsUnit.Pixel.mUnderlyingValue.copy(), (ImageAttributes)null);
        }
      }
    }
    else
    {
      Int32 x = new Int32(0);
      Int32 y = new Int32(0);
      Int32 measureBoundary = new Int32(0);
      x.assign(args.rect.getLeft());
      y.assign(args.rect.getTop());
      // glass is the destination of one tile, starting at the rectangle's top-left with the border
      // part's size.
      Bounds glass = new Bounds(x.copy(), y.copy(), primaryCtx.getWidth().copy(), primaryCtx.getHeight().copy());
      if (args.isLast.mValue)
      {
        if (singlePass.mValue)
        {
          measureBoundary.assign(Int32.subtract(args.rect.getRight(), secondWidth));
          while (Int32.lessThanOrEqual(x, measureBoundary).mValue)
          {
            args.target.drawImageRegion(secondary.image, glass.copy(), secondX.copy(), secondY.copy(), secondWidth.copy(), secondHeight.copy(), GraphicsUnit.Pixel.mUnderlyingValue.copy(), this.cachedBrush);
            x = Int32.add(x, secondWidth);
            glass.setX(Int32.add(glass.getX(), secondWidth));
          }
          if (Int32.lessThan(x, args.rect.getRight()).mValue)
          {
            glass.setWidth(Int32.subtract(args.rect.getRight(), x));
            args.target.drawImageRegion(secondary.image, glass.copy(), secondX.copy(), secondY.copy(), glass.getWidth().copy(), secondHeight.copy(), GraphicsUnit.Pixel.mUnderlyingValue.copy(), this.cachedBrush);
          }
          // x and glass are reset so the border tiles start again at the left edge, over the mask
          // tiles.
          x.assign(args.rect.getLeft());
          glass.setBounds(x.copy(), y.copy(), primaryCtx.getWidth().copy(), primaryCtx.getHeight().copy());
        }
        if (Bitmap.notEqual(primary.image, (Bitmap)null).mValue)
        {
          measureBoundary.assign(Int32.subtract(args.rect.getRight(), primaryWidth));
          // Example: left 0, right 10 and part width 4 give a boundary of 6, so tiles go at x 0
          // and 4; x is then 8, and the last 2 pixels come from the part's first 2 columns,
          // cropped rather than scaled.
          while (Int32.lessThanOrEqual(x, measureBoundary).mValue)
          {
            args.target.drawImageRegion(primary.image, glass.copy(), primaryX.copy(), primaryY.copy(), primaryWidth.copy(), primaryHeight.copy(), GraphicsUnit.Pixel.mUnderlyingValue.copy(), (ImageAttributes)null);
            x = Int32.add(x, primaryWidth);
            glass.setX(Int32.add(glass.getX(), primaryWidth));
          }
          if (Int32.lessThan(x, args.rect.getRight()).mValue)
          {
            glass.setWidth(Int32.subtract(args.rect.getRight(), x));
            args.target.drawImageRegion(primary.image, glass.copy(), primaryX.copy(), primaryY.copy(), glass.getWidth().copy(), primaryHeight.copy(), GraphicsUnit.Pixel.mUnderlyingValue.copy(), (ImageAttributes)null);
          }
        }
      }
      else
      {
        // Vertical run: the same tiling steps down along y by part heights, and a last partial
        // tile keeps the source's top rows.
        if (singlePass.mValue)
        {
          measureBoundary.assign(Int32.subtract(args.rect.getBottom(), secondHeight));
          while (Int32.lessThanOrEqual(y, measureBoundary).mValue)
          {
            args.target.drawImageRegion(secondary.image, glass.copy(), secondX.copy(), secondY.copy(), secondWidth.copy(), secondHeight.copy(), GraphicsUnit.Pixel.mUnderlyingValue.copy(), this.cachedBrush);
            y = Int32.add(y, secondHeight);
            glass.setY(Int32.add(glass.getY(), secondHeight));
          }
          if (Int32.lessThan(y, args.rect.getBottom()).mValue)
          {
            glass.setHeight(Int32.subtract(args.rect.getBottom(), y));
            args.target.drawImageRegion(secondary.image, glass.copy(), secondX.copy(), secondY.copy(), secondWidth.copy(), glass.getHeight().copy(), GraphicsUnit.Pixel.mUnderlyingValue.copy(), this.cachedBrush);
          }
          y.assign(args.rect.getTop());
          glass.setBounds(x.copy(), y.copy(), primaryCtx.getWidth().copy(), primaryCtx.getHeight().copy());
        }
        if (Bitmap.notEqual(primary.image, (Bitmap)null).mValue)
        {
          measureBoundary.assign(Int32.subtract(args.rect.getBottom(), primaryHeight));
          while (Int32.lessThanOrEqual(y, measureBoundary).mValue)
          {
            args.target.drawImageRegion(primary.image, glass.copy(), primaryCtx.getX().copy(), primaryCtx.getY().copy(), primaryCtx.getWidth().copy(), primaryCtx.getHeight().copy(), GraphicsUnit.Pixel.mUnderlyingValue.copy(), (ImageAttributes)null);
            y = Int32.add(y, primaryHeight);
            glass.setY(Int32.add(glass.getY(), primaryHeight));
          }
          if (Int32.lessThan(y, args.rect.getBottom()).mValue)
          {
            glass.setHeight(Int32.subtract(args.rect.getBottom(), y));
            args.target.drawImageRegion(primary.image, glass.copy(), primaryCtx.getX().copy(), primaryCtx.getY().copy(), primaryWidth.copy(), glass.getHeight().copy(), GraphicsUnit.Pixel.mUnderlyingValue.copy(), (ImageAttributes)null);
          }
        }
      }
    }
  }

  /**
   * Draws one mask corner at its natural size. point is the rectangle corner the part sits against
   * and is changed in place, so each call needs its own PointD.
   */
  private void paintBorderSide(BorderOwner context, BorderPos.Underlying position, PointD point, ImageAttributes brush) {
    AdornmentImageState additional = this.secondaryLayout.getBorderPart(position.copy()).cloneState();
    Bounds partBounds = additional.state.copy();
    // Right and bottom corners are anchored at their far edge.
    if (BorderPos.Underlying.notEqual(BorderPos.Underlying.and(position, BorderPos.Right.mUnderlyingValue), new BorderPos.Underlying(0)).mValue)
    {
      // With point x at 100 and a part 6 wide, the part is drawn from x 94.
      point.setX(Int32.subtract(point.getX(), partBounds.getWidth()));
    }
    if (BorderPos.Underlying.notEqual(BorderPos.Underlying.and(position, BorderPos.Bottom.mUnderlyingValue), new BorderPos.Underlying(0)).mValue)
    {
      point.setY(Int32.subtract(point.getY(), partBounds.getHeight()));
    }
    Bounds drawBounds = new Bounds(point.copy(), partBounds.getSize().copy());
    context.drawImageRegion(additional.image, drawBounds.copy(), partBounds.getX().copy(), partBounds.getY().copy(), partBounds.getWidth().copy(), partBounds.getHeight().copy(), GraphicsUnit.Pixel.mUnderlyingValue.copy(), brush);
  }

  @Override
  public void layoutBorder(BorderAdornment.BorderLayoutArgs args) {
    ImageAttributes brush = BorderAdornment.createSolidBrush(args.state.flags.foreColor.copy());
    BorderOwner context = args.state.parent;
    // The left and top corners use 0, not args.rect's left and top; all four share the fore-color
    // attributes, which are disposed after the last draw.
    this.paintBorderSide(context, BorderPos.ExtMaskTopLeft.mUnderlyingValue.copy(), new PointD(new Int32(0), new Int32(0)).copy(), brush);
    this.paintBorderSide(context, BorderPos.ExtMaskTopRight.mUnderlyingValue.copy(), new PointD(args.rect.getRight().copy(), new Int32(0)).copy(), brush);
    this.paintBorderSide(context, BorderPos.ExtMaskBottomLeft.mUnderlyingValue.copy(), new PointD(new Int32(0), args.rect.getBottom().copy()).copy(), brush);
    this.paintBorderSide(context, BorderPos.ExtMaskBottomRight.mUnderlyingValue.copy(), new PointD(args.rect.getRight().copy(), args.rect.getBottom().copy()).copy(), brush);
    brush.dispose();
  }

  @Override
  public com.belnevo.sfxnet.System.Boolean tryArrange(BorderAdornment.ArrangeArgs args) {
    // The base class works on a separate args object, and its rectangle is copied back whether or
    // not it handled the arrange.
    BorderAdornment.ArrangeArgs state = new BorderAdornment.ArrangeArgs(args.rect, args.enabled, args.context);
    com.belnevo.sfxnet.System.Boolean handled = super.tryArrange(state).copy();
    args.rect.assign(state.rect);
    if (com.belnevo.sfxnet.System.Boolean.logicalNot(handled).mValue)
    {
      // Unhandled: the rectangle is shrunk by the border sizes, so (0, 0, 100, 50) with top height
      // 3, bottom 5, left width 2 and right 4 becomes (2, 3, 94, 42).
      Size topParams = this.getBorderPart(BorderPos.Top.mUnderlyingValue.copy()).copy();
      Size bottomParams = this.getBorderPart(BorderPos.Bottom.mUnderlyingValue.copy()).copy();
      Size leftParams = this.getBorderPart(BorderPos.Left.mUnderlyingValue.copy()).copy();
      Size rightParams = this.getBorderPart(BorderPos.Right.mUnderlyingValue.copy()).copy();
      args.rect.setY(Int32.add(args.rect.getY(), topParams.getHeight()));
      args.rect.setHeight(Int32.subtract(args.rect.getHeight(), Int32.add(topParams.getHeight(), bottomParams.getHeight())));
      args.rect.setX(Int32.add(args.rect.getX(), leftParams.getWidth()));
      args.rect.setWidth(Int32.subtract(args.rect.getWidth(), Int32.add(leftParams.getWidth(), rightParams.getWidth())));
    }
    // True is returned on both paths, so this method never reports a declined arrange.
    return new com.belnevo.sfxnet.System.Boolean(true);
  }

  @Override
  public Size getBorderPart(BorderPos.Underlying position) {
    BorderImageSet layout = this.primaryLayout.isUnset().mValue ? this.secondaryLayout : this.primaryLayout;
    // A nonzero position other than the sides in the switch returns that part's size. Position
    // zero falls through to the switch default and returns 0 by 0.
    if (BorderPos.Underlying.notEqual(position, new BorderPos.Underlying(0)).mValue && position.mValue != 256 && position.mValue != 512 && position.mValue != 1024 && position.mValue != 4096 && position.mValue != 16384)
    {
      // A single part with no image in the chosen set takes its size from the mask set instead.
      if (Bitmap.notEqual(layout.getBorderPart(position.copy()).cloneState().image, (Bitmap)null).mValue)
      {
        return layout.getBorderPart(position.copy()).state.getSize();
      }
      return this.secondaryLayout.getBorderPart(position.copy()).state.getSize();
    }
    Size firstEdge = new Size();
    Size secondEdge = new Size();
    BorderPos.Underlying firstPos = new BorderPos.Underlying();
    BorderPos.Underlying secondPos = new BorderPos.Underlying();
    // Each of the five listed values maps to a pair of parts, and the result is the pair's larger
    // width and larger height: TopLeft 4 by 6 and TopRight 5 by 3 give 5 by 6.
    switch (position.mValue)
    {
      case 256:
        firstPos.assign(BorderPos.TopLeft.mUnderlyingValue);
        secondPos.assign(BorderPos.TopRight.mUnderlyingValue);
        break;
      case 512:
        firstPos.assign(BorderPos.MiddleLeft.mUnderlyingValue);
        secondPos.assign(BorderPos.MiddleRight.mUnderlyingValue);
        break;
      case 1024:
        firstPos.assign(BorderPos.BottomLeft.mUnderlyingValue);
        secondPos.assign(BorderPos.BottomRight.mUnderlyingValue);
        break;
      case 4096:
        firstPos.assign(BorderPos.TopLeft.mUnderlyingValue);
        secondPos.assign(BorderPos.BottomLeft.mUnderlyingValue);
        break;
      case 16384:
        firstPos.assign(BorderPos.TopRight.mUnderlyingValue);
        secondPos.assign(BorderPos.BottomRight.mUnderlyingValue);
        break;
      default:
        return new Size(new Int32(0), new Int32(0));
    }
    firstEdge.assign(layout.getBorderPart(firstPos.copy()).state.getSize());
    secondEdge.assign(layout.getBorderPart(secondPos.copy()).state.getSize());
    return new Size(IntMath.max(firstEdge.getWidth().copy(), secondEdge.getWidth().copy()).copy(), IntMath.max(firstEdge.getHeight().copy(), secondEdge.getHeight().copy()).copy());
  }

  @Override
  public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object object) {
    // The template and both layouts are shared with the source by reference, while flags is
    // assigned into this painter's own object. A source that is not a BorderPainter fails the
    // cast.
    super.assign((BorderPainter)object);
    this.template = ((BorderPainter)object).template;
    this.primaryLayout = ((BorderPainter)object).primaryLayout;
    this.secondaryLayout = ((BorderPainter)object).secondaryLayout;
    this.flags.assign(((BorderPainter)object).flags);
    return this;
  }

  @Override
  public void initializeClone() {
    // After the base setup, reset gives the clone a newly constructed flags object.
    super.initializeClone();
    this.reset();
  }

  public void reset() {
    // Also called by readObject, which then overwrites flags with the stored value.
    this.flags = new PainterFlags.Underlying();
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WinForms_Adornments();
  }

  private void writeObject(ObjectOutputStream stream) throws IOException {
    // Writes a zero byte, then template, primaryLayout, secondaryLayout and flags; readObject
    // reads them back in the same order, so the two methods must change together.
    stream.write(0);
    stream.writeObject(this.template);
    stream.writeObject(this.primaryLayout);
    stream.writeObject(this.secondaryLayout);
    stream.writeObject(this.flags);
  }

  private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
    int version = 0;
    stream.readByte();
    this.reset();
    this.template = (ImageSkin)stream.readObject();
    this.primaryLayout = (BorderImageSet)stream.readObject();
    this.secondaryLayout = (BorderImageSet)stream.readObject();
    this.flags = (PainterFlags.Underlying)stream.readObject();
  }

}
