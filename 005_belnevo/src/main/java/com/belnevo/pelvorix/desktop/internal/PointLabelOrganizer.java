/*
 * Collects the labels of one chart drawing pass, optionally moves them around their points to
 * reduce overlaps, and draws each one with an optional fill, frame and leader line. A caller opens
 * a batch with startBatch and adds one LabelItem per point with addItem. It calls drawLabels while
 * the batch is still open, because measuring walks the batch list, and closes the batch with
 * endBatch, which disposes the brushes the items were given. When autoArrange is on, the
 * arrangement is cached in arrangedItems across batches as long as every added item matches the
 * cached item at the same position. A mismatch, or a setter that calls clearArrangement, drops the
 * cache, and the next drawLabels rebuilds it. Arranging can first pick anchors from the direction
 * of neighbouring points, then repeatedly pushes colliding labels to free sides until the overlap
 * count stops falling or maximumTime ticks pass, and may finally hide labels that still collide.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.RectF;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Environment;
import com.belnevo.sfxnet.internal.InvalidOperationException;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.Renderable;
import com.belnevo.sfxnet.internal.SizeF;
import com.belnevo.sfxnet.internal.StringFormat;
import com.belnevo.sfxnet.internal.ValueType;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.EnumSet;

/**
 * Settings are mutable wrapper objects changed in place with set, so a getter hands out a live
 * object that follows later setter calls. Some paths replace the object instead: setAutoArrange
 * for enabled, suspendAutoArrange for autoArrange, and resetFields and readObject for all of them.
 * After that, a reference obtained earlier no longer follows the field.
 */
public class PointLabelOrganizer extends Object implements Scrollable, Appearance, IPersistable, Serializable
{

	/**
	 * Receives invalidate from the setters that change the arrangement. It is null until setOwner
	 * is called, and writeObject does not write it, so it is null again after deserialization.
	 */
	private ChartContext owner = (ChartContext)null;
	/**
	 * Labels of the open batch, in the order added. It is null before the first startBatch and
	 * after endBatch, yet addItem, drawLabels and endBatch all dereference it.
	 */
	private ArrayList items = (ArrayList)null;
	/**
	 * Cached arrangement that drawLabels draws instead of items; null means none. It holds a new
	 * list over the batch items, a list of snapshots from cloneForArrange, or items itself after
	 * the collision fallback in arrangeLabels.
	 */
	private ArrayList arrangedItems = (ArrayList)null;
	/**
	 * Ticks spent by arrangeLabels up to its last improving pass; only arrangeLabels writes it.
	 */
	private Int32 elapsedTime = new Int32(0);
	/**
	 * Tick budget for the improvement loop in arrangeLabels, 50 after construction. Unlike most
	 * other setters, setMaximumTime neither clears the cached arrangement nor notifies the owner.
	 */
	private Int32 maximumTime = new Int32(0);
	/**
	 * Fraction of labels allowed to remain overlapping after arranging; above it, arrangeLabels
	 * falls back to the unarranged batch items. With 0.5 and 10 labels the threshold is 5, so 6
	 * overlapping labels trigger the fallback and 5 do not.
	 */
	private Double maximumCollisions = new Double(0.0);
	/**
	 * Set by setEnabled and forced on by setAutoArrange; persisted, copied by assign and
	 * serialized with the other settings.
	 */
	private Boolean enabled = new Boolean(false);
	/**
	 * When true, drawLabels builds a missing arrangement and addItem can keep the cached one. When
	 * false, every addItem drops the cache and labels are drawn where they were added.
	 */
	private Boolean autoArrange = new Boolean(false);
	/**
	 * When false, endBatch drops the arrangement, so it lasts only one batch. The constructor
	 * turns it on.
	 */
	private Boolean cache = new Boolean(false);
	/**
	 * Position of the next addItem within the batch, used to compare the new item with the cached
	 * item at the same position.
	 */
	private Int32 itemIndex = new Int32(0);
	/**
	 * Value saved by suspendAutoArrange and restored by resumeAutoArrange.
	 */
	private Boolean savedAutoArrange = new Boolean(false);
	private static final double defaultCollisionRatio = 0.5D;
	/**
	 * Boxed defaults for the constructor and for persist. The fields receive their values through
	 * set, which writes into the field's own object, so these shared constants stay unchanged.
	 */
	private static final Double defaultCollisionRatioValue = new Double(0.5D);
	private static final int defaultMaximumTime = 50;
	private static final Int32 defaultMaximumTimeValue = new Int32(50);

	private static final long serialVersionUID = 1408731210L;

	/**
	 * Starts with the 50-tick budget, the 0.5 ratio and caching on, while enabled and autoArrange
	 * stay false from their initializers.
	 */
	public PointLabelOrganizer()
	{
		maximumTime.set(defaultMaximumTimeValue);
		maximumCollisions.set(defaultCollisionRatioValue);
		cache = new Boolean(true);
	}

	public Int32 getMaximumTime()
	{
		return maximumTime;
	}

	public void setMaximumTime(Int32 var)
	{
		maximumTime.set(var);
	}

	public Double getMaximumCollisions()
	{
		return maximumCollisions;
	}

	/**
	 * Drops the cache so the new ratio applies when drawLabels next arranges, then asks the owner
	 * to repaint.
	 */
	public void setMaximumCollisions(Double var)
	{
		maximumCollisions.set(var);
		clearArrangement();
		notifyOwner();
	}

	public Boolean getEnabled()
	{
		return enabled;
	}

	/**
	 * Same pattern as setMaximumCollisions: the cache is dropped and the owner repaints.
	 */
	public void setEnabled(Boolean var)
	{
		enabled.set(var);
		clearArrangement();
		notifyOwner();
	}

	public Boolean getAutoArrange()
	{
		return autoArrange;
	}

	/**
	 * Turning auto-arrange on also turns enabled on by replacing the enabled object; turning it
	 * off leaves enabled as it was.
	 */
	public void setAutoArrange(Boolean var)
	{
		autoArrange.set(var);
		if (autoArrange.mValue)
			enabled = new Boolean(true);
		clearArrangement();
		notifyOwner();
	}

	public Boolean getCache()
	{
		return cache;
	}

	/**
	 * Only disabling drops the current arrangement. Enabling keeps whatever is cached, and neither
	 * case notifies the owner.
	 */
	public void setCache(Boolean var)
	{
		cache.set(var);
		if (Boolean.not(cache).mValue)
			clearArrangement();
	}

	public void setOwner(ChartContext property)
	{
		owner = property;
	}

	public Boolean hasOwner()
	{
		return Object.notEqual(owner, (ChartContext)null);
	}

	public Object getOwner()
	{
		return (Object)owner;
	}

	/**
	 * The argument is cast to ChartContext, so an object of any other type raises
	 * ClassCastException while null is accepted. The instanceof test on this always holds.
	 */
	public void setOwnerObject(Object var)
	{
		((this instanceof PointLabelOrganizer) ? (PointLabelOrganizer)this : (PointLabelOrganizer)null).setOwner((ChartContext)var);
	}

	/**
	 * Each setting is wrapped in a property with its name, current value and default, handed to
	 * state.exchange, and whatever property.value holds afterwards is stored back. The order is
	 * Cache, Enabled, AutoArrange, MaximumCollisions, MaximumTime. Values go straight into the
	 * fields rather than through the setters, so this neither clears the arrangement nor notifies
	 * the owner.
	 */
	public void persist(Boolean isValueChanged, PersistenceContext state)
	{
		PersistenceContext.BoolProperty cacheProperty = new PersistenceContext.BoolProperty(new String("Cache"), cache, new Boolean(true));
		state.exchange(cacheProperty).copy();
		cache.set(cacheProperty.value);
		PersistenceContext.BoolProperty enabledProperty = new PersistenceContext.BoolProperty(new String("Enabled"), enabled, new Boolean(false));
		state.exchange(enabledProperty).copy();
		enabled.set(enabledProperty.value);
		PersistenceContext.BoolProperty autoArrangeProperty = new PersistenceContext.BoolProperty(new String("AutoArrange"), autoArrange, new Boolean(false));
		state.exchange(autoArrangeProperty).copy();
		autoArrange.set(autoArrangeProperty.value);
		PersistenceContext.DoubleProperty collisionsProperty = new PersistenceContext.DoubleProperty(new String("MaximumCollisions"), maximumCollisions, defaultCollisionRatioValue);
		state.exchange(collisionsProperty).copy();
		maximumCollisions.set(collisionsProperty.value);
		PersistenceContext.IntProperty timeProperty = new PersistenceContext.IntProperty(new String("MaximumTime"), maximumTime, defaultMaximumTimeValue);
		state.exchange(timeProperty).copy();
		maximumTime.set(timeProperty.value);
	}

	/**
	 * Must precede addItem and drawLabels, which both use items. It leaves arrangedItems alone, so
	 * the previous batch's arrangement survives until an added item fails to match it.
	 */
	public void startBatch()
	{
		itemIndex = new Int32(0);
		items = new ArrayList();
	}

	/**
	 * Disposes the brush and outline of every batch item, since the organizer takes ownership of
	 * the brushes passed to addItem. Cached items that received these brushes through
	 * copyBrushesFrom refer to the same objects until a later matching batch hands them new ones.
	 */
	public void endBatch()
	{
		Enumerable list = items;
		try
		{
			Enumerator iterator1 = ((Enumerable)list).getEnumerator();
			while (Boolean.equal(iterator1.moveNext(), new Boolean(true)).mValue)
			{
				final LabelItem current = (LabelItem)iterator1.getCurrent();
				current.dispose();
			}
		}
		catch (Throwable e)
		{
			throw e;
		}
		// Ends the batch; a later addItem or drawLabels needs a new startBatch first.
		items = (ArrayList)null;
		if (Boolean.not(cache).mValue)
			clearArrangement();
	}

	/**
	 * The index argument becomes both the label's starting distance from its point (initialIndex)
	 * and the startIndex used for matching. The layout supplies the text colour and the alignment
	 * that picks the first placement.
	 */
	public void addItem(RichTextPainter layout, String str, PointD location, Int32 index, Font font, Brush brush, Brush outline)
	{
		final LabelItem item = new LabelItem(layout, str, location.copy(), index.copy(), font, brush, outline);
		items.add(item);
		// The cache survives only while auto-arrange is on and this item equals the cached item at
		// the same position. The cached item then takes this item's brushes so it draws with the
		// current batch's brushes. Example: a cache of 3 items and a fourth addItem makes
		// itemIndex 3, which is not below 3, so the cache is dropped. A batch with fewer items
		// than the cache triggers no comparison for the missing ones.
		if (autoArrange.mValue && ArrayList.notEqual(arrangedItems, (ArrayList)null).mValue && Int32.lessThan(itemIndex, arrangedItems.getCount()).mValue
				&& item.equalsBoxed((Object)arrangedItems.getItemObject(itemIndex.copy())).mValue)
			((LabelItem)arrangedItems.getItemObject(itemIndex.copy())).copyBrushesFrom(item);
		else
			clearArrangement();
		// Incremented after the check, so itemIndex always names the position the next item will
		// take.
		Int32.increment(itemIndex);
	}

	/**
	 * Must run inside a batch. avoidOverlapping selects the neighbour-direction anchor stage of
	 * arrangeLabels. The exhaustive stage and area summing are never requested from here. Only
	 * visible labels are drawn, and labels hidden by the final sweep in arrangeLabels are skipped.
	 */
	public void drawLabels(RenderOptions g, Boolean avoidOverlapping)
	{
		// Measuring comes first because computeBounds, and with it every collision test and the
		// drawn rectangle, uses the measured width and height.
		measureItems(g);
		if (ArrayList.equal(arrangedItems, (ArrayList)null).mValue && autoArrange.mValue)
			arrangeLabels(avoidOverlapping.copy(), new Boolean(false), new Boolean(false));

		// With no arrangement (auto-arrange off, or cache dropped while it is off) the batch items
		// are drawn in their added placements.
		Enumerable list = arrangedItems;
		if (ArrayList.equal(list, (ArrayList)null).mValue)
			list = items;

		StringFormat textOptions = new StringFormat();
		// NoWrap and NoClip keep each label on one line and let text extend past its rectangle
		// instead of being cut, and trimming is turned off as well.
		textOptions.setFormatFlags(com.belnevo.sfxnet.internal.StringFormatFlags.Underlying.logicalOr(textOptions.getFormatFlags(),
				com.belnevo.sfxnet.internal.StringFormatFlags.Underlying.logicalOr(com.belnevo.sfxnet.internal.StringFormatFlags.NoWrap.mUnderlyingValue,
						com.belnevo.sfxnet.internal.StringFormatFlags.NoClip.mUnderlyingValue)));
		textOptions.setTrimming(StringFormat.TRIM_NONE);

		Int32 forecolorCount = new Int32(0);
		try
		{
			Enumerator iterator1 = list.getEnumerator();
			while (Boolean.equal(iterator1.moveNext(), new Boolean(true)).mValue)
			{
				final LabelItem current = (LabelItem)iterator1.getCurrent();
				if (current.isVisible().mValue)
				{
					current.draw(g, textOptions);
					Int32.increment(forecolorCount);
				}
			}
		}
		catch (Throwable e)
		{
			throw e;
		}

		textOptions.dispose();
	}

	/**
	 * Sets every batch item's width and height from its text measured with its own font on g.
	 */
	private void measureItems(RenderOptions g)
	{
		Enumerable list = items;
		try
		{
			Enumerator iterator1 = ((Enumerable)list).getEnumerator();
			while (Boolean.equal(iterator1.moveNext(), new Boolean(true)).mValue)
			{
				final LabelItem current = (LabelItem)iterator1.getCurrent();
				current.measure(g);
			}
		}
		catch (Throwable e)
		{
			throw e;
		}
	}

	/**
	 * Builds arrangedItems from the batch items in stages. The first stage is an optional anchor
	 * choice: by neighbour direction when sumVectorCollisions is set, otherwise, when recurse is
	 * set, one placement shared by all labels. Then comes a count of overlapping labels, followed
	 * by repeated tryPlacement passes that store a snapshot after each pass that lowers the count.
	 * sumAll only affects the shared-placement stage, where it sums overlap areas instead of
	 * counting overlapping pairs.
	 */
	private void arrangeLabels(Boolean sumVectorCollisions, Boolean sumAll, Boolean recurse)
	{
		// A new list over the batch items, so the moves made below act on the batch items
		// themselves.
		this.arrangedItems = new ArrayList(items);
		Int32 startTime = new Int32(Environment.getTickCount());
		// list stays bound to this first list for the whole method, even after arrangedItems is
		// replaced by snapshot lists, so every pass keeps moving the same item objects.
		Enumerable list = this.arrangedItems;
		if (sumVectorCollisions.mValue)
		{
			// x and y hold the previous point, and previousX and previousY the one before it, with
			// NaN meaning not seen yet. Anchors are therefore assigned from the third item on,
			// always to the middle item of each consecutive triple. The first and last items keep
			// the placement they were added with.
			Single x = Single.NaN.copy();
			Single y = Single.NaN.copy();
			Single previousX = Single.NaN.copy();
			Single previousY = Single.NaN.copy();
			LabelItem previous = (LabelItem)null;
			Int32 index = new Int32(0);
			try
			{
				Enumerator iterator1 = list.getEnumerator();
				while (Boolean.equal(iterator1.moveNext(), new Boolean(true)).mValue)
				{
					LabelItem current = (LabelItem)iterator1.getCurrent();
					PointD bounds = current.getBounds().copy();
					// Point coordinates become floats, so the ratios below are float divisions.
					// Example: for points (0,0), (10,10) and (20,30), the third step has the
					// middle point (10,10), refAngle 10/10 = 1 and angle 10/20 = 0.5.
					Single currentX = Single.fromInt32(bounds.getX()).copy();
					Single currentY = Single.fromInt32(bounds.getY()).copy();
					if (Boolean.not(Single.isNaN(x.copy())).mValue && Boolean.not(Single.isNaN(previousX.copy())).mValue)
					{
						// Both ratios are dx over dy, of the incoming and the outgoing segment.
						// When their product is negative they have opposite signs: the middle
						// label then goes TopCenter if the incoming ratio is negative and
						// BottomCenter otherwise.
						Double refAngle = Double.fromSingle(Single.divide(Single.subtract(x, previousX), Single.subtract(y, previousY))).copy();
						Double angle = Double.fromSingle(Single.divide(Single.subtract(currentX, x), Single.subtract(currentY, y))).copy();
						if (Double.lessThan(Double.multiply(refAngle, angle), new Double(0.0)).mValue)
						{
							if (Double.lessThan(refAngle, new Double(0.0)).mValue)
								previous.setAnchorIndex(LabelPosition.TopCenter.mUnderlyingValue);
							else
								previous.setAnchorIndex(LabelPosition.BottomCenter.mUnderlyingValue);
						}
						else
						{
							// every other label has its direction mirrored
							if (Int32.equal(Int32.remainder(index, new Int32(2)), new Int32(1)).copy().mValue)
								angle = Double.multiply(angle, Double.fromInt32(Int32.negate(new Int32(1))));

							// Negative side: above -0.25 gives CenterRight, -1 up to -0.25 gives
							// TopRight, below -4 gives TopCenter, and -4 to -1 gives TopLeft. In
							// the example the product 0.5 is not negative and index 0 is even, so
							// angle 0.5 is used as is.
							if (Double.lessThan(angle, new Double(0.0)).mValue)
							{
								if (Double.greaterThan(angle, Double.fromInt32(Int32.negate(new Int32(1)))).copy().mValue)
									if (Double.greaterThan(angle, Double.negate(new Double(0.25))).mValue)
										previous.setAnchorIndex(LabelPosition.CenterRight.mUnderlyingValue);
									else
										previous.setAnchorIndex(LabelPosition.TopRight.mUnderlyingValue);
								else if (Double.lessThan(angle, Double.fromInt32(Int32.negate(new Int32(4)))).mValue)
									previous.setAnchorIndex(LabelPosition.TopCenter.mUnderlyingValue);
								else
									previous.setAnchorIndex(LabelPosition.TopLeft.mUnderlyingValue);
							}
							else if (Double.lessThan(angle, new Double(1.0)).copy().mValue)
							{
								// Non-negative side: below 0.25 gives CenterLeft, 0.25 up to 1
								// gives BottomLeft, above 4 gives BottomCenter, and 1 to 4 gives
								// BottomRight. The example's 0.5 gives BottomLeft.
								if (Double.lessThan(angle, new Double(0.25)).mValue)
									previous.setAnchorIndex(LabelPosition.CenterLeft.mUnderlyingValue);
								else
									previous.setAnchorIndex(LabelPosition.BottomLeft.mUnderlyingValue);
							}
							else if (Double.greaterThan(angle, new Double(4.0)).mValue)
								previous.setAnchorIndex(LabelPosition.BottomCenter.mUnderlyingValue);
							else
								previous.setAnchorIndex(LabelPosition.BottomRight.mUnderlyingValue);
						}

						// Rules out every side except the chosen one, and setPlacement also saves
						// the mask. When such a label collides later, tryPlacement finds every
						// side blocked and can only push it further out along the same anchor. For
						// BottomLeft (side bit 32) the mask is 255 & ~32 = 223.
						previous.setPlacement(LabelSide.Underlying.logicalAnd(LabelSide.All.mUnderlyingValue, LabelSide.Underlying.invert(previous.getAnchorSpec())));
						// Counts only items that received an anchor; its parity drives the
						// alternate mirroring.
						Int32.increment(index);
					}

					// Shifts the window by one point; previous becomes the current item so the
					// next step can anchor it.
					previousX.set(x);
					previousY.set(y);
					x.set(currentX);
					y.set(currentY);
					previous = current;
				}
			}
			catch (Throwable e)
			{
				throw e;
			}
		}
		else if (recurse.mValue)
		{
			// Shared-placement stage. Every label is reset to TopCenter, and all labels then
			// advance one placement together per round. The rounds therefore score each of the
			// eight placements once, with every label using the same one, and the best is applied
			// to all.
			Double bestSum = Double.PositiveInfinity.copy();
			LabelPosition.Underlying bestAnchor = LabelPosition.TopCenter.mUnderlyingValue.copy();
			LabelPosition.Underlying anchor = LabelPosition.TopCenter.mUnderlyingValue.copy();
			try
			{
				Enumerator iterator1 = list.getEnumerator();
				while (Boolean.equal(iterator1.moveNext(), new Boolean(true)).mValue)
				{
					LabelItem current = (LabelItem)iterator1.getCurrent();
					// setAnchorIndex also sets defaultIndex, so tryPlacement later searches from
					// index 0 as well.
					current.setAnchorIndex(new LabelPosition.Underlying(0));
				}
			}
			catch (Throwable e)
			{
				throw e;
			}

			do
			{
				// Score of the current shared placement. It is infinite if any label's placement
				// is ruled out by its mask. Otherwise it sums, over every ordered pair including
				// each label paired with itself, either the overlap area (sumAll) or 1 for each
				// positive overlap.
				Double sum = new Double(0.0);
				try
				{
					Enumerator iterator1 = list.getEnumerator();
					while (Boolean.equal(iterator1.moveNext(), new Boolean(true)).mValue)
					{
						LabelItem item1 = (LabelItem)iterator1.getCurrent();
						if (Boolean.not(item1.isPositionFree()).mValue)
						{
							// The break leaves only the outer scan of this round; an infinite sum
							// can never beat bestSum.
							sum.set(Double.PositiveInfinity);
							break;
						}

						try
						{
							Enumerator iterator2 = list.getEnumerator();
							while (Boolean.equal(iterator2.moveNext(), new Boolean(true)).mValue)
							{
								LabelItem item2 = (LabelItem)iterator2.getCurrent();
								Double value = item1.overlapArea(item2).copy();
								sum = Double.add(sum, sumAll.mValue ? value : Double.fromInt32(Double.greaterThan(value, new Double(0.0)).mValue ? new Int32(1) : new Int32(0)));
							}
						}
						catch (Throwable e)
						{
							throw e;
						}
					}
				}
				catch (Throwable e)
				{
					throw e;
				}

				// The strict comparison keeps the earliest placement among equal scores. anchor
				// still names the placement just scored, because labels advance only afterwards.
				if (Double.lessThan(sum, bestSum).mValue)
				{
					bestSum.set(sum);
					bestAnchor.assign(anchor);
				}

				try
				{
					// anchor ends as the last label's new index, which is the shared placement for
					// the next round since all labels move in step. Returning to TopCenter after
					// eight rounds ends the loop. With no labels anchor never changes, so exactly
					// one round runs.
					Enumerator iterator1 = list.getEnumerator();
					while (Boolean.equal(iterator1.moveNext(), new Boolean(true)).mValue)
					{
						LabelItem current = (LabelItem)iterator1.getCurrent();
						current.nextPosition();
						anchor.assign(current.getAnchorIndex());
					}
				}
				catch (Throwable e)
				{
					throw e;
				}
			}
			while (LabelPosition.Underlying.notEqual(anchor, LabelPosition.TopCenter.mUnderlyingValue).mValue);

			// If every round was ruled out, bestSum stays infinite and the labels remain at
			// TopCenter from the reset.
			if (Boolean.not(Double.isInfinity(bestSum.copy())).mValue)
				try
				{
					Enumerator iterator1 = list.getEnumerator();
					while (Boolean.equal(iterator1.moveNext(), new Boolean(true)).mValue)
					{
						LabelItem current = (LabelItem)iterator1.getCurrent();
						current.setAnchorIndex(bestAnchor);
					}
				}
				catch (Throwable e)
				{
					throw e;
				}
		}

		// Baseline for the first pass: the number of labels that collide with at least one other
		// label, point markers included.
		Int32 count = new Int32(0);
		try
		{
			Enumerator iterator1 = list.getEnumerator();
			while (Boolean.equal(iterator1.moveNext(), new Boolean(true)).mValue)
			{
				LabelItem current = (LabelItem)iterator1.getCurrent();
				Boolean overlapping = new Boolean(false);
				try
				{
					Enumerator iterator2 = list.getEnumerator();
					while (Boolean.equal(iterator2.moveNext(), new Boolean(true)).mValue)
					{
						LabelItem other = (LabelItem)iterator2.getCurrent();
						if (LabelItem.notEqual(current, other).mValue)
							if (current.collidesWith(other).mValue)
								overlapping = new Boolean(true);
					}
				}
				catch (Throwable e)
				{
					throw e;
				}

				if (overlapping.mValue)
					Int32.increment(count);
			}
		}
		catch (Throwable e)
		{
			throw e;
		}

		// retry records whether the last pass moved any label to another free placement or pushed
		// one further out. After the loop it also decides whether the hiding sweep runs.
		Boolean retry = new Boolean(false);

		// keep moving labels while the number of overlapping labels falls and time remains
		while (true)
		{
			retry = new Boolean(false);
			// oldCount is the count before this pass. The new count is rebuilt while labels move,
			// so each pair is tested with the earlier moves of the same pass already applied.
			final Int32 oldCount = count.copy();
			count = new Int32(0);
			try
			{
				Enumerator iterator1 = list.getEnumerator();
				while (Boolean.equal(iterator1.moveNext(), new Boolean(true)).mValue)
				{
					LabelItem current = (LabelItem)iterator1.getCurrent();
					Boolean overlapping = new Boolean(false);
					try
					{
						Enumerator iterator2 = list.getEnumerator();
						while (Boolean.equal(iterator2.moveNext(), new Boolean(true)).mValue)
						{
							LabelItem other = (LabelItem)iterator2.getCurrent();
							if (LabelItem.notEqual(current, other).mValue)
								if (current.collidesWith(other).mValue)
								{
									overlapping = new Boolean(true);
									// tryPlacement moves current, never other. Both orders of each
									// pair are visited, so either label of a colliding pair may
									// move.
									if (current.tryPlacement(other).mValue)
										retry = new Boolean(true);
								}
						}
					}
					catch (Throwable e)
					{
						throw e;
					}

					if (overlapping.mValue)
						Int32.increment(count);
				}
			}
			catch (InvalidOperationException e)
			{
				// An InvalidOperationException during enumeration ends the pass with retry
				// cleared. count then holds only the labels counted before the exception.
				retry = new Boolean(false);
			}

			// No improvement ends the loop without a new snapshot. arrangedItems keeps the
			// snapshot of the last improving pass. If no pass improved, arrangedItems is list
			// itself and so shows the moves of this pass.
			if (Int32.greaterOrEqual(count, oldCount).mValue)
				break;
			// An improving pass stores a clone of every item as the new arrangement.
			this.arrangedItems = new ArrayList();
			try
			{
				Enumerator iterator1 = list.getEnumerator();
				while (Boolean.equal(iterator1.moveNext(), new Boolean(true)).mValue)
				{
					LabelItem current = (LabelItem)iterator1.getCurrent();
					LabelItem snapshot = current.cloneForArrange();
					this.arrangedItems.add(snapshot);
				}
			}
			catch (Throwable e)
			{
				throw e;
			}

			// Time is checked only after an improving pass, so at least one pass always runs, even
			// when maximumTime is 0. It is compared with the difference of Environment.getTickCount
			// readings.
			elapsedTime.set(Int32.subtract(new Int32(Environment.getTickCount()), startTime));
			// Either limit stops the loop right after the snapshot, so arrangedItems then holds
			// this pass's result.
			if (Int32.greaterOrEqual(elapsedTime, maximumTime).mValue || !retry.mValue)
				break;
		}

		// retry is still set when the loop stopped on the time limit or after a non-improving pass
		// that still moved labels, and only then are the remaining collisions handled. A loop that
		// ended because nothing could move leaves every label visible.
		if (retry.mValue)
		{
			// Too many overlaps: the arrangement is replaced by the batch items list. The
			// threshold is the arranged label count times maximumCollisions; for 8 labels and 0.5,
			// a count of 5 falls back and 4 does not.
			if (Double.greaterThan(Double.fromInt32(count), Double.multiply(Double.fromInt32(arrangedItems.getCount()), maximumCollisions)).mValue)
				this.arrangedItems = items;

			try
			{
				// Sweeps pairs in list order. The label reached first as current hides each
				// visible label it collides with, so of two colliding labels the earlier one stays
				// shown. collidesWith also counts point markers here, so a label over another
				// point's marker is hidden as well.
				Enumerator iterator1 = ((Enumerable)arrangedItems).getEnumerator();
				while (Boolean.equal(iterator1.moveNext(), new Boolean(true)).mValue)
				{
					LabelItem current = (LabelItem)iterator1.getCurrent();
					try
					{
						Enumerator iterator2 = ((Enumerable)arrangedItems).getEnumerator();
						while (Boolean.equal(iterator2.moveNext(), new Boolean(true)).mValue)
						{
							LabelItem collision = (LabelItem)iterator2.getCurrent();
							if (current.isVisible().mValue && collision.isVisible().mValue)
								if (LabelItem.notEqual(current, collision).mValue)
									if (current.collidesWith(collision).mValue)
										collision.setVisible(new Boolean(false));
						}
					}
					catch (Throwable e)
					{
						throw e;
					}
				}
			}
			catch (Throwable e)
			{
				throw e;
			}

		}
	}

	/**
	 * Makes drawLabels rebuild the arrangement if auto-arrange is on, or draw the batch items
	 * unarranged if it is off.
	 */
	private void clearArrangement()
	{
		arrangedItems = (ArrayList)null;
	}

	/**
	 * Does nothing without an owner, including after deserialization until setOwner is called.
	 */
	private void notifyOwner()
	{
		if (Object.notEqual(owner, (ChartContext)null).mValue)
			owner.invalidate();
	}

	/**
	 * Calls do not nest: a second suspend saves false, so one resume then leaves auto-arrange off.
	 * The autoArrange object is replaced, so a reference from an earlier getAutoArrange keeps the
	 * old value.
	 */
	public void suspendAutoArrange()
	{
		savedAutoArrange.set(autoArrange);
		autoArrange = new Boolean(false);
	}

	/**
	 * On a new organizer that was never suspended, savedAutoArrange is false, so auto-arrange ends
	 * up off. The cache is dropped either way, but the owner repaints only when auto-arrange is
	 * back on.
	 */
	public void resumeAutoArrange()
	{
		autoArrange.set(savedAutoArrange);
		clearArrangement();
		if (autoArrange.mValue)
			notifyOwner();
	}

	/**
	 * Settings are copied into this object's own wrappers. owner, items and arrangedItems are
	 * shared by reference, so both organizers then work on the same lists and LabelItem objects.
	 */
	@Override
	public Object assign(Object source)
	{
		super.assign((PointLabelOrganizer)source);
		owner = ((PointLabelOrganizer)source).owner;
		items = ((PointLabelOrganizer)source).items;
		arrangedItems = ((PointLabelOrganizer)source).arrangedItems;
		elapsedTime.set(((PointLabelOrganizer)source).elapsedTime);
		maximumTime.set(((PointLabelOrganizer)source).maximumTime);
		maximumCollisions.set(((PointLabelOrganizer)source).maximumCollisions);
		enabled.set(((PointLabelOrganizer)source).enabled);
		autoArrange.set(((PointLabelOrganizer)source).autoArrange);
		cache.set(((PointLabelOrganizer)source).cache);
		itemIndex.set(((PointLabelOrganizer)source).itemIndex);
		savedAutoArrange.set(((PointLabelOrganizer)source).savedAutoArrange);
		return this;
	}

	@Override
	public void initFields()
	{
		super.initFields();
		resetFields();
	}

	/**
	 * Replaces every value field with a fresh default-constructed wrapper, not the constructor's
	 * 50 ticks, 0.5 ratio and caching on. owner and both lists are left as they are. readObject
	 * calls it before filling the fields from the stream.
	 */
	public void resetFields()
	{
		elapsedTime = new Int32();
		maximumTime = new Int32();
		maximumCollisions = new Double();
		enabled = new Boolean();
		autoArrange = new Boolean();
		cache = new Boolean();
		itemIndex = new Int32();
		savedAutoArrange = new Boolean();
	}

	/**
	 * One bit per side a label can take, combined into masks such as LabelItem.placement; All
	 * (255) is every side.
	 */
	private static enum LabelSide
	{
		TopLeft(1),
		TopCenter(2),
		TopRight(4),
		CenterLeft(8),
		CenterRight(16),
		BottomLeft(32),
		BottomCenter(64),
		BottomRight(128),
		All(255);

		/**
		 * Mutable holder for a side mask with the bitwise and comparison operators used on masks.
		 * Each operator returns a new holder and leaves its operands unchanged, except the assign,
		 * increment and decrement forms, which change their first argument.
		 */
		public static class Underlying extends com.belnevo.sfxnet.System.Enum
		{
			public static final int TopLeft = 1;
			public static final int TopCenter = 2;
			public static final int TopRight = 4;
			public static final int CenterLeft = 8;
			public static final int CenterRight = 16;
			public static final int BottomLeft = 32;
			public static final int BottomCenter = 64;
			public static final int BottomRight = 128;
			public static final int All = 255;

			public int mValue;

			public Underlying()
			{
				this.mValue = 0;
			}

			public Underlying(int value)
			{
				this.mValue = value;
			}

			/**
			 * Copies the constant's value into this new holder, so later changes to the holder
			 * never reach the enum constant.
			 */
			public Underlying(LabelSide value)
			{
				this.assign(value.mUnderlyingValue);
			}

			@Override
			public Object assign(Object src)
			{
				super.assign(src);
				this.mValue = ((Underlying)src).mValue;
				return this;
			}

			public Underlying assign(Underlying source)
			{
				return (Underlying)assign((Object)source);
			}

			public PointLabelOrganizer.LabelSide.Underlying copy()
			{
				return (Underlying)cloneValue();
			}

			/**
			 * Writes arg2's value into arg1 and returns a copy, not arg1 itself.
			 */
			public static Underlying assign(Underlying arg1, Underlying arg2)
			{
				arg1.mValue = arg2.mValue;
				return arg1.copy();
			}

			public static Underlying and(Underlying operand1, Underlying operand2)
			{
				return new Underlying(operand1.mValue & operand2.mValue);
			}

			public static Underlying or(Underlying operand1, Underlying operand2)
			{
				return new Underlying(operand1.mValue | operand2.mValue);
			}

			/**
			 * Same bitwise AND as and; arrangeLabels and isPositionFree use this form.
			 */
			public static Underlying logicalAnd(Underlying operand1, Underlying operand2)
			{
				return new Underlying(operand1.mValue & operand2.mValue);
			}

			public static Underlying logicalOr(Underlying operand1, Underlying operand2)
			{
				return new Underlying(operand1.mValue | operand2.mValue);
			}

			public static Underlying xor(Underlying operand1, Underlying operand2)
			{
				return new Underlying(operand1.mValue ^ operand2.mValue);
			}

			public static Underlying add(Underlying operand1, Underlying operand2)
			{
				return new Underlying(operand1.mValue + operand2.mValue);
			}

			public static Underlying subtract(Underlying operand1, Underlying operand2)
			{
				return new Underlying(operand1.mValue - operand2.mValue);
			}

			public static Boolean equal(Underlying operand1, Underlying operand2)
			{
				return new Boolean(operand1.mValue == operand2.mValue);
			}

			public static Boolean notEqual(Underlying operand1, Underlying operand2)
			{
				return new Boolean(operand1.mValue != operand2.mValue);
			}

			public static Boolean lessOrEqual(Underlying operand1, Underlying operand2)
			{
				return new Boolean(operand1.mValue <= operand2.mValue);
			}

			public static Boolean greaterOrEqual(Underlying operand1, Underlying operand2)
			{
				return new Boolean(operand1.mValue >= operand2.mValue);
			}

			public static Boolean less(Underlying operand1, Underlying operand2)
			{
				return new Boolean(operand1.mValue < operand2.mValue);
			}

			public static Boolean greater(Underlying operand1, Underlying operand2)
			{
				return new Boolean(operand1.mValue > operand2.mValue);
			}

			/**
			 * Changes arg in place and returns a new holder with the old value; preIncrement
			 * returns the new value instead.
			 */
			public static Underlying postIncrement(Underlying arg)
			{
				return new Underlying(arg.mValue++);
			}

			public static Underlying preIncrement(Underlying arg)
			{
				return new Underlying(++arg.mValue);
			}

			public static Underlying postDecrement(Underlying arg)
			{
				return new Underlying(arg.mValue--);
			}

			public static Underlying preDecrement(Underlying arg)
			{
				return new Underlying(--arg.mValue);
			}

			public static Underlying assign(Underlying arg1, Int32 arg2)
			{
				arg1.mValue = arg2.mValue;
				return arg1.copy();
			}

			public static Underlying and(Underlying operand1, Int32 operand2)
			{
				return new Underlying(operand1.mValue & operand2.mValue);
			}

			public static Underlying or(Underlying operand1, Int32 operand2)
			{
				return new Underlying(operand1.mValue | operand2.mValue);
			}

			public static Underlying logicalAnd(Underlying operand1, Int32 operand2)
			{
				return new Underlying(operand1.mValue & operand2.mValue);
			}

			public static Underlying logicalOr(Underlying operand1, Int32 operand2)
			{
				return new Underlying(operand1.mValue | operand2.mValue);
			}

			public static Underlying xor(Underlying operand1, Int32 operand2)
			{
				return new Underlying(operand1.mValue ^ operand2.mValue);
			}

			public static Underlying add(Underlying operand1, Int32 operand2)
			{
				return new Underlying(operand1.mValue + operand2.mValue);
			}

			public static Underlying subtract(Underlying operand1, Int32 operand2)
			{
				return new Underlying(operand1.mValue - operand2.mValue);
			}

			public static Boolean equal(Underlying operand1, Int32 operand2)
			{
				return new Boolean(operand1.mValue == operand2.mValue);
			}

			public static Boolean notEqual(Underlying operand1, Int32 operand2)
			{
				return new Boolean(operand1.mValue != operand2.mValue);
			}

			public static Boolean lessOrEqual(Underlying operand1, Int32 operand2)
			{
				return new Boolean(operand1.mValue <= operand2.mValue);
			}

			public static Boolean greaterOrEqual(Underlying operand1, Int32 operand2)
			{
				return new Boolean(operand1.mValue >= operand2.mValue);
			}

			public static Boolean less(Underlying operand1, Int32 operand2)
			{
				return new Boolean(operand1.mValue < operand2.mValue);
			}

			public static Boolean greater(Underlying operand1, Int32 operand2)
			{
				return new Boolean(operand1.mValue > operand2.mValue);
			}

			public static Int32 assignToInt(Int32 arg1, Underlying arg2)
			{
				arg1.mValue = arg2.mValue;
				return arg1.copy();
			}

			public static Int32 and(Int32 operand1, Underlying operand2)
			{
				return new Int32(operand1.mValue & operand2.mValue);
			}

			public static Int32 or(Int32 operand1, Underlying operand2)
			{
				return new Int32(operand1.mValue | operand2.mValue);
			}

			public static Underlying logicalAnd(Int32 operand1, Underlying operand2)
			{
				return new Underlying(operand1.mValue & operand2.mValue);
			}

			public static Underlying logicalOr(Int32 operand1, Underlying operand2)
			{
				return new Underlying(operand1.mValue | operand2.mValue);
			}

			public static Underlying xor(Int32 operand1, Underlying operand2)
			{
				return new Underlying(operand1.mValue ^ operand2.mValue);
			}

			public static Underlying add(Int32 operand1, Underlying operand2)
			{
				return new Underlying(operand1.mValue + operand2.mValue);
			}

			public static Underlying subtract(Int32 operand1, Underlying operand2)
			{
				return new Underlying(operand1.mValue - operand2.mValue);
			}

			public static Boolean equal(Int32 operand1, Underlying operand2)
			{
				return new Boolean(operand1.mValue == operand2.mValue);
			}

			public static Boolean notEqual(Int32 operand1, Underlying operand2)
			{
				return new Boolean(operand1.mValue != operand2.mValue);
			}

			public static Boolean lessOrEqual(Int32 operand1, Underlying operand2)
			{
				return new Boolean(operand1.mValue <= operand2.mValue);
			}

			public static Boolean greaterOrEqual(Int32 operand1, Underlying operand2)
			{
				return new Boolean(operand1.mValue >= operand2.mValue);
			}

			public static Boolean less(Int32 operand1, Underlying operand2)
			{
				return new Boolean(operand1.mValue < operand2.mValue);
			}

			public static Boolean greater(Int32 operand1, Underlying operand2)
			{
				return new Boolean(operand1.mValue > operand2.mValue);
			}

			public static Underlying fromInt(Int32 arg)
			{
				return new Underlying(arg.mValue);
			}

			public static Int32 toInt(Underlying arg)
			{
				return new Int32(arg.mValue);
			}

			/**
			 * Flips all 32 bits, so inverting 32 gives -33. arrangeLabels masks the result with
			 * All to keep only the eight side bits.
			 */
			public Underlying invert()
			{
				return new Underlying(~this.mValue);
			}

			public static Underlying invert(Underlying arg)
			{
				return new Underlying(~arg.mValue);
			}

			@Override
			public boolean isFlags()
			{
				return false;
			}

			public static Underlying fromSide(LabelSide side)
			{
				return side.mUnderlyingValue;
			}

			public static Underlying fromSides(EnumSet<LabelSide> sides)
			{
				int value = 0;
				for (LabelSide side : sides)
					value |= side.mUnderlyingValue.mValue;
				return new Underlying(value);
			}

			/**
			 * Only a single side or All maps to a constant. A mixed mask such as 3 throws
			 * IllegalArgumentException, and so does toEnum for it.
			 */
			public static LabelSide toSide(Underlying souce)
			{
				for (LabelSide side : LabelSide.values())
					if (side.mUnderlyingValue.mValue == souce.mValue)
						return side;
				throw new IllegalArgumentException();
			}

			/**
			 * Greedy decomposition in declaration order: each constant whose bits are all still
			 * present is taken and its bits are removed. 255 yields the eight sides without All,
			 * because All is checked last when nothing remains, and 0 yields an empty set.
			 */
			public static EnumSet<LabelSide> toSides(Underlying source)
			{
				LabelSide[] sides = LabelSide.values();

				Arrays.sort(sides);

				EnumSet<LabelSide> result = EnumSet.<LabelSide> noneOf(LabelSide.class);
				int value = source.mValue;
				for (LabelSide side : sides)
				{
					if ((side.mUnderlyingValue.mValue & value) == side.mUnderlyingValue.mValue)
					{
						value = value - side.mUnderlyingValue.mValue;
						result.add(side);
					}
				}
				return result;
			}

			@Override
			public Enum<?> toEnum()
			{
				return LabelSide.Underlying.toSide(this);
			}

			@Override
			public EnumSet<?> toEnumSet()
			{
				return LabelSide.Underlying.toSides(this);
			}

			/**
			 * Requires exactly this class, so null or any other type, including a LabelPosition
			 * holder with the same number, is unequal.
			 */
			protected Boolean equalsCore(Object obj)
			{
				if (obj == null)
					return new Boolean(false);
				if (!((Object)obj).getClass().equals(LabelSide.Underlying.class))
					return new Boolean(false);
				return new Boolean(this.mValue == ((LabelSide.Underlying)obj).mValue);
			}

			/**
			 * Equal values give equal hashes, because both come from the class hash plus the
			 * value.
			 */
			protected Int32 hashCodeCore()
			{
				return new Int32(LabelSide.Underlying.class.hashCode() + this.mValue);
			}

			public static Assembly GetAssembly()
			{
				return new PelvoRix_WinForms();
			}

			public com.belnevo.sfxnet.System.Enum enumCopy()
			{
				return copy();
			}

			public ValueType valueCopy()
			{
				return copy();
			}
		}

		public final Underlying mUnderlyingValue;

		private LabelSide(int underlyingValue)
		{
			this.mUnderlyingValue = new Underlying(underlyingValue);
		}
	}

	/**
	 * Sequential numbers 0 to 7 used as indexes into LabelItem.specs, not as bits.
	 */
	private static enum LabelPosition
	{
		TopCenter(0),
		BottomCenter(1),
		CenterLeft(2),
		CenterRight(3),
		TopLeft(4),
		TopRight(5),
		BottomLeft(6),
		BottomRight(7);

		public static class Underlying extends com.belnevo.sfxnet.System.Enum
		{
			public static final int TopCenter = 0;
			public static final int BottomCenter = 1;
			public static final int CenterLeft = 2;
			public static final int CenterRight = 3;
			public static final int TopLeft = 4;
			public static final int TopRight = 5;
			public static final int BottomLeft = 6;
			public static final int BottomRight = 7;

			public int mValue;

			public Underlying()
			{
				this.mValue = 0;
			}

			public Underlying(int value)
			{
				this.mValue = value;
			}

			public Underlying(LabelPosition value)
			{
				this.assign(value.mUnderlyingValue);
			}

			@Override
			public Object assign(Object src)
			{
				super.assign(src);
				this.mValue = ((Underlying)src).mValue;
				return this;
			}

			public Underlying assign(Underlying source)
			{
				return (Underlying)assign((Object)source);
			}

			public PointLabelOrganizer.LabelPosition.Underlying copy()
			{
				return (Underlying)cloneValue();
			}

			public static Underlying assign(Underlying arg1, Underlying arg2)
			{
				arg1.mValue = arg2.mValue;
				return arg1.copy();
			}

			public static Underlying and(Underlying operand1, Underlying operand2)
			{
				return new Underlying(operand1.mValue & operand2.mValue);
			}

			public static Underlying or(Underlying operand1, Underlying operand2)
			{
				return new Underlying(operand1.mValue | operand2.mValue);
			}

			public static Underlying logicalAnd(Underlying operand1, Underlying operand2)
			{
				return new Underlying(operand1.mValue & operand2.mValue);
			}

			public static Underlying logicalOr(Underlying operand1, Underlying operand2)
			{
				return new Underlying(operand1.mValue | operand2.mValue);
			}

			public static Underlying xor(Underlying operand1, Underlying operand2)
			{
				return new Underlying(operand1.mValue ^ operand2.mValue);
			}

			public static Underlying add(Underlying operand1, Underlying operand2)
			{
				return new Underlying(operand1.mValue + operand2.mValue);
			}

			public static Underlying subtract(Underlying operand1, Underlying operand2)
			{
				return new Underlying(operand1.mValue - operand2.mValue);
			}

			public static Boolean equal(Underlying operand1, Underlying operand2)
			{
				return new Boolean(operand1.mValue == operand2.mValue);
			}

			public static Boolean notEqual(Underlying operand1, Underlying operand2)
			{
				return new Boolean(operand1.mValue != operand2.mValue);
			}

			public static Boolean lessOrEqual(Underlying operand1, Underlying operand2)
			{
				return new Boolean(operand1.mValue <= operand2.mValue);
			}

			public static Boolean greaterOrEqual(Underlying operand1, Underlying operand2)
			{
				return new Boolean(operand1.mValue >= operand2.mValue);
			}

			public static Boolean less(Underlying operand1, Underlying operand2)
			{
				return new Boolean(operand1.mValue < operand2.mValue);
			}

			public static Boolean greater(Underlying operand1, Underlying operand2)
			{
				return new Boolean(operand1.mValue > operand2.mValue);
			}

			public static Underlying postIncrement(Underlying arg)
			{
				return new Underlying(arg.mValue++);
			}

			public static Underlying preIncrement(Underlying arg)
			{
				return new Underlying(++arg.mValue);
			}

			public static Underlying postDecrement(Underlying arg)
			{
				return new Underlying(arg.mValue--);
			}

			public static Underlying preDecrement(Underlying arg)
			{
				return new Underlying(--arg.mValue);
			}

			public static Underlying assign(Underlying arg1, Int32 arg2)
			{
				arg1.mValue = arg2.mValue;
				return arg1.copy();
			}

			public static Underlying and(Underlying operand1, Int32 operand2)
			{
				return new Underlying(operand1.mValue & operand2.mValue);
			}

			public static Underlying or(Underlying operand1, Int32 operand2)
			{
				return new Underlying(operand1.mValue | operand2.mValue);
			}

			public static Underlying logicalAnd(Underlying operand1, Int32 operand2)
			{
				return new Underlying(operand1.mValue & operand2.mValue);
			}

			public static Underlying logicalOr(Underlying operand1, Int32 operand2)
			{
				return new Underlying(operand1.mValue | operand2.mValue);
			}

			public static Underlying xor(Underlying operand1, Int32 operand2)
			{
				return new Underlying(operand1.mValue ^ operand2.mValue);
			}

			public static Underlying add(Underlying operand1, Int32 operand2)
			{
				return new Underlying(operand1.mValue + operand2.mValue);
			}

			public static Underlying subtract(Underlying operand1, Int32 operand2)
			{
				return new Underlying(operand1.mValue - operand2.mValue);
			}

			public static Boolean equal(Underlying operand1, Int32 operand2)
			{
				return new Boolean(operand1.mValue == operand2.mValue);
			}

			public static Boolean notEqual(Underlying operand1, Int32 operand2)
			{
				return new Boolean(operand1.mValue != operand2.mValue);
			}

			public static Boolean lessOrEqual(Underlying operand1, Int32 operand2)
			{
				return new Boolean(operand1.mValue <= operand2.mValue);
			}

			public static Boolean greaterOrEqual(Underlying operand1, Int32 operand2)
			{
				return new Boolean(operand1.mValue >= operand2.mValue);
			}

			public static Boolean less(Underlying operand1, Int32 operand2)
			{
				return new Boolean(operand1.mValue < operand2.mValue);
			}

			public static Boolean greater(Underlying operand1, Int32 operand2)
			{
				return new Boolean(operand1.mValue > operand2.mValue);
			}

			public static Int32 assignToInt(Int32 arg1, Underlying arg2)
			{
				arg1.mValue = arg2.mValue;
				return arg1.copy();
			}

			public static Int32 and(Int32 operand1, Underlying operand2)
			{
				return new Int32(operand1.mValue & operand2.mValue);
			}

			public static Int32 or(Int32 operand1, Underlying operand2)
			{
				return new Int32(operand1.mValue | operand2.mValue);
			}

			public static Underlying logicalAnd(Int32 operand1, Underlying operand2)
			{
				return new Underlying(operand1.mValue & operand2.mValue);
			}

			public static Underlying logicalOr(Int32 operand1, Underlying operand2)
			{
				return new Underlying(operand1.mValue | operand2.mValue);
			}

			public static Underlying xor(Int32 operand1, Underlying operand2)
			{
				return new Underlying(operand1.mValue ^ operand2.mValue);
			}

			public static Underlying add(Int32 operand1, Underlying operand2)
			{
				return new Underlying(operand1.mValue + operand2.mValue);
			}

			public static Underlying subtract(Int32 operand1, Underlying operand2)
			{
				return new Underlying(operand1.mValue - operand2.mValue);
			}

			public static Boolean equal(Int32 operand1, Underlying operand2)
			{
				return new Boolean(operand1.mValue == operand2.mValue);
			}

			public static Boolean notEqual(Int32 operand1, Underlying operand2)
			{
				return new Boolean(operand1.mValue != operand2.mValue);
			}

			public static Boolean lessOrEqual(Int32 operand1, Underlying operand2)
			{
				return new Boolean(operand1.mValue <= operand2.mValue);
			}

			public static Boolean greaterOrEqual(Int32 operand1, Underlying operand2)
			{
				return new Boolean(operand1.mValue >= operand2.mValue);
			}

			public static Boolean less(Int32 operand1, Underlying operand2)
			{
				return new Boolean(operand1.mValue < operand2.mValue);
			}

			public static Boolean greater(Int32 operand1, Underlying operand2)
			{
				return new Boolean(operand1.mValue > operand2.mValue);
			}

			public static Underlying fromInt(Int32 arg)
			{
				return new Underlying(arg.mValue);
			}

			public static Int32 toInt(Underlying arg)
			{
				return new Int32(arg.mValue);
			}

			public Underlying invert()
			{
				return new Underlying(~this.mValue);
			}

			public static Underlying invert(Underlying arg)
			{
				return new Underlying(~arg.mValue);
			}

			@Override
			public boolean isFlags()
			{
				return false;
			}

			public static Underlying fromPosition(LabelPosition position)
			{
				return position.mUnderlyingValue;
			}

			/**
			 * ORing sequential indexes mixes them: BottomCenter (1) with CenterLeft (2) gives 3,
			 * the value of CenterRight.
			 */
			public static Underlying fromPositions(EnumSet<LabelPosition> positions)
			{
				int value = 0;
				for (LabelPosition position : positions)
					value |= position.mUnderlyingValue.mValue;
				return new Underlying(value);
			}

			/**
			 * Exact match only; any value outside 0 to 7 throws IllegalArgumentException.
			 */
			public static LabelPosition toPosition(Underlying source)
			{
				for (LabelPosition position : LabelPosition.values())
					if (position.mUnderlyingValue.mValue == source.mValue)
						return position;
				throw new IllegalArgumentException();
			}

			/**
			 * TopCenter is 0, and 0 & value always equals 0, so TopCenter is in every result. For
			 * 3 the result is TopCenter, then BottomCenter with 2 remaining, then CenterLeft with
			 * 0 remaining: three positions.
			 */
			public static EnumSet<LabelPosition> toPositions(Underlying source)
			{
				LabelPosition[] positions = LabelPosition.values();
				Arrays.sort(positions);

				EnumSet<LabelPosition> result = EnumSet.<LabelPosition> noneOf(LabelPosition.class);

				int value = source.mValue;
				for (LabelPosition position : positions)
				{
					if ((position.mUnderlyingValue.mValue & value) == position.mUnderlyingValue.mValue)
					{
						value = value - position.mUnderlyingValue.mValue;
						result.add(position);
					}
				}
				return result;
			}

			@Override
			public Enum<?> toEnum()
			{
				return LabelPosition.Underlying.toPosition(this);
			}

			@Override
			public EnumSet<?> toEnumSet()
			{
				return LabelPosition.Underlying.toPositions(this);
			}

			/**
			 * Same exact-class rule as the side holder.
			 */
			protected Boolean equalsCore(Object obj)
			{
				if (obj == null)
					return new Boolean(false);
				if (!((Object)obj).getClass().equals(LabelPosition.Underlying.class))
					return new Boolean(false);
				return new Boolean(this.mValue == ((LabelPosition.Underlying)obj).mValue);
			}

			protected Int32 hashCodeCore()
			{
				return new Int32(LabelPosition.Underlying.class.hashCode() + this.mValue);
			}

			public static Assembly GetAssembly()
			{
				return new PelvoRix_WinForms();
			}

			public com.belnevo.sfxnet.System.Enum enumCopy()
			{
				return copy();
			}

			public ValueType valueCopy()
			{
				return copy();
			}
		}

		public final Underlying mUnderlyingValue;

		private LabelPosition(int underlyingValue)
		{
			this.mUnderlyingValue = new Underlying(underlyingValue);
		}
	}

	/**
	 * One label: its text, font and colour, the point it belongs to, its measured size, a
	 * placement index into specs, a distance from the point, and a mask of sides ruled out while
	 * arranging.
	 */
	private static class LabelItem extends Object implements Renderable, Serializable
	{
		/**
		 * The labelled point, not a rectangle. Point markers, leader lines and the angle in
		 * tryPlacement use it.
		 */
		private PointD bounds = new PointD();
		/**
		 * Measured text width and height, written by measure. computeBounds uses them as the
		 * rectangle size and shadows both names with local direction offsets.
		 */
		private Int32 offsetX = new Int32(0);
		private Int32 offsetY = new Int32(0);
		private String text = (com.belnevo.sfxnet.System.String)null;
		private Brush brush = (Brush)null;
		private Brush outline = (Brush)null;
		private Color textColor = new Color();
		private Font font = (Font)null;
		/**
		 * Distance of the label from its point. computeBounds multiplies it by the cosine and sine
		 * of the placement angle, and tryPlacement adds 1 whenever every side is blocked.
		 */
		private Int32 initialIndex = new Int32(0);
		/**
		 * The distance given at construction. tryPlacement leaves it alone, so equalsBoxed still
		 * matches after a label was pushed out.
		 */
		private Int32 startIndex = new Int32(0);
		/**
		 * Index into specs of the placement in use; computeBounds, getAnchorSpec and
		 * computeAnchorPoint all read specs through it.
		 */
		private Int32 currentIndex = new Int32(0);
		/**
		 * Placement that tryPlacement returns to before searching. It is set from the layout
		 * alignment or by setAnchorIndex, and compared by equalsBoxed.
		 */
		private Int32 defaultIndex = new Int32(0);
		/**
		 * Mask of LabelSide bits that are ruled out; a placement is free when its spec's side bit
		 * is clear here.
		 */
		private LabelSide.Underlying placement = new LabelSide.Underlying();
		/**
		 * Base mask restored when every side gets blocked and by cloneForArrange; set by
		 * setPlacement and by updatePlacement.
		 */
		private LabelSide.Underlying savedPlacement = new LabelSide.Underlying();
		private Boolean visible = new Boolean(false);
		/**
		 * Eight placements indexed by LabelPosition, each giving the text alignment, the side bit
		 * and the direction angle in degrees.
		 */
		private static PlacementSpec[] specs = (PlacementSpec[])null;

		static
		{
			// The order must follow the LabelPosition numbering. Each horizontal and vertical
			// alignment pair occurs once, and centre with centre does not occur. Index 2 (position
			// CenterLeft) carries the CenterRight side at 0 degrees and index 3 the CenterLeft
			// side at 180, so anchors chosen through LabelPosition reach sides through this table.
			specs = new PlacementSpec[] {
					new PlacementSpec(StringAlignment.Center.mUnderlyingValue.copy(), StringAlignment.Far.mUnderlyingValue.copy(), LabelSide.TopCenter.mUnderlyingValue.copy(), new Double(90.0D)),
					new PlacementSpec(StringAlignment.Center.mUnderlyingValue.copy(), StringAlignment.Near.mUnderlyingValue.copy(), LabelSide.BottomCenter.mUnderlyingValue.copy(), new Double(270.0D)),
					new PlacementSpec(StringAlignment.Near.mUnderlyingValue.copy(), StringAlignment.Center.mUnderlyingValue.copy(), LabelSide.CenterRight.mUnderlyingValue.copy(), new Double(0.0D)),
					new PlacementSpec(StringAlignment.Far.mUnderlyingValue.copy(), StringAlignment.Center.mUnderlyingValue.copy(), LabelSide.CenterLeft.mUnderlyingValue.copy(), new Double(180.0D)),
					new PlacementSpec(StringAlignment.Far.mUnderlyingValue.copy(), StringAlignment.Far.mUnderlyingValue.copy(), LabelSide.TopLeft.mUnderlyingValue.copy(),
							Double.fromInt32(Int32.add(new Int32(90), new Int32(45)).copy())),
					new PlacementSpec(StringAlignment.Near.mUnderlyingValue.copy(), StringAlignment.Far.mUnderlyingValue.copy(), LabelSide.TopRight.mUnderlyingValue.copy(),
							new Double(45.0D)),
					new PlacementSpec(StringAlignment.Far.mUnderlyingValue.copy(), StringAlignment.Near.mUnderlyingValue.copy(), LabelSide.BottomLeft.mUnderlyingValue.copy(),
							Double.fromInt32(Int32.add(new Int32(180), new Int32(45)).copy())),
					new PlacementSpec(StringAlignment.Near.mUnderlyingValue.copy(), StringAlignment.Near.mUnderlyingValue.copy(), LabelSide.BottomRight.mUnderlyingValue.copy(),
							Double.fromInt32(Int32.add(new Int32(270), new Int32(45)).copy())) };
		}

		/**
		 * One entry of specs, treated as a value: copy and assign transfer the four fields one by
		 * one.
		 */
		private static final class PlacementSpec extends ValueType implements Serializable
		{
			public StringAlignment.Underlying horizontalAlignment = new StringAlignment.Underlying();
			public StringAlignment.Underlying verticalAlignment = new StringAlignment.Underlying();
			public LabelSide.Underlying anchorSides = new LabelSide.Underlying();
			public Double angle = new Double(0.0D);
			private static final long serialVersionUID = -737382032L;

			/**
			 * Takes copies of all four arguments, so later changes to the caller's holders do not
			 * alter the spec.
			 */
			public PlacementSpec(StringAlignment.Underlying horizontalAlignment, StringAlignment.Underlying verticalAlignment, LabelSide.Underlying anchorSides, Double angle)
			{
				this.set(horizontalAlignment.copy(), verticalAlignment.copy(), anchorSides.copy(), angle.copy());
			}

			public PlacementSpec()
			{
				this.initialize();
			}

			@Override
			public Object assign(Object src)
			{
				super.assign((PlacementSpec)src);
				this.horizontalAlignment.assign(((PlacementSpec)src).horizontalAlignment);
				this.verticalAlignment.assign(((PlacementSpec)src).verticalAlignment);
				this.anchorSides.assign(((PlacementSpec)src).anchorSides);
				this.angle.set(((PlacementSpec)src).angle);
				return this;
			}

			@Override
			public void initFields()
			{
				super.initFields();
				resetFields();
			}

			public void resetFields()
			{
				this.horizontalAlignment = new StringAlignment.Underlying();
				this.verticalAlignment = new StringAlignment.Underlying();
				this.anchorSides = new LabelSide.Underlying();
				this.angle = new Double();
			}

			public PlacementSpec assignFrom(PlacementSpec source)
			{
				return (PlacementSpec)assign((Object)source);
			}

			public PointLabelOrganizer.LabelItem.PlacementSpec copy()
			{
				return (PlacementSpec)cloneValue();
			}

			/**
			 * Fills every slot with a default spec, so the array has no null entries. A negative
			 * size throws from the array allocation.
			 */
			public static PlacementSpec[] createArray(Int32 arraySize)
			{
				PlacementSpec[] array = new PlacementSpec[arraySize.mValue];
				Int32 index = new Int32(0);
				while (Int32.lessThan(index, arraySize).mValue)
				{
					array[index.mValue] = new PlacementSpec();
					Int32.increment(index);
				}
				return array;
			}

			/**
			 * Alignments and side are compared first, then the angle through isEqualTo; any
			 * mismatch or non-spec argument gives false.
			 */
			protected Boolean equalsCore(Object obj)
			{
				if (Object.equal(obj, (Object)null).mValue)
					return new Boolean(false);
				if (Boolean.not(new Boolean(obj instanceof PlacementSpec)).mValue)
					return new Boolean(false);
				if (Boolean.not(StringAlignment.Underlying.equal(this.horizontalAlignment, ((PlacementSpec)obj).horizontalAlignment.copy())).mValue)
					return new Boolean(false);
				if (Boolean.not(StringAlignment.Underlying.equal(this.verticalAlignment, ((PlacementSpec)obj).verticalAlignment.copy())).mValue)
					return new Boolean(false);
				if (Boolean.not(LabelSide.Underlying.equal(this.anchorSides, ((PlacementSpec)obj).anchorSides.copy())).mValue)
					return new Boolean(false);
				if (Boolean.not(this.angle.isEqualTo(((PlacementSpec)obj).angle.copy())).mValue)
					return new Boolean(false);
				return new Boolean(true);
			}

			/**
			 * XOR of the four field hashes, so equal specs give equal hashes.
			 */
			protected Int32 hashCodeCore()
			{
				final Int32 result = new Int32(0);
				Int32.xorAssign(result, this.horizontalAlignment.getHashCodeValue());
				Int32.xorAssign(result, this.verticalAlignment.getHashCodeValue());
				Int32.xorAssign(result, this.anchorSides.getHashCodeValue());
				Int32.xorAssign(result, this.angle.getHashCodeValue());
				return result;
			}

			public void set(StringAlignment.Underlying horizontalAlignment, StringAlignment.Underlying verticalAlignment, LabelSide.Underlying anchorSides, Double angle)
			{
				this.horizontalAlignment.assign(horizontalAlignment);
				this.verticalAlignment.assign(verticalAlignment);
				this.anchorSides.assign(anchorSides);
				this.angle.set(angle);
			}

			public void initialize()
			{
			}

			/**
			 * Writes a leading 0 byte, then the four fields in order. readObject skips the byte
			 * and reads them back in the same order, so both must change together.
			 */
			private void writeObject(ObjectOutputStream out) throws IOException
			{
				out.write(0);
				out.writeObject(this.horizontalAlignment);
				out.writeObject(this.verticalAlignment);
				out.writeObject(this.anchorSides);
				out.writeObject(this.angle);
			}

			private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
			{
				in.readByte();
				resetFields();
				this.horizontalAlignment = (StringAlignment.Underlying)in.readObject();
				this.verticalAlignment = (StringAlignment.Underlying)in.readObject();
				this.anchorSides = (LabelSide.Underlying)in.readObject();
				this.angle = (Double)in.readObject();
			}

			public ValueType valueCopy()
			{
				return copy();
			}
		}

		private static final long serialVersionUID = -1485287532L;

		/**
		 * Starts at the spec whose horizontal and vertical alignments both match the layout and
		 * makes that index the defaultIndex. A fully centred layout matches nothing and stays at
		 * index 0, TopCenter.
		 */
		public LabelItem(RichTextPainter layout, String str, PointD location, Int32 index, Font font, Brush brush, Brush outline)
		{
			this.text = str;
			this.bounds.set(location);
			this.initialIndex.set(index);
			this.startIndex.set(this.initialIndex);
			this.visible = new Boolean(true);
			this.font = font;
			this.brush = brush;
			this.outline = outline;
			this.textColor.set(layout.getColor());
			Int32 index1 = new Int32(0);
			while (Int32.lessThan(index1, new Int32(specs.length)).mValue)
			{
				if (StringAlignment.Underlying.equal(specs[index1.mValue].horizontalAlignment, layout.getHorizontalAlignment()).mValue)
					if (StringAlignment.Underlying.equal(specs[index1.mValue].verticalAlignment, layout.getVerticalAlignment()).mValue)
					{
						this.currentIndex.set(index1);
						this.defaultIndex.set(this.currentIndex);
					}
				Int32.increment(index1);
			}
		}

		public PointD getBounds()
		{
			return this.bounds;
		}

		public PointLabelOrganizer.LabelSide.Underlying getPlacement()
		{
			return this.placement;
		}

		public void setPlacement(PointLabelOrganizer.LabelSide.Underlying var)
		{
			this.placement.assign(var);
			this.savedPlacement.assign(this.placement);
		}

		/**
		 * Integer version of computeBounds, used for drawing, for the anchor point and by
		 * updatePlacement.
		 */
		public Bounds getLayoutRect()
		{
			final RectF fRect = this.computeBounds().copy();
			return new Bounds(Int32.fromSingle(fRect.getX().copy()), Int32.fromSingle(fRect.getY().copy()), Int32.fromSingle(fRect.getWidth().copy()),
					Int32.fromSingle(fRect.getHeight().copy()));
		}

		/**
		 * Puts a rectangle of the measured size beside the point on the current spec's side, at
		 * distance initialIndex along the spec's angle. Example: point (100,50), text 40 by 12,
		 * distance 5, TopCenter at 90 degrees. The cosine term is 0 and the sine term 5, so x =
		 * 100 - (40+1)/2 = 80 and y = 50 - (12+5) = 33. The rectangle's bottom edge is then at 45.
		 */
		public RectF computeBounds()
		{
			Double angle = specs[this.currentIndex.mValue].angle.copy();
			LabelSide.Underlying placement = specs[this.currentIndex.mValue].anchorSides.copy();
			Double theta = Double.multiply(Double.divide(angle, new Double(180.0D)), MathUtil.PI).copy();
			// distance of the label from its point along the placement direction
			Int32 offsetX = Int32.fromDouble(Double.multiply(MathUtil.cos(theta.copy()), Double.fromInt32(this.initialIndex))).copy();
			Int32 offsetY = Int32.fromDouble(Double.multiply(MathUtil.sin(theta.copy()), Double.fromInt32(this.initialIndex))).copy();
			Single x = Single.fromInt32(this.bounds.getX()).copy();
			Single y = Single.fromInt32(this.bounds.getY()).copy();
			// Left sides subtract the width less a negative horizontal offset, and right sides add
			// a positive one. Top sides subtract the height plus the vertical offset, while bottom
			// sides subtract a negative offset and so move the rectangle below the point. Centred
			// cases subtract half the size, rounded up.
			switch (placement.mValue)
			{
				case 1:
					x = Single.subtract(x, Single.fromInt32(Int32.subtract(this.offsetX, offsetX)));
					y = Single.subtract(y, Single.fromInt32(Int32.add(this.offsetY, offsetY)));
					break;
				case 2:
					x = Single.subtract(x, Single.fromInt32(Int32.divide(Int32.add(this.offsetX, new Int32(1)), new Int32(2))));
					y = Single.subtract(y, Single.fromInt32(Int32.add(this.offsetY, offsetY)));
					break;
				case 4:
					x = Single.add(x, Single.fromInt32(offsetX));
					y = Single.subtract(y, Single.fromInt32(Int32.add(this.offsetY, offsetY)));
					break;
				case 8:
					x = Single.subtract(x, Single.fromInt32(Int32.subtract(this.offsetX, offsetX)));
					y = Single.subtract(y, Single.fromInt32(Int32.divide(Int32.add(this.offsetY, new Int32(1)), new Int32(2))));
					break;
				case 16:
					x = Single.add(x, Single.fromInt32(offsetX));
					y = Single.subtract(y, Single.fromInt32(Int32.divide(Int32.add(this.offsetY, new Int32(1)), new Int32(2))));
					break;
				case 32:
					x = Single.subtract(x, Single.fromInt32(Int32.subtract(this.offsetX, offsetX)));
					y = Single.subtract(y, Single.fromInt32(offsetY));
					break;
				case 64:
					x = Single.subtract(x, Single.fromInt32(Int32.divide(Int32.add(this.offsetX, new Int32(1)), new Int32(2))));
					y = Single.subtract(y, Single.fromInt32(offsetY));
					break;
				case 128:
					x = Single.add(x, Single.fromInt32(offsetX));
					y = Single.subtract(y, Single.fromInt32(offsetY));
					break;
			}
			return new RectF(x.copy(), y.copy(), Single.fromInt32(this.offsetX.copy()), Single.fromInt32(this.offsetY.copy()));
		}

		/**
		 * Point on the layout rectangle facing the labelled point, used as the start of the leader
		 * line. Diagonal sides use the opposite corner, for example TopLeft (1) gives the
		 * bottom-right corner. The other sides use the midpoint of the facing edge.
		 */
		public PointD computeAnchorPoint()
		{
			LabelSide.Underlying anchorSides = specs[this.currentIndex.mValue].anchorSides.copy();
			final Bounds boundingRectangle = this.getLayoutRect().copy();
			switch (anchorSides.mValue)
			{
				case 1:
					return new PointD(boundingRectangle.getRight().copy(), boundingRectangle.getBottom().copy());
				case 2:
					return new PointD(Int32.divide(Int32.add(Int32.add(boundingRectangle.getLeft(), boundingRectangle.getRight()), new Int32(1)), new Int32(2)).copy(),
							boundingRectangle.getBottom().copy());
				case 4:
					return new PointD(boundingRectangle.getLeft().copy(), boundingRectangle.getBottom().copy());
				case 8:
					return new PointD(boundingRectangle.getRight().copy(),
							Int32.divide(Int32.add(Int32.add(boundingRectangle.getBottom(), boundingRectangle.getTop()), new Int32(1)), new Int32(2)).copy());
				case 16:
					return new PointD(boundingRectangle.getLeft().copy(),
							Int32.divide(Int32.add(Int32.add(boundingRectangle.getBottom(), boundingRectangle.getTop()), new Int32(1)), new Int32(2)).copy());
				case 32:
					return new PointD(boundingRectangle.getRight().copy(), boundingRectangle.getTop().copy());
				case 64:
					return new PointD(Int32.divide(Int32.add(Int32.add(boundingRectangle.getLeft(), boundingRectangle.getRight()), new Int32(1)), new Int32(2)).copy(),
							boundingRectangle.getTop().copy());
				case 128:
					return new PointD(boundingRectangle.getLeft().copy(), boundingRectangle.getTop().copy());
				default:
					return PointD.Empty;
			}
		}

		public PointLabelOrganizer.LabelPosition.Underlying getAnchorIndex()
		{
			return PointLabelOrganizer.LabelPosition.Underlying.fromInt(this.currentIndex);
		}

		/**
		 * Also makes the index the defaultIndex, so tryPlacement searches from the assigned
		 * anchor. Callers must pass 0 to 7, because specs is indexed with it.
		 */
		public void setAnchorIndex(PointLabelOrganizer.LabelPosition.Underlying var)
		{
			this.currentIndex.set(PointLabelOrganizer.LabelPosition.Underlying.toInt(var));
			this.defaultIndex.set(this.currentIndex);
		}

		public Boolean isVisible()
		{
			return this.visible;
		}

		public void setVisible(Boolean var)
		{
			this.visible.set(var);
		}

		/**
		 * Returns the spec's own holder, shared by every label at this index. Callers here only
		 * read it or pass it to operators that build new holders.
		 */
		public PointLabelOrganizer.LabelSide.Underlying getAnchorSpec()
		{
			return specs[this.currentIndex.mValue].anchorSides;
		}

		/**
		 * Either brush may be null and is then skipped.
		 */
		public void dispose()
		{
			if (Brush.notEqual(this.brush, (Brush)null).mValue)
				this.brush.dispose();
			if (Brush.notEqual(this.outline, (Brush)null).mValue)
				this.outline.dispose();
		}

		/**
		 * Takes src's brush objects themselves, so disposing them through either item affects
		 * both.
		 */
		public void copyBrushesFrom(LabelItem src)
		{
			this.brush = src.brush;
			this.outline = src.outline;
		}

		@Override
		public Boolean equalsBoxed(Object obj)
		{
			final LabelItem item = (obj instanceof LabelItem) ? (LabelItem)obj : (LabelItem)null;
			if (notEqual(item, (LabelItem)null).mValue)
				return new Boolean(String.equal(this.text, item.text).mValue && Font.equal(this.font, item.font).mValue
						&& PointD.equal(this.bounds.copy(), item.bounds.copy()).mValue && Int32.equal(this.defaultIndex, item.defaultIndex).mValue
						&& Int32.equal(this.startIndex, item.startIndex).mValue);
			return new Boolean(false);
		}

		@Override
		public Int32 getHashCodeValue()
		{
			return super.getHashCodeValue();
		}

		/**
		 * True when both labels are visible and their rectangles intersect. Regardless of
		 * visibility, it is also true when either rectangle meets the other label's point marker,
		 * a 6 by 6 square around the point. A point at (100,50) has the marker (97,47,6,6).
		 */
		public Boolean collidesWith(LabelItem collision)
		{
			final RectF fRect1 = this.computeBounds().copy();
			final RectF fRect2 = collision.computeBounds().copy();
			if (this.visible.mValue && collision.visible.mValue)
				if (fRect1.intersectsWith(fRect2.copy()).mValue)
					return new Boolean(true);
			PointD pointD1 = this.getBounds().copy();
			RectF fRect3 = new RectF(Single.fromInt32(Int32.subtract(pointD1.getX(), new Int32(3)).copy()), Single.fromInt32(Int32.subtract(pointD1.getY(), new Int32(3)).copy()),
					new Single(6.0F), new Single(6.0F));
			PointD pointD2 = collision.getBounds().copy();
			RectF fRect4 = new RectF(Single.fromInt32(Int32.subtract(pointD2.getX(), new Int32(3)).copy()), Single.fromInt32(Int32.subtract(pointD2.getY(), new Int32(3)).copy()),
					new Single(6.0F), new Single(6.0F));
			return new Boolean(fRect1.intersectsWith(fRect4.copy()).mValue || fRect2.intersectsWith(fRect3.copy()).mValue);
		}

		/**
		 * With intersect narrowing each rectangle in place, the result adds three areas. They are
		 * this label's rectangle inside the other point's marker, the other rectangle inside this
		 * point's marker, and the overlap of those two pieces. Rectangles that overlap only away
		 * from both markers contribute nothing.
		 */
		public Double overlapArea(LabelItem collision)
		{
			final RectF fRect1 = this.computeBounds().copy();
			final RectF fRect2 = collision.computeBounds().copy();
			final PointD pointD = this.getBounds().copy();
			final RectF fRect3 = new RectF(Single.fromInt32(Int32.subtract(pointD.getX(), new Int32(3)).copy()), Single.fromInt32(Int32.subtract(pointD.getY(), new Int32(3)).copy()),
					new Single(6.0F), new Single(6.0F));
			final PointD pointD2 = collision.getBounds().copy();
			final RectF fRect4 = new RectF(Single.fromInt32(Int32.subtract(pointD2.getX(), new Int32(3)).copy()), Single.fromInt32(Int32.subtract(pointD2.getY(), new Int32(3)).copy()),
					new Single(6.0F), new Single(6.0F));
			fRect1.intersect(fRect4.copy());
			fRect2.intersect(fRect3.copy());
			RectF fRect = fRect1.copy();
			fRect.intersect(fRect2.copy());
			return Double.fromSingle(Single.add(Single.add(Single.multiply(fRect.getWidth(), fRect.getHeight()), Single.multiply(fRect1.getWidth(), fRect1.getHeight())),
					Single.multiply(fRect2.getWidth(), fRect2.getHeight())));
		}

		@Override
		public String toNetString()
		{
			return this.text;
		}

		/**
		 * Sizes come from g.measureString converted to integers; drawLabels calls this before any
		 * arranging.
		 */
		public void measure(RenderOptions g)
		{
			final SizeF sizeF = g.measureString(this.text, this.font).copy();
			this.offsetX.set(Int32.fromSingle(sizeF.getWidth()));
			this.offsetY.set(Int32.fromSingle(sizeF.getHeight()));
		}

		/**
		 * True when the current spec's side bit is clear in placement. With placement 223 and side
		 * BottomLeft (32), 32 & 223 = 0, so the position is free.
		 */
		public Boolean isPositionFree()
		{
			return LabelSide.Underlying.equal(LabelSide.Underlying.logicalAnd(this.getAnchorSpec().copy(), this.placement), new LabelSide.Underlying(0));
		}

		/**
		 * Cycles through the eight specs, with 7 wrapping to 0, without consulting placement.
		 */
		public void nextPosition()
		{
			this.currentIndex.set(Int32.remainder(Int32.add(this.currentIndex, new Int32(1)), new Int32(specs.length)));
		}

		/**
		 * Walks currentIndex over all eight specs because getLayoutRect reads it. The side bits of
		 * placements whose rectangle is not contained in layoutBounds are collected into
		 * savedPlacement, which also becomes placement. The original index is restored afterwards
		 * in a new object.
		 */
		public void updatePlacement(RectF layoutBounds)
		{
			final Int32 anchorIndex = this.currentIndex.copy();
			final Int32 anchorCount = new Int32(specs.length).copy();
			this.savedPlacement = new LabelSide.Underlying(0);
			this.currentIndex = new Int32(0);
			while (Int32.lessThan(this.currentIndex, anchorCount).mValue)
			{
				if (Boolean.not(layoutBounds.contains(RectF.fromBounds(this.getLayoutRect().copy()).copy())).mValue)
					this.savedPlacement = LabelSide.Underlying.logicalOr(this.savedPlacement, specs[this.currentIndex.mValue].anchorSides);
				Int32.increment(this.currentIndex);
			}
			this.currentIndex.set(anchorIndex);
			this.placement.assign(this.savedPlacement);
		}

		/**
		 * Rules out the side facing the other label's point and the side in use, then moves to the
		 * first free placement from defaultIndex. It returns true when the label moved to another
		 * index or was pushed out. It returns false when defaultIndex was already free, even if
		 * the label changed index by returning to it.
		 */
		public Boolean tryPlacement(LabelItem collision)
		{
			final PointD collisionBounds = this.getBounds().copy();
			final PointD bounds = collision.getBounds().copy();
			// Angle in degrees from this label's point to the other label's point, taken from
			// atan2(dy, dx) with dy measured upward, since screen y grows downward. Negative
			// results are shifted into 0–360.
			Double angle = Double.multiply(MathUtil.atan2(Double.fromInt32(Int32.subtract(collisionBounds.getY(), bounds.getY()).copy()),
					Double.fromInt32(Int32.subtract(bounds.getX(), collisionBounds.getX()).copy())).copy(), Double.divide(new Double(180.0D), MathUtil.PI)).copy();
			// atan2 gives -180 to 180 degrees, and adding 360 to negative results gives 0 to 360.
			if (Double.lessThan(angle, new Double(0.0D)).mValue)
				angle = Double.add(angle, new Double(360.0D));
			// 45/2 is integer division, so the first boundary is 22 rather than 22.5, while the
			// later boundaries divide doubles: 67.5, 112.5 and so on. Example: the other point 10
			// to the right and 10 up gives 45 degrees, inside 22 to 67.5, so TopRight is ruled
			// out.
			if (Double.lessThan(angle, Double.fromInt32(Int32.divide(new Int32(45), new Int32(2)))).mValue)
			{
				angle = new Double(0.0D);
				this.placement = LabelSide.Underlying.logicalOr(this.placement, LabelSide.CenterRight.mUnderlyingValue);
			}
			else if (Double.lessThan(angle, Double.divide(Double.multiply(new Double(45.0D), new Double(3.0D)), new Double(2.0D))).mValue)
			{
				angle = new Double(45.0D);
				this.placement = LabelSide.Underlying.logicalOr(this.placement, LabelSide.TopRight.mUnderlyingValue);
			}
			else if (Double.lessThan(angle, Double.divide(Double.multiply(new Double(45.0D), new Double(5.0D)), new Double(2.0D))).mValue)
			{
				angle = new Double(90.0D);
				this.placement = LabelSide.Underlying.logicalOr(this.placement, LabelSide.TopCenter.mUnderlyingValue);
			}
			else if (Double.lessThan(angle, Double.divide(Double.multiply(new Double(45.0D), new Double(7.0D)), new Double(2.0D))).mValue)
			{
				angle = Double.fromInt32(Int32.add(new Int32(90), new Int32(45)));
				this.placement = LabelSide.Underlying.logicalOr(this.placement, LabelSide.TopLeft.mUnderlyingValue);
			}
			else if (Double.lessThan(angle, Double.divide(Double.multiply(new Double(45.0D), new Double(9.0D)), new Double(2.0D))).mValue)
			{
				angle = new Double(180.0D);
				this.placement = LabelSide.Underlying.logicalOr(this.placement, LabelSide.CenterLeft.mUnderlyingValue);
			}
			else if (Double.lessThan(angle, Double.divide(Double.multiply(new Double(45.0D), new Double(11.0D)), new Double(2.0D))).mValue)
			{
				angle = Double.fromInt32(Int32.add(new Int32(180), new Int32(45)));
				this.placement = LabelSide.Underlying.logicalOr(this.placement, LabelSide.BottomLeft.mUnderlyingValue);
			}
			else if (Double.lessThan(angle, Double.divide(Double.multiply(new Double(45.0D), new Double(13.0D)), new Double(2.0D))).mValue)
			{
				angle = new Double(270.0D);
				this.placement = LabelSide.Underlying.logicalOr(this.placement, LabelSide.BottomCenter.mUnderlyingValue);
			}
			else if (Double.lessThan(angle, Double.divide(Double.multiply(new Double(45.0D), new Double(15.0D)), new Double(2.0D))).mValue)
			{
				angle = Double.fromInt32(Int32.add(new Int32(270), new Int32(45)));
				this.placement = LabelSide.Underlying.logicalOr(this.placement, LabelSide.BottomRight.mUnderlyingValue);
			}
			else
			{
				angle = new Double(0.0D);
				this.placement = LabelSide.Underlying.logicalOr(this.placement, LabelSide.CenterRight.mUnderlyingValue);
			}
			// The side in use is ruled out too, so the search below cannot settle back on the
			// placement that collided.
			this.placement = LabelSide.Underlying.logicalOr(this.placement, this.getAnchorSpec());

			// every side is taken: move the label further away and start over
			if (LabelSide.Underlying.equal(this.placement, new LabelSide.Underlying(255)).mValue)
			{
				// The distance grows by one unit. Restoring savedPlacement reopens every side that
				// only collisions had blocked, so the next pass tries them all again at the larger
				// distance.
				this.initialIndex = Int32.add(this.initialIndex, new Int32(1));
				this.placement.assign(this.savedPlacement);
				this.currentIndex.set(this.defaultIndex);
				return new Boolean(true);
			}
			// The mask is not 255 here and each of its eight bits belongs to one spec, so some
			// placement is free and the search ends within eight steps.
			this.currentIndex.set(this.defaultIndex);
			Boolean gotNewPosition = new Boolean(false);
			while (Boolean.not(this.isPositionFree()).mValue)
			{
				this.nextPosition();
				gotNewPosition = new Boolean(true);
			}

			return gotNewPosition;
		}

		/**
		 * The clone is taken before any reset. Afterwards the original, not the clone, gets its
		 * mask reset to savedPlacement and a new currentIndex of 0. The next pass therefore starts
		 * the original from TopCenter, while the snapshot keeps its own placement index.
		 */
		public LabelItem cloneForArrange()
		{
			LabelItem item = (LabelItem)this.memberwiseClone();
			this.placement.assign(this.savedPlacement);
			this.currentIndex = new Int32(0);
			return item;
		}

		/**
		 * Fills the rectangle with brush; with an outline it also frames the rectangle and draws
		 * the leader line from the anchor point to the labelled point. Text is drawn in textColor
		 * through a temporary brush that is disposed right after.
		 */
		public void draw(RenderOptions g, StringFormat textOptions)
		{
			final Bounds boundingRectangle = this.getLayoutRect().copy();
			if (Brush.notEqual(this.brush, (Brush)null).mValue)
				g.fillRectangle(this.brush, boundingRectangle.copy());
			if (Brush.notEqual(this.outline, (Brush)null).mValue)
			{
				g.drawRectangle(this.outline, boundingRectangle.copy());
				PointD anchorPoint = this.computeAnchorPoint().copy();
				g.drawLine(this.outline, anchorPoint.getX().copy(), anchorPoint.getY().copy(), this.bounds.getX().copy(), this.bounds.getY().copy());
			}
			Brush tempBrush = new SolidBrush(this.textColor.copy());
			g.drawString(this.text, this.font, tempBrush, RectF.fromBounds(boundingRectangle.copy()).copy(), textOptions);
			tempBrush.dispose();
		}

		/**
		 * Text, font and both brushes are shared by reference; the value fields are copied into
		 * this item's own holders.
		 */
		@Override
		public Object assign(Object src)
		{
			super.assign((LabelItem)src);
			this.bounds.set(((LabelItem)src).bounds);
			this.offsetX.set(((LabelItem)src).offsetX);
			this.offsetY.set(((LabelItem)src).offsetY);
			this.text = ((LabelItem)src).text;
			this.brush = ((LabelItem)src).brush;
			this.outline = ((LabelItem)src).outline;
			this.textColor.set(((LabelItem)src).textColor);
			this.font = ((LabelItem)src).font;
			this.initialIndex.set(((LabelItem)src).initialIndex);
			this.startIndex.set(((LabelItem)src).startIndex);
			this.currentIndex.set(((LabelItem)src).currentIndex);
			this.defaultIndex.set(((LabelItem)src).defaultIndex);
			this.placement.assign(((LabelItem)src).placement);
			this.savedPlacement.assign(((LabelItem)src).savedPlacement);
			this.visible.set(((LabelItem)src).visible);
			return this;
		}

		@Override
		public void initFields()
		{
			super.initFields();
			resetFields();
		}

		/**
		 * Fresh holders for the value fields; text, font and brushes are left as they are.
		 */
		public void resetFields()
		{
			this.bounds = new PointD();
			this.offsetX = new Int32();
			this.offsetY = new Int32();
			this.textColor = new Color();
			this.initialIndex = new Int32();
			this.startIndex = new Int32();
			this.currentIndex = new Int32();
			this.defaultIndex = new Int32();
			this.placement = new LabelSide.Underlying();
			this.savedPlacement = new LabelSide.Underlying();
			this.visible = new Boolean();
		}

		/**
		 * Same format as PlacementSpec: a leading 0 byte, then every field in this order, which
		 * readObject must mirror. Writing fails unless the brush, outline and font objects are
		 * serializable or null.
		 */
		private void writeObject(ObjectOutputStream out) throws IOException
		{
			out.write(0);
			out.writeObject(this.bounds);
			out.writeObject(this.offsetX);
			out.writeObject(this.offsetY);
			out.writeObject(this.text);
			out.writeObject(this.brush);
			out.writeObject(this.outline);
			out.writeObject(this.textColor);
			out.writeObject(this.font);
			out.writeObject(this.initialIndex);
			out.writeObject(this.startIndex);
			out.writeObject(this.currentIndex);
			out.writeObject(this.defaultIndex);
			out.writeObject(this.placement);
			out.writeObject(this.savedPlacement);
			out.writeObject(this.visible);
		}

		private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
		{
			in.readByte();
			resetFields();
			this.bounds = (PointD)in.readObject();
			this.offsetX = (Int32)in.readObject();
			this.offsetY = (Int32)in.readObject();
			this.text = (String)in.readObject();
			this.brush = (Brush)in.readObject();
			this.outline = (Brush)in.readObject();
			this.textColor = (Color)in.readObject();
			this.font = (com.belnevo.sfxnet.System.Drawing.Font)in.readObject();
			this.initialIndex = (Int32)in.readObject();
			this.startIndex = (Int32)in.readObject();
			this.currentIndex = (Int32)in.readObject();
			this.defaultIndex = (Int32)in.readObject();
			this.placement = (LabelSide.Underlying)in.readObject();
			this.savedPlacement = (LabelSide.Underlying)in.readObject();
			this.visible = (Boolean)in.readObject();
		}
	}

	/**
	 * Leading 0 byte, then the lists and settings in this order, which readObject must mirror.
	 * owner is not written, so a deserialized organizer notifies nobody until setOwner is called.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		out.write(0);
		out.writeObject(this.items);
		out.writeObject(this.arrangedItems);
		out.writeObject(this.elapsedTime);
		out.writeObject(this.maximumTime);
		out.writeObject(this.maximumCollisions);
		out.writeObject(this.enabled);
		out.writeObject(this.autoArrange);
		out.writeObject(this.cache);
		out.writeObject(this.itemIndex);
		out.writeObject(this.savedAutoArrange);
	}

	/**
	 * resetFields runs first, and every field it replaces is then overwritten from the stream.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		in.readByte();
		resetFields();
		this.items = (ArrayList)in.readObject();
		this.arrangedItems = (ArrayList)in.readObject();
		this.elapsedTime = (Int32)in.readObject();
		this.maximumTime = (Int32)in.readObject();
		this.maximumCollisions = (Double)in.readObject();
		this.enabled = (Boolean)in.readObject();
		this.autoArrange = (Boolean)in.readObject();
		this.cache = (Boolean)in.readObject();
		this.itemIndex = (Int32)in.readObject();
		this.savedAutoArrange = (Boolean)in.readObject();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}
}
