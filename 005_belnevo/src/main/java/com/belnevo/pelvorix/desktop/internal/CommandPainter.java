/*
 * Paints and measures command items for a command host: menu rows, bar buttons, combo parts and
 * separators. paintCommand and paint each build a DrawArgs and pass it to drawCommand.
 * measureCommand fills a TextMeasureEventArgs, and drawCommandFrame paints a list item with its
 * image. drawCommand chooses background, separator, owner-draw callback, image cell, check glyph,
 * text and selector arrow from the paint flags, item styles, item states and hilite flags.
 * prepareResources builds the shared brushes, pens and colors lazily, and disposeCaches frees
 * them. setImage supplies the image strip and the cell size that the item metrics come from. The
 * static drawContext and string formats are shared by every instance.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.CheckImage;
import com.belnevo.pelvorix.desktop.internal.Internal.CommandPaintFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.CommandPaintStyle;
import com.belnevo.pelvorix.desktop.internal.Internal.CommandStates;
import com.belnevo.pelvorix.desktop.internal.Internal.DrawItemCmdState;
import com.belnevo.pelvorix.desktop.internal.Internal.HiliteFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.PaintStyle;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.LinearGradientMode;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.FontStyle;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.ColorAdjustType;
import com.belnevo.sfxnet.internal.ColorBlend;
import com.belnevo.sfxnet.internal.ColorMap;
import com.belnevo.sfxnet.internal.ColorMatrix;
import com.belnevo.sfxnet.internal.ColorMatrixFlag;
import com.belnevo.sfxnet.internal.GraphicsUnit;
import com.belnevo.sfxnet.internal.HotkeyPrefix;
import com.belnevo.sfxnet.internal.ValueType;
import com.belnevo.sfxnet.internal.ImageAttributes;
import com.belnevo.sfxnet.internal.LinearGradientBrush;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.OfficeColors;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.RectF;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.sfxnet.internal.StockBrushes;
import com.belnevo.sfxnet.internal.StringFormat;
import com.belnevo.sfxnet.internal.StringFormatFlags;
import com.belnevo.sfxnet.internal.StyleSettings;
import com.belnevo.sfxnet.internal.DefaultStyles;
import com.belnevo.sfxnet.internal.SystemBrushSet;
import com.belnevo.sfxnet.internal.SystemColors;
import com.belnevo.sfxnet.internal.SystemPens;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.EnumSet;

/**
 * Both painter interfaces run on one set of metrics. itemWidth, itemHeight and textOffset come
 * from the image cell size through setImage. Hot, pushed and checked backgrounds use colors cached
 * by prepareResources. paintStyle chooses between the look built from solid scaled brushes and the
 * gradient look built from Office colors. Only the constructor and readObject assign it, both to
 * V2003.
 */
public final class CommandPainter extends com.belnevo.sfxnet.System.Object implements ICommandPainter, IListItemPainter, Serializable
{
  /**
   * Endpoints of one separator line, plus the context whose pens draw it. The constructor copies
   * the four coordinates into the field objects, so drawPart can shift them by one for the light
   * line without changing the caller's values. The horizontal-bar case passes the same offset
   * object as both left and right and still gets two independent fields.
   */
  private static final class DrawParams
  {
    public RenderOptions graphics = (RenderOptions) null;
    public Int32 left = new Int32(0);
    public Int32 top = new Int32(0);
    public Int32 right = new Int32(0);
    public Int32 bottom = new Int32(0);
    public PaintContext context = new PaintContext();
    
    private DrawParams(RenderOptions g, Int32 l, Int32 t, Int32 r, Int32 b, PaintContext cxt)
    {
      this.graphics = g;
      this.left.assign(l);
      this.top.assign(t);
      this.right.assign(r);
      this.bottom.assign(b);
      this.context = cxt;
    }
  }
  
  /**
   * Chooses how an image cell is drawn. The underlying value also indexes gradientCache, which has
   * three slots, so only Normal, Faded and Disabled are usable there.
   */
  private enum ImageState
  {
    Normal(0), 
    Faded(1), 
    Disabled(2), 
    Count(3);
    
    private ImageState(int underlyingValue)
    {
      this.mUnderlyingValue = new Underlying(underlyingValue);
    }
    
    public final Underlying mUnderlyingValue;
    
    /**
     * Mutable integer carrier for ImageState values. Most operator helpers return a new instance.
     * assign writes into its first argument, and the increment and decrement helpers change the
     * object they receive.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
      public static final int Normal = 0;
      public static final int Faded = 1;
      public static final int Disabled = 2;
      public static final int Count = 3;
      public int mValue;
      
      public Underlying()
      {
        this(0);
      }
      
      public Underlying(int value)
      {
        this.mValue = value;
      }
      
      public Underlying(ImageState value)
      {
        assignFrom(value.mUnderlyingValue);
      }
      
      @Override
      public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object o)
      {
        super.copyFrom(o);
        this.mValue = ((Underlying) o).mValue;
        return this;
      }
      
      public Underlying assignFrom(Underlying original)
      {
        return (Underlying) copyFrom((com.belnevo.sfxnet.System.Object) original);
      }
    
      /**
       * memberwiseClone gives a separate instance, so a caller can change the result without
       * touching the source value.
       */
      public Underlying copy()
      {
        return (Underlying) memberwiseClone();
      }
      
      /**
       * Writes o2's value into o1 and then returns a copy of o1, so later changes to the returned
       * object do not reach o1.
       */
      public static Underlying assign(Underlying o1, Underlying o2)
      {
        o1.mValue = o2.mValue;
        return o1.copy();
      }
      
      public static Underlying bitAnd(Underlying o1, Underlying o2)
      {
        return new Underlying(o1.mValue & o2.mValue);
      }
      
      public static Underlying bitOr(Underlying o1, Underlying o2)
      {
        return new Underlying(o1.mValue | o2.mValue);
      }
      
      public static Underlying mask(Underlying o1, Underlying o2)
      {
        return new Underlying(o1.mValue & o2.mValue);
      }
      
      public static Underlying combine(Underlying o1, Underlying o2)
      {
        return new Underlying(o1.mValue | o2.mValue);
      }
      
      public static Underlying bitXor(Underlying o1, Underlying o2)
      {
        return new Underlying(o1.mValue ^ o2.mValue);
      }
      
      public static Underlying add(Underlying o1, Underlying o2)
      {
        return new Underlying(o1.mValue + o2.mValue);
      }
      
      public static Underlying subtract(Underlying o1, Underlying o2)
      {
        return new Underlying(o1.mValue - o2.mValue);
      }
      
      public static Boolean equal(Underlying o1, Underlying o2)
      {
        return new Boolean(o1.mValue == o2.mValue);
      }
      
      public static Boolean notEqual(Underlying o1, Underlying o2)
      {
        return new Boolean(o1.mValue != o2.mValue);
      }
      
      public static Boolean lessOrEqual(Underlying o1, Underlying o2)
      {
        return new Boolean(o1.mValue <= o2.mValue);
      }
      
      public static Boolean greaterOrEqual(Underlying o1, Underlying o2)
      {
        return new Boolean(o1.mValue >= o2.mValue);
      }
      
      public static Boolean less(Underlying o1, Underlying o2)
      {
        return new Boolean(o1.mValue < o2.mValue);
      }
      
      public static Boolean greater(Underlying o1, Underlying o2)
      {
        return new Boolean(o1.mValue > o2.mValue);
      }
      
      /**
       * Increments o in place and returns a new instance holding the value from before the
       * increment. preIncrement instead returns the value after it.
       */
      public static Underlying postIncrement(Underlying o)
      {
        return new Underlying(o.mValue++);
      }
      
      public static Underlying preIncrement(Underlying o)
      {
        return new Underlying(++o.mValue);
      }
      
      public static Underlying postDecrement(Underlying o)
      {
        return new Underlying(o.mValue--);
      }
      
      public static Underlying preDecrement(Underlying o)
      {
        return new Underlying(--o.mValue);
      }
      
      public static Underlying assign(Underlying o1, Int32 o2)
      {
        o1.mValue = o2.mValue;
        return o1.copy();
      }
      
      public static Underlying bitAnd(Underlying o1, Int32 o2)
      {
        return new Underlying(o1.mValue & o2.mValue);
      }
      
      public static Underlying bitOr(Underlying o1, Int32 o2)
      {
        return new Underlying(o1.mValue | o2.mValue);
      }
      
      public static Underlying mask(Underlying o1, Int32 o2)
      {
        return new Underlying(o1.mValue & o2.mValue);
      }
      
      public static Underlying combine(Underlying o1, Int32 o2)
      {
        return new Underlying(o1.mValue | o2.mValue);
      }
      
      public static Underlying bitXor(Underlying o1, Int32 o2)
      {
        return new Underlying(o1.mValue ^ o2.mValue);
      }
      
      public static Underlying add(Underlying o1, Int32 o2)
      {
        return new Underlying(o1.mValue + o2.mValue);
      }
      
      public static Underlying subtract(Underlying o1, Int32 o2)
      {
        return new Underlying(o1.mValue - o2.mValue);
      }
      
      public static Boolean equal(Underlying o1, Int32 o2)
      {
        return new Boolean(o1.mValue == o2.mValue);
      }
      
      public static Boolean notEqual(Underlying o1, Int32 o2)
      {
        return new Boolean(o1.mValue != o2.mValue);
      }
      
      public static Boolean lessOrEqual(Underlying o1, Int32 o2)
      {
        return new Boolean(o1.mValue <= o2.mValue);
      }
      
      public static Boolean greaterOrEqual(Underlying o1, Int32 o2)
      {
        return new Boolean(o1.mValue >= o2.mValue);
      }
      
      public static Boolean less(Underlying o1, Int32 o2)
      {
        return new Boolean(o1.mValue < o2.mValue);
      }
      
      public static Boolean greater(Underlying o1, Int32 o2)
      {
        return new Boolean(o1.mValue > o2.mValue);
      }

      public static Int32 assign(Int32 o1, Underlying o2)
      {
        o1.mValue = o2.mValue;
        return o1.copy();
      }
      
      public static Int32 bitAnd(Int32 o1, Underlying o2)
      {
        return new Int32(o1.mValue & o2.mValue);
      }
      
      public static Int32 bitOr(Int32 o1, Underlying o2)
      {
        return new Int32(o1.mValue | o2.mValue);
      }
      
      public static Underlying mask(Int32 o1, Underlying o2)
      {
        return new Underlying(o1.mValue & o2.mValue);
      }
      
      public static Underlying combine(Int32 o1, Underlying o2)
      {
        return new Underlying(o1.mValue | o2.mValue);
      }
      
      public static Underlying bitXor(Int32 o1, Underlying o2)
      {
        return new Underlying(o1.mValue ^ o2.mValue);
      }
      
      public static Underlying add(Int32 o1, Underlying o2)
      {
        return new Underlying(o1.mValue + o2.mValue);
      }
      
      public static Underlying subtract(Int32 o1, Underlying o2)
      {
        return new Underlying(o1.mValue - o2.mValue);
      }
      
      public static Boolean equal(Int32 o1, Underlying o2)
      {
        return new Boolean(o1.mValue == o2.mValue);
      }
      
      public static Boolean notEqual(Int32 o1, Underlying o2)
      {
        return new Boolean(o1.mValue != o2.mValue);
      }
      
      public static Boolean lessOrEqual(Int32 o1, Underlying o2)
      {
        return new Boolean(o1.mValue <= o2.mValue);
      }
      
      public static Boolean greaterOrEqual(Int32 o1, Underlying o2)
      {
        return new Boolean(o1.mValue >= o2.mValue);
      }
      
      public static Boolean less(Int32 o1, Underlying o2)
      {
        return new Boolean(o1.mValue < o2.mValue);
      }
      
      public static Boolean greater(Int32 o1, Underlying o2)
      {
        return new Boolean(o1.mValue > o2.mValue);
      }

      public static Underlying fromInt(Int32 value)
      {
        return new Underlying(value.mValue);
      }
      
      public static Int32 toInt(Underlying value)
      {
        return new Int32(value.mValue);
      }

      public Underlying complementValue()
      {
        return new Underlying(~this.mValue);
      }
      
      public static Underlying complement(Underlying o)
      {
        return new Underlying(~o.mValue);
      }
      
      public boolean isValid()
      {
        return false;
      }
      
      public static Underlying fromImageState(ImageState o)
      {
        return o.mUnderlyingValue;
      }
      
      /**
       * ORs the values of all members in the set. Normal is 0 and adds nothing, so the set {Faded,
       * Disabled} gives 1 | 2 = 3, the same value as Count.
       */
      public static Underlying toMask(EnumSet<ImageState> o)
      {
        int mask = 0;
        for (ImageState e : o)
        {
          mask |= e.mUnderlyingValue.mValue;
        }
        return new Underlying(mask);
      }
      
      /**
       * Linear search over the members. A value that matches no member, such as 4, throws
       * IllegalArgumentException instead of returning null.
       */
      public static ImageState toImageState(Underlying value)
      {
        for (ImageState e : ImageState.values())
        {
          if (e.mUnderlyingValue.mValue == value.mValue)
          {
            return e;
          }
        }
        throw new IllegalArgumentException();
      }
      
      /**
       * Takes members in sorted order and removes the bits of each member it accepts from the
       * remaining mask. Worked example for value 3: Normal (0) is accepted. Faded (1) matches and
       * leaves 2. Disabled (2) matches and leaves 0. Count (3) no longer fits. The result is
       * {Normal, Faded, Disabled}.
       */
      public static EnumSet<ImageState> toEnumSet(Underlying value)
      {
        ImageState[] values = ImageState.values();
        Arrays.sort(values);
        EnumSet currentSet = EnumSet.noneOf(ImageState.class);
        
        int mask = value.mValue;
        for (ImageState e : values)
        {
          // Normal's value 0 passes this test for any mask, so every result set contains Normal.
          if ((e.mUnderlyingValue.mValue & mask) == e.mUnderlyingValue.mValue)
          {
            mask -= e.mUnderlyingValue.mValue;
            currentSet.add(e);
          }
        }
        return currentSet;
      }
      
      public Enum<?> getEnumValue()
      {
        return toImageState(this);
      }
      
      public EnumSet<?> getFlags()
      {
        return toEnumSet(this);
      }
      
      /**
       * Requires the exact Underlying class, so a subclass instance holding the same value
       * compares unequal.
       */
      protected Boolean valueEquals(com.belnevo.sfxnet.System.Object obj)
      {
        if (obj == null)
        {
          return new Boolean(false);
        }
        if (!((Object) obj).getClass().equals(Underlying.class))
        {
          return new Boolean(false);
        }
        return new Boolean(this.mValue == ((Underlying) obj).mValue);
      }

      /**
       * The class hash plus the raw value, so equal values give equal hashes as valueEquals
       * requires.
       */
      protected Int32 hashValue()
      {
        return new Int32(Underlying.class.hashCode() + this.mValue);
      }
      
      public static Assembly GetAssembly()
      {
        return new PelvoRix_WinForms();
      }
      
      public com.belnevo.sfxnet.System.Enum asEnum()
      {
        return this.copy();
      }
      
      public ValueType asValueType()
      {
        return this.copy();
      }
    }
  }
  
  /**
   * Arguments for drawImage. rect is stored by reference, while alpha and state are copied into
   * the fields. drawImage may rewrite state from Faded to Normal, and callers read rect back after
   * the call.
   */
  private static final class ImageDrawParams
  {
    public RenderOptions graphics = (RenderOptions) null;
    public Bounds rect = new Bounds();
    public Int32 alpha = new Int32(0);
    public ImageState.Underlying state = new ImageState.Underlying();
    
    private ImageDrawParams(RenderOptions g, Bounds rt, Int32 a, ImageState.Underlying st)
    {
      this.graphics = g;
      this.rect = rt;
      this.alpha.assign(a);
      this.state.assignFrom(st);
    }
  }
  
  /**
   * Border around an image cell. It is scaled for DPI once in the constructor and again in
   * readObject, but never serialized.
   */
  private Int32 borderWidth = new Int32(0);
  private Int32 margin = new Int32(0);
  
  /**
   * One ImageAttributes per ImageState value, created on first use by drawImage and freed by
   * disposeCaches. Slot 0 also draws the faded overlay bitmap, so drawImage creates it as soon as
   * any color matrix is built.
   */
  private ImageAttributes[] gradientCache = (ImageAttributes[]) null;
  private PaintStyle.Underlying paintStyle = new PaintStyle.Underlying();
  
  private Int32 itemWidth = new Int32(0);
  private Int32 itemHeight = new Int32(0);
  private Int32 textOffset = new Int32(0);
  private Int32 imageWidth = new Int32(0);
  private Int32 imageHeight = new Int32(0);
  /**
   * Faded overlay rendered once from the whole image strip. setImage and dispose drop it so that
   * it is rebuilt from the current image.
   */
  private Bitmap disabledBitmap = (Bitmap) null;
  private Image image = (Image) null;

  /**
   * Strip of 7 by 6 pixel glyphs loaded on first use by drawCheck. Glyph n starts at x = 7 * n in
   * the strip.
   */
  public Bitmap checkBitmap = (Bitmap) null;
  private Font font = (Font) null;
  private CommandPaintStyle.Underlying commandPaintStyle = new CommandPaintStyle.Underlying();
  private Brush hiliteBrush = (Brush) null;
  private Brush pushedBrush = (Brush) null;
  private Brush checkBrush = (Brush) null;
  
  /**
   * Last control and highlight colors seen by prepareResources. A mismatch with the current system
   * colors rebuilds every brush and pen. cachedColor2 also starts the hot gradient in
   * drawBackground.
   */
  private Color cachedColor1 = new Color();
  private Color cachedColor2 = new Color();
  private Color hiliteColor1 = new Color();
  private Color hiliteColor2 = new Color();
  private Color pushedColor1 = new Color();
  private Color pushedColor2 = new Color();
  private Color pushedColor3 = new Color();
  /**
   * Three stops of the horizontal gradient that drawCommand fills under the menu bar image column
   * in the gradient style.
   */
  private Color fadedColor1 = new Color();
  private Color fadedColor2 = new Color();
  private Color fadedColor3 = new Color();
  /**
   * Fill for a checked item that is not hot in the gradient style. prepareResources sets it to
   * white at alpha 128, so the underlying background shows through.
   */
  private Color checkColor = new Color();

  /**
   * A Pen despite the name. It outlines non-combo backgrounds in drawBackground and draws the
   * vertical line beside a hot selector arrow.
   */
  private Pen checkMaskBrush = (Pen) null;
  /**
   * False until prepareResources runs. drawCommandFrame tests this flag, while drawCommand tests
   * pushedBrush instead.
   */
  private Boolean initialized = new Boolean(false);
  /**
   * Created lazily in drawCommand and shared by every instance. leftFormat is made as a copy of
   * centeredFormat with vertical text direction added.
   */
  private static StringFormat centeredFormat = (StringFormat) null;
  private static StringFormat leftFormat = (StringFormat) null;
  private static StringFormat menuTitleFormat = (StringFormat) null;
  /**
   * Shared context that prepareResources fills when needInfo is true and that paintCommand hands
   * to drawCommand. All instances read and write this one object.
   */
  private static PaintContext drawContext = new PaintContext();
  /**
   * Arrow width taken from resourceProvider, set only when prepareResources runs with needInfo
   * true. measureCommand subtracts it from non-text item widths, so it reads 0 before that first
   * call.
   */
  private static Int32 arrowSpacing = new Int32(0);
  
  /**
   * Must be set before prepareResources runs with needInfo true, and before measureCommand runs
   * while the painter has no font, because both call it without a null test. paint tests it and
   * falls back to DefaultStyles.
   */
  public static CommandMenuHost resourceProvider = (CommandMenuHost) null;
  
  /**
   * Width in pixels of the selector arrow strip. Unlike borderWidth and margin, it is not passed
   * through scaleToDpi.
   */
  private static final int ARROW_WIDTH = 11;
  private static final Int32 ARROW_SIZE = new Int32(11);
  private static final long serialVersionUID = -362685054L;
  
  /**
   * Sets the metrics used before any setImage call. If scaleToDpi returns its input unchanged,
   * borderWidth is 2, margin 4, itemHeight and itemWidth 22, and textOffset 24, so text starts two
   * pixels after a square image column.
   */
  public CommandPainter()
  {
    this.borderWidth.assign(RenderState.scaleToDpi(new Int32(2)));
    this.margin.assign(RenderState.scaleToDpi(new Int32(4)));
    this.itemHeight.assign(RenderState.scaleToDpi(new Int32(22)));
    this.itemWidth.assign(this.itemHeight);
    this.textOffset.assign(Int32.add(this.itemWidth, new Int32(2)));
    // One slot each for Normal, Faded and Disabled. The slots stay null until drawImage needs
    // them.
    this.gradientCache = new ImageAttributes[3];
    
    // Faded is the default command style, so drawImage honours a Faded image state unless the
    // style is changed.
    this.commandPaintStyle.assignFrom(CommandPaintStyle.Faded.mUnderlyingValue);
    this.paintStyle.assignFrom(PaintStyle.V2003.mUnderlyingValue);
  }
  
  public Font getFont()
  {
    return this.font;
  }
  
  public void setFont(Font font)
  {
    this.font = font;
  }
  
  public CommandPaintStyle.Underlying getCommandPaintStyle()
  {
    return this.commandPaintStyle;
  }
  
  public void setCommandPaintStyle(CommandPaintStyle.Underlying value)
  {
    this.commandPaintStyle.assignFrom(value);
  }
  
  /**
   * The text start plus half an image width. For example textOffset 24 and imageWidth 16 give 32.
   * prepareResources uses it as the text indent, and measureCommand uses it as the menu bar width
   * before the text.
   */
  public Int32 getItemHeight()
  {
    return Int32.add(this.textOffset, Int32.divide(this.imageWidth, new Int32(2)));
  }

  /**
   * Returns itemWidth by itemHeight, which setImage derives from the image cell plus borders.
   */
  public Size getTextBounds()
  {
    return new Size(this.itemWidth.copy(), this.itemHeight.copy());
  }

  /**
   * Returns a square of borderWidth by borderWidth.
   */
  public Size getCheckBounds()
  {
    return new Size(this.borderWidth.copy(), this.borderWidth.copy());
  }
  
  /**
   * Returns the field object itself rather than a copy, so a caller that changes it also changes
   * the spacing drawCommand uses for separators.
   */
  public Int32 getMargin()
  {
    return this.margin;
  }
  
  public Int32 getArrowSize()
  {
    return ARROW_SIZE;
  }

  /**
   * Frees the faded overlay, the check glyph strip and everything disposeCaches holds. drawCheck
   * reloads the strip on its next use because the field is set to null here.
   */
  public void dispose()
  {
    disposeCheckBitmap();
    if (Bitmap.notEqual(this.checkBitmap, (Bitmap) null).mValue)
    {
      this.checkBitmap.dispose();
      this.checkBitmap = (Bitmap) null;
    }
    disposeCaches();
  }
  
  private void disposeCheckBitmap()
  {
    if (Bitmap.notEqual(this.disabledBitmap, (Bitmap) null).mValue)
    {
      this.disabledBitmap.dispose();
      this.disabledBitmap = (Bitmap) null;
    }
  }

  private void disposeCaches()
  {
    // Each slot is disposed and set to null, so drawImage builds fresh attributes for that state
    // on its next call.
    for (Int32 i = new Int32(0); Int32.lessThan(i, new Int32(3)).mValue; Int32.increment(i)) {
      if (ImageAttributes.notEqual(this.gradientCache[i.mValue], (ImageAttributes) null).mValue) {
        this.gradientCache[i.mValue].dispose();
        this.gradientCache[i.mValue] = (ImageAttributes) null;
      }
    }
    // prepareResources calls this just before it creates new brushes and pens, so the old ones are
    // released before they are replaced.
    if (Brush.notEqual(this.hiliteBrush, (Brush) null).mValue) {
      this.hiliteBrush.dispose();
    }
    if (Brush.notEqual(this.pushedBrush, (Brush) null).mValue) {
      this.pushedBrush.dispose();
    }
    if (Brush.notEqual(this.checkBrush, (Brush) null).mValue) {
      this.checkBrush.dispose();
    }
    if (Pen.notEqual(this.checkMaskBrush, (Pen) null).mValue) {
      this.checkMaskBrush.dispose();
    }
  }

  /**
   * Paints a list item. It draws the hot or checked background, or erases when the Off flag is
   * set, then the image cell and, for selector lists, the arrow. An imageIndex of -1 stops after
   * the background.
   */
  public void drawCommandFrame(IListItemPainter.ItemDrawArgs arg)
  {
    Boolean on = HiliteFlags.Underlying.notEqual(HiliteFlags.Underlying.mask(arg.hilite, HiliteFlags.On.mUnderlyingValue), new HiliteFlags.Underlying(0)).copy();
    Boolean pushed = HiliteFlags.Underlying.notEqual(HiliteFlags.Underlying.mask(arg.hilite, HiliteFlags.Pushed.mUnderlyingValue), new HiliteFlags.Underlying(0)).copy();
    Boolean selected = CommandStates.Underlying.notEqual(CommandStates.Underlying.mask(arg.states, CommandStates.Checked.mUnderlyingValue), new CommandStates.Underlying(0)).copy();
    Boolean disabled = CommandStates.Underlying.notEqual(CommandStates.Underlying.mask(arg.states, CommandStates.Disabled.mUnderlyingValue), new CommandStates.Underlying(0)).copy();

    if ((on.mValue) || (selected.mValue))
    {
      // Builds brushes and colors on first use. needInfo false leaves the shared drawContext
      // untouched.
      if (Boolean.not(this.initialized).mValue) {
        prepareResources(new Boolean(false), new CommandStyles.Underlying(0));
      }
      drawBackground(arg.graphics, arg.bounds.getX().copy(), arg.bounds.getY().copy(), arg.bounds.getWidth().copy(), arg.bounds.getHeight().copy(), on.copy(), pushed.copy(), new Boolean(false));
    }
    else if (HiliteFlags.Underlying.notEqual(HiliteFlags.Underlying.mask(arg.hilite, HiliteFlags.Off.mUnderlyingValue), new HiliteFlags.Underlying(0)).mValue)
    {
      // Grows the bounds by one pixel for the erase and shrinks them back afterwards. The erase
      // then also covers the right and bottom edges, while arg.bounds keeps its values for the
      // image and arrow steps.
      arg.bounds.setWidth(Int32.add(arg.bounds.getWidth(), new Int32(1)));
      arg.bounds.setHeight(Int32.add(arg.bounds.getHeight(), new Int32(1)));
      arg.context.eraseBackground(arg.graphics, arg.bounds.copy());
      arg.bounds.setWidth(Int32.subtract(arg.bounds.getWidth(), new Int32(1)));
      arg.bounds.setHeight(Int32.subtract(arg.bounds.getHeight(), new Int32(1)));
    }
    
    if (Int32.equal(arg.imageIndex, Int32.negate(new Int32(1))).mValue) {
      return;
    }
    
    // A negative imageMargin in the context means borderWidth is used instead. The image sits one
    // pixel inside that margin, so with a margin of 2 it starts at x + 3.
    Int32 m = arg.context.imageMargin.copy();
    if (Int32.lessThan(m, new Int32(0)).mValue) {
      m.assign(this.borderWidth);
    }
    
    Bounds srcRect = new Bounds(Int32.add(Int32.add(arg.bounds.getX(), m), new Int32(1)).copy(), Int32.add(Int32.add(arg.bounds.getY(), m), new Int32(1)).copy(), this.imageWidth.copy(), this.imageHeight.copy());

    // Horizontal start of the cell in the image strip. For example, index 2 with imageWidth 20
    // starts at x = 40.
    Int32 offset = Int32.multiply(arg.imageIndex, this.imageWidth).copy();
    ImageState.Underlying state = new ImageState.Underlying();
    
    if (CommandStates.Underlying.notEqual(CommandStates.Underlying.mask(arg.states, CommandStates.Disabled.mUnderlyingValue), new CommandStates.Underlying(0)).mValue) {
      state.assignFrom(ImageState.Disabled.mUnderlyingValue);
    } else {
      state.assignFrom(ImageState.Normal.mUnderlyingValue);
    }
    ImageDrawParams im = new ImageDrawParams(arg.graphics, srcRect, offset, state);
    
    drawImage(im);
    // drawImage receives srcRect by reference, so this copies back whatever rectangle it left.
    srcRect.assign(im.rect);
    
    // Selector lists get the arrow in the rightmost ARROW_SIZE pixels, drawn grey when disabled
    // and with a separator line when hot.
    if (CommandStates.Underlying.notEqual(CommandStates.Underlying.mask(arg.states, CommandStates.SelectorList.mUnderlyingValue), new CommandStates.Underlying(0)).mValue) {
      drawArrow(arg.graphics, arg.bounds.getX().copy(), arg.bounds.getY().copy(), arg.bounds.getWidth().copy(), arg.bounds.getHeight().copy(), on.copy(), disabled.copy());
    }
  }

  /**
   * Negative indexes fall back to borderWidth, which is already scaled. Other values are scaled
   * here. Either way the result is the image cell plus twice that border plus two.
   */
  public Size getItemBounds(Int32 index)
  {
    return computeItemBounds((Int32.lessThan(index, new Int32(0)).mValue ? this.borderWidth : RenderState.scaleToDpi(index.copy())).copy());
  }

  /**
   * Recomputes the highlight colors and, when they changed, rebuilds the brushes and pens. When
   * needInfo is true it also refills the shared drawContext with fonts, brushes, indent and styles
   * for paintCommand.
   */
  public void prepareResources(Boolean needInfo, CommandStyles.Underlying style)
  {
    this.initialized = new Boolean(true);
    
    // toRgb rebuilds the color from R, G and B only, so any alpha in the system color is not
    // carried into the comparison or the brushes.
    Color bg = toRgb(SystemColors.getControl().copy()).copy();
    Color fg = Color.Empty.copy();
    
    // A paintStyle value of 0 takes the system highlight and 1 takes the Office highlight. Any
    // other value leaves fg empty.
    switch (this.paintStyle.mValue)
    {
    case 0: 
      fg.assign(toRgb(SystemColors.getHighlight().copy()));
      break;
    case 1: 
      fg.assign(OfficeColors.getHighlight());
      break;
    default:
      break;
    }

    // Rebuilds only when either color differs from the pair seen last time, so repeated calls with
    // unchanged system colors skip all allocation.
    if ((Color.notEqual(bg.copy(), this.cachedColor1.copy()).mValue) || (Color.notEqual(fg.copy(), this.cachedColor2.copy()).mValue))
    {
      this.cachedColor1.assign(bg);
      this.cachedColor2.assign(fg);
      
      // Frees the previous brushes, pen and image attributes before new ones are assigned, so
      // nothing built from stale colors is kept.
      disposeCaches();
      if (PaintStyle.Underlying.equal(this.paintStyle, PaintStyle.V2000.mUnderlyingValue).mValue)
      {
        // Solid tints of the highlight color made by scaleColor. A smaller factor moves the tint
        // closer to white, so checked (32) is lightest, hot (64) is next and pushed (128) is
        // strongest.
        this.hiliteBrush = createBrush(this.cachedColor2.copy(), new Int32(64));
        this.pushedBrush = createBrush(this.cachedColor2.copy(), new Int32(128));
        this.checkBrush = createBrush(this.cachedColor2.copy(), new Int32(32));
        this.checkMaskBrush = (Pen) SystemPens.getHighlight().cloneObject();
      }
      else
      {
        this.hiliteColor1.assign(OfficeColors.getHighlightMiddle());
        this.hiliteColor2.assign(OfficeColors.getHighlightEnd());
        
        this.pushedColor1.assign(OfficeColors.getPushedBegin());
        this.pushedColor2.assign(OfficeColors.getPushedMiddle());
        this.pushedColor3.assign(OfficeColors.getPushedEnd());
        this.checkColor.assign(Color.fromArgb(new Int32(128), new Int32(255), new Int32(255), new Int32(255)));
        
        this.fadedColor1.assign(OfficeColors.getMenuBarBegin());
        this.fadedColor2.assign(OfficeColors.getMenuBarMiddle());
        this.fadedColor3.assign(OfficeColors.getMenuBarEnd());
        this.checkMaskBrush = new Pen(OfficeColors.getBorder().copy());
      }
    }
    
    // Resets the shared context and creates new gray-text and menu brushes on every call with
    // needInfo true. The font falls back to resourceProvider when this painter has none.
    if (needInfo.mValue)
    {
      drawContext.reset();
      drawContext.textIndent.assign(getItemHeight());
      drawContext.disabledTextBrush = new SolidBrush(SystemColors.getGrayText().copy());
      drawContext.backgroundBrush = new SolidBrush(SystemColors.getMenu().copy());
      drawContext.font = (Font.notEqual(this.font, (Font) null).mValue ? this.font : resourceProvider.getDefaultFont());
      drawContext.textBrush = SystemBrushSet.getControlText();
      drawContext.styles.assignFrom(style);
      
      // Caches the provider's arrow width for measureCommand. It is read only here, so it changes
      // only when needInfo is true.
      arrowSpacing.assign(resourceProvider.getArrowSize().getWidth());
    }
  }

  /**
   * Adds twice the given border plus two pixels to the DPI-scaled cell. With a 16 by 16 cell, a
   * border of 2 and no scaling, the result is 22 by 22.
   */
  private Size computeItemBounds(Int32 index)
  {
    return new Size(Int32.add(Int32.add(RenderState.scaleToDpi(this.imageWidth.copy()), Int32.multiply(new Int32(2), index)), new Int32(2)).copy(), Int32.add(Int32.add(RenderState.scaleToDpi(this.imageHeight.copy()), Int32.multiply(new Int32(2), index)), new Int32(2)).copy());
  }

  /**
   * Sets the image strip and the cell size, then derives itemWidth and itemHeight from the cell
   * plus borderWidth on each side plus two, and places text two pixels after that. For example, a
   * 16 pixel cell with border 2 gives 22, and textOffset 24.
   */
  public void setImage(Image img, Int32 width, Int32 height)
  {
    this.image = img;
    this.imageWidth.assign(width);
    this.imageHeight.assign(height);
    
    Size res = computeItemBounds(this.borderWidth.copy()).copy();
    
    this.itemWidth.assign(res.getWidth());
    this.itemHeight.assign(res.getHeight());
    this.textOffset.assign(Int32.add(this.itemWidth, new Int32(2)));
    
    // The faded overlay was rendered from the previous image, so it is dropped and rebuilt on
    // demand.
    disposeCheckBitmap();
  }
  
  /**
   * Draws the arrow glyph centred in the rightmost ARROW_SIZE strip. For example, x 100 and w 60
   * put the strip at 149. When hot, a vertical line is added on the strip's left edge.
   */
  private void drawArrow(RenderOptions g, Int32 x, Int32 y, Int32 w, Int32 h, Boolean hilite, Boolean disabled)
  {
    Int32 xx = Int32.subtract(Int32.add(x, w), ARROW_SIZE).copy();
    drawCheck(g, CheckImage.Arrow.mUnderlyingValue.copy(), xx.copy(), y.copy(), ARROW_SIZE.copy(), h.copy(), disabled.copy());
    if (hilite.mValue) {
      g.drawLine(this.checkMaskBrush, xx.copy(), y.copy(), xx.copy(), Int32.add(y, h).copy());
    }
  }
  
  /**
   * Draws the separator line with separatorPen. The V2003 style adds a second line one pixel right
   * and one pixel down with separatorLightPen, which drawCommand creates only for styles other
   * than V2000.
   */
  private void drawPart(DrawParams dp)
  {
    dp.graphics.drawLine(dp.context.separatorPen, dp.left.copy(), dp.top.copy(), dp.right.copy(), dp.bottom.copy());
    // The increments change only the DrawParams fields, because its constructor copied the
    // coordinates into its own objects.
    if (PaintStyle.Underlying.equal(this.paintStyle, PaintStyle.V2003.mUnderlyingValue).mValue)
    {
      Int32.increment(dp.left);
      Int32.increment(dp.right);
      Int32.increment(dp.top);
      Int32.increment(dp.bottom);
      dp.graphics.drawLine(dp.context.separatorLightPen, dp.left.copy(), dp.top.copy(), dp.right.copy(), dp.bottom.copy());
    }
  }

  /**
   * Draws one command in order: image column fill for menus, then the separator path for a null
   * item. Otherwise it draws the background for the hot, checked, pushed or off state, then
   * owner-draw content, image or check glyph, selector arrow, text, and finally the command's hit
   * region. x, y, width and height are locals, so arg.bounds is not changed here.
   */
  public void drawCommand(ICommandPainter.DrawArgs arg)
  {
    Bounds r = new Bounds();
    Boolean on = new Boolean(false);
    Boolean checked = new Boolean(false);
    Boolean pushed = new Boolean(false);
    Boolean disabled = new Boolean(false);
    Boolean selector = new Boolean(false);
    Boolean combo = new Boolean(false);
    Boolean list = new Boolean(false);
    Int32 x = new Int32(0);
    Int32 y = new Int32(0);
    Int32 width = new Int32(0);
    Int32 height = new Int32(0);
    Boolean menu = new Boolean(false);
    
    x.assign(arg.bounds.getX());
    y.assign(arg.bounds.getY());
    width.assign(arg.bounds.getWidth());
    height.assign(arg.bounds.getHeight());
    
    // menu comes from the List flag, combo from Combo, and list from ComboEdit.
    menu.assign(CommandPaintFlags.Underlying.notEqual(CommandPaintFlags.Underlying.mask(arg.flags, CommandPaintFlags.List.mUnderlyingValue), new CommandPaintFlags.Underlying(0)));
    combo.assign(CommandPaintFlags.Underlying.notEqual(CommandPaintFlags.Underlying.mask(arg.flags, CommandPaintFlags.Combo.mUnderlyingValue), new CommandPaintFlags.Underlying(0)));
    list.assign(CommandPaintFlags.Underlying.notEqual(CommandPaintFlags.Underlying.mask(arg.flags, CommandPaintFlags.ComboEdit.mUnderlyingValue), new CommandPaintFlags.Underlying(0)));

    if (menu.mValue)
    {
      // The fill normally covers only the image column, textOffset pixels wide.
      Int32 offset = new Int32(0);
      offset.assign(this.textOffset);
      
      if (CommandPaintFlags.Underlying.notEqual(CommandPaintFlags.Underlying.mask(arg.flags, CommandPaintFlags.MenuFixes.mUnderlyingValue), new CommandPaintFlags.Underlying(0)).mValue)
      {
        // MenuFixes moves the fill four pixels left and stretches it over the whole widened width
        // plus one. Subtract and add return new objects, so arg.bounds keeps its values.
        x = Int32.subtract(x, new Int32(4));
        width = Int32.add(width, new Int32(4));
        offset.assign(Int32.add(width, new Int32(1)));
      }
      
      Brush brush = (Brush) null;
      Boolean disposeBrush = new Boolean(false);
      // Menu bars fill with the control brush in V2000 and with the faded horizontal gradient
      // otherwise. Other menus use the context's background brush.
      if (CommandPaintFlags.Underlying.notEqual(CommandPaintFlags.Underlying.mask(arg.flags, CommandPaintFlags.MenuBar.mUnderlyingValue), new CommandPaintFlags.Underlying(0)).mValue)
      {
        if (PaintStyle.Underlying.equal(this.paintStyle, PaintStyle.V2000.mUnderlyingValue).mValue)
        {
          brush = SystemBrushSet.getControl();
        }
        else
        {
          disposeBrush = new Boolean(true);
          brush = createGradientBrush(new Boolean(false), x.copy(), y.copy(), offset.copy(), height.copy(), this.fadedColor1.copy(), this.fadedColor2.copy(), this.fadedColor3.copy());
        }
      }
      else {
        brush = arg.context.backgroundBrush;
      }
      arg.graphics.fillRectangle(brush, x.copy(), y.copy(), offset.copy(), height.copy());
      
      // Only the gradient brush created here is disposed. SystemBrushSet.getControl() and the
      // context's background brush belong to others.
      if (disposeBrush.mValue) {
        brush.dispose();
      }
    }
    
    // A null item is a separator. It gets lines only and returns before any item state is read.
    if (com.belnevo.sfxnet.System.Object.equal(arg.item, (CommandItem2) null).mValue)
    {
      Int32 offset = new Int32(0);
      
      // The pens are created once and stored in the context, so they outlive this call. paint
      // hands them back to the style for reuse. The gradient styles also need the light pen that
      // drawPart draws with.
      if (Pen.equal(arg.context.separatorPen, (Pen) null).mValue)
      {
        if (PaintStyle.Underlying.equal(this.paintStyle, PaintStyle.V2000.mUnderlyingValue).mValue)
        {
          arg.context.separatorPen = new Pen(SystemColors.getControlDark().copy());
        }
        else
        {
          arg.context.separatorPen = new Pen(OfficeColors.getSeparatorDark().copy());
          arg.context.separatorLightPen = new Pen(OfficeColors.getSeparatorLight().copy());
        }
      }
      
      if (menu.mValue)
      {
        // Fills the text area to the right of the image column so the separator row matches the
        // menu background. With Text set, a line also runs from the text indent to the right edge
        // of the bounds at the top.
        Int32 textOffset = new Int32(0);
        textOffset.assign(Int32.add(x, this.textOffset));
        r.setBounds(textOffset.copy(), y.copy(), Int32.add(Int32.subtract(width, textOffset), new Int32(1)).copy(), Int32.add(height, new Int32(1)).copy());
        arg.graphics.fillRectangle(arg.context.backgroundBrush, r.copy());
        
        if (CommandPaintFlags.Underlying.notEqual(CommandPaintFlags.Underlying.mask(arg.flags, CommandPaintFlags.Text.mUnderlyingValue), new CommandPaintFlags.Underlying(0)).mValue)
        {
          arg.graphics.drawLine(arg.context.separatorPen, Int32.add(x, arg.context.textIndent).copy(), y.copy(), arg.bounds.getRight().copy(), y.copy());
        }
      }
      else if (CommandPaintFlags.Underlying.notEqual(CommandPaintFlags.Underlying.mask(arg.flags, CommandPaintFlags.Horz.mUnderlyingValue), new CommandPaintFlags.Underlying(0)).mValue)
      {
        // A horizontal bar gets a vertical line margin/2 right of x, running from 3 below the top
        // to 5 above y + itemHeight. With margin 4, itemHeight 22 and y 0, it runs at x + 2 from 3
        // to 17.
        offset.assign(Int32.add(x, Int32.divide(this.margin, new Int32(2))));
        DrawParams dp = new DrawParams(arg.graphics, offset, Int32.add(y, new Int32(3)), offset, Int32.subtract(Int32.add(y, this.itemHeight), new Int32(5)), arg.context);
        
        drawPart(dp);
        
        arg.context.assign(dp.context);
      }
      else
      {
        // Otherwise a horizontal line at y + margin/2 spans the width of one item cell.
        offset.assign(Int32.add(y, Int32.divide(this.margin, new Int32(2))));
        DrawParams dp = new DrawParams(arg.graphics, x, offset, Int32.add(x, this.itemWidth), offset, arg.context);
        
        drawPart(dp);
        
        arg.context.assign(dp.context);
      }
      return;
    }
    
    // Non-combo items lose two pixels of height for every step below. Combo parts keep the full
    // height.
    if (Boolean.not(combo).mValue)
    {
      height = Int32.subtract(height, new Int32(2));
    }
    
    CommandStyles.Underlying style = arg.item.getStyle().copy();
    CommandStates.Underlying states = arg.item.getState().copy();
    IIndexedList s = arg.item.getSubCommands();
    
    // Checked needs the Checked state without the NoCheck flag. Disabled comes from the state or
    // from ForceDisabled. The selector arrow needs the Selector style without NoSelector.
    checked.assign(new Boolean(CommandStates.Underlying.notEqual(CommandStates.Underlying.mask(states, CommandStates.Checked.mUnderlyingValue), new CommandStates.Underlying(0)).mValue
        && CommandPaintFlags.Underlying.equal(CommandPaintFlags.Underlying.mask(arg.flags, CommandPaintFlags.NoCheck.mUnderlyingValue), new CommandPaintFlags.Underlying(0)).mValue));
    disabled.assign(new Boolean(CommandStates.Underlying.notEqual(CommandStates.Underlying.mask(states, CommandStates.Disabled.mUnderlyingValue), new CommandStates.Underlying(0)).mValue
        || CommandPaintFlags.Underlying.notEqual(CommandPaintFlags.Underlying.mask(arg.flags, CommandPaintFlags.ForceDisabled.mUnderlyingValue), new CommandPaintFlags.Underlying(0)).mValue));
    on.assign(HiliteFlags.Underlying.notEqual(HiliteFlags.Underlying.mask(arg.hilite, HiliteFlags.On.mUnderlyingValue), new HiliteFlags.Underlying(0)));
    pushed.assign(HiliteFlags.Underlying.notEqual(HiliteFlags.Underlying.mask(arg.hilite, HiliteFlags.Pushed.mUnderlyingValue), new HiliteFlags.Underlying(0)));
    selector.assign(new Boolean(CommandStyles.Underlying.notEqual(CommandStyles.Underlying.mask(style, CommandStyles.Selector.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue
        && CommandPaintFlags.Underlying.equal(CommandPaintFlags.Underlying.mask(arg.flags, CommandPaintFlags.NoSelector.mUnderlyingValue), new CommandPaintFlags.Underlying(0)).mValue));

    // A disabled item is never painted hot, but it can still get the checked background.
    if (disabled.mValue)
    {
      on = new Boolean(false);
    }
    
    if ((on.mValue) || (checked.mValue))
    {
      // pushedBrush is assigned only in the V2000 branch of prepareResources. Under other styles
      // this test stays true and prepareResources runs each time, where the cached color
      // comparison skips rebuilding unless the system colors changed.
      if (Brush.equal(this.pushedBrush, (Brush) null).mValue) {
        prepareResources(new Boolean(false), new CommandStyles.Underlying(0));
      }
      // Checked menu rows paint the text area hot or with the plain background, then paint a
      // separate check square over the image column.
      if ((checked.mValue) && (menu.mValue))
      {
        if (on.mValue) {
          drawBackground(arg.graphics, x.copy(), y.copy(), width.copy(), height.copy(), new Boolean(true), new Boolean(false), combo.copy());
        }
        else {
          arg.graphics.fillRectangle(arg.context.backgroundBrush, Int32.add(x, this.textOffset).copy(), y.copy(), Int32.subtract(Int32.add(width, new Int32(1)), this.textOffset).copy(), Int32.add(height, new Int32(1)).copy());
        }
        // The square is min(width, height) wide, so a 22 pixel high row gets a 22 by 22 box over
        // the image column only.
        drawBackground(arg.graphics, x.copy(), y.copy(), MathHelper.min(width.copy(), height.copy()).copy(), height.copy(), on.copy(), new Boolean(false), combo.copy());
      }
      else {
        // Other hot or checked items erase the full bounds first, then paint the background that
        // matches the pushed state.
        arg.context.eraseBackground(arg.graphics, arg.bounds.copy());
        drawBackground(arg.graphics, x.copy(), y.copy(), width.copy(), height.copy(), on.copy(), pushed.copy(), combo.copy());
      }
    }
    else if (HiliteFlags.Underlying.notEqual(HiliteFlags.Underlying.mask(arg.hilite, HiliteFlags.Off.mUnderlyingValue), new HiliteFlags.Underlying(0)).mValue)
    {
      // Items that are switching off erase one pixel wider than the bounds. Menus skip the image
      // column so its fill survives.
      r.setBounds(x.copy(), y.copy(), Int32.add(arg.bounds.getWidth(), new Int32(1)).copy(), arg.bounds.getHeight().copy());
      if (menu.mValue)
      {
        r.setX(Int32.add(r.getX(), this.textOffset));
        r.setWidth(Int32.subtract(r.getWidth(), this.textOffset));
      }
      arg.context.eraseBackground(arg.graphics, r.copy());
    }
    
    Boolean text = CommandPaintFlags.Underlying.notEqual(CommandPaintFlags.Underlying.mask(arg.flags, CommandPaintFlags.Text.mUnderlyingValue), new CommandPaintFlags.Underlying(0)).copy();

    // ShowTextOnly, whether set on the context or on the item, forces text and skips owner
    // drawing, the image and the arrow.
    if (CommandStyles.Underlying.notEqual(CommandStyles.Underlying.mask(CommandStyles.Underlying.combine(arg.context.styles, style), CommandStyles.ShowTextOnly.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue)
    {
      text = new Boolean(true);
    }
    else
    {
      // Owner-drawn items are handed to the host with the hot, toolbar, combo-edit and disabled
      // states combined into one DrawItemCmdState value.
      if ((CommandStyles.Underlying.notEqual(CommandStyles.Underlying.mask(style, CommandStyles.OwnerDraw.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue) || (CommandPaintFlags.Underlying.notEqual(CommandPaintFlags.Underlying.mask(arg.flags, CommandPaintFlags.ForceOwnerDraw.mUnderlyingValue), new CommandPaintFlags.Underlying(0)).mValue))
      {
        Int32 index = arg.index.copy();
        DrawItemCmdState.Underlying drawState = DrawItemCmdState.Default.mUnderlyingValue.copy();
        
        if (on.mValue) {
          drawState = DrawItemCmdState.Underlying.combine(drawState, DrawItemCmdState.Selected.mUnderlyingValue);
        }
        if (CommandPaintFlags.Underlying.notEqual(CommandPaintFlags.Underlying.mask(arg.flags, CommandPaintFlags.Toolbar.mUnderlyingValue), new CommandPaintFlags.Underlying(0)).mValue)
        {
          drawState = DrawItemCmdState.Underlying.combine(drawState, DrawItemCmdState.Toolbar.mUnderlyingValue);
        }
        
        if (CommandStyles.Underlying.notEqual(CommandStyles.Underlying.mask(style, CommandStyles.ChildImage.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue)
        {
          // With ChildImage, the index passed to the host is the value stored at the sub-command
          // list's selected position.
          index.assign(s.getItemInt32(s.getSelectedIndex().copy()));
        }
        else if ((CommandStyles.Underlying.notEqual(CommandStyles.Underlying.mask(style, CommandStyles.VirtualList.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue) && (list.mValue))
        {
          // A virtual list in a combo edit passes the selected index unless NoListSel is set, and
          // always adds the ComboBoxEdit state.
          if (CommandPaintFlags.Underlying.equal(CommandPaintFlags.Underlying.mask(arg.flags, CommandPaintFlags.NoListSel.mUnderlyingValue), new CommandPaintFlags.Underlying(0)).mValue) {
            index.assign(s.getSelectedIndex());
          }
          drawState = DrawItemCmdState.Underlying.combine(drawState, DrawItemCmdState.ComboBoxEdit.mUnderlyingValue);
        }
        
        if (disabled.mValue) {
          drawState = DrawItemCmdState.Underlying.combine(drawState, DrawItemCmdState.Disabled.mUnderlyingValue);
        }
        // The host draws in a rectangle narrowed by the arrow strip. The width is restored right
        // after, so the arrow drawn later still sits at the right edge.
        if (selector.mValue)
        {
          width = Int32.subtract(width, ARROW_SIZE);
        }
        arg.commands.drawItem(arg.graphics.getGraphics(), arg.context.font, arg.item.getId().copy(), index.copy(), x.copy(), y.copy(), width.copy(), height.copy(), drawState.copy(), arg.itemData.copy());
        if (selector.mValue) {
          width = Int32.add(width, ARROW_SIZE);
        }
      }
      
      Int32 imageOffset = arg.item.getImageIndex().copy();
      
      // NoImage is turned into the -1 sentinel, so that the same test skips images both for items
      // without one and for suppressed images.
      if (CommandPaintFlags.Underlying.notEqual(CommandPaintFlags.Underlying.mask(arg.flags, CommandPaintFlags.NoImage.mUnderlyingValue), new CommandPaintFlags.Underlying(0)).mValue) {
        imageOffset.assign(Int32.negate(new Int32(1)));
      }
      if (Int32.notEqual(imageOffset, Int32.negate(new Int32(1))).mValue)
      {
        imageOffset = Int32.multiply(imageOffset, this.imageWidth).copy();
        Int32 xOffset = new Int32(0);
        Int32 yOffset = new Int32(0);
        
        if (combo.mValue)
        {
          // Combo images sit 1 pixel in for the edit part and 3 otherwise, flush at the top. Other
          // items sit borderWidth + 1 in on both axes, for example 3 with a border of 2.
          xOffset.assign(list.mValue ? new Int32(1) : new Int32(3));
          yOffset = new Int32(0);
        }
        else {
          xOffset.assign(Int32.add(this.borderWidth, new Int32(1)));
          yOffset.assign(Int32.add(this.borderWidth, new Int32(1)));
        }
        
        r.setBounds(Int32.add(x, xOffset).copy(), Int32.add(y, yOffset).copy(), this.imageWidth.copy(), this.imageHeight.copy());
        
        ImageState.Underlying state = new ImageState.Underlying();
        if (disabled.mValue) {
          state.assignFrom(ImageState.Disabled.mUnderlyingValue);
        } else {
          state.assignFrom(ImageState.Normal.mUnderlyingValue);
        }
        ImageDrawParams im = new ImageDrawParams(arg.graphics, r, imageOffset, state);
        drawImage(im);
        r.assign(im.rect);
      }
      else
      {
        // Without an image, a checked menu row shows the check glyph centred in an item cell. Any
        // item that is not owner-drawn falls back to drawing its text.
        if ((menu.mValue) && (checked.mValue))
        {
          drawCheck(arg.graphics, CheckImage.Check.mUnderlyingValue.copy(), x.copy(), y.copy(), this.itemWidth.copy(), this.itemHeight.copy(), disabled.copy());
        }
        if (CommandStyles.Underlying.equal(CommandStyles.Underlying.mask(style, CommandStyles.OwnerDraw.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue)
        {
          text = new Boolean(true);
        }
      }
      
      if (selector.mValue) {
        drawArrow(arg.graphics, x.copy(), y.copy(), width.copy(), height.copy(), on.copy(), disabled.copy());
      }
    }
    
    if (text.mValue)
    {
      com.belnevo.sfxnet.System.String t = arg.item.getText();
      // True only when Disabled is set and MenuTitle is not. Disabled alone masks to Disabled and
      // gives true. Disabled plus MenuTitle masks to both bits and gives false, so disabled titles
      // keep the normal text brush.
      Boolean disabledText = CommandStates.Underlying.equal(CommandStates.Underlying.mask(states, CommandStates.Underlying.combine(CommandStates.Disabled.mUnderlyingValue, CommandStates.MenuTitle.mUnderlyingValue)), CommandStates.Disabled.mUnderlyingValue).copy();

      if (menu.mValue)
      {
        // Shared format created on first use. It centres text vertically and shows hotkey
        // underlines, and the string is drawn at a point rather than in a rectangle.
        if (StringFormat.equal(menuTitleFormat, (StringFormat) null).mValue)
        {
          menuTitleFormat = new StringFormat();
          menuTitleFormat.setLineAlignment(StringAlignment.Center.mUnderlyingValue);
          menuTitleFormat.setHotkeyPrefix(HotkeyPrefix.Show.mUnderlyingValue);
        }
        
        // Text start inside the row: 20 for a combo edit, 21 for other combo parts, the context
        // indent for menu bars and textOffset otherwise. IndentText adds 12 to any of these.
        Int32 tx = new Int32(0);
        if (combo.mValue) {
          tx.assign(list.mValue ? new Int32(20) : new Int32(21));
        }
        else {
          tx.assign(CommandPaintFlags.Underlying.notEqual(CommandPaintFlags.Underlying.mask(arg.flags, CommandPaintFlags.MenuBar.mUnderlyingValue), new CommandPaintFlags.Underlying(0)).mValue ? arg.context.textIndent : this.textOffset);
        }
        
        if (CommandPaintFlags.Underlying.notEqual(CommandPaintFlags.Underlying.mask(arg.flags, CommandPaintFlags.IndentText.mUnderlyingValue), new CommandPaintFlags.Underlying(0)).mValue) {
          tx = Int32.add(tx, new Int32(12));
        }
        
        Font f = arg.context.font;
        // Menu titles get a bold copy of the context font. Only that copy is disposed, because the
        // context font belongs to others.
        if (CommandStates.Underlying.notEqual(CommandStates.Underlying.mask(states, CommandStates.MenuTitle.mUnderlyingValue), new CommandStates.Underlying(0)).mValue) {
          f = new Font(f, FontStyle.Bold.mUnderlyingValue.copy());
        }
        arg.graphics.drawString(t, f, disabledText.mValue ? arg.context.disabledTextBrush : arg.context.textBrush, Int32.add(x, tx).copy(), Int32.add(y, Int32.divide(arg.bounds.getHeight(), new Int32(2))).copy(), menuTitleFormat);
        
        if (CommandStates.Underlying.notEqual(CommandStates.Underlying.mask(states, CommandStates.MenuTitle.mUnderlyingValue), new CommandStates.Underlying(0)).mValue) {
          f.dispose();
        }
      }
      else
      {
        // Both formats are created together on first use. Horizontal items use the centred format,
        // and other items use the copy whose text runs vertically.
        if (StringFormat.equal(centeredFormat, (StringFormat) null).mValue)
        {
          centeredFormat = new StringFormat();
          centeredFormat.setLineAlignment(StringAlignment.Center.mUnderlyingValue);
          centeredFormat.setAlignment(StringAlignment.Center.mUnderlyingValue);
          centeredFormat.setHotkeyPrefix(HotkeyPrefix.Show.mUnderlyingValue);
          leftFormat = new StringFormat(centeredFormat);
          leftFormat.setFormatFlags(StringFormatFlags.Underlying.combine(leftFormat.getFormatFlags(), StringFormatFlags.DirectionVertical.mUnderlyingValue));
        }
        arg.graphics.drawString(t, arg.context.font, disabledText.mValue ? arg.context.disabledTextBrush : arg.context.textBrush, RectF.fromRectangle(arg.bounds.copy()).copy(), CommandPaintFlags.Underlying.notEqual(CommandPaintFlags.Underlying.mask(arg.flags, CommandPaintFlags.Horz.mUnderlyingValue), new CommandPaintFlags.Underlying(0)).mValue ? centeredFormat : leftFormat);
        
        if (selector.mValue) {
          drawArrow(arg.graphics, x.copy(), y.copy(), width.copy(), height.copy(), on.copy(), disabled.copy());
        }
      }
    }
    // Registers the item's bounds as a hit region after all drawing, leaving out the arrow strip
    // when a selector is shown.
    drawItemIcon(arg.commands, arg.graphics, arg.item, arg.bounds.copy(), selector.copy());
  }
  
  /**
   * Does nothing unless the host tracks regions. Otherwise it opens a region for the item id,
   * fills it with a transparent brush so the region covers the rectangle without visible paint,
   * and then clears the region object. r is a copy, so narrowing it leaves the caller's bounds
   * alone.
   */
  private void drawItemIcon(CommandHost icoColl, RenderOptions g, CommandItem2 item, Bounds r, Boolean arrowSpace)
  {
    if (Boolean.not(icoColl.isRegionTrackingEnabled()).mValue) {
      return;
    }
    if (arrowSpace.mValue) {
      r.setWidth(Int32.subtract(r.getWidth(), getArrowSize()));
    }
    g.beginCommandRegion(item.getId().copy(), (CommandCallback) null, r.copy());
    g.fillRectangle(StockBrushes.getTransparent(), r.copy());
    g.setRegionObject((com.belnevo.sfxnet.System.Object) null);
  }

  /**
   * Sets the font and then the size. Separators are a small square, text items are the image
   * column plus the measured text, and other items take their owner-drawn or cell size minus the
   * arrow spacing.
   */
  public void measureCommand(CommandHost icoColl, TextMeasureEventArgs dme, CommandPaintFlags.Underlying flags, CommandItem2 item, Int32 index)
  {
    dme.font = (Font.notEqual(this.font, (Font) null).mValue ? this.font : resourceProvider.getDefaultFont());
    
    if (com.belnevo.sfxnet.System.Object.equal(item, (CommandItem2) null).mValue)
    {
      // A null item is a separator, measured as a 3 pixel square after DPI scaling.
      dme.setItemHeight(RenderState.scaleToDpi(new Int32(3)));
      dme.setItemWidth(dme.getItemHeight());
    }
    else if (CommandPaintFlags.Underlying.notEqual(CommandPaintFlags.Underlying.mask(flags, CommandPaintFlags.Text.mUnderlyingValue), new CommandPaintFlags.Underlying(0)).mValue)
    {
      // Text rows are one pixel taller than an item cell. The width is textOffset, or
      // getItemHeight plus a scaled 12 on menu bars, plus the measured text width. For example, 24
      // + 12 + 40 = 76 on an unscaled menu bar with 40 pixels of text.
      dme.setItemHeight(Int32.add(this.itemHeight, new Int32(1)));
      
      if (CommandPaintFlags.Underlying.notEqual(CommandPaintFlags.Underlying.mask(flags, CommandPaintFlags.MenuBar.mUnderlyingValue), new CommandPaintFlags.Underlying(0)).mValue) {
        dme.setItemWidth(getItemHeight());
      } else {
        dme.setItemWidth(this.textOffset);
      }
      if (CommandPaintFlags.Underlying.notEqual(CommandPaintFlags.Underlying.mask(flags, CommandPaintFlags.MenuBar.mUnderlyingValue), new CommandPaintFlags.Underlying(0)).mValue)
      {
        dme.setItemWidth(Int32.add(dme.getItemWidth(), RenderState.scaleToDpi(new Int32(12))));
      }
      
      // The float width from measureString is turned into an integer by Int32.fromSingle before it
      // is added.
      dme.setItemWidth(Int32.add(dme.getItemWidth(), Int32.fromSingle(dme.getGraphics().measureString(item.getText(), dme.getFont()).getWidth())));
    }
    else
    {
      Size sz = new Size();
      if (CommandStyles.Underlying.notEqual(CommandStyles.Underlying.mask(item.getStyle(), CommandStyles.OwnerDraw.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue)
      {
        icoColl.measureItem(dme);
        sz.setSize(dme.getItemWidth().copy(), dme.getItemHeight().copy());
      }
      else
      {
        sz.setSize(this.itemWidth.copy(), this.itemHeight.copy());
      }
      // Subtracts the cached arrow spacing and 4 more. For example, itemWidth 22 with spacing 11
      // gives 7, and with spacing still 0 it gives 18.
      dme.setItemWidth(Int32.subtract(Int32.subtract(sz.getWidth(), arrowSpacing), new Int32(4)));
      dme.setItemHeight(sz.getHeight());
    }
  }

  /**
   * Adapts a host draw event to drawCommand. The Selected state becomes the On hilite, and
   * anything else becomes Off, so an unselected item is erased.
   */
  public void paintCommand(CommandHost icoColl, DrawItemEventArgs dpc, CommandPaintFlags.Underlying flags, CommandItem2 item, Int32 index)
  {
    HiliteFlags.Underlying hiliteFlags = new HiliteFlags.Underlying();
    Bounds r = dpc.getBounds().copy();
    
    if (DrawItemCmdState.Underlying.notEqual(DrawItemCmdState.Underlying.mask(dpc.getState(), DrawItemCmdState.Selected.mUnderlyingValue), new DrawItemCmdState.Underlying(0)).mValue) {
      hiliteFlags.assignFrom(HiliteFlags.On.mUnderlyingValue);
    } else {
      hiliteFlags.assignFrom(HiliteFlags.Off.mUnderlyingValue);
    }
    // Only non-combo items lose one pixel of width before drawing.
    if (CommandPaintFlags.Underlying.equal(CommandPaintFlags.Underlying.mask(flags, CommandPaintFlags.Combo.mUnderlyingValue), new CommandPaintFlags.Underlying(0)).mValue) {
      r.setWidth(Int32.subtract(r.getWidth(), new Int32(1)));
    }

    // The shared context is filled on first use, detected by its missing background brush.
    if (Brush.equal(drawContext.backgroundBrush, (Brush) null).mValue) {
      prepareResources(new Boolean(true), new CommandStyles.Underlying(0));
    }
    // Wraps the host's graphics for this call. The finally block disposes the wrapper even when
    // drawing throws.
    RenderOptions g = new GraphicsContext(dpc.getGraphics(), new Boolean(false));
    try
    {
      ICommandPainter.DrawArgs arg = new ICommandPainter.DrawArgs(icoColl, g, r, flags, item, hiliteFlags, drawContext, index, new Int32(0));
      drawCommand(arg);
      
      // Copies the bounds and context back from the arguments, so separator pens created during
      // drawing stay in the shared context.
      r.assign(arg.bounds);
      drawContext.assign(arg.context);
    }
    finally
    {
      g.dispose();
    }
  }

  /**
   * Draws one 7 by 6 glyph from the check strip, centred in the given box. A box of 22 by 22 puts
   * it at x + 7 and y + 8. Disabled glyphs are drawn through a color matrix. Others are drawn at
   * native size.
   */
  private void drawCheck(RenderOptions g, CheckImage.Underlying check, Int32 x, Int32 y, Int32 width, Int32 height, Boolean disabled)
  {
    if (Bitmap.equal(this.checkBitmap, (Bitmap) null).mValue) {
      this.checkBitmap = new Bitmap(Type.fromClass(Chart.class), new com.belnevo.sfxnet.System.String("Res.Check.png"));
    }
    if (disabled.mValue)
    {
      ImageAttributes f = new ImageAttributes();
      
      // tint the check glyph with the gray text color
      ColorMatrix m = new ColorMatrix();
      Color c = SystemColors.getGrayText().copy();
      // Row 4 of a color matrix is the translation row, so each channel of the glyph is offset by
      // the gray text color's channel scaled to the range 0 to 1.
      m.setMatrix40(Single.divide(Single.fromByte(c.getR()), new Single(255.0F)));
      m.setMatrix41(Single.divide(Single.fromByte(c.getG()), new Single(255.0F)));
      m.setMatrix42(Single.divide(Single.fromByte(c.getB()), new Single(255.0F)));
      
      f.setColorMatrix(m, ColorMatrixFlag.Default.mUnderlyingValue.copy(), ColorAdjustType.Default.mUnderlyingValue.copy());
      
      // Source x = 7 * glyph index, so glyph 2 reads from x = 14. The attributes exist only for
      // this call and are disposed right after.
      g.drawImage(this.checkBitmap, new Bounds(Int32.add(x, Int32.divide(Int32.subtract(width, new Int32(7)), new Int32(2))).copy(), Int32.add(y, Int32.divide(Int32.subtract(height, new Int32(6)), new Int32(2))).copy(), new Int32(7), new Int32(6)).copy(), Int32.multiply(new Int32(7), CheckImage.Underlying.toInt(check)).copy(), new Int32(0), new Int32(7), new Int32(6), GraphicsUnit.Pixel.mUnderlyingValue.copy(), f);
      f.dispose();
    }
    else
    {
      g.drawImage(this.checkBitmap, Int32.add(x, Int32.divide(Int32.subtract(width, new Int32(7)), new Int32(2))).copy(), Int32.add(y, Int32.divide(Int32.subtract(height, new Int32(6)), new Int32(2))).copy(), new Bounds(Int32.multiply(new Int32(7), CheckImage.Underlying.toInt(check)).copy(), new Int32(0), new Int32(7), new Int32(6)).copy());
    }
  }

  /**
   * Creates a two-color linear gradient over the rectangle. When colorMiddle is not empty, it uses
   * three stops at 0, 0.5 and 1 with the middle color at the centre.
   */
  private static Brush createGradientBrush(Boolean vertical, Int32 x, Int32 y, Int32 width, Int32 height, Color colorBegin, Color colorMiddle, Color colorEnd)
  {
    LinearGradientBrush grBrush = new LinearGradientBrush(new Bounds(x.copy(), y.copy(), width.copy(), height.copy()).copy(), colorBegin.copy(), colorEnd.copy(), (vertical.mValue ? LinearGradientMode.Vertical.mUnderlyingValue : LinearGradientMode.Horizontal.mUnderlyingValue).copy());

    if (Boolean.not(colorMiddle.isEmpty()).mValue)
    {
      ColorBlend blend = new ColorBlend(new Int32(3));
      blend.setColors(new Color[] { colorBegin, colorMiddle, colorEnd });
      blend.setPositions(new Single[] { new Single(0.0F), new Single(0.5F), new Single(1.0F) });
      grBrush.setInterpolationColors(blend);
    }
    return grBrush;
  }

  /**
   * Fills and outlines a background. V2000 picks the pushed, hot or checked solid brush. Other
   * styles build a brush per call from the cached colors and dispose it at the end. The fixed
   * brushes from prepareResources are never disposed here.
   */
  private void drawBackground(RenderOptions g, Int32 bx, Int32 by, Int32 w, Int32 h, Boolean hilite, Boolean pushed, Boolean combo)
  {
    Boolean disposeBrush = new Boolean(false);
    Brush brush;
    if (PaintStyle.Underlying.equal(this.paintStyle, PaintStyle.V2000.mUnderlyingValue).mValue)
    {
      if (hilite.mValue) {
        brush = pushed.mValue ? this.pushedBrush : this.hiliteBrush;
      }
      else
      {
        brush = this.checkBrush;
      }
    }
    else {
      Color colorBegin = new Color();
      Color colorMiddle = new Color();
      Color colorEnd = new Color();
      
      // Pushed takes precedence over hot. When neither is set, the item is checked, and an empty
      // end color makes it a solid fill with checkColor.
      if (pushed.mValue)
      {
        colorBegin.assign(this.pushedColor1);
        colorMiddle.assign(this.pushedColor2);
        colorEnd.assign(this.pushedColor3);
      }
      else if (hilite.mValue)
      {
        colorBegin.assign(this.cachedColor2);
        colorMiddle.assign(this.hiliteColor1);
        colorEnd.assign(this.hiliteColor2);
      }
      else
      {
        colorBegin.assign(this.checkColor);
        colorMiddle.assign(Color.Empty);
        colorEnd.assign(Color.Empty);
      }
      
      disposeBrush = new Boolean(true);
      // An empty end color means one solid color. Otherwise a vertical three-stop gradient spans
      // the rectangle.
      if (colorEnd.isEmpty().mValue) {
        brush = new SolidBrush(colorBegin.copy());
      }
      else {
        brush = createGradientBrush(new Boolean(true), bx.copy(), by.copy(), w.copy(), h.copy(), colorBegin.copy(), colorMiddle.copy(), colorEnd.copy());
      }
    }
    
    g.fillRectangle(brush, bx.copy(), by.copy(), w.copy(), h.copy());
    
    // Combo parts skip the outline, while other items get a border drawn with checkMaskBrush.
    if (Boolean.not(combo).mValue) {
      g.drawRectangle(this.checkMaskBrush, bx.copy(), by.copy(), w.copy(), h.copy());
    }
    if (disposeBrush.mValue) {
      brush.dispose();
    }
  }
  
  /**
   * Renders the whole image strip, at the strip's own width and at imageHeight, into a new bitmap
   * through the given attributes. The temporary graphics are disposed before the bitmap is
   * returned.
   */
  private Bitmap renderImage(Image mask, ImageAttributes grad)
  {
    Int32 widthN = this.image.getSize().getWidth().copy();
    Bounds r = new Bounds(new Int32(0), new Int32(0), widthN.copy(), this.imageHeight.copy());
    
    Bitmap bmp = new Bitmap(widthN.copy(), this.imageHeight.copy());
    GraphicsHandle g = GraphicsHandle.fromImage(bmp);
    
    g.drawImage(mask, r.copy(), new Int32(0), new Int32(0), widthN.copy(), this.imageHeight.copy(), GraphicsUnit.Pixel.mUnderlyingValue.copy(), grad);
    
    g.dispose();
    
    return bmp;
  }

  /**
   * Installs a single-entry remap table that replaces color b with color e when drawing through g.
   */
  private static void setGradient(ImageAttributes g, Color b, Color e)
  {
    ColorMap[] gradColors = { new ColorMap() };
    gradColors[0].setOldColor(b);
    gradColors[0].setNewColor(e);
    
    g.setRemapTable(gradColors);
  }

  /**
   * Draws one image cell through the attributes cached for its state, building them on first use.
   * Faded states also draw the overlay bitmap on top.
   */
  private void drawImage(ImageDrawParams p)
  {
    // Faded falls back to Normal when the command style lacks the Faded bit. The change is written
    // into p.state, so the caller sees it too.
    if ((ImageState.Underlying.equal(p.state, ImageState.Faded.mUnderlyingValue).mValue) && (CommandPaintStyle.Underlying.equal(CommandPaintStyle.Underlying.mask(this.commandPaintStyle, CommandPaintStyle.Faded.mUnderlyingValue), new CommandPaintStyle.Underlying(0)).mValue))
    {
      p.state.assignFrom(ImageState.Normal.mUnderlyingValue);
    }
    
    // The state value picks the cache slot: 0 Normal, 1 Faded, 2 Disabled.
    ImageAttributes grad = this.gradientCache[ImageState.Underlying.toInt(p.state).mValue];
    
    if (ImageAttributes.equal(grad, (ImageAttributes) null).mValue)
    {
      Color endColor = Color.Empty.copy();
      ColorMatrix m = (ColorMatrix) null;

      grad = new ImageAttributes();
      switch (p.state.mValue)
      {
      // Faded keeps the colors and multiplies alpha by 0.75.
      case 1: 
        m = new ColorMatrix();
        m.setMatrix00(new Single(1.0F));
        m.setMatrix11(new Single(1.0F));
        m.setMatrix22(new Single(1.0F));
        m.setMatrix33(new Single(0.75F));
        m.setMatrix44(new Single(1.0F));
        break;
      // The red, green and blue rows use 0.3, 0.59 and 0.11 weights for every output channel, so
      // all three outputs get the same luminance.
      case 2: 
        // grayscale conversion with half transparency
        m = new ColorMatrix(new Single[][] { { new Single(0.3F), new Single(0.3F), new Single(0.3F), new Single(0.0F), new Single(0.0F) }, { new Single(0.59F), new Single(0.59F), new Single(0.59F), new Single(0.0F), new Single(0.0F) }, { new Single(0.11F), new Single(0.11F), new Single(0.11F), new Single(0.0F), new Single(0.0F) }, { new Single(0.0F), new Single(0.0F), new Single(0.0F), new Single(1.0F), new Single(0.0F), new Single(0.0F) }, { new Single(0.0F), new Single(0.0F), new Single(0.0F), new Single(0.0F), new Single(1.0F), new Single(0.0F) }, { new Single(0.0F), new Single(0.0F), new Single(0.0F), new Single(0.0F), new Single(0.0F), new Single(1.0F) } });
        m.setMatrix33(new Single(0.5F));
        break;
      default: 
        break;
      }
      
      // Slot 0 must exist before the faded overlay is drawn through it. Normal itself builds no
      // matrix and caches plain attributes.
      if (ColorMatrix.notEqual(m, (ColorMatrix) null).mValue)
      {
        grad.setColorMatrix(m, ColorMatrixFlag.Default.mUnderlyingValue.copy(), ColorAdjustType.Default.mUnderlyingValue.copy());
        
        if (ImageAttributes.equal(this.gradientCache[0], (ImageAttributes) null).mValue) {
          this.gradientCache[0] = new ImageAttributes();
        }
      }
      if (Boolean.not(endColor.isEmpty()).mValue) {
        setGradient(grad, Color.getKeyColor().copy(), endColor.copy());
      }
      // Stores the new attributes so later draws in this state reuse them until disposeCaches
      // clears the slot.
      this.gradientCache[ImageState.Underlying.toInt(p.state).mValue] = grad;
    }
    
    Bounds srcRect = p.rect.copy();
    srcRect.setWidth(RenderState.scaleToDpi(p.rect.getWidth().copy()));
    srcRect.setHeight(RenderState.scaleToDpi(p.rect.getHeight().copy()));
    // The source rectangle starts at p.alpha, which carries the horizontal offset into the image
    // strip (image index times imageWidth), and spans one imageWidth by imageHeight cell. The
    // destination size goes through RenderState.scaleToDpi, so the cell is stretched to the scaled
    // size. Example: index 3 with imageWidth 16 reads from x = 48.
    p.graphics.drawImage(this.image, srcRect.copy(), p.alpha.copy(), new Int32(0), this.imageWidth.copy(), this.imageHeight.copy(), GraphicsUnit.Pixel.mUnderlyingValue.copy(), grad);

    // Faded images get a second pass from the overlay bitmap. It is rendered once from the whole
    // strip with a color key and drawn with the same source offset.
    if (ImageState.Underlying.equal(p.state, ImageState.Faded.mUnderlyingValue).mValue)
    {
      if (Bitmap.equal(this.disabledBitmap, (Bitmap) null).mValue)
      {
        ImageAttributes g = new ImageAttributes();
        
        g.setColorKey(Color.getKeyColor().copy(), Color.fromRgb(new Int32(255), new Int32(255), new Int32(248)).copy());
        
        this.disabledBitmap = renderImage(this.image, g);
        
        g.dispose();
      }
      
      p.graphics.drawImage(this.disabledBitmap, srcRect.copy(), p.alpha.copy(), new Int32(0), this.imageWidth.copy(), this.imageHeight.copy(), GraphicsUnit.Pixel.mUnderlyingValue.copy(), this.gradientCache[0]);
    }
  }

  /**
   * Blends each channel toward white: value * factor / 255 + 255 - factor. With factor 64, red 0
   * becomes 191 and red 255 stays 255.
   */
  private static Color scaleColor(Color c, Int32 factor)
  {
    Int32 red = Int32.subtract(Int32.add(Int32.divide(Int32.multiply(Int32.fromByte(c.getR()), factor), new Int32(255)), new Int32(255)), factor);
    Int32 green = Int32.subtract(Int32.add(Int32.divide(Int32.multiply(Int32.fromByte(c.getG()), factor), new Int32(255)), new Int32(255)), factor);
    Int32 blue = Int32.subtract(Int32.add(Int32.divide(Int32.multiply(Int32.fromByte(c.getB()), factor), new Int32(255)), new Int32(255)), factor);
    
    return Color.fromRgb(red.copy(), green.copy(), blue.copy());
  }
  
  /**
   * Returns a new brush each call, and the caller owns it. prepareResources keeps the three it
   * creates in fields for disposeCaches.
   */
  private static SolidBrush createBrush(Color c, Int32 factor) {
    return new SolidBrush(scaleColor(c.copy(), factor.copy()).copy());
  }
  
  /**
   * Copies only R, G and B into a new color, so the result no longer carries the source's alpha or
   * any named-color identity.
   */
  private static Color toRgb(Color c) {
    Int32 red = new Int32(0);
    Int32 green = new Int32(0);
    Int32 blue = new Int32(0);
    
    red.assign(Int32.fromByte(c.getR()));
    green.assign(Int32.fromByte(c.getG()));
    blue.assign(Int32.fromByte(c.getB()));
    
    return Color.fromRgb(red.copy(), green.copy(), blue.copy());
  }
  
  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object o)
  {
    // Value fields are copied with assign. Bitmaps, image, font, brushes and pen are shared by
    // reference, so disposing one painter also frees objects the other still holds. borderWidth,
    // margin, paintStyle and gradientCache are not copied.
    CommandPainter painter = (CommandPainter) o;
    super.copyFrom(painter);
    
    this.itemWidth.assign(painter.itemWidth);
    this.itemHeight.assign(painter.itemHeight);
    this.textOffset.assign(painter.textOffset);
    this.imageWidth.assign(painter.imageWidth);
    this.imageHeight.assign(painter.imageHeight);
    this.disabledBitmap = painter.disabledBitmap;
    this.image = painter.image;
    this.checkBitmap = painter.checkBitmap;
    this.font = painter.font;
    this.commandPaintStyle.assignFrom(painter.commandPaintStyle);
    this.hiliteBrush = painter.hiliteBrush;
    this.pushedBrush = painter.pushedBrush;
    this.checkBrush = painter.checkBrush;
    this.cachedColor1.assign(painter.cachedColor1);
    this.cachedColor2.assign(painter.cachedColor2);
    this.hiliteColor1.assign(painter.hiliteColor1);
    this.hiliteColor2.assign(painter.hiliteColor2);
    this.pushedColor1.assign(painter.pushedColor1);
    this.pushedColor2.assign(painter.pushedColor2);
    this.pushedColor3.assign(painter.pushedColor3);
    this.fadedColor1.assign(painter.fadedColor1);
    this.fadedColor2.assign(painter.fadedColor2);
    this.fadedColor3.assign(painter.fadedColor3);
    this.checkColor.assign(painter.checkColor);
    this.checkMaskBrush = painter.checkMaskBrush;
    this.initialized.assign(painter.initialized);
    return this;
  }
  
  public void initialize()
  {
    reset();
  }
  
  /**
   * Replaces the metric, style and color fields with fresh defaults, leaving resources alone.
   * initialized reads false afterwards, so drawCommandFrame prepares resources again.
   */
  public void reset()
  {
    this.itemWidth = new Int32();
    this.itemHeight = new Int32();
    this.textOffset = new Int32();
    this.imageWidth = new Int32();
    this.imageHeight = new Int32();
    this.commandPaintStyle = new CommandPaintStyle.Underlying();
    this.cachedColor1 = new Color();
    this.cachedColor2 = new Color();
    this.hiliteColor1 = new Color();
    this.hiliteColor2 = new Color();
    this.pushedColor1 = new Color();
    this.pushedColor2 = new Color();
    this.pushedColor3 = new Color();
    this.fadedColor1 = new Color();
    this.fadedColor2 = new Color();
    this.fadedColor3 = new Color();
    this.checkColor = new Color();
    this.initialized = new Boolean();
  }
  
  /** CommandRenderer's names for the members above: this painter is a command collection's renderer. */
  public Int32 getColumnIndex() { return getItemHeight(); }

  /**
   * Alias of getMargin. It also returns the shared field object.
   */
  public Int32 getSeparatorSize() { return getMargin(); }

  public Int32 getSelectorWidth() { return getArrowSize(); }

  /**
   * Alias of prepareResources. invalidate plays the needInfo role and fills the shared
   * drawContext.
   */
  public void refresh(Boolean invalidate, CommandStyles.Underlying changes) { prepareResources(invalidate, changes); }

  /**
   * Item cell size, itemWidth by itemHeight, repackaged as StyleSettings.
   */
  public StyleSettings getRect() { return new StyleSettings(getTextBounds().getWidth(), getTextBounds().getHeight()); }

  /**
   * The borderWidth square from getCheckBounds, repackaged as StyleSettings.
   */
  public StyleSettings getBounds() { return new StyleSettings(getCheckBounds().getWidth(), getCheckBounds().getHeight()); }

  /**
   * The image cell width and height from setImage, returned as the field objects themselves.
   */
  public Int32 getWidthValue() { return this.imageWidth; }

  public Int32 getHeightValue() { return this.imageHeight; }

  public CommandPaintStyle.Underlying getPaintStyle() { return getCommandPaintStyle(); }

  public void setPaintStyle(CommandPaintStyle.Underlying value) { setCommandPaintStyle(value); }

  public void setStyleFlag(Boolean needInfo, CommandStyles.Underlying style) { prepareResources(needInfo, style); }

  /**
   * Despite its name this only calls setImage. Nothing is drawn here.
   */
  public void drawImage(Image img, Int32 width, Int32 height) { setImage(img, width, height); }

  /**
   * This overload takes TextMeasureEventArgs and measures. The overload that takes
   * DrawItemEventArgs draws, so the argument type chooses the action.
   */
  public void paintCommand(CommandHost commands, TextMeasureEventArgs args, CommandPaintFlags.Underlying flags, CommandItem2 command, Int32 index) { measureCommand(commands, args, flags, command, index); }

  /**
   * Forwards to the drawing overload of paintCommand.
   */
  public void paintCommandWith(CommandHost commands, DrawItemEventArgs args, CommandPaintFlags.Underlying flags, CommandItem2 command, Int32 index) { paintCommand(commands, args, flags, command, index); }

  /**
   * Draws one command of a bar: the bar's text style becomes the drawing context (the bar erases
   * the background, its pens draw separators, its font and brush the text, its half space width is
   * the image margin), and the separator pens made while drawing go back to the style.
   */
  public void paint(CommandRenderer.PaintParameters p)
  {
    PaintContext context = new PaintContext();
    ChartTextStyle style = p.hiliteState;
    if (style != null)
    {
      context.eraser = style.border;
      // A new solid brush is made only when the style has a background color. Otherwise the
      // context has no background brush.
      context.backgroundBrush = (style.background == null || style.background.getColor() == null) ? (Brush) null : new SolidBrush(style.background.getColor());
      context.separatorPen = style.shadow;
      context.separatorLightPen = style.glow;
      context.font = style.font;
      context.imageMargin.set(style.alpha);
      context.textBrush = style.brush;
      context.styles.mValue = style.underlineStyle.mValue;
      context.textIndent.set(style.spacing);
    }
    // The font falls back to this painter's font, then the resource provider's default, then the
    // library default. This path works with resourceProvider null.
    if (context.font == null)
      context.font = Font.notEqual(this.font, (Font) null).mValue ? this.font : (resourceProvider != null ? resourceProvider.getDefaultFont() : DefaultStyles.getDefaultFont());
    // The text brush created here is tracked, so only it is disposed later and a brush supplied by
    // the style is left alone.
    Brush ownTextBrush = (Brush) null;
    if (context.textBrush == null)
      context.textBrush = ownTextBrush = new SolidBrush(SystemColors.getControlText().copy());
    context.disabledTextBrush = new SolidBrush(SystemColors.getGrayText().copy());
    // These are captured before drawCommand runs, so only the background and disabled brushes made
    // in this method are disposed afterwards.
    Brush ownBackgroundBrush = context.backgroundBrush;
    Brush ownDisabledTextBrush = context.disabledTextBrush;
    // The style argument serves as the graphics and the clip region as the bounds.
    ICommandPainter.DrawArgs arg = new ICommandPainter.DrawArgs(p.commandList, p.style, p.clipRegion, p.paintFlags, p.command, p.hiliteFlags, context, p.rowIndex, p.columnIndex);
    drawCommand(arg);
    if (ownBackgroundBrush != null)
      ownBackgroundBrush.dispose();
    ownDisabledTextBrush.dispose();
    if (ownTextBrush != null)
      ownTextBrush.dispose();
    if (style != null)
    {
      style.shadow = arg.context.separatorPen;
      style.glow = arg.context.separatorLightPen;
    }
  }

  /**
   * Returns the assembly object for this class's library, created anew on each call.
   */
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms();
  }
  
  /**
   * Writes a leading 0 byte, then the fields in a fixed order that readObject must match.
   * borderWidth, margin, paintStyle and gradientCache are not written.
   */
  private void writeObject(ObjectOutputStream out) throws IOException
  {
    out.write(0);
    out.writeObject(this.itemWidth);
    out.writeObject(this.itemHeight);
    out.writeObject(this.textOffset);
    out.writeObject(this.imageWidth);
    out.writeObject(this.imageHeight);
    out.writeObject(this.disabledBitmap);
    out.writeObject(this.image);
    out.writeObject(this.checkBitmap);
    out.writeObject(this.font);
    out.writeObject(this.commandPaintStyle);
    out.writeObject(this.hiliteBrush);
    out.writeObject(this.pushedBrush);
    out.writeObject(this.checkBrush);
    out.writeObject(this.cachedColor1);
    out.writeObject(this.cachedColor2);
    out.writeObject(this.hiliteColor1);
    out.writeObject(this.hiliteColor2);
    out.writeObject(this.pushedColor1);
    out.writeObject(this.pushedColor2);
    out.writeObject(this.pushedColor3);
    out.writeObject(this.fadedColor1);
    out.writeObject(this.fadedColor2);
    out.writeObject(this.fadedColor3);
    out.writeObject(this.checkColor);
    out.writeObject(this.checkMaskBrush);
    out.writeObject(this.initialized);
  }
  
  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    // Skips the leading byte, resets the value fields, recomputes the DPI-scaled border and
    // margin, and starts with an empty cache and the V2003 style. It then reads the fields in the
    // order writeObject wrote them.
    in.readByte();
    reset();
    this.borderWidth = RenderState.scaleToDpi(new Int32(2)).copy();
    this.margin = RenderState.scaleToDpi(new Int32(4)).copy();
    this.gradientCache = new ImageAttributes[3];
    this.paintStyle = new PaintStyle.Underlying();
    this.paintStyle.assignFrom(PaintStyle.V2003.mUnderlyingValue);
    
    this.itemWidth = ((Int32) in.readObject());
    this.itemHeight = ((Int32) in.readObject());
    this.textOffset = ((Int32) in.readObject());
    this.imageWidth = ((Int32) in.readObject());
    this.imageHeight = ((Int32) in.readObject());
    this.disabledBitmap = ((Bitmap) in.readObject());
    this.image = ((Image) in.readObject());
    this.checkBitmap = ((Bitmap) in.readObject());
    this.font = ((Font) in.readObject());
    this.commandPaintStyle = ((CommandPaintStyle.Underlying) in.readObject());
    this.hiliteBrush = ((Brush) in.readObject());
    this.pushedBrush = ((Brush) in.readObject());
    this.checkBrush = ((Brush) in.readObject());
    this.cachedColor1 = ((Color) in.readObject());
    this.cachedColor2 = ((Color) in.readObject());
    this.hiliteColor1 = ((Color) in.readObject());
    this.hiliteColor2 = ((Color) in.readObject());
    this.pushedColor1 = ((Color) in.readObject());
    this.pushedColor2 = ((Color) in.readObject());
    this.pushedColor3 = ((Color) in.readObject());
    this.fadedColor1 = ((Color) in.readObject());
    this.fadedColor2 = ((Color) in.readObject());
    this.fadedColor3 = ((Color) in.readObject());
    this.checkColor = ((Color) in.readObject());
    this.checkMaskBrush = ((Pen) in.readObject());
    this.initialized = ((Boolean) in.readObject());
  }
}
