/*
 * Base for border adornments. It picks the border color, keeps one tinted image-attributes object
 * for that color, and works out the rectangles that border parts are drawn into, while subclasses
 * supply part sizes and the painting. The color is the explicit base color, or comes from a color
 * source when the base color is empty. updateColor turns that color into cached attributes and
 * rebuilds them when the chosen color changes or nothing is cached, and applyColor and
 * releaseBrush drop the cache so the next updateColor builds a new one. tryArrange first trims the
 * rectangle with applyMargins when asked, then insets it by the context's inner rectangle through
 * computeBounds. The nested argument classes hold the caller's Bounds by reference, so methods
 * that take them edit those rectangles in place.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Adornments.BorderPos;
import com.belnevo.pelvorix.desktop.internal.Adornments.PainterFlags;
import com.belnevo.pelvorix.desktop.internal.Adornments.RectangleDock;
import com.belnevo.pelvorix.desktop.internal.Adornments.SimpleBorder;
import com.belnevo.pelvorix.desktop.internal.Adornments.SimpleBorderType;
import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Adornments;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.WrapMode;
import com.belnevo.sfxnet.internal.ColorAdjustType;
import com.belnevo.sfxnet.internal.ContentAlignment;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.ImageAttributes;
import com.belnevo.sfxnet.internal.ColorMatrix;
import com.belnevo.sfxnet.internal.Canvas;
import com.belnevo.sfxnet.internal.ColorMatrixFlag;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.Size;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class BorderAdornment extends Object implements Serializable
{
  private static final long serialVersionUID = 847032257L;
  
  /**
   * The color the current cachedBrush was built from; updateColor compares against it to decide
   * whether the cache is stale.
   */
  public Color lastColor;
  /**
   * Tinted attributes for lastColor, or null when none is built yet or the last one was disposed.
   */
  public ImageAttributes cachedBrush;
  /**
   * The explicitly set color; while it is empty, resolveColor and updateColor ask colorSource
   * instead.
   */
  public Color baseColor;
  /**
   * Border object that applyColor passes the new color to; when set it must be a SimpleBorder,
   * because applyColor casts it.
   */
  public Adornment border;
  public ChartElement5 colorSource;
  /**
   * Supplies borderElementColor when resolveColor falls back to colorSource.
   */
  private AdornmentBase owner;
  
  public BorderAdornment(AdornmentBase paramAdornmentBase)
  {
    this.lastColor = new Color();
    this.cachedBrush = ((ImageAttributes)null);
    
    this.baseColor = new Color();
    this.border = ((Adornment)null);
    this.colorSource = ((ChartElement5)null);
    
    this.owner = ((AdornmentBase)null);
    
    this.owner = paramAdornmentBase;
  }
  
  /**
   * Returns the source color only when a color source exists and baseColor is empty; otherwise it
   * returns the baseColor object itself, not a copy, so a caller that mutates the result changes
   * this adornment's state.
   */
  public Color resolveColor()
  {
    if ((Object.isNotEqual(this.colorSource, (ChartElement5)null)).mValue) {
      if (this.baseColor.isEmpty().mValue) {
        return this.colorSource.getColor(this.owner.borderElementColor.copy());
      }
    }
    return this.baseColor;
  }
  
  public void applyColor(Color paramColor)
  {
    // The color is copied into the existing baseColor object rather than stored as the caller's
    // reference.
    this.baseColor.set(paramColor);
    if (ImageAttributes.isNotEqual(this.cachedBrush, (ImageAttributes)null).mValue)
    {
      // The old attributes were tinted for the previous color, so they are disposed here and the
      // field is nulled afterwards; the next updateColor then builds fresh ones.
      this.cachedBrush.dispose();
    }
    if (Object.isNotEqual(this.border, (Adornment)null).mValue) {
      ((SimpleBorder)this.border).setColor(paramColor);
    }
    this.cachedBrush = ((ImageAttributes)null);
  }
  
  /**
   * Disposes and clears the cached attributes; a second call finds null and does nothing.
   */
  public void releaseBrush()
  {
    if (ImageAttributes.isNotEqual(this.cachedBrush, (ImageAttributes)null).mValue)
    {
      this.cachedBrush.dispose();
      this.cachedBrush = ((ImageAttributes)null);
    }
  }
  
  /**
   * Replaces any existing border object with a new SimpleBorder of the given type, which keeps the
   * cast in applyColor valid.
   */
  public void setBorderType(SimpleBorderType.Underlying paramUnderlying)
  {
    this.border = new SimpleBorder(paramUnderlying.copy());
  }
  
  // Shrinks the rectangle so the span between the corner parts is a whole multiple of the outline step.
  public void applyMargins(MarginArgs paramMarginArgs)
  {
    Int32 localInner = new Int32(0);
    // The width pass uses the context's content-rectangle Y as its step and runs only when that
    // step is above zero, which also avoids a remainder by zero. Example: width 100, TopLeft and
    // TopRight parts 10 wide each, step 7: inner span 80, 80 % 7 = 3, so the width becomes 97.
    if ((Int32.isGreaterThan(paramMarginArgs.context.contentRect.getY(), new Int32(0))).mValue)
    {
      localInner.set(Int32.subtract(Int32.subtract(paramMarginArgs.rect.getWidth(), getBorderPart(BorderPos.TopLeft.mUnderlyingValue.copy()).getWidth()), getBorderPart(BorderPos.TopRight.mUnderlyingValue.copy()).getWidth()));
      
      paramMarginArgs.rect.setWidth(Int32.subtract(paramMarginArgs.rect.getWidth(), Int32.remainder(localInner, paramMarginArgs.context.contentRect.getY())));
    }
    if ((Int32.isGreaterThan(paramMarginArgs.context.contentRect.getX(), new Int32(0))).mValue)
    {
      // The height pass works the same way, subtracting the TopLeft and BottomLeft part heights
      // and using the content-rectangle X as the step.
      localInner.set(Int32.subtract(Int32.subtract(paramMarginArgs.rect.getHeight(), getBorderPart(BorderPos.TopLeft.mUnderlyingValue.copy()).getHeight()), getBorderPart(BorderPos.BottomLeft.mUnderlyingValue.copy()).getHeight()));
      
      paramMarginArgs.rect.setHeight(Int32.subtract(paramMarginArgs.rect.getHeight(), Int32.remainder(localInner, paramMarginArgs.context.contentRect.getX())));
    }
  }
  
  /**
   * Treats target as insets, with X and Y as left and top and Width and Height as right and bottom
   * amounts. Example: source (0, 0, 100, 50) with target (2, 3, 4, 5) gives (2, 3, 100-2-4 = 94,
   * 50-3-5 = 42).
   */
  public Bounds computeBounds(BoundsPair paramBoundsPair)
  {
    return new Bounds(Int32.add(paramBoundsPair.source.getX(), paramBoundsPair.target.getX()).copy(), Int32.add(paramBoundsPair.source.getY(), paramBoundsPair.target.getY()).copy(), Int32.subtract(Int32.subtract(paramBoundsPair.source.getWidth(), paramBoundsPair.target.getX()), paramBoundsPair.target.getWidth()).copy(), Int32.subtract(Int32.subtract(paramBoundsPair.source.getHeight(), paramBoundsPair.target.getY()), paramBoundsPair.target.getHeight()).copy());
  }
  
  // Places each docked rectangle inside the container according to its dock flags.
  public Bounds[] computeRects(DockedRect[] paramArrayOfDockedRect, Bounds paramBounds)
  {
    Int32 localCount = new Int32(0);
    // A null or empty input array gives null rather than an empty array, so callers must check for
    // null.
    if ((Array.isEqual(paramArrayOfDockedRect, (DockedRect[])null)).mValue) {
      return (Bounds[])null;
    }
    localCount.set(new Int32(paramArrayOfDockedRect.length));
    if ((Int32.isLessThanOrEqual(localCount, new Int32(0))).mValue) {
      return (Bounds[])null;
    }
    Bounds[] arrayOfBounds = Bounds.newArray(localCount);
    Int32 localIndex = new Int32(0);
    for (;;)
    {
      if (!(Int32.isLessThan(localIndex, localCount)).mValue) {
        break;
      }
      if ((RectangleDock.Underlying.isNotEqual(RectangleDock.Underlying.bitwiseAnd2(paramArrayOfDockedRect[localIndex.mValue].mDock, RectangleDock.Left.mUnderlyingValue), new RectangleDock.Underlying(0))).mValue)
      {
        // With the Left flag, X is measured from the container's left edge. If Right is also set,
        // the rectangle stretches to mRight short of the container's right edge. Example:
        // container left 10 and right 110, mLeft 5, mRight 8 give X 15 and width 110 - 8 - 15 =
        // 87.
        arrayOfBounds[localIndex.mValue].setX(Int32.add(paramArrayOfDockedRect[localIndex.mValue].mLeft, paramBounds.getLeft()));
        if ((RectangleDock.Underlying.isNotEqual(RectangleDock.Underlying.bitwiseAnd2(paramArrayOfDockedRect[localIndex.mValue].mDock, RectangleDock.Right.mUnderlyingValue), new RectangleDock.Underlying(0))).mValue) {
          arrayOfBounds[localIndex.mValue].setWidth(Int32.subtract(Int32.subtract(paramBounds.getRight(), paramArrayOfDockedRect[localIndex.mValue].mRight), arrayOfBounds[localIndex.mValue].getLeft()));
        } else {
          arrayOfBounds[localIndex.mValue].setWidth(paramArrayOfDockedRect[localIndex.mValue].mRight);
        }
      }
      else
      {
        arrayOfBounds[localIndex.mValue].setX(Int32.subtract(Int32.subtract(paramBounds.getRight(), paramArrayOfDockedRect[localIndex.mValue].mRight), paramArrayOfDockedRect[localIndex.mValue].mLeft));
        
        arrayOfBounds[localIndex.mValue].setWidth(paramArrayOfDockedRect[localIndex.mValue].mLeft);
      }
      if ((RectangleDock.Underlying.isNotEqual(RectangleDock.Underlying.bitwiseAnd2(paramArrayOfDockedRect[localIndex.mValue].mDock, RectangleDock.Top.mUnderlyingValue), new RectangleDock.Underlying(0))).mValue)
      {
        // The vertical axis mirrors the horizontal one, with Top and Bottom in place of Left and
        // Right and mTop and mBottom as the offsets.
        arrayOfBounds[localIndex.mValue].setY(Int32.add(paramArrayOfDockedRect[localIndex.mValue].mTop, paramBounds.getTop()));
        if ((RectangleDock.Underlying.isNotEqual(RectangleDock.Underlying.bitwiseAnd2(paramArrayOfDockedRect[localIndex.mValue].mDock, RectangleDock.Bottom.mUnderlyingValue), new RectangleDock.Underlying(0))).mValue) {
          arrayOfBounds[localIndex.mValue].setHeight(Int32.subtract(Int32.subtract(paramBounds.getBottom(), paramArrayOfDockedRect[localIndex.mValue].mBottom), arrayOfBounds[localIndex.mValue].getTop()));
        } else {
          arrayOfBounds[localIndex.mValue].setHeight(paramArrayOfDockedRect[localIndex.mValue].mBottom);
        }
      }
      else
      {
        arrayOfBounds[localIndex.mValue].setY(Int32.subtract(Int32.subtract(paramBounds.getBottom(), paramArrayOfDockedRect[localIndex.mValue].mBottom), paramArrayOfDockedRect[localIndex.mValue].mTop));
        
        arrayOfBounds[localIndex.mValue].setHeight(paramArrayOfDockedRect[localIndex.mValue].mTop);
      }
      Int32.increment(localIndex);
    }
    
    return arrayOfBounds;
  }
  
  /**
   * Builds attributes whose color-matrix diagonal holds each channel divided by 255. Example:
   * color (R 255, G 128, B 0, A 255) gives diagonal entries 1.0, about 0.502, 0.0 and 1.0. The
   * wrap mode is set to Tile.
   */
  public static ImageAttributes createSolidBrush(Color paramColor)
  {
    ImageAttributes localAttributes = new ImageAttributes();
    
    ColorMatrix localMatrix = new ColorMatrix();
    localMatrix.setMatrix00(Single.divide(Single.valueOf(paramColor.getR()), new Single(255.0F)));
    localMatrix.setMatrix11(Single.divide(Single.valueOf(paramColor.getG()), new Single(255.0F)));
    localMatrix.setMatrix22(Single.divide(Single.valueOf(paramColor.getB()), new Single(255.0F)));
    localMatrix.setMatrix33(Single.divide(Single.valueOf(paramColor.getA()), new Single(255.0F)));
    
    localAttributes.setWrapMode(WrapMode.Tile.mUnderlyingValue);
    localAttributes.setColorMatrix(localMatrix, ColorMatrixFlag.Default.mUnderlyingValue.copy(), ColorAdjustType.Default.mUnderlyingValue.copy());
    return localAttributes;
  }
  
  public void updateColor(AdornmentBase paramAdornmentBase, Color paramColor)
  {
    Color localColor = new Color();
    // Three cases pick the color, in this order. If the adornment's painter flags include
    // MaskExternal, the passed color wins. If not, a color source is used while baseColor is
    // empty. In every other case baseColor is used. A null adornment always falls through to
    // baseColor.
    if ((AdornmentBase.isNotEqual(paramAdornmentBase, (AdornmentBase)null)).mValue && (PainterFlags.Underlying.isNotEqual(PainterFlags.Underlying.bitwiseAnd(paramAdornmentBase.painterFlags, PainterFlags.MaskExternal.mUnderlyingValue), new PainterFlags.Underlying(0))).mValue)
    {
      localColor.set(paramColor);
    }
    else if ((AdornmentBase.isNotEqual(paramAdornmentBase, (AdornmentBase)null)).mValue && (Object.isNotEqual(this.colorSource, (ChartElement5)null)).mValue && this.baseColor.isEmpty().mValue)
    {
      localColor.set(this.colorSource.getColor(paramAdornmentBase.borderElementColor.copy()));
    }
    else
    {
      localColor.set(this.baseColor);
    }
    // A changed color makes the cached attributes stale, so they are disposed first; with the
    // field now null, the block below builds new ones.
    if ((Color.isNotEqual(localColor.copy(), this.lastColor.copy())).mValue) {
      if ((ImageAttributes.isNotEqual(this.cachedBrush, (ImageAttributes)null)).mValue)
      {
        this.cachedBrush.dispose();
        this.cachedBrush = ((ImageAttributes)null);
      }
    }
    // This block also runs on the first call, or after applyColor or releaseBrush, because the
    // cache is then null even though the color matches lastColor.
    if ((ImageAttributes.isEqual(this.cachedBrush, (ImageAttributes)null)).mValue)
    {
      this.lastColor.set(localColor);
      this.cachedBrush = createSolidBrush(localColor.copy());
    }
  }
  
  /**
   * Returns true only when the context's inner rectangle has a nonzero width and the rectangle was
   * inset by it. When it returns false, the rectangle holds at most the margin trimming.
   */
  public Boolean tryArrange(ArrangeArgs paramArrangeArgs)
  {
    if (paramArrangeArgs.enabled.mValue)
    {
      MarginArgs localMarginArgs = new MarginArgs(paramArrangeArgs.rect, paramArrangeArgs.context);
      
      // MarginArgs holds the same Bounds object as the arrange arguments, so applyMargins edits
      // the caller's rectangle directly.
      applyMargins(localMarginArgs);
      paramArrangeArgs.rect.set(localMarginArgs.rect);
    }
    if ((Int32.isNotEqual(paramArrangeArgs.context.innerRect.getWidth(), new Int32(0))).mValue)
    {
      BoundsPair localBoundsPair = new BoundsPair(paramArrangeArgs.rect, paramArrangeArgs.context.innerRect);
      
      Bounds localBounds = computeBounds(localBoundsPair).copy();
      paramArrangeArgs.rect.set(localBoundsPair.source);
      paramArrangeArgs.context.innerRect.set(localBoundsPair.target);
      paramArrangeArgs.rect.set(localBounds);
      return new Boolean(true);
    }
    return new Boolean(false);
  }
  
  /**
   * Public wrappers that forward to the color, sizing, painting and layout methods of this class.
   */
  public Color getColor() { return resolveColor(); }

  public void setColor(Color color) { applyColor(color); }

  public Size getPartSize(BorderPos.Underlying pos) { return getBorderPart(pos); }

  public void paintPart(BorderPaintArgs args) { paintBorder(args); }

  public void paintSegment(BorderSegmentArgs args) { paintBorderSegment(args); }

  public Bounds mapBounds(BoundsPair pair) { return computeBounds(pair); }

  public Boolean clipBounds(ArrangeArgs args) { return tryArrange(args); }

  /**
   * Subclasses paint the part named by the position into the given rectangle; drawEdge calls this
   * for single parts.
   */
  public abstract void paintBorder(BorderPaintArgs paramBorderPaintArgs);
  
  /**
   * Subclasses paint one border segment; drawEdgeSegment calls this with index 1 and the isLast
   * flag it works out.
   */
  public abstract void paintBorderSegment(BorderSegmentArgs paramBorderSegmentArgs);
  
  /**
   * Subclasses return the size of the border part at a position; margins, edge drawing and
   * getPartAt all depend on it.
   */
  public abstract Size getBorderPart(BorderPos.Underlying paramUnderlying);
  
  public abstract void layoutBorder(BorderLayoutArgs paramBorderLayoutArgs);
  
  public void drawEdge(Canvas paramSurface, PointD paramPointD, ContentAlignment.Underlying paramAlignment)
  {
    BorderPos.Underlying localUnderlying = toBorderPos(paramAlignment.copy()).copy();
    
    // The part is drawn at the given point with the full size of that part.
    Bounds localBounds = new Bounds(paramPointD.ha(), getBorderPart(localUnderlying.copy()).getSize());
    
    BorderPaintArgs localBorderPaintArgs = new BorderPaintArgs(new GraphicsContext(paramSurface), localUnderlying, localBounds);
    
    paintBorder(localBorderPaintArgs);
    localBounds.set(localBorderPaintArgs.rect);
  }
  
  public void drawEdgeSegment(Canvas paramSurface, Bounds paramBounds, ContentAlignment.Underlying paramAlignment)
  {
    // isLast is true only for the MiddleRight and BottomCenter alignments.
    Boolean localBoolean = (ContentAlignment.Underlying.isEqual(paramAlignment, ContentAlignment.MiddleRight.mUnderlyingValue)).mValue || (ContentAlignment.Underlying.isEqual(paramAlignment, ContentAlignment.BottomCenter.mUnderlyingValue)).mValue ? new Boolean(true).copy() : new Boolean(false).copy();
    
    BorderSegmentArgs localBorderSegmentArgs = new BorderSegmentArgs(new GraphicsContext(paramSurface), toBorderPos(paramAlignment.copy()), paramBounds, new Int32(1), localBoolean);
    
    paintBorderSegment(localBorderSegmentArgs);
    paramBounds.set(localBorderSegmentArgs.rect);
  }
  
  /**
   * Maps an alignment to a border position and returns that part's size.
   */
  public Size getPartAt(ContentAlignment.Underlying paramAlignment)
  {
    return getBorderPart(toBorderPos(paramAlignment.copy()).copy());
  }
  
  private BorderPos.Underlying toBorderPos(ContentAlignment.Underlying paramAlignment)
  {
    // Each listed alignment value maps to the border position of the same name; any other value
    // yields BorderPos 0.
    switch (paramAlignment.mValue)
    {
    case 1: 
      return BorderPos.TopLeft.mUnderlyingValue;
    case 2: 
      return BorderPos.TopCenter.mUnderlyingValue;
    case 4: 
      return BorderPos.TopRight.mUnderlyingValue;
    case 16: 
      return BorderPos.MiddleLeft.mUnderlyingValue;
    case 64: 
      return BorderPos.MiddleRight.mUnderlyingValue;
    case 256: 
      return BorderPos.BottomLeft.mUnderlyingValue;
    case 512: 
      return BorderPos.BottomCenter.mUnderlyingValue;
    case 1024: 
      return BorderPos.BottomRight.mUnderlyingValue;
    }
    return new BorderPos.Underlying(0);
  }
  
  @Override
  public Object copyFrom(Object paramObject)
  {
    super.copyFrom((BorderAdornment)paramObject);
    
    // The colors are copied by value, but the cached attributes, border, color source and owner
    // are shared with the source object.
    this.lastColor.set(((BorderAdornment)paramObject).lastColor);
    this.cachedBrush = ((BorderAdornment)paramObject).cachedBrush;
    
    this.baseColor.set(((BorderAdornment)paramObject).baseColor);
    this.border = ((BorderAdornment)paramObject).border;
    this.colorSource = ((BorderAdornment)paramObject).colorSource;
    
    this.owner = ((BorderAdornment)paramObject).owner;
    return this;
  }
  
  @Override
  public void initializeClone()
  {
    // Reset clears the two colors and drops the shared brush reference without disposing it. The
    // border object is kept.
    super.initializeClone();
    resetState();
    this.cachedBrush = ((ImageAttributes)null);
  }
  
  /**
   * Assigns new Color objects instead of mutating the old ones, so a Color already returned by
   * resolveColor keeps its value.
   */
  public void resetState()
  {
    this.lastColor = new Color();
    this.baseColor = new Color();
  }
  
  /**
   * Carries the caller's rectangle by reference together with the context that supplies the margin
   * steps.
   */
  public static class MarginArgs
  {
    public Bounds rect = new Bounds();
    
    public AdornmentBase context = (AdornmentBase)null;
    
    public MarginArgs(Bounds paramBounds, AdornmentBase paramAdornmentBase)
    {
      this.rect = paramBounds;
      this.context = paramAdornmentBase;
    }
  }
  
  /**
   * Pairs a rectangle with the insets computeBounds subtracts from it; both fields end up as the
   * caller's Bounds objects.
   */
  public static class BoundsPair
  {
    public Bounds source;
    public Bounds target;
    
    public BoundsPair(Bounds paramBounds1, Bounds paramBounds2)
    {
      this.source = new Bounds();
      this.target = new Bounds();
      
      this.source = paramBounds1;
      this.target = paramBounds2;
    }
  }
  
  /**
   * The rectangle is shared with the caller, while the enabled flag is copied into this object's
   * own Boolean.
   */
  public static class ArrangeArgs
  {
    public Bounds rect = new Bounds();
    public Boolean enabled = new Boolean(false);
    public AdornmentBase context = (AdornmentBase)null;
    
    public ArrangeArgs(Bounds paramBounds, Boolean paramBoolean, AdornmentBase paramAdornmentBase)
    {
      this.rect = paramBounds;
      this.enabled.set(paramBoolean);
      this.context = paramAdornmentBase;
    }
  }
  
  /**
   * The position is copied and the rectangle is shared, so subclass painting can update the
   * caller's bounds.
   */
  public static class BorderPaintArgs
  {
    public RenderOptions target = (RenderOptions)null;
    public BorderPos.Underlying position = new BorderPos.Underlying();
    public Bounds rect = new Bounds();
    
    public BorderPaintArgs(RenderOptions paramRenderOptions, BorderPos.Underlying paramUnderlying, Bounds paramBounds)
    {
      this.target = paramRenderOptions;
      this.position.set(paramUnderlying);
      this.rect = paramBounds;
    }
  }
  
  /**
   * Like BorderPaintArgs, with a segment index and a flag marking the last segment.
   */
  public static class BorderSegmentArgs
  {
    public RenderOptions target = (RenderOptions)null;
    public BorderPos.Underlying position = new BorderPos.Underlying();
    public Bounds rect = new Bounds();
    public Int32 index = new Int32(0);
    public Boolean isLast = new Boolean(false);
    
    public BorderSegmentArgs(RenderOptions paramRenderOptions, BorderPos.Underlying paramUnderlying, Bounds paramBounds, Int32 paramInt32, Boolean paramBoolean)
    {
      this.target = paramRenderOptions;
      this.position.set(paramUnderlying);
      this.rect = paramBounds;
      this.index.set(paramInt32);
      this.isLast.set(paramBoolean);
    }
  }
  
  /**
   * Layout input for layoutBorder: bar state and target rectangle, both held by reference.
   */
  public static class BorderLayoutArgs
  {
    public PaintBarState state = new PaintBarState();
    public Bounds rect = new Bounds();
    
    public BorderLayoutArgs(PaintBarState paramAdornmentContext, Bounds paramBounds)
    {
      this.state = paramAdornmentContext;
      this.rect = paramBounds;
    }
  }
  
  private void writeObject(ObjectOutputStream paramObjectOutputStream)
    throws IOException
  {
    // Writes a leading zero byte and then five fields; readObject must read the byte and the
    // fields in exactly this order. colorSource is not written.
    paramObjectOutputStream.write(0);
    paramObjectOutputStream.writeObject(this.lastColor);
    paramObjectOutputStream.writeObject(this.cachedBrush);
    paramObjectOutputStream.writeObject(this.baseColor);
    paramObjectOutputStream.writeObject(this.border);
    paramObjectOutputStream.writeObject(this.owner);
  }
  
  private void readObject(ObjectInputStream paramObjectInputStream)
    throws IOException, ClassNotFoundException
  {
    // Skips the leading byte written by writeObject before reading the fields in the same order.
    paramObjectInputStream.readByte();
    resetState();
    this.lastColor = ((Color)paramObjectInputStream.readObject());
    this.cachedBrush = ((ImageAttributes)paramObjectInputStream.readObject());
    this.baseColor = ((Color)paramObjectInputStream.readObject());
    this.border = ((Adornment)paramObjectInputStream.readObject());
    this.owner = ((AdornmentBase)paramObjectInputStream.readObject());
  }
  
  /**
   * Returns a new assembly descriptor object on each call.
   */
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms_Adornments();
  }
}
