/*
 * Represents a hit on a dockable bar, such as a legend box or data grid, tied to a command
 * context. That context is either passed in or built as a PointHotSpot for one point of the parent
 * chart. One object answers hit testing, hot-spot keys, highlight checks, menu title updates and
 * command execution, passing most of the work to the bar or the context. Commands go to the bar
 * first and, when marked as forwarded, then to the context, carrying the handled flag along. Style
 * lookup always casts the context to IStyledComponent, and key building casts any context that is
 * not a PointHotSpot to IHotSpot.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.IHighlightObject;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.pelvorix.server.internal.Internal.SeriesPointIndex;
import com.belnevo.server.internal.Internal.ICommandContext;
import com.belnevo.server.internal.Internal.IHotSpot;
import com.belnevo.server.internal.Internal.ILink;
import com.belnevo.server.internal.Internal.IStyledComponent;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class BarHitElement
  extends com.belnevo.sfxnet.System.Object
  implements IHighlightObject, IHitTestElement, ICommandContext, IHotSpot, IStyledComponent
{
  private DockableBar bar = null;
  private ICommandContext context = null;
  private ILink link = null;
  private String title = null;
  
  public BarHitElement(IAmbient parent, DockableBar bar, ICommandContext context)
  {
    setBar(bar);
    setContext(context);
  }
  
  /**
   * The parent must be a Chart, since it is cast to build the PointHotSpot for the given point
   * index; the parent itself is not stored.
   */
  public BarHitElement(IAmbient parent, DockableBar bar, int pointIndex)
  {
    setBar(bar);
    setContext(new PointHotSpot((Chart)parent, pointIndex, -1, false, false));
  }
  
  public DockableBar getBar()
  {
    return this.bar;
  }
  
  private void setBar(DockableBar newValue)
  {
    this.bar = newValue;
  }
  
  /**
   * A point context yields a SeriesPointIndex of its series and point, which isHighlightedBy
   * recognizes; any other context is returned as it is.
   */
  public com.belnevo.sfxnet.System.Object getHitValue()
  {
    if ((getContext() instanceof PointHotSpot))
    {
      PointHotSpot hotSpot = (PointHotSpot)getContext();
      return new SeriesPointIndex(hotSpot.getSeries(), hotSpot.getPoint());
    }
    
    return (com.belnevo.sfxnet.System.Object)getContext();
  }
  
  public int getHitIndex()
  {
    return 14;
  }
  
  public ICommandContext getContext()
  {
    return this.context;
  }
  
  private void setContext(ICommandContext newValue)
  {
    this.context = newValue;
  }
  
  public String getHotSpotId() { return getKeyString(); }

  public String getKeyString()
  {
    String result = null;
    
    if ((getContext() instanceof PointHotSpot))
    {
      PointHotSpot hotSpot = (PointHotSpot)getContext();
      
      // Key is 'd', the bar's z-order, the series, then the point.
      result = com.belnevo.sfxnet.System.String.format("{0},{1},{2},{3}", new com.belnevo.sfxnet.System.Object[] { Char.valueOf('d'), Int32.valueOf(getBar().getZOrder()), Int32.valueOf(hotSpot.getSeries()), Int32.valueOf(hotSpot.getPoint()) });
    }
    else
    {
      // Other contexts put their own hot-spot id after the 'd' prefix and the z-order, so z-order
      // 2 with id "x" gives "d,2,x".
      result = com.belnevo.sfxnet.System.String.format("{0},{1},{2}", new com.belnevo.sfxnet.System.Object[] { Char.valueOf('d'), Int32.valueOf(getBar().getZOrder()), com.belnevo.sfxnet.System.String.wrap(((IHotSpot)getContext()).getHotSpotId()) });
    }
    
    return result;
  }
  
  public ILink getLink()
  {
    return this.link;
  }
  
  public void setLink(ILink newValue)
  {
    this.link = newValue;
  }
  
  public ILink getLinkTarget()
  {
    return getLink();
  }
  
  public String getTitle()
  {
    return getTitleField();
  }
  
  public String getStyleName()
  {
    IStyledComponent styledComponent = (IStyledComponent)getContext();
    return styledComponent.getStyleName();
  }
  
  public String getTitleField()
  {
    return this.title;
  }
  
  public void setTitle(String value)
  {
    this.title = value;
  }
  
  /**
   * Returns false for null or when the owning legend box or data grid has highlighting disabled;
   * any object that is neither a SeriesPointIndex nor an IHighlightObject counts as highlighted.
   */
  public boolean isHighlightedBy(Chart chart, com.belnevo.sfxnet.System.Object obj, HighlightEventArgs2 args)
  {
    if (com.belnevo.sfxnet.System.Object.op_Equality(obj, null)) {
      return false;
    }
    LegendBox legendBox = (((com.belnevo.sfxnet.System.Object)getBar()) instanceof LegendBox) ? (LegendBox)((com.belnevo.sfxnet.System.Object)getBar()) : null;
    if ((legendBox != null) && (!legendBox.getHighlightAttributes().isEnabled())) {
      return false;
    }
    DataGrid dataGrid = (((com.belnevo.sfxnet.System.Object)getBar()) instanceof DataGrid) ? (DataGrid)((com.belnevo.sfxnet.System.Object)getBar()) : null;
    if ((dataGrid != null) && (!dataGrid.getHighlightAttributes().isEnabled())) {
      return false;
    }
    
    if ((obj instanceof SeriesPointIndex))
    {
      SeriesPointIndex index = (SeriesPointIndex)obj;
      int seriesIndex = index.seriesIndex;
      int pointIndex = index.pointIndex;
      
      // Per-point attributes come first: when the chart has them and does not ignore them, a
      // resolver for that point's attributes is installed and the layout branch below is skipped.
      if (chart.ShouldSerializePoint())
      {
        if (!chart.getHighlightAttributes().isIgnorePointAttributes())
        {
          PointAttributes pointAttributes = chart.getPointAttributes().getPointAttributes(seriesIndex, pointIndex);
          if (pointAttributes != null)
          {
            args.setResolver(new PointHighlightResolver(chart, pointAttributes));
          }
        }
      }
      // A resolver already present in args, whether from the caller or from the step above, is
      // kept unchanged.
      if (args.getResolver() == null)
      {
        Pane pane = null;
        
        LayoutElement axisSet = ((IAmbient)chart).getLayoutInfo();
        // With the low timestamp bit clear, a row index above the chart's row limit and a real
        // series, the layout decides which index to drop. Otherwise the mode is set to 65536 and
        // the series index is cleared, so the point index alone drives the resolver.
        if (((axisSet.timestamp & 1L) == 0L) && (axisSet.rowIndex > chart.getGlobalAttributes().getRowLimit()) && (seriesIndex >= 0))
        {
          if (axisSet.entries != null)
          {
            SeriesAttributes series = (SeriesAttributes)chart.getSeriesList().getItem(seriesIndex);
            pane = series.getPane();
            
            // A series without gallery flag 0x1000 reads the first layout entry, so a series in
            // pane 2 without the flag uses entries[0].
            int pane_index = pane.getIndex();
            long pane_flags = series.getGalleryFlags();
            if ((pane_flags & 0x1000) == 0L) pane_index = 0;
            // Depth 1 or data mask 65536 clears the series index; otherwise the point index is
            // cleared. The pane stays null unless layout entries exist.
            if (axisSet.entries[pane_index].depth == 1)
            {
              seriesIndex = -1;
            }
            else if (axisSet.testDataMask(65536))
            {
              seriesIndex = -1;
            }
            else
            {
              pointIndex = -1;
            }
          }
          else if (axisSet.testDataMask(65536))
          {
            seriesIndex = -1;
          }
          else
          {
            pointIndex = -1;
          }
        }
        else
        {
          args.setMode(65536);
          seriesIndex = -1;
        }
        
        args.setResolver(new SeriesPointHighlightResolver(chart, seriesIndex, pointIndex, pane, false, false));
      }
    }
    else if ((obj instanceof IHighlightObject))
    {
      IHighlightObject highlightObject = (IHighlightObject)obj;
      // Passes the other object to itself as both receiver and argument and returns its answer.
      return highlightObject.isHighlightedBy(chart, obj, args);
    }
    
    return true;
  }
  
  public int updateMenu(ICommandContext.MenuUpdate update) { return resolveTitle(update); }

  /**
   * Starts from 29586 and the stored title. A legend box, or a data grid when the context is a
   * point, runs the command and may replace both the result and the title; any other bar returns
   * 29586 with the title unchanged.
   */
  public int resolveTitle(ICommandContext.MenuUpdate args)
  {
    int result = 29586;
    args.title = getTitleField();
    if ((((com.belnevo.sfxnet.System.Object)getBar()) instanceof LegendBox))
    {
      LegendBox.LegendTarget target = new LegendBox.LegendTarget((com.belnevo.sfxnet.System.Object)getContext(), args.title);
      
      result = ((LegendBox)((com.belnevo.sfxnet.System.Object)getBar())).executeCommand(target);
      args.title = target.title;
    }
    else if (((((com.belnevo.sfxnet.System.Object)getBar()) instanceof DataGrid)) && 
      ((getContext() instanceof PointHotSpot)))
    {
      DataGrid.CommandTarget target = new DataGrid.CommandTarget(((PointHotSpot)getContext()).getSeries(), args.title);
      
      result = ((DataGrid)((com.belnevo.sfxnet.System.Object)getBar())).executeCommand(target);
      args.title = target.title;
    }
    return result;
  }
  
  public void executeCommand(ICommandContext.CommandEvent e) { applyCommand(e); }

  /**
   * Builds a fresh event for each receiver, so each one sees the current handled flag. The bar is
   * cast to ICommandContext and runs first, and its handled value is passed on to the context when
   * the command is forwarded.
   */
  public void applyCommand(ICommandContext.CommandEvent args)
  {
    ICommandContext.CommandEvent barEvent = new ICommandContext.CommandEvent(args.sender, args.command, args.handled);
    
    ((ICommandContext)getBar()).executeCommand(barEvent);
    args.handled = barEvent.handled;
    
    if (args.command.forwarded)
    {
      ICommandContext.CommandEvent contextEvent = new ICommandContext.CommandEvent(args.sender, args.command, args.handled);
      
      getContext().executeCommand(contextEvent);
      args.handled = contextEvent.handled;
    }
  }
  
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object rightObj)
  {
    // Copies references, so the copy shares its bar, context and link with the source.
    super._shallowCopyFrom((BarHitElement)rightObj);
    this.bar = ((BarHitElement)rightObj).bar;
    this.context = ((BarHitElement)rightObj).context;
    this.link = ((BarHitElement)rightObj).link;
    this.title = ((BarHitElement)rightObj).title;
    return this;
  }
  
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }
}
