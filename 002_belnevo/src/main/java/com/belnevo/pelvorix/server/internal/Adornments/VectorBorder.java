/*
 * Draws a chart border from a vector data template, and saves and restores its template and color
 * through a PropertyManager. At paint time the template's named stroke, fill and coordinate nodes
 * are given values. A VectorBorderTemplate supplies the template text, either from a preset number
 * or as literal text, and that text is loaded into a DataTemplate. paintWithFlags and
 * paintBorderSide choose a sub-template by mode through resolveRenderState, and layout,
 * paintBorder and paintWithFlags read margins from the template's resources with tryGetMargin. The
 * host, when set, supplies a fallback color and is notified after color or template changes;
 * property slot 0 holds the template and slot 1 the color.
 */
package com.belnevo.pelvorix.server.internal.Adornments;

import com.belnevo.pelvorix.server.internal.Adornments.Internal.AdornmentElement;
import com.belnevo.pelvorix.server.internal.Adornments.Internal.IAdornment;
import com.belnevo.pelvorix.server.internal.Adornments.Internal.IAdornmentHost;
import com.belnevo.pelvorix.server.internal.Adornments.Internal.IBorderAdornmentPainter;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.pelvorix.server.internal.AdornmentState;
import com.belnevo.pelvorix.server.internal.AdornmentSettings;
import com.belnevo.server.internal.Internal.ICommandContext;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IHotSpot;
import com.belnevo.server.internal.Internal.ILink;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.Internal.IStyledComponent;
import com.belnevo.server.internal.Internal.Vector.DataTemplate;
import com.belnevo.server.internal.Internal.Vector.IXamlObject;
import com.belnevo.server.internal.Internal.Vector.Thickness;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.server.internal.LogicalNode;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.System.Drawing.RectangleF;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;

public class VectorBorder
extends com.belnevo.sfxnet.System.Object
implements IBorderAdornment, IAdornment, AdornmentElement, IBorderAdornmentPainter, ICommandContext, IHotSpot, IPersistable, IPropertyManagerContainer, IStyledComponent, Disposable
{
  /**
   * Explicit border color; while it is empty and a host is set, getColor uses the host's color at
   * index 2 instead.
   */
  private Color borderColor = new Color();
  /**
   * Holds the parsed template: its items are the named nodes that painting writes pens, brushes
   * and coordinates into, and its resources supply margins and sub-templates.
   */
  private DataTemplate dataTemplate = null;
  private IAdornmentHost adornmentHost = null;
  /**
   * Source of the template text; it stays null after the no-argument constructor until
   * setBorderTemplate, readProperties or ensureTemplate assigns it.
   */
  private VectorBorderTemplate borderTemplate = null;
  /**
   * Tracks the two saved properties by slot: 0 for Template and 1 for Color, as named in
   * propertyNames and Indices.
   */
  private PropertyManager propertyStore = new PropertyManager();
  /**
   * Set by the static initializer, which runs before any constructor, so initialize always
   * receives both names.
   */
  private static String[] propertyNames = null;

  public VectorBorder()
  {
    // Registers the property names first, because the setters and readProperties resolve every
    // value through propertyStore.
    propertyStore.initialize(propertyNames, new int[0]);
    dataTemplate = new DataTemplate();
  }

  public VectorBorder(VectorBorderTemplate paramVectorBorderTemplate)
  {
    propertyStore.initialize(propertyNames, new int[0]);
    dataTemplate = new DataTemplate();
    setBorderTemplate(paramVectorBorderTemplate);
  }

  /**
   * The int is a preset number, which VectorBorderTemplate turns into template text through its
   * resource lookup.
   */
  public VectorBorder(int paramInt)
  {
    this(new VectorBorderTemplate(paramInt));
  }

  public int getFlags()
  {
    return 20;
  }

  public IAdornmentHost getHost()
  {
    return adornmentHost;
  }

  public void setHost(IAdornmentHost paramIAdornmentHost)
  {
    adornmentHost = paramIAdornmentHost;
  }

  public Color getColor()
  {
    Color localColor = new Color();
    // An empty stored color defers to the host's color 2, so a border without its own color
    // follows the host; either way the caller gets a new Color object, not the field.
    if ((adornmentHost != null) && (borderColor.isEmpty().mValue))
      localColor.assign(adornmentHost.colorAt(2));
    else {
      localColor.assign(borderColor);
    }
    return localColor;
  }

  public void setColor(Color paramColor)
  {
    // The value is resolved through propertyStore slot 1 before being stored, and the host, if
    // any, then updates its state so the new color shows.
    borderColor.assign((Color)propertyStore.resolve(paramColor.copy(), 1));
    if (adornmentHost != null)
      adornmentHost.updateState(false, false);
  }

  public String getDescription()
  {
    return null;
  }

  public ILink getLink()
  {
    return null;
  }

  public String getHotSpotId() { return getDescription(); }

  public String getTitle()
  {
    return null;
  }

  public String getTypeName()
  {
    return "Border";
  }

  public VectorBorderTemplate getBorderTemplate()
  {
    return borderTemplate;
  }

  public void setBorderTemplate(VectorBorderTemplate paramVectorBorderTemplate) {
    // The template is resolved through slot 0, its text is pushed into dataTemplate, and the host,
    // if any, is marked dirty.
    borderTemplate = ((VectorBorderTemplate)propertyStore.resolve(paramVectorBorderTemplate, 0));
    dataTemplate.setTemplate(borderTemplate.getTemplate());
    if (adornmentHost != null)
      adornmentHost.setDirty(true);
  }

  /**
   * Runs at the end of readProperties to load the template text just read into dataTemplate; a
   * null template or empty text leaves dataTemplate's previous content, and the reader is not
   * consulted.
   */
  private void restoreTemplate(IPersistReader paramIPersistReader)
  {
    if ((borderTemplate != null) && (!com.belnevo.sfxnet.System.String.isNullOrEmpty(borderTemplate.getTemplate())))
    {
      dataTemplate.setTemplate(borderTemplate.getTemplate());
      if (adornmentHost != null)
        adornmentHost.setDirty(true);
    }
  }

  /**
   * Draws nothing; border drawing goes through paintWithFlags, paintBorder and paintBorderSide.
   */
  public void paint(IGraphicsEx paramIGraphicsEx, Rectangle paramRectangle, Color paramColor)
  {
  }

  /**
   * Mode 0 fills the externalMargin strips, mode 1 draws the internal sub-template as a line along
   * one side, and mode 2 draws the internalRect sub-template. After drawing, the caller's
   * rectangle is shrunk in place to the inner area and 1 is returned; smoothing mode 2 is used
   * while drawing and the previous mode is restored at the end.
   */
  public int paintWithFlags(int paramInt, IGraphicsEx paramIGraphicsEx, Rectangle paramRectangle, AdornmentState paramAdornmentState, AdornmentSettings paramAdornmentSettings)
  {
    // The current smoothing mode is saved so it can be put back before returning.
    int i = paramIGraphicsEx.getSmoothingMode();
    paramIGraphicsEx.setSmoothingMode(2);
    String str = "";
    DataTemplate localDataTemplate = dataTemplate;
    // resolveRenderState may swap in a sub-template from the resources and set a margin key; modes
    // other than 1 and 2 keep dataTemplate and an empty key.
    RenderState localRenderState = new RenderState(paramInt, str, localDataTemplate);
    resolveRenderState(localRenderState);
    str = localRenderState.getMarginKey();
    localDataTemplate = localRenderState.getDataTemplate();
    Pen localCanvasBrush = null;
    Brush localBrush = null;
    // The drawing rectangle keeps the origin but is one unit narrower and shorter, so a 100x40
    // area is drawn into a 99x39 rectangle.
    RectangleF localRectangleConverter1 = RectangleF.fromRectangle(paramRectangle).copy();
    localRectangleConverter1.setWidth(localRectangleConverter1.getWidth() - 1.0F);
    localRectangleConverter1.setHeight(localRectangleConverter1.getHeight() - 1.0F);
    RectangleF localRectangleConverter2 = new RectangleF();
    // In modes 0 and 1 an externalMargin resource changes the drawing: mode 0 paints the four
    // margin strips with the state's fill color, and mode 1 stretches the drawing rectangle
    // outward by the margins along the axis that zOrder selects.
    if ((paramInt == 0) || (paramInt == 1)) {
      if (tryGetMargin("externalMargin", localRectangleConverter2, RectangleF.fromRectangle(paramRectangle).copy()))
        if (paramInt == 0)
        {
          Brush localMarginBrush = new SolidBrush(paramAdornmentState.fillColor.copy());
          Pen localMarginCanvasBrush = new Pen(paramAdornmentState.fillColor.copy());

          // The margin holds left and top in X and Y, and right and bottom in Width and Height.
          // With bounds 200x100 and margins 10, 5, 8, 6, the strips are a 200x5 top strip, a
          // 10x100 left strip, an 8x100 strip at the right and a 200x6 strip at the bottom.
          paramIGraphicsEx.fillRectangle(localMarginBrush, localMarginCanvasBrush, paramRectangle.getLeft(), paramRectangle.getTop(), paramRectangle.getWidth(), localRectangleConverter2.getTop());

          paramIGraphicsEx.fillRectangle(localMarginBrush, localMarginCanvasBrush, paramRectangle.getLeft(), paramRectangle.getTop(), localRectangleConverter2.getLeft(), paramRectangle.getHeight());

          paramIGraphicsEx.fillRectangle(localMarginBrush, localMarginCanvasBrush, paramRectangle.getRight() - localRectangleConverter2.getWidth(), paramRectangle.getTop(), localRectangleConverter2.getWidth(), paramRectangle.getHeight());

          paramIGraphicsEx.fillRectangle(localMarginBrush, localMarginCanvasBrush, paramRectangle.getLeft(), paramRectangle.getBottom() - localRectangleConverter2.getHeight(), paramRectangle.getWidth(), localRectangleConverter2.getHeight());

          // The margin brush and pen exist only for these four fills and are disposed right after.
          localMarginBrush.dispose();
          localMarginCanvasBrush.dispose();
        }
        else if ((paramAdornmentState.zOrder == 0) || (paramAdornmentState.zOrder == 2))
        {
          // zOrder 0 or 2 gives a vertical line in updateStrokeCoords, so the rectangle grows up
          // by the top margin and in height by the top and bottom margins; Y 0 and height 39 with
          // margins 5 and 6 become Y -5 and height 50.
          localRectangleConverter1.setY(localRectangleConverter1.getY() - localRectangleConverter2.getTop());
          localRectangleConverter1.setHeight(localRectangleConverter1.getHeight() + (localRectangleConverter2.getTop() + localRectangleConverter2.getHeight()));
        }
        else
        {
          // Other zOrders give a horizontal line, so the rectangle grows left by the left margin
          // and in width by the left and right margins instead.
          localRectangleConverter1.setX(localRectangleConverter1.getX() - localRectangleConverter2.getLeft());
          localRectangleConverter1.setWidth(localRectangleConverter1.getWidth() + (localRectangleConverter2.getLeft() + localRectangleConverter2.getWidth()));
        }
    }
    try
    {
      // First pass binds the chosen template's nodes. Nodes named S or Stroke share one pen in
      // getColor(), and F or Fill share one brush in the state's borderColor except in mode 0. In
      // mode 1 every other node, named or not, is passed to updateStrokeCoords.
      Enumerator localIEnumerator = ((Enumerable)localDataTemplate.getItems()).getEnumerator();
      while (localIEnumerator.moveNext().mValue) {
        LogicalNode localLogicalNode = (LogicalNode)localIEnumerator.getCurrent();
        String str1 = localLogicalNode.getName();
        if (str1 != null)
        {
          if ((com.belnevo.sfxnet.System.String.equals(str1, "S")) || (com.belnevo.sfxnet.System.String.equals(str1, "Stroke")))
          {
            // The pen is made only once and only when a stroke node exists; it is disposed after
            // the template is drawn.
            if (localCanvasBrush == null)
              localCanvasBrush = new Pen(getColor().copy());
            localLogicalNode.setValue(localCanvasBrush);
          }
          else if ((com.belnevo.sfxnet.System.String.equals(str1, "F")) || (com.belnevo.sfxnet.System.String.equals(str1, "Fill")))
          {
            // Mode 0 leaves fill nodes without a new value, so only strokes get this pass's
            // colors.
            if (paramInt != 0)
            {
              if (localBrush == null)
                localBrush = new SolidBrush(paramAdornmentState.borderColor.copy());
              localLogicalNode.setValue(localBrush);
            }

          }
          else if (paramInt == 1)
          {
            updateStrokeCoords(localLogicalNode, localRectangleConverter1, paramAdornmentState);
          }
        } else {
          if (paramInt != 1)
            continue;
          updateStrokeCoords(localLogicalNode, localRectangleConverter1, paramAdornmentState);
        }
      }
    }
    catch (Throwable localThrowable1)
    {
      throw localThrowable1; }
    // All node values are in place at this point, so the template is drawn into the drawing
    // rectangle.
    localDataTemplate.paint(paramIGraphicsEx, localRectangleConverter1.copy(), 1.0F, 0);
    // The caller's rectangle is shrunk in place: by the margin named by the render state's key
    // when that margin resolves, otherwise by one unit on each side. Bounds (0,0,200,100) with
    // margins 10, 5, 8, 6 become (10,5,182,89), and the fallback gives (1,1,198,98).
    if ((com.belnevo.sfxnet.System.String.isNullOrEmpty(str)) || (!tryGetMargin(str, localRectangleConverter2, RectangleF.fromRectangle(paramRectangle).copy())))
    {
      paramRectangle.inflate(-1, -1);
    } else {
      // The int casts drop fractions, so a margin of 2.7 moves the edge by 2.
      paramRectangle.setX(paramRectangle.getX() + (int)localRectangleConverter2.getLeft());
      paramRectangle.setY(paramRectangle.getY() + (int)localRectangleConverter2.getTop());
      paramRectangle.setWidth(paramRectangle.getWidth() - (int)(localRectangleConverter2.getLeft() + localRectangleConverter2.getWidth()));
      paramRectangle.setHeight(paramRectangle.getHeight() - (int)(localRectangleConverter2.getTop() + localRectangleConverter2.getHeight()));
    }

    // The pen and brush are disposed here, before the second pass clears the nodes that still
    // refer to them.
    if (localCanvasBrush != null)
      localCanvasBrush.dispose();
    if (localBrush != null)
      localBrush.dispose();
    // Second pass sets every stroke and fill node back to null, so the template does not keep the
    // disposed pen and brush.
    Object localObject = null;
    Object localObject1 = null;
    try
    {
      Enumerator localIEnumerator = ((Enumerable)localDataTemplate.getItems()).getEnumerator();
      while (localIEnumerator.moveNext().mValue) {
        LogicalNode localLogicalNode = (LogicalNode)localIEnumerator.getCurrent();
        String str2 = localLogicalNode.getName();
        if (str2 == null)
          continue;
        if ((com.belnevo.sfxnet.System.String.equals(str2, "S")) || (com.belnevo.sfxnet.System.String.equals(str2, "Stroke")))
        {
          localLogicalNode.setValue(localObject);
        }
        else
        {
          if ((!com.belnevo.sfxnet.System.String.equals(str2, "F")) && (!com.belnevo.sfxnet.System.String.equals(str2, "Fill")))
            continue;
          localLogicalNode.setValue(localObject1);
        }
      }
    }
    catch (Throwable localThrowable2)
    {
      throw localThrowable2; }
    // The smoothing mode saved at the start is restored, and 1 is returned whatever was drawn.
    paramIGraphicsEx.setSmoothingMode(i);
    return 1;
  }

  public void attachPlacement(IAdornment.AdornmentPlacement paramAdornmentPlacement) {
    // The border takes no span in the placement: start and end are both set to 0.
    paramAdornmentPlacement.start = 0;
    paramAdornmentPlacement.end = 0;
  }

  /**
   * Shrinks the first rectangle in place by the margin for the mode: plotMargin for 0,
   * internalRectMargin for 2, and an empty key for any other mode. When no margin resolves, it
   * shrinks by one unit on each side, as in paintWithFlags.
   */
  public void layout(int paramInt1, Rectangle paramRectangle1, Rectangle paramRectangle2, int paramInt2)
  {
    // ensureTemplate loads preset 1 when dataTemplate has no text, so the margin resources exist
    // even if no template was assigned.
    ensureTemplate();
    String str = "";
    switch (paramInt1) {
    case 0:
      str = "plotMargin";
      break;
    case 2:
      str = "internalRectMargin";
    case 1:
    }

    RectangleF localRectangleConverter = new RectangleF();
    if (tryGetMargin(str, localRectangleConverter, RectangleF.fromRectangle(paramRectangle1).copy()))
    {
      paramRectangle1.setX(paramRectangle1.getX() + (int)localRectangleConverter.getLeft());
      paramRectangle1.setY(paramRectangle1.getY() + (int)localRectangleConverter.getTop());
      paramRectangle1.setWidth(paramRectangle1.getWidth() - (int)(localRectangleConverter.getLeft() + localRectangleConverter.getWidth()));
      paramRectangle1.setHeight(paramRectangle1.getHeight() - (int)(localRectangleConverter.getTop() + localRectangleConverter.getHeight()));
    } else {
      paramRectangle1.inflate(-1, -1);
    }
  }

  /**
   * Fills the four plotMargin strips of the rectangle with the style's fill color, using smoothing
   * mode 2 while drawing. Nothing is drawn when that margin does not resolve, and, unlike
   * paintWithFlags, the rectangle is left unchanged.
   */
  public void paintBorder(IGraphicsEx paramIGraphicsEx, AdornmentSettings paramAdornmentSettings, Rectangle paramRectangle)
  {
    AdornmentState localAdornmentState = paramAdornmentSettings.style;
    int i = paramIGraphicsEx.getSmoothingMode();
    paramIGraphicsEx.setSmoothingMode(2);
    RectangleF localRectangleConverter1 = RectangleF.fromRectangle(paramRectangle).copy();
    localRectangleConverter1.setWidth(localRectangleConverter1.getWidth() - 1.0F);
    localRectangleConverter1.setHeight(localRectangleConverter1.getHeight() - 1.0F);
    RectangleF localRectangleConverter2 = new RectangleF();
    if (tryGetMargin("plotMargin", localRectangleConverter2, RectangleF.fromRectangle(paramRectangle).copy()))
    {
      Brush localBrush = new SolidBrush(localAdornmentState.fillColor.copy());
      Pen localCanvasBrush = new Pen(localAdornmentState.fillColor.copy());

      paramIGraphicsEx.fillRectangle(localBrush, localCanvasBrush, paramRectangle.getLeft(), paramRectangle.getTop(), paramRectangle.getWidth(), localRectangleConverter2.getTop());

      paramIGraphicsEx.fillRectangle(localBrush, localCanvasBrush, paramRectangle.getLeft(), paramRectangle.getTop(), localRectangleConverter2.getLeft(), paramRectangle.getHeight());

      paramIGraphicsEx.fillRectangle(localBrush, localCanvasBrush, paramRectangle.getRight() - localRectangleConverter2.getWidth(), paramRectangle.getTop(), localRectangleConverter2.getWidth(), paramRectangle.getHeight());

      paramIGraphicsEx.fillRectangle(localBrush, localCanvasBrush, paramRectangle.getLeft(), paramRectangle.getBottom() - localRectangleConverter2.getHeight(), paramRectangle.getWidth(), localRectangleConverter2.getHeight());

      localBrush.dispose();
      localCanvasBrush.dispose();
    }

    paramIGraphicsEx.setSmoothingMode(i);
  }

  /**
   * Renders the mode's template into the rectangle and stores the returned value in
   * settings.outline; unlike paintWithFlags, no pens, brushes or coordinates are bound to the
   * nodes first.
   */
  public void paintBorderSide(IGraphicsEx paramIGraphicsEx, int paramInt, AdornmentSettings paramAdornmentSettings, Rectangle paramRectangle) {
    String str = "";
    DataTemplate localDataTemplate = dataTemplate;
    RenderState localRenderState = new RenderState(paramInt, str, localDataTemplate);
    resolveRenderState(localRenderState);
    str = localRenderState.getMarginKey();
    localDataTemplate = localRenderState.getDataTemplate();
    paramAdornmentSettings.outline = localDataTemplate.render(paramIGraphicsEx, RectangleF.fromRectangle(paramRectangle).copy());
  }

  public void reset()
  {
  }

  /** The border holds no drawing resources of its own: its brushes live only for one paint. */
  public void dispose()
  {
  }

  /**
   * Only the template, in slot 0, is wrapped in this one-slot state that loadState, storeState,
   * collectProperties and applyItemChange hand to propertyStore; the color is not part of it.
   */
  private PropertyManager.PropertyState createPropertyState()
  {
    PropertyManager.PropertyState localPropertyState = new PropertyManager.PropertyState(1);
    localPropertyState.assign(borderTemplate, 0);
    return localPropertyState;
  }

  // Reads a margin from the template resources; a string resource names an element whose laid-out bounds give the margin.
  private boolean tryGetMargin(String paramString, RectangleF paramRectangleConverter1, RectangleF paramRectangleConverter2) {
    // The margin starts empty, so every false return leaves it empty for the caller.
    paramRectangleConverter1.set(RectangleF.Empty);
    com.belnevo.sfxnet.System.Object localObject;
    if (dataTemplate.getResources() != null) {
      localObject = dataTemplate.getResources().findResource(paramString);
      // A Thickness or RectangleF resource is used as the margin directly.
      Thickness localThickness = ((Object)localObject instanceof Thickness) ? (Thickness)(Object)localObject : null;
      if (localThickness != null)
      {
        paramRectangleConverter1.set(localThickness.toRectangleConverter());
        return true;
      }
      if (((Object)localObject instanceof RectangleF))
      {
        paramRectangleConverter1.set((RectangleF)(Object)localObject);
        return true;
      }if ((localObject instanceof com.belnevo.sfxnet.System.String)) {
        String str = com.belnevo.sfxnet.System.String.valueOf(localObject);
        com.belnevo.sfxnet.System.Object localObject2 = dataTemplate.resolveResource(str);
        IXamlObject localIXamlObject = (localObject2 instanceof IXamlObject) ? (IXamlObject)localObject2 : null;
        if (localIXamlObject != null)
        {
          // The template is laid out at the outer rectangle with no graphics object, so the named
          // element's bounds are up to date before they are read.
          dataTemplate.paint(null, paramRectangleConverter2.copy(), 1.0F, 0);
          RectangleF localRectangleConverter1 = localIXamlObject.getBounds().copy();
          // A zero-width element yields false, so the caller falls back to its default shrink.
          if (localRectangleConverter1.getWidth() != 0.0F)
          {
            // The margin holds the gaps between the outer rectangle and the element; outer
            // (0,0,200,100) and element (10,5,182,89) give left 10, top 5, right 200-192=8 and
            // bottom 100-94=6.
            paramRectangleConverter1.setX(localRectangleConverter1.getX() - paramRectangleConverter2.getX());
            paramRectangleConverter1.setY(localRectangleConverter1.getY() - paramRectangleConverter2.getY());
            paramRectangleConverter1.setWidth(paramRectangleConverter2.getRight() - localRectangleConverter1.getRight());
            paramRectangleConverter1.setHeight(paramRectangleConverter2.getBottom() - localRectangleConverter1.getBottom());
            return true;
          }
        } } }
    return false;
  }

  // Picks the sub-template and margin key for the given paint mode.
  private void resolveRenderState(RenderState paramRenderState) {
    // Mode 2 sets key internalRectMargin and takes the internalRect resource, and mode 1 takes the
    // internal resource with the key left empty. A resource that is not a DataTemplate gives a
    // null template, and other modes leave the state as it was built.
    switch (paramRenderState.mode) {
    case 2:
      paramRenderState.marginKey = "internalRectMargin";
      Object localObject1 = dataTemplate.getResources().findResource("internalRect");
      paramRenderState.template = ((localObject1 instanceof DataTemplate) ? (DataTemplate)localObject1 : null);
      break;
    case 1:
      Object localObject2 = dataTemplate.getResources().findResource("internal");
      paramRenderState.template = ((localObject2 instanceof DataTemplate) ? (DataTemplate)localObject2 : null);
    }
  }

  /**
   * Sets the X1, X2, Y1 and Y2 nodes by zOrder: 0 gives a vertical line at x = width, 2 a vertical
   * line at x = 0, 1 a horizontal line at y = height, and any other value a horizontal line at y =
   * 0. In a 99x39 rectangle, zOrder 1 gives X1 0, X2 99, Y1 39 and Y2 39; nodes with other names
   * keep their values.
   */
  private void updateStrokeCoords(LogicalNode paramLogicalNode, RectangleF paramRectangleConverter, AdornmentState paramAdornmentState) {
    int i = (paramAdornmentState.zOrder == 0) || (paramAdornmentState.zOrder == 2) ? 1 : 0;
    String str = paramLogicalNode.getName();
    if (str != null)
    {
      if (com.belnevo.sfxnet.System.String.equals(str, "X1"))
      {
        if (i != 0)
        {
          if (paramAdornmentState.zOrder == 0)
            paramLogicalNode.setValue(Single.valueOfImpl(paramRectangleConverter.getWidth()));
          else
            paramLogicalNode.setValue(Single.valueOfImpl(0.0F));
        }
        else
          paramLogicalNode.setValue(Single.valueOfImpl(0.0F));
      }
      else if (com.belnevo.sfxnet.System.String.equals(str, "X2"))
      {
        if (i != 0)
        {
          if (paramAdornmentState.zOrder == 0)
            paramLogicalNode.setValue(Single.valueOfImpl(paramRectangleConverter.getWidth()));
          else {
            paramLogicalNode.setValue(Single.valueOfImpl(0.0F));
          }
        }
        else paramLogicalNode.setValue(Single.valueOfImpl(paramRectangleConverter.getWidth())); 
      }

      else if (com.belnevo.sfxnet.System.String.equals(str, "Y1"))
      {
        if (i != 0)
        {
          paramLogicalNode.setValue(Single.valueOfImpl(0.0F));
        }
        else {
          if (paramAdornmentState.zOrder == 1)
          {
            paramLogicalNode.setValue(Single.valueOfImpl(paramRectangleConverter.getHeight()));
          }
          else {
            paramLogicalNode.setValue(Single.valueOfImpl(0.0F)); }
        }

      }
      else if (com.belnevo.sfxnet.System.String.equals(str, "Y2"))
      {
        if (i != 0)
        {
          paramLogicalNode.setValue(Single.valueOfImpl(paramRectangleConverter.getHeight()));
        }
        else if (paramAdornmentState.zOrder == 1)
        {
          paramLogicalNode.setValue(Single.valueOfImpl(paramRectangleConverter.getHeight()));
        }
        else
        {
          paramLogicalNode.setValue(Single.valueOfImpl(0.0F));
        }
      }
    }
  }

  /**
   * Assigns preset 1 only when dataTemplate has no text; this path bypasses propertyStore and
   * sends no notice to the host.
   */
  private void ensureTemplate() {
    if (com.belnevo.sfxnet.System.String.isNullOrEmpty(dataTemplate.getTemplate()))
    {
      borderTemplate = VectorBorderTemplate.ofPreset(1);
      dataTemplate.setTemplate(borderTemplate.getTemplate());
    }
  }

  /**
   * Reads Template, then Color, each only where propertyStore allows it for this reader. When
   * style bit 0x1 is clear, a value that was not loaded falls back to its default: slot 0's
   * default for the template and resetColor for the color. restoreTemplate then loads the
   * resulting text into dataTemplate.
   */
  protected void readProperties(IPersistReader paramIPersistReader) {
    if (0 == 0) {
      propertyStore.beginRead(paramIPersistReader);

      int i = ((paramIPersistReader.getStyle() & 0x2) != 0) ? 1 : 0;
      boolean bool1 = (paramIPersistReader.getStyle() & 0x1) == 0;

      boolean bool2 = false;

      if (propertyStore.canRead(paramIPersistReader, 0))
      {
        IPersistReader.ObjectProperty localObjectProperty = new IPersistReader.ObjectProperty("Template", borderTemplate, Type.of(VectorBorderTemplate.class), bool2);

        Object localObject = paramIPersistReader.readObject(localObjectProperty);
        // loaded reports whether the reader found the property; the returned object replaces the
        // template only in that case.
        bool2 = localObjectProperty.loaded;

        VectorBorderTemplate localVectorBorderTemplate = (VectorBorderTemplate)localObject;
        if (bool2) {
          borderTemplate = ((VectorBorderTemplate)propertyStore.resolve(localVectorBorderTemplate, 0));
        }
      }
      if ((bool1) && (!bool2))
        borderTemplate = ((VectorBorderTemplate)propertyStore.resolveDefault(0, null));

      bool2 = false;

      if (propertyStore.canRead(paramIPersistReader, 1))
      {
        Color localColor = new Color();

        bool2 = paramIPersistReader.readColor("Color", localColor);
        if (bool2) {
          borderColor.assign((Color)propertyStore.resolve(localColor.copy(), 1));
        }
      }
      if ((bool1) && (!bool2)) {
        resetColor();
      }

      restoreTemplate(paramIPersistReader);
    }
  }

  protected void loadState()
  {
    createPropertyState().load(propertyStore);
  }

  /**
   * Uses slot 1's default with Color.Empty as the fallback; an empty color makes getColor use the
   * host's color, and the host is not notified here.
   */
  public void resetColor() {
    borderColor.assign((Color)propertyStore.resolveDefault(1, Color.Empty.copy()));
  }

  protected void storeState() {
    createPropertyState().save(propertyStore);
  }

  /**
   * Visits this node in propertyStore, then visits the template slot one level deeper, starting
   * with modified and complete both false. The visit's results come back in selected and expanded,
   * which visitProperties reports as modified and complete.
   */
  protected void collectProperties(ItemState paramItemState)
  {
    propertyStore.visitNode(paramItemState.node, paramItemState.level, paramItemState.index);

    paramItemState.expanded = false;
    paramItemState.selected = paramItemState.expanded;
    PropertyManager.PropertyState.PropertyBatchVisit localPropertyBatchVisit = new PropertyManager.PropertyState.PropertyBatchVisit(propertyStore, paramItemState.node, paramItemState.level + 1, 0, paramItemState.visible, paramItemState.selected, paramItemState.expanded);

    createPropertyState().visit(localPropertyBatchVisit);
    paramItemState.selected = localPropertyBatchVisit.modified;
    paramItemState.expanded = localPropertyBatchVisit.complete;
  }

  /**
   * Updates this item in propertyStore, then the template slot one level deeper at index 0.
   */
  protected void applyItemChange(ChartItem paramChartItem, int paramInt1, int paramInt2, boolean paramBoolean) {
    propertyStore.updateItem(paramChartItem, paramInt1, paramInt2);
    createPropertyState().update(propertyStore, paramChartItem, paramInt1 + 1, 0, paramBoolean);
  }

  /**
   * Writes Template, then Color, each only where propertyStore allows it, in the same order that
   * readProperties reads them.
   */
  protected void writeProperties(IPersistWriter paramIPersistWriter) {
    if (0 == 0) {
      propertyStore.beginWrite(paramIPersistWriter);
      int i = ((paramIPersistWriter.getStyle() & 0x2) != 0) ? 1 : 0;

      if (propertyStore.canWrite(paramIPersistWriter, 0))
      {
        paramIPersistWriter.writeObject("Template", borderTemplate, Type.of(VectorBorderTemplate.class));
      }

      if (propertyStore.canWrite(paramIPersistWriter, 1))
      {
        paramIPersistWriter.writeColor("Color", borderColor.copy());
      }
    }
  }

  private boolean ShouldSerializeColor() {
    // True when propertyStore records slot 1 as set.
    return propertyStore.isSet(1);
  }

  public int updateMenu(ICommandContext.MenuUpdate paramMenuUpdate) {
    // A blank title and -1 are returned, so the border contributes no menu entry.
    paramMenuUpdate.title = "";
    return -1;
  }

  public void handleCommand(ICommandContext.CommandEvent paramCommandEvent) {
  }

  /**
   * Passes the event to handleCommand, which does nothing with it.
   */
  public void executeCommand(ICommandContext.CommandEvent paramCommandEvent) { handleCommand(paramCommandEvent); }

  public void loadFrom(IPersistReader paramIPersistReader) {
    readProperties(paramIPersistReader);
  }
  public void saveTo(IPersistWriter paramIPersistWriter) {
    writeProperties(paramIPersistWriter);
  }
  public void restoreState() {
    loadState();
  }
  public void saveState() {
    storeState();
  }
  public void visitProperties(IPropertyManagerContainer.PropertyManagerArgs paramPropertyManagerArgs) {
    // The args travel in an ItemState, and args.recursive fills its visible field;
    // collectProperties reports modified and complete back through selected and expanded.
    ItemState localItemState = new ItemState(paramPropertyManagerArgs.node, paramPropertyManagerArgs.level, paramPropertyManagerArgs.index, paramPropertyManagerArgs.recursive, paramPropertyManagerArgs.modified, paramPropertyManagerArgs.complete);

    collectProperties(localItemState);
    paramPropertyManagerArgs.modified = localItemState.isSelected();
    paramPropertyManagerArgs.complete = localItemState.isExpanded();
  }
  public void updateItem(ChartItem paramChartItem, int paramInt1, int paramInt2, boolean paramBoolean) {
    applyItemChange(paramChartItem, paramInt1, paramInt2, paramBoolean);
  }

  /** IPersistable's, IPropertyManagerContainer's and IStyledComponent's names for the members above. */
  public void read(IPersistReader paramIPersistReader) { readProperties(paramIPersistReader); }
  public void write(IPersistWriter paramIPersistWriter) { writeProperties(paramIPersistWriter); }
  public void onLoad() { loadState(); }
  public void onSave() { storeState(); }
  public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs paramPropertyManagerArgs) { visitProperties(paramPropertyManagerArgs); }
  public void loadData(ChartItem paramChartItem, int paramInt1, int paramInt2, boolean paramBoolean) { applyItemChange(paramChartItem, paramInt1, paramInt2, paramBoolean); }
  public String getStyleName() { return getTypeName(); }

  @Override
  public String ToString()
  {
    return "Vector";
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_Adornments_8();
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject)
  {
    // The color value is assigned into this border's own Color and the property store is filled
    // through copyFrom. The data template, host and border template are the same objects as the
    // source's, so node values set on one border's template show in the other's.
    super._shallowCopyFrom((VectorBorder)paramObject);
    borderColor.assign(((VectorBorder)paramObject).borderColor);
    dataTemplate = ((VectorBorder)paramObject).dataTemplate;
    adornmentHost = ((VectorBorder)paramObject).adornmentHost;
    borderTemplate = ((VectorBorder)paramObject).borderTemplate;
    propertyStore.copyFrom(((VectorBorder)paramObject).propertyStore);
    return this;
  }
  @Override
  public void _initializeValueTypeFields() {
    super._initializeValueTypeFields();
    // initFields gives the new object its own Color and PropertyManager; the template fields are
    // left as they are.
    initFields();
  }
  public void initFields() {
    borderColor = new Color();
    propertyStore = new PropertyManager();
  }

  static
  {
    // The array order matches the slot numbers: 0 Template, 1 Color.
    propertyNames = new String[] { "Template", "Color" };
  }

  /**
   * Carries state between visitProperties and collectProperties: selected and expanded go in as
   * modified and complete and come back holding the visit's results.
   */
  public static class ItemState
  {
    public DataItem node = null;
    public int level = 0;
    public int index = 0;
    public boolean visible = false;
    public boolean selected = false;
    public boolean expanded = false;

    public boolean isSelected() {
      return selected;
    }

    public boolean isExpanded() {
      return expanded;
    }

    public ItemState(DataItem paramDataItem, int paramInt1, int paramInt2, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3) {
      node = paramDataItem;
      level = paramInt1;
      index = paramInt2;
      visible = paramBoolean1;
      selected = paramBoolean2;
      expanded = paramBoolean3;
    }
  }

  /**
   * Input and output of resolveRenderState: the mode goes in, and the margin key and template come
   * out, each keeping its initial value when the mode has no special case.
   */
  static class RenderState
  {
    public int mode = 0;
    public String marginKey = null;
    public DataTemplate template = null;

    public String getMarginKey() {
      return marginKey;
    }

    public DataTemplate getDataTemplate() {
      return template;
    }

    private RenderState(int paramInt, String paramString, DataTemplate paramDataTemplate)
    {
      mode = paramInt;
      marginKey = paramString;
      template = paramDataTemplate;
    }
  }

  /**
   * Named slot numbers for propertyStore: DefaultIndex 0 is the template and Color 1 is the border
   * color.
   */
  static final class Indices extends com.belnevo.sfxnet.System.Object
  {
    public static final int DefaultIndex = 0;
    public static final int Color = 1;

    private Indices()
    {
    }

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_Adornments_8();
    }
  }
}
