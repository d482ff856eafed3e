/*
 * Lays out the panels of a frame by giving each qualifying panel a strip cut from one shared
 * rectangle, then shrinking that rectangle before the next panel. createPaintBar walks the panels
 * from getLayout and sizes the strip in the render context's positionSettings. It lets the panel
 * apply a paint state, and applyLayoutFlags then trims LayoutState.area by the same gap.
 * LayoutState carries the remaining area, a copy of the bar state and the caller's own
 * ChartLayoutState, so both the area and the render context change as panels are placed. The
 * frame's own layout rectangle is kept apart and exposed through getSecondarySegment.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.BarPainter;
import com.belnevo.pelvorix.server.internal.ChartLayoutState;
import com.belnevo.pelvorix.server.internal.ChartRenderable;
import com.belnevo.pelvorix.server.internal.DockArea;
import com.belnevo.pelvorix.server.internal.DockablePanel;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.ObjectEnumerator;

/***********************************************************************************************************************
 Represents dockable frame that contain layout for panels docked in the frame.
 ***********************************************************************************************************************/
public final class DockableFrame extends DockableFrameCore
{
	//========================================================= field members
	public Bounds  layout = new Bounds();

	//=============================================================  methods
	///region
	//----------------------------------------------------------------------------
	public DockableFrame(ChartRenderable parent)	{ super(parent); }
	/**
	 * Returns the layout object itself, so a caller that changes it changes this frame's layout.
	 */
	@Override
	public Bounds getSecondarySegment()		{ return layout; }
	/**
	 * Hands segment to layout.setBounds, so the frame keeps the same layout object and only its
	 * contents follow segment.
	 */
	@Override
	public void setSegment(Bounds segment)	{ layout.setBounds(segment); }
	//----------------------------------------------------------------------------
	///endregion

	///region
	//----------------------------------------------------------------------------
	@Override
	public PaintBar.Underlying createPaintBarFor(BarPainter.BarPaintRequest request)
	{
		// The request is not read; every call yields the Normal bar value.
		return  PaintBar.Normal.mUnderlyingValue;
	}
	//----------------------------------------------------------------------------
	@Override
	public void clearBarFlag(DockablePanel key)
	{
		// Does nothing for any key.
		return;
	}
	//----------------------------------------------------------------------------
	// Places each shown panel against its edge of the remaining area, then shrinks that area by the panel.
	public void createPaintBar(LayoutState state)
	{
		try
		{
			// Panels are visited in the order getLayout enumerates them, and that order decides
			// which panel takes the outer edge, since every placed panel narrows what is left for
			// the next.
			ObjectEnumerator iter = getLayout().getEnumerator();
			while (com.belnevo.sfxnet.System.Boolean.equalTo(iter.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
			{
				DockablePanel key = (DockablePanel) iter.current();
				// Only panels for which both isDocked and getColor with the PrintLike value are
				// false get placed; the others get no strip and leave the area unchanged.
				if (!com.belnevo.sfxnet.System.Boolean.copyOf(key.isDocked()).mValue &&
					!com.belnevo.sfxnet.System.Boolean.copyOf(key.getColor(PaintBar.PrintLike.mUnderlyingValue.toValue())).mValue)
				{
					// The strip starts as the whole remaining area, and each case below narrows
					// only one dimension of it.
					state.renderContext.positionSettings.setBounds(state.area);

					// size the panel's rectangle to the edge it is docked at
					switch (key.getDockArea().mValue)
					{
						// Keeps the area's x and y and narrows the width to the left gap, giving a
						// strip along the area's left side.
						case 0:
						{
							state.renderContext.positionSettings.setWidth(key.getLeftGap());
							break;
						}
						// Keeps x and y and cuts the height to the right gap, giving a strip along
						// the area's top side.
						case 1:
						{
							state.renderContext.positionSettings.setHeight(key.getRightGap());
							break;
						}
						case 2:
						{
							// Moves the strip to the far side: if getRight returns 100 and the
							// left gap is 20, x becomes 80 and the width 20.
							state.renderContext.positionSettings.setX(Int32.minus(state.area.getRight(), key.getLeftGap()));
							state.renderContext.positionSettings.setWidth(key.getLeftGap());
							break;
						}
						case 3:
						{
							// The vertical form of case 2: if getBottom returns 80 and the right
							// gap is 15, y becomes 65 and the height 15.
							state.renderContext.positionSettings.setY(Int32.minus(state.area.getBottom(), key.getRightGap()));
							state.renderContext.positionSettings.setHeight(key.getRightGap());
							break;
						}
						// Any other dock value keeps the strip equal to the whole remaining area.
						default:
						{
							break;
						}
					}
					// innerBounds must match the strip before the paint state is built from the
					// render context.
					state.renderContext.innerBounds.setBounds(state.renderContext.positionSettings);
					DockablePanel.PaintState paintState = new DockablePanel.PaintState(state.barState, state.renderContext);
					key.addDockState(paintState).apply();
					// Copying the style back means settings the panel changed carry on to the next
					// panel's paint state.
					state.renderContext.copyState(paintState.style);

					// frameArgs.bounds is the same Bounds as state.area, not a copy, so
					// applyLayoutFlags already shrinks the remaining area in place before the next
					// panel is placed.
					PanelLayout frameArgs = new PanelLayout(key, state.area);
					applyLayoutFlags(frameArgs);
					state.area.setBounds(frameArgs.bounds);
				}
			}
			return;
		}
		catch (Throwable throwable)
		{
			throw throwable;
		}
	}
	//----------------------------------------------------------------------------
	private static void applyLayoutFlags(PanelLayout args)
	{
		// Top or bottom docking shrinks the height by the right gap, and left or right docking
		// shrinks the width by the left gap, matching how createPaintBar sized the strip.
		DockArea.Underlying dockArea = args.item.getDockArea().toDockArea();
		Int32 diff = new Int32(0);
		// Tested first, so a value holding both a top or bottom bit and a left or right bit only
		// shrinks the height.
		if (DockArea.Underlying.notEqual(DockArea.Underlying.intersect(dockArea,
				DockArea.Underlying.union(DockArea.Top.mUnderlyingValue, DockArea.Bottom.mUnderlyingValue)),
				new DockArea.Underlying(0)).mValue)
		{
			diff.setValue(args.item.getRightGap());
			// Only an exact Top value moves y: for y 0, height 80 and right gap 15 the area
			// becomes y 15, height 65, while Bottom keeps y at 0 with height 65; a combined value
			// shrinks the height without moving y.
			if (DockArea.Underlying.isEqual(dockArea, DockArea.Top.mUnderlyingValue).mValue)
				args.bounds.setY(Int32.plus(args.bounds.getY(), diff));
			args.bounds.setHeight(Int32.minus(args.bounds.getHeight(), diff));
		}
		else if (DockArea.Underlying.notEqual(DockArea.Underlying.intersect(dockArea,
				DockArea.Underlying.union(DockArea.Left.mUnderlyingValue, DockArea.Right.mUnderlyingValue)),
				new DockArea.Underlying(0)).mValue)
		{
			diff.setValue(args.item.getLeftGap());
			// Left moves x past the panel while Right only narrows the width; with no side bit set
			// the bounds are left as they are.
			if (DockArea.Underlying.isEqual(dockArea, DockArea.Left.mUnderlyingValue).mValue)
				args.bounds.setX(Int32.plus(args.bounds.getX(), diff));
			args.bounds.setWidth(Int32.minus(args.bounds.getWidth(), diff));
		}
	}
	//----------------------------------------------------------------------------
	///endregion

	///region
	@Override public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object other)
	{
		// other must be a DockableFrame, or the cast throws ClassCastException.
		super.copyFrom((DockableFrame)other);
		// Copies into this frame's existing layout object rather than taking other's.
		layout.setBounds(((DockableFrame)other).layout);
		return this;
	}
	//----------------------------------------------------------------------------
	@Override public void resetState()
	{
		super.resetState();
		// A new Bounds replaces the old one, so a rectangle obtained earlier from
		// getSecondarySegment no longer follows this frame.
		layout = new Bounds();
		return;
	}
	//----------------------------------------------------------------------------
	public static Assembly GetAssembly()
	{
		// Returns a new object on each call.
		return new PelvoRix_WebForms();
	}
	//----------------------------------------------------------------------------
	///endregion

	//============================================================ nested types
	///region
	//-----------------------------------------------------------------------------------------
	public static class LayoutState
	{
		///region
		//----------------------------------------------------------------------------
		public				Bounds area = new Bounds();
		public				PaintBar.Underlying barState = new PaintBar.Underlying();
		public				ChartLayoutState renderContext = new ChartLayoutState();
		//----------------------------------------------------------------------------
		public LayoutState(Bounds segment, PaintBar.Underlying barState,
				 ChartLayoutState styleState)
		{
			super();
			// area is this state's own Bounds, filled through setBounds, and createPaintBar
			// shrinks it panel by panel.
			area.setBounds(segment);
			this.barState.copyFrom(barState);
			// Plain reference assignment: the ChartLayoutState made by the field initializer is
			// dropped, and createPaintBar writes into the caller's object.
			renderContext = styleState;
		}
		//----------------------------------------------------------------------------
		///endregion
	}
	///endregion
	//-----------------------------------------------------------------------------------------
	///region
	private static class PanelLayout
	{
		///region
		public		DockablePanel item = (DockablePanel)null;
		/**
		 * The constructor replaces this with the caller's rectangle.
		 */
		public		Bounds bounds = new Bounds();
		//----------------------------------------------------------------------------
		private PanelLayout(DockablePanel panel, Bounds segment)
		{ super(); item = panel; bounds = segment; }
		//----------------------------------------------------------------------------
		///endregion
	}
	///endregion
}
