/*
 * Represents one pane of a chart: a plot region with its own Y axes, optional title, back color
 * and background, sized as a share of the chart's plot area. The chart drives it in order.
 * measureSeparation caches the title band height in titleSpace. layoutSize turns that height and
 * the pane's proportion into offsetX/offsetY. getPaneRect and getTitleRect then cut the pane and
 * title rectangles out of the layout's plot area, and the layout, position, paint and hit-test
 * methods all read them. Property setters push repaint flags to the owning chart, and do nothing
 * while no chart is attached.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.server.internal.Internal.AxisPaint;
import com.belnevo.pelvorix.server.internal.Internal.BorderCoreFlag;
import com.belnevo.pelvorix.server.internal.Internal.BorderCoreType;
import com.belnevo.pelvorix.server.internal.Internal.ElementColor;
import com.belnevo.pelvorix.server.internal.Internal.Face;
import com.belnevo.pelvorix.server.internal.Internal.Flag3D;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.HighlightModes;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.HighlightType;
import com.belnevo.pelvorix.server.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.server.internal.Internal.PaintBar;
import com.belnevo.pelvorix.server.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.server.internal.Internal.UIString;
import com.belnevo.pelvorix.server.internal.Internal.UIValue;
import com.belnevo.pelvorix.server.internal.Internal.UsedMargins;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.CloneableObject;
import com.belnevo.sfxnet.internal.Debug;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.DrawSurface;
import com.belnevo.sfxnet.internal.DrawTarget;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.FormatProvider;
import com.belnevo.sfxnet.internal.IntMath;
import com.belnevo.sfxnet.internal.Iterator;
import com.belnevo.sfxnet.internal.Bounds;

/**
 * Besides painting, the pane answers to the chart's element protocol: hit type, commands, UI
 * strings and values, display name, and state loading through StateSerializer.
 */
public class Pane extends CloneableObject
	implements Updatable, ChartElement, Scalable, Attachable, Disposable
{
	/**
	 * Owning chart; may be null, in which case invalidate and repaint are skipped and
	 * measureLayout fails its assertion.
	 */
	private ChartModel chart;
	private ColorHolder backColor = new ColorHolder();
	private Title title;
	/**
	 * Start offset of the pane inside the plot area, written by layoutSize. Added to X when
	 * fitToPage is set, otherwise to Y.
	 */
	private Int32 offsetX;
	/**
	 * Offset written by layoutSize. With offsetX it is subtracted from the plot area's extent in
	 * getPaneRect, and it also places the title band in getTitleRect.
	 */
	private Int32 offsetY;
	/**
	 * Relative share used by layoutSize; the constructor and loadState default it to 1.
	 */
	private Double proportion;
	/**
	 * Gap between the title band and the pane; a negative value (the default of -1) makes
	 * measureSeparation pick the built-in gaps instead.
	 */
	private Int32 separation;
	/**
	 * Height of the title band plus gap, cached by measureSeparation and read later by
	 * getTitleRect and layoutSize, so it must be measured before either is used.
	 */
	private Int32 titleSpace;
	private AxisYCollection axesY;
	private AdornmentHost2 background;
	private Int32 index;
	private Boolean visible;

	private static final int DEFAULT_SEPARATION = 15;

	/**
	 * Gap used when there is no title and separation is negative, unless the caller's visibleFlag
	 * suppresses it.
	 */
	private static final Int32 defaultSeparation = new Int32(15);

	private static final int TITLE_SEPARATION = 4;

	/**
	 * Gap added below a measured title when separation is negative.
	 */
	private static final Int32 titleSeparation = new Int32(4);

	public Pane() {
		this((ChartModel) null);
	}

	public Pane(Int32 index)
	{
		this((ChartModel) null);
		this.index.assign(index);
	}

	/**
	 * index, separation and titleSpace start at -1 (unassigned or automatic). Proportion starts at
	 * 1 and the pane is visible. The back color is keyed to the inside-background element color,
	 * so it resolves through the chart until an explicit color is set.
	 */
	public Pane(ChartModel chart)
	{
		this.chart = null;
		this.offsetX = new Int32(0);
		this.offsetY = new Int32(0);
		this.proportion = new Double(0.0D);
		this.separation = new Int32(0);
		this.titleSpace = new Int32(0);
		this.index = new Int32(0);
		this.visible = new Boolean(false);
		this.chart = chart;
		this.index.assign(Int32.negate(new Int32(1)));
		this.separation.assign(Int32.negate(new Int32(1)));
		this.proportion = new Double(1.0D);
		this.titleSpace.assign(Int32.negate(new Int32(1)));
		// The Y axis collection is created for this pane and the given chart, which may still be
		// null here.
		this.axesY = new AxisYCollection(chart, this);
		this.backColor.setColorKey(ElementColor.InsideBackground.mUnderlyingValue.toColorKey());
		this.visible = new Boolean(true);
	}

	public Int32 getOffsetX()
	{
		return this.offsetX;
	}

	public Int32 getOffsetY()
	{
		return this.offsetY;
	}

	public Int32 getIndex()
	{
		return this.index;
	}

	public ChartModel getChart()
	{
		return this.chart;
	}

	public HitType.Underlying getHitType() {
		return HitType.InsideArea.mUnderlyingValue;
	}

	public Object getValue() {
		return null;
	}

	public Boolean isVisible() {
		return this.visible;
	}

	public void setVisible(Boolean value) {
		// Visibility changes the whole layout, so the chart is asked to invalidate everything,
		// recalculate layout and recompute margins, not just repaint.
		this.visible.set(value);
		repaint(RepaintFlags.Underlying.bitwiseOr(RepaintFlags.Underlying.bitwiseOr(RepaintFlags.InvalidateAll.mUnderlyingValue, RepaintFlags.RecalcLayout.mUnderlyingValue), RepaintFlags.Margins.mUnderlyingValue).toFlags());
	}

	public AxisYCollection getAxisYCollection()
	{
		return this.axesY;
	}

	public AxisY getFirstAxisY()
	{
		return this.axesY.getItemAxisY(new Int32(0));
	}

	public Double getProportion()
	{
		return this.proportion;
	}

	/**
	 * A new proportion changes pane sizes, so the repaint carries SizeChanged as well as
	 * Invalidate.
	 */
	public void setProportion(Double value)
	{
		this.proportion.set(value);
		repaint(RepaintFlags.Underlying.bitwiseOr(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.SizeChanged.mUnderlyingValue).toFlags());
	}

	public Int32 getSeparation()
	{
		return this.separation;
	}

	public void setSeparation(Int32 value)
	{
		this.separation.assign(value);
		repaint(RepaintFlags.Underlying.bitwiseOr(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.SizeChanged.mUnderlyingValue).toFlags());
	}

	/**
	 * Creates the title on first access, left-aligned (Near) and attached to the current chart, so
	 * callers never get null from here even though the field itself may be null.
	 */
	public Title getTitle() {
		if (Title.equalTo(this.title, null).mValue) {
			this.title = new Title();
			this.title.setAlignment(StringAlignment.Near.mUnderlyingValue);
			this.title.setStyle(this.title.getStyle());
			BarRegistry.attachTo(this.title, this.chart);
		}
		return this.title;
	}

	/**
	 * The title is stored as given; unlike getTitle it is not attached to the chart here, and null
	 * is accepted.
	 */
	public void setTitle(Title value)
	{
		this.title = value;
		repaint(RepaintFlags.Underlying.bitwiseOr(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.SizeChanged.mUnderlyingValue).toFlags());
	}

	/**
	 * Exposes the stored background only when it also implements IBackground; otherwise null.
	 */
	public IBackground getBackground()
	{
		return ((this.background instanceof IBackground) ? (IBackground)this.background : null);
	}

	/**
	 * Only AdornmentHost2 values are kept; anything else, including null, clears the background. A
	 * kept background gets the chart as owner when the chart is an AdornmentHost, otherwise a null
	 * owner.
	 */
	public void setBackground(IBackground value) {
		this.background = ((value instanceof AdornmentHost2) ? (AdornmentHost2)value : null);
		if (Object.isNotSame(this.background, null).mValue) {
			Object object = (Object) getChart();
			this.background.setOwner((object instanceof AdornmentHost) ? (AdornmentHost)object : null);
		}
		invalidate();
	}

	/**
	 * Resolves against the chart, so an unset color follows the chart's inside-background element
	 * color.
	 */
	public Color getBackColor()
	{
		return this.backColor.resolve(this.chart);
	}

	public void setBackColor(Color color)
	{
		// The color is copied in, so later changes to the caller's Color do not reach the pane.
		this.backColor.setColor(color.copyColor());
		invalidate();
	}

	/**
	 * Requires an attached chart. Series are bound without a graphics context and with an empty
	 * rectangle before the pane rectangle is computed from the chart's axis collection.
	 */
	public Bounds measureLayout()
	{
		Debug.assertTrue(Object.isNotSame(this.chart, null).copyBool());
		this.chart.bindSeries((GraphicsContext) null, new Boolean(false), Bounds.EMPTY.toLayoutRect());
		return getPaneRect(this.chart.getAxisCollection());
	}

	/**
	 * Axes and the title are re-attached to the new chart, and an existing title is set back to
	 * left alignment.
	 */
	public void setChart(ChartModel chart)
	{
		this.chart = chart;
		BarRegistry.attachTo(this.axesY, chart);
		BarRegistry.attachTo(this.title, chart);
		if (Title.notEqualTo(this.title, null).mValue) {
			this.title.setAlignment(StringAlignment.Near.mUnderlyingValue);
		}
	}

	public void setIndex(Int32 value) {
		this.index.assign(value);
	}

	/**
	 * Each value travels through a property object carrying the current field and a default, and
	 * the field is then set from the property's value. Defaults are Index 0, Proportion 1,
	 * Separation -1 and Visible true. Back color and background are handled only when the contents
	 * include colors and styles, and the title only when they include titles. The axes are
	 * resolved every time, as a reused collection.
	 */
	public void loadState(Boolean loadFlag, StateSerializer serializer)
	{
		FileContents.Underlying contents = FileContents.Underlying.fromInt(serializer.getContents()).toContents();

		StateSerializer.IntProperty indexProperty = new StateSerializer.IntProperty(new String("Index"), this.index, new Int32(0));
		serializer.addIntPair(indexProperty).copyBool();
		this.index.assign(indexProperty.value);

		StateSerializer.DoubleProperty proportionProperty = new StateSerializer.DoubleProperty(new String("Proportion"), this.proportion, new Double(1.0D));
		serializer.addDoublePair(proportionProperty).copyBool();
		this.proportion.set(proportionProperty.value);

		StateSerializer.IntProperty separationProperty = new StateSerializer.IntProperty(new String("Separation"), this.separation, Int32.negate(new Int32(1)));
		serializer.addIntPair(separationProperty).copyBool();
		this.separation.assign(separationProperty.value);
		if (FileContents.Underlying.notEquals(FileContents.Underlying.bitwiseAnd(contents, FileContents.ColorsAndStyles.mUnderlyingValue), new FileContents.Underlying(0)).mValue) {
			this.backColor.load(new String("BackColor"), serializer);
			this.background = ((AdornmentHost2)serializer.resolveObject(new String("InsideBackground"), (Object) this.background, (String) null, ObjFlags.External.mUnderlyingValue.toFlags()));
		}
		// Collection and Reuse flags let the serializer fill the existing axis collection rather
		// than needing a fresh one.
		this.axesY = ((AxisYCollection)serializer.resolveObject(new String("Axes"), this.axesY, new String("AxisYCollection"), ObjFlags.Underlying.bitwiseOr(ObjFlags.Collection.mUnderlyingValue, ObjFlags.Reuse.mUnderlyingValue).toFlags()));
		if (FileContents.Underlying.notEquals(FileContents.Underlying.bitwiseAnd(contents, FileContents.Titles.mUnderlyingValue), new FileContents.Underlying(0)).mValue) {
			this.title = ((Title)serializer.resolveObject(new String("Title"), this.title, new String("Title"), new ObjFlags.Underlying(0)));
		}
		StateSerializer.BoolProperty visibleProperty = new StateSerializer.BoolProperty(new String("Visible"), this.visible, new Boolean(true));
		serializer.addFlag(visibleProperty).copyBool();
		this.visible.set(visibleProperty.value);
	}

	/**
	 * The axis collection is disposed unconditionally; the title only if one was created or set.
	 */
	public void dispose() {
		((Disposable)this.axesY).dispose();
		if (Title.notEqualTo(this.title, null).mValue)
			((Disposable)this.title).dispose();
	}

	private void invalidate()
	{
		if (Object.isNotSame(this.chart, null).mValue)
			this.chart.repaint(RepaintFlags.Invalidate.mUnderlyingValue.toFlags());
	}

	private void repaint(RepaintFlags.Underlying flags)
	{
		if (Object.isNotSame(this.chart, null).mValue)
			this.chart.repaint(flags.toFlags());
	}

	/**
	 * Example: a 12-pixel title with separation -1 gives 12 + 4 = 16, and with separation 5 gives
	 * 17. With no title and separation -1 the space is 15, or 0 when visibleFlag is true. With no
	 * title and separation 5 it is 5. The result is cached in titleSpace and that same object is
	 * returned.
	 */
	public Int32 measureSeparation(GraphicsContext graphics, Boolean visibleFlag)
	{
		Int32 titleHeight = new Int32(0);
		// A null title counts as height 0, so only the separation rules apply.
		if (Title.notEqualTo(this.title, null).mValue) {
			titleHeight.assign(this.title.measureHeight(graphics));
		}
		Int32 space;
		if (Int32.greaterThan(titleHeight, new Int32(0)).mValue) {
			if (Int32.lessThan(this.separation, new Int32(0)).mValue) {
				space = Int32.add(titleHeight, titleSeparation);
			}
			else {
				space = Int32.add(titleHeight, this.separation);
			}
		}
		else if (Int32.lessThan(this.separation, new Int32(0)).mValue) {
			space = Int32.add(titleHeight, visibleFlag.mValue ? new Int32(0) : defaultSeparation);
		}
		else
		{
			space = Int32.add(titleHeight, this.separation);
		}
		this.titleSpace.assign(space);

		return this.titleSpace;
	}

	/**
	 * Hidden panes contribute nothing. Otherwise the axis collection lays out with the same
	 * layout, graphics, flags and bounds, and the bounds it reports are merged back into the
	 * caller's bounds.
	 */
	public void layoutAxes(LayoutArgs args)
	{
		if (Boolean.not(this.visible).mValue) {
			return;
		}

		AxisCollection.LayoutArgs axisArgs = new AxisCollection.LayoutArgs(args.layout, args.graphics, args.repaint, args.bounds);

		this.axesY.layoutAxes(axisArgs);

		args.bounds.include(axisArgs.bounds);
	}

	/**
	 * Each axis gets the chart position plus this pane's offsets, which must already have been set
	 * by layoutSize.
	 */
	public void positionAxes(ChartLayoutBase layout, GraphicsContext graphics, Int32 x, Int32 y)
	{
		if (Boolean.not(this.visible).mValue) {
			return;
		}
		Iterator iterator = ((Enumerable)this.axesY).getIterator();
		while (Boolean.areEqual(iterator.hasNext(), new Boolean(true)).mValue) {
			((Axis)iterator.next()).layoutAxis(layout, graphics, x.copyInt(), y.copyInt(), this.offsetX.copyInt(), this.offsetY.copyInt());
		}
	}

	/**
	 * The title is painted only when the Before bit is set in the requested flags. The axis
	 * collection's result is written into the caller's flag object, which is also returned; a
	 * hidden pane returns None without painting.
	 */
	public AxisPaint.Underlying paintAxes(ChartLabelLayout labelLayout, Bounds[] rects, AxisPaint.Underlying underlying)
	{
		if (Boolean.not(this.visible).mValue)
			return AxisPaint.None.mUnderlyingValue;
		if (AxisPaint.Underlying.notEquals(AxisPaint.Underlying.bitwiseAnd(underlying, AxisPaint.Before.mUnderlyingValue), new AxisPaint.Underlying(0)).mValue) {
			paintTitle(labelLayout);
		}
		underlying.assign(this.axesY.paintAxes(labelLayout, rects, underlying.toPaint()));
		return underlying;
	}

	/**
	 * The 3D attribute chooses between the prism walls and the flat fill with border lines. When
	 * paintAfter is true the axis fronts are drawn on top afterwards.
	 */
	public void paintBackground(ChartLabelLayout labelLayout, AdornmentHost2 bg, Boolean paintAfter)
	{
		if (Boolean.not(this.visible).mValue)
			return;
		if (labelLayout.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.asFlag()).mValue)
		{
			paint3DBackground(labelLayout);
		}
		else
		{
			paintPaneBackground(labelLayout, bg);
		}
		if (paintAfter.mValue)
			this.axesY.paintAxisFronts(labelLayout);
	}

	/**
	 * Monochrome charts always use white. The pane's own background wins over the bg argument.
	 */
	private void paintPaneBackground(ChartBase base, AdornmentHost2 bg)
	{
		Color color = (base.hasChartStyle(ChartStyles.Monochrome.mUnderlyingValue.asFlag()).mValue ? Color.white() : getBackColor()).copyColor();
		if (Object.isNotSame(getBackground(), null).mValue) {
			bg = this.background;
		}
		// A fill happens only when there is something to show, a non-white color or a background,
		// and only when the bar paint flags include Background.
		Boolean hasFill = new Boolean((Color.notEquals(color.copyColor(), Color.white().copyColor()).mValue) || (Object.isNotSame(bg, null).mValue)).copyBool();
		Bounds rect = getPaneRect(base.gcContext).toLayoutRect();

		if ((hasFill.mValue) && (PaintBar.Underlying.notEquals(PaintBar.Underlying.bitwiseAnd(base.barPaint, PaintBar.Background.mUnderlyingValue), new PaintBar.Underlying(0)).mValue))
		{
			// The data context points at this pane only while filling and is cleared right after,
			// so later drawing is not tied to the pane.
			base.dataSource.setDataContext(this);
			ChartRenderUtils.FillParams fill = new ChartRenderUtils.FillParams(base.dataSource, rect, bg, color);
			ChartRenderUtils.fill(fill);
			rect.include(fill.rect);
			base.dataSource.setDataContext((Object) null);
		}
		// Axes style 1 draws lines only for monochrome charts and otherwise a sunken border.
		// Styles 2 and 3 always draw the lines, and any other value draws nothing here.
		switch (base.axesStyle.mValue)
		{
		case 1:
		{
			if (base.hasChartStyle(ChartStyles.Monochrome.mUnderlyingValue.asFlag()).mValue)
			{
				Boolean leftLine = new Boolean(false);
				Boolean rightLine = new Boolean(false);
				Boolean topLine = new Boolean(false);
				Boolean bottomLine = new Boolean(false);
				// With the Math axes style the four sides follow the layout's used-margin bits.
				// fitToPage rotates the mapping, so the left line tests Bottom, the right Top, the
				// bottom line Left and the top line Right; otherwise each line tests its own side.
				// Other styles draw all four lines.
				if (AxesStyle.Underlying.isEqual(base.axesStyle, AxesStyle.Math.mUnderlyingValue).mValue)
				{
					UsedMargins.Underlying x = new UsedMargins.Underlying(); UsedMargins.Underlying y = new UsedMargins.Underlying(); UsedMargins.Underlying width = new UsedMargins.Underlying(); UsedMargins.Underlying height = new UsedMargins.Underlying();
					if (base.gcContext.fitToPage.mValue)
					{
						x.assign(UsedMargins.Bottom.mUnderlyingValue);
						y.assign(UsedMargins.Top.mUnderlyingValue);
						width.assign(UsedMargins.Left.mUnderlyingValue);
						height.assign(UsedMargins.Right.mUnderlyingValue);
					}
					else
					{
						x.assign(UsedMargins.Left.mUnderlyingValue);
						y.assign(UsedMargins.Right.mUnderlyingValue);
						width.assign(UsedMargins.Bottom.mUnderlyingValue);
						height.assign(UsedMargins.Top.mUnderlyingValue);
					}

					leftLine.set(UsedMargins.Underlying.notEquals(UsedMargins.Underlying.bitwiseAnd(base.gcContext.usedMargins, x), new UsedMargins.Underlying(0)));
					rightLine.set(UsedMargins.Underlying.notEquals(UsedMargins.Underlying.bitwiseAnd(base.gcContext.usedMargins, y), new UsedMargins.Underlying(0)));
					bottomLine.set(UsedMargins.Underlying.notEquals(UsedMargins.Underlying.bitwiseAnd(base.gcContext.usedMargins, width), new UsedMargins.Underlying(0)));
					topLine.set(UsedMargins.Underlying.notEquals(UsedMargins.Underlying.bitwiseAnd(base.gcContext.usedMargins, height), new UsedMargins.Underlying(0)));
				} else {
					bottomLine = new Boolean(true);
					topLine.set(bottomLine);
					rightLine.set(topLine);
					leftLine.set(rightLine);
				}
				Color lineColor = (base.hasChartStyle(ChartStyles.Monochrome.mUnderlyingValue.asFlag()).mValue ? Color.black() : Color.EMPTY).copyColor();
				Axis axis = base.axisY;
				// Each pen is built from the axis's line settings and disposed in finally, even if
				// drawing throws.
				DrawTarget yAxisPen = axis.getAxisLine().toTarget(lineColor.copyColor());
				try
				{
					if (leftLine.mValue)
					{
						// For an inverted Y axis the vertical lines run top to bottom; otherwise
						// bottom to top.
						if (AxisStyles.Underlying.notEquals(AxisStyles.Underlying.bitwiseAnd(axis.getStyles(), AxisStyles.Inverted.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue)
							base.dataSource.drawBorderSide(yAxisPen, rect.getLeft().copyInt(), rect.getTop().copyInt(), rect.getLeft().copyInt(), rect.getBottom().copyInt());
						else {
							base.dataSource.drawBorderSide(yAxisPen, rect.getLeft().copyInt(), rect.getBottom().copyInt(), rect.getLeft().copyInt(), rect.getTop().copyInt());
						}
					}
					if (rightLine.mValue)
					{
						if (AxisStyles.Underlying.notEquals(AxisStyles.Underlying.bitwiseAnd(axis.getStyles(), AxisStyles.Inverted.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue)
							base.dataSource.drawBorderSide(yAxisPen, rect.getRight().copyInt(), rect.getTop().copyInt(), rect.getRight().copyInt(), rect.getBottom().copyInt());
						else {
							base.dataSource.drawBorderSide(yAxisPen, rect.getRight().copyInt(), rect.getBottom().copyInt(), rect.getRight().copyInt(), rect.getTop().copyInt());
						}
					}
				}
				finally {
					yAxisPen.dispose();
				}

				Axis xAxis = base.axisX;
				DrawTarget xAxisPen = xAxis.getAxisLine().toTarget(lineColor.copyColor());
				try
				{
					if (topLine.mValue)
					{
						// For an inverted X axis the horizontal lines run right to left; otherwise
						// left to right.
						if (AxisStyles.Underlying.notEquals(AxisStyles.Underlying.bitwiseAnd(xAxis.getStyles(), AxisStyles.Inverted.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue)
							base.dataSource.drawBorderSide(xAxisPen, rect.getRight().copyInt(), rect.getTop().copyInt(), rect.getLeft().copyInt(), rect.getTop().copyInt());
						else {
							base.dataSource.drawBorderSide(xAxisPen, rect.getLeft().copyInt(), rect.getTop().copyInt(), rect.getRight().copyInt(), rect.getTop().copyInt());
						}
					}
					if (bottomLine.mValue)
					{
						if (AxisStyles.Underlying.notEquals(AxisStyles.Underlying.bitwiseAnd(xAxis.getStyles(), AxisStyles.Inverted.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue)
							base.dataSource.drawBorderSide(xAxisPen, rect.getRight().copyInt(), rect.getBottom().copyInt(), rect.getLeft().copyInt(), rect.getBottom().copyInt());
						else
							base.dataSource.drawBorderSide(xAxisPen, rect.getLeft().copyInt(), rect.getBottom().copyInt(), rect.getRight().copyInt(), rect.getBottom().copyInt());
					}
				}
				finally {
					xAxisPen.dispose();
				}
				break;
			}
			// Width and height grow by one pixel before the border is drawn around the rectangle.
			rect.setWidth(Int32.add(rect.getWidth(), new Int32(1)));
			rect.setHeight(Int32.add(rect.getHeight(), new Int32(1)));
			// A transparent back color (alpha 0) falls back to the chart's Background element
			// color for the border.
			Color borderColor = (Int32.isNotEqual(Int32.fromByte(getBackColor().getAlpha()), new Int32(0)).mValue ? getBackColor() : getChart().getElementColor(ElementColor.Background.mUnderlyingValue.toColorKey())).copyColor();
			BorderPainter.BorderSpec border = new BorderPainter.BorderSpec(base.dataSource, rect, BorderCoreType.SunkenOuter.mUnderlyingValue, BorderCoreFlag.Rect.mUnderlyingValue, borderColor, new Boolean(false));
			BorderPainter.draw(border);
			rect.include(border.bounds);
			break;
		}
		case 2:
		case 3:
		{
			Boolean leftLine = new Boolean(false);
			Boolean rightLine = new Boolean(false);
			Boolean topLine = new Boolean(false);
			Boolean bottomLine = new Boolean(false);
			// Same side selection as the monochrome branch of style 1: used-margin bits under the
			// Math style, rotated when fitToPage is set, else all four sides.
			if (AxesStyle.Underlying.isEqual(base.axesStyle, AxesStyle.Math.mUnderlyingValue).mValue)
			{
				UsedMargins.Underlying x = new UsedMargins.Underlying(); UsedMargins.Underlying y = new UsedMargins.Underlying(); UsedMargins.Underlying width = new UsedMargins.Underlying(); UsedMargins.Underlying height = new UsedMargins.Underlying();
				if (base.gcContext.fitToPage.mValue)
				{
					x.assign(UsedMargins.Bottom.mUnderlyingValue);
					y.assign(UsedMargins.Top.mUnderlyingValue);
					width.assign(UsedMargins.Left.mUnderlyingValue);
					height.assign(UsedMargins.Right.mUnderlyingValue);
				}
				else
				{
					x.assign(UsedMargins.Left.mUnderlyingValue);
					y.assign(UsedMargins.Right.mUnderlyingValue);
					width.assign(UsedMargins.Bottom.mUnderlyingValue);
					height.assign(UsedMargins.Top.mUnderlyingValue);
				}

				leftLine.set(UsedMargins.Underlying.notEquals(UsedMargins.Underlying.bitwiseAnd(base.gcContext.usedMargins, x), new UsedMargins.Underlying(0)));
				rightLine.set(UsedMargins.Underlying.notEquals(UsedMargins.Underlying.bitwiseAnd(base.gcContext.usedMargins, y), new UsedMargins.Underlying(0)));
				bottomLine.set(UsedMargins.Underlying.notEquals(UsedMargins.Underlying.bitwiseAnd(base.gcContext.usedMargins, width), new UsedMargins.Underlying(0)));
				topLine.set(UsedMargins.Underlying.notEquals(UsedMargins.Underlying.bitwiseAnd(base.gcContext.usedMargins, height), new UsedMargins.Underlying(0)));
			}
			else {
				bottomLine = new Boolean(true);
				topLine.set(bottomLine);
				rightLine.set(topLine);
				leftLine.set(rightLine);
			}
			// Monochrome lines are black; otherwise Color.EMPTY is passed to the axis line.
			Color lineColor = (base.hasChartStyle(ChartStyles.Monochrome.mUnderlyingValue.asFlag()).mValue ? Color.black() : Color.EMPTY).copyColor();
			Axis axis = base.axisY;
			DrawTarget yAxisPen = axis.getAxisLine().toTarget(lineColor.copyColor());
			try
			{
				if (leftLine.mValue)
				{
					if (AxisStyles.Underlying.notEquals(AxisStyles.Underlying.bitwiseAnd(axis.getStyles(), AxisStyles.Inverted.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue)
						base.dataSource.drawBorderSide(yAxisPen, rect.getLeft().copyInt(), rect.getTop().copyInt(), rect.getLeft().copyInt(), rect.getBottom().copyInt());
					else {
						base.dataSource.drawBorderSide(yAxisPen, rect.getLeft().copyInt(), rect.getBottom().copyInt(), rect.getLeft().copyInt(), rect.getTop().copyInt());
					}
				}
				if (rightLine.mValue)
				{
					if (AxisStyles.Underlying.notEquals(AxisStyles.Underlying.bitwiseAnd(axis.getStyles(), AxisStyles.Inverted.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue)
						base.dataSource.drawBorderSide(yAxisPen, rect.getRight().copyInt(), rect.getTop().copyInt(), rect.getRight().copyInt(), rect.getBottom().copyInt());
					else
						base.dataSource.drawBorderSide(yAxisPen, rect.getRight().copyInt(), rect.getBottom().copyInt(), rect.getRight().copyInt(), rect.getTop().copyInt());
				}
			}
			finally {
				yAxisPen.dispose();
			}

			Axis xAxis = base.axisX;
			DrawTarget xAxisPen = xAxis.getAxisLine().toTarget(lineColor.copyColor());
			try
			{
				if (topLine.mValue)
				{
					if (AxisStyles.Underlying.notEquals(AxisStyles.Underlying.bitwiseAnd(xAxis.getStyles(), AxisStyles.Inverted.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue)
						base.dataSource.drawBorderSide(xAxisPen, rect.getRight().copyInt(), rect.getTop().copyInt(), rect.getLeft().copyInt(), rect.getTop().copyInt());
					else
						base.dataSource.drawBorderSide(xAxisPen, rect.getLeft().copyInt(), rect.getTop().copyInt(), rect.getRight().copyInt(), rect.getTop().copyInt());
				}
				if (bottomLine.mValue)
				{
					if (AxisStyles.Underlying.notEquals(AxisStyles.Underlying.bitwiseAnd(xAxis.getStyles(), AxisStyles.Inverted.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue)
						base.dataSource.drawBorderSide(xAxisPen, rect.getRight().copyInt(), rect.getBottom().copyInt(), rect.getLeft().copyInt(), rect.getBottom().copyInt());
					else
						base.dataSource.drawBorderSide(xAxisPen, rect.getLeft().copyInt(), rect.getBottom().copyInt(), rect.getRight().copyInt(), rect.getBottom().copyInt());
				}
			}
			finally {
				xAxisPen.dispose();
			}
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Draws the walls as 3D prisms for axes styles 1 and 3, and only three axis lines for style 2.
	 * The data context is cleared first and set to this pane only while the prisms are drawn.
	 */
	private void paint3DBackground(ChartBase base)
	{
		ChartLayoutBase layout = base.gcContext;
		Boolean vertical = layout.isVertical().copyBool();
		Color color = (base.hasChartStyle(ChartStyles.Monochrome.mUnderlyingValue.asFlag()).mValue ? Color.white() : getBackColor()).copyColor();
		// Wall thickness comes from the layout's wall width scaled for printing.
		Int32 wallDepth = base.gcContext.scalePrint(layout.wallWidth.copyInt()).copyInt();
		Bounds rect = getPaneRect(layout).toLayoutRect();

		base.dataSource.setDataContext((Object) null);
		switch (base.axesStyle.mValue)
		{
		case 1:
		case 3:
		{
			// Outside monochrome, a fully transparent back color is replaced by the chart's
			// Background element color so the walls stay visible.
			if ((Boolean.not(base.hasChartStyle(ChartStyles.Monochrome.mUnderlyingValue.asFlag())).mValue) && (Int32.isEqual(Int32.fromByte(color.getAlpha()), new Int32(0)).mValue))
				color.set(getChart().getElementColor(ElementColor.Background.mUnderlyingValue.toColorKey()));
			Boolean disposePen = new Boolean(false);
			ChartBase.BorderSpec spec = new ChartBase.BorderSpec(color, BorderEffect.Opposite.mUnderlyingValue, disposePen);
			// The border helper may hand back a shared pen; disposeRequired tells whether this
			// method owns it and must dispose it.
			DrawTarget createdPen = base.createBorderBrush(spec);
			disposePen.set(spec.disposeRequired);
			DrawTarget borderPen = createdPen;
			DrawSurface brush = new SolidBrush(color.copyColor());

			base.chartModel.drawRectFace(base.dataSource, brush, color.copyColor(), BorderEffect.None.mUnderlyingValue.toEffect());

			// Example: wallDepth 8 and a scroll bar size of 16, with scrolling on and a
			// custom-width Y axis, give a side wall 16 deep; otherwise 8.
			Boolean scrolls = new Boolean((layout.hasStyle(ChartStyles.ScrollBars.mUnderlyingValue.asFlag()).mValue) && (layout.hasStyle(ChartStyles.AllowScroll.mUnderlyingValue.asFlag()).mValue)).copyBool();
			// Leave room for the scroll bar when the axis scrolls.
			Int32 sideDepth = ((new Boolean((scrolls.mValue) && (base.axisY.hasCustomWidth().mValue))).mValue ? IntMath.max(wallDepth.copyInt(), AxisPainter.scrollBarSize.copyInt()) : wallDepth).copyInt();
			Int32 floorDepth = ((new Boolean((scrolls.mValue) && (base.axisX.hasCustomWidth().mValue))).mValue ? IntMath.max(wallDepth.copyInt(), AxisPainter.scrollBarSize.copyInt()) : wallDepth).copyInt();

			base.dataSource.setDataContext(this);

			// p1 and p2 are reused for every prism, so copies are passed to drawPrism and later
			// reassignments do not affect the earlier calls.
			Point3D p1 = new Point3D();Point3D p2 = new Point3D();
			p1.xValue.assign(layout.originX);
			// Side wall: it spans sideDepth from the X origin in the layout's X direction and runs
			// from the pane top to the bottom, extended by floorDepth when vertical.
			p2.xValue.assign(Int32.add(layout.originX, Int32.multiply(sideDepth, Int32.valueOf(layout.directionX))));
			p1.yValue.assign(rect.getY());
			p2.yValue.assign(Int32.add(rect.getBottom(), vertical.mValue ? floorDepth : new Int32(0)));
			// For a positive Z direction the wall runs from 0 to depth + wallDepth; otherwise from
			// -wallDepth to depth.
			p1.zValue.assign(Int32.greaterThan(Int32.valueOf(layout.directionZ), new Int32(0)).mValue ? new Int32(0) : Int32.negate(wallDepth));
			p2.zValue.assign(Int32.greaterThan(Int32.valueOf(layout.directionZ), new Int32(0)).mValue ? Int32.add(layout.depth, wallDepth) : layout.depth);
			base.chartModel.drawPrism(base.dataSource, p1.copy(), p2.copy(), brush, borderPen, (DrawSurface) null, Face.All.mUnderlyingValue.toFaces(), Flag3D.None.mUnderlyingValue.toFlags3D());
			// Back wall: it covers the pane's width and extends wallDepth from the Z origin in the
			// layout's Z direction.
			p1.xValue.assign(rect.getLeft());
			p2.xValue.assign(rect.getRight());
			p1.zValue.assign(layout.originZ);
			p2.zValue.assign(Int32.add(layout.originZ, Int32.multiply(wallDepth, Int32.valueOf(layout.directionZ))));
			base.chartModel.drawPrism(base.dataSource, p1.copy(), p2.copy(), brush, borderPen, (DrawSurface) null, Face.All.mUnderlyingValue.toFaces(), Flag3D.None.mUnderlyingValue.toFlags3D());
			// The floor is drawn only for vertical layouts, spanning floorDepth below the pane
			// across the full depth.
			if (vertical.mValue)
			{
				p1.xValue.assign(rect.getLeft());
				p2.xValue.assign(rect.getRight());
				p1.yValue.assign(rect.getBottom());
				p2.yValue.assign(Int32.add(rect.getBottom(), floorDepth));
				p1.zValue = new Int32(0);
				p2.zValue.assign(layout.depth);
				base.chartModel.drawPrism(base.dataSource, p1.copy(), p2.copy(), brush, borderPen, (DrawSurface) null, Face.All.mUnderlyingValue.toFaces(), Flag3D.None.mUnderlyingValue.toFlags3D());
			}
			brush.dispose();
			if (disposePen.mValue)
			{
				borderPen.dispose();
			}
			base.dataSource.setDataContext((Object) null);

			break;
		}
		// Draws a vertical line at the X origin from one pixel above the pane to its bottom, a
		// bottom line one pixel past the right edge, and a depth line at the X origin from 0 to
		// depth.
		case 2:
		{
			Color lineColor = (base.hasChartStyle(ChartStyles.Monochrome.mUnderlyingValue.asFlag()).mValue ? Color.black() : Color.EMPTY).copyColor();

			DrawTarget xAxisPen = ((Axis)base.axisX).getAxisLine().toTarget(lineColor.copyColor());

			base.chartModel.drawLine3D(base.dataSource, xAxisPen, layout.originX.copyInt(), Int32.subtract(rect.getY(), new Int32(1)).copyInt(), new Int32(0), layout.originX.copyInt(), rect.getBottom().copyInt(), new Int32(0));
			xAxisPen.dispose();

			DrawTarget yAxisPen = ((Axis)base.axisY).getAxisLine().toTarget(lineColor.copyColor());

			base.chartModel.drawLine3D(base.dataSource, yAxisPen, rect.getLeft().copyInt(), rect.getBottom().copyInt(), new Int32(0), Int32.add(rect.getRight(), new Int32(1)).copyInt(), rect.getBottom().copyInt(), new Int32(0));
			base.chartModel.drawLine3D(base.dataSource, yAxisPen, layout.originX.copyInt(), rect.getBottom().copyInt(), new Int32(0), layout.originX.copyInt(), rect.getBottom().copyInt(), layout.depth.copyInt());
			yAxisPen.dispose();
			break;
		}
		default:
			break;
		}
	}

	private void paintTitle(ChartLabelLayout labelLayout)
	{
		ChartLayoutBase layout = labelLayout.gcContext;

		// Nothing is painted without a title or on a stacked layout (see canPaintTitle).
		if (canPaintTitle(labelLayout).mValue)
		{
			Bounds rect = getTitleRect(layout).toLayoutRect();

			// Highlight state stays Never unless highlighting is on, in which case the highlighter
			// is asked about this pane.
			HighlightState.Underlying highlightState = HighlightState.Never.mUnderlyingValue.createState();
			if (HighlightModes.Underlying.notEquals(labelLayout.highlightMode, HighlightModes.None.mUnderlyingValue).mValue) {
				highlightState.assign(labelLayout.owner.getHighlighter().getState(HighlightType.Pane.mUnderlyingValue.toType(), this));
			}
			Title.PaintArgs paintArgs = new Title.PaintArgs(labelLayout, null, rect, new Boolean(true), highlightState);
			this.title.paint(paintArgs);
			rect.include(paintArgs.bounds);
		}
	}

	private Boolean canPaintTitle(ChartBase base)
	{
		return new Boolean((Title.notEqualTo(this.title, null).mValue) && (Boolean.not(base.isStacked).mValue));
	}

	/**
	 * Lookup order is axes first, then the pane area, then the title, so an axis under the point
	 * wins over the pane. A true flag skips the pane area itself, and null means nothing matched.
	 */
	public ChartElement findElement(ChartLabelLayout labelLayout, Bounds[] rects, Int32 x, Int32 y, Boolean flag)
	{
		ChartElement element = this.axesY.findElement(labelLayout, rects, x.copyInt(), y.copyInt(), flag.copyBool());
		if (Object.isNotSame(element, null).mValue)
		{
			return element;
		}

		if ((Boolean.not(flag).mValue) && (getPaneRect(labelLayout.gcContext).hitTest(x.copyInt(), y.copyInt()).mValue))
		{
			return this;
		}
		if ((canPaintTitle(labelLayout).mValue) && (getTitleRect(labelLayout.gcContext).toLayoutRect().hitTest(x.copyInt(), y.copyInt()).mValue))
		{
			return this.title;
		}
		return null;
	}

	/**
	 * Example without fitToPage: plot area y 50 and height 300, with offsetY 20 and offsetX -16,
	 * gives y 70 and height 300 - 4 = 296. With fitToPage the same arithmetic applies to X and
	 * width. Hidden panes return Bounds.EMPTY.
	 */
	public Bounds getPaneRect(ChartLayoutBase layout)
	{
		if (Boolean.not(this.visible).mValue)
			return Bounds.EMPTY;
		Bounds rect = IntRectangle.assign(layout.plotArea).toLayoutRect();

		if (layout.fitToPage.mValue)
		{
			rect.setX(Int32.add(rect.getX(), this.offsetX));
			rect.setWidth(Int32.subtract(rect.getWidth(), Int32.add(this.offsetX, this.offsetY)));
		}
		else
		{
			rect.setY(Int32.add(rect.getY(), this.offsetY));
			rect.setHeight(Int32.subtract(rect.getHeight(), Int32.add(this.offsetX, this.offsetY)));
		}

		return rect;
	}

	/**
	 * The title band is shifted by the layout's depthShift (up and right) and is titleSpace thick.
	 * Example without fitToPage: plot y 50, depthShift 0, offsetY 20 and space 16 give y = 50 + 20
	 * - 16 + 1 = 55 and height 16. With fitToPage it becomes a vertical band ending one pixel
	 * before the right edge minus offsetY.
	 */
	private Bounds getTitleRect(ChartLayoutBase layout)
	{
		Bounds rect = IntRectangle.assign(layout.plotArea).toLayoutRect();

		rect.setY(Int32.subtract(rect.getY(), layout.depthShift));
		rect.setX(Int32.add(rect.getX(), layout.depthShift));

		Int32 space = this.titleSpace.copyInt();
		if (layout.fitToPage.mValue)
		{
			rect.setX(Int32.subtract(Int32.subtract(rect.getRight(), this.offsetY), new Int32(1)));
			rect.setWidth(space);
		}
		else
		{
			rect.setY(Int32.add(rect.getY(), Int32.add(Int32.subtract(this.offsetY, space), new Int32(1))));
			rect.setHeight(space);
		}

		return rect;
	}

	/**
	 * Docking follows getTitleRect: the title sits to the left under fitToPage and on top
	 * otherwise.
	 */
	public void dockTitle(ChartLayoutBase layout)
	{
		if (Title.notEqualTo(this.title, null).mValue)
			this.title.setDock(layout.fitToPage.mValue ? DockArea.Left.mUnderlyingValue : DockArea.Top.mUnderlyingValue);
	}

	/**
	 * The title band is consumed first: leading grows and trailing shrinks by titleSpace, and the
	 * new objects replace those in info, so the caller sees the updated values. Example: offset
	 * 300, size 3, scale 1, proportion 1, leading 0, trailing 0, titleSpace 16. Then offsetX =
	 * 0*300/3 + (-16) = -16 and offsetY = 2*300/3 + 16 = 216.
	 */
	public void layoutSize(SizeInfo info)
	{
		info.leading = Int32.add(info.leading, this.titleSpace);
		info.trailing = Int32.subtract(info.trailing, this.titleSpace);

		this.offsetX.assign(Int32.fromDouble(Double.add(Double.divide(Double.multiply(Double.subtract(info.scale, this.proportion), Double.fromInt(info.offset)), info.size), Double.fromInt(info.trailing))));
		this.offsetY.assign(Int32.fromDouble(Double.add(Double.divide(Double.multiply(Double.subtract(info.size, info.scale), Double.fromInt(info.offset)), info.size), Double.fromInt(info.leading))));
	}

	/**
	 * Both offsets end up zero, as separate objects.
	 */
	public void resetOffset() {
		this.offsetY = new Int32(0);
		this.offsetX.assign(this.offsetY);
	}

	/**
	 * Enables the edit-title command only when the chart's axis collection allows title changes
	 * and the title is missing or not rich text.
	 */
	public Int32 getEditCommandStatus() {
		this.chart.getCommand(CommandId.EditTitle.mUnderlyingValue.toCommand()).setEnabled(new Boolean((this.chart.getAxisCollection().allowsChange(AllowChanges.Titles.mUnderlyingValue.toChanges()).mValue) && ((new Boolean((Title.equalTo(this.title, null).mValue) || (Boolean.not(this.title.isRichText()).mValue))).mValue)));
		return new Int32(34);
	}

	/**
	 * For the one handled command the picked color goes to the pane when it has its own color,
	 * keeping the pane's alpha. A transparent pane color sends it to the chart via setBackColor. A
	 * default, non-transparent pane color sends it via applyBackColor, keeping the chart's alpha.
	 * Every other command is marked handled.
	 */
	public void handleCommand(ChartElement.CommandArgs args) {
		switch (CommandId.Underlying.fromInt(args.request.commandId).toCommand().mValue) {
		case 29468:
		{
			Color color = getBackColor().copyColor();
			Color newColor = this.chart.getBackColor(args.request.colorValue.copyInt()).copyColor();
			if (Int32.isEqual(Int32.fromByte(color.getAlpha()), new Int32(0)).mValue) {
				((Chart)this.chart).setBackColor(newColor);
				break;
			}
			if (Boolean.not(this.backColor.isDefault()).mValue) {
				setBackColor(ChartRenderUtils.withAlpha(Int32.fromByte(this.backColor.resolve((ColorProvider) null).getAlpha().copyByte()), newColor.copyColor()));
				break;
			}
			((Chart)this.chart).applyBackColor(ChartRenderUtils.withAlpha(Int32.fromByte(((Chart)this.chart).getBackColor().getAlpha().copyByte()), this.chart.getBackColor(args.request.colorValue.copyInt()).copyColor()));
			break;
		}
		default:
			args.request.handled = new Boolean(true);
			break;
		}
	}

	/**
	 * Value 0 yields the title text, or empty when there is no title. Value 1 joins the post-back
	 * character and the index with a comma, e.g. index 2 gives the character followed by ",2".
	 * Anything else is empty.
	 */
	public String getUIString(UIString.Underlying underlying) { switch (underlying.mValue) {
		case 0:
			if (Title.notEqualTo(this.title, null).mValue)
				return this.title.getText();
			break;
		case 1:
			return String.format(CultureInfo.getCulture(), new String("{0},{1}"), new Object[] { Link.PostBackCodes.bChar, this.index });
		default:
			break;
		}
		return String.EMPTY;
	}

	public Object getUIValue(UIValue.Underlying underlying) {
		switch (underlying.mValue) {
		case 3:
			return getBackColor();
		default:
			return null;
		}
	}

	/**
	 * Always false; hits on the pane area are found through findElement instead.
	 */
	public Boolean hitTest(Int32 x, Int32 y) {
		return new Boolean(false);
	}

	/**
	 * Shows a one-based number, so index 0 displays as "Pane #1".
	 */
	@Override
	public String getDisplayName()
	{
		return String.concat((Object) new String("Pane #"), (Object) Int32.add(this.index, new Int32(1)).format((FormatProvider) CultureInfo.getCulture()));
	}

	public Boolean ShouldSerializeBackColor() {
		return Boolean.not(this.backColor.isDefault());
	}

	public void resetBackColor() {
		this.backColor.setColor(Color.EMPTY.copyColor());
	}

	public Boolean ShouldSerializeTitle() {
		return Title.notEqualTo(this.title, null);
	}

	/**
	 * Axes are written out only for panes after the first (index above 0).
	 */
	public Boolean ShouldSerializeAxisY() {
		return Int32.greaterThan(this.index, new Int32(0));
	}

	/**
	 * Chart, title, axes and background are shared by reference with the source pane, while the
	 * value fields are copied into this pane's own objects. Passing a non-Pane throws
	 * ClassCastException.
	 */
	@Override
	public Object copyFrom(Object object) {
		super.copyFrom((Pane)object);

		this.chart = ((Pane)object).chart;
		this.backColor.assignFrom(((Pane)object).backColor);
		this.title = ((Pane)object).title;
		this.offsetX.assign(((Pane)object).offsetX);
		this.offsetY.assign(((Pane)object).offsetY);
		this.proportion.set(((Pane)object).proportion);
		this.separation.assign(((Pane)object).separation);
		this.titleSpace.assign(((Pane)object).titleSpace);
		this.axesY = ((Pane)object).axesY;
		this.background = ((Pane)object).background;
		this.index.assign(((Pane)object).index);
		this.visible.set(((Pane)object).visible);
		return this;
	}

	/**
	 * Only the value fields get fresh default objects; chart, title, axes and background are left
	 * as they were.
	 */
	@Override
	public void reset() {
		super.reset();
		this.backColor = new ColorHolder();
		this.offsetX = new Int32();
		this.offsetY = new Int32();
		this.proportion = new Double();
		this.separation = new Int32();
		this.titleSpace = new Int32();
		this.index = new Int32();
		this.visible = new Boolean();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}

	/**
	 * bounds keeps the caller's object, so the growth added by layoutAxes is visible to whoever
	 * built the arguments; the repaint flags are copied.
	 */
	public static class LayoutArgs
	{
		public ChartLayoutBase layout;
		public GraphicsContext graphics;
		public RepaintFlags.Underlying repaint;
		public Bounds bounds;

		public LayoutArgs(ChartLayoutBase layout, GraphicsContext graphics, RepaintFlags.Underlying underlying, Bounds bounds)
		{
			this.layout = null;
			this.graphics = null;
			this.repaint = new RepaintFlags.Underlying();
			this.bounds = new Bounds();

			this.layout = layout;
			this.graphics = graphics;
			this.repaint.assign(underlying);
			this.bounds = bounds;
		}
	}

	/**
	 * offset, scale and size are copied into new objects, while leading and trailing keep the
	 * caller's references until layoutSize replaces them with updated values.
	 */
	public static class SizeInfo
	{
		public Int32 offset;
		public Double scale;
		public Double size;
		public Int32 leading;
		public Int32 trailing;

		public SizeInfo(Int32 offset, Double scale, Double size, Int32 leading, Int32 trailing)
		{
			this.offset = new Int32(0);
			this.scale = new Double(0.0D);
			this.size = new Double(0.0D);
			this.leading = new Int32(0);
			this.trailing = new Int32(0);
			this.offset.assign(offset);
			this.scale.set(scale);
			this.size.set(size);
			this.leading = leading;
			this.trailing = trailing;
		}
	}
}
