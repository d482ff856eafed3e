/*
 * Turns drawing calls into SVG markup, written as text through the contentWriter field, and then
 * produces the HTML tag that embeds the result in a page. beginOutput opens the svg root sized
 * from the render parameters, each draw or fill method appends one element, and endOutput closes
 * open links and groups, ends the root and writes an OBJECT or EMBED tag to the HTML output. Every
 * element first gets its style attribute from buildStyle, which may write gradient definitions
 * ahead of the element, adds the active clip and, once any transform call has been made, the
 * current matrix. Images, gradients and clip rectangles are written once as definitions and reused
 * by id through caches kept for the whole output. The current link object opens hyperlink elements
 * and, when scriptable, wraps output in g groups by series or point, buffering text until the
 * grouping is known.
 */
package com.belnevo.pelvorix.server.internal.Writer.Svg;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Svg;
import com.belnevo.pelvorix.server.internal.ContentPositionEventArgs;
import com.belnevo.pelvorix.server.internal.ContentPositionHandler;
import com.belnevo.pelvorix.server.internal.ExtendedGraphics;
import com.belnevo.pelvorix.server.internal.HtmlOutput;
import com.belnevo.pelvorix.server.internal.Internal.GraphicsExCaps;
import com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags;
import com.belnevo.pelvorix.server.internal.Internal.SmoothFlags;
import com.belnevo.pelvorix.server.internal.Internal.UIString;
import com.belnevo.pelvorix.server.internal.Internal.UIValue;
import com.belnevo.pelvorix.server.internal.LinkInfo;
import com.belnevo.pelvorix.server.internal.OutputContent;
import com.belnevo.pelvorix.server.internal.OutputWriter;
import com.belnevo.pelvorix.server.internal.PropertyPersister;
import com.belnevo.pelvorix.server.internal.RenderParameters;
import com.belnevo.pelvorix.server.internal.UIProperties;
import com.belnevo.pelvorix.server.internal.UIProvider;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.FontStyle;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.Point;
import com.belnevo.sfxnet.internal.au;
import com.belnevo.sfxnet.internal.aw;
import com.belnevo.sfxnet.internal.bl;
import com.belnevo.sfxnet.internal.co;
import com.belnevo.sfxnet.internal.cq;
import com.belnevo.sfxnet.internal.da;
import com.belnevo.sfxnet.internal.dg;
import com.belnevo.sfxnet.internal.dv;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.dx;
import com.belnevo.sfxnet.internal.ei;
import com.belnevo.sfxnet.internal.StockBrushes;
import com.belnevo.sfxnet.internal.en;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.sfxnet.internal.eu;
import com.belnevo.sfxnet.internal.fl;
import com.belnevo.sfxnet.internal.ft;
import com.belnevo.sfxnet.internal.ge;
import com.belnevo.sfxnet.internal.gn;
import com.belnevo.sfxnet.internal.gx;
import com.belnevo.sfxnet.internal.ir;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.jm;
import com.belnevo.sfxnet.internal.jn;
import com.belnevo.sfxnet.internal.jq;
import com.belnevo.sfxnet.internal.kt;
import com.belnevo.sfxnet.internal.kv;
import com.belnevo.sfxnet.internal.kw;
import com.belnevo.sfxnet.internal.le;
import com.belnevo.sfxnet.internal.lh;
import com.belnevo.sfxnet.internal.ControlPaint;
import com.belnevo.sfxnet.internal.ImageFormat;
import com.belnevo.sfxnet.internal.ms;
import com.belnevo.sfxnet.internal.MemoryStreamAdapter;
import com.belnevo.sfxnet.internal.ArgumentException;
import com.belnevo.sfxnet.internal.nk;
import com.belnevo.sfxnet.internal.ns;
import com.belnevo.sfxnet.internal.Stream;
import com.belnevo.sfxnet.internal.ob;
import com.belnevo.sfxnet.internal.StreamWriter;

/**
 * One instance acts as output writer, content object and graphics surface at once, since
 * createContent returns this object, so state set through one role is seen by the others. Drawing
 * calls need beginOutput to have run with a non-null stream first, because every write helper
 * sends text to contentWriter, which stays null until then.
 */
public final class SvgWriter extends kw implements ExtendedGraphics, OutputContent, OutputWriter
{
 /**
  * Target of every write helper. It points at mainWriter normally and at groupWriter while output
  * is buffered for grouping, and raiseContentPosition hands whichever one is current to handlers.
  * It is null until beginOutput receives a stream.
  */
 private lh contentWriter;
 /**
  * Graphics object over the 1x1 bitmap made in the constructor, kept for text measurement, clip
  * bounds and transform state rather than for visible drawing; getGraphics and setGraphics expose
  * and replace it, and l() releases it.
  */
 private com.belnevo.sfxnet.internal.i graphics;
 private UIProvider linkProvider;
 private com.belnevo.sfxnet.System.Object linkObject;
 private SmoothFlags.Underlying smoothFlags;
 /**
  * Counter behind the _Grad ids; appendFill passes it through Int32.at each time it names a new
  * gradient, while gradientCache remembers which keys already have an id.
  */
 private Int32 gradientCounter;
 /**
  * Builder for the style attribute text. buildStyle clears it at the start of every call and
  * appendFill appends fill text to it, so each style string must be taken from it before the next
  * buildStyle call.
  */
 private dx styleBuilder;
 /**
  * Second builder, cleared by formatColorStyle and by the gradient key code in appendFill. It is
  * kept apart from styleBuilder because colour text built here is appended into styleBuilder while
  * a style is only half built.
  */
 private dx scratchBuilder;
 /**
  * Maps gradient key strings to the ids of gradient definitions already written, so brushes with
  * the same kind, bounds and colours share one definition.
  */
 private ei gradientCache;
 /**
  * When true, applyLinkObject passes each link object to handleGroupItem, which wraps output in g
  * groups; when false no groups are opened.
  */
 private com.belnevo.sfxnet.System.Boolean scriptable;
 /**
  * The stream writer made in beginOutput. Group start and end tags go straight to it, bypassing
  * contentWriter.
  */
 private lh mainWriter;
 /**
  * Buffer that takes the output of the first item of a run while contentWriter points at it;
  * flushGroup copies its text into mainWriter once the series or point group tags have been
  * written.
  */
 private jm groupWriter;
 /**
  * Grouping state read by handleGroupItem; beginGroup, resetGroups, applyLinkObject and the series
  * or point detection in handleGroupItem change it.
  */
 private GroupState.Underlying groupState;
 /**
  * Last Point link item seen by handleGroupItem; its X and Y are compared with the next item's to
  * choose between series and point grouping.
  */
 private Point previousPoint;
 /**
  * Number of g elements opened by writeSeriesGroup or beginNamedGroup and not yet closed; endGroup
  * does nothing at zero and endAllGroups closes groups until it reaches zero.
  */
 private Int32 groupDepth;
 /**
  * Backing bitmap of the measuring graphics; l() releases it together with graphics.
  */
 private Bitmap bitmap;
 /**
  * Written as the PLUGINSPAGE attribute of the EMBED tag that endOutput produces when the OBJECT
  * tag is not used.
  */
 private com.belnevo.sfxnet.System.String installUrl;
 /**
  * Extra attribute text placed as given into the HTML tag after the ID attribute; null leaves it
  * out.
  */
 private com.belnevo.sfxnet.System.String objectParams;
 /**
  * Maps image objects to the ids of image definitions already written, so an image drawn several
  * times at its own size is embedded once.
  */
 private Hashtable imageCache;
 /**
  * Counter behind the _Img ids, used both for cached images and for the one-off scaled copies in
  * writeImage.
  */
 private Int32 imageCounter;
 /**
  * clipCounter numbers clipPath ids, while currentClipId holds the id in force, with -1 meaning no
  * clip; buildStyle adds clip-path only when it is not -1.
  */
 private Int32 clipCounter;
 private Int32 currentClipId;
 /**
  * Maps clip markup strings to clip ids so the same rectangle reuses one clipPath element;
  * beginClip creates it on first use.
  */
 private Hashtable clipCache;
 /**
  * Output size taken from the render parameters in beginOutput; formatClip compares clip bounds
  * against it so that a clip covering the whole page is not written.
  */
 private Size pageSize;
 private static final int defaultValue = 1;
 /**
  * Added to the text baseline y in writeTextAt when no transform is in use, and on every call in
  * writeTextLayout.
  */
 private static final Int32 one = new Int32(1);
 /**
  * Culture passed to writeFormat, writeFormatLine and the style builders, so numbers in that
  * markup follow its formatting; the constructor sets the default culture.
  */
 private CultureInfo culture;
 /**
  * Becomes true on the first call to getTransform, setTransform, translate or any transform
  * multiplier. From then on buildStyle appends the current matrix to each element and writeTextAt
  * stops adding one to the baseline. No method here sets it back to false outside b and bS.
  */
 private com.belnevo.sfxnet.System.Boolean hasTransform;
 /**
  * When true, beginOutput writes the XML declaration before the svg root; the constructor turns it
  * on.
  */
 private com.belnevo.sfxnet.System.Boolean writeXmlDeclaration;
 
 /**
  * Sets every field to an empty value first, then creates the builders, caches and measuring
  * graphics. After construction scriptable is false, the XML declaration is on, no clip is active
  * and the culture is the default one.
  */
 public SvgWriter()
 {
  this.contentWriter = (lh)null;
  this.graphics = (com.belnevo.sfxnet.internal.i)null;
  this.linkProvider = (UIProvider)null;
  this.linkObject = (com.belnevo.sfxnet.System.Object)null;
  this.smoothFlags = new SmoothFlags.Underlying();
  this.gradientCounter = new Int32(0);
  this.styleBuilder = (dx)null;
  this.scratchBuilder = (dx)null;
  this.gradientCache = (ei)null;
  this.scriptable = new com.belnevo.sfxnet.System.Boolean(false);
  this.mainWriter = (lh)null;
  this.groupWriter = (jm)null;
  this.groupState = new GroupState.Underlying();
  this.previousPoint = new Point();
  this.groupDepth = new Int32(0);
  this.bitmap = (Bitmap)null;
  this.installUrl = (com.belnevo.sfxnet.System.String)null;
  this.objectParams = (com.belnevo.sfxnet.System.String)null;
  this.imageCache = (Hashtable)null;
  this.imageCounter = new Int32(0);
  this.clipCounter = new Int32(0);
  this.currentClipId = new Int32(0);
  this.clipCache = (Hashtable)null;
  this.pageSize = new Size();
  this.culture = (CultureInfo)null;
  this.hasTransform = new com.belnevo.sfxnet.System.Boolean(false);
  this.writeXmlDeclaration = new com.belnevo.sfxnet.System.Boolean(false);
  
  this.styleBuilder = new dx();
  this.scratchBuilder = new dx();
  this.gradientCache = new ei();
  // A 1x1 bitmap is enough because graphics only measures text and tracks clip and transform
  // state; the markup never comes from its pixels.
  this.bitmap = new Bitmap(new Int32(1), new Int32(1));
  this.graphics = com.belnevo.sfxnet.internal.i.a(this.bitmap);
  this.installUrl = new com.belnevo.sfxnet.System.String("http://www.adobe.com/svg/viewer/install/");
  this.imageCache = new Hashtable();
  this.culture = CultureInfo.getDefault();
  this.writeXmlDeclaration = new com.belnevo.sfxnet.System.Boolean(true);
  this.clipCounter = new Int32(0);
  // -1 is the no-clip marker tested in buildStyle and set again by beginClip(null).
  this.currentClipId.assign(Int32.opUnaryNegation(new Int32(1)));
 }
 
 /**
  * Returns the field object itself, so calling setBool on the result changes this writer's
  * setting.
  */
 public com.belnevo.sfxnet.System.Boolean getScriptable()
 {
  return this.scriptable;
 }
 
 public void setScriptable(com.belnevo.sfxnet.System.Boolean value)
 {
  this.scriptable.setBool(value);
 }
 
 public CultureInfo getCulture()
 {
  return this.culture;
 }
 
 public void setCulture(CultureInfo value)
 {
  this.culture = value;
 }
 
 public com.belnevo.sfxnet.System.String getInstallUrl()
 {
  return this.installUrl;
 }
 
 public void setInstallUrl(com.belnevo.sfxnet.System.String value)
 {
  this.installUrl = value;
 }
 
 public com.belnevo.sfxnet.System.String getObjectParams()
 {
  return this.objectParams;
 }
 
 public void setObjectParams(com.belnevo.sfxnet.System.String value)
 {
  this.objectParams = value;
 }
 
 public com.belnevo.sfxnet.System.Boolean getXmlDeclaration()
 {
  return this.writeXmlDeclaration;
 }
 
 public void setXmlDeclaration(com.belnevo.sfxnet.System.Boolean value)
 {
  this.writeXmlDeclaration.setBool(value);
 }
 
 /**
  * Declares the Paint, OwnStream, Active and Cloneable flags together; createCopy below is what a
  * Cloneable writer offers.
  */
 public OutputWriterFlags.Underlying getWriterFlags()
 {
  return OutputWriterFlags.Underlying.orFlags(OutputWriterFlags.Underlying.orFlags(OutputWriterFlags.Underlying.orFlags(OutputWriterFlags.Paint.mUnderlyingValue, OutputWriterFlags.OwnStream.mUnderlyingValue), OutputWriterFlags.Active.mUnderlyingValue), OutputWriterFlags.Cloneable.mUnderlyingValue);
 }
 
 public com.belnevo.sfxnet.System.String getContentType()
 {
  return new com.belnevo.sfxnet.System.String("image/svg+xml");
 }
 
 public com.belnevo.sfxnet.System.String getFileExtension()
 {
  return new com.belnevo.sfxnet.System.String("svg");
 }
 
 /**
  * No parent is kept: the getter returns null and setParent ignores its argument.
  */
 public OutputWriter getParent()
 {
  return (OutputWriter)null;
 }
 
 public void setParent(OutputWriter value)
 {
 }
 
 public com.belnevo.sfxnet.System.String getFormatId()
 {
  return new com.belnevo.sfxnet.System.String("svg");
 }
 
 public com.belnevo.sfxnet.System.String getDisplayName()
 {
  return new com.belnevo.sfxnet.System.String("SVG");
 }
 
 public com.belnevo.sfxnet.internal.i getGraphics()
 {
  return this.graphics;
 }
 
 public void setGraphics(com.belnevo.sfxnet.internal.i value)
 {
  this.graphics = value;
 }
 
 public com.belnevo.sfxnet.System.Object getCurrentObject()
 {
  return this.linkObject;
 }
 
 /**
  * Setting the current object is not a plain store: applyLinkObject writes the closing and opening
  * hyperlink tags and, when scriptable, group tags into the output.
  */
 public void setCurrentObject(com.belnevo.sfxnet.System.Object value)
 {
  this.applyLinkObject(value);
 }
 
 public UIProvider getUIProvider()
 {
  return this.linkProvider;
 }
 
 public void setUIProvider(UIProvider value)
 {
  this.linkProvider = value;
 }
 
 public GraphicsExCaps.Underlying getCaps()
 {
  return GraphicsExCaps.Underlying.orFlags(GraphicsExCaps.Curve.mUnderlyingValue, GraphicsExCaps.CurveAsPath.mUnderlyingValue);
 }
 
 public SmoothFlags.Underlying getSmoothing()
 {
  return this.smoothFlags;
 }
 
 public void setSmoothing(SmoothFlags.Underlying value)
 {
  this.smoothFlags.assign(value);
 }
 
 public cq getClip()
 {
  return this.graphics.t();
 }
 
 /**
  * A null clip goes to graphics.C() and any other to graphics.a(value); either way beginClip then
  * receives the markup from formatClip, which is null for a missing or page-sized clip and so
  * clears currentClipId. A new clip rectangle is written as a clipPath element at this point in
  * the output.
  */
 public void setClip(cq value)
 {
  if (cq.a(value, (cq)null).mValue)
   this.graphics.C();
  else
   this.graphics.a(value);
  this.beginClip(this.formatClip(value));
 }
 
 /**
  * Reading the transform also sets hasTransform, so from here on buildStyle appends the matrix
  * from graphics.z() to every element even if the matrix is never changed.
  */
 public dg getTransform()
 {
  this.hasTransform = new com.belnevo.sfxnet.System.Boolean(true);
  return this.graphics.z();
 }
 
 public void setTransform(dg value)
 {
  this.graphics.a(value);
  this.hasTransform = new com.belnevo.sfxnet.System.Boolean(true);
 }
 
 // Environment flag that selects the OBJECT tag and direct link URLs instead of EMBED and the script helper.
 private com.belnevo.sfxnet.System.Boolean usesObjectTag()
 {
  le environment = le.jy();
  // Any missing link in the chain, no environment or no settings, gives true, which selects the
  // OBJECT tag and plain link URLs.
  if (le.b(environment, (le)null).mValue)
  {
   en settings = environment.jz();
   if (en.b(settings, (en)null).mValue)
    return settings.eM().hG();
  }
  return new com.belnevo.sfxnet.System.Boolean(true);
 }
 
 /**
  * Exchanges the Scriptable value with the persister: the property starts with the current value
  * and a default of false, persister.exchange works on it, and the resulting value is copied back
  * into the field.
  */
 public void applyScriptable(com.belnevo.sfxnet.System.Boolean value, PropertyPersister persister)
 {
  PropertyPersister.Property property = new PropertyPersister.Property(new com.belnevo.sfxnet.System.String("Scriptable"), this.scriptable, new com.belnevo.sfxnet.System.Boolean(false));
  persister.exchange(property).hd();
  this.scriptable.setBool(property.value);
 }
 
 /**
  * Nothing is written when stream is null. The order is declaration, BeforeOpenMainTag event, the
  * svg start tag left open, InsideMainTag event, the closing bracket, the optional script and
  * finally AfterOpenMainTag.
  */
 public void beginOutput(Stream stream, HtmlOutput html, RenderParameters parameters)
 {
  if (Stream.notEqual(stream, (Stream)null).mValue)
  {
   this.contentWriter = new StreamWriter(stream, new aw());
   this.mainWriter = this.contentWriter;
   if (this.writeXmlDeclaration.mValue)
    this.writeLine(new com.belnevo.sfxnet.System.String("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"));
   this.raiseContentPosition(SvgContentPosition.BeforeOpenMainTag.mUnderlyingValue.copy());
   // Width and height fill both the size attributes and the viewBox, so drawing coordinates match
   // the output size; a 400 by 300 size gives width="400" height="300" viewBox="0 0 400 300".
   this.writeFormat(new com.belnevo.sfxnet.System.String("<svg xmlns=\"http://www.w3.org/2000/svg\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" width=\"{0}\" height=\"{1}\" viewBox=\"0 0 {0} {1}\" xml:space=\"preserve\""), new com.belnevo.sfxnet.System.Object[]
   { parameters.size.aG(), parameters.size.aB() });
   // Handlers run here before the closing bracket, so text they write lands inside the svg start
   // tag, for example extra attributes.
   this.raiseContentPosition(SvgContentPosition.InsideMainTag.mUnderlyingValue.copy());
   this.writeLine(new com.belnevo.sfxnet.System.String(">"));
   // The script is needed only when links are written as javascript:SFX_ExecuteLink calls, which
   // applyLinkObject does when usesObjectTag is false; the function sets the top window's location
   // to the link URL.
   if (com.belnevo.sfxnet.System.Boolean.negate(this.usesObjectTag()).mValue)
   {
    this.writeLine(new com.belnevo.sfxnet.System.String("<script><![CDATA["));
    this.writeLine(new com.belnevo.sfxnet.System.String("function SFX_ExecuteLink(url)"));
    this.writeLine(new com.belnevo.sfxnet.System.String("{"));
    this.writeLine(new com.belnevo.sfxnet.System.String("top.location.href=url;"));
    this.writeLine(new com.belnevo.sfxnet.System.String("}"));
    this.writeLine(new com.belnevo.sfxnet.System.String("]]></script>"));
   }
   // pageSize takes the same two size values used in the svg tag, so formatClip can tell
   // page-sized clips apart.
   this.pageSize.setSize(parameters.size.aG().eI(), parameters.size.aB().eI());
   this.raiseContentPosition(SvgContentPosition.AfterOpenMainTag.mUnderlyingValue.copy());
  }
 }
 
 /**
  * Closing order matters: the open hyperlink is closed first by applying a null link, flushGroup
  * moves any buffered text into mainWriter, endAllGroups closes every open g, and only then is the
  * svg root closed, so elements nest correctly. The HTML part runs whenever html is non-null, even
  * without a stream.
  */
 public void endOutput(Stream stream, HtmlOutput html, RenderParameters parameters)
 {
  if (Stream.notEqual(stream, (Stream)null).mValue)
  {
   this.applyLinkObject((com.belnevo.sfxnet.System.Object)null);
   this.flushGroup();
   this.endAllGroups();
   this.raiseContentPosition(SvgContentPosition.BeforeCloseMainTag.mUnderlyingValue.copy());
   this.writeLine(new com.belnevo.sfxnet.System.String("</svg>"));
   this.raiseContentPosition(SvgContentPosition.AfterCloseMainTag.mUnderlyingValue.copy());
   this.contentWriter.cW();
  }
  // The HTML tag is built from pieces. In OBJECT mode it carries a fixed class id and a PARAM
  // child naming the source URL and is then closed; in EMBED mode SRC and PLUGINSPAGE are
  // attributes and no closing tag follows. For EMBED with id chart1 the text starts <EMBED
  // TYPE="image/svg+xml" SRC="..." PLUGINSPAGE="..." ID="chart1".
  if (com.belnevo.sfxnet.System.Object.notEqual(html, (HtmlOutput)null).mValue)
  {
   if (this.usesObjectTag().mValue)
    html.A(new com.belnevo.sfxnet.System.String("<OBJECT TYPE=\"image/svg+xml\" classid=\"clsid:377B5106-3B4E-4A2D-8520-8767590CAC86\" "));
   else
   {
    html.A(new com.belnevo.sfxnet.System.String("<EMBED TYPE=\"image/svg+xml\" SRC=\""));
    html.A(parameters.getSourceUrl());
    html.A(new com.belnevo.sfxnet.System.String("\" PLUGINSPAGE=\""));
    html.A(this.installUrl);
    html.A(new com.belnevo.sfxnet.System.String("\" "));
   }
   html.A(new com.belnevo.sfxnet.System.String("ID=\""));
   html.A(parameters.id);
   html.A(new com.belnevo.sfxnet.System.String("\" "));
   if (com.belnevo.sfxnet.System.String.notEqual(this.objectParams, (com.belnevo.sfxnet.System.String)null).mValue)
   {
    html.A(this.objectParams);
    html.A(new com.belnevo.sfxnet.System.String(" "));
   }
   // parameters.attributes is appended last, after ID and any objectParams, just before the
   // closing bracket of the tag.
   html.A(parameters.attributes);
   html.u(new com.belnevo.sfxnet.System.String(">"));
   if (this.usesObjectTag().mValue)
   {
    html.A(new com.belnevo.sfxnet.System.String("<PARAM NAME=\"SRC\" VALUE=\""));
    html.A(parameters.getSourceUrl());
    html.u(new com.belnevo.sfxnet.System.String("\"/>"));
    html.u(new com.belnevo.sfxnet.System.String("</OBJECT>"));
   }
  }
 }
 
 /**
  * No stream is attached here and render has nothing to do, because all markup comes from
  * beginOutput, the drawing calls and endOutput.
  */
 public void attachStream(jq stream)
 {
 }
 
 public void render()
 {
 }
 
 /**
  * The writer is its own content object, so the returned content shares all drawing state with
  * this writer.
  */
 public OutputContent createContent(HtmlOutput html, RenderParameters parameters)
 {
  return this;
 }
 
 /**
  * Only scriptable, installUrl and objectParams carry over; culture, the XML declaration setting,
  * caches, counters and the measuring graphics start fresh from the constructor.
  */
 public OutputWriter createCopy()
 {
  SvgWriter writer = new SvgWriter();
  writer.scriptable.setBool(this.scriptable);
  writer.installUrl = this.installUrl;
  writer.objectParams = this.objectParams;
  return writer;
 }
 
 /**
  * Releases the measuring graphics and its bitmap and clears both fields, so later measuring, clip
  * or transform calls have no graphics object to use.
  */
 public void l()
 {
  if (com.belnevo.sfxnet.internal.i.b(this.graphics, (com.belnevo.sfxnet.internal.i)null).mValue)
  {
   this.graphics.l();
   this.graphics = (com.belnevo.sfxnet.internal.i)null;
  }
  if (Bitmap.notEqual(this.bitmap, (Bitmap)null).mValue)
  {
   this.bitmap.release();
   this.bitmap = (Bitmap)null;
  }
 }
 
 /**
  * Skips pens that isNullPen rejects. The style is built before the tag starts, the pattern every
  * element writer follows, so any definitions buildStyle writes land before the element and not
  * inside it. drawLine(pen, 0, 0, 10, 5) gives <line x1="0" y1="0" x2="10" y2="5" style="..."/>.
  */
 private void writeLineElement(ge pen, Single x1, Single y1, Single x2, Single y2)
 {
  if (this.isNullPen(pen).mValue)
   return;
  com.belnevo.sfxnet.System.String style = this.buildStyle(pen, (gn)null, (Font)null, new com.belnevo.sfxnet.System.Boolean(true));
  this.writeFormat(new com.belnevo.sfxnet.System.String("<line x1=\"{0}\" y1=\"{1}\" "), new com.belnevo.sfxnet.System.Object[]
  { x1, y1 });
  this.writeFormat(new com.belnevo.sfxnet.System.String("x2=\"{0}\" y2=\"{1}\" "), new com.belnevo.sfxnet.System.Object[]
  { x2, y2 });
  this.write(style);
  this.writeLine(new com.belnevo.sfxnet.System.String("/>"));
 }
 
 /**
  * Integer overloads convert each coordinate to Single and share the floating-point path.
  */
 public void drawLine(ge pen, Int32 x1, Int32 y1, Int32 x2, Int32 y2)
 {
  this.writeLineElement(pen, Single.valueOf(x1.copy()), Single.valueOf(y1.copy()), Single.valueOf(x2.copy()), Single.valueOf(y2.copy()));
 }
 
 public void drawLineF(ge pen, Single x1, Single y1, Single x2, Single y2)
 {
  this.writeLineElement(pen, x1.cloneSingle(), y1.cloneSingle(), x2.cloneSingle(), y2.cloneSingle());
 }
 
 /**
  * Rectangle overloads unpack their bounds into x, y, width and height and forward to
  * writeFilledRect, which emits nothing for a null brush.
  */
 public void fillRectangle(gn brush, Bounds rect)
 {
  this.writeFilledRect(brush, Single.valueOf(rect.getX().copy()), Single.valueOf(rect.getY().copy()), Single.valueOf(rect.getWidth().copy()), Single.valueOf(rect.height().copy()));
 }
 
 public void fillRectangleF(gn brush, ControlPaint rect)
 {
  this.writeFilledRect(brush, rect.hL().lK(), rect.hM().lK(), rect.ay().lK(), rect.ax().lK());
 }
 
 public void fillRectangleAtF(gn brush, Single x, Single y, Single width, Single height)
 {
  this.writeFilledRect(brush, x.cloneSingle(), y.cloneSingle(), width.cloneSingle(), height.cloneSingle());
 }
 
 /**
  * Style comes first so gradient definitions from appendFill precede the rect element.
  */
 private void writeFilledRect(gn brush, Single x, Single y, Single width, Single height)
 {
  if (this.isNullBrush(brush).mValue)
   return;
  this.writeRectElement(x.cloneSingle(), y.cloneSingle(), width.cloneSingle(), height.cloneSingle(), this.buildStyle((ge)null, brush, (Font)null, new com.belnevo.sfxnet.System.Boolean(true)));
 }
 
 public void fillRectangleAt(gn brush, Int32 x, Int32 y, Int32 width, Int32 height)
 {
  this.writeFilledRect(brush, Single.valueOf(x.copy()), Single.valueOf(y.copy()), Single.valueOf(width.copy()), Single.valueOf(height.copy()));
 }
 
 /**
  * The style is built once and reused for every rectangle, so a gradient brush writes its
  * definition once and all rectangles share one style string; that definition is written even when
  * rects is empty.
  */
 public void fillRectangles(gn brush, Bounds[] rects)
 {
  if (this.isNullBrush(brush).mValue)
   return;
  com.belnevo.sfxnet.System.String style = this.buildStyle((ge)null, brush, (Font)null, new com.belnevo.sfxnet.System.Boolean(true));
  for (Bounds rect : rects)
   this.writeRectElement(Single.valueOf(rect.getX().copy()), Single.valueOf(rect.getY().copy()), Single.valueOf(rect.getWidth().copy()), Single.valueOf(rect.height().copy()), style);
 }
 
 /**
  * Outline rectangles use the same rect element as fills; only the style differs, carrying the pen
  * stroke and fill:none from appendFill(null).
  */
 private void writeOutlineRect(ge pen, Single x, Single y, Single width, Single height)
 {
  if (this.isNullPen(pen).mValue)
   return;
  com.belnevo.sfxnet.System.String style = this.buildStyle(pen, (gn)null, (Font)null, new com.belnevo.sfxnet.System.Boolean(true));
  this.writeRectElement(x.cloneSingle(), y.cloneSingle(), width.cloneSingle(), height.cloneSingle(), style);
 }
 
 public void drawRectangleAt(ge pen, Int32 x, Int32 y, Int32 width, Int32 height)
 {
  this.writeOutlineRect(pen, Single.valueOf(x.copy()), Single.valueOf(y.copy()), Single.valueOf(width.copy()), Single.valueOf(height.copy()));
 }
 
 public void drawRectangleAtF(ge pen, Single x, Single y, Single width, Single height)
 {
  this.writeOutlineRect(pen, x.cloneSingle(), y.cloneSingle(), width.cloneSingle(), height.cloneSingle());
 }
 
 public void drawRectangle(ge pen, Bounds rect)
 {
  this.writeOutlineRect(pen, Single.valueOf(rect.getX().copy()), Single.valueOf(rect.getY().copy()), Single.valueOf(rect.getWidth().copy()), Single.valueOf(rect.height().copy()));
 }
 
 public void drawRectangleF(ge pen, ControlPaint rect)
 {
  this.writeOutlineRect(pen, rect.hL().lK(), rect.hM().lK(), rect.ay().lK(), rect.ax().lK());
 }
 
 public Single getFontHeight(Font font)
 {
  return font.b(this.graphics);
 }
 
 private au measureStringCore(com.belnevo.sfxnet.System.String text, Font font)
 {
  return this.graphics.a(text, font);
 }
 
 /**
  * measureString and the text writers both go through measureStringCore, so callers measure text
  * with the same graphics object used for layout.
  */
 public au measureString(com.belnevo.sfxnet.System.String text, Font font)
 {
  return this.measureStringCore(text, font);
 }
 
 /**
  * Writes nothing for null or empty text. When the measured text is wider or taller than the
  * layout, a clip rectangle matching the layout is made current for the text element and ended
  * after it with beginClip(null), which sets currentClipId to -1. The text opens at the layout
  * origin and writeTextLayout places each line by the format's alignments.
  */
 public void drawStringInRect(com.belnevo.sfxnet.System.String text, Font font, gn brush, ControlPaint layout, bl format)
 {
  if (!com.belnevo.sfxnet.System.String.x(text, (com.belnevo.sfxnet.System.String)null).mValue && !Int32.equal(text.getLength(), new Int32(0)).mValue)
  {
   au size = this.measureStringCore(text, font).aA();
   if (Single.opGreaterThan(size.ay(), layout.ay()).mValue || Single.opGreaterThan(size.ax(), layout.ax()).mValue)
    this.beginClip(this.formatRect(layout.jY()));
   this.writeTextElement(text, font, brush, layout.jY(), new com.belnevo.sfxnet.System.String(""), format);
   // absolute true places lines by the layout's own edges; forceSpan false lets a line at exactly
   // 0,0 go out without a tspan.
   this.writeTextLayout(text, font, layout.jY(), format, size.aA(), new com.belnevo.sfxnet.System.Boolean(true), new com.belnevo.sfxnet.System.Boolean(false));
   this.writeTextClose();
   if (Single.opGreaterThan(size.ay(), layout.ay()).mValue || Single.opGreaterThan(size.ax(), layout.ax()).mValue)
    this.beginClip((com.belnevo.sfxnet.System.String)null);
   return;
  }
 }
 
 public void drawStringAtF(com.belnevo.sfxnet.System.String text, Font font, gn brush, Single x, Single y, bl format)
 {
  this.writeTextAt(text, font, brush, x.cloneSingle(), y.cloneSingle(), format, new com.belnevo.sfxnet.System.Boolean(false), new Single(0.0F));
 }
 
 public void drawStringAt(com.belnevo.sfxnet.System.String text, Font font, gn brush, Int32 x, Int32 y, bl format)
 {
  this.writeTextAt(text, font, brush, Single.valueOf(x.copy()), Single.valueOf(y.copy()), format, new com.belnevo.sfxnet.System.Boolean(false), new Single(0.0F));
 }
 
 /**
  * The g element moves the origin to origin and rotates by angle, so the text is drawn at 0,0 with
  * rotated true and a zero angle, which adds no second rotation in writeTextAt. The closing tag is
  * written without a line break.
  */
 public void drawStringRotatedAt(com.belnevo.sfxnet.System.String text, Font font, gn brush, ControlPaint layout, bl format, Single angle, ir origin)
 {
  this.writeFormat(new com.belnevo.sfxnet.System.String("<g transform=\"translate({0},{1}) rotate({2})\" >"), new com.belnevo.sfxnet.System.Object[]
  { origin.hL(), origin.hM(), angle });
  this.writeTextAt(text, font, brush, new Single(0.0F), new Single(0.0F), format, new com.belnevo.sfxnet.System.Boolean(true), new Single(0.0F));
  this.write(new com.belnevo.sfxnet.System.String("</g>"));
 }
 
 /**
  * Starts from layout.jU().hN() and moves that point for horizontal and vertical alignment before
  * rotating around it. Value 1 is treated as centre and 2 as the far edge, the same mapping
  * writeTextOpen uses for its middle and end anchors.
  */
 public void drawStringRotatedInRect(com.belnevo.sfxnet.System.String text, Font font, gn brush, ControlPaint layout, bl format, Single angle)
 {
  ir position = layout.jU().hN();
  switch (format.bH().mValue)
  {
   case 1:
    position.p(Single.l(Single.opAddition(layout.jT(), layout.jV()), new Single(2.0F)));
    break;
   case 2:
    position.p(layout.jV());
    break;
   default:
    break;
  }
  switch (format.bM().mValue)
  {
   case 1:
    position.q(Single.l(Single.opAddition(layout.jX(), layout.jS()), new Single(2.0F)));
    break;
   case 2:
    position.q(layout.jS());
    break;
   default:
    break;
  }
  Single ascent = new Single(0.0F);
  Single descent = new Single(0.0F);
  // Only ascent is used below; the font height returned by layoutText is discarded. TextMetrics
  // holds the very ascent and descent objects created above, so layoutText fills them in place and
  // the set calls that follow copy each value onto itself.
  TextMetrics metrics = new TextMetrics(font, ascent, descent);
  this.layoutText(metrics).cloneSingle();
  ascent.set(metrics.ascent);
  descent.set(metrics.descent);
  // The x coordinate is shifted by an amount derived from ascent and 2 before the g transform is
  // written.
  position.p(Single.opAddition(position.hL(), Single.l(ascent, new Single(2.0F))));
  this.writeFormat(new com.belnevo.sfxnet.System.String("<g transform=\"translate({0},{1}) rotate({2})\" >"), new com.belnevo.sfxnet.System.Object[]
  { position.hL(), position.hM(), angle });
  this.writeTextAt(text, font, brush, new Single(0.0F), new Single(0.0F), format, new com.belnevo.sfxnet.System.Boolean(true), new Single(0.0F));
  this.write(new com.belnevo.sfxnet.System.String("</g>"));
 }
 
 /**
  * Unlike the two methods above, no g wrapper is written: writeTextAt receives the angle and adds
  * a rotate to the text element's own transform.
  */
 public void drawStringRotated(com.belnevo.sfxnet.System.String text, Font font, gn brush, ir point, bl format, Single angle)
 {
  this.writeTextAt(text, font, brush, point.hL().lK(), point.hM().lK(), format, new com.belnevo.sfxnet.System.Boolean(true), angle.cloneSingle());
 }
 
 /**
  * Polygons are written as closed paths and drawLines as an open one. The path writers read
  * points[0] without a length check, so an empty array throws ArrayIndexOutOfBoundsException.
  */
 public void fillPolygon(gn brush, Point[] points)
 {
  if (this.isNullBrush(brush).mValue)
   return;
  this.writePolygonPath(points, new com.belnevo.sfxnet.System.Boolean(true), (ge)null, brush);
 }
 
 public void fillPolygonF(gn brush, ir[] points)
 {
  if (this.isNullBrush(brush).mValue)
   return;
  this.writePolygonPathF(points, new com.belnevo.sfxnet.System.Boolean(true), (ge)null, brush);
 }
 
 public void drawPolygon(ge pen, Point[] points)
 {
  if (this.isNullPen(pen).mValue)
   return;
  this.writePolygonPath(points, new com.belnevo.sfxnet.System.Boolean(true), pen, (gn)null);
 }
 
 public void drawPolygonF(ge pen, ir[] points)
 {
  if (this.isNullPen(pen).mValue)
   return;
  this.writePolygonPathF(points, new com.belnevo.sfxnet.System.Boolean(true), pen, (gn)null);
 }
 
 public void drawLines(ge pen, Point[] points)
 {
  if (this.isNullPen(pen).mValue)
   return;
  this.writePolygonPath(points, new com.belnevo.sfxnet.System.Boolean(false), pen, (gn)null);
 }
 
 /**
  * Fill and outline ellipses share writeEllipseAttributes, which turns the bounding box into the
  * centre and radii an SVG ellipse needs.
  */
 private void writeFilledEllipse(gn brush, Single x, Single y, Single width, Single height)
 {
  if (this.isNullBrush(brush).mValue)
   return;
  com.belnevo.sfxnet.System.String style = this.buildStyle((ge)null, brush, (Font)null, new com.belnevo.sfxnet.System.Boolean(true));
  this.writeEllipseAttributes(x.cloneSingle(), y.cloneSingle(), width.cloneSingle(), height.cloneSingle());
  this.write(style);
  this.writeLine(new com.belnevo.sfxnet.System.String("/>"));
 }
 
 public void fillEllipseAt(gn brush, Int32 x, Int32 y, Int32 width, Int32 height)
 {
  this.writeFilledEllipse(brush, Single.valueOf(x.copy()), Single.valueOf(y.copy()), Single.valueOf(width.copy()), Single.valueOf(height.copy()));
 }
 
 public void fillEllipseAtF(gn brush, Single x, Single y, Single width, Single height)
 {
  this.writeFilledEllipse(brush, x.cloneSingle(), y.cloneSingle(), width.cloneSingle(), height.cloneSingle());
 }
 
 private void writeOutlineEllipse(ge pen, Single x, Single y, Single width, Single height)
 {
  if (this.isNullPen(pen).mValue)
   return;
  com.belnevo.sfxnet.System.String style = this.buildStyle(pen, (gn)null, (Font)null, new com.belnevo.sfxnet.System.Boolean(true));
  this.writeEllipseAttributes(x.cloneSingle(), y.cloneSingle(), width.cloneSingle(), height.cloneSingle());
  this.write(style);
  this.writeLine(new com.belnevo.sfxnet.System.String("/>"));
 }
 
 public void drawEllipseAt(ge pen, Int32 x, Int32 y, Int32 width, Int32 height)
 {
  this.writeOutlineEllipse(pen, Single.valueOf(x.copy()), Single.valueOf(y.copy()), Single.valueOf(width.copy()), Single.valueOf(height.copy()));
 }
 
 public void drawEllipseAtF(ge pen, Single x, Single y, Single width, Single height)
 {
  this.writeOutlineEllipse(pen, x.cloneSingle(), y.cloneSingle(), width.cloneSingle(), height.cloneSingle());
 }
 
 /**
  * Builds a temporary path holding the arc, calls dc() on it, writes it through writePath so its
  * segment types decide the markup, and calls l() on it when done.
  */
 private void writeClosedArc(ge pen, Single x, Single y, Single width, Single height, com.belnevo.sfxnet.System.Double startAngle, com.belnevo.sfxnet.System.Double sweepAngle)
 {
  if (this.isNullPen(pen).mValue)
   return;
  da path = new da();
  path.a(x.cloneSingle(), y.cloneSingle(), width.cloneSingle(), height.cloneSingle(), Single.N(startAngle.cloneDouble()), Single.N(sweepAngle.cloneDouble()));
  path.dc();
  this.writePath(path, pen, (gn)null);
  path.l();
 }
 
 public void drawClosedArcF(ge pen, Single x, Single y, Single width, Single height, com.belnevo.sfxnet.System.Double startAngle, com.belnevo.sfxnet.System.Double sweepAngle)
 {
  this.writeClosedArc(pen, x.cloneSingle(), y.cloneSingle(), width.cloneSingle(), height.cloneSingle(), startAngle.cloneDouble(), sweepAngle.cloneDouble());
 }
 
 public void drawClosedArc(ge pen, Int32 x, Int32 y, Int32 width, Int32 height, com.belnevo.sfxnet.System.Double startAngle, com.belnevo.sfxnet.System.Double sweepAngle)
 {
  this.writeClosedArc(pen, Single.valueOf(x.copy()), Single.valueOf(y.copy()), Single.valueOf(width.copy()), Single.valueOf(height.copy()), startAngle.cloneDouble(), sweepAngle.cloneDouble());
 }
 
 /**
  * Pies use writeArcPath with arcOnly false, which starts at the centre, draws a line to the arc
  * start and then the arc, giving the wedge outline or fill. The rectangle's integer coordinates
  * are used directly.
  */
 public void drawPie(ge pen, Bounds rect, com.belnevo.sfxnet.System.Double startAngle, com.belnevo.sfxnet.System.Double sweepAngle)
 {
  if (this.isNullPen(pen).mValue)
   return;
  this.writeArcPath(new com.belnevo.sfxnet.System.Boolean(false), rect.getX().copy(), rect.getY().copy(), rect.getWidth().copy(), rect.height().copy(), startAngle.cloneDouble(), sweepAngle.cloneDouble(), pen, (gn)null);
 }
 
 public void fillPie(gn brush, Bounds rect, com.belnevo.sfxnet.System.Double startAngle, com.belnevo.sfxnet.System.Double sweepAngle)
 {
  if (this.isNullBrush(brush).mValue)
   return;
  this.writeArcPath(new com.belnevo.sfxnet.System.Boolean(false), rect.getX().copy(), rect.getY().copy(), rect.getWidth().copy(), rect.height().copy(), startAngle.cloneDouble(), sweepAngle.cloneDouble(), (ge)null, brush);
 }
 
 public void fillPath(gn brush, da path)
 {
  if (this.isNullBrush(brush).mValue)
   return;
  this.writePath(path, (ge)null, brush);
 }
 
 public void drawPath(ge pen, da path)
 {
  if (this.isNullPen(pen).mValue)
   return;
  this.writePath(path, pen, (gn)null);
 }
 
 /**
  * Each point after the first becomes a T segment, so the curve shape comes from SVG smooth
  * quadratic segments through the given points.
  */
 public void drawCurve(ge pen, Point[] points, Int32 offset, Int32 count, Single tension)
 {
  if (this.isNullPen(pen).mValue)
   return;
  this.writeSmoothCurve(points, new com.belnevo.sfxnet.System.Boolean(false), pen, (gn)null);
 }
 
 /**
  * Images drawn at a point use their own width and height as both the destination size and the
  * source rectangle, so writeImage can embed them unscaled and cache them.
  */
 public void drawImageAtF(Image image, Single x, Single y)
 {
  Int32 width = image.getWidth().copy();
  Int32 height = image.aB().eI();
  this.writeImage(image, new ControlPaint(x.cloneSingle(), y.cloneSingle(), Single.valueOf(width.copy()), Single.valueOf(height.copy())).jY(), new Single(0.0F), new Single(0.0F), Single.valueOf(width.copy()), Single.valueOf(height.copy()), kv.ls.mUnderlyingValue.kT(), (ms)null);
 }
 
 public void drawImageAt(Image image, Int32 x, Int32 y)
 {
  Int32 width = image.getWidth().copy();
  Int32 height = image.aB().eI();
  this.writeImage(image, new ControlPaint(Single.valueOf(x.copy()), Single.valueOf(y.copy()), Single.valueOf(width.copy()), Single.valueOf(height.copy())).jY(), new Single(0.0F), new Single(0.0F), Single.valueOf(width.copy()), Single.valueOf(height.copy()), kv.ls.mUnderlyingValue.kT(), (ms)null);
 }
 
 public void drawImageInRect(Image image, ControlPaint rect)
 {
  this.writeImage(image, rect.jY(), new Single(0.0F), new Single(0.0F), Single.valueOf(image.getWidth().copy()), Single.valueOf(image.aB().eI()), kv.ls.mUnderlyingValue.kT(), (ms)null);
 }
 
 public void drawImagePartF(Image image, Single x, Single y, ControlPaint source)
 {
  Single width = source.ay().lK();
  Single height = source.ax().lK();
  this.writeImage(image, new ControlPaint(x.cloneSingle(), y.cloneSingle(), width.cloneSingle(), height.cloneSingle()).jY(), source.hL().lK(), source.hM().lK(), width.cloneSingle(), height.cloneSingle(), kv.ls.mUnderlyingValue.kT(), (ms)null);
 }
 
 public void drawImagePart(Image image, Int32 x, Int32 y, Bounds source)
 {
  Single width = Single.valueOf(source.getWidth()).cloneSingle();
  Single height = Single.valueOf(source.height()).cloneSingle();
  this.writeImage(image, new ControlPaint(Single.valueOf(x.copy()), Single.valueOf(y.copy()), width.cloneSingle(), height.cloneSingle()).jY(), Single.valueOf(source.getX().copy()), Single.valueOf(source.getY().copy()), width.cloneSingle(), height.cloneSingle(), kv.ls.mUnderlyingValue.kT(), (ms)null);
 }
 
 public void drawImageScaled(Image image, Bounds destination, Int32 srcX, Int32 srcY, Int32 srcWidth, Int32 srcHeight, kv.a unit, ms attributes)
 {
  this.writeImage(image, ControlPaint.g(destination.dF()).jY(), Single.valueOf(srcX.copy()), Single.valueOf(srcY.copy()), Single.valueOf(srcWidth.copy()), Single.valueOf(srcHeight.copy()), unit.kT(), attributes);
 }
 
 public void drawImageScaledF(Image image, ControlPaint destination, Single srcX, Single srcY, Single srcWidth, Single srcHeight, kv.a unit, ms attributes)
 {
  this.writeImage(image, destination.jY(), srcX.cloneSingle(), srcY.cloneSingle(), srcWidth.cloneSingle(), srcHeight.cloneSingle(), unit.kT(), attributes);
 }
 
 /**
  * The image is redrawn into a new bitmap when it is a dv, when the destination size differs from
  * the image size, or when attributes are given; that bitmap is first filled transparent, gets a
  * fresh id, is not cached and is released at the end. Otherwise the image object itself is the
  * cache key, so a second draw of the same image writes only a use element pointing at the first
  * definition.
  */
 private void writeImage(Image image, ControlPaint destination, Single srcX, Single srcY, Single srcWidth, Single srcHeight, kv.a unit, ms attributes)
 {
  com.belnevo.sfxnet.System.Boolean cacheable = new com.belnevo.sfxnet.System.Boolean(true);
  com.belnevo.sfxnet.System.Boolean writeDefinition = new com.belnevo.sfxnet.System.Boolean(true);
  Int32 width = Int32.k(destination.ay()).eI();
  Int32 height = Int32.k(destination.ax()).eI();
  Int32 imageWidth = image.getWidth().copy();
  Int32 imageHeight = image.aB().eI();
  com.belnevo.sfxnet.System.Boolean disposeImage = new com.belnevo.sfxnet.System.Boolean(false);
  Bitmap scaledBitmap = (Bitmap)null;
  if (new com.belnevo.sfxnet.System.Boolean(image instanceof dv).mValue || Int32.notEqual(width, imageWidth).mValue || Int32.notEqual(height, imageHeight).mValue || ms.b(attributes, (ms)null).mValue)
  {
   Image scaledImage = new Bitmap(width.copy(), height.copy());
   com.belnevo.sfxnet.internal.i imageGraphics = com.belnevo.sfxnet.internal.i.a(scaledImage);
   imageGraphics.b(StockBrushes.transparent(), new Int32(0), new Int32(0), width.copy(), height.copy());
   imageGraphics.a(image, new Bounds(new Int32(0), new Int32(0), width.copy(), height.copy()).dF(), srcX.cloneSingle(), srcY.cloneSingle(), srcWidth.cloneSingle(), srcHeight.cloneSingle(), kv.ls.mUnderlyingValue.kT(), attributes);
   imageGraphics.l();
   image = scaledImage;
   cacheable = new com.belnevo.sfxnet.System.Boolean(false);
   disposeImage = new com.belnevo.sfxnet.System.Boolean(true);
  }
  
  com.belnevo.sfxnet.System.String reservedId = (com.belnevo.sfxnet.System.String)null;
  com.belnevo.sfxnet.System.String id;
  if (cacheable.mValue)
  {
   // A hit means the definition already exists earlier in the document, so only the use element is
   // written.
   id = (com.belnevo.sfxnet.System.String)this.imageCache.j(image);
   if (com.belnevo.sfxnet.System.String.notEqual(id, (com.belnevo.sfxnet.System.String)null).mValue)
    writeDefinition = new com.belnevo.sfxnet.System.Boolean(false);
   else
   {
    id = com.belnevo.sfxnet.System.String.notEqual(new com.belnevo.sfxnet.System.String("_Img{0}"), new com.belnevo.sfxnet.System.Object[]
    { Int32.at(this.imageCounter).copy() });
    this.imageCache.equal(image, id);
   }
  }
  else
  {
   id = com.belnevo.sfxnet.System.String.notEqual(new com.belnevo.sfxnet.System.String("_Img{0}"), new com.belnevo.sfxnet.System.Object[]
   { Int32.at(this.imageCounter).copy() });
  }
  
  if (writeDefinition.mValue)
  {
   // The image is saved into memory, the position reset to the start, and the bytes embedded
   // inline after the data:;base64, prefix inside a defs block; the id attribute lets later use
   // elements refer to it.
   MemoryStreamAdapter stream = new MemoryStreamAdapter();
   image.save(stream, nk.lg());
   stream.setStreamPosition(new Int64(0L));
   com.belnevo.sfxnet.System.String encoded = com.belnevo.sfxnet.internal.Convert.a(stream.toArray(), new Int32(0), Int32.valueOf(stream.getStreamLength().copy()));
   stream.aJ();
   this.writeLine(new com.belnevo.sfxnet.System.String("<defs>"));
   this.writeFormatLine(new com.belnevo.sfxnet.System.String("<image id=\"{0}\" width=\"{1}\" height=\"{2}\""), new com.belnevo.sfxnet.System.Object[]
   { id, width, height });
   this.write(new com.belnevo.sfxnet.System.String("xlink:href=\"data:;base64,"));
   this.write(encoded);
   this.writeLine(new com.belnevo.sfxnet.System.String("\" />"));
   this.writeLine(new com.belnevo.sfxnet.System.String("</defs>"));
  }
  
  // The use element places the definition at destination.hL() and hM(); its size comes from the
  // definition, which was written with the destination width and height.
  this.writeFormatLine(new com.belnevo.sfxnet.System.String("<use x=\"{0}\" y=\"{1}\" xlink:href=\"#{2}\" />"), new com.belnevo.sfxnet.System.Object[]
  { destination.hL(), destination.hM(), id });
  
  if (disposeImage.mValue)
   image.release();
 }
 
 /**
  * Each transform call only records that a transform exists and updates the measuring graphics; no
  * markup is written until buildStyle reads the matrix for the next element.
  */
 public void multiplyTransform(dg matrix, fl.a order)
 {
  this.hasTransform = new com.belnevo.sfxnet.System.Boolean(true);
  this.graphics.a(matrix, order.fs());
 }
 
 public void rotateTransform(Single angle, fl.a order)
 {
  this.hasTransform = new com.belnevo.sfxnet.System.Boolean(true);
  this.graphics.a(angle.cloneSingle(), order.fs());
 }
 
 public void translateTransform(Single dx, Single dy, fl.a order)
 {
  this.hasTransform = new com.belnevo.sfxnet.System.Boolean(true);
  this.graphics.a(dx.cloneSingle(), dy.cloneSingle(), order.fs());
 }
 
 public void scaleTransform(Single sx, Single sy, fl.a order)
 {
  this.hasTransform = new com.belnevo.sfxnet.System.Boolean(true);
  this.graphics.b(sx.cloneSingle(), sy.cloneSingle(), order.fs());
 }
 
 /**
  * Saving or restoring the graphics state does not touch hasTransform.
  */
 public jn getGraphicsState()
 {
  return this.graphics.D();
 }
 
 public void setGraphicsState(jn value)
 {
  this.graphics.a(value);
 }
 
 public void translate(Int32 x, Int32 y)
 {
  this.hasTransform = new com.belnevo.sfxnet.System.Boolean(true);
  this.graphics.a(Single.valueOf(x.copy()), Single.valueOf(y.copy()));
 }
 
 public void drawElement(Int32 row, UIProperties properties, Bounds bounds)
 {
 }
 
 /**
  * Returns rect markup as a string instead of writing it; beginClip uses it both as the body and
  * as the cache key of a clipPath.
  */
 private com.belnevo.sfxnet.System.String formatRect(ControlPaint rect)
 {
  return com.belnevo.sfxnet.System.String.notEqual(new com.belnevo.sfxnet.System.String("<rect x=\"{0}\" y=\"{1}\" width=\"{2}\" height=\"{3}\" />"), new com.belnevo.sfxnet.System.Object[]
  { rect.jT(), rect.jX(), rect.ay(), rect.ax() });
 }
 
 /**
  * Returns null for no clip, and also when the comparisons of the bounds with the origin and with
  * pageSize pass, so no clipPath is written for a clip spanning the page.
  */
 private com.belnevo.sfxnet.System.String formatClip(cq clip)
 {
  if (cq.a(clip, (cq)null).mValue)
   return (com.belnevo.sfxnet.System.String)null;
  ControlPaint bounds = clip.c(this.graphics).jY();
  if (Single.E(bounds.jT(), new Single(0.0F)).mValue && Single.E(bounds.jX(), new Single(0.0F)).mValue && Single.C(bounds.jV(), Single.valueOf(this.pageSize.getWidth())).mValue && Single.C(bounds.jS(), Single.valueOf(this.pageSize.getHeight())).mValue)
   return (com.belnevo.sfxnet.System.String)null;
  return this.formatRect(bounds.jY());
 }
 
 /**
  * A null string ends clipping by setting -1. Otherwise the markup is looked up in clipCache: new
  * markup is numbered from clipCounter, stored and written as a clipPath element at the current
  * output position, while known markup just becomes current again. Clipping two elements to the
  * same rectangle therefore writes one clipPath and refers to it from both.
  */
 private void beginClip(com.belnevo.sfxnet.System.String clip)
 {
  if (com.belnevo.sfxnet.System.String.x(clip, (com.belnevo.sfxnet.System.String)null).mValue)
   this.currentClipId.assign(Int32.opUnaryNegation(new Int32(1)));
  else
  {
   if (Hashtable.equal(this.clipCache, (Hashtable)null).mValue)
    this.clipCache = new Hashtable();
   com.belnevo.sfxnet.System.Object cached = this.clipCache.j(clip);
   if (com.belnevo.sfxnet.System.Object.equal(cached, (com.belnevo.sfxnet.System.Object)null).mValue)
   {
    this.currentClipId.assign(Int32.at(this.clipCounter));
    this.clipCache.equal(clip, this.currentClipId.copy());
    this.writeFormatLine(new com.belnevo.sfxnet.System.String("<clipPath id=\"Clip{0}\">"), new com.belnevo.sfxnet.System.Object[]
    { this.currentClipId });
    this.writeLine(clip);
    this.writeLine(new com.belnevo.sfxnet.System.String("</clipPath>"));
   }
   else
    this.currentClipId.assign((Int32)cached);
  }
 }
 
 private void writeRectElement(Single x, Single y, Single width, Single height, com.belnevo.sfxnet.System.String style)
 {
  this.writeRectAttributes(x.cloneSingle(), y.cloneSingle(), width.cloneSingle(), height.cloneSingle());
  this.write(style);
  this.writeLine(new com.belnevo.sfxnet.System.String("/>"));
 }
 
 /**
  * Raises groupDepth and sends the start tag to mainWriter, not contentWriter, so it lands ahead
  * of any buffered text that flushGroup copies in afterwards. X goes into Series ids and Y into
  * Point ids, so a point (2,5) gives Series2 or Point5.
  */
 private void writeSeriesGroup(Point point, com.belnevo.sfxnet.System.Boolean isSeries)
 {
  Int32.at(this.groupDepth);
  if (isSeries.mValue)
   this.mainWriter.d(new com.belnevo.sfxnet.System.String("<g id=\"Series{0}\">"), point.getX().copy());
  else
   this.mainWriter.d(new com.belnevo.sfxnet.System.String("<g id=\"Point{0}\">"), point.getY().copy());
 }
 
 private void beginNamedGroup(com.belnevo.sfxnet.System.String id)
 {
  Int32.at(this.groupDepth);
  this.mainWriter.d(new com.belnevo.sfxnet.System.String("<g id=\"{0}\">"), id);
 }
 
 /**
  * Does nothing when groupDepth is zero, so extra calls write no unmatched end tag.
  */
 private void endGroup()
 {
  if (Int32.notEqual(this.groupDepth, new Int32(0)).mValue)
  {
   Int32.as(this.groupDepth);
   this.mainWriter.u(new com.belnevo.sfxnet.System.String("</g>"));
  }
 }
 
 /**
  * When the lh.b test on contentWriter and mainWriter holds, passes groupWriter.K() to mainWriter
  * and points contentWriter back at mainWriter, ending the buffering.
  */
 private void flushGroup()
 {
  if (lh.b(this.contentWriter, this.mainWriter).mValue)
  {
   this.mainWriter.A(this.groupWriter.K());
   this.contentWriter = this.mainWriter;
  }
 }
 
 // Buffers output until it is known whether items are grouped by series or by point.
 private void beginGroup()
 {
  // A new buffer is made for each run with the writer's culture; the item's output collects in it
  // until the next item shows how to group.
  this.groupWriter = new jm(this.culture);
  this.contentWriter = this.groupWriter;
  this.groupState.assign(GroupState.Waiting.mUnderlyingValue);
 }
 
 private void endAllGroups()
 {
  while (Int32.notEqual(this.groupDepth, new Int32(0)).mValue)
   this.endGroup();
 }
 
 /**
  * Closes every open group, drops the grouping state and sends output to mainWriter again.
  */
 private void resetGroups()
 {
  this.endAllGroups();
  this.groupState.assign(GroupState.Unknown.mUnderlyingValue);
  this.contentWriter = this.mainWriter;
 }
 
 /**
  * Returns true only for items that are not Point values, and applyLinkObject then opens a g named
  * by the item's ID property. Point items return false after updating the grouping, and a Point
  * whose X is -1 resets grouping instead.
  */
 private com.belnevo.sfxnet.System.Boolean handleGroupItem(com.belnevo.sfxnet.System.Object item)
 {
  if (item instanceof Point)
  {
   Point point = ((Point)item).copy();
   if (Int32.equal(point.getX(), Int32.opUnaryNegation(new Int32(1))).mValue)
   {
    this.resetGroups();
    return new com.belnevo.sfxnet.System.Boolean(false);
   }
   // Case 0 starts buffering. Case 1 compares with previousPoint: same X and a different Y opens
   // Series and Point groups for the previous point, copies its buffered output in, closes that
   // Point group and opens one for the new point; same Y does the reverse nesting; anything else
   // drops grouping and flushes. If items (0,0) then (0,1) meet this comparison, the output
   // becomes Series0, Point0 around the first item's text, then Point1.
   switch (this.groupState.mValue)
   {
    case 0:
     this.beginGroup();
     break;
    case 1:
    {
     if (Int32.equal(this.previousPoint.getX(), point.getX()).mValue)
     {
      if (Int32.notEqual(this.previousPoint.getY(), point.getY()).mValue)
      {
       this.groupState.assign(GroupState.Series.mUnderlyingValue);
       this.writeSeriesGroup(this.previousPoint.copy(), new com.belnevo.sfxnet.System.Boolean(true));
       this.writeSeriesGroup(this.previousPoint.copy(), new com.belnevo.sfxnet.System.Boolean(false));
       this.flushGroup();
       this.endGroup();
       this.writeSeriesGroup(point.copy(), new com.belnevo.sfxnet.System.Boolean(false));
      }
      break;
     }
     if (Int32.equal(this.previousPoint.getY(), point.getY()).mValue)
     {
      this.groupState.assign(GroupState.Point.mUnderlyingValue);
      this.writeSeriesGroup(this.previousPoint.copy(), new com.belnevo.sfxnet.System.Boolean(false));
      this.writeSeriesGroup(this.previousPoint.copy(), new com.belnevo.sfxnet.System.Boolean(true));
      this.flushGroup();
      this.endGroup();
      this.writeSeriesGroup(point.copy(), new com.belnevo.sfxnet.System.Boolean(true));
      break;
     }
     this.groupState.assign(GroupState.Unknown.mUnderlyingValue);
     this.flushGroup();
     break;
    }
    // Cases 2 and 3 continue an established grouping: the inner group closes, and if the outer key
    // still matches a new inner group opens; otherwise the outer group closes too and buffering
    // starts again. Case 4 closes everything before buffering.
    case 2:
     this.endGroup();
     if (Int32.equal(this.previousPoint.getX(), point.getX()).mValue)
     {
      this.writeSeriesGroup(point.copy(), new com.belnevo.sfxnet.System.Boolean(false));
      break;
     }
     this.endGroup();
     this.beginGroup();
     break;
    case 3:
     this.endGroup();
     if (Int32.equal(this.previousPoint.getY(), point.getY()).mValue)
     {
      this.writeSeriesGroup(point.copy(), new com.belnevo.sfxnet.System.Boolean(true));
      break;
     }
     this.endGroup();
     this.beginGroup();
     break;
    case 4:
     this.endAllGroups();
     this.beginGroup();
     break;
    default:
     break;
   }
   // previousPoint is updated for every Point item, including one that starts a new buffer.
   this.previousPoint.set(point);
   return new com.belnevo.sfxnet.System.Boolean(false);
  }
  this.resetGroups();
  return new com.belnevo.sfxnet.System.Boolean(true);
 }
 
 /**
  * Does nothing when the object is unchanged. Otherwise the previous hyperlink closes, the new
  * object is stored and, when non-null, grouped if scriptable, then opened as an a element if the
  * provider gives properties with a LinkInfo that has a URL. linkProvider must be set before a
  * non-null object arrives, since getProperties is called on it.
  */
 private void applyLinkObject(com.belnevo.sfxnet.System.Object link)
 {
  if (com.belnevo.sfxnet.System.Object.equal(link, this.linkObject).mValue)
   return;
  if (com.belnevo.sfxnet.System.Object.notEqual(this.linkObject, (com.belnevo.sfxnet.System.Object)null).mValue)
   this.writeLine(new com.belnevo.sfxnet.System.String("</a>"));
  this.linkObject = link;
  if (com.belnevo.sfxnet.System.Object.equal(link, (com.belnevo.sfxnet.System.Object)null).mValue)
   return;
  com.belnevo.sfxnet.System.Boolean namedGroup = new com.belnevo.sfxnet.System.Boolean(false);
  if (this.scriptable.mValue)
   namedGroup.setBool(this.handleGroupItem(link));
  else
   namedGroup = new com.belnevo.sfxnet.System.Boolean(false);
  UIProperties properties = this.linkProvider.getProperties(this.linkObject);
  if (com.belnevo.sfxnet.System.Object.equal(properties, (UIProperties)null).mValue)
  {
   // Clearing linkObject on each early exit records that no a element is open, so the next change
   // writes no closing tag for it.
   this.linkObject = (com.belnevo.sfxnet.System.Object)null;
   return;
  }
  // A named group is opened only for non-Point items with an ID property, after closing any open
  // groups, and groupState becomes Other.
  if (namedGroup.mValue)
  {
   this.endAllGroups();
   com.belnevo.sfxnet.System.String id = properties.getString(UIString.ID.mUnderlyingValue.copy());
   if (com.belnevo.sfxnet.System.String.notEqual(id, (com.belnevo.sfxnet.System.String)null).mValue)
   {
    this.groupState.assign(GroupState.Other.mUnderlyingValue);
    this.beginNamedGroup(id);
   }
  }
  com.belnevo.sfxnet.System.Object value = properties.getValue(UIValue.Link.mUnderlyingValue.copy());
  LinkInfo entry = value instanceof LinkInfo ? (LinkInfo)value : (LinkInfo)null;
  if (com.belnevo.sfxnet.System.Object.equal(entry, (LinkInfo)null).mValue)
  {
   this.linkObject = (com.belnevo.sfxnet.System.Object)null;
   return;
  }
  com.belnevo.sfxnet.System.String url = entry.getUrl();
  if (com.belnevo.sfxnet.System.String.IsNullOrEmpty(url).mValue)
  {
   this.linkObject = (com.belnevo.sfxnet.System.Object)null;
   return;
  }
  this.write(new com.belnevo.sfxnet.System.String("<a xlink:href=\""));
  // In OBJECT mode the URL itself becomes the link; otherwise it is wrapped in a call to the
  // SFX_ExecuteLink script from beginOutput, formatted with the default culture, so url page.aspx
  // becomes javascript:SFX_ExecuteLink("page.aspx").
  if (this.usesObjectTag().mValue)
   co.a(url, this.contentWriter);
  else
   co.a(com.belnevo.sfxnet.System.String.b(CultureInfo.getDefault(), new com.belnevo.sfxnet.System.String("javascript:SFX_ExecuteLink(\"{0}\")"), new com.belnevo.sfxnet.System.Object[]
   { url }), this.contentWriter);
  this.write(new com.belnevo.sfxnet.System.String("\" "));
  // target and title attributes are added only when non-empty, so a link with neither ends right
  // after the href.
  com.belnevo.sfxnet.System.String target = entry.getTarget();
  if (com.belnevo.sfxnet.System.Boolean.negate(com.belnevo.sfxnet.System.String.IsNullOrEmpty(target)).mValue)
  {
   this.write(new com.belnevo.sfxnet.System.String(" target=\""));
   co.a(target, this.contentWriter);
   this.write(new com.belnevo.sfxnet.System.String("\""));
  }
  com.belnevo.sfxnet.System.String title = properties.getString(UIString.Title.mUnderlyingValue.copy());
  if (com.belnevo.sfxnet.System.Boolean.negate(com.belnevo.sfxnet.System.String.IsNullOrEmpty(title)).mValue)
  {
   this.write(new com.belnevo.sfxnet.System.String(" xlink:title=\""));
   co.a(title, this.contentWriter);
   this.write(new com.belnevo.sfxnet.System.String("\""));
  }
  this.writeLine(new com.belnevo.sfxnet.System.String(">"));
 }
 
 // Splits the font height into its ascent and descent parts.
 private Single layoutText(TextMetrics metrics)
 {
  Single fontHeight = metrics.font.b(this.graphics).lK();
  ns family = metrics.font.getFamily();
  FontStyle.a style = metrics.font.cw().M();
  // Ascent and descent come from the font family for the font's style and are combined with
  // fontHeight into two parts written into the Single objects the caller placed in metrics; the
  // font height itself is returned.
  Int32 ascent = family.j(style.M()).eI();
  Int32 descent = family.k(style.M()).eI();
  metrics.descent.set(Single.l(Single.n(Single.valueOf(descent), fontHeight), Single.valueOf(Int32.opAddition(ascent, descent))));
  metrics.ascent.set(Single.l(Single.n(Single.valueOf(ascent), fontHeight), Single.valueOf(Int32.opAddition(ascent, descent))));
  return fontHeight;
 }
 
 private void writeTextAt(com.belnevo.sfxnet.System.String text, Font font, gn brush, Single x, Single y, bl format, com.belnevo.sfxnet.System.Boolean rotated, Single angle)
 {
  // Writes nothing for null or empty text, and a null format is replaced by bl.bJ().
  if (!com.belnevo.sfxnet.System.String.x(text, (com.belnevo.sfxnet.System.String)null).mValue && !Int32.equal(text.getLength(), new Int32(0)).mValue)
  {
   if (bl.a(format, (bl)null).mValue)
    format = bl.bJ();
   Single ascent = new Single(0.0F);
   Single descent = new Single(0.0F);
   TextMetrics metrics = new TextMetrics(font, ascent, descent);
   Single fontHeight = this.layoutText(metrics).cloneSingle();
   ascent.set(metrics.ascent);
   descent.set(metrics.descent);
   Single lineHeight = fontHeight.cloneSingle();
   StringAlignment.a lineAlignment = format.bM().bi();
   StringAlignment.a alignment = format.bH().bi();
   com.belnevo.sfxnet.System.String transform = new com.belnevo.sfxnet.System.String("");
   com.belnevo.sfxnet.System.Boolean baselineAdjusted = new com.belnevo.sfxnet.System.Boolean(false);
   // Rotated text keeps y as given and expresses the rotation as a transform string; unrotated
   // text has its y moved to a baseline instead.
   if (rotated.mValue)
   {
    if (Single.notEqual(angle, new Single(0.0F)).mValue)
    {
     // Far line alignment shifts by descent and minus descent, centre by 0 and descent, and any
     // other alignment by descent and ascent, each after the rotate; a zero angle adds no
     // transform.
     if (StringAlignment.a.i(lineAlignment, StringAlignment.Far.mUnderlyingValue).mValue)
      transform = com.belnevo.sfxnet.System.String.b(this.culture, new com.belnevo.sfxnet.System.String(" rotate({0}) translate({1},-{1})"), new com.belnevo.sfxnet.System.Object[]
      { angle, descent });
     else if (StringAlignment.a.i(lineAlignment, StringAlignment.Center.mUnderlyingValue).mValue)
      transform = com.belnevo.sfxnet.System.String.b(this.culture, new com.belnevo.sfxnet.System.String(" rotate({0}) translate(0,{1})"), new com.belnevo.sfxnet.System.Object[]
      { angle, descent, ascent });
     else
      transform = com.belnevo.sfxnet.System.String.b(this.culture, new com.belnevo.sfxnet.System.String(" rotate({0}) translate({1},{2})"), new com.belnevo.sfxnet.System.Object[]
      { angle, descent, ascent });
    }
   }
   else
   {
    // Far line alignment moves y up by the whole measured height and centre alignment by a part of
    // it, then ascent is added so y is the baseline. With y 50, far alignment, measured height 12,
    // ascent 9 and no transform in use, the text is written at y 48.
    au size = this.measureStringCore(text, font).aA();
    switch (lineAlignment.mValue)
    {
     case 1:
      y = Single.opSubtraction(y, Single.l(size.ax(), new Single(2.0F)));
      break;
     case 2:
      y = Single.opSubtraction(y, size.ax());
      break;
     default:
      break;
    }
    y = Single.opAddition(y, ascent);
    baselineAdjusted = new com.belnevo.sfxnet.System.Boolean(true);
    if (com.belnevo.sfxnet.System.Boolean.negate(this.hasTransform).mValue)
     y = Single.opAddition(y, Single.valueOf(one));
   }
   // baselineAdjusted is passed as positioned: unrotated text is placed by its x and y attributes,
   // while rotated text also gets a matrix transform carrying x, y and the rotation. Lines are
   // forced into tspans only when rotated.
   this.writeTextOpen(font, brush, x.cloneSingle(), y.cloneSingle(), transform, alignment.bi(), baselineAdjusted.copyBoolean());
   this.writeTextLines(text, new Single(0.0F), new Single(0.0F), lineHeight.cloneSingle(), rotated.copyBoolean());
   this.writeTextClose();
   return;
  }
 }
 
 private com.belnevo.sfxnet.System.Boolean isNullBrush(gn brush)
 {
  if (gn.a(brush, (gn)null).mValue)
   return new com.belnevo.sfxnet.System.Boolean(true);
  return new com.belnevo.sfxnet.System.Boolean(false);
 }
 
 /**
  * Takes the colour from the pen's brush when it is solid and from the pen itself when it has no
  * brush. An ArgumentException while reading the brush, or a brush of any other kind, gives
  * Color.il().
  */
 private Color getPenColor(ge pen)
 {
  gn initialBrush = (gn)null;
  gn brush;
  try
  {
   brush = pen.gd();
  }
  catch (ArgumentException exception)
  {
   return Color.il();
  }
  if (gn.a(brush, (gn)null).mValue)
   return pen.cn();
  SolidBrush solidBrush = brush instanceof SolidBrush ? (SolidBrush)brush : (SolidBrush)null;
  if (SolidBrush.notEqual(solidBrush, (SolidBrush)null).mValue)
   return solidBrush.cn();
  return Color.il();
 }
 
 private com.belnevo.sfxnet.System.Boolean isNullPen(ge pen)
 {
  // A pen counts as absent when it is null, equals ob.lA(), or has a colour equal to Color.il();
  // since getPenColor returns that colour for brushes that are not solid, such pens draw nothing.
  if (!ge.a(pen, (ge)null).mValue && !ge.a(pen, ob.lA()).mValue)
   return Color.colorsEqual(this.getPenColor(pen).fz(), Color.il().fz());
  return new com.belnevo.sfxnet.System.Boolean(true);
 }
 
 private void writeTextElement(com.belnevo.sfxnet.System.String text, Font font, gn brush, ControlPaint layout, com.belnevo.sfxnet.System.String transform, bl format)
 {
  // Uses positioned true and an empty transform, so only the x and y attributes place the text.
  this.writeTextOpen(font, brush, layout.hL().lK(), layout.hM().lK(), transform, format.bH().bi(), new com.belnevo.sfxnet.System.Boolean(true));
 }
 
 /**
  * The anchor follows the horizontal alignment: 1 gives middle, 2 gives end and any other value
  * start. A matrix transform holding x and y plus any extra transform is written when the text is
  * not positioned or a transform is given. The tag ends with > and no line break so the text
  * follows directly.
  */
 private void writeTextOpen(Font font, gn brush, Single x, Single y, com.belnevo.sfxnet.System.String transform, StringAlignment.a alignment, com.belnevo.sfxnet.System.Boolean positioned)
 {
  com.belnevo.sfxnet.System.String style = this.buildStyle((ge)null, brush, font, positioned.copyBoolean());
  this.writeFormat(new com.belnevo.sfxnet.System.String("<text x=\"{0}\" y=\"{1}\" "), new com.belnevo.sfxnet.System.Object[]
  { x, y });
  com.belnevo.sfxnet.System.String unusedAnchor = (com.belnevo.sfxnet.System.String)null;
  com.belnevo.sfxnet.System.String anchor;
  switch (alignment.mValue)
  {
   case 1:
    anchor = new com.belnevo.sfxnet.System.String("middle");
    break;
   case 2:
    anchor = new com.belnevo.sfxnet.System.String("end");
    break;
   default:
    anchor = new com.belnevo.sfxnet.System.String("start");
    break;
  }
  if (com.belnevo.sfxnet.System.String.notEqual(anchor, (com.belnevo.sfxnet.System.String)null).mValue)
   this.writeFormat(new com.belnevo.sfxnet.System.String("text-anchor=\"{0}\" "), new com.belnevo.sfxnet.System.Object[]
   { anchor });
  if (com.belnevo.sfxnet.System.Boolean.negate(positioned).mValue || Int32.notEqual(transform.getLength(), new Int32(0)).mValue)
   this.writeFormat(new com.belnevo.sfxnet.System.String("transform=\"matrix(1 0 0 1 {0} {1}){2}\" "), new com.belnevo.sfxnet.System.Object[]
   { x, y, transform });
  this.write(style);
  this.write(new com.belnevo.sfxnet.System.String(">"));
 }
 
 private void writeTextClose()
 {
  this.writeLine(new com.belnevo.sfxnet.System.String("</text>"));
 }
 
 /**
  * Text at exactly 0,0 without forceSpan goes straight into the text element; anything else gets
  * its own tspan with x and y on a line of its own. In both cases the text goes through co.a with
  * contentWriter.
  */
 private void writeText(com.belnevo.sfxnet.System.String text, Single x, Single y, com.belnevo.sfxnet.System.Boolean forceSpan)
 {
  if (Single.isEqual(x, new Single(0.0F)).mValue && Single.isEqual(y, new Single(0.0F)).mValue && com.belnevo.sfxnet.System.Boolean.negate(forceSpan).mValue)
  {
   co.a(text, this.contentWriter);
   return;
  }
  this.writeFormat(new com.belnevo.sfxnet.System.String("\t<tspan x=\"{0}\" y=\"{1}\">"), new com.belnevo.sfxnet.System.Object[]
  { x, y });
  co.a(text, this.contentWriter);
  this.writeLine(new com.belnevo.sfxnet.System.String("</tspan>"));
 }
 
 /**
  * Text without a newline is one writeText call. Otherwise each line is placed lineHeight further
  * down, so A, newline, B at y 30 with lineHeight 14 gives lines at 30 and 44.
  */
 private void writeTextLines(com.belnevo.sfxnet.System.String text, Single x, Single y, Single lineHeight, com.belnevo.sfxnet.System.Boolean forceSpan)
 {
  if (Int32.equal(text.indexOf(new Char('\n')), Int32.opUnaryNegation(new Int32(1))).mValue)
   this.writeText(text, x.cloneSingle(), y.cloneSingle(), forceSpan.copyBoolean());
  else
  {
   // This empty line puts the first tspan on a line of its own after the opening text tag.
   this.writeLine(new com.belnevo.sfxnet.System.String(""));
   com.belnevo.sfxnet.System.String[] lines = text.split(new Char[]
   { new Char('\n') });
   Int32 index = new Int32(0);
   while (Int32.less(index, new Int32(lines.length)).mValue)
   {
    this.writeText(lines[index.mValue], x.cloneSingle(), y.cloneSingle(), forceSpan.copyBoolean());
    y = Single.opAddition(y, lineHeight);
    Int32.at(index);
   }
  }
 }
 
 /**
  * With absolute true, left and top are layout edges picked by alignment: 0 takes jT or jX, 1 a
  * point between the edges, other values jV, and vertical far alignment subtracts the measured
  * height from jS. With absolute false the same choices are measured from the layout origin, so
  * near alignment gives 0.
  */
 private void writeTextLayout(com.belnevo.sfxnet.System.String text, Font font, ControlPaint layout, bl format, au size, com.belnevo.sfxnet.System.Boolean absolute, com.belnevo.sfxnet.System.Boolean forceSpan)
 {
  Single left = new Single(0.0F);
  Single top = new Single(0.0F);
  StringAlignment.a alignment = format.bH().bi();
  StringAlignment.a lineAlignment = format.bM().bi();
  if (absolute.mValue)
  {
   switch (alignment.mValue)
   {
    case 0:
    {
     left.set(layout.jT());
     break;
    }
    case 1:
    {
     left.set(Single.l(Single.opAddition(layout.jT(), layout.jV()), new Single(2.0F)));
     break;
    }
    default:
    {
     left.set(layout.jV());
     break;
    }
   }
   switch (lineAlignment.mValue)
   {
    case 0:
    {
     top.set(layout.jX());
     break;
    }
    case 1:
    {
     top.set(Single.opAddition(layout.jX(), Single.l(Single.opSubtraction(layout.ax(), size.ax()), new Single(2.0F))));
     break;
    }
    default:
    {
     top.set(Single.opSubtraction(layout.jS(), size.ax()));
     break;
    }
   }
  }
  else
  {
   switch (alignment.mValue)
   {
    case 0:
     left = new Single(0.0F);
     break;
    case 1:
    {
     left.set(Single.opSubtraction(Single.l(Single.opSubtraction(Single.opAddition(layout.jT(), layout.jV()), size.ay()), new Single(2.0F)), layout.jT()));
     break;
    }
    default:
    {
     left.set(Single.opSubtraction(layout.ay(), size.ay()));
     break;
    }
   }
   switch (lineAlignment.mValue)
   {
    case 0:
     top = new Single(0.0F);
     break;
    case 1:
    {
     top.set(Single.opSubtraction(Single.l(Single.opSubtraction(Single.opAddition(layout.jX(), layout.jS()), size.ax()), new Single(2.0F)), layout.jX()));
     break;
    }
    default:
    {
     top.set(Single.opSubtraction(layout.ax(), size.ax()));
     break;
    }
   }
  }
  Single ascent = new Single(0.0F);
  Single descent = new Single(0.0F);
  TextMetrics metrics = new TextMetrics(font, ascent, descent);
  Single fontHeight = this.layoutText(metrics).cloneSingle();
  ascent.set(metrics.ascent);
  descent.set(metrics.descent);
  Single lineHeight = fontHeight.cloneSingle();
  // The baseline is top plus ascent plus one, so top 20 with ascent 9 gives 30.
  Single baseline = Single.opAddition(top, Single.opAddition(ascent, Single.valueOf(one)));
  this.writeTextLines(text, left.cloneSingle(), baseline.cloneSingle(), lineHeight.cloneSingle(), forceSpan.copyBoolean());
 }
 
 private void writeRectAttributes(Single x, Single y, Single width, Single height)
 {
  this.writeFormat(new com.belnevo.sfxnet.System.String("<rect x=\"{0}\" y=\"{1}\" "), new com.belnevo.sfxnet.System.Object[]
  { x, y });
  this.writeFormat(new com.belnevo.sfxnet.System.String("width=\"{0}\" height=\"{1}\" "), new com.belnevo.sfxnet.System.Object[]
  { width, height });
 }
 
 private void writeEllipseAttributes(Single x, Single y, Single width, Single height)
 {
  // SVG ellipses take a centre and two radii; the radii are derived from width and height with 2,
  // and the centre is x and y plus each radius.
  Single radiusX = new Single(0.0F);
  Single radiusY = new Single(0.0F);
  radiusX.set(Single.l(width, new Single(2.0F)));
  radiusY.set(Single.l(height, new Single(2.0F)));
  this.writeFormat(new com.belnevo.sfxnet.System.String("<ellipse cx=\"{0}\" cy=\"{1}\" "), new com.belnevo.sfxnet.System.Object[]
  { Single.opAddition(x, radiusX), Single.opAddition(y, radiusY) });
  this.writeFormat(new com.belnevo.sfxnet.System.String("rx=\"{0}\" ry=\"{1}\" "), new com.belnevo.sfxnet.System.Object[]
  { radiusX, radiusY });
 }
 
 /**
  * scratchBuilder is cleared on each call, so the returned string must be used before the next
  * colour is formatted. An opacity property follows only for alpha other than 255; opaque red with
  * fill gives "fill:rgb(255,0,0); ".
  */
 private com.belnevo.sfxnet.System.String formatColorStyle(Color color, com.belnevo.sfxnet.System.String colorProperty, com.belnevo.sfxnet.System.String opacityProperty)
 {
  this.scratchBuilder.ae(new Int32(0));
  this.scratchBuilder.G(colorProperty);
  this.scratchBuilder.a(this.culture, new com.belnevo.sfxnet.System.String(":rgb({0},{1},{2}); "), new com.belnevo.sfxnet.System.Object[]
  { color.getR(), color.getG(), color.getB() });
  if (Int32.notEqual(Int32.valueOf(color.getA()), new Int32(255)).mValue)
  {
   this.scratchBuilder.G(opacityProperty);
   this.scratchBuilder.a(this.culture, new com.belnevo.sfxnet.System.String(":{0}; "), new com.belnevo.sfxnet.System.Object[]
   { com.belnevo.sfxnet.System.Double.e(com.belnevo.sfxnet.System.Double.a(color.getA()), new com.belnevo.sfxnet.System.Double(255.0)) });
  }
  return this.scratchBuilder.toNetText();
 }
 
 /**
  * Each colour adds -A,R,G,B to a gradient key, so colours differing only in alpha still get
  * separate gradients.
  */
 private void appendColorKey(dx builder, Color color)
 {
  builder.G(new com.belnevo.sfxnet.System.String("-"));
  builder.a(this.culture, new com.belnevo.sfxnet.System.String("{0},{1},{2},{3}"), new com.belnevo.sfxnet.System.Object[]
  { color.getA(), color.getR(), color.getG(), color.getB() });
 }
 
 private void appendColorKeys(dx builder, Color[] colors)
 {
  Color[] palette = colors;
  for (Color color : palette)
   this.appendColorKey(builder, color.copyColor());
 }
 
 private void writeGradientStop(Int32 index, Int32 count, Color color)
 {
  // The offset is index divided by count as doubles; with count 2, indices 0, 1 and 2 give offsets
  // 0, 0.5 and 1.
  this.writeFormat(new com.belnevo.sfxnet.System.String("<stop offset=\"{0}\" style=\""), new com.belnevo.sfxnet.System.Object[]
  { com.belnevo.sfxnet.System.Double.opDivision(com.belnevo.sfxnet.System.Double.fromInt(index), com.belnevo.sfxnet.System.Double.fromInt(count)) });
  com.belnevo.sfxnet.System.String style = this.formatColorStyle(color.copyColor(), new com.belnevo.sfxnet.System.String("stop-color"), new com.belnevo.sfxnet.System.String("stop-opacity"));
  this.writeFormatLine(new com.belnevo.sfxnet.System.String("{0}\" />"), new com.belnevo.sfxnet.System.Object[]
  { style });
 }
 
 private void writeGradientStopAt(Single offset, Color color)
 {
  this.writeFormat(new com.belnevo.sfxnet.System.String("<stop offset=\"{0}\" style=\""), new com.belnevo.sfxnet.System.Object[]
  { MathHelper.d(new Single(0.0F), MathHelper.e(offset.cloneSingle(), new Single(1.0F)).lK()) });
  com.belnevo.sfxnet.System.String style = this.formatColorStyle(color.copyColor(), new com.belnevo.sfxnet.System.String("stop-color"), new com.belnevo.sfxnet.System.String("stop-opacity"));
  this.writeFormatLine(new com.belnevo.sfxnet.System.String("{0}\" />"), new com.belnevo.sfxnet.System.Object[]
  { style });
 }
 
 private void writeBlendStop(Single position, Single factor, Color startColor, Color endColor)
 {
  Color color = new Color();
  // Factor 0 selects startColor and factor 1 selects endColor.
  if (Single.isEqual(factor, new Single(0.0F)).mValue)
   color.set(startColor);
  else if (Single.isEqual(factor, new Single(1.0F)).mValue)
   color.set(endColor);
  else
   color.set(startColor);
  this.writeGradientStopAt(position.cloneSingle(), color.copyColor());
 }
 
 /**
  * When the first factor is 0 the stops run forward at their own positions; otherwise they run
  * backward with each position subtracted from 1, so 0.25 becomes 0.75. A blend with a single
  * factor first gets an extra stop at offset 0 in the start colour, and the loop below still runs.
  */
 private void writeBlendStops(ImageFormat blend, Color startColor, Color endColor)
 {
  Single[] factors = blend.kg();
  Single[] positions = blend.fd();
  if (Int32.equal(new Int32(factors.length), new Int32(1)).mValue)
   this.writeBlendStop(new Single(0.0F), new Single(0.0F), startColor.copyColor(), endColor.copyColor());
  if (Single.isEqual(factors[0], new Single(0.0F)).mValue)
  {
   Int32 index = new Int32(0);
   while (Int32.less(index, new Int32(factors.length)).mValue)
   {
    this.writeBlendStop(positions[index.mValue].cloneSingle(), factors[index.mValue].cloneSingle(), startColor.copyColor(), endColor.copyColor());
    Int32.at(index);
   }
  }
  else
  {
   Int32 index = Int32.opSubtraction(new Int32(factors.length), new Int32(1)).copy();
   while (Int32.greaterOrEqual(index, new Int32(0)).mValue)
   {
    this.writeBlendStop(Single.opSubtraction(new Single(1.0F), positions[index.mValue]).cloneSingle(), factors[index.mValue].cloneSingle(), startColor.copyColor(), endColor.copyColor());
    Int32.as(index);
   }
  }
 }
 
 /**
  * Same order rule as writeBlendStops: forward when the first position is 0, otherwise backward
  * with positions subtracted from 1. Positions 0.2 and 1 come out as stops at 0 for the second
  * colour and 0.8 for the first.
  */
 private void writeColorBlendStops(eu blend)
 {
  Single[] positions = blend.fd();
  Color[] colors = blend.fc();
  if (Single.isEqual(positions[0], new Single(0.0F)).mValue)
  {
   Int32 index = new Int32(0);
   while (Int32.less(index, new Int32(positions.length)).mValue)
   {
    this.writeGradientStopAt(positions[index.mValue].cloneSingle(), colors[index.mValue].copyColor());
    Int32.at(index);
   }
  }
  else
  {
   Int32 index = Int32.opSubtraction(new Int32(positions.length), new Int32(1)).copy();
   while (Int32.greaterOrEqual(index, new Int32(0)).mValue)
   {
    this.writeGradientStopAt(Single.opSubtraction(new Single(1.0F), positions[index.mValue]).cloneSingle(), colors[index.mValue].copyColor());
    Int32.as(index);
   }
  }
 }
 
 /**
  * Formats with the writer's culture and writes wherever contentWriter points at that moment, so
  * text lands in the group buffer while one is active.
  */
 private void writeFormat(com.belnevo.sfxnet.System.String format, com.belnevo.sfxnet.System.Object[] args)
 {
  com.belnevo.sfxnet.System.String text = com.belnevo.sfxnet.System.String.b(this.culture, format, args);
  this.contentWriter.A(text);
 }
 
 private void writeFormatLine(com.belnevo.sfxnet.System.String format, com.belnevo.sfxnet.System.Object[] args)
 {
  com.belnevo.sfxnet.System.String text = com.belnevo.sfxnet.System.String.b(this.culture, format, args);
  this.contentWriter.u(text);
 }
 
 private void write(com.belnevo.sfxnet.System.String text)
 {
  this.contentWriter.A(text);
 }
 
 private void writeLine(com.belnevo.sfxnet.System.String text)
 {
  this.contentWriter.u(text);
 }
 
 /**
  * Appends fill text to styleBuilder: fill:none for no brush, an rgb colour for a solid brush, and
  * for gradient brushes a reference to a gradient definition written on first use. Brushes of
  * other kinds add no fill property. Gradient definitions go straight into the output here, which
  * is why callers build the style before starting their element.
  */
 private void appendFill(gn brush)
 {
  if (gn.a(brush, (gn)null).mValue)
  {
   this.styleBuilder.G(new com.belnevo.sfxnet.System.String("fill:none; "));
   return;
  }
  SolidBrush solidBrush = brush instanceof SolidBrush ? (SolidBrush)brush : (SolidBrush)null;
  if (SolidBrush.notEqual(solidBrush, (SolidBrush)null).mValue)
  {
   this.styleBuilder.G(this.formatColorStyle(solidBrush.cn().fz(), new com.belnevo.sfxnet.System.String("fill"), new com.belnevo.sfxnet.System.String("fill-opacity")));
   return;
  }
  com.belnevo.sfxnet.System.String unusedKey = (com.belnevo.sfxnet.System.String)null;
  Color[] unusedColors = (Color[])null;
  ControlPaint bounds = new ControlPaint();
  com.belnevo.sfxnet.System.String unusedId = (com.belnevo.sfxnet.System.String)null;
  // Linear gradient brushes are keyed by L-, the bounds text from K() and every colour, then
  // looked up in gradientCache.
  gx linearBrush = brush instanceof gx ? (gx)brush : (gx)null;
  if (gx.b(linearBrush, (gx)null).mValue)
  {
   bounds.d(linearBrush.fL());
   Color[] colors = linearBrush.gC();
   this.scratchBuilder.ae(new Int32(0));
   this.scratchBuilder.G(new com.belnevo.sfxnet.System.String("L-"));
   this.scratchBuilder.G(bounds.K());
   this.appendColorKeys(this.scratchBuilder, colors);
   com.belnevo.sfxnet.System.String key = this.scratchBuilder.toNetText();
   com.belnevo.sfxnet.System.String gradientId = this.gradientCache.R(key);
   // A null id means no matching definition exists yet; the new id is registered before the
   // definition is written.
   if (com.belnevo.sfxnet.System.String.x(gradientId, (com.belnevo.sfxnet.System.String)null).mValue)
   {
    new Int32(0);
    Int32 lastIndex = new Int32(0);
    gradientId = com.belnevo.sfxnet.System.String.b(this.culture, new com.belnevo.sfxnet.System.String("_Grad{0}"), new com.belnevo.sfxnet.System.Object[]
    { Int32.at(this.gradientCounter) });
    this.gradientCache.b(key, gradientId);
    this.writeLine(new com.belnevo.sfxnet.System.String("<defs>"));
    this.writeFormat(new com.belnevo.sfxnet.System.String("<linearGradient gradientUnits=\"userSpaceOnUse\" id=\"{0}\" "), new com.belnevo.sfxnet.System.Object[]
    { gradientId });
    dg matrix = linearBrush.z();
    // The gradient line runs from jT to jV of the bounds at y 0; when matrix.dl() is false a
    // rotate transform about the middle of the bounds, with an angle worked out from the first two
    // values of matrix.dm(), turns it.
    this.writeFormat(new com.belnevo.sfxnet.System.String("x1=\"{0}\" x2=\"{1}\" y1=\"{2}\" y2=\"{3}\""), new com.belnevo.sfxnet.System.Object[]
    { bounds.jT(), bounds.jV(), new Int32(0), new Int32(0) });
    if (com.belnevo.sfxnet.System.Boolean.negate(matrix.dl()).mValue)
    {
     com.belnevo.sfxnet.System.Double cosine = com.belnevo.sfxnet.System.Double.fromDouble(matrix.dm()[0]).I();
     cosine.set(MathHelper.F(MathHelper.E(cosine.cloneDouble(), com.belnevo.sfxnet.System.Double.fromInt(Int32.opUnaryNegation(new Int32(1)).copy())).I(), new com.belnevo.sfxnet.System.Double(1.0)));
     com.belnevo.sfxnet.System.Double sine = com.belnevo.sfxnet.System.Double.fromDouble(matrix.dm()[1]).I();
     sine.set(MathHelper.F(MathHelper.E(sine.cloneDouble(), com.belnevo.sfxnet.System.Double.fromInt(Int32.opUnaryNegation(new Int32(1)).copy())).I(), new com.belnevo.sfxnet.System.Double(1.0)));
     com.belnevo.sfxnet.System.Double angle = com.belnevo.sfxnet.System.Double.opAddition(MathHelper.z(cosine.cloneDouble()), com.belnevo.sfxnet.System.Double.opDivision(new com.belnevo.sfxnet.System.Double(180.0), MathHelper.kd)).I();
     if (com.belnevo.sfxnet.System.Double.greaterThan(MathHelper.abs(angle.cloneDouble()), new com.belnevo.sfxnet.System.Double(0.1)).mValue)
      angle.set(com.belnevo.sfxnet.System.Double.opAddition(MathHelper.A(com.belnevo.sfxnet.System.Double.opDivision(sine, cosine).cloneDouble()), com.belnevo.sfxnet.System.Double.opDivision(new com.belnevo.sfxnet.System.Double(180.0), MathHelper.kd)));
     this.writeFormat(new com.belnevo.sfxnet.System.String(" gradientTransform=\"rotate({0},{1},{2})\" "), new com.belnevo.sfxnet.System.Object[]
     { angle, Single.l(Single.opAddition(bounds.jT(), bounds.jV()), new Single(2.0F)), Single.l(Single.opAddition(bounds.jX(), bounds.jS()), new Single(2.0F)) });
    }
    this.writeLine(new com.belnevo.sfxnet.System.String(">"));
    // Stops come from the colour blend when one is available, else from the blend between the
    // first two colours, else from the colours spaced evenly. A kt thrown while reading either
    // blend leaves it null so the next option is used.
    eu colorBlend = (eu)null;
    ImageFormat blend = (ImageFormat)null;
    try
    {
     colorBlend = linearBrush.fK();
    }
    catch (kt exception)
    {
    }
    try
    {
     blend = linearBrush.fH();
    }
    catch (kt exception)
    {
    }
    if (eu.b(colorBlend, (eu)null).mValue)
     this.writeColorBlendStops(colorBlend);
    else if (ImageFormat.b(blend, (ImageFormat)null).mValue)
     this.writeBlendStops(blend, colors[0].copyColor(), colors[1].copyColor());
    else
    {
     // lastIndex, one less than the colour count, divides each stop index, so the stops spread
     // across the offsets from 0 to 1.
     lastIndex.assign(Int32.opSubtraction(new Int32(colors.length), new Int32(1)));
     Int32 index = new Int32(0);
     for (Color color : colors)
      this.writeGradientStop(Int32.at(index).copy(), lastIndex.copy(), color.copyColor());
    }
    this.writeLine(new com.belnevo.sfxnet.System.String("</linearGradient>"));
    this.writeLine(new com.belnevo.sfxnet.System.String("</defs>"));
   }
   this.styleBuilder.a(this.culture, new com.belnevo.sfxnet.System.String("fill:url(#{0}); "), new com.belnevo.sfxnet.System.Object[]
   { gradientId });
   return;
  }
  // Path gradient brushes become radial gradients keyed by P-, the bounds, the centre point, the
  // centre colour and the surround colours.
  ft pathBrush = brush instanceof ft ? (ft)brush : (ft)null;
  if (ft.b(pathBrush, (ft)null).mValue)
  {
   bounds.d(pathBrush.fL());
   Color[] colors = pathBrush.fM();
   Color centerColor = pathBrush.fI().fz();
   ir center = pathBrush.fJ().hN();
   this.scratchBuilder.ae(new Int32(0));
   this.scratchBuilder.G(new com.belnevo.sfxnet.System.String("P-"));
   this.scratchBuilder.G(bounds.K());
   this.scratchBuilder.a(this.culture, new com.belnevo.sfxnet.System.String("-{0}"), new com.belnevo.sfxnet.System.Object[]
   { center });
   this.appendColorKey(this.scratchBuilder, centerColor.copyColor());
   this.appendColorKeys(this.scratchBuilder, colors);
   com.belnevo.sfxnet.System.String key = this.scratchBuilder.toNetText();
   com.belnevo.sfxnet.System.String gradientId = this.gradientCache.R(key);
   if (com.belnevo.sfxnet.System.String.x(gradientId, (com.belnevo.sfxnet.System.String)null).mValue)
   {
    new Int32(0);
    Int32 count = new Int32(0);
    gradientId = com.belnevo.sfxnet.System.String.b(this.culture, new com.belnevo.sfxnet.System.String("_Grad{0}"), new com.belnevo.sfxnet.System.Object[]
    { Int32.at(this.gradientCounter) });
    this.gradientCache.b(key, gradientId);
    this.writeLine(new com.belnevo.sfxnet.System.String("<defs>"));
    this.writeFormat(new com.belnevo.sfxnet.System.String("<radialGradient gradientUnits=\"userSpaceOnUse\" id=\"{0}\""), new com.belnevo.sfxnet.System.Object[]
    { gradientId });
    dg matrix = pathBrush.z();
    com.belnevo.sfxnet.System.String transform = this.formatMatrix(matrix, new com.belnevo.sfxnet.System.String("gradientTransform"));
    if (com.belnevo.sfxnet.System.String.notEqual(transform, (com.belnevo.sfxnet.System.String)null).mValue && Int32.notEqual(transform.getLength(), new Int32(0)).mValue)
    {
    }
    // The gradient centre is the middle of the bounds mapped through the brush matrix, and the
    // radius is derived from the bounds width.
    ir middle = new ir(Single.l(Single.opAddition(bounds.jT(), bounds.jV()), new Single(2.0F)).lK(), Single.l(Single.opAddition(bounds.jX(), bounds.jS()), new Single(2.0F)).lK());
    ir[] points = { middle };
    matrix.a(points);
    center.b(points[0]);
    Single radius = Single.l(bounds.ay(), new Single(2.0F)).lK();
    this.writeFormatLine(new com.belnevo.sfxnet.System.String(" cx=\"{0}\" cy=\"{1}\" r=\"{2}\">"), new com.belnevo.sfxnet.System.Object[]
    { center.hL(), center.hM(), radius });
    eu colorBlend = (eu)null;
    ImageFormat blend = (ImageFormat)null;
    try
    {
     colorBlend = pathBrush.fK();
    }
    catch (kt exception)
    {
    }
    try
    {
     blend = pathBrush.fH();
    }
    catch (kt exception)
    {
    }
    // Blends are used only with more than one entry; otherwise the centre colour is written first
    // and the surround colours after it, each index divided by the surround colour count.
    if (eu.b(colorBlend, (eu)null).mValue && Int32.greater(new Int32(colorBlend.fc().length), new Int32(1)).mValue)
     this.writeColorBlendStops(colorBlend);
    else if (ImageFormat.b(blend, (ImageFormat)null).mValue && Int32.greater(new Int32(blend.kg().length), new Int32(1)).mValue)
     this.writeBlendStops(blend, colors[0].copyColor(), centerColor.copyColor());
    else
    {
     count.assign(new Int32(colors.length));
     Int32 index = new Int32(0);
     this.writeGradientStop(Int32.at(index).copy(), count.copy(), centerColor.copyColor());
     for (Color color : colors)
      this.writeGradientStop(Int32.at(index).copy(), count.copy(), color.copyColor());
    }
    this.writeLine(new com.belnevo.sfxnet.System.String("</radialGradient>"));
    this.writeLine(new com.belnevo.sfxnet.System.String("</defs>"));
   }
   this.styleBuilder.a(this.culture, new com.belnevo.sfxnet.System.String("fill:url(#{0}); "), new com.belnevo.sfxnet.System.Object[]
   { gradientId });
   return;
  }
 }
 
 /**
  * Returns an empty string when matrix.dl() is true, otherwise the named attribute holding the six
  * values of matrix.dm() as a matrix in F format, with a leading space so it can follow the style
  * attribute.
  */
 private com.belnevo.sfxnet.System.String formatMatrix(dg matrix, com.belnevo.sfxnet.System.String attribute)
 {
  if (matrix.dl().mValue)
   return new com.belnevo.sfxnet.System.String("");
  Single[] elements = matrix.dm();
  return com.belnevo.sfxnet.System.String.notEqual(new com.belnevo.sfxnet.System.String(" {0}=\"matrix({1:F},{2:F},{3:F},{4:F},{5:F},{6:F})\""), new com.belnevo.sfxnet.System.Object[]
  { attribute, elements[0], elements[1], elements[2], elements[3], elements[4], elements[5] });
 }
 
 /**
  * Builds style="..." from pen, brush, font and the active clip, then adds a transform attribute
  * after the closing quote once hasTransform is set. An opaque black pen of width 2 for which no
  * dash pattern is written, with no brush and clip 3, gives style="stroke-width: 2;
  * stroke:rgb(0,0,0); fill:none; clip-path:url(#Clip3);".
  */
 private com.belnevo.sfxnet.System.String buildStyle(ge pen, gn brush, Font font, com.belnevo.sfxnet.System.Boolean applyClip)
 {
  this.styleBuilder.ae(new Int32(0));
  this.styleBuilder.G(new com.belnevo.sfxnet.System.String("style=\""));
  if (ge.a(pen, (ge)null).mValue)
   this.styleBuilder.G(new com.belnevo.sfxnet.System.String("stroke:none; "));
  else
  {
   Single width = pen.ay().lK();
   if (Single.notEqual(width, new Single(1.0F)).mValue)
    this.styleBuilder.a(this.culture, new com.belnevo.sfxnet.System.String("stroke-width: {0}; "), new com.belnevo.sfxnet.System.Object[]
    { width });
   // When the DashStyle test against Solid passes, each entry of pen.gc() is combined with the pen
   // width into stroke-dasharray, and a non-zero dash offset from pen.fW() is combined with the
   // width the same way.
   if (DashStyle.a.j(pen.fX(), DashStyle.Solid.mUnderlyingValue).mValue)
   {
    this.styleBuilder.G(new com.belnevo.sfxnet.System.String("stroke-dasharray: "));
    for (Single dash : pen.gc())
     this.styleBuilder.a(this.culture, new com.belnevo.sfxnet.System.String("{0},"), new com.belnevo.sfxnet.System.Object[]
     { Single.n(dash, width) });
    this.styleBuilder.f(Int32.opSubtraction(this.styleBuilder.o(), new Int32(1)).copy(), new Int32(1));
    this.styleBuilder.G(new com.belnevo.sfxnet.System.String("; "));
    Single dashOffset = pen.fW().lK();
    if (Single.notEqual(dashOffset, new Single(0.0F)).mValue)
     this.styleBuilder.a(this.culture, new com.belnevo.sfxnet.System.String("stroke-dashoffset: {0}; "), new com.belnevo.sfxnet.System.Object[]
     { Single.n(dashOffset, width) });
   }
   this.styleBuilder.G(this.formatColorStyle(this.getPenColor(pen).fz(), new com.belnevo.sfxnet.System.String("stroke"), new com.belnevo.sfxnet.System.String("stroke-opacity")));
  }
  this.appendFill(brush);
  // Font family and size in points are added only for text; shape writers pass a null font.
  if (Font.notEqual(font, (Font)null).mValue)
   this.styleBuilder.a(this.culture, new com.belnevo.sfxnet.System.String("font-family:{0}; font-size:{1}pt;"), new com.belnevo.sfxnet.System.Object[]
   { font.getName(), font.cu() });
  // applyClip lets callers leave the clip out; every caller shown passes true except text, which
  // passes its positioned flag.
  if (applyClip.mValue && Int32.notEqual(this.currentClipId, Int32.opUnaryNegation(new Int32(1))).mValue)
   this.styleBuilder.a(this.culture, new com.belnevo.sfxnet.System.String("clip-path:url(#Clip{0});"), new com.belnevo.sfxnet.System.Object[]
   { this.currentClipId });
  this.styleBuilder.G(new com.belnevo.sfxnet.System.String("\""));
  if (this.hasTransform.mValue)
   this.styleBuilder.G(this.formatMatrix(this.graphics.z(), new com.belnevo.sfxnet.System.String("transform")));
  return this.styleBuilder.toNetText();
 }
 
 /**
  * Starts with M at the first point and, for each later point, writes V when X is unchanged, H
  * when Y is unchanged and L otherwise; closed adds z. Points (0,0), (0,10), (5,10), (8,3) closed
  * give d="M0,0V10H5L8,3z".
  */
 private void writePolygonPath(Point[] points, com.belnevo.sfxnet.System.Boolean closed, ge pen, gn brush)
 {
  new Int32(0);
  Int32 count = new Int32(0);
  Point previous = new Point();
  Point current = new Point();
  com.belnevo.sfxnet.System.String style = this.buildStyle(pen, brush, (Font)null, new com.belnevo.sfxnet.System.Boolean(true));
  this.write(new com.belnevo.sfxnet.System.String("<path "));
  this.write(style);
  previous.set(points[0]);
  this.writeFormat(new com.belnevo.sfxnet.System.String(" d=\"M{0},{1}"), new com.belnevo.sfxnet.System.Object[]
  { previous.getX(), previous.getY() });
  count.assign(new Int32(points.length));
  Int32 index = new Int32(1);
  while (Int32.less(index, count).mValue)
  {
   current.set(points[index.mValue]);
   if (Int32.equal(current.getX(), previous.getX()).mValue)
    this.writeFormat(new com.belnevo.sfxnet.System.String("V{0}"), new com.belnevo.sfxnet.System.Object[]
    { current.getY() });
   else if (Int32.equal(current.getY(), previous.getY()).mValue)
    this.writeFormat(new com.belnevo.sfxnet.System.String("H{0}"), new com.belnevo.sfxnet.System.Object[]
    { current.getX() });
   else
    this.writeFormat(new com.belnevo.sfxnet.System.String("L{0},{1}"), new com.belnevo.sfxnet.System.Object[]
    { current.getX(), current.getY() });
   previous.set(current);
   Int32.at(index);
  }
  // A single point gives just the M command, plus z when closed.
  if (closed.mValue)
   this.write(new com.belnevo.sfxnet.System.String("z"));
  this.writeLine(new com.belnevo.sfxnet.System.String("\" />"));
 }
 
 /**
  * Same as writePolygonPath for floating-point points, with exact equality deciding between V and
  * H.
  */
 private void writePolygonPathF(ir[] points, com.belnevo.sfxnet.System.Boolean closed, ge pen, gn brush)
 {
  new Int32(0);
  Int32 count = new Int32(0);
  ir previous = new ir();
  ir current = new ir();
  com.belnevo.sfxnet.System.String style = this.buildStyle(pen, brush, (Font)null, new com.belnevo.sfxnet.System.Boolean(true));
  this.write(new com.belnevo.sfxnet.System.String("<path "));
  this.write(style);
  previous.b(points[0]);
  this.writeFormat(new com.belnevo.sfxnet.System.String(" d=\"M{0},{1}"), new com.belnevo.sfxnet.System.Object[]
  { previous.hL(), previous.hM() });
  count.assign(new Int32(points.length));
  Int32 index = new Int32(1);
  while (Int32.less(index, count).mValue)
  {
   current.b(points[index.mValue]);
   if (Single.isEqual(current.hL(), previous.hL()).mValue)
    this.writeFormat(new com.belnevo.sfxnet.System.String("V{0}"), new com.belnevo.sfxnet.System.Object[]
    { current.hM() });
   else if (Single.isEqual(current.hM(), previous.hM()).mValue)
    this.writeFormat(new com.belnevo.sfxnet.System.String("H{0}"), new com.belnevo.sfxnet.System.Object[]
    { current.hL() });
   else
    this.writeFormat(new com.belnevo.sfxnet.System.String("L{0},{1}"), new com.belnevo.sfxnet.System.Object[]
    { current.hL(), current.hM() });
   previous.b(current);
   Int32.at(index);
  }
  if (closed.mValue)
   this.write(new com.belnevo.sfxnet.System.String("z"));
  this.writeLine(new com.belnevo.sfxnet.System.String("\" />"));
 }
 
 private void writeSmoothCurve(Point[] points, com.belnevo.sfxnet.System.Boolean closed, ge pen, gn brush)
 {
  new Int32(0);
  Int32 count = new Int32(0);
  Point point = new Point();
  com.belnevo.sfxnet.System.String style = this.buildStyle(pen, brush, (Font)null, new com.belnevo.sfxnet.System.Boolean(true));
  this.write(new com.belnevo.sfxnet.System.String("<path "));
  this.write(style);
  point.set(points[0]);
  this.writeFormat(new com.belnevo.sfxnet.System.String(" d=\"M{0},{1}"), new com.belnevo.sfxnet.System.Object[]
  { point.getX(), point.getY() });
  count.assign(new Int32(points.length));
  Int32 index = new Int32(1);
  while (Int32.less(index, count).mValue)
  {
   point.set(points[index.mValue]);
   this.writeFormat(new com.belnevo.sfxnet.System.String("T{0},{1}"), new com.belnevo.sfxnet.System.Object[]
   { point.getX(), point.getY() });
   Int32.at(index);
  }
  if (closed.mValue)
   this.write(new com.belnevo.sfxnet.System.String("z"));
  this.writeLine(new com.belnevo.sfxnet.System.String("\" />"));
 }
 
 /**
  * Gives an integer point on the ellipse for an angle; if sine and cosine both come out as exactly
  * zero they are replaced by 0 and 1 so a point is still produced.
  */
 private Point computeArcPoint(Int32 centerX, Int32 centerY, com.belnevo.sfxnet.System.Double angle, Int32 radiusX, Int32 radiusY)
 {
  Int32 pointX = new Int32(0);
  Int32 pointY = new Int32(0);
  com.belnevo.sfxnet.System.Double sine = new com.belnevo.sfxnet.System.Double(0.0);
  com.belnevo.sfxnet.System.Double cosine = new com.belnevo.sfxnet.System.Double(0.0);
  angle.set(com.belnevo.sfxnet.System.Double.opDivision(com.belnevo.sfxnet.System.Double.opAddition(angle, MathHelper.kd), new com.belnevo.sfxnet.System.Double(180.0)));
  sine.set(MathHelper.H(angle.cloneDouble()));
  cosine.set(MathHelper.C(angle.cloneDouble()));
  if (com.belnevo.sfxnet.System.Double.equal(sine, new com.belnevo.sfxnet.System.Double(0.0)).mValue && com.belnevo.sfxnet.System.Double.equal(cosine, new com.belnevo.sfxnet.System.Double(0.0)).mValue)
  {
   sine = new com.belnevo.sfxnet.System.Double(0.0);
   cosine = new com.belnevo.sfxnet.System.Double(1.0);
  }
  pointY.assign(Int32.opAddition(centerY, Int32.valueOf(MathHelper.E(com.belnevo.sfxnet.System.Double.opAddition(com.belnevo.sfxnet.System.Double.opAddition(com.belnevo.sfxnet.System.Double.fromInt(radiusY), sine), new com.belnevo.sfxnet.System.Double(0.5)).cloneDouble()))));
  pointX.assign(Int32.opAddition(centerX, Int32.valueOf(MathHelper.E(com.belnevo.sfxnet.System.Double.opAddition(com.belnevo.sfxnet.System.Double.opAddition(com.belnevo.sfxnet.System.Double.fromInt(radiusX), cosine), new com.belnevo.sfxnet.System.Double(0.5)).cloneDouble()))));
  return new Point(pointX.copy(), pointY.copy());
 }
 
 /**
  * Radii are width and height halved with integer division, so width 101 gives radius 50, and the
  * centre is the corner plus the radii. With arcOnly false the path starts at the centre and draws
  * a line to the arc start first.
  */
 private void writeArcPath(com.belnevo.sfxnet.System.Boolean arcOnly, Int32 x, Int32 y, Int32 width, Int32 height, com.belnevo.sfxnet.System.Double startAngle, com.belnevo.sfxnet.System.Double sweepAngle, ge pen, gn brush)
 {
  Int32 centerX = new Int32(0);
  Int32 centerY = new Int32(0);
  Int32 radiusX = new Int32(0);
  Int32 radiusY = new Int32(0);
  Point point = new Point();
  new Int32(0);
  new Int32(0);
  radiusX.assign(Int32.opDivision(width, new Int32(2)));
  radiusY.assign(Int32.opDivision(height, new Int32(2)));
  centerX.assign(Int32.opAddition(x, radiusX));
  centerY.assign(Int32.opAddition(y, radiusY));
  com.belnevo.sfxnet.System.String style = this.buildStyle(pen, brush, (Font)null, new com.belnevo.sfxnet.System.Boolean(true));
  this.write(new com.belnevo.sfxnet.System.String("<path "));
  this.write(style);
  point.set(this.computeArcPoint(centerX.copy(), centerY.copy(), startAngle.cloneDouble(), radiusX.copy(), radiusY.copy()));
  if (arcOnly.mValue)
   this.writeFormat(new com.belnevo.sfxnet.System.String(" d=\"M{0},{1}"), new com.belnevo.sfxnet.System.Object[]
   { point.getX(), point.getY() });
  else
  {
   this.writeFormat(new com.belnevo.sfxnet.System.String(" d=\"M{0},{1}"), new com.belnevo.sfxnet.System.Object[]
   { centerX, centerY });
   this.writeFormat(new com.belnevo.sfxnet.System.String("L{0},{1}"), new com.belnevo.sfxnet.System.Object[]
   { point.getX(), point.getY() });
  }
  point.set(this.computeArcPoint(centerX.copy(), centerY.copy(), com.belnevo.sfxnet.System.Double.opAddition(startAngle, sweepAngle).cloneDouble(), radiusX.copy(), radiusY.copy()));
  Int32 largeArc;
  // The large-arc flag is 0 only when sweepAngle is below 180 and the Double.x test against -180
  // fails; the sweep flag is 1 only for negative sweeps, so a 90-degree sweep writes flags 0,0.
  if (!com.belnevo.sfxnet.System.Double.greaterOrEqual(sweepAngle, new com.belnevo.sfxnet.System.Double(180.0)).mValue && !com.belnevo.sfxnet.System.Double.x(sweepAngle, com.belnevo.sfxnet.System.Double.fromInt(Int32.opUnaryNegation(new Int32(180)))).mValue)
   largeArc = new Int32(0);
  else
   largeArc = new Int32(1);
  Int32 sweep;
  if (com.belnevo.sfxnet.System.Double.lessThan(sweepAngle, new com.belnevo.sfxnet.System.Double(0.0)).mValue)
   sweep = new Int32(1);
  else
   sweep = new Int32(0);
  this.writeFormat(new com.belnevo.sfxnet.System.String("A{0},{1} 0 {2},{3} {4},{5}"), new com.belnevo.sfxnet.System.Object[]
  { radiusX, radiusY, largeArc, sweep, point.getX(), point.getY() });
  this.writeLine(new com.belnevo.sfxnet.System.String("\" />"));
 }
 
 /**
  * Walks the path's points by type byte: 0 writes M, 1 writes L, 3 writes a C with this point and
  * the next two, consuming all three, and 129 writes L and then, unless the path has exactly two
  * points, an L back to the path's first point. Other type values write nothing, so types 0, 1,
  * 129 give M, L, L and a closing L to point 0.
  */
 private void writePath(da path, ge pen, gn brush)
 {
  ir[] points = path.cY();
  com.belnevo.sfxnet.System.Byte[] types = path.cZ();
  com.belnevo.sfxnet.System.String style = this.buildStyle(pen, brush, (Font)null, new com.belnevo.sfxnet.System.Boolean(true));
  this.write(new com.belnevo.sfxnet.System.String("<path "));
  this.write(style);
  new Int32(0);
  Int32 count = new Int32(0);
  count.assign(new Int32(points.length));
  this.write(new com.belnevo.sfxnet.System.String(" d=\""));
  Int32 index = new Int32(0);
  while (Int32.less(index, count).mValue)
  {
   switch (types[index.mValue].mValue)
   {
    case 0:
     this.writeFormat(new com.belnevo.sfxnet.System.String("M{0},{1}"), new com.belnevo.sfxnet.System.Object[]
     { points[index.mValue].hL(), points[index.mValue].hM() });
     break;
    case 1:
     this.writeFormat(new com.belnevo.sfxnet.System.String("L{0},{1}"), new com.belnevo.sfxnet.System.Object[]
     { points[index.mValue].hL(), points[index.mValue].hM() });
     break;
    case 3:
    {
     this.writeFormat(new com.belnevo.sfxnet.System.String("C{0},{1} "), new com.belnevo.sfxnet.System.Object[]
     { points[index.mValue].hL(), points[index.mValue].hM() });
     Int32.at(index);
     this.writeFormat(new com.belnevo.sfxnet.System.String("{0},{1} "), new com.belnevo.sfxnet.System.Object[]
     { points[index.mValue].hL(), points[index.mValue].hM() });
     Int32.at(index);
     this.writeFormat(new com.belnevo.sfxnet.System.String("{0},{1}"), new com.belnevo.sfxnet.System.Object[]
     { points[index.mValue].hL(), points[index.mValue].hM() });
     break;
    }
    case 129:
     this.writeFormat(new com.belnevo.sfxnet.System.String("L{0},{1}"), new com.belnevo.sfxnet.System.Object[]
     { points[index.mValue].hL(), points[index.mValue].hM() });
     if (Int32.notEqual(count, new Int32(2)).mValue)
      this.writeFormat(new com.belnevo.sfxnet.System.String("L{0},{1}"), new com.belnevo.sfxnet.System.Object[]
      { points[0].hL(), points[0].hM() });
     break;
    default:
     break;
   }
   Int32.at(index);
  }
  this.writeLine(new com.belnevo.sfxnet.System.String("\" />"));
 }
 
 /**
  * Calls any registered handlers with this writer, the position and the current contentWriter, so
  * text a handler writes lands at that point of the document, or in the group buffer while one is
  * active.
  */
 public void raiseContentPosition(SvgContentPosition.Underlying position)
 {
  if (ContentPositionHandler.b(this.contentHandler, (ContentPositionHandler)null).mValue)
   this.contentHandler.b(new Object[] { this, new ContentPositionEventArgs(position.copy(), this.contentWriter) });
 }
 
 /**
  * Copies the writer's state from source except the content handler: value wrappers through their
  * assign and set methods, everything else by reference, so both instances then share writers,
  * builders, caches, the measuring graphics and its bitmap.
  */
 @Override
 public com.belnevo.sfxnet.System.Object b(com.belnevo.sfxnet.System.Object source)
 {
  super.b((SvgWriter)source);
  this.contentWriter = ((SvgWriter)source).contentWriter;
  this.graphics = ((SvgWriter)source).graphics;
  this.linkProvider = ((SvgWriter)source).linkProvider;
  this.linkObject = ((SvgWriter)source).linkObject;
  this.smoothFlags.assign(((SvgWriter)source).smoothFlags);
  this.gradientCounter.assign(((SvgWriter)source).gradientCounter);
  this.styleBuilder = ((SvgWriter)source).styleBuilder;
  this.scratchBuilder = ((SvgWriter)source).scratchBuilder;
  this.gradientCache = ((SvgWriter)source).gradientCache;
  this.scriptable.setBool(((SvgWriter)source).scriptable);
  this.mainWriter = ((SvgWriter)source).mainWriter;
  this.groupWriter = ((SvgWriter)source).groupWriter;
  this.groupState.assign(((SvgWriter)source).groupState);
  this.previousPoint.set(((SvgWriter)source).previousPoint);
  this.groupDepth.assign(((SvgWriter)source).groupDepth);
  this.bitmap = ((SvgWriter)source).bitmap;
  this.installUrl = ((SvgWriter)source).installUrl;
  this.objectParams = ((SvgWriter)source).objectParams;
  this.imageCache = ((SvgWriter)source).imageCache;
  this.imageCounter.assign(((SvgWriter)source).imageCounter);
  this.clipCounter.assign(((SvgWriter)source).clipCounter);
  this.currentClipId.assign(((SvgWriter)source).currentClipId);
  this.clipCache = ((SvgWriter)source).clipCache;
  this.pageSize.set(((SvgWriter)source).pageSize);
  this.culture = ((SvgWriter)source).culture;
  this.hasTransform.setBool(((SvgWriter)source).hasTransform);
  this.writeXmlDeclaration.setBool(((SvgWriter)source).writeXmlDeclaration);
  return this;
 }
 
 /**
  * Replaces each value-wrapper field with a new object; reference fields such as writers, caches
  * and graphics keep their current values.
  */
 @Override
 public void bS()
 {
  super.bS();
  
  this.smoothFlags = new SmoothFlags.Underlying();
  this.gradientCounter = new Int32();
  this.scriptable = new com.belnevo.sfxnet.System.Boolean();
  this.groupState = new GroupState.Underlying();
  this.previousPoint = new Point();
  this.groupDepth = new Int32();
  this.imageCounter = new Int32();
  this.clipCounter = new Int32();
  this.currentClipId = new Int32();
  this.pageSize = new Size();
  this.hasTransform = new com.belnevo.sfxnet.System.Boolean();
  this.writeXmlDeclaration = new com.belnevo.sfxnet.System.Boolean();
 }
 
 public static Assembly GetAssembly()
 {
  return new PelvoRix_WebForms_Writer_Svg();
 }
 
 /**
  * Handlers are combined with ContentPositionHandler.e and removed with f; raiseContentPosition
  * calls the result.
  */
 private ContentPositionHandler contentHandler = (ContentPositionHandler)null;
 
 public void addContentHandler(ContentPositionHandler handler)
 {
  this.contentHandler = (ContentPositionHandler)ContentPositionHandler.e(this.contentHandler, handler);
 }
 
 public void removeContentHandler(ContentPositionHandler handler)
 {
  this.contentHandler = (ContentPositionHandler)ContentPositionHandler.f(this.contentHandler, handler);
 }
 
 /**
  * Carries the font into layoutText and the computed ascent and descent back out. The constructor
  * stores the caller's own Single objects, so the set calls in layoutText update the caller's
  * locals directly.
  */
 private static class TextMetrics
 {
  public Font font;
  public Single ascent;
  public Single descent;
  
  private TextMetrics(Font font, Single ascent, Single descent)
  {
   this.font = (Font)null;
   this.ascent = new Single(0.0F);
   this.descent = new Single(0.0F);
   
   this.font = font;
   this.ascent = ascent;
   this.descent = descent;
  }
 }
}
