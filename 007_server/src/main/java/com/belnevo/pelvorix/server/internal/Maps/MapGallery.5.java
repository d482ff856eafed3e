package com.belnevo.pelvorix.server.internal.Maps;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.HighlightModes;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryTypeEx;
import com.belnevo.pelvorix.server.internal.Internal.ScaleFlags;
import com.belnevo.pelvorix.server.internal.LabelCollection;
import com.belnevo.pelvorix.server.internal.SeriesAttributes;
import com.belnevo.pelvorix.server.internal.SeriesAttributesCollection;
import com.belnevo.pelvorix.server.internal.DrawContext;
import com.belnevo.pelvorix.server.internal.IMapHost;
import com.belnevo.pelvorix.server.internal.ChartCore;
import com.belnevo.pelvorix.server.internal.StyleCollection;
import com.belnevo.pelvorix.server.internal.IElementSource;
import com.belnevo.pelvorix.server.internal.IGalleryContext;
import com.belnevo.pelvorix.server.internal.SerializationContext;
import com.belnevo.pelvorix.server.internal.IGalleryEvents;
import com.belnevo.pelvorix.server.internal.DataFilter;
import com.belnevo.pelvorix.server.internal.DataView;
import com.belnevo.pelvorix.server.internal.AttributesBase;
import com.belnevo.pelvorix.server.maps.internal.ChartSettingsSnapshot;
import com.belnevo.pelvorix.server.maps.internal.MapValueEventArgs;
import com.belnevo.pelvorix.server.maps.internal.MapDoubleArray;
import com.belnevo.pelvorix.server.maps.internal.MapToggleable;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.ObjectList;

/**
 * Map gallery that matches chart points to map elements by label, sums series values up the
 * element tree, picks a winner series per region and applies point styling when rendering.
 */
public class MapGallery extends Object implements IGalleryTypeEx, IMapHost, IGalleryContext, IGalleryEvents
{
	private Map map = (Map)null;
	private String baseMap = (String)null;
	private DataFilter dataFilter = (DataFilter)null;
	private DefaultAttributes defaultAttributes = (DefaultAttributes)null;
	private MapElementCollection elements = (MapElementCollection)null;
	private LabelLinkCollection labelLinks = (LabelLinkCollection)null;
	private Int32 currentLevel = new Int32(0);
	private Int32 maxDetailLevel = new Int32(0);
	private String[] cachedNames = (String[])null;
	private String[] cachedLabels = (String[])null;
	private Boolean dirty = new Boolean(false);
	private Int32 bottomMargin = new Int32(0);
	private Boolean initialized = new Boolean(false);
	private Boolean attached = new Boolean(false);
	private Boolean drillDownPending = new Boolean(false);
	private ChartSettingsSnapshot renderer = (ChartSettingsSnapshot)null;
	private Boolean autoZoom = new Boolean(false);
	private Boolean forceFull = new Boolean(false);
	private Boolean refreshPending = new Boolean(false);
	private WinnerSeriesType.Underlying winnerSeriesType = new WinnerSeriesType.Underlying();

	/**
	 * Rebuilds per-element series totals from the chart data. It does nothing unless the
	 * collection asks for a rebuild, and it clears that request when done.
	 */
	private void syncElements()
	{
		if (Boolean.not(this.elements.getRebuildTotals()).mValue)
		{
			return;
		}

		if (this.dataFilter.isEnabled().mValue)
		{
			this.setHighlighted(new Boolean(false));
		}

		this.elements.applyCulture(this.getCulture());

		// Labels come from the renderer when the label links are dirty or nothing is cached yet.
		// Otherwise the cached names are used, so the bound must match the source read at line 82.
		Int32 length = (new Boolean(this.labelLinks.getIsDirty().mValue || Array.areEqual(this.cachedNames, (String[])null).mValue)).mValue ? this.createRenderer().getCount() : new Int32(this.cachedNames.length);
		length = length.copy();

		// Bounding by both counts keeps the cachedNames read in range. For example, 10 points with
		// 8 labels visits indexes 0 to 7.
		Int32 i = MathHelper.min(this.map.getChart().getData().getPointCount().copy(), length.copy()).copy();
		Int32 index = new Int32(0);

		while(Int32.lessThan(index, i).mValue)
		{
			String label = (String)null;

			if (this.labelLinks.getIsDirty().mValue || Array.areEqual(this.cachedNames, (String[])null).mValue)
			{
				label = this.createRenderer().getLabel(index.copy());
			}
			else
			{
				label = this.cachedNames[index.mValue];
			}

			Int32 elementIndex = this.elements.addElement(label, this.getCulture()).copy();

			// A negative index means the label matched no element, so the point is skipped.
			if (Int32.greaterThanOrEqual(elementIndex, new Int32(0)).mValue)
			{
				MapElement element = this.elements.getItemMapElement(elementIndex.copy());
				element.setPointNumber(index);
				MapDoubleArray values = new MapDoubleArray(this.map.getChart().getData().getSeriesCount().copy());
				element.setValues(values);
				Int32 series = new Int32(0);

				while(Int32.lessThan(series, this.map.getChart().getData().getSeriesCount()).mValue)
				{
					// Points holding Chart.hiddenValue add nothing to the totals.
					if (com.belnevo.sfxnet.System.Double.areNotEqual(this.map.getChart().getData().getValues().getValue(series.copy(), index.copy()), Chart.hiddenValue).mValue)
					{
						values.setItemDouble(series.copy(), com.belnevo.sfxnet.System.Double.add(values.getItemDouble(series), this.map.getChart().getRawData().getValues().getValue(series, index)));
					}

					Int32.increment(series);
				}

				// Adds this element's values to each of its ancestors.
				Int32 parentIndex = element.getParentIndex().copy();
				MapElement value = (MapElement)null;

				// The walk ends at the root, whose parent index is negative. An ancestor's array
				// is created on first use, sized to the series count.
				while(Int32.greaterThanOrEqual(parentIndex, new Int32(0)).mValue)
				{
					value = this.elements.getItemMapElement(element.getParentIndex().copy());

					if (MapDoubleArray.areEqual(value.getValues(), (MapDoubleArray)null).mValue)
					{
						value.setValues(new MapDoubleArray(this.map.getChart().getData().getSeriesCount().copy()));
					}

					value.addValues(values);
					parentIndex.assign(value.getParentIndex());
					element = value;
				}
			}

			Int32.increment(index);
		}

		// Clearing the flag makes later calls return at the top until totals are invalidated
		// again.
		this.elements.setRebuildTotals(new Boolean(false));
		return;
	}

	/**
	 * Chooses the winner series for each visible region. Totals are synced first, so winners are
	 * based on current sums.
	 */
	private void applySelection(Boolean isFullLayoutRequested, Boolean forceFull)
	{
		if (String.areEqual(this.baseMap, (String)null).mValue || Boolean.not(this.map.getChart().getData().getValues().isValid()).mValue)
		{
			return;
		}

		if (MapElementCollection.areEqual(this.elements, (MapElementCollection)null).mValue)
		{
			return;
		}

		this.syncElements();

		Int32 index = new Int32(0);
		// Copied because length is reassigned below through assign. Without the copy, the assign
		// would write into the chart's own point count.
		Int32 length = this.map.getChart().getData().getPointCount().copy();
		Boolean useFilter = (Boolean)new Boolean(false);
		DataView filter = (DataView)null;

		// The visible element count comes back through the holder. It then serves as the point
		// count of the filtered view.
		MapElementCollection.IndexHolder holder = new MapElementCollection.IndexHolder(index);
		this.elements.recountVisibleInto(holder);
		index.assign(holder.index);

		// The filtered path runs only when there are labels and drilling is below the max detail
		// level or a drill-down is pending.
		if (Int32.greaterThan(this.createRenderer().getCount(), new Int32(0)).mValue && (new Boolean(Int32.lessThan(this.currentLevel, this.maxDetailLevel).mValue || this.drillDownPending.mValue)).mValue)
		{
			IElementSource source = this.dataFilter.getSourceData();
			Int32 count = source.getSeriesCount().copy();

			if (Boolean.not(this.dataFilter.isEnabled()).mValue)
			{
				ObjectList dropped = ((IElementSource)this.dataFilter.getSourceData()).getSeriesAttributes();
				this.setHighlighted(new Boolean(true));
				filter = this.dataFilter.getFilteredData();
				((IElementSource)filter).setSeriesCount(source.getSeriesCount());
				((IElementSource)filter).setPointCount(index);
				SeriesAttributesCollection currentSeries = ((IElementSource)this.dataFilter.getFilteredData()).getSeriesAttributes();
				// Cleared first so the source series attributes are not appended on top of earlier
				// ones.
				currentSeries.clear();

				try
				{
					Enumerator enumerator = dropped.getEnumerator();

					while(Boolean.areEqual(enumerator.moveNext(), new Boolean(true)).mValue)
					{
						currentSeries.Add((SeriesAttributes)enumerator.getCurrent());
					}
				}
				finally
				{
				}
			}
			else
			{
				filter = this.dataFilter.getFilteredData();
				((IElementSource)filter).setSeriesCount(count);
				((IElementSource)filter).setPointCount(index);
			}

			StyleCollection renderer = this.createRenderer();
			renderer.reset();
			this.elements.loadFilteredData(filter, renderer, count.copy());
			useFilter = new Boolean(true);
			length.assign(((IElementSource)filter).getPointCount());
		}

		// When the cache is null, || skips the .length read. Otherwise the cache is rebuilt only
		// when its size no longer matches the renderer count.
		if ((Array.areEqual(this.cachedNames, (String[])null).mValue) || Int32.areNotEqual(new Int32(this.cachedNames.length), this.createRenderer().getCount()).mValue)
		{
			this.cachedNames = new String[this.createRenderer().getCount().mValue];
			((LabelCollection)this.createRenderer()).copyTo(this.cachedNames, new Int32(0));
		}

		// cachedLabels is taken before updateItemName can overwrite renderer labels in this loop.
		this.cachedLabels = new String[this.cachedNames.length];
		Array.wrap(this.cachedNames).copyTo(Array.wrap(this.cachedLabels), new Int32(0));
		// After line 204, the cache size equals the renderer count, so both branches give the same
		// bound. This keeps updateItemName's write into cachedNames in range.
		Int32 count1 = (this.labelLinks.getIsDirty().mValue ? this.createRenderer().getCount() : new Int32(this.cachedNames.length)).copy();
		length.assign(MathHelper.min(length.copy(), count1.copy()));
		Int32 index1 = new Int32(0);

		while(Int32.lessThan(index1, length).mValue && Int32.greaterThan(this.createRenderer().getCount(), new Int32(0)).mValue)
		{
			String label = (String)null;

			if (this.labelLinks.getIsDirty().mValue)
			{
				label = this.createRenderer().getLabel(index1.copy());
			}
			else
			{
				label = this.cachedNames[index1.mValue];
			}

			Int32 elementIndex = this.elements.addElement(label, this.getCulture()).copy();

			if (Int32.greaterThanOrEqual(elementIndex, new Int32(0)).mValue)
			{
				MapElement element = this.elements.getItemMapElement(elementIndex.copy());

				if ((MapElement.areNotEqual(element, (MapElement)null)).mValue && element.getShowRegion().mValue)
				{
					this.propagateStyle(element);
					MapValueEventArgs e = new MapValueEventArgs(index1.copy(), label, element.getValues());

					if (Boolean.not(element.getRanRule()).mValue)
					{
						if (this.map.hasSelectionListeners().mValue)
						{
							this.map.raiseSelectionChanged(this, e);

							// A listener picks the winner by setting a count other than -1. A
							// negative count falls through to the built-in rule below.
							if ((Int32.areNotEqual(e.getCount(), Int32.negate(new Int32(1)))).mValue)
							{
								element.setPointNumber(index1);
								element.setWinnerSeries(e.getCount().copy());
							}
						}

						if (Boolean.not(this.map.hasSelectionListeners()).mValue || (new Boolean(this.map.hasSelectionListeners().mValue && Int32.lessThan(e.getCount(), new Int32(0)).mValue)).mValue)
						{
							// With zero or one value, series 0 wins.
							if ((Int32.lessThanOrEqual(element.getValues().getLength(), new Int32(1)).mValue))
							{
								element.setWinnerSeries(new Int32(0));
								element.setPointNumber(index1);
							}
							else
							{
								MapDoubleArray values = element.getValues();
								Int32 length1 = values.getLength().copy();
								Int32 winnerSeries = new Int32(0);

								if ((Int32.greaterThan(length1, new Int32(0)).mValue))
								{
									Double best;
									Double previous;
									switch (this.winnerSeriesType.mValue)
									{
									// Minimum rule. The winner is the last index where a strictly
									// lower value appears, so ties keep the earlier series. For
									// {5, 3, 3, 7}, the winner is 1.
									case 0:
									{
										best = values.getItemDouble(new Int32(0)).copy();
										Int32 seriesIndex = new Int32(0);

										while(Int32.lessThan(seriesIndex, length1).mValue)
										{
											previous = best.copy();
											best.assign(MathHelper.min(best.copy(), values.getItemDouble(seriesIndex.copy()).copy()));

											if ((com.belnevo.sfxnet.System.Double.areNotEqual(previous, best)).mValue)
											{
												winnerSeries.assign(seriesIndex);
											}

											Int32.increment(seriesIndex);
										}

										break;
									}

									// Maximum rule starting from 0.0. If no value is above 0, the
									// winner stays 0. For {2, 5, 5}, the winner is 1, and for {-2,
									// -1}, it is 0.
									case 1:
									{
										best = new Double(0.0);

										for(Int32 seriesIndex = new Int32(0); Int32.lessThan(seriesIndex, length1).mValue; Int32.increment(seriesIndex))
										{
											previous = best.copy();
											best.assign(MathHelper.max(best.copy(), values.getItemDouble(seriesIndex.copy()).copy()));

											if ((com.belnevo.sfxnet.System.Double.areNotEqual(previous, best)).mValue)
											{
												winnerSeries.assign(seriesIndex);
											}
										}

										break;
									}
									}
								}

								element.setPointNumber(index1);
								element.setWinnerSeries(winnerSeries.copy());
							}
						}

						// The rule is marked as run only on a full layout, so partial passes
						// evaluate it again each time.
						if (isFullLayoutRequested.mValue || forceFull.mValue)
						{
							this.autoZoom = new Boolean(false);
							element.setRanRule(new Boolean(true));
						}
					}
				}
			}

			this.updateItemName(index1.copy());
			Int32.increment(index1);
		}

		// Only a view obtained on the filtered path is released.
		if (useFilter.mValue && (Object.areNotEqual(filter, (DataView)null)).mValue)
		{
			filter.release();
		}

		return;
	}

	private void updateItemName(Int32 index)
	{
		if (this.dataFilter.isEnabled().mValue)
		{
			// Precondition: index is below cachedNames.length, which the caller's bound at line
			// 210 ensures.
			this.cachedNames[index.mValue] = this.createRenderer().getLabel(index.copy());
		}

		if ((((MapToggleable)this.labelLinks).isSelected()).mValue)
		{
			this.createRenderer().setLabel(index.copy(), this.labelLinks.resolveText(this.createRenderer().getLabel(index)));
		}

		return;
	}

	public Boolean refreshIfNeeded()
	{
		return this.refresh(new Boolean(false));
	}

	/**
	 * Returns true only when an invalidate or a selection pass was done, and false before
	 * initialization. The one-shot forceFull request is consumed by either path.
	 */
	public Boolean refresh(Boolean full)
	{
		if (Boolean.not(this.initialized).mValue)
		{
			return new Boolean(false);
		}

		Boolean returnValue = new Boolean(false);

		if ((this.labelLinks.getIsDirty().mValue) && Int32.greaterThan(this.createRenderer().getCount(), new Int32(0)).mValue)
		{
			(this instanceof IGalleryTypeEx ? (IGalleryTypeEx)this : (IGalleryTypeEx)null).invalidate(Int32.negate(new Int32(1)).copy());
			this.forceFull = new Boolean(false);
			returnValue = new Boolean(true);
		}
		else if (this.shouldRepaint().mValue)
		{
			this.applySelection(new Boolean(false), (new Boolean(full.mValue || this.defaultAttributes.isDirty.mValue || this.forceFull.mValue)).copy());
			this.forceFull = new Boolean(false);
			returnValue = new Boolean(true);
		}

		// Marked attached even when nothing was redrawn.
		this.attached = new Boolean(true);
		return returnValue;
	}

	private void applyRenderState(DrawContext context)
	{
		Int32 length = this.map.getChart().getData().getPointCount().copy();

		// This uses the same condition as applySelection, so the loop bound matches the filtered
		// point count that was set there.
		if ((Int32.greaterThan(this.createRenderer().getCount(), new Int32(0)).mValue) && (new Boolean(Int32.lessThan(this.currentLevel, this.maxDetailLevel).mValue || this.drillDownPending.mValue)).mValue)
		{
			length.assign(((IElementSource)this.dataFilter.getFilteredData()).getPointCount());
		}

		if (Int32.greaterThan(this.maxDetailLevel, new Int32(0)).mValue)
		{
			this.elements.removeEmptyElements();
		}

		Int32 count = (new Boolean(this.labelLinks.getIsDirty().mValue || Array.areEqual(this.cachedNames, (String[])null).mValue)).mValue ? this.createRenderer().getCount() : new Int32(this.cachedNames.length);
		count = count.copy();
		length.assign(MathHelper.min(length.copy(), count.copy()));
		Int32 index = new Int32(0);

		while(Int32.lessThan(index, length).mValue && Int32.greaterThan(this.createRenderer().getCount(), new Int32(0)).mValue)
		{
			String label = (String)null;

			if (this.labelLinks.getIsDirty().mValue)
			{
				label = this.createRenderer().getLabel(index.copy());
			}
			else
			{
				label = this.cachedNames[index.mValue];
			}

			Int32 elementIndex = this.elements.addElement(label, this.getCulture()).copy();

			if (Int32.greaterThanOrEqual(elementIndex, new Int32(0)).mValue)
			{
				MapElement element = this.elements.getItemMapElement(elementIndex.copy());

				if ((MapElement.areNotEqual(element, (MapElement)null)).mValue && element.getShowRegion().mValue)
				{
					this.propagateStyle(element);
					AttributesBase attributes = (AttributesBase)null;

					// A count of -1 means no winner series, so no point attributes are fetched and
					// the element gets default styling.
					if ((Int32.areNotEqual(element.getCount(), Int32.negate(new Int32(1)))).mValue)
					{
						attributes = ((ChartCore)this.map.getChart()).getPointAttributes(element.getCount().copy(), element.getPointNumber().copy(), (Object)null);
					}

					if ((AttributesBase.areNotEqual(attributes, (AttributesBase)null)).mValue)
					{
						if ((HighlightModes.Underlying.areNotEqual(HighlightModes.Underlying.bitwiseAnd(context.highlightModes, HighlightModes.On.mUnderlyingValue), new HighlightModes.Underlying(0))).mValue)
						{
							context.currentAttributes = attributes;

							// The check keeps the same point from being added to highlightedPoints
							// twice.
							if (Boolean.not(context.isPointHighlighted(element.getCount().copy(), element.getPointNumber().copy(), new Boolean(false))).mValue)
							{
								context.highlightedPoints.add(attributes);
							}
						}

						MapElement parent = element;

						// Every ancestor takes this element's winner series. Ancestor text is
						// hidden by the label renderer's level options.
						while(Int32.areNotEqual(parent.getParentIndex(), Int32.negate(new Int32(1))).mValue)
						{
							parent = this.elements.getItemMapElement(parent.getParentIndex().copy());
							parent.setWinnerSeries(element.getCount().copy());

							if ((new Boolean(Int32.areNotEqual(parent.getIndex(), this.getPageIndex()).mValue && this.getLabelRenderer().getShowThisLevelOnly().mValue)).mValue || this.getLabelRenderer().getDontShowParentLevels().mValue)
							{
								parent.setTextVisible(new Boolean(false));
							}
						}

						this.applyElementStyle(element, attributes);
					}
					else
					{
						this.applyElement(element);
					}

					if ((this.defaultAttributes.isDirty.mValue) && Boolean.not(element.getRanRule()).mValue)
					{
						element.setRanRule(new Boolean(true));
					}
				}
			}

			Int32.increment(index);
		}

		this.elements.refresh();

		// A print pass leaves a refresh pending. Any other pass clears it.
		if ((ScaleFlags.Underlying.areNotEqual(ScaleFlags.Underlying.bitwiseAnd(context.options.scaleFlags, ScaleFlags.Print.mUnderlyingValue), new ScaleFlags.Underlying(0))).mValue)
		{
			this.refreshPending = new Boolean(true);
		}
		else
		{
			this.refreshPending = new Boolean(false);
		}

		this.renderer.setBordered(new Boolean(false));
		return;
	}

	private static class CommandArgs
	{
		public Boolean enabled = new Boolean(false);
		public SerializationContext context = (SerializationContext)null;
		public String label = (String)null;
		public String[] labels = (String[])null;

		private CommandArgs(Boolean enabled, SerializationContext context, String label, String[] labels)
		{
			this.enabled.assign(enabled);
			this.context = context;
			this.label = label;
			this.labels = labels;
		}
	}
}
