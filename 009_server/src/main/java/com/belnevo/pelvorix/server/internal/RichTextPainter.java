/*
 * Draws single-line or wrapped text with one solid brush and one StringFormat, optionally rotated,
 * and in rich mode splits the text into styled runs from inline b, i, s, u and font tags.
 * FormattedRuns parses the markup into runs, each with its own font, brush and measured width. The
 * drawing methods then place these runs side by side from a computed left edge. Parsed runs are
 * cached in the runs field between calls and cleared after each rich draw. Some draw methods
 * briefly override the shared format's alignment and set it back once the draw returns.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.DrawTextStyles;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.Stack;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.FontStyle;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.AdornmentBase;
import com.belnevo.sfxnet.internal.Region;
import com.belnevo.sfxnet.internal.CharacterRange;
import com.belnevo.sfxnet.internal.Matrix;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.MarkupReader;
import com.belnevo.sfxnet.internal.ParseException;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.Point;
import com.belnevo.sfxnet.internal.RectF;
import com.belnevo.sfxnet.internal.StringFormatFlags;
import com.belnevo.sfxnet.internal.TextSource;
import com.belnevo.sfxnet.internal.TextBuilder;
import com.belnevo.sfxnet.internal.StringFormat;

/**
 * The format, brush and rotation angle set up in the constructors are shared by every draw and
 * measure call. The drawing calls that change the format's alignment change it for this instance
 * only while they run.
 */
public class RichTextPainter extends com.belnevo.sfxnet.System.Object implements AdornmentBase
{
  /**
   * Turns a markup string into an ordered list of styled, measured runs and keeps their summed
   * width and tallest height.
   */
  private static class FormattedRuns extends com.belnevo.sfxnet.System.Object implements Enumerable
  {
    /**
     * One piece of text between tags, with the font and brush in force there and its measured
     * pixel width.
     */
    public static class FormattedRun extends com.belnevo.sfxnet.System.Object
    {
      public String text;
      public Brush brush;
      public Font font;
      /**
       * Measured width of the text in pixels, used to advance the x position when the runs are
       * drawn in a row.
       */
      public Int32 length;

      public FormattedRun()
      {
        this.text = (String) null;
        this.brush = (Brush) null;
        this.font = (Font) null;
        this.length = new Int32(0);
      }

      /**
       * Copies text, brush and font as shared references, and copies the length by value into the
       * existing Int32.
       */
      @Override
      public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object other)
      {
        super.copyFrom(other);
        text = ((FormattedRun) other).text;
        brush = ((FormattedRun) other).brush;
        font = ((FormattedRun) other).font;
        length.assign(((FormattedRun) other).length);
        return this;
      }

      /**
       * Replaces the length with a fresh Int32 and leaves the reference fields as they are.
       */
      @Override
      public void reinitialize()
      {
        super.reinitialize();
        length = new Int32();
      }
    }

    /**
     * Carries the reader, the shared font stack, the current font and one style bit into
     * applyStyle. The caller reads the updated font back from the font field afterwards.
     */
    private static class FontStateFrame
    {
      public MarkupReader reader;
      public Stack stack;
      public Font font;
      public FontStyle.Underlying style;

      private FontStateFrame(MarkupReader reader, Stack stack, Font font, FontStyle.Underlying style)
      {
        this.reader = (MarkupReader) null;
        this.stack = (Stack) null;
        this.font = (Font) null;
        this.style = new FontStyle.Underlying();
        this.reader = reader;
        this.stack = stack;
        this.font = font;
        this.style.assign(style);
      }

    }

    private ArrayList items;
    private Size size;
    private String text;
    /**
     * The base font passed in, kept so that dispose can tell it apart from fonts created by tags.
     */
    private Font font;

    /**
     * Reads the markup node by node, keeping the current font and brush in locals. Style and font
     * tags push the old values onto one shared stack and their end tags pop them. Each text node
     * becomes a run measured against the graphics. The pops only match the pushes when the tags
     * are properly nested.
     */
    public FormattedRuns(String text, Brush brush, Font font, GraphicsContext graphics)
    {
      this.items = (ArrayList) null;
      this.size = new Size();
      this.text = (String) null;
      this.font = (Font) null;
      // The text is wrapped in a root element so that it parses as a single document
      MarkupReader reader = new MarkupReader(new TextSource(String.concat(new String("<a>"), text, new String("</a>"))));
      // One stack holds both fonts and brushes, so each end tag must pop in the reverse of the
      // order its start tag pushed.
      Stack stack = new Stack();
      // Stored before the loop reassigns the font parameter, so the field always holds the
      // caller's base font.
      this.font = font;
      this.text = text;
      items = new ArrayList();
      size.setWidth(new Int32(0)); size.setHeight(new Int32(0));
      CultureInfo culture = CultureInfo.invariantCulture();

      try
      {
        // Each pass of the outer loop ends by turning the next text content into one run.
        while (reader.read().mValue)
        {
          reader.moveToContent();

          // Consumes consecutive start and end tags until the reader sits on a node with an empty
          // name, which is text.
          for (String name = reader.getName().toLower(culture); Int32.notEqual(name.length(), new Int32(0)).mValue; name = reader.getName().toLower(culture))
          {
            // Self-closing tags change no state, so they are skipped without pushing or popping.
            if (Boolean.not(reader.isEmptyElement()).mValue)
            {
              // Tags: b, i, s, u and font
              switch (name.hashCode())
              {
                case 98:
                {
                  // Bold example: on the start tag applyStyle pushes the current font and makes a
                  // copy with Bold OR-ed into its style. On the end tag it pops the saved font
                  // back.
                  FontStateFrame frame = new FontStateFrame(reader, stack, font, FontStyle.Bold.mUnderlyingValue);
                  applyStyle(frame);
                  font = frame.font;
                  break;
                }
                case 105:
                {
                  FontStateFrame frame = new FontStateFrame(reader, stack, font, FontStyle.Italic.mUnderlyingValue);
                  applyStyle(frame);
                  font = frame.font;
                  break;
                }
                case 115:
                {
                  FontStateFrame frame = new FontStateFrame(reader, stack, font, FontStyle.Strikeout.mUnderlyingValue);
                  applyStyle(frame);
                  font = frame.font;
                  break;
                }
                case 117:
                {
                  FontStateFrame frame = new FontStateFrame(reader, stack, font, FontStyle.Underline.mUnderlyingValue);
                  applyStyle(frame);
                  font = frame.font;
                  break;
                }
                case 3148879:
                  // A font start tag saves the brush and the font. The matching end tag, in the
                  // code after this block, restores them.
                  if (reader.isStartElement().mValue)
                  {
                    String colorText = reader.getAttribute(new String("color"));
                    com.belnevo.sfxnet.System.Drawing.Color color = new com.belnevo.sfxnet.System.Drawing.Color();
                    // The brush is pushed before the font, so the end tag pops the font first and
                    // then the brush.
                    stack.push(brush);
                    stack.push(font);
                    if (String.notEqual(colorText, (String) null).mValue)
                    {
                      try
                      {
                        // If the color does not parse, the current brush stays in place, but the
                        // brush saved on the stack is still popped at the end tag.
                        color.assign(ChartRenderHelper.parseColor(String.toJava(colorText)));
                        brush = new SolidBrush(color.copy());
                      }
                      catch (ParseException e)
                      {
                        // an unreadable color keeps the current brush
                      }
                    }

                    String face = reader.getAttribute(new String("face"));
                    if (String.notEqual(face, (String) null).mValue)
                    {
                      // The face is swapped in while the current size and style are kept, so an
                      // enclosing bold or italic still applies.
                      font = new Font(face.mValue, font.getSize().floatValue(), font.getStyle().mValue);
                    }
                    break;
                  }

                  // A font end tag pops in reverse push order: font first, then brush.
                  font = (Font) stack.pop();
                  brush = (Brush) stack.pop();
                  break;
                default:
                  break;
              }
            }

            reader.read();
            reader.moveToContent();
          }

          // Captures the text content together with the font and brush in force at this point in
          // the markup.
          FormattedRun run = new FormattedRun();
          run.text = reader.readString();
          run.font = font;
          run.brush = brush;
          // Measures against the graphics transform. The run's width feeds its length, the total
          // width is the sum of these lengths, and the height is the maximum across runs.
          Size runSize = measureRun(graphics.getTransform(), run.text, font).copy();
          run.length.assign(runSize.getWidth());
          items.add(run);
          // For example, runs of width 30 and 12 give a total width of 42.
          size.setWidth(Int32.add(size.getWidth(), run.length));
          if (Int32.greaterThan(runSize.getHeight(), size.getHeight()).mValue)
          {
            size.setHeight(runSize.getHeight());
          }
        }
      }
      catch (ParseException e)
      {
        // malformed markup ends the parsing
      }

      // Runs parsed before a malformed tag are kept. The reader is closed whether parsing finished
      // or stopped early.
      reader.close();
    }

    public Size getSize()
    {
      return size;
    }

    public String getText()
    {
      return text;
    }

    /**
     * Disposes only the fonts that differ from the base font, meaning those created by tags, and
     * then drops the list.
     */
    public void dispose()
    {
      if (ArrayList.notEqual(items, (ArrayList) null).mValue)
      {
        try
        {
          Enumerator enumerator = ((Enumerable) items).getEnumerator();
          while (Boolean.equal(enumerator.moveNext(), new Boolean(true)).mValue)
          {
            FormattedRun run = (FormattedRun) enumerator.getCurrent();
            // Brushes are not disposed here, including the ones created by font color attributes.
            if (Font.notEqual(run.font, font).mValue)
            {
              run.font.dispose();
            }
          }
        }
        catch (Throwable e)
        {
          throw e;
        }

        // Setting the list to null means a second dispose does nothing. Enumerating after dispose
        // is not supported.
        items = (ArrayList) null;
      }

    }

    /**
     * Shares the run list with the source instead of copying it, so disposing one instance affects
     * the other.
     */
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object other)
    {
      super.copyFrom(other);
      items = ((FormattedRuns) other).items;
      size.assign(((FormattedRuns) other).size);
      text = ((FormattedRuns) other).text;
      font = ((FormattedRuns) other).font;
      return this;
    }

    /**
     * Start tags push the font and build a styled copy, and end tags pop the saved font. The
     * result is returned through frame.font.
     */
    private static void applyStyle(FontStateFrame frame)
    {
      if (frame.reader.isStartElement().mValue)
      {
        frame.stack.push(frame.font);
        // OR-ing adds the style to the current one, so nested b and i tags give a bold italic
        // font.
        frame.font = new Font(frame.font, FontStyle.Underlying.or(frame.font.getStyle(), frame.style).copy());
      } else
      {
        frame.font = (Font) frame.stack.pop();
      }

    }

    /**
     * Returns Size.Empty for empty text. Otherwise it measures one character range that covers the
     * whole string inside a 1000 by 1000 box, and adds one pixel to each side before converting to
     * integers.
     */
    private static Size measureRun(GraphicsHandle graphics, String text, Font font)
    {
      // Empty text nodes still become runs, but with zero width they do not move the next run.
      if (Int32.equal(text.length(), new Int32(0)).mValue)
      {
        return Size.Empty;
      }

      StringFormat layout = new StringFormat();
      layout.setTrimming(StringFormat.TRIM_NONE);
      // Text wider than 1000 pixels is measured within this fixed box.
      RectF bounds = new RectF(new Single(0.0F), new Single(0.0F), new Single(1000.0F), new Single(1000.0F));
      CharacterRange[] ranges = {new CharacterRange(new Int32(0), text.length().copy())};
      Region[] regions = new Region[1];
      layout.setCharacterRanges(ranges);
      bounds.assign(graphics.measureCharacterRanges(text, font, bounds.copy(), layout)[0].getBounds(graphics));
      // For example, measured bounds of 41.6 by 13.2 become 42.6 by 14.2 before the conversion to
      // integers.
      return new Size(Int32.fromFloat(Single.add(bounds.getWidth(), new Single(1.0F)).floatValue()), Int32.fromFloat(Single.add(bounds.getHeight(), new Single(1.0F)).floatValue()));
    }

    public Enumerator getEnumerator()
    {
      return items.getEnumerator();
    }

    @Override
    public void reinitialize()
    {
      super.reinitialize();
      size = new Size();
    }
  }

  /**
   * Input anchor point and size for layoutRuns. The layout reference is the same Bounds the caller
   * passed in, so layoutRuns writes the result straight into it.
   */
  private static class TextLayoutState
  {
    public Point bounds;
    public Size size;
    public Bounds layout;

    private TextLayoutState(Point bounds, Size size, Bounds layout)
    {
      this.bounds = new Point();
      this.size = new Size();
      this.layout = new Bounds();
      this.bounds.assign(bounds);
      this.size.assign(size);
      this.layout = layout;
    }

  }

  /**
   * Arguments for measureRuns. The layout is filled in with the text box computed around the
   * bounds point.
   */
  public static class MeasuredTextRun
  {
    public GraphicsContext target;
    public Font font;
    public String text;
    public Point bounds;
    public Bounds layout;

    public MeasuredTextRun(GraphicsContext target, Font font, String text, Point bounds, Bounds layout)
    {
      this.target = (GraphicsContext) null;
      this.font = (Font) null;
      this.text = (String) null;
      this.bounds = new Point();
      this.layout = new Bounds();
      this.target = target;
      this.font = font;
      this.text = text;
      this.bounds.assign(bounds);
      this.layout = layout;
    }
  }

  /**
   * Arguments for drawSegment: text drawn into a layout rectangle, not at a point.
   */
  public static class TextSegment
  {
    public GraphicsContext target;
    public Font font;
    public String text;
    public Bounds layout;

    public TextSegment(GraphicsContext target, Font font, String text, Bounds layout)
    {
      this.target = (GraphicsContext) null;
      this.font = (Font) null;
      this.text = (String) null;
      this.layout = new Bounds();
      this.target = target;
      this.font = font;
      this.text = text;
      this.layout = layout;
    }
  }

  /**
   * A segment drawn with its own vertical alignment, which replaces the painter's alignment only
   * during this call.
   */
  public static class AlignedTextRun
  {
    public GraphicsContext target;
    public Font font;
    public String text;
    public Bounds layout;
    public StringAlignment.Underlying alignment;

    public AlignedTextRun(GraphicsContext target, Font font, String text, Bounds layout, StringAlignment.Underlying alignment)
    {
      this.target = (GraphicsContext) null;
      this.font = (Font) null;
      this.text = (String) null;
      this.layout = new Bounds();
      this.alignment = new StringAlignment.Underlying();
      this.target = target;
      this.font = font;
      this.text = text;
      this.layout = layout;
      this.alignment.assign(alignment);
    }
  }

  /**
   * A segment drawn with its own color. An empty color keeps the painter's brush.
   */
  public static class ColoredTextRun
  {
    public GraphicsContext target;
    public Font font;
    public String text;
    public Bounds layout;
    public com.belnevo.sfxnet.System.Drawing.Color color;

    public ColoredTextRun(GraphicsContext target, Font font, String text, Bounds layout, com.belnevo.sfxnet.System.Drawing.Color color)
    {
      this.target = (GraphicsContext) null;
      this.font = (Font) null;
      this.text = (String) null;
      this.layout = new Bounds();
      this.color = new com.belnevo.sfxnet.System.Drawing.Color();
      this.target = target;
      this.font = font;
      this.text = text;
      this.layout = layout;
      this.color.assign(color);
    }
  }

  /**
   * Shared by every draw call. Some methods change its alignment for the length of a single draw.
   */
  private StringFormat format;
  private SolidBrush brush;
  /**
   * Rotation angle in degrees, not a spacing. Zero means unrotated, and the draw and measure paths
   * check it to choose between rotated and plain drawing.
   */
  private Single margin;
  /**
   * When rotating inside a rectangle, true turns about the rectangle's center.
   */
  private Boolean wrapEnabled;
  /**
   * Set when the RichText style bit is given. Only then is text parsed for tags.
   */
  private Boolean richMode;
  /**
   * Cached parse of the last rich text, reused while the same text is drawn again.
   */
  private FormattedRuns runs;

  /**
   * Copies angle, wrap and rich flags from the source and duplicates its format, but uses a new
   * brush of the given color and starts with no cached runs.
   */
  public RichTextPainter(RichTextPainter source, com.belnevo.sfxnet.System.Drawing.Color color)
  {
    this.format = (StringFormat) null;
    this.brush = (SolidBrush) null;
    this.margin = new Single(0.0F);
    this.wrapEnabled = new Boolean(false);
    this.richMode = new Boolean(false);
    this.runs = (FormattedRuns) null;
    margin.assign(source.margin);
    wrapEnabled.assign(source.wrapEnabled);
    this.format = (StringFormat) source.format.duplicate();
    this.brush = new SolidBrush(color.copy());
    this.richMode.assign(source.richMode);
  }

  /**
   * Same as the five-argument constructor, with wrapEnabled then overriding the default false.
   */
  public RichTextPainter(com.belnevo.sfxnet.System.Drawing.Color color, StringAlignment.Underlying alignment, StringAlignment.Underlying lineAlignment, DrawTextStyles.Underlying styles, Int32 rotation, Boolean wrapEnabled)
  {
    this(color, alignment, lineAlignment, styles, rotation);
    this.wrapEnabled.assign(wrapEnabled);
  }

  /**
   * Defaults to the SingleLine style, which always adds NoWrap, with no rotation.
   */
  public RichTextPainter(com.belnevo.sfxnet.System.Drawing.Color color, StringAlignment.Underlying alignment, StringAlignment.Underlying lineAlignment)
  {
    this(color, alignment, lineAlignment, DrawTextStyles.SingleLine.mUnderlyingValue);
  }

  public RichTextPainter(com.belnevo.sfxnet.System.Drawing.Color color, StringAlignment.Underlying alignment, StringAlignment.Underlying lineAlignment, DrawTextStyles.Underlying styles)
  {
    this(color, alignment, lineAlignment, styles, new Int32(0));
  }

  /**
   * Builds the StringFormat from the style bits. Alignments are copied directly, and wrapping is
   * turned off unless WordBreak is set and SingleLine is not.
   */
  public RichTextPainter(com.belnevo.sfxnet.System.Drawing.Color color, StringAlignment.Underlying alignment, StringAlignment.Underlying lineAlignment, DrawTextStyles.Underlying styles, Int32 rotation)
  {
    this.format = (StringFormat) null;
    this.brush = (SolidBrush) null;
    this.margin = new Single(0.0F);
    this.wrapEnabled = new Boolean(false);
    this.richMode = new Boolean(false);
    this.runs = (FormattedRuns) null;
    // The rotation is given in tenths of a degree
    margin.assign(Single.fromDouble(Double.divide(Double.fromInt32(Int32.negate(rotation)), new Double(10.0D))));
    richMode.assign(DrawTextStyles.Underlying.notEqual(DrawTextStyles.Underlying.and(styles, DrawTextStyles.RichText.mUnderlyingValue), new DrawTextStyles.Underlying(0)));
    // The typographic format is only used for far-aligned text with the RightAlignBug bit and no
    // rotation.
    if (StringAlignment.Underlying.equal(alignment, StringAlignment.Far.mUnderlyingValue).mValue && DrawTextStyles.Underlying.notEqual(DrawTextStyles.Underlying.and(styles, DrawTextStyles.RightAlignBug.mUnderlyingValue), new DrawTextStyles.Underlying(0)).mValue && Single.equal(margin, new Single(0.0F)).mValue)
    {
      format = new StringFormat(StringFormat.genericTypographic());
      // Removes FitBlackBox, NoClip and LineLimit from the typographic defaults, keeping the other
      // flags it sets.
      format.setFormatFlags(StringFormatFlags.Underlying.and(format.getFormatFlags(), StringFormatFlags.Underlying.not(StringFormatFlags.Underlying.or(StringFormatFlags.Underlying.or(StringFormatFlags.FitBlackBox.mUnderlyingValue, StringFormatFlags.NoClip.mUnderlyingValue), StringFormatFlags.LineLimit.mUnderlyingValue))));
    } else
    {
      format = new StringFormat();
    }

    format.setAlignment(alignment);
    format.setTrimming(StringFormat.TRIM_NONE);
    if (DrawTextStyles.Underlying.notEqual(DrawTextStyles.Underlying.and(styles, DrawTextStyles.NoClipping.mUnderlyingValue), new DrawTextStyles.Underlying(0)).mValue)
    {
      format.setFormatFlags(StringFormatFlags.Underlying.or(format.getFormatFlags(), StringFormatFlags.NoClip.mUnderlyingValue));
    }

    // For example, styles with WordBreak but without SingleLine leave wrapping on. Any other
    // combination sets NoWrap.
    if (DrawTextStyles.Underlying.notEqual(DrawTextStyles.Underlying.and(styles, DrawTextStyles.SingleLine.mUnderlyingValue), new DrawTextStyles.Underlying(0)).mValue || DrawTextStyles.Underlying.equal(DrawTextStyles.Underlying.and(styles, DrawTextStyles.WordBreak.mUnderlyingValue), new DrawTextStyles.Underlying(0)).mValue)
    {
      format.setFormatFlags(StringFormatFlags.Underlying.or(format.getFormatFlags(), StringFormatFlags.NoWrap.mUnderlyingValue));
    }

    format.setLineAlignment(lineAlignment);
    brush = new SolidBrush(color.copy());
  }

  public com.belnevo.sfxnet.System.Drawing.Color getColor()
  {
    return brush.getColor();
  }

  /**
   * Setting the same color again keeps the existing brush. Otherwise the old brush is disposed
   * before the new one replaces it.
   */
  public void setColor(com.belnevo.sfxnet.System.Drawing.Color color)
  {
    if (SolidBrush.notEqual(brush, (SolidBrush) null).mValue)
    {
      if (com.belnevo.sfxnet.System.Drawing.Color.equal(brush.getColor().copy(), color.copy()).mValue)
      {
        return;
      }

      brush.dispose();
    }

    brush = new SolidBrush(color.copy());
  }

  public StringAlignment.Underlying getHorizontalAlignment()
  {
    return format.getAlignment();
  }

  public StringAlignment.Underlying getVerticalAlignment()
  {
    return format.getLineAlignment();
  }

  public StringFormatFlags.Underlying getFormatFlags()
  {
    return format.getFormatFlags();
  }

  public int getTrimming()
  {
    return format.getTrimming();
  }

  public void setTrimming(int trimming)
  {
    format.setTrimming(trimming);
  }

  /**
   * Releases the brush, the format and any cached runs. The format and brush may be shared with an
   * instance filled by copyFrom.
   */
  public void dispose()
  {
    if (SolidBrush.notEqual(brush, (SolidBrush) null).mValue)
    {
      brush.dispose();
    }

    if (StringFormat.notEqual(format, (StringFormat) null).mValue)
    {
      format.dispose();
    }

    if (FormattedRuns.notEqual(runs, (FormattedRuns) null).mValue)
    {
      runs.dispose();
    }

  }

  /**
   * Swaps in a temporary brush for a non-empty color and draws through drawSegment. It then
   * disposes the temporary brush and restores the saved one. In rich mode, runs outside a font
   * color tag use this temporary brush.
   */
  public void drawRun(ColoredTextRun run)
  {
    SolidBrush savedBrush = (SolidBrush) null;
    if (Boolean.not(run.color.isEmpty()).mValue)
    {
      // Saving the brush here also marks that a temporary brush exists and must be disposed
      // afterwards.
      savedBrush = this.brush;
      brush = new SolidBrush(run.color.copy());
    }

    TextSegment segment = new TextSegment(run.target, run.font, run.text, run.layout);
    drawSegment(segment);
    run.layout.assign(segment.layout);
    if (SolidBrush.notEqual(savedBrush, (SolidBrush) null).mValue)
    {
      brush.dispose();
      brush = savedBrush;
    }

  }

  /**
   * Changes the shared format's line alignment for one segment draw and then puts back the saved
   * value.
   */
  public void drawAligned(AlignedTextRun run)
  {
    StringAlignment.Underlying savedAlignment = this.format.getLineAlignment().copy();
    format.setLineAlignment(run.alignment);
    TextSegment segment = new TextSegment(run.target, run.font, run.text, run.layout);
    drawSegment(segment);
    run.layout.assign(segment.layout);
    format.setLineAlignment(savedAlignment);
  }

  /**
   * Point-anchored counterpart of drawAligned: the line alignment applies only to this drawText
   * call.
   */
  public void drawAlignedText(GraphicsContext graphics, Font font, String text, Point location, StringAlignment.Underlying lineAlignment)
  {
    StringAlignment.Underlying savedAlignment = this.format.getLineAlignment().copy();
    format.setLineAlignment(lineAlignment);
    drawText(graphics, font, text, location.copy());
    format.setLineAlignment(savedAlignment);
  }

  /**
   * Plain text is drawn at the point using the format's alignment. Rich text is laid out as one
   * box around the point, then each run is drawn left-aligned in its own slice of that box,
   * rotated about the point.
   */
  public void drawText(GraphicsContext graphics, Font font, String text, Point location)
  {
    if (this.richMode.mValue && Int32.greaterThan(text.length(), new Int32(0)).mValue)
    {
      // Reuses cached runs when measureRuns has just parsed the same text.
      parseRuns(text, font, graphics);
      Bounds layout = new Bounds();
      TextLayoutState state = new TextLayoutState(location, this.runs.getSize(), layout);
      layoutRuns(state);
      layout.assign(state.layout);
      StringAlignment.Underlying savedAlignment = this.format.getAlignment().copy();
      // Each run fills a slot exactly its own width, so the format is set to near alignment while
      // the row is drawn. The original horizontal alignment has already decided where the row
      // starts.
      format.setAlignment(StringAlignment.Near.mUnderlyingValue);

      try
      {
        Enumerator enumerator = ((Enumerable) runs).getEnumerator();
        while (Boolean.equal(enumerator.moveNext(), new Boolean(true)).mValue)
        {
          FormattedRuns.FormattedRun run = (FormattedRuns.FormattedRun) enumerator.getCurrent();
          layout.setWidth(run.length);
          // Every run turns about the same anchor point, so the row keeps its shape when rotated.
          graphics.drawTextPathFormatted(run.text, run.font, run.brush, RectF.fromRect(layout.copy()).copy(), format, margin.copy(), PointF.toFloatPoint(location.copy()).copy());
          layout.setX(Int32.add(layout.getX(), run.length));
        }
      }
      catch (Throwable e)
      {
        throw e;
      }

      // The cache is cleared after drawing, so the next rich call parses again.
      runs.dispose();
      this.runs = (FormattedRuns) null;
      format.setAlignment(savedAlignment);
    } else
    {
      drawBrushText(graphics, font, brush, text, location.copy());
    }

  }

  /**
   * With a nonzero angle it uses the rotating point overload. Otherwise it draws at integer
   * coordinates.
   */
  private void drawBrushText(GraphicsContext graphics, Font font, Brush textBrush, String text, Point location)
  {
    if (Single.notEqual(margin, new Single(0.0F)).mValue)
    {
      graphics.drawTextFormatted(text, font, textBrush, PointF.toFloatPoint(location.copy()).copy(), format, margin.copy());
    } else
    {
      graphics.drawTextAtInt(text, font, textBrush, location.getX().copy(), location.getY().copy(), format);
    }

  }

  /**
   * Chooses among three rectangle overloads. With no angle it draws plainly. With an angle it
   * either rotates about the rectangle's integer midpoint when wrapping is on, or uses the rotated
   * overload.
   */
  private void drawPlainText(GraphicsContext graphics, Font font, Brush textBrush, String text, Bounds layout)
  {
    if (Single.notEqual(margin, new Single(0.0F)).mValue)
    {
      if (wrapEnabled.mValue)
      {
        // Integer midpoint: a rectangle from x 10 to right 31 has a center x of 20.
        PointF center = new PointF(Int32.divide(Int32.add(layout.getX(), layout.getRight()), new Int32(2)).copy(), Int32.divide(Int32.add(layout.getY(), layout.getBottom()), new Int32(2)).copy());
        graphics.drawTextPathFormatted(text, font, textBrush, RectF.fromRect(layout.copy()).copy(), format, margin.copy(), PointF.toFloatPoint(center.copy()).copy());
      } else
      {
        graphics.drawTextPathRotated(text, font, textBrush, RectF.fromRect(layout.copy()).copy(), format, margin.copy());
      }
    } else
    {
      graphics.drawTextPath(text, font, textBrush, RectF.fromRect(layout.copy()).copy(), format);
    }

  }

  /**
   * In rich mode, the runs' total width is placed inside the segment rectangle by the horizontal
   * alignment. The runs are then drawn left to right, each in a slot as wide as its measured
   * length.
   */
  public void drawSegment(TextSegment segment)
  {
    if (this.richMode.mValue && Int32.greaterThan(segment.text.length(), new Int32(0)).mValue)
    {
      parseRuns(segment.text, segment.font, segment.target);
      Bounds layout = segment.layout.copy();
      // The starting left edge is the segment's own x, which near alignment keeps.
      layout.setWidth(runs.getSize().getWidth());
      // For a segment from x 10 to right 110 with runs 40 wide, value 1 gives (10+110-40)/2 = 40
      // and value 2 gives 110-40 = 70.
      switch (format.getAlignment().mValue)
      {
        case 1:
          layout.setX(Int32.divide(Int32.subtract(Int32.add(segment.layout.getX(), segment.layout.getRight()), layout.getWidth()), new Int32(2)));
          break;
        case 2:
          layout.setX(Int32.subtract(segment.layout.getRight(), layout.getWidth()));
          break;
        default:
          break;
      }

      StringAlignment.Underlying savedAlignment = this.format.getAlignment().copy();
      format.setAlignment(StringAlignment.Near.mUnderlyingValue);
      // The center stays empty unless there is both an angle and wrapping. An empty center sends
      // each run through drawPlainText.
      PointF center = PointF.Empty.copy();
      if (Single.notEqual(margin, new Single(0.0F)).mValue && wrapEnabled.mValue)
      {
        center = new PointF(Int32.divide(Int32.add(segment.layout.getX(), segment.layout.getRight()), new Int32(2)).copy(), Int32.divide(Int32.add(segment.layout.getY(), segment.layout.getBottom()), new Int32(2)).copy());
      }

      try
      {
        Enumerator enumerator = ((Enumerable) runs).getEnumerator();
        while (Boolean.equal(enumerator.moveNext(), new Boolean(true)).mValue)
        {
          FormattedRuns.FormattedRun run = (FormattedRuns.FormattedRun) enumerator.getCurrent();
          layout.setWidth(run.length);
          if (Boolean.not(center.isEmpty()).mValue)
          {
            segment.target.drawTextPathFormatted(run.text, run.font, run.brush, RectF.fromRect(layout.copy()).copy(), format, margin.copy(), PointF.toFloatPoint(center.copy()).copy());
          } else
          {
            drawPlainText(segment.target, run.font, run.brush, run.text, layout.copy());
          }

          layout.setX(Int32.add(layout.getX(), run.length));
        }
      }
      catch (Throwable e)
      {
        throw e;
      }

      // Clears the cache and restores the horizontal alignment saved before drawing.
      runs.dispose();
      this.runs = (FormattedRuns) null;
      format.setAlignment(savedAlignment);
    } else
    {
      drawPlainText(segment.target, segment.font, brush, segment.text, segment.layout.copy());
    }

  }

  /**
   * The cache is matched on text only. Text seen again with a different font or brush reuses the
   * old runs.
   */
  private void parseRuns(String text, Font font, GraphicsContext graphics)
  {
    if (FormattedRuns.notEqual(runs, (FormattedRuns) null).mValue)
    {
      if (String.equal(runs.getText(), text).mValue)
      {
        return;
      }

      runs.dispose();
    }

    runs = new FormattedRuns(text, brush, font, graphics);
  }

  /**
   * Computes the text box around run.bounds as drawText would place it. With no rotation it
   * returns null. Otherwise it returns the box's corners rotated about the anchor point.
   */
  public PointF[] measureRuns(MeasuredTextRun run)
  {
    Size size = new Size();
    if (this.richMode.mValue)
    {
      parseRuns(run.text, run.font, run.target);
      size.assign(runs.getSize());
    } else
    {
      size.assign(run.target.measureText(run.text, run.font).toSize());
    }

    TextLayoutState state = new TextLayoutState(run.bounds, size, run.layout);
    layoutRuns(state);
    run.layout.assign(state.layout);
    if (Single.equal(margin, new Single(0.0F)).mValue)
    {
      // With no rotation the caller uses run.layout directly.
      return (PointF[]) null;
    } else
    {
      // Corners go clockwise from the top left: top left, top right, bottom right, bottom left.
      PointF[] corners = new PointF[]{new PointF(run.layout.getLeft().copy(), run.layout.getTop().copy()), new PointF(run.layout.getRight().copy(), run.layout.getTop().copy()), new PointF(run.layout.getRight().copy(), run.layout.getBottom().copy()), new PointF(run.layout.getLeft().copy(), run.layout.getBottom().copy())};
      // Rotate the corners around the anchor point
      Matrix transform = new Matrix();
      transform.translate(Single.fromInt32(run.bounds.getX().copy()), Single.fromInt32(run.bounds.getY().copy()));
      transform.rotate(margin.floatValue());
      transform.translate(Single.fromInt32(Int32.negate(run.bounds.getX()).copy()), Single.fromInt32(Int32.negate(run.bounds.getY()).copy()));
      transform.transformPoints(corners);
      transform.dispose();
      return corners;
    }
  }

  /**
   * Places a box of the given size relative to the anchor point. Value 0 puts the anchor at the
   * left or top, 1 centers the box, and 2 puts the anchor at the right or bottom. Other values
   * leave that coordinate at 0.
   */
  private void layoutRuns(TextLayoutState state)
  {
    state.layout.set(new Bounds(new Int32(0), new Int32(0), state.size.getWidth().copy(), state.size.getHeight().copy()));
    switch (format.getAlignment().mValue)
    {
      case 0:
        state.layout.setX(state.bounds.getX());
        break;
      case 1:
        // For example, an anchor x of 100 with width 41 gives 100 - (42/2) = 79. Adding one before
        // halving rounds odd widths up.
        state.layout.setX(Int32.subtract(state.bounds.getX(), Int32.divide(Int32.add(state.size.getWidth(), new Int32(1)), new Int32(2))));
        break;
      case 2:
        state.layout.setX(Int32.subtract(state.bounds.getX(), state.size.getWidth()));
        break;
      default:
        break;
    }

    switch (format.getLineAlignment().mValue)
    {
      case 0:
        state.layout.setY(state.bounds.getY());
        break;
      case 1:
        state.layout.setY(Int32.subtract(state.bounds.getY(), Int32.divide(Int32.add(state.size.getHeight(), new Int32(1)), new Int32(2))));
        break;
      case 2:
        state.layout.setY(Int32.subtract(state.bounds.getY(), state.size.getHeight()));
        break;
      default:
        break;
    }

  }

  /**
   * Copies every character outside angle-bracket tags, keeping text only.
   */
  public static String stripTags(String text)
  {
    Int32 length = text.length().copy();
    TextBuilder builder = new TextBuilder(length.copy());
    Int32 index = new Int32(0);

    while (Int32.lessThan(index, length).mValue)
    {
      Char current = text.charAt(index.copy()).copy();
      if (Char.equal(current, new Char('<')).mValue)
      {
        // The search starts after the '<'. For example, "a<b>c" finds '>' at index 3, and the
        // output is "ac".
        Int32 end = text.indexOf(new Char('>'), Int32.add(index, new Int32(1)).copy()).copy();
        if (Int32.lessThan(end, new Int32(0)).mValue)
        {
          // An unclosed '<' drops the rest of the string, so "x<y" gives "x".
          break;
        }

        // The increment that follows moves past the '>' itself.
        index.assign(end);
      } else
      {
        builder.append(current.copy());
      }

      Int32.increment(index);
    }

    return builder.toText();
  }

  /**
   * Shares the format, brush and cached runs with the other instance and copies the value fields.
   * Disposing either instance disposes the shared objects.
   */
  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object other)
  {
    super.copyFrom(other);
    format = ((RichTextPainter) other).format;
    brush = ((RichTextPainter) other).brush;
    margin.assign(((RichTextPainter) other).margin);
    wrapEnabled.assign(((RichTextPainter) other).wrapEnabled);
    richMode.assign(((RichTextPainter) other).richMode);
    runs = ((RichTextPainter) other).runs;
    return this;
  }

  /**
   * Resets only the value fields. The references keep whatever they held.
   */
  @Override
  public void reinitialize()
  {
    super.reinitialize();
    margin = new Single();
    wrapEnabled = new Boolean();
    richMode = new Boolean();
  }

  /**
   * Returns a newly created PelvoRix_WebForms instance as the Assembly for this class.
   */
  public static Assembly GetAssembly()
  {
    Assembly result = new PelvoRix_WebForms();
    return result;
  }


}
