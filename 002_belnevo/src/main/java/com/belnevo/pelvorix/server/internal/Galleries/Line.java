/*
 * Line and area series are painted from logical items, and a single "Template" property, a
 * VectorLineValue stored in property slot 0, is persisted and lazily turned into a cached
 * DataTemplate. buildLogicalItems is the entry point. For area mode it draws one bounding line or
 * quad. Otherwise it picks one of the static Paint*Segment methods by name and passes it, together
 * with a run-splitting comparer, to PaintContext.drawItemsWith. The segment painters gather screen
 * points and hand them to paintPoints, which either fills the template's nodes and draws the
 * template, or draws a plain polyline. Whenever vectorLineValue changes, cachedTemplate is cleared
 * so the next resolveTemplate rebuilds it; the property-state methods route load, save, visit and
 * data binding through the same slot 0.
 */
package com.belnevo.pelvorix.server.internal.Galleries;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.IExtension;
import com.belnevo.pelvorix.server.internal.IGallery;
import com.belnevo.pelvorix.server.internal.IncrementNumericEffect;
import com.belnevo.pelvorix.server.internal.Internal.AttributeCode;
import com.belnevo.pelvorix.server.internal.Internal.IEngine3D;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryDefaults;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.Internal.LogicalItem;
import com.belnevo.pelvorix.server.internal.Internal.LogicalItemUtils;
import com.belnevo.pelvorix.server.internal.PaintMark;
import com.belnevo.pelvorix.server.internal.PointAttributes;
import com.belnevo.pelvorix.server.internal.ElementAttributes;
import com.belnevo.pelvorix.server.internal.PolygonState;
import com.belnevo.pelvorix.server.internal.PaintContext;
import com.belnevo.pelvorix.server.internal.Point3D;
import com.belnevo.pelvorix.server.internal.ResultInvoker;
import com.belnevo.pelvorix.server.internal.VoidInvoker;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.Internal.Vector.DataTemplate;
import com.belnevo.server.internal.Internal.Vector.ResourceDictionary;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.server.internal.LogicalNode;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.System.Drawing.RectangleF;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;

public final class Line extends com.belnevo.sfxnet.System.Object implements IExtension, IGallery, IGalleryDefaults, IGalleryType, IPersistable, IPropertyManagerContainer
{
  /**
   * Built on first use by resolveTemplate. Every path here that assigns a new vectorLineValue also
   * sets this back to null, and _shallowCopyFrom copies the two together, so the cache always
   * matches the current template string.
   */
  private DataTemplate cachedTemplate = null;
  /**
   * Set only by createGalleryValue case 7. ToString returns it, or "Line" while it is null.
   */
  private String customName = null;
  /**
   * Created lazily in createGalleryValue case 5; after that, the same instance is returned on
   * every later call.
   */
  private PointAttributes pointAttributes = null;
  /**
   * Fixed by the constructor or copied by _shallowCopyFrom. When true, buildLogicalItems draws
   * only the bounds of the series instead of segments.
   */
  private boolean isArea = false;
  private VectorLineValue vectorLineValue = null;
  private PropertyManager propertyManager = new PropertyManager();
  /**
   * Filled by the static initializer with the single name "Template". Its index 0 is the slot that
   * setValue, resetValue, canRead and canWrite use for vectorLineValue.
   */
  private static String[] propertyNames;

  public Line()
  {
    // The static initializer has already run here, so the manager registers the one-element name
    // array.
    this.propertyManager.registerProperties(propertyNames, new int[0]);
    this.vectorLineValue = null;
  }

  /**
   * paramBoolean selects area mode; the no-argument constructor leaves isArea false.
   */
  public Line(boolean paramBoolean)
  {
    this.propertyManager.registerProperties(propertyNames, new int[0]);
    this.isArea = paramBoolean;
    this.vectorLineValue = null;
  }

  /**
   * Returns null unless vectorLineValue is non-null, its preset is not 0, and its template string
   * is non-empty. Otherwise it builds the DataTemplate once, with a locator naming
   * LogicalItemUtils.ParseVectorKey by string, and reuses it. For example, a non-empty template
   * with preset 0 still yields null.
   */
  private DataTemplate resolveTemplate() {
    return ((this.vectorLineValue != null) && (VectorLineValue.presetOf(this.vectorLineValue) != 0) && (!com.belnevo.sfxnet.System.String.isNullOrEmpty(this.vectorLineValue.getTemplate()))) ? (DataTemplate)(DataTemplate)((this.cachedTemplate == null) ? (this.cachedTemplate = new DataTemplate(this.vectorLineValue.getTemplate(), new ResourceDictionary.TemplateLocator("com.belnevo.pelvorix.server.internal.Internal.LogicalItemUtils", "ParseVectorKey"))) : this.cachedTemplate) : (DataTemplate)null;
  }

  public VectorLineValue getVectorLineValue() {
    return this.vectorLineValue;
  }
  public void setVectorLineValue(VectorLineValue paramVectorLineValue) {
    // The value stored is whatever the property manager returns for slot 0. Clearing the cache
    // forces the next resolveTemplate to parse the new template string.
    this.vectorLineValue = ((VectorLineValue)this.propertyManager.setValue(paramVectorLineValue, 0));
    this.cachedTemplate = null;
  }

  public com.belnevo.sfxnet.System.Object getDefaultValue(int paramInt) {
    // Maps paramInt to an attribute code and reads it from the template, or gives null when no
    // template resolves. The second resolveTemplate call hits the cache.
    return resolveTemplate() == null ? null : resolveTemplate().getAttribute(AttributeCode.Underlying.fromValue(paramInt));
  }

  public Enumerator getDefaultEnumerator() {
    // Enumerates the resolved template's attributes, or returns null when no template resolves.
    return (Enumerator)((resolveTemplate() == null) ? null : (Enumerator)resolveTemplate().getAttributeEnumerator());
  }

  public com.belnevo.sfxnet.System.Object createGalleryValue(int paramInt1, int paramInt2, com.belnevo.sfxnet.System.Object paramObject, PaintContext paramPaintContext)
  {
    // Only paramInt2 chooses the behaviour: 5 returns the shared point attributes, 7 records a
    // display name, and every other code returns null.
    switch (paramInt2) {
    default:
      return null;
    case 5:
      if (this.pointAttributes == null) {
        // The two increment effects are added just once, when the attributes object is first
        // created, so repeated calls do not stack more effects.
        this.pointAttributes = new PointAttributes();
        this.pointAttributes.getEffects().add(new IncrementNumericEffect("Line.Width", 1));
        this.pointAttributes.getEffects().add(new IncrementNumericEffect("MarkerSize", 1));
      }
      return this.pointAttributes;
    case 7:
      // Any value that is not a String, null included, clears customName, so ToString falls back
      // to "Line".
      this.customName = ((paramObject instanceof com.belnevo.sfxnet.System.String) ? com.belnevo.sfxnet.System.String.toJavaString((com.belnevo.sfxnet.System.String) paramObject) : null);
      return null;
    }
  }

  public int getItemCount(int paramInt)
  {
    // One item for every argument; buildLogicalItems matches this by reading only index 0 of its
    // arrays.
    return 1;
  }

  public long getItemId(int paramInt)
  {
    // Code 1 gives one of two ids depending on isArea, code 8 gives a third id, and every other
    // code gives the same id as non-area code 1.
    return paramInt == 1 ? (this.isArea ? 5686L : 38518L) : paramInt == 8 ? 16815734L : 38518L;
  }

  public void buildLogicalItems(PaintContext paramPaintContext, ElementAttributes[] paramArrayOfElementAttributes, LogicalItem[][] paramArrayOfLogicalItem)
  {
    // The template is attached only when a template string is set. resolveTemplate can still
    // return null here (preset 0), and then dataTemplate is left null. When the condition fails,
    // the incoming dataTemplate is left as it was.
    if ((getVectorLineValue() != null) && (!com.belnevo.sfxnet.System.String.isNullOrEmpty(this.vectorLineValue.getTemplate())))
      paramArrayOfElementAttributes[0].dataTemplate = resolveTemplate();
    VoidInvoker localPaintDelegate;
    if (this.isArea) {
      // In area mode, item flag 256 chooses the four-corner polygon from paintAreaBounds; without
      // it, paintLineBounds draws a single two-point line.
      if (paramPaintContext.hasItemFlag(256))
        paintAreaBounds(paramPaintContext, paramArrayOfElementAttributes[0], paramArrayOfLogicalItem[0]);
      else
        paintLineBounds(paramPaintContext, paramArrayOfElementAttributes[0], paramArrayOfLogicalItem[0]);
    }
    else {
      // When scrollable, and flag 256 is not set, the compressed 2D painters are chosen, which
      // build their points through PaintMark.buildStepPoints.
      boolean bool = paramPaintContext.isScrollable();
      localPaintDelegate = null;
      // Gallery type 8 selects the step painters and any other type the line painters. The
      // invokers name methods by string, so renaming a static Paint* method breaks this lookup
      // without a compile error.
      if (paramArrayOfElementAttributes[0].galleryType == 8)
        localPaintDelegate = paramPaintContext.hasItemFlag(256) ? new VoidInvoker("com.belnevo.pelvorix.server.internal.Galleries.Line", "PaintStepSegment3D") : bool ? new VoidInvoker("com.belnevo.pelvorix.server.internal.Galleries.Line", "PaintCompressedStepSegment2D") : new VoidInvoker("com.belnevo.pelvorix.server.internal.Galleries.Line", "PaintStepSegment2D");
      else {
        localPaintDelegate = paramPaintContext.hasItemFlag(256) ? new VoidInvoker("com.belnevo.pelvorix.server.internal.Galleries.Line", "PaintLineSegment3D") : bool ? new VoidInvoker("com.belnevo.pelvorix.server.internal.Galleries.Line", "PaintCompressedLineSegment2D") : new VoidInvoker("com.belnevo.pelvorix.server.internal.Galleries.Line", "PaintLineSegment2D");
      }

      paintSegments(paramPaintContext, paramArrayOfLogicalItem[0], paramArrayOfElementAttributes[0], localPaintDelegate);
    }
  }

  /**
   * Passes slot 0, so points are taken from the items' bottom edge.
   */
  public static boolean CompareSegments3D(PaintContext paramPaintContext, ElementAttributes paramElementAttributes1, ElementAttributes paramElementAttributes2, LogicalItem[] paramArrayOfLogicalItem, int paramInt1, int paramInt2) {
    return CompareSegments3D(paramPaintContext, paramElementAttributes1, paramElementAttributes2, paramArrayOfLogicalItem, paramInt1, paramInt2, 0);
  }

  /**
   * Returns true at a border or fill change. Otherwise, when either item is invalid in slot
   * paramInt3 and paramInt2 is not the last index, it returns true if classifySegment gives
   * different classes for paramInt2 and paramInt2 + 1. Two valid items with matching border and
   * fill return false.
   */
  public static boolean CompareSegments3D(PaintContext paramPaintContext, ElementAttributes paramElementAttributes1, ElementAttributes paramElementAttributes2, LogicalItem[] paramArrayOfLogicalItem, int paramInt1, int paramInt2, int paramInt3) {
    boolean bool = false;
    if (PaintMark.BreakIfDifferentBorderOrFill(paramPaintContext, paramElementAttributes1, paramElementAttributes2, paramArrayOfLogicalItem, paramInt1, paramInt2))
    { bool = true; }
    else if ((!paramArrayOfLogicalItem[paramInt1].isItemValid(paramInt3)) || (!paramArrayOfLogicalItem[paramInt2].isItemValid(paramInt3))) {
      // Keeps paramInt2 + 1 inside the array; classifySegment also reads index paramInt2 - 1, so
      // paramInt2 must be at least 1.
      if (paramInt2 < paramArrayOfLogicalItem.length - 1)
      {
        // Slot 1 takes points from the top edge, every other slot from the bottom, the same rule
        // PaintLineSegment3D applies.
        boolean bool1 = paramInt3 == 1;
        bool = classifySegment(paramPaintContext.engine3D, paramArrayOfLogicalItem, paramInt2, bool1) != classifySegment(paramPaintContext.engine3D, paramArrayOfLogicalItem, paramInt2 + 1, bool1);
      }
    }

    return bool;
  }

  private static void paintSegments(PaintContext paramPaintContext, LogicalItem[] paramArrayOfLogicalItem, ElementAttributes paramElementAttributes, VoidInvoker paramPaintDelegate)
  {
    // Flag 256 pairs the painter with CompareSegments3D; otherwise, runs are compared only with
    // PaintMark.BreakIfDifferentBorder. Both are looked up by class and method name.
    paramPaintContext.drawItemsWith(paramArrayOfLogicalItem, paramElementAttributes, paramPaintDelegate, paramPaintContext.hasItemFlag(256) ? new ResultInvoker("com.belnevo.pelvorix.server.internal.Galleries.Line", "CompareSegments3D") : new ResultInvoker("com.belnevo.pelvorix.server.internal.PaintMark", "BreakIfDifferentBorder"));
  }

  private PropertyManager.PropertyState newPropertyState()
  {
    // A one-slot state whose entry 0 mirrors property slot 0. vectorLineValue takes part only if
    // it is itself a property-manager container; otherwise a null entry is added.
    PropertyManager.PropertyState localPropertyState = new PropertyManager.PropertyState(1);
    localPropertyState.add(this.vectorLineValue instanceof IPropertyManagerContainer ? (IPropertyManagerContainer) this.vectorLineValue : null, 0);
    return localPropertyState;
  }

  // -1 when the engine cannot resolve the points, otherwise 1 or 2 by the sign of the resulting x.
  private static int classifySegment(IEngine3D paramIEngine3D, LogicalItem[] paramArrayOfLogicalItem, int paramInt, boolean paramBoolean)
  {
    // The three points are the current item, the previous item, and the previous item pushed back
    // in z by its pointCount. For example, order 2 and pointCount 3 give z 2 and 5. paramInt must
    // be at least 1.
    Point3D[] arrayOfPoint3D = Point3D.createArray(3);
    arrayOfPoint3D[0].set(paramArrayOfLogicalItem[paramInt].left, paramBoolean ? paramArrayOfLogicalItem[paramInt].top : paramArrayOfLogicalItem[paramInt].bottom, paramArrayOfLogicalItem[paramInt].order);
    arrayOfPoint3D[1].set(paramArrayOfLogicalItem[(paramInt - 1)].left, paramBoolean ? paramArrayOfLogicalItem[(paramInt - 1)].top : paramArrayOfLogicalItem[(paramInt - 1)].bottom, paramArrayOfLogicalItem[(paramInt - 1)].order);
    arrayOfPoint3D[2].set(arrayOfPoint3D[1].x, arrayOfPoint3D[1].y, arrayOfPoint3D[1].z + paramArrayOfLogicalItem[(paramInt - 1)].pointCount);

    Point3D localPoint3D = new Point3D();
    // An x of exactly 0 falls into class 2 along with negative values.
    int i = !paramIEngine3D.isOnPath(arrayOfPoint3D, localPoint3D) ? -1 : localPoint3D.x > 0 ? 1 : 2;

    return i;
  }

  private void readProperties(IPersistReader paramIPersistReader)
  {
    if ((0 & 0x0) == 0)
    {
      // Bit 0x1 of the reader style decides below whether a missing Template is reset to the
      // default preset.
      this.propertyManager.beginRead(paramIPersistReader);
      int i = (paramIPersistReader.getStyle() & 0x2) != 0 ? 1 : 0;
      int j = (paramIPersistReader.getStyle() & 0x1) != 0 ? 0 : 1;
      boolean bool1 = false;
      VectorLineValue localVectorLineValue = null;
      if (this.propertyManager.canRead(paramIPersistReader, 0))
      {
        // The current value is supplied as the fallback, and the loaded flag is read back after
        // readObject; only a loaded value is stored through setValue.
        IPersistReader.ObjectProperty localObjectProperty = new IPersistReader.ObjectProperty("Template", this.vectorLineValue, Type.fromClass(VectorLineValue.class), bool1);
        localVectorLineValue = (VectorLineValue)(VectorLineValue)paramIPersistReader.readObject(localObjectProperty);
        bool1 = localObjectProperty.loaded;
        if (bool1) {
          this.vectorLineValue = ((VectorLineValue)this.propertyManager.setValue(localVectorLineValue, 0));
          this.cachedTemplate = null;
        }

      }

      // When style bit 0x1 is clear and nothing was loaded, the slot is reset to preset 1. With
      // the bit set, the existing value is kept as is.
      if ((j != 0) && (!bool1))
      {
        this.vectorLineValue = ((VectorLineValue)this.propertyManager.resetValue(0, VectorLineValue.ofPreset(1)));
        this.cachedTemplate = null;
      }
    }
  }

  private void restoreState()
  {
    // Called from onLoad; it restores the one-slot state from the property manager.
    PropertyManager.PropertyState localPropertyState = newPropertyState();
    localPropertyState.restore(this.propertyManager);
  }

  public static void PaintCompressedLineSegment2D(PaintContext paramPaintContext, ElementAttributes paramElementAttributes, LogicalItem[] paramArrayOfLogicalItem, int paramInt1, int paramInt2)
  {
    // The points come from PaintMark.buildStepPoints over items paramInt1 to paramInt2 using the
    // end-x selector, and are drawn in that order without added corners.
    List localList = PaintMark.buildStepPoints(paramArrayOfLogicalItem, paramInt1, paramInt2, LogicalItem.endXSelector);
    Point[] arrayOfPoint = (Point[])localList.toArray();
    paintPoints(paramPaintContext, paramArrayOfLogicalItem, arrayOfPoint, paramElementAttributes);
  }

  public static void PaintCompressedStepSegment2D(PaintContext paramPaintContext, ElementAttributes paramElementAttributes, LogicalItem[] paramArrayOfLogicalItem, int paramInt1, int paramInt2)
  {
    List localList = PaintMark.buildStepPoints(paramArrayOfLogicalItem, paramInt1, paramInt2, LogicalItem.endXSelector);
    // n points become 2n - 1. For example, (0,5),(10,8),(20,3) yields
    // (0,5),(10,5),(10,8),(20,8),(20,3). The list must hold at least one point, because the last
    // entry is read unconditionally.
    Point[] arrayOfPoint = Point.createArray(localList.getCount().mValue * 2 - 1);
    int i = 0;
    // Each step adds the point itself and the corner at the next point's x.
    for (int j = 0; j < localList.getCount().mValue - 1; j++) {
      arrayOfPoint[(i++)].copyFrom((Point)localList.getItem(j));
      arrayOfPoint[(i++)].setLocation(((Point)localList.getItem(j + 1)).getX(), ((Point)localList.getItem(j)).getY());
    }
    // The final point has no following point, so no corner is added after it.
    arrayOfPoint[i].copyFrom((Point)localList.getItem(localList.getCount().mValue - 1));
    paintPoints(paramPaintContext, paramArrayOfLogicalItem, arrayOfPoint, paramElementAttributes);
  }

  private static void paintPoints(PaintContext paramPaintContext, LogicalItem[] paramArrayOfLogicalItem, Point[] paramArrayOfPoint, ElementAttributes paramElementAttributes) {
    // Drawing goes through the template only when the element has one and no drag is in progress;
    // while dragging, plain lines are always drawn with the item pen.
    if ((!paramPaintContext.isDragging) && (paramElementAttributes.dataTemplate != null))
      paintTemplatePoints(paramPaintContext, paramArrayOfLogicalItem, paramArrayOfPoint, paramElementAttributes);
    else
      paramPaintContext.graphics.drawLines(paramPaintContext.getItemPen(paramElementAttributes), paramArrayOfPoint);
  }

  /**
   * Applies the same template-or-polyline choice as paintPoints, with the point array placed
   * before the items in the parameter list.
   */
  private static void paintReversedPoints(PaintContext paramPaintContext, Point[] paramArrayOfPoint, LogicalItem[] paramArrayOfLogicalItem, ElementAttributes paramElementAttributes) {
    if ((!paramPaintContext.isDragging) && (paramElementAttributes.dataTemplate != null))
      paintTemplatePoints(paramPaintContext, paramArrayOfLogicalItem, paramArrayOfPoint, paramElementAttributes);
    else
      paramPaintContext.graphics.drawLines(paramPaintContext.getItemPen(paramElementAttributes), paramArrayOfPoint);
  }

  /**
   * Writes this call's data into the shared template's nodes, then draws it. Each call overwrites
   * the node values left by the previous one.
   */
  private static void paintTemplatePoints(PaintContext paramPaintContext, LogicalItem[] paramArrayOfLogicalItem, Point[] paramArrayOfPoint, ElementAttributes paramElementAttributes)
  {
    DataTemplate localDataTemplate = paramElementAttributes.dataTemplate;

    RectangleF.Empty.copy();
    try {
      Enumerator localIEnumerator = ((Enumerable)localDataTemplate.getNodes()).getEnumerator();

      while (localIEnumerator.moveNext().mValue) {
        LogicalNode localLogicalNode = (LogicalNode)(Object)localIEnumerator.getCurrent();

        String str = localLogicalNode.getName();
        // Nodes named "Points" or "P" receive the whole point array. Every other node is filled
        // from the context and a clone of the first logical item, so only item 0 feeds those
        // properties.
        if ((!com.belnevo.sfxnet.System.String.isEqual(str, "Points")) && (!com.belnevo.sfxnet.System.String.isEqual(str, "P")))
          LogicalItemUtils.fillProperty(localDataTemplate, localLogicalNode, paramPaintContext, paramElementAttributes, paramArrayOfLogicalItem[0].cloneItem());
        else
          localLogicalNode.setValue(Array.fromArray(paramArrayOfPoint));
      }
    }
    catch (Throwable localThrowable) {
      throw localThrowable;
    }

    // The template is drawn with a copy of the empty rectangle.
    paintTemplate(paramPaintContext, localDataTemplate, RectangleF.Empty.copy());
  }

  public static void PaintLineSegment2D(PaintContext paramPaintContext, ElementAttributes paramElementAttributes, LogicalItem[] paramArrayOfLogicalItem, int paramInt1, int paramInt2)
  {
    // One point per item, from paramInt1 to paramInt2 inclusive; for example, 3..6 gives 4 points
    // at each item's (left, bottom).
    Point[] arrayOfPoint = Point.createArray(paramInt2 - paramInt1 + 1);

    for (int i = 0; (paramInt1 <= paramInt2); i++) {
      arrayOfPoint[i].setLocation(paramArrayOfLogicalItem[paramInt1].left, paramArrayOfLogicalItem[paramInt1].bottom);
      // The loop advances paramInt1 itself, while i indexes the output array from 0.
      paramInt1++;
    }
    paintPoints(paramPaintContext, paramArrayOfLogicalItem, arrayOfPoint, paramElementAttributes);
  }

  public static void PaintLineSegment3D(PaintContext paramPaintContext, ElementAttributes paramElementAttributes, LogicalItem[] paramArrayOfLogicalItem, int paramInt1, int paramInt2)
  {
    // Uses slot 0 (bottom edge) and passes true for the last drawPolyline flag.
    PaintLineSegment3D(paramPaintContext, paramElementAttributes, paramArrayOfLogicalItem, paramInt1, paramInt2, 0, true);
  }

  public static void PaintLineSegment3D(PaintContext paramPaintContext, ElementAttributes paramElementAttributes, LogicalItem[] paramArrayOfLogicalItem, int paramInt1, int paramInt2, int paramInt3, boolean paramBoolean) {
    int i = 0;
    Brush localBrush = paramPaintContext.getItemBrush(paramElementAttributes);
    Pen localPen = paramPaintContext.getItemPen(paramElementAttributes);
    // The engine is given the item brush and fill colour before any polyline is drawn, and every
    // run in this range uses them.
    paramPaintContext.engine3D.drawBrushColor(paramPaintContext.graphics, localBrush, paramElementAttributes.fillColor.getColor(), paramElementAttributes.borderEffect);

    // Slot 1 places an item's own point on its top edge; every other slot uses the bottom edge.
    int j = paramInt3 == 1 ? 1 : 0;

    // Every run in the range is drawn at the first item's depth, with the last item's pointCount
    // as its extent.
    int s = paramArrayOfLogicalItem[paramInt1].order;

    // The buffer holds two points per item in the range; i counts how many points the current run
    // has filled.
    Point[] arrayOfPoint = Point.createArray((paramInt2 - paramInt1 + 1) * 2);
    for (int n = paramInt1; n <= paramInt2; n++) {
      PolygonState localPolygonState = paramArrayOfLogicalItem[n].getItem(paramInt3);
      Point[] arrayOfPoint1 = localPolygonState.points;

      // The first item's polygon points are skipped; later items add theirs ahead of their own
      // point.
      if ((n != paramInt1) && (arrayOfPoint1 != null))
        for (int i1 = 0; i1 < arrayOfPoint1.length; i1++) {
          arrayOfPoint[(i++)].setLocation(arrayOfPoint1[i1].getX(), arrayOfPoint1[i1].getY());
        }
      // An item with no state flags extends the run. A flagged item closes the run, drawing it if
      // it has at least two points, and the next run starts empty.
      if (!localPolygonState.hasAnyFlag()) {
        int k = paramArrayOfLogicalItem[n].left;
        int m = j != 0 ? paramArrayOfLogicalItem[n].top : paramArrayOfLogicalItem[n].bottom;
        arrayOfPoint[(i++)].setLocation(k, m);
      } else {
        if (i > 1)
        {
          paramPaintContext.engine3D.drawPolyline(paramPaintContext.graphics, arrayOfPoint, i, s, paramArrayOfLogicalItem[paramInt2].pointCount, paramBoolean, localBrush, localPen);
        }

        i = 0;
      }
    }
    // Draws the run left open when the loop ends, again only when it has two or more points.
    if (i > 1)
    {
      paramPaintContext.engine3D.drawPolyline(paramPaintContext.graphics, arrayOfPoint, i, s, paramArrayOfLogicalItem[paramInt2].pointCount, paramBoolean, localBrush, localPen);
    }
  }

  /**
   * Finds the two extreme items and joins them with one line. The search starts from item 0 and
   * item length - 2, then scans indices 1 to length - 3. For example, lefts 5,2,9,7 and any last
   * value give min item 1 (2) and max item 2 (9). The array needs at least two items.
   */
  private static void paintLineBounds(PaintContext paramPaintContext, ElementAttributes paramElementAttributes, LogicalItem[] paramArrayOfLogicalItem) {
    int i = paramArrayOfLogicalItem.length - 2;
    // copyFrom writes into these clones, leaving the caller's items as they were.
    LogicalItem[] arrayOfLogicalItem1 = new LogicalItem[] { paramArrayOfLogicalItem[0].cloneItem(), paramArrayOfLogicalItem[i].cloneItem() };
    for (int j = 1; j < i; j++) {
      LogicalItem localLogicalItem = paramArrayOfLogicalItem[j].cloneItem();

      // With the plot context enabled, the extremes are chosen by bottom; otherwise by left. An
      // item that becomes the new minimum is not also tested as a maximum.
      if (paramPaintContext.plotContext.enabled) {
        if (localLogicalItem.bottom < arrayOfLogicalItem1[0].bottom)
          arrayOfLogicalItem1[0].copyFrom(localLogicalItem);
        else if (localLogicalItem.bottom > arrayOfLogicalItem1[1].bottom)
          arrayOfLogicalItem1[1].copyFrom(localLogicalItem);
      }
      else if (localLogicalItem.left < arrayOfLogicalItem1[0].left)
        arrayOfLogicalItem1[0].copyFrom(localLogicalItem);
      else if (localLogicalItem.left > arrayOfLogicalItem1[1].left) {
        arrayOfLogicalItem1[1].copyFrom(localLogicalItem);
      }
    }

    Point[] arrayOfPoint2 = null;
    // With the plot context enabled, each point is built as (bottom, left), swapping the
    // coordinates used in the other branch.
    if (paramPaintContext.plotContext.enabled)
      arrayOfPoint2 = new Point[] { new Point(arrayOfLogicalItem1[0].bottom, arrayOfLogicalItem1[0].left), new Point(arrayOfLogicalItem1[1].bottom, arrayOfLogicalItem1[1].left) };
    else {
      arrayOfPoint2 = new Point[] { new Point(arrayOfLogicalItem1[0].left, arrayOfLogicalItem1[0].bottom), new Point(arrayOfLogicalItem1[1].left, arrayOfLogicalItem1[1].bottom) };
    }
    // Applies the same template-or-plain rule as paintPoints, but the plain path draws one line
    // segment between the two points.
    if ((!paramPaintContext.isDragging) && (paramElementAttributes.dataTemplate != null))
      paintTemplatePoints(paramPaintContext, paramArrayOfLogicalItem, arrayOfPoint2, paramElementAttributes);
    else
      paramPaintContext.graphics.drawLine(paramPaintContext.getItemPen(paramElementAttributes), arrayOfPoint2[0].getX(), arrayOfPoint2[0].getY(), arrayOfPoint2[1].getX(), arrayOfPoint2[1].getY());
  }

  /**
   * Uses the same extreme-item search as paintLineBounds, then draws a four-corner polygon with
   * depth. For example, min item (2,40), order 0, pointCount 1 and max item (9,30), order 0,
   * pointCount 1 give (2,40,0),(2,40,1),(9,30,1),(9,30,0).
   */
  private static void paintAreaBounds(PaintContext paramPaintContext, ElementAttributes paramElementAttributes, LogicalItem[] paramArrayOfLogicalItem)
  {
    int i = paramArrayOfLogicalItem.length - 2;
    LogicalItem[] arrayOfLogicalItem1 = new LogicalItem[] { paramArrayOfLogicalItem[0].cloneItem(), paramArrayOfLogicalItem[i].cloneItem() };
    for (int k = 1; k < i; k++) {
      LogicalItem localLogicalItem = paramArrayOfLogicalItem[k].cloneItem();
      if (paramPaintContext.plotContext.enabled) {
        if (localLogicalItem.bottom < arrayOfLogicalItem1[0].bottom)
          arrayOfLogicalItem1[0].copyFrom(localLogicalItem);
        else if (localLogicalItem.bottom > arrayOfLogicalItem1[1].bottom)
          arrayOfLogicalItem1[1].copyFrom(localLogicalItem);
      }
      else if (localLogicalItem.left < arrayOfLogicalItem1[0].left)
        arrayOfLogicalItem1[0].copyFrom(localLogicalItem);
      else if (localLogicalItem.left > arrayOfLogicalItem1[1].left) {
        arrayOfLogicalItem1[1].copyFrom(localLogicalItem);
      }
    }

    Point3D[] arrayOfPoint3D = Point3D.createArray(4);
    if (paramPaintContext.plotContext.enabled) {
      // As in paintLineBounds, an enabled plot context swaps the coordinates to (bottom, left).
      arrayOfPoint3D[0].set(arrayOfLogicalItem1[0].bottom, arrayOfLogicalItem1[0].left, arrayOfLogicalItem1[0].order);

      arrayOfPoint3D[1].set(arrayOfLogicalItem1[0].bottom, arrayOfLogicalItem1[0].left, arrayOfLogicalItem1[0].order + arrayOfLogicalItem1[0].pointCount);

      arrayOfPoint3D[2].set(arrayOfLogicalItem1[1].bottom, arrayOfLogicalItem1[1].left, arrayOfLogicalItem1[1].order + arrayOfLogicalItem1[1].pointCount);

      arrayOfPoint3D[3].set(arrayOfLogicalItem1[1].bottom, arrayOfLogicalItem1[1].left, arrayOfLogicalItem1[1].order);
    }
    else {
      arrayOfPoint3D[0].set(arrayOfLogicalItem1[0].left, arrayOfLogicalItem1[0].bottom, arrayOfLogicalItem1[0].order);

      arrayOfPoint3D[1].set(arrayOfLogicalItem1[0].left, arrayOfLogicalItem1[0].bottom, arrayOfLogicalItem1[0].order + arrayOfLogicalItem1[0].pointCount);

      arrayOfPoint3D[2].set(arrayOfLogicalItem1[1].left, arrayOfLogicalItem1[1].bottom, arrayOfLogicalItem1[1].order + arrayOfLogicalItem1[1].pointCount);

      arrayOfPoint3D[3].set(arrayOfLogicalItem1[1].left, arrayOfLogicalItem1[1].bottom, arrayOfLogicalItem1[1].order);
    }

    Brush localBrush = paramPaintContext.getItemBrush(paramElementAttributes);
    Pen localPen = paramPaintContext.getItemPen(paramElementAttributes);
    // The brush colour must be pushed to the engine before drawPolygon, which receives the same
    // brush and pen.
    paramPaintContext.engine3D.drawBrushColor(paramPaintContext.graphics, localBrush, paramElementAttributes.fillColor.getColor(), paramElementAttributes.borderEffect);

    paramPaintContext.engine3D.drawPolygon(paramPaintContext.graphics, arrayOfPoint3D, 4, true, localBrush, localPen);
  }

  public static void PaintStepSegment2D(PaintContext paramPaintContext, ElementAttributes paramElementAttributes, LogicalItem[] paramArrayOfLogicalItem, int paramInt1, int paramInt2)
  {
    // n items give 2n - 1 points. For example, items at (0,5) and (10,8) give (0,5),(10,5),(10,8).
    Point[] arrayOfPoint = Point.createArray((paramInt2 - paramInt1 + 1) * 2 - 1);

    int i = 0;

    for (int j = paramInt1; j < paramInt2; j++) {
      int k = j;
      int m = j + 1;
      // Each pair is ordered so that k has the smaller left. The horizontal run is then drawn at
      // k's bottom, from k's x to m's x.
      if (paramArrayOfLogicalItem[k].left > paramArrayOfLogicalItem[m].left) {
        k = j + 1;
        m = j;
      }
      arrayOfPoint[(i++)].setLocation(paramArrayOfLogicalItem[k].left, paramArrayOfLogicalItem[k].bottom);

      arrayOfPoint[(i++)].setLocation(paramArrayOfLogicalItem[m].left, paramArrayOfLogicalItem[k].bottom);
    }
    // The last item's own point closes the staircase.
    arrayOfPoint[i].setLocation(paramArrayOfLogicalItem[paramInt2].left, paramArrayOfLogicalItem[paramInt2].bottom);
    paintPoints(paramPaintContext, paramArrayOfLogicalItem, arrayOfPoint, paramElementAttributes);
  }

  /**
   * Each adjacent pair draws two quads with depth: a horizontal band at one item's bottom and a
   * vertical band at one x. For example, (0,5) then (10,8) with order 2 and pointCount 1 gives a
   * band from x 0 to 10 at y 5 over z 2..3, then one at x 10 from y 5 to 8.
   */
  public static void PaintStepSegment3D(PaintContext paramPaintContext, ElementAttributes paramElementAttributes, LogicalItem[] paramArrayOfLogicalItem, int paramInt1, int paramInt2)
  {
    Brush localBrush = paramPaintContext.getItemBrush(paramElementAttributes);
    Pen localPen = paramPaintContext.getItemPen(paramElementAttributes);
    paramPaintContext.engine3D.drawBrushColor(paramPaintContext.graphics, localBrush, paramElementAttributes.fillColor.getColor(), paramElementAttributes.borderEffect);
    for (int i = paramInt1; i < paramInt2; i++) {
      Point3D[] arrayOfPoint3D = Point3D.createArray(4);
      // Equal lefts fall to the else branch. That branch takes depth from item i + 1's order plus
      // item i's pointCount and draws the vertical band at item i's x first.
      if (paramArrayOfLogicalItem[i].left < paramArrayOfLogicalItem[(i + 1)].left) {
        arrayOfPoint3D[3].z = paramArrayOfLogicalItem[i].order;
        arrayOfPoint3D[0].z = arrayOfPoint3D[3].z;
        arrayOfPoint3D[2].z = (paramArrayOfLogicalItem[i].order + paramArrayOfLogicalItem[i].pointCount);
        arrayOfPoint3D[1].z = arrayOfPoint3D[2].z;
        arrayOfPoint3D[3].x = paramArrayOfLogicalItem[i].left;
        arrayOfPoint3D[2].x = arrayOfPoint3D[3].x;
        arrayOfPoint3D[3].y = paramArrayOfLogicalItem[i].bottom;
        arrayOfPoint3D[2].y = arrayOfPoint3D[3].y;
        arrayOfPoint3D[1].x = paramArrayOfLogicalItem[(i + 1)].left;
        arrayOfPoint3D[0].x = arrayOfPoint3D[1].x;
        arrayOfPoint3D[1].y = paramArrayOfLogicalItem[i].bottom;
        arrayOfPoint3D[0].y = arrayOfPoint3D[1].y;
        paramPaintContext.engine3D.drawPolygon(paramPaintContext.graphics, arrayOfPoint3D, 4, true, localBrush, localPen);

        arrayOfPoint3D[3].x = paramArrayOfLogicalItem[(i + 1)].left;
        arrayOfPoint3D[2].x = arrayOfPoint3D[3].x;
        arrayOfPoint3D[3].y = paramArrayOfLogicalItem[i].bottom;
        arrayOfPoint3D[2].y = arrayOfPoint3D[3].y;
        arrayOfPoint3D[1].x = paramArrayOfLogicalItem[(i + 1)].left;
        arrayOfPoint3D[0].x = arrayOfPoint3D[1].x;
        arrayOfPoint3D[1].y = paramArrayOfLogicalItem[(i + 1)].bottom;
        arrayOfPoint3D[0].y = arrayOfPoint3D[1].y;
        paramPaintContext.engine3D.drawPolygon(paramPaintContext.graphics, arrayOfPoint3D, 4, true, localBrush, localPen);
      } else {
        arrayOfPoint3D[3].z = paramArrayOfLogicalItem[(i + 1)].order;
        arrayOfPoint3D[0].z = arrayOfPoint3D[3].z;
        arrayOfPoint3D[2].z = (paramArrayOfLogicalItem[(i + 1)].order + paramArrayOfLogicalItem[i].pointCount);
        arrayOfPoint3D[1].z = arrayOfPoint3D[2].z;
        arrayOfPoint3D[3].x = paramArrayOfLogicalItem[i].left;
        arrayOfPoint3D[2].x = arrayOfPoint3D[3].x;
        arrayOfPoint3D[3].y = paramArrayOfLogicalItem[(i + 1)].bottom;
        arrayOfPoint3D[2].y = arrayOfPoint3D[3].y;
        arrayOfPoint3D[1].x = paramArrayOfLogicalItem[i].left;
        arrayOfPoint3D[0].x = arrayOfPoint3D[1].x;
        arrayOfPoint3D[1].y = paramArrayOfLogicalItem[i].bottom;
        arrayOfPoint3D[0].y = arrayOfPoint3D[1].y;
        paramPaintContext.engine3D.drawPolygon(paramPaintContext.graphics, arrayOfPoint3D, 4, true, localBrush, localPen);

        arrayOfPoint3D[3].x = paramArrayOfLogicalItem[(i + 1)].left;
        arrayOfPoint3D[2].x = arrayOfPoint3D[3].x;
        arrayOfPoint3D[3].y = paramArrayOfLogicalItem[(i + 1)].bottom;
        arrayOfPoint3D[2].y = arrayOfPoint3D[3].y;
        arrayOfPoint3D[1].x = paramArrayOfLogicalItem[i].left;
        arrayOfPoint3D[0].x = arrayOfPoint3D[1].x;
        arrayOfPoint3D[1].y = paramArrayOfLogicalItem[(i + 1)].bottom;
        arrayOfPoint3D[0].y = arrayOfPoint3D[1].y;
        paramPaintContext.engine3D.drawPolygon(paramPaintContext.graphics, arrayOfPoint3D, 4, true, localBrush, localPen);
      }
    }
  }

  /**
   * The draw factor is 0.25 when highlightIndex is 2, otherwise 1.0; the rectangle is copied
   * before it is handed to draw.
   */
  public static void paintTemplate(PaintContext paramPaintContext, DataTemplate paramDataTemplate, RectangleF paramRectangleConverter)
  {
    float f = 1.0F;

    if (paramPaintContext.highlightIndex == 2)
      f = 0.25F;
    paramDataTemplate.draw(paramPaintContext.graphics, paramRectangleConverter.copy(), f, 2);
  }

  /**
   * Called from onSave; it stores the one-slot state into the property manager.
   */
  private void captureState() {
    PropertyManager.PropertyState localPropertyState = newPropertyState();
    localPropertyState.store(this.propertyManager);
  }

  private void applyState(Line.PropertyState paramPropertyState) {
    // The visit covers this object's own node first, at the caller's level and index.
    this.propertyManager.visit(paramPropertyState.data, paramPropertyState.level, paramPropertyState.index);

    // Both flags are reset before the batch is built, so the child visit at level + 1, index 0,
    // starts from false. Its results then replace the caller's flags.
    paramPropertyState.complete = (paramPropertyState.dirty = false);
    PropertyManager.PropertyState.PropertyBatchVisit localPropertyBatchVisit = new PropertyManager.PropertyState.PropertyBatchVisit(this.propertyManager, paramPropertyState.data, paramPropertyState.level + 1, 0, paramPropertyState.started, paramPropertyState.dirty, paramPropertyState.complete);

    newPropertyState().visit(localPropertyBatchVisit);
    paramPropertyState.dirty = localPropertyBatchVisit.modified;
    paramPropertyState.complete = localPropertyBatchVisit.complete;
  }

  private void bindData(ChartItem paramChartItem, int paramInt1, int paramInt2, boolean paramBoolean) {
    // The item is entered at level paramInt1, and the child state is inserted one level deeper at
    // index 0.
    this.propertyManager.enterItem(paramChartItem, paramInt1, paramInt2);

    PropertyManager.PropertyState localPropertyState = newPropertyState();
    localPropertyState.insert(this.propertyManager, paramChartItem, paramInt1 + 1, 0, paramBoolean);
  }

  private void writeProperties(IPersistWriter paramIPersistWriter)
  {
    if ((0 & 0x0) == 0) {
      this.propertyManager.beginWrite(paramIPersistWriter);
      int i = (paramIPersistWriter.getStyle() & 0x2) != 0 ? 1 : 0;

      // Writes under the same "Template" name that readProperties reads, and only when slot 0 is
      // writable.
      if (this.propertyManager.canWrite(paramIPersistWriter, 0))
        paramIPersistWriter.writeObject("Template", this.vectorLineValue, Type.fromClass(VectorLineValue.class));
    }
  }

  public void read(IPersistReader paramIPersistReader) {
    readProperties(paramIPersistReader);
  }

  public void write(IPersistWriter paramIPersistWriter) {
    writeProperties(paramIPersistWriter);
  }

  public void onLoad() {
    restoreState();
  }

  public void onSave() {
    captureState();
  }

  public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs paramPropertyManagerArgs) {
    // Wraps the arguments so that applyState can update modified and complete, then copies both
    // back to the caller's args.
    Line.PropertyState localPropertyState = new Line.PropertyState(paramPropertyManagerArgs.node, paramPropertyManagerArgs.level, paramPropertyManagerArgs.index, paramPropertyManagerArgs.recursive, paramPropertyManagerArgs.modified, paramPropertyManagerArgs.complete);

    applyState(localPropertyState);
    paramPropertyManagerArgs.modified = localPropertyState.dirty;
    paramPropertyManagerArgs.complete = localPropertyState.complete;
  }

  public void loadData(ChartItem paramChartItem, int paramInt1, int paramInt2, boolean paramBoolean) {
    bindData(paramChartItem, paramInt1, paramInt2, paramBoolean);
  }

  @Override
  public String ToString()
  {
    return this.customName != null ? this.customName : "Line";
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject)
  {
    // References are copied, so the copy shares the cached template, point attributes and
    // VectorLineValue with the source. The property manager copies its own state from the source's
    // manager.
    super._shallowCopyFrom((Line)paramObject);
    this.cachedTemplate = ((Line)paramObject).cachedTemplate;
    this.customName = ((Line)paramObject).customName;
    this.pointAttributes = ((Line)paramObject).pointAttributes;
    this.isArea = ((Line)paramObject).isArea;
    this.vectorLineValue = ((Line)paramObject).vectorLineValue;
    this.propertyManager.copyFrom(((Line)paramObject).propertyManager);
    return this;
  }

  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    // The fresh manager replaces the old one and does not repeat the registration the constructors
    // perform.
    initPropertyManager();
  }

  public void initPropertyManager() {
    this.propertyManager = new PropertyManager();
  }

  public static Assembly GetAssembly() {
    // Returns a new assembly object on each call.
    return new PelvoRix_WebForms_8();
  }

  static {
    // The single name sits at index 0, the slot every property call in this class uses.
    propertyNames = null;
    propertyNames = new String[] { "Template" };
  }

  /**
   * This is a mutable carrier for one applyProperties call. applyState updates dirty and
   * complete in place.
   */
  static class PropertyState {
    public boolean dirty;
    public boolean complete;
    public DataItem data;
    public int level;
    public int index;
    public boolean started;

    /**
     * Private to the nested class; within this class, the only place one is created is
     * applyProperties. Fields are set to defaults and then overwritten from the arguments.
     */
    private PropertyState(DataItem paramDataItem, int paramInt1, int paramInt2, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3)
    {
      this.data = null;
      this.level = 0;
      this.index = 0;
      this.started = false;
      this.dirty = false;
      this.complete = false;

      this.data = paramDataItem;
      this.level = paramInt1;
      this.index = paramInt2;
      this.started = paramBoolean1;
      this.dirty = paramBoolean2;
      this.complete = paramBoolean3;
    }

    public boolean isDirty() {
      return this.dirty;
    }

    public boolean isComplete()
    {
      return this.complete;
    }
  }

  static final class Defaults extends com.belnevo.sfxnet.System.Object
  {
    /**
     * The only member besides GetAssembly; the private constructor prevents instances.
     */
    public static final int DEFAULT_VALUE = 0;

    private Defaults() {}

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }
  }
}
