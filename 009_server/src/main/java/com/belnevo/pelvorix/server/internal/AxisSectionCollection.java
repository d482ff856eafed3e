/*
 * Holds an axis's ordered AxisSection items and maps increasing axis values to the section that
 * contains each one through a forward-only search cursor. resetSearch starts a pass, and then each
 * findSection call moves the cursor ahead, restores the caller's AppearanceState to the snapshot
 * taken at the start of the pass and layers the matching section's font, back color, grid line,
 * tick mark and interlaced color onto it. refresh only restores that snapshot. Separately,
 * addEntry and repeated handleRequest calls enumerate the sections one by one as legend-style
 * items, and findIndex lays out their labels.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.FontStyle;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.TextBlock;

public class AxisSectionCollection extends LabelAwareCollection implements ItemRenderer, AttributesSource
{
  /**
   * Position of the cursor in search order; resetSearch sets it to -1 so the first advance lands
   * on position 0.
   */
  private Int32 index = new Int32( 0 );
  /**
   * Bounds of the current section in search coordinates, which are the negated real bounds when
   * the pass is reversed; both start at Double.Lowest so any ordinary value lies above them.
   */
  private com.belnevo.sfxnet.System.Double fromValue = new com.belnevo.sfxnet.System.Double( 0.0 );
  private com.belnevo.sfxnet.System.Double toValue = new com.belnevo.sfxnet.System.Double( 0.0 );
  private AxisSection currentSection = ( AxisSection )null;
  /**
   * When set, sections are visited from last to first and values and bounds are negated, so a
   * descending walk still compares as ascending.
   */
  private com.belnevo.sfxnet.System.Boolean reversed = new com.belnevo.sfxnet.System.Boolean( false );
  /**
   * Records which fields of the caller's state the current section overrode (font, text painter,
   * brush); it is cleared or reset on every findSection call.
   */
  private AppearanceState appliedState = new AppearanceState();
  /**
   * Snapshot of the caller's state taken on the first findSection after resetSearch; every later
   * call restores args.state from it before applying a section.
   */
  private AppearanceState baseState = new AppearanceState();
  private Axis axis = ( Axis )null;

  /**
   * Set by resetSearch so that the next findSection captures baseState once and then clears the
   * flag.
   */
  private com.belnevo.sfxnet.System.Boolean stateDirty = new com.belnevo.sfxnet.System.Boolean( false );

  public AxisSectionCollection()
  {
    this( ( ChartHost )null, ( Axis )null );
  }

  public AxisSectionCollection( ChartHost owner, Axis axis )
  {
    super( owner, false, RepaintFlags.Invalidate.mUnderlyingValue.mValue );

    this.axis = axis;
  }

  public Axis getAxis()
  {
    return this.axis;
  }

  /**
   * Stores the axis and pushes it to each section already held; insertItem does the same for
   * sections added later, so every item refers to this collection's axis.
   */
  public void setAxis( Axis value )
  {
    this.axis = value;
    
    {
      Enumerator enumerator = ( ( Enumerable )this ).getEnumerator();
      while( com.belnevo.sfxnet.System.Boolean.isEqual( enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean( true ) ).mValue ) {
        ( ( AxisSection )enumerator.getCurrent() ).setAxis( value );
      }
    }
  }

  /**
   * Visible only while at least one section is held.
   */
  public boolean isVisible()
  {
    return this.getCount() > 0;
  }

  public boolean isEnabled()
  {
    return false;
  }

  /**
   * The collection serves as its own label layout, which getIndex and findIndex rely on.
   */
  public LabelList getLayout()
  {
    return this;
  }

  public AxisSection getItemAxisSection( Int32 index )
  {
    return ( AxisSection )super.getItem( index.intValue() );
  }

  protected com.belnevo.sfxnet.System.Object createItem()
  {
    return new AxisSection();
  }

  /**
   * Inserts first, then assigns the collection's axis to the new section.
   */
  @Override
  public void insertItem( int index, java.lang.Object item )
  {
    super.insertItem( index, item );
    ( ( AxisSection )item ).setAxis( this.axis );
  }

  /**
   * Must be called before a pass of findSection calls, because the cursor never moves back on its
   * own.
   */
  public void resetSearch( com.belnevo.sfxnet.System.Boolean reverse )
  {
    this.index.set( Int32.negate( new Int32( 1 ) ) );
    this.fromValue.set( com.belnevo.sfxnet.System.Double.Lowest );
    this.toValue.set( this.fromValue );
    this.currentSection = ( AxisSection )null;
    this.reversed.set( reverse );

    this.stateDirty = new com.belnevo.sfxnet.System.Boolean( true );
  }

  /**
   * Values must arrive in non-decreasing order in search direction. The cursor only advances, and
   * a value below the current section's start is reported as not found instead of rewinding.
   */
  public AxisSection findSection( SearchArgs args )
  {
    Int32 count = new Int32( this.getCount() );
    com.belnevo.sfxnet.System.Boolean found = new com.belnevo.sfxnet.System.Boolean( true );
    HighlightState.Underlying oldSectionState = HighlightState.Normal.mUnderlyingValue.copy();
    HighlightState.Underlying oldTextState = HighlightState.Normal.mUnderlyingValue.copy();

    // The first call after a reset captures the caller's unmodified state as the baseline for the
    // whole pass.
    if( this.stateDirty.mValue ) {
      this.baseState.assign( args.state );
      this.stateDirty = new com.belnevo.sfxnet.System.Boolean( false );
    }

    // This changes args.value in place. For example, with sections [0,10] and [10,20] reversed, a
    // value of 15 becomes -15, and the first section tried is the last one, with bounds -20 to
    // -10, which contain it.
    if( this.reversed.mValue ) {
      args.value.set( com.belnevo.sfxnet.System.Double.negate( args.value ) );
    }

    // A value that equals or lies inside the current bounds returns the cached section without
    // advancing.
    if( !com.belnevo.sfxnet.System.Double.lessThan( args.value, this.fromValue ).mValue ) {
      if( com.belnevo.sfxnet.System.Double.lessThanOrEqual( args.value, this.toValue ).mValue ) {
        return this.currentSection;
      }

      // advance through the sections until one reaches the value
      while( com.belnevo.sfxnet.System.Double.greaterThan( args.value, this.toValue ).mValue ) {
        // Stops with no match once the last section has been passed. With an empty collection,
        // count-1 is -1 and the starting index is -1, so the search fails at once.
        if( Int32.greaterThanOrEqual( this.index, Int32.subtract( count, new Int32( 1 ) ) ).mValue ) {
          found = new com.belnevo.sfxnet.System.Boolean( false );
          break;
        }

        Int32.increment( this.index );
        // In reversed passes, position i maps to item count-1-i.
        this.currentSection = this.getItemAxisSection( this.reversed.mValue ? Int32.subtract( Int32.subtract( count, new Int32( 1 ) ), this.index ) : this.index.copy() );
        this.fromValue.set( this.reversed.mValue ? com.belnevo.sfxnet.System.Double.negate( this.currentSection.getTo() ) : this.currentSection.getFrom() );

        com.belnevo.sfxnet.System.Double sectionTo = ( this.reversed.mValue ? com.belnevo.sfxnet.System.Double.negate( this.currentSection.getFrom() ) : this.currentSection.getTo() ).copy();

        // The value falls in a gap before this section. Stepping the index back lets the next call
        // examine the same section again, while fromValue already holds this section's start, so
        // smaller values fail at the else branch.
        if( com.belnevo.sfxnet.System.Double.lessThan( args.value, this.fromValue ).mValue ) {
          Int32.decrement( this.index );
          found = new com.belnevo.sfxnet.System.Boolean( false );
          break;
        }

        this.toValue.set( sectionTo );
      }
    }
    else {
      found = new com.belnevo.sfxnet.System.Boolean( false );
    }

    // The state is restored before deciding, so a miss still leaves args.state equal to the
    // baseline.
    this.appliedState.clear();
    args.state.assign( this.baseState );

    // On a miss or for a hidden section, the background painter's active object becomes the axis
    // if it is a ChartElement3, and null otherwise.
    if( com.belnevo.sfxnet.System.Boolean.not( found ).mValue || com.belnevo.sfxnet.System.Boolean.not( this.currentSection.getVisible() ).mValue ) {
      args.paintController.backgroundPainter.setActiveObject( ( com.belnevo.sfxnet.System.Object )( args.axis instanceof ChartElement3 ? args.axis : ( ChartElement3 )null ) );
      return ( AxisSection )null;
    }

    // The section writes its highlight states into the context, starting from Normal; the text
    // state later tints the back color and the section state tints the interlaced color.
    AxisSection.HighlightContext data = new AxisSection.HighlightContext( args.paintController, oldSectionState, oldTextState );
    this.currentSection.accepts( data );

    oldSectionState.set( data.sectionState );
    oldTextState.set( data.textState );
    args.paintController.backgroundPainter.setActiveObject( this.currentSection );

    this.appliedState.resetValues();
    // Font and back color overrides apply only when args.reverse is set. The font is rebuilt with
    // the same family and size only when the section's style differs.
    if( args.reverse.mValue ) {
      FontStyle.Underlying sectionFontStyle = this.currentSection.getFont().copy();

      if( FontStyle.Underlying.notEquals( sectionFontStyle, args.state.font.getStyle() ).mValue ) {
        args.state.font = new Font( args.state.font.getFontFamily(), args.state.font.getSize().copy(), sectionFontStyle.copy() );
        this.appliedState.font = args.state.font;
      }

      Color backColor = this.currentSection.getBackColor().copy();

      if( com.belnevo.sfxnet.System.Boolean.not( backColor.isEmpty() ).mValue ) {
        // The back color is adjusted for the text highlight state and then wraps the existing text
        // painter.
        backColor.set( args.paintController.adjustColor( backColor.copy(), oldTextState.mValue ) );
        args.state.textPainter = new LabelRenderer( args.state.textPainter, backColor.copy() );

        this.appliedState.textPainter = args.state.textPainter;
      }
    }

    // args.reverse also picks the major grid line and tick mark, and otherwise the minor ones.
    GridLine gridLine = args.reverse.mValue ? this.currentSection.getGridLines().getMajor() : this.currentSection.getGridLines().getMinor();

    args.state.visible.set( new com.belnevo.sfxnet.System.Boolean( gridLine.isVisible() ) );

    if( args.state.visible.mValue ) {
      args.state.brush = gridLine.createPen( Color.NoColor.copy() );

      this.appliedState.brush = args.state.brush;
    }

    TickMark.Underlying tickMark = new TickMark.Underlying( args.reverse.mValue ? this.currentSection.getGridLines().getMajor().getTickMark() : this.currentSection.getGridLines().getMinor().getTickMark() );

    // A None tick mark leaves the baseline tick mark in place.
    if( TickMark.Underlying.notEquals( tickMark, TickMark.None.mUnderlyingValue ).mValue ) {
      args.state.tickMark.set( tickMark );
    }

    // The interlaced color is applied only when the grid lines report it as set, and the
    // interlaced flag goes into shadow.
    if( this.currentSection.getGridLines().ShouldSerializeInterlacedColor() ) {
      args.state.color.set( args.paintController.adjustColor( this.currentSection.getGridLines().getInterlacedColor().copy(), oldSectionState.mValue ) );

      args.state.shadow.set( new com.belnevo.sfxnet.System.Boolean( this.currentSection.getGridLines().getInterlaced() ) );
    }

    this.currentSection.setCommandHandler( args.axis );

    return this.currentSection;
  }

  /**
   * Restores the caller's state to the pass baseline without moving the search cursor.
   */
  public void refresh( RefreshArgs args )
  {
    this.appliedState.clear();
    args.state.assign( this.baseState );
  }

  public void addRange( AxisSection[] items )
  {
    super.addRange( items );
  }

  public void Add( AxisSection item )
  {
    super.Add( item );
  }

  public void insert( Int32 index, AxisSection item )
  {
    super.insert( index.intValue(), item );
  }

  /**
   * Inserts at consecutive positions starting at index, so the items keep their array order.
   */
  public void insertRange( AxisSection[] items, Int32 index )
  {
    int at = index.intValue();
    for( AxisSection item : items ) super.insert( at++, item );
  }

  public void remove( AxisSection item )
  {
    super.remove( item );
  }

  /**
   * Reports the line count of the label layout, not a search position.
   */
  public int getIndex()
  {
    return ( ( LabelList )this ).getLineCount();
  }

  public boolean setItem( ChartModelBase visitor )
  {
    return false;
  }

  public void addEntry( ItemRenderer.ViewState args )
  {
    // walk the sections from first to last, or from last to first when the flag is set
    args.item.hoverIndex = 0;
    args.item.pressIndex = this.getCount() - 1;

    if( args.firstFlag ) {
      ChartRenderHelper.IntPair extent = new ChartRenderHelper.IntPair( args.item.hoverIndex, args.item.pressIndex );

      ChartRenderHelper.swapInts( extent );
      args.item.hoverIndex = extent.firstValue;
      args.item.pressIndex = extent.secondValue;
    }

    args.item.dragIndex = args.firstFlag ? -1 : 1;
    // Start one step before the first index so the first handleRequest lands on it. With 3
    // sections and no flag, the values are hover 0, press 2, step 1 and start -1, giving 0, 1, 2.
    // With the flag they are hover 2, press 0, step -1 and start 3, giving 2, 1, 0. With no
    // sections, start already equals press, so the first request ends the walk.
    args.item.marginLeft = args.item.hoverIndex - args.item.dragIndex;
  }

  public void removeItem( ChartModelBase visitor )
  {
  }

  /**
   * Clears the outputs first, so a false return leaves both texts and style null and count at -1.
   */
  public boolean handleRequest( ItemRenderer.Request args )
  {
    args.text2 = null;
    args.text1 = args.text2;
    args.style = ( SharedMarker )null;
    args.count = -1;

    // Returns false once the last index set by addEntry has been produced.
    if( args.item.marginLeft == args.item.pressIndex ) {
      return false;
    }

    args.item.marginLeft += args.item.dragIndex;
    args.count = args.item.marginLeft;

    AxisSection section = this.getItemAxisSection( new Int32( args.item.marginLeft ) );

    args.item.styleSource.markerShape = MarkerShape.Underlying.Rect;
    args.item.styleSource.fillColor.set( section.getBackColor() );

    // fall back to the back color when the section color is fully transparent
    if( args.item.styleSource.fillColor.getAlpha().mValue == 0 ) {
      args.item.styleSource.fillColor.set( section.getBackColor() );
    }

    //no borders for section's hit area
    args.item.timestamp |= com.belnevo.pelvorix.server.internal.Internal.AttributesFlags.NoBorders.mUnderlyingValue.mValue;

    // Selection by the section's order and depth is attempted only when a column width is set.
    if( args.item.columnWidth != 0 ) {
      args.item.trySelect( section.getOrder().intValue(), section.getDepth().intValue(), false );
    }

    args.item.setEnabled( false );

    // Only text2 carries the section label; text1 stays null.
    args.text2 = com.belnevo.sfxnet.System.String.toJava( section.getLabel() );
    args.style = section;

    return true;
  }

  /**
   * Resets the output size, then delegates layout to this collection's LabelList entry and passes
   * the resulting clip flag back through args.bold.
   */
  public TextBlock findIndex( ItemRenderer.TextInfo args )
  {
    args.size.set( TextBlock.Empty );
    LabelList.LabelStyle layoutInput = new LabelList.LabelStyle( args.graphics, args.font, false, args.bold );
    TextBlock extent = ( ( LabelList )this ).addEntry( layoutInput );
    args.bold = layoutInput.clipText;
    return extent;
  }

  /**
   * Treats the section at index as a ChartFilter and lets it handle the click, passing null as the
   * second argument.
   */
  public boolean handleClick( Chart chart, int index, ModeArgs info )
  {
    ChartFilter painter = ( ChartFilter )this.getItemAxisSection( new Int32( index ) );

    return painter.accept( chart, null, info );
  }

  public void setOwner( ChartHost owner )
  {
    super.setAmbient( owner );
  }

  /**
   * The source must be an AxisSectionCollection or the cast throws. The cursor values and states
   * are copied, while currentSection and axis are shared by reference.
   */
  @Override
  public com.belnevo.sfxnet.System.Object copyFrom( com.belnevo.sfxnet.System.Object source )
  {
    super.copyFrom( ( AxisSectionCollection )source );

    this.index.set( ( ( AxisSectionCollection )source ).index );
    this.fromValue.set( ( ( AxisSectionCollection )source ).fromValue );
    this.toValue.set( ( ( AxisSectionCollection )source ).toValue );
    this.currentSection = ( ( AxisSectionCollection )source ).currentSection;
    this.reversed.set( ( ( AxisSectionCollection )source ).reversed );
    this.appliedState.assign( ( ( AxisSectionCollection )source ).appliedState );
    this.baseState.assign( ( ( AxisSectionCollection )source ).baseState );
    this.axis = ( ( AxisSectionCollection )source ).axis;

    this.stateDirty.set( ( ( AxisSectionCollection )source ).stateDirty );
    return this;
  }

  /**
   * Replaces the cursor, flags and both states with fresh default instances after the base reset.
   */
  @Override
  public void resetFields()
  {
    super.resetFields();

    this.index = new Int32();
    this.fromValue = new com.belnevo.sfxnet.System.Double();
    this.toValue = new com.belnevo.sfxnet.System.Double();
    this.reversed = new com.belnevo.sfxnet.System.Boolean();
    this.appliedState = new AppearanceState();
    this.baseState = new AppearanceState();
    this.stateDirty = new com.belnevo.sfxnet.System.Boolean();
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms();
  }

  //INNER

  public static class SearchArgs
  {
    public ChartView paintController = ( ChartView )null;
    public Axis axis = ( Axis )null;
    public com.belnevo.sfxnet.System.Boolean reverse = new com.belnevo.sfxnet.System.Boolean( false );
    public com.belnevo.sfxnet.System.Double value = new com.belnevo.sfxnet.System.Double( 0.0 );
    /**
     * The constructors keep the caller's AppearanceState by reference, so findSection writes its
     * overrides directly into the caller's object.
     */
    public AppearanceState state = new AppearanceState();

    public SearchArgs( ChartView paintController, Axis axis, com.belnevo.sfxnet.System.Boolean reverse, com.belnevo.sfxnet.System.Double value, AppearanceState state )
    {
      this.paintController = paintController;
      this.axis = axis;
      this.reverse.set( reverse );
      // The value is copied into this object's own Double, so negation during a reversed search
      // does not touch the caller's instance.
      this.value.set( value );
      this.state = state;
    }

    // The 008 Axis passes the direction flag and the value as plain boolean and double.
    public SearchArgs( ChartView paintController, Axis axis, boolean reverse, double value, AppearanceState state ) { this( paintController, axis, new com.belnevo.sfxnet.System.Boolean( reverse ), new com.belnevo.sfxnet.System.Double( value ), state ); }
  }

  public static class RefreshArgs
  {
    public AppearanceState state = new AppearanceState();

    public RefreshArgs( AppearanceState state )
    {
      // Kept by reference, so refresh restores the caller's own state object to the baseline.
      this.state = state;
    }
  }
}
