/*
 * Turns chart drawing calls into the text of an SVG document. write opens the document on a
 * stream: an optional XML declaration, the root svg element sized to the content, and a link
 * script when the request cannot use an object tag. After that, each line, shape, path, arc, text
 * and image call builds a style string through buildStyle and then writes an element to the
 * current output. Links passed to setLink wrap the following elements in anchors, and in
 * scriptable mode they are also grouped into Series and Point groups through a path buffer. read
 * closes any open link and groups, ends the document, and writes the HTML OBJECT or EMBED markup
 * that shows it. A ChartGraphics over a one-pixel bitmap measures text and tracks the transform
 * and clip.
 */
package com.belnevo.pelvorix.server.internal.Writer.Svg;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Svg;
import com.belnevo.pelvorix.server.internal.ChartPropertyBag;
import com.belnevo.pelvorix.server.internal.ContentReference;
import com.belnevo.pelvorix.server.internal.ValueFactory;
import com.belnevo.pelvorix.server.internal.ChangeListener;
import com.belnevo.pelvorix.server.internal.Canvas;
import com.belnevo.pelvorix.server.internal.LabelMethodInvoker;
import com.belnevo.pelvorix.server.internal.HtmlWriter;
import com.belnevo.pelvorix.server.internal.TargetInfo;
import com.belnevo.pelvorix.server.internal.PositionArgs;
import com.belnevo.pelvorix.server.internal.FrameListener;
import com.belnevo.pelvorix.server.internal.ChartElement3;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.Region;
import com.belnevo.sfxnet.internal.FlashBase;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.CultureWriter;
import com.belnevo.sfxnet.internal.WebContext;
import com.belnevo.sfxnet.internal.BrushException;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.internal.GradientException;
import com.belnevo.sfxnet.internal.Metafile;
import java.util.HashMap;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.Matrix;
import com.belnevo.sfxnet.internal.ChartGraphics;
import com.belnevo.sfxnet.System.Drawing.RectangleF;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.internal.LinearGradientBrush;
import com.belnevo.sfxnet.internal.PathGradientBrush;
import com.belnevo.sfxnet.internal.StockBrushes;
import com.belnevo.sfxnet.internal.ImageFormats;
import com.belnevo.sfxnet.internal.XmlEscape;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.StreamWriter;
import com.belnevo.sfxnet.internal.ImageAttributes;
import com.belnevo.sfxnet.internal.TextEncoding;
import com.belnevo.sfxnet.System.Drawing.SizeF;
import com.belnevo.sfxnet.internal.Blend;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.GraphicsPens;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.internal.GraphicsState;
import com.belnevo.sfxnet.internal.WebRequest;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.TextWriter;
import com.belnevo.sfxnet.internal.StringFormat;
import com.belnevo.sfxnet.internal.FontFamily;
import com.belnevo.sfxnet.internal.ChartComponent;
import com.belnevo.sfxnet.internal.ColorBlend;
import java.util.Base64;
import com.belnevo.sfxnet.internal.ChartStringBuilder;
import com.belnevo.sfxnet.internal.DataStream;

/**
 * One instance is both the frame listener and the canvas: createObject returns this, so the state
 * set up in write is the state the drawing calls use.
 */
public final class SvgWriter extends FlashBase implements ChangeListener, Canvas, FrameListener, com.belnevo.pelvorix.server.internal.Writer.VectorCanvas
{
  /**
   * Target of every write helper. It is the document writer, except while addPoint is buffering a
   * possible group; then it points at pathOutput.
   */
  private TextWriter output = null;
  /**
   * Used only for measuring, and for holding the clip and transform that buildStyle and getClip
   * read. It is disposed and set to null in dispose.
   */
  private ChartGraphics graphics = null;
  private ValueFactory linkResolver = null;
  /**
   * Object whose anchor is currently open. A non-null value means a closing anchor tag is still
   * owed; updateLink and read write it.
   */
  private com.belnevo.sfxnet.System.Object currentLink = null;
  private int mode = 0;
  /**
   * Numeric suffix for the next _Grad id. It grows only when writeFill meets a gradient key that
   * is not yet in gradientCache.
   */
  private int gradientCount = 0;
  /**
   * Reused for every style string. buildStyle clears it at the start, so a caller must take the
   * returned text before the next buildStyle call.
   */
  private ChartStringBuilder fillStyle = null;
  /**
   * Scratch buffer shared by getColorStyle and by writeFill's gradient keys. getColorStyle clears
   * it, so writeFill reads its key out before any stop is written.
   */
  private ChartStringBuilder colorBuffer = null;
  /**
   * Maps a gradient key (kind, bounds, colours) to its id, so brushes that match write one defs
   * entry and share it through fill:url references.
   */
  private HashMap<String, String> gradientCache = null;
  /**
   * When true, updateLink passes each link through addPoint so elements get Series and Point
   * groups. handleChange stores it as the "Scriptable" property.
   */
  private boolean scriptable = false;
  /**
   * Stream writer created by write. Groups and flushed path buffers are always written here
   * directly, whatever output currently points at.
   */
  private TextWriter documentOutput = null;
  /**
   * In-memory buffer for the elements of the first link in a possible group. Whether they need
   * wrapping is only known when the next link arrives.
   */
  private CultureWriter pathOutput = null;
  /**
   * addPoint state: 0 no buffer, 1 buffering after a first point, 2 a Series group with nested
   * Point groups, 3 a Point group with nested Series groups, 4 a named group opened by updateLink.
   */
  private int pathState = 0;
  private Point lastPoint = new Point();
  /**
   * Count of group tags opened and not yet closed. endGroup and endAllGroups use it so the closing
   * tags match.
   */
  private int groupDepth = 0;
  private Bitmap measureBitmap = null;
  private String pluginPage = null;
  /**
   * Raw text copied into the OBJECT or EMBED tag by read, followed by a space.
   */
  private String extraAttributes = null;
  /**
   * Maps an Image object to its _Img id, so an image drawn at its own size with no attributes is
   * embedded once and referenced by each later draw.
   */
  private Hashtable imageCache = null;
  private int imageCount = 0;
  /**
   * clipCount is the next Clip id. currentClip is the id that buildStyle applies, with -1 meaning
   * no clip. clipCache maps a clip's rect markup to its id.
   */
  private int clipCount = 0;
  private int currentClip = 0;
  private Hashtable clipCache = null;
  /**
   * Document size recorded by write. getClipPath treats a clip that covers all of it as no clip.
   */
  private Size viewBox = new Size();

  private static final int DEFAULT_STATE = 1;
  /**
   * Culture used by most number formatting in the output, through writeFormatted,
   * writeFormattedLine and the style builders.
   */
  private CultureInfo culture = null;
  /**
   * Set by every transform accessor and mutator, including getTransform. Once it is true,
   * buildStyle appends a transform attribute and drawText skips its one-pixel nudge. Nothing in
   * this class sets it back to false.
   */
  private boolean transformed = false;

  private boolean xmlDeclaration = false;

  /**
   * The measuring graphics sits on a 1x1 bitmap, because only text metrics and transform and clip
   * bookkeeping are needed from it. currentClip starts at -1, so the first elements have no
   * clip-path.
   */
  public SvgWriter()
  {
    this.fillStyle = new ChartStringBuilder();
    this.colorBuffer = new ChartStringBuilder();
    this.gradientCache = new HashMap<String, String>();

    this.measureBitmap = new Bitmap(1, 1);
    this.graphics = new ChartGraphics(Graphics.fromImage(this.measureBitmap));
    this.pluginPage = "http://www.adobe.com/svg/viewer/install/";

    this.imageCache = new Hashtable();

    this.culture = CultureInfo.getDefault();
    this.xmlDeclaration = true;

    this.clipCount = 0;
    this.currentClip = -1;
  }

  public boolean isScriptable() {
    return this.scriptable;
  }

  public void setScriptable(boolean scriptable) {
    this.scriptable = scriptable;
  }
  public CultureInfo getCulture() {
    return this.culture;
  }
  public void setCulture(CultureInfo culture) {
    this.culture = culture;
  }
  public String getPluginPage() {
    return this.pluginPage;
  }
  public void setPluginPage(String pluginPage) {
    this.pluginPage = pluginPage;
  }
  public String getExtraAttributes() {
    return this.extraAttributes;
  }
  public void setExtraAttributes(String extraAttributes) {
    this.extraAttributes = extraAttributes;
  }
  public boolean isXmlDeclaration() {
    return this.xmlDeclaration;
  }
  public void setXmlDeclaration(boolean xmlDeclaration) {
    this.xmlDeclaration = xmlDeclaration;
  }
  public int getFlags() {
    return 49282;
  }
  public String getDisplayName() {
    return "image/svg+xml";
  }
  public String getFileExtension() {
    return "svg";
  }
  public FrameListener getParent() {
    return null;
  }
  public void setParent(FrameListener parent) {
  }
  public String getOutputType() {
    return "svg";
  }
  public String getClassType() {
    return "SVG";
  }

  public ChartGraphics getGraphics()
  {
    return this.graphics;
  }

  public void setGraphics(ChartGraphics graphics)
  {
    this.graphics = graphics;
  }

  public com.belnevo.sfxnet.System.Object getCurrentLink()
  {
    return this.currentLink;
  }

  public void setLink(com.belnevo.sfxnet.System.Object link)
  {
    updateLink(link);
  }

  public ValueFactory getLinkResolver()
  {
    return this.linkResolver;
  }

  public void setLinkResolver(ValueFactory linkResolver)
  {
    this.linkResolver = linkResolver;
  }

  public int getCaps()
  {
    return 3;
  }

  public int getMode()
  {
    return this.mode;
  }

  public void setMode(int mode)
  {
    this.mode = mode;
  }

  /**
   * Only the rectangular bounds of the measuring graphics' clip come back, wrapped as a Region.
   */
  public Region getClip()
  {
    return new Region(this.graphics.getClipBounds());
  }

  /**
   * Updates the measuring graphics, then maps the region to an SVG clip. A null region, or one
   * whose bounds cover the whole viewBox, resets currentClip to -1. Any other region may write a
   * new clipPath element to output at once, so this must run before the element that should use it
   * is opened.
   */
  public void setClip(Region clip)
  {
    if (clip == null)
      this.graphics.resetClip();
    else
      this.graphics.setClip(clip);
    setClipPath(getClipPath(clip));
  }

  /**
   * Reading the transform also sets transformed, so from then on every element carries a transform
   * attribute.
   */
  public Matrix getTransform()
  {
    this.transformed = true;
    return new Matrix(this.graphics.getTransform());
  }

  public void setTransform(Matrix matrix)
  {
    this.graphics.setTransform(matrix);
    this.transformed = true;
  }

  /**
   * Asks the current web request whether it supports an object tag, and answers true when there is
   * no request context or no request. write, updateLink and read each call it separately, so the
   * script, the link form and the HTML tag agree only if they run within the same request.
   */
  private boolean useObjectTag()
  {
    WebContext session = WebContext.getCurrent();
    if (session != null) {
      WebRequest host = session.getRequest();
      if (host != null)
        return host.supportsObjectTag();
    }
    return true;
  }

  /**
   * The same property object carries the current value in and the resulting value out. Copying
   * property.value back picks up whatever the bag supplied, with false as the default.
   */
  public void handleChange(boolean saving, ChartPropertyBag propertyBag)
  {
    ChartPropertyBag.BooleanProperty property = new ChartPropertyBag.BooleanProperty("Scriptable", this.scriptable, false);
    propertyBag.setBooleanProperty(property);
    this.scriptable = property.value;
  }

  /**
   * Does nothing when stream is null. Otherwise it sets output and documentOutput to the same
   * writer before anything is written, and later drawing calls depend on that.
   */
  public void write(DataStream stream, HtmlWriter html, ContentReference content)
  {
    if (stream != null) {
      this.output = new StreamWriter(stream, new TextEncoding());
      this.documentOutput = this.output;
      if (this.xmlDeclaration) {
        writeLine("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
      }

      // Listeners get position 0 before the root tag. Position 4 comes while the root start tag is
      // still open, so text a listener writes there lands inside the tag as attributes before the
      // closing ">" is written.
      fireEvent(0);
      // Width and height feed both the size attributes and the viewBox, so one user unit is one
      // pixel. For example, 400 by 300 gives viewBox "0 0 400 300".
      writeFormatted("<svg xmlns=\"http://www.w3.org/2000/svg\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" width=\"{0}\" height=\"{1}\" viewBox=\"0 0 {0} {1}\" xml:space=\"preserve\"", new com.belnevo.sfxnet.System.Object[] { Int32.box(content.resourceContext.getWidth()), Int32.box(content.resourceContext.getHeight()) });
      fireEvent(4);
      writeLine(">");

      // Without object-tag support, links become javascript hrefs that call this function (see
      // updateLink). It sets the top window's location to the given URL.
      if (!useObjectTag())
      {
        writeLine("<script><![CDATA[");
        writeLine("function SFX_ExecuteLink(url)");
        writeLine("{");
        writeLine("top.location.href=url;");
        writeLine("}");
        writeLine("]]></script>");
      }
      // Stored last so that getClipPath compares clips against the size that was just written.
      this.viewBox = new Size(content.resourceContext.getWidth(), content.resourceContext.getHeight());
      fireEvent(1);
    }
  }

  /**
   * The stream and html parts are independent: either, both or neither may run. When a stream is
   * given, the open anchor is closed first, then any buffered path and open groups, so the closing
   * tags nest before the root element is ended and the writer closed.
   */
  public void read(DataStream stream, HtmlWriter html, ContentReference content)
  {
    if (stream != null)
    {
      updateLink(null);
      endPath();
      // Position 2 lets listeners append content inside the root element; position 3 comes after
      // it is closed.
      fireEvent(2);
      writeLine("</svg>");
      fireEvent(3);
      this.output.close();
    }

    if (html != null)
    {
      // The OBJECT form passes the content URL in a PARAM child and is closed below. The EMBED
      // form puts the URL in SRC and adds the plugin page attribute.
      if (useObjectTag())
      {
        html.write("<OBJECT TYPE=\"image/svg+xml\" classid=\"clsid:377B5106-3B4E-4A2D-8520-8767590CAC86\" ");
      }
      else
      {
        html.write("<EMBED TYPE=\"image/svg+xml\" SRC=\"");
        html.write(content.getContentUrl());
        html.write("\" PLUGINSPAGE=\"");
        html.write(this.pluginPage);
        html.write("\" ");
      }
      // The fragment becomes the element ID, and cacheKey is written as is after any extra
      // attributes, before the tag ends.
      html.write("ID=\"");
      html.write(content.fragment);
      html.write("\" ");
      if (this.extraAttributes != null) {
        html.write(this.extraAttributes);
        html.write(" ");
      }
      html.write(content.cacheKey);
      html.writeLine(">");

      if (useObjectTag()) {
        html.write("<PARAM NAME=\"SRC\" VALUE=\"");
        html.write(content.getContentUrl());
        html.writeLine("\"/>");
        html.writeLine("</OBJECT>");
      }
    }
  }

  public void setContext(ChartComponent component)
  {
  }

  public void saveChartState()
  {
  }

  public Canvas createObject(HtmlWriter html, ContentReference content)
  {
    return this;
  }

  /**
   * Carries over only the scriptable flag, plugin page and extra attributes. The new instance gets
   * its own graphics, caches and counters, and culture and xmlDeclaration go back to the
   * constructor defaults.
   */
  public SvgWriter copy()
  {
    SvgWriter writer = new SvgWriter();
    writer.scriptable = this.scriptable;
    writer.pluginPage = this.pluginPage;
    writer.extraAttributes = this.extraAttributes;
    return writer;
  }

  /**
   * After this, graphics is null, so any later call that measures text or touches the transform or
   * clip throws NullPointerException.
   */
  public void dispose()
  {
    if (this.graphics != null) {
      this.graphics.dispose();
      this.graphics = null;
    }

    if (this.measureBitmap != null) {
      this.measureBitmap.dispose();
      this.measureBitmap = null;
    }
  }

  /**
   * Pens without a visible colour (see isNoStroke) produce no element. Both public drawLine
   * overloads reach this method; int coordinates are widened to float.
   */
  private void drawLine2(Pen pen, float x1, float y1, float x2, float y2)
  {
    if (isNoStroke(pen))
      return;

    // The style is built before the tag is opened. For a pen-only style writeFill(null) writes
    // nothing, but the same order is what keeps gradient defs out of element tags in the brush
    // methods.
    String style = buildStyle(pen, null, null, true);

    writeFormatted("<line x1=\"{0}\" y1=\"{1}\" ", new com.belnevo.sfxnet.System.Object[] { Single.box(x1), Single.box(y1) });
    writeFormatted("x2=\"{0}\" y2=\"{1}\" ", new com.belnevo.sfxnet.System.Object[] { Single.box(x2), Single.box(y2) });
    write(style);
    writeLine("/>");
  }

  public void drawLine(Pen pen, int x1, int y1, int x2, int y2)
  {
    drawLine2(pen, x1, y1, x2, y2);
  }

  public void drawLine(Pen pen, float x1, float y1, float x2, float y2)
  {
    drawLine2(pen, x1, y1, x2, y2);
  }

  public void fillRect(Brush brush, Rectangle bounds)
  {
    fillRectImpl(brush, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
  }
  public void fillRect(Brush brush, RectangleF rect) {
    fillRectImpl(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
  }

  public void fillRect(Brush brush, float x, float y, float width, float height)
  {
    fillRectImpl(brush, x, y, width, height);
  }
  /**
   * All four fillRect overloads funnel here. A null brush draws nothing; any non-null brush,
   * transparent ones included, writes a rect.
   */
  private void fillRectImpl(Brush brush, float x, float y, float width, float height) {
    if (isNullBrush(brush))
      return;
    // buildStyle runs before writeRect opens the tag. With a gradient brush it first writes a defs
    // block to output, which must stand outside the rect element.
    writeRect(x, y, width, height, buildStyle(null, brush, null, true));
  }

  public void fillRect(Brush brush, int x, int y, int width, int height)
  {
    fillRectImpl(brush, x, y, width, height);
  }

  /**
   * The style is built once for the whole array, so a gradient brush writes at most one defs block
   * and every rect shares the same style text.
   */
  public void fillRects(Brush brush, Rectangle[] rects)
  {
    if (isNullBrush(brush))
      return;

    String style = buildStyle(null, brush, null, true);

    for (Rectangle bounds : rects)
      writeRect(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), style);
  }

  /**
   * Outline rects share writeRect with fills. Only the style differs: a stroke with fill:none.
   */
  private void drawRectImpl(Pen pen, float x, float y, float width, float height)
  {
    if (isNoStroke(pen))
      return;

    writeRect(x, y, width, height, buildStyle(pen, null, null, true));
  }

  public void drawRect(Pen pen, int x, int y, int width, int height)
  {
    drawRectImpl(pen, x, y, width, height);
  }
  public void drawRect(Pen pen, float x, float y, float width, float height) {
    drawRectImpl(pen, x, y, width, height);
  }

  public void drawRect(Pen pen, Rectangle bounds)
  {
    drawRectImpl(pen, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
  }
  public void drawRect(Pen pen, RectangleF rect) {
    drawRectImpl(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
  }

  public float getFontHeight(Font font)
  {
    return font.getHeight(this.graphics);
  }

  private SizeF measureText2(String text, Font font)
  {
    return this.graphics.measureString(text, font);
  }

  public SizeF measureText(String text, Font font)
  {
    return measureText2(text, font);
  }

  /**
   * Null or empty text writes nothing. When the measured text is bigger than rect in either
   * direction, a clip equal to rect is registered before the text element opens, so drawTextBox's
   * style picks up its id. For example, text measuring 120x15 in a 100x20 rect is clipped. The
   * clip is cleared after the closing text tag.
   */
  public void drawString(String text, Font font, Brush brush, RectangleF rect, StringFormat format)
  {
    if ((text == null) || (com.belnevo.sfxnet.System.String.getLength(text) == 0)) {
      return;
    }

    SizeF extent = measureText2(text, font).copy();
    if ((extent.getWidth() > rect.getWidth()) || (extent.getHeight() > rect.getHeight()))
    {
      setClipPath(rectElement(rect.copy()));
    }
    // drawTextBox only opens the text element at the rect corner. drawTextAligned then writes the
    // content with absolute positions taken from the format's alignments, and endText closes the
    // element.
    drawTextBox(text, font, brush, rect.copy(), "", format);
    drawTextAligned(text, font, rect.copy(), format, extent.copy(), true, false);

    endText();
    if ((extent.getWidth() > rect.getWidth()) || (extent.getHeight() > rect.getHeight()))
    {
      setClipPath(null);
    }
  }

  public void drawString(String text, Font font, Brush brush, float x, float y, StringFormat format)
  {
    drawText(text, font, brush, x, y, format, false, 0.0F);
  }

  public void drawString(String text, Font font, Brush brush, int x, int y, StringFormat format)
  {
    drawText(text, font, brush, x, y, format, false, 0.0F);
  }

  /**
   * The group translates to origin and rotates by angle. The text is then drawn at 0,0 with no
   * rotation of its own, so only the group's transform applies.
   */
  public void drawRotatedString(String text, Font font, Brush brush, RectangleF rect, StringFormat format, float angle, PointF origin)
  {
    writeFormatted("<g transform=\"translate({0},{1}) rotate({2})\" >", new com.belnevo.sfxnet.System.Object[] { Single.box(origin.getX()), Single.box(origin.getY()), Single.box(angle) });
    drawText(text, font, brush, 0.0F, 0.0F, format, true, 0.0F);
    write("</g>");
  }

  /**
   * The anchor starts at the rect's top-left corner. Alignment 1 moves it to the horizontal centre
   * and 2 to the right edge; line alignment does the same vertically with the top and bottom.
   */
  public void drawRotatedString(String text, Font font, Brush brush, RectangleF rect, StringFormat format, float angle)
  {
    PointF origin = rect.getLocation();
    switch (format.getAlignment().mValue)
    {
    case 1:
      origin.setX((rect.getLeft() + rect.getRight()) / 2.0F);
      break;
    case 2:
      origin.setX(rect.getRight());
    }

    switch (format.getLineAlignment().mValue)
    {
    case 1:
      origin.setY((rect.getTop() + rect.getBottom()) / 2.0F);
      break;
    case 2:
      origin.setY(rect.getBottom());
    }

    // The anchor is shifted right by half the font ascent. For example, an ascent of 10 moves x by
    // 5 before the group transform is written.
    TextMetrics metrics = new TextMetrics(font, 0.0F, 0.0F);
    measureFont(metrics);

    float ascent = metrics.ascent;
    float descent = metrics.descent;

    origin.setX(origin.getX() + ascent / 2.0F);

    writeFormatted("<g transform=\"translate({0},{1}) rotate({2})\" >", new com.belnevo.sfxnet.System.Object[] { Single.box(origin.getX()), Single.box(origin.getY()), Single.box(angle) });
    drawText(text, font, brush, 0.0F, 0.0F, format, true, 0.0F);
    write("</g>");
  }

  /**
   * Here the rotation is written by drawText itself as part of the text element's transform, not
   * by a surrounding group.
   */
  public void drawRotatedString(String text, Font font, Brush brush, PointF origin, StringFormat format, float angle)
  {
    drawText(text, font, brush, origin.getX(), origin.getY(), format, true, angle);
  }

  /**
   * Fills close the path with z. writePath reads points[0] first, so an empty array throws
   * ArrayIndexOutOfBoundsException.
   */
  public void fillPath(Brush brush, Point[] points)
  {
    if (isNullBrush(brush))
      return;

    writePath(points, true, null, brush);
  }
  public void fillPath(Brush brush, PointF[] points) {
    if (isNullBrush(brush))
      return;

    writePath(points, true, null, brush);
  }

  /**
   * drawPath2 writes a closed outline. drawPath3 and the drawPath overloads below write open
   * polylines (closed is false).
   */
  public void drawPath2(Pen pen, Point[] points)
  {
    if (isNoStroke(pen))
      return;

    writePath(points, true, pen, null);
  }
  public void drawPath2(Pen pen, PointF[] points) {
    if (isNoStroke(pen))
      return;

    writePath(points, true, pen, null);
  }

  public void drawPath3(Pen pen, Point[] points)
  {
    if (isNoStroke(pen))
      return;

    writePath(points, false, pen, null);
  }

  public void drawPath(Pen pen, PointF[] points)
  {
    if (isNoStroke(pen))
      return;

    writePath(points, false, pen, null);
  }

  public void drawPath(Pen pen, Point[] points)
  {
    if (isNoStroke(pen))
      return;

    writePath(points, false, pen, null);
  }

  /**
   * The style is computed before writeEllipseAttributes opens the tag, because a gradient brush
   * makes buildStyle write its defs block to output first.
   */
  private void fillEllipse2(Brush brush, float x, float y, float width, float height) {
    if (isNullBrush(brush))
      return;

    String style = buildStyle(null, brush, null, true);
    writeEllipseAttributes(x, y, width, height);
    write(style);
    writeLine("/>");
  }

  public void fillEllipse(Brush brush, int x, int y, int width, int height)
  {
    fillEllipse2(brush, x, y, width, height);
  }

  public void fillEllipse(Brush brush, float x, float y, float width, float height)
  {
    fillEllipse2(brush, x, y, width, height);
  }

  private void drawEllipseImpl(Pen pen, float x, float y, float width, float height) {
    if (isNoStroke(pen))
      return;

    String style = buildStyle(pen, null, null, true);
    writeEllipseAttributes(x, y, width, height);

    write(style);
    writeLine("/>");
  }

  public void drawEllipse(Pen pen, int x, int y, int width, int height)
  {
    drawEllipseImpl(pen, x, y, width, height);
  }

  public void drawEllipse(Pen pen, float x, float y, float width, float height)
  {
    drawEllipseImpl(pen, x, y, width, height);
  }

  /**
   * The arc is built as a GraphicsPath and flattened, then written through writeGeometry with the
   * pen. The path is disposed afterwards.
   */
  private void drawArc2(Pen pen, float x, float y, float width, float height, double startAngle, double sweepAngle)
  {
    if (isNoStroke(pen))
      return;

    GraphicsPath geometry = new GraphicsPath();
    geometry.addArc(x, y, width, height, (float)startAngle, (float)sweepAngle);
    geometry.flatten();
    writeGeometry(geometry, pen, null);
    geometry.dispose();
  }

  public void drawArc(Pen pen, float x, float y, float width, float height, double startAngle, double sweepAngle)
  {
    drawArc2(pen, x, y, width, height, startAngle, sweepAngle);
  }

  public void drawArc(Pen pen, int x, int y, int width, int height, double startAngle, double sweepAngle)
  {
    drawArc2(pen, x, y, width, height, startAngle, sweepAngle);
  }

  /**
   * The Rectangle overloads use SVG's own arc command through writeArc. startAtArc true gives an
   * open arc outline that starts on the ellipse.
   */
  public void drawArc(Pen pen, Rectangle bounds, double startAngle, double sweepAngle)
  {
    if (isNoStroke(pen))
      return;

    writeArc(true, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), startAngle, sweepAngle, pen, null);
  }

  /**
   * startAtArc false starts at the centre and draws a line to the arc start, so the filled shape
   * is a pie slice. SVG fills an open path as if it were closed.
   */
  public void fillArc(Brush brush, Rectangle bounds, double startAngle, double sweepAngle)
  {
    if (isNullBrush(brush))
      return;

    writeArc(false, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), startAngle, sweepAngle, null, brush);
  }

  public void fillGeometry(Brush brush, GraphicsPath geometry)
  {
    if (isNullBrush(brush))
      return;

    writeGeometry(geometry, null, brush);
  }

  public void drawGeometry(Pen pen, GraphicsPath geometry)
  {
    if (isNoStroke(pen))
      return;

    writeGeometry(geometry, pen, null);
  }

  /**
   * The points are written as an M command followed by T commands through writeSmoothPath. The
   * path stays open.
   */
  public void drawPolygon(Pen pen, Point[] points, int offset, int count, float tension)
  {
    if (isNoStroke(pen))
      return;

    writeSmoothPath(points, false, pen, null);
  }

  /**
   * These overloads draw the whole image at its own size, so drawImageImpl can reuse a cached
   * embedding when the same image object is drawn again.
   */
  public void drawImage(Image image, float x, float y)
  {
    int width = image.getWidth().mValue;
    int height = image.getHeight().mValue;
    drawImageImpl(image, new RectangleF(x, y, width, height).copy(), 0.0F, 0.0F, width, height, 2, null);
  }

  public void drawImage(Image image, int x, int y)
  {
    int width = image.getWidth().mValue;
    int height = image.getHeight().mValue;
    drawImageImpl(image, new RectangleF(x, y, width, height).copy(), 0.0F, 0.0F, width, height, 2, null);
  }

  /**
   * The target size comes from rect. If it differs from the image size, drawImageImpl renders a
   * scaled copy that is not cached.
   */
  public void drawImage(Image image, RectangleF rect)
  {
    drawImageImpl(image, rect.copy(), 0.0F, 0.0F, image.getWidth().mValue, image.getHeight().mValue, 2, null);
  }

  public void drawImage(Image image, float x, float y, RectangleF source)
  {
    float width = source.getWidth();
    float height = source.getHeight();
    drawImageImpl(image, new RectangleF(x, y, width, height).copy(), source.getX(), source.getY(), width, height, 2, null);
  }

  public void drawImage(Image image, int x, int y, Rectangle source)
  {
    float width = source.getWidth();
    float height = source.getHeight();
    drawImageImpl(image, new RectangleF(x, y, width, height).copy(), source.getX(), source.getY(), width, height, 2, null);
  }

  public void drawImage(Image image, Rectangle destination, int srcX, int srcY, int srcWidth, int srcHeight, int unit, ImageAttributes attributes)
  {
    drawImageImpl(image, RectangleF.fromRectangle(destination.toRect()).copy(), srcX, srcY, srcWidth, srcHeight, unit, attributes);
  }
  public void drawImage(Image image, RectangleF destination, float srcX, float srcY, float srcWidth, float srcHeight, int unit, ImageAttributes attributes) {
    drawImageImpl(image, destination.copy(), srcX, srcY, srcWidth, srcHeight, unit, attributes);
  }

  /**
   * Target size is truncated to whole pixels. For example, a 10.7 by 5.2 destination becomes 10 by
   * 5, and a width or height of 0 or less writes nothing.
   */
  private void drawImageImpl(Image image, RectangleF destination, float srcX, float srcY, float srcWidth, float srcHeight, int unit, ImageAttributes attributes)
  {
    // cacheable, needsDefinition and ownsImage are used as 0 or 1 flags.
    int cacheable = 1;
    int needsDefinition = 1;
    int targetWidth = (int)destination.getWidth();
    int targetHeight = (int)destination.getHeight();
    int imageWidth = image.getWidth().mValue;
    int imageHeight = image.getHeight().mValue;
    int ownsImage = 0;
    // An empty target (the blank cells of a placeholder border skin) leaves no mark, as on a bitmap.
    if (targetWidth <= 0 || targetHeight <= 0) return;

    // Metafiles, scaled images and images with attributes are rendered into a new bitmap first
    if ((image instanceof Metafile) || (targetWidth != imageWidth) || (targetHeight != imageHeight) || (attributes != null))
    {
      // The image is rendered into a new bitmap of the target size. It is cleared to transparent
      // first, so uncovered pixels stay transparent in the PNG. Each such bitmap is a new object,
      // so it is never cached, and ownsImage marks it for disposal at the end.
      Image bitmap = new Bitmap(targetWidth, targetHeight);
      Graphics bitmapGraphics = Graphics.fromImage(bitmap);
      bitmapGraphics.fillRectangle(StockBrushes.getTransparent(), 0, 0, targetWidth, targetHeight);
      bitmapGraphics.drawImage(image, new Rectangle(0, 0, targetWidth, targetHeight).toRect(), (int)srcX, (int)srcY, (int)srcWidth, (int)srcHeight, 2, attributes);
      bitmapGraphics.dispose();
      image = bitmap;
      cacheable = 0;
      ownsImage = 1;
    }

    String imageId;
    // Cache lookup is keyed by the Image object itself. Drawing the same image twice at its own
    // size writes one image definition and two use elements.
    if (cacheable != 0) {
      imageId = com.belnevo.sfxnet.System.String.unbox(this.imageCache.get(image));
      if (imageId != null) {
        needsDefinition = 0;
      }
      else {
        // Ids are assigned in order, _Img0, _Img1 and so on. Cached and uncached images share one
        // counter, so their ids never collide.
        imageId = com.belnevo.sfxnet.System.String.Format("_Img{0}", new com.belnevo.sfxnet.System.Object[] { Int32.box(this.imageCount++) });
        this.imageCache.put(image, com.belnevo.sfxnet.System.String.box(imageId));
      }
    }
    else {
      imageId = com.belnevo.sfxnet.System.String.Format("_Img{0}", new com.belnevo.sfxnet.System.Object[] { Int32.box(this.imageCount++) });
    }

    if (needsDefinition != 0)
    {
      // The image is saved as PNG into memory, and only the first getLength bytes of the buffer
      // are Base64-encoded, so spare capacity in the buffer never reaches the data URI.
      MemoryStream stream = new MemoryStream();
      image.save(stream, ImageFormats.getPng());
      stream.setPosition(0L);
      String encoded = Base64.getEncoder().encodeToString(java.util.Arrays.copyOf(stream.getBuffer(), (int)stream.getLength()));
      stream.close();

      writeLine("<defs>");
      // The definition is sized to the target, which for a cached image equals the image's own
      // size.
      writeFormattedLine("<image id=\"{0}\" width=\"{1}\" height=\"{2}\"", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(imageId), Int32.box(targetWidth), Int32.box(targetHeight) });
      write("xlink:href=\"data:;base64,");
      write(encoded);
      writeLine("\" />");

      writeLine("</defs>");
    }
    // Content inside defs is not drawn. This use element places the defined image at the
    // destination's top-left corner.
    writeFormattedLine("<use x=\"{0}\" y=\"{1}\" xlink:href=\"#{2}\" />", new com.belnevo.sfxnet.System.Object[] { Single.box(destination.getX()), Single.box(destination.getY()), com.belnevo.sfxnet.System.String.box(imageId) });

    if (ownsImage != 0)
      image.dispose();
  }

  /**
   * Transform calls change only the measuring graphics and set transformed. The SVG gets the
   * combined matrix later, as a transform attribute on each element that buildStyle styles.
   */
  public void rotate2(Matrix matrix, int order)
  {
    this.transformed = true;
    this.graphics.multiplyTransform(matrix, order);
  }
  public void rotate2(float angle, int order) {
    this.transformed = true;
    this.graphics.rotate(angle, order);
  }

  public void scale(float scaleX, float scaleY, int order)
  {
    this.transformed = true;
    this.graphics.scale(scaleX, scaleY, order);
  }

  public void translate2(float dx, float dy, int order)
  {
    this.transformed = true;
    this.graphics.translate(dx, dy, order);
  }

  /**
   * Saving and restoring covers the measuring graphics only. currentClip and transformed are left
   * as they are.
   */
  public GraphicsState getState()
  {
    return this.graphics.saveState();
  }

  public void setState(GraphicsState state)
  {
    this.graphics.restore(state);
  }

  public void setOffset(int x, int y)
  {
    this.transformed = true;
    this.graphics.translate(x, y);
  }

  public void beginElement(int type, ChartElement3 element, Rectangle bounds)
  {
  }

  /**
   * The markup string serves both as the clipPath content and as its cache key. Rects with equal
   * coordinates therefore produce equal strings and share one Clip id.
   */
  private String rectElement(RectangleF rect) {
    return com.belnevo.sfxnet.System.String.Format("<rect x=\"{0}\" y=\"{1}\" width=\"{2}\" height=\"{3}\" />", new com.belnevo.sfxnet.System.Object[] { Single.box(rect.getLeft()), Single.box(rect.getTop()), Single.box(rect.getWidth()), Single.box(rect.getHeight()) });
  }

  /**
   * A null region gives null. Bounds that reach past all four edges of the viewBox also give null,
   * meaning no clip. For example, in a 400x300 document, bounds (0,0,400,300) give null and
   * (10,10,100,50) give a rect element.
   */
  private String getClipPath(Region clip) {
    if (clip == null)
      return null;
    RectangleF bounds = clip.getBounds().copy();
    if ((bounds.getLeft() <= 0.0F) && (bounds.getTop() <= 0.0F) && (bounds.getRight() >= this.viewBox.getWidth()) && (bounds.getBottom() >= this.viewBox.getHeight()))
    {
      return null;
    }
    return rectElement(bounds.copy());
  }

  /**
   * A shape seen for the first time gets the next id and its clipPath element is written to output
   * immediately. A repeated shape only selects its stored id. For example, clips A, B, A give
   * Clip0, Clip1 and then Clip0 again, with no second output for A.
   */
  private void setClipPath(String clipShape) {
    if (clipShape == null)
      this.currentClip = -1;
    else {
      if (this.clipCache == null) {
        this.clipCache = new Hashtable();
      }
      com.belnevo.sfxnet.System.Object cachedId = this.clipCache.get(com.belnevo.sfxnet.System.String.box(clipShape));
      if (cachedId == null)
      {
        this.currentClip = (this.clipCount++);
        this.clipCache.put(com.belnevo.sfxnet.System.String.box(clipShape), Int32.box(this.currentClip));
        writeFormattedLine("<clipPath id=\"Clip{0}\">", new com.belnevo.sfxnet.System.Object[] { Int32.box(this.currentClip) });
        writeLine(clipShape);
        writeLine("</clipPath>");
      }
      else
      {
        this.currentClip = Int32.unbox(cachedId);
      }
    }
  }

  private void writeRect(float x, float y, float width, float height, String style)
  {
    writeRectAttributes(x, y, width, height);
    write(style);
    writeLine("/>");
  }

  /**
   * Group tags go straight to documentOutput, not to output, so they stand outside any path
   * buffer. A series group takes its id from the point's X and a point group from its Y.
   */
  private void beginSeriesGroup(Point point, boolean series)
  {
    this.groupDepth += 1;
    if (series)
      this.documentOutput.writeFormat("<g id=\"Series{0}\">", Int32.box(point.getX()));
    else
      this.documentOutput.writeFormat("<g id=\"Point{0}\">", Int32.box(point.getY()));
  }

  /**
   * The id text from the element label is written into the attribute as given.
   */
  private void beginNamedGroup(String id)
  {
    this.groupDepth += 1;
    this.documentOutput.writeFormat("<g id=\"{0}\">", com.belnevo.sfxnet.System.String.box(id));
  }

  /**
   * Returns at depth zero, so an extra call can never write an unmatched closing tag or drive the
   * count negative.
   */
  private void endGroup()
  {
    if (this.groupDepth == 0)
      return;
    this.groupDepth -= 1;
    this.documentOutput.writeLine("</g>");
  }

  /**
   * If output already is the document writer, nothing was buffered. Otherwise the buffered text is
   * copied into the document where the writer now stands, which is inside any groups opened just
   * before, and output switches back.
   */
  private void flushPath()
  {
    if (this.output == this.documentOutput)
      return;
    this.documentOutput.write(this.pathOutput.toString());
    this.output = this.documentOutput;
  }

  /**
   * A fresh buffer each time, so text that was already flushed is never written twice. While it is
   * active, every element drawn lands in the buffer rather than the document.
   */
  private void beginPath()
  {
    this.pathOutput = new CultureWriter();
    this.output = this.pathOutput;
    this.pathState = 1;
  }

  private void endAllGroups() {
    while (this.groupDepth != 0)
      endGroup();
  }

  /**
   * Flushing comes before closing the groups, so buffered elements end up inside the groups they
   * belong to.
   */
  private void endPath()
  {
    flushPath();
    endAllGroups();
    this.pathState = 0;
    this.output = this.documentOutput;
  }

  /**
   * Returns true only for links that are not Point objects, after ending any path; updateLink then
   * may open a named group. A Point with X of -1 ends all grouping and returns false. Other Points
   * drive the state machine and become lastPoint.
   */
  private boolean addPoint(com.belnevo.sfxnet.System.Object link)
  {
    if ((link instanceof Point))
    {
      Point point = ((Point)link).copy();
      if (point.getX() == -1)
      {
        endPath();
        return false;
      }

      // Trace: (3,0) in state 0 starts buffering. (3,1) has the same X and a new Y, so state 2
      // writes the Series3 and Point0 groups, flushes the buffer into them, closes Point0 and
      // opens Point1. (3,2) closes Point1 and opens Point2. (4,0) closes both groups and starts
      // buffering again.
      switch (this.pathState)
      {
      case 0:
        beginPath();
        break;
      case 1:
        // In state 1, a repeat of the same point keeps buffering. A point that changes both X and
        // Y drops to state 0 and flushes without any group.
        if (this.lastPoint.getX() == point.getX())
        {
          if (this.lastPoint.getY() != point.getY())
          {
            this.pathState = 2;
            beginSeriesGroup(this.lastPoint.copy(), true);
            beginSeriesGroup(this.lastPoint.copy(), false);
            flushPath();
            endGroup();
            beginSeriesGroup(point.copy(), false);
          }
        } else {
          if (this.lastPoint.getY() == point.getY())
          {
            this.pathState = 3;
            beginSeriesGroup(this.lastPoint.copy(), false);
            beginSeriesGroup(this.lastPoint.copy(), true);
            flushPath();
            endGroup();
            beginSeriesGroup(point.copy(), true);
            break;
          }
          this.pathState = 0;
          flushPath();
        }
        break;

      // A new X in state 2, or a new Y in state 3, closes both the inner and the outer group.
      // beginPath then sets the state back to 1.
      case 2:
        endGroup();
        if (this.lastPoint.getX() == point.getX())
        {
          beginSeriesGroup(point.copy(), false);
        } else {
          endGroup();
          beginPath();
        }
        break;
      case 3:
        endGroup();
        if (this.lastPoint.getY() == point.getY())
        {
          beginSeriesGroup(point.copy(), true);
        } else {
          endGroup();
          beginPath();
        }
        break;
      // State 4 means a named group from updateLink is open. The first Point after it closes every
      // group and starts buffering.
      case 4:
        endAllGroups();
        beginPath();
      }

      this.lastPoint.set(point);
      return false;
    }

    endPath();
    return true;
  }

  /**
   * Consecutive elements that carry the same link object share one anchor, because nothing is
   * written when the link has not changed.
   */
  private void updateLink(com.belnevo.sfxnet.System.Object link)
  {
    if (link == this.currentLink) {
      return;
    }

    if (this.currentLink != null) {
      writeLine("</a>");
    }

    this.currentLink = link;

    if (link == null) {
      return;
    }
    // addPoint runs before the anchor is opened, so any group tags it writes enclose the anchor
    // and not the other way round.
    boolean newGroup;
    if (this.scriptable)
      newGroup = addPoint(link);
    else
      newGroup = false;

    // linkResolver must be set before a non-null link arrives, or this throws
    // NullPointerException. When it yields no element, no TargetInfo or an empty URL, currentLink
    // is cleared, so no anchor is opened and none is closed later.
    ChartElement3 element = this.linkResolver.convert(this.currentLink);
    if (element == null) {
      this.currentLink = null;
      return;
    }

    // A named group opens only for a non-Point link whose label 1 is not null. State 4 makes the
    // next Point link close it.
    if (newGroup) {
      endAllGroups();
      String groupId = element.getLabel(1);
      if (groupId != null) {
        this.pathState = 4;
        beginNamedGroup(groupId);
      }
    }

    com.belnevo.sfxnet.System.Object targetObject = element.getItemData(2);
    TargetInfo targetInfo = (targetObject instanceof TargetInfo) ? (TargetInfo)targetObject : null;
    if (targetInfo == null) {
      this.currentLink = null;
      return;
    }
    String url = targetInfo.getName();

    if (com.belnevo.sfxnet.System.String.isNullOrEmpty(url)) {
      this.currentLink = null;
      return;
    }

    // With object-tag support the URL is XML-escaped straight into the href. Otherwise the URL
    // first has backslashes and double quotes backslash-escaped for the script string, and then
    // the whole script is XML-escaped as attribute text.
    write("<a xlink:href=\"");

    if (useObjectTag()) {
      XmlEscape.writeEscaped(url, this.output);
    } else {
      // the url is placed inside a JavaScript string literal
      String scriptUrl = url.replace("\\", "\\\\").replace("\"", "\\\"");
      String script = com.belnevo.sfxnet.System.String.format(CultureInfo.getDefault(), "javascript:SFX_ExecuteLink(\"{0}\")", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(scriptUrl) });
      XmlEscape.writeEscaped(script, this.output);
    }

    write("\" ");

    // Target and title, from label 0, are added only when they are non-empty, and each is
    // XML-escaped.
    String target = targetInfo.getTarget();
    if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(target)) {
      write(" target=\"");
      XmlEscape.writeEscaped(target, this.output);
      write("\"");
    }

    String title = element.getLabel(0);
    if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(title)) {
      write(" xlink:title=\"");
      XmlEscape.writeEscaped(title, this.output);
      write("\"");
    }

    writeLine(">");
  }

  /**
   * Splits the font's line height into ascent and descent in the ratio of the family's cell
   * metrics for the font's style. For example, height 20 with cell ascent 1800 and cell descent
   * 200 gives ascent 18 and descent 2. The return value is the full height.
   */
  private float measureFont(TextMetrics metrics) {
    float height = metrics.font.getHeight(this.graphics);
    FontFamily family = metrics.font.getFontFamily();
    int style = metrics.font.getStyle().mValue;
    int cellAscent = family.getCellAscent(style);
    int cellDescent = family.getCellDescent(style);
    metrics.descent = (cellDescent * height / (cellAscent + cellDescent));
    metrics.ascent = (cellAscent * height / (cellAscent + cellDescent));
    return height;
  }

  /**
   * Null or empty text writes nothing, and a null format falls back to the default StringFormat.
   */
  private void drawText(String text, Font font, Brush brush, float x, float y, StringFormat format, boolean rotated, float angle)
  {
    if ((text == null) || (com.belnevo.sfxnet.System.String.getLength(text) == 0)) {
      return;
    }
    if (format == null)
      format = StringFormat.getDefault();

    TextMetrics metrics = new TextMetrics(font, 0.0F, 0.0F);
    float fontHeight = measureFont(metrics);
    float ascent = metrics.ascent;
    float descent = metrics.descent;

    float lineHeight = fontHeight;
    int lineAlignment = format.getLineAlignment().mValue;
    int alignment = format.getAlignment().mValue;

    String transform = "";
    boolean clipped = false;

    // A rotated call with a non-zero angle adds rotate plus a translate chosen by line alignment,
    // using the descent and ascent from measureFont. A rotated call with angle 0 adds no
    // transform, which is the case for the group-based drawRotatedString forms.
    if (rotated) {
      if (angle != 0.0F) {
        if (lineAlignment == 2)
          transform = com.belnevo.sfxnet.System.String.format(this.culture, " rotate({0}) translate({1},-{1})", new com.belnevo.sfxnet.System.Object[] { Single.box(angle), Single.box(descent) });
        else if (lineAlignment == 1)
          transform = com.belnevo.sfxnet.System.String.format(this.culture, " rotate({0}) translate(0,{1})", new com.belnevo.sfxnet.System.Object[] { Single.box(angle), Single.box(descent), Single.box(ascent) });
        else {
          transform = com.belnevo.sfxnet.System.String.format(this.culture, " rotate({0}) translate({1},{2})", new com.belnevo.sfxnet.System.Object[] { Single.box(angle), Single.box(descent), Single.box(ascent) });
        }

      }

    }
    else
    {
      // Unrotated text moves y from the top, centre or bottom reference to the baseline. Example:
      // y 100, line alignment 1, measured height 20, ascent 15 gives 100 - 10 + 15 = 105, then 106
      // while no transform has been applied.
      SizeF extent = measureText2(text, font).copy();
      switch (lineAlignment)
      {
      case 1:
        y -= extent.getHeight() / 2.0F;
        break;
      case 2:
        y -= extent.getHeight();
      }

      y += ascent;

      // clipped true lets buildStyle add the current clip-path. writeText then omits the matrix
      // transform unless transform text is present.
      clipped = true;
      if (!this.transformed) {
        y += 1.0F;
      }
    }
    writeText(font, brush, x, y, transform, alignment, clipped);
    // Lines are written relative to 0,0, so single-line text goes inline unless the call was
    // rotated, which forces a tspan.
    writeTextLines(text, 0.0F, 0.0F, lineHeight, rotated);
    endText();
  }

  /**
   * Only null counts as no brush, so a transparent brush still writes an element.
   */
  private boolean isNullBrush(Brush brush)
  {
    if (brush == null) {
      return true;
    }

    return false;
  }

  /**
   * A BrushException from the getter gives the empty colour, and so does any brush other than a
   * SolidBrush. A pen with no brush uses its own colour.
   */
  private Color getPenColor(Pen pen) {
    com.belnevo.sfxnet.System.Drawing.Brush brush;
    try
    {
      brush = pen.getBrush();
    }
    catch (BrushException e) {
      return Color.getEmpty();
    }

    if (brush == null) {
      return pen.getColor();
    }

    SolidBrush solidBrush = (brush instanceof SolidBrush) ? (SolidBrush)brush : null;
    if (solidBrush != null)
    {
      return solidBrush.getColor();
    }

    return Color.getEmpty();
  }

  /**
   * Null pens, the stock transparent pen, and pens whose colour resolves to empty (including
   * gradient-brush pens) draw nothing.
   */
  private boolean isNoStroke(Pen pen)
  {
    if ((pen == null) || (pen == GraphicsPens.getTransparent())) {
      return true;
    }

    return Color.areEqual(getPenColor(pen).copy(), Color.getEmpty().copy()).mValue;
  }

  /**
   * Opens the text element at the rect's top-left corner with clipping enabled. The text and
   * transform arguments are not written here.
   */
  private void drawTextBox(String text, Font font, Brush brush, RectangleF rect, String transform, StringFormat format)
  {
    writeText(font, brush, rect.getX(), rect.getY(), transform, format.getAlignment().mValue, true);
  }

  /**
   * The style is built before the tag opens because buildStyle may write gradient defs to output.
   * Alignment 1 maps to middle, 2 to end, and anything else to start.
   */
  private void writeText(Font font, Brush brush, float x, float y, String transform, int alignment, boolean clipped)
  {
    String style = buildStyle(null, brush, font, clipped);
    writeFormatted("<text x=\"{0}\" y=\"{1}\" ", new com.belnevo.sfxnet.System.Object[] { Single.box(x), Single.box(y) });
    String anchor = null;
    switch (alignment)
    {
    case 1:
      anchor = "middle";
      break;
    case 2:
      anchor = "end";
      break;
    default:
      anchor = "start";
    }
    if (anchor != null) {
      writeFormatted("text-anchor=\"{0}\" ", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(anchor) });
    }
    // The matrix transform repeats x and y as a translation and appends any extra transform text.
    // Unclipped text always gets it; clipped text gets it only when transform is non-empty.
    if ((!clipped) || (com.belnevo.sfxnet.System.String.getLength(transform) != 0))
    {
      writeFormatted("transform=\"matrix(1 0 0 1 {0} {1}){2}\" ", new com.belnevo.sfxnet.System.Object[] { Single.box(x), Single.box(y), com.belnevo.sfxnet.System.String.box(transform) });
    }
    write(style);
    write(">");
  }

  private void endText() {
    writeLine("</text>");
  }

  /**
   * Text at 0,0 without forceSpan is written inline, escaped. Any other position, or a forced
   * span, gets its own tspan with absolute x and y.
   */
  private void writeTextSpan(String text, float x, float y, boolean forceSpan) {
    if ((x == 0.0F) && (y == 0.0F) && (!forceSpan))
    {
      XmlEscape.writeEscaped(text, this.output);
      return;
    }

    writeFormatted("\t<tspan x=\"{0}\" y=\"{1}\">", new com.belnevo.sfxnet.System.Object[] { Single.box(x), Single.box(y) });
    XmlEscape.writeEscaped(text, this.output);
    writeLine("</tspan>");
  }

  /**
   * Each line after a newline becomes its own tspan, one line height lower. Example: "A\nB" at 0,0
   * with line height 12, not forced, writes "A" inline and B in a tspan at y 12.
   */
  private void writeTextLines(String text, float x, float y, float lineHeight, boolean forceSpan) {
    if (com.belnevo.sfxnet.System.String.indexOf(text, '\n') == -1)
    {
      writeTextSpan(text, x, y, forceSpan);
      return;
    }

    writeLine("");

    String[] lines = com.belnevo.sfxnet.System.String.split(text, new char[] { '\n' });

    for (int i = 0; i < lines.length; i++) {
      writeTextSpan(lines[i], x, y, forceSpan);
      y += lineHeight;
    }
  }

  /**
   * The absolute branch, used by drawString, picks the left, centre or right x and the top,
   * centred or bottom y inside rect. The relative branch gives offsets from the rect corner. The
   * baseline is then top + ascent + 1; with rect top 50 and ascent 15 that is 66.
   */
  private void drawTextAligned(String text, Font font, RectangleF rect, StringFormat format, SizeF extent, boolean absolute, boolean forceSpan)
  {
    float left = 0.0F;
    float top = 0.0F;
    int alignment = format.getAlignment().mValue;
    int lineAlignment = format.getLineAlignment().mValue;
    if (absolute)
    {
      switch (alignment)
      {
      case 0:
        left = rect.getLeft();
        break;
      case 1:
        left = (rect.getLeft() + rect.getRight()) / 2.0F;
        break;
      default:
        left = rect.getRight();
      }

      switch (lineAlignment)
      {
      case 0:
        top = rect.getTop();
        break;
      case 1:
        top = rect.getTop() + (rect.getHeight() - extent.getHeight()) / 2.0F;
        break;
      default:
        top = rect.getBottom() - extent.getHeight();
      }

    }
    else
    {
      switch (alignment)
      {
      case 0:
        left = 0.0F;
        break;
      case 1:
        left = (rect.getLeft() + rect.getRight() - extent.getWidth()) / 2.0F - rect.getLeft();
        break;
      default:
        left = rect.getWidth() - extent.getWidth();
      }

      switch (lineAlignment)
      {
      case 0:
        top = 0.0F;
        break;
      case 1:
        top = (rect.getTop() + rect.getBottom() - extent.getHeight()) / 2.0F - rect.getTop();
        break;
      default:
        top = rect.getHeight() - extent.getHeight();
      }

    }

    TextMetrics metrics = new TextMetrics(font, 0.0F, 0.0F);
    float lineHeight = measureFont(metrics);
    float ascent = metrics.ascent;
    float descent = metrics.descent;

    writeTextLines(text, left, top + (ascent + 1.0F), lineHeight, forceSpan);
  }

  private void writeRectAttributes(float x, float y, float width, float height) {
    writeFormatted("<rect x=\"{0}\" y=\"{1}\" ", new com.belnevo.sfxnet.System.Object[] { Single.box(x), Single.box(y) });

    writeFormatted("width=\"{0}\" height=\"{1}\" ", new com.belnevo.sfxnet.System.Object[] { Single.box(width), Single.box(height) });
  }

  /**
   * SVG ellipses are defined by centre and radii, so the bounding box is converted. Example: x 10,
   * width 40 gives cx 30 and rx 20.
   */
  private void writeEllipseAttributes(float x, float y, float width, float height) {
    float radiusX = 0.0F;
    float radiusY = 0.0F;
    radiusX = width / 2.0F;
    radiusY = height / 2.0F;

    writeFormatted("<ellipse cx=\"{0}\" cy=\"{1}\" ", new com.belnevo.sfxnet.System.Object[] { Single.box(x + radiusX), Single.box(y + radiusY) });

    writeFormatted("rx=\"{0}\" ry=\"{1}\" ", new com.belnevo.sfxnet.System.Object[] { Single.box(radiusX), Single.box(radiusY) });
  }

  /**
   * Always writes rgb. Opacity is added only when alpha is not 255. Example: alpha 128 with red
   * gives "fill:rgb(255,0,0); fill-opacity:" followed by 128/255, about 0.502. The shared buffer
   * is cleared first, and the returned string is a copy taken at the end.
   */
  private String getColorStyle(Color color, String colorProperty, String opacityProperty)
  {
    this.colorBuffer.setLength(0);

    this.colorBuffer.append(colorProperty);
    this.colorBuffer.appendFormat(this.culture, ":rgb({0},{1},{2}); ", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.Byte.box(color.getR()), com.belnevo.sfxnet.System.Byte.box(color.getG()), com.belnevo.sfxnet.System.Byte.box(color.getB()) });

    if (color.getA().mValue != 255)
    {
      this.colorBuffer.append(opacityProperty);
      this.colorBuffer.appendFormat(this.culture, ":{0}; ", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.Double.box(color.getA().mValue / 255.0D) });
    }

    return this.colorBuffer.toText();
  }

  /**
   * Adds "-a,r,g,b" to a gradient key, so two brushes that differ in any channel or in colour
   * order get different keys.
   */
  private void appendColor(ChartStringBuilder builder, Color color)
  {
    builder.append("-");
    builder.appendFormat(this.culture, "{0},{1},{2},{3}", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.Byte.box(color.getA()), com.belnevo.sfxnet.System.Byte.box(color.getR()), com.belnevo.sfxnet.System.Byte.box(color.getG()), com.belnevo.sfxnet.System.Byte.box(color.getB()) });
  }

  private void appendColors(ChartStringBuilder builder, Color[] colors)
  {
    Color[] colorList = colors;

    for (Color color : colorList)
      appendColor(builder, color.copy());
  }

  /**
   * The offset is index/count. Linear brushes pass count as last index, so two colours sit at 0
   * and 1. Radial brushes put the centre at 0, so two surround colours sit at 0.5 and 1.
   */
  private void writeStop(int index, int count, Color color)
  {
    writeFormatted("<stop offset=\"{0}\" style=\"", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.Double.box((double) index / count) });
    String style = getColorStyle(color.copy(), "stop-color", "stop-opacity");
    writeFormattedLine("{0}\" />", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(style) });
  }

  /**
   * Offsets are clamped into 0..1. For example, -0.2 becomes 0 and 1.3 becomes 1.
   */
  private void writeStop(float offset, Color color) {
    writeFormatted("<stop offset=\"{0}\" style=\"", new com.belnevo.sfxnet.System.Object[] { Single.box(MathUtil.max(0.0F, MathUtil.min(offset, 1.0F))) });
    String style = getColorStyle(color.copy(), "stop-color", "stop-opacity");
    writeFormattedLine("{0}\" />", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(style) });
  }

  /**
   * A factor of exactly 0 picks the start colour and exactly 1 the end colour.
   */
  private void addStop(float position, float factor, Color startColor, Color endColor)
  {
    Color color = new Color();

    if (factor == 0.0F)
      color.set(startColor);
    else if (factor == 1.0F)
      color.set(endColor);
    else {
      color.set(startColor);
    }
    writeStop(position, color.copy());
  }

  /**
   * A single factor first adds an extra start-colour stop at 0. When the first factor is 0 the
   * stops follow the positions as given. Otherwise they are mirrored and written in reverse, so
   * offsets still rise: positions 0, 0.3, 1 become 0, 0.7, 1.
   */
  private void addStops(Blend blend, Color startColor, Color endColor) {
    float[] factors = blend.getFactors();
    float[] positions = blend.getPositions();

    if (factors.length == 1) {
      addStop(0.0F, 0.0F, startColor.copy(), endColor.copy());
    }

    if (factors[0] == 0.0F) {
      for (int i = 0; i < factors.length; i++)
        addStop(positions[i], factors[i], startColor.copy(), endColor.copy());
    }
    else
    {
      for (int i = factors.length - 1; i >= 0; i--)
        addStop(1.0F - positions[i], factors[i], startColor.copy(), endColor.copy());
    }
  }

  /**
   * Mirrors like the Blend overload when the first position is not 0, so the written offsets still
   * ascend.
   */
  private void addStops(ColorBlend stops)
  {
    float[] positions = Single.toFloatArray(stops.getPositions());
    Color[] colors = stops.getColors();

    if (positions[0] == 0.0F) {
      for (int i = 0; i < positions.length; i++)
        writeStop(positions[i], colors[i].copy());
    }
    else
    {
      for (int i = positions.length - 1; i >= 0; i--)
        writeStop(1.0F - positions[i], colors[i].copy());
    }
  }

  /**
   * Goes through output, so while a path buffer is active the text lands in the buffer and not the
   * document.
   */
  private void writeFormatted(String format, com.belnevo.sfxnet.System.Object[] args) {
    String text = com.belnevo.sfxnet.System.String.format(this.culture, format, args);
    this.output.write(text);
  }

  private void writeFormattedLine(String format, com.belnevo.sfxnet.System.Object[] args) {
    String text = com.belnevo.sfxnet.System.String.format(this.culture, format, args);
    this.output.writeLine(text);
  }

  private void write(String text) {
    this.output.write(text);
  }

  private void writeLine(String text) {
    this.output.writeLine(text);
  }

  /**
   * Appends only the fill part of the style. For gradients it may first write a defs block to
   * output. Brush types other than solid, linear and path gradients add no fill property at all.
   */
  private void writeFill(Brush brush)
  {
    if (brush == null) {
      this.fillStyle.append("fill:none; ");
      return;
    }

    SolidBrush solidBrush = (brush instanceof SolidBrush) ? (SolidBrush)brush : null;
    if (solidBrush != null)
    {
      this.fillStyle.append(getColorStyle(solidBrush.getColor().copy(), "fill", "fill-opacity"));
      return;
    }

    // The key joins "L-", the bounds text and every colour. Example: a red-to-blue brush over the
    // same rectangle always maps to one _Grad id.
    RectangleF bounds = new RectangleF();
    LinearGradientBrush linearBrush = (brush instanceof LinearGradientBrush) ? (LinearGradientBrush)brush : null;
    if (linearBrush != null)
    {
      bounds.set(linearBrush.getRectangle());
      Color[] colors = linearBrush.getColors();

      this.colorBuffer.setLength(0);
      this.colorBuffer.append("L-");
      this.colorBuffer.append(bounds.toString());
      appendColors(this.colorBuffer, colors);

      String key = this.colorBuffer.toText();
      String gradientId = this.gradientCache.get(key);
      if (gradientId == null) {
        gradientId = com.belnevo.sfxnet.System.String.format(this.culture, "_Grad{0}", new com.belnevo.sfxnet.System.Object[] { Int32.box(this.gradientCount++) });
        this.gradientCache.put(key, gradientId);

        writeLine("<defs>");
        writeFormatted("<linearGradient gradientUnits=\"userSpaceOnUse\" id=\"{0}\" ", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(gradientId) });

        Matrix transform = linearBrush.getTransform();
        // The gradient runs horizontally from the left to the right edge of the bounds in user
        // space. Any brush rotation is added below as gradientTransform.
        writeFormatted("x1=\"{0}\" x2=\"{1}\" y1=\"{2}\" y2=\"{3}\"", new com.belnevo.sfxnet.System.Object[] { Single.box(bounds.getLeft()), Single.box(bounds.getRight()), Int32.box(0), Int32.box(0) });

        // The angle is acos of the first element (clamped into -1..1) converted to degrees, with
        // 57.29577951308232 being degrees per radian. Near zero it is recomputed as atan(sin/cos).
        // Example: elements starting 0, 1 give 90 degrees, about the bounds centre.
        if (!transform.isIdentity()) {
          double cos = MathUtil.min(MathUtil.max(transform.getElements()[0], -1.0D), 1.0D);
          double sinElement = transform.getElements()[1];
          double sin = MathUtil.min(MathUtil.max(sinElement, -1.0D), 1.0D);
          double angle = MathUtil.acos(cos) * 57.29577951308232D;
          if (MathUtil.abs(angle) < 0.1D) {
            angle = MathUtil.atan(sin / cos) * 57.29577951308232D;
          }
          writeFormatted(" gradientTransform=\"rotate({0},{1},{2})\" ", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.Double.box(angle), Single.box((bounds.getLeft() + bounds.getRight()) / 2.0F), Single.box((bounds.getTop() + bounds.getBottom()) / 2.0F) });
        }

        writeLine(">");

        // A GradientException from either getter counts as absent. Explicit colour stops come
        // first, then a Blend between the first two colours, then the colours evenly spaced.
        ColorBlend stops = null;
        Blend blend = null;

        try {
          stops = linearBrush.getStops();
        } catch (GradientException e) {
        }
        try {
          blend = linearBrush.getBlend();
        } catch (GradientException e) {
        }
        if (stops != null) {
          addStops(stops);
        }
        else if (blend != null) {
          addStops(blend, colors[0].copy(), colors[1].copy());
        }
        else {
          int lastIndex = colors.length - 1;

          int index = 0;

          for (Color color : colors) {
            writeStop(index++, lastIndex, color.copy());
          }
        }

        writeLine("</linearGradient>");
        writeLine("</defs>");
      }
      this.fillStyle.appendFormat(this.culture, "fill:url(#{0}); ", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(gradientId) });
      return;
    }

    PathGradientBrush radialBrush = (brush instanceof PathGradientBrush) ? (PathGradientBrush)brush : null;
    if (radialBrush != null)
    {
      bounds.set(radialBrush.getRectangle());
      Color[] surroundColors = radialBrush.getSurroundColors();
      Color centerColor = radialBrush.getCenterColor().copy();
      PointF center = radialBrush.getCenterPoint();

      // Radial keys also include the centre point and the centre colour, so brushes that differ
      // only in those do not share a definition.
      this.colorBuffer.setLength(0);
      this.colorBuffer.append("P-");
      this.colorBuffer.append(bounds.toString());
      this.colorBuffer.appendFormat(this.culture, "-{0}", new com.belnevo.sfxnet.System.Object[] { center });
      appendColor(this.colorBuffer, centerColor.copy());
      appendColors(this.colorBuffer, surroundColors);

      String key = this.colorBuffer.toText();
      String gradientId = this.gradientCache.get(key);
      if (gradientId == null) {
        gradientId = com.belnevo.sfxnet.System.String.format(this.culture, "_Grad{0}", new com.belnevo.sfxnet.System.Object[] { Int32.box(this.gradientCount++) });
        this.gradientCache.put(key, gradientId);

        writeLine("<defs>");
        writeFormatted("<radialGradient gradientUnits=\"userSpaceOnUse\" id=\"{0}\"", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(gradientId) });

        Matrix transform = radialBrush.getTransform();
        String transformAttribute = matrixAttribute(transform, "gradientTransform");
        if ((transformAttribute != null) && (com.belnevo.sfxnet.System.String.getLength(transformAttribute) != 0)) {
        }
        // cx and cy are the bounds centre mapped through the brush transform, and the radius is
        // half the bounds width.
        PointF boundsCenter = new PointF((bounds.getLeft() + bounds.getRight()) / 2.0F, (bounds.getTop() + bounds.getBottom()) / 2.0F);

        PointF[] centers = { boundsCenter };
        transform.transform(centers);

        center.set(centers[0]);

        float radius = bounds.getWidth() / 2.0F;
        writeFormattedLine(" cx=\"{0}\" cy=\"{1}\" r=\"{2}\">", new com.belnevo.sfxnet.System.Object[] { Single.box(center.getX()), Single.box(center.getY()), Single.box(radius) });

        ColorBlend stops = null;
        Blend blend = null;

        try {
          stops = radialBrush.getStops();
        } catch (GradientException e) {
        }
        try {
          blend = radialBrush.getBlend();
        } catch (GradientException e) {
        }
        // Colour stops are used only when there are at least two colours, and a Blend only with at
        // least two factors, blending from the first surround colour to the centre colour.
        // Otherwise the centre colour comes first, followed by the surround colours at even
        // offsets.
        if ((stops != null) && (stops.getColors().length > 1)) {
          addStops(stops);
        }
        else if ((blend != null) && (blend.getFactors().length > 1)) {
          addStops(blend, surroundColors[0].copy(), centerColor.copy());
        }
        else {
          int count = surroundColors.length;

          int index = 0;
          writeStop(index++, count, centerColor.copy());

          for (Color color : surroundColors) {
            writeStop(index++, count, color.copy());
          }
        }

        writeLine("</radialGradient>");
        writeLine("</defs>");
      }
      this.fillStyle.appendFormat(this.culture, "fill:url(#{0}); ", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(gradientId) });
      return;
    }
  }

  /**
   * An identity matrix gives an empty string, so callers can append the result unconditionally.
   * Otherwise the six matrix elements are written in order.
   */
  private String matrixAttribute(Matrix matrix, String attributeName) {
    if (matrix.isIdentity()) {
      return "";
    }

    float[] elements = matrix.getElements();
    return com.belnevo.sfxnet.System.String.Format(" {0}=\"matrix({1:F},{2:F},{3:F},{4:F},{5:F},{6:F})\"", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(attributeName), Single.box(elements[0]), Single.box(elements[1]), Single.box(elements[2]), Single.box(elements[3]), Single.box(elements[4]), Single.box(elements[5]) });
  }

  /**
   * Output looks like style="stroke...; fill...; font...; clip-path...", optionally followed by a
   * transform attribute outside the quotes. A null pen gives stroke:none, and clipped false leaves
   * out the clip-path.
   */
  private String buildStyle(Pen pen, Brush brush, Font font, boolean clipped)
  {
    this.fillStyle.setLength(0);
    this.fillStyle.append("style=\"");

    if (pen == null) {
      this.fillStyle.append("stroke:none; ");
    }
    else {
      float width = pen.getWidth();
      float[] dashPattern;
      // Width 1 is left out. Dash lengths and offset are multiplied by the width: a pattern of 3,1
      // at width 2 gives "stroke-dasharray: 6,2;". The trailing comma is removed before the
      // semicolon.
      if (width != 1.0F) this.fillStyle.appendFormat(this.culture, "stroke-width: {0}; ", new com.belnevo.sfxnet.System.Object[] { Single.box(width) });
      if (pen.getDashStyle() != 0) {
        this.fillStyle.append("stroke-dasharray: ");
        dashPattern = pen.getDashPattern();
        for (float dash : dashPattern) {
          this.fillStyle.appendFormat(this.culture, "{0},", new com.belnevo.sfxnet.System.Object[] { Single.box(dash * width) });
        }
        this.fillStyle.remove(this.fillStyle.getLength() - 1, 1);
        this.fillStyle.append("; ");

        float dashOffset = pen.getDashOffset();
        if (dashOffset != 0.0F) {
          this.fillStyle.appendFormat(this.culture, "stroke-dashoffset: {0}; ", new com.belnevo.sfxnet.System.Object[] { Single.box(dashOffset * width) });
        }
      }
      this.fillStyle.append(getColorStyle(getPenColor(pen).copy(), "stroke", "stroke-opacity"));
    }

    writeFill(brush);

    if (font != null) {
      this.fillStyle.appendFormat(this.culture, "font-family:{0}; font-size:{1}pt;", new com.belnevo.sfxnet.System.Object[] { font.getName(), Single.box(font.getSizeInPoints()) });
    }

    if ((clipped) && (this.currentClip != -1)) {
      this.fillStyle.appendFormat(this.culture, "clip-path:url(#Clip{0});", new com.belnevo.sfxnet.System.Object[] { Int32.box(this.currentClip) });
    }

    this.fillStyle.append("\"");

    // Once any transform call has been made, every element carries the measuring graphics' current
    // matrix. An identity matrix adds nothing.
    if (this.transformed) {
      this.fillStyle.append(matrixAttribute(new Matrix(this.graphics.getTransform()), "transform"));
    }

    return this.fillStyle.toText();
  }

  /**
   * Consecutive points with the same X use V and with the same Y use H; everything else uses L.
   * Example: (0,0),(0,10),(5,10),(8,2) gives "M0,0V10H5L8,2", with z added when closed.
   */
  private void writePath(Point[] points, boolean closed, Pen pen, Brush brush) {
    int i = 0;
    int j = 0;
    Point previous = new Point();
    Point current = new Point();
    String style = buildStyle(pen, brush, null, true);
    write("<path ");
    write(style);

    previous.set(points[0]);
    writeFormatted(" d=\"M{0},{1}", new com.belnevo.sfxnet.System.Object[] { Int32.box(previous.getX()), Int32.box(previous.getY()) });

    int count = points.length;

    for (int index = 1; index < count; index++) {
      current.set(points[index]);
      if (current.getX() == previous.getX()) {
        writeFormatted("V{0}", new com.belnevo.sfxnet.System.Object[] { Int32.box(current.getY()) });
      }
      else if (current.getY() == previous.getY()) {
        writeFormatted("H{0}", new com.belnevo.sfxnet.System.Object[] { Int32.box(current.getX()) });
      }
      else {
        writeFormatted("L{0},{1}", new com.belnevo.sfxnet.System.Object[] { Int32.box(current.getX()), Int32.box(current.getY()) });
      }

      previous.set(current);
    }

    if (closed) {
      write("z");
    }
    writeLine("\" />");
  }

  private void writePath(PointF[] points, boolean closed, Pen pen, Brush brush) {
    int i = 0;
    int j = 0;
    PointF previous = new PointF();
    PointF current = new PointF();

    String style = buildStyle(pen, brush, null, true);
    write("<path ");
    write(style);

    previous.set(points[0]);
    writeFormatted(" d=\"M{0},{1}", new com.belnevo.sfxnet.System.Object[] { Single.box(previous.getX()), Single.box(previous.getY()) });

    int count = points.length;

    for (int index = 1; index < count; index++) {
      current.set(points[index]);
      if (current.getX() == previous.getX()) {
        writeFormatted("V{0}", new com.belnevo.sfxnet.System.Object[] { Single.box(current.getY()) });
      }
      else if (current.getY() == previous.getY()) {
        writeFormatted("H{0}", new com.belnevo.sfxnet.System.Object[] { Single.box(current.getX()) });
      }
      else {
        writeFormatted("L{0},{1}", new com.belnevo.sfxnet.System.Object[] { Single.box(current.getX()), Single.box(current.getY()) });
      }

      previous.set(current);
    }

    if (closed) {
      write("z");
    }
    writeLine("\" />");
  }

  /**
   * After the first point, every point becomes a T command (smooth quadratic curve). closed adds
   * z.
   */
  private void writeSmoothPath(Point[] points, boolean closed, Pen pen, Brush brush) {
    int i = 0;
    int j = 0;
    Point point = new Point();
    String style = buildStyle(pen, brush, null, true);
    write("<path ");
    write(style);

    point.set(points[0]);
    writeFormatted(" d=\"M{0},{1}", new com.belnevo.sfxnet.System.Object[] { Int32.box(point.getX()), Int32.box(point.getY()) });

    int count = points.length;

    for (int index = 1; index < count; index++) {
      point.set(points[index]);
      writeFormatted("T{0},{1}", new com.belnevo.sfxnet.System.Object[] { Int32.box(point.getX()), Int32.box(point.getY()) });
    }

    if (closed) {
      write("z");
    }
    writeLine("\" />");
  }

  /**
   * The angle is in degrees. Offsets are the radius times sin or cos plus 0.5, rounded to a whole
   * pixel and added to the centre.
   */
  private Point pointOnEllipse(int centerX, int centerY, double angle, int radiusX, int radiusY)
  {
    int i = 0;
    int j = 0;
    double d1 = 0.0D;
    double d2 = 0.0D;
    double radians = angle * 3.141592653589793D / 180.0D;
    double sin = MathUtil.sin(radians);
    double cos = MathUtil.cos(radians);
    if ((sin == 0.0D) && (cos == 0.0D)) {
      sin = 0.0D;
      cos = 1.0D;
    }
    i = centerY + (int)MathUtil.round(radiusY * sin + 0.5D);
    j = centerX + (int)MathUtil.round(radiusX * cos + 0.5D);

    return new Point(j, i);
  }

  /**
   * Radii use integer division, so a width of 41 gives rx 20. The large-arc flag is set when the
   * sweep is at least 180 degrees either way, and the sweep flag when the sweep is positive. For
   * example, start 0 and sweep 90 give flags 0,1.
   */
  private void writeArc(boolean startAtArc, int x, int y, int width, int height, double startAngle, double sweepAngle, Pen pen, Brush brush)
  {
    int i = 0;
    int j = 0;
    int k = 0;
    int m = 0;
    Point point = new Point();
    int n = 0;
    int i1 = 0;
    int radiusX = width / 2;
    int radiusY = height / 2;
    int centerX = x + radiusX;
    int centerY = y + radiusY;

    String style = buildStyle(pen, brush, null, true);
    write("<path ");
    write(style);

    point.set(pointOnEllipse(centerX, centerY, startAngle, radiusX, radiusY));
    if (startAtArc) {
      writeFormatted(" d=\"M{0},{1}", new com.belnevo.sfxnet.System.Object[] { Int32.box(point.getX()), Int32.box(point.getY()) });
    }
    else {
      writeFormatted(" d=\"M{0},{1}", new com.belnevo.sfxnet.System.Object[] { Int32.box(centerX), Int32.box(centerY) });
      writeFormatted("L{0},{1}", new com.belnevo.sfxnet.System.Object[] { Int32.box(point.getX()), Int32.box(point.getY()) });
    }

    point.set(pointOnEllipse(centerX, centerY, startAngle + sweepAngle, radiusX, radiusY));

    int largeArc = ((sweepAngle >= 180.0D) || (sweepAngle <= -180.0D)) ? 1 : 0;
    int sweep = sweepAngle > 0.0D ? 1 : 0;

    writeFormatted("A{0},{1} 0 {2},{3} {4},{5}", new com.belnevo.sfxnet.System.Object[] { Int32.box(radiusX), Int32.box(radiusY), Int32.box(largeArc), Int32.box(sweep), Int32.box(point.getX()), Int32.box(point.getY()) });

    writeLine("\" />");
  }

  /**
   * Type 0 writes M and type 1 writes L. Type 3 writes C and consumes that point and the next two.
   * Type 129 writes L and, unless the path has exactly two points, a line back to the first point.
   * Other types write nothing.
   */
  private void writeGeometry(GraphicsPath geometry, Pen pen, Brush brush) {
    PointF[] points = geometry.getPoints();
    short[] types = geometry.getTypes();

    String style = buildStyle(pen, brush, null, true);
    write("<path ");
    write(style);

    int i = 0;
    int j = 0;
    int count = points.length;

    write(" d=\"");
    for (int m = 0; m < count; m++)
      switch (types[m])
      {
      case 3:
        writeFormatted("C{0},{1} ", new com.belnevo.sfxnet.System.Object[] { Single.box(points[m].getX()), Single.box(points[m].getY()) });
        writeFormatted("{0},{1} ", new com.belnevo.sfxnet.System.Object[] { Single.box(points[(++m)].getX()), Single.box(points[m].getY()) });
        writeFormatted("{0},{1}", new com.belnevo.sfxnet.System.Object[] { Single.box(points[(++m)].getX()), Single.box(points[m].getY()) });
        break;
      case 0:
        writeFormatted("M{0},{1}", new com.belnevo.sfxnet.System.Object[] { Single.box(points[m].getX()), Single.box(points[m].getY()) });
        break;
      case 1:
        writeFormatted("L{0},{1}", new com.belnevo.sfxnet.System.Object[] { Single.box(points[m].getX()), Single.box(points[m].getY()) });
        break;
      case 129:
        writeFormatted("L{0},{1}", new com.belnevo.sfxnet.System.Object[] { Single.box(points[m].getX()), Single.box(points[m].getY()) });
        if (count != 2)
          writeFormatted("L{0},{1}", new com.belnevo.sfxnet.System.Object[] { Single.box(points[0].getX()), Single.box(points[0].getY()) });
        break;
      default:
        break;
      }
    writeLine("\" />");
  }

  /**
   * Listeners receive the position and the current output writer. write and read raise positions
   * 0, 4, 1, 2 and 3.
   */
  public void fireEvent(int position) {
    if (this.listener != null)
      this.listener.invoke(this, new PositionArgs(position, this.output));
  }

  /**
   * Reference fields are shared rather than duplicated: after this, both writers use the same
   * streams, buffers, caches and graphics. Only lastPoint and viewBox get their own copies.
   */
  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
  {
    super.copyFrom((SvgWriter)source);
    this.output = ((SvgWriter)source).output;
    this.graphics = ((SvgWriter)source).graphics;
    this.linkResolver = ((SvgWriter)source).linkResolver;
    this.currentLink = ((SvgWriter)source).currentLink;
    this.mode = ((SvgWriter)source).mode;
    this.gradientCount = ((SvgWriter)source).gradientCount;
    this.fillStyle = ((SvgWriter)source).fillStyle;
    this.colorBuffer = ((SvgWriter)source).colorBuffer;
    this.gradientCache = ((SvgWriter)source).gradientCache;
    this.scriptable = ((SvgWriter)source).scriptable;
    this.documentOutput = ((SvgWriter)source).documentOutput;
    this.pathOutput = ((SvgWriter)source).pathOutput;
    this.pathState = ((SvgWriter)source).pathState;
    this.lastPoint.set(((SvgWriter)source).lastPoint);
    this.groupDepth = ((SvgWriter)source).groupDepth;
    this.measureBitmap = ((SvgWriter)source).measureBitmap;
    this.pluginPage = ((SvgWriter)source).pluginPage;
    this.extraAttributes = ((SvgWriter)source).extraAttributes;
    this.imageCache = ((SvgWriter)source).imageCache;
    this.imageCount = ((SvgWriter)source).imageCount;
    this.clipCount = ((SvgWriter)source).clipCount;
    this.currentClip = ((SvgWriter)source).currentClip;
    this.clipCache = ((SvgWriter)source).clipCache;
    this.viewBox = ((SvgWriter)source).viewBox.copy();
    this.culture = ((SvgWriter)source).culture;
    this.transformed = ((SvgWriter)source).transformed;
    this.xmlDeclaration = ((SvgWriter)source).xmlDeclaration;
    return this;
  }
  /**
   * Resets only lastPoint and viewBox beyond what the base class resets. Caches, counters and the
   * output writers are left as they are.
   */
  @Override
  public void resetState() {
    super.resetState();
    initState();
  }
  public void initState() {
    this.lastPoint = new Point();
    this.viewBox = new Size();
  }
  // Canvas's names for the members above.
  public void setFlags(int value) { setMode(value); }
  public com.belnevo.sfxnet.System.Object getUserData() { return getCurrentLink(); }
  public void setUserData(com.belnevo.sfxnet.System.Object value) { setLink(value); }
  public ValueFactory getFormat() { return getLinkResolver(); }
  public void setFormat(ValueFactory value) { setLinkResolver(value); }
  public Region getBrush() { return getClip(); }
  public void setBrush(Region value) { setClip(value); }
  public void drawRectangle(Brush brush, Rectangle bounds) { fillRect(brush, bounds); }
  public void fillRectangle(Brush brush, RectangleF rect) { fillRect(brush, rect); }
  public SizeF measureString(String text, Font font) { return measureText(text, font); }
  public void drawLineF(Pen pen, float x1, float y1, float x2, float y2) { drawLine(pen, x1, y1, x2, y2); }
  public void drawEllipseF(Pen pen, float x, float y, float width, float height) { drawEllipse(pen, x, y, width, height); }
  public void drawBounds(Pen pen, Rectangle bounds) { drawRect(pen, bounds); }
  public void drawBoundsF(Pen pen, RectangleF rect) { drawRect(pen, rect); }
  public void fillArea(Brush brush, int x, int y, int width, int height) { fillRect(brush, x, y, width, height); }
  public void fillAreaF(Brush brush, float x, float y, float width, float height) { fillRect(brush, x, y, width, height); }
  public void fillPolygons(Brush brush, Rectangle[] rects) { fillRects(brush, rects); }
  public void drawRectF(Pen pen, float x, float y, float width, float height) { drawRect(pen, x, y, width, height); }
  public void drawText(String text, Font font, Brush brush, RectangleF rect, StringFormat format) { drawString(text, font, brush, rect, format); }
  public void drawTextAt(String text, Font font, Brush brush, float x, float y, StringFormat format) { drawString(text, font, brush, x, y, format); }
  public void drawTextAtInt(String text, Font font, Brush brush, int x, int y, StringFormat format) { drawString(text, font, brush, x, y, format); }
  /**
   * Differs from the private drawTextAligned by its parameter list. It goes to the group-rotated
   * form of drawRotatedString.
   */
  public void drawTextAligned(String text, Font font, Brush brush, RectangleF rect, StringFormat format, float angle, PointF origin) { drawRotatedString(text, font, brush, rect, format, angle, origin); }
  public void drawTextRotated(String text, Font font, Brush brush, PointF origin, StringFormat format, float angle) { drawRotatedString(text, font, brush, origin, format, angle); }
  public void fillPolygon(Brush brush, Point[] points) { fillPath(brush, points); }
  public void fillPolygonF(Brush brush, PointF[] points) { fillPath(brush, points); }
  public void fillRectangleInt(Brush brush, int x, int y, int width, int height) { fillEllipse(brush, x, y, width, height); }
  public void fillRectangleFloat(Brush brush, float x, float y, float width, float height) { fillEllipse(brush, x, y, width, height); }
  public void drawArcF(Pen pen, float x, float y, float width, float height, double startAngle, double sweepAngle) { drawArc(pen, x, y, width, height, startAngle, sweepAngle); }
  public void drawArcBounds(Pen pen, Rectangle bounds, double startAngle, double sweepAngle) { drawArc(pen, bounds, startAngle, sweepAngle); }
  public void fillArcBounds(Brush brush, Rectangle bounds, double startAngle, double sweepAngle) { fillArc(brush, bounds, startAngle, sweepAngle); }
  public void drawPath(Brush brush, GraphicsPath path) { fillGeometry(brush, path); }
  public void drawPath(Pen pen, GraphicsPath path) { drawGeometry(pen, path); }
  public void drawPolyline(Pen pen, Point[] points, int offset, int count, float tension) { drawPolygon(pen, points, offset, count, tension); }
  public void translate(int x, int y) { setOffset(x, y); }
  public void drawPolygonF(Pen pen, PointF[] points) { drawPath2(pen, points); }
  public void drawImageBounds(Image image, RectangleF rect) { drawImage(image, rect); }
  public void drawImageAt(Image image, float x, float y, RectangleF source) { drawImage(image, x, y, source); }
  public void drawImageScaled(Image image, RectangleF destination, float srcX, float srcY, float srcWidth, float srcHeight, int unit, ImageAttributes attributes) { drawImage(image, destination, srcX, srcY, srcWidth, srcHeight, unit, attributes); }
  public void drawPolygons(Pen pen, Point[] points) { drawPath2(pen, points); }
  public void drawPolygonsBounds(Pen pen, Point[] points) { drawPath(pen, points); }
  public void drawPolygonFloats(Pen pen, PointF[] points) { drawPath(pen, points); }
  public void fillPolygonPoints(Pen pen, Point[] points) { drawPath3(pen, points); }
  public void drawImageInt(Image image, int x, int y) { drawImage(image, x, y); }
  public void drawImageInBounds(Image image, int x, int y, Rectangle source) { drawImage(image, x, y, source); }
  public void drawImageCropped(Image image, Rectangle destination, int srcX, int srcY, int srcWidth, int srcHeight, int unit, ImageAttributes attributes) { drawImage(image, destination, srcX, srcY, srcWidth, srcHeight, unit, attributes); }
  public void drawMarker(int type, ChartElement3 element, Rectangle bounds) { beginElement(type, element, bounds); }
  public void applyTransform(Matrix matrix, int order) { rotate2(matrix, order); }
  public void rotate(float angle, int order) { rotate2(angle, order); }
  public void skew(float dx, float dy, int order) { translate2(dx, dy, order); }

  /**
   * Text rotated about the anchor that the format's alignment picks in rect: the centre for 1,
   * the near edge for 0 (the far edge when format flag 1, right to left, is set) and the far edge
   * otherwise; the line alignment picks the vertical anchor the same way.
   */
  public void drawTextInBounds(String text, Font font, Brush brush, RectangleF rect, StringFormat format, float angle)
  {
    int alignment = format.getAlignment().mValue;
    int lineAlignment = format.getLineAlignment().mValue;
    // Example: rect x 10, width 99. Alignment 1 gives x 10 + 50 = 60. Alignment 0 with flag 1
    // clear gives 10, and with it set gives the right edge, 109.
    float x = alignment == 1 ? rect.getX() + (rect.getWidth() + 1.0f) / 2.0f
        : (alignment == 0 && ((int)format.getFormatFlags().mValue & 1) == 0 ? rect.getX() : rect.getRight());
    float y = lineAlignment == 1 ? rect.getY() + (rect.getHeight() + 1.0f) / 2.0f
        : (lineAlignment == 0 ? rect.getY() : rect.getBottom());
    drawRotatedString(text, font, brush, rect.copy(), format, angle, new PointF(x, y));
  }

  /**
   * Builds a new assembly descriptor on each call.
   */
  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms_Writer_Svg();
  }

  /**
   * Combined delegate of every added listener. It is null when none remain, and fireEvent then
   * does nothing.
   */
  private LabelMethodInvoker listener = null;
  public void addListener(LabelMethodInvoker listener) {
    this.listener = ((LabelMethodInvoker)LabelMethodInvoker.combine(this.listener, listener));
  }
  public void removeListener(LabelMethodInvoker listener) { this.listener = ((LabelMethodInvoker)LabelMethodInvoker.remove(this.listener, listener)); }

  /**
   * Carries a font into measureFont and its ascent and descent back out. The values passed to the
   * constructor are overwritten there.
   */
  private static class TextMetrics
  {
    public Font font = null;
    public float ascent = 0.0F;
    public float descent = 0.0F;

    private TextMetrics(Font font, float ascent, float descent) {
      this.font = font;
      this.ascent = ascent;
      this.descent = descent;
    }
  }
}
