package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Adornments.GradientBackground;
import com.belnevo.pelvorix.desktop.internal.Adornments.GradientType;
import com.belnevo.pelvorix.desktop.internal.Adornments.ImageBorder;
import com.belnevo.pelvorix.desktop.internal.Adornments.ImageBorderType;
import com.belnevo.pelvorix.desktop.internal.Internal.MultiFlag;
import com.belnevo.pelvorix.desktop.internal.Internal.Palette;
import com.belnevo.pelvorix.desktop.internal.Internal.RandomFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.LicenseProviderAttribute;
import com.belnevo.sfxnet.internal.Monitor;
import com.belnevo.sfxnet.internal.Renderable;
import com.belnevo.sfxnet.internal.RuntimeComponent;
import com.belnevo.sfxnet.internal.RuntimeContext;
import com.belnevo.sfxnet.internal.RuntimeControl;
import com.belnevo.sfxnet.internal.RuntimeService;
import java.io.Serializable;

@LicenseProviderAttribute(LicenseProvider.class)
public class Chart extends RuntimeContext implements ChartElement, ChartHost, Configurable, AdornmentOwner, IPersistable, IChartDataHost, Paintable2, ChartComponent, RuntimeComponent, RuntimeControl, RuntimeService, Serializable
{
	private DataValues dataValues2 = (DataValues)null;
	private DataValues dataValues = (DataValues)null;
	private DataSourceSettings dataSourceSettings = (DataSourceSettings)null;
	private InternalFlag.Underlying internalFlags = new InternalFlag.Underlying();
	private ScaleInfo scaleInfo = (ScaleInfo)null;
	private Adornment cursorController = (Adornment)null;
	private AxisXCollection axisXCollection = (AxisXCollection)null;
	private GlobalAttributes globalAttributes = (GlobalAttributes)null;
	private SeriesAttributesCollection seriesAttributes = (SeriesAttributesCollection)null;
	private PointAttributesCollection pointAttributes = (PointAttributesCollection)null;
	private TitleCollection titles = (TitleCollection)null;
	private PaneCollection panes = (PaneCollection)null;
	private ConditionalAttributesCollection conditionalAttributes = (ConditionalAttributesCollection)null;
	private PersonalizeAttributes personalizeAttributes = (PersonalizeAttributes)null;
	private ExtensionCollection extensions = (ExtensionCollection)null;
	private LegendBox legendBox = (LegendBox)null;
	private DataGrid dataGrid = (DataGrid)null;
	private ChartController chartEngine = (ChartController)null;
	private CommandCollection commands = (CommandCollection)null;
	private ToolBar toolBar = (ToolBar)null;
	private ToolBar secondaryToolBar = (ToolBar)null;
	private CommandsUI commandsUI = (CommandsUI)null;
	private com.belnevo.sfxnet.System.String[] dumpNames = (com.belnevo.sfxnet.System.String[])null;
	private Hashtable propertyTable = (Hashtable)null;
	private static Palette defaultPalette;
	private static com.belnevo.sfxnet.System.String[] palette;

	private static class LayoutState
	{
		public RenderOptions target;
		public com.belnevo.sfxnet.System.Boolean enabled;
		public Bounds state;

		private LayoutState(final RenderOptions target, final com.belnevo.sfxnet.System.Boolean enabled, final Bounds state)
		{
			this.target = (RenderOptions)null;
			this.enabled = new com.belnevo.sfxnet.System.Boolean(false);
			this.state = new Bounds();
			this.target = target;
			this.enabled.assign(enabled);
			this.state = state;
		}
	}

	public static class IntTriple
	{
		public Int32 first;
		public Int32 second;
		public Int32 third;

		public IntTriple(final Int32 first, final Int32 second, final Int32 third)
		{
			this.first = new Int32(0);
			this.second = new Int32(0);
			this.third = new Int32(0);
			this.first.assign(first);
			this.second = second;
			this.third = third;
		}
	}

	public static class TextHolder
	{
		public com.belnevo.sfxnet.System.String text;

		public TextHolder(final com.belnevo.sfxnet.System.String text)
		{
			this.text = (com.belnevo.sfxnet.System.String)null;
			this.text = text;
		}
	}

	/**
	 * A mutable holder, so that applyRepaintState can widen the flags and the caller can read them
	 * back.
	 */
	private static class RepaintState
	{
		public RepaintFlags.Underlying flags;

		private RepaintState(final RepaintFlags.Underlying flags)
		{
			this.flags = new RepaintFlags.Underlying();
			this.flags = flags;
		}
	}

	private void clearData(ClearDataFlags.Underlying flags)
	{
		// Read once before any step runs, because several branches below choose between disposing
		// an object and resetting it to defaults.
		final com.belnevo.sfxnet.System.Boolean disposing = InternalFlag.Underlying.notEqual(InternalFlag.Underlying.and(this.internalFlags, InternalFlag.Disposing.mUnderlyingValue), new InternalFlag.Underlying(0)).copy();
		// Raises the engine's update count for the whole clear. The matching decrement is the last
		// statement, so any new early return must lower it too.
		if (com.belnevo.sfxnet.System.Object.notEqual(this.chartEngine, (ChartController)null).mValue)
		{
			this.chartEngine.setUpdateCount(Int32.add(this.chartEngine.getUpdateCount(), new Int32(1)));
		}
		if (ClearDataFlags.Underlying.notEqual(ClearDataFlags.Underlying.and(flags, ClearDataFlags.Data.mUnderlyingValue), new ClearDataFlags.Underlying(0)).mValue)
		{
			// Both data fields end up pointing at the same new instance.
			this.dataValues = new DataValues(this);
			this.dataValues2 = this.dataValues;
		}
		if (ClearDataFlags.Underlying.notEqual(ClearDataFlags.Underlying.and(flags, ClearDataFlags.PerSeriesAttributes.mUnderlyingValue), new ClearDataFlags.Underlying(0)).mValue)
		{
			if (SeriesAttributesCollection.notEqual(this.seriesAttributes, (SeriesAttributesCollection)null).mValue)
			{
				((Renderable)this.seriesAttributes).dispose();
				this.seriesAttributes.removeAll();
				this.seriesAttributes = (SeriesAttributesCollection)null;
			}
			// Clearing per-series attributes always forces a per-point clear. The flag is added
			// here so the per-point check below sees it, so this must stay before that check.
			flags = ClearDataFlags.Underlying.or(flags, ClearDataFlags.PerPointAttributes.mUnderlyingValue);
			if (GlobalAttributes.notEqual(this.globalAttributes, (GlobalAttributes)null).mValue)
			{
				this.globalAttributes.setFlags(new MultiFlag.Underlying(0L));
			}
		}
		if (ClearDataFlags.Underlying.notEqual(ClearDataFlags.Underlying.and(flags, ClearDataFlags.PerPointAttributes.mUnderlyingValue), new ClearDataFlags.Underlying(0)).mValue && PointAttributesCollection.notEqual(this.pointAttributes, (PointAttributesCollection)null).mValue)
		{
			((Renderable)this.pointAttributes).dispose();
			this.pointAttributes.Clear();
			this.pointAttributes = (PointAttributesCollection)null;
		}
		if (ClearDataFlags.Underlying.notEqual(ClearDataFlags.Underlying.and(flags, ClearDataFlags.ConditionalAttributes.mUnderlyingValue), new ClearDataFlags.Underlying(0)).mValue && ConditionalAttributesCollection.notEqual(this.conditionalAttributes, (ConditionalAttributesCollection)null).mValue)
		{
			((Renderable)this.conditionalAttributes).dispose();
			this.conditionalAttributes.removeAll();
			this.conditionalAttributes = (ConditionalAttributesCollection)null;
		}
		if (ClearDataFlags.Underlying.notEqual(ClearDataFlags.Underlying.and(flags, ClearDataFlags.AxesAndPanes.mUnderlyingValue), new ClearDataFlags.Underlying(0)).mValue)
		{
			// Assumes both collections already exist; there is no null check here.
			this.panes.removeAll();
			this.axisXCollection.removeAll();
		}
		if (ClearDataFlags.Underlying.notEqual(ClearDataFlags.Underlying.and(flags, ClearDataFlags.Underlying.or(ClearDataFlags.AxisSections.mUnderlyingValue, ClearDataFlags.CustomGridLines.mUnderlyingValue)), new ClearDataFlags.Underlying(0)).mValue)
		{
			// One pass over the axes handles sections, grid lines or both, depending on which
			// flags are set.
			for (final Axis axis : this.getAxes(new com.belnevo.sfxnet.System.Boolean(true)))
			{
				if (ClearDataFlags.Underlying.notEqual(ClearDataFlags.Underlying.and(flags, ClearDataFlags.AxisSections.mUnderlyingValue), new ClearDataFlags.Underlying(0)).mValue)
				{
					axis.clearSections();
				}
				if (ClearDataFlags.Underlying.notEqual(ClearDataFlags.Underlying.and(flags, ClearDataFlags.CustomGridLines.mUnderlyingValue), new ClearDataFlags.Underlying(0)).mValue)
				{
					axis.clearCustomGridLines();
				}
			}
		}
		if (ClearDataFlags.Underlying.notEqual(ClearDataFlags.Underlying.and(flags, ClearDataFlags.Titles.mUnderlyingValue), new ClearDataFlags.Underlying(0)).mValue && TitleCollection.notEqual(this.titles, (TitleCollection)null).mValue)
		{
			((Renderable)this.titles).dispose();
			this.titles.removeAll();
			this.titles = (TitleCollection)null;
		}
		if (ClearDataFlags.Underlying.notEqual(ClearDataFlags.Underlying.and(flags, ClearDataFlags.Labels.mUnderlyingValue), new ClearDataFlags.Underlying(0)).mValue)
		{
			if (SeriesAttributesCollection.notEqual(this.seriesAttributes, (SeriesAttributesCollection)null).mValue)
			{
				this.seriesAttributes.clearLabels();
			}
			for (final Axis axis2 : this.getAxes(new com.belnevo.sfxnet.System.Boolean(true)))
			{
				axis2.clearLabels();
			}
		}
		if (ClearDataFlags.Underlying.notEqual(ClearDataFlags.Underlying.and(flags, ClearDataFlags.Tools.mUnderlyingValue), new ClearDataFlags.Underlying(0)).mValue)
		{
			this.toolBar = (ToolBar)null;
			this.secondaryToolBar = (ToolBar)null;
			this.dataGrid = (DataGrid)null;
			this.legendBox = (LegendBox)null;
			// Personalize attributes are disposed only during disposal. Otherwise the toolbars,
			// grid and legend are dropped while the attributes object is kept.
			if (PersonalizeAttributes.notEqual(this.personalizeAttributes, (PersonalizeAttributes)null).mValue && disposing.mValue)
			{
				this.personalizeAttributes.dispose();
			}
			this.commandsUI = (CommandsUI)null;
			this.setDrawAttached(disposing.copy());
		}
		if (ClearDataFlags.Underlying.notEqual(ClearDataFlags.Underlying.and(flags, ClearDataFlags.Adornments.mUnderlyingValue), new ClearDataFlags.Underlying(0)).mValue)
		{
			// During disposal, the selection, annotation and cursor controller are disposed and
			// nulled. Otherwise only the border and background are reset to their defaults.
			if (disposing.mValue)
			{
				ChartDrawingHelper.disposeQuietly((com.belnevo.sfxnet.System.Object)this.getSelectedAnnotation());
				this.setSelectedAnnotation((Adornable)null);
				ChartDrawingHelper.disposeQuietly((com.belnevo.sfxnet.System.Object)this.getSelectedObject());
				this.setSelectedObject((Selectable)null);
				ChartDrawingHelper.disposeQuietly((com.belnevo.sfxnet.System.Object)this.cursorController);
				this.cursorController = (Adornment)null;
			}
			else
			{
				this.setDefaultBorder();
				this.setDefaultBackground();
			}
		}
		if (ClearDataFlags.Underlying.notEqual(ClearDataFlags.Underlying.and(flags, ClearDataFlags.Commands.mUnderlyingValue), new ClearDataFlags.Underlying(0)).mValue)
		{
			if (CommandCollection.notEqual(this.commands, (CommandCollection)null).mValue)
			{
				this.commands.dispose();
				this.commands = (CommandCollection)null;
			}
			// The old commands were disposed above. Outside disposal a new collection is built,
			// and both toolbars are handed it so neither keeps the disposed one.
			if (com.belnevo.sfxnet.System.Boolean.not(disposing).mValue)
			{
				this.updateCommandCollection(new com.belnevo.sfxnet.System.Boolean(false), new com.belnevo.sfxnet.System.Boolean(false), new com.belnevo.sfxnet.System.Boolean(false));
				if (ToolBar.notEqual(this.toolBar, (ToolBar)null).mValue)
				{
					((ToolBarItemHost)this.toolBar).setCommands(this.commands);
				}
				if (ToolBar.notEqual(this.secondaryToolBar, (ToolBar)null).mValue)
				{
					((ToolBarItemHost)this.secondaryToolBar).setCommands(this.commands);
				}
			}
		}
		if (ExtensionCollection.notEqual(this.extensions, (ExtensionCollection)null).mValue && ClearDataFlags.Underlying.notEqual(ClearDataFlags.Underlying.and(flags, ClearDataFlags.Extensions.mUnderlyingValue), new ClearDataFlags.Underlying(0)).mValue)
		{
			if (disposing.mValue)
			{
				// Extensions are copied to an array and the collection is cleared before any of
				// them is disposed. Disposal then walks a snapshot rather than the live
				// collection.
				final com.belnevo.sfxnet.System.Object[] array = new com.belnevo.sfxnet.System.Object[this.extensions.getCount().mValue];
				this.extensions.copyTo(Array.wrap((Object)array), new Int32(0));
				this.extensions.clear(new com.belnevo.sfxnet.System.Boolean(false));
				for (final com.belnevo.sfxnet.System.Object item : array)
				{
					// Items that are not Renderable are dropped from the collection without being
					// disposed.
					final Renderable renderable = (item instanceof Renderable) ? (Renderable)item : (Renderable)null;
					if (com.belnevo.sfxnet.System.Object.notEqual(renderable, (Renderable)null).mValue)
					{
						renderable.dispose();
					}
				}
			}
			else
			{
				this.extensions.clear(new com.belnevo.sfxnet.System.Boolean(true));
			}
			// Extensions are released in both the disposing and the non-disposing path.
			this.extensions = (ExtensionCollection)null;
		}
		if (ClearDataFlags.Underlying.notEqual(ClearDataFlags.Underlying.and(flags, ClearDataFlags.DataBinding.mUnderlyingValue), new ClearDataFlags.Underlying(0)).mValue)
		{
			if (disposing.mValue)
			{
				// Data source settings are disposed only during disposal, but the reference is
				// always released.
				ChartDrawingHelper.disposeQuietly(this.dataSourceSettings);
			}
			this.dataSourceSettings = (DataSourceSettings)null;
		}
		if (com.belnevo.sfxnet.System.Object.notEqual(this.chartEngine, (ChartController)null).mValue)
		{
			this.chartEngine.setUpdateCount(Int32.subtract(this.chartEngine.getUpdateCount(), new Int32(1)));
		}
	}

	public void setBounds(final Int32 x1, final Int32 y1, final Int32 x2, final Int32 y2)
	{
		final ZoomingEventArgs zoomingArgs = new ZoomingEventArgs(x1.intValue(), y1.intValue(), x2.intValue(), y2.intValue());
		// Listeners can cancel the zoom before any argument or axis is touched.
		this.onZooming(zoomingArgs);
		if (zoomingArgs.getCancel().mValue)
		{
			return;
		}
		// The Int32 arguments are rewritten in place with assign, so the caller's objects see the
		// reordered coordinates.
		if (this.scaleInfo.rotated.mValue)
		{
			final ChartDrawingHelper.PointPairInts pointPairInts = new ChartDrawingHelper.PointPairInts(x1, y1);
			ChartDrawingHelper.normalizePointPair(pointPairInts);
			x1.assign(pointPairInts.firstX);
			y1.assign(pointPairInts.secondX);
			final ChartDrawingHelper.PointPairInts pointPairInts2 = new ChartDrawingHelper.PointPairInts(x2, y2);
			ChartDrawingHelper.normalizePointPair(pointPairInts2);
			x2.assign(pointPairInts2.firstX);
			y2.assign(pointPairInts2.secondX);
		}
		// A rotated chart sends the pair through normalizePointPair when x1 < x2. An unrotated
		// chart does so when x1 > x2.
		if (new com.belnevo.sfxnet.System.Boolean(this.scaleInfo.rotated.mValue && Int32.lessThan(x1, x2).mValue).mValue || new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Boolean.not(this.scaleInfo.rotated).mValue && Int32.greaterThan(x1, x2).mValue).mValue)
		{
			final ChartDrawingHelper.PointPairInts pointPairInts3 = new ChartDrawingHelper.PointPairInts(x1, x2);
			ChartDrawingHelper.normalizePointPair(pointPairInts3);
			x1.assign(pointPairInts3.firstX);
			x2.assign(pointPairInts3.secondX);
		}
		// Same ordering rule as for x, applied to y1 and y2.
		if (new com.belnevo.sfxnet.System.Boolean(this.scaleInfo.rotated.mValue && Int32.lessThan(y1, y2).mValue).mValue || new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Boolean.not(this.scaleInfo.rotated).mValue && Int32.greaterThan(y1, y2).mValue).mValue)
		{
			final ChartDrawingHelper.PointPairInts pointPairInts4 = new ChartDrawingHelper.PointPairInts(y1, y2);
			ChartDrawingHelper.normalizePointPair(pointPairInts4);
			y1.assign(pointPairInts4.firstX);
			y2.assign(pointPairInts4.secondX);
		}
		// convert the pixel rectangle into a value range on every axis
		this.beginBatchUpdate();
		final Axis[] axes = this.getAxes(new com.belnevo.sfxnet.System.Boolean(true));
		for (final Axis axis : axes)
		{
			final com.belnevo.sfxnet.System.Double startValue = new com.belnevo.sfxnet.System.Double(0.0);
			final com.belnevo.sfxnet.System.Double endValue = new com.belnevo.sfxnet.System.Double(0.0);
			if (Axis.notEqual(axis, (Axis)null).mValue)
			{
				// Vertical axes take their start from y2 and their end from y1, the reverse of the
				// horizontal case.
				if (axis.isVertical().mValue)
				{
					startValue.assign(axis.tickToValue(y2.intValue()));
					endValue.assign(axis.tickToValue(y1.intValue()));
				}
				else
				{
					startValue.assign(axis.tickToValue(x1.intValue()));
					endValue.assign(axis.tickToValue(x2.intValue()));
					// Only non-continuous horizontal axes are rounded, and only when exactZoom is
					// off. The start goes through roundDown and the end through roundUp.
					if (com.belnevo.sfxnet.System.Boolean.not(this.scaleInfo.exactZoom).mValue && com.belnevo.sfxnet.System.Boolean.not(axis.getScaleOptions().isContinuous()).mValue)
					{
						startValue.assign(AngleHelper.roundDown(startValue.doubleValue()));
						endValue.assign(AngleHelper.roundUp(endValue.doubleValue()));
					}
				}
				axis.setRange(startValue.doubleValue(), endValue.doubleValue());
			}
		}
		// Closing the batch applies the repaints queued by every setRange at once. The zoomed
		// event fires only after that.
		this.endBatchUpdate();
		this.onZoomed(ZoomedEventArgs.create());
	}

	/**
	 * A null adornment is passed to the engine, but only a non-null one is attached to this chart.
	 */
	public void setBackgroundAdornment(final Adornment adornment)
	{
		this.chartEngine.setBackgroundAdornment(adornment);
		if (com.belnevo.sfxnet.System.Object.notEqual(adornment, (Adornment)null).mValue)
		{
			adornment.attach(this);
		}
		this.applyAttributeCode(RepaintFlags.Underlying.or(RepaintFlags.InvalidateAll.mUnderlyingValue, RepaintFlags.InvalidateFrame.mUnderlyingValue).toRepaintFlags());
	}

	public void setBorderAdornment(final Adornment adornment)
	{
		this.chartEngine.setBorderAdornment(adornment);
		if (com.belnevo.sfxnet.System.Object.notEqual(adornment, (Adornment)null).mValue)
		{
			adornment.attach(this);
		}
		// A border change updates the double buffer instead of queueing repaint flags.
		this.updateDoubleBuffer();
	}

	private void setDefaultBackground()
	{
		this.setBackgroundAdornment(new GradientBackground(GradientType.Vertical.mUnderlyingValue.toGradientType()));
	}

	private void setDefaultBorder()
	{
		this.setBorderAdornment(new ImageBorder(ImageBorderType.RoundedShadow.mUnderlyingValue.toImageBorderType()));
	}

	// widens the requested repaint flags to everything they imply and queues them
	private void applyRepaintState(RepaintState state)
	{
		if (RepaintFlags.Underlying.notEqual(RepaintFlags.Underlying.and(state.flags, RepaintFlags.AttributesChanged.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue)
		{
			this.raiseChartEvent(EventArgs.Empty);
		}
		if (RepaintFlags.Underlying.notEqual(RepaintFlags.Underlying.and(state.flags, RepaintFlags.Underlying.or(RepaintFlags.DataBind.mUnderlyingValue, RepaintFlags.RecalcScale.mUnderlyingValue)), new RepaintFlags.Underlying(0)).mValue)
		{
			state.flags = RepaintFlags.Underlying.or(state.flags, RepaintFlags.RecalcLayout.mUnderlyingValue);
		}
		if (RepaintFlags.Underlying.notEqual(RepaintFlags.Underlying.and(state.flags, RepaintFlags.RecalcLayout.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue)
		{
			state.flags = RepaintFlags.Underlying.or(state.flags, RepaintFlags.Underlying.or(RepaintFlags.Margins.mUnderlyingValue, RepaintFlags.Invalidate.mUnderlyingValue));
		}
		if (RepaintFlags.Underlying.notEqual(RepaintFlags.Underlying.and(state.flags, RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Update3D.mUnderlyingValue, RepaintFlags.ReorderSeries.mUnderlyingValue), RepaintFlags.Margins.mUnderlyingValue)), new RepaintFlags.Underlying(0)).mValue)
		{
			state.flags = RepaintFlags.Underlying.or(state.flags, RepaintFlags.SizeChanged.mUnderlyingValue);
		}
		final ScaleInfo scaleInfo = this.scaleInfo;
		// Flags are ORed into the pending set, never replace it. state.flags is also left widened
		// for the caller.
		scaleInfo.pendingRepaint = RepaintFlags.Underlying.or(scaleInfo.pendingRepaint, state.flags);
	}

	private void initPaletteNames()
	{
		// The per-instance check needs no lock. The shared array is built under a lock on the
		// Chart type, so only one thread fills it and every chart shares the same array.
		if (Array.equal((Object)this.dumpNames, (Object)null).mValue)
		{
			Monitor.enter(Type.typeOf(Chart.class));
			try
			{
				if (Array.equal((Object)Chart.palette, (Object)null).mValue)
				{
					// The shared array has 10 entries, and each addScheme call writes into it.
					Chart.palette = new com.belnevo.sfxnet.System.String[10];
					Chart.defaultPalette.addScheme(new com.belnevo.sfxnet.System.String("Default"), Chart.palette, new Int32[] { new Int32(0) });
					Chart.defaultPalette.addScheme(new com.belnevo.sfxnet.System.String("Schemes"), Chart.palette, new Int32[] { Int32.negate(new Int32(1)), new Int32(1), new Int32(6), new Int32(8) });
					Chart.defaultPalette.addScheme(new com.belnevo.sfxnet.System.String("Schemes2"), Chart.palette, new Int32[] { Int32.negate(new Int32(1)), new Int32(2), new Int32(5) });
					Chart.defaultPalette.addScheme(new com.belnevo.sfxnet.System.String("PelvoRix6"), Chart.palette, new Int32[] { Int32.negate(new Int32(1)), Int32.negate(new Int32(1)), new Int32(4), new Int32(3) });
					Chart.defaultPalette.addScheme(new com.belnevo.sfxnet.System.String("Schemes3"), Chart.palette, new Int32[] { new Int32(7) });
					Chart.defaultPalette.addScheme(new com.belnevo.sfxnet.System.String("HighContrast"), Chart.palette, new Int32[] { new Int32(9) });
				}
				this.dumpNames = Chart.palette;
			}
			finally
			{
				Monitor.exit(Type.typeOf(Chart.class));
			}
		}
	}

	public com.belnevo.sfxnet.System.Boolean hasCustomAttributes()
	{
		// Both conditions are required. globalAttributes is read only when seriesAttributes is
		// non-null.
		return new com.belnevo.sfxnet.System.Boolean(SeriesAttributesCollection.notEqual(this.seriesAttributes, (SeriesAttributesCollection)null).mValue && MultiFlag.Underlying.notEqual(this.globalAttributes.getFlags(), new MultiFlag.Underlying(0L)).mValue);
	}

	private void resetSeriesData()
	{
		// Nothing is rebound while the chart is unset or being serialized.
		if (this.isUnset().mValue || this.isSerializing().mValue)
		{
			return;
		}
		((GridState)this.dataValues2).setRandomFlags(RandomFlags.None.mUnderlyingValue.toRandomFlags());
		this.seriesAttributes.setDataSource((DataSource)this.dataValues);
	}

	public void invalidateData()
	{
		final ScaleInfo scaleInfo = this.scaleInfo;
		// A queued scale recalculation is dropped; the call then requests only SizeChanged and
		// Invalidate.
		scaleInfo.pendingRepaint = RepaintFlags.Underlying.and(scaleInfo.pendingRepaint, RepaintFlags.Underlying.not(RepaintFlags.RecalcScale.mUnderlyingValue));
		this.dataValues.invalidateData();
		this.applyAttributeCode(RepaintFlags.Underlying.or(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.Invalidate.mUnderlyingValue).toRepaintFlags());
	}

	/**
	 * Every begin must be matched by exactly one endBatchUpdate or cancelBatchUpdate, or the
	 * engine's update count stays raised.
	 */
	public void beginBatchUpdate()
	{
		this.internalFlags = InternalFlag.Underlying.or(this.internalFlags, InternalFlag.IgnoreRepaint.mUnderlyingValue);
		this.chartEngine.setUpdateCount(Int32.add(this.chartEngine.getUpdateCount(), new Int32(1)));
	}

	public void endBatchUpdate()
	{
		this.chartEngine.setUpdateCount(Int32.subtract(this.chartEngine.getUpdateCount(), new Int32(1)));
		this.internalFlags = InternalFlag.Underlying.and(this.internalFlags, InternalFlag.Underlying.not(InternalFlag.IgnoreRepaint.mUnderlyingValue));
		// Everything queued in pendingRepaint during the batch is applied here.
		this.applyAttributeCode(this.scaleInfo.pendingRepaint.toRepaintFlags());
	}

	public void cancelBatchUpdate()
	{
		this.chartEngine.setUpdateCount(Int32.subtract(this.chartEngine.getUpdateCount(), new Int32(1)));
		this.internalFlags = InternalFlag.Underlying.and(this.internalFlags, InternalFlag.Underlying.not(InternalFlag.IgnoreRepaint.mUnderlyingValue));
		// Cancelling discards all repaints queued during the batch instead of applying them.
		this.scaleInfo.pendingRepaint = new RepaintFlags.Underlying(0);
	}

	public void setPropertyValue(final com.belnevo.sfxnet.System.String name, final com.belnevo.sfxnet.System.String value)
	{
		// The table is created on first use.
		if (Hashtable.equal(this.propertyTable, (Hashtable)null).mValue)
		{
			this.propertyTable = new Hashtable();
		}
		// A null value removes the name, and any call invalidates the chart, even one that changes
		// nothing.
		if (com.belnevo.sfxnet.System.String.notEqual(value, (com.belnevo.sfxnet.System.String)null).mValue)
		{
			this.propertyTable.put(name, value);
		}
		else
		{
			this.propertyTable.remove(name);
		}
		this.applyAttributeCode(RepaintFlags.Invalidate.mUnderlyingValue.toRepaintFlags());
	}

	public com.belnevo.sfxnet.System.String translateText(final com.belnevo.sfxnet.System.String text)
	{
		return this.translate(text);
	}
}
