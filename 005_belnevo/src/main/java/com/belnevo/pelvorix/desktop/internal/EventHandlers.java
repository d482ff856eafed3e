/*
 * Keeps the docking, sizing, margin, title and paint state of one chart bar and turns it into a
 * strip cut from the area a layout pass still has free, with hosting forwarded to a BarHolder
 * built in the constructor. Changes are recorded as BarState bits and passed on through
 * requestLayout, which calls the parent's relayout only while suspendCount is zero. performLayout
 * then runs arrange, which measures border and titles, asks the subclass for a best size through
 * dispatchEvent when auto-sizing, and moves the shared available and line rectangles past the bar.
 * Painting runs through doPaint, which repeats any pending measurement, narrows the rectangle to
 * the content area kept in paintBounds, and hands it to the subclass's paintContent.
 * serializeState exchanges named properties with a persistence context, while writeObject and
 * readObject stream the fields in one fixed order that both must keep.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.AdornmentFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.AdornmentItem;
import com.belnevo.pelvorix.desktop.internal.Internal.BarEvent;
import com.belnevo.pelvorix.desktop.internal.Internal.BarFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.BarState;
import com.belnevo.pelvorix.desktop.internal.Internal.ElementColor;
import com.belnevo.pelvorix.desktop.internal.Internal.LayoutFlag;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.PaintBar;
import com.belnevo.pelvorix.desktop.internal.Internal.PersFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ap;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Point;
import com.belnevo.sfxnet.internal.TargetInvocationException;
import com.belnevo.sfxnet.internal.Size;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Base for a docked bar. It holds dock, border, margins, titles and auto-size state, and leaves
 * hosting to a BarHolder. Setters only raise BarState Needs* bits; arrange and doPaint
 * clear the bits as they recompute. Subclasses supply the default dock and border, paintContent
 * and dispatchEvent.
 */
public abstract class EventHandlers extends com.belnevo.sfxnet.System.Object implements IDockBar, ChartAware, ChartElement5, Appearance, BarElementHost, com.belnevo.sfxnet.internal.Disposable, Serializable
{
	/**
	 * Argument object for the Changed event; raiseChanged is given the one shared instance that
	 * getEmpty returns.
	 */
	public static final class EmptyArgs extends EventArgs
	{
		/**
		 * Built lazily on the first getEmpty call and reused for every later raise.
		 */
		private static EmptyArgs empty = (EmptyArgs)null;
		
		public static EmptyArgs getEmpty()
		{
			if( equal( empty, (EmptyArgs)null ).mValue )
			{
				empty = new EmptyArgs();
			}
			return empty;
		}
	}

	/**
	 * Host of the bar, created in the constructor; bounds, visibility, enabling, invalidation,
	 * refresh and disposal are forwarded to it.
	 */
	private BarHolder layout = null;
	/**
	 * Chart element set by setParent. Font, colors, hidden state, size measurement and relayout
	 * come from it, and several methods call it without a null check, so those need a parent to be
	 * attached first.
	 */
	private ChartElement5 parent = null;
	/**
	 * Set only through setBarLayout; when not null it supplies the adornment data and end anchor
	 * that createPaintState puts into each paint state.
	 */
	private BarLayout style = null;
	private ColorHolder backColor = new ColorHolder();
	private DockArea.Underlying dock = new DockArea.Underlying();
	private DockBorder.Underlying border = new DockBorder.Underlying();
	private com.belnevo.sfxnet.System.Boolean visible = new com.belnevo.sfxnet.System.Boolean( false );
	private com.belnevo.sfxnet.System.Boolean autoSize = new com.belnevo.sfxnet.System.Boolean( false );
	/**
	 * Explicit client width, including margins. serializeState uses -1 as its default and as the
	 * marker for no stored size, and loadState reapplies the value only when it is zero or more.
	 */
	private Int32 width = new Int32( 0 );
	/**
	 * Explicit client height; follows the same -1 convention as width.
	 */
	private Int32 height = new Int32( 0 );
	private TitleCollection titles = null;
	/**
	 * Suspension depth: while it is above zero, requestLayout records its bits but does not call
	 * the parent's relayout. Callers raise and lower it in pairs around work that could trigger a
	 * relayout.
	 */
	private Int32 suspendCount = new Int32( 0 );
	/**
	 * Border insets written by layoutBorder. left and top hold the leading insets, while width and
	 * height hold the trailing (right and bottom) insets, not sizes.
	 */
	private LayoutRectangle internalMargins = new LayoutRectangle();
	/**
	 * Title insets written by layoutTitles from the titles' measured canvas; zero when the bar has
	 * no title collection.
	 */
	private LayoutRectangle externalMargins = new LayoutRectangle();
	/**
	 * Height returned by the last measureTitles call; used in the auto-size and compact width
	 * computations.
	 */
	private Int32 titleSize = new Int32( 0 );
	/**
	 * Client rectangle of the bar. arrange sets its location from the pass's client rectangle and
	 * its size from the thickness before it is clamped to the available area. doPaint uses its
	 * height or width as the strip to remove from the remaining area.
	 */
	private Bounds clientBounds = new Bounds();
	/**
	 * Copy of the bar bounds computed by the last arrange.
	 */
	private Bounds outerBounds = new Bounds();
	/**
	 * Content rectangle computed by the last doPaint, before the length margins are added back;
	 * containsPoint hit-tests against it.
	 */
	private Bounds paintBounds = new Bounds();
	private BarFlags.Underlying barFlags = new BarFlags.Underlying();
	private BarState.Underlying barState = new BarState.Underlying();
	/**
	 * Requested compact band size. getCompactSize reports it only while CompactPaint is set, but
	 * arrange and doPaint read the field directly and scale it through the parent's measureSize.
	 */
	private Int32 compactSize = new Int32( 0 );
	private Size minimumSize = new Size();
	private Int32 internalLineSize = new Int32( 0 );
	private Int32 zOrder = new Int32( 0 );
	/**
	 * Location of the bar bounds from the last arrange; createPaintState and paintAdornment pass
	 * it on as the paint state's margin.
	 */
	private Point clipBounds = new Point();
	
	/**
	 * suspendCount is held at 1 while defaults are set and the holder is built, then set straight
	 * back to 0 rather than decremented, so the new bar leaves construction with no suspension.
	 */
	protected EventHandlers( ElementColor.Underlying aBarDefaultColor )
	{
		suspendCount = new Int32( 1 );
		initialize( aBarDefaultColor.copy() );
		layout = new BarHolder( (BarElement)this );
		suspendCount = new Int32( 0 );
	}
	
	public com.belnevo.sfxnet.internal.df getLayout()
	{
		return layout;
	}
	
	protected com.belnevo.sfxnet.System.Boolean isMouseAction()
	{
		// True while the MouseAction bit is set in barState.
		return BarState.Underlying.notEqual( BarState.Underlying.and( barState, BarState.MouseAction.mUnderlyingValue ), new BarState.Underlying( 0 ) );
	}
	
	/**
	 * Sets or clears only the MouseAction bit; the other state bits are kept.
	 */
	protected void setMouseAction( com.belnevo.sfxnet.System.Boolean aValue )
	{
		if( aValue.mValue )
		{
			barState = BarState.Underlying.or( barState, BarState.MouseAction.mUnderlyingValue );
		}
		else
		{
			barState = BarState.Underlying.and( barState, BarState.Underlying.not( BarState.MouseAction.mUnderlyingValue ) );
		}
	}
	
	public Bounds getBounds()
	{
		return layout.getBounds();
	}
	
	public Bounds getClientBounds()
	{
		return clientBounds;
	}
	
	public void setClientBounds( Bounds aValue )
	{
		// Copies into the existing Bounds instead of replacing it, so a reference obtained earlier
		// from getClientBounds sees the new values.
		clientBounds.assign( aValue );
	}
	
	public com.belnevo.sfxnet.System.Boolean isAutoSizeNeeded()
	{
		// Returns the negation of the combined test: the result is false only when there is no
		// suspension, NeedsAutoSize is pending, a BarLayout is set and its count is zero.
		// style.getCount is evaluated only after the null check on style has passed.
		return com.belnevo.sfxnet.System.Boolean.negate( new com.belnevo.sfxnet.System.Boolean( Int32.equal( suspendCount, new Int32( 0 ) ).mValue && BarState.Underlying.notEqual( BarState.Underlying.and( barState, BarState.NeedsAutoSize.mUnderlyingValue ), new BarState.Underlying( 0 ) ).mValue && com.belnevo.sfxnet.System.Object.notEqual( style, (BarLayout)null ).mValue && Int32.equal( style.getCount(), new Int32( 0 ) ).mValue ) );
	}
	
	public com.belnevo.sfxnet.System.Object getLayoutObject()
	{
		return layout;
	}
	
	public com.belnevo.sfxnet.System.Boolean getVisible()
	{
		return visible;
	}
	
	public void setVisible( com.belnevo.sfxnet.System.Boolean aValue )
	{
		// The value is written into the existing field object, pushed to the holder, and then
		// listeners get the Changed event with the shared EmptyArgs instance.
		visible.setBool( aValue );
		layout.setVisible( visible );
		raiseChanged( EmptyArgs.getEmpty() );
	}
	
	public com.belnevo.sfxnet.System.Boolean getAutoSize()
	{
		return autoSize;
	}
	
	/**
	 * Turning AutoSize on goes through requestLayout with true, which, since autoSize is now set,
	 * marks both NeedsAutoSize and NeedsBorderSize. Turning it off only drops a pending
	 * NeedsAutoSize and asks for no relayout.
	 */
	public void setAutoSize( com.belnevo.sfxnet.System.Boolean aValue )
	{
		autoSize.setBool( aValue );
		if( aValue.mValue )
		{
			requestLayout( new com.belnevo.sfxnet.System.Boolean( true ) );
		}
		else
		{
			barState = BarState.Underlying.and( barState, BarState.Underlying.not( BarState.NeedsAutoSize.mUnderlyingValue ) );
		}
	}
	
	public Int32 getRight()
	{
		return layout.getWidth();
	}
	
	/**
	 * Passing true makes applyExplicitSize store the value as the width; getRight likewise reads
	 * the holder's width. The relayout request uses false because AutoSize was just turned off.
	 */
	public void setRight( Int32 aValue )
	{
		applyExplicitSize( aValue.copy(), new com.belnevo.sfxnet.System.Boolean( true ) );
		requestLayout( new com.belnevo.sfxnet.System.Boolean( false ) );
	}
	
	public Int32 getBottom()
	{
		return layout.getHeight();
	}
	
	/**
	 * Passing false makes applyExplicitSize store the value as the height, matching getBottom
	 * reading the holder's height.
	 */
	public void setBottom( Int32 aValue )
	{
		applyExplicitSize( aValue.copy(), new com.belnevo.sfxnet.System.Boolean( false ) );
		requestLayout( new com.belnevo.sfxnet.System.Boolean( false ) );
	}
	
	public DockArea.Underlying getDock()
	{
		return dock;
	}

	public DockArea.Underlying getDockArea() { return getDock(); }

	public void setDockArea( DockArea.Underlying aValue ) { setDock( aValue ); }
	
	/**
	 * A dock change invalidates the content thickness, the border insets (their sides depend on
	 * the dock) and the title insets, so all three bits are raised before the relayout request.
	 * The next arrange then dispatches ChangeDock to the subclass.
	 */
	public void setDock( DockArea.Underlying aValue )
	{
		dock.assign( aValue );
		barState = BarState.Underlying.or( barState, BarState.Underlying.or( BarState.Underlying.or( BarState.NeedsChangeDock.mUnderlyingValue, BarState.NeedsBorderSize.mUnderlyingValue ), BarState.NeedsTitleSize.mUnderlyingValue ) );
		requestLayout( new com.belnevo.sfxnet.System.Boolean( true ) );
	}
	
	public Bounds getOuterBounds()
	{
		return outerBounds;
	}
	
	public BarFlags.Underlying getBarFlags()
	{
		return barFlags;
	}
	
	public void setBarFlags( BarFlags.Underlying aValue )
	{
		barFlags.assign( aValue );
	}
	
	public BarState.Underlying getBarState()
	{
		return barState;
	}
	
	public void setBarState( BarState.Underlying aValue )
	{
		barState.assign( aValue );
	}
	
	protected Int32 getCompactSize()
	{
		// Reports zero unless CompactPaint is set; updateCompact decides that flag from the border
		// and the Compact and PlotAreaOnly flags.
		return BarFlags.Underlying.notEqual( BarFlags.Underlying.and( barFlags, BarFlags.CompactPaint.mUnderlyingValue ), new BarFlags.Underlying( 0 ) ).mValue ? compactSize : new Int32( 0 );
	}
	
	protected void setCompactSize( Int32 aValue )
	{
		compactSize.assign( aValue );
	}
	
	protected Size getMinimumSize()
	{
		return minimumSize;
	}
	
	protected void setMinimumSize( Size aValue )
	{
		minimumSize.copySizeFrom( aValue );
	}
	
	protected com.belnevo.sfxnet.System.Boolean isCompact()
	{
		return BarFlags.Underlying.notEqual( BarFlags.Underlying.and( barFlags, BarFlags.Compact.mUnderlyingValue ), new BarFlags.Underlying( 0 ) );
	}
	
	/**
	 * updateCompact recomputes CompactPaint and marks the border for re-measuring; only a repaint
	 * is requested here, whereas setPlotAreaOnly and setBorder also ask for a relayout.
	 */
	protected void setCompact( com.belnevo.sfxnet.System.Boolean aValue )
	{
		if( aValue.mValue )
		{
			barFlags = BarFlags.Underlying.or( barFlags, BarFlags.Compact.mUnderlyingValue );
		}
		else
		{
			barFlags = BarFlags.Underlying.and( barFlags, BarFlags.Underlying.not( BarFlags.Compact.mUnderlyingValue ) );
		}
		updateCompact();
		invalidate();
	}
	
	/**
	 * Created on first access and attached to a TitleFrame, so repaint requests from the titles
	 * reach this bar's onRepaint.
	 */
	protected TitleCollection getTitles()
	{
		if( TitleCollection.equal( titles, (TitleCollection)null ).mValue )
		{
			titles = new TitleCollection();
			ChartUtil.applyToHandler( titles, new TitleFrame( this ) );
		}
		return titles;
	}
	
	/**
	 * Any previous collection is disposed before the new one is stored and attached to a
	 * TitleFrame for this bar.
	 */
	protected void setTitles( TitleCollection aValue )
	{
		if( TitleCollection.notEqual( titles, (TitleCollection)null ).mValue )
		{
			titles.dispose();
		}
		titles = aValue;
		ChartUtil.applyToHandler( titles, new TitleFrame( this ) );
	}
	
	public ChartElement5 getParent()
	{
		return parent;
	}
	
	protected com.belnevo.sfxnet.System.Boolean isPlotAreaOnly()
	{
		return BarFlags.Underlying.notEqual( BarFlags.Underlying.and( barFlags, BarFlags.PlotAreaOnly.mUnderlyingValue ), new BarFlags.Underlying( 0 ) );
	}
	
	/**
	 * PlotAreaOnly feeds into CompactPaint and makes arrange and doPaint shrink the bar by the
	 * parent's plot offsets, hence the compact update followed by a relayout request.
	 */
	protected void setPlotAreaOnly( com.belnevo.sfxnet.System.Boolean aValue )
	{
		if( aValue.mValue )
		{
			barFlags = BarFlags.Underlying.or( barFlags, BarFlags.PlotAreaOnly.mUnderlyingValue );
		}
		else
		{
			barFlags = BarFlags.Underlying.and( barFlags, BarFlags.Underlying.not( BarFlags.PlotAreaOnly.mUnderlyingValue ) );
		}
		updateCompact();
		requestLayout( new com.belnevo.sfxnet.System.Boolean( true ) );
	}
	
	protected Int32 getSuspendCount()
	{
		return suspendCount;
	}
	
	/**
	 * Writes into the shared counter object; pairs of increment and decrement elsewhere rely on
	 * this same object.
	 */
	protected void setSuspendCount( Int32 aValue )
	{
		suspendCount.assign( aValue );
	}
	
	protected Bounds getPaintBounds()
	{
		return paintBounds;
	}
	
	public Int32 getEffectiveCompactSize()
	{
		return getCompactSize();
	}
	
	public BarLayout getBarLayout()
	{
		return style;
	}
	
	public com.belnevo.sfxnet.System.Boolean isVerticalDock()
	{
		// Only Left and Right count as vertical and only Top and Bottom as horizontal; for any
		// other dock value both tests are false, and arrange and doPaint then skip every
		// axis-specific step.
		return new com.belnevo.sfxnet.System.Boolean( DockArea.Underlying.equal( dock, DockArea.Left.mUnderlyingValue ).mValue || DockArea.Underlying.equal( dock, DockArea.Right.mUnderlyingValue ).mValue );
	}
	
	public com.belnevo.sfxnet.System.Boolean isHorizontalDock()
	{
		return new com.belnevo.sfxnet.System.Boolean( DockArea.Underlying.equal( dock, DockArea.Top.mUnderlyingValue ).mValue || DockArea.Underlying.equal( dock, DockArea.Bottom.mUnderlyingValue ).mValue );
	}
	
	protected abstract DockBorder.Underlying getDefaultBorder();
	
	protected abstract DockArea.Underlying getDefaultDock();
	
	/**
	 * Returns null when no parent is attached.
	 */
	public Font getFont()
	{
		if( com.belnevo.sfxnet.System.Object.notEqual( parent, (ChartElement5)null ).mValue )
		{
			return parent.getFont();
		}
		return (Font)null;
	}
	
	public com.belnevo.sfxnet.System.Boolean isHidden()
	{
		// Needs a parent; the call goes straight to it.
		return parent.isHidden();
	}
	
	protected com.belnevo.sfxnet.System.Boolean getDefaultVisible()
	{
		// Default used both as the persisted default for Visible and by ShouldSerializeVisible.
		return new com.belnevo.sfxnet.System.Boolean( false );
	}
	
	public Color getBackColor()
	{
		// The stored color is resolved through the ColorHolder against the parent, so the result
		// depends on the parent at the time of the call.
		return backColor.resolveColor( parent );
	}
	
	public void setBackColor( Color aValue )
	{
		backColor.setColor( aValue.copyColor() );
		invalidate();
	}
	
	public DockBorder.Underlying getBorder()
	{
		return border;
	}
	
	/**
	 * The border kind decides whether CompactPaint may be set (External excludes it) and which
	 * insets layoutBorder measures, so the compact flag is recomputed before the relayout request.
	 */
	public void setBorder( DockBorder.Underlying aValue )
	{
		border.assign( aValue );
		updateCompact();
		requestLayout( new com.belnevo.sfxnet.System.Boolean( true ) );
	}
	
	public Int32 getZOrder()
	{
		return zOrder;
	}
	
	/**
	 * The value is stored and a relayout with auto-size requested; this class reads zOrder only
	 * for persistence and copying.
	 */
	public void setZOrder( Int32 aValue )
	{
		zOrder.assign( aValue );
		requestLayout( new com.belnevo.sfxnet.System.Boolean( true ) );
	}
	
	/**
	 * The holder gets the parent as its listener only when the parent implements Paintable2;
	 * otherwise any earlier listener is replaced with null.
	 */
	private void syncParent()
	{
		com.belnevo.sfxnet.System.Object object = (com.belnevo.sfxnet.System.Object)getParent();
		layout.setListener( object instanceof Paintable2 ? (Paintable2)object : (Paintable2)null );
	}
	
	/** The state exchange under the name bars that listen for state changes call it by. */
	public void onStateChanged( com.belnevo.sfxnet.System.Boolean fullLoad, PersistenceHost stateContext ) { loadState( fullLoad, stateContext ); }

	/**
	 * Properties are exchanged first. On a partial load (fullLoad false) whose context carries the
	 * User flag, the stored width and height are re-applied so the client bounds include the
	 * current margins.
	 */
	protected void loadState( com.belnevo.sfxnet.System.Boolean fullLoad, PersistenceContext stateContext )
	{
		serializeState( fullLoad.copyBoolean(), stateContext );
		if( com.belnevo.sfxnet.System.Boolean.negate( fullLoad ).mValue )
		{
			// The suspension counter is raised for the re-application and lowered after it,
			// keeping the pair balanced on this path.
			Int32.increment( suspendCount );
			if( PersFlags.Underlying.notEqual( PersFlags.Underlying.and( stateContext.getFlags(), PersFlags.User.mUnderlyingValue ), new PersFlags.Underlying( 0 ) ).mValue )
			{
				// Only values of zero or more are applied; -1 means no stored size. Example: width
				// 120 and height -1 restore the width and leave the height to layout.
				if( Int32.greaterOrEqual( width, new Int32( 0 ) ).mValue )
				{
					applyExplicitSize( width.copy(), new com.belnevo.sfxnet.System.Boolean( true ) );
				}
				if( Int32.greaterOrEqual( height, new Int32( 0 ) ).mValue )
				{
					applyExplicitSize( height.copy(), new com.belnevo.sfxnet.System.Boolean( false ) );
				}
			}
			Int32.decrement( suspendCount );
		}
	}
	
	protected RenderOptions createRenderContext()
	{
		// The context wraps what the holder returns; layoutTitles disposes one it created this way
		// once measuring is done.
		return new GraphicsContext( layout.il() );
	}
	
	protected void updateLayoutBounds( Bounds aBounds )
	{
		layout.updateBounds( aBounds.copy() );
	}
	
	protected void refresh()
	{
		layout.refresh();
	}
	
	// Turns AutoSize off and stores the client width or height for an outer size that includes the margins.
	private void applyExplicitSize( Int32 aValue, com.belnevo.sfxnet.System.Boolean vertical )
	{
		// AutoSize goes off first, which clears a pending NeedsAutoSize so a later auto-size pass
		// does not replace the explicit value.
		setAutoSize( new com.belnevo.sfxnet.System.Boolean( false ) );
		Size totalMargin = getTotalMargin().oJ();
		if( vertical.mValue )
		{
			// The stored width is the given size plus all horizontal margins. Example: value 100
			// with internal insets 2 and 3 and no title insets gives 105, which is kept in both
			// clientBounds and width.
			clientBounds.setWidth( Int32.opAddition( aValue, totalMargin.getWidth() ) );
			width.assign( clientBounds.getWidth() );
		}
		else
		{
			clientBounds.setHeight( Int32.opAddition( aValue, totalMargin.getHeight() ) );
			// Same as the width branch on the vertical axis, using the top and bottom margin sums.
			height.assign( clientBounds.height() );
		}
	}
	
	/**
	 * Builds the paint state that paint and paintBar start from. All three maps begin as the
	 * holder's display rectangle. When a BarLayout is set it fills the flags and provides the
	 * end-anchor adornment used later by paintAdornment. The fore color is then set to the back
	 * color, and the margin and border come from this bar.
	 */
	private PaintBarState createPaintState( RenderOptions aRenderContext )
	{
		PaintBarState ps = new PaintBarState();
		ps.parent = (BorderOwner) aRenderContext;
		ps.primaryMap.assign( layout.getDisplayRectangle() );
		ps.secondaryMap.assign( ps.primaryMap );
		ps.tertiaryMap.assign( ps.secondaryMap );
		if( com.belnevo.sfxnet.System.Object.notEqual( style, (BarLayout)null ).mValue )
		{
			BarLayout.DataRef controllerArgs = new BarLayout.DataRef( ps.flags );
			Adornment adornment = style.createData( controllerArgs );
			ps.flags.copyFrom( controllerArgs.data );
			ps.endAnchor = adornment;
		}
		ps.flags.foreColor.set( ps.flags.backColor );
		ps.flags.margin.set( clipBounds.getX(), clipBounds.getY() );
		ps.flags.border.assign( border );
		return ps;
	}
	
	public void paint( RenderOptions aRenderContext, Bounds aPaintBounds )
	{
		// Works on a copy of the fresh paint state with its primary map replaced by the caller's
		// rectangle.
		PaintBarState ps = createPaintState( aRenderContext ).copy();
		ps.primaryMap.assign( aPaintBounds );
		// Borders other than External go through the owner's dock binding; an External border is
		// painted as a plain adornment item filled with the bar's back color.
		if( DockBorder.Underlying.notEqual( border, DockBorder.External.mUnderlyingValue ).mValue )
		{
			AdornmentHost2.DockBinding args = new AdornmentHost2.DockBinding( ps, ps.primaryMap, border );
			ps.flags.owner.addDockBinding( args );
			ps.copyFrom( args.container );
			ps.primaryMap.assign( args.state );
		}
		else
		{
			ChartDrawingHelper.AdornmentItemParams args = new ChartDrawingHelper.AdornmentItemParams( ps, ps.primaryMap, ps.startAnchor, getBackColor() );
			ChartDrawingHelper.paintAdornmentItem( args );
			ps.copyFrom( args.itemState );
			ps.primaryMap.assign( args.rect );
		}
	}
	
	/**
	 * The fresh paint state is run through doPaint; the Boolean result of doPaint is not returned
	 * from this method.
	 */
	public void paintBar( RenderOptions aRenderContext, PaintBar.Underlying aFlags )
	{
		PaintBarState ps = createPaintState( aRenderContext ).copy();
		PaintBarArgs args = new PaintBarArgs( aFlags, ps );
		doPaint( args ).copyBoolean();
		ps.copyFrom( args.paintState );
	}
	
	protected com.belnevo.sfxnet.System.String getCaption()
	{
		return (com.belnevo.sfxnet.System.String)null;
	}

	/** The bar's name, .NET's ToString of the bar; the legend box and the toolbar give their own. */
	public com.belnevo.sfxnet.System.String getName() { return toNetString(); }
	
	public void performLayout( LayoutEventArgs aPass )
	{
		// Size before layout, taken from the current client bounds; arrange adjusts it in place
		// and then stores it back.
		Size oldParentClientSize = new Size( clientBounds.getWidth(), clientBounds.getHeight() );
		com.belnevo.sfxnet.System.Boolean canceled = arrange( aPass, oldParentClientSize ).copyBoolean();
		// The holder's bounds are updated only when the pass does not carry NoVisible.
		if( LayoutFlag.Underlying.equal( LayoutFlag.Underlying.and( aPass.flags, LayoutFlag.NoVisible.mUnderlyingValue ), new LayoutFlag.Underlying( 0 ) ).mValue )
		{
			// When arrange reports a recomputed size, suspendCount is raised around setBounds, so
			// any requestLayout reached while the holder's bounds change does not call the
			// parent's relayout again.
			if( canceled.mValue )
			{
				Int32.increment( suspendCount );
			}
			layout.setBounds( aPass.barBounds.getX().copy(), aPass.barBounds.getY().copy(), aPass.barBounds.getWidth().copy(), aPass.barBounds.height().copy() );
			if( canceled.mValue )
			{
				Int32.decrement( suspendCount );
			}
			invalidate();
		}
	}
	
	/**
	 * Wraps the caller's paint state in PaintBarArgs, runs doPaint, and copies the final paint
	 * state back into the caller's source before returning doPaint's result.
	 */
	public com.belnevo.sfxnet.System.Boolean tryPaintBar( IDockBar.PaintBarArgs args )
	{
		PaintBarArgs paintArgs = new PaintBarArgs( args.paintBar, args.source );
		com.belnevo.sfxnet.System.Boolean result = doPaint( paintArgs ).copyBoolean();
		args.source.copyFrom( paintArgs.paintState );
		return result;
	}
	
	public com.belnevo.sfxnet.System.Boolean canPaint( PaintBar.Underlying paintFlags )
	{
		// Printing, or anything flagged like printing, is refused when the bar is marked
		// InteractiveOnly; every other request is allowed. Example: Print with InteractiveOnly
		// gives false, Print without it gives true.
		if( PaintBar.Underlying.notEqual( PaintBar.Underlying.and( paintFlags, PaintBar.Underlying.or( PaintBar.Print.mUnderlyingValue, PaintBar.PrintLike.mUnderlyingValue ) ), new PaintBar.Underlying( 0 ) ).mValue && BarFlags.Underlying.notEqual( BarFlags.Underlying.and( barFlags, BarFlags.InteractiveOnly.mUnderlyingValue ), new BarFlags.Underlying( 0 ) ).mValue )
		{
			return new com.belnevo.sfxnet.System.Boolean( false );
		}
		return new com.belnevo.sfxnet.System.Boolean( true );
	}
	
	public Int32 handleEvent( BarEvent.Underlying eventType, com.belnevo.sfxnet.System.Object eventArgs )
	{
		// Event codes 5, 7 and 10 are handled here and answer 0; every other code is passed to the
		// subclass's dispatchEvent along with its result.
		switch( eventType.mValue )
		{
		case 5:
			{
				// eventArgs must be a Boolean here; it is passed on as the holder's enabled state.
				layout.setEnabled( ((com.belnevo.sfxnet.System.Boolean)eventArgs).copyBoolean() );
				return new Int32( 0 );
			}
		case 7:
			{
				// eventArgs must be a Boolean; it sets or clears only the ParentVisible state bit.
				if( ((com.belnevo.sfxnet.System.Boolean)eventArgs).mValue )
				{
					barState = BarState.Underlying.or( barState, BarState.ParentVisible.mUnderlyingValue );
				}
				else
				{
					barState = BarState.Underlying.and( barState, BarState.Underlying.not( BarState.ParentVisible.mUnderlyingValue ) );
				}
				return new Int32( 0 );
			}
		case 10:
			{
				invalidate();
				return new Int32( 0 );
			}
		default:
			{
				return dispatchEvent( eventType.copy(), eventArgs );
			}
		}
	}
	
	/**
	 * Hit-tests against the content rectangle saved by the last doPaint; before any paint this is
	 * the default Bounds.
	 */
	public com.belnevo.sfxnet.System.Boolean containsPoint( Int32 x, Int32 y )
	{
		if( isCompact().mValue )
		{
			return paintBounds.contains( x.copy(), y.copy() );
		}
		return paintBounds.contains( x.copy(), y.copy() );
	}
	
	/**
	 * Base bars expose no hit info, report no interaction and give no tooltip; subclasses that
	 * support interaction override these.
	 */
	public HitTarget getHitInfo( Int32 x, Int32 y )
	{
		return (HitTarget)null;
	}
	
	public com.belnevo.sfxnet.System.Boolean supportsInteraction()
	{
		return new com.belnevo.sfxnet.System.Boolean( false );
	}
	
	public com.belnevo.sfxnet.System.String getTooltip( Point pt )
	{
		return (com.belnevo.sfxnet.System.String)null;
	}

	/** The holder's tooltips ask the bar by these names (BarElementHost): supportsInteraction and getTooltip. */
	public com.belnevo.sfxnet.System.Boolean hasValue() { return supportsInteraction(); }
	public com.belnevo.sfxnet.System.String formatValue( Point pt ) { return getTooltip( pt ); }
	
	public void invalidate()
	{
		layout.invalidate();
	}
	
	public void dispose()
	{
		disposeCore( new com.belnevo.sfxnet.System.Boolean( true ) );
	}
	
	/**
	 * Titles are disposed only if they were ever created or assigned, then the holder is disposed.
	 */
	protected void disposeCore( com.belnevo.sfxnet.System.Boolean anExplicitInterface )
	{
		if( TitleCollection.notEqual( titles, (TitleCollection)null ).mValue )
		{
			titles.dispose();
		}
		layout.dispose();
	}
	
	/**
	 * Defaults for a new bar: hidden, New flag only, docked Top. NeedsChangeDock and
	 * NeedsBorderSize start pending, so the first arrange asks the subclass for its content size
	 * and measures the border; title size is not pending at first.
	 */
	private void initialize( ElementColor.Underlying aBarDefaultColor )
	{
		visible = new com.belnevo.sfxnet.System.Boolean( false );
		barFlags.assign( BarFlags.New.mUnderlyingValue );
		dock.assign( DockArea.Top.mUnderlyingValue );
		barState.assign( BarState.Underlying.or( BarState.NeedsChangeDock.mUnderlyingValue, BarState.NeedsBorderSize.mUnderlyingValue ) );
		clientBounds.reset();
		backColor.initFrom( aBarDefaultColor.copy() );
	}
	
	/**
	 * Each property is exchanged under its key with a default, and the returned value is written
	 * back, so the same code serves both directions. The New flag is cleared first, so a bar that
	 * has been through persistence no longer counts as new.
	 */
	private void serializeState( com.belnevo.sfxnet.System.Boolean fullLoad, PersistenceContext stateContext )
	{
		barFlags = BarFlags.Underlying.and( barFlags, BarFlags.Underlying.not( BarFlags.New.mUnderlyingValue ) );
		PersistenceContext.BoolProperty bvisible = new PersistenceContext.BoolProperty( new com.belnevo.sfxnet.System.String( "Visible" ), visible, getDefaultVisible() );
		stateContext.exchangeBoolean( bvisible ).copyBoolean();
		visible.setBool( bvisible.value );
		// ZOrder uses its current value as the default.
		PersistenceContext.IntProperty bzOrder = new PersistenceContext.IntProperty( new com.belnevo.sfxnet.System.String( "ZOrder" ), zOrder, zOrder );
		stateContext.exchangeInt( bzOrder ).copyBoolean();
		zOrder.assign( bzOrder.value );
		backColor.persist( new com.belnevo.sfxnet.System.String( "BackColor" ), stateContext );
		dock.assign( (DockArea.Underlying)stateContext.exchangeValue( new com.belnevo.sfxnet.System.String( "Dock" ), dock.copy(), getDefaultDock().copy() ) );
		border.assign( (DockBorder.Underlying)stateContext.exchangeValue( new com.belnevo.sfxnet.System.String( "DockBorder" ), border.copy(), getDefaultBorder().copy() ) );
		// Titles take part only for bars that set SupportTitles; the exchange may put a different
		// collection into the field.
		if( BarFlags.Underlying.notEqual( BarFlags.Underlying.and( barFlags, BarFlags.SupportTitles.mUnderlyingValue ), new BarFlags.Underlying( 0 ) ).mValue )
		{
			titles = (TitleCollection)stateContext.exchangeObject( new com.belnevo.sfxnet.System.String( "Titles" ), titles, new com.belnevo.sfxnet.System.String( "TitleCollection" ), ObjFlags.Collection.mUnderlyingValue.copy() );
		}
		PersistenceContext.BoolProperty bautoSize = new PersistenceContext.BoolProperty( new com.belnevo.sfxnet.System.String( "AutoSize" ), autoSize, new com.belnevo.sfxnet.System.Boolean( true ) );
		stateContext.exchangeBoolean( bautoSize ).copyBoolean();
		autoSize.setBool( bautoSize.value );
		// True when the context carries the User flag; it selects the size handling below.
		com.belnevo.sfxnet.System.Boolean oldDocument = PersFlags.Underlying.notEqual( PersFlags.Underlying.and( stateContext.getFlags(), PersFlags.User.mUnderlyingValue ), new PersFlags.Underlying( 0 ) ).copyBoolean();
		// On a partial load of a User document with AutoSize on, both sizes are first set to -1,
		// the no-size marker, so the exchange below starts from unset values.
		if( oldDocument.mValue && com.belnevo.sfxnet.System.Boolean.negate( fullLoad ).mValue && autoSize.mValue )
		{
			height.assign( Int32.opUnaryNegation( new Int32( 1 ) ) );
			width.assign( height );
		}
		// Width and Height are exchanged unless this is a full load of a User document with
		// AutoSize on; that one combination skips them and keeps the current values.
		if( com.belnevo.sfxnet.System.Boolean.negate( oldDocument ).mValue || com.belnevo.sfxnet.System.Boolean.negate( fullLoad ).mValue || com.belnevo.sfxnet.System.Boolean.negate( autoSize ).mValue )
		{
			PersistenceContext.IntProperty bwidth = new PersistenceContext.IntProperty( new com.belnevo.sfxnet.System.String( "Width" ), width, Int32.opUnaryNegation( new Int32( 1 ) ) );
			stateContext.exchangeInt( bwidth ).copyBoolean();
			width.assign( bwidth.value );
			PersistenceContext.IntProperty bheight = new PersistenceContext.IntProperty( new com.belnevo.sfxnet.System.String( "Height" ), height, Int32.opUnaryNegation( new Int32( 1 ) ) );
			stateContext.exchangeInt( bheight ).copyBoolean();
			height.assign( bheight.value );
		}
		if( com.belnevo.sfxnet.System.Boolean.negate( fullLoad ).mValue )
		{
			// On a partial load of a User document, a stored width or height other than -1 turns
			// AutoSize off. Example: Width 200 and Height -1 give AutoSize false and drop any
			// pending auto-size.
			if( oldDocument.mValue && new com.belnevo.sfxnet.System.Boolean( Int32.notEqual( width, Int32.opUnaryNegation( new Int32( 1 ) ) ).mValue || Int32.notEqual( height, Int32.opUnaryNegation( new Int32( 1 ) ) ).mValue ).mValue )
			{
				autoSize = new com.belnevo.sfxnet.System.Boolean( false );
			}
			if( com.belnevo.sfxnet.System.Boolean.negate( autoSize ).mValue )
			{
				barState = BarState.Underlying.and( barState, BarState.Underlying.not( BarState.NeedsAutoSize.mUnderlyingValue ) );
			}
			// The compact flags and pending bits are recomputed from the loaded border and flags,
			// and the titles, which may be a newly loaded collection, are attached to this bar's
			// TitleFrame.
			updateCompact();
			ChartUtil.applyToHandler( titles, new TitleFrame( this ) );
		}
	}
	
	/**
	 * Prepares the paint flags for one adornment item and lets the end-anchor adornment draw it,
	 * copying back the bounds, flags and context it returns. When there is no end anchor only the
	 * flags are adjusted. dockTop is saved first and restored last, so the caller sees the same
	 * value afterwards.
	 */
	private void paintAdornment( PaintAdornmentArgs aArgs )
	{
		Adornment ao = aArgs.paintState.endAnchor;
		Adornment lastAdornment = aArgs.paintState.flags.dockTop;
		if( aArgs.includeBackground.mValue )
		{
			// With a background the bar's resolved back color is used; otherwise the fill is
			// transparent and the flags are marked enabled.
			aArgs.paintState.flags.backColor.set( getBackColor() );
		}
		else
		{
			aArgs.paintState.flags.backColor.set( Color.getTransparent() );
			aArgs.paintState.flags.enabled = new com.belnevo.sfxnet.System.Boolean( true );
		}
		// The visible flag is set only when the caller's flags do not include Border.
		aArgs.paintState.flags.visible.setBool( PaintBar.Underlying.equal( PaintBar.Underlying.and( aArgs.flags, PaintBar.Border.mUnderlyingValue ), new PaintBar.Underlying( 0 ) ) );
		aArgs.paintState.flags.border.assign( border );
		// The bar's clip location is used as margin only when Dispatch is clear and Normal is set;
		// any other combination paints with a zero margin.
		if( !PaintBar.Underlying.notEqual( PaintBar.Underlying.and( aArgs.paintState.paintBar, PaintBar.Dispatch.mUnderlyingValue ), new PaintBar.Underlying( 0 ) ).mValue && !PaintBar.Underlying.equal( PaintBar.Underlying.and( aArgs.paintState.paintBar, PaintBar.Normal.mUnderlyingValue ), new PaintBar.Underlying( 0 ) ).mValue )
		{
			aArgs.paintState.flags.margin.set( clipBounds.getX(), clipBounds.getY() );
		}
		else
		{
			aArgs.paintState.flags.margin.set( new Int32( 0 ), new Int32( 0 ) );
		}
		// The adornment receives the dock as an integer through the count field.
		aArgs.paintState.flags.count.assign( DockArea.Underlying.toInt32( dock ) );
		if( com.belnevo.sfxnet.System.Object.notEqual( ao, (Adornment)null ).mValue )
		{
			Adornment.PaintArgs paArgs = new Adornment.PaintArgs( aArgs.item, aArgs.paintState.parent, aArgs.bounds, aArgs.paintState.flags, aArgs.paintState );
			ao.paint( paArgs ).copy();
			aArgs.bounds.assign( paArgs.bounds );
			aArgs.paintState.flags.copyFrom( paArgs.settings );
			aArgs.paintState.copyFrom( paArgs.context );
		}
		aArgs.paintState.flags.dockTop = lastAdornment;
	}
	
	private Size getTotalMargin()
	{
		// Sums of leading and trailing insets per axis, internal plus external. Example: border
		// insets 2 and 2 across, 1 and 1 down, titles adding 20 at the top, gives width 4 and
		// height 22.
		return new Size( Int32.opAddition( Int32.opAddition( Int32.opAddition( internalMargins.left, internalMargins.width ), externalMargins.left ), externalMargins.width ).copy(), Int32.opAddition( Int32.opAddition( Int32.opAddition( internalMargins.top, internalMargins.height ), externalMargins.top ), externalMargins.height ).copy() );
	}
	
	private void layoutTitles( RenderOptions ro )
	{
		// The pending bit is cleared up front, so the title size counts as measured even when
		// there are no titles.
		barState = BarState.Underlying.and( barState, BarState.Underlying.not( BarState.NeedsTitleSize.mUnderlyingValue ) );
		if( TitleCollection.notEqual( titles, (TitleCollection)null ).mValue )
		{
			Bounds oMargins = new Bounds( new Int32( 0 ), new Int32( 0 ), new Int32( 0 ), new Int32( 0 ) );
			com.belnevo.sfxnet.System.Boolean destroyRO = new com.belnevo.sfxnet.System.Boolean( false );
			// Without a caller's render context a temporary one is created from the holder and
			// disposed right after measuring.
			if( com.belnevo.sfxnet.System.Object.equal( ro, (RenderOptions)null ).mValue )
			{
				ro = createRenderContext();
				destroyRO = new com.belnevo.sfxnet.System.Boolean( true );
			}
			TitleCollection.LayoutParams args = new TitleCollection.LayoutParams( (BorderOwner) ro, RepaintFlags.Margins.mUnderlyingValue, oMargins );
			Int32 height = titles.measureTitles( args ).copy();
			oMargins.assign( args.canvas );
			// The returned height is kept as titleSize, and the measured canvas offsets become the
			// external insets field by field.
			titleSize.assign( height );
			if( destroyRO.mValue )
			{
				((com.belnevo.sfxnet.internal.Disposable)ro).dispose();
			}
			externalMargins.left.assign( oMargins.getX() );
			externalMargins.top.assign( oMargins.getY() );
			externalMargins.width.assign( oMargins.getWidth() );
			externalMargins.height.assign( oMargins.height() );
		}
		else
		{
			// Without titles the external insets are zero, so getTotalMargin reduces to the border
			// insets.
			externalMargins.setValues( new Int32( 0 ), new Int32( 0 ), new Int32( 0 ), new Int32( 0 ) );
		}
	}
	
	private void layoutBorder( Adornment ao )
	{
		// Clears the pending bit before measuring. With no adornment, all internal insets are zero
		// and InternalLine is cleared.
		barState = BarState.Underlying.and( barState, BarState.Underlying.not( BarState.NeedsBorderSize.mUnderlyingValue ) );
		if( com.belnevo.sfxnet.System.Object.notEqual( ao, (Adornment)null ).mValue )
		{
			Bounds oMargins = new Bounds( new Int32( 0 ), new Int32( 0 ), new Int32( 0 ), new Int32( 0 ) );
			Bounds oLineMargins = oMargins.copy();
			// Border None leaves the insets at zero but still takes InternalLine from the
			// adornment's flags. CompactPaint picks the rectangle-border item instead of the plain
			// border.
			if( DockBorder.Underlying.notEqual( border, DockBorder.None.mUnderlyingValue ).mValue )
			{
				Adornment.BoundsArgs args = new Adornment.BoundsArgs( BarFlags.Underlying.notEqual( BarFlags.Underlying.and( barFlags, BarFlags.CompactPaint.mUnderlyingValue ), new BarFlags.Underlying( 0 ) ).mValue ? AdornmentItem.InternalRectBorder.mUnderlyingValue : AdornmentItem.InternalBorder.mUnderlyingValue, oMargins, oLineMargins, DockArea.Underlying.toInt32( dock ) );
				ao.measure( args );
				oMargins.assign( args.bounds );
				oLineMargins.assign( args.innerBounds );
			}
			if( AdornmentFlags.Underlying.notEqual( AdornmentFlags.Underlying.and( ao.getFlags(), AdornmentFlags.InternalLine.mUnderlyingValue ), new AdornmentFlags.Underlying( 0 ) ).mValue )
			{
				barFlags = BarFlags.Underlying.or( barFlags, BarFlags.InternalLine.mUnderlyingValue );
			}
			else
			{
				barFlags = BarFlags.Underlying.and( barFlags, BarFlags.Underlying.not( BarFlags.InternalLine.mUnderlyingValue ) );
			}
			// Right and bottom margins come from the negated extent of the margin rectangle.
			internalMargins.left.assign( oMargins.getX() );
			internalMargins.top.assign( oMargins.getY() );
			// Example: a measured rectangle with x 3 and width -6 gives a trailing inset of 6 - 3
			// = 3.
			internalMargins.width.assign( Int32.opSubtraction( Int32.opUnaryNegation( oMargins.getWidth() ), oMargins.getX() ) );
			internalMargins.height.assign( Int32.opSubtraction( Int32.opUnaryNegation( oMargins.height() ), oMargins.getY() ) );
			// The line size is taken along the dock axis only; for a dock that is neither vertical
			// nor horizontal the previous value is kept.
			if( isVerticalDock().mValue )
			{
				internalLineSize.assign( Int32.opUnaryNegation( oLineMargins.getWidth() ) );
			}
			else if( isHorizontalDock().mValue )
			{
				internalLineSize.assign( Int32.opUnaryNegation( oLineMargins.height() ) );
			}
		}
		else
		{
			internalMargins.setValues( new Int32( 0 ), new Int32( 0 ), new Int32( 0 ), new Int32( 0 ) );
			barFlags = BarFlags.Underlying.and( barFlags, BarFlags.Underlying.not( BarFlags.InternalLine.mUnderlyingValue ) );
		}
	}
	
	/**
	 * Applies the internal insets first, only when includeInternal is set, and then the external
	 * insets, writing the result back into the caller's bounds.
	 */
	public void applyMargins( MarginArgs aArgs )
	{
		if( aArgs.includeInternal.mValue )
		{
			LayoutRectangle.RectangleOffset ia = new LayoutRectangle.RectangleOffset( aArgs.bounds );
			internalMargins.applyOffset( ia );
			aArgs.bounds.assign( ia.bounds );
		}
		LayoutRectangle.RectangleOffset odOffsets = new LayoutRectangle.RectangleOffset( aArgs.bounds );
		externalMargins.applyOffset( odOffsets );
		aArgs.bounds.assign( odOffsets.bounds );
	}
	
	private void updateCompact()
	{
		// CompactPaint is set only when the border is not External and Compact or PlotAreaOnly is
		// set. Either way the border needs re-measuring, and with AutoSize on the size does too.
		if( DockBorder.Underlying.notEqual( border, DockBorder.External.mUnderlyingValue ).mValue && BarFlags.Underlying.notEqual( BarFlags.Underlying.and( barFlags, BarFlags.Underlying.or( BarFlags.Compact.mUnderlyingValue, BarFlags.PlotAreaOnly.mUnderlyingValue ) ), new BarFlags.Underlying( 0 ) ).mValue )
		{
			barFlags = BarFlags.Underlying.or( barFlags, BarFlags.CompactPaint.mUnderlyingValue );
		}
		else
		{
			barFlags = BarFlags.Underlying.and( barFlags, BarFlags.Underlying.not( BarFlags.CompactPaint.mUnderlyingValue ) );
		}
		barState = BarState.Underlying.or( barState, BarState.NeedsBorderSize.mUnderlyingValue );
		if( autoSize.mValue )
		{
			barState = BarState.Underlying.or( barState, BarState.NeedsAutoSize.mUnderlyingValue );
		}
	}
	
	/**
	 * Lays the bar into aData.available: it settles the bar's thickness across the dock axis,
	 * places the bar strip, shrinks available and the line bounds past it, and records the client
	 * and outer bounds. anParentClientSize comes in as the previous client size and leaves as the
	 * new one. Returns true when the size was recomputed by an auto-size pass.
	 */
	private com.belnevo.sfxnet.System.Boolean arrange( LayoutEventArgs aData, Size anParentClientSize )
	{
		Int32 oContentSize = new Int32( 0 );
		com.belnevo.sfxnet.System.Boolean canceled = new com.belnevo.sfxnet.System.Boolean( false );
		com.belnevo.sfxnet.System.Boolean horz = isHorizontalDock().copyBoolean();
		com.belnevo.sfxnet.System.Boolean vert = isVerticalDock().copyBoolean();
		// isDockChanged starts out equal to AutoSize, so with AutoSize on the thickness is
		// recomputed on every pass.
		com.belnevo.sfxnet.System.Boolean isDockChanged = autoSize.copyBoolean();
		if( BarState.Underlying.notEqual( BarState.Underlying.and( barState, BarState.NeedsChangeDock.mUnderlyingValue ), new BarState.Underlying( 0 ) ).mValue )
		{
			barState = BarState.Underlying.and( barState, BarState.Underlying.not( BarState.NeedsChangeDock.mUnderlyingValue ) );
			// The subclass answers ChangeDock with a content thickness, or 0 to leave the size to
			// this method.
			oContentSize.assign( dispatchEvent( BarEvent.ChangeDock.mUnderlyingValue.copy(), (com.belnevo.sfxnet.System.Object)null ) );
			// With no AutoSize and no content thickness, the stored explicit height (horizontal)
			// or width (vertical) is used; a stored value of 0 forces a recompute instead.
			if( com.belnevo.sfxnet.System.Boolean.negate( autoSize ).mValue && Int32.equal( oContentSize, new Int32( 0 ) ).mValue )
			{
				if( horz.mValue )
				{
					if( Int32.equal( height, new Int32( 0 ) ).mValue )
					{
						isDockChanged = new com.belnevo.sfxnet.System.Boolean( true );
					}
					else
					{
						anParentClientSize.setHeight( height );
					}
				}
				else if( vert.mValue )
				{
					if( Int32.equal( width, new Int32( 0 ) ).mValue )
					{
						isDockChanged = new com.belnevo.sfxnet.System.Boolean( true );
					}
					else
					{
						anParentClientSize.setWidth( width );
					}
				}
			}
		}
		// The shared line is cleared when this bar has a border that is not External.
		if( aData.drawLine.mValue && DockBorder.Underlying.notEqual( border, DockBorder.External.mUnderlyingValue ).mValue )
		{
			aData.clearLine();
		}
		// Margins as they stood before any re-measure; they are subtracted here and the fresh sum
		// is added back after measuring.
		Size mh = getTotalMargin().oJ();
		if( horz.mValue )
		{
			// A horizontal bar spans the available width. Its thickness is the content thickness,
			// or the previous height minus the old margins when it is not being recomputed.
			// Example: height 40 with margins 10 becomes 30, then 42 once re-measured margins of
			// 12 are added back.
			anParentClientSize.setWidth( aData.available.getWidth() );
			if( Int32.notEqual( oContentSize, new Int32( 0 ) ).mValue )
			{
				anParentClientSize.setHeight( oContentSize );
			}
			else if( com.belnevo.sfxnet.System.Boolean.negate( isDockChanged ).mValue )
			{
				anParentClientSize.setHeight( Int32.opSubtraction( anParentClientSize.getHeight(), mh.getHeight() ) );
			}
		}
		else if( vert.mValue )
		{
			anParentClientSize.setHeight( aData.available.height() );
			if( Int32.notEqual( oContentSize, new Int32( 0 ) ).mValue )
			{
				anParentClientSize.setWidth( oContentSize );
			}
			else if( com.belnevo.sfxnet.System.Boolean.negate( isDockChanged ).mValue )
			{
				anParentClientSize.setWidth( Int32.opSubtraction( anParentClientSize.getWidth(), mh.getWidth() ) );
			}
		}
		Adornment ao = aData.adornment;
		// A full layout pass always re-measures the border.
		if( LayoutFlag.Underlying.notEqual( LayoutFlag.Underlying.and( aData.flags, LayoutFlag.FullLayout.mUnderlyingValue ), new LayoutFlag.Underlying( 0 ) ).mValue )
		{
			barState = BarState.Underlying.or( barState, BarState.NeedsBorderSize.mUnderlyingValue );
		}
		if( isDockChanged.mValue )
		{
			barState = BarState.Underlying.or( barState, BarState.NeedsAutoSize.mUnderlyingValue );
		}
		if( BarState.Underlying.notEqual( BarState.Underlying.and( barState, BarState.NeedsBorderSize.mUnderlyingValue ), new BarState.Underlying( 0 ) ).mValue )
		{
			layoutBorder( ao );
		}
		if( BarState.Underlying.notEqual( BarState.Underlying.and( barState, BarState.NeedsTitleSize.mUnderlyingValue ), new BarState.Underlying( 0 ) ).mValue )
		{
			layoutTitles( aData.renderContext );
		}
		// Picks up the margins that layoutBorder and layoutTitles may just have changed.
		mh.copySizeFrom( getTotalMargin() );
		// Auto-size pass: the subclass receives the available area, the dock, and a proposed size
		// equal to the client size less plot offsets along the bar's length and less all margins.
		// It writes its best size into aas.size through the BestSize event.
		if( BarState.Underlying.notEqual( BarState.Underlying.and( barState, BarState.NeedsAutoSize.mUnderlyingValue ), new BarState.Underlying( 0 ) ).mValue )
		{
			barState = BarState.Underlying.and( barState, BarState.Underlying.not( BarState.NeedsAutoSize.mUnderlyingValue ) );
			BestSizeArgs aas = new BestSizeArgs();
			aas.available.assign( aData.available );
			Size olo = new Size( new Int32( 0 ), new Int32( 0 ) );
			Size oro = new Size( new Int32( 0 ), new Int32( 0 ) );
			// With PlotAreaOnly the parent reports leading and trailing plot offsets, which
			// shorten the bar's length so it matches the plot area.
			if( BarFlags.Underlying.notEqual( BarFlags.Underlying.and( barFlags, BarFlags.PlotAreaOnly.mUnderlyingValue ), new BarFlags.Underlying( 0 ) ).mValue && com.belnevo.sfxnet.System.Object.notEqual( parent, (ChartElement5)null ).mValue )
			{
				ChartElement5.PlotOffsets height = new ChartElement5.PlotOffsets( olo, oro );
				parent.raiseChangedOffsets( height );
				olo.copySizeFrom( height.leading );
				oro.copySizeFrom( height.trailing );
			}
			aas.dock.assign( dock );
			aas.originalDock.assign( aas.dock );
			if( horz.mValue )
			{
				aas.size.setSize( Int32.opSubtraction( Int32.opSubtraction( anParentClientSize.getWidth(), olo.getWidth() ), oro.getWidth() ).copy(), anParentClientSize.getHeight().copy() );
			}
			else if( vert.mValue )
			{
				aas.size.setSize( anParentClientSize.getWidth().copy(), Int32.opSubtraction( Int32.opSubtraction( anParentClientSize.getHeight(), olo.getHeight() ), oro.getHeight() ).copy() );
			}
			// Example: horizontal, client width 500, plot offsets 40 and 10, margins 4 across give
			// a proposed width of 500 - 40 - 10 - 4 = 446.
			aas.size.setWidth( Int32.opSubtraction( aas.size.getWidth(), mh.getWidth() ) );
			aas.size.setHeight( Int32.opSubtraction( aas.size.getHeight(), mh.getHeight() ) );
			aas.proposedSize.copySizeFrom( aas.size );
			aas.renderContext = aData.renderContext;
			aas.printing.setBool( LayoutFlag.Underlying.notEqual( LayoutFlag.Underlying.and( aData.flags, LayoutFlag.Print.mUnderlyingValue ), new LayoutFlag.Underlying( 0 ) ) );
			dispatchEvent( BarEvent.BestSize.mUnderlyingValue.copy(), aas );
			aas.size.setWidth( ap.a( aas.size.getWidth().copy(), titleSize.copy() ) );
			// Needs a parent. The compact band, scaled through the parent, is added to the
			// thickness. Example: best height 30, margins 22 and band 0 give a client height of
			// 52.
			Int32 bcs = parent.measureSize( compactSize.copy() ).copy();
			if( horz.mValue )
			{
				anParentClientSize.setHeight( Int32.opAddition( Int32.opAddition( aas.size.getHeight(), mh.getHeight() ), bcs ) );
			}
			else if( vert.mValue )
			{
				anParentClientSize.setWidth( Int32.opAddition( Int32.opAddition( aas.size.getWidth(), mh.getWidth() ), bcs ) );
			}
			canceled = new com.belnevo.sfxnet.System.Boolean( true );
		}
		else if( isDockChanged.mValue )
		{
			canceled = new com.belnevo.sfxnet.System.Boolean( true );
		}
		else
		{
			if( horz.mValue )
			{
				// Without a recompute the margins subtracted earlier are added back, now using the
				// possibly re-measured sum.
				anParentClientSize.setHeight( Int32.opAddition( anParentClientSize.getHeight(), mh.getHeight() ) );
			}
			else if( vert.mValue )
			{
				anParentClientSize.setWidth( Int32.opAddition( anParentClientSize.getWidth(), mh.getWidth() ) );
			}
		}
		// Size before clamping, kept for clientBounds; the bar bounds and client rectangle use the
		// clamped size.
		Size pm = anParentClientSize.oJ();
		anParentClientSize.setWidth( ap.b( anParentClientSize.getWidth().copy(), aData.available.getWidth().copy() ) );
		anParentClientSize.setHeight( ap.b( anParentClientSize.getHeight().copy(), aData.available.height().copy() ) );
		Int32 ol = new Int32( 0 );
		Int32 ot = new Int32( 0 );
		Int32 ow = new Int32( 0 );
		Int32 osl = new Int32( 0 );
		aData.barBounds.setSize( anParentClientSize );
		ol.assign( aData.available.getX() );
		ot.assign( aData.available.getY() );
		// Horizontal placement: ow is the thickness. A Bottom bar sits at the bottom of available,
		// while a Top bar sits at its top and pushes available's top down. Example: available y 0
		// h 300 with ow 52 puts a Top bar at y 0 and leaves y 52 h 248; a Bottom bar goes to y 248
		// and leaves y 0 h 248.
		if( horz.mValue )
		{
			ow.assign( anParentClientSize.getHeight() );
			if( DockArea.Underlying.equal( dock, DockArea.Bottom.mUnderlyingValue ).mValue )
			{
				ot.assign( Int32.opSubtraction( aData.available.getBottom(), ow ) );
				// osl keeps the gap between the line bounds' top and available's top, used to size
				// the line for a Bottom bar.
				osl.assign( Int32.opSubtraction( aData.available.getY(), aData.lineBounds.getY() ) );
			}
			else
			{
				osl.assign( aData.lineBounds.getBottom() );
				aData.available.setY( Int32.opAddition( aData.available.getY(), ow ) );
				// With InternalLine the line starts right after the bar; otherwise it moves by the
				// thickness less the internal line size. Example: ow 52 and a line size of 2 move
				// the line down by 50.
				if( aData.drawLine.mValue )
				{
					if( BarFlags.Underlying.notEqual( BarFlags.Underlying.and( barFlags, BarFlags.InternalLine.mUnderlyingValue ), new BarFlags.Underlying( 0 ) ).mValue )
					{
						aData.lineBounds.setY( aData.available.getY() );
					}
					else
					{
						aData.lineBounds.setY( Int32.opAddition( aData.lineBounds.getY(), Int32.opSubtraction( ow, internalLineSize ) ) );
					}
				}
			}
			aData.available.setHeight( Int32.opSubtraction( aData.available.height(), ow ) );
			// The line's height is reduced to match the remaining area, in the same two ways as
			// its top.
			if( aData.drawLine.mValue )
			{
				if( BarFlags.Underlying.notEqual( BarFlags.Underlying.and( barFlags, BarFlags.InternalLine.mUnderlyingValue ), new BarFlags.Underlying( 0 ) ).mValue )
				{
					if( DockArea.Underlying.equal( dock, DockArea.Top.mUnderlyingValue ).mValue )
					{
						aData.lineBounds.setHeight( Int32.opSubtraction( osl, aData.lineBounds.getY() ) );
					}
					else
					{
						aData.lineBounds.setHeight( Int32.opAddition( aData.available.height(), osl ) );
					}
				}
				else
				{
					aData.lineBounds.setHeight( Int32.opSubtraction( aData.lineBounds.height(), Int32.opSubtraction( ow, internalLineSize ) ) );
				}
			}
		}
		else if( vert.mValue )
		{
			// Vertical mirror of the horizontal branch: Right bars sit at the right of available,
			// Left bars push its left edge right, and the line bounds follow on the X axis.
			ow.assign( anParentClientSize.getWidth() );
			if( DockArea.Underlying.equal( dock, DockArea.Right.mUnderlyingValue ).mValue )
			{
				ol.assign( Int32.opSubtraction( aData.available.getRight(), ow ) );
				osl.assign( Int32.opSubtraction( aData.available.getX(), aData.lineBounds.getX() ) );
			}
			else
			{
				osl.assign( aData.lineBounds.getRight() );
				aData.available.setX( Int32.opAddition( aData.available.getX(), ow ) );
				if( aData.drawLine.mValue )
				{
					if( BarFlags.Underlying.notEqual( BarFlags.Underlying.and( barFlags, BarFlags.InternalLine.mUnderlyingValue ), new BarFlags.Underlying( 0 ) ).mValue )
					{
						aData.lineBounds.setX( aData.available.getX() );
					}
					else
					{
						aData.lineBounds.setX( Int32.opAddition( aData.lineBounds.getX(), Int32.opSubtraction( ow, internalLineSize ) ) );
					}
				}
			}
			aData.available.setWidth( Int32.opSubtraction( aData.available.getWidth(), ow ) );
			if( aData.drawLine.mValue )
			{
				if( BarFlags.Underlying.notEqual( BarFlags.Underlying.and( barFlags, BarFlags.InternalLine.mUnderlyingValue ), new BarFlags.Underlying( 0 ) ).mValue )
				{
					if( DockArea.Underlying.equal( dock, DockArea.Left.mUnderlyingValue ).mValue )
					{
						aData.lineBounds.setWidth( Int32.opSubtraction( osl, aData.lineBounds.getX() ) );
					}
					else
					{
						aData.lineBounds.setWidth( Int32.opAddition( aData.available.getWidth(), osl ) );
					}
				}
				else
				{
					aData.lineBounds.setWidth( Int32.opSubtraction( aData.lineBounds.getWidth(), Int32.opSubtraction( ow, internalLineSize ) ) );
				}
			}
		}
		Int32 il = ol.copy();
		Int32 it = ot.copy();
		// With an External border the bar bounds shrink by the internal insets and move by their
		// leading parts, while the client rectangle keeps the full strip.
		if( DockBorder.Underlying.equal( border, DockBorder.External.mUnderlyingValue ).mValue )
		{
			aData.barBounds.setHeight( Int32.opSubtraction( aData.barBounds.height(), Int32.opAddition( internalMargins.top, internalMargins.height ) ) );
			aData.barBounds.setWidth( Int32.opSubtraction( aData.barBounds.getWidth(), Int32.opAddition( internalMargins.left, internalMargins.width ) ) );
			it = Int32.opAddition( it, internalMargins.top );
			il = Int32.opAddition( il, internalMargins.left );
		}
		aData.clientRect.setLocation( new Point( ol.copy(), ot.copy() ) );
		aData.clientRect.setSize( anParentClientSize );
		aData.barBounds.setLocation( new Point( il.copy(), it.copy() ) );
		// The client bounds keep the unclamped size; the bar bounds' location is also kept in
		// clipBounds, which paint states use as their margin.
		clientBounds.setLocation( aData.clientRect.getLocation() );
		clientBounds.setSize( pm );
		outerBounds.assign( aData.barBounds );
		clipBounds.set( aData.barBounds.getLocation() );
		return canceled;
	}
	
	public void requestLayout( com.belnevo.sfxnet.System.Boolean setAutoSize )
	{
		// Pending auto-size and border bits are set only when asked for and AutoSize is on; the
		// parent is told to relayout only when attached and not suspended.
		if( setAutoSize.mValue && autoSize.mValue )
		{
			barState = BarState.Underlying.or( barState, BarState.Underlying.or( BarState.NeedsAutoSize.mUnderlyingValue, BarState.NeedsBorderSize.mUnderlyingValue ) );
		}
		if( com.belnevo.sfxnet.System.Object.notEqual( parent, (ChartElement5)null ).mValue && Int32.equal( suspendCount, new Int32( 0 ) ).mValue )
		{
			parent.relayout();
		}
	}

	/** Sizes the bar to its content once, at the next layout, whether or not AutoSize is on. */
	public void sizeToFit() { barState = BarState.Underlying.or( barState, BarState.Underlying.or( BarState.NeedsAutoSize.mUnderlyingValue, BarState.NeedsBorderSize.mUnderlyingValue ) ); requestLayout( new com.belnevo.sfxnet.System.Boolean( false ) ); }
	
	/**
	 * Paints the bar into the paint state's primary map and then removes the bar's strip from it
	 * for whatever paints next. Returns false at once when the parent is hidden, so a parent must
	 * be attached. Otherwise it returns the result of paintContent, unless an External-border
	 * paint without Dispatch returns true after drawing only the border.
	 */
	protected com.belnevo.sfxnet.System.Boolean doPaint( PaintBarArgs aArgs )
	{
		if( parent.isHidden().mValue )
		{
			return new com.belnevo.sfxnet.System.Boolean( false );
		}
		// The caller's rectangle is saved so it can be restored when UseBorder had switched
		// painting to the client bounds.
		Bounds oClientRect = aArgs.paintState.primaryMap.copy();
		com.belnevo.sfxnet.internal.Region clip = null;
		com.belnevo.sfxnet.internal.Region oldClip = null;
		if( PaintBar.Underlying.notEqual( PaintBar.Underlying.and( aArgs.flags, PaintBar.UseBorder.mUnderlyingValue ), new PaintBar.Underlying( 0 ) ).mValue )
		{
			aArgs.paintState.primaryMap.assign( clientBounds );
		}
		// paintAll covers Normal being clear or Dispatch being set. drawsRect marks an Internal
		// border, drawn as a rectangle around the content. drawGap needs a background, no
		// Dispatch, and either a border other than External or a back color that is not fully
		// opaque (alpha below 255).
		com.belnevo.sfxnet.System.Boolean paintAll = new com.belnevo.sfxnet.System.Boolean( PaintBar.Underlying.equal( PaintBar.Underlying.and( aArgs.flags, PaintBar.Normal.mUnderlyingValue ), new PaintBar.Underlying( 0 ) ).mValue || PaintBar.Underlying.notEqual( PaintBar.Underlying.and( aArgs.flags, PaintBar.Dispatch.mUnderlyingValue ), new PaintBar.Underlying( 0 ) ).mValue ).copyBoolean();
		com.belnevo.sfxnet.System.Boolean paintBackground = PaintBar.Underlying.notEqual( PaintBar.Underlying.and( aArgs.flags, PaintBar.Background.mUnderlyingValue ), new PaintBar.Underlying( 0 ) ).copyBoolean();
		com.belnevo.sfxnet.System.Boolean drawsRect = DockBorder.Underlying.equal( border, DockBorder.Internal.mUnderlyingValue ).copyBoolean();
		com.belnevo.sfxnet.System.Boolean drawGap = new com.belnevo.sfxnet.System.Boolean( paintBackground.mValue && PaintBar.Underlying.equal( PaintBar.Underlying.and( aArgs.flags, PaintBar.Dispatch.mUnderlyingValue ), new PaintBar.Underlying( 0 ) ).mValue && new com.belnevo.sfxnet.System.Boolean( DockBorder.Underlying.notEqual( border, DockBorder.External.mUnderlyingValue ).mValue || Int32.notEqual( Int32.valueOf( getBackColor().getA() ), new Int32( 255 ) ).mValue ).mValue ).copyBoolean();
		if( paintAll.mValue )
		{
			// An External border with the Border flag is drawn here as the internal border item;
			// without Dispatch the method stops after it and reports true.
			if( DockBorder.Underlying.equal( border, DockBorder.External.mUnderlyingValue ).mValue && PaintBar.Underlying.notEqual( PaintBar.Underlying.and( aArgs.flags, PaintBar.Border.mUnderlyingValue ), new PaintBar.Underlying( 0 ) ).mValue )
			{
				Bounds ibr = aArgs.paintState.primaryMap.copy();
				PaintAdornmentArgs args = new PaintAdornmentArgs( aArgs.flags, AdornmentItem.InternalBorder.mUnderlyingValue, ibr, aArgs.paintState, paintBackground );
				paintAdornment( args );
				ibr.assign( args.bounds );
				aArgs.paintState.copyFrom( args.paintState );
			}
			if( PaintBar.Underlying.equal( PaintBar.Underlying.and( aArgs.flags, PaintBar.Dispatch.mUnderlyingValue ), new PaintBar.Underlying( 0 ) ).mValue )
			{
				return new com.belnevo.sfxnet.System.Boolean( true );
			}
		}
		else if( drawGap.mValue )
		{
			AdornmentHost2.DockBinding args = new AdornmentHost2.DockBinding( aArgs.paintState, aArgs.paintState.primaryMap, border );
			aArgs.paintState.flags.owner.addDockBinding( args );
			aArgs.paintState.copyFrom( args.container );
			aArgs.paintState.primaryMap.assign( args.state );
		}
		// The start anchor is cleared before background painting.
		aArgs.paintState.startAnchor = (Adornment)null;
		// The background is filled here unless the border draws its own rectangle.
		if( paintBackground.mValue && com.belnevo.sfxnet.System.Boolean.negate( drawsRect ).mValue )
		{
			ChartDrawingHelper.AdornmentItemParams args = new ChartDrawingHelper.AdornmentItemParams( aArgs.paintState, aArgs.paintState.primaryMap, aArgs.paintState.startAnchor, getBackColor() );
			ChartDrawingHelper.paintAdornmentItem( args );
			aArgs.paintState.copyFrom( args.itemState );
			aArgs.paintState.primaryMap.assign( args.rect );
		}
		com.belnevo.sfxnet.System.Boolean isHorz = isHorizontalDock().copyBoolean();
		com.belnevo.sfxnet.System.Boolean isVert = isVerticalDock().copyBoolean();
		Adornment ao = aArgs.paintState.endAnchor;
		// Measurements still pending because no arrange has run since the change are done here,
		// using the paint's render context for the titles.
		if( BarState.Underlying.notEqual( BarState.Underlying.and( barState, BarState.NeedsBorderSize.mUnderlyingValue ), new BarState.Underlying( 0 ) ).mValue )
		{
			layoutBorder( ao );
		}
		if( BarState.Underlying.notEqual( BarState.Underlying.and( barState, BarState.NeedsTitleSize.mUnderlyingValue ), new BarState.Underlying( 0 ) ).mValue )
		{
			layoutTitles( aArgs.paintState.parent );
		}
		Size ol = new Size( new Int32( 0 ), new Int32( 0 ) );
		Size or_ = new Size( new Int32( 0 ), new Int32( 0 ) );
		Bounds oContentRect = aArgs.paintState.primaryMap.copy();
		// On dispatched paints an External border's insets are removed from the content rectangle.
		if( PaintBar.Underlying.notEqual( PaintBar.Underlying.and( aArgs.flags, PaintBar.Dispatch.mUnderlyingValue ), new PaintBar.Underlying( 0 ) ).mValue )
		{
			if( DockBorder.Underlying.equal( border, DockBorder.External.mUnderlyingValue ).mValue )
			{
				LayoutRectangle.RectangleOffset ia = new LayoutRectangle.RectangleOffset( oContentRect );
				internalMargins.applyOffset( ia );
				oContentRect.assign( ia.bounds );
			}
		}
		// PlotAreaOnly shortens the content along the bar's length by the parent's plot offsets,
		// as arrange does when sizing.
		if( BarFlags.Underlying.notEqual( BarFlags.Underlying.and( barFlags, BarFlags.PlotAreaOnly.mUnderlyingValue ), new BarFlags.Underlying( 0 ) ).mValue && com.belnevo.sfxnet.System.Object.notEqual( parent, (ChartElement5)null ).mValue )
		{
			ChartElement5.PlotOffsets height = new ChartElement5.PlotOffsets( ol, or_ );
			parent.raiseChangedOffsets( height );
			ol.copySizeFrom( height.leading );
			or_.copySizeFrom( height.trailing );
			if( isHorz.mValue )
			{
				oContentRect.setX( Int32.opAddition( oContentRect.getX(), ol.getWidth() ) );
				oContentRect.setWidth( Int32.opSubtraction( oContentRect.getWidth(), Int32.opAddition( ol.getWidth(), or_.getWidth() ) ) );
			}
			else if( isVert.mValue )
			{
				oContentRect.setY( Int32.opAddition( oContentRect.getY(), ol.getHeight() ) );
				oContentRect.setHeight( Int32.opSubtraction( oContentRect.height(), Int32.opAddition( ol.getHeight(), or_.getHeight() ) ) );
			}
		}
		// ol and or_ are reused for the leading and trailing margins: the title insets, plus the
		// border insets when the border draws a rectangle. They are applied only along the bar's
		// length. Example: x 0 width 500 with insets 2 and 2 gives x 2 width 496.
		ol.setWidth( externalMargins.left );
		ol.setHeight( externalMargins.top );
		or_.setWidth( externalMargins.width );
		or_.setHeight( externalMargins.height );
		if( drawsRect.mValue )
		{
			ol.setWidth( Int32.opAddition( ol.getWidth(), internalMargins.left ) );
			ol.setHeight( Int32.opAddition( ol.getHeight(), internalMargins.top ) );
			or_.setWidth( Int32.opAddition( or_.getWidth(), internalMargins.width ) );
			or_.setHeight( Int32.opAddition( or_.getHeight(), internalMargins.height ) );
		}
		if( isHorz.mValue )
		{
			oContentRect.setX( Int32.opAddition( oContentRect.getX(), ol.getWidth() ) );
			oContentRect.setWidth( Int32.opSubtraction( oContentRect.getWidth(), Int32.opAddition( ol.getWidth(), or_.getWidth() ) ) );
		}
		else if( isVert.mValue )
		{
			oContentRect.setY( Int32.opAddition( oContentRect.getY(), ol.getHeight() ) );
			oContentRect.setHeight( Int32.opSubtraction( oContentRect.height(), Int32.opAddition( ol.getHeight(), or_.getHeight() ) ) );
		}
		// Compact bars let layoutCompact shrink and align the content inside the rectangle.
		if( BarFlags.Underlying.notEqual( BarFlags.Underlying.and( barFlags, BarFlags.Compact.mUnderlyingValue ), new BarFlags.Underlying( 0 ) ).mValue )
		{
			CompactLayoutArgs layArgs = new CompactLayoutArgs( aArgs.paintState.parent, dock, oContentRect );
			layoutCompact( layArgs );
			oContentRect.assign( layArgs.bounds );
		}
		// The compact band, scaled by the parent, is removed from the thickness. The content is
		// shifted by the full band for a rectangle border on Top or Left, by half of it without a
		// rectangle border, and not at all for a rectangle border on Bottom or Right. Example:
		// band 10 without a rectangle gives height -10 and y +5.
		if( Int32.notEqual( compactSize, new Int32( 0 ) ).mValue )
		{
			Int32 cs = new Int32( 0 );
			Int32 os = new Int32( 0 );
			os.assign( parent.measureSize( compactSize.copy() ) );
			cs.assign( drawsRect.mValue ? os : Int32.opDivision( os, new Int32( 2 ) ) );
			if( isHorz.mValue )
			{
				oContentRect.setHeight( Int32.opSubtraction( oContentRect.height(), os ) );
				if( com.belnevo.sfxnet.System.Boolean.negate( drawsRect ).mValue || DockArea.Underlying.equal( dock, DockArea.Top.mUnderlyingValue ).mValue )
				{
					oContentRect.setY( Int32.opAddition( oContentRect.getY(), cs ) );
				}
			}
			else if( isVert.mValue )
			{
				oContentRect.setWidth( Int32.opSubtraction( oContentRect.getWidth(), os ) );
				if( com.belnevo.sfxnet.System.Boolean.negate( drawsRect ).mValue || DockArea.Underlying.equal( dock, DockArea.Left.mUnderlyingValue ).mValue )
				{
					oContentRect.setX( Int32.opAddition( oContentRect.getX(), cs ) );
				}
			}
		}
		// The content area is saved for hit testing, then the length margins are added back so the
		// border rectangle and titles get the wider area.
		paintBounds.assign( oContentRect );
		if( isHorz.mValue )
		{
			oContentRect.setX( Int32.opSubtraction( oContentRect.getX(), ol.getWidth() ) );
			oContentRect.setWidth( Int32.opAddition( oContentRect.getWidth(), Int32.opAddition( ol.getWidth(), or_.getWidth() ) ) );
		}
		else if( isVert.mValue )
		{
			oContentRect.setY( Int32.opSubtraction( oContentRect.getY(), ol.getHeight() ) );
			oContentRect.setHeight( Int32.opAddition( oContentRect.height(), Int32.opAddition( ol.getHeight(), or_.getHeight() ) ) );
		}
		// A rectangle border is drawn around the widened content through the rectangle-border
		// adornment item, which may move the rectangle.
		if( drawsRect.mValue )
		{
			if( paintBackground.mValue && DockBorder.Underlying.equal( border, DockBorder.None.mUnderlyingValue ).mValue )
			{
				ChartDrawingHelper.AdornmentItemParams args = new ChartDrawingHelper.AdornmentItemParams( aArgs.paintState, oContentRect, aArgs.paintState.startAnchor, getBackColor() );
				ChartDrawingHelper.paintAdornmentItem( args );
				aArgs.paintState.copyFrom( args.itemState );
				oContentRect.assign( args.rect );
			}
			PaintAdornmentArgs args = new PaintAdornmentArgs( aArgs.flags, AdornmentItem.InternalRectBorder.mUnderlyingValue, oContentRect, aArgs.paintState, paintBackground );
			paintAdornment( args );
			oContentRect.assign( args.bounds );
			aArgs.paintState.copyFrom( args.paintState );
		}
		// The subclass gets the render context before any clipping or content painting.
		dispatchEvent( BarEvent.PrepareGraphics.mUnderlyingValue.copy(), (com.belnevo.sfxnet.System.Object)aArgs.paintState.parent );
		// For dispatched paints on a real graphics surface, drawing is clipped to the primary map;
		// the previous clip is put back after paintContent, and both regions are disposed.
		if( PaintBar.Underlying.notEqual( PaintBar.Underlying.and( aArgs.flags, PaintBar.Dispatch.mUnderlyingValue ), new PaintBar.Underlying( 0 ) ).mValue && com.belnevo.sfxnet.internal.Canvas.notEqual( aArgs.paintState.parent.getGraphics(), (com.belnevo.sfxnet.internal.Canvas)null ).mValue )
		{
			oldClip = aArgs.paintState.parent.getClip();
			clip = new com.belnevo.sfxnet.internal.Region( aArgs.paintState.primaryMap.copy() );
			aArgs.paintState.parent.setClip( clip );
		}
		// The area is split between content and titles: the title rectangle is the content area
		// less the external insets, and the titles are laid out in the rectangles the helper
		// returns.
		if( TitleCollection.notEqual( titles, (TitleCollection)null ).mValue )
		{
			Bounds oTitleBounds = new Bounds();
			oTitleBounds.assign( oContentRect );
			LayoutRectangle.RectangleOffset ia = new LayoutRectangle.RectangleOffset( oTitleBounds );
			externalMargins.applyOffset( ia );
			oTitleBounds.assign( ia.bounds );
			ChartDrawingHelper.SplitRectInputParams args = new ChartDrawingHelper.SplitRectInputParams( oContentRect, oTitleBounds, new Int32( 0 ) );
			com.belnevo.sfxnet.internal.Bounds[] rects = ChartDrawingHelper.buildSplitRectsFromPair( args );
			oContentRect.assign( args.firstRect );
			oTitleBounds.assign( args.secondRect );
			titles.layoutTitles( new ChartHitTester( aArgs.paintState.parent ), rects );
			oContentRect.assign( oTitleBounds );
		}
		// The final content rectangle is handed to the subclass through the tertiary map.
		aArgs.paintState.tertiaryMap.assign( oContentRect );
		PaintBackgroundArgs args = new PaintBackgroundArgs( aArgs.flags, aArgs.paintState );
		com.belnevo.sfxnet.System.Boolean paintCanceled = paintContent( args ).copyBoolean();
		aArgs.paintState.copyFrom( args.paintState );
		com.belnevo.sfxnet.System.Boolean result = paintCanceled.copyBoolean();
		if( com.belnevo.sfxnet.internal.Region.notEqual( clip, (com.belnevo.sfxnet.internal.Region)null ).mValue )
		{
			aArgs.paintState.parent.setClip( oldClip );
			if( com.belnevo.sfxnet.internal.Region.notEqual( oldClip, (com.belnevo.sfxnet.internal.Region)null ).mValue )
			{
				oldClip.dispose();
			}
			clip.dispose();
		}
		// After the content is drawn, the caller's rectangle is restored if UseBorder replaced it.
		if( PaintBar.Underlying.notEqual( PaintBar.Underlying.and( aArgs.flags, PaintBar.UseBorder.mUnderlyingValue ), new PaintBar.Underlying( 0 ) ).mValue )
		{
			aArgs.paintState.primaryMap.assign( oClientRect );
		}
		// The bar's strip is removed from the primary map for the next painter. Example: Top with
		// client height 52 turns y 0 h 300 into y 52 h 248; Bottom gives y 0 h 248.
		if( isHorizontalDock().mValue )
		{
			Int32 vo = clientBounds.height().copy();
			if( DockArea.Underlying.equal( dock, DockArea.Top.mUnderlyingValue ).mValue )
			{
				aArgs.paintState.primaryMap.setY( Int32.opAddition( aArgs.paintState.primaryMap.getY(), vo ) );
			}
			aArgs.paintState.primaryMap.setHeight( Int32.opSubtraction( aArgs.paintState.primaryMap.height(), vo ) );
		}
		else if( isVerticalDock().mValue )
		{
			Int32 ho = clientBounds.getWidth().copy();
			if( DockArea.Underlying.equal( dock, DockArea.Left.mUnderlyingValue ).mValue )
			{
				aArgs.paintState.primaryMap.setX( Int32.opAddition( aArgs.paintState.primaryMap.getX(), ho ) );
			}
			aArgs.paintState.primaryMap.setWidth( Int32.opSubtraction( aArgs.paintState.primaryMap.getWidth(), ho ) );
		}
		return result;
	}
	
	/**
	 * Shrinks the rectangle's thickness to the content size reported by layoutContent and places
	 * it according to the returned alignment. If the content is thicker than the rectangle, it
	 * returns without changing anything.
	 */
	private void layoutCompact( CompactLayoutArgs aArgs )
	{
		ContentLayout.Underlying layout = new ContentLayout.Underlying();
		ContentLayoutArgs args = new ContentLayoutArgs( aArgs.renderContext, aArgs.bounds, layout );
		Size os = layoutContent( args ).oJ();
		layout.assign( args.layout );
		Size ccs = os.oJ();
		Int32 newSize = new Int32( 0 );
		Int32 oldSize = new Int32( 0 );
		if( ChartDrawingHelper.isVerticalDock( aArgs.dock.copy() ).mValue )
		{
			newSize.assign( ap.a( ccs.getWidth().copy(), titleSize.copy() ) );
			if( Int32.greater( newSize, aArgs.bounds.getWidth() ).mValue )
			{
				return;
			}
			// oldSize keeps the far edge of the rectangle before it is shrunk, so it can be used
			// for aligning.
			oldSize.assign( aArgs.bounds.getRight() );
			aArgs.bounds.setWidth( newSize );
		}
		else
		{
			newSize.assign( ccs.getHeight() );
			if( Int32.greater( newSize, aArgs.bounds.height() ).mValue )
			{
				return;
			}
			oldSize.assign( aArgs.bounds.getBottom() );
			aArgs.bounds.setHeight( newSize );
		}
		switch( layout.mValue )
		{
		// Centers the shrunk rectangle, rounding up. Example: y 10, bottom 60, new height 21 gives
		// y = 10 + (60 - 10 - 21 + 1) / 2 = 25.
		case 2:
			{
				if( ChartDrawingHelper.isVerticalDock( aArgs.dock.copy() ).mValue )
				{
					aArgs.bounds.setX( Int32.opAddition( aArgs.bounds.getX(), Int32.opDivision( Int32.opAddition( Int32.opSubtraction( Int32.opSubtraction( oldSize, aArgs.bounds.getX() ), newSize ), new Int32( 1 ) ), new Int32( 2 ) ) ) );
				}
				else
				{
					aArgs.bounds.setY( Int32.opAddition( aArgs.bounds.getY(), Int32.opDivision( Int32.opAddition( Int32.opSubtraction( Int32.opSubtraction( oldSize, aArgs.bounds.getY() ), newSize ), new Int32( 1 ) ), new Int32( 2 ) ) ) );
				}
				break;
			}
		// Aligns to the far edge. Example: bottom 60 with new height 21 gives y 39.
		case 3:
			{
				if( ChartDrawingHelper.isVerticalDock( aArgs.dock.copy() ).mValue )
				{
					aArgs.bounds.setX( Int32.opSubtraction( oldSize, newSize ) );
				}
				else
				{
					aArgs.bounds.setY( Int32.opSubtraction( oldSize, newSize ) );
				}
				break;
			}
		default:
			break;
		}
	}
	
	/**
	 * The layout is stored and the subclass gets Init with suspendCount raised, so relayout
	 * requests made during Init do not reach the parent.
	 */
	public void setBarLayout( BarLayout aValue )
	{
		Int32.increment( suspendCount );
		style = aValue;
		dispatchEvent( BarEvent.Init.mUnderlyingValue.copy(), (com.belnevo.sfxnet.System.Object)null );
		Int32.decrement( suspendCount );
	}
	
	/**
	 * Paints the bar's own content into the paint state's tertiary map; the result becomes
	 * doPaint's return value.
	 */
	protected abstract com.belnevo.sfxnet.System.Boolean paintContent( PaintBackgroundArgs aArgs );
	
	/**
	 * Subclass event hook. ChangeDock returns a content thickness or 0, BestSize writes its size
	 * into the BestSizeArgs, and other events such as Init, PrepareGraphics and ChangeClient are
	 * notifications.
	 */
	protected abstract Int32 dispatchEvent( BarEvent.Underlying anEvent, com.belnevo.sfxnet.System.Object eventArgs );
	
	public com.belnevo.sfxnet.System.Boolean hasParent()
	{
		return com.belnevo.sfxnet.System.Object.notEqual( parent, (ChartElement5)null );
	}
	
	public com.belnevo.sfxnet.System.Object getParentObject()
	{
		return (com.belnevo.sfxnet.System.Object)parent;
	}
	
	/**
	 * The argument is cast to ChartElement5 and passed to setParent; an object of another type
	 * raises a ClassCastException.
	 */
	public void attachParent( com.belnevo.sfxnet.System.Object aParent )
	{
		(this instanceof ChartAware ? this : (ChartAware)null).setParent( (ChartElement5)aParent );
	}
	
	/**
	 * Re-applying the current visibility pushes it to the holder and raises Changed for the new
	 * parent; the holder's listener is then matched to the parent.
	 */
	public void setParent( ChartElement5 aValue )
	{
		parent = aValue;
		setVisible( visible );
		syncParent();
	}
	
	public void refreshAll()
	{
		invalidate();
	}

	/**
	 * The bar as the frame of its titles (RepaintTarget, as the server's bar is its titles' frame
	 * ambient): pending while the bar's parent is hidden, repainted through the bar's onRepaint,
	 * and claiming no space before or after them.
	 */
	static final class TitleFrame implements RepaintTarget, Serializable
	{
		/**
		 * Keeps the TitleFrame's own serialized form stable.
		 */
		private static final long serialVersionUID = 1L;
		final EventHandlers bar;

		TitleFrame( EventHandlers bar ) { this.bar = bar; }

		public com.belnevo.sfxnet.System.Boolean isPending() { return bar.isHidden(); }
		/**
		 * Forwarded to the bar, so a margin change in the titles re-measures the title size and
		 * requests a relayout.
		 */
		public void requestRepaint( RepaintFlags.Underlying flags ) { bar.onRepaint( flags ); }
		/**
		 * Both bounds are reset to new empty StyleSettings objects.
		 */
		public void addBounds( RepaintTarget.RepaintBounds bounds ) { bounds.start.assign( new com.belnevo.sfxnet.internal.StyleSettings() ); bounds.end.assign( new com.belnevo.sfxnet.internal.StyleSettings() ); }
	}

	/** Keeps the bar in step with a scrolled plot (the legend box and data grid show the scrolled points): it is repainted. */
	public void syncScroll() { refreshAll(); }
	
	/**
	 * Needs a parent; colors come only from it.
	 */
	public Color getColorFor( ElementColor.Underlying whatFor )
	{
		return parent.getColor( whatFor.copy() );
	}
	
	public Color getColor( ElementColor.Underlying whatFor ) { return getColorFor( whatFor ); }
	
	public Int32 measureSize( Int32 size )
	{
		return parent.measureSize( size.copy() );
	}
	
	public void onLayoutChanged( Point layoutSize, CommandCallback onSizeChanged, com.belnevo.sfxnet.System.Boolean arrangeOnly )
	{
	}
	
	/**
	 * A repaint that touches margins re-measures titles, auto-sizes when AutoSize is on, requests
	 * a relayout and tells the subclass through ChangeClient. Every call ends with an invalidate.
	 */
	public void onRepaint( RepaintFlags.Underlying flags )
	{
		if( RepaintFlags.Underlying.notEqual( RepaintFlags.Underlying.and( flags, RepaintFlags.Margins.mUnderlyingValue ), new RepaintFlags.Underlying( 0 ) ).mValue )
		{
			barState = BarState.Underlying.or( barState, BarState.NeedsTitleSize.mUnderlyingValue );
			if( autoSize.mValue )
			{
				barState = BarState.Underlying.or( barState, BarState.NeedsAutoSize.mUnderlyingValue );
			}
			requestLayout( new com.belnevo.sfxnet.System.Boolean( true ) );
			dispatchEvent( BarEvent.ChangeClient.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean( true ) );
		}
		invalidate();
	}
	
	/**
	 * The bar reports zero leading and trailing offsets on both axes to anything that asks it.
	 */
	public void raiseChangedOffsets( ChartElement5.PlotOffsets args )
	{
		args.leading.setHeight( new Int32( 0 ) );
		args.leading.setWidth( args.leading.getHeight() );
		args.trailing.setHeight( new Int32( 0 ) );
		args.trailing.setWidth( args.trailing.getHeight() );
	}
	
	public void relayout()
	{
		if( com.belnevo.sfxnet.System.Object.notEqual( parent, (ChartElement5)null ).mValue )
		{
			parent.relayout();
		}
	}
	
	/**
	 * Default content: Near alignment with Size.Empty; subclasses report their real content size
	 * here for layoutCompact.
	 */
	protected Size layoutContent( ContentLayoutArgs aArgs )
	{
		aArgs.layout.assign( ContentLayout.Near.mUnderlyingValue );
		return Size.Empty;
	}
	
	/**
	 * The back color is persisted only when the ColorHolder holds a non-default value.
	 */
	public com.belnevo.sfxnet.System.Boolean ShouldSerializeBackColor()
	{
		return com.belnevo.sfxnet.System.Boolean.negate( backColor.isDefault() );
	}
	
	/**
	 * Setting Color.Empty through setBackColor also invalidates the bar.
	 */
	public void resetBackColor()
	{
		setBackColor( Color.Empty );
	}
	
	/**
	 * Visibility, border and dock are worth persisting only when they differ from the defaults the
	 * class or subclass supplies.
	 */
	public com.belnevo.sfxnet.System.Boolean ShouldSerializeVisible()
	{
		return com.belnevo.sfxnet.System.Boolean.notEqual( visible, getDefaultVisible() );
	}
	
	public com.belnevo.sfxnet.System.Boolean ShouldSerializeBorder()
	{
		return DockBorder.Underlying.notEqual( getBorder(), getDefaultBorder() );
	}
	
	public com.belnevo.sfxnet.System.Boolean ShouldSerializeDock()
	{
		return DockArea.Underlying.notEqual( getDock(), getDefaultDock() );
	}
    
    /**
     * Combined listener list for Changed; null while no handler is registered.
     */
    private ChangedHandler changedHandler = (ChangedHandler)null;
    protected void raiseChanged( EmptyArgs empty )
    {
        if( ChangedHandler.notEqual( changedHandler, (ChangedHandler)null ).mValue )
        {
            // Listeners get the bar as sender and the shared EmptyArgs as argument.
            changedHandler.invoke( new Object[]{ this, empty } );
        }
    }
    
    public void addChanged( ChangedHandler handler )
    {
        // Combine and Remove return new delegate values, so the field is reassigned on every add
        // and remove.
        changedHandler = ( ChangedHandler )ChangedHandler.Combine( changedHandler, handler );
    }
    
    public void removeChanged( ChangedHandler handler )
    {
        changedHandler = ( ChangedHandler )ChangedHandler.Remove( changedHandler, handler );
    }
    
    /**
     * Changed delegate bound by method name to a target object or a class; the bound method must
     * take an Object and an EmptyArgs.
     */
    public static class ChangedHandler extends com.belnevo.sfxnet.internal.MethodDelegate
    {
        protected ChangedHandler( ChangedHandler delegate )
        {
            super( delegate );
        }
        
        public ChangedHandler( Object object, com.belnevo.sfxnet.System.String methodName )
        {
            super( object, methodName.mValue, new Class[]{com.belnevo.sfxnet.System.Object.class, EmptyArgs.class} );
        }
        
        public ChangedHandler( com.belnevo.sfxnet.System.String className, com.belnevo.sfxnet.System.String methodName )
        {
            super( className.mValue, methodName.mValue, new Class[]{com.belnevo.sfxnet.System.Object.class, EmptyArgs.class} );
        }
        
        public com.belnevo.sfxnet.System.Object duplicate()
        {
            // duplicate builds the copy through the protected copy constructor.
            return new ChangedHandler( this );
        }
        
        public void invoke( Object ... args ) throws TargetInvocationException
        {
            dynamicInvoke( args );
        }
    }

	/**
	 * Inputs to layoutCompact. bounds is the caller's own rectangle object, not a copy, so changes
	 * made in layoutCompact show in it directly.
	 */
	private static class CompactLayoutArgs
	{
		public RenderOptions renderContext = (RenderOptions)null;
		public DockArea.Underlying dock = new DockArea.Underlying();
		public Bounds bounds = new Bounds();
		
		private CompactLayoutArgs( RenderOptions aRenderContext, DockArea.Underlying ao, Bounds bounds )
		{
			renderContext = aRenderContext;
			dock.assign( ao );
			this.bounds = bounds;
		}
	}

	/**
	 * Rectangle for applyMargins, shared by reference; atStart decides whether the internal insets
	 * are applied too.
	 */
	public static class MarginArgs
	{
		public Bounds bounds = new Bounds();
		public com.belnevo.sfxnet.System.Boolean includeInternal = new com.belnevo.sfxnet.System.Boolean( false );
		
		public MarginArgs( Bounds bounds, com.belnevo.sfxnet.System.Boolean atStart )
		{
			this.bounds = bounds;
			includeInternal.setBool( atStart );
		}
	}

	/**
	 * The bounds are copied into this object's own rectangle, but the layout value object is
	 * stored by reference.
	 */
	protected static class ContentLayoutArgs
	{
		public RenderOptions renderContext = (RenderOptions)null;
		public Bounds bounds = new Bounds();
		public ContentLayout.Underlying layout = new ContentLayout.Underlying();
		
		protected ContentLayoutArgs( RenderOptions aRenderContext, Bounds clientRect, ContentLayout.Underlying af )
		{
			renderContext = aRenderContext;
			bounds.assign( clientRect );
			layout = af;
		}
	}

	/**
	 * Arguments for paintContent; the paint state is shared by reference with doPaint.
	 */
	protected static class PaintBackgroundArgs
	{
		public PaintBar.Underlying flags = new PaintBar.Underlying();
		public PaintBarState paintState = new PaintBarState();
		
		protected PaintBackgroundArgs( PaintBar.Underlying aFlags, PaintBarState aPaintState )
		{
			flags.assign( aFlags );
			paintState = aPaintState;
		}
	}

	/**
	 * Arguments for doPaint; the paint state is shared by reference, so changes are visible to the
	 * caller.
	 */
	protected static class PaintBarArgs
	{
		public PaintBar.Underlying flags = new PaintBar.Underlying();
		public PaintBarState paintState = new PaintBarState();
		
		protected PaintBarArgs( PaintBar.Underlying aFlags, PaintBarState aPaintState )
		{
			flags.assign( aFlags );
			paintState = aPaintState;
		}
	}

	/**
	 * Arguments for paintAdornment; bounds and paint state are shared by reference and updated in
	 * place.
	 */
	private static class PaintAdornmentArgs
	{
		public PaintBar.Underlying flags = new PaintBar.Underlying();
		public AdornmentItem.Underlying item = new AdornmentItem.Underlying();
		public Bounds bounds = new Bounds();
		public PaintBarState paintState = new PaintBarState();
		public com.belnevo.sfxnet.System.Boolean includeBackground = new com.belnevo.sfxnet.System.Boolean( false );
		
		private PaintAdornmentArgs( PaintBar.Underlying aPaintFlags, AdornmentItem.Underlying anItem, Bounds intersectClientRect, PaintBarState aPaintState, com.belnevo.sfxnet.System.Boolean includeBackground )
		{
			flags.assign( aPaintFlags );
			item.assign( anItem );
			bounds = intersectClientRect;
			paintState = aPaintState;
			this.includeBackground.setBool( includeBackground );
		}
	}
    
    /**
     * Writes one leading byte and then the fields in a fixed order, which readObject follows
     * exactly. parent and changedHandler are not written.
     */
    private void writeObject( ObjectOutputStream out ) throws IOException
    {
        out.write( 0 );
        out.writeObject( layout );
        out.writeObject( style );
        out.writeObject( backColor );
        out.writeObject( dock );
        out.writeObject( border );
        out.writeObject( visible );
        out.writeObject( autoSize );
        out.writeObject( width );
        out.writeObject( height );
        out.writeObject( titles );
        out.writeObject( suspendCount );
        out.writeObject( internalMargins );
        out.writeObject( externalMargins );
        out.writeObject( titleSize );
        out.writeObject( clientBounds );
        out.writeObject( outerBounds );
        out.writeObject( paintBounds );
        out.writeObject( barFlags );
        out.writeObject( barState );
        out.writeObject( compactSize );
        out.writeObject( minimumSize );
        out.writeObject( internalLineSize );
        out.writeObject( zOrder );
        out.writeObject( clipBounds );
    }
    
    private void readObject( ObjectInputStream in ) throws IOException, ClassNotFoundException
    {
        int ver = 0;
        // The leading byte is read and its value is not used.
        in.readByte();
        // Fresh value objects are created before reading, and each is then replaced by the object
        // read from the stream.
        resetFields();
        layout = ( BarHolder )in.readObject();
        style = ( BarLayout )in.readObject();
        backColor = ( ColorHolder )in.readObject();
        dock = ( DockArea.Underlying )in.readObject();
        border = ( DockBorder.Underlying )in.readObject();
        visible = ( com.belnevo.sfxnet.System.Boolean )in.readObject();
        autoSize = ( com.belnevo.sfxnet.System.Boolean )in.readObject();
        width = ( Int32 )in.readObject();
        height = ( Int32 )in.readObject();
        titles = ( TitleCollection )in.readObject();
        suspendCount = ( Int32 )in.readObject();
        internalMargins = ( LayoutRectangle )in.readObject();
        externalMargins = ( LayoutRectangle )in.readObject();
        titleSize = ( Int32 )in.readObject();
        clientBounds = ( Bounds )in.readObject();
        outerBounds = ( Bounds )in.readObject();
        paintBounds = ( Bounds )in.readObject();
        barFlags = ( BarFlags.Underlying )in.readObject();
        barState = ( BarState.Underlying )in.readObject();
        compactSize = ( Int32 )in.readObject();
        minimumSize = ( Size )in.readObject();
        internalLineSize = ( Int32 )in.readObject();
        zOrder = ( Int32 )in.readObject();
        clipBounds = ( Point )in.readObject();
    }

    /**
     * Stream compatibility id for this class's serialized form.
     */
    private static final long serialVersionUID = 661541385L;
    
    /**
     * Replaces every value field with a new default object; layout, parent, style, titles and
     * changedHandler are left as they are.
     */
    public void resetFields()
    {
        backColor = new ColorHolder();
        dock = new DockArea.Underlying();
        border = new DockBorder.Underlying();
        visible = new com.belnevo.sfxnet.System.Boolean();
        autoSize = new com.belnevo.sfxnet.System.Boolean();
        width = new Int32();
        height = new Int32();
        suspendCount = new Int32();
        internalMargins = new LayoutRectangle();
        externalMargins = new LayoutRectangle();
        titleSize = new Int32();
        clientBounds = new Bounds();
        outerBounds = new Bounds();
        paintBounds = new Bounds();
        barFlags = new BarFlags.Underlying();
        barState = new BarState.Underlying();
        compactSize = new Int32();
        minimumSize = new Size();
        internalLineSize = new Int32();
        zOrder = new Int32();
        clipBounds = new Point();
    }
    
    /**
     * Runs the base class's version and then resets this class's value fields.
     */
    @Override
    public void gk()
    {
        super.gk();
        resetFields();
    }

    /**
     * Copies the state of another instance into this one: layout, parent, style and titles are
     * shared by reference, while the value fields are copied into this instance's own objects. obj
     * must be an EventHandlers, or the cast fails. Returns this instance.
     */
    @Override
    public com.belnevo.sfxnet.System.Object a( com.belnevo.sfxnet.System.Object obj )
    {
        super.a( ( EventHandlers )obj );
        layout = ( ( EventHandlers )obj ).layout;
        parent = ( ( EventHandlers )obj ).parent;
        style = ( ( EventHandlers )obj ).style;
        backColor.copyFrom( ( ( EventHandlers )obj ).backColor );
        dock.assign( ( ( EventHandlers )obj ).dock );
        border.assign( ( ( EventHandlers )obj ).border );
        visible.setBool( ( ( EventHandlers )obj ).visible );
        autoSize.setBool( ( ( EventHandlers )obj ).autoSize );
        width.assign( ( ( EventHandlers )obj ).width );
        height.assign( ( ( EventHandlers )obj ).height );
        titles = ( ( EventHandlers )obj ).titles;
        suspendCount.assign( ( ( EventHandlers )obj ).suspendCount );
        internalMargins.copyFrom( ( ( EventHandlers )obj ).internalMargins );
        externalMargins.copyFrom( ( ( EventHandlers )obj ).externalMargins );
        titleSize.assign( ( ( EventHandlers )obj ).titleSize );
        clientBounds.assign( ( ( EventHandlers )obj ).clientBounds );
        outerBounds.assign( ( ( EventHandlers )obj ).outerBounds );
        paintBounds.assign( ( ( EventHandlers )obj ).paintBounds );
        barFlags.assign( ( ( EventHandlers )obj ).barFlags );
        barState.assign( ( ( EventHandlers )obj ).barState );
        compactSize.assign( ( ( EventHandlers )obj ).compactSize );
        minimumSize.copySizeFrom( ( ( EventHandlers )obj ).minimumSize );
        internalLineSize.assign( ( ( EventHandlers )obj ).internalLineSize );
        zOrder.assign( ( ( EventHandlers )obj ).zOrder );
        clipBounds.set( ( ( EventHandlers )obj ).clipBounds );
        return this;
    }
    
    /**
     * Returns a new PelvoRix_WinForms object on every call.
     */
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms();
    }
}
