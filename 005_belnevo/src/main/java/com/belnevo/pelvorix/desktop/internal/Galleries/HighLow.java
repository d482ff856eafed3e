/*
 * Draws each group of consecutive series as high-low bars; a group is three series wide for
 * gallery number 9 without close4Series and four wide otherwise. Type-0 setAttribute calls track
 * which group the current series belongs to (startIndex, endIndex, span), whether the group fits
 * the data (allSame) and which side the ticks go (flipped). filter reads those fields to pick the
 * value for the element's slot in the group, clamp it to the axis range and draw segments from the
 * previous element's pixel position to the current one, so the type-0 call for an element must
 * come before its filter call. The constructor and reset make the next type-0 call start a new
 * group. Other attribute types return a CurveSeries, a mask string looked up through the owner, or
 * point attributes, or they set a display name.
 */
package com.belnevo.pelvorix.desktop.internal.Galleries;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Chart;
import com.belnevo.pelvorix.desktop.internal.Gallery;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.Face;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryAttribute;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.desktop.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.desktop.internal.Internal.MultiFlag;
import com.belnevo.pelvorix.desktop.internal.OpenHighLowClose;
import com.belnevo.pelvorix.desktop.internal.CurveSeries;
import com.belnevo.pelvorix.desktop.internal.ChartElement4;
import com.belnevo.pelvorix.desktop.internal.Scrollable;
import com.belnevo.pelvorix.desktop.internal.Appearance;
import com.belnevo.pelvorix.desktop.internal.IPersistable;
import com.belnevo.pelvorix.desktop.internal.IDataGrid;
import com.belnevo.pelvorix.desktop.internal.ChartContext;
import com.belnevo.pelvorix.desktop.internal.PersistenceContext;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IntOps;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class HighLow extends com.belnevo.sfxnet.System.Object implements IGalleryType, Scrollable,
		Appearance, IPersistable, Serializable {
	/**
	 * Set by the constructor and reset. The next type-0 setAttribute call then starts a
	 * new group at the current series.
	 */
	private com.belnevo.sfxnet.System.Boolean initPending = new com.belnevo.sfxnet.System.Boolean(
			false);
	/**
	 * First series of the current group. filter draws nothing for it and, in clustered mode, jumps
	 * back to it after the group's last series.
	 */
	private Int32 startIndex = new Int32(0);
	/**
	 * Last series of the current group: startIndex plus size minus one, or minus when firstSeries
	 * > lastSeries. Reaching it ends the group.
	 */
	private Int32 endIndex = new Int32(0);
	/**
	 * Despite the name, holds whether the previous element's value was clamped to the axis range
	 * (filter assigns fill to it). While it is false, filter may draw the OpenHighLowClose tick.
	 */
	private com.belnevo.sfxnet.System.Boolean hasPrevious = new com.belnevo.sfxnet.System.Boolean(
			false);
	/**
	 * Pixel position of the previous element in the group; each drawn segment runs from here to
	 * the current position.
	 */
	private Int32 prevValue = new Int32(0);
	/**
	 * Lowest series index of the group, the base for data columns span to span+3. Example: start
	 * 7, reversed, size 4 gives end 4 and span 4.
	 */
	private Int32 span = new Int32(0);
	/**
	 * Set true at group start; for a group that fits, recomputed per element as value(span+2) >=
	 * value(span+1). It selects the column setAttribute returns and the side each tick is drawn
	 * on.
	 */
	private com.belnevo.sfxnet.System.Boolean flipped = new com.belnevo.sfxnet.System.Boolean(
			false);
	/**
	 * True when the group does not fit the data. filter then skips elements, and setAttribute
	 * restarts grouping on the next call.
	 */
	private com.belnevo.sfxnet.System.Boolean allSame = new com.belnevo.sfxnet.System.Boolean(
			false);
	/**
	 * Only affects gallery number 9, where true makes groups four series wide and changes the mask
	 * and the column mapping in filter.
	 */
	private com.belnevo.sfxnet.System.Boolean close4Series = new com.belnevo.sfxnet.System.Boolean(
			false);
	/**
	 * Display name set through setAttribute type 9; null means the default name.
	 */
	private com.belnevo.sfxnet.System.String customName = ((com.belnevo.sfxnet.System.String) (null));
	/**
	 * Chart context used to look up mask strings. It is not serialized, so it must be set again
	 * after reading.
	 */
	private ChartContext owner = ((ChartContext) (null));

	public com.belnevo.sfxnet.System.Boolean getClose4Series() {
		return close4Series;
	}

	/**
	 * Takes effect on the next resolveIndex, mask lookup and filter call.
	 */
	public void setClose4Series(com.belnevo.sfxnet.System.Boolean value) {
		close4Series.assign(value);
	}

	/**
	 * The property is exchanged with the store using default false, and close4Series then takes
	 * whatever value the store left in the property.
	 */
	public void persist(com.belnevo.sfxnet.System.Boolean value, PersistenceContext store) {
		PersistenceContext.BoolProperty prop3 = new PersistenceContext.BoolProperty(
				new com.belnevo.sfxnet.System.String("HiLowClose4Series"),
				close4Series,
				new com.belnevo.sfxnet.System.Boolean(false));
		store.exchange(prop3).copy();
		close4Series.assign(prop3.value);
	}

	/**
	 * Marks the first type-0 setAttribute call as the start of a group.
	 */
	public HighLow() {
		initPending = new com.belnevo.sfxnet.System.Boolean(true);
	}

	public void setOwner(ChartContext value) {
		owner = value;
	}

	public com.belnevo.sfxnet.System.Boolean hasOwner() {
		// True once setOwner or setHost has stored a non-null context.
		return com.belnevo.sfxnet.System.Object.notEqual(owner, (ChartContext) null);
	}

	public com.belnevo.sfxnet.System.Object getOwner() {
		return (com.belnevo.sfxnet.System.Object) owner;
	}

	/**
	 * host must be a ChartContext, otherwise the cast throws ClassCastException.
	 */
	public void setHost(com.belnevo.sfxnet.System.Object host) {
		(this instanceof Scrollable ? this : ((HighLow) (null)))
				.setOwner((ChartContext) host);
	}

	/**
	 * Restarts grouping; the next type-0 setAttribute call takes the current series as startIndex.
	 */
	public void reset() {
		initPending = new com.belnevo.sfxnet.System.Boolean(true);
	}

	/**
	 * Returns the group size for a gallery number through resolveIndex.
	 */
	public Int32 getItem(Int32 index) {
		return resolveIndex(index.copy());
	}

	/**
	 * Ignores index: every gallery number gets the same OR of the Horz, Cylinder, SideBySide, Axis
	 * and InfoString flags.
	 */
	public GalleryProp.Underlying getProp(Int32 index) {
		return GalleryProp.Underlying.op_BitwiseOr(GalleryProp.Underlying
				.op_BitwiseOr(
						GalleryProp.Underlying
								.op_BitwiseOr(GalleryProp.Underlying
										.op_BitwiseOr(GalleryProp.Horz.mUnderlyingValue,
												GalleryProp.Cylinder.mUnderlyingValue),
										GalleryProp.SideBySide.mUnderlyingValue),
						GalleryProp.Axis.mUnderlyingValue),
				GalleryProp.InfoString.mUnderlyingValue);
	}

	/**
	 * Type 0 returns the data column to use for the current element; the other handled types are
	 * described in their cases, and unknown types return null.
	 */
	public com.belnevo.sfxnet.System.Object setAttribute(Int32 index,
			GalleryAttribute.Underlying type,
			com.belnevo.sfxnet.System.Object gallery, ChartElement4 ce) {
		// The column to return; it defaults to span.
		Int32 span3 = new Int32(0);
		switch (type.mValue) {
		case 0: {
			// True when series run in reverse order, so the group extends downward from the start
			// series.
			com.belnevo.sfxnet.System.Boolean og = Int32.op_GreaterThan(ce.firstSeries, ce.lastSeries)
					.copy();
			// Group size for this element's gallery: 3 or 4.
			Int32 span2 = resolveIndex(Gallery.Underlying
					.toInt32(ce.attributes.gallery.copy())).copy();
			if (initPending.mValue || ce.newPass.mValue) {
				startIndex.assign(ce.series);
				// Example: start 3, not reversed, size 3 gives end 5; reversed, it would give end
				// 1.
				endIndex
						.assign(og.mValue ? (Int32.op_Subtraction(startIndex,
								Int32.op_Subtraction(span2, new Int32(1))))
								: (Int32.op_Addition(startIndex,
										Int32.op_Subtraction(span2, new Int32(1)))));
				initPending = new com.belnevo.sfxnet.System.Boolean(false);
				// span is the lower end whichever direction the group runs.
				span.assign(IntOps.min(startIndex.copy(), endIndex.copy()));
				flipped = new com.belnevo.sfxnet.System.Boolean(true);
				allSame = new com.belnevo.sfxnet.System.Boolean(false);
			} else {
				// The group ends at endIndex once the last point is reached, or at once when the
				// Cluster attribute is absent. The next call then starts a new group.
				if (Int32.op_Equality(ce.series, endIndex).mValue
						&& ((new com.belnevo.sfxnet.System.Boolean(Int32
								.op_Equality(ce.point, ce.lastPoint).mValue || (com.belnevo.sfxnet.System.Boolean
								.op_LogicalNot(ce.hasAttribute(AttributesFlags.Cluster.mUnderlyingValue
										.copy()))).mValue)).mValue)) {
					initPending = new com.belnevo.sfxnet.System.Boolean(
							true);
				}
			}
			// For gallery number 9 the column is always span, with no fit check and no
			// recomputation of flipped.
			if (Int32.op_Equality(index, new Int32(9)).mValue) {
				span3.assign(span);
			} else {
				IDataGrid values = ce.legend.data.getTopLayout();
				if (ce.hasMultiFlag(MultiFlag.Gallery.mUnderlyingValue.copy()).mValue) {
					// With the Gallery multi-flag only overflow matters: span+size must not exceed
					// pointCount.
					allSame.assign(Int32
							.op_GreaterThan((Int32.op_Addition(span, span2)), (ce.legend.pointCount)));
				} else {
					// Otherwise span must also be a multiple of the size. Example: size 3 with
					// span 4 gives 4 % 3 = 1, so the group is marked as not fitting.
					allSame.assign((new com.belnevo.sfxnet.System.Boolean(
							(Int32
									.op_GreaterThan((Int32
											.op_Addition(span, span2)), (ce.legend.pointCount))).mValue
							|| ((Int32
									.op_Inequality((Int32.op_Modulus(span,
											span2)), new Int32(0))).mValue))));
				}
				if (allSame.mValue) {
					initPending = new com.belnevo.sfxnet.System.Boolean(
							true);
				} else {
					// Compares the values at columns span+2 and span+1 for the current point.
					flipped.assign((com.belnevo.sfxnet.System.Double
							.op_GreaterThanOrEqual(values.getValue((Int32.op_Addition(new Int32(2),
									span)).copy(),
									ce.point.copy()),
							values.getValue((Int32.op_Addition(new Int32(1),
									span)).copy(),
									ce.point.copy()))));
				}
				// The element at span+2 (or span+1 when reversed) is redirected to span+1 when
				// flipped is true and to span+2 otherwise. Example: span 3, series 5, value(5) >=
				// value(4) gives column 4.
				if (((new com.belnevo.sfxnet.System.Boolean(((com.belnevo.sfxnet.System.Boolean
						.op_LogicalNot(og)).mValue && (Int32
						.op_Equality(ce.series, (Int32.op_Addition(span,
								new Int32(2)))).mValue)))).mValue)
						|| (((new com.belnevo.sfxnet.System.Boolean(
								((og.mValue) && ((Int32
										.op_Equality(
												ce.series,
												(Int32.op_Addition(
														span,
														new Int32(
																1))))).mValue)))).mValue))) {
					span3.assign(flipped.mValue ? (Int32
							.op_Addition(span, new Int32(1)))
							: (Int32.op_Addition(new Int32(2), span)));
				} else {
					span3.assign(span);
				}
			}
			// Clamps to the last point index, so with pointCount 10 no column above 9 is returned.
			return IntOps
					.min(span3.copy(), Int32.op_Subtraction(ce.legend.pointCount, new Int32(1)).copy());
		}
		case 1:
		{
			// Wraps the index and the current close4Series setting.
			return new CurveSeries(
					index.copy(), close4Series.copy());
		}
		case 5: {
			com.belnevo.sfxnet.System.String maskName = ((com.belnevo.sfxnet.System.String) (null));
			// Indexes 16 and 17 share the OHLC mask; 9 picks between the HLC variants by
			// close4Series; any other index uses the chart default.
			if ((Int32.op_Equality(index, new Int32(16))).mValue
					|| ((Int32.op_Equality(index, new Int32(17))).mValue)) {
				maskName = new com.belnevo.sfxnet.System.String(
						"Mask.OHLC");
			} else {
				if (Int32.op_Equality(index, new Int32(9)).mValue) {
					maskName = getClose4Series().mValue ? (new com.belnevo.sfxnet.System.String(
							"Mask.HLC_O"))
							: (new com.belnevo.sfxnet.System.String(
									"Mask.HLC"));
				} else {
					maskName = Chart.defaultMaskName;
				}
			}
			// Needs owner to have been set through setOwner or setHost.
			return owner.getString(maskName);
		}
		case 7: {
			// Point attributes are always those of the Bar gallery, whatever the index.
			return Chart.getPointAttributes(
					Gallery.Bar.mUnderlyingValue.copy(), gallery);
		}
		case 9: {
			// A non-string value clears customName, so toStringValue falls back to "HighLow".
			customName = (gallery instanceof com.belnevo.sfxnet.System.String ? ((com.belnevo.sfxnet.System.String) gallery)
					: ((com.belnevo.sfxnet.System.String) (null)));
			return (com.belnevo.sfxnet.System.Object) (null);
		}
		default: {
			return (com.belnevo.sfxnet.System.Object) (null);
		}
		}
	}

	public void filter(IGalleryType.GalleryArgs desc) {
		// A group that does not fit (see setAttribute) is passed over one element at a time, with
		// no drawing and no state change.
		if (allSame.mValue) {
			desc.owner.skipCount = new Int32(1);
			desc.row = new Int32(1);
			desc.column = new Int32(0);
			return;
		}
		// Data values read by column and point through the top layout.
		IDataGrid values = desc.owner.legend.data.getTopLayout();
		Int32 width3 = new Int32(0);
		Int32 dd3 = new Int32(0);
		// width starts as the chart depth and may be divided by three below; dd3 is the depth
		// offset added to z.
		Int32 width = desc.owner.depth.copy();
		Int32 vertical = new Int32(0);
		compute: {
		// Hidden elements skip value lookup and drawing, so the x position is kept and dd3 stays
		// 0.
		if (desc.owner.isHidden.mValue) {
			vertical.assign(desc.owner.xPosition);
			width3.assign(desc.owner.series);
		} else {
			Int32 span3 = resolveIndex(Gallery.Underlying
					.toInt32(desc.owner.attributes.gallery.copy())).copy();
			com.belnevo.sfxnet.System.Boolean og = Int32
					.op_GreaterThan(desc.owner.firstSeries, desc.owner.lastSeries).copy();
			// Slot within the group, 0 to size-1.
			Int32 index = Int32.op_Subtraction(desc.owner.series, (span)).copy();
			// The inverted setting reverses the order decided by firstSeries and lastSeries.
			com.belnevo.sfxnet.System.Boolean flip = (desc.owner.inverted.mValue ? ((com.belnevo.sfxnet.System.Boolean
					.op_LogicalNot(og)))
					: (og)).copy();
			Int32 angle = (desc.owner.legend.horizontal.mValue ? desc.owner.view.getAngleY()
					: desc.owner.view.getAngleX()).copy();
			com.belnevo.sfxnet.System.Boolean rev = (desc.owner.view.isEnabled())
					.copy();
			// Mirrors the slot unless the effective order and the view angle together already give
			// the drawing direction. Example: size 4, slot 1 becomes 4-1-1 = 2, and og is toggled
			// to match.
			if (((new com.belnevo.sfxnet.System.Boolean(
					((flip.mValue && ((new com.belnevo.sfxnet.System.Boolean(
							((rev.mValue) && ((Int32.op_GreaterThan(angle,
									new Int32(180))).mValue)))).mValue)))))).mValue
					|| ((new com.belnevo.sfxnet.System.Boolean(
							((com.belnevo.sfxnet.System.Boolean.op_LogicalNot(flip)).mValue && ((new com.belnevo.sfxnet.System.Boolean(
									((com.belnevo.sfxnet.System.Boolean
											.op_LogicalNot(rev)).mValue || (Int32.op_LessThanOrEqual(
											angle,
											new Int32(180))).mValue)))).mValue)))).mValue) {
				index.assign((Int32.op_Subtraction((Int32.op_Subtraction(span3,
						new Int32(1))), index)));
				og.assign((com.belnevo.sfxnet.System.Boolean.op_LogicalNot(og)));
			}
			// Default column mapping: offset1 = span, offset2 = span+1, offset3 = span+2, width3 =
			// span+3.
			Int32 offset1 = Int32
					.op_Addition(new Int32(0), (span)).copy();
			Int32 offset2 = Int32.op_Addition(new Int32(1),
					(span)).copy();
			Int32 offset3 = Int32.op_Addition(new Int32(2),
					(span)).copy();
			// Three-series groups have no fourth column: width3 uses span+2, offset2 and offset3
			// both use span+1, and slot 2 is moved to slot 3. Example: span 4 gives columns 4, 5,
			// 5 and 6.
			if ((Gallery.Underlying
					.equal(desc.owner.attributes.gallery, Gallery.HighLowClose.mUnderlyingValue).mValue)
					&& ((com.belnevo.sfxnet.System.Boolean.op_LogicalNot(close4Series)).mValue)) {
				width3.assign(offset3);
				offset3.assign(offset2);
				if (Int32.op_Equality(index, new Int32(2)).mValue) {
					index = new Int32(3);
				}
			} else {
				width3.assign(Int32.op_Addition(new Int32(3),
						(span)));
			}
			com.belnevo.sfxnet.System.Boolean v = new com.belnevo.sfxnet.System.Boolean(
					false);
			// v marks the slots whose bars are narrowed and that skip the ticks. For gallery 9
			// these are all slots but 1 when reversed, or all but 3 otherwise; for other
			// galleries, odd slots in forward order and even slots in reverse.
			if ((Gallery.Underlying
					.equal(desc.owner.attributes.gallery, Gallery.HighLowClose.mUnderlyingValue)).mValue) {
				v.assign(((og.mValue)) ? ((Int32.op_Inequality(index,
						new Int32(1))))
						: ((Int32.op_Inequality(index,
								new Int32(3)))));
			} else {
				v
						.assign(((new com.belnevo.sfxnet.System.Boolean(
								((((com.belnevo.sfxnet.System.Boolean
										.op_LogicalNot(og)))).mValue && (Int32
										.op_Inequality(
												Int32.op_Modulus(
														index,
														new Int32(2)),
														new Int32(
																0))).mValue)))).mValue || ((new com.belnevo.sfxnet.System.Boolean(
										((((og.mValue)) && (Int32
												.op_Equality(
														Int32.op_BitwiseAnd(
																index,
																new Int32(
																		1)),
																		new Int32(
																				0))).mValue)))).mValue));
			}
			Int32 width2 = Int32.op_Division((desc.owner.barWidth), (desc.owner.clusterCount))
					.copy();
			// Clustered groups sit at xPosition + markerStep*((slotSize+1)/2). Otherwise each cluster
			// takes its own width2 slice: with slotSize 30, barWidth 20, clusterCount 2 and
			// clusterIndex 1, width2 is 10 and the offset is (30-20+10+1)/2 + 10 = 20 at markerStep 1.
			if ((desc.owner
					.hasAttribute(AttributesFlags.Cluster.mUnderlyingValue.copy())).mValue) {
				vertical.assign(Int32
						.op_Addition(desc.owner.xPosition, (Int32.op_Multiply((Int32.op_Explicit((desc.owner.legend.markerStep))), (Int32
								.op_Division((Int32.op_Addition((desc.owner.slotSize),
										new Int32(1))),
										new Int32(2)))))));
			} else {
				vertical
						.assign((Int32
								.op_Addition(desc.owner.xPosition, (Int32
										.op_Multiply((Int32.op_Explicit((desc.owner.legend.markerStep))), (Int32
												.op_Addition((Int32
														.op_Division((Int32
																.op_Addition((Int32
																		.op_Addition(
																				Int32.op_Subtraction(
																						(desc.owner.slotSize),
																						(desc.owner.barWidth)),
																						width2)),
																						new Int32(
																								1))),
																								new Int32(
																										2))),
																										(Int32
																												.op_Multiply(
																														width2,
																														(desc.owner.clusterIndex))))))))));
			}
			// Only a Candlestick slot that is not marked by v keeps its full width; all others
			// take a third of the bar width and the depth, and dd3 shifts z by that third.
			if ((v.mValue)
					|| ((Gallery.Underlying
							.notEqual(desc.owner.attributes.gallery, Gallery.Candlestick.mUnderlyingValue)).mValue)) {
				width2 = Int32.op_Division(width2, new Int32(3));
				width = Int32.op_Division(width, new Int32(3));
				dd3 = Int32.op_Addition(dd3, width);
			}
			// With four series on gallery 9, slot 2 draws nothing and leaves prevValue unchanged,
			// but still advances position below; other slots read span+2 through offset2.
			if (Gallery.Underlying
					.equal(desc.owner.attributes.gallery, Gallery.HighLowClose.mUnderlyingValue).mValue
					&& close4Series.mValue) {
				if (Int32.op_Equality(index, new Int32(2)).mValue) {
					break compute;
				}
				offset2.assign(offset3);
			}
			// Slots 0 and 3 take the max or min of columns offset1 and width3; slots 2 and 1 take
			// the min or max of offset2 and offset3.
			switch (OpenHighLowClose.Underlying
					.fromInt32(index).mValue) {
			case 0: {
				desc.owner.value.assign(IntOps.maxOf(
						values.getValue(width3.copy(), desc.owner.point.copy())
								.copy(),
								values.getValue(offset1.copy(),
										desc.owner.point.copy())
										.copy()));
				break;
			}
			case 3: {
				desc.owner.value.assign(IntOps.minOf(
						values.getValue(width3.copy(),
								desc.owner.point.copy())
								.copy(),
								values.getValue(offset1.copy(),
										desc.owner.point.copy())
										.copy()));
				break;
			}
			case 2: {
				desc.owner.value.assign(IntOps.minOf(
						values.getValue(offset3.copy(), desc.owner.point.copy())
								.copy(),
								values.getValue(offset2.copy(),
										desc.owner.point.copy())
										.copy()));
				break;
			}
			case 1: {
				desc.owner.value.assign(IntOps.maxOf(
						values.getValue(offset2.copy(), desc.owner.point.copy())
								.copy(),
								values.getValue(offset3.copy(),
										desc.owner.point.copy())
										.copy()));
				break;
			}
			// Any other slot leaves state and position untouched.
			default: {
				desc.row = new Int32(1);
				desc.column = new Int32(0);
				return;
			}
			}
			// clamp the value to the axis range
			com.belnevo.sfxnet.System.Boolean fill = new com.belnevo.sfxnet.System.Boolean(
					false);
			// fill records that the value was clamped, which suppresses the side tick and is kept
			// in hasPrevious.
			if ((com.belnevo.sfxnet.System.Double.op_GreaterThan(desc.owner.value, desc.owner.max))
					.mValue) {
				desc.owner.value.assign(desc.owner.max);
				fill = new com.belnevo.sfxnet.System.Boolean(true);
			} else if ((com.belnevo.sfxnet.System.Double.op_LessThan(desc.owner.value,
					desc.owner.min)).mValue) {
				desc.owner.value.assign(desc.owner.min);
				fill = new com.belnevo.sfxnet.System.Boolean(true);
			}
			Int32 position = desc.owner.axis.valueToPosition(desc.owner.legend,
					desc.owner.value.copy()).copy();
			// The group's first series only records prevValue; segments start from its successor.
			if (desc.owner.painting.mValue) {
				if ((Int32.op_Inequality(desc.owner.series, startIndex)).mValue) {
					// Bars are centred on the x position, shifted back by half the marker-scaled
					// width.
					Int32 center = Int32.op_Subtraction(vertical,
							(Int32.op_Division(
									(Int32.op_Multiply(
											(Int32.op_Explicit(
													(desc.owner.legend.markerStep))),
													width2)),
													new Int32(2))))
									.copy();
					// Tick width is at least the marker size.
					Int32 dd2 = IntOps.max(width2.copy(),
							(Int32.op_Explicit(
									(desc.owner.attributes.markerSize))))
							.copy();
					// Opening tick, a zero-height bar on the side opposite the closing tick, drawn
					// only for OpenHighLowClose when the previous value was not clamped.
					if ((((com.belnevo.sfxnet.System.Boolean.op_LogicalNot(hasPrevious))).mValue && ((com.belnevo.sfxnet.System.Boolean
							.op_LogicalNot(v))).mValue)
							&& ((Gallery.Underlying
									.equal(desc.owner.attributes.gallery, Gallery.OpenHighLowClose.mUnderlyingValue)).mValue)) {
						Int32 topValue = (og.mValue ? (prevValue)
								: position).copy();
						Int32 bottomValue = (og.mValue ? (prevValue)
								: position).copy();
						Bar.drawBars(
								desc.owner,
								(flipped.mValue ? (Int32
										.op_Subtraction(center, dd2))
										: (Int32.op_Addition(
												center,
												width2))).copy(),
												bottomValue.copy(), dd2.copy(), topValue
												.copy(), (Int32
														.op_Addition((desc.owner.position.z),
																dd3)).copy(), (width).copy(),
																Face.Underlying.op_BitwiseOr(Face.Top.mUnderlyingValue,
																		Face.Bottom.mUnderlyingValue).copy());
					}
					// Main segment between the previous and current positions. A v slot whose
					// position did not change is drawn only in 3D.
					if ((com.belnevo.sfxnet.System.Boolean.op_LogicalNot(v)).mValue
							|| (Int32
									.op_Inequality(prevValue, position)).mValue
							|| ((desc.owner
									.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue
											.copy())).mValue)) {
						Bar.drawBars(
								desc.owner,
								center.copy(),
								position.copy(),
								width2.copy(),
								prevValue
								.copy(), (Int32
										.op_Addition((desc.owner.position.z),
												dd3)).copy(), (width).copy(),
												Face.All.mUnderlyingValue.copy());
					}
					if (((((new com.belnevo.sfxnet.System.Boolean(
							((com.belnevo.sfxnet.System.Boolean
									.op_LogicalNot(fill)).mValue && ((com.belnevo.sfxnet.System.Boolean
											.op_LogicalNot(v))).mValue)))).mValue)
											&& (Gallery.Underlying
													.notEqual(desc.owner.attributes.gallery, Gallery.Candlestick.mUnderlyingValue)).mValue)) {
						// Closing tick at the current position when reversed, else at the previous
						// one. Without a border it is made one pixel tall so that it stays
						// visible.
						Int32 topValue = (og.mValue ? (com.belnevo.sfxnet.System.Boolean
								.op_LogicalNot(desc.owner.hasBorder)).mValue ? (Int32.op_Addition(
										position, new Int32(1)))
										: position
										: prevValue).copy();
						Int32 bottomValue = (og.mValue ? position :(com.belnevo.sfxnet.System.Boolean
								.op_LogicalNot(desc.owner.hasBorder)).mValue ? (Int32.op_Subtraction(prevValue, new Int32(1)))
										: prevValue).copy();
						Bar.drawBars(
								desc.owner,
								(flipped.mValue ? (Int32.op_Addition(center,
										width2)) :(Int32
												.op_Subtraction(center, dd2))).copy(), bottomValue
												.copy(), dd2.copy(), topValue.copy(),
												(Int32.op_Addition((desc.owner.position.z),
														dd3)).copy(), (width).copy(),
														Face.Underlying.op_BitwiseOr(Face.Top.mUnderlyingValue,
																Face.Bottom.mUnderlyingValue).copy());
					}
				}
			}
			// These two updates run for every slot that gets a value, painted or not.
			prevValue.assign(position);
			hasPrevious.assign(fill);
		}
		}
		// Runs after the labelled block in every case except the default slot, including hidden
		// elements and the skipped slot 2.
		Int32 startIndexOld = desc.owner.series.copy();
		if (((desc.owner
				.hasAttribute(AttributesFlags.Cluster.mUnderlyingValue.copy()))).mValue
				&& ((Int32.op_Equality(startIndexOld,endIndex)).mValue)) {
			// In clustered mode the group's last series sends the next point back to startIndex,
			// with skipCount from toPixels of the old series; on the last point the series is left
			// as it is.
			if ((Int32.op_Inequality(desc.owner.point, desc.owner.lastPoint)).mValue) {
				desc.owner.series.assign(startIndex);
				desc.owner.skipCount
						.assign((desc.owner.toPixels(startIndexOld.copy())));
			}
			desc.row = new Int32(0);
			desc.column = new Int32(1);
		} else {
			// Otherwise the x position and z depth advance for the next element.
			desc.owner.xPosition.assign(vertical);
			desc.owner.reset();
			desc.owner.position.z.assign(Int32.op_Addition((desc.owner.position.z), dd3));
			desc.row = new Int32(1);
			desc.column = new Int32(0);
		}
	}

	/**
	 * Example: gallery 9 gives 3 while close4Series is false and 4 once it is true; every other
	 * gallery gives 4.
	 */
	private Int32 resolveIndex(Int32 index) {
		if (new com.belnevo.sfxnet.System.Boolean(Int32.op_Equality(index, new Int32(9)).mValue
				&& (com.belnevo.sfxnet.System.Boolean.op_LogicalNot(close4Series)).mValue).mValue) {
			return new Int32(3);
		} else {
			return new Int32(4);
		}
	}

	/** The gallery's name (the public gallery's toString). */
	public com.belnevo.sfxnet.System.String getName() { return toStringValue(); }

	@Override
	public com.belnevo.sfxnet.System.String toStringValue() {
		// A null customName falls back to the fixed default.
		if ((com.belnevo.sfxnet.System.String.op_Inequality(customName, (com.belnevo.sfxnet.System.String) null)).mValue) {
			return customName;
		} else {
			return new com.belnevo.sfxnet.System.String("HighLow");
		}
	}

	/**
	 * Copies the grouping state into this instance's existing wrappers; customName and owner are
	 * shared by reference. source must be a HighLow, otherwise the cast throws.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(
			com.belnevo.sfxnet.System.Object source) {
		super.copyFrom((HighLow) source);
		initPending.assign(((HighLow) source).initPending);
		startIndex.assign(((HighLow) source).startIndex);
		endIndex.assign(((HighLow) source).endIndex);
		hasPrevious.assign(((HighLow) source).hasPrevious);
		prevValue.assign(((HighLow) source).prevValue);
		span.assign(((HighLow) source).span);
		flipped.assign(((HighLow) source).flipped);
		allSame.assign(((HighLow) source).allSame);
		close4Series.assign(((HighLow) source).close4Series);
		customName = ((HighLow) source).customName;
		owner = ((HighLow) source).owner;
		return this;
	}

	@Override
	public void reinitialize() {
		super.reinitialize();
		resetState();
	}

	/**
	 * Replaces the state fields with new default wrappers; customName and owner are kept.
	 */
	public void resetState() {
		initPending = new com.belnevo.sfxnet.System.Boolean();
		startIndex = new Int32();
		endIndex = new Int32();
		hasPrevious = new com.belnevo.sfxnet.System.Boolean();
		prevValue = new Int32();
		span = new Int32();
		flipped = new com.belnevo.sfxnet.System.Boolean();
		allSame = new com.belnevo.sfxnet.System.Boolean();
		close4Series = new com.belnevo.sfxnet.System.Boolean();
	}

	/**
	 * Returns the assembly object that this gallery type belongs to.
	 */
	public static Assembly GetAssembly() {
		return new PelvoRix_WinForms();
	}

	private static final long serialVersionUID = 121932635L;

	/**
	 * Writes a leading zero byte, then the nine state fields and customName in a fixed order that
	 * readObject must match; owner is not written.
	 */
	private void writeObject(ObjectOutputStream s_)
			throws IOException {
		s_.write(0);
		s_.writeObject(initPending);
		s_.writeObject(startIndex);
		s_.writeObject(endIndex);
		s_.writeObject(hasPrevious);
		s_.writeObject(prevValue);
		s_.writeObject(span);
		s_.writeObject(flipped);
		s_.writeObject(allSame);
		s_.writeObject(close4Series);
		s_.writeObject(customName);
	}

	/**
	 * Skips the leading byte and calls resetState so that every field has a fresh object, then
	 * reads the fields in the same order writeObject used.
	 */
	private void readObject(ObjectInputStream s_)
			throws IOException, ClassNotFoundException {
		s_.readByte();
		this.resetState();
		initPending = (com.belnevo.sfxnet.System.Boolean) s_.readObject();
		startIndex = (Int32) s_.readObject();
		endIndex = (Int32) s_.readObject();
		hasPrevious = (com.belnevo.sfxnet.System.Boolean) s_.readObject();
		prevValue = (Int32) s_.readObject();
		span = (Int32) s_.readObject();
		flipped = (com.belnevo.sfxnet.System.Boolean) s_.readObject();
		allSame = (com.belnevo.sfxnet.System.Boolean) s_.readObject();
		close4Series = (com.belnevo.sfxnet.System.Boolean) s_.readObject();
		customName = (com.belnevo.sfxnet.System.String) s_.readObject();
	}
}
