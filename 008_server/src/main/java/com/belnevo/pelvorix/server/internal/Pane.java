/*
 * Holds one chart pane: its Y axis collection, optional title, back color, inside background,
 * proportion, separation and visibility, plus margins and an extent that are worked out during
 * layout. Layout runs in order: measureExtent sets extent from the title height and the
 * separation, and layout(LayoutState) then turns extent and proportion into leftMargin and
 * rightMargin. getAxisBounds and getTitleBounds use those stored values to cut rectangles from the
 * caller's outerMargins, and painting, hit testing and axis layout all work inside those
 * rectangles. Setters invalidate the chart only when one is attached, and handleChange reads or
 * writes the persisted properties through a ChartPropertyBag.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.internal.Debug;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.Layoutable;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.ObjectBase;
import com.belnevo.sfxnet.internal.Pen;

/**
 * Chart element for a single pane. Axis work is handed to axesY, while frame, wall and title
 * drawing are done here.
 */
public class Pane extends ObjectBase implements ChangeListener, IIndexSetter, SettingsSerializable, ChartElement3, Layoutable
{
	/**
	 * Gap used by measureExtent when there is no title height, separation is negative and the
	 * caller did not pass one = true.
	 */
	private static final int DEFAULT_GAP = 15;
	/**
	 * Gap added below a title that has height when separation is negative.
	 */
	private static final int MIN_GAP = 4;

	private ChartHost chart = null;

	private ColorSlot backColor = new ColorSlot();
	private Title title = null;

	/**
	 * leftMargin and rightMargin are set only by layout and cleared by resetMargins. getAxisBounds
	 * and getTitleBounds inset by them, and drawAxes passes them on to each axis.
	 */
	private int leftMargin = 0;
	private int rightMargin = 0;
	/**
	 * Set to 1.0 by the main constructor and subtracted from state.position in layout.
	 */
	private double proportion = 0.0;
	/**
	 * A negative value (the constructor uses -1) asks measureExtent for an automatic gap. Zero or
	 * more is used as the exact gap.
	 */
	private int separation = 0;
	/**
	 * Last result of measureExtent. layout and getTitleBounds read it, so they see a stale or -1
	 * value until measureExtent has run.
	 */
	private int extent = 0;

	private AxisYCollection axesY = null;

	private LayoutElement2 insideBackground = null;
	/**
	 * Stays -1 unless the Pane(int) constructor, setIndex, handleChange or copyFrom sets it.
	 */
	private int m_index = 0;
	private boolean visible = false;

	public Pane()
	{
		this(null);
	}

	/**
	 * Chains to the null-chart constructor first, then overwrites the -1 index it sets.
	 */
	public Pane(int index)
	{
		this(null);

		m_index = index;
	}

	/**
	 * The chart may be null. Every invalidation then does nothing until setChart supplies one.
	 */
	public Pane(ChartHost _chart)
	{
		chart = _chart;

		m_index = -1;
		separation = -1;
		proportion = 1.0;
		extent = -1;

		// The axis collection gets both the chart and this pane, so it exists even before a chart
		// is attached.
		axesY = new AxisYCollection(_chart, this);
		backColor.initialize(2);
		visible = true;
	}

	public int getLeftMargin()
	{
		return leftMargin;
	}

	public int getRightMargin()
	{
		return rightMargin;
	}

	public int getIndex()
	{
		return m_index;
	}

	public ChartHost getChart()
	{
		return chart;
	}

	/**
	 * Fixed kind value and no owner; a pane reports the same identity wherever it sits.
	 */
	public int getKind()
	{
		return 2;
	}

	public com.belnevo.sfxnet.System.Object getOwner()
	{
		return null;
	}

	public boolean isVisible()
	{
		return visible;
	}

	public void setVisible(boolean value)
	{
		visible = value;

		// The same flag value goes to the chart whenever visibility changes, even if the value is
		// unchanged.
		invalidateChart(1052719);
	}

	public AxisYCollection getAxesY()
	{
		return axesY;
	}

	public AxisYCollection getAxes() { return getAxesY(); }
	/** Version-8 name of getAxisY (the pane's first Y axis). */
	public AxisY getFirstAxisY() { return getAxisY(); }

	/**
	 * Returns the first axis of the pane's Y axis collection.
	 */
	public AxisY getAxisY()
	{
		// Takes item 0 of axesY, so every pane name for its first Y axis resolves here.
		return axesY.getItemAxisY(0);
	}

	public double getProportion()
	{
		return proportion;
	}

	public void setProportion(double value)
	{
		proportion = value;
		invalidateChart(48);
	}

	public int getSeparation()
	{
		return separation;
	}

	public void setSeparation(int value)
	{
		separation = value;

		invalidateChart(48);
	}

	/**
	 * Creates the title lazily and links it to the current chart. Just calling this getter makes
	 * ShouldSerializeTitle true and lets measureExtent count the title height.
	 */
	public Title getTitle()
	{
		if (title == null)
		{
			title = new Title();
			title.setDefaultAlignment(0);
			title.setAlignment(title.getDefaultAlignment());

			ChartLinker.link(title, chart);
		}

		return title;
	}

	/**
	 * Accepts null and does not link the new title to the chart, unlike the lazy path in getTitle.
	 */
	public void setTitle(Title value)
	{
		title = value;

		invalidateChart(48);
	}

	public AssemblyProvider getInsideBackground()
	{
		// Returns null when the stored element is not also an AssemblyProvider.
		return (insideBackground instanceof AssemblyProvider) ? (AssemblyProvider)insideBackground : null;
	}

	public void setInsideBackground(AssemblyProvider value)
	{
		// A value that is not a LayoutElement2 is stored as null, which clears the background.
		insideBackground = (value instanceof LayoutElement2) ? (LayoutElement2)value: null;

		if (insideBackground != null)
		{
			com.belnevo.sfxnet.System.Object value1 = (com.belnevo.sfxnet.System.Object)getChart();

			// The element's state is set to the chart only if the chart is an ItemStore; otherwise
			// it gets null.
			insideBackground.setState((value1 instanceof ItemStore) ? (ItemStore)value1:null);
		}

		invalidateChartState();
	}

	public Color getBackColor()
	{
		// The color is resolved against the chart, so an unset slot can still give a color from
		// the chart.
		return backColor.resolveColor(chart);
	}

	public void setBackColor(Color value)
	{
		// Stores value.copy() rather than the instance the caller passed in.
		backColor.setColor(value.copy());
		invalidateChartState();
	}

	public Rectangle getBounds()
	{
		Debug.assertTrue(chart != null);

		// Lays the chart out against an empty rectangle first so the margins read by getAxisBounds
		// are current.
		chart.prepareLayout(null, false, Rectangle.EMPTY.duplicate());

		return getAxisBounds(chart.getScaleInfo());
	}

	public void setChart(ChartHost value)
	{
		chart = value;

		// Relinks the axes and the title, then restores the title's default alignment if a title
		// exists.
		ChartLinker.link(axesY, value);
		ChartLinker.link(title, value);

		if (title != null)
			title.setDefaultAlignment(0);
	}

	public void setIndex(int value)
	{
		m_index = value;
	}

	public void handleChange(boolean writing, ChartPropertyBag bag)
	{
		// The bag's row count is used as a bit set: 0x10 gates the back color and inside
		// background, and 8 gates the title.
		int resolveFlags = bag.getRowCount();
		// Each exchange passes the current value and a default, and the bag's result is written
		// back. The same code therefore serves both loading and saving.
		ChartPropertyBag.IntPairProperty intProp = new ChartPropertyBag.IntPairProperty("Index", m_index, 0);

		bag.exchangeInt(intProp);
		m_index = intProp.value;

		ChartPropertyBag.DoubleRangeProperty doubleProp = new ChartPropertyBag.DoubleRangeProperty("Proportion", proportion, 1.0);

		bag.exchangeDouble(doubleProp);
		proportion = doubleProp.value;

		intProp = new ChartPropertyBag.IntPairProperty("Separation", separation, -1);

		bag.exchangeInt(intProp);
		separation = intProp.value;

		if ((resolveFlags & 0x10) != 0)
		{
			backColor.applyChange("BackColor", bag);

			insideBackground = (LayoutElement2)bag.resolveValue("InsideBackground", (com.belnevo.sfxnet.System.Object)insideBackground, null, 64);
		}

		// The axis collection is exchanged whatever the flags are.
		axesY = (AxisYCollection)bag.resolveValue("Axes", axesY, "AxisYCollection", 260);

		if ((resolveFlags & 8) != 0)
			title = (Title)bag.resolveValue("Title", title, "Title", 0);

		ChartPropertyBag.BooleanProperty boolProp = new ChartPropertyBag.BooleanProperty("Visible", visible, true);

		bag.exchangeBoolean(boolProp);
		visible = boolProp.value;
	}

	/** Layoutable's name: the axes and the title are released with the pane. */
	public void dispose() { invalidate(); }

	/**
	 * Forwards invalidation to the axes, and to the title only when one exists.
	 */
	public void invalidate()
	{
		((Layoutable)axesY).invalidate();

		if (title != null)
			((Layoutable) title).invalidate();
	}

	private void invalidateChartState()
	{
		if (chart != null)
			chart.invalidate(32);
	}
	private void invalidateChart(int flags)
	{
		if (chart != null)
			chart.invalidate(flags);
	}

	/**
	 * Example: title height 20 with separation -1 gives 24, and with separation 6 gives 26. With
	 * no title, separation -1 gives 15, or 0 when one is true, and separation 3 gives 3.
	 */
	public int measureExtent(Canvas canvas, boolean one)
	{
		int value = 0;

		if (title != null)
			value = title.getMeasuredHeight(canvas);

		if (value > 0)
		{
			if (separation < 0)
				extent = value + MIN_GAP;
			else
				extent =  value + separation;
		}
		else 
		{
			if (separation < 0) 
				extent = value + (one ? 0 : DEFAULT_GAP);
			else
				extent =  value + separation;
		}

		return extent;
	}

	/**
	 * Argument bundle for layoutAxes; its bounds are overwritten with the result of the axis
	 * layout.
	 */
	public static class AxisLayoutArgs
	{
		public LayoutElement axis = null;
		public Canvas context = null;
		public int index = 0;
		public Rectangle bounds = new Rectangle();
		public AxisLayoutArgs(LayoutElement _axis, Canvas _context, int _index, Rectangle bounds)
		{
			axis = _axis;
			context = _context;
			index = _index;
			this.bounds = bounds;
		}
	};

	public void layoutAxes(AxisLayoutArgs args)
	{
		// A hidden pane leaves args.bounds as it was.
		if (!visible)
			return;

		AxisCollection.LayoutArgs arg = new AxisCollection.LayoutArgs(args.axis, args.context, args.index, args.bounds);

		axesY.layout(arg);
		// The axis layout works on its own LayoutArgs, so its result is copied back into the
		// caller's bounds.
		args.bounds.assign(arg.bounds);
	}

	public void drawAxes(LayoutElement caller, Canvas context, int axisLocation, int styleFlags) 
	{
		if (!visible)
			return;

		// Each Y axis is laid out with this pane's current margins, so layout must have run before
		// this.
		Enumerator _enum = ((Enumerable)axesY).getEnumerator();

		while (_enum.moveNext().mValue) 
		{
			Axis axis = (Axis)(_enum.getCurrent());

			axis.layout(caller, context, axisLocation, styleFlags, leftMargin, rightMargin);
		}
	}

	public int arrangeAxes(ChartView view, Rectangle[] pageBounds, int axisLocation)
	{
		// A hidden pane contributes 0 and draws no title.
		if (!visible)
			return 0;

		// The title is drawn only when bit 0x8000 of axisLocation is set, and always before the
		// axes are arranged.
		if ((axisLocation & 0x8000) != 0)
			drawTitle(view);

		return axesY.arrange(view, pageBounds, axisLocation);
	}

	public void paintPane(ChartView view, LayoutElement2 caller, boolean paintAxis)
	{
		if (!visible)
			return;

		// View flag 256 selects the wall drawing in drawBars; otherwise the flat frame is drawn.
		// Axes are painted afterwards, so they end up on top.
		if (view.hasViewFlag(256))
			drawBars(view);
		else
			drawFrame(view, caller);

		if (paintAxis)
			axesY.paint(view);
	}

	/**
	 * Fills the plot area, then draws a border or frame lines according to model.resolutionX.
	 * Values other than 1, 2 or 3 draw only the fill.
	 */
	private void drawFrame(ChartModelBase model, LayoutElement2 flag)
	{
		Color color1 = model.hasRenderFlag(512) ? Color.getWhite() : getBackColor();
		color1 = color1.copy();

		// A set inside background replaces the element passed in by the caller.
		if (getInsideBackground() != null)
			flag = insideBackground;

		// The fill runs only for a non-white color or when a background element exists, and only
		// if bit 2 of resolutionY is set.
		boolean flag1 = Color.notEquals(color1.copy(), Color.getWhite().copy()).mValue || flag != null;
		Rectangle bounds1 = getAxisBounds(model.owner);
		Rectangle newBounds = bounds1.duplicate();

		if (flag1 && (model.resolutionY & 2) != 0)
		{
			model.backgroundPainter.setCurrentObject(this);

			ChartRenderHelper.PaintArgs args1 = new ChartRenderHelper.PaintArgs(model.backgroundPainter, newBounds, flag, color1);

			ChartRenderHelper.renderPaint(args1);
			// The paint may adjust the bounds; the border and frame lines below follow the
			// adjusted rectangle.
			newBounds.assign(args1.bounds);

			model.backgroundPainter.setCurrentObject(null);
		}

		switch (model.resolutionX)
		{
		case 1:
			if (!model.hasRenderFlag(512))
			{
				newBounds.setWidth(newBounds.getWidth() + 1);
				newBounds.setHeight(newBounds.getHeight() + 1);

				// A fully transparent back color falls back to palette color 0 for the border.
				Color color3 = (getBackColor().getA().mValue != 0) ? getBackColor() : getChart().getPaletteColor(0);
				Rectangle shadedBounds = newBounds.duplicate();

				BorderPainter.drawBorder((com.belnevo.server.internal.Internal.IGraphicsEx)model.backgroundPainter, shadedBounds, 66, 15, color3.copy(), false);
				newBounds.assign(shadedBounds);
				break;
			}
			// in print mode only the frame lines below are drawn
		case 2:
		case 3:
			int drawLeft = 0;
			int drawRight = 0;
			int drawTop = 0;
			int drawBottom = 0;

			// Example: with isSelectable true and layerIndex 9 (bits 8 and 1), only the left and
			// bottom lines are drawn. With isSelectable false, the same 9 gives left and bottom
			// too, through bits 1 and 8.
			if (model.resolutionX == 2)
			{
				int leftFlag;
				int rightFlag;
				int bottomFlag;
				int topFlag;

				if (model.owner.isSelectable)
				{
					leftFlag = 8;
					rightFlag = 2;
					bottomFlag = 1;
					topFlag = 4;
				}
				else
				{
					leftFlag = 1;
					rightFlag = 4;
					bottomFlag = 8;
					topFlag = 2;
				}

				drawLeft = (model.owner.layerIndex & leftFlag) != 0 ? 1 : 0;
				drawRight = (model.owner.layerIndex & rightFlag) != 0 ? 1 : 0;
				drawBottom = (model.owner.layerIndex & bottomFlag) != 0 ? 1 : 0;
				drawTop = (model.owner.layerIndex & topFlag) != 0 ? 1 : 0;
			}
			else
				drawTop = drawRight = drawLeft = drawBottom = 1;

			Color axisColor = model.hasRenderFlag(512) ? Color.getBlack() : Color.EMPTY;
			axisColor = axisColor.copy();

			Axis axis = model.axisY;
			// Vertical edges use the Y axis line style, and the pen is released in finally even if
			// a draw throws.
			Pen pen = axis.getLine().createPen(axisColor.copy());

			try
			{
				if (drawLeft != 0)
				{
					// Style bit 0x40000 reverses only the direction of the stroke; the end points
					// stay the same.
					if ((axis.getStyle() & 0x40000) != 0)
						model.backgroundPainter.drawLine(pen, newBounds.getLeft(), newBounds.getTop(), newBounds.getLeft(), newBounds.getBottom());
					else
						model.backgroundPainter.drawLine(pen, newBounds.getLeft(), newBounds.getBottom(), newBounds.getLeft(), newBounds.getTop());
				}

				if (drawRight != 0)
				{
					if ((axis.getStyle() & 0x40000) != 0)
						model.backgroundPainter.drawLine(pen, newBounds.getRight(), newBounds.getTop(), newBounds.getRight(), newBounds.getBottom());
					else
						model.backgroundPainter.drawLine(pen, newBounds.getRight(), newBounds.getBottom(), newBounds.getRight(), newBounds.getTop());
				}
			}
			finally
			{
				pen.dispose();
			}

			// Horizontal edges use the X axis line style with the same color.
			axis = model.axisX;
			pen = axis.getLine().createPen(axisColor.copy());

			try
			{
				if (drawTop != 0)
				{
					if ((axis.getStyle() & 0x40000) != 0)
						model.backgroundPainter.drawLine(pen, newBounds.getRight(), newBounds.getTop(), newBounds.getLeft(), newBounds.getTop());
					else
						model.backgroundPainter.drawLine(pen, newBounds.getLeft(), newBounds.getTop(), newBounds.getRight(), newBounds.getTop());
				}

				if (drawBottom != 0)
				{
					if ((axis.getStyle() & 0x40000) != 0)
						model.backgroundPainter.drawLine(pen, newBounds.getRight(), newBounds.getBottom(), newBounds.getLeft(), newBounds.getBottom());
					else
						model.backgroundPainter.drawLine(pen, newBounds.getLeft(), newBounds.getBottom(), newBounds.getRight(), newBounds.getBottom());
				}
			}
			finally
			{
				pen.dispose();
			}

			break;
		}
	}

	/**
	 * Draws the pane as 3D wall faces using the item's padding and insets as depth coordinates, or
	 * as three outline lines when resolutionX is 2.
	 */
	private void drawBars(ChartModelBase model)
	{
		LayoutElement item = model.owner;
		boolean isSelected = item.isHighlighted();

		Color color1 = (model.hasRenderFlag(512)) ? Color.getWhite(): getBackColor();
		color1 = color1.copy();

		int barSize = model.owner.scaleValue(item.hitTestIndex);
		Rectangle bounds = getAxisBounds(item);
		Rectangle newBounds = bounds.duplicate();

		model.backgroundPainter.setCurrentObject(null);

		switch (model.resolutionX)
		{
		case 1:
		case 3:
		{
			if (!model.hasRenderFlag(512))
			{
				// A transparent back color is replaced by palette color 0 unless render flag 512
				// forces white.
				if (color1.getA().mValue == 0)
					color1.setFrom(getChart().getPaletteColor(0));
			}

			ChartModelBase.ColorStyle cStyle = new ChartModelBase.ColorStyle(color1, 4, false);

			Pen pen = model.getColorStyle(cStyle);
			boolean isDashed = cStyle.isDashed;

			Brush brush = new SolidBrush(color1.copy());

			model.textLayout.drawBrushColor((com.belnevo.server.internal.Internal.IGraphicsEx)model.backgroundPainter, brush, color1.copy(), 0);

			// both wall styles together widen the walls of the active axes
			boolean wideWalls = item.testLayoutMask(524288) && item.testLayoutMask(1048576);

			// Example: with both masks set and auto scroll on, barSize 6 gives a wall thickness of
			// 10, while barSize 12 stays 12.
			int plotWidth = (wideWalls && model.axisY.isAutoScrollEnabled()) ? MathUtil.max(barSize, 10) : barSize;
			int plotHeight = (wideWalls && model.axisX.isAutoScrollEnabled()) ? MathUtil.max(barSize, 10) : barSize;

			model.backgroundPainter.setCurrentObject(this);

			Point3D pt1 = new Point3D();
			Point3D pt2 = new Point3D();

			// First face: x runs from paddingLeft across plotWidth times bottomInset. A
			// highlighted item extends y by plotHeight, and the sign of leftInset decides which
			// side of z the bar depth goes on.
			pt1.x = item.paddingLeft;
			pt2.x = item.paddingLeft + plotWidth * item.bottomInset;
			pt1.y = newBounds.getY();
			pt2.y = newBounds.getBottom() + (isSelected ? plotHeight : 0);
			pt1.z = item.leftInset > 0 ? 0 : -barSize;
			pt2.z = item.leftInset > 0 ? item.paddingRight + barSize : item.paddingRight;

			model.textLayout.drawFace((com.belnevo.server.internal.Internal.IGraphicsEx)model.backgroundPainter, pt1.cloneValue(), pt2.cloneValue(), brush, pen, null, 4128768, 0);

			// Second face spans the bounds horizontally, with z running from paddingTop over
			// barSize times leftInset.
			pt1.x = newBounds.getLeft();
			pt2.x = newBounds.getRight();
			pt1.z = item.paddingTop;
			pt2.z = item.paddingTop + barSize * item.leftInset;

			model.textLayout.drawFace((com.belnevo.server.internal.Internal.IGraphicsEx)model.backgroundPainter, pt1.cloneValue(), pt2.cloneValue(), brush, pen, null, 4128768, 0);

			// Only a highlighted item gets a third face under the bottom edge, plotHeight deep.
			if (isSelected)
			{
				pt1.x = newBounds.getLeft();
				pt2.x = newBounds.getRight();
				pt1.y = newBounds.getBottom();
				pt2.y = newBounds.getBottom() + plotHeight;
				pt1.z = 0;
				pt2.z = item.paddingRight;

				model.textLayout.drawFace((com.belnevo.server.internal.Internal.IGraphicsEx)model.backgroundPainter, pt1.cloneValue(), pt2.cloneValue(), brush, pen, null, 4128768, 0);
			}

			brush.dispose();

			if (isDashed)
				pen.dispose();

			model.backgroundPainter.setCurrentObject(null);
		}
			break;
		case 2:
		{
			Color axisColor = model.hasRenderFlag(512) ? Color.getBlack() : Color.EMPTY;
			axisColor = axisColor.copy();

			Pen pen = ((Axis)model.axisX).getLine().createPen(axisColor.copy());

			// Draws a vertical line at paddingLeft, a bottom line one pixel wider than the bounds,
			// and a depth line from z 0 to paddingRight.
			model.textLayout.drawLine(model.backgroundPainter, pen, item.paddingLeft, newBounds.getY() - 1, 0, item.paddingLeft, newBounds.getBottom(), 0);
			pen.dispose();

			pen = ((Axis)model.axisY).getLine().createPen(axisColor.copy());

			model.textLayout.drawLine(model.backgroundPainter, pen, newBounds.getLeft(), newBounds.getBottom(), 0, newBounds.getRight() + 1, newBounds.getBottom(), 0);
			model.textLayout.drawLine(model.backgroundPainter, pen, item.paddingLeft, newBounds.getBottom(), 0, item.paddingLeft, newBounds.getBottom(), item.paddingRight);
			pen.dispose();
		}

		break;
		}
	}

	private void drawTitle(ChartView view)
	{
		LayoutElement item = view.owner;

		// Skipped when there is no title or the view's isFlagDirty is set.
		if (shouldDrawTitle(view))
		{
			Rectangle newBounds = getTitleBounds(item);
			newBounds = newBounds.duplicate();

			// Uses -3 unless the view has a nonzero columnWidth, in which case the animator
			// supplies the state for this pane.
			int locationFlag = -3;

			if (view.columnWidth != 0)
				locationFlag = view.animator.getStateFor(9, this);

			Title.LayoutArgs args = new Title.LayoutArgs(view, null, newBounds, true, locationFlag);

			title.layout(args);

			newBounds.assign(args.area);
		}
	}

	private boolean shouldDrawTitle(ChartModelBase model)
	{
		return (title != null && !model.isFlagDirty);
	}

	/**
	 * Checks the axes first, then the pane area (only when require is false), then the title.
	 * Returns null when nothing matches.
	 */
	public ChartElement3 hitTest(ChartView view, Rectangle[] pageBounds, int x, int y, boolean require)
	{
		ChartElement3 axis = axesY.hitTest(view, pageBounds, x, y, require);
		if (axis != null)
			return axis;

		if (!require && getAxisBounds(view.owner).contains(x, y))
			return this;

		if (shouldDrawTitle(view)) 
		{
			Rectangle bounds = getTitleBounds(view.owner);

			if (bounds.duplicate().contains(x, y))
				return title;
		}

		return null;
	}

	/**
	 * Always false; pane hits are found through hitTest instead.
	 */
	public boolean isHitAt(int x, int y)
	{
		return false;
	}

	public Rectangle getAxisBounds(LayoutElement caller)
	{
		// Returns the shared Rectangle.EMPTY for a hidden pane.
		if (!visible)
			return Rectangle.EMPTY;

		// Example: outerMargins (0,0,400,300) with leftMargin 10 and rightMargin 20 gives
		// (10,0,370,300) when selectable. Otherwise y moves to 20 and the height drops to 270.
		Rectangle pb = new Rectangle(caller.outerMargins.left, caller.outerMargins.top, caller.outerMargins.getWidth(), caller.outerMargins.getHeight());

		if (caller.isSelectable) 
		{
			pb.setX(pb.getX() + leftMargin);
			pb.setWidth(pb.getWidth() - (leftMargin + rightMargin));
		}
		else 
		{
			pb.setY(pb.getY() + rightMargin);
			pb.setHeight(pb.getHeight() - (leftMargin + rightMargin));
		}

		return pb;
	}

	/**
	 * Builds a strip extent wide (selectable) or extent high that sits just past the rightMargin
	 * edge. The region is first offset by caller.paddingRight in both directions.
	 */
	private Rectangle getTitleBounds(LayoutElement caller)
	{

		Rectangle pb = new Rectangle(caller.outerMargins.left, caller.outerMargins.top, caller.outerMargins.getWidth(), caller.outerMargins.getHeight());

		pb.setY(pb.getY() - caller.paddingRight);
		pb.setX(pb.getX() + caller.paddingRight);

		int height = extent;

		// Example: outerMargins (0,0,400,300), paddingRight 5, rightMargin 20 and extent 24 give x
		// 384 and width 24 when selectable. Otherwise they give y -8 and height 24.
		if (caller.isSelectable)
		{
			pb.setX(pb.getRight() - rightMargin - 1);
			pb.setWidth(height);
		}
		else
		{
			pb.setY(pb.getY() + (rightMargin - height + 1));
			pb.setHeight(height);
		}
		return pb;
	}

	public void alignTitle(LayoutElement caller)
	{
		// Dock 0 for a selectable caller, otherwise 1, matching the side chosen in getTitleBounds.
		if (title != null)
			title.setDock(caller.isSelectable ? 0 : 1);
	}

	/**
	 * Input to layout. startOffset and endOffset are changed in place, so a state reused for
	 * several panes carries each pane's extent into the next.
	 */
	public static class LayoutState
	{
		public int size = 0;
		public double position = 0.0;
		public double total = 0.0;
		public int startOffset = 0;
		public int endOffset = 0;
		public LayoutState(int _size, double _at, double _coverage, int _minStartOffset, int _minEndOffset)
		{
			size = _size;
			position = _at;
			total = _coverage;
			startOffset = _minStartOffset;
			endOffset = _minEndOffset;
		}
	};

	public void layout(LayoutState state)
	{
		state.startOffset += extent;
		state.endOffset -= extent;

		// Example: size 300, total 2, position 2, proportion 1, zero offsets and extent 20 give
		// leftMargin 130 and rightMargin 20. The int cast truncates, and a total of 0 divides by
		// zero in double arithmetic before that cast.
		leftMargin = (int)((state.position - proportion) * state.size / state.total + state.endOffset);
		rightMargin = (int)((state.total - state.position) * state.size / state.total + state.startOffset);
	}

	public void resetMargins()
	{
		rightMargin = leftMargin = 0;
	}

	public int updateMenuItem()
	{
		// Enables chart object 29450 only when the scale style mask 64 is set and the title is
		// absent or not rich text.
		chart.getObject(29450).setEnabled(chart.getScaleInfo().testStyleMask(64) && (title == null || !title.isRichText()));

		return 34;
	}

	public void handleCommand(ChartElement3.CommandArgs args)
	{
		// eventArgs.width carries the command id and eventArgs.height a palette index. Any other
		// id sets dirty on the event.
		switch (args.eventArgs.width)
		{
		case 29468:
			Color backColor = getBackColor().copy();
			Color newColor = chart.getPaletteColor(args.eventArgs.height).copy();
			// A transparent pane color recolors the chart background. An explicitly set pane color
			// keeps its alpha with the new palette color; otherwise the chart fore color changes
			// and keeps its own alpha.
			if (backColor.getA().mValue == 0)
				((Chart)chart).setBackground(newColor);
			else if (!this.backColor.isDefault())
				setBackColor(ChartRenderHelper.withAlpha(this.backColor.resolveColor((Drawable)null).getA().mValue, newColor.copy()));
			else
				((Chart)chart).setForeColor(ChartRenderHelper.withAlpha(((Chart)chart).getForeColor().getA().mValue, chart.getPaletteColor(args.eventArgs.height).copy()));
				
			break;
		default: 
			args.eventArgs.dirty = true;
			break;
		}
	}

	public String getDisplayText(int kind)
	{
		// Kind 0 gives the title text (empty when there is no title). Kind 1 gives "B," and the
		// index, e.g. "B,3" for index 3. Any other kind gives an empty string.
		switch (kind)
		{
		case 0:
			if (title != null)
				return title.getText();
			break;
		case 1:
			return com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "{0},{1}",
					new com.belnevo.sfxnet.System.Object[] { Char.box('B'), Int32.box(m_index) });
		}

		return com.belnevo.sfxnet.System.String.EMPTY.mValue;
	}

	public com.belnevo.sfxnet.System.Object getItemData(int kind) { return getValue(kind); }

	public com.belnevo.sfxnet.System.Object getValue(int kind)
	{
		// Only kind 3 is answered, with the resolved back color; every other kind gives null.
		switch (kind)
		{
		case 3:
			return getBackColor();
		}

		return null;
	}

	@Override
	public String getDisplayName()
	{
		// Shown one-based: index 0 reads "Pane #1", and the unset index -1 reads "Pane #0".
		return com.belnevo.sfxnet.System.String.concat("Pane #", Int32.box(m_index + 1).toString(CultureInfo.getInvariantCulture()));
	}

	public boolean ShouldSerializeBackColor()
	{
		return !backColor.isDefault();
	}

	public void resetBackColor()
	{
		backColor.setColor(Color.EMPTY.copy());
	}

	public boolean ShouldSerializeTitle()
	{
		return title != null;
	}

	public boolean ShouldSerializeAxisY()
	{
		// The axis is serialized only for panes after the first, i.e. with an index above 0.
		return m_index > 0;
	}

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object from)
	{
		// Casts the argument to Pane, so passing any other type throws ClassCastException.
		super.copyFrom((Pane)from);

		// Shallow copy: title, axesY and insideBackground are shared with the source pane.
		// backColor copies into this pane's own ColorSlot.
		chart = ((Pane)from).chart;
		backColor.copyFrom(((Pane)from).backColor);
		title = ((Pane)from).title;
		leftMargin = ((Pane)from).leftMargin;
		rightMargin = ((Pane)from).rightMargin;
		proportion = ((Pane)from).proportion;
		separation = ((Pane)from).separation;
		extent = ((Pane)from).extent;

		axesY = ((Pane)from).axesY;
		insideBackground = ((Pane)from).insideBackground;
		m_index = ((Pane)from).m_index;
		visible = ((Pane)from).visible;

		return this;
	}

	@Override
	public void resetFields()
	{
		super.resetFields();

		// Replaces the color slot through initBackColor after the base reset.
		initBackColor();
	}

    public static Assembly GetAssembly() {
        // Builds a new assembly object on every call.
        return new PelvoRix_WebForms();
    }

	public void initBackColor()
	{
		backColor = new ColorSlot();
	}
	/** The pane's own Y axis, under the name AxisConverter reads it by. */
	public AxisY getDefaultAxisY() { return getAxisY(); }
}
