/*
 * Collects text labels for chart points, sizes them with the graphics context and, when
 * auto-arrange is on, moves them around their points to cut overlaps before drawing them. A pass
 * runs resetLabels, then addLabel once per point, then paint, which measures every label, arranges
 * them if no cached arrangement exists, and draws the visible ones. Arranging picks a start
 * position from the slopes of neighbouring points, pushes nearby labels apart, then rotates
 * colliding labels through eight positions until collisions stop or a time budget runs out. It
 * then hides labels that still collide. The five settings live in a PropertyManager under fixed
 * indices 0 to 4, shared by the setters, reset methods, persistence and state queries. A cached
 * arrangement survives later passes only while the same labels are added again in the same order.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.SizeF;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.SeekOrigin;
import com.belnevo.sfxnet.internal.ie;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.pr;

import java.util.Arrays;
import java.util.EnumSet;

public class PointLabelOrganizer extends com.belnevo.sfxnet.System.Object implements IRequiresAmbient, IPersistable, IPropertyManagerContainer
{
	/**
	 * Default for the collision limit, as a fraction of the label count; resetMaximumCollisions
	 * restores it.
	 */
	private static final double defaultMaximumCollisions = 0.5;
	private static final int defaultMaximumTime = 50;
	private IAmbient ambient = null;
	private boolean autoArrange = false;
	private boolean cache = false;
	/**
	 * Counts the labels added since resetLabels, which is also the slot in arrangedLabels that
	 * addLabel compares the next new label against.
	 */
	private int arrangeIndex = 0;
	private boolean enabled = false;
	/**
	 * Null until resetLabels runs and again after releaseLabels, so addLabel and paint need
	 * resetLabels first.
	 */
	private List<PointLabel> labels = null;
	/**
	 * Result of the last arrange, or the raw label list when too many collisions were left; null
	 * means paint must arrange again (or draw labels as added).
	 */
	private List<PointLabel> arrangedLabels = null;
	private double maximumCollisions = 0.0;
	private int maximumTime = 0;
	/**
	 * Holds the auto-arrange flag between saveAutoArrange and restoreAutoArrange.
	 */
	private boolean savedAutoArrange = false;
	private PropertyManager properties = new PropertyManager();
	private static String[] propertyNames = null;

	/**
	 * Registered in this order, so a name's array position is the index used by setValue, canRead,
	 * canWrite and hasValue, and matches PropertyIndex.
	 */
	static
	{
		String[] strs = new String[5];
		strs[0] = "Cache";
		strs[1] = "Enabled";
		strs[2] = "AutoArrange";
		strs[3] = "MaximumCollisions";
		strs[4] = "MaximumTime";
		propertyNames = strs;
	}

	/**
	 * Writes the defaults straight to the fields, without setValue, so they match what the reset
	 * methods restore; auto-arrange and enabled keep their false field values.
	 */
	public PointLabelOrganizer()
	{
		properties.registerProperties(propertyNames, new int[0]);
		maximumTime = 50;
		maximumCollisions = 0.5;
		cache = true;
	}

	public boolean isAutoArrange()
	{
		return autoArrange;
	}

	/**
	 * Turning auto-arrange on also enables the organizer; any change drops the cached arrangement
	 * so the next paint arranges again.
	 */
	public void setAutoArrange(final boolean value)
	{
		autoArrange = (Boolean) properties.setValue(Boolean.valueOf(value), 2);
		if (autoArrange)
		{
			this.setEnabled(true);
		}
		invalidateArrangement();
		notifyChanged();
	}

	public boolean isCache()
	{
		return cache;
	}

	/**
	 * Only switching caching off drops the current arrangement; switching it on keeps whatever is
	 * cached.
	 */
	public void setCache(final boolean value)
	{
		cache = (Boolean) properties.setValue(Boolean.valueOf(value), 0);
		if (!cache)
		{
			invalidateArrangement();
		}
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	/**
	 * Every change, even to the same value, discards the arrangement and notifies the ambient.
	 */
	public void setEnabled(final boolean value)
	{
		enabled = (Boolean) properties.setValue(Boolean.valueOf(value), 1);
		invalidateArrangement();
		notifyChanged();
	}

	public double getMaximumCollisions()
	{
		return maximumCollisions;
	}

	public void setMaximumCollisions(final double value)
	{
		maximumCollisions = (Double) properties.setValue(Double.valueOf(value), 3);
		invalidateArrangement();
		notifyChanged();
	}

	public int getMaximumTime()
	{
		return maximumTime;
	}

	/**
	 * Unlike the other setters this neither discards the arrangement nor notifies, so a new time
	 * budget only takes effect at the next arrangement.
	 */
	public void setMaximumTime(final int value)
	{
		maximumTime = (Integer) properties.setValue(Integer.valueOf(value), 4);
	}

	/**
	 * The position is cloned, so later changes to the caller's point don't move the label. The
	 * label is compared with the one at arrangeIndex in the cached list, so a pass that adds the
	 * same labels in the same order keeps the cached arrangement.
	 */
	public void addLabel(final String text, final Point pos, final ElementAttributes style, final int hAlign, final int vAlign)
	{
		PointLabel l = new PointLabel(text, pos.clone(), style, hAlign, vAlign);
		labels.Add(l);
		// The cached arrangement stays valid only while the same labels are added again in the same order
		if (!autoArrange || arrangedLabels == null || arrangeIndex >= arrangedLabels.getCount() || !l.Equals((com.belnevo.sfxnet.System.Object) arrangedLabels.g(arrangeIndex)))
		{
			// Once dropped here, later labels in the same pass find arrangedLabels null and keep
			// it dropped.
			invalidateArrangement();
		}
		++arrangeIndex;
	}

	/**
	 * Only useState is used: it decides whether assignStates sets start positions. paint passes
	 * its useStartTime argument into this slot.
	 */
	private void arrange(boolean useState, boolean useMeasured, boolean useStartTime)
	{
		// The list built here is the one paint draws from unless too many collisions remain.
		arrangedLabels = new List<PointLabel>(labels);
		int startTime = Point.il();
		List<PointLabel> copy = arrangedLabels;
		PointLabelOrganizer.assignStates(useState, useMeasured, useStartTime, copy);
		// Each unordered pair is visited once; repel changes both labels' displacements, so each
		// label collects the pushes from every nearby neighbour before alignToDirection turns them
		// into a position.
		for (int iA = 0; iA < copy.getCount(); ++iA)
		{
			PointLabel lA = copy.g(iA);
			for (int iB = iA + 1; iB < copy.getCount(); ++iB)
			{
				PointLabel lB = copy.g(iB);
				lA.repel(lB);
			}
		}
		IEnumerator<PointLabel> copyIter1 = copy.x();
		while (copyIter1.MoveNext())
		{
			PointLabel l = copyIter1.getGenericCurrent();
			l.alignToDirection();
		}
		// Rotate colliding labels until no collisions remain, the count grows or the time runs out
		int collisionCount = Integer.MAX_VALUE;
		while (collisionCount > 0 && Point.il() - startTime < maximumTime)
		{
			// Starting from Integer.MAX_VALUE makes the first pass run even if nothing collides,
			// and makes the growth check below unable to fire on it. If maximumTime is zero or
			// less no pass runs, the count stays at MAX_VALUE and the fallback below is taken.
			int prevCollisionCount = collisionCount;
			collisionCount = 0;
			// A label is counted at most once per pass: at its first collision with a later label
			// it moves to the next position and the inner scan stops.
			for (int iA = 0; iA < copy.getCount(); ++iA)
			{
				PointLabel lA = copy.g(iA);
				boolean hasCollision = false;
				for (int iB = iA + 1; iB < copy.getCount(); ++iB)
				{
					PointLabel lB = copy.g(iB);
					if (lA.collidesWith(lB))
					{
						hasCollision = true;
						lA.advanceState();
						break;
					}
				}
				if (hasCollision)
				{
					++collisionCount;
				}
			}
			// A pass that leaves more collisions than the one before ends the loop; labels keep
			// the positions they were moved to in that pass.
			if (collisionCount > prevCollisionCount)
			{
				break;
			}
		}
		// Example: with 10 labels and maximumCollisions 0.5 the threshold is 5, so 6 remaining
		// collisions make paint draw the raw label list, while 5 keep the arranged list.
		if (collisionCount > 0)
		{
			if (collisionCount > arrangedLabels.getCount() * maximumCollisions)
			{
				arrangedLabels = labels;
			}
			// Runs whether or not the fallback was taken. Hidden labels fail collidesWith, so a
			// label hidden early no longer counts against later labels, and only the earlier label
			// of each colliding pair is hidden.
			for (int iA = 0; iA < copy.getCount(); ++iA)
			{
				PointLabel lA = copy.g(iA);
				for (int iB = iA + 1; iB < copy.getCount(); ++iB)
				{
					PointLabel lB = copy.g(iB);
					if (lA.collidesWith(lB))
					{
						lA.setVisible(false);
						break;
					}
				}
			}
		}
	}

	/**
	 * Starts a new pass: the label list is replaced and the index into any cached arrangement goes
	 * back to the start.
	 */
	public void resetLabels()
	{
		arrangeIndex = 0;
		labels = new List<PointLabel>();
	}

	/**
	 * Must run before arranging or drawing, because label sizes, and so every bounds and collision
	 * test, come from this measurement.
	 */
	private void measureLabels(IGraphicsEx gx)
	{
		IEnumerator<PointLabel> lIter1 = labels.x();
		while (lIter1.MoveNext())
		{
			PointLabel l = lIter1.getGenericCurrent();
			l.measure(gx);
		}
	}

	public void setAmbient(final IAmbient value)
	{
		ambient = value;
	}

	/**
	 * Drops the label list after a pass; with caching on the arrangement is kept so the next pass
	 * can reuse it.
	 */
	public void releaseLabels()
	{
		labels = null;
		if (!cache)
		{
			invalidateArrangement();
		}
	}

	private PropertyManager.PropertyState getCacheEntry()
	{
		return null;
	}

	// Places each label from the slopes of the segments to its neighbouring points
	private static void assignStates(boolean useState, boolean useMeasured, boolean useStartTime, List<PointLabel> items)
	{
		// Uses a sliding window of three consecutive points and sets the position of the middle
		// label; the first and last labels keep the positions they were built with.
		if (useState)
		{
			float prevPrevX = Float.NaN;
			float prevPrevY = Float.NaN;
			float prevX = Float.NaN;
			float prevY = Float.NaN;
			PointLabel prevItem = null;
			int streakLength = 0;
			IEnumerator<PointLabel> iter1 = items.x();
			while (iter1.MoveNext())
			{
				PointLabel item = iter1.getGenericCurrent();
				Point pos = item.getPosition().clone();
				float x = pos.getX();
				float y = pos.getY();
				// The window fills from NaN starting values; the Single.t checks on the two older
				// x values gate the slope step until two earlier points have been seen.
				if (!Single.t(prevX) && !Single.t(prevPrevX))
				{
					// Both ratios are x change over y change. Equal y values give an infinite
					// float; a repeated point gives NaN, which fails every comparison below and
					// ends in BottomRight.
					float angle1 = (prevX - prevPrevX) / (prevY - prevPrevY);
					final float angle2 = (x - prevX) / (y - prevY);
					// Opposite signs mark a peak or valley at the middle point. Example: points
					// (0,0), (2,1), (4,0) give 2 and -2, the product is negative and angle1 is
					// positive, so the middle label goes BottomCenter.
					if (angle1 * angle2 < 0.0)
					{
						if (angle1 < 0.0)
						{
							prevItem.setState(LabelPosition.Underlying.TopCenter);
						}
						else
						{
							prevItem.setState(LabelPosition.Underlying.BottomCenter);
						}
					}
					else
					{
						float angle2Mod = angle2;
						// streakLength grows by one for every label placed and is never reset, so
						// the sign flip alternates from one placed label to the next.
						if (streakLength % 2 == 1)
						{
							angle2Mod *= -1.0f;
						}
						// Bands for negative ratios: above -0.25 is CenterRight, -1 to -0.25 is
						// TopRight, -4 to -1 is TopLeft, below -4 is TopCenter. Non-negative
						// ratios: below 0.25 CenterLeft, 0.25 up to 1 BottomLeft, 1 to 4
						// BottomRight, above 4 BottomCenter.
						if (angle2Mod < 0.0)
						{
							if (angle2Mod > -1.0f)
							{
								if (angle2Mod > -0.25)
								{
									prevItem.setState(LabelPosition.Underlying.CenterRight);
								}
								else
								{
									prevItem.setState(LabelPosition.Underlying.TopRight);
								}
							}
							else if (angle2Mod < -4.0f)
							{
								prevItem.setState(LabelPosition.Underlying.TopCenter);
							}
							else
							{
								prevItem.setState(LabelPosition.Underlying.TopLeft);
							}
						}
						else if (angle2Mod < 1.0f)
						{
							if (angle2Mod < 0.25)
							{
								prevItem.setState(LabelPosition.Underlying.CenterLeft);
							}
							else
							{
								prevItem.setState(LabelPosition.Underlying.BottomLeft);
							}
						}
						else if (angle2Mod > 4.0f)
						{
							prevItem.setState(LabelPosition.Underlying.BottomCenter);
						}
						else
						{
							prevItem.setState(LabelPosition.Underlying.BottomRight);
						}
					}
					// The state alone doesn't move the box, so the bounds are recomputed for the
					// new position.
					prevItem.updateBounds();
					streakLength++;
				}
				prevPrevX = prevX;
				prevPrevY = prevY;
				prevX = x;
				prevY = y;
				prevItem = item;
			}
		}
	}

	/**
	 * Reads the five settings in index order. A value is stored only if the reader reports it was
	 * read, and it goes through setValue like the setters, but the arrangement is not discarded
	 * here.
	 */
	protected void readProperties(IPersistReader reader)
	{
		if (0 == 0)
		{
			properties.beginRead(reader);
			final int attribFlag = 2;
			final int ignoreFlag = (reader.getStyle() & attribFlag) != 0 ? 1 : 0;
			// When bit 1 of the reader style is clear, every setting missing from the input goes
			// back to its default through the reset methods, each of which also notifies the
			// ambient.
			final int resetFlag = (reader.getStyle() & 1) == 0 ? 1 : 0;
			boolean readCache = false;
			if (properties.canRead(reader, 0))
			{
				IPersistReader.BooleanProperty property = new IPersistReader.BooleanProperty("Cache", false);
				readCache = reader.readBoolean(property);
				boolean value = property.value;
				if (readCache)
				{
					cache = (Boolean) properties.setValue(Boolean.valueOf(value), 0);
				}
			}
			if (resetFlag != 0 && !(readCache))
			{
				resetCache();
			}
			boolean readEnabled = false;
			if (properties.canRead(reader, 1))
			{
				IPersistReader.BooleanProperty property = new IPersistReader.BooleanProperty("Enabled", false);
				readEnabled = reader.readBoolean(property);
				boolean value = property.value;
				if (readEnabled)
				{
					enabled = (Boolean) properties.setValue(Boolean.valueOf(value), 1);
				}
			}
			if (resetFlag != 0 && !(readEnabled))
			{
				resetEnabled();
			}
			boolean readAutoArrange = false;
			if (properties.canRead(reader, 2))
			{
				IPersistReader.BooleanProperty property = new IPersistReader.BooleanProperty("AutoArrange", false);
				readAutoArrange = reader.readBoolean(property);
				boolean value = property.value;
				if (readAutoArrange)
				{
					autoArrange = (Boolean) properties.setValue(Boolean.valueOf(value), 2);
				}
			}
			if (resetFlag != 0 && !(readAutoArrange))
			{
				resetAutoArrange();
			}
			boolean readMaximumCollisions = false;
			if (properties.canRead(reader, 3))
			{
				IPersistReader.DoubleProperty property = new IPersistReader.DoubleProperty("MaximumCollisions", 0.0);
				readMaximumCollisions = reader.readDouble(property);
				double value = property.value;
				if (readMaximumCollisions)
				{
					maximumCollisions = (Double) properties.setValue(Double.valueOf(value), 3);
				}
			}
			if (resetFlag != 0 && !(readMaximumCollisions))
			{
				resetMaximumCollisions();
			}
			boolean readMaximumTime = false;
			if (properties.canRead(reader, 4))
			{
				IPersistReader.IntProperty property = new IPersistReader.IntProperty("MaximumTime", 0);
				readMaximumTime = reader.readInt(property);
				int value = property.value;
				if (readMaximumTime)
				{
					maximumTime = (Integer) properties.setValue(Integer.valueOf(value), 4);
				}
			}
			if (resetFlag != 0 && !(readMaximumTime))
			{
				resetMaximumTime();
			}
		}
	}

	protected void onBeginLoad()
	{
		properties.beginLoad();
	}

	/**
	 * Only clears the cache; the next paint with auto-arrange on builds a new arrangement.
	 */
	public void invalidateArrangement()
	{
		arrangedLabels = null;
	}

	/**
	 * The flag is passed into arrange's first slot, so it controls whether start positions come
	 * from point slopes.
	 */
	public void paint(PaintMark mark, boolean useStartTime)
	{
		measureLabels(mark.graphics);
		// An existing arrangement is reused as is, even if auto-arrange was turned off afterwards,
		// until something invalidates it.
		if (arrangedLabels == null && autoArrange)
		{
			arrange(useStartTime, false, false);
		}
		// Hidden labels are skipped below, so after an arrangement only the labels that survived
		// collision removal are drawn.
		IEnumerable<PointLabel> use = arrangedLabels != null ? arrangedLabels : labels;
		// The same settings object is handed to every label's drawString in this pass, and d() is
		// called on it only after the last label is drawn.
		ie canvasSettings = new ie();
		canvasSettings.br(canvasSettings.hd() | 0x5000);
		canvasSettings.bu(0);
		int count = 0;
		IEnumerator<PointLabel> lIter1 = use.x();
		while (lIter1.MoveNext())
		{
			PointLabel l = lIter1.getGenericCurrent();
			if (l.isVisible())
			{
				l.paint(mark, canvasSettings);
				++count;
			}
		}
		canvasSettings.d();
	}

	private void notifyChanged()
	{
		if (ambient != null)
		{
			ambient.notifyChanged();
		}
	}

	/**
	 * Each reset stores the default through the property manager and notifies the ambient; unlike
	 * the setters they leave the cached arrangement in place.
	 */
	public void resetAutoArrange()
	{
		autoArrange = (Boolean) properties.resetValue(2, Boolean.valueOf(false));
		notifyChanged();
	}

	public void resetCache()
	{
		cache = (Boolean) properties.resetValue(0, Boolean.valueOf(true));
		notifyChanged();
	}

	protected void onEndLoad()
	{
		properties.endLoad();
	}

	public void resetEnabled()
	{
		enabled = (Boolean) properties.resetValue(1, Boolean.valueOf(false));
		notifyChanged();
	}

	public void resetMaximumCollisions()
	{
		maximumCollisions = (Double) properties.resetValue(3, Double.valueOf(PointLabelOrganizer.defaultMaximumCollisions));
		notifyChanged();
	}

	public void resetMaximumTime()
	{
		maximumTime = (Integer) properties.resetValue(4, Integer.valueOf(50));
		notifyChanged();
	}

	/**
	 * The cache and auto-arrange flags on the query are overwritten with the manager's found and
	 * modified results for the given target, level and index.
	 */
	protected void saveState(PropertyQuery state)
	{
		properties.query(state.target, state.level, state.index);
		state.cacheFlag = properties.isFound();
		state.autoArrangeFlag = properties.isModified();
	}

	protected void onRestoreState(DataItem value, int level, int index, boolean active)
	{
		properties.apply(value, level, index);
	}

	/**
	 * Meant to follow saveAutoArrange; without it savedAutoArrange is still false and auto-arrange
	 * ends up off. The ambient is only notified when auto-arrange comes back on.
	 */
	public void restoreAutoArrange()
	{
		autoArrange = savedAutoArrange;
		invalidateArrangement();
		if (autoArrange)
		{
			notifyChanged();
		}
	}

	/**
	 * Writes the same names in the same index order that readProperties reads, each only if the
	 * manager allows writing it.
	 */
	protected void writeProperties(IPersistWriter writer)
	{
		if (0 == 0)
		{
			properties.beginWrite(writer);
			final int attribFlag = 2;
			final boolean ignoreFlag = (writer.getStyle() & attribFlag) != 0;
			if (properties.canWrite(writer, 0))
			{
				writer.writeBoolean("Cache", cache);
			}
			if (properties.canWrite(writer, 1))
			{
				writer.writeBoolean("Enabled", enabled);
			}
			if (properties.canWrite(writer, 2))
			{
				writer.writeBoolean("AutoArrange", autoArrange);
			}
			if (properties.canWrite(writer, 3))
			{
				writer.writeDouble("MaximumCollisions", maximumCollisions);
			}
			if (properties.canWrite(writer, 4))
			{
				writer.writeInt("MaximumTime", maximumTime);
			}
		}
	}

	private boolean hasAutoArrangeValue()
	{
		return properties.hasValue(2);
	}

	private boolean hasCacheValue()
	{
		return properties.hasValue(0);
	}

	private boolean hasEnabledValue()
	{
		return properties.hasValue(1);
	}

	private boolean hasMaximumCollisionsValue()
	{
		return properties.hasValue(3);
	}

	private boolean hasMaximumTimeValue()
	{
		return properties.hasValue(4);
	}

	public void read(IPersistReader reader)
	{
		readProperties(reader);
	}

	public void write(IPersistWriter writer)
	{
		writeProperties(writer);
	}

	public void beginLoad()
	{
		onBeginLoad();
	}

	public void endLoad()
	{
		onEndLoad();
	}

	public void queryState(IPropertyManagerContainer.PropertyManagerArgs args)
	{
		// enabledFlag is passed in but only the two flags set by saveState are copied back to the
		// caller.
		PropertyQuery state = new PropertyQuery(args.target, args.level, args.index, args.enabledFlag, args.cacheFlag, args.autoArrangeFlag);
		saveState(state);
		args.cacheFlag = state.cacheFlag;
		args.autoArrangeFlag = state.autoArrangeFlag;
	}

	public void restoreState(DataItem value, int level, int index, boolean active)
	{
		onRestoreState(value, level, index, active);
	}

	/**
	 * Turns auto-arrange off directly without invalidating or notifying, so a cached arrangement
	 * stays until restoreAutoArrange.
	 */
	public void saveAutoArrange()
	{
		savedAutoArrange = autoArrange;
		autoArrange = false;
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value)
	{
		// The label lists and the ambient are shared by reference with the source organizer, so
		// adding or clearing labels through one affects the other.
		super._shallowCopyFrom((PointLabelOrganizer)value);
		this.ambient = ((PointLabelOrganizer)value).ambient;
		this.autoArrange = ((PointLabelOrganizer)value).autoArrange;
		this.cache = ((PointLabelOrganizer)value).cache;
		this.arrangeIndex = ((PointLabelOrganizer)value).arrangeIndex;
		this.enabled = ((PointLabelOrganizer)value).enabled;
		this.labels = ((PointLabelOrganizer)value).labels;
		this.arrangedLabels = ((PointLabelOrganizer)value).arrangedLabels;
		this.maximumCollisions = ((PointLabelOrganizer)value).maximumCollisions;
		this.maximumTime = ((PointLabelOrganizer)value).maximumTime;
		this.savedAutoArrange = ((PointLabelOrganizer)value).savedAutoArrange;
		properties.copyFrom(((PointLabelOrganizer)value).properties);
		return this;
	}

	@Override
	public void _initializeValueTypeFields()
	{
		super._initializeValueTypeFields();
		// Replaces the property manager with a fresh instance.
		initPropertyManager();
	}

	public void initPropertyManager()
	{
		properties = new PropertyManager();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}

	/**
	 * Names for the property indices that the methods above use as literals.
	 */
	static final class PropertyIndex extends com.belnevo.sfxnet.System.Object
	{

		public static final int CACHE = 0;
		public static final int ENABLED = 1;
		public static final int AUTO_ARRANGE = 2;
		public static final int MAXIMUM_COLLISIONS = 3;
		public static final int MAXIMUM_TIME = 4;


		private PropertyIndex()
		{
		}

		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}

	/**
	 * Carries a query's target, level and index in and the found/modified results out for
	 * queryState.
	 */
	public static class PropertyQuery
	{
		public ChartItem target = null;
		public int level = 0;
		public int index = 0;
		public boolean enabledFlag = false;
		public boolean cacheFlag = false;
		public boolean autoArrangeFlag = false;

		public PropertyQuery(ChartItem target, int level, int index, boolean enabledFlag, boolean cacheFlag, boolean autoArrangeFlag)
		{
			this.target = target;
			this.level = level;
			this.index = index;
			this.enabledFlag = enabledFlag;
			this.cacheFlag = cacheFlag;
			this.autoArrangeFlag = autoArrangeFlag;
		}

		public boolean isCacheFlag()
		{
			return this.cacheFlag;
		}

		public boolean isAutoArrangeFlag()
		{
			return this.autoArrangeFlag;
		}
	}

	/**
	 * One text label for one data point: it keeps its position among eight places around the
	 * point, its text box and marker area for collision tests, and the push built up by repel.
	 */
	static class PointLabel extends com.belnevo.sfxnet.System.Object
	{
		private String text = null;
		private int radius = 0;
		private Point position = new Point();
		private boolean visible = false;
		private int state = 0;
		private int baseRadius = 0;
		private int baseState = 0;
		private Rectangle bounds = new Rectangle();
		private Rectangle anchorBounds = new Rectangle();
		private ElementAttributes style = null;
		private Point anchorPoint = new Point();
		private PointF displacement = new PointF();

		// Horizontal and vertical alignment for each state, indexed by state
		private static Anchor[] offsets = null;

		static
		{
			// Table index equals the LabelPosition value, so an alignment pair names a state.
			// Example: hAlign 1 and vAlign 2 match entry 6, TopCenter.
			Anchor[] anchors =
			{
				new Anchor(0, 1),
				new Anchor(0, 0),
				new Anchor(1, 0),
				new Anchor(2, 0),
				new Anchor(2, 1),
				new Anchor(2, 2),
				new Anchor(1, 2),
				new Anchor(0, 2)
			};
			offsets = anchors;
		}

		/**
		 * Value pair of horizontal and vertical alignment; b treats two anchors as equal only when
		 * both numbers match.
		 */
		static final class Anchor extends pr
		{
			public int hAlign = 0;
			public int vAlign = 0;


			public Anchor(final int hAlign, final int vAlign)
			{
				set(hAlign, vAlign);
			}

			public Anchor()
			{
				reset();
			}

			public pr l()
			{
				return copy();
			}

			@Override
			public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value)
			{
				super._shallowCopyFrom((Anchor)value);
				this.hAlign = ((Anchor)value).hAlign;
				this.vAlign = ((Anchor)value).vAlign;
				return this;
			}

			public Anchor assign(final Anchor value)
			{
				return (Anchor) _shallowCopyFrom(value);
			}

			public Anchor copy()
			{
				return (Anchor) this._memberwiseClone();
			}

			/**
			 * Every slot gets its own anchor set to (0,0), which is entry 1, BottomRight, in the
			 * table.
			 */
			public static Anchor[] createArray(int length)
			{
				Anchor[] array = new Anchor[length];
				for (int i = 0; i < length; ++i)
				{
					array[i] = new Anchor();
				}
				return array;
			}

			protected boolean b(final com.belnevo.sfxnet.System.Object other)
			{
				if (op_Equality(other, null))
				{
					return false;
				}
				if (!(other instanceof Anchor))
				{
					return false;
				}
				if (this.hAlign != ((Anchor)other).hAlign)
				{
					return false;
				}
				if (this.vAlign != ((Anchor)other).vAlign)
				{
					return false;
				}
				return true;
			}

			protected int j()
			{
				int ret = 0;
				ret += StringAlignment.Underlying.bp(this.hAlign).GetHashCode();
				ret += StringAlignment.Underlying.bp(this.vAlign).GetHashCode();
				return ret;
			}

			public static Assembly GetAssembly()
			{
				return new PelvoRix_WebForms_8();
			}

			public void set(final int hAlign, final int vAlign)
			{
				this.hAlign = hAlign;
				this.vAlign = vAlign;
			}

			public void reset()
			{
				hAlign = 0;
				vAlign = 0;
			}
		}

		public PointLabel(final String text, final Point position, final ElementAttributes style, final int hAlign, final int vAlign)
		{
			// Only a marker flagged by bit 64 with a non-zero shape counts; its size becomes the
			// gap kept between point and label, otherwise the gap is 0.
			short gap = (style.flags & 64L) != 0L && style.markerShape != 0 ? style.markerSize : (short)0;
			this.text = text;
			setPosition(position);
			// A radius of at least 1 keeps the label one unit away from the point when there is no
			// marker.
			this.radius = gap + 1;
			this.baseRadius = this.radius;
			setVisible(true);
			this.style = style;
			// The marker area is a square of side 2×gap centred on the point; collidesWith tests
			// labels against it.
			this.anchorBounds.set(getPosition().getX() - gap, getPosition().getY() - gap, gap * 2, gap * 2);
			// The scan doesn't stop at a match, so the last matching entry wins; with no match the
			// state stays 0, CenterRight. baseState keeps the start so reset can return to it.
			for (int i = 0; i < PointLabel.offsets.length; ++i)
			{
				if (PointLabel.offsets[i].hAlign == hAlign && PointLabel.offsets[i].vAlign == vAlign)
				{
					setState(i);
					this.baseState = getState();
				}
			}
			updateBounds();
		}

		public Point getPosition()
		{
			return position;
		}

		private void setPosition(final Point value)
		{
			position.copyPoint(value);
		}

		public int getState()
		{
			return state;
		}

		public void setState(final int value)
		{
			state = value;
		}

		public boolean isVisible()
		{
			return visible;
		}

		public void setVisible(final boolean value)
		{
			visible = value;
		}

		private void updateBounds()
		{
			// State × 45 degrees sets the direction of the offset, and the radius sets its length,
			// rounded by MathHelper.C into whole units.
			final double angle = MathUtil.toRadians(getState() * 45);
			final int distanceX = (int)MathHelper.C(radius * MathHelper.x(angle));
			final int distanceY = (int)MathHelper.C(-(radius * MathHelper.E(angle)));
			bounds.f(getPosition());
			// Each case places the box so the point sits at its matching edge or corner, and sets
			// anchorPoint to the box point nearest the data point, where paint starts the leader
			// line. Values outside 0 to 7 leave the bounds untouched.
			switch (getState())
			{
				case LabelPosition.Underlying.CenterRight:
				{
					bounds.setX(bounds.getX() + distanceX);
					bounds.setY(bounds.getY() - ((bounds.getHeight() + 1) / 2 + distanceY));
					anchorPoint.setX(bounds.getX());
					anchorPoint.setY((bounds.getY() + bounds.getBottom() + 1) / 2);
					break;
				}
				case LabelPosition.Underlying.BottomRight:
				{
					bounds.setX(bounds.getX() + distanceX);
					bounds.setY(bounds.getY() - distanceY);
					anchorPoint.setX(bounds.getX());
					anchorPoint.setY(bounds.getY());
					break;
				}
				case LabelPosition.Underlying.BottomCenter:
				{
					// Centring subtracts (width + 1) / 2; with width 41 the box starts 21 units
					// left of the point before the radial offset.
					bounds.setX(bounds.getX() - ((bounds.getWidth() + 1) / 2 + distanceX));
					bounds.setY(bounds.getY() - distanceY);
					anchorPoint.setX((bounds.getX() + bounds.getRight() + 1) / 2);
					anchorPoint.setY(bounds.getY());
					break;
				}
				case LabelPosition.Underlying.BottomLeft:
				{
					bounds.setX(bounds.getX() - (bounds.getWidth() - distanceX));
					bounds.setY(bounds.getY() - distanceY);
					anchorPoint.setX(bounds.getRight());
					anchorPoint.setY(bounds.getY());
					break;
				}
				case LabelPosition.Underlying.CenterLeft:
				{
					bounds.setX(bounds.getX() - (bounds.getWidth() - distanceX));
					bounds.setY(bounds.getY() - ((bounds.getHeight() + 1) / 2 + distanceY));
					anchorPoint.setX(bounds.getRight());
					anchorPoint.setY((bounds.getY() + bounds.getBottom() + 1) / 2);
					break;
				}
				case LabelPosition.Underlying.TopLeft:
				{
					bounds.setX(bounds.getX() - (bounds.getWidth() - distanceX));
					bounds.setY(bounds.getY() - (bounds.getHeight() + distanceY));
					anchorPoint.setX(bounds.getRight());
					anchorPoint.setY(bounds.getBottom());
					break;
				}
				case LabelPosition.Underlying.TopCenter:
				{
					bounds.setX(bounds.getX() - ((bounds.getWidth() + 1) / 2 + distanceX));
					bounds.setY(bounds.getY() - (bounds.getHeight() + distanceY));
					anchorPoint.setX((bounds.getX() + bounds.getRight() + 1) / 2);
					anchorPoint.setY(bounds.getBottom());
					break;
				}
				case LabelPosition.Underlying.TopRight:
				{
					bounds.setX(bounds.getX() + distanceX);
					bounds.setY(bounds.getY() - (bounds.getHeight() + distanceY));
					anchorPoint.setX(bounds.getX());
					anchorPoint.setY(bounds.getBottom());
					break;
				}
				default:
					break;
			}
		}

		/**
		 * Width and height are truncated to whole units; the placement is then redone because
		 * every case above depends on the box size.
		 */
		public void measure(IGraphicsEx gx)
		{
			SizeF size = gx.measureString(text, style.textStyle.font, 0, false).ha();
			bounds.setWidth((int)size.getWidth());
			bounds.setHeight((int)size.getHeight());
			updateBounds();
		}

		private boolean isTouching(final PointLabel other)
		{
			// A loose nearness test: each marker area grown by its label's width and height on
			// every side. Example: gap 3 and a 40×12 label turn a 6×6 area into 86×30.
			return getExpandedBounds().intersectsWith(other.getExpandedBounds().toRectangle());
		}

		public boolean collidesWith(final PointLabel other)
		{
			// Hidden labels never collide. Box-on-box and box-on-marker overlaps count, but two
			// marker areas overlapping don't.
			return isVisible() && other.isVisible() && (bounds.intersectsWith(other.bounds.toRectangle()) || anchorBounds.intersectsWith(other.bounds.toRectangle()) || bounds.intersectsWith(other.anchorBounds.toRectangle()));
		}

		@Override
		public boolean Equals(final com.belnevo.sfxnet.System.Object obj)
		{
			PointLabel other = (obj instanceof PointLabel ? (PointLabel) obj : null);
			// Used by addLabel to decide whether a new label matches the cached one; it compares
			// text, font by reference, base state and base radius plus a position test, but not
			// the current state or visibility.
			return other != null && (com.belnevo.sfxnet.System.String.Equals(text, other.text) && style.textStyle.font == other.style.textStyle.font && Point.notEqual(getPosition().clone(), other.getPosition().clone()) && baseState == other.baseState && baseRadius == other.baseRadius);
		}

		@Override
		public int GetHashCode()
		{
			return super.GetHashCode();
		}

		// The anchor area grown by the label size on every side
		private Rectangle getExpandedBounds()
		{
			return new Rectangle(anchorBounds.getX() - bounds.getWidth(), anchorBounds.getY() - bounds.getHeight(), anchorBounds.getWidth() + bounds.getWidth() * 2, anchorBounds.getHeight() + bounds.getHeight() * 2);
		}

		/**
		 * Steps to the next of the eight positions, wrapping from TopRight (7) back to CenterRight
		 * (0).
		 */
		public void advanceState()
		{
			setState((getState() + 1) % 8);
			updateBounds();
		}

		/**
		 * The leader line from the box to the point is drawn only when the style supplies a pen;
		 * the text brush is created per call and released right after drawing.
		 */
		public void paint(PaintMark mark, ie canvasSettings)
		{
			bounds.toRectangle();
			Brush brush = mark.getBrush(style);
			Pen pen = mark.getPen(style);
			mark.graphics.drawRectangle(brush, pen, bounds.toRectangle());
			if (pen != null)
			{
				mark.graphics.drawLine(pen, anchorPoint.getX(), anchorPoint.getY(), getPosition().getX(), getPosition().getY());
			}
			Brush textBrush = new SolidBrush(style.textStyle.textColor.dH());
			mark.graphics.drawString(text, style.textStyle.font, textBrush, SeekOrigin.h(bounds.toRectangle()).gS(), canvasSettings);
			textBrush.release();
		}

		// Pushes both labels apart, more strongly the closer their points are
		public void repel(final PointLabel other)
		{
			// Labels whose expanded areas don't overlap are left alone.
			if ((isTouching(other)))
			{
				Point p0 = getPosition().clone();
				Point p1 = other.getPosition().clone();
				double angle = MathHelper.d(p1.getY() - p0.getY(), p1.getX() - p0.getX());
				double distance = MathUtil.distance(p0.clone(), p1.clone());
				// Two labels on the same point would divide by zero below, so the distance is
				// forced to 0.1 before halving.
				if (distance == 0.0)
				{
					distance = 0.1;
				}
				distance /= 2.0;

				// The MathHelper values for the angle are divided by half the distance, so the
				// push grows as points get closer: at distance 10 they are divided by 5. This
				// label moves one way and the other label the opposite way.
				float dx = (float)(MathHelper.x(angle) / distance);
				float dy = (float)(MathHelper.E(angle) / distance);
				displacement.m(displacement.getX() - dx);
				displacement.n(displacement.getY() - dy);
				other.displacement.m(other.displacement.getX() + dx);
				other.displacement.n(other.displacement.getY() + dy);
			}
		}

		public void alignToDirection()
		{
			// Labels that no neighbour pushed keep the position assigned earlier.
			if (displacement.getX() != 0.0f || displacement.getY() != 0.0f)
			{
				// The angle is scaled into degrees and moved into 0 to 360, so dividing by 45
				// picks one of the eight positions and % 8 keeps the index among them.
				double angle = MathHelper.d(displacement.getY(), displacement.getX()) * 57.29577951308232;
				if (angle < 0.0)
				{
					angle += 360.0;
				}
				setState((int)MathHelper.C(angle / 45) % 8);
				updateBounds();
			}
		}

		/**
		 * Puts back the base state and radius and recomputes the bounds.
		 */
		private void reset()
		{
			setState(baseState);
			radius = baseRadius;
			displacement.n(0.0f);
			displacement.m(displacement.getY());
			updateBounds();
		}

		@Override
		public String ToString()
		{
			return text;
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value)
		{
			super._shallowCopyFrom((PointLabel)value);
			// Points, vector and rectangles are copied into this label's own objects; the style is
			// shared with the source label.
			this.position.copyPoint(((PointLabel)value).position);
			this.state = ((PointLabel)value).state;
			this.visible = ((PointLabel)value).visible;
			this.style = ((PointLabel)value).style;
			this.anchorPoint.copyPoint(((PointLabel)value).anchorPoint);
			this.displacement.b(((PointLabel)value).displacement);
			this.baseRadius = ((PointLabel)value).baseRadius;
			this.baseState = ((PointLabel)value).baseState;
			this.bounds.setTo(((PointLabel)value).bounds);
			this.anchorBounds.setTo(((PointLabel)value).anchorBounds);
			this.radius = ((PointLabel)value).radius;
			this.text = ((PointLabel)value).text;
			return this;
		}

		@Override
		public void _initializeValueTypeFields()
		{
			super._initializeValueTypeFields();
			initFields();
		}

		public void initFields()
		{
			position = new Point();
			anchorPoint = new Point();
			displacement = new PointF();
			bounds = new Rectangle();
			anchorBounds = new Rectangle();
		}

		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}

	/**
	 * The eight positions in order of rotation, at 45-degree steps; advanceState and the offsets
	 * table both depend on these values.
	 */
	enum LabelPosition
	{
		CenterRight(0),
		BottomRight(1),
		BottomCenter(2),
		BottomLeft(3),
		CenterLeft(4),
		TopLeft(5),
		TopCenter(6),
		TopRight(7);

		public final Underlying mUnderlyingValue;

		LabelPosition(final int value)
		{
			mUnderlyingValue = new Underlying(value);
		}

		public static class Underlying extends com.belnevo.sfxnet.System.Enum
		{
			public static final int CenterRight = 0;
			public static final int BottomRight = 1;
			public static final int BottomCenter = 2;
			public static final int BottomLeft = 3;
			public static final int CenterLeft = 4;
			public static final int TopLeft = 5;
			public static final int TopCenter = 6;
			public static final int TopRight = 7;

			public int mValue;

			public Underlying()
			{
				this(0);
			}

			public Underlying(final int value)
			{
				this.mValue = value;
			}

			public Underlying(final LabelPosition from)
			{
				assign(from.mUnderlyingValue);
			}

			@Override
			public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value)
			{
				super._shallowCopyFrom(value);
				this.mValue = ((Underlying)value).mValue;
				return this;
			}

			public Underlying assign(final Underlying value)
			{
				return (Underlying) _shallowCopyFrom(value);
			}

			public Underlying copy()
			{
				return (Underlying) this._memberwiseClone();
			}

			public static Underlying of(final int value)
			{
				return new Underlying(value);
			}

			public static int getValue(final Underlying self)
			{
				return self.mValue;
			}

			public static int getValueOf(final com.belnevo.sfxnet.System.Enum self)
			{
				return getValue((Underlying)self);
			}

			public static int getValueOfObject(final com.belnevo.sfxnet.System.Object self)
			{
				return getValue((Underlying)self);
			}

			public boolean g()
			{
				return false;
			}

			public static Underlying underlyingOf(final LabelPosition position)
			{
				return position.mUnderlyingValue;
			}

			/**
			 * Values are ORed, not separate bits, so different sets can give the same result:
			 * BottomRight (1) with BottomCenter (2) gives 3, the value of BottomLeft.
			 */
			public static Underlying combine(final EnumSet<LabelPosition> positions)
			{
				int value = 0;
				for (LabelPosition position : positions)
				{
					value |= position.mUnderlyingValue.mValue;
				}
				return new Underlying(value);
			}

			public static LabelPosition toPosition(final Underlying underlying)
			{
				for (LabelPosition position : LabelPosition.values())
				{
					if (position.mUnderlyingValue.mValue == underlying.mValue)
					{
						return position;
					}
				}

				// Reached for any value outside 0 to 7.
				throw new IllegalArgumentException();
			}

			/**
			 * Positions are taken in declaration order, and each one whose bits all lie in the
			 * remaining value is added and subtracted. Example: 3 yields CenterRight (0 always
			 * fits), BottomRight (leaving 2) and BottomCenter (leaving 0).
			 */
			public static EnumSet<LabelPosition> toPositions(final Underlying underlying)
			{
				LabelPosition[] positions = LabelPosition.values();
				Arrays.sort(positions);

				EnumSet<LabelPosition> set = EnumSet.noneOf(LabelPosition.class);
				int value = underlying.mValue;

				for (LabelPosition position : positions)
				{
					if ((position.mUnderlyingValue.mValue & value) == position.mUnderlyingValue.mValue)
					{
						value -= position.mUnderlyingValue.mValue;
						set.add(position);
					}
				}
				return set;
			}

			public Enum<?> h()
			{
				return toPosition(this);
			}

			public EnumSet<?> i()
			{
				return toPositions(this);
			}

			/**
			 * Only objects whose class is exactly Underlying can be equal; subclasses and other
			 * enum types never are.
			 */
			protected boolean b(final com.belnevo.sfxnet.System.Object other)
			{
				if (other == null)
				{
					return false;
				}
				if (!((Object) other).getClass().equals(Underlying.class))
				{
					return false;
				}
				return this.mValue == ((Underlying)other).mValue;
			}

			/**
			 * Derives a number from the class hash plus the value, so equal values give equal
			 * results.
			 */
			protected int typedCopy()
			{
				return Underlying.class.hashCode() + this.mValue;
			}

			public static Assembly GetAssembly()
			{
				return new PelvoRix_WebForms_8();
			}

			public com.belnevo.sfxnet.System.Enum k()
			{
				return copy();
			}

			public pr l()
			{
				return copy();
			}
		}
	}
}
