/*
 * Paints an image-based skinned border around a rectangle and reports how much room that border
 * takes, for a full frame, a docked strip and an inner rectangle. Each instance holds a
 * BorderAdornment painter created from an AdornmentBase skin. The skin is loaded either from
 * built-in resources chosen by an ImageBorderType or from an external ".resources" file, and
 * built-in skins are kept in a static table with one entry per type so later instances can reuse
 * them. paint and measure dispatch on the item number 0, 1 or 2 to frame, docked and rect
 * handling. Frame and rect painting both go through layoutInner, which paints the top edge, then
 * the left and right sides, then the bottom edge, passing strip sizes from step to step through
 * shared Int32 objects and AdornmentState fields.
 */
package com.belnevo.pelvorix.desktop.internal.Adornments;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Adornments;
import com.belnevo.pelvorix.desktop.internal.DockArea;
import com.belnevo.pelvorix.desktop.internal.Internal.AdornmentElement;
import com.belnevo.pelvorix.desktop.internal.Internal.AdornmentFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.AdornmentItem;
import com.belnevo.pelvorix.desktop.internal.Internal.ElementColor;
import com.belnevo.pelvorix.desktop.internal.Internal.PaintBar;
import com.belnevo.pelvorix.desktop.internal.Internal.SmoothFlags;
import com.belnevo.pelvorix.desktop.internal.PaintBarState;
import com.belnevo.pelvorix.desktop.internal.AdornmentState;
import com.belnevo.pelvorix.desktop.internal.BorderAdornment;
import com.belnevo.pelvorix.desktop.internal.Adornment;
import com.belnevo.pelvorix.desktop.internal.ImageSkin;
import com.belnevo.pelvorix.desktop.internal.AdornmentLayout;
import com.belnevo.pelvorix.desktop.internal.BorderRenderer;
import com.belnevo.pelvorix.desktop.internal.AdornmentBase;
import com.belnevo.pelvorix.desktop.internal.ImageBorderState;
import com.belnevo.pelvorix.desktop.internal.ChartElement5;
import com.belnevo.pelvorix.desktop.internal.Appearance;
import com.belnevo.pelvorix.desktop.internal.AdornmentOwner;
import com.belnevo.pelvorix.desktop.internal.AdornmentHost2;
import com.belnevo.pelvorix.desktop.internal.IPersistable;
import com.belnevo.pelvorix.desktop.internal.RenderOptions;
import com.belnevo.pelvorix.desktop.internal.IOwnedObject;
import com.belnevo.pelvorix.desktop.internal.AdornmentRenderer;
import com.belnevo.pelvorix.desktop.internal.AdornmentContext;
import com.belnevo.pelvorix.desktop.internal.ChartCell;
import com.belnevo.pelvorix.desktop.internal.GraphicsContext;
import com.belnevo.pelvorix.desktop.internal.ResourceReader;
import com.belnevo.pelvorix.desktop.internal.PersistenceContext;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.PathUtil;
import com.belnevo.sfxnet.internal.IntOps;
import com.belnevo.sfxnet.internal.BaseAdornment;
import com.belnevo.sfxnet.internal.Canvas;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.LinearGradientBrush;
import com.belnevo.sfxnet.internal.LoadException;
import com.belnevo.sfxnet.internal.ResourceHandle;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Size;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * All drawing, sizing and color go through the border painter, which is created from
 * baseAdornment. A built-in skin is also stored in the static entries table, so every instance of
 * the same type reads and writes the same AdornmentBase, including the clientRect and frameRect
 * fields that measure and the layout methods update.
 */
public final class ImageBorder extends BaseAdornment
  implements Adornment, Appearance, IPersistable, IOwnedObject, Disposable, Serializable
{
  /**
   * Painter created by createPainter on the current skin. It is replaced on every applyType call
   * and by the file-name constructor; getBorderRenderer hands out this same instance.
   */
  private BorderAdornment border = (BorderAdornment)null;

  /**
   * Skin that supplies painterFlags and the rectangles (contentRect, captionRect, plotRect,
   * outerRect and others) that the layout methods read.
   */
  private AdornmentBase baseAdornment = (AdornmentBase)null;

  /**
   * Set to true by applyType and to false by the file-name constructor; dispose disposes
   * baseAdornment only when this is false.
   */
  private com.belnevo.sfxnet.System.Boolean ownsBase = new com.belnevo.sfxnet.System.Boolean(false);
  /**
   * Type last applied. The file-name constructor leaves it at its default value.
   */
  private ImageBorderType.Underlying type = new ImageBorderType.Underlying();
  /**
   * Host that receives refresh calls and background color assignments; it stays null until setHost
   * or setOwnerValue runs, and every use checks for null first.
   */
  private AdornmentOwner owner = (AdornmentOwner)null;

  /**
   * Index into entries for the type last applied, taken from the type's integer value; the
   * file-name constructor sets -1, which makes paint skip the cache handle.
   */
  private Int32 typeIndex = new Int32(0);
  /**
   * One state per ImageBorderType value, built in the static initializer. An entry's imageBorder
   * names the type whose resources are read, and its borderStyle holds the loaded skin once
   * applyType has cached it.
   */
  private static ImageBorderState[] entries = (ImageBorderState[])null;

  /**
   * Set to true by the static initializer. While true, applyType stores newly loaded skins in
   * entries and paint holds the entry's fill handle during painting.
   */
  private static com.belnevo.sfxnet.System.Boolean cacheEnabled = new com.belnevo.sfxnet.System.Boolean(false);

  /**
   * Image name passed to ImageSkin by the file-name constructor.
   */
  public static final com.belnevo.sfxnet.System.String BORDER_BITMAP = new com.belnevo.sfxnet.System.String("border01.bmp");

  public static final com.belnevo.sfxnet.System.String MASK_BITMAP = new com.belnevo.sfxnet.System.String("mask01.bmp");

  public static final com.belnevo.sfxnet.System.String MASK_EXT_BITMAP = new com.belnevo.sfxnet.System.String("maskExt01.bmp");
  private static final long serialVersionUID = -376476797L;

  /**
   * Uses the RoundedShadow type and an empty color, so the skin keeps its own color.
   */
  public ImageBorder()
  {
    this(ImageBorderType.RoundedShadow.mUnderlyingValue);
  }

  /**
   * Empty color, so the color read from the skin stays in effect.
   */
  public ImageBorder(ImageBorderType.Underlying imageBorder)
  {
    this(imageBorder, Color.EMPTY);
  }

  public ImageBorder(ImageBorderType.Underlying imageBorder, Color color)
  {
    // updateOwner is false because no painter exists yet; applyType would otherwise call dispose
    // on a null border.
    applyType(imageBorder.copy(), new com.belnevo.sfxnet.System.Boolean(false));

    // Only a non-empty color replaces the skin's color.
    if (com.belnevo.sfxnet.System.Boolean.not(color.isEmpty()).mValue)
    {
      this.border.setColor(color);
    }

  }

  /**
   * Loads a skin from a file path instead of a built-in type. The extension is lower-cased with
   * the current culture before comparison, so ".RESOURCES" is accepted as well; any other
   * extension leaves adornment null and ends in LoadException. typeIndex -1 keeps paint from
   * touching the static entries.
   */
  public ImageBorder(com.belnevo.sfxnet.System.String name)
  {
    this.typeIndex.set(Int32.negate(new Int32(1)));

    AdornmentBase adornment = (AdornmentBase)null;

    com.belnevo.sfxnet.System.String str = PathUtil.getExtension(name).toLower(CultureInfo.current());
    // ownsBase false is what makes dispose release this skin.
    this.ownsBase = new com.belnevo.sfxnet.System.Boolean(false);

    if (com.belnevo.sfxnet.System.String.equal(str, new com.belnevo.sfxnet.System.String(".resources")).mValue)
    {
      ResourceReader stream = new ResourceReader((com.belnevo.sfxnet.System.String)null, name);

      // The text file name is name without its extension plus ".txt", so "skins/blue.resources"
      // asks for "skins/blue.txt". The reader object is passed twice, as both the image and the
      // resource source.
      adornment = new ImageSkin(stream, (AdornmentContext)null, stream, BORDER_BITMAP, com.belnevo.sfxnet.System.String.concat(PathUtil.removeExtension(name), new com.belnevo.sfxnet.System.String(".txt")), (Bitmap)null);

      // The reader is released right after the skin is built, so this class gives the skin no
      // later access to it.
      stream.disposeResources();
    }

    if (AdornmentBase.notEqual(adornment, (AdornmentBase)null).mValue)
    {
      // Unlike applyType, this path leaves the color source unset until setHost runs.
      this.border = adornment.createPainter();
      this.baseAdornment = adornment;
      return;
    }

    // Reached for any extension other than ".resources" and also when the skin turns out null.
    throw new LoadException();
  }

  /**
   * Returns the simple name of the assembly that holds this object's runtime type; setAssemblyName
   * ignores its argument, and ShouldSerializeAssemblyName returns false, so the name is never
   * persisted.
   */
  public com.belnevo.sfxnet.System.String getDisplayName()
  {
    return getNetType().getAssembly().getAssemblyName().getName();
  }

  public void setAssemblyName(com.belnevo.sfxnet.System.String assemblyName)
  {
  }

  /**
   * Color as held by the current painter.
   */
  public Color getColor()
  {
    return this.border.getColor();
  }

  /**
   * Color changes only redraw, so both refresh flags are false; setType passes true for both
   * because the skin itself changes.
   */
  public void setColor(Color value)
  {
    this.border.setColor(value);
    if (com.belnevo.sfxnet.System.Object.notEqual(this.owner, (AdornmentOwner)null).mValue)
    {
      this.owner.refresh(new com.belnevo.sfxnet.System.Boolean(false), new com.belnevo.sfxnet.System.Boolean(false));
    }

  }

  /**
   * Returns the field itself rather than a copy, so a caller that mutates it changes this object's
   * type without a reload.
   */
  public ImageBorderType.Underlying getType()
  {
    return this.type;
  }

  /**
   * An equal type returns early, with no reload and no refresh.
   */
  public void setType(ImageBorderType.Underlying value)
  {
    if (ImageBorderType.Underlying.equal(this.type, value).mValue)
      return;

    // updateOwner true disposes the current painter and skin before the new ones replace them.
    applyType(value.copy(), new com.belnevo.sfxnet.System.Boolean(true));
    if (com.belnevo.sfxnet.System.Object.notEqual(this.owner, (AdornmentOwner)null).mValue)
      this.owner.refresh(new com.belnevo.sfxnet.System.Boolean(true), new com.belnevo.sfxnet.System.Boolean(true));
  }

  /**
   * Translates the skin's painter flags into adornment flags. DoubleBuffer is always present;
   * AdvancedDib and InternalLine carry over as set, while FullBorder is added when MaskExternal is
   * clear. For example, painterFlags holding only MaskExternal give DoubleBuffer alone, and
   * painterFlags of zero give DoubleBuffer plus FullBorder.
   */
  public AdornmentFlags.Underlying getFlags()
  {
    AdornmentFlags.Underlying flags = AdornmentFlags.DoubleBuffer.mUnderlyingValue.copy();

    if (PainterFlags.Underlying.notEqual(PainterFlags.Underlying.and(this.baseAdornment.painterFlags, PainterFlags.AdvancedDib.mUnderlyingValue), new PainterFlags.Underlying(0)).mValue)
    {
      flags = AdornmentFlags.Underlying.or(flags, AdornmentFlags.AdvancedDIB.mUnderlyingValue);
    }

    if (PainterFlags.Underlying.equal(PainterFlags.Underlying.and(this.baseAdornment.painterFlags, PainterFlags.MaskExternal.mUnderlyingValue), new PainterFlags.Underlying(0)).mValue)
    {
      flags = AdornmentFlags.Underlying.or(flags, AdornmentFlags.FullBorder.mUnderlyingValue);
    }

    if (PainterFlags.Underlying.notEqual(PainterFlags.Underlying.and(this.baseAdornment.painterFlags, PainterFlags.InternalLine.mUnderlyingValue), new PainterFlags.Underlying(0)).mValue)
    {
      flags = AdornmentFlags.Underlying.or(flags, AdornmentFlags.InternalLine.mUnderlyingValue);
    }

    return flags;
  }

  public AdornmentOwner getOwner()
  {
    return this.owner;
  }

  /**
   * Same object as getOwner, seen through the host interface.
   */
  public AdornmentHost2 getHost() { return this.owner; }

  /**
   * value must not be null, since getColorSource is called on it. The painter takes its color
   * source from the host, and the host then receives the background color through
   * updateOwnerColors.
   */
  public void setHost(AdornmentHost2 value)
  {
    this.owner = (AdornmentOwner)value;
    this.border.colorSource = value.getColorSource();
    updateOwnerColors();
  }

  @Override
  public com.belnevo.sfxnet.System.String toNetString()
  {
    return new com.belnevo.sfxnet.System.String("Image Skin");
  }

  public void persist(com.belnevo.sfxnet.System.Boolean readOnly, PersistenceContext pc)
  {
    // Reads or writes "Type", with RoundedShadow as the default value.
    this.type.set((ImageBorderType.Underlying)pc.persistValue(new com.belnevo.sfxnet.System.String("Type"), this.type.copy(), ImageBorderType.RoundedShadow.mUnderlyingValue.copy()));

    // The color goes through a property holder: persistColor may set prop.value, which is then
    // written back into the painter's raw base color.
    PersistenceContext.ColorProperty prop = new PersistenceContext.ColorProperty(new com.belnevo.sfxnet.System.String("Color"), this.border.baseColor);
    pc.persistColor(prop).copy();
    this.border.baseColor.set(prop.value);

    // When loading, the skin is rebuilt for the type just read. applyType saves the current base
    // color before the reload and puts it back, so the color persisted a moment ago survives.
    if (com.belnevo.sfxnet.System.Boolean.not(readOnly).mValue)
    {
      applyType(this.type.copy(), new com.belnevo.sfxnet.System.Boolean(true));
    }

  }

  /**
   * Releases the painter's brush first, then the skin depending on ownsBase.
   */
  public void dispose()
  {
    this.border.releaseBrush();

    if (com.belnevo.sfxnet.System.Boolean.not(this.ownsBase).mValue)
    {
      this.baseAdornment.dispose();
    }

  }

  /**
   * True once setHost has run with a non-null value.
   */
  public com.belnevo.sfxnet.System.Boolean hasOwner()
  {
    return com.belnevo.sfxnet.System.Object.notEqual(this.owner, (AdornmentOwner)null);
  }

  public com.belnevo.sfxnet.System.Object getOwnerValue()
  {
    return (com.belnevo.sfxnet.System.Object)this.owner;
  }

  /**
   * Goes through setHost so the color source and background color are updated too; a value that is
   * not an AdornmentOwner fails on the cast.
   */
  public void setOwnerValue(com.belnevo.sfxnet.System.Object value)
  {
    (this instanceof Adornment ? (Adornment)this : (Adornment)null).setHost((AdornmentOwner)value);
  }

  /**
   * Switches to the skin for imageBorder. It saves the current painter's raw color and color
   * source, optionally disposes the current painter, records the type and index, then takes the
   * cached skin for that index or loads one from resources. Finally it builds a fresh painter,
   * restores the saved color and source, and pushes the background color to the owner. Every call
   * ends with ownsBase true.
   */
  private void applyType(ImageBorderType.Underlying imageBorder, com.belnevo.sfxnet.System.Boolean updateOwner)
  {
    com.belnevo.sfxnet.System.String path = (com.belnevo.sfxnet.System.String)null;
    com.belnevo.sfxnet.System.Boolean cached = new com.belnevo.sfxnet.System.Boolean(false);

    // The type's integer value indexes entries, whose length is the count of ImageBorderType
    // values; an index outside that range throws.
    Int32 invalidHash = ImageBorderType.Underlying.toInt32(imageBorder).copy();
    AdornmentBase imageBase = (AdornmentBase)null;

    Color oldRawBorderColor = Color.EMPTY.copy();
    ChartElement5 oldColorSource = (ChartElement5)null;

    // On the first call from a constructor there is no painter yet, so an empty color and a null
    // source are carried forward.
    if (BorderAdornment.notEqual(this.border, (BorderAdornment)null).mValue)
    {
      oldRawBorderColor.set(this.border.baseColor);
      oldColorSource = this.border.colorSource;
    }

    if (updateOwner.mValue)
    {
      ((Disposable)this).dispose();
    }

    // Type and index are recorded before loading, so they already hold the new type if loading
    // throws.
    this.type.set(imageBorder);
    this.typeIndex.set(invalidHash);

    ImageBorderState entry = entries[invalidHash.mValue].copy();
    AdornmentBase image;
    // A cached skin is shared with every other instance that applied the same type.
    if (AdornmentBase.notEqual(entry.borderStyle, (AdornmentBase)null).mValue)
    {
      image = entry.borderStyle;
    }
    else
    {
      // pathRaw is the requested type's own name and is later passed to ImageSkin, while the
      // resources come from the entry's type.
      com.belnevo.sfxnet.System.String pathRaw = imageBorder.getName2();
      // cached is set to true unconditionally, so the border.txt step below runs on every load.
      cached = new com.belnevo.sfxnet.System.Boolean(true);
      // The resource is opened under the entry's type, not imageBorder. A remapped type therefore reads
      // the images of its base type, while pathRaw still carries its own name.
      AdornmentContext stream = new ResourceReader(ResourceReader.RESOURCE_PREFIX, entry.imageBorder.getName2());
      AdornmentContext resourceStream = stream;

      if (cached.mValue)
      {
        com.belnevo.sfxnet.System.String text = (com.belnevo.sfxnet.System.String)null;

        // Reads "border.txt" from the resource; text starts as null and the result comes back in
        // resultText.
        AdornmentBase.LoadContext border = new AdornmentBase.LoadContext(stream, new com.belnevo.sfxnet.System.String("border.txt"), text);

        // readFlags yields the painter flags and leaves in resultText the mask resource name, if
        // any.
        PainterFlags.Underlying flags = AdornmentBase.readFlags(border);
        com.belnevo.sfxnet.System.String maskPath = border.resultText;
        flags.copy();

        // a mask file named in border.txt replaces the main stream
        if (com.belnevo.sfxnet.System.Boolean.not(com.belnevo.sfxnet.System.String.isNullOrEmpty(maskPath)).mValue)
        {
          stream = stream.getContext(maskPath);
        }

      }

      // The skin gets the possibly replaced stream as its image source and the original resource
      // reader as its resource source.
      image = new ImageSkin(stream, (AdornmentContext)null, resourceStream, pathRaw, (com.belnevo.sfxnet.System.String)null, (Bitmap)null);

      // Stores the skin under the requested type's index, not under the index of the type whose
      // resources were read, so each type loads and caches its own skin.
      if (cacheEnabled.mValue)
      {
        entries[invalidHash.mValue].initialize(image);
      }

      ((Disposable)resourceStream).dispose();
      // Only a sub-context obtained from getContext is disposed separately; when no mask was named
      // both variables refer to the same reader, which was just disposed.
      if (com.belnevo.sfxnet.System.Object.notEqual(stream, resourceStream).mValue)
      {
        ((Disposable)stream).dispose();
      }

    }

    // A new painter is created even when the skin came from the cache, so painters are not shared
    // between instances.
    this.border = image.createPainter();
    this.baseAdornment = image;
    this.ownsBase = new com.belnevo.sfxnet.System.Boolean(true);

    // A non-empty saved color overrides the skin's default; for example, after setColor(red), a
    // type change keeps red, while an empty saved color lets the new skin's own color apply.
    if (com.belnevo.sfxnet.System.Boolean.not(oldRawBorderColor.isEmpty()).mValue)
    {
      this.border.baseColor.set(oldRawBorderColor);
    }

    // The saved color source is put back even when it is null.
    this.border.colorSource = oldColorSource;
    // Does nothing until an owner is set.
    updateOwnerColors();
  }

  /**
   * Paints one horizontal edge and returns two numbers through the EdgeLayout: offsetA gets the
   * edge height and offsetB gets the third part's height. EdgeLayout keeps the caller's Int32
   * objects instead of copying them, so layoutInner reads these values from its own variables.
   * When InternalMask is set, settings.leftInset and settings.shadowOffsetY are raised to at least
   * the widths of the end pieces.
   */
  private void layoutEdges(EdgeLayout a)
  {
    // This lays out one horizontal edge in three pieces: the first part on the left, the second
    // stretched across the middle, and the third on the right. Parts with the Bottom bit are
    // aligned upward from settings.topInset.
    Size firstStyle = this.border.getPartSize(a.first.copy()).copy();
    Size secondStyle = this.border.getPartSize(a.second.copy()).copy();
    Size thirdStyle = this.border.getPartSize(a.third.copy()).copy();

    // width is true when the first part has the Bottom bit, and the three Bottom-aligned steps
    // below depend on it.
    com.belnevo.sfxnet.System.Boolean width = BorderPos.Underlying.notEqual(BorderPos.Underlying.and(a.first, BorderPos.Bottom.mUnderlyingValue), new BorderPos.Underlying(0)).copy();

    // height holds the first part's width; it is the offset of the middle piece and is also
    // subtracted from its width.
    Int32 height = firstStyle.getWidth().copy();
    Int32 edgeHeight = firstStyle.getHeight().copy();
    // For a bottom edge, settings.topInset holds the bottom line of the bounds, as set by layoutInner.
    Int32 bottom = a.settings.topInset.copy();

    // The first piece starts at the left of the bounds, at settings.topInset, with the first
    // part's size.
    Bounds borderBounds = new Bounds(a.bounds.getLeft().copy(), bottom.copy(), height.copy(), edgeHeight.copy());

    // Lowest y a bottom part may take; layoutInner sets shadowBlur to the top strip height before
    // the bottom edge is painted.
    Int32 insideHeight = a.settings.shadowBlur.copy();

    Bitmap bitmap = (Bitmap)null;
    RenderOptions stash = (RenderOptions)null;

    com.belnevo.sfxnet.internal.Point point = borderBounds.getLocation().copy();
    // metafile output is drawn into an offscreen bitmap first
    if (PaintBar.Underlying.notEqual(PaintBar.Underlying.and(a.context.paintBar, PaintBar.Metafile.mUnderlyingValue), new PaintBar.Underlying(0)).mValue)
    {
      // The offscreen bitmap must hold the tallest of the three parts, and it spans the full edge
      // width.
      edgeHeight.set(IntOps.max(IntOps.max(firstStyle.getHeight().copy(), secondStyle.getHeight().copy()).copy(), thirdStyle.getHeight().copy()));

      bitmap = new Bitmap(a.bounds.getWidth().copy(), edgeHeight.copy());
      // The real target is saved in stash while context.parent points at the bitmap, so every part
      // below is drawn offscreen; it is restored after the bitmap is copied.
      stash = a.context.parent;

      Canvas offscreen = Canvas.fromImage(bitmap);

      a.context.parent = new GraphicsContext(offscreen);
      // Inside the bitmap the edge starts at its origin, the baseline becomes the bitmap's bottom
      // row and the floor drops to zero.
      borderBounds.setX(new Int32(0));
      borderBounds.setY(new Int32(0));
      bottom.set(edgeHeight);
      insideHeight = new Int32(0);
    }

    if (width.mValue)
    {
      // A bottom part is placed so its lower edge touches the baseline, but never above
      // settings.shadowBlur. For example, baseline 100, part 12 high and shadowBlur 20 give y = 88.
      borderBounds.setY(IntOps.max(Int32.subtract(bottom, firstStyle.getHeight()).copy(), insideHeight.copy()));
    }

    // The painter may adjust the rectangle, so the returned rect is read back before the next
    // piece is placed.
    BorderAdornment.BorderPaintArgs paint = new BorderAdornment.BorderPaintArgs(a.context.parent, a.first, borderBounds);

    this.border.paintPart(paint);
    borderBounds.set(paint.rect);

    // The middle piece starts where the first ends and fills the gap up to the third. For example,
    // an edge 200 wide with end pieces 10 and 12 wide gets a middle piece at x+10 that is 178
    // wide.
    borderBounds.offset(height.copy(), new Int32(0));
    borderBounds.setWidth(Int32.subtract(Int32.subtract(a.bounds.getWidth(), height), thirdStyle.getWidth()));

    borderBounds.setHeight(secondStyle.getHeight());
    if (width.mValue)
    {
      borderBounds.setY(IntOps.max(Int32.subtract(bottom, secondStyle.getHeight()).copy(), insideHeight.copy()));
    }

    // The extra value is the content rect's height for a bottom edge and its top for a top edge;
    // the last argument is true here, while layoutSide passes false.
    BorderAdornment.BorderSegmentArgs segment = new BorderAdornment.BorderSegmentArgs(a.context.parent, a.second, borderBounds, width.mValue ? this.baseAdornment.contentRect.getHeight() : this.baseAdornment.contentRect.getTop(), new com.belnevo.sfxnet.System.Boolean(true));

    this.border.paintSegment(segment);
    borderBounds.set(segment.rect);

    // The third piece starts at the right of the middle piece as the painter returned it.
    borderBounds.setX(borderBounds.getRight());
    borderBounds.setSize(thirdStyle);
    if (width.mValue)
    {
      borderBounds.setY(IntOps.max(Int32.subtract(bottom, thirdStyle.getHeight()).copy(), insideHeight.copy()));
    }

    BorderAdornment.BorderPaintArgs paint2 = new BorderAdornment.BorderPaintArgs(a.context.parent, a.third, borderBounds);

    this.border.paintPart(paint2);
    borderBounds.set(paint2.rect);

    // offsetA is the first part's height, or the tallest part's height in metafile mode; offsetB
    // is always the third part's height.
    a.offsetA.set(edgeHeight);
    a.offsetB.set(thirdStyle.getHeight());

    // Example: leftInset 4 and a first part 10 wide give leftInset 10; shadowOffsetY 20 and a
    // third part 12 wide leave shadowOffsetY at 20.
    if (AdornmentPaintFlags.Underlying.notEqual(AdornmentPaintFlags.Underlying.and(a.settings.paintFlags, AdornmentPaintFlags.InternalMask.mUnderlyingValue), new AdornmentPaintFlags.Underlying(0)).mValue)
    {
      a.settings.leftInset.set(IntOps.max(a.settings.leftInset.copy(), height.copy()));
      a.settings.shadowOffsetY.set(IntOps.max(a.settings.shadowOffsetY.copy(), thirdStyle.getWidth().copy()));
    }

    if (com.belnevo.sfxnet.System.Object.notEqual(stash, (RenderOptions)null).mValue)
    {
      // For a bottom edge the saved point lies on the baseline, and the bitmap was drawn with its
      // baseline at its bottom row, so it is lifted by its height; for example, baseline 300 and
      // edgeHeight 14 give y = 286.
      if (width.mValue)
      {
        point.setY(Int32.subtract(point.getY(), edgeHeight));
      }

      stash.drawImage(bitmap, point.getX().copy(), point.getY().copy());
      ((Disposable)a.context.parent).dispose();
      // The real target is put back before the bitmap is disposed.
      a.context.parent = (com.belnevo.pelvorix.desktop.internal.BorderOwner)stash;
      bitmap.dispose();
    }

  }

  /**
   * Paints one vertical side as a single stretched segment of the part at a.position and returns
   * that part's height, which layoutInner adds to the top strip height. The height is returned
   * even when nothing is painted.
   */
  private Int32 layoutSide(SideLayout a)
  {
    Int32 outlineAddition = new Int32(0);

    Size style = this.border.getPartSize(a.position.copy()).copy();

    // A side with zero or negative height paints nothing.
    if (Int32.greaterThan(a.bounds.getHeight(), new Int32(0)).mValue)
    {
      Bounds outline = new Bounds(new Int32(0), a.offset.copy(), style.getWidth().copy(), style.getHeight().copy());

      // The segment receives the content rect's left inset for MiddleLeft and its width for every
      // other position.
      if (BorderPos.Underlying.equal(a.position, BorderPos.MiddleLeft.mUnderlyingValue).mValue)
      {
        outlineAddition.set(this.baseAdornment.contentRect.getLeft());
      }
      else
      {
        outlineAddition.set(this.baseAdornment.contentRect.getWidth());
      }

      if (BorderPos.Underlying.notEqual(BorderPos.Underlying.and(a.position, BorderPos.Right.mUnderlyingValue), new BorderPos.Underlying(0)).mValue)
      {
        a.bounds.setX(Int32.subtract(a.bounds.getX(), style.getWidth()));
      }

      a.bounds.setWidth(style.getWidth());
      Bitmap bitmap = (Bitmap)null;
      RenderOptions stash = (RenderOptions)null;
      com.belnevo.sfxnet.internal.Point point = a.bounds.getLocation().copy();

      // Metafile output goes through an offscreen bitmap as in layoutEdges; here the saved point
      // is already the top-left corner, so no vertical correction follows.
      if (PaintBar.Underlying.notEqual(PaintBar.Underlying.and(a.context.paintBar, PaintBar.Metafile.mUnderlyingValue), new PaintBar.Underlying(0)).mValue)
      {
        bitmap = new Bitmap(style.getWidth().copy(), a.bounds.getHeight().copy());
        stash = a.context.parent;
        Canvas offscreen = Canvas.fromImage(bitmap);
        a.context.parent = new GraphicsContext(offscreen);

        a.bounds.setX(new Int32(0));
        a.bounds.setY(new Int32(0));
      }

      // false marks a vertical segment, where layoutEdges passes true for its horizontal middle
      // piece.
      BorderAdornment.BorderSegmentArgs segmentArgs = new BorderAdornment.BorderSegmentArgs(a.context.parent, a.position, a.bounds, outlineAddition, new com.belnevo.sfxnet.System.Boolean(false));

      this.border.paintSegment(segmentArgs);
      a.bounds.set(segmentArgs.rect);

      if (com.belnevo.sfxnet.System.Object.notEqual(stash, (RenderOptions)null).mValue)
      {
        stash.drawImage(bitmap, point.getX().copy(), point.getY().copy());
        ((Disposable)a.context.parent).dispose();
        a.context.parent = (com.belnevo.pelvorix.desktop.internal.BorderOwner)stash;
        bitmap.dispose();
      }

    }

    return style.getHeight();
  }

  /**
   * Updates the painter's color from value against the skin and returns the painter itself rather
   * than a copy.
   */
  public BorderAdornment getBorderRenderer(Color value)
  {
    this.border.updateColor(this.baseAdornment, value.copy());
    return this.border;
  }

  /**
   * Only a non-empty raw base color is saved.
   */
  public com.belnevo.sfxnet.System.Boolean ShouldSerializeColor()
  {
    return com.belnevo.sfxnet.System.Boolean.not(this.border.baseColor.isEmpty());
  }

  public com.belnevo.sfxnet.System.Boolean ShouldSerializeAssemblyName()
  {
    return new com.belnevo.sfxnet.System.Boolean(false);
  }

  /**
   * An empty color hands color choice back to the skin and the color source, and setColor
   * refreshes the owner.
   */
  public void resetColor()
  {
    setColor(Color.EMPTY);
  }

  /** paintBorder on a Java graphics (the public ImageBorder's draw). */
  public void draw(com.belnevo.sfxnet.internal.GraphicsHandle g, Bounds outBounds, Color borderColor) { paintBorder(new Canvas(g.getGraphics2D()), outBounds, borderColor); }

  /**
   * Paints the border item into a canvas without a host. It builds a minimal ChartCell (enabled,
   * with borderColor as foreground) and a PaintBarState that points back at this border, then
   * calls paint. outBounds receives the bounds left after the border, and the canvas is detached
   * from the temporary GraphicsContext at the end.
   */
  public void paintBorder(Canvas offscreenCanvas, Bounds outBounds, Color borderColor)
  {
    GraphicsContext graphics = new GraphicsContext(offscreenCanvas);

    ChartCell oldSettings = new ChartCell();
    oldSettings.enabled = new com.belnevo.sfxnet.System.Boolean(true);
    // foreColor drives both the painter color update and the margin fills in layoutFrame; a
    // transparent borderColor skips those fills.
    oldSettings.foreColor.set(borderColor);

    PaintBarState oldContext = new PaintBarState();
    // endAnchor is this border and parent is the temporary graphics wrapper.
    oldContext.endAnchor = this;
    oldContext.parent = graphics;
    oldContext.flags.set(oldSettings);

    Adornment.PaintArgs a = new Adornment.PaintArgs(AdornmentItem.Border.mUnderlyingValue, graphics, outBounds, oldSettings, oldContext);

    ((Adornment)this).paint(a).copy();

    // outBounds is written back so the caller gets the area left inside the border.
    outBounds.set(a.bounds);
    oldSettings.set(a.settings);

    oldContext.set(a.context);
    // Detaching the canvas leaves the wrapper without a reference to the caller's canvas.
    graphics.setCanvas((Canvas)null);
  }

  /**
   * Dispatches on the item number: 0 paints the full frame, 1 a docked strip, 2 an inner
   * rectangle, and any other value paints nothing. Smoothing is switched off during the work and
   * set back afterward. The cached entry's fill handle is held for the duration and released in
   * the finally block. The result is always the Paint flag.
   */
  public AdornmentFlags.Underlying paint(Adornment.PaintArgs a)
  {
    SmoothFlags.Underlying oldSmoothing = a.graphics.getSmoothing().copy();

    a.graphics.setSmoothing(SmoothFlags.None.mUnderlyingValue);

    ResourceHandle tempHandle = (ResourceHandle)null;

    // Skipped for a skin loaded by file name (typeIndex -1) and when caching is off.
    if ((cacheEnabled.mValue) && (Int32.notEqual(this.typeIndex, Int32.negate(new Int32(1))).mValue))
    {
      tempHandle = entries[this.typeIndex.mValue].fillSettings;

      // The handle may be null; acquire and release are paired only when it is not.
      if (ResourceHandle.notEqual(tempHandle, (ResourceHandle)null).mValue)
        tempHandle.acquire();
    }
    try
    {
      Int32 arg = new Int32(a.item.mValue);

      switch (arg.mValue)
      {
        case 0:
        {
          // paintElements true lets layoutFrame lay out the skin's items; layoutDocked passes
          // false.
          ImageBorder.FrameLayout frame = new ImageBorder.FrameLayout(a.settings, a.context, a.bounds, new com.belnevo.sfxnet.System.Boolean(true));

          layoutFrame(frame);
          a.settings.set(frame.settings);
          a.context.set(frame.context);
          a.bounds.set(frame.bounds);

          break;
        }
        case 1:
        {
          // The dock side comes from settings.count.
          ImageBorder.DockedLayout dock = new ImageBorder.DockedLayout(a.context, a.bounds, DockArea.Underlying.fromInt32(a.settings.count), a.settings);

          layoutDocked(dock);
          a.context.set(dock.context);
          a.bounds.set(dock.bounds);
          a.settings.set(dock.settings);

          break;
        }
        case 2:
        {
          // Without the InternalRect flag, item 2 paints nothing.
          if (!PainterFlags.Underlying.notEqual(PainterFlags.Underlying.and(this.baseAdornment.painterFlags, PainterFlags.InternalRect.mUnderlyingValue), new PainterFlags.Underlying(0)).mValue)
            break;
          ImageBorder.RectLayout rect = new ImageBorder.RectLayout(a.context, a.bounds, a.settings);

          layoutRect(rect);
          a.context.set(rect.context);
          a.bounds.set(rect.bounds);
          a.settings.set(rect.settings);
          break;
        }
        default:
          break;
      }

    }
    finally
    {
      if (ResourceHandle.notEqual(tempHandle, (ResourceHandle)null).mValue)
      {
        tempHandle.release();
      }

    }

    a.graphics.setSmoothing(oldSmoothing);

    return AdornmentFlags.Paint.mUnderlyingValue;
  }

  /**
   * Computes the space a border takes without painting, using the same item numbers as paint. Item
   * 0 first lets every skin item measure itself against the owner. With MaskExternal it clips the
   * bounds only when a dock is set; otherwise it maps the bounds to inner bounds and clips only
   * when no dock is set. Item 1 removes a docked strip, and item 2 measures the inner rectangle
   * when InternalRect is set.
   */
  public void measure(Adornment.BoundsArgs a)
  {
    Int32 arg = new Int32(a.item.mValue);

    switch (arg.mValue)
    {
      case 0:
      {
        // Items are measured only when both an owner and an item array exist.
        if ((com.belnevo.sfxnet.System.Object.notEqual(this.owner, (AdornmentOwner)null).mValue) && (Array.notEqual(this.baseAdornment.items, (AdornmentLayout[])null).mValue))
        {
          for (AdornmentLayout item : this.baseAdornment.items)
          {
            item.measure(this.owner);
          }

        }

        if (PainterFlags.Underlying.notEqual(PainterFlags.Underlying.and(this.baseAdornment.painterFlags, PainterFlags.MaskExternal.mUnderlyingValue), new PainterFlags.Underlying(0)).mValue)
        {
          if (Int32.notEqual(a.dock, new Int32(0)).mValue)
          {
            BorderAdornment.ArrangeArgs thickness = new BorderAdornment.ArrangeArgs(a.bounds, new com.belnevo.sfxnet.System.Boolean(true), this.baseAdornment);

            this.border.clipBounds(thickness).copy();

            a.bounds.set(thickness.rect);
          }

        }
        else
        {
          // mapBounds also rewrites clientRect on the skin, which is shared with other instances
          // of the same type through the cache.
          BorderAdornment.BoundsPair adorn = new BorderAdornment.BoundsPair(a.bounds, this.baseAdornment.clientRect);
          Bounds bounds = this.border.mapBounds(adorn).copy();

          a.bounds.set(adorn.source);
          this.baseAdornment.clientRect.set(adorn.target);

          a.innerBounds.set(bounds);

          // dock 0 clips the mapped bounds; any other dock value leaves them as mapped.
          if (Int32.equal(a.dock, new Int32(0)).mValue)
          {
            BorderAdornment.ArrangeArgs i = new BorderAdornment.ArrangeArgs(a.bounds, new com.belnevo.sfxnet.System.Boolean(true), this.baseAdornment);

            this.border.clipBounds(i).copy();

            a.bounds.set(i.rect);
          }

        }

        break;
      }
      case 1:
      {
        // The dock side comes from the dock argument here, while paint reads it from
        // settings.count.
        InnerDockedOffset adorn = new InnerDockedOffset(a.bounds, a.innerBounds, DockArea.Underlying.fromInt32(a.dock));

        layoutDockedOffset(adorn);

        a.bounds.set(adorn.bounds);
        a.innerBounds.set(adorn.innerBounds);

        break;
      }
      case 2:
      {
        if (!PainterFlags.Underlying.notEqual(PainterFlags.Underlying.and(this.baseAdornment.painterFlags, PainterFlags.InternalRect.mUnderlyingValue), new PainterFlags.Underlying(0)).mValue)
          break;
        CornerLayout adorn = new CornerLayout(a.bounds);

        layoutCorner(adorn);

        a.bounds.set(adorn.bounds);

        break;
      }
      default:
        break;
    }

  }

  /**
   * Reports the caption margins before and after content: the top and height of captionRect for
   * vertical docks, otherwise its left and width.
   */
  public void layout(Adornment.LayoutArgs a)
  {
    if (AdornmentRenderer.isVerticalEdge(a.dock.copy()).mValue)
    {
      a.leading.set(this.baseAdornment.captionRect.getTop());
      a.trailing.set(this.baseAdornment.captionRect.getHeight());
    }
    else
    {
      a.leading.set(this.baseAdornment.captionRect.getLeft());
      a.trailing.set(this.baseAdornment.captionRect.getWidth());
    }

  }

  /**
   * Pushes the background color choice to the owner. Background is used unless both ExternalColor
   * and BorderColor are set, in which case the skin's borderElementColor is used; for example, a
   * skin with only ExternalColor still reports Background.
   */
  private void updateOwnerColors()
  {
    if (com.belnevo.sfxnet.System.Object.equal(this.owner, (AdornmentOwner)null).mValue)
      return;

    ElementColor.Underlying backColor = ElementColor.Background.mUnderlyingValue.copy();

    if (PainterFlags.Underlying.equal(PainterFlags.Underlying.and(this.baseAdornment.painterFlags, PainterFlags.Underlying.or(PainterFlags.ExternalColor.mUnderlyingValue, PainterFlags.BorderColor.mUnderlyingValue)), PainterFlags.Underlying.or(PainterFlags.ExternalColor.mUnderlyingValue, PainterFlags.BorderColor.mUnderlyingValue)).mValue)
    {
      backColor.set(this.baseAdornment.borderElementColor);
    }

    this.owner.assign(AdornmentElement.BackColor.mUnderlyingValue.copy(), backColor.copy());
  }

  /**
   * Paints the frame from nine part positions held in a.settings. It applies the margins, paints
   * the top edge, then the left and right sides below it, then the bottom edge on the bounds'
   * bottom line. Each step feeds sizes to the next: the top strip heights set where the sides
   * start and the floor for bottom parts, and the side height sets where the bottom edge's inner
   * offset starts. On return settings.shadowBlur and settings.shadowSpread hold the taller top and
   * bottom strip heights.
   */
  private void layoutInner(InnerLayout a)
  {
    Int32 edgeMax = new Int32(0);
    Int32 adornFlags = new Int32(0);
    Int32 insetFlags = new Int32(0);
    Bounds insetA = new Bounds(new Int32(0), new Int32(0), new Int32(0), new Int32(0));
    Bounds boundsA = a.bounds.copy();
    Int32 double_height = new Int32(0);
    Int32 double_width = new Int32(0);

    BorderAdornment.MarginArgs layout = new BorderAdornment.MarginArgs(a.bounds, this.baseAdornment);

    // Margins shrink the bounds before any edge is placed, so every later position is relative to
    // the inner bounds.
    this.border.applyMargins(layout);
    a.bounds.set(layout.rect);

    double_height.set(Int32.subtract(boundsA.getWidth(), a.bounds.getWidth()));
    double_width.set(Int32.subtract(boundsA.getHeight(), a.bounds.getHeight()));

    EdgeLayout edge = new EdgeLayout(a.context, a.bounds, a.settings, a.settings.borderLeft, a.settings.borderTop, a.settings.borderRight, adornFlags, insetFlags);

    // adornFlags and insetFlags are passed as objects, so after this call they hold the top-left
    // and top-right strip heights.
    layoutEdges(edge);
    a.context.set(edge.context);
    a.bounds.set(edge.bounds);
    a.settings.set(edge.settings);

    adornFlags.set(edge.offsetA);
    insetFlags.set(edge.offsetB);

    // Example: strips 20 and 16 high give shadowBlur 20, which layoutEdges later uses as the floor
    // for bottom parts.
    a.settings.shadowBlur.set(IntOps.max(adornFlags.copy(), insetFlags.copy()));

    insetA.setX(a.bounds.getLeft());
    // The left side runs from the top-left strip down to the bottom-left part; for example, top
    // 50, height 300, strip 20 and bottom part 18 give y = 70 and height 262.
    insetA.setY(Int32.add(a.bounds.getTop(), adornFlags));
    insetA.setHeight(Int32.subtract(a.bounds.getHeight(), Int32.add(adornFlags, this.border.getPartSize(a.settings.borderBottom.copy()).getHeight())));

    SideLayout side = new SideLayout(a.context, insetA, adornFlags, a.settings.borderFront, a.settings);

    edgeMax = layoutSide(side).copy();

    a.context.set(side.context);
    insetA.set(side.bounds);
    a.settings.set(side.settings);

    // The right side starts at the bounds' right line; layoutSide moves it inside by the part
    // width when the part has the Right bit.
    insetA.setX(a.bounds.getRight());
    insetA.setY(Int32.add(a.bounds.getTop(), insetFlags));
    // Same rule as the left side, using the top-right strip height and the bottom-right part
    // height.
    insetA.setHeight(Int32.subtract(a.bounds.getHeight(), Int32.add(insetFlags, this.border.getPartSize(a.settings.borderOuter.copy()).getHeight())));

    SideLayout side2 = new SideLayout(a.context, insetA, adornFlags, a.settings.borderBack, a.settings);

    layoutSide(side2).copy();

    a.context.set(side2.context);
    insetA.set(side2.bounds);
    a.settings.set(side2.settings);

    // top is the top-left strip height plus the left side part height.
    Int32 top = Int32.add(adornFlags, edgeMax);

    // settings.shadowOffsetX copies the value of top now. The Int32 object top is then passed as offsetA,
    // and layoutEdges overwrites it with the bottom strip height.
    a.settings.shadowOffsetX.set(top);
    // The bottom edge uses this line as its baseline.
    a.settings.topInset.set(a.bounds.getBottom());

    EdgeLayout edge2 = new EdgeLayout(a.context, a.bounds, a.settings, a.settings.borderBottom, a.settings.borderInner, a.settings.borderOuter, top, insetFlags);

    layoutEdges(edge2);

    a.context.set(edge2.context);
    a.bounds.set(edge2.bounds);
    a.settings.set(edge2.settings);

    top.set(edge2.offsetA);
    insetFlags.set(edge2.offsetB);

    // Example: bottom strips 18 and 14 give shadowSpread 18.
    a.settings.shadowSpread.set(IntOps.max(top.copy(), insetFlags.copy()));
  }

  /**
   * Paints a full frame. It fills the gradient list, updates the painter color, applies margins
   * and paints the margin bands in the foreground color, optionally lays out external corners,
   * maps the client rect and paints the background when settings are not enabled. It then records
   * the area in settings.layout, builds the nine standard positions for layoutInner, lays out the
   * skin's items when asked, and finally clips the bounds.
   */
  private void layoutFrame(FrameLayout f)
  {
    Bounds boundsB = new Bounds();
    Brush brush = (Brush)null;
    Bounds boundsA = f.bounds.copy();
    Int32 double_height = new Int32(0);
    Int32 double_width = new Int32(0);
    // Margin bands are drawn on the parent captured here, before any later step can swap
    // context.parent.
    RenderOptions stash = f.context.parent;

    if (PainterFlags.Underlying.notEqual(PainterFlags.Underlying.and(this.baseAdornment.painterFlags, PainterFlags.GradientList.mUnderlyingValue), new PainterFlags.Underlying(0)).mValue)
    {
      // computeRects derives the gradient rectangles from the skin's list and the current bounds;
      // a null result skips the gradient.
      Bounds[] bounds = this.border.computeRects(this.baseAdornment.gradientRects, f.bounds.copy());

      if (Array.notEqual(bounds, (Bounds[])null).mValue)
      {
        // The gradient runs from the raw base color, or the element color the skin names when that
        // is empty, to the skin's gradient color, across the original bounds.
        Color color = (this.border.baseColor.isEmpty().mValue ? this.border.colorSource.getColor(this.baseAdornment.borderElementColor.copy()) : this.border.baseColor).copy();
        Color color2 = this.border.colorSource.getColor(this.baseAdornment.gradientColor.copy()).copy();

        Brush gradient = new LinearGradientBrush(boundsA.copy(), color.copy(), color2.copy(), this.baseAdornment.gradientMode.copy());

        f.context.parent.fillRectangles(gradient, bounds);
        gradient.dispose();
      }
    }

    // The painter color follows settings.foreColor from here on.
    this.border.updateColor(this.baseAdornment, f.settings.foreColor.copy());

    BorderAdornment.MarginArgs layout = new BorderAdornment.MarginArgs(f.bounds, this.baseAdornment);

    this.border.applyMargins(layout);
    f.bounds.set(layout.rect);

    // double_height is the width removed by margins and double_width the height removed; for
    // example, 200x100 bounds reduced to 190x94 give 10 and 6.
    double_height.set(Int32.subtract(boundsA.getWidth(), f.bounds.getWidth()));
    double_width.set(Int32.subtract(boundsA.getHeight(), f.bounds.getHeight()));

    // A transparent foreground skips all four bands and the external corners.
    if (Color.notEqual(f.settings.foreColor.copy(), Color.transparent().copy()).mValue)
    {
      Brush brush2 = new SolidBrush(f.settings.foreColor.copy());
      Bounds inset = this.baseAdornment.titleRect.copy();

      // Each band is painted only when the matching titleRect value is non-zero; the top band
      // spans the full width and is titleRect.top high.
      if (Int32.notEqual(inset.getTop(), new Int32(0)).mValue)
      {
        boundsB.setBounds(boundsA.getLeft().copy(), boundsA.getTop().copy(), boundsA.getWidth().copy(), inset.getTop().copy());
        stash.fillRectangle(brush2, boundsB.copy());
      }

      if (Int32.notEqual(inset.getLeft(), new Int32(0)).mValue)
      {
        boundsB.setBounds(boundsA.getLeft().copy(), boundsA.getTop().copy(), inset.getLeft().copy(), boundsA.getHeight().copy());
        stash.fillRectangle(brush2, boundsB.copy());
      }

      if (Int32.notEqual(inset.getHeight(), new Int32(0)).mValue)
      {
        // The bottom band covers the title height plus the height lost to margins, ending at the
        // bottom; for example, bottom 100, title height 4 and margin loss 6 give y 90 and height
        // 10.
        boundsB.setBounds(boundsA.getLeft().copy(), Int32.subtract(Int32.subtract(boundsA.getBottom(), inset.getHeight()), double_width).copy(), boundsA.getWidth().copy(), Int32.add(inset.getHeight(), double_width).copy());
        stash.fillRectangle(brush2, boundsB.copy());
      }

      if (Int32.notEqual(inset.getWidth(), new Int32(0)).mValue)
      {
        // The right band covers the title width plus the width lost to margins, ending at the
        // right.
        boundsB.setBounds(Int32.subtract(Int32.subtract(boundsA.getRight(), inset.getWidth()), double_height).copy(), boundsA.getTop().copy(), Int32.add(inset.getWidth(), double_height).copy(), boundsA.getHeight().copy());
        stash.fillRectangle(brush2, boundsB.copy());
      }

      brush2.dispose();

      if (PainterFlags.Underlying.notEqual(PainterFlags.Underlying.and(this.baseAdornment.painterFlags, PainterFlags.ExternalCorners.mUnderlyingValue), new PainterFlags.Underlying(0)).mValue)
      {
        BorderAdornment.BorderLayoutArgs csr = new BorderAdornment.BorderLayoutArgs(f.context, boundsA);

        this.border.layoutBorder(csr);

        f.context.set(csr.state);
        boundsA.set(csr.rect);
      }

    }
    else
    {
      boundsB.setBounds(new Int32(0), new Int32(0), new Int32(0), new Int32(0));
    }

    BorderAdornment.BoundsPair adornment = new BorderAdornment.BoundsPair(f.bounds, this.baseAdornment.clientRect);
    // The mapped rectangle replaces boundsB and becomes the background area; clientRect on the
    // shared skin is updated as well.
    Bounds boundsC = this.border.mapBounds(adornment).copy();

    f.bounds.set(adornment.source);
    this.baseAdornment.clientRect.set(adornment.target);

    boundsB.set(boundsC);

    // When settings are not enabled and dockTop differs from startAnchor, the dockTop pass runs
    // unless backColor alpha is 255 and the startAnchor pass runs unless it is 0. So an opaque
    // color paints once with startAnchor, a fully transparent one once with dockTop, and alpha 128
    // paints twice.
    if (com.belnevo.sfxnet.System.Boolean.not(f.settings.enabled).mValue)
    {
      if (com.belnevo.sfxnet.System.Object.notEqual(f.settings.dockTop, f.context.startAnchor).mValue)
      {
        if (Int32.notEqual(Int32.fromByte(f.settings.backColor.alpha()), new Int32(255)).mValue)
        {
          AdornmentRenderer.PaintContext bgSolid = new AdornmentRenderer.PaintContext(f.context, boundsB, f.settings.dockTop, f.settings.backColor);

          AdornmentRenderer.paint(bgSolid);

          f.context.set(bgSolid.state);
          boundsB.set(bgSolid.bounds);
        }

        if (Int32.notEqual(Int32.fromByte(f.settings.backColor.alpha()), new Int32(0)).mValue)
        {
          AdornmentRenderer.PaintContext bgClip = new AdornmentRenderer.PaintContext(f.context, boundsB, f.context.startAnchor, f.settings.backColor);

          AdornmentRenderer.paint(bgClip);

          f.context.set(bgClip.state);
          boundsB.set(bgClip.bounds);
        }

      }
      else
      {
        AdornmentRenderer.PaintContext bg = new AdornmentRenderer.PaintContext(f.context, boundsB, f.context.startAnchor, f.settings.backColor);

        AdornmentRenderer.paint(bg);

        f.context.set(bg.state);
        boundsB.set(bg.bounds);
      }

    }

    // layoutDocked later reads this area to size the pane for a docked strip.
    f.settings.layout.set(boundsB);

    // paintFlags start at zero, so layoutEdges leaves the insets alone, and the edges start at the
    // bounds' top.
    AdornmentState oldSettings = new AdornmentState();
    oldSettings.paintFlags = new AdornmentPaintFlags.Underlying(0);
    oldSettings.shadowOffsetX = new Int32(0);
    oldSettings.topInset.set(f.bounds.getTop());
    oldSettings.fillColor.set(f.settings.backColor);
    oldSettings.borderColor.set(f.settings.foreColor);
    oldSettings.borderLeft.set(BorderPos.TopLeft.mUnderlyingValue);
    oldSettings.borderTop.set(BorderPos.TopCenter.mUnderlyingValue);
    oldSettings.borderRight.set(BorderPos.TopRight.mUnderlyingValue);
    oldSettings.borderBottom.set(BorderPos.BottomLeft.mUnderlyingValue);
    oldSettings.borderInner.set(BorderPos.BottomCenter.mUnderlyingValue);
    oldSettings.borderOuter.set(BorderPos.BottomRight.mUnderlyingValue);
    oldSettings.borderFront.set(BorderPos.MiddleLeft.mUnderlyingValue);
    oldSettings.borderBack.set(BorderPos.MiddleRight.mUnderlyingValue);

    InnerLayout a = new InnerLayout(f.context, f.bounds, oldSettings);

    layoutInner(a);

    f.context.set(a.context);
    f.bounds.set(a.bounds);

    oldSettings.set(a.settings);

    // Each item lays out against the bounds the previous item returned, so item order matters.
    if ((f.paintElements.mValue) && (com.belnevo.sfxnet.System.Object.notEqual(f.settings.owner, (AdornmentOwner)null).mValue) && (Array.notEqual(this.baseAdornment.items, (AdornmentLayout[])null).mValue))
    {
      for (AdornmentLayout item : this.baseAdornment.items)
      {
        AdornmentLayout.AdornmentLayoutContext el = new AdornmentLayout.AdornmentLayoutContext(f.settings.owner, f.context.parent, f.bounds.copy());

        item.layout(el);

        f.bounds.set(el.bounds);
      }

    }

    // Paint passes false here, where measure passes true.
    BorderAdornment.ArrangeArgs clip = new BorderAdornment.ArrangeArgs(f.bounds, new com.belnevo.sfxnet.System.Boolean(false), this.baseAdornment);

    this.border.clipBounds(clip).copy();

    f.bounds.set(clip.rect);
  }

  /**
   * Paints a strip docked on one side. With MaskExternal it cuts captionSize or shadowSize off the
   * docked side, paints that cut in the foreground color and frames the rest through layoutFrame
   * without items. Otherwise it carves a pane out of settings.layout, paints the background when
   * settings are not enabled and, when settings.visible is false, a three-piece caption bar. It
   * then shrinks the bounds by the caption or outer rect size.
   */
  private void layoutDocked(DockedLayout dock)
  {
    dock.context.parent.resetClip();

    if (PainterFlags.Underlying.notEqual(PainterFlags.Underlying.and(this.baseAdornment.painterFlags, PainterFlags.MaskExternal.mUnderlyingValue), new PainterFlags.Underlying(0)).mValue)
    {
      Int32 thickness = new Int32(0);
      Int32 margin = new Int32(0);
      Bounds bounds = new Bounds();

      if (AdornmentRenderer.isVerticalEdge(dock.dock.copy()).mValue)
      {
        thickness.set(this.baseAdornment.captionSize);
        dock.bounds.setWidth(Int32.subtract(dock.bounds.getWidth(), thickness));

        // For a Right dock the cut is on the left and the bounds move right; for other vertical
        // docks it is on the right. Example: x 0, width 100, thickness 8 gives width 92 and a cut
        // at x 92 for Left, or a cut at x 0 with bounds at x 8 for Right.
        if (DockArea.Underlying.equal(dock.dock, DockArea.Right.mUnderlyingValue).mValue)
        {
          margin.set(dock.bounds.getX());
          dock.bounds.setX(Int32.add(dock.bounds.getX(), thickness));
        }
        else
        {
          margin.set(dock.bounds.getRight());
        }

        bounds.setBounds(margin.copy(), dock.bounds.getY().copy(), thickness.copy(), dock.bounds.getHeight().copy());
      }
      else
      {
        thickness.set(this.baseAdornment.shadowSize);
        dock.bounds.setHeight(Int32.subtract(dock.bounds.getHeight(), thickness));

        // Horizontal docks follow the same rule, with the cut at the top for Bottom and at the
        // bottom otherwise.
        if (DockArea.Underlying.equal(dock.dock, DockArea.Bottom.mUnderlyingValue).mValue)
        {
          margin.set(dock.bounds.getY());
          dock.bounds.setY(Int32.add(dock.bounds.getY(), thickness));
        }
        else
        {
          margin.set(dock.bounds.getBottom());
        }

        bounds.setBounds(dock.bounds.getX().copy(), margin.copy(), dock.bounds.getWidth().copy(), thickness.copy());
      }

      // The cut is painted with a null anchor in the foreground color.
      AdornmentRenderer.PaintContext adorn = new AdornmentRenderer.PaintContext(dock.context, bounds, null, dock.settings.foreColor);

      AdornmentRenderer.paint(adorn);

      dock.context.set(adorn.state);
      bounds.set(adorn.bounds);

      ImageBorder.FrameLayout a = new ImageBorder.FrameLayout(dock.settings, dock.context, dock.bounds, new com.belnevo.sfxnet.System.Boolean(false));

      layoutFrame(a);

      dock.settings.set(a.settings);
      dock.context.set(a.context);
      dock.bounds.set(a.bounds);

      return;
    }

    // Starts from the area layoutFrame stored in settings.layout.
    Bounds pane = dock.settings.layout.copy();

    AdornmentState oldSettings = new AdornmentState();
    Int32 seperatorHeight = new Int32(0);

    if (AdornmentRenderer.isVerticalEdge(dock.dock.copy()).mValue)
    {
      if (DockArea.Underlying.equal(dock.dock, DockArea.Left.mUnderlyingValue).mValue)
      {
        // With InternalLine set, the pane reaches from its left to the dock bounds' right and the
        // separator equals its width; otherwise shadowRect and plotRect insets widen the pane and
        // the separator.
        if (!PainterFlags.Underlying.equal(PainterFlags.Underlying.and(this.baseAdornment.painterFlags, PainterFlags.InternalLine.mUnderlyingValue), new PainterFlags.Underlying(0)).mValue)
        {
          pane.setWidth(Int32.add(Int32.subtract(dock.bounds.getLeft(), pane.getLeft()), dock.bounds.getWidth()));
          seperatorHeight.set(pane.getWidth());
        }
        else
        {
          pane.setWidth(Int32.add(Int32.subtract(pane.getLeft(), dock.bounds.getLeft()), dock.bounds.getWidth()));
          pane.setWidth(Int32.add(pane.getWidth(), this.baseAdornment.shadowRect.getLeft()));
          seperatorHeight.set(Int32.add(pane.getWidth(), this.baseAdornment.plotRect.getLeft()));
        }

        // settings.layout moves right by the separator for a Left dock; for both vertical sides it
        // is narrowed by the separator below.
        dock.settings.layout.setX(Int32.add(dock.settings.layout.getX(), seperatorHeight));
      }
      else
      {
        // For a Right dock the pane is aligned to the right of settings.layout and reduced by the
        // shadowRect width.
        pane.setWidth(Int32.subtract(Int32.add(Int32.subtract(pane.getRight(), dock.bounds.getRight()), dock.bounds.getWidth()), this.baseAdornment.shadowRect.getWidth()));
        pane.setX(Int32.subtract(dock.settings.layout.getRight(), pane.getWidth()));
        seperatorHeight.set(Int32.add(pane.getWidth(), this.baseAdornment.plotRect.getWidth()));
      }

      dock.settings.layout.setWidth(Int32.subtract(dock.settings.layout.getWidth(), seperatorHeight));
    }
    else
    {
      if (DockArea.Underlying.equal(dock.dock, DockArea.Top.mUnderlyingValue).mValue)
      {
        // Top and Bottom docks apply the same rules to heights, tops and bottoms.
        if (!PainterFlags.Underlying.equal(PainterFlags.Underlying.and(this.baseAdornment.painterFlags, PainterFlags.InternalLine.mUnderlyingValue), new PainterFlags.Underlying(0)).mValue)
        {
          pane.setHeight(Int32.add(Int32.subtract(dock.bounds.getTop(), pane.getTop()), dock.bounds.getHeight()));
          seperatorHeight.set(pane.getHeight());
        }
        else
        {
          pane.setHeight(Int32.add(Int32.subtract(pane.getTop(), dock.bounds.getTop()), dock.bounds.getHeight()));
          pane.setHeight(Int32.add(pane.getHeight(), this.baseAdornment.shadowRect.getTop()));
          seperatorHeight.set(Int32.add(pane.getHeight(), this.baseAdornment.plotRect.getTop()));
        }

        dock.settings.layout.setY(Int32.add(dock.settings.layout.getY(), seperatorHeight));
      }
      else
      {
        pane.setHeight(Int32.subtract(Int32.add(Int32.subtract(pane.getBottom(), dock.bounds.getBottom()), dock.bounds.getHeight()), this.baseAdornment.shadowRect.getHeight()));
        pane.setY(Int32.subtract(dock.settings.layout.getBottom(), pane.getHeight()));
        seperatorHeight.set(Int32.add(pane.getHeight(), this.baseAdornment.plotRect.getHeight()));
      }

      dock.settings.layout.setHeight(Int32.subtract(dock.settings.layout.getHeight(), seperatorHeight));
    }

    // The background fill happens before the pane is reset, so its adjusted bounds are discarded.
    if (com.belnevo.sfxnet.System.Boolean.not(dock.settings.enabled).mValue)
    {
      AdornmentRenderer.PaintContext a = new AdornmentRenderer.PaintContext(dock.context, pane, dock.context.startAnchor, dock.settings.backColor);

      AdornmentRenderer.paint(a);

      dock.context.set(a.state);
      pane.set(a.bounds);
    }

    // From here the pane starts from the dock bounds for drawing the caption bar.
    pane.set(dock.bounds);

    if (AdornmentRenderer.isVerticalEdge(dock.dock.copy()).mValue)
    {
      // The three-piece vertical bar is painted only when settings.visible is false.
      if (com.belnevo.sfxnet.System.Boolean.not(dock.settings.visible).mValue)
      {
        Size styleTopLeft = this.border.getPartSize(BorderPos.VertTop.mUnderlyingValue.copy()).copy();
        Size styleBottomLeft = this.border.getPartSize(BorderPos.VertBottom.mUnderlyingValue.copy()).copy();

        if (DockArea.Underlying.equal(dock.dock, DockArea.Left.mUnderlyingValue).mValue)
        {
          pane.setX(Int32.subtract(pane.getRight(), this.baseAdornment.captionSize));
          oldSettings.visible = new com.belnevo.sfxnet.System.Boolean(false);
        }
        else
        {
          pane.setX(Int32.add(pane.getX(), this.baseAdornment.captionRect.getLeft()));
          oldSettings.visible = new com.belnevo.sfxnet.System.Boolean(true);
        }

        pane.setY(Int32.subtract(pane.getY(), this.baseAdornment.captionRect.getTop()));
        pane.setSize(styleTopLeft);

        BorderAdornment.BorderPaintArgs top = new BorderAdornment.BorderPaintArgs(dock.context.parent, BorderPos.VertTop.mUnderlyingValue, pane);

        this.border.paintPart(top);

        pane.set(top.rect);
        pane.setY(Int32.add(pane.getY(), styleTopLeft.getHeight()));
        // The middle piece fills the dock height extended by the caption insets, minus the two end
        // pieces; for example, 200 + 4 + 4 - (10 + 10) = 188.
        pane.setHeight(Int32.subtract(Int32.add(Int32.add(dock.bounds.getHeight(), this.baseAdornment.captionRect.getTop()), this.baseAdornment.captionRect.getHeight()), Int32.add(styleTopLeft.getHeight(), styleBottomLeft.getHeight())));

        pane.setWidth(this.border.getPartSize(BorderPos.VertMiddle.mUnderlyingValue.copy()).getWidth());

        BorderAdornment.BorderSegmentArgs middle = new BorderAdornment.BorderSegmentArgs(dock.context.parent, BorderPos.VertMiddle.mUnderlyingValue, pane, this.baseAdornment.contentRect.getLeft(), new com.belnevo.sfxnet.System.Boolean(false));

        this.border.paintSegment(middle);

        pane.set(middle.rect);
        // The bottom piece is aligned to the dock bottom, extended by the caption height.
        pane.setY(Int32.add(Int32.subtract(dock.bounds.getBottom(), styleBottomLeft.getHeight()), this.baseAdornment.captionRect.getHeight()));
        pane.setSize(styleBottomLeft);

        BorderAdornment.BorderPaintArgs bottom = new BorderAdornment.BorderPaintArgs(dock.context.parent, BorderPos.VertBottom.mUnderlyingValue, pane);

        this.border.paintPart(bottom);

        pane.set(bottom.rect);
      }

      // The bounds lose the caption width, taken from the left for a Right dock.
      Int32 margin = this.baseAdornment.captionRect.getWidth().copy();

      if (DockArea.Underlying.equal(dock.dock, DockArea.Right.mUnderlyingValue).mValue)
      {
        dock.bounds.setX(Int32.add(dock.bounds.getX(), margin));
      }

      dock.bounds.setWidth(Int32.subtract(dock.bounds.getWidth(), margin));
    }
    else
    {
      if (com.belnevo.sfxnet.System.Boolean.not(dock.settings.visible).mValue)
      {
        Size styleTopLeft = this.border.getPartSize(BorderPos.HorzLeft.mUnderlyingValue.copy()).copy();
        Size styleBottomLeft2 = this.border.getPartSize(BorderPos.HorzRight.mUnderlyingValue.copy()).copy();

        if (DockArea.Underlying.equal(dock.dock, DockArea.Top.mUnderlyingValue).mValue)
        {
          pane.setY(Int32.subtract(pane.getBottom(), this.baseAdornment.shadowSize));
          oldSettings.visible = new com.belnevo.sfxnet.System.Boolean(false);
        }
        else
        {
          pane.setY(Int32.add(pane.getY(), this.baseAdornment.outerRect.getTop()));
          oldSettings.visible = new com.belnevo.sfxnet.System.Boolean(true);
        }

        pane.setX(Int32.subtract(pane.getX(), this.baseAdornment.outerRect.getLeft()));
        pane.setSize(styleTopLeft);

        BorderAdornment.BorderPaintArgs left = new BorderAdornment.BorderPaintArgs(dock.context.parent, BorderPos.HorzLeft.mUnderlyingValue, pane);

        this.border.paintPart(left);

        pane.set(left.rect);
        pane.setX(Int32.add(pane.getX(), styleTopLeft.getWidth()));
        // Same sizing as the vertical bar, using the outerRect left and width insets along the x
        // axis.
        pane.setWidth(Int32.subtract(Int32.add(Int32.add(dock.bounds.getWidth(), this.baseAdornment.outerRect.getLeft()), this.baseAdornment.outerRect.getWidth()), Int32.add(styleTopLeft.getWidth(), styleBottomLeft2.getWidth())));

        pane.setHeight(this.border.getPartSize(BorderPos.HorzCenter.mUnderlyingValue.copy()).getHeight());

        BorderAdornment.BorderSegmentArgs centre = new BorderAdornment.BorderSegmentArgs(dock.context.parent, BorderPos.HorzCenter.mUnderlyingValue, pane, this.baseAdornment.contentRect.getLeft(), new com.belnevo.sfxnet.System.Boolean(true));

        this.border.paintSegment(centre);

        pane.set(centre.rect);
        pane.setX(Int32.add(Int32.subtract(dock.bounds.getRight(), styleBottomLeft2.getWidth()), this.baseAdornment.outerRect.getWidth()));
        pane.setSize(styleBottomLeft2);

        BorderAdornment.BorderPaintArgs right = new BorderAdornment.BorderPaintArgs(dock.context.parent, BorderPos.HorzRight.mUnderlyingValue, pane);

        this.border.paintPart(right);

        pane.set(right.rect);
      }

      // The bounds lose the outer rect height, taken from the top for a Bottom dock.
      Int32 opacity = this.baseAdornment.outerRect.getHeight().copy();

      if (DockArea.Underlying.equal(dock.dock, DockArea.Bottom.mUnderlyingValue).mValue)
      {
        dock.bounds.setY(Int32.add(dock.bounds.getY(), opacity));
      }

      dock.bounds.setHeight(Int32.subtract(dock.bounds.getHeight(), opacity));
    }
  }

  /**
   * Paints an inner rectangle. When the painter carries an inner adornment, painting is handed to
   * it. Otherwise margins are applied and the rectangle positions are chosen; the back color is
   * filled behind the rectangles when it is distinct and not transparent. Then layoutInner paints
   * the edges, and layoutCorner maps the final bounds.
   */
  private void layoutRect(RectLayout r)
  {
    Bounds boundsA = r.bounds.copy();
    Int32 extraVertical = new Int32(0);
    Int32 extraHorizontal = new Int32(0);
    BorderPos.Underlying insetTop = new BorderPos.Underlying();
    BorderPos.Underlying insetLeft = new BorderPos.Underlying();
    BorderPos.Underlying insetRight = new BorderPos.Underlying();
    BorderPos.Underlying insetBottom = new BorderPos.Underlying();
    Adornment corner = this.border.border;

    // an inner adornment paints the rectangle itself, using the border color
    if (com.belnevo.sfxnet.System.Object.notEqual(corner, (Adornment)null).mValue)
    {
      Color rawBorderColor = r.settings.foreColor.copy();
      // foreColor is swapped for the border color only for the inner paint and restored afterward,
      // so the caller's settings keep their color.
      r.settings.foreColor.set(this.border.getColor());

      Adornment.PaintArgs argsA = new Adornment.PaintArgs(AdornmentItem.Border.mUnderlyingValue, r.context.parent, r.bounds, r.settings, r.context);

      corner.paint(argsA).copy();

      r.bounds.set(argsA.bounds);
      r.settings.set(argsA.settings);
      r.context.set(argsA.context);
      r.settings.foreColor.set(rawBorderColor);

      return;
    }

    BorderAdornment.MarginArgs layout = new BorderAdornment.MarginArgs(r.bounds, this.baseAdornment);

    this.border.applyMargins(layout);

    r.bounds.set(layout.rect);

    extraVertical.set(Int32.subtract(boundsA.getWidth(), r.bounds.getWidth()));
    extraHorizontal.set(Int32.subtract(boundsA.getHeight(), r.bounds.getHeight()));

    // Without InternalRectExtra, the middle pieces use the plain centre and middle positions; with
    // it, the dedicated rectangle positions are used.
    if (PainterFlags.Underlying.equal(PainterFlags.Underlying.and(this.baseAdornment.painterFlags, PainterFlags.InternalRectExtra.mUnderlyingValue), new PainterFlags.Underlying(0)).mValue)
    {
      insetBottom.set(BorderPos.HorzCenter.mUnderlyingValue);
      insetLeft.set(BorderPos.VertMiddle.mUnderlyingValue);
      insetRight.set(BorderPos.VertMiddle.mUnderlyingValue);
      insetTop.set(BorderPos.HorzCenter.mUnderlyingValue);
    }
    else
    {
      insetTop.set(BorderPos.TopCenterRect.mUnderlyingValue);
      insetLeft.set(BorderPos.MiddleLeftRect.mUnderlyingValue);
      insetRight.set(BorderPos.MiddleRightRect.mUnderlyingValue);
      insetBottom.set(BorderPos.BottomCenterRect.mUnderlyingValue);
    }

    AdornmentState oldSettings = new AdornmentState();

    // NoCornerMask is always set here, unlike the zero flags layoutFrame starts with.
    oldSettings.paintFlags.set(AdornmentPaintFlags.NoCornerMask.mUnderlyingValue);

    // Example: backColor white and foreColor black give true; backColor equal to foreColor, or
    // transparent, gives false.
    com.belnevo.sfxnet.System.Boolean fillSegment = new com.belnevo.sfxnet.System.Boolean(Color.notEqual(r.settings.backColor.copy(), r.settings.foreColor.copy()).mValue && Color.notEqual(r.settings.backColor.copy(), Color.transparent().copy()).mValue).copy();

    if (fillSegment.mValue)
    {
      // InternalMask makes layoutEdges raise leftInset and shadowOffsetY to the end piece widths.
      oldSettings.paintFlags = AdornmentPaintFlags.Underlying.or(oldSettings.paintFlags, AdornmentPaintFlags.InternalMask.mUnderlyingValue);
    }

    oldSettings.shadowOffsetX = new Int32(0);
    oldSettings.topInset.set(r.bounds.getTop());
    oldSettings.fillColor.set(r.settings.backColor);
    oldSettings.borderColor.set(r.settings.foreColor);
    oldSettings.borderLeft.set(BorderPos.TopLeftRect.mUnderlyingValue);
    oldSettings.borderTop.set(insetTop);
    oldSettings.borderRight.set(BorderPos.TopRightRect.mUnderlyingValue);
    oldSettings.borderBottom.set(BorderPos.BottomLeftRect.mUnderlyingValue);
    oldSettings.borderInner.set(insetBottom);
    oldSettings.borderOuter.set(BorderPos.BottomRightRect.mUnderlyingValue);
    oldSettings.borderFront.set(insetLeft);
    oldSettings.borderBack.set(insetRight);

    if (fillSegment.mValue)
    {
      // The back fill is drawn before layoutInner, so the edges paint over it.
      Bounds[] bounds = this.border.computeRects(this.baseAdornment.dockedRects, r.bounds.copy());

      if (Array.notEqual(bounds, (Bounds[])null).mValue)
      {
        Brush brush = new SolidBrush(r.settings.backColor.copy());

        r.context.parent.fillRectangles(brush, bounds);
        brush.dispose();
      }

    }

    InnerLayout a = new InnerLayout(r.context, r.bounds, oldSettings);

    layoutInner(a);

    r.context.set(a.context);
    r.bounds.set(a.bounds);

    oldSettings.set(a.settings);

    CornerLayout csr = new CornerLayout(r.bounds);

    layoutCorner(csr);

    r.bounds.set(csr.bounds);
  }

  /**
   * Measure counterpart of layoutDocked. With MaskExternal the bounds are clipped first and the
   * strip is captionSize or shadowSize; otherwise it is the captionRect width or outerRect height.
   * The inner bounds shrink by the plotRect inset on the docked side; for example, a Right dock
   * with edge 8 and plot width 5 moves the bounds 8 right and the inner bounds 5 right, each
   * narrowed by the same amount.
   */
  private void layoutDockedOffset(InnerDockedOffset offset)
  {
    Int32 edge = new Int32(0);
    Int32 inset = new Int32(0);
    com.belnevo.sfxnet.System.Boolean frame = PainterFlags.Underlying.notEqual(PainterFlags.Underlying.and(this.baseAdornment.painterFlags, PainterFlags.MaskExternal.mUnderlyingValue), new PainterFlags.Underlying(0)).copy();

    if (frame.mValue)
    {
      BorderAdornment.ArrangeArgs args = new BorderAdornment.ArrangeArgs(offset.bounds, new com.belnevo.sfxnet.System.Boolean(true), this.baseAdornment);

      this.border.clipBounds(args).copy();
      offset.bounds.set(args.rect);
    }

    if (AdornmentRenderer.isVerticalEdge(offset.dock.copy()).mValue)
    {
      if (frame.mValue)
      {
        edge.set(this.baseAdornment.captionSize);
      }
      else
      {
        edge.set(this.baseAdornment.captionRect.getWidth());
      }

      if (DockArea.Underlying.equal(offset.dock, DockArea.Right.mUnderlyingValue).mValue)
      {
        inset.set(this.baseAdornment.plotRect.getWidth());
        offset.bounds.setX(Int32.add(offset.bounds.getX(), edge));
        offset.innerBounds.setX(Int32.add(offset.innerBounds.getX(), inset));
      }
      else
      {
        inset.set(this.baseAdornment.plotRect.getLeft());
      }

      offset.bounds.setWidth(Int32.subtract(offset.bounds.getWidth(), edge));
      offset.innerBounds.setWidth(Int32.subtract(offset.innerBounds.getWidth(), inset));
    }
    else
    {
      if (frame.mValue)
      {
        edge.set(this.baseAdornment.shadowSize);
      }
      else
      {
        edge.set(this.baseAdornment.outerRect.getHeight());
      }

      if (DockArea.Underlying.equal(offset.dock, DockArea.Bottom.mUnderlyingValue).mValue)
      {
        inset.set(this.baseAdornment.plotRect.getHeight());
        offset.bounds.setY(Int32.add(offset.bounds.getY(), edge));
        offset.innerBounds.setY(Int32.add(offset.innerBounds.getY(), inset));
      }
      else
      {
        inset.set(this.baseAdornment.plotRect.getTop());
      }

      offset.bounds.setHeight(Int32.subtract(offset.bounds.getHeight(), edge));
      offset.innerBounds.setHeight(Int32.subtract(offset.innerBounds.getHeight(), inset));
    }
  }

  /**
   * With an inner adornment the bounds are measured by it; otherwise they are mapped against the
   * shared skin's frameRect. The mapped result replaces the bounds after frameRect has been
   * updated.
   */
  private void layoutCorner(CornerLayout co)
  {
    Adornment corner = this.border.border;

    if (com.belnevo.sfxnet.System.Object.notEqual(corner, (Adornment)null).mValue)
    {
      Bounds boundsB = co.bounds.copy();
      Adornment.BoundsArgs b = new Adornment.BoundsArgs(AdornmentItem.Border.mUnderlyingValue, co.bounds, boundsB, new Int32(0));

      corner.measure(b);

      co.bounds.set(b.bounds);
      boundsB.set(b.innerBounds);
    }
    else
    {
      BorderAdornment.BoundsPair adorn = new BorderAdornment.BoundsPair(co.bounds, this.baseAdornment.frameRect);

      Bounds bounds = this.border.mapBounds(adorn).copy();

      co.bounds.set(adorn.source);
      this.baseAdornment.frameRect.set(adorn.target);

      co.bounds.set(bounds);
    }
  }

  /**
   * The painter, the skin and the owner are shared by reference with value rather than rebuilt, so
   * both objects then draw through the same painter; the remaining fields take value's contents
   * through set.
   */
  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object value)
  {
    super.copyFrom((ImageBorder)value);

    this.border = ((ImageBorder)value).border;
    this.baseAdornment = ((ImageBorder)value).baseAdornment;
    this.ownsBase.set(((ImageBorder)value).ownsBase);
    this.type.set(((ImageBorder)value).type);
    this.owner = ((ImageBorder)value).owner;
    this.typeIndex.set(((ImageBorder)value).typeIndex);

    return this;
  }

  /**
   * resetFields leaves border, baseAdornment and owner untouched.
   */
  @Override
  public void reset()
  {
    super.reset();

    resetFields();
  }

  /**
   * Gives ownsBase, type and typeIndex fresh default objects; readObject calls this before
   * reading.
   */
  public void resetFields()
  {
    this.ownsBase = new com.belnevo.sfxnet.System.Boolean();
    this.type = new ImageBorderType.Underlying();
    this.typeIndex = new Int32();
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms_Adornments();
  }

  /**
   * Argument holders: each layout method works on the objects they reference, and callers copy the
   * fields back afterward.
   */
  private static class CornerLayout
  {
    public Bounds bounds = new Bounds();

    private CornerLayout(Bounds bounds)
    {
      this.bounds = bounds;
    }
  }

  /**
   * bounds and innerBounds are the caller's objects, so layoutDockedOffset changes them in place.
   */
  private static class InnerDockedOffset
  {
    public Bounds bounds = new Bounds();

    public Bounds innerBounds = new Bounds();
    public DockArea.Underlying dock = new DockArea.Underlying();

    private InnerDockedOffset(Bounds bounds, Bounds innerBounds, DockArea.Underlying area)
    {
      this.bounds = bounds;
      this.innerBounds = innerBounds;

      this.dock.set(area);
    }
  }

  private static class RectLayout
  {
    public PaintBarState context = new PaintBarState();
    public Bounds bounds = new Bounds();
    public ChartCell settings = new ChartCell();

    private RectLayout(PaintBarState context, Bounds bounds, ChartCell settings)
    {
      this.context = context;
      this.bounds = bounds;
      this.settings = settings;
    }
  }

  private static class DockedLayout
  {
    public PaintBarState context = new PaintBarState();
    public Bounds bounds = new Bounds();
    public DockArea.Underlying dock = new DockArea.Underlying();
    public ChartCell settings = new ChartCell();

    private DockedLayout(PaintBarState context, Bounds bounds, DockArea.Underlying area, ChartCell settings)
    {
      this.context = context;
      this.bounds = bounds;

      this.dock.set(area);
      this.settings = settings;
    }
  }

  /**
   * paintElements is copied with set, so a later change to the caller's flag has no effect here.
   */
  private static class FrameLayout
  {
    public ChartCell settings = new ChartCell();
    public PaintBarState context = new PaintBarState();
    public Bounds bounds = new Bounds();
    public com.belnevo.sfxnet.System.Boolean paintElements = new com.belnevo.sfxnet.System.Boolean(false);

    private FrameLayout(ChartCell settings, PaintBarState context, Bounds bounds, com.belnevo.sfxnet.System.Boolean paintElements)
    {
      this.settings = settings;
      this.context = context;
      this.bounds = bounds;

      this.paintElements.set(paintElements);
    }
  }

  private static class InnerLayout
  {
    public PaintBarState context = new PaintBarState();
    public Bounds bounds = new Bounds();
    public AdornmentState settings = new AdornmentState();

    private InnerLayout(PaintBarState context, Bounds bounds, AdornmentState settings)
    {
      this.context = context;
      this.bounds = bounds;
      this.settings = settings;
    }
  }

  /**
   * offset and position are copied with set, while context, bounds and settings refer to the
   * caller's objects.
   */
  private static class SideLayout
  {
    public PaintBarState context = new PaintBarState();
    public Bounds bounds = new Bounds();

    public Int32 offset = new Int32(0);
    public BorderPos.Underlying position = new BorderPos.Underlying();
    public AdornmentState settings = new AdornmentState();

    private SideLayout(PaintBarState context, Bounds bounds, Int32 offset, BorderPos.Underlying pos, AdornmentState settings)
    {
      this.context = context;
      this.bounds = bounds;

      this.offset.set(offset);
      this.position.set(pos);

      this.settings = settings;
    }
  }

  /**
   * offsetA and offsetB keep the caller's Int32 objects, which is how layoutEdges returns strip
   * heights to layoutInner.
   */
  private static class EdgeLayout
  {
    public PaintBarState context = new PaintBarState();
    public Bounds bounds = new Bounds();
    public AdornmentState settings = new AdornmentState();

    public BorderPos.Underlying first = new BorderPos.Underlying();
    public BorderPos.Underlying second = new BorderPos.Underlying();
    public BorderPos.Underlying third = new BorderPos.Underlying();

    public Int32 offsetA = new Int32(0);
    public Int32 offsetB = new Int32(0);

    private EdgeLayout(PaintBarState context, Bounds bounds, AdornmentState settings, BorderPos.Underlying first, BorderPos.Underlying second, BorderPos.Underlying third, Int32 offsetA, Int32 offsetB)
    {
      this.context = context;
      this.bounds = bounds;
      this.settings = settings;

      this.first.set(first);
      this.second.set(second);
      this.third.set(third);

      this.offsetA = offsetA;
      this.offsetB = offsetB;
    }
  }

  /**
   * Writes one zero byte and then five fields in a fixed order that readObject must match. The
   * owner is not written, so a deserialized instance has no owner until setHost runs.
   */
  private void writeObject(ObjectOutputStream out0)
    throws IOException
  {
    out0.write(0);

    out0.writeObject(this.border);
    out0.writeObject(this.baseAdornment);
    out0.writeObject(this.ownsBase);
    out0.writeObject(this.type);
    out0.writeObject(this.typeIndex);
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    // Reads the leading byte to match writeObject.
    in.readByte();

    resetFields();

    this.border = (BorderAdornment)in.readObject();
    this.baseAdornment = (AdornmentBase)in.readObject();
    this.ownsBase = ((com.belnevo.sfxnet.System.Boolean)in.readObject());
    this.type = ((ImageBorderType.Underlying)in.readObject());
    this.typeIndex = ((Int32)in.readObject());
  }

  /**
   * Turns caching on and builds one entry per ImageBorderType value. Each entry first names its
   * own type as the resource source; the entries at indexes 3 to 5, 7 to 13 and 17 to 19 are then
   * pointed at Arch, Solid and Rounded. applyType reads resources by that source type but caches
   * the skin under the requested index.
   */
  static
  {
    cacheEnabled = new com.belnevo.sfxnet.System.Boolean(true);

    Int32 length = com.belnevo.sfxnet.System.Enum.getValues(Type.of(ImageBorderType.Underlying.class)).getLength().copy();
    entries = ImageBorderState.createArray(length);

    for (Int32 i = new Int32(0); Int32.lessThan(i, length).mValue; Int32.increment(i))
    {
      entries[i.mValue].imageBorder.set(new ImageBorderType.Underlying(i.mValue));
    }

    // these types share the images of a base type
    entries[3].imageBorder.set(ImageBorderType.Arch.mUnderlyingValue);
    entries[4].imageBorder.set(ImageBorderType.Arch.mUnderlyingValue);
    entries[5].imageBorder.set(ImageBorderType.Arch.mUnderlyingValue);

    entries[7].imageBorder.set(ImageBorderType.Solid.mUnderlyingValue);
    entries[8].imageBorder.set(ImageBorderType.Solid.mUnderlyingValue);
    entries[9].imageBorder.set(ImageBorderType.Solid.mUnderlyingValue);
    entries[10].imageBorder.set(ImageBorderType.Solid.mUnderlyingValue);
    entries[11].imageBorder.set(ImageBorderType.Solid.mUnderlyingValue);
    entries[12].imageBorder.set(ImageBorderType.Solid.mUnderlyingValue);
    entries[13].imageBorder.set(ImageBorderType.Solid.mUnderlyingValue);

    entries[17].imageBorder.set(ImageBorderType.Rounded.mUnderlyingValue);
    entries[18].imageBorder.set(ImageBorderType.Rounded.mUnderlyingValue);
    entries[19].imageBorder.set(ImageBorderType.Rounded.mUnderlyingValue);
  }
}
