/*
 * Represents one data point, or the gap between points, of a chart series as an interactive
 * element for hit testing, commands, attribute lookup and mouse dragging. The constructor gathers
 * attribute overrides that getAttribute searches in order before the chart's global attributes,
 * and setAttribute writes back through the same list. A drag runs as setGalleryState, then
 * isDragAllowed, then trackMouse, then any number of updateDrag calls, then endDrag; trackMouse
 * and updateDrag share the grab offsets. hitTest chooses the highlight target for a hit key, and
 * custom serialization writes a marker byte followed by the value fields.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributeCode;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.CommandEventNotify;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.desktop.internal.Internal.GetInfoStringFlag;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightModes;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.UIString;
import com.belnevo.pelvorix.desktop.internal.Internal.UITrackDirection;
import com.belnevo.pelvorix.desktop.internal.Internal.UIValue;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Bounds;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class SeriesPointHitHandler extends com.belnevo.sfxnet.System.Object implements Paintable, Gridded, ChartElement3, Serializable
{
	/**
	 * mChart and mOwner are both set to the same owner object; the code reaches chart features
	 * through the first and layout, commands and culture through the second.
	 */
	private Chart mChart;
	private ChartContext mOwner;
	/**
	 * Holds up to three override sources, in search order: this point in this series, the point
	 * looked up with series index -1, and this series. Slots that are not found or not searched
	 * stay null.
	 */
	private PointAttributes[] mPointOverrides;
	private Int32 mSeriesIndex;
	private Int32 mPointIndex;
	/**
	 * Point when the constructor's isPoint was true, otherwise Between; hitTest passes the Between
	 * case on to the highlighter.
	 */
	private HitType.Underlying mHitType;
	private com.belnevo.sfxnet.System.Boolean mHighlightFlag;
	private GalleryProp.Underlying mGalleryProps;
	private Int32 mMarkerSize;
	/**
	 * Plot-space rectangle in which a drag may start; endDrag resets it.
	 */
	private Bounds mDragArea;
	/**
	 * Holds the Y-axis grab offset (grabbed value minus stored value), despite the X in its name;
	 * updateDrag subtracts it from Y.
	 */
	private com.belnevo.sfxnet.System.Double mOffsetX;
	/**
	 * Holds the X-axis grab offset, used only when the layout has X values.
	 */
	private com.belnevo.sfxnet.System.Double mOffsetY;
	private static final long serialVersionUID = 2030671155L;

	public SeriesPointHitHandler(Chart owner, Int32 seriesIndex, Int32 pointIndex, com.belnevo.sfxnet.System.Boolean isPoint, com.belnevo.sfxnet.System.Boolean highlighted)
	{
		// Every field gets a default first, so the value fields are non-null even if the override
		// lists below are not built.
		this.mOwner = null;
		this.mChart = null;
		this.mPointOverrides = null;
		this.mSeriesIndex = new Int32(0);
		this.mPointIndex = new Int32(0);
		this.mHitType = new HitType.Underlying();
		this.mHighlightFlag = new com.belnevo.sfxnet.System.Boolean(false);
		this.mGalleryProps = new GalleryProp.Underlying();
		this.mMarkerSize = new Int32(0);
		this.mDragArea = new Bounds();
		this.mOffsetX = new com.belnevo.sfxnet.System.Double(0.0);
		this.mOffsetY = new com.belnevo.sfxnet.System.Double(0.0);
		mOwner = owner;
		mChart = owner;
		SeriesAttributesCollection seriesAttrib = owner.getSeriesAttributesCollection();
		PointAttributesCollection pointAttrib = owner.getPointAttributesCollection();
		mSeriesIndex.assign(seriesIndex);
		mPointIndex.assign(pointIndex);
		mHitType.assign(isPoint.mValue ? HitType.Point.mUnderlyingValue : HitType.Between.mUnderlyingValue);
		mHighlightFlag.assign(highlighted);
		// Overrides are built only when at least one collection exists; otherwise mPointOverrides
		// stays null and getAttribute goes straight to the global attributes.
		if (PointAttributesCollection.notEquals(pointAttrib, (PointAttributesCollection) null).mValue || SeriesAttributesCollection.notEquals(seriesAttrib, (SeriesAttributesCollection) null).mValue)
		{
			// Attribute overrides that apply to this point, searched in the order they are stored
			Int32 slot = new Int32(0);
			this.mPointOverrides = new PointAttributes[3];
			// A point index of -1 skips both point lookups, so only the series slot can be filled.
			if (PointAttributesCollection.notEquals(pointAttrib, (PointAttributesCollection) null).mValue && Int32.notEquals(pointIndex, Int32.negate(new Int32(1))).mValue)
			{
				if (Int32.notEquals(seriesIndex, Int32.negate(new Int32(1))).mValue)
				{
					// postIncrement returns the old slot, so entries fill slots 0, 1, 2 in order.
					// For series 2 and point 5 with both collections, slot 0 holds the entry for
					// (2,5), slot 1 the one for (-1,5), and slot 2 series 2.
					this.mPointOverrides[Int32.postIncrement(slot).mValue] = pointAttrib.findAttributes(seriesIndex.copy(), pointIndex.copy());
				}
				this.mPointOverrides[Int32.postIncrement(slot).mValue] = pointAttrib.findAttributes(Int32.negate(new Int32(1)).copy(), pointIndex.copy());
			}
			if (SeriesAttributesCollection.notEquals(seriesAttrib, (SeriesAttributesCollection) null).mValue)
			{
				if (Int32.notEquals(seriesIndex, Int32.negate(new Int32(1))).mValue)
				{
					this.mPointOverrides[Int32.postIncrement(slot).mValue] = seriesAttrib.tryGetSeries(seriesIndex.copy());
				}
			}
		}
	}

	public HitType.Underlying getHitType()
	{
		return mHitType;
	}

	/**
	 * createKey builds a fresh IntPair from copies, so a key taken now is not changed by later
	 * changes to this element's indexes.
	 */
	public com.belnevo.sfxnet.System.Object getHitTag() { return createKey(); }
	public com.belnevo.sfxnet.System.String getDisplayName(UIString.Underlying kind) { return getUIString(kind); }
	public com.belnevo.sfxnet.System.Object getValue(UIValue.Underlying kind) { return getUIValue(kind); }
	public com.belnevo.sfxnet.System.Boolean canZoomAt(Int32 x, Int32 y) { return isDragAllowed(x, y); }
	/**
	 * Refreshing the command states is a side effect; the height reported is the fixed value that
	 * refreshCommands returns.
	 */
	public Int32 getPreferredHeight() { return refreshCommands(); }

	public com.belnevo.sfxnet.System.Object createKey()
	{
		return new IntPair(mSeriesIndex.copy(), mPointIndex.copy());
	}

	public Int32 getSeriesIndex()
	{
		return mSeriesIndex;
	}

	public Int32 getPointIndex()
	{
		return mPointIndex;
	}

	/**
	 * Does nothing when no chart is attached.
	 */
	private void invalidate(RepaintFlags.Underlying repaintFlags)
	{
		if (Chart.notEquals(mChart, (Chart) null).mValue)
		{
			mChart.applyAttributeCode(repaintFlags.copy());
		}
	}

	/**
	 * The first override that returns a non-null value wins. For example, if slot 0 has no Color
	 * but slot 2 (the series) has one, the series color is returned; if none has one, the global
	 * attributes resolve it for this series and point.
	 */
	public com.belnevo.sfxnet.System.Object getAttribute(AttributeCode.Underlying code)
	{
		com.belnevo.sfxnet.System.Object result = (com.belnevo.sfxnet.System.Object) null;
		if (Array.notEquals(mPointOverrides, (PointAttributes[]) null).mValue)
		{
			PointAttributes[] overrides = mPointOverrides;
			int count = overrides.length;
			for (int index = 0; index < count; index++)
			{
				PointAttributes attribs = overrides[index];
				if (PointAttributes.notEquals(attribs, (PointAttributes) null).mValue)
				{
					result = attribs.getAttribute(code.copy(), new com.belnevo.sfxnet.System.Boolean(false));
					if (com.belnevo.sfxnet.System.Object.notEquals(result, (com.belnevo.sfxnet.System.Object) null).mValue)
					{
						return result;
					}
				}
			}
		}
		return mChart.getGlobalAttributes().resolveAttribute(code.copy(), mSeriesIndex.copy(), mPointIndex.copy(), this);
	}

	/**
	 * Writes into the first override that already holds a non-null value for the code, and then
	 * repaints everything. Otherwise Color goes to the point or series attributes, depending on
	 * the chart's color-by-point setting, and every other code goes to the series attributes.
	 */
	private void setAttribute(AttributeCode.Underlying code, com.belnevo.sfxnet.System.Object value)
	{
		com.belnevo.sfxnet.System.Object strobeValue = (com.belnevo.sfxnet.System.Object) null;
		if (Array.notEquals(mPointOverrides, (PointAttributes[]) null).mValue)
		{
			PointAttributes[] overrides = mPointOverrides;
			int count = overrides.length;
			for (int index = 0; index < count; index++)
			{
				PointAttributes attribs = overrides[index];
				if (PointAttributes.notEquals(attribs, (PointAttributes) null).mValue)
				{
					if (com.belnevo.sfxnet.System.Object.notEquals(attribs.getAttribute(code.copy(), new com.belnevo.sfxnet.System.Boolean(false)), (com.belnevo.sfxnet.System.Object) null).mValue)
					{
						attribs.setAttribute(code.copy(), value);
						invalidate(RepaintFlags.InvalidateAll.mUnderlyingValue.copy());
						return;
					}
				}
			}
		}
		switch (code.mValue)
		{
			case 14 /*AttributeCode.Color*/: {
				if (mChart.getGlobalAttributes().isColoredByPoint().mValue)
				{
					// Coloring by point applies this color at this point index, not to this series
					// alone.
					mChart.getPointAttributesCollection().getItemPointAttributes(mPointIndex.copy()).setColor((Color)value);
				}
				else
				{
					mChart.getSeriesAttributesCollection().getItemSeriesAttributes(mSeriesIndex.copy()).setColor((Color)value);
				}
				break;
			}
			default: {
				mChart.getSeriesAttributesCollection().getItemSeriesAttributes(mSeriesIndex.copy()).setAttribute(code.copy(), value);
				break;
			}
		}
	}

	public Int32 refreshCommands()
	{
		// Gallery is enabled only when the layout allows series gallery changes; the PointLabels
		// check mark follows the resolved label visibility, which must resolve to a Boolean.
		mOwner.getCommand(CommandId.Gallery.mUnderlyingValue.copy()).setEnabled(mOwner.getLayout().isAllowed(AllowChanges.SeriesGallery.mUnderlyingValue.copy()));
		mOwner.getCommand(CommandId.PointLabels.mUnderlyingValue.copy()).setChecked((com.belnevo.sfxnet.System.Boolean)getAttribute(AttributeCode.PointLabels_Visible.mUnderlyingValue.copy()));
		return new Int32(33);
	}

	public void handleCommand(ChartElement3.CommandArgs args)
	{
		switch (CommandId.Underlying.fromInt32(args.command.commandId).mValue)
		{
			// Opens the property frame for this element and leaves the command marked unhandled.
			case 29449:
			{
				args.handled = new com.belnevo.sfxnet.System.Boolean(false);
				mChart.showPropertyFrame(this, new Int32(1));
				break;
			}

			case 29465:
			{
				// The font goes through the font holder; the holder's owned flag becomes
				// args.handled, and the attribute is written only when the returned font differs
				// from the previous one.
				Font prevFont = (Font)getAttribute(AttributeCode.PointLabels_Font.mUnderlyingValue.copy());
				ChartDrawingHelper.FontHolder fontHolder = new ChartDrawingHelper.FontHolder(prevFont, args.handled);
				Font newFont = ChartDrawingHelper.ensureFontCopy(fontHolder);
				args.handled.assign(fontHolder.ownedFlag);
				if (Font.notEquals(newFont, prevFont).mValue)
				{
					setAttribute(AttributeCode.PointLabels_Font.mUnderlyingValue.copy(), newFont);
				}
				break;
			}

			case 29466:
			{
				// Toggles point-label visibility from the value resolved now, then requests a
				// command repaint so the check state follows.
				setAttribute(AttributeCode.PointLabels_Visible.mUnderlyingValue.copy(), com.belnevo.sfxnet.System.Boolean.not((com.belnevo.sfxnet.System.Boolean)getAttribute(AttributeCode.PointLabels_Visible.mUnderlyingValue.copy())).copy());
				mChart.requestRepaint(RepaintFlags.CommandsOther.mUnderlyingValue.copy());
				break;
			}

			case 29467:
			{
				// Reacts only to a click notification; other notifications on this command are
				// ignored.
				if (CommandEventNotify.Underlying.isEqual(args.command.notify, CommandEventNotify.Click.mUnderlyingValue).mValue)
				{
					mChart.setCommandGallery(mSeriesIndex.copy(), args.command.subCommand.copy());
				}
				break;
			}

			case 29468:
			{
				// Takes the palette color at the subcommand index and keeps the current alpha.
				// With a current alpha of 128, the new color has 128 as well.
				setAttribute(AttributeCode.Color.mUnderlyingValue.copy(), Color.fromArgb(Int32.valueOf(((Color)getAttribute(AttributeCode.Color.mUnderlyingValue.copy())).getAlpha().intValue()), mOwner.getColorAt(args.command.subCommand.copy()).copy()).copy());
				break;
			}

			case 29469:
			{
				setAttribute(AttributeCode.PointLabels_TextColor.mUnderlyingValue.copy(), Color.fromArgb(Int32.valueOf(((Color)getAttribute(AttributeCode.PointLabels_TextColor.mUnderlyingValue.copy())).getAlpha().intValue()), mOwner.getColorAt(args.command.subCommand.copy()).copy()).copy());
				break;
			}

			case 29481:
			{
				// The gallery index is the base id minus the subcommand: a subcommand equal to the
				// base gives 0, and one lower gives 1.
				mChart.setCommandGallery(mSeriesIndex.copy(), Int32.subtract(new Int32(29481), args.command.subCommand).copy());
				break;
			}

			case 29546:
			{
				mChart.getSeriesAttributesCollection().getItemSeriesAttributes(mSeriesIndex.copy()).insertIntoCollection();
				break;
			}

			case 29547:
			{
				mChart.getSeriesAttributesCollection().getItemSeriesAttributes(mSeriesIndex.copy()).addToCollection();
				break;
			}

			default:
			{
				// Commands this element does not know are flagged for forwarding rather than
				// handled here.
				args.command.forward = new com.belnevo.sfxnet.System.Boolean(true);
				break;
			}

		}
	}

	/**
	 * The indexes are returned as the field objects themselves, not copies, unlike createKey.
	 * Kinds other than 0 to 3 give null.
	 */
	public com.belnevo.sfxnet.System.Object getUIValue(UIValue.Underlying operation)
	{
		com.belnevo.sfxnet.System.Object result = (com.belnevo.sfxnet.System.Object) null;
		switch (operation.mValue)
		{
			case 0: {
				return mPointIndex;
			}

			case 1: {
				return mSeriesIndex;
			}

			case 2: {
				return (Link)getAttribute(AttributeCode.Link.mUnderlyingValue.copy());
			}

			case 3: {
				return (Color)getAttribute(AttributeCode.Color.mUnderlyingValue.copy());
			}

			default: {
				return result;
			}

		}
	}

	public com.belnevo.sfxnet.System.String getUIString(UIString.Underlying operation)
	{
		com.belnevo.sfxnet.System.String result = (com.belnevo.sfxnet.System.String) null;
		switch (operation.mValue)
		{
			case 0: {
				// A negative series or point index means there is no concrete point, so no title
				// is produced.
				if (Int32.lessThan(mSeriesIndex, new Int32(0)).mValue || Int32.lessThan(mPointIndex, new Int32(0)).mValue)
				{
					return (com.belnevo.sfxnet.System.String) null;
				}
				return mChart.getInfoString(mChart.getLabel(), mHitType.asUnderlying(), mSeriesIndex.copy(), mPointIndex.copy(), GetInfoStringFlag.Title.mUnderlyingValue.copy());
			}

			case 1: {
				// Joins the service code, the series index and the point index with commas in the
				// invariant culture. For series 2, point 5 the last two fields are 2 and 5.
				return com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), new com.belnevo.sfxnet.System.String("{0},{1},{2}"), new com.belnevo.sfxnet.System.Object []{Link.ServiceCodes.codePObj, mSeriesIndex, mPointIndex});
			}

			default: {
				return result;
			}

		}
	}

	public void setGalleryState(Bounds dragArea, GalleryProp.Underlying galleryProps, Int32 markerSize)
	{
		mDragArea.assign(dragArea);
		mGalleryProps.assign(galleryProps);
		mMarkerSize.assign(markerSize);
	}

	public com.belnevo.sfxnet.System.Boolean isDragAllowed(Int32 plotX, Int32 plotY)
	{
		RenderState layout = mOwner.getLayout();
		// Dragging needs all three: the layout still shows its original data, the layout allows
		// drag, and the gallery flags include the Axis bit. Only then does the stored drag area
		// decide.
		if (!com.belnevo.sfxnet.System.Object.notEquals(layout.originalData, layout.data).mValue && !com.belnevo.sfxnet.System.Boolean.not(layout.isAllowed(AllowChanges.AllowDrag.mUnderlyingValue.copy())).mValue && !GalleryProp.Underlying.isEqual(GalleryProp.Underlying.and(mGalleryProps, GalleryProp.Axis.mUnderlyingValue), new GalleryProp.Underlying(0L)).mValue)
		{
			return mDragArea.contains(plotX.copy(), plotY.copy());
		}
		return new com.belnevo.sfxnet.System.Boolean(false);
	}

	/**
	 * A drag calls startTrack once, updateTrack for each move and endTrack once, in that order.
	 */
	public UITrackDirection.Underlying startTrack(Int32 x, Int32 y) { return trackMouse(x, y); }
	public void updateTrack(Int32 x, Int32 y) { updateDrag(x, y); }
	public void endTrack(Int32 x, Int32 y) { endDrag(x, y); }

	public UITrackDirection.Underlying trackMouse(Int32 plotX, Int32 plotY)
	{
		RenderState layout = mOwner.getLayout();
		// In a horizontal layout the coordinates are swapped in place, so the caller's plotX and
		// plotY objects are changed too.
		if (layout.horizontal.mValue)
		{
			ChartDrawingHelper.PointPairInts swapCoords = new ChartDrawingHelper.PointPairInts(plotX, plotY);
			ChartDrawingHelper.swapYCoords(swapCoords);
			plotX.assign(swapCoords.firstX);
			plotY.assign(swapCoords.secondX);
		}
		// The series' own X and Y axes (inherited from the chart's when the series sets none).
		SeriesAttributes la = mChart.getSeriesAt(mSeriesIndex);
		AxisX ax = la.getAxisX();
		AxisY ay = la.getAxisY();
		com.belnevo.sfxnet.System.Double x = ax.positionToValue(layout, plotX.copy()).copy();
		com.belnevo.sfxnet.System.Double y = ay.positionToValue(layout, plotY.copy()).copy();
		// Remember the distance between the grabbed position and the point's value
		mOffsetX.assign(com.belnevo.sfxnet.System.Double.areEqual(ay.getTickSpacing(), new com.belnevo.sfxnet.System.Double(0.0)).mValue ? com.belnevo.sfxnet.System.Double.subtract(y, layout.data.getTopLayout().getCell(mSeriesIndex.copy(), mPointIndex.copy())) : new com.belnevo.sfxnet.System.Double(0.0));
		// Without X values the X offset keeps its previous value.
		if (layout.hasXValues.mValue)
		{
			mOffsetY.assign(com.belnevo.sfxnet.System.Double.areEqual(ax.getTickSpacing(), new com.belnevo.sfxnet.System.Double(0.0)).mValue ? com.belnevo.sfxnet.System.Double.subtract(x, layout.data.getBottomLayout().getCell(mSeriesIndex.copy(), mPointIndex.copy())) : new com.belnevo.sfxnet.System.Double(0.0));
		}
		// Depth 1 is set for the length of the drag; endDrag sets it back to -1.
		mChart.getHighlightAttributes().setDepth(new Int32(1));
		// Both axes move when the data has X values; otherwise only the value axis moves,
		// horizontal or vertical by layout.
		return layout.hasXValues.mValue ? UITrackDirection.Both.mUnderlyingValue : layout.horizontal.mValue ? UITrackDirection.Horizontal.mUnderlyingValue : UITrackDirection.Vertical.mUnderlyingValue;
	}

	public void updateDrag(Int32 plotX, Int32 plotY)
	{
		RenderState layout = mOwner.getLayout();
		if (layout.horizontal.mValue)
		{
			ChartDrawingHelper.PointPairInts swapCoords = new ChartDrawingHelper.PointPairInts(plotX, plotY);
			ChartDrawingHelper.swapYCoords(swapCoords);
			plotX.assign(swapCoords.firstX);
			plotY.assign(swapCoords.secondX);
		}
		// The series' own X and Y axes (inherited from the chart's when the series sets none).
		SeriesAttributes la = mChart.getSeriesAt(mSeriesIndex);
		AxisX ax = la.getAxisX();
		AxisY ay = la.getAxisY();
		// The stored offsets are removed so the value follows the grab point.
		com.belnevo.sfxnet.System.Double x = com.belnevo.sfxnet.System.Double.subtract(ax.positionToValue(layout, plotX.copy()), mOffsetY).copy();
		com.belnevo.sfxnet.System.Double y = com.belnevo.sfxnet.System.Double.subtract(ay.positionToValue(layout, plotY.copy()), mOffsetX).copy();
		CultureInfo ci = mOwner.getCulture();
		// Listeners receive the new Y as culture-formatted text; the axis is passed only when it
		// is an Axis.
		LabelEventArgs tr = new LabelEventArgs(y.toString(ci), mSeriesIndex.copy(), mPointIndex.copy(), ay instanceof Axis ? ay : (Axis) null);
		mChart.fireUpdate(tr);
		com.belnevo.sfxnet.System.Boolean handled = new com.belnevo.sfxnet.System.Boolean(false);
		// Updates are suspended around the cell writes and resumed after both axes are done.
		layout.data.suspendUpdates();
		// A listener that handles the event vetoes the write, and y is reloaded from the stored
		// cell so the tooltip shows the real value.
		if (com.belnevo.sfxnet.System.Boolean.not(tr.isHandled()).mValue)
		{
			layout.data.getTopLayout().setCell(mSeriesIndex.copy(), mPointIndex.copy(), y);
			handled = new com.belnevo.sfxnet.System.Boolean(true);
		}
		else
		{
			y.assign(layout.data.getTopLayout().getCell(mSeriesIndex.copy(), mPointIndex.copy()));
		}
		if (layout.hasXValues.mValue)
		{
			tr = new LabelEventArgs(x.toString(ci), mSeriesIndex.copy(), mPointIndex.copy(), ax instanceof Axis ? ax : (Axis) null);
			mChart.fireUpdate(tr);
			if (com.belnevo.sfxnet.System.Boolean.not(tr.isHandled()).mValue)
			{
				layout.data.getBottomLayout().setCell(mSeriesIndex.copy(), mPointIndex.copy(), x);
				handled = new com.belnevo.sfxnet.System.Boolean(true);
			}
			else
			{
				x.assign(layout.data.getBottomLayout().getCell(mSeriesIndex.copy(), mPointIndex.copy()));
			}
		}
		layout.data.resumeUpdates();
		// When both writes were vetoed, the drag causes no tooltip and no repaint.
		if (com.belnevo.sfxnet.System.Boolean.not(handled).mValue)
		{
			return;
		}
		if (layout.hasStyle(ChartStyles.ToolTips.mUnderlyingValue.copy()).mValue)
		{
			com.belnevo.sfxnet.System.String str = (com.belnevo.sfxnet.System.String) null;
			if (layout.hasXValues.mValue)
			{
				// With X values the tip reads "x,y", each formatted by its own axis's data format.
				str = com.belnevo.sfxnet.System.String.format(ci, new com.belnevo.sfxnet.System.String("{0},{1}"), new com.belnevo.sfxnet.System.Object []{ax.getDataFormat().format(x.copy()), ay.getDataFormat().format(y.copy())});
			}
			else
			{
				str = ay.getDataFormat().format(y.copy());
			}
			mChart.getDraw().setTipText(str);
		}
		if (layout.hasXValues.mValue)
		{
			// With X values the point may move sideways, so the plot and the data grid are
			// invalidated.
			invalidate(RepaintFlags.Underlying.or(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.DataGrid.mUnderlyingValue).copy());
		}
		else
		{
			// Otherwise only this point is redrawn. The connecting line is included when the
			// gallery has the Connected bit and the point is not at startIndex minus one, and the
			// marker size is passed only when the Marker bit is set.
			mChart.applyGalleryProp(mPointIndex.copy(), mGalleryProps.copy(), new com.belnevo.sfxnet.System.Boolean(GalleryProp.Underlying.isNotEqual(GalleryProp.Underlying.and(mGalleryProps, GalleryProp.Connected.mUnderlyingValue), new GalleryProp.Underlying(0L)).mValue && Int32.notEquals(mPointIndex, Int32.subtract(layout.startIndex, new Int32(1))).mValue).copy(), new com.belnevo.sfxnet.System.Boolean(false), (GalleryProp.Underlying.isNotEqual(GalleryProp.Underlying.and(mGalleryProps, GalleryProp.Marker.mUnderlyingValue), new GalleryProp.Underlying(0L)).mValue ? mMarkerSize : new Int32(0)).copy());
		}
	}

	public void endDrag(Int32 plotX, Int32 plotY)
	{
		RenderState layout = mOwner.getLayout();
		// Resets the area that isDragAllowed tests, so setGalleryState must run again before the
		// next drag.
		mDragArea.assign(Bounds.Empty);
		if (layout.hasStyle(ChartStyles.ToolTips.mUnderlyingValue.copy()).mValue)
		{
			mChart.getDraw().hideTip();
		}
		mChart.getHighlightAttributes().setDepth(Int32.negate(new Int32(1)));
	}

	/**
	 * The key must be an IntPair of series and point index, or the cast throws. The indexes are
	 * copied, so changing them below leaves the key intact, and the method returns true in every
	 * case.
	 */
	public com.belnevo.sfxnet.System.Boolean hitTest(Chart sender, com.belnevo.sfxnet.System.Object key, HighlightEventArgs canvas)
	{
		IntPair ptKey = (IntPair)key;
		Int32 sectionIdx = ptKey.first.copy();
		Int32 segmentIdx = ptKey.second.copy();
		// A point-specific highlight is used only when point attributes are present and the
		// highlight settings do not ignore them.
		if (mChart.ShouldSerializePoint().mValue && com.belnevo.sfxnet.System.Boolean.not(mChart.getHighlightAttributes().isIgnorePointAttributes()).mValue)
		{
			PointAttributes ptAttrib = mChart.getPointAttributesCollection().findAttributes(sectionIdx.copy(), segmentIdx.copy());
			if (PointAttributes.notEquals(ptAttrib, (PointAttributes) null).mValue)
			{
				canvas.setTarget((HighlightProvider)new PointHighlight(mChart, ptAttrib));
			}
		}
		// Any target already set, including the point highlight above, is kept.
		if (com.belnevo.sfxnet.System.Object.areEqual(canvas.getTarget(), (HighlightProvider) null).mValue)
		{
			Pane pane = (Pane) null;
			RenderState al = mOwner.getLayout();
			// Applies only when the gallery lacks the OneSeries flag, the layout's series count
			// does not exceed the data's, and the series index is valid; otherwise the highlight
			// is immediate and covers the point across series.
			if (GalleryProp.Underlying.isEqual(GalleryProp.Underlying.and(al.galleryProp, GalleryProp.OneSeries.mUnderlyingValue), new GalleryProp.Underlying(0L)).mValue && Int32.lessOrEqual(al.seriesCount, mChart.getData().getSeriesCount()).mValue && Int32.greaterOrEqual(sectionIdx, new Int32(0)).mValue)
			{
				if (Array.notEquals(al.margins, (ChartMargins[]) null).mValue)
				{
					pane = mChart.getSeriesAttributesCollection().getItemSeriesAttributes(sectionIdx.copy()).getPane();
					// A left margin above 1 on the series' pane clears the series index; otherwise
					// EachBar clears it; otherwise the point index is cleared.
					if (Int32.greaterThan(al.margins[pane.getIndex().mValue].leftMargin, new Int32(1)).mValue)
					{
						sectionIdx.assign(Int32.negate(new Int32(1)));
					}
					else if (al.hasAttribute(AttributesFlags.EachBar.mUnderlyingValue.copy()).mValue)
					{
						sectionIdx.assign(Int32.negate(new Int32(1)));
					}
					else
					{
						segmentIdx.assign(Int32.negate(new Int32(1)));
					}
				}
				else
				{
					if (al.hasAttribute(AttributesFlags.EachBar.mUnderlyingValue.copy()).mValue)
					{
						sectionIdx.assign(Int32.negate(new Int32(1)));
					}
					else
					{
						segmentIdx.assign(Int32.negate(new Int32(1)));
					}
				}
			}
			else
			{
				canvas.setHighlightMode(HighlightModes.Immediate.mUnderlyingValue);
				sectionIdx.assign(Int32.negate(new Int32(1)));
			}
			// pane stays null unless the margins branch set it. The original point index goes
			// along even when segmentIdx was cleared.
			canvas.setTarget((HighlightProvider)new SeriesPointHighlighter(mChart, sectionIdx.copy(), segmentIdx.copy(), pane, HitType.Underlying.isEqual(mHitType, HitType.Between.mUnderlyingValue).copy(), mHighlightFlag.copy(), ptKey.second.copy()));
		}
		return new com.belnevo.sfxnet.System.Boolean(true);
	}

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object o)
	{
		// The override array and the chart references are shared with the source; the value fields
		// are copied into this object's own instances.
		super.copyFrom((SeriesPointHitHandler)o);
		mChart = ((SeriesPointHitHandler)o).mChart;
		mOwner = ((SeriesPointHitHandler)o).mOwner;
		mPointOverrides = ((SeriesPointHitHandler)o).mPointOverrides;
		mSeriesIndex.assign(((SeriesPointHitHandler)o).mSeriesIndex);
		mPointIndex.assign(((SeriesPointHitHandler)o).mPointIndex);
		mHitType.assign(((SeriesPointHitHandler)o).mHitType);
		mHighlightFlag.assign(((SeriesPointHitHandler)o).mHighlightFlag);
		mGalleryProps.assign(((SeriesPointHitHandler)o).mGalleryProps);
		mMarkerSize.assign(((SeriesPointHitHandler)o).mMarkerSize);
		mDragArea.assign(((SeriesPointHitHandler)o).mDragArea);
		mOffsetX.assign(((SeriesPointHitHandler)o).mOffsetX);
		mOffsetY.assign(((SeriesPointHitHandler)o).mOffsetY);
		return this;
	}

	@Override
	public void reinitialize()
	{
		super.reinitialize();
		resetState();
	}

	/**
	 * Gives the value fields fresh defaults; the chart, owner and overrides are left as they are.
	 */
	public void resetState()
	{
		this.mSeriesIndex = new Int32();
		this.mPointIndex = new Int32();
		this.mHitType = new HitType.Underlying();
		this.mHighlightFlag = new com.belnevo.sfxnet.System.Boolean();
		this.mGalleryProps = new GalleryProp.Underlying();
		this.mMarkerSize = new Int32();
		this.mDragArea = new Bounds();
		this.mOffsetX = new com.belnevo.sfxnet.System.Double();
		this.mOffsetY = new com.belnevo.sfxnet.System.Double();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}

	private void writeObject(ObjectOutputStream stream) throws IOException
	{
		// The leading byte is a marker that readObject reads and discards. mChart and mOwner are
		// not written, so a deserialized instance has them null.
		stream.write(0);
		stream.writeObject(mPointOverrides);
		stream.writeObject(mSeriesIndex);
		stream.writeObject(mPointIndex);
		stream.writeObject(mHitType);
		stream.writeObject(mHighlightFlag);
		stream.writeObject(mGalleryProps);
		stream.writeObject(mMarkerSize);
		stream.writeObject(mDragArea);
		stream.writeObject(mOffsetX);
		stream.writeObject(mOffsetY);
	}

	/**
	 * Fields must be read in the exact order writeObject wrote them.
	 */
	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
	{
		int fieldNum = 0;
		stream.readByte();
		// resetState runs first so no field keeps a value from before reading, then each one is
		// replaced by the value read.
		resetState();
		this.mPointOverrides = (PointAttributes[])stream.readObject();
		this.mSeriesIndex = (Int32)stream.readObject();
		this.mPointIndex = (Int32)stream.readObject();
		this.mHitType = (HitType.Underlying)stream.readObject();
		this.mHighlightFlag = (com.belnevo.sfxnet.System.Boolean)stream.readObject();
		this.mGalleryProps = (GalleryProp.Underlying)stream.readObject();
		this.mMarkerSize = (Int32)stream.readObject();
		this.mDragArea = (Bounds)stream.readObject();
		this.mOffsetX = (com.belnevo.sfxnet.System.Double)stream.readObject();
		this.mOffsetY = (com.belnevo.sfxnet.System.Double)stream.readObject();
	}

}
