/*
 * Decides whether chart parts are drawn highlighted, dimmed or normal while a series, a point or
 * both are highlighted, and whether a hit context can be highlighted. A value of -1 in seriesIndex
 * or pointIndex means that side is not part of the highlight. The constructor turns a series index
 * into a range from seriesIndex up to pointCount (exclusive) by calling chart.drawItem.
 * getHighlightState tests the incoming context against that range and the point index, and
 * getHighlightable also writes the matching indices into an AnchorState context. Equality and
 * hashing use only seriesIndex, pointIndex and ignoreSeries.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightType;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.Highlightable;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.KeyEventArgs;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class SeriesHighlightState extends Object implements HighlightProvider, Serializable
{

	/**
	 * Start of the resolved series range, or -1 when no series is highlighted.
	 */
	private Int32 seriesIndex = new Int32(0);
	private Int32 pointIndex = new Int32(0);
	/**
	 * Exclusive end of the series range; it stays 0 when seriesIndex is -1.
	 */
	private Int32 pointCount = new Int32(0);
	private Pane pane = (Pane) null;
	private Chart chart = (Chart) null;
	/**
	 * The axes are cached only when a chart is given and pointIndex is -1; they are used for
	 * axis-label dimming.
	 */
	private Axis xAxis = (Axis) null;
	private Axis yAxis = (Axis) null;
	private Boolean ignoreSeries = new Boolean(false);
	private Boolean reverse = new Boolean(false);
	/**
	 * Used in place of pointIndex whenever the AnchorState context reports usesPointOffset.
	 */
	private Int32 pointOffset = new Int32(0);

	public SeriesHighlightState(Chart chart, Int32 seriesIndex, Int32 pointIndex, Pane pane,
			Boolean ignoreSeries, Boolean reverse, Int32 pointOffset)
	{
		this.chart = chart;
		this.pointIndex.assign(pointIndex);

		// -1 skips the range lookup, so pointCount stays 0 and isInRange then matches only the -2
		// wildcard.
		if (Int32.equal(seriesIndex, Int32.negate(new Int32(1))).mValue)
			this.seriesIndex.assign(Int32.negate(new Int32(1)));
		else
		{
			// resolve the range of series covered by seriesIndex
			Int32 rangeCount = new Int32(0);
			Int32 rangeStart = new Int32(0);
			// drawItem fills the second and third slots with the range start and count. Example: a
			// start of 4 and a count of 3 give seriesIndex 4 and pointCount 7, so series 4 to 6
			// are in range. chart must be non-null on this path.
			Chart.IntTriple visibleRange = new Chart.IntTriple(seriesIndex, rangeStart, rangeCount);
			chart.drawItem(visibleRange);
			rangeStart.assign(visibleRange.second);
			rangeCount.assign(visibleRange.third);
			this.seriesIndex.assign(rangeStart);
			this.pointCount.assign(Int32.add(rangeStart, rangeCount));
		}

		if (Chart.notEqual(chart, (Chart) null).mValue && Int32.equal(pointIndex, Int32.negate(new Int32(1))).mValue)
		{
			// Looks up the series by the seriesIndex argument, not by the resolved range start.
			SeriesAttributes currentSeriesAttributes = chart.seriesCollection().getItemSeriesAttributes(
					seriesIndex.copy());
			this.xAxis = currentSeriesAttributes.getAxisX();
			this.yAxis = currentSeriesAttributes.getAxisY();
		}

		this.pane = pane;
		this.ignoreSeries.assign(ignoreSeries);
		this.reverse.assign(reverse);
		this.pointOffset.assign(pointOffset);
	}

	public SeriesHighlightState(Chart chart, Int32 seriesIndex, Int32 pointIndex,
			Pane pane, Boolean ignoreSeries, Boolean reverse)
	{
		// Without an explicit offset, the point index also serves as the offset.
		this(chart, seriesIndex, pointIndex, pane, ignoreSeries, reverse, pointIndex);

	}

	public SeriesHighlightState(Chart chart, Int32 seriesIndex, Int32 pointIndex)
	{
		// No pane restriction, and both ignoreSeries and reverse are false.
		this(chart, seriesIndex, pointIndex, (Pane) null, new Boolean(false),
				new Boolean(false));

	}

	public Boolean equalsObject(Object obj)
	{
		SeriesHighlightState other = (obj instanceof SeriesHighlightState ? (SeriesHighlightState) obj
				: (SeriesHighlightState) null);

		if (equal(other, (SeriesHighlightState) null).mValue)
		{
			return new Boolean(false);
		}

		// pointCount, pane, reverse and pointOffset are left out of the comparison, which matches
		// hashCodeValue.
		return new Boolean(Int32.equal(this.seriesIndex, other.seriesIndex).mValue
				&& Int32.equal(this.pointIndex, other.pointIndex).mValue
				&& Boolean.equal(this.ignoreSeries, other.ignoreSeries).mValue);
	}

	public Int32 hashCodeValue()
	{
		// Sum of the compared fields. Example: series 2, point 5, ignoreSeries true gives 8.
		return Int32.add(Int32.add(this.seriesIndex, this.pointIndex),
				new Int32(this.ignoreSeries.mValue ? 1 : 0));
	}

	private Boolean matchesPoint(AnchorState pt)
	{
		// -2 matches every point
		if (Int32.equal(pt.pointIndex().copy(), new Int32(-2)).mValue)
		{
			return new Boolean(true);
		}
		else
		{
			// The target is pointOffset or pointIndex, depending on the context point.
			Int32 tmp = (pt.usesPointOffset().mValue ? this.pointOffset : this.pointIndex)
					.copy();
			// Without reverse, or when the point does not match neighbours, only an exact index
			// counts. Otherwise one neighbour is also accepted, picked by ignoreSeries and
			// direction.
			if (Boolean.not(this.reverse).mValue
					|| Boolean.not(pt.matchesNeighbors()).mValue)
			{
				return Int32.equal(pt.pointIndex().copy(), tmp);
			}
			else
			{
				if (this.ignoreSeries.mValue)
				{
					if (pt.isForward().mValue)
					{
						return Int32.equal(pt.pointIndex().copy(), tmp);
					}
					else
					{
						// With a target of 5, a backward point matches at index 5 or 6.
						return new Boolean(Int32
								.equal(pt.pointIndex().copy(), tmp).mValue || Int32.equal(
										Int32.subtract(pt.pointIndex().copy(),
												new Int32(1)), tmp)
										.mValue);
					}
				}
				else
				{
					if (pt.isForward().mValue)
					{
						// With a target of 5, a forward point matches at index 4 or 5.
						return new Boolean(Int32.equal(pt.pointIndex().copy(), tmp).mValue || Int32
								.equal(pt.pointIndex().copy(),
										Int32.subtract(tmp,
												new Int32(1)))
								.mValue);
					}
					else
					{
						return Int32.equal(pt.pointIndex().copy(), tmp);
					}
				}
			}
		}
	}

	private Boolean isInRange(AnchorState pt)
	{
		Int32 s = pt.seriesIndex().copy();
		// -2 is a series wildcard; any other series must lie within the half-open range.
		return new Boolean(Int32.equal(s, new Int32(-2)).mValue
				|| new Boolean(Int32.greaterOrEqual(s, this.seriesIndex).mValue
						&& Int32.lessThan(s, this.pointCount).mValue).mValue);
	}

	public HighlightState.Underlying getHighlightState(HighlightType.Underlying type,
			Object context)
	{
		Boolean flag = new Boolean(false);
		AnchorState point = (AnchorState) null;
		Int32 idx = this.pointIndex.copy();

		// Only types from Series to SeriesPoint carry a AnchorState context; for other types
		// point stays null.
		if (HighlightType.Underlying
				.greaterOrEqual(
						type,
						HighlightType.Series.mUnderlyingValue).mValue
				&& HighlightType.Underlying
						.lessOrEqual(
								type,
								HighlightType.SeriesPoint.mUnderlyingValue).mValue)
		{
			// For these types the context must be an AnchorState, because point is dereferenced on
			// the next line.
			point = (context instanceof AnchorState ? (AnchorState) context
					: (AnchorState) null);

			if (point.usesPointOffset().mValue)
			{
				idx.assign(this.pointOffset);
			}
		}

		switch (type.mValue)
		{
			case 0:
				// Series-only highlight: series in range are highlighted. Series on another pane
				// stay normal when a pane is set, and all other series are dimmed. A highlight
				// with a point leaves this type normal.
				if (Int32.equal(idx, Int32.negate(new Int32(1))).mValue)
				{
					flag.assign(isInRange(point));
					if (flag.mValue)
					{
						return HighlightState.Highlighted.mUnderlyingValue;
					}
					else
					{
						if (Pane.notEqual(this.pane, (Pane) null).mValue
								&& Chart.notEqual(this.chart, (Chart) null).mValue
								&& Pane.notEqual(
										this.pane,
										chart.seriesCollection().getItemSeriesAttributes(
												point.seriesIndex().copy()).getPane())
										.mValue)
						{
							return HighlightState.Normal.mUnderlyingValue;
						}
						else
						{
							return HighlightState.Dimmed.mUnderlyingValue;
						}
					}
				}
				else
				{
					return HighlightState.Normal.mUnderlyingValue;
				}
			case 1:
				// Point-only highlight: matching points are highlighted and other points are
				// dimmed. A highlight with a series leaves this type normal.
				if (Int32.equal(this.seriesIndex, Int32.negate(new Int32(1))).mValue)
				{
					return (matchesPoint(point).mValue ? HighlightState.Highlighted.mUnderlyingValue
							: HighlightState.Dimmed.mUnderlyingValue);
				}
				else
				{
					return HighlightState.Normal.mUnderlyingValue;
				}
			case 2:
				// Starts highlighted, then requires the series range when a series is set and the
				// point match when a point is set. With no series, points whose series lies on
				// another pane stay normal. Example: with range 4 to 6 and point 5, point 5 of
				// series 5 is highlighted and point 3 of series 5 is dimmed.
				Boolean dimmed = new Boolean(true);
				if (Int32.notEqual(this.seriesIndex, Int32.negate(new Int32(1))).mValue)
				{
					dimmed = new Boolean(isInRange(point).mValue && dimmed.mValue);
				}
				else
				{
					if (Pane.notEqual(this.pane, (Pane) null).mValue
							&& Chart.notEqual(this.chart, (Chart) null).mValue
							&& Pane.notEqual(
									chart.seriesCollection().getItemSeriesAttributes(
											point.seriesIndex().copy()).getPane(),
									this.pane).mValue)
					{
						return HighlightState.Normal.mUnderlyingValue;
					}
				}
				if (Int32.notEqual(idx, Int32.negate(new Int32(1))).mValue)
				{
					dimmed = new Boolean(matchesPoint(point).mValue
							&& dimmed.mValue);
				}
				return (dimmed.mValue ? HighlightState.Highlighted.mUnderlyingValue
						: HighlightState.Dimmed.mUnderlyingValue);
			case 3:
			case 4:
				// Only a series-only highlight affects axis labels. Labels on the cached axes, or
				// on another pane when a pane is set, stay normal. All others are dimmed.
				if (!Int32.notEqual(idx, Int32.negate(new Int32(1))).mValue
						&& !Int32.equal(this.seriesIndex, Int32
								.negate(new Int32(1))).mValue)
				{
					AxisValue label = (AxisValue) context;
					if (Axis.equal(this.xAxis, label.getAxis()).mValue
							|| Axis.equal(this.yAxis, label.getAxis()).mValue)
					{
						return HighlightState.Normal.mUnderlyingValue;
					}
					else
					{
						if (Pane.notEqual(this.pane, (Pane) null).mValue
								&& Pane.notEqual(this.pane, label.getAxis().getPane())
										.mValue)
						{
							return HighlightState.Normal.mUnderlyingValue;
						}
						else
						{
							return HighlightState.Dimmed.mUnderlyingValue;
						}
					}
				}
				else
				{
					return HighlightState.Normal.mUnderlyingValue;
				}
			case 5:
				AxisSection section = ((AxisBinding) context).getAxisSection();
				// A non-negative section series is compared with the range start only, not the
				// whole range. A value of -3 stays normal, and any other negative value is dimmed.
				if (Int32.greaterOrEqual(section.seriesIndex(), new Int32(0)).mValue)
				{
					return (Int32.equal(section.seriesIndex(), this.seriesIndex).mValue ? HighlightState.Highlighted.mUnderlyingValue
							: HighlightState.Dimmed.mUnderlyingValue);
				}
				else
				{
					return (Int32.equal(section.seriesIndex(),
							new Int32(-3)).mValue ? HighlightState.Normal.mUnderlyingValue
							: HighlightState.Dimmed.mUnderlyingValue);
				}
			case 8:
				CustomGridLine cgl = (CustomGridLine) context;
				// Same rule as the axis-section case, keyed on the grid line's series highlight.
				if (Int32.greaterOrEqual(cgl.getHighlight().getSeriesHighlight(), new Int32(0)).mValue)
				{
					return (Int32.equal(
							cgl.getHighlight().getSeriesHighlight(), this.seriesIndex).mValue ? HighlightState.Highlighted.mUnderlyingValue
							: HighlightState.Dimmed.mUnderlyingValue);
				}
				else
				{
					return (Int32.equal(
							cgl.getHighlight().getSeriesHighlight(),
							new Int32(-3)).mValue ? HighlightState.Normal.mUnderlyingValue
							: HighlightState.Dimmed.mUnderlyingValue);
				}
			default:
				// Any other highlight type is left unchanged.
				return HighlightState.Normal.mUnderlyingValue;
		}
	}

	/**
	 * Besides the answer, this writes the matching indices into the AnchorState context as a
	 * side effect.
	 */
	public Highlightable.Underlying getHighlightable(
			HighlightType.Underlying type, Object context)
	{
		AnchorState point = (AnchorState) null;
		Int32 idx = this.pointIndex.copy();

		if (HighlightType.Underlying
				.greaterOrEqual(type,
						HighlightType.Series.mUnderlyingValue).mValue
				&& HighlightType.Underlying
						.lessOrEqual(
								type,
								HighlightType.SeriesPoint.mUnderlyingValue).mValue)
		{
			point = (context instanceof AnchorState ? (AnchorState) context
					: (AnchorState) null);

			if (point.usesPointOffset().mValue)
			{
				idx.assign(this.pointOffset);
			}
		}

		switch (type.mValue)
		{
			// Each case accepts only its own combination of set and unset indices, and copies the
			// indices it matched into the context before answering Yes.
			case 0:
				if (Int32.notEqual(this.seriesIndex, Int32.negate(new Int32(1))).mValue
						&& Int32.equal(idx, Int32.negate(new Int32(1))).mValue)
				{
					point.setSeriesIndex(this.seriesIndex);
					return Highlightable.Yes.mUnderlyingValue;
				}
				break;
			case 1:
				if (Int32.notEqual(idx, Int32.negate(new Int32(1))).mValue
						&& Int32.equal(this.seriesIndex, Int32
								.negate(new Int32(1))).mValue)
				{
					point.setPointIndex(idx);
					return Highlightable.Yes.mUnderlyingValue;
				}
				break;
			case 2:
				if (Int32.notEqual(idx, Int32.negate(new Int32(1))).mValue
						&& Int32.notEqual(this.seriesIndex, Int32.negate(new Int32(1))).mValue)
				{
					point.setPointIndex(idx);
					point.setSeriesIndex(this.seriesIndex);

					return Highlightable.Yes.mUnderlyingValue;
				}
				break;
			case 3:
				// Series-only highlight answers Yes combined with Unknown, and anything else
				// answers No.
				if (!Int32.notEqual(idx, Int32.negate(new Int32(1))).mValue
						&& !Int32.equal(this.seriesIndex, Int32
								.negate(new Int32(1))).mValue)
				{
					return Highlightable.Underlying.combine(Highlightable.Yes.mUnderlyingValue,
							Highlightable.Unknown.mUnderlyingValue);
				}
				else
				{
					return Highlightable.No.mUnderlyingValue;
				}
		}

		// Reached by cases 0 to 2 when their test fails, and by any type not listed.
		return Highlightable.No.mUnderlyingValue;
	}

	public Boolean handleInput(Boolean scrollToDetails, KeyEventArgs changeArgs)
	{
		// Key input is never consumed by this provider.
		return new Boolean(false);
	}

	/**
	 * SeriesPointHitHandler receives the negation of ignoreSeries.
	 */
	public OwnedElement getHighlightId()
	{
		// create new owned element highlight id from series index/point index
		return new OwnedElement(
				new SeriesPointHitHandler(this.chart, this.seriesIndex.copy(),
						this.pointIndex.copy(), Boolean.not(this.ignoreSeries).copy(), this.reverse
								.copy()));
	}

	@Override
	public Object copyFrom(Object source)
	{
		// source must be a SeriesHighlightState. Number and flag values are copied into this
		// object's own holders, while pane, chart and axes are shared references.
		super.copyFrom((SeriesHighlightState) source);

		this.seriesIndex.assign(((SeriesHighlightState) source).seriesIndex);
		this.pointIndex.assign(((SeriesHighlightState) source).pointIndex);
		this.pointCount.assign(((SeriesHighlightState) source).pointCount);
		this.pane = ((SeriesHighlightState) source).pane;
		this.chart = ((SeriesHighlightState) source).chart;
		this.xAxis = ((SeriesHighlightState) source).xAxis;
		this.yAxis = ((SeriesHighlightState) source).yAxis;
		this.ignoreSeries.assign(((SeriesHighlightState) source).ignoreSeries);
		this.reverse.assign(((SeriesHighlightState) source).reverse);
		this.pointOffset.assign(((SeriesHighlightState) source).pointOffset);

		return this;
	}

	public void reset()
	{
		// Only the number and flag holders are reset; pane, chart and axes keep their references.
		super.initializeClone();
		initFields();
	}

	public void initFields()
	{
		// New holders replace the old ones, so this object stops sharing any holder it had before.
		this.seriesIndex = new Int32();
		this.pointIndex = new Int32();
		this.pointCount = new Int32();
		this.ignoreSeries = new Boolean();
		this.reverse = new Boolean();
		this.pointOffset = new Int32();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}

	private void writeObject(ObjectOutputStream out) throws IOException
	{
		// The version byte is followed by the fields in a fixed order that readObject must follow.
		// chart is not written, so it is null after deserialisation.
		out.write((byte) 0);
		out.writeObject(this.seriesIndex);
		out.writeObject(this.pointIndex);
		out.writeObject(this.pointCount);
		out.writeObject(this.pane);
		out.writeObject(this.xAxis);
		out.writeObject(this.yAxis);
		out.writeObject(this.ignoreSeries);
		out.writeObject(this.reverse);
		out.writeObject(this.pointOffset);

	}

	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException
	{
		// The version byte is read and not checked.
		byte version = (byte) in.readByte();
		// Gives defaults first; each holder is then replaced by the stream value in writeObject
		// order.
		initFields();
		this.seriesIndex = (Int32) in.readObject();
		this.pointIndex = (Int32) in.readObject();
		this.pointCount = (Int32) in.readObject();
		this.pane = (Pane) in.readObject();
		this.xAxis = (Axis) in.readObject();
		this.yAxis = (Axis) in.readObject();
		this.ignoreSeries = (Boolean) in.readObject();
		this.reverse = (Boolean) in.readObject();
		this.pointOffset = (Int32) in.readObject();

	}

	private static final long serialVersionUID = -474391105L;
}
