/*
 * Collects static helpers for the chart renderer: colour parsing and derived shading, rectangle
 * layout arithmetic, background and image painting, info-string encoding, and thin wrappers over
 * date, boolean, version and serialization calls. Many methods take one of the nested holder
 * classes instead of separate arguments. They read inputs from its fields and write results back
 * into them, and the caller copies those fields out afterwards, as getBorderColor does with
 * BorderColors. Colour shading flows from computeBevelColors and computeShadowColors through
 * computeBorderColors into getBorderColor, tuneColor and drawBevelRect. Painting runs drawFill →
 * paintEffect and drawImageMode → drawImageWithEffect, and the class's only static fields are
 * final constants.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.AdornmentFlags;
import com.belnevo.pelvorix.server.internal.Internal.AdornmentItem;
import com.belnevo.pelvorix.server.internal.Internal.ElementColor;
import com.belnevo.pelvorix.server.internal.Internal.GetInfoStringFlag;
import com.belnevo.pelvorix.server.internal.Internal.Palette;
import com.belnevo.pelvorix.server.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.FontStyle;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.UInt32;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.ImageAttributes;
import com.belnevo.sfxnet.internal.GraphicsUnit;
import com.belnevo.sfxnet.internal.MemoryBuffer;
import com.belnevo.sfxnet.internal.RectF;
import com.belnevo.sfxnet.internal.GraphicsPens;
import com.belnevo.sfxnet.internal.AssemblyVersion;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * All methods and fields are static and every nested class is a static holder, so nothing in the
 * class needs an instance.
 */
public final class ChartRenderUtils extends com.belnevo.sfxnet.System.Object
{
   /**
    * Carries two Bounds for mergeRectPair. The constructor stores the given references rather than
    * new objects, so a change made through rectA is seen through the caller's first Bounds.
    */
   public static class RectPair
   {
      public com.belnevo.sfxnet.internal.Bounds rectA = new com.belnevo.sfxnet.internal.Bounds();
      public com.belnevo.sfxnet.internal.Bounds rectB = new com.belnevo.sfxnet.internal.Bounds();

      public RectPair(com.belnevo.sfxnet.internal.Bounds first, com.belnevo.sfxnet.internal.Bounds second)
      {
         rectA = first;
         rectB = second;
      }
   }
   
   /**
    * Holds the two Int32 values exchanged by swapIntPair. Like the other pairs, it keeps the
    * caller's objects, so the swap is visible through them after the call.
    */
   public static class IntPair
   {
      public Int32 xValue = new Int32(0);
      public Int32 yValue = new Int32(0);

      public IntPair(Int32 first, Int32 second)
      {
         xValue = first;
         yValue = second;
      }
   }
   
   /**
    * Two PointF values exchanged by swapObjectPair; despite the class name, both fields are
    * points.
    */
   public static class ObjectPair
   {
      public com.belnevo.sfxnet.internal.PointF leftPoint = new com.belnevo.sfxnet.internal.PointF();
      public com.belnevo.sfxnet.internal.PointF rightPoint = new com.belnevo.sfxnet.internal.PointF();

      public ObjectPair(com.belnevo.sfxnet.internal.PointF first, com.belnevo.sfxnet.internal.PointF second)
      {
         leftPoint = first;
         rightPoint = second;
      }
   }
   
   /**
    * Two Double values exchanged by swapDoublePair, kept by reference from the constructor.
    */
   public static class DoublePair
   {
      public com.belnevo.sfxnet.System.Double valueA = new com.belnevo.sfxnet.System.Double(0.0);
      public com.belnevo.sfxnet.System.Double valueB = new com.belnevo.sfxnet.System.Double(0.0);

      public DoublePair(com.belnevo.sfxnet.System.Double first, com.belnevo.sfxnet.System.Double second)
      {
         valueA = first;
         valueB = second;
      }
   }

   /**
    * Two Point3D values exchanged by swapPoint3DPair.
    */
   public static class Point3DPair
   {
      public Point3D pairA = new Point3D();
      public Point3D pairB = new Point3D();

      public Point3DPair(Point3D first, Point3D second)
      {
         pairA = first;
         pairB = second;
      }
   }

   /**
    * Two ClusterSeriesCollection references. swapClusterPair exchanges the references themselves,
    * so the caller must read first and second back from the pair to see the result.
    */
   public static class ClusterPair
   {
      public ClusterSeriesCollection first = (ClusterSeriesCollection)null;
      public ClusterSeriesCollection second = (ClusterSeriesCollection)null;

      public ClusterPair(ClusterSeriesCollection firstCollection, ClusterSeriesCollection secondCollection)
      {
         first = firstCollection;
         second = secondCollection;
      }
   }
   
   /**
    * Cursor state for parseNumber: the text, the index to start at, the most characters to read,
    * and whether hex digits are accepted.
    */
   public static class NumberReader
   {
      public com.belnevo.sfxnet.System.String text = (com.belnevo.sfxnet.System.String)null;
      public Int32 position = new Int32(0);
      public Int32 length = new Int32(0);
      public com.belnevo.sfxnet.System.Boolean hexMode = new com.belnevo.sfxnet.System.Boolean(false);

      public NumberReader(com.belnevo.sfxnet.System.String source, Int32 start, Int32 count, com.belnevo.sfxnet.System.Boolean hex)
      {
         text = source;
         // position keeps the caller's Int32 object, so parseNumber's increments of
         // reader.position also advance the caller's counter; parseColor relies on this to chain
         // its two-digit groups.
         position = start;
         length.assign(count);
         hexMode.assign(hex);
      }
   }
   
   /**
    * Input for clampExtent: source is the minimum extent, and target is the Size that is grown to
    * cover it.
    */
   public static class ExtentClamp
   {
      public com.belnevo.sfxnet.internal.Size source = new com.belnevo.sfxnet.internal.Size();
      public com.belnevo.sfxnet.internal.Size target = new com.belnevo.sfxnet.internal.Size();

      public ExtentClamp(com.belnevo.sfxnet.internal.Size sourceExtent, com.belnevo.sfxnet.internal.Size targetExtent)
      {
         source.assign(sourceExtent);
         target = targetExtent;
      }
   }
   
   /**
    * Arguments for drawFill. painter may be null, and then only a solid fill in color is painted.
    */
   public static class FillParams
   {
      public GraphicsContext renderer = (GraphicsContext)null;
      public com.belnevo.sfxnet.internal.Bounds rect = new com.belnevo.sfxnet.internal.Bounds();
      public AdornmentHost2 painter = (AdornmentHost2)null;
      public Color color = new Color();

      public FillParams(GraphicsContext contextRenderer, com.belnevo.sfxnet.internal.Bounds bounds, AdornmentHost2 adornmentPainter, Color fillColor)
      {
         renderer = contextRenderer;
         rect = bounds;
         painter = adornmentPainter;
         color.assign(fillColor);
      }
   }
   
   /**
    * Arguments for paintEffect. When a painter is present, rect and effect are overwritten from
    * the adornment context, so callers read them back after the call.
    */
   public static class EffectParams
   {
      public ChartLayoutState effect = new ChartLayoutState();
      public com.belnevo.sfxnet.internal.Bounds rect = new com.belnevo.sfxnet.internal.Bounds();
      public AdornmentHost2 painter = (AdornmentHost2)null;
      public Color color = new Color();

      public EffectParams(ChartLayoutState layoutState, com.belnevo.sfxnet.internal.Bounds bounds, AdornmentHost2 adornmentPainter, Color fillColor)
      {
         effect = layoutState;
         rect = bounds;
         painter = adornmentPainter;
         color.assign(fillColor);
      }
   }
   
   /**
    * Bundles what drawImageMode needs; color and opacity are used only by mode 4, which passes
    * them to drawImageWithEffect.
    */
   public static class ImageDrawParams
   {
      public GraphicsContext renderer;
      public com.belnevo.sfxnet.internal.Bounds rect;
      public Image image;
      public ImageMode.Underlying mode;
      public Color color;
      public Single opacity;

      public ImageDrawParams(GraphicsContext renderer, com.belnevo.sfxnet.internal.Bounds layoutRect, Image image, ImageMode.Underlying mode, Color color, Single opacity)
      {
          // Each field is first set to a fresh default. mode, color and opacity are then filled
          // through assign into those fresh objects, while renderer, rect and image keep the
          // caller's references.
          this.renderer = null;
          this.rect = new com.belnevo.sfxnet.internal.Bounds();
          this.image = null;
          this.mode = new ImageMode.Underlying();
          this.color = new Color();
          this.opacity = new Single(0.0f);
          this.renderer = renderer;
          this.rect = layoutRect;
          this.image = image;
          this.mode.assign(mode);
          this.color.assign(color);
          this.opacity.assign(opacity);
      }
   }
   
   /**
    * Input colour plus two output slots filled by computeBevelColors. input is filled through
    * assign into its own Color, while lightColor and darkColor are the very objects passed to the
    * constructor.
    */
   public static class BevelColors
   {
      public Color input = new Color();
      public Color lightColor = new Color();
      public Color darkColor = new Color();

      public BevelColors(Color source, Color light, Color dark)
      {
         input.assign(source);
         lightColor = light;
         darkColor = dark;
      }
   }
   
   /**
    * Input colour plus the shadow and highlight slots filled by computeShadowColors; the output
    * fields are the caller's objects.
    */
   public static class ShadowColors
   {
      public Color input = new Color();
      public Color shadowColor = new Color();
      public Color highlightColor = new Color();

      public ShadowColors(Color source, Color shadow, Color highlight)
      {
         input.assign(source);
         shadowColor = shadow;
         highlightColor = highlight;
      }
   }
   
   /**
    * Input colour plus four outputs, filled by computeBorderColors in the order light bevel, dark
    * bevel, shadow, highlight.
    */
   public static class BorderColors
   {
      public Color input = new Color();
      public Color colorOne = new Color();
      public Color colorTwo = new Color();
      public Color colorThree = new Color();
      public Color colorFour = new Color();

      public BorderColors(Color source, Color first, Color second, Color third, Color fourth)
      {
         input.assign(source);
         colorOne = first;
         colorTwo = second;
         colorThree = third;
         colorFour = fourth;
      }
   }
   
   /**
    * Describes one edge adjustment for applyRepaint: repaintFlags picks which single field of rect
    * moves, and offset is how far.
    */
   public static class RepaintParams
   {
      public com.belnevo.sfxnet.internal.Bounds rect = new com.belnevo.sfxnet.internal.Bounds();
      public RepaintFlags.Underlying repaintFlags = new RepaintFlags.Underlying();
      public Int32 offset = new Int32(0);

      public RepaintParams(com.belnevo.sfxnet.internal.Bounds bounds, RepaintFlags.Underlying flags, Int32 amount)
      {
         rect = bounds;
         repaintFlags.assign(flags);
         offset.assign(amount);
      }
   }
   
   /**
    * Outer and inner rectangles as edge coordinates, plus extra, an amount subtracted only from
    * the height of the bottom strip in buildCornerRects.
    */
   public static class EdgeRectPair
   {
      public IntRectangle rectA = new IntRectangle();
      public IntRectangle rectB = new IntRectangle();
      public Int32 extra = new Int32(0);

      public EdgeRectPair(IntRectangle outer, IntRectangle inner, Int32 extraSpace)
      {
         rectA = outer;
         rectB = inner;
         extra.assign(extraSpace);
      }
   }
   
   /**
    * The same data as EdgeRectPair but as x/y/width/height Bounds; buildEdgeRects converts it to
    * edges.
    */
   public static class EdgeRectInput
   {
      public com.belnevo.sfxnet.internal.Bounds rectA = new com.belnevo.sfxnet.internal.Bounds();
      public com.belnevo.sfxnet.internal.Bounds rectB = new com.belnevo.sfxnet.internal.Bounds();
      public Int32 extra = new Int32(0);

      public EdgeRectInput(com.belnevo.sfxnet.internal.Bounds outer, com.belnevo.sfxnet.internal.Bounds inner, Int32 extraSpace)
      {
         rectA = outer;
         rectB = inner;
         extra.assign(extraSpace);
      }
   }
   
   /**
    * In/out record for layoutRect. rect is adjusted in place, the centre and half-size fields
    * receive outputs, and clipEnabled asks for the rect to be made square first.
    */
   public static class RectLayout
   {
      public com.belnevo.sfxnet.internal.Bounds rect = new com.belnevo.sfxnet.internal.Bounds();
      public Int32 centerX = new Int32(0);
      public Int32 centerY = new Int32(0);
      public Int32 halfWidth = new Int32(0);
      public Int32 halfHeight = new Int32(0);
      public com.belnevo.sfxnet.System.Boolean clipEnabled = new com.belnevo.sfxnet.System.Boolean(false);

      public RectLayout(com.belnevo.sfxnet.internal.Bounds bounds, Int32 x, Int32 y, Int32 width, Int32 height, com.belnevo.sfxnet.System.Boolean clip)
      {
         rect = bounds;
         centerX = x;
         centerY = y;
         halfWidth = width;
         halfHeight = height;
         clipEnabled.assign(clip);
      }
   }
   
   /**
    * Holds the Size whose width and height swapExtents exchanges in place.
    */
   public static class ExtentHolder
   {
      public com.belnevo.sfxnet.internal.Size extent = new com.belnevo.sfxnet.internal.Size();

      public ExtentHolder(com.belnevo.sfxnet.internal.Size value)
      {
         extent = value;
      }
   }
   
   /**
    * Input for buildTextRect. rect is the area to align within, margin is the size of the box
    * being placed, and the two flags reverse the near and far placement, with fixedTop acting on
    * the horizontal axis and fixedLeft on the vertical one.
    */
   public static class TextLayoutParams
   {
      public com.belnevo.sfxnet.internal.Bounds rect= new com.belnevo.sfxnet.internal.Bounds();
      public com.belnevo.sfxnet.internal.Size margin= new com.belnevo.sfxnet.internal.Size();
      public StringAlignment.Underlying horizontalAlign= new StringAlignment.Underlying();
      public StringAlignment.Underlying verticalAlign= new StringAlignment.Underlying();
      public com.belnevo.sfxnet.System.Boolean fixedLeft = new com.belnevo.sfxnet.System.Boolean(false);
      public com.belnevo.sfxnet.System.Boolean fixedTop = new com.belnevo.sfxnet.System.Boolean(false);

      public TextLayoutParams(com.belnevo.sfxnet.internal.Bounds bounds, com.belnevo.sfxnet.internal.Size size, StringAlignment.Underlying horizontal, StringAlignment.Underlying vertical, com.belnevo.sfxnet.System.Boolean left, com.belnevo.sfxnet.System.Boolean top)
      {
         rect = bounds;
         margin = size;
         horizontalAlign.assign(horizontal);
         verticalAlign.assign(vertical);
         fixedLeft.assign(left);
         fixedTop.assign(top);
      }
   }
   
   /**
    * Wraps a font for getFont, which hands back the font field as stored.
    */
   public static class FontHolder
   {
      public Font font = (Font)null;
      public com.belnevo.sfxnet.System.Boolean enabled = new com.belnevo.sfxnet.System.Boolean(false);

      public FontHolder(Font value, com.belnevo.sfxnet.System.Boolean flag)
      {
         font = value;
         enabled = flag;
      }
   }
   
   /**
    * Holds the font released by disposeFont, which clears the field to null afterwards, so a
    * second call does nothing.
    */
   public static class FontDisposer
   {
      public Font font = (Font)null;
      public com.belnevo.sfxnet.System.Boolean ownsFont = new com.belnevo.sfxnet.System.Boolean(false);

      public FontDisposer(Font value, com.belnevo.sfxnet.System.Boolean owns)
      {
         font = value;
         ownsFont.assign(owns);
      }
   }
   
   /**
    * In/out record for tryParseDate. The field named format holds the text to parse, pattern holds
    * the exact format, and dateValue receives the parsed result.
    */
   public static class DateFormatParams
   {
      public com.belnevo.sfxnet.System.String format = (com.belnevo.sfxnet.System.String)null;
      public com.belnevo.sfxnet.System.String pattern = (com.belnevo.sfxnet.System.String)null;
      public CultureInfo cultureInfo = (CultureInfo)null;
      public DateTime dateValue = new DateTime();

      public DateFormatParams(com.belnevo.sfxnet.System.String text, com.belnevo.sfxnet.System.String datePattern, CultureInfo culture, DateTime value)
      {
         format = text;
         pattern = datePattern;
         cultureInfo = culture;
         dateValue = value;
      }
   }
   
   /**
    * In/out record for tryParseBoolean; result receives the parsed value.
    */
   public static class BoolParseParams
   {
      public com.belnevo.sfxnet.System.String text = (com.belnevo.sfxnet.System.String)null;
      public com.belnevo.sfxnet.System.Boolean result = new com.belnevo.sfxnet.System.Boolean(false);

      public BoolParseParams(com.belnevo.sfxnet.System.String source, com.belnevo.sfxnet.System.Boolean value)
      {
         text = source;
         result = value;
      }
   }
   
   /**
    * Holds the Bounds that rotateRect turns through a quarter turn about its centre.
    */
   public static class RectRotate
   {
      public com.belnevo.sfxnet.internal.Bounds rect= new com.belnevo.sfxnet.internal.Bounds();

      public RectRotate(com.belnevo.sfxnet.internal.Bounds bounds)
      {
         rect = bounds;
      }
   }
   
   /**
    * Returns a new Boolean on each call, so a caller that later assigns into it changes no one
    * else's value.
    */
   public static com.belnevo.sfxnet.System.Boolean falseBoolean()
   {
      return new com.belnevo.sfxnet.System.Boolean(false);
   }

   /**
    * Writes rectB's position and size into rectA through assign and leaves rectB as it was.
    */
   public static void mergeRectPair(RectPair pair)
   {
      pair.rectA.assign(pair.rectB);
   }

   /**
    * Multiplies first by second and then divides by divisor using Int64 division. For example, 7,
    * 3 and 2 give 21 / 2 = 10.
    */
   public static Int32 scaleAndAdd(Int32 first, Int32 second, Int32 divisor)
   {
      return Int32.fromInt64(Int64.divide(Int64.fromInt32(Int32.multiply(first, second)).copy(), Int64.fromInt32(divisor)));
   }
   
   /**
    * Exchanges the two values through assign, keeping the first in a temporary taken before it is
    * overwritten. Without that temporary, both fields would end up holding yValue.
    */
   public static void swapIntPair(IntPair pair)
   {
      Int32 previous = pair.xValue.copy();
      pair.xValue.assign(pair.yValue);
      pair.yValue.assign(previous);
   }

   /**
    * Same exchange as swapIntPair, applied to the two points.
    */
   public static void swapObjectPair(ObjectPair pair)
   {
      com.belnevo.sfxnet.internal.PointF previous = pair.leftPoint.copy();
      pair.leftPoint.assign(pair.rightPoint);
      pair.rightPoint.assign(previous);
   }

   /**
    * Same exchange as swapIntPair, applied to the two doubles.
    */
   public static void swapDoublePair(DoublePair pair)
   {
      com.belnevo.sfxnet.System.Double previous = pair.valueA.copy();
      pair.valueA.assign(pair.valueB);
      pair.valueB.assign(previous);
   }

   /**
    * Same exchange as swapIntPair, applied to the two 3-D points.
    */
   public static void swapPoint3DPair(Point3DPair pair)
   {
      Point3D previous = pair.pairA.copy();
      pair.pairA.assign(pair.pairB);
      pair.pairB.assign(previous);
   }

   /**
    * Swaps references only; neither collection's contents change.
    */
   public static void swapClusterPair(ClusterPair pair)
   {
      ClusterSeriesCollection previous = pair.first;
      pair.first = pair.second;
      pair.second = previous;
   }
   
   /**
    * Builds a new 8-point regular font in DefaultFontFamily on each call; the caller can release
    * it with disposeFont.
    */
   public static Font createDefaultFont()
   {
      return new Font(DefaultFontFamily, new Single(8.0F), FontStyle.Regular.mUnderlyingValue.copy());
   }
   
   /**
    * Written to six significant digits, so the value is finite and slightly below
    * Double.MAX_VALUE. MinDouble and its object form are the negation.
    */
   public static final double MaxDouble = 1.79769E+308D;
   public static final com.belnevo.sfxnet.System.Double MaxDoubleObject = new com.belnevo.sfxnet.System.Double(1.79769E+308D);
   public static final double MinDouble = -1.79769E+308D;
   public static final com.belnevo.sfxnet.System.Double MinDoubleObject = new com.belnevo.sfxnet.System.Double(-1.79769E+308D);
   /**
    * Short constants come in pairs of a primitive and an Int16 object. buildCornerRects uses
    * ShortFourObject and ShortFiveObject as array indices.
    */
   public static final short ShortZero = 0;
   public static final Int16 ShortZeroObject = new Int16((short)0);
   public static final short ShortOne = 1;
   public static final Int16 ShortOneObject = new Int16((short)1);
   public static final short ShortTwo = 2;
   public static final Int16 ShortTwoObject = new Int16((short)2);
   public static final short ShortThree = 3;
   public static final Int16 ShortThreeObject = new Int16((short)3);
   public static final short ShortFour = 4;
   public static final Int16 ShortFourObject = new Int16((short)4);
   public static final short ShortFive = 5;
   public static final Int16 ShortFiveObject = new Int16((short)5);
   public static final int IntEight = 8;
   public static final Int32 IntEightObject = new Int32(8);

   /**
    * Reads at most reader.length digits starting at reader.position and returns their value,
    * stopping early at the first character that is not a digit of the base. Decimal mode accepts
    * only 0-9, and hex mode also accepts A-F and a-f as 10-15. reader.position advances once per
    * accepted digit, so on return it points at the first unread character. For example, hex "1F"
    * with length 2 gives 1*16 + 15 = 31 and moves position by 2.
    */
   public final static Int32 parseNumber(NumberReader reader) {
      Int32 value = new Int32(0);
      Int32 radix = (reader.hexMode.mValue ? new Int32(16) : new Int32(10)).copy();
      Int32 i = new Int32(0);
      while (Int32.lessThan(i, reader.length).mValue) {
         Char digit = reader.text.charAt(reader.position.copy()).copy();
         if ((Char.greaterOrEqual(digit, new Char('0')).mValue) && (Char.lessOrEqual(digit, new Char('9')).mValue)) {
            value.assign(Int32.add(Int32.multiply(value, radix), Int32.subtract(Int32.fromChar(digit), 
               new Int32('0'))));
         } else {
            // In decimal mode, any non-digit ends parsing at once and returns what has been read
            // so far; with length 3, "12x" gives 12.
            if (!reader.hexMode.mValue) {
               return value;
            }
            if ((Char.greaterOrEqual(digit, new Char('A')).mValue) && (Char.lessOrEqual(digit, new Char('F')).mValue)) {
               value.assign(Int32.add(Int32.multiply(value, radix), 
                  Int32.add(Int32.subtract(Int32.fromChar(digit), new Int32('A')), new Int32(10))));
            } else {
               // The character is neither upper- nor lower-case hex, so parsing stops without
               // consuming it.
               if (!Char.greaterOrEqual(digit, new Char('a')).mValue || !Char.lessOrEqual(digit, new Char('f')).mValue) {
                  return value;
               }
               value.assign(Int32.add(Int32.multiply(value, radix), 
                  Int32.add(Int32.subtract(Int32.fromChar(digit), new Int32('a')), new Int32(10))));
            }
         }
         // Position moves only after a digit has been accepted. The early returns therefore leave
         // it on the rejected character, and a later reader starting there sees that same
         // character again.
         Int32.increment(i);
         Int32.increment(reader.position);
      }
      return value;
   }

   /**
    * Turns a colour string into a Color. Blank input gives Color.empty(), and text not starting
    * with '#' is resolved by name. '#' followed by exactly 8 characters is read as AARRGGBB,
    * exactly 6 as RRGGBB with alpha 255, and any other count gives Color.empty(). Each
    * two-character group goes through parseNumber, which stops at a non-hex character, so a
    * malformed group yields a partial or zero value rather than an error.
    */
   public final static Color parseColor(com.belnevo.sfxnet.System.String text) {
      com.belnevo.sfxnet.System.String trimmed = text.trim();
      if (trimmed.getLength().mValue == 0) {
         return Color.empty();
      }
      if (Char.notEqual(trimmed.charAt(new Int32(0)), new Char('#')).mValue) {
         return colorFromName(text);
      }
      // Counts the characters after '#'. For example, "#80FF0000" gives 8, which yields alpha 0x80
      // = 128, red 255, green 0 and blue 0.
      Int32 digitCount = Int32.subtract(trimmed.length(), new Int32(1)).copy();
      Int32 position = new Int32(1);
      Int32 alpha = new Int32(0);
      Int32 red = new Int32(0);
      Int32 green = new Int32(0);
      Int32 blue = new Int32(0);
      if (Int32.areEqual(digitCount, new Int32(8)).mValue) {
         NumberReader alphaReader = new NumberReader(trimmed, position, new Int32(2), new com.belnevo.sfxnet.System.Boolean(true));
         Int32 parsedAlpha = parseNumber(alphaReader).copy();
         // Carries the advanced index forward, so the next group starts where this one stopped.
         position.assign(alphaReader.position);
         alpha.assign(parsedAlpha);
      } else {
         if (!Int32.areEqual(digitCount, new Int32(6)).mValue) {
            return Color.empty();
         }
         // The six-digit form has no alpha group, so the colour is fully opaque.
         alpha = new Int32(255);
      }
      NumberReader redReader = new NumberReader(trimmed, position, new Int32(2), new com.belnevo.sfxnet.System.Boolean(true));
      Int32 parsed = parseNumber(redReader).copy();
      position.assign(redReader.position);
      red.assign(parsed);
      NumberReader greenReader = new NumberReader(trimmed, position, new Int32(2), new com.belnevo.sfxnet.System.Boolean(true));
      parsed = parseNumber(greenReader).copy();
      position.assign(greenReader.position);
      green.assign(parsed);
      NumberReader blueReader = new NumberReader(trimmed, position, new Int32(2), new com.belnevo.sfxnet.System.Boolean(true));
      parsed = parseNumber(blueReader).copy();
      position.assign(blueReader.position);
      blue.assign(parsed);
      return createColor(alpha.copy(), red.copy(), green.copy(), blue.copy());
   }

   /**
    * Returns PointF.EMPTY whatever text holds; the argument does not affect the result.
    */
   public static com.belnevo.sfxnet.internal.PointF getDefaultPoint(com.belnevo.sfxnet.System.String text)
   {
      return com.belnevo.sfxnet.internal.PointF.EMPTY;
   }
   
   /**
    * Sets or clears the mask bits of value according to a named flag recorded in context. enabled
    * starts true when the current bit state already matches set: bits present with set true, or
    * absent with set false. After addFlag, a false enabled flips set, and the result has mask ORed
    * in when set is true or masked out otherwise. Example: value 0b0101, mask 0b0100, set true
    * gives enabled true; if it stays true, 0b0101 is returned, and if the context leaves it false,
    * 0b0001 is returned.
    */
   public static UInt32 resolveSpan(PersistableContext context, com.belnevo.sfxnet.System.String name, UInt32 value, UInt32 mask, com.belnevo.sfxnet.System.Boolean defaultFlag, com.belnevo.sfxnet.System.Boolean set)
   {
      com.belnevo.sfxnet.System.Boolean enabled = UInt32.notEqual(UInt32.bitwiseAnd(value, mask), new UInt32(0L)).copy();
      if (com.belnevo.sfxnet.System.Boolean.not(set).mValue) {
         enabled.assign(com.belnevo.sfxnet.System.Boolean.not(enabled));
      }
      PersistableContext.NamedFlag flag = new PersistableContext.NamedFlag(name, enabled, defaultFlag);
      context.addFlag(flag).copy();
      // The value is read back from flag after addFlag, so whatever the context leaves in
      // flag.enabled decides the result, not the value computed above.
      enabled.assign(flag.enabled);
      if (com.belnevo.sfxnet.System.Boolean.not(enabled).mValue) {
         // set is flipped through assign on the caller's own Boolean, so the caller also sees the
         // final state.
         set.assign(com.belnevo.sfxnet.System.Boolean.not(set));
      }
      return set.mValue ? UInt32.bitwiseOr(value, mask) : UInt32.bitwiseAnd(value, UInt32.bitwiseNot(mask));
   }
   
   /**
    * Grows target so it is at least as wide and as tall as source, and never shrinks it. For
    * example, source 120x40 and target 100x50 leave target at 120x50.
    */
   public static void clampExtent(ExtentClamp clamp)
   {
     if (Int32.greaterThan(clamp.source.getWidth(), clamp.target.getWidth()).mValue)
     {
       clamp.target.setWidth(clamp.source.getWidth());
     }
     if (Int32.greaterThan(clamp.source.getHeight(), clamp.target.getHeight()).mValue)
     {
       clamp.target.setHeight(clamp.source.getHeight());
     }
   }
   
   /**
    * Paints a background fill into the renderer's graphics. It builds a fresh ChartLayoutState
    * around those graphics, lets paintEffect consult the optional adornment painter, and then
    * copies any bounds the painter adjusted back into params.rect.
    */
   public static void drawFill(FillParams params)
   {
      ChartLayoutState state = new ChartLayoutState();
      // Wraps the renderer's Graphics2D, so paintEffect can draw through state.layoutRoot.
      state.layoutRoot = new CanvasWrapper(new com.belnevo.sfxnet.internal.ChartGraphics(params.renderer.getGraphics().getGraphics2D()), false);
      // Without a painter, the plot state gets no adornment host, and paintEffect goes straight to
      // the solid fill.
      state.plotState.adornmentHost = com.belnevo.sfxnet.System.Object.notEqual(params.painter, (AdornmentHost2)null).mValue ? params.painter.getHost() : (AdornmentHost)null;
      EffectParams effectParams = new EffectParams(state, params.rect, params.painter, params.color);
      paintEffect(effectParams);
      state.copy(effectParams.effect);
      params.rect.assign(effectParams.rect);
   }
   
   /**
    * Fills params.rect with params.color, unless an adornment painter reports that it has painted
    * the background itself. When a painter is present, its adjustments to bounds, plot style and
    * layout are adopted before that decision, so even the fallback fill uses the painter's bounds.
    */
   public static void paintEffect(EffectParams params)
   {
     if (com.belnevo.sfxnet.System.Object.notEqual(params.painter, (AdornmentHost2)null).mValue)
     {
       // Asks the painter about the Background item, passing the current root, bounds, plot state
       // and layout so it can adjust them and return flags describing what it did.
       AdornmentHost2.AdornmentContext context = new AdornmentHost2.AdornmentContext(AdornmentItem.Background.mUnderlyingValue, params.effect.layoutRoot, params.rect, params.effect.plotState, params.effect);
       AdornmentFlags.Underlying flags = params.painter.resolveFlags(context).copy();
       params.rect.assign(context.bounds);
       params.effect.plotState.assign(context.style);
       params.effect.copy(context.layout);
       // the adornment already painted the background
       if (AdornmentFlags.Underlying.isNotEqual(AdornmentFlags.Underlying.bitwiseAnd(flags, AdornmentFlags.Paint.mUnderlyingValue), new AdornmentFlags.Underlying(0)).mValue) {
         return;
       }
     }
     // Fallback fill: a solid brush in params.color over rect, disposed right after drawing.
     com.belnevo.sfxnet.internal.Brush brush = new SolidBrush(params.color.copy());
     params.effect.layoutRoot.drawPoint(brush, params.rect.copy());
     brush.dispose();
   }
   
   /**
    * Picks one of the four shades computeBorderColors derives from color, according to effect. For
    * a grey of 100, the shades are 88 (light), 75 (dark bevel), 112 (shadow) and 125 (highlight).
    * Effects 1 and 3 give 75 and effect 2 gives 112. Effect 4 gives 75 if the colour's brightness
    * exceeds 0.5, else 125, and any other value gives Color.transparent().
    */
   public static Color getBorderColor(BorderEffect.Underlying effect, Color color)
   {
     Color colorOne = new Color();
     Color colorTwo = new Color();
     Color colorThree = new Color();
     Color colorFour = new Color();
     BorderColors borderColors = new BorderColors(color, colorOne, colorTwo, colorThree, colorFour);
     computeBorderColors(borderColors);
     colorOne.assign(borderColors.colorOne);
     colorTwo.assign(borderColors.colorTwo);
     colorThree.assign(borderColors.colorThree);
     colorFour.assign(borderColors.colorFour);
     switch (effect.mValue)
     {
     case 1: 
     case 3: 
       return colorTwo;
     case 2: 
       return colorThree;
     case 4: 
       // Bright colours get the darker bevel and dark colours the 10/8 highlight, so the result
       // moves away from the fill's own brightness.
       return com.belnevo.sfxnet.System.Double.greaterThan(com.belnevo.sfxnet.System.Double.fromSingle(getBrightness(color.copy())), new com.belnevo.sfxnet.System.Double(0.5)).mValue ? colorTwo : colorFour;
     default: 
       return Color.transparent();
     }
   }
   
   /**
    * Draws params.image into params.rect by mode. 0 stretches into the rect, 1 draws at native
    * size at the top-left, 2 tiles, 3 centres, and 4 draws a faded, aspect-fitted watermark
    * through drawImageWithEffect. Any other mode draws nothing.
    */
   public static void drawImageMode(ImageDrawParams params) {
      Int32 x = new Int32(0);
      Int32 y = new Int32(0);
      com.belnevo.sfxnet.internal.Size size = new com.belnevo.sfxnet.internal.Size();
      switch (params.mode.mValue) {
      case 0: 
         params.renderer.drawImageClip(params.image, RectF.fromRectangle(params.rect.copy()).copy());
         break;
      case 1: 
         params.renderer.drawImageInt(params.image, params.rect.getLeft().copy(), params.rect.getTop().copy());
         break;
      case 2: 
         size.assign(params.image.getSize());
         y.assign(params.rect.getTop());
         // Tiles row by row from the top-left corner, stepping by the image size until the next
         // start lies past the right or bottom edge. For example, a 100-wide rect and a 30-wide
         // image start tiles at x = 0, 30, 60 and 90, and the last one extends to 120.
         while (Int32.lessThan(y, params.rect.getBottom()).mValue) {
            x.assign(params.rect.getLeft());
            while (Int32.lessThan(x, params.rect.getRight()).mValue) {
               params.renderer.drawImageInt(params.image, x.copy(), y.copy());
               x.assign(Int32.add(x, size.getWidth()));
            }
            y.assign(Int32.add(y, size.getHeight()));
         }
         break;
      case 3: 
         size.assign(params.image.getSize());
         // Centres with integer halves of the size difference. For example, left 10, width 100 and
         // image width 40 give x = 10 + 30 = 40; an image larger than the rect gives a negative
         // offset, so it overhangs on both sides.
         params.renderer.drawImageInt(params.image, Int32.add(params.rect.getLeft(), Int32.divide(Int32.subtract(params.rect.getWidth(), size.getWidth()), 
            new Int32(2))).copy(), Int32.add(params.rect.getTop(), Int32.divide(Int32.subtract(params.rect.getHeight(), size.getHeight()), 
            new Int32(2))).copy());
         break;
      case 4: 
         drawImageWithEffect(params.renderer, params.image, params.rect.copy(), 
            params.color.copy(), 
            params.opacity.copy());
         break;
      default:
         break;
      }
   }
   
   public static final com.belnevo.sfxnet.System.String DefaultFontFamily = new com.belnevo.sfxnet.System.String("SansSerif");
   
   /**
    * Looks name up in the resource set and returns the stored object, or null when nothing is
    * stored under that name.
    */
   public static com.belnevo.sfxnet.System.Object getResourceValue(com.belnevo.sfxnet.internal.ResourceSet holder, com.belnevo.sfxnet.System.String name, com.belnevo.sfxnet.System.Boolean decode)
   {
     com.belnevo.sfxnet.System.Object value = holder.getObject(name, new com.belnevo.sfxnet.System.Boolean(true));
     if (com.belnevo.sfxnet.System.Object.areEqual(value, (com.belnevo.sfxnet.System.Object)null).mValue)
     {
       return (com.belnevo.sfxnet.System.Object)null;
     }
     if ((new com.belnevo.sfxnet.System.Boolean(false).mValue) && (decode.mValue) && (new com.belnevo.sfxnet.System.Boolean(value instanceof com.belnevo.sfxnet.System.String).mValue)) {
       return Array.wrap(com.belnevo.sfxnet.internal.StringDecoder.decode(com.belnevo.sfxnet.System.String.fromObject(value)));
     }
     return value;
   }
   
   /**
    * Derives a lighter and a darker bevel shade from input by scaling each RGB channel by 7/8 and
    * 6/8, keeping input's alpha.
    */
   public static void computeBevelColors(BevelColors colors)
   {
     Int32 red = new Int32(0);
     Int32 green = new Int32(0);
     Int32 blue = new Int32(0);
     // Adding 1 before scaling makes 255 map to exactly 224 and 192 (256*7/8 and 256*6/8), so
     // results stay within 0-255. A zero channel gives 1*7/8 = 0.
     red.assign(Int32.add(Int32.fromByte(colors.input.getRed()), new Int32(1)));
     green.assign(Int32.add(Int32.fromByte(colors.input.getGreen()), new Int32(1)));
     blue.assign(Int32.add(Int32.fromByte(colors.input.getBlue()), new Int32(1)));
     colors.lightColor.assign(createColor(Int32.fromByte(colors.input.getAlpha().copy()), 
       Int32.divide(Int32.multiply(red, new Int32(7)), 
       new Int32(8)).copy(), 
       Int32.divide(Int32.multiply(green, new Int32(7)), 
         new Int32(8)).copy(), 
         Int32.divide(Int32.multiply(blue, new Int32(7)), 
           new Int32(8)).copy()));
     
     colors.darkColor.assign(createColor(Int32.fromByte(colors.input.getAlpha().copy()), 
         Int32.divide(Int32.multiply(red, new Int32(6)), 
           new Int32(8)).copy(), 
           Int32.divide(Int32.multiply(green, new Int32(6)), 
             new Int32(8)).copy(), 
             Int32.divide(Int32.multiply(blue, new Int32(6)), 
               new Int32(8)).copy()));
   }

   /**
    * Derives two brighter shades by scaling each RGB channel by 9/8 and 10/8, capped at 255 and
    * keeping alpha. For example, 200 gives 225 and 250, while 240 gives 270 and 300, both capped
    * to 255.
    */
   public static void computeShadowColors(ShadowColors colors)
   {
      Int32 red = new Int32(0);
      Int32 green = new Int32(0);
      Int32 blue = new Int32(0);
      red.assign(Int32.fromByte(colors.input.getRed()));
      green.assign(Int32.fromByte(colors.input.getGreen()));
      blue.assign(Int32.fromByte(colors.input.getBlue()));
      colors.shadowColor.assign(createColor(Int32.fromByte(colors.input.getAlpha().copy()), 
        com.belnevo.sfxnet.internal.IntOps.minInt(new Int32(255), 
          Int32.divide(Int32.multiply(new Int32(9), red), 
            new Int32(8)).copy()).copy(), 
            com.belnevo.sfxnet.internal.IntOps.minInt(new Int32(255), 
              Int32.divide(Int32.multiply(new Int32(9), green), 
                new Int32(8)).copy()).copy(), 
                com.belnevo.sfxnet.internal.IntOps.minInt(new Int32(255), 
                  Int32.divide(Int32.multiply(new Int32(9), blue), 
                    new Int32(8)).copy()).copy()));
      
      colors.highlightColor.assign(createColor(Int32.fromByte(colors.input.getAlpha().copy()), 
        com.belnevo.sfxnet.internal.IntOps.minInt(new Int32(255), 
          Int32.divide(Int32.multiply(new Int32(10), red), 
            new Int32(8)).copy()).copy(), 
            com.belnevo.sfxnet.internal.IntOps.minInt(new Int32(255), 
              Int32.divide(Int32.multiply(new Int32(10), green), 
                new Int32(8)).copy()).copy(), 
                com.belnevo.sfxnet.internal.IntOps.minInt(new Int32(255), 
                  Int32.divide(Int32.multiply(new Int32(10), blue), 
                    new Int32(8)).copy()).copy()));
   }
   
   /**
    * Fills the four outputs from the two helpers: colorOne and colorTwo receive the 7/8 and 6/8
    * bevel shades, and colorThree and colorFour receive the 9/8 and 10/8 shades. Both helpers read
    * the same input, so the order of the two calls does not matter.
    */
   public static void computeBorderColors(BorderColors colors)
   {
      BevelColors bevel = new BevelColors(colors.input, colors.colorOne, colors.colorTwo);
      computeBevelColors(bevel);
      colors.colorOne.assign(bevel.lightColor);
      colors.colorTwo.assign(bevel.darkColor);
      ShadowColors shadow = new ShadowColors(colors.input, colors.colorThree, colors.colorFour);
      computeShadowColors(shadow);
      colors.colorThree.assign(shadow.shadowColor);
      colors.colorFour.assign(shadow.highlightColor);
   }
   
   /**
    * Repeatedly replaces color with a derived shade until its brightness differs from the starting
    * brightness by more than threshold, or five passes have run. Colours that start brighter than
    * 0.5 take the 6/8 bevel each pass, and others take the 10/8 highlight. For example, a channel
    * of 200 on the darkening path becomes 150, then 113, then 85.
    */
   public static Color tuneColor(Color color, Single threshold)
   {
      Color colorOne = new Color();
      Color colorTwo = new Color();
      Color colorThree = new Color();
      Color colorFour = new Color();
      Single brightness = getBrightness(color.copy()).copy();
      Int32 i = new Int32(0);
      while (Int32.lessThan(i, new Int32(5)).mValue) {
         BorderColors borderColors = new BorderColors(color, colorOne, colorTwo, colorThree, colorFour);
         computeBorderColors(borderColors);
         colorOne.assign(borderColors.colorOne);
         colorTwo.assign(borderColors.colorTwo);
         colorThree.assign(borderColors.colorThree);
         colorFour.assign(borderColors.colorFour);
         // The branch tests the starting brightness, not the current one, so every pass moves the
         // colour in the same direction.
         color.assign(com.belnevo.sfxnet.System.Double.greaterThan(com.belnevo.sfxnet.System.Double.fromSingle(brightness), new com.belnevo.sfxnet.System.Double(0.5)).mValue ? colorTwo : colorFour);
         // Stops as soon as the change exceeds threshold. A threshold the five passes cannot
         // exceed leaves color at the fifth shade.
         if (Single.greaterThan(com.belnevo.sfxnet.internal.MathUtil.abs(Single.subtract(getBrightness(color.copy()).copy(), brightness).copy()), 
           threshold).mValue) break;
         Int32.increment(i);
      }
      // color was updated through assign on each pass, so the returned object is the caller's own
      // Color carrying the final shade.
      return color;
   }

   /**
    * Moves exactly one field of rect by offset: 1 moves x, 2 moves y, 4 changes width and 8
    * changes height. Only these single values match, so a combined value such as 3 leaves rect
    * unchanged.
    */
   public final static void applyRepaint(RepaintParams params) {
      switch (params.repaintFlags.mValue) {
      case 1: 
         params.rect.setX(Int32.add(params.rect.getX(), params.offset)); break;
      case 2: 
         params.rect.setY(Int32.add(params.rect.getY(), params.offset)); break;
      case 4: 
         params.rect.setWidth(Int32.add(params.rect.getWidth(), params.offset)); break;
      case 8: 
         params.rect.setHeight(Int32.add(params.rect.getHeight(), params.offset));
      }
   }

   /**
    * For each of the first four slots, replaces the target with the source when the source is
    * narrower or shorter. Both arrays need at least four entries. For example, a 10x10 target and
    * a 12x8 source give 12x8, because its height is smaller.
    */
   public final static void mergeDirtyRects(com.belnevo.sfxnet.internal.Bounds[] targets, com.belnevo.sfxnet.internal.Bounds[] sources) {
      Int32 i = new Int32(0);
      while (Int32.lessThan(i, new Int32(4)).mValue) {
         if ((Int32.lessThan(sources[i.mValue].getWidth(), targets[i.mValue].getWidth()).mValue) || 
           (Int32.lessThan(sources[i.mValue].getHeight(), targets[i.mValue].getHeight()).mValue)) {
           targets[i.mValue].assign(sources[i.mValue]);
         }
         Int32.increment(i);
      }
   }

   /**
    * Returns six Bounds: index 4 is the outer rectangle, index 5 is the inner one, and 0-3 are the
    * left, top, right and bottom strips between them. With outer edges 0,0,100,100, inner edges
    * 10,10,90,90 and extra 5: the left strip is x 0, width 10-0-1 = 9; the top strip is y 0,
    * height 9; the right strip starts at 91 with width 100-90-2 = 8; and the bottom strip starts
    * at 91 with height 100-90-2-5 = 3. The side strips take the inner height, and the top and
    * bottom strips take the inner width.
    */
   public final static com.belnevo.sfxnet.internal.Bounds[] buildCornerRects(EdgeRectPair params) {
      com.belnevo.sfxnet.internal.Bounds[] rects = com.belnevo.sfxnet.internal.Bounds.createArray(new Int32(6));
      rects[Int32.fromInt16(ChartRenderUtils.ShortFourObject).mValue].setBounds(params.rectA.left.copy(), params.rectA.top.copy(), params.rectA.getWidth().copy(), params.rectA.getHeight().copy());
      rects[Int32.fromInt16(ChartRenderUtils.ShortFiveObject).mValue].setBounds(params.rectB.left.copy(), params.rectB.top.copy(), params.rectB.getWidth().copy(), params.rectB.getHeight().copy());
      rects[0].setBounds(params.rectA.left.copy(), params.rectB.top.copy(), 
        Int32.subtract(Int32.subtract(params.rectB.left, params.rectA.left), new Int32(1)).copy(), params.rectB.getHeight().copy());
      rects[1].setBounds(params.rectB.left.copy(), params.rectA.top.copy(), params.rectB.getWidth().copy(), 
        Int32.subtract(Int32.subtract(params.rectB.top, params.rectA.top), new Int32(1)).copy());
      rects[2].setBounds(Int32.add(params.rectB.right, new Int32(1)).copy(), params.rectB.top.copy(), 
        Int32.subtract(Int32.subtract(params.rectA.right, params.rectB.right), new Int32(2)).copy(), params.rectB.getHeight().copy());
      rects[3].setBounds(params.rectB.left.copy(), Int32.add(params.rectB.bottom, new Int32(1)).copy(), 
        params.rectB.getWidth().copy(), Int32.subtract(Int32.subtract(Int32.subtract(params.rectA.bottom, params.rectB.bottom), new Int32(2)), params.extra).copy());
      return rects;
   }

   /**
    * Converts both Bounds to edge form, with right = x + width and bottom = y + height, so a
    * Bounds at 10,10 of size 80x80 becomes edges 10,10,90,90, and then delegates to
    * buildCornerRects.
    */
   public final static com.belnevo.sfxnet.internal.Bounds[] buildEdgeRects(EdgeRectInput input) {
      IntRectangle outer = new IntRectangle();
      IntRectangle inner = new IntRectangle();
      outer.left.assign(input.rectA.getX());
      outer.top.assign(input.rectA.getY());
      outer.right.assign(Int32.add(outer.left, input.rectA.getWidth()));
      outer.bottom.assign(Int32.add(outer.top, input.rectA.getHeight()));
      inner.left.assign(input.rectB.getX());
      inner.top.assign(input.rectB.getY());
      inner.right.assign(Int32.add(inner.left, input.rectB.getWidth()));
      inner.bottom.assign(Int32.add(inner.top, input.rectB.getHeight()));
      EdgeRectPair pair = new EdgeRectPair(outer, inner, input.extra);
      com.belnevo.sfxnet.internal.Bounds[] rects = buildCornerRects(pair);
      outer.assignFrom(pair.rectA);
      inner.assignFrom(pair.rectB);
      return rects;
   }
   
   /**
    * When clipEnabled is set, squares rect by cutting the longer side to the shorter one and
    * centring the cut. It then trims both sides down to multiples of 4 and fills in the half sizes
    * and centre. Example with clipping: 103x60 gives a difference of (103-60)/2 = 21, so x moves
    * by 21 and the rect becomes 60x60, with half sizes 30. Without clipping, 103x62 becomes
    * 100x60.
    */
   public final static void layoutRect(RectLayout params)
   {
      Int32 difference = new Int32(0);
      if (params.clipEnabled.mValue)
      {
        if (Int32.lessThan(params.rect.getWidth(), params.rect.getHeight()).mValue)
        {
          difference.assign(Int32.divide(Int32.subtract(params.rect.getHeight(), params.rect.getWidth()), new Int32(2)));
          params.rect.setHeight(params.rect.getWidth());
          params.rect.setY(Int32.add(params.rect.getY(), difference));
        }
        else
        {
          difference.assign(Int32.divide(Int32.subtract(params.rect.getWidth(), params.rect.getHeight()), new Int32(2)));
          params.rect.setWidth(params.rect.getHeight());
          params.rect.setX(Int32.add(params.rect.getX(), difference));
        }
      }
      // Trimming removes width % 4 from the right and height % 4 from the bottom, so x and y stay
      // where they are.
      params.rect.setWidth(Int32.subtract(params.rect.getWidth(), Int32.modulo(params.rect.getWidth(), new Int32(4))));
      params.rect.setHeight(Int32.subtract(params.rect.getHeight(), Int32.modulo(params.rect.getHeight(), new Int32(4))));
      params.halfWidth.assign(Int32.divide(params.rect.getWidth(), new Int32(2)));
      params.halfHeight.assign(Int32.divide(params.rect.getHeight(), new Int32(2)));
      // The centre is the integer midpoint of the edges after trimming, read through getRight and
      // getBottom.
      params.centerX.assign(Int32.divide(Int32.add(params.rect.getRight(), params.rect.getLeft()), new Int32(2)));
      params.centerY.assign(Int32.divide(Int32.add(params.rect.getTop(), params.rect.getBottom()), new Int32(2)));
   }
   
    /**
     * Caps value at maximum and then raises it to minimum, changing value in place and returning
     * it; for example, 5 with bounds 0 and 3 gives 3. Because max runs last, a minimum greater
     * than maximum yields minimum.
     */
    public static com.belnevo.sfxnet.System.Double clampDouble(com.belnevo.sfxnet.System.Double value, com.belnevo.sfxnet.System.Double minimum, com.belnevo.sfxnet.System.Double maximum)
    {
      value.assign(com.belnevo.sfxnet.internal.MathUtil.min(value.copy(), maximum.copy()));
      value.assign(com.belnevo.sfxnet.internal.MathUtil.max(value.copy(), minimum.copy()));
      return value;
    }
   
   /**
    * Exchanges width and height of the held Size in place, so 120x40 becomes 40x120.
    */
   public static void swapExtents(ExtentHolder holder)
   {
     Int32 width = new Int32(0);
     width.assign(holder.extent.getWidth());
     holder.extent.setWidth(holder.extent.getHeight());
     holder.extent.setHeight(width);
   }
   
   /**
    * Turns rect a quarter turn about its centre: x moves by (w-h)/2, y moves by (h-w)/2, and the
    * sides swap. For example, x 0, y 0, 100x40 becomes x 30, y -30, 40x100, and the centre stays
    * at (50, 20).
    */
   public static void rotateRect(RectRotate params)
   {
     Int32 width = new Int32(0);
     
     params.rect.setX(Int32.add(params.rect.getX(), Int32.divide(Int32.subtract(params.rect.getWidth(), params.rect.getHeight()), new Int32(2))));
     params.rect.setY(Int32.add(params.rect.getY(), Int32.divide(Int32.subtract(params.rect.getHeight(), params.rect.getWidth()), new Int32(2))));
     width.assign(params.rect.getWidth());
     params.rect.setWidth(params.rect.getHeight());
     params.rect.setHeight(width);
   }
   
   /**
    * Places a box of size margin inside rect. On each axis, alignment 0 is near, 1 is centred and
    * 2 is far, and any other value leaves that coordinate at the new Bounds' default. fixedTop
    * swaps near and far horizontally, and fixedLeft does the same vertically. Far placement uses
    * right - width + 1, so with getRight 99 and width 20, x is 80. Centring uses the integer
    * midpoint minus half the size.
    */
   public static com.belnevo.sfxnet.internal.Bounds buildTextRect(TextLayoutParams params)
   {
     com.belnevo.sfxnet.internal.Bounds result = new com.belnevo.sfxnet.internal.Bounds();
     result.setWidth(params.margin.getWidth());
     result.setHeight(params.margin.getHeight());
     switch (params.horizontalAlign.mValue)
     {
     case 0: 
       if (params.fixedTop.mValue) {
         result.setX(Int32.add(Int32.subtract(params.rect.getRight(), params.margin.getWidth()), new Int32(1)));
       } else {
         result.setX(params.rect.getX());
       }
       break;
     case 1: 
       result.setX(Int32.subtract(Int32.divide(Int32.add(params.rect.getLeft(), params.rect.getRight()), new Int32(2)), Int32.divide(params.margin.getWidth(), new Int32(2))));
       
       break;
     case 2: 
       if (params.fixedTop.mValue) {
         result.setX(params.rect.getX());
       } else {
         result.setX(Int32.add(Int32.subtract(params.rect.getRight(), params.margin.getWidth()), new Int32(1)));
       }
       break;
     default:
       break;
     }
     switch (params.verticalAlign.mValue)
     {
     case 0: 
       if (params.fixedLeft.mValue) {
         result.setY(Int32.add(Int32.subtract(params.rect.getBottom(), params.margin.getHeight()), new Int32(1)));
       } else {
         result.setY(params.rect.getY());
       }
       break;
     case 1: 
       result.setY(Int32.subtract(Int32.divide(Int32.add(params.rect.getTop(), params.rect.getBottom()), new Int32(2)), Int32.divide(params.margin.getHeight(), new Int32(2))));
       
       break;
     case 2: 
       if (params.fixedLeft.mValue) {
         result.setY(params.rect.getY());
       } else {
         result.setY(Int32.add(Int32.subtract(params.rect.getBottom(), params.margin.getHeight()), new Int32(1)));
       }
       break;
     default:
       break;
     }
     return result;
   }

   /**
    * Draws a preview of the named palette: its background colour over bounds, its plot-area colour
    * inset inside that, six series-colour swatches in a row, and, if border is set, an outline
    * around bounds. Every inset and gap passes through ChartLayoutBase.scaleToDpi, so the layout
    * follows display scaling.
    */
   public static void drawPalettePreview(com.belnevo.sfxnet.internal.ChartGraphics graphics, com.belnevo.sfxnet.internal.Bounds bounds, com.belnevo.sfxnet.System.String paletteName, com.belnevo.sfxnet.System.Boolean border)
   {
      Palette palette = new Palette(paletteName.mValue);
      drawBevelRect(graphics, palette.getElementColor(ElementColor.Background.mUnderlyingValue.mValue).copy(), bounds.copy());
      com.belnevo.sfxnet.internal.Bounds inner = bounds.copy();
      // The plot panel is inset by scaled 8 horizontally and scaled 3 vertically on each side.
      inner.inflate(Int32.negate(ChartLayoutBase.scaleToDpi(new Int32(8))).copy(), Int32.negate(ChartLayoutBase.scaleToDpi(new Int32(3))).copy());
      drawBevelRect(graphics, palette.getElementColor(ElementColor.PlotArea2D.mUnderlyingValue.mValue).copy(), inner.copy());
      // The swatch area is inset further: scaled 2 on each side with a border, or scaled 4
      // horizontally and 3 vertically without one.
      if (border.mValue) {
         inner.inflate(Int32.negate(ChartLayoutBase.scaleToDpi(new Int32(2))).copy(), Int32.negate(ChartLayoutBase.scaleToDpi(new Int32(2))).copy());
      } else {
         inner.inflate(Int32.negate(ChartLayoutBase.scaleToDpi(new Int32(4))).copy(), Int32.negate(ChartLayoutBase.scaleToDpi(new Int32(3))).copy());
      }
      // six swatches side by side, separated by a scaled gap
      inner.setWidth(Int32.add(Int32.subtract(Int32.divide(inner.getWidth(), new Int32(6)), ChartLayoutBase.scaleToDpi(new Int32(4))), new Int32(1)));
      Int32 i = new Int32(0);
      while (Int32.lessThan(i, new Int32(6)).mValue) {
         drawBevelRect(graphics, palette.getSeriesColor(i.mValue).copy(), inner.copy());
         // Each swatch starts one swatch width plus one scaled gap after the previous one. If
         // scaling leaves values unchanged, a 120-wide area gives swatches 120/6 - 4 + 1 = 17
         // wide, starting at x, x+21, x+42 and so on.
         inner.setX(Int32.add(inner.getX(), Int32.add(inner.getWidth(), ChartLayoutBase.scaleToDpi(new Int32(4)))));
         Int32.increment(i);
      }
      // The border is drawn after the swatches, so it lies on top of the background bevel's
      // outline.
      if (border.mValue) {
         graphics.drawRectangle(GraphicsPens.defaultPen(), bounds.copy());
      }
   }

   /**
    * Fills bounds with color and outlines it with a 1-pixel pen in the 6/8 bevel shade; a
    * transparent colour draws nothing. The brush and pen are created per call and disposed after
    * drawing.
    */
   public static void drawBevelRect(com.belnevo.sfxnet.internal.ChartGraphics graphics, Color color, com.belnevo.sfxnet.internal.Bounds bounds)
   {
      Color lightColor = new Color();
      Color darkColor = new Color();
      if (Color.areEqual(color.copy(), Color.transparent().copy()).mValue) {
         return;
      }
      BevelColors bevel = new BevelColors(color, lightColor, darkColor);
      computeBevelColors(bevel);
      lightColor.assign(bevel.lightColor);
      darkColor.assign(bevel.darkColor);
      com.belnevo.sfxnet.internal.Brush brush = new SolidBrush(color.copy());
      com.belnevo.sfxnet.internal.Pen pen = new com.belnevo.sfxnet.internal.Pen(darkColor.copy(), new Single(1.0F));
      graphics.fillRectangle(brush, bounds.copy());
      graphics.drawRectangle(pen, bounds.copy());
      brush.dispose();
      pen.dispose();
   }

   /**
    * Wraps the graphics of SharedImage.INSTANCE in a GraphicsWrapper for text measurement; source
    * does not influence the result.
    */
   public static GraphicsContext createMeasureContext(com.belnevo.sfxnet.System.Object source)
   {
      return new GraphicsWrapper(com.belnevo.sfxnet.internal.GraphicsHandle.fromGraphics(com.belnevo.sfxnet.internal.SharedImage.INSTANCE.getGraphics().getGraphics2D()));
   }

   /**
    * Returns holder.font as stored, which may be null.
    */
   public static Font getFont(FontHolder holder)
   {
      return holder.font;
   }

   /**
    * Disposes the font when one is set and clears the field, so calling it twice is harmless.
    */
   public static void disposeFont(FontDisposer disposer)
   {
      if (Font.notEqual(disposer.font, (Font)null).mValue) {
         disposer.font.dispose();
         disposer.font = (Font)null;
      }
   }

   /**
    * Disposes object when it implements Disposable. Null and non-disposable objects fail the
    * instanceof test and are ignored.
    */
   public static void disposeObject(com.belnevo.sfxnet.System.Object object)
   {
      Disposable disposable = object instanceof Disposable ? (Disposable)object : (Disposable)null;
      if (com.belnevo.sfxnet.System.Object.notEqual(disposable, (Disposable)null).mValue) {
         disposable.dispose();
      }
   }

   /**
    * True for the listed punctuation characters, which include & + / \ < > , ; ( ) { } ! # $ % ^ [
    * ] | ? and =. Letters, digits, spaces, quotes and all other characters give false, so 'a'
    * gives false and '&' gives true.
    */
   public static com.belnevo.sfxnet.System.Boolean isSpecialChar(Char ch)
   {
      if (!Char.areEqual(ch, new Char('&')).mValue && !Char.areEqual(ch, new Char('+')).mValue && !Char.areEqual(ch, new Char('/')).mValue
            && !Char.areEqual(ch, new Char('\\')).mValue && !Char.areEqual(ch, new Char('<')).mValue
            && !Char.areEqual(ch, new Char('>')).mValue && !Char.areEqual(ch, new Char(',')).mValue
            && !Char.areEqual(ch, new Char(')')).mValue && !Char.areEqual(ch, new Char(';')).mValue
            && !Char.areEqual(ch, new Char('(')).mValue && !Char.areEqual(ch, new Char(')')).mValue
            && !Char.areEqual(ch, new Char('{')).mValue && !Char.areEqual(ch, new Char('}')).mValue
            && !Char.areEqual(ch, new Char('!')).mValue && !Char.areEqual(ch, new Char('#')).mValue
            && !Char.areEqual(ch, new Char('$')).mValue && !Char.areEqual(ch, new Char('%')).mValue
            && !Char.areEqual(ch, new Char('^')).mValue && !Char.areEqual(ch, new Char('[')).mValue
            && !Char.areEqual(ch, new Char(']')).mValue && !Char.areEqual(ch, new Char('|')).mValue
            && !Char.areEqual(ch, new Char('?')).mValue && !Char.areEqual(ch, new Char('=')).mValue) {
         return new com.belnevo.sfxnet.System.Boolean(false);
      }
      return new com.belnevo.sfxnet.System.Boolean(true);
   }

   /**
    * Encodes text for info strings according to flags. With EncodeChar, special characters become
    * "%" plus two hex digits; with EncodeTag, '<' and '>' become "&lt;" and "&gt;" and a single
    * quote becomes a backslash and quote. With EncodeWhite, a space becomes '+', and with
    * EncodeNewLine, "\r" or "\r\n" becomes "<br>". For example, "a <b>" with EncodeTag and
    * EncodeWhite becomes "a+&lt;b&gt;".
    */
   public static com.belnevo.sfxnet.System.String encodeInfoString(CultureInfo info, com.belnevo.sfxnet.System.String text, GetInfoStringFlag.Underlying flags)
   {
      // If none of EncodeChar, EncodeTag or EncodeWhite is set, the text is returned unchanged
      // without scanning.
      if (GetInfoStringFlag.Underlying.isEqual(GetInfoStringFlag.Underlying.bitwiseAnd(flags,
            GetInfoStringFlag.Underlying.bitwiseOr(GetInfoStringFlag.Underlying.bitwiseOr(GetInfoStringFlag.EncodeChar.mUnderlyingValue,
            GetInfoStringFlag.EncodeTag.mUnderlyingValue), GetInfoStringFlag.EncodeWhite.mUnderlyingValue)),
            new GetInfoStringFlag.Underlying(0)).mValue) {
         return text;
      }
      Int32 length = text.length().copy();
      Int32 first = new Int32(0);
      // find the first character that needs encoding
      while (Int32.lessThan(first, length).mValue) {
         Char ch = text.charAt(first.copy()).copy();
         // The test mirrors the encoding branches below: special characters under EncodeChar, '<',
         // '>' or a single quote under EncodeTag, a space under EncodeWhite, and '\r' under
         // EncodeNewLine.
         if (GetInfoStringFlag.Underlying.isNotEqual(GetInfoStringFlag.Underlying.bitwiseAnd(flags,
               GetInfoStringFlag.EncodeChar.mUnderlyingValue), new GetInfoStringFlag.Underlying(0)).mValue
               && isSpecialChar(ch.copy()).mValue || GetInfoStringFlag.Underlying.isNotEqual(GetInfoStringFlag.Underlying.bitwiseAnd(flags,
               GetInfoStringFlag.EncodeTag.mUnderlyingValue), new GetInfoStringFlag.Underlying(0)).mValue
               && (Char.areEqual(ch, new Char('>')).mValue || Char.areEqual(ch, new Char('<')).mValue
               || Char.areEqual(ch, new Char('\'')).mValue)
               || GetInfoStringFlag.Underlying.isNotEqual(GetInfoStringFlag.Underlying.bitwiseAnd(flags,
               GetInfoStringFlag.EncodeWhite.mUnderlyingValue), new GetInfoStringFlag.Underlying(0)).mValue
               && Char.areEqual(ch, new Char(' ')).mValue
               || GetInfoStringFlag.Underlying.isNotEqual(GetInfoStringFlag.Underlying.bitwiseAnd(flags,
               GetInfoStringFlag.EncodeNewLine.mUnderlyingValue), new GetInfoStringFlag.Underlying(0)).mValue
               && Char.areEqual(ch, new Char('\r')).mValue) {
            break;
         }
         Int32.increment(first);
      }
      // Nothing needs encoding, so the same string object is returned and no builder is created.
      if (Int32.areEqual(first, length).mValue) {
         return text;
      }
      // Starts the builder at the input length, since the output is at least that long.
      com.belnevo.sfxnet.internal.TextBuilder builder = new com.belnevo.sfxnet.internal.TextBuilder(length.copy());
      Int32 i = new Int32(0);
      while (Int32.lessThan(i, length).mValue) {
         Char ch = text.charAt(i.copy()).copy();
         // The labelled block lets the tag and quote cases break out after appending, skipping the
         // space, newline and plain-character branches.
         encode: {
            // EncodeChar is tested first, so a character that is both special and a tag character
            // comes out as a percent escape. For example, '<' becomes "%3c" and not "&lt;", and
            // '+' becomes "%2b".
            if (GetInfoStringFlag.Underlying.isNotEqual(GetInfoStringFlag.Underlying.bitwiseAnd(flags,
                  GetInfoStringFlag.EncodeChar.mUnderlyingValue), new GetInfoStringFlag.Underlying(0)).mValue
                  && isSpecialChar(ch.copy()).mValue) {
               builder.appendFormat(info, "%{0:x2}",
                     new com.belnevo.sfxnet.System.Object[]{Int32.fromChar(ch)});
            } else {
               if (GetInfoStringFlag.Underlying.isNotEqual(GetInfoStringFlag.Underlying.bitwiseAnd(flags,
                     GetInfoStringFlag.EncodeTag.mUnderlyingValue), new GetInfoStringFlag.Underlying(0)).mValue) {
                  if (Char.areEqual(ch, new Char('<')).mValue || Char.areEqual(ch, new Char('>')).mValue) {
                     // Produces "&lt;" for '<' and "&gt;" for '>'.
                     builder.appendFormat(info, "&{0}t;",
                           new com.belnevo.sfxnet.System.Object[]{Char.areEqual(ch, new Char('<')).mValue
                           ? new com.belnevo.sfxnet.System.String("l")
                           : new com.belnevo.sfxnet.System.String("g")});
                     break encode;
                  }
                  if (Char.areEqual(ch, new Char('\'')).mValue) {
                     // Emits a backslash followed by the quote, so "it's" becomes "it\'s".
                     builder.append(new com.belnevo.sfxnet.System.String("\\'"));
                     break encode;
                  }
               }
               if (GetInfoStringFlag.Underlying.isNotEqual(GetInfoStringFlag.Underlying.bitwiseAnd(flags,
                     GetInfoStringFlag.EncodeWhite.mUnderlyingValue), new GetInfoStringFlag.Underlying(0)).mValue
                     && Char.areEqual(ch, new Char(' ')).mValue) {
                  // Under EncodeWhite, each space becomes '+', so "a b" gives "a+b".
                  builder.append(new com.belnevo.sfxnet.System.String("+"));
               } else if (GetInfoStringFlag.Underlying.isNotEqual(GetInfoStringFlag.Underlying.bitwiseAnd(flags,
                     GetInfoStringFlag.EncodeNewLine.mUnderlyingValue), new GetInfoStringFlag.Underlying(0)).mValue
                     && Char.areEqual(ch, new Char('\r')).mValue) {
                  builder.append(new com.belnevo.sfxnet.System.String("<br>"));
                  // skip the '\n' of a "\r\n" pair, otherwise step back
                  Int32.increment(i);
                  // For example, "a\r\nb" gives "a<br>b". A lone '\r' before 'b' steps back, so
                  // 'b' is still emitted on the next pass. A '\n' without a preceding '\r' is
                  // copied unchanged.
                  if (Int32.lessThan(i, length).mValue && Char.notEqual(text.charAt(i.copy()), new Char('\n')).mValue) {
                     Int32.decrement(i);
                  }
               } else {
                  // Any character no enabled rule matches is copied as is.
                  builder.appendChar(ch.copy());
               }
            }
         }
         Int32.increment(i);
      }
      return builder.toText();
   }

   /**
    * Only Top and Bottom count as horizontal; Left, Right and any other value give false.
    */
   public static com.belnevo.sfxnet.System.Boolean isHorizontalDock(DockArea.Underlying dock)
   {
      return new com.belnevo.sfxnet.System.Boolean(DockArea.Underlying.isEqual(dock, DockArea.Top.mUnderlyingValue).mValue
            || DockArea.Underlying.isEqual(dock, DockArea.Bottom.mUnderlyingValue).mValue);
   }

   /**
    * Only Left and Right count as vertical; Top, Bottom and any other value give false.
    */
   public static com.belnevo.sfxnet.System.Boolean isVerticalDock(DockArea.Underlying dock)
   {
      return new com.belnevo.sfxnet.System.Boolean(DockArea.Underlying.isEqual(dock, DockArea.Left.mUnderlyingValue).mValue
            || DockArea.Underlying.isEqual(dock, DockArea.Right.mUnderlyingValue).mValue);
   }

   /**
    * Delegates loading to ChartRenderHelper.loadPaletteData, which fills target from data.
    */
   public static void deserializeChart(com.belnevo.sfxnet.System.Object target, com.belnevo.sfxnet.internal.SerializationInfo data)
   {
      ChartRenderHelper.loadPaletteData(target, data);
   }

   /**
    * Delegates to ChartRenderHelper.saveData, which writes source into data.
    */
   public static void serializeChart(com.belnevo.sfxnet.System.Object source, com.belnevo.sfxnet.internal.SerializationInfo data)
   {
      ChartRenderHelper.saveData(source, data);
   }

   /**
    * Returns String.isNullOrEmpty(text), so both null and "" give true.
    */
   public static com.belnevo.sfxnet.System.Boolean isNullOrEmpty(com.belnevo.sfxnet.System.String text)
   {
      return com.belnevo.sfxnet.System.String.isNullOrEmpty(text);
   }

   /**
    * Parses params.format against the exact pattern in the given culture, with no DateTimeStyles
    * set. The parse result is copied into params.dateValue whether or not parsing succeeded, and
    * the return value reports success.
    */
   public static com.belnevo.sfxnet.System.Boolean tryParseDate(DateFormatParams params)
   {
      DateTime.ParseArgs args = new DateTime.ParseArgs(params.format, params.pattern, params.cultureInfo, new com.belnevo.sfxnet.internal.DateTimeStyles.Underlying(0), params.dateValue);
      com.belnevo.sfxnet.System.Boolean parsed = DateTime.tryParseExact(args).copy();
      params.dateValue.assign(args.result);
      return parsed;
   }

   /**
    * Copies the parse result into params.result whether or not parsing succeeded; the returned
    * Boolean reports success.
    */
   public static com.belnevo.sfxnet.System.Boolean tryParseBoolean(BoolParseParams params)
   {
      com.belnevo.sfxnet.System.Boolean.ParseArgs args = new com.belnevo.sfxnet.System.Boolean.ParseArgs(params.text, params.result);
      com.belnevo.sfxnet.System.Boolean parsed = com.belnevo.sfxnet.System.Boolean.tryParse(args).copy();
      params.result.assign(args.result);
      return parsed;
   }

   /**
    * Wraps ChartRenderHelper's right-to-left answer for the culture in a new Boolean.
    */
   public static com.belnevo.sfxnet.System.Boolean isRightToLeft(CultureInfo info)
   {
      return new com.belnevo.sfxnet.System.Boolean(ChartRenderHelper.isRightToLeft(info));
   }

   /**
    * Encodes text into bytes with the default TextEncoding.
    */
   public static com.belnevo.sfxnet.System.Byte[] getBytes(com.belnevo.sfxnet.System.String text)
   {
      return com.belnevo.sfxnet.internal.TextEncoding.getDefault().p(text);
   }

   /**
    * Converts the date to its OLE Automation date number with toOADate; doubleToDate converts the
    * other way with DateTime.fromDouble.
    */
   public static com.belnevo.sfxnet.System.Double dateToDouble(DateTime time)
   {
      return time.toOADate();
   }

   public static DateTime doubleToDate(com.belnevo.sfxnet.System.Double value)
   {
      return DateTime.fromDouble(value.copy());
   }
   
   /**
    * Modes for drawImageMode. The values 0-4 are consecutive rather than single bits, and
    * drawImageMode switches on them directly.
    */
   public enum ImageMode
   {
      Stretch(0),
      Clipped(1),
      Tile(2),
      Center(3),
      Watermark(4);

      /**
       * Each constant owns one Underlying instance. fromImageMode returns it directly, while
       * copy() produces a separate instance.
       */
      public final Underlying mUnderlyingValue;

      ImageMode(int value)
      {
         mUnderlyingValue = new Underlying(value);
      }

      /**
       * Mutable int wrapper giving ImageMode the value behaviour of the runtime's Enum. The
       * arithmetic, bitwise and comparison helpers read mValue and return new objects. The
       * increment and decrement helpers, assignValue, assignInt, assignToInt and the assign
       * methods write into their target.
       */
      public static class Underlying extends com.belnevo.sfxnet.System.Enum
      {
         public static final int Stretch = 0;
         public static final int Clipped = 1;
         public static final int Tile = 2;
         public static final int Center = 3;
         public static final int Watermark = 4;
         public int mValue;

         /**
          * The default value 0 corresponds to Stretch.
          */
         public Underlying()
         {
            this(0);
         }

         public Underlying(int mValue)
         {
            this.mValue = mValue;
         }

         /**
          * Builds from a constant by taking its value through assign.
          */
         public Underlying(ImageMode mode)
         {
            assign(mode.mUnderlyingValue);
         }

         /**
          * Copies mValue from another Underlying; an argument of any other type makes the cast
          * throw ClassCastException.
          */
         @Override
         public com.belnevo.sfxnet.System.Object assignFrom(com.belnevo.sfxnet.System.Object object)
         {
            super.assignFrom(object);
            mValue = ((Underlying)object).mValue;
            return this;
         }

         public Underlying assign(Underlying other)
         {
            return (Underlying)assignFrom((com.belnevo.sfxnet.System.Object)other);
         }

         public Underlying copy()
         {
            return (Underlying)memberwiseClone();
         }

         /**
          * Writes source's value into target and returns a copy rather than target itself.
          */
         public static Underlying assignValue(Underlying target, Underlying source)
         {
            target.mValue = source.mValue;
            return target.copy();
         }

         public static Underlying and(Underlying first, Underlying second)
         {
            return new Underlying(first.mValue & second.mValue);
         }

         public static Underlying or(Underlying first, Underlying second)
         {
            return new Underlying(first.mValue | second.mValue);
         }

         public static Underlying bitwiseAnd(Underlying first, Underlying second)
         {
            return new Underlying(first.mValue & second.mValue);
         }

         public static Underlying bitwiseOr(Underlying first, Underlying second)
         {
            return new Underlying(first.mValue | second.mValue);
         }

         public static Underlying xor(Underlying first, Underlying second)
         {
            return new Underlying(first.mValue ^ second.mValue);
         }

         public static Underlying add(Underlying first, Underlying second)
         {
            return new Underlying(first.mValue + second.mValue);
         }

         public static Underlying subtract(Underlying first, Underlying second)
         {
            return new Underlying(first.mValue - second.mValue);
         }

         public static com.belnevo.sfxnet.System.Boolean isEqual(Underlying first, Underlying second)
         {
            return new com.belnevo.sfxnet.System.Boolean(first.mValue == second.mValue);
         }

         public static com.belnevo.sfxnet.System.Boolean isNotEqual(Underlying first, Underlying second)
         {
            return new com.belnevo.sfxnet.System.Boolean(first.mValue != second.mValue);
         }

         public static com.belnevo.sfxnet.System.Boolean isLessOrEqual(Underlying first, Underlying second)
         {
            return new com.belnevo.sfxnet.System.Boolean(first.mValue <= second.mValue);
         }

         public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqual(Underlying first, Underlying second)
         {
            return new com.belnevo.sfxnet.System.Boolean(first.mValue >= second.mValue);
         }

         public static com.belnevo.sfxnet.System.Boolean isLess(Underlying first, Underlying second)
         {
            return new com.belnevo.sfxnet.System.Boolean(first.mValue < second.mValue);
         }

         public static com.belnevo.sfxnet.System.Boolean isGreater(Underlying first, Underlying second)
         {
            return new com.belnevo.sfxnet.System.Boolean(first.mValue > second.mValue);
         }

         /**
          * The post forms return the value before the change, and the pre forms return it after.
          * All four change value in place, so Underlying(1) passed to postIncrement returns 1 and
          * leaves the argument at 2.
          */
         public static Underlying postIncrement(Underlying value)
         {
            return new Underlying(value.mValue++);
         }

         public static Underlying preIncrement(Underlying value)
         {
            return new Underlying(++value.mValue);
         }

         public static Underlying postDecrement(Underlying value)
         {
            return new Underlying(value.mValue--);
         }

         public static Underlying preDecrement(Underlying value)
         {
            return new Underlying(--value.mValue);
         }

         /**
          * Writes the Int32 into target and returns a copy; no range check applies, so values
          * outside 0-4 are stored as given.
          */
         public static Underlying assignInt(Underlying target, Int32 value)
         {
            target.mValue = value.mValue;
            return target.copy();
         }

         public static Underlying andInt(Underlying first, Int32 second)
         {
            return new Underlying(first.mValue & second.mValue);
         }

         public static Underlying orInt(Underlying first, Int32 second)
         {
            return new Underlying(first.mValue | second.mValue);
         }

         public static Underlying bitwiseAndInt(Underlying first, Int32 second)
         {
            return new Underlying(first.mValue & second.mValue);
         }

         public static Underlying bitwiseOrInt(Underlying first, Int32 second)
         {
            return new Underlying(first.mValue | second.mValue);
         }

         public static Underlying xorInt(Underlying first, Int32 second)
         {
            return new Underlying(first.mValue ^ second.mValue);
         }

         public static Underlying addInt(Underlying first, Int32 second)
         {
            return new Underlying(first.mValue + second.mValue);
         }

         public static Underlying subtractInt(Underlying first, Int32 second)
         {
            return new Underlying(first.mValue - second.mValue);
         }

         public static com.belnevo.sfxnet.System.Boolean isEqualInt(Underlying first, Int32 second)
         {
            return new com.belnevo.sfxnet.System.Boolean(first.mValue == second.mValue);
         }

         public static com.belnevo.sfxnet.System.Boolean isNotEqualInt(Underlying first, Int32 second)
         {
            return new com.belnevo.sfxnet.System.Boolean(first.mValue != second.mValue);
         }

         public static com.belnevo.sfxnet.System.Boolean isLessOrEqualInt(Underlying first, Int32 second)
         {
            return new com.belnevo.sfxnet.System.Boolean(first.mValue <= second.mValue);
         }

         public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqualInt(Underlying first, Int32 second)
         {
            return new com.belnevo.sfxnet.System.Boolean(first.mValue >= second.mValue);
         }

         public static com.belnevo.sfxnet.System.Boolean isLessInt(Underlying first, Int32 second)
         {
            return new com.belnevo.sfxnet.System.Boolean(first.mValue < second.mValue);
         }

         public static com.belnevo.sfxnet.System.Boolean isGreaterInt(Underlying first, Int32 second)
         {
            return new com.belnevo.sfxnet.System.Boolean(first.mValue > second.mValue);
         }

         /**
          * Writes the mode's int into target and returns a copy of the Int32.
          */
         public static Int32 assignToInt(Int32 target, Underlying value)
         {
            target.mValue = value.mValue;
            return target.copy();
         }

         public static Int32 andFromInt(Int32 first, Underlying second)
         {
            return new Int32(first.mValue & second.mValue);
         }

         public static Int32 orFromInt(Int32 first, Underlying second)
         {
            return new Int32(first.mValue | second.mValue);
         }

         public static Underlying bitwiseAndFromInt(Int32 first, Underlying second)
         {
            return new Underlying(first.mValue & second.mValue);
         }

         public static Underlying bitwiseOrFromInt(Int32 first, Underlying second)
         {
            return new Underlying(first.mValue | second.mValue);
         }

         public static Underlying xorFromInt(Int32 first, Underlying second)
         {
            return new Underlying(first.mValue ^ second.mValue);
         }

         public static Underlying addFromInt(Int32 first, Underlying second)
         {
            return new Underlying(first.mValue + second.mValue);
         }

         public static Underlying subtractFromInt(Int32 first, Underlying second)
         {
            return new Underlying(first.mValue - second.mValue);
         }

         public static com.belnevo.sfxnet.System.Boolean isEqualFromInt(Int32 first, Underlying second)
         {
            return new com.belnevo.sfxnet.System.Boolean(first.mValue == second.mValue);
         }

         public static com.belnevo.sfxnet.System.Boolean isNotEqualFromInt(Int32 first, Underlying second)
         {
            return new com.belnevo.sfxnet.System.Boolean(first.mValue != second.mValue);
         }

         public static com.belnevo.sfxnet.System.Boolean isLessOrEqualFromInt(Int32 first, Underlying second)
         {
            return new com.belnevo.sfxnet.System.Boolean(first.mValue <= second.mValue);
         }

         public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqualFromInt(Int32 first, Underlying second)
         {
            return new com.belnevo.sfxnet.System.Boolean(first.mValue >= second.mValue);
         }

         public static com.belnevo.sfxnet.System.Boolean isLessFromInt(Int32 first, Underlying second)
         {
            return new com.belnevo.sfxnet.System.Boolean(first.mValue < second.mValue);
         }

         public static com.belnevo.sfxnet.System.Boolean isGreaterFromInt(Int32 first, Underlying second)
         {
            return new com.belnevo.sfxnet.System.Boolean(first.mValue > second.mValue);
         }

         /**
          * No range check applies. ofInt(7) produces a value no constant matches, and toImageMode
          * then throws for it.
          */
         public static Underlying ofInt(Int32 value)
         {
            return new Underlying(value.mValue);
         }

         public static Int32 toInt(Underlying value)
         {
            return new Int32(value.mValue);
         }

         public Underlying bitwiseNot()
         {
            return new Underlying(~mValue);
         }

         public static Underlying bitwiseNotOf(Underlying value)
         {
            return new Underlying(~value.mValue);
         }

         /**
          * Reports that ImageMode is not treated as a flags enumeration, matching its consecutive
          * values.
          */
         public boolean isFlags()
         {
            return false;
         }

         public static Underlying fromImageMode(ImageMode mode)
         {
            return mode.mUnderlyingValue;
         }

         /**
          * ORs the values of the modes in set. Because the values are not distinct bits, {Tile,
          * Center} gives 2 | 3 = 3, the same as Center alone, and an empty set gives 0, which is
          * Stretch.
          */
         public static Underlying fromModes(EnumSet<ImageMode> set)
         {
            int value = 0;
            for (ImageMode mode : set) {
               value |= mode.mUnderlyingValue.mValue;
            }
            return new Underlying(value);
         }

         /**
          * Finds the constant whose value equals mValue and throws IllegalArgumentException when
          * none matches, for example for 5 or -1.
          */
         public static ImageMode toImageMode(Underlying value)
         {
            for (ImageMode mode : ImageMode.values()) {
               if (mode.mUnderlyingValue.mValue == value.mValue) {
                  return mode;
               }
            }
            throw new IllegalArgumentException();
         }

         /**
          * Subtracts every mode whose bits are all contained in the remaining value, in
          * declaration order. Stretch (0) always matches. For example, 3 gives {Stretch, Clipped,
          * Tile}: Clipped takes 1, Tile then takes the remaining 2, and Center no longer fits.
          */
         public static EnumSet<ImageMode> toModes(Underlying value)
         {
            ImageMode[] modes = ImageMode.values();
            // Enum arrays sort by ordinal, which here equals declaration order, so Stretch is
            // tried first and Watermark last.
            Arrays.sort(modes);
            EnumSet set = EnumSet.noneOf(ImageMode.class);
            int remaining = value.mValue;
            for (ImageMode mode : modes) {
               if ((mode.mUnderlyingValue.mValue & remaining) == mode.mUnderlyingValue.mValue) {
                  remaining -= mode.mUnderlyingValue.mValue;
                  set.add(mode);
               }
            }
            return set;
         }

         public Enum<?> toEnum()
         {
            return toImageMode(this);
         }

         public EnumSet<?> toEnumSet()
         {
            return toModes(this);
         }

         /**
          * Equal only to another object of exactly this class with the same mValue; null and
          * subclasses give false.
          */
         protected com.belnevo.sfxnet.System.Boolean valueEquals(com.belnevo.sfxnet.System.Object object)
         {
            if (object == null) {
               return new com.belnevo.sfxnet.System.Boolean(false);
            }
            if (!((Object)object).getClass().equals(Underlying.class)) {
               return new com.belnevo.sfxnet.System.Boolean(false);
            }
            return new com.belnevo.sfxnet.System.Boolean(mValue == ((Underlying)object).mValue);
         }

         /**
          * The class hash is a constant, so equal values give equal hashes, and values differing
          * by n give hashes differing by n.
          */
         protected Int32 hashValue()
         {
            return new Int32(Underlying.class.hashCode() + mValue);
         }

         /**
          * Returns a new PelvoRix_WebForms assembly object on each call.
          */
         public static Assembly GetAssembly()
         {
            return new PelvoRix_WebForms();
         }

         /**
          * Both copy hooks return a fresh copy, so callers can mutate it without touching the
          * original.
          */
         public com.belnevo.sfxnet.System.Enum copyEnum()
         {
            return copy();
         }

         public com.belnevo.sfxnet.internal.CopyableValue copyValue()
         {
            return copy();
         }
      }
   }
   
   /**
    * Resolves a colour by name through Color.fromName; parseColor uses it for text not starting
    * with '#'.
    */
   public static Color colorFromName(com.belnevo.sfxnet.System.String name)
   {
     return Color.fromName(name);
   }
   
   /**
    * Builds a Color from separate alpha, red, green and blue values; computeBevelColors,
    * computeShadowColors and parseColor route their results through it.
    */
   public static Color createColor(Int32 alpha, Int32 red, Int32 green, Int32 blue)
   {
     return Color.fromArgb(alpha.copy(), red.copy(), green.copy(), blue.copy());
   }
   
   /**
    * Returns color with its alpha replaced and RGB unchanged, using Color.fromAlphaAndColor.
    */
   public static Color withAlpha(Int32 alpha, Color color)
   {
     return Color.fromAlphaAndColor(alpha.copy(), color.copy());
   }
   
   /**
    * Creates a new Pen of the given colour and width; the caller owns and disposes it.
    */
   public static com.belnevo.sfxnet.internal.Pen createPen(Color color, Single width)
   {
     return new com.belnevo.sfxnet.internal.Pen(color.copy(), width.copy());
   }
   
   /**
    * Creates a new Pen that draws with brush.
    */
   public static com.belnevo.sfxnet.internal.Pen createPenFromBrush(com.belnevo.sfxnet.internal.Brush brush)
   {
      return new com.belnevo.sfxnet.internal.Pen(brush);
   }
   
   /**
    * Returns pen.copy() cast back to Pen.
    */
   public static com.belnevo.sfxnet.internal.Pen clonePen(com.belnevo.sfxnet.internal.Pen pen)
   {
     return (com.belnevo.sfxnet.internal.Pen)pen.copy();
   }
   
   /**
    * True when the pen's dash style equals DashStyle.Solid.
    */
   public static com.belnevo.sfxnet.System.Boolean isSolidPen(com.belnevo.sfxnet.internal.Pen pen)
   {
     return DashStyle.Underlying.isEqual(pen.getDashStyle(), DashStyle.Solid.mUnderlyingValue);
   }
   
   /**
    * Prefers the version parsed from the assembly's version string. When that string is null or
    * empty, or parsing throws VersionFormatException, it falls back to the version in the assembly
    * name.
    */
   public static AssemblyVersion getVersionInfo()
   {
     Assembly assembly = Type.typeOf(ChartRenderUtils.class).getAssembly();
     AssemblyVersion version;
     try
     {
       version = readVersionInfo(assembly);
     }
     catch (com.belnevo.sfxnet.internal.VersionFormatException e)
     {
       version = (AssemblyVersion)null;
     }
     if (AssemblyVersion.areEqual(version, (AssemblyVersion)null).mValue) {
       version = assembly.getName().getVersion();
     }
     return version;
   }
   
   /**
    * Returns null for a null or empty version string, which getVersionInfo treats the same as a
    * parse failure.
    */
   private static AssemblyVersion readVersionInfo(Assembly assembly)
   {
     if (com.belnevo.sfxnet.System.Boolean.not(com.belnevo.sfxnet.System.String.isNullOrEmpty(assembly.getVersionString())).mValue)
     {
       return new AssemblyVersion(assembly.getVersionString());
     }
     return (AssemblyVersion)null;
   }
   
   /**
    * Builds a pen with basePen's width and, when it is not solid, its dash style, in color with
    * its alpha replaced by effect's integer value. color is updated through assign on the caller's
    * object, so the caller sees the new alpha as well.
    */
   public static com.belnevo.sfxnet.internal.Pen createBorderPen(com.belnevo.sfxnet.internal.Pen basePen, Color color, BorderEffect.Underlying effect)
   {
     color.assign(withAlpha(effect.toInt32(), color.copy()));
     com.belnevo.sfxnet.internal.Pen pen = new com.belnevo.sfxnet.internal.Pen(color.copy(), basePen.getWidth());
     if (DashStyle.Underlying.isNotEqual(basePen.getDashStyle(), DashStyle.Solid.mUnderlyingValue).mValue) {
       pen.setDashStyle(basePen.getDashStyle());
     }
     return pen;
   }
   
   /**
    * Reads the brightness from Color.getBrightness. getBorderColor, tuneColor and
    * drawImageWithEffect compare it against 0.5 or against earlier readings.
    */
   public static Single getBrightness(Color color)
   {
      return color.getBrightness();
   }

   /**
    * Draws image faded and fitted into 80% of bounds, keeping its aspect ratio and centring it on
    * the other axis. An opacity of exactly 0 picks a default alpha of 0.1 for colours brighter
    * than 0.5 and 0.075 otherwise; any other opacity is used directly as the alpha.
    */
   public static void drawImageWithEffect(GraphicsContext renderer, Image image, com.belnevo.sfxnet.internal.Bounds bounds, Color color, Single opacity) {
      ImageAttributes attributes = new ImageAttributes();
      com.belnevo.sfxnet.internal.ColorMatrix matrix = new com.belnevo.sfxnet.internal.ColorMatrix();
      if (Single.areEqual(opacity, new Single(0.0F)).mValue)
         matrix.setAlpha(com.belnevo.sfxnet.System.Double.greaterThan(com.belnevo.sfxnet.System.Double.fromSingle(getBrightness(color.copy())), new com.belnevo.sfxnet.System.Double(0.5)).mValue ? 
            new Single(0.1F) : new Single(0.075F));
      else
         matrix.setAlpha(opacity);
      attributes.setColorMatrix(matrix, com.belnevo.sfxnet.internal.ColorMatrixFlag.Default.mUnderlyingValue.copy(), com.belnevo.sfxnet.internal.ColorAdjustType.Bitmap.mUnderlyingValue.copy());
      Int32 imageWidth = image.getWidth().copy();
      Int32 imageHeight = image.getHeight().copy();
      Int32 width = bounds.getWidth().copy();
      Int32 height = bounds.getHeight().copy();
      com.belnevo.sfxnet.internal.Bounds target = new com.belnevo.sfxnet.internal.Bounds(new Int32(0), new Int32(0), new Int32(0), new Int32(0));
      // fit the image into 80% of the bounds, keeping its aspect ratio
      if (Int32.lessOrEqual(Int32.multiply(width, imageHeight), Int32.multiply(height, imageWidth)).mValue) {
         target.setX(Int32.add(bounds.getX(), 
           Int32.divide(width, new Int32(10))));
         target.setWidth(Int32.subtract(width, 
           Int32.divide(width, new Int32(5))));
         target.setHeight(Int32.divide(Int32.multiply(target.getWidth(), imageHeight), 
             imageWidth));
         target.setY(Int32.add(bounds.getY(), 
                 Int32.divide(Int32.subtract(height, target.getHeight()), 
                   new Int32(2))));
      } else {
         target.setY(Int32.add(bounds.getY(), 
                 Int32.divide(height, new Int32(10))));
         target.setHeight(Int32.subtract(height, 
                 Int32.divide(height, new Int32(5))));
         target.setWidth(Int32.divide(Int32.multiply(target.getHeight(), imageWidth), 
             imageHeight));
         target.setX(Int32.add(bounds.getX(), 
                 Int32.divide(Int32.subtract(width, target.getWidth()), 
                   new Int32(2))));
      }
      // Draws the whole source image, from 0,0 at its full pixel size, into target through the
      // alpha matrix; the attributes are disposed right after.
      renderer.getGraphics().drawImageRegion(image, target.copy(),
         new Int32(0), new Int32(0),
         imageWidth.copy(), imageHeight.copy(),
         GraphicsUnit.Pixel.mUnderlyingValue.copy(),
         attributes);
      attributes.dispose();
   }
   
   /**
    * Returns a new Double holding the larger of the two values; for example, 2.5 and -1.0 give
    * 2.5.
    */
   public static com.belnevo.sfxnet.System.Double pickDouble(com.belnevo.sfxnet.System.Double first, com.belnevo.sfxnet.System.Double second)
   {
      return new com.belnevo.sfxnet.System.Double(com.belnevo.sfxnet.internal.MathUtil.max(first.mValue, second.mValue));
   }
   
   /**
    * Returns the same Int32 object it was given, so changes made through the result also change
    * the argument.
    */
   public static Int32 identityInt(Int32 value)
   {
      return value;
   }
   
   /**
    * Returns a new PelvoRix_WebForms assembly object on each call, the same as
    * ImageMode.Underlying.GetAssembly.
    */
   public static Assembly GetAssembly()
   {
      return new PelvoRix_WebForms();
   }
   
}
