/*
 * Lays out, paints and hit-tests a chart legend as a grid of entries: one entry for each visible
 * label of every legend-attached object the context supplies, then the entries held in
 * itemAttributes. updateLayout measures the font and every item into per-entry pitch fields, and
 * placeItem turns the entry count into entries per line (totalHeight) and a line count
 * (totalWidth). It runs from layoutContent, from the best-size event in dispatchEvent, or from
 * paintContent when NeedResize is set. paintItems and hitTest then walk collectItems in the same
 * order with offsetItem spacing, and hitTest relies on the bounds paintItems last cached. The
 * small argument classes carry results back by reference, so callers copy their fields back after
 * each call.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.BarEvent;
import com.belnevo.pelvorix.desktop.internal.Internal.BarFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.DrawTextStyles;
import com.belnevo.pelvorix.desktop.internal.Internal.ElementColor;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightModes;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.PaintBar;
import com.belnevo.pelvorix.desktop.internal.Internal.PaintMarkFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.UIString;
import com.belnevo.pelvorix.desktop.internal.Internal.UIValue;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.FontStyle;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.IntOps;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ItemList;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.Renderable;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.sfxnet.internal.Debug;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The base class drives sizing through layoutContent and dispatchEvent and drawing through
 * paintContent. The highlight, hit-test and command members below pass their work on to
 * highlightAttributes, hitTest and the context.
 */
final public class LegendBox extends BarElement implements IHighlightTarget, ChartLayoutProvider, IScalable, ChartElement3, Scrollable, Resizable , Appearance , IPersistable , ChartVisual , Renderable , Serializable
{
  /**
   * Null until the constructor, setContext or attachParent supplies it. updateLayout does nothing
   * while it is null, and the measuring and painting paths assert that it is set.
   */
  private ChartContext context = (ChartContext) null;
  /**
   * Total number of entries over all items, summed by measureItem from countItemRows. placeItem
   * splits it into lines, and a value of zero makes placeItem report an empty grid.
   */
  private Int32 columnCount = new Int32 ( 0 );
  /**
   * Widest symbol or value column found by measureItem. updateLayout adds it to contentWidth, and
   * painting shifts the text right by this amount when the legend is not right-aligned.
   */
  private Int32 columnWidth = new Int32 ( 0 );
  /**
   * Number of entries side by side on one line, written by placeItem through PlaceArgs.height.
   * paintLegendItem starts a new line once row reaches it, and hitTest multiplies the line index
   * by it.
   */
  private Int32 totalHeight = new Int32 ( 0 );
  /**
   * Number of lines, written by placeItem through PlaceArgs.width, and paintLegendItem stops once
   * column reaches it. If either total is zero, paintItems and hitTest return early, which also
   * keeps offsetItem from dividing by zero.
   */
  private Int32 totalWidth = new Int32 ( 0 );
  /**
   * Horizontal pitch of one entry: the widest label found by measureItem plus columnWidth, which
   * updateLayout adds once all items are measured.
   */
  private Int32 contentWidth = new Int32 ( 0 );
  /**
   * Vertical pitch of one line: the larger of the font height and the tallest label, plus one more
   * font height that updateLayout adds as spacing between lines.
   */
  private Int32 contentHeight = new Int32 ( 0 );
  /**
   * Font height measured in updateLayout. It seeds contentHeight and symbolGap and is subtracted
   * in computeSize, so the last line carries no trailing spacing.
   */
  private Int32 itemHeight = new Int32 ( 0 );
  /**
   * Width of "o" in the legend font, but never less than 8. It is the unit for the gaps between
   * text, symbol and value.
   */
  private Int32 symbolWidth = new Int32 ( 0 );
  /**
   * Half the font height. It is the marker size handed to the ChartHitTester and drawMarker, and
   * the offset of a marker below the top of its line.
   */
  private Int32 symbolGap = new Int32 ( 0 );
  private LegendBoxStyles.Underlying style = new LegendBoxStyles.Underlying ( );
  private ColorHolder textColor = new ColorHolder ( );
  private AxisLayoutState2 fontState = new AxisLayoutState2 ( );
  private ContentLayout.Underlying contentLayout = new ContentLayout.Underlying ( );
  /**
   * NeedResize asks layoutContent or paintContent to measure again, and updateLayout clears it.
   * RecalcOnClient holds back such a request until the event handled in case 2 of dispatchEvent
   * turns it into NeedResize.
   */
  private LegIntFlag.Underlying layoutFlags = new LegIntFlag.Underlying ( );
  /**
   * Margin-inset area from the last paintItems run. hitTest tests points against it, so entries
   * can only be hit after the legend has been painted once.
   */
  private Bounds cachedBounds = new Bounds ( );
  private CustomLegendItemCollection customItems = (CustomLegendItemCollection) null;
  private LegendItemAttributesCollection itemAttributes = (LegendItemAttributesCollection) null;
  private Int32 marginX = new Int32 ( 0 );
  private Int32 marginY = new Int32 ( 0 );
  /**
   * Entry index stored by getHitInfo on a hit, or null on a miss; getHitType and getHitObject
   * report from it.
   */
  private IntPair hitCell = (IntPair) null;
  private HighlightLegendAttributes highlightAttributes = (HighlightLegendAttributes) null;
  /**
   * Default margins in unscaled units, used by the constructor and as persistence defaults. Layout
   * scales them through the context's layout info and reserves them on both sides of the content.
   */
  private static final int MARGIN_Y_VALUE = 7;
  private static final Int32 MARGIN_Y = new Int32 ( 7 );
  private static final int MARGIN_X_VALUE = 5;
  private static final Int32 MARGIN_X = new Int32 ( 5 );
  /**
   * Passed to setCompactSize. When HidePartial is set, placeItem subtracts getCompactSize() from
   * the height it can fill.
   */
  private static final int COMPACT_SIZE_VALUE = 10;
  private static final Int32 COMPACT_SIZE = new Int32 ( 10 );
  private static final long serialVersionUID = -1957986047;
  
  /**
   * With no context, highlightAttributes stays null until setContext or attachParent runs
   * attachHighlight, so the highlight methods need one of those calls first.
   */
  public LegendBox ( )
  {
    this ( (ChartContext) null );
  }
  
  public LegendBox ( ChartContext context )
  {
    super ( ElementColor.LegendBackground.mUnderlyingValue );
    this.hitCell = (IntPair) null;
    // The context must be stored before attachHighlight, which binds the highlight attributes to
    // it.
    this.context = context;
    this.style.a ( LegendBoxStyles.ShowMenu.mUnderlyingValue );
    this.contentLayout.assignFrom ( ContentLayout.Center.mUnderlyingValue );
    this.textColor.initFrom ( ElementColor.LegendText.mUnderlyingValue.copy ( ) );
    this.fontState.reset ( );
    // Set so that the first layoutContent or normal paint measures the items before anything is
    // drawn.
    this.layoutFlags.a ( LegIntFlag.NeedResize.mUnderlyingValue );
    if ( com.belnevo.sfxnet.System.Object.notEqual ( this.context , (ChartContext) null ).mValue )
    {
      attachHighlight ( );
    }
    setPlotAreaOnly ( new com.belnevo.sfxnet.System.Boolean ( true ) );
    setAutoSize ( new com.belnevo.sfxnet.System.Boolean ( true ) );
    setDock ( DockArea.Right.mUnderlyingValue );
    setCompact ( new com.belnevo.sfxnet.System.Boolean ( true ) );
    setBorder ( DockBorder.Internal.mUnderlyingValue );
    setCompactSize ( LegendBox.COMPACT_SIZE );
    // SupportTitles is ORed into the current bar flags so that the flags the base class already
    // set stay in place.
    setBarFlags ( BarFlags.Underlying.or ( getBarFlags ( ) , BarFlags.SupportTitles.mUnderlyingValue ) );
    this.marginX.assign ( LegendBox.MARGIN_X );
    this.marginY.assign ( LegendBox.MARGIN_Y );
    setZOrder ( new Int32 ( 30 ) );
  }
  
  public HitType.Underlying getHitType ( )
  {
    // Gives LegendBox only after getHitInfo found an entry; otherwise the point counts as
    // background.
    return IntPair.notEqual ( this.hitCell , (IntPair) null ).mValue ? HitType.LegendBox.mUnderlyingValue : HitType.Background.mUnderlyingValue;
  }
  
  public com.belnevo.sfxnet.System.Object getHitObject ( )
  {
    return this.hitCell;
  }
  
  private com.belnevo.sfxnet.System.Boolean isRightAligned ( )
  {
    // A right-to-left context right-aligns the legend whatever the style holds; otherwise the
    // RightAlign style bit decides. Right alignment puts the text at the far side with the symbol
    // or value to its right, and stops the text from being moved past the symbol column.
    if ( this.context.isRightToLeft ( ).mValue )
    {
      return new com.belnevo.sfxnet.System.Boolean ( true );
    }
    return LegendBoxStyles.Underlying.notEqual ( LegendBoxStyles.Underlying.and ( this.style , LegendBoxStyles.RightAlign.mUnderlyingValue ) , new LegendBoxStyles.Underlying ( 0 ) );
  }
  
  @Override
  protected DockBorder.Underlying getDefaultBorder ( )
  {
    return DockBorder.Internal.mUnderlyingValue;
  }
  
  @Override
  protected DockArea.Underlying getDefaultDock ( )
  {
    return DockArea.Right.mUnderlyingValue;
  }
  
  @Override
  protected com.belnevo.sfxnet.System.Boolean getDefaultVisible ( )
  {
    return new com.belnevo.sfxnet.System.Boolean ( true );
  }
  
  public Color getTextColor()
  {
    return this.textColor.resolveColor ( this.context );
  }
  
  public void setTextColor ( Color value )
  {
    this.textColor.setColor ( value.copyColor ( ) );
    // Only a repaint is requested, since the text color plays no part in the measured sizes.
    invalidate ( );
  }
  
  public Font getFont()
  {
    return this.fontState.getFont ( this.context );
  }
  
  public void setFont ( Font value )
  {
    this.fontState.setFont ( value );
    // A new font changes the font height, the "o" width and every label size, so a full layout is
    // requested rather than just a repaint.
    requestLayout ( new com.belnevo.sfxnet.System.Boolean ( true ) );
  }
  
  public LegendBoxStyles.Underlying getStyle ( )
  {
    return this.style;
  }
  
  public void setStyle ( LegendBoxStyles.Underlying value )
  {
    this.style.a ( value );
    invalidate ( );
  }
  
  public ContentLayout.Underlying getContentLayout ( )
  {
    return this.contentLayout;
  }
  
  public void setContentLayout ( ContentLayout.Underlying value )
  {
    this.contentLayout.assignFrom ( value );
    // Spread is the only layout that turns compact mode off. While compact, measureItem adds
    // symbolWidth to every label width, so contentWidth depends on this choice.
    setCompact ( ContentLayout.Underlying.isNotEqual ( this.contentLayout , ContentLayout.Spread.mUnderlyingValue ) );
    // The pitch depends on compact mode, so the next layout must measure again.
    this.layoutFlags = LegIntFlag.Underlying.or ( this.layoutFlags , LegIntFlag.NeedResize.mUnderlyingValue );
    invalidate ( );
  }
  
  @Override
  public com.belnevo.sfxnet.System.Boolean isPlotAreaOnly ( )
  {
    return super.isPlotAreaOnly ( );
  }
  
  @Override
  public void setPlotAreaOnly ( com.belnevo.sfxnet.System.Boolean value )
  {
    super.setPlotAreaOnly ( value );
  }
  
  public Int32 getMarginX ( )
  {
    return this.marginX;
  }
  
  public void setMarginX ( Int32 value )
  {
    this.marginX.assign ( value );
    // Margins change the space the grid can fill, so a layout is requested.
    requestLayout ( new com.belnevo.sfxnet.System.Boolean ( true ) );
  }
  
  public Int32 getMarginY ( )
  {
    return this.marginY;
  }
  
  public void setMarginY ( Int32 value )
  {
    this.marginY.assign ( value );
    requestLayout ( new com.belnevo.sfxnet.System.Boolean ( true ) );
  }
  
  public HighlightLegendAttributes getHighlightAttributes()
  {
    return this.highlightAttributes;
  }
  
  public CustomLegendItemCollection getCustomItems ( )
  {
    // Created on first use and bound to the current context; setContext later rebinds it through
    // ChartUtil.applyToContainer.
    if ( CustomLegendItemCollection.equal ( this.customItems , (CustomLegendItemCollection) null ).mValue )
    {
      this.customItems = new CustomLegendItemCollection ( this.context );
    }
    return this.customItems;
  }
  
  public LegendItemAttributesCollection getItemAttributes()
  {
    // Created on first access and bound to the current context. While it is null, collectItems,
    // countItemRows and the paint and hit-test loops skip every per-item and per-entry attribute
    // lookup.
    if ( LegendItemAttributesCollection.equal ( this.itemAttributes , (LegendItemAttributesCollection) null ).mValue )
    {
      this.itemAttributes = new LegendItemAttributesCollection ( this.context );
    }
    return this.itemAttributes;
  }
  
  @Override
  public TitleCollection getTitles()
  {
    return super.getTitles ( );
  }
  
  @Override
  public void setTitles ( TitleCollection value )
  {
    super.setTitles ( value );
  }
  
  public void setContext ( ChartContext value )
  {
    // Rebinds everything that holds the context: the highlight attributes, which are created if
    // absent, and both collections. It then marks the layout for a new measure, since the layout
    // info it scales with comes from the context.
    this.context = value;
    attachHighlight ( );
    ChartUtil.applyToContainer ( this.itemAttributes , value );
    ChartUtil.applyToContainer ( this.customItems , value );
    this.layoutFlags = LegIntFlag.Underlying.or ( this.layoutFlags , LegIntFlag.NeedResize.mUnderlyingValue );
  }
  
  @Override
  public com.belnevo.sfxnet.System.Boolean hasParent ( )
  {
    return com.belnevo.sfxnet.System.Object.notEqual ( this.context , (ChartContext) null );
  }
  
  @Override
  public com.belnevo.sfxnet.System.Object getParentObject ( )
  {
    return (com.belnevo.sfxnet.System.Object) this.context;
  }
  
  /**
   * value must cast to both ChartContext and ChartElement5, or a ClassCastException is thrown.
   */
  @Override
  public void attachParent ( com.belnevo.sfxnet.System.Object value )
  {
    setContext ( (ChartContext) value );
    ( this instanceof ChartAware ? (ChartAware) this : (ChartAware) null ).setParent ( (ChartElement5) value );
  }
  
  /**
   * The keys are the persisted names and must stay as written; "Flags" holds the style.
   * CustomItems is read only when store.getVersion() passes the test against 3, and PlotAreaOnly only when
   * it passes the test against 4. Otherwise the current values stay.
   */
  @Override
  public void persist(com.belnevo.sfxnet.System.Boolean storing, PersistenceContext context) { loadState(storing, context); }
  /**
   * setMode is the storing flag passed down from persist. Each field is assigned from what
   * store.serialize returns, given the current value and a default. When setMode is false, the
   * PlotAreaOnly value and compact mode are also pushed through their setters, because they live
   * in the base class and are not assigned directly.
   */
  public void loadState ( com.belnevo.sfxnet.System.Boolean setMode , PersistenceContext store )
  {
    super.loadState ( setMode.copyBoolean ( ) , store );
    this.fontState.equal ( new com.belnevo.sfxnet.System.String ( "Font" ) , store );
    this.contentLayout.assignFrom ( (ContentLayout.Underlying) store.serialize ( new com.belnevo.sfxnet.System.String ( "ContentLayout" ) , this.contentLayout.copyValue ( ) , ContentLayout.Center.mUnderlyingValue.copyValue ( ) ) );
    this.style.a ( (LegendBoxStyles.Underlying) store.serialize ( new com.belnevo.sfxnet.System.String ( "Flags" ) , this.style.box ( ) , LegendBoxStyles.Default.mUnderlyingValue.box ( ) ) );
    this.textColor.equal ( new com.belnevo.sfxnet.System.String ( "TextColor" ) , store );
    this.highlightAttributes = (HighlightLegendAttributes) store.serialize ( new com.belnevo.sfxnet.System.String ( "Highlight" ) , this.highlightAttributes , new com.belnevo.sfxnet.System.String ( "HighlightLegendAttributes" ) , new ObjFlags.Underlying ( 0 ) );
    // Margins go through IntProperty holders, and the value is read back from pro.value after
    // serialize. MARGIN_X and MARGIN_Y are the defaults.
    PersistenceContext.IntProperty pro = new PersistenceContext.IntProperty ( new com.belnevo.sfxnet.System.String ( "MarginX" ) , this.marginX , LegendBox.MARGIN_X );
    store.serialize ( pro ).copyBoolean ( );
    this.marginX.assign ( pro.value );
    pro = new PersistenceContext.IntProperty ( new com.belnevo.sfxnet.System.String ( "MarginY" ) , this.marginY , LegendBox.MARGIN_Y );
    store.serialize ( pro ).copyBoolean ( );
    this.marginY.assign ( pro.value );
    this.itemAttributes = (LegendItemAttributesCollection) store.serialize ( new com.belnevo.sfxnet.System.String ( "ItemAttributes" ) , this.itemAttributes , new com.belnevo.sfxnet.System.String ( "LegendItemAttributesCollection" ) , ObjFlags.Collection.mUnderlyingValue.copy ( ) );
    if ( Int32.greaterOrEqual ( store.getVersion ( ) , new Int32 ( 3 ) ).mValue )
    {
      this.customItems = (CustomLegendItemCollection) store.serialize ( new com.belnevo.sfxnet.System.String ( "CustomItems" ) , this.customItems , new com.belnevo.sfxnet.System.String ( "CustomLegendItemCollection" ) , ObjFlags.Collection.mUnderlyingValue.copy ( ) );
    }
    if ( Int32.greaterOrEqual ( store.getVersion ( ) , new Int32 ( 4 ) ).mValue )
    {
      com.belnevo.sfxnet.System.Boolean value = isPlotAreaOnly ( ).copyBoolean ( );
      PersistenceContext.BoolProperty bpro = new PersistenceContext.BoolProperty ( new com.belnevo.sfxnet.System.String ( "PlotAreaOnly" ) , value , new com.belnevo.sfxnet.System.Boolean ( true ) );
      store.serialize ( bpro ).copyBoolean ( );
      value.setBool ( bpro.value );
      // The value is handed to setPlotAreaOnly only when setMode is false.
      if ( com.belnevo.sfxnet.System.Boolean.negate ( setMode ).mValue )
      {
        setPlotAreaOnly ( value );
      }
    }
    if ( com.belnevo.sfxnet.System.Boolean.negate ( setMode ).mValue )
    {
      // Compact mode is not persisted; it is derived from the loaded content layout by the same
      // rule setContentLayout uses.
      setCompact ( ContentLayout.Underlying.isNotEqual ( this.contentLayout , ContentLayout.Spread.mUnderlyingValue ) );
    }
  }
  
  /**
   * Creates the highlight attributes on first use, or points existing ones back at this legend,
   * for instance ones loaded by loadState or shared by copyFrom. It then binds them to the context
   * and hands them the layout from getLayout().
   */
  private void attachHighlight ( )
  {
    if ( HighlightLegendAttributes.equal ( this.highlightAttributes , (HighlightLegendAttributes) null ).mValue )
    {
      this.highlightAttributes = new HighlightLegendAttributes ( this );
    }
    else
    {
      this.highlightAttributes.setTarget ( (IHighlightTarget) this );
    }
    ChartUtil.applyToContainer ( this.highlightAttributes , this.context );
    this.highlightAttributes.a ( getLayout ( ) );
  }
  
  @Override
  protected void disposeCore ( com.belnevo.sfxnet.System.Boolean disposeActive )
  {
    super.disposeCore ( disposeActive.copyBoolean ( ) );
    // Font state is reset and the custom items are disposed through disposeQuietly; the item
    // attribute collection is left to its owner.
    this.fontState.reset ( );
    ChartDrawingHelper.disposeQuietly ( this.customItems );
  }
  
  /**
   * Does nothing without a context, so highlight toggling before attachment makes no repaint call.
   */
  private void requestRepaint ( RepaintFlags.Underlying flag )
  {
    if ( com.belnevo.sfxnet.System.Object.notEqual ( this.context , (ChartContext) null ).mValue )
    {
      this.context.repaint ( flag.copy ( ) );
    }
  }
  
  /**
   * Every case returns 0, as does the default. Cases 1 to 3 only update layoutFlags or invalidate,
   * case 4 answers a best-size query, and cases 8 and 11 pass their argument on to the context or
   * the highlight attributes.
   */
  @Override
  protected Int32 dispatchEvent ( BarEvent.Underlying e , com.belnevo.sfxnet.System.Object arg )
  {
    switch ( e.mValue )
    {
      default: 
        return new Int32 ( 0 );
      case 1: 
        // Sets both bits: the measure is asked for now, and RecalcOnClient stays pending until
        // case 2 clears it.
        this.layoutFlags = LegIntFlag.Underlying.or ( this.layoutFlags , LegIntFlag.Underlying.or ( LegIntFlag.NeedResize.mUnderlyingValue , LegIntFlag.RecalcOnClient.mUnderlyingValue ) );
        break;
      case 2: 
        // The argument is a Boolean. A true value, or a pending RecalcOnClient, turns into
        // NeedResize, and RecalcOnClient is cleared so one request gives one measure.
        if ( ( ( com.belnevo.sfxnet.System.Boolean ) arg ).mValue || ( LegIntFlag.Underlying.notEqual ( LegIntFlag.Underlying.and ( this.layoutFlags , LegIntFlag.RecalcOnClient.mUnderlyingValue ) , new LegIntFlag.Underlying ( 0 ) ).mValue ) )
        {
          this.layoutFlags = LegIntFlag.Underlying.or ( this.layoutFlags , LegIntFlag.NeedResize.mUnderlyingValue );
          this.layoutFlags = LegIntFlag.Underlying.and ( this.layoutFlags , LegIntFlag.Underlying.not ( LegIntFlag.RecalcOnClient.mUnderlyingValue ) );
        }
        break;
      case 3: 
        // The argument is an Int32. A nonzero value also invalidates, but a new measure is asked
        // for either way.
        if ( Int32.notEqual ( ( ( Int32 ) arg ) , new Int32 ( 0 ) ).mValue )
        {
          invalidate ( );
        }
        this.layoutFlags = LegIntFlag.Underlying.or ( this.layoutFlags , LegIntFlag.NeedResize.mUnderlyingValue );
        break;
      case 4: 
      {
        Debug.assertTrue ( com.belnevo.sfxnet.System.Object.notEqual ( this.context , (ChartContext) null ).copyBoolean ( ) );
        Int32 width = new Int32 ( 0 );
        Int32 height = new Int32 ( 0 );
        BestSizeArgs e2 = ( BestSizeArgs ) arg;
        // Starts from the proposed size of the BestSizeArgs. After the measure, the scaled margins
        // are taken off it before placement.
        Size contentSize = e2.proposedSize.oJ ( );
        Bounds bounds = new Bounds ( new Int32 ( 0 ) , new Int32 ( 0 ) , contentSize.getWidth ( ).copy ( ) , contentSize.getHeight ( ).copy ( ) );
        LegendBox.MeasureArgs measureArgs = new LegendBox.MeasureArgs ( e2.renderContext , bounds , e2.printing );
        // Runs updateLayout against the proposed size. This refreshes itemHeight, the pitch
        // fields, columnCount and the stored totals.
        measureContent ( measureArgs );
        bounds.assign ( measureArgs.bounds );
        // Margins are doubled before scaling because they are reserved on both sides. With marginX
        // 5 at a scale of 1, 10 is taken from the width.
        Int32 marginWidth = this.context.getLayoutInfo ( ).scaleValue ( Int32.opMultiply ( this.marginX , new Int32 ( 2 ) ).copy ( ) ).copy ( );
        Int32 marginHeight = this.context.getLayoutInfo ( ).scaleValue ( Int32.opMultiply ( this.marginY , new Int32 ( 2 ) ).copy ( ) ).copy ( );
        contentSize.setWidth ( Int32.opSubtraction ( contentSize.getWidth ( ) , marginWidth ) );
        contentSize.setHeight ( Int32.opSubtraction ( contentSize.getHeight ( ) , marginHeight ) );
        // A second placement against the margin-reduced size and the proposed dock, without the
        // ignoreIntItem clamp, gives the grid that size would hold. width and height start at 0
        // and receive the result through PlaceArgs.
        LegendBox.PlaceArgs args = new LegendBox.PlaceArgs ( e2.dock , contentSize , width , height , new com.belnevo.sfxnet.System.Boolean ( false ) );
        placeItem ( args );
        contentSize.copySizeFrom ( args.contentSize );
        width.assign ( args.width );
        height.assign ( args.height );
        // computeSize takes entries per line first and the line count second, in that argument
        // order.
        e2.size.copySizeFrom ( computeSize ( height.copy ( ) , width.copy ( ) ) );
        // If the proposed dock or size gives a grid different from the stored totals, the next
        // layout must measure again.
        if ( Int32.notEqual ( width , this.totalWidth ).mValue || Int32.notEqual ( height , this.totalHeight ).mValue )
        {
          this.layoutFlags = LegIntFlag.Underlying.or ( this.layoutFlags , LegIntFlag.NeedResize.mUnderlyingValue );
        }
        break;
      }
      case 8: 
      {
        if ( com.belnevo.sfxnet.System.Object.notEqual ( this.context , (ChartContext) null ).mValue )
        {
          // Passes the argument on only when it is a RenderOptions; any other argument reaches
          // applySmoothing as null.
          this.context.applySmoothing ( arg instanceof RenderOptions ? ( RenderOptions ) arg : ( RenderOptions ) null );
        }
        break;
      }
      case 11: 
      {
        if ( HighlightLegendAttributes.notEqual ( this.highlightAttributes , (HighlightLegendAttributes) null ).mValue )
        {
          // The argument is a Boolean enable flag. The repaint is requested even when no highlight
          // attributes exist.
          this.highlightAttributes.setEnabled ( ( ( com.belnevo.sfxnet.System.Boolean ) arg ).copyBoolean ( ) );
        }
        requestRepaint ( RepaintFlags.CommandsOther.mUnderlyingValue.copy ( ) );
        break;
      }
    }
    return new Int32 ( 0 );
  }
  
  @Override
  protected com.belnevo.sfxnet.System.Boolean paintContent ( BarElement.PaintBackgroundArgs args )
  {
    RenderOptions graphics = args.paintState.parent;
    // Both Print and PrintLike count as printing; the result is passed to updateLayout as its
    // flag.
    com.belnevo.sfxnet.System.Boolean print = PaintBar.Underlying.notEqual ( PaintBar.Underlying.and ( args.flags , PaintBar.Underlying.or ( PaintBar.Print.mUnderlyingValue , PaintBar.PrintLike.mUnderlyingValue ) ) , new PaintBar.Underlying ( 0 ) ).copyBoolean ( );
    Bounds bounds = args.paintState.primaryMap.copy ( );
    if ( LegIntFlag.Underlying.notEqual ( LegIntFlag.Underlying.and ( this.layoutFlags , LegIntFlag.NeedResize.mUnderlyingValue ) , new LegIntFlag.Underlying ( 0 ) ).mValue )
    {
      // A new measure happens only during a Normal paint; other passes draw with the stored layout
      // even while NeedResize is set.
      if ( PaintBar.Underlying.notEqual ( PaintBar.Underlying.and ( args.flags , PaintBar.Normal.mUnderlyingValue ) , new PaintBar.Underlying ( 0 ) ).mValue )
      {
        LegendBox.UpdateArgs update = new LegendBox.UpdateArgs ( graphics , bounds , print , args.paintState.tertiaryMap );
        updateLayout ( update );
        bounds.assign ( update.bounds );
        args.paintState.tertiaryMap.assign ( update.targetBounds );
      }
    }
    // Painting always goes through paintItems, whose result is returned to the base class: true
    // when the grid is empty, false after drawing.
    return paintItems ( graphics , bounds.copy ( ) );
  }
  
  @Override
  protected Size layoutContent ( BarElement.ContentLayoutArgs args )
  {
    Debug.assertTrue ( com.belnevo.sfxnet.System.Object.notEqual ( this.context , (ChartContext) null ).copyBoolean ( ) );
    // Measures only when NeedResize is set; otherwise the size comes from the totals already
    // stored.
    if ( LegIntFlag.Underlying.notEqual ( LegIntFlag.Underlying.and ( this.layoutFlags , LegIntFlag.NeedResize.mUnderlyingValue ) , new LegIntFlag.Underlying ( 0 ) ).mValue )
    {
      LegendBox.MeasureArgs e = new LegendBox.MeasureArgs ( args.renderContext , args.bounds , new com.belnevo.sfxnet.System.Boolean ( false ) );
      measureContent ( e );
      args.bounds.assign ( e.bounds );
    }
    // The content layout is reported back so the base class can position the content inside its
    // area.
    args.layout.assignFrom ( this.contentLayout );
    return computeSize ( this.totalHeight.copy ( ) , this.totalWidth.copy ( ) ).oJ ( );
  }
  
  private Size computeSize ( Int32 height , Int32 width )
  {
    Int32 marginWidth = this.context.getLayoutInfo ( ).scaleValue ( Int32.opMultiply ( this.marginX , new Int32 ( 2 ) ).copy ( ) ).copy ( );
    Int32 marginHeight = this.context.getLayoutInfo ( ).scaleValue ( Int32.opMultiply ( this.marginY , new Int32 ( 2 ) ).copy ( ) ).copy ( );
    // Width is entries per line × contentWidth plus both margins plus 1. Height is lines ×
    // contentHeight plus both margins, minus one itemHeight because the last line needs no
    // spacing, plus 1. With 4 per line, contentWidth 60, 3 lines, contentHeight 26, itemHeight 13,
    // margins 5 and 7 at a scale of 1, the size is 251 × 80.
    return new Size ( Int32.opAddition ( Int32.opAddition ( Int32.opMultiply ( height , this.contentWidth ) , marginWidth ) , new Int32 ( 1 ) ).copy ( ) , Int32.opAddition ( Int32.opSubtraction ( Int32.opAddition ( Int32.opMultiply ( width , this.contentHeight ) , marginHeight ) , this.itemHeight ) , new Int32 ( 1 ) ).copy ( ) );
  }
  
  public com.belnevo.sfxnet.System.Boolean acceptInput ( PointD ctx )
  {
    return new com.belnevo.sfxnet.System.Boolean ( false );
  }
  
  /**
   * Needs highlightAttributes, which exists only after a context has been attached. Returns false
   * whatever processHighlight did.
   */
  public com.belnevo.sfxnet.System.Boolean beginHighlight ( PointD ctx )
  {
    this.highlightAttributes.processHighlight ( ctx , this );
    return new com.belnevo.sfxnet.System.Boolean ( false );
  }
  
  public com.belnevo.sfxnet.System.Boolean endHighlight ( PointD ctx )
  {
    this.highlightAttributes.handleUrlClick ( ctx , this );
    return new com.belnevo.sfxnet.System.Boolean ( false );
  }
  
  /**
   * These three callbacks assume attachHighlight has already run, since they call the highlight
   * attributes without a null check.
   */
  public void onAttach ( )
  {
    this.highlightAttributes.applyHighlight ( (ChartLayoutProvider) this );
  }
  
  public void onDetach ( )
  {
    this.highlightAttributes.removeHighlight ( this );
  }
  
  public void onChange ( )
  {
    this.highlightAttributes.refreshHighlight ( this );
  }
  
  public void onReset ( )
  {
  }
  
  /**
   * Runs the same hitTest as getHitInfo, but on a hit lets the item apply highlighting for the
   * entry index that was found, instead of recording a hit cell.
   */
  public com.belnevo.sfxnet.System.Boolean hitTestAt ( Chart chart , PointD point , HighlightEventArgs canvas )
  {
    AxisHost result = (AxisHost) null;
    Labeled target = (Labeled) null;
    Int32 index = new Int32 ( 0 );
    LegendBox.HitTestArgs hit = new LegendBox.HitTestArgs ( point , result , target , index );
    com.belnevo.sfxnet.System.Boolean reuslt = hitTest ( hit ).copyBoolean ( );
    result = hit.item;
    target = hit.target;
    index.assign ( hit.index );
    if ( reuslt.mValue )
    {
      // The index is the item's own entry index from nextLegendItem, not the flat position in the
      // grid.
      return result.applyIndexHighlight ( chart , index.copy ( ) , canvas );
    }
    return new com.belnevo.sfxnet.System.Boolean ( false );
  }
  
  public com.belnevo.sfxnet.System.Boolean handle ( Chart chart , PointD point , HighlightEventArgs canvas ) { return hitTestAt ( chart , point , canvas ); }
  
  public void refresh ( )
  {
    super.refresh ( );
  }
  
  public void OnHighlight ( com.belnevo.sfxnet.System.Object canvas_ , HighlightEventArgs canvas )
  {
    HighlightModes.Underlying mode = canvas.getHighlightMode ( ).copy ( );
    // A GlobalChange only updates the stored mode and skips the repaint; a Transition is ignored;
    // any other notice invalidates the legend.
    if ( HighlightModes.Underlying.notEqual ( HighlightModes.Underlying.and ( mode , HighlightModes.GlobalChange.mUnderlyingValue ) , new HighlightModes.Underlying ( 0 ) ).mValue )
    {
      this.highlightAttributes.setMode ( mode.copy ( ) );
      return;
    }
    if ( HighlightModes.Underlying.notEqual ( HighlightModes.Underlying.and ( mode , HighlightModes.Transition.mUnderlyingValue ) , new HighlightModes.Underlying ( 0 ) ).mValue )
    {
      return;
    }
    invalidate ( );
  }
  
  public void fillScaleArgs ( IScalable.ScaleArgs e )
  {
    e.source = getLayout ( );
    e.bounds.assign ( getPaintBounds ( ) );
  }
  
  @Override
  public HitTarget getHitInfo ( Int32 x , Int32 y )
  {
    // Cleared first, so a miss also erases the previous hit and getHitType falls back to
    // Background.
    this.hitCell = (IntPair) null;
    AxisHost result = (AxisHost) null;
    Labeled target = (Labeled) null;
    Int32 index = new Int32 ( 0 );
    LegendBox.HitTestArgs hit = new LegendBox.HitTestArgs ( new PointD ( x.copy ( ) , y.copy ( ) ) , result , target , index );
    com.belnevo.sfxnet.System.Boolean reuslt = hitTest ( hit ).copyBoolean ( );
    result = hit.item;
    target = hit.target;
    index.assign ( hit.index );
    if ( reuslt.mValue )
    {
      // The second half of the pair is always 0; only the entry index is recorded.
      this.hitCell = new IntPair ( index.copy ( ) , new Int32 ( 0 ) );
    }
    return this;
  }
  
  public HitTarget getTargetAt ( Int32 x , Int32 y ) { return getHitInfo ( x , y ); }

  public Int32 showMenu ( )
  {
    // The command id is ToolLeft offset by the dock's integer value, so each dock area maps to its
    // own command, and the current one is checked.
    CommandId.Underlying cmd = CommandId.Underlying.add ( CommandId.ToolLeft.mUnderlyingValue , CommandId.Underlying.fromInt32 ( DockArea.Underlying.toInt32 ( this.getDock ( ) ) ) ).copy ( );
    this.context.getCommand ( cmd.copy ( ) ).setChecked ( new com.belnevo.sfxnet.System.Boolean ( true ) );
    return new Int32 ( 99 );
  }
  
  public void handleCommand ( ChartElement3.CommandArgs e ) { onCommand ( e ); }

  public void onCommand ( ChartElement3.CommandArgs e )
  {
    CommandId.Underlying c = CommandId.Underlying.fromInt32 ( e.command.commandId );
    switch ( c.mValue )
    {
      default: 
        return;
      case 29540: 
        // The dock area comes from the command's subCommand value.
        setDock ( DockArea.Underlying.fromInt32 ( e.command.subCommand ) );
        break;
      case 29465: 
      {
        // The current font is wrapped with e.handled. ensureFontCopy returns the font to set, and
        // the holder's ownedFlag is written back to e.handled.
        ChartDrawingHelper.FontHolder fh = new ChartDrawingHelper.FontHolder ( getFont ( ) , e.handled );
        Font font = ChartDrawingHelper.ensureFontCopy ( fh );
        e.handled.setBool ( fh.ownedFlag );
        setFont ( font );
        break;
      }
    }
  }
  
  public com.belnevo.sfxnet.System.String getDisplayName ( UIString.Underlying kind ) { return getUIString ( kind ); }
  public com.belnevo.sfxnet.System.Object getValue ( UIValue.Underlying kind ) { return getUIValue ( kind ); }
  public Int32 getPreferredHeight ( ) { return showMenu ( ); }

  public com.belnevo.sfxnet.System.String getUIString ( UIString.Underlying str )
  {
    switch ( str.mValue )
    {
      // Only caption requests (value 1) are answered; every other kind returns null.
      default: 
        return (com.belnevo.sfxnet.System.String) null;
      case 1: 
        return super.getCaption ( );
    }
  }
  
  public com.belnevo.sfxnet.System.Object getUIValue ( UIValue.Underlying val )
  {
    return (com.belnevo.sfxnet.System.Object) null;
  }
  
  public com.belnevo.sfxnet.System.Boolean isOver ( Int32 x , Int32 y )
  {
    return new com.belnevo.sfxnet.System.Boolean ( false );
  }
  
  private com.belnevo.sfxnet.System.Boolean paintItems ( RenderOptions graphics , Bounds bounds )
  {
    // Either total being zero means no grid fits; nothing is drawn or cached, so hitTest also
    // keeps returning false.
    if ( Int32.equal ( this.totalWidth , new Int32 ( 0 ) ).mValue || Int32.equal ( this.totalHeight , new Int32 ( 0 ) ).mValue )
    {
      return new com.belnevo.sfxnet.System.Boolean ( true );
    }
    Debug.assertTrue ( com.belnevo.sfxnet.System.Object.notEqual ( this.context , (ChartContext) null ).copyBoolean ( ) );
    Bounds clipRect = bounds.copy ( );
    RenderState layout = this.context.getLayoutInfo ( );
    Int32 marginWidth = layout.scaleValue ( this.marginX.copy ( ) ).copy ( );
    Int32 marginHeight = layout.scaleValue ( this.marginY.copy ( ) ).copy ( );
    // Insets by one scaled margin on each side; the cached result is the area hitTest later tests
    // points against.
    bounds.inflate ( Int32.opUnaryNegation ( marginWidth ).copy ( ) , Int32.opUnaryNegation ( marginHeight ).copy ( ) );
    this.cachedBounds.assign ( bounds );
    ChartHitTester chart = new ChartHitTester ( this.context instanceof Chart ? (Chart) this.context : (Chart) null , graphics );
    // Markers use symbolGap, half the font height, as their size.
    chart.markerSize.assign ( this.symbolGap );
    Bounds itemBounds = Bounds.Empty.copy ( );
    Bounds valueBounds = itemBounds.copy ( );
    itemBounds.setX ( bounds.getX ( ) );
    valueBounds.setX ( itemBounds.getX ( ) );
    itemBounds.setY ( bounds.getY ( ) );
    valueBounds.setY ( itemBounds.getY ( ) );
    Int32 xOffset = new Int32 ( 0 );
    Int32 yOffset = new Int32 ( 0 );
    // The spacings come from offsetItem against the inset bounds, the same call hitTest makes
    // against cachedBounds, so painting and hit testing agree on the pitch.
    LegendBox.OffsetArgs offsets = new LegendBox.OffsetArgs ( bounds , xOffset , yOffset );
    offsetItem ( offsets );
    xOffset.assign ( offsets.xOffset );
    yOffset.assign ( offsets.yOffset );
    DrawTextStyles.Underlying textStyle = new DrawTextStyles.Underlying ( 0 );
    // Wordbreak lets labels wrap; without it every label is drawn on a single line.
    if ( LegendBoxStyles.Underlying.notEqual ( LegendBoxStyles.Underlying.and ( this.style , LegendBoxStyles.Wordbreak.mUnderlyingValue ) , new LegendBoxStyles.Underlying ( 0 ) ).mValue )
    {
      textStyle = DrawTextStyles.Underlying.or ( textStyle , DrawTextStyles.WordBreak.mUnderlyingValue );
    }
    else
    {
      textStyle = DrawTextStyles.Underlying.or ( textStyle , DrawTextStyles.SingleLine.mUnderlyingValue );
    }
    // Spread layout without word break centers the text vertically in its row
    if ( ContentLayout.Underlying.isEqual ( this.contentLayout , ContentLayout.Spread.mUnderlyingValue ).mValue && LegendBoxStyles.Underlying.equal ( LegendBoxStyles.Underlying.and ( this.style , LegendBoxStyles.Wordbreak.mUnderlyingValue ) , new LegendBoxStyles.Underlying ( 0 ) ).mValue )
    {
      // The gap between the line pitch and contentHeight is split evenly. With a yOffset of 38 and
      // a contentHeight of 26, labels move down by 6.
      itemBounds.setY ( Int32.opAddition ( itemBounds.getY ( ) , Int32.opDivision ( Int32.opSubtraction ( yOffset , this.contentHeight ) , new Int32 ( 2 ) ) ) );
    }
    if ( com.belnevo.sfxnet.System.Boolean.negate ( isRightAligned ( ) ).mValue )
    {
      // When the legend is not right-aligned, text starts one symbol column in, leaving room on
      // the left for the symbol or value.
      itemBounds.setX ( Int32.opAddition ( itemBounds.getX ( ) , this.columnWidth ) );
    }
    // The line position (column), the slot within the line (row) and the label and value bounds
    // carry over from item to item, so the entries of every item fill one grid.
    Int32 column = new Int32 ( 0 );
    Int32 row = new Int32 ( 0 );
    {
      Enumerator en = ( (ItemList) collectItems ( ) ).getEnumerator ( );
      while ( com.belnevo.sfxnet.System.Boolean.equal ( en.aX ( ) , new com.belnevo.sfxnet.System.Boolean ( true ) ).mValue )
      {
        AxisHost item = (AxisHost) en.aW ( );
        // The yOffset pitch reaches paintLegendItem as its textWidth argument.
        LegendBox.ItemPaintArgs args = new LegendBox.ItemPaintArgs ( chart , item , bounds , itemBounds , valueBounds , column , row , xOffset , yOffset , textStyle , clipRect );
        paintLegendItem ( args ).copyBoolean ( );
        itemBounds.assign ( args.labelBounds );
        valueBounds.assign ( args.valueBounds );
        // Copied back because paintLegendItem may swap args.row for a new object when it starts a
        // line, and the caller's variables would then miss the reset.
        column.assign ( args.column );
        row.assign ( args.row );
        clipRect.assign ( args.clip );
      }
    }
    // Releases the hit tester's resources once every item has been drawn.
    chart.releaseResources ( );
    return new com.belnevo.sfxnet.System.Boolean ( false );
  }
  
  /**
   * Draws every visible entry of one item, moving left to right through a line and then down, and
   * stops at the last line, the bottom of the area, or a hit. It returns true only when the hit
   * tester reports a hit. Any font made from an item-level or entry-level style is disposed before
   * it returns.
   */
  private com.belnevo.sfxnet.System.Boolean paintLegendItem ( LegendBox.ItemPaintArgs args )
  {
    Int32 width = new Int32 ( 0 );
    Int32 height = new Int32 ( 0 );
    com.belnevo.sfxnet.System.String value = (com.belnevo.sfxnet.System.String) null;
    com.belnevo.sfxnet.System.String text = (com.belnevo.sfxnet.System.String) null;
    com.belnevo.sfxnet.System.Boolean paintList = new com.belnevo.sfxnet.System.Boolean ( false );
    com.belnevo.sfxnet.System.Boolean more = new com.belnevo.sfxnet.System.Boolean ( false );
    Int32 remaining = new Int32 ( 0 );
    // The clip's bottom limits both label heights and the HidePartial checks.
    Int32 maxHeight = args.clip.getBottom ( ).copy ( );
    HighlightModes.Underlying filter = new HighlightModes.Underlying ( 0 );
    if ( HighlightLegendAttributes.notEqual ( this.highlightAttributes , (HighlightLegendAttributes) null ).mValue && com.belnevo.sfxnet.System.Object.notEqual ( this.highlightAttributes.getHighlighter ( ) , (HighlightSource) null ).mValue )
    {
      filter.set ( this.highlightAttributes.getHighlighter ( ).getModes ( ) );
    }
    if ( HighlightModes.Underlying.isEqual ( HighlightModes.Underlying.and ( filter , HighlightModes.On.mUnderlyingValue ) , new HighlightModes.Underlying ( 0 ) ).mValue )
    {
      filter = new HighlightModes.Underlying ( 0 );
    }
    Font font = getFont ( );
    Font oldFont = font;
    com.belnevo.sfxnet.System.Boolean fontChanged = new com.belnevo.sfxnet.System.Boolean ( false );
    // A Monochrome chart draws text in black, whatever color is configured.
    Color color = ( args.chart.hasStyle ( ChartStyles.Monochrome.mUnderlyingValue.copy ( ) ).mValue ? Color.getBlack ( ) : getTextColor ( ) ).copyColor ( );
    com.belnevo.sfxnet.System.Boolean right = new com.belnevo.sfxnet.System.Boolean ( false );
    if ( LegendItemAttributesCollection.notEqual ( this.itemAttributes , (LegendItemAttributesCollection) null ).mValue )
    {
      LegendItemAttributes attributes = this.itemAttributes.get ( args.item );
      if ( LegendItemAttributes.notEqual ( attributes , (LegendItemAttributes) null ).mValue )
      {
        LegendBox.FontArgs pF = new LegendBox.FontArgs ( attributes , color , font );
        // Item-level attributes may give a text color and a font style. If a new font comes back,
        // oldFont is changed to point at it, so it becomes the base font for the entries and is
        // disposed at the end.
        LegendBox.applyItemFont ( pF );
        color.set ( pF.color );
        font = pF.font;
        if ( Font.notEqual ( font , oldFont ).mValue )
        {
          fontChanged = new com.belnevo.sfxnet.System.Boolean ( true );
          oldFont = font;
        }
        right.setBool ( attributes.getInverted ( ) );
      }
    }
    Color itemColor = new Color ( );
    // The value alignment follows isRightAligned, while labels always keep Near as their second
    // alignment.
    StringAlignment.Underlying valueHorizontal = ( isRightAligned ( ).mValue ? StringAlignment.Far.mUnderlyingValue : StringAlignment.Near.mUnderlyingValue ).copy ( );
    StringAlignment.Underlying labelHorizontal = StringAlignment.Near.mUnderlyingValue.copy ( );
    args.chart.initLayout ( new com.belnevo.sfxnet.System.Boolean ( false ) );
    AxisHost.LayoutArgs layoutArgs = new AxisHost.LayoutArgs ( args.chart , right , new com.belnevo.sfxnet.System.Boolean ( true ) , more );
    args.item.initLegend ( layoutArgs );
    // If initLegend reports handled, the line pitch is passed on to drawMarker as its extra
    // length; otherwise 0 is passed.
    more.setBool ( layoutArgs.handled );
    if ( more.mValue )
    {
      remaining.assign ( args.textWidth );
    }
    // A label never reaches past the clip bottom: its height is the smaller of the pitch and the
    // room left.
    args.labelBounds.setHeight ( IntOps.minOf ( args.textWidth.copy ( ) , Int32.opSubtraction ( maxHeight , args.labelBounds.getY ( ) ).copy ( ) ) );
    if ( LegendBoxStyles.Underlying.notEqual ( LegendBoxStyles.Underlying.and ( this.style , LegendBoxStyles.HidePartial.mUnderlyingValue ) , new LegendBoxStyles.Underlying ( 0 ) ).mValue )
    {
      // With HidePartial, an item whose first line would cross the bottom is dropped whole. The
      // check allows the trailing itemHeight of spacing to overhang: with Y 90, pitch 26,
      // itemHeight 13 and a bottom at 100, 103 > 100 drops it.
      if ( Int32.greater ( Int32.opSubtraction ( Int32.opAddition ( args.labelBounds.getY ( ) , args.textWidth ) , this.itemHeight ) , maxHeight ).mValue )
      {
        args.item.endLegend ( args.chart );
        if ( fontChanged.mValue )
        {
          oldFont.dispose ( );
        }
        return paintList;
      }
    }
    RichTextPainter itemRenderer = new RichTextPainter ( color.copyColor ( ) , valueHorizontal.copy ( ) , labelHorizontal.copy ( ) , args.textStyle.copy ( ) );
    RichTextPainter valueRenderer = new RichTextPainter ( color.copyColor ( ) , StringAlignment.Near.mUnderlyingValue.copy ( ) , StringAlignment.Near.mUnderlyingValue.copy ( ) );
    Labeled target = (Labeled) null;
    Int32 result = new Int32 ( 0 );
    // Sets NoHighlightAttr on the chart's paint flags before any entry is drawn.
    args.chart.paintFlags = PaintMarkFlags.Underlying.bitOr ( args.chart.paintFlags , PaintMarkFlags.NoHighlightAttr.mUnderlyingValue );
    RenderOptions graphics = args.chart.graphics;
    com.belnevo.sfxnet.System.Boolean more2 = new com.belnevo.sfxnet.System.Boolean ( true );
    while ( more2.mValue )
    {
      AxisHost.HitTestArgs renderArgs = new AxisHost.HitTestArgs ( args.chart , new com.belnevo.sfxnet.System.Boolean ( false ) , value , text , target , result );
      // Each call yields the next entry's value text, label text, style and index; false ends the
      // item.
      com.belnevo.sfxnet.System.Boolean about = args.item.nextLegendItem ( renderArgs ).copyBoolean ( );
      value = renderArgs.shortText;
      text = renderArgs.text;
      target = renderArgs.style;
      result.assign ( renderArgs.index );
      more2.setBool ( about );
      if ( com.belnevo.sfxnet.System.Boolean.equal ( more2 , new com.belnevo.sfxnet.System.Boolean ( false ) ).mValue )
      {
        break;
      }
      // Entries with empty text take no slot, so row is not advanced for them.
      if ( com.belnevo.sfxnet.System.String.IsNullOrEmpty ( text ).mValue )
      {
        continue;
      }
      // Stops once the next line would start below the area.
      if ( Int32.greater ( args.labelBounds.getY ( ) , args.bounds.getBottom ( ) ).mValue )
      {
        break;
      }
      itemColor.set ( color );
      if ( LegendItemAttributesCollection.notEqual ( this.itemAttributes , (LegendItemAttributesCollection) null ).mValue )
      {
        // Entry-level attributes can hide one entry or restyle it. A hidden entry takes no slot,
        // the same rule countItemRows applies when counting.
        LegendItemAttributes attributes = this.itemAttributes.get ( args.item , result.copy ( ) );
        if ( LegendItemAttributes.notEqual ( attributes , (LegendItemAttributes) null ).mValue )
        {
          if ( com.belnevo.sfxnet.System.Boolean.negate ( attributes.getVisible ( ) ).mValue )
          {
            continue;
          }
          LegendBox.FontArgs pF = new LegendBox.FontArgs ( attributes , itemColor , font );
          LegendBox.applyItemFont ( pF );
          itemColor.set ( pF.color );
          font = pF.font;
        }
      }
      // The branch depends on valueHorizontal compared with Far. In the other branch, with xOffset
      // 80, columnWidth 25, X 300 and a right edge at 400, the width is min(55, 100) + 1 = 56.
      if ( StringAlignment.Underlying.i ( valueHorizontal , StringAlignment.Far.mUnderlyingValue ).mValue )
      {
        args.labelBounds.setWidth ( Int32.opAddition ( Int32.opSubtraction ( IntOps.minOf ( args.xOffset.copy ( ) , Int32.opSubtraction ( args.bounds.getRight ( ) , args.labelBounds.getX ( ) ).copy ( ) ) , this.columnWidth ) , new Int32 ( 1 ) ) );
      }
      else
      {
        args.labelBounds.setWidth ( Int32.opAddition ( ( IntOps.minOf ( Int32.opSubtraction ( args.xOffset , this.columnWidth ).copy ( ) , Int32.opSubtraction ( args.bounds.getRight ( ) , args.labelBounds.getX ( ) ).copy ( ) ) ) , new Int32 ( 1 ) ) );
      }
      // Dimmed highlight state fades the entry color through the chart's dimColor.
      if ( HighlightState.Underlying.equalTo ( args.chart.highlightState , HighlightState.Dimmed.mUnderlyingValue ).mValue )
      {
        itemColor.set ( args.chart.dimColor ( itemColor.copyColor ( ) ) );
      }
      // When the hit tester is in hit-testing mode, the text is not drawn; its aligned rectangle
      // is filled with hitBrush instead, and isHit further down decides whether to stop.
      if ( args.chart.hitTesting.mValue )
      {
        Size size = graphics.measureString ( text , font ).toSize ( ).oJ ( );
        ChartDrawingHelper.AlignedRectParams rp = new ChartDrawingHelper.AlignedRectParams ( args.labelBounds , size , valueHorizontal , labelHorizontal , new com.belnevo.sfxnet.System.Boolean ( false ) , StringAlignment.Underlying.i ( valueHorizontal , StringAlignment.Far.mUnderlyingValue ) );
        Bounds rect = ChartDrawingHelper.buildAlignedRect ( rp ).copy ( );
        args.labelBounds.assign ( rp.rect );
        size.copySizeFrom ( rp.style );
        Bounds textRect = rect.copy ( );
        graphics.fillRectangle ( args.chart.hitBrush , textRect.copy ( ) );
      }
      else
      {
        RichTextPainter.PaintArgs paintArgs = new RichTextPainter.PaintArgs ( graphics , font , text , args.labelBounds , itemColor );
        itemRenderer.drawColored ( paintArgs );
        args.labelBounds.assign ( paintArgs.bounds );
      }
      // Items without values get a marker in the symbol column unless the NoColor style is set.
      if ( com.belnevo.sfxnet.System.Boolean.negate ( args.item.hasLegendValues ( ) ).mValue )
      {
        if ( LegendBoxStyles.Underlying.equal ( LegendBoxStyles.Underlying.and ( this.style , LegendBoxStyles.NoColor.mUnderlyingValue ) , new LegendBoxStyles.Underlying ( 0 ) ).mValue )
        {
          if ( StringAlignment.Underlying.i ( valueHorizontal , StringAlignment.Far.mUnderlyingValue ).mValue )
          {
            width.assign ( Int32.opSubtraction ( Int32.opAddition ( IntOps.maxOf ( Int32.opAddition ( args.labelBounds.getRight ( ) , this.symbolWidth ).copy ( ) , args.bounds.getX ( ).copy ( ) ) , this.symbolGap ) , Int32.opDivision ( this.symbolWidth , new Int32 ( 4 ) ) ) );
          }
          else
          {
            // For the left-hand column, with label X 125, columnWidth 25 and symbolWidth 8, the
            // marker x is 125 − (25 + 4) / 2 = 111. Its y is the label top plus symbolGap.
            width.assign ( Int32.opSubtraction ( args.labelBounds.getX ( ) , Int32.opDivision ( Int32.opAddition ( this.columnWidth , Int32.opDivision ( this.symbolWidth , new Int32 ( 2 ) ) ) , new Int32 ( 2 ) ) ) );
          }
          height.assign ( Int32.opAddition ( args.labelBounds.getY ( ) , this.symbolGap ) );
          args.chart.drawMarker ( width.copy ( ) , height.copy ( ) , this.symbolGap.copy ( ) , remaining.copy ( ) , args.item.needsPenFor ( args.chart ).copyBoolean ( ) );
        }
      }
      else
      {
        if ( StringAlignment.Underlying.i ( valueHorizontal , StringAlignment.Far.mUnderlyingValue ).mValue )
        {
          // Value text gets a colon on the side facing the label.
          value = com.belnevo.sfxnet.System.String.concatValues ( new com.belnevo.sfxnet.System.String ( ":" ) , value );
        }
        else
        {
          value = com.belnevo.sfxnet.System.String.concatValues ( value , new com.belnevo.sfxnet.System.String ( ":" ) );
        }
        if ( StringAlignment.Underlying.i ( valueHorizontal , StringAlignment.Far.mUnderlyingValue ).mValue )
        {
          args.valueBounds.setX ( Int32.opAddition ( args.labelBounds.getRight ( ) , this.symbolWidth ) );
          args.valueBounds.setWidth ( Int32.opSubtraction ( Int32.opSubtraction ( IntOps.minOf ( this.columnWidth.copy ( ) , Int32.opSubtraction ( args.bounds.getRight ( ) , args.valueBounds.getX ( ) ).copy ( ) ) , new Int32 ( 1 ) ) , Int32.opDivision ( this.symbolWidth , new Int32 ( 4 ) ) ) );
        }
        else
        {
          // The value sits in the column to the left of the label. With label left 125,
          // columnWidth 25 and symbolWidth 8, X is 102 and the width is min(25, right − 102) − 1.
          args.valueBounds.setX ( Int32.opAddition ( Int32.opSubtraction ( args.labelBounds.getLeft ( ) , this.columnWidth ) , Int32.opDivision ( this.symbolWidth , new Int32 ( 4 ) ) ) );
          args.valueBounds.setWidth ( Int32.opSubtraction ( ( IntOps.minOf ( this.columnWidth.copy ( ) , Int32.opSubtraction ( args.bounds.getRight ( ) , args.valueBounds.getX ( ) ).copy ( ) ) ) , new Int32 ( 1 ) ) );
        }
        if ( args.chart.hitTesting.mValue )
        {
          Size size = graphics.measureString ( value , font ).toSize ( ).oJ ( );
          ChartDrawingHelper.AlignedRectParams rp = new ChartDrawingHelper.AlignedRectParams ( args.valueBounds , size , StringAlignment.Near.mUnderlyingValue , StringAlignment.Near.mUnderlyingValue , new com.belnevo.sfxnet.System.Boolean ( false ) , StringAlignment.Underlying.i ( valueHorizontal , StringAlignment.Far.mUnderlyingValue ) );
          Bounds rect = ChartDrawingHelper.buildAlignedRect ( rp ).copy ( );
          args.valueBounds.assign ( rp.rect );
          size.copySizeFrom ( rp.style );
          Bounds valueRect = rect.copy ( );
          graphics.fillRectangle ( args.chart.hitBrush , valueRect.copy ( ) );
        }
        else
        {
          RichTextPainter.PaintArgs paintArgs = new RichTextPainter.PaintArgs ( graphics , font , value , args.valueBounds , itemColor );
          valueRenderer.drawColored ( paintArgs );
          args.valueBounds.assign ( paintArgs.bounds );
        }
      }
      itemColor.set ( Color.Empty );
      // A font made for this entry alone is disposed here, and the item's base font comes back for
      // the next entry.
      if ( Font.notEqual ( font , oldFont ).mValue )
      {
        font.dispose ( );
        font = oldFont;
      }
      // In hit-testing mode, the first entry whose filled area registers a hit ends the item with
      // a true result.
      if ( args.chart.hitTesting.mValue && args.chart.isHit ( ).mValue )
      {
        paintList = new com.belnevo.sfxnet.System.Boolean ( true );
        break;
      }
      Int32.increment ( args.row );
      // Until row reaches totalHeight, the next entry goes one xOffset to the right on the same
      // line.
      if ( ! Int32.greaterOrEqual ( args.row , this.totalHeight ).mValue )
      {
        args.labelBounds.setX ( Int32.opAddition ( args.labelBounds.getX ( ) , args.xOffset ) );
        continue;
      }
      // A new line starts at the left edge, shifted past the symbol column when the value
      // alignment is not Far, one pitch lower.
      args.labelBounds.setX ( args.bounds.getX ( ) );
      if ( StringAlignment.Underlying.notEqual ( valueHorizontal , StringAlignment.Far.mUnderlyingValue ).mValue )
      {
        args.labelBounds.setX ( Int32.opAddition ( args.labelBounds.getX ( ) , this.columnWidth ) );
      }
      args.labelBounds.setY ( Int32.opAddition ( args.labelBounds.getY ( ) , args.textWidth ) );
      if ( LegendBoxStyles.Underlying.notEqual ( LegendBoxStyles.Underlying.and ( this.style , LegendBoxStyles.HidePartial.mUnderlyingValue ) , new LegendBoxStyles.Underlying ( 0 ) ).mValue )
      {
        // With HidePartial, a line whose bottom, less its itemHeight spacing, passes the clip
        // bottom is not started.
        if ( Int32.greater ( Int32.opSubtraction ( args.labelBounds.getBottom ( ) , this.itemHeight ) , maxHeight ).mValue )
        {
          break;
        }
      }
      args.labelBounds.setHeight ( IntOps.minOf ( args.textWidth.copy ( ) , Int32.opSubtraction ( maxHeight , args.labelBounds.getY ( ) ).copy ( ) ) );
      args.valueBounds.setY ( args.labelBounds.getY ( ) );
      args.valueBounds.setHeight ( args.labelBounds.height ( ) );
      // Replaces the object args.row points at, which is why paintItems copies row back after each
      // call.
      args.row = new Int32 ( 0 );
      Int32.increment ( args.column );
      // Once column reaches totalWidth, every line is full and the rest of this item is not drawn.
      if ( Int32.greaterOrEqual ( args.column , this.totalWidth ).mValue )
      {
        break;
      }
    }
    args.item.endLegend ( args.chart );
    args.chart.releaseResources ( );
    itemRenderer.dispose ( );
    valueRenderer.dispose ( );
    if ( fontChanged.mValue )
    {
      oldFont.dispose ( );
    }
    // Clears the current object on the graphics before returning.
    graphics.setCurrentObject ( (com.belnevo.sfxnet.System.Object) null );
    return paintList;
  }
  
  /**
   * A fresh empty target is passed to paintOrDefer, so measuring never shares the paint pass's
   * tertiary map.
   */
  private void measureContent ( LegendBox.MeasureArgs e )
  {
    Bounds r = Bounds.Empty.copy ( );
    LegendBox.UpdateArgs update = new LegendBox.UpdateArgs ( e.graphics , e.bounds , e.flag , r );
    updateLayout ( update );
    e.bounds.assign ( update.bounds );
    r.assign ( update.targetBounds );
  }
  
  /**
   * Measures every collected item into the pitch fields, then places the grid against the
   * margin-reduced area. The order matters: the totals depend on contentWidth, contentHeight and
   * columnCount, which measureItem accumulates from zero.
   */
  private void updateLayout ( LegendBox.UpdateArgs update )
  {
    if ( com.belnevo.sfxnet.System.Object.equal ( this.context , (ChartContext) null ).mValue )
    {
      return;
    }
    this.context.paintOrDefer ( update.graphics , update.flag.copyBoolean ( ) , update.targetBounds.copy ( ) );
    RenderState layout = this.context.getLayoutInfo ( );
    // NeedResize is cleared before measuring, so a request made while measuring stays set for the
    // next pass.
    this.layoutFlags = LegIntFlag.Underlying.and ( this.layoutFlags , LegIntFlag.Underlying.not ( LegIntFlag.NeedResize.mUnderlyingValue ) );
    com.belnevo.sfxnet.System.Boolean reset = new com.belnevo.sfxnet.System.Boolean ( false );
    // Without a supplied graphics context, a temporary render context is created and disposed at
    // the end.
    if ( com.belnevo.sfxnet.System.Object.equal ( update.graphics , (RenderOptions) null ).mValue )
    {
      update.graphics = createRenderContext ( );
      reset = new com.belnevo.sfxnet.System.Boolean ( true );
    }
    // An empty bounds falls back to the element's own bounds from getBounds.
    Bounds clip = ( update.bounds.isEmpty ( ).mValue ? getBounds ( ) : update.bounds ).copy ( );
    Int32 marginWidth = layout.scaleValue ( Int32.opMultiply ( getMarginX ( ) , new Int32 ( 2 ) ).copy ( ) ).copy ( );
    Int32 marginHeight = layout.scaleValue ( Int32.opMultiply ( getMarginY ( ) , new Int32 ( 2 ) ).copy ( ) ).copy ( );
    // With a 200 × 120 clip and margins of 5 and 7 at a scale of 1, the area to fill is 190 × 106.
    Size size = new Size ( Int32.opSubtraction ( clip.getWidth ( ) , marginWidth ).copy ( ) , Int32.opSubtraction ( clip.height ( ) , marginHeight ).copy ( ) );
    Font font = getFont ( );
    this.itemHeight.assign ( Int32.valueOf ( update.graphics.measureFontHeight ( font ) ).copy ( ) );
    this.contentHeight.assign ( this.itemHeight );
    // The marker unit and the "o" width come from the current font, so every font change needs
    // this pass.
    this.symbolGap.assign ( Int32.opDivision ( this.itemHeight , new Int32 ( 2 ) ) );
    Size textSize = update.graphics.measureString ( new com.belnevo.sfxnet.System.String ( "o" ) , font ).toSize ( ).oJ ( );
    this.symbolWidth.assign ( IntOps.maxOf ( textSize.getWidth ( ).copy ( ) , new Int32 ( 8 ) ) );
    // The accumulators are reset before measuring, since measureItem only ever raises or adds to
    // them.
    this.columnCount = new Int32 ( 0 );
    this.contentWidth = new Int32 ( 0 );
    this.columnWidth = new Int32 ( 0 );
    {
      Enumerator en = ( (ItemList) collectItems ( ) ).getEnumerator ( );
      while ( com.belnevo.sfxnet.System.Boolean.equal ( en.aX ( ) , new com.belnevo.sfxnet.System.Boolean ( true ) ).mValue )
      {
        measureItem ( (AxisHost) en.aW ( ) , update.graphics , update.flag.copyBoolean ( ) );
      }
    }
    // Each entry's horizontal pitch is the widest label plus the widest symbol or value column.
    this.contentWidth = Int32.opAddition ( this.contentWidth , this.columnWidth );
    // One font height of spacing is added to the line pitch; computeSize and placeItem take it
    // back off for the last line.
    this.contentHeight = Int32.opAddition ( this.contentHeight , this.itemHeight );
    // ignoreIntItem is true here, so placeItem clamps the result to what fits in the reduced area.
    LegendBox.PlaceArgs args = new LegendBox.PlaceArgs ( getDock ( ) , size , this.totalWidth , this.totalHeight , new com.belnevo.sfxnet.System.Boolean ( true ) );
    placeItem ( args );
    size.copySizeFrom ( args.contentSize );
    this.totalWidth.assign ( args.width );
    this.totalHeight.assign ( args.height );
    if ( reset.mValue )
    {
      update.graphics.dispose ( );
    }
  }
  
  /**
   * Items with no visible entries are skipped whole. Otherwise the item's widest label, its symbol
   * or value column and its height raise the running maxima, and its entry count is added to
   * columnCount.
   */
  private void measureItem ( AxisHost item , RenderOptions graphics , com.belnevo.sfxnet.System.Boolean correctFonts )
  {
    Debug.assertTrue ( com.belnevo.sfxnet.System.Object.notEqual ( this.context , (ChartContext) null ).copyBoolean ( ) );
    Int32 itemRows = countItemRows ( item ).copy ( );
    if ( Int32.equal ( itemRows , new Int32 ( 0 ) ).mValue )
    {
      return;
    }
    Font font = getFont ( );
    com.belnevo.sfxnet.System.Boolean hasText = new com.belnevo.sfxnet.System.Boolean ( false );
    Size textSize = new Size ( );
    Size labelSize = new Size ( );
    AxisHost.RenderArgs measureArgs = new AxisHost.RenderArgs ( graphics , font , hasText , textSize );
    // The returned size is the label size. The call also fills a hasText flag and a text size,
    // which is the width of the value text.
    Size symbolSize = item.measureLegendItem ( measureArgs ).oJ ( );
    hasText.setBool ( measureArgs.flag );
    textSize.copySizeFrom ( measureArgs.result );
    labelSize.copySizeFrom ( symbolSize );
    Int32 labelWidth = labelSize.getWidth ( ).copy ( );
    Int32 labelHeight = new Int32 ( 0 );
    if ( item.hasLegendValues ( ).mValue )
    {
      // Only items with values need a value column: the value text width plus one symbolWidth of
      // gap.
      labelHeight.assign ( Int32.opAddition ( textSize.getWidth ( ) , this.symbolWidth ) );
    }
    if ( correctFonts.mValue )
    {
      // When correctFonts is set and no text was measured, both widths are passed through the
      // layout scale.
      if ( com.belnevo.sfxnet.System.Boolean.negate ( hasText ).mValue )
      {
        RenderState layout = this.context.getLayoutInfo ( );
        labelWidth.assign ( layout.scaleValue ( labelWidth.copy ( ) ) );
        labelHeight.assign ( layout.scaleValue ( labelHeight.copy ( ) ) );
      }
    }
    if ( isCompact ( ).mValue )
    {
      // In compact mode every label also reserves one symbolWidth.
      labelWidth = Int32.opAddition ( labelWidth , this.symbolWidth );
    }
    Int32 symbolGap = new Int32 ( 0 );
    if ( com.belnevo.sfxnet.System.Boolean.negate ( item.hasLegendValues ( ) ).mValue )
    {
      symbolGap.assign ( Int32.opMultiply ( this.symbolGap , new Int32 ( 3 ) ) );
    }
    else
    {
      symbolGap.assign ( labelHeight );
    }
    // Without values the column is three symbolGaps; with values it is the value width. Half a
    // symbolWidth is added in both cases. With itemHeight 14 and symbolWidth 8, a symbol-only
    // column is 21 + 4 = 25.
    Int32 columnWidth = Int32.opAddition ( symbolGap , Int32.opDivision ( this.symbolWidth , new Int32 ( 2 ) ) );
    this.columnCount = Int32.opAddition ( this.columnCount , itemRows );
    this.contentWidth.assign ( IntOps.maxOf ( this.contentWidth.copy ( ) , labelWidth.copy ( ) ) );
    this.columnWidth.assign ( IntOps.maxOf ( this.columnWidth.copy ( ) , columnWidth.copy ( ) ) );
    this.contentHeight.assign ( IntOps.maxOf ( this.contentHeight.copy ( ) , labelSize.getHeight ( ).copy ( ) ) );
  }
  
  // Computes how many entries are laid out across and down within the available size
  private void placeItem ( LegendBox.PlaceArgs place )
  {
    // No entries means an empty grid, and paintItems and hitTest then stop early.
    if ( Int32.equal ( this.columnCount , new Int32 ( 0 ) ).mValue )
    {
      place.height = new Int32 ( 0 );
      place.width.assign ( place.height );
      return;
    }
    Int32 xStep = new Int32 ( 0 );
    if ( LegendBoxStyles.Underlying.notEqual ( LegendBoxStyles.Underlying.and ( this.style , LegendBoxStyles.HidePartial.mUnderlyingValue ) , new LegendBoxStyles.Underlying ( 0 ) ).mValue )
    {
      // HidePartial allows no overhang: the height plus marginY minus the compact size. Without
      // it, one itemHeight is added because the last line needs no spacing. With a height of 106,
      // itemHeight 13 and a pitch of 26, (106 + 13) / 26 gives 4 lines.
      xStep.assign ( Int32.opSubtraction ( Int32.opAddition ( place.contentSize.getHeight ( ) , this.marginY ) , getCompactSize ( ) ) );
    }
    else
    {
      xStep.assign ( Int32.opAddition ( place.contentSize.getHeight ( ) , this.itemHeight ) );
    }
    // length4 is how many entries fit across and length3 how many lines fit down, both capped at
    // the entry count.
    Int32 length4 = IntOps.minOf ( this.columnCount.copy ( ) , Int32.opDivision ( place.contentSize.getWidth ( ) , this.contentWidth ).copy ( ) ).copy ( );
    Int32 length3 = IntOps.minOf ( this.columnCount.copy ( ) , Int32.opDivision ( xStep , this.contentHeight ).copy ( ) ).copy ( );
    // A horizontal dock fills every line that fits. With 10 entries, length3 3 and length4 8,
    // there are ceil(10 / 3) = 4 per line, and as 4 ≤ 8 the line count is ceil(10 / 4) = 3.
    if ( ChartDrawingHelper.isHorizontalDock ( place.dockArea.copy ( ) ).mValue )
    {
      if ( Int32.equal ( length3 , new Int32 ( 0 ) ).mValue )
      {
        place.height = new Int32 ( 0 );
        place.width.assign ( place.height );
        return;
      }
      place.height.assign ( Int32.opDivision ( Int32.opSubtraction ( Int32.opAddition ( this.columnCount , length3 ) , new Int32 ( 1 ) ) , length3 ) );
      if ( Int32.equal ( place.height , new Int32 ( 0 ) ).mValue )
      {
        place.width = new Int32 ( 0 );
        return;
      }
      if ( Int32.lessOrEqual ( place.height , length4 ).mValue )
      {
        place.width.assign ( Int32.opDivision ( Int32.opSubtraction ( Int32.opAddition ( this.columnCount , place.height ) , new Int32 ( 1 ) ) , place.height ) );
      }
      else
      {
        place.width.assign ( IntOps.minOf ( this.columnCount.copy ( ) , length3.copy ( ) ) );
      }
    }
    else
    {
      // Other docks fill each line first. With 10 entries, length4 1 and length3 20, there are
      // ceil(10 / 1) = 10 lines, and as 10 ≤ 20 each holds ceil(10 / 10) = 1 entry.
      if ( Int32.equal ( length4 , new Int32 ( 0 ) ).mValue )
      {
        place.height = new Int32 ( 0 );
        place.width.assign ( place.height );
        return;
      }
      place.width.assign ( Int32.opDivision ( Int32.opSubtraction ( Int32.opAddition ( this.columnCount , length4 ) , new Int32 ( 1 ) ) , length4 ) );
      if ( Int32.equal ( place.width , new Int32 ( 0 ) ).mValue )
      {
        place.height = new Int32 ( 0 );
        return;
      }
      if ( Int32.lessOrEqual ( place.width , length3 ).mValue )
      {
        place.height.assign ( Int32.opDivision ( Int32.opSubtraction ( Int32.opAddition ( this.columnCount , place.width ) , new Int32 ( 1 ) ) , place.width ) );
      }
      else
      {
        place.height.assign ( IntOps.minOf ( this.columnCount.copy ( ) , length4.copy ( ) ) );
      }
    }
    // Set by updateLayout only, so the stored totals never exceed what fits. The best-size query
    // skips the clamp.
    if ( place.ignoreIntItem.mValue )
    {
      place.width.assign ( IntOps.minOf ( place.width.copy ( ) , length3.copy ( ) ) );
      place.height.assign ( IntOps.minOf ( place.height.copy ( ) , length4.copy ( ) ) );
    }
    if ( Int32.equal ( place.height , new Int32 ( 0 ) ).mValue )
    {
      // If nothing fits across, one entry per line is still kept when Wordbreak is set or
      // HidePartial is clear.
      if ( new com.belnevo.sfxnet.System.Boolean ( LegendBoxStyles.Underlying.notEqual ( LegendBoxStyles.Underlying.and ( this.style , LegendBoxStyles.Wordbreak.mUnderlyingValue ) , new LegendBoxStyles.Underlying ( 0 ) ).mValue || LegendBoxStyles.Underlying.equal ( LegendBoxStyles.Underlying.and ( this.style , LegendBoxStyles.HidePartial.mUnderlyingValue ) , new LegendBoxStyles.Underlying ( 0 ) ).mValue ).mValue )
      {
        place.height = new Int32 ( 1 );
      }
    }
  }
  
  /**
   * Pitches start at contentWidth and contentHeight. Vertical docks and Spread stretch the line
   * pitch to share the height; horizontal docks and Spread stretch the entry pitch to share the
   * width. With a height of 190, 5 lines and contentHeight 26, yOffset is max(26, 38) = 38.
   */
  private void offsetItem ( LegendBox.OffsetArgs offsets )
  {
    offsets.yOffset.assign ( this.contentHeight );
    if ( ChartDrawingHelper.isVerticalDock ( getDock ( ).copy ( ) ).mValue || ContentLayout.Underlying.isEqual ( this.contentLayout , ContentLayout.Spread.mUnderlyingValue ).mValue )
    {
      offsets.yOffset.assign ( IntOps.maxOf ( offsets.yOffset.copy ( ) , Int32.opDivision ( offsets.bounds.height ( ) , this.totalWidth ).copy ( ) ) );
    }
    offsets.xOffset.assign ( this.contentWidth );
    if ( ChartDrawingHelper.isHorizontalDock ( getDock ( ).copy ( ) ).mValue || ContentLayout.Underlying.isEqual ( this.contentLayout , ContentLayout.Spread.mUnderlyingValue ).mValue )
    {
      offsets.xOffset.assign ( IntOps.maxOf ( offsets.xOffset.copy ( ) , Int32.opDivision ( offsets.bounds.getWidth ( ) , this.totalHeight ).copy ( ) ) );
    }
  }
  
  /**
   * The order here fixes the flat entry numbering that paintItems draws and hitTest counts
   * through: context objects first, then the attribute entries.
   */
  private Enumerable collectItems ( )
  {
    AxisHost [] list = this.context.getSerializableObjects ( );
    ArrayList result = new ArrayList ( );
    int count = 0;
    while ( count < list.length )
    {
      AxisHost item = list [ count ];
      if ( item.isLegendAttached ( ).mValue )
      {
        com.belnevo.sfxnet.System.Boolean add = new com.belnevo.sfxnet.System.Boolean ( true );
        if ( LegendItemAttributesCollection.notEqual ( this.itemAttributes , (LegendItemAttributesCollection) null ).mValue )
        {
          LegendItemAttributes attributes = this.itemAttributes.get ( item );
          // An item whose own attributes are marked invisible is left out whole.
          if ( LegendItemAttributes.notEqual ( attributes , (LegendItemAttributes) null ).mValue && com.belnevo.sfxnet.System.Boolean.negate ( attributes.getVisible ( ) ).mValue )
          {
            add = new com.belnevo.sfxnet.System.Boolean ( false );
          }
        }
        if ( add.mValue )
        {
          result.add ( (com.belnevo.sfxnet.System.Object) item );
        }
      }
      count++;
    }
    if ( LegendItemAttributesCollection.notEqual ( this.itemAttributes , (LegendItemAttributesCollection) null ).mValue )
    {
      result.addRange ( this.itemAttributes.getEntries ( ) );
    }
    return result;
  }
  
  /**
   * Starts from the item's visible label count and subtracts each non-empty label whose entry
   * attributes are marked invisible. With 5 visible labels, one of them hidden, the result is 4.
   */
  private Int32 countItemRows ( AxisHost thisItem )
  {
    Int32 result = thisItem.getVisibleLabelCount ( ).copy ( );
    if ( LegendItemAttributesCollection.notEqual ( this.itemAttributes , (LegendItemAttributesCollection) null ).mValue )
    {
      AxisLabel values = thisItem.getLegendLabels ( );
      if ( com.belnevo.sfxnet.System.Object.notEqual ( values , (AxisLabel) null ).mValue )
      {
        Int32 item = new Int32 ( 0 );
        while ( Int32.less ( item , values.getCount ( ) ).mValue )
        {
          if ( com.belnevo.sfxnet.System.Boolean.negate ( com.belnevo.sfxnet.System.String.IsNullOrEmpty ( values.getLabel ( item.copy ( ) ) ) ).mValue )
          {
            LegendItemAttributes attributes = this.itemAttributes.get ( thisItem , item.copy ( ) );
            if ( LegendItemAttributes.notEqual ( attributes , (LegendItemAttributes) null ).mValue && com.belnevo.sfxnet.System.Boolean.negate ( attributes.getVisible ( ) ).mValue )
            {
              Int32.decrement ( result );
            }
          }
          Int32.increment ( item );
        }
      }
    }
    return result;
  }
  
  private static void applyItemFont ( LegendBox.FontArgs fontArgs )
  {
    // An empty attribute color keeps the inherited color. A font style of −1 keeps the inherited
    // font; any other style creates a new Font, which the caller must dispose.
    if ( com.belnevo.sfxnet.System.Boolean.negate ( fontArgs.item.getTextColor ( ).isEmpty ( ) ).mValue )
    {
      fontArgs.color.set ( fontArgs.item.getTextColor ( ) );
    }
    if ( Int32.notEqual ( FontStyle.Underlying.toInt32 ( fontArgs.item.getFontStyle ( ) ) , Int32.opUnaryNegation ( new Int32 ( 1 ) ) ).mValue )
    {
      fontArgs.font = new Font ( fontArgs.font , fontArgs.item.getFontStyle ( ).copy ( ) );
    }
  }
  
  /**
   * Maps a point to the grid slot with the spacing paintItems used, then to the item and entry
   * found there. On a miss the index stays −1 and the item stays null.
   */
  private com.belnevo.sfxnet.System.Boolean hitTest ( LegendBox.HitTestArgs hit )
  {
    hit.item = (AxisHost) null;
    hit.target = (Labeled) null;
    hit.index.assign ( Int32.opUnaryNegation ( new Int32 ( 1 ) ) );
    if ( Int32.equal ( this.totalWidth , new Int32 ( 0 ) ).mValue || Int32.equal ( this.totalHeight , new Int32 ( 0 ) ).mValue )
    {
      return new com.belnevo.sfxnet.System.Boolean ( false );
    }
    // Points outside the last painted area never hit, and before the first paint that area is
    // empty.
    if ( com.belnevo.sfxnet.System.Boolean.negate ( this.cachedBounds.contains ( hit.point.ha ( ) ) ).mValue )
    {
      return new com.belnevo.sfxnet.System.Boolean ( false );
    }
    Int32 xSkip = new Int32 ( 0 );
    Int32 ySkip = new Int32 ( 0 );
    LegendBox.OffsetArgs offsets = new LegendBox.OffsetArgs ( this.cachedBounds , xSkip , ySkip );
    offsetItem ( offsets );
    xSkip.assign ( offsets.xOffset );
    ySkip.assign ( offsets.yOffset );
    Int32 xIndex = new Int32 ( 0 );
    // A single slot per line or a single line leaves that index at 0, so any point in the area
    // maps there.
    if ( Int32.greater ( this.totalHeight , new Int32 ( 1 ) ).mValue )
    {
      xIndex.assign ( Int32.opDivision ( Int32.opSubtraction ( hit.point.getX ( ) , this.cachedBounds.getLeft ( ) ) , xSkip ) );
    }
    Int32 yIndex = new Int32 ( 0 );
    if ( Int32.greater ( this.totalWidth , new Int32 ( 1 ) ).mValue )
    {
      yIndex.assign ( Int32.opDivision ( Int32.opSubtraction ( hit.point.getY ( ) , this.cachedBounds.getTop ( ) ) , ySkip ) );
    }
    // With 4 entries per line, xSkip 60 and ySkip 26, a point 130 right of and 60 below the corner
    // gives slot 2 × 4 + 2 = 10.
    Int32 result = Int32.opAddition ( Int32.opMultiply ( yIndex , this.totalHeight ) , xIndex ).copy ( );
    {
      Enumerator en = ( (ItemList) collectItems ( ) ).getEnumerator ( );
      while ( com.belnevo.sfxnet.System.Boolean.equal ( en.aX ( ) , new com.belnevo.sfxnet.System.Boolean ( true ) ).mValue )
      {
        AxisHost item = (AxisHost) en.aW ( );
        Int32 itemCount = countItemRows ( item ).copy ( );
        // Item entry counts are subtracted until one holds the slot. With counts 3, 5 and 4, slot
        // 10 lands in the third item at its entry 2.
        if ( Int32.greater ( itemCount , result ).mValue )
        {
          hit.item = item;
          break;
        }
        result = Int32.opSubtraction ( result , itemCount );
      }
    }
    if ( com.belnevo.sfxnet.System.Object.notEqual ( hit.item , (AxisHost) null ).mValue )
    {
      com.belnevo.sfxnet.System.Boolean hideColumn = new com.belnevo.sfxnet.System.Boolean ( false );
      if ( LegendItemAttributesCollection.notEqual ( this.itemAttributes , (LegendItemAttributesCollection) null ).mValue )
      {
        LegendItemAttributes attributes = this.itemAttributes.get ( hit.item );
        if ( LegendItemAttributes.notEqual ( attributes , (LegendItemAttributes) null ).mValue )
        {
          hideColumn.setBool ( attributes.getInverted ( ) );
        }
      }
      // A hit tester with no canvas, in hit-testing mode, lets initLegend and nextLegendItem run
      // without drawing.
      ChartHitTester chart = new ChartHitTester ( this.context instanceof Chart ? (Chart) this.context : (Chart) null , new GraphicsContext ( (com.belnevo.sfxnet.internal.Canvas) null ) );
      chart.hitTesting = new com.belnevo.sfxnet.System.Boolean ( true );
      chart.initLayout ( new com.belnevo.sfxnet.System.Boolean ( false ) );
      com.belnevo.sfxnet.System.Boolean paintList = new com.belnevo.sfxnet.System.Boolean ( false );
      AxisHost.LayoutArgs layoutArgs = new AxisHost.LayoutArgs ( chart , hideColumn , new com.belnevo.sfxnet.System.Boolean ( true ) , paintList );
      hit.item.initLegend ( layoutArgs );
      paintList.setBool ( layoutArgs.handled );
      com.belnevo.sfxnet.System.String value = (com.belnevo.sfxnet.System.String) null;
      com.belnevo.sfxnet.System.String text = (com.belnevo.sfxnet.System.String) null;
      Labeled target = (Labeled) null;
      Int32 result2 = new Int32 ( 0 );
      com.belnevo.sfxnet.System.Boolean copyCell = new com.belnevo.sfxnet.System.Boolean ( true );
      while ( copyCell.mValue )
      {
        AxisHost.HitTestArgs renderArgs = new AxisHost.HitTestArgs ( chart , new com.belnevo.sfxnet.System.Boolean ( false ) , value , text , target , result2 );
        com.belnevo.sfxnet.System.Boolean about = hit.item.nextLegendItem ( renderArgs ).copyBoolean ( );
        value = renderArgs.shortText;
        text = renderArgs.text;
        target = renderArgs.style;
        result2.assign ( renderArgs.index );
        copyCell.setBool ( about );
        if ( com.belnevo.sfxnet.System.Boolean.equal ( copyCell , new com.belnevo.sfxnet.System.Boolean ( false ) ).mValue )
        {
          break;
        }
        // Empty and hidden entries are skipped exactly as in paintLegendItem, so the countdown
        // matches the painted order.
        if ( com.belnevo.sfxnet.System.String.equal ( text , (com.belnevo.sfxnet.System.String) null ).mValue || Int32.equal ( text.getLength ( ) , new Int32 ( 0 ) ).mValue )
        {
          continue;
        }
        if ( LegendItemAttributesCollection.notEqual ( this.itemAttributes , (LegendItemAttributesCollection) null ).mValue )
        {
          LegendItemAttributes attributes = this.itemAttributes.get ( hit.item , result2.copy ( ) );
          if ( LegendItemAttributes.notEqual ( attributes , (LegendItemAttributes) null ).mValue && com.belnevo.sfxnet.System.Boolean.negate ( attributes.getVisible ( ) ).mValue )
          {
            continue;
          }
        }
        if ( Int32.equal ( result , new Int32 ( 0 ) ).mValue )
        {
          break;
        }
        Int32.decrement ( result );
      }
      // The index stored is the item's own entry index from nextLegendItem.
      hit.index.assign ( result2 );
      hit.item.endLegend ( chart );
      hit.target = target;
      chart.releaseResources ( );
      return new com.belnevo.sfxnet.System.Boolean ( true );
    }
    return new com.belnevo.sfxnet.System.Boolean ( false );
  }
  
  @Override
  public com.belnevo.sfxnet.System.String getName ( )
  {
    return new com.belnevo.sfxnet.System.String ( "Legend Box" );
  }
  
  public void invalidateLayout ( )
  {
    // Requests both a repaint and a new layout calculation from the context.
    this.context.repaint ( RepaintFlags.Underlying.or ( RepaintFlags.Invalidate.mUnderlyingValue , RepaintFlags.RecalcLayout.mUnderlyingValue ).copy ( ) );
  }
  
  public com.belnevo.sfxnet.System.Boolean ShouldSerializeFont ( )
  {
    // Font and text color are written only when they differ from their defaults; custom items are
    // written once they exist.
    return com.belnevo.sfxnet.System.Boolean.negate ( this.fontState.isDefault ( ) );
  }
  
  public com.belnevo.sfxnet.System.Boolean ShouldSerializeTextColor ( )
  {
    return com.belnevo.sfxnet.System.Boolean.negate ( this.textColor.isDefault ( ) );
  }
  
  public com.belnevo.sfxnet.System.Boolean ShouldSerializeCustomItems ( )
  {
    return CustomLegendItemCollection.notEqual ( this.customItems , (CustomLegendItemCollection) null );
  }
  
  @Override
  public com.belnevo.sfxnet.System.Object copyFrom ( com.belnevo.sfxnet.System.Object source )
  {
    // Layout values are taken over through assign, while the context, both collections, the hit
    // cell and the highlight attributes are taken as the same instances the source holds.
    super.copyFrom ( (com.belnevo.sfxnet.System.Object) (LegendBox) source );
    this.context = ( (LegendBox) source ).context;
    this.columnCount.assign ( ( (LegendBox) source ).columnCount );
    this.columnWidth.assign ( ( (LegendBox) source ).columnWidth );
    this.totalHeight.assign ( ( (LegendBox) source ).totalHeight );
    this.totalWidth.assign ( ( (LegendBox) source ).totalWidth );
    this.contentWidth.assign ( ( (LegendBox) source ).contentWidth );
    this.contentHeight.assign ( ( (LegendBox) source ).contentHeight );
    this.itemHeight.assign ( ( (LegendBox) source ).itemHeight );
    this.symbolWidth.assign ( ( (LegendBox) source ).symbolWidth );
    this.symbolGap.assign ( ( (LegendBox) source ).symbolGap );
    this.style.a ( ( (LegendBox) source ).style );
    this.textColor.a ( ( (LegendBox) source ).textColor );
    this.fontState.a ( ( (LegendBox) source ).fontState );
    this.contentLayout.assignFrom ( ( (LegendBox) source ).contentLayout );
    this.layoutFlags.a ( ( (LegendBox) source ).layoutFlags );
    this.cachedBounds.assign ( ( (LegendBox) source ).cachedBounds );
    this.customItems = ( (LegendBox) source ).customItems;
    this.itemAttributes = ( (LegendBox) source ).itemAttributes;
    this.marginX.assign ( ( (LegendBox) source ).marginX );
    this.marginY.assign ( ( (LegendBox) source ).marginY );
    this.hitCell = ( (LegendBox) source ).hitCell;
    this.highlightAttributes = ( (LegendBox) source ).highlightAttributes;
    return this;
  }
  
  @Override
  public void reinitialize ( )
  {
    super.reinitialize ( );
    initFields ( );
  }
  
  @Override
  public void initFields ( )
  {
    // Gives every layout value, style, color, font state and margin a new object. The collections,
    // highlight attributes, hit cell and context keep their current references.
    this.columnCount = new Int32 ( );
    this.columnWidth = new Int32 ( );
    this.totalHeight = new Int32 ( );
    this.totalWidth = new Int32 ( );
    this.contentWidth = new Int32 ( );
    this.contentHeight = new Int32 ( );
    this.itemHeight = new Int32 ( );
    this.symbolWidth = new Int32 ( );
    this.symbolGap = new Int32 ( );
    this.style = new LegendBoxStyles.Underlying ( );
    this.textColor = new ColorHolder ( );
    this.fontState = new AxisLayoutState2 ( );
    this.contentLayout = new ContentLayout.Underlying ( );
    this.layoutFlags = new LegIntFlag.Underlying ( );
    this.cachedBounds = new Bounds ( );
    this.marginX = new Int32 ( );
    this.marginY = new Int32 ( );
  }
  
  /**
   * bounds goes through assign, while labelBounds, valueBounds, column, row and clip keep the
   * caller's objects, so paintLegendItem's moves reach paintItems.
   */
  private static class ItemPaintArgs
  {
    public ChartHitTester chart = (ChartHitTester) null;
    public AxisHost item = (AxisHost) null;
    public Bounds bounds = new Bounds ( );
    public Bounds labelBounds = new Bounds ( );
    public Bounds valueBounds = new Bounds ( );
    public Int32 column = new Int32 ( 0 );
    public Int32 row = new Int32 ( 0 );
    public Int32 xOffset = new Int32 ( 0 );
    public Int32 textWidth = new Int32 ( 0 );
    public DrawTextStyles.Underlying textStyle = new DrawTextStyles.Underlying ( );
    public Bounds clip = new Bounds ( );
    
    private ItemPaintArgs ( ChartHitTester chart , AxisHost item , Bounds bounds , Bounds labelBounds , Bounds valueBounds , Int32 column , Int32 row , Int32 xOffset , Int32 textWidth , DrawTextStyles.Underlying textStyle , Bounds clip )
    {
      this.chart = chart;
      this.item = item;
      this.bounds.assign ( bounds );
      this.labelBounds = labelBounds;
      this.valueBounds = valueBounds;
      this.column = column;
      this.row = row;
      this.xOffset.assign ( xOffset );
      this.textWidth.assign ( textWidth );
      this.textStyle.a ( textStyle );
      this.clip = clip;
    }
  }
  
  /**
   * Carries the graphics, the target bounds and the print flag into measureContent, which copies
   * the bounds back out after updateLayout.
   */
  private static class MeasureArgs
  {
    public RenderOptions graphics = (RenderOptions) null;
    public Bounds bounds = new Bounds ( );
    public com.belnevo.sfxnet.System.Boolean flag = new com.belnevo.sfxnet.System.Boolean ( false );
    
    private MeasureArgs ( RenderOptions graphics , Bounds bounds , com.belnevo.sfxnet.System.Boolean flag )
    {
      this.graphics = graphics;
      this.bounds = bounds;
      this.flag.setBool ( flag );
    }
  }
  
  /**
   * bounds and targetBounds are held by reference, so updateLayout's caller reads them back and
   * paintContent copies the target into its tertiary map.
   */
  private static class UpdateArgs
  {
    public RenderOptions graphics = (RenderOptions) null;
    public Bounds bounds = new Bounds ( );
    public com.belnevo.sfxnet.System.Boolean flag = new com.belnevo.sfxnet.System.Boolean ( false );
    public Bounds targetBounds = new Bounds ( );
    
    private UpdateArgs ( RenderOptions graphics , Bounds bounds , com.belnevo.sfxnet.System.Boolean flag , Bounds targetBounds )
    {
      this.graphics = graphics;
      this.bounds = bounds;
      this.flag.setBool ( flag );
      this.targetBounds = targetBounds;
    }
  }
  
  /**
   * contentSize, width and height are the caller's objects, but placeItem may replace width or
   * height with new ones, so callers read them from the holder afterwards.
   */
  private static class PlaceArgs
  {
    public DockArea.Underlying dockArea = new DockArea.Underlying ( );
    public Size contentSize = new Size ( );
    public Int32 width = new Int32 ( 0 );
    public Int32 height = new Int32 ( 0 );
    public com.belnevo.sfxnet.System.Boolean ignoreIntItem = new com.belnevo.sfxnet.System.Boolean ( false );
    
    private PlaceArgs ( DockArea.Underlying dockArea , Size contentSize , Int32 width , Int32 height , com.belnevo.sfxnet.System.Boolean ignoreIntItem )
    {
      this.dockArea.assign ( dockArea );
      this.contentSize = contentSize;
      this.width = width;
      this.height = height;
      this.ignoreIntItem.setBool ( ignoreIntItem );
    }
  }
  
  /**
   * bounds goes through assign, while both offsets are the caller's objects that offsetItem
   * assigns into.
   */
  private static class OffsetArgs
  {
    public Bounds bounds = new Bounds ( );
    public Int32 xOffset = new Int32 ( 0 );
    public Int32 yOffset = new Int32 ( 0 );
    
    private OffsetArgs ( Bounds bounds , Int32 xOffset , Int32 yOffset )
    {
      this.bounds.assign ( bounds );
      this.xOffset = xOffset;
      this.yOffset = yOffset;
    }
  }
  
  /**
   * applyItemFont replaces font with a new instance when a style applies; the caller reads it from
   * here and owns it.
   */
  private static class FontArgs
  {
    public LegendItemAttributes item = (LegendItemAttributes) null;
    public Color color = new Color ( );
    public Font font = (Font) null;
    
    private FontArgs ( LegendItemAttributes item , Color color , Font font )
    {
      this.item = item;
      this.color = color;
      this.font = font;
    }
  }
  
  /**
   * point is copied in through copyPointFrom; item, target and index are written by hitTest and
   * read back by the caller.
   */
  private static class HitTestArgs
  {
    public PointD point = new PointD ( );
    public AxisHost item = (AxisHost) null;
    public Labeled target = (Labeled) null;
    public Int32 index = new Int32 ( 0 );
    
    private HitTestArgs ( PointD point , AxisHost item , Labeled target , Int32 index )
    {
      this.point.copyPointFrom ( point );
      this.item = item;
      this.target = target;
      this.index = index;
    }
  }
  
  public static Assembly GetAssembly ( )
  {
    return new PelvoRix_WinForms ( );
  }
  
  private void writeObject ( ObjectOutputStream out ) 
    throws IOException
  {
    // A leading version byte of 0, then every field in a fixed order. readObject must read them in
    // exactly the same order.
    out.write ( 0 );
    out.writeObject ( (java.lang.Object) this.columnCount );
    out.writeObject ( (java.lang.Object) this.columnWidth );
    out.writeObject ( (java.lang.Object) this.totalHeight );
    out.writeObject ( (java.lang.Object) this.totalWidth );
    out.writeObject ( (java.lang.Object) this.contentWidth );
    out.writeObject ( (java.lang.Object) this.contentHeight );
    out.writeObject ( (java.lang.Object) this.itemHeight );
    out.writeObject ( (java.lang.Object) this.symbolWidth );
    out.writeObject ( (java.lang.Object) this.symbolGap );
    out.writeObject ( (java.lang.Object) this.style );
    out.writeObject ( (java.lang.Object) this.textColor );
    out.writeObject ( (java.lang.Object) this.fontState );
    out.writeObject ( (java.lang.Object) this.contentLayout );
    out.writeObject ( (java.lang.Object) this.layoutFlags );
    out.writeObject ( (java.lang.Object) this.cachedBounds );
    out.writeObject ( (java.lang.Object) this.customItems );
    out.writeObject ( (java.lang.Object) this.itemAttributes );
    out.writeObject ( (java.lang.Object) this.marginX );
    out.writeObject ( (java.lang.Object) this.marginY );
    out.writeObject ( (java.lang.Object) this.hitCell );
    out.writeObject ( (java.lang.Object) this.highlightAttributes );
  }
  
  private void readObject ( ObjectInputStream in ) 
    throws IOException, ClassNotFoundException
  {
    byte readObject_version = in.readByte ( );
    // initFields runs first, so fields that are not read here start from new objects.
    initFields ( );
    this.columnCount = ( ( Int32 ) in.readObject ( ) );
    this.columnWidth = ( ( Int32 ) in.readObject ( ) );
    this.totalHeight = ( ( Int32 ) in.readObject ( ) );
    this.totalWidth = ( ( Int32 ) in.readObject ( ) );
    this.contentWidth = ( ( Int32 ) in.readObject ( ) );
    this.contentHeight = ( ( Int32 ) in.readObject ( ) );
    this.itemHeight = ( ( Int32 ) in.readObject ( ) );
    this.symbolWidth = ( ( Int32 ) in.readObject ( ) );
    this.symbolGap = ( ( Int32 ) in.readObject ( ) );
    this.style = ( ( LegendBoxStyles.Underlying ) in.readObject ( ) );
    this.textColor = ( ( ColorHolder ) in.readObject ( ) );
    this.fontState = ( ( AxisLayoutState2 ) in.readObject ( ) );
    this.contentLayout = ( ( ContentLayout.Underlying ) in.readObject ( ) );
    this.layoutFlags = ( ( LegIntFlag.Underlying ) in.readObject ( ) );
    this.cachedBounds = ( ( Bounds ) in.readObject ( ) );
    this.customItems = ( ( CustomLegendItemCollection ) in.readObject ( ) );
    this.itemAttributes = ( ( LegendItemAttributesCollection ) in.readObject ( ) );
    this.marginX = ( ( Int32 ) in.readObject ( ) );
    this.marginY = ( ( Int32 ) in.readObject ( ) );
    this.hitCell = ( ( IntPair ) in.readObject ( ) );
    this.highlightAttributes = ( ( HighlightLegendAttributes ) in.readObject ( ) );
  }
}
