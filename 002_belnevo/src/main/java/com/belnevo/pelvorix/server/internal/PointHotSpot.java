/*
 * Represents one chart element at a (series, point) pair as a hot spot that answers attribute
 * lookups, highlight requests, context-menu updates and menu commands. The constructor gathers up
 * to three point and series attribute sets in priority order. getAttribute walks them and falls
 * back to the chart's global attributes, while setAttribute writes to the first set that already
 * holds the id, or else to the series. updateMenu and buildCommandUpdates derive visibility and
 * check state for the same series command ids from the series attributes, and executeCommand
 * applies the chosen command and flags unknown ones as forwarded. An index of -1 means all series
 * or all points, and several paths skip series-only work in that case.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.IHighlightObject;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.pelvorix.server.internal.Internal.ILegendItem;
import com.belnevo.pelvorix.server.internal.Internal.IVisualHitTestElement;
import com.belnevo.pelvorix.server.internal.Internal.SeriesPointIndex;
import com.belnevo.server.internal.HotSpotSource;
import com.belnevo.server.internal.Internal.Ajax.AjaxBehavior;
import com.belnevo.server.internal.Internal.Ajax.CommandUpdate;
import com.belnevo.server.internal.Internal.Ajax.ContextCommandUpdates;
import com.belnevo.server.internal.Internal.Ajax.IHotSpotWithBehavior;
import com.belnevo.server.internal.Internal.ICommand;
import com.belnevo.server.internal.Internal.ICommandContext;
import com.belnevo.server.internal.Internal.IContextWithUpdates;
import com.belnevo.server.internal.Internal.IHotSpot;
import com.belnevo.server.internal.Internal.ILink;
import com.belnevo.server.internal.Internal.IStyledComponent;
import com.belnevo.server.internal.Link;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class PointHotSpot
  extends com.belnevo.sfxnet.System.Object
  implements IHighlightObject, IHitTestElement, IVisualHitTestElement, IHotSpotWithBehavior, ICommandContext, IContextWithUpdates, IHotSpot, IStyledComponent
{
  /**
   * Holds the same chart object as the chart field, seen through IAmbient; several methods cast it
   * back to Chart.
   */
  private IAmbient ambient = null;
  /**
   * Lookup chain filled by the constructor, most specific entry first. It stays null when the
   * chart has neither attribute collection, and slots the constructor does not fill stay null.
   */
  private PointAttributes[] attributes = null;
  private Chart chart = null;
  private boolean exclusive = false;
  /**
   * Holds 4 when built with useDefaultTitle and 3 otherwise. It is returned by getHitIndex,
   * selects the placeholder title in getTitle and feeds the resolver flag in isHighlightedBy.
   */
  private int hitType = 0;
  private int pointIndex = 0;
  private int seriesIndex = 0;
  
  public PointHotSpot(Chart chart, int series, int point, boolean useDefaultTitle, boolean exclusive)
  {
    this.ambient = chart;
    this.chart = chart;
    SeriesAttributesCollection seriesCollection = chart.getSeriesAttributes();
    PointAttributesCollection pointCollection = chart.getPointAttributes();
    this.seriesIndex = series;
    this.pointIndex = point;
    this.hitType = (useDefaultTitle ? 4 : 3);
    this.exclusive = exclusive;
    // The chain is built only if at least one collection exists. For series 2 and point 5 with
    // both collections it becomes [point(2,5), point(-1,5), series 2]. For series -1 it becomes
    // [point(-1,5), null, null], because the series-specific lookups need series >= 0.
    if ((pointCollection != null) || (seriesCollection != null))
    {
      // Lookup order: this series' point, the point for all series, then the series itself
      int count = 0;
      this.attributes = new PointAttributes[3];
      if ((pointCollection != null) && (point >= 0))
      {
        if (series >= 0) {
          this.attributes[(count++)] = pointCollection.getPointAttributes(series, point);
        }
        this.attributes[(count++)] = pointCollection.getPointAttributes(-1, point);
      }
      if ((seriesCollection != null) && (series >= 0)) {
        this.attributes[(count++)] = seriesCollection.getItemOrNull(series);
      }
    }
  }
  
  /**
   * Returns the first non-null value found in the chain, read with getValue2's second argument
   * false. If no entry holds the id, the chart's global attributes resolve it from this hot spot's
   * series and point indices.
   */
  public com.belnevo.sfxnet.System.Object getAttribute(int id)
  {
    Object result = null;
    if (this.attributes != null)
    {
      PointAttributes[] candidates = this.attributes;
      for (int i = 0; i < candidates.length; i++)
      {
        PointAttributes pointAttributes = candidates[i];
        if (pointAttributes != null)
        {
          com.belnevo.sfxnet.System.Object value = pointAttributes.getValue2(id, false);
          if (com.belnevo.sfxnet.System.Object.op_Inequality(value, null)) {
            return value;
          }
        }
      }
    }
    return this.chart.getGlobalAttributes().resolveValue(id, this.seriesIndex, this.pointIndex, this);
  }
  
  public HotSpotSource getHotSpotSource()
  {
    return null;
  }
  
  public AjaxBehavior[] getBehaviors()
  {
    return null;
  }
  
  /**
   * Builds the same series command states that updateMenu applies to menu items, keyed by command
   * id as a string. For series -1 it returns before any dictionary is created.
   */
  public ContextCommandUpdates buildCommandUpdates()
  {
    ContextCommandUpdates updates = new ContextCommandUpdates();
    Object result = null;
    if (this.seriesIndex == -1) {
      return updates;
    }
    SeriesAttributes seriesAttributes = (SeriesAttributes)this.chart.getSeriesList().g(this.seriesIndex);
    CommandUpdate stackUpdate = new CommandUpdate();
    // The stack command's check state matters only when the series is first in its stack, which is
    // also what makes it visible.
    stackUpdate.visible = seriesAttributes.isFirstInStack();
    stackUpdate.isChecked = seriesAttributes.isStacked();
    CommandUpdate paneUpdate = new CommandUpdate();
    paneUpdate.visible = seriesAttributes.hasSamePane();
    CommandUpdate axisUpdate = new CommandUpdate();
    axisUpdate.visible = seriesAttributes.hasSameAxisY();
    CommandUpdate linkUpdate = new CommandUpdate();
    linkUpdate.isChecked = seriesAttributes.hasLinkedSeries();
    linkUpdate.visible = seriesAttributes.isGalleryFlagSet();
    CommandUpdate axesUpdate = new CommandUpdate();
    // The axes command shows when the chart has more than one pane or more than one Y axis,
    // whatever this series' own settings.
    axesUpdate.visible = ((((Chart)this.ambient).getPaneList().getCount() > 1) || (((Chart)this.ambient).getAxesY().getCount() > 1));
    updates.updates = new Dictionary();
    updates.updates.add(Int32.box(29593).ToString(), stackUpdate);
    updates.updates.add(Int32.box(29592).ToString(), paneUpdate);
    updates.updates.add(Int32.box(29591).ToString(), axisUpdate);
    updates.updates.add(Int32.box(29594).ToString(), linkUpdate);
    updates.updates.add(Int32.box(29590).ToString(), axesUpdate);
    return updates;
  }
  
  /**
   * Identity depends only on the series and point indices, so hot spots built from different
   * charts or with different hitType or exclusive values compare equal.
   */
  @Override
  public boolean Equals(com.belnevo.sfxnet.System.Object other)
  {
    PointHotSpot hotSpot = (other instanceof PointHotSpot) ? (PointHotSpot)other : null;
    return (hotSpot != null) && (this.seriesIndex == hotSpot.seriesIndex) && (this.pointIndex == hotSpot.pointIndex);
  }
  
  public com.belnevo.sfxnet.System.Object getHitValue()
  {
    return new SeriesPointIndex(this.seriesIndex, this.pointIndex);
  }
  
  public int getHitIndex()
  {
    return this.hitType;
  }
  
  @Override
  public int GetHashCode()
  {
    // Matches Equals by using only the two indices; for example, series 1 and point 2 give 65535 +
    // 2 = 65537.
    return this.seriesIndex * 65535 + this.pointIndex;
  }
  
  /**
   * Installs a highlight resolver on args and always returns true. The value must be a
   * SeriesPointIndex. A point-specific resolver is used when one applies; otherwise either series
   * or point is widened to -1 so that a whole point column or a whole series is highlighted.
   */
  public boolean isHighlightedBy(Chart highlightChart, com.belnevo.sfxnet.System.Object value, HighlightEventArgs2 args)
  {
    SeriesPointIndex index = (SeriesPointIndex)value;
    int series = index.seriesIndex;
    int point = index.pointIndex;
    // The point resolver applies only if the chart serializes points, the highlight settings do
    // not ignore point attributes, and the exact (series, point) pair has its own attributes.
    if ((this.chart.ShouldSerializePoint()) && (!this.chart.getHighlightAttributes().isIgnorePointAttributes()))
    {
      PointAttributes pointAttributes = this.chart.getPointAttributes().getPointAttributes(series, point);
      if (pointAttributes != null) {
        args.setResolver(new PointHighlightResolver(this.chart, pointAttributes));
      }
    }
    if (args.getResolver() == null)
    {
      Pane pane = null;
      LayoutElement layout = this.ambient.getLayoutInfo();
      // Narrowing by layout needs three things: the low bit of the layout timestamp clear, a row
      // index above the global row limit, and a real series. Without them the else branch sets
      // mode 65536 and highlights the point across all series.
      if (((layout.timestamp & 1L) == 0L) && (layout.rowIndex > this.chart.getGlobalAttributes().getRowLimit()) && (series >= 0))
      {
        if (layout.entries != null)
        {
          SeriesAttributes seriesAttributes = (SeriesAttributes)this.chart.getSeriesList().g(series);
          pane = seriesAttributes.getPane();
          int paneIndex = pane.getIndex();
          // Without gallery flag 0x1000 the first layout item applies
          if ((seriesAttributes.getGalleryFlags() & 0x1000L) == 0L) {
            paneIndex = 0;
          }
          // A layout entry of depth 1 widens to the point across all series. For series 2 and
          // point 5 the resolver then receives (-1, 5). Otherwise data mask bit 65536 decides
          // between (-1, 5) and (2, -1).
          if (layout.entries[paneIndex].depth == 1) {
            series = -1;
          } else if (layout.testDataMask(65536)) {
            series = -1;
          } else {
            point = -1;
          }
        }
        else if (layout.testDataMask(65536)) {
          series = -1;
        } else {
          point = -1;
        }
      }
      else
      {
        args.setMode(65536);
        series = -1;
      }
      // The original point index is passed separately, so the resolver still knows the hit point
      // after point was cleared to -1. The pane is non-null only on the layout-entries path.
      args.setResolver(new SeriesPointHighlightResolver(this.chart, series, point, pane, this.hitType == 3, this.exclusive, index.pointIndex));
    }
    return true;
  }
  
  private void invalidate(int flags)
  {
    if (this.chart != null) {
      this.chart.updateFlags(flags);
    }
  }
  
  /**
   * Writes to the most specific chain entry that already holds a value for the id, so an override
   * stays at the level where it was set; that path also invalidates with flags 1048608. Without
   * such an entry the value goes to the series attributes.
   */
  private void setAttribute(int id, com.belnevo.sfxnet.System.Object value)
  {
    if (this.attributes != null)
    {
      PointAttributes[] candidates = this.attributes;
      for (int i = 0; i < candidates.length; i++)
      {
        PointAttributes pointAttributes = candidates[i];
        if ((pointAttributes != null) && (com.belnevo.sfxnet.System.Object.op_Inequality(pointAttributes.getValue2(id, false), null)))
        {
          pointAttributes.setValue(id, value);
          invalidate(1048608);
          return;
        }
      }
    }
    switch (id)
    {
    default: 
      ((SeriesAttributes)this.chart.getSeriesList().g(this.seriesIndex)).setValue(id, value);
      break;
    case 14: 
      // Id 14 goes to the per-point item attributes for pointIndex when the global attributes use
      // the series index, and to the series color otherwise.
      if (this.chart.getGlobalAttributes().usesSeriesIndex()) {
        this.chart.getPointAttributes().getItemPointAttributes(this.pointIndex).setColor((Color)value);
      } else {
        ((SeriesAttributes)this.chart.getSeriesList().g(this.seriesIndex)).setColor((Color)value);
      }
      break;
    }
  }
  
  /**
   * Sets the menu title and the visibility and check state of the point and series commands, then
   * returns the fixed id 29586 to the caller.
   */
  public int updateMenu(ICommandContext.MenuUpdate menuUpdate)
  {
    if (this.chart.getSeriesAttributes() == null) {
      this.chart.getSeriesAttributes();
    }
    menuUpdate.title = (getSeries() == -1 ? Chart.getLocalizedString("MenuTitleAllSeries") : ((SeriesAttributes)this.chart.getSeriesAttributes().g(this.seriesIndex)).getText());
    this.ambient.getCommand(29587).setVisible(this.chart.getScaleInfo().hasFlag(8));
    // This check state reads attribute 25, the same attribute that command 29466 toggles in
    // executeCommand.
    this.ambient.getCommand(29466).setChecked(com.belnevo.sfxnet.System.Boolean.asJavaBoolean(getAttribute(25)));
    Chart ambientChart = (Chart)this.ambient;
    this.ambient.getCommand(29545).setVisible(ambientChart.canEditData());
    this.ambient.getCommand(29546).setVisible(ambientChart.canViewData());
    this.ambient.getCommand(29590).setVisible(ambientChart.getPaneList().getCount() > 1 || ambientChart.getAxesY().getCount() > 1);
    MenuItem linkCommand = this.ambient.getCommand(29594);
    MenuItem axisCommand = this.ambient.getCommand(29591);
    MenuItem paneCommand = this.ambient.getCommand(29592);
    MenuItem stackCommand = this.ambient.getCommand(29593);
    MenuItem sortForwardCommand = this.ambient.getCommand(29523);
    MenuItem sortReverseCommand = this.ambient.getCommand(29524);
    // With series -1 there is no single series to act on, so every series-specific command is
    // hidden.
    if (this.seriesIndex == -1)
    {
      linkCommand.setVisible(false);
      axisCommand.setVisible(false);
      paneCommand.setVisible(false);
      paneCommand.setVisible(false);
      stackCommand.setVisible(false);
      sortForwardCommand.setVisible(false);
      sortReverseCommand.setVisible(false);
    }
    else
    {
      SeriesAttributes seriesAttributes = (SeriesAttributes)this.chart.getSeriesList().g(this.seriesIndex);
      linkCommand.setChecked(seriesAttributes.hasLinkedSeries());
      boolean firstInStack = seriesAttributes.isFirstInStack();
      stackCommand.setVisible(firstInStack);
      if (firstInStack) {
        stackCommand.setChecked(seriesAttributes.isStacked());
      }
      axisCommand.setVisible(seriesAttributes.hasSameAxisY());
      paneCommand.setVisible(seriesAttributes.hasSamePane());
      linkCommand.setVisible(seriesAttributes.isGalleryFlagSet());
      sortForwardCommand.setVisible(true);
      sortReverseCommand.setVisible(true);
    }
    return 29586;
  }
  
  /**
   * Clears forwarded first and sets it again only in the default branch, so the caller can tell
   * whether this hot spot handled the command.
   */
  public void executeCommand(ICommandContext.CommandEvent commandEvent)
  {
    commandEvent.command.forwarded = false;
    switch (commandEvent.command.commandId)
    {
    case 29466: 
      // Reading and writing through getAttribute and setAttribute makes the toggle land at the
      // chain level that currently supplies the value.
      setAttribute(25, com.belnevo.sfxnet.System.Boolean.valueOf(!com.belnevo.sfxnet.System.Boolean.asJavaBoolean(getAttribute(25))));
      break;
    
    case 29468: 
      // Builds a new value for attribute 14 from its current color and the ambient's series border
      // color for the command's subIndex; case 29469 does the same for attribute 27.
      setAttribute(14, Color.a(((Color)getAttribute(14)).hashCode(), this.ambient.getSeriesBorderColor(commandEvent.command.subIndex).copyColor()).copyColor());
      break;
    
    case 29469: 
      setAttribute(27, Color.a(((Color)getAttribute(27)).hashCode(), this.ambient.getSeriesBorderColor(commandEvent.command.subIndex).copyColor()).copyColor());
      break;
    
    // Clearing the series' Y axis, or its pane in the next case, changes the layout, so the layout
    // is invalidated.
    case 29591: 
      ((SeriesAttributes)this.chart.getSeriesList().g(this.seriesIndex)).setAxisY((AxisY)null);
      this.chart.invalidateLayout();
      break;
    
    case 29592: 
      ((SeriesAttributes)this.chart.getSeriesList().g(this.seriesIndex)).setPane((Pane)null);
      this.chart.invalidateLayout();
      break;
    
    case 29593: 
      ((SeriesAttributes)this.chart.getSeriesList().g(this.seriesIndex)).setStacked(!((SeriesAttributes)this.chart.getSeriesList().g(this.seriesIndex)).isStacked());
      // When the series becomes stacked while the global stacked setting is 0, the global setting
      // is raised to 1 so the chart does not stay unstacked.
      if ((((SeriesAttributes)this.chart.getSeriesList().g(this.seriesIndex)).isStacked()) && (this.chart.getGlobalAttributes().getStacked() == 0)) {
        this.chart.getGlobalAttributes().setStacked(1);
      }
      break;
    
    // The chart is repainted here, so refresh is turned off to avoid a second refresh by the
    // caller.
    case 29545: 
      this.chart.handleDataPoint(getSeries(), getPoint());
      this.chart.repaint();
      commandEvent.refresh = false;
      break;
    
    case 29523: 
      ((SeriesAttributes)this.chart.getSeriesList().g(this.seriesIndex)).insertAtFront();
      break;
    
    case 29524: 
      ((SeriesAttributes)this.chart.getSeriesList().g(this.seriesIndex)).appendToCollection();
      break;
    
    // Toggles a type-1 study series linked to this series. An existing study sourced from this
    // series is removed. If this series is itself a type-1 study, it is removed. Otherwise a new
    // study series is appended and linked.
    case 29594: 
      commandEvent.refresh = false;
      // Find a study series already linked to this series
      SeriesAttributes linkedSeries = null;
      com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable)this.chart.getSeriesList()).getEnumerator();
      while (enumerator.moveNext().mValue)
      {
        linkedSeries = (SeriesAttributes)enumerator.getCurrent();
        if ((linkedSeries.hasStudy()) && (linkedSeries.getStudy().getSource().getSeriesIndex() == this.seriesIndex)) {
          break;
        }
        // Resetting after each miss ensures that a loop ending without a match leaves null.
        linkedSeries = null;
      }
      if (linkedSeries != null)
      {
        this.chart.getData().removeSeries(linkedSeries.getSeries());
      }
      else if ((((SeriesAttributes)this.chart.getSeriesList().g(this.seriesIndex)).hasStudy()) && (((SeriesAttributes)this.chart.getSeriesList().g(this.seriesIndex)).getStudy().getType() == 1))
      {
        this.chart.getData().removeSeries(this.seriesIndex);
      }
      else
      {
        // Raising the series count by one creates the new series at index count - 1. It takes this
        // series as its study source, shares its pane and is titled from the string table with the
        // source's legend title.
        this.chart.getData().setSeries(this.chart.getData().getSeries() + 1);
        SeriesAttributes regressionSeries = (SeriesAttributes)this.chart.getSeriesList().g(this.chart.getData().getSeries() - 1);
        regressionSeries.getStudy().setType(1);
        regressionSeries.getStudy().getSource().setSeriesIndex(this.seriesIndex);
        SeriesAttributes sourceSeries = (SeriesAttributes)this.chart.getSeriesList().g(this.seriesIndex);
        regressionSeries.setPane(sourceSeries.getPane());
        regressionSeries.setText(com.belnevo.sfxnet.System.String.Format(this.ambient.getStringFromTable("LinearRegressionSeries"), new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(((ILegendItem)sourceSeries).getLegendTitle()) }));
      }
      this.chart.repaint();
      break;
    default: 
      commandEvent.command.forwarded = true;
    }
  }
  
  public int getPoint()
  {
    return this.pointIndex;
  }
  
  public int getSeries()
  {
    return this.seriesIndex;
  }
  
  /**
   * Returns null unless both indices are non-negative. With hitType 4 it returns the
   * "__UseDefault__" marker; otherwise it builds a label from the chart's tooltip format.
   */
  public String getTitle()
  {
    Object result = null;
    return (this.seriesIndex >= 0) && (this.pointIndex >= 0) ? (this.hitType == 4 ? "__UseDefault__" : this.chart.buildLabel(this.chart.getToolTipFormat(), this.hitType, this.seriesIndex, this.pointIndex, 1)) : null;
  }
  
  public String getStyleName() { return getDescription(); }

  /**
   * Builds a space-separated style name from the gallery name and an optional "3D" suffix. "
   * Series2" and " Point5" are appended for series 2 and point 5, and " Value" is added for
   * multiple colors or galleries 5, 13 and 14. " SeriesDimmed" is added when the chart's hit test
   * for this pair returns 2.
   */
  public String getDescription()
  {
    SeriesAttributes seriesAttributes = this.chart.getSeriesAttributes(this.seriesIndex);
    String description = com.belnevo.sfxnet.System.String.concatJava((Object)Gallery.Underlying.box(seriesAttributes.getGallery()).ToString(), (Object)(((Chart)this.ambient).getAttributes3D().isEnabled() ? "3D" : ""));
    if (this.seriesIndex >= 0) {
      description = com.belnevo.sfxnet.System.String.concat(com.belnevo.sfxnet.System.String.box(description), com.belnevo.sfxnet.System.String.box(" Series"), Int32.box(this.seriesIndex)).mValue;
    }
    if (this.pointIndex >= 0) {
      description = com.belnevo.sfxnet.System.String.concat(com.belnevo.sfxnet.System.String.box(description), com.belnevo.sfxnet.System.String.box(" Point"), Int32.box(this.pointIndex)).mValue;
    }
    if ((((Chart)this.ambient).getGlobalAttributes().isMultipleColors()) || (seriesAttributes.getGallery() == 5) || (seriesAttributes.getGallery() == 14) || (seriesAttributes.getGallery() == 13)) {
      description = com.belnevo.sfxnet.System.String.concatJava((Object)description, (Object)" Value");
    }
    if (this.chart.hitTestIndex(this.seriesIndex, this.pointIndex) == 2) {
      description = com.belnevo.sfxnet.System.String.concatJava((Object)description, (Object)" SeriesDimmed");
    }
    return description;
  }
  
  public Color getBackColor()
  {
    return Color.Empty;
  }
  
  public Font getFont()
  {
    return (Font)getAttribute(31);
  }
  
  public Color getForeColor()
  {
    return Color.Empty;
  }
  
  /**
   * Formats the id as "P,series,point", for example "P,2,5".
   */
  public String getHotSpotId()
  {
    return com.belnevo.sfxnet.System.String.format(CultureInfo.getDefault(), "{0},{1},{2}", new com.belnevo.sfxnet.System.Object[] { Char.box('P'), Int32.box(this.seriesIndex), Int32.box(this.pointIndex) });
  }
  
  public ILink getLink() { return getHotSpotLink(); }

  /**
   * When selection is enabled and the attribute 16 link has no URL, a clone receives the script
   * URL, so the stored attribute link keeps its empty URL.
   */
  public ILink getHotSpotLink()
  {
    Link link = (Link)getAttribute(16);
    if ((this.chart.isSelectionEnabled()) && (com.belnevo.sfxnet.System.String.isNullOrEmpty(link.getUrl())))
    {
      link = (Link)link.Clone();
      link.setUrl("javascript:void(0);");
    }
    return link;
  }
  
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
  {
    // Every field is copied by reference, so the copy shares the attributes array and chart with
    // the source.
    super._shallowCopyFrom((PointHotSpot)source);
    this.ambient = ((PointHotSpot)source).ambient;
    this.attributes = ((PointHotSpot)source).attributes;
    this.chart = ((PointHotSpot)source).chart;
    this.exclusive = ((PointHotSpot)source).exclusive;
    this.hitType = ((PointHotSpot)source).hitType;
    this.pointIndex = ((PointHotSpot)source).pointIndex;
    this.seriesIndex = ((PointHotSpot)source).seriesIndex;
    return this;
  }
  
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }
  
  @Override
  public String ToString()
  {
    // For series 2 and point 5 this yields "Series = 2, Point = 5".
    return com.belnevo.sfxnet.System.String.format(CultureInfo.getDefault(), "Series = {0}, Point = {1}", new com.belnevo.sfxnet.System.Object[] { Int32.box(this.seriesIndex), Int32.box(this.pointIndex) });
  }
}
