/*
 * Collects the text labels for chart data points during one frame, sizes them, optionally moves
 * them so they overlap less, and draws them. A frame must call beginArrange, then addLabel once
 * per label, then draw, then endArrange, because draw and addLabel read the list that beginArrange
 * creates and endArrange clears. An arrangement, once computed, is kept as cloned labels and
 * reused on later frames as long as the same labels arrive in the same order. The arrangement is
 * redone after invalidate, which drops it. It first sets placements from the line's shape or by
 * trying every placement, then repeatedly pushes colliding labels to free sides. Setting changes
 * are recorded in a property bag and reported to a listener.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.System.Drawing.RectangleF;
import com.belnevo.sfxnet.internal.StringFormat;
import com.belnevo.sfxnet.System.Drawing.SizeF;
import com.belnevo.sfxnet.internal.Environment;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.IEnumValue;
import com.belnevo.sfxnet.internal.Layoutable;
import com.belnevo.sfxnet.internal.InvalidOperationException;
import com.belnevo.sfxnet.internal.TextAlignment;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Keeps the current frame's labels apart from the cached arrangement, so drawing can use either
 * one. The setters decide when the cache is dropped and when the owner is told to redraw.
 */
public class PointLabelOrganizer extends com.belnevo.sfxnet.System.Object implements ChangeListener, AttributesSource
{
	/**
	 * Told to invalidate by notifyChanged whenever a setting that changes the picture is set; may
	 * stay null.
	 */
	private ChartHost listener = null;
	/**
	 * The current frame's labels, in the order they were added; it is non-null only between
	 * beginArrange and endArrange.
	 */
	private ArrayList labels = null;
	/**
	 * The cached arrangement: null means arrange again. It can also end up as the very same list
	 * as labels when arrange gives up on a crowded layout.
	 */
	private ArrayList arrangedLabels = null;
	/**
	 * Ticks spent in the last arrange call up to its latest snapshot, compared with maximumTime to
	 * decide whether another pass may run.
	 */
	private int arrangeTime = 0;
	private int maximumTime = 0;
	/**
	 * Fraction of the label count that may still collide after arranging; above it the arrangement
	 * is dropped and overlapping labels are hidden instead.
	 */
	private double maximumCollisions = 0.0D;
	private boolean enabled = false;
	private boolean autoArrange = false;
	private boolean cache = false;

	/**
	 * Index of the next label added in this frame, used to match it against the same index in the
	 * cached arrangement.
	 */
	private int labelCount = 0;

	/**
	 * Value of autoArrange kept by suspendAutoArrange for resumeAutoArrange to put back.
	 */
	private boolean autoArrangeSaved = false;

	private static final double DEFAULT_MAXIMUM_COLLISIONS = 0.5D;

	private static final int DEFAULT_MAXIMUM_TIME = 50;

	public PointLabelOrganizer()
	{
		this.maximumTime = DEFAULT_MAXIMUM_TIME;
		this.maximumCollisions = DEFAULT_MAXIMUM_COLLISIONS;
		// Caching is on by default, so an arrangement outlives endArrange and can be reused on the
		// next frame.
		this.cache = true;
	}

	public int getMaximumTime()
	{
		return this.maximumTime;
	}

	/**
	 * Unlike the other setters it neither drops the cache nor notifies the listener, so a new
	 * limit only counts the next time arrange runs.
	 */
	public void setMaximumTime(int maximumTime)
	{
		this.maximumTime = maximumTime;
	}

	public double getMaximumCollisions()
	{
		return this.maximumCollisions;
	}

	public void setMaximumCollisions(double maximumCollisions)
	{
		this.maximumCollisions = maximumCollisions;
		invalidate();
		notifyChanged();
	}

	public boolean isEnabled()
	{
		return this.enabled;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
		invalidate();
		notifyChanged();
	}

	public boolean isAutoArrange()
	{
		return this.autoArrange;
	}

	/**
	 * Turning auto arrange on also turns enabled on; turning it off leaves enabled as it was.
	 */
	public void setAutoArrange(boolean autoArrange)
	{
		this.autoArrange = autoArrange;
		if (this.autoArrange)
			this.enabled = true;
		invalidate();
		notifyChanged();
	}

	public boolean isCache()
	{
		return this.cache;
	}

	/**
	 * Turning caching off drops the current arrangement at once, but the listener is not notified.
	 */
	public void setCache(boolean cache)
	{
		this.cache = cache;
		if (!this.cache)
			invalidate();
	}

	public void setOwner(ChartHost owner) { setListener(owner); }

	public void setListener(ChartHost listener)
	{
		this.listener = listener;
	}

	/**
	 * Each setting is wrapped with its current value and a default, passed to the bag, and the
	 * field then takes whatever value the property holds after that call. Because the fields are
	 * set directly, this path neither drops the cached arrangement nor notifies the listener.
	 */
	public void handleChange(boolean load, ChartPropertyBag bag)
	{
		ChartPropertyBag.BooleanProperty cacheProperty = new ChartPropertyBag.BooleanProperty("Cache", this.cache, true);
		bag.setBooleanProperty(cacheProperty);
		this.cache = cacheProperty.value;
		ChartPropertyBag.BooleanProperty enabledProperty = new ChartPropertyBag.BooleanProperty("Enabled", this.enabled, false);
		bag.setBooleanProperty(enabledProperty);
		this.enabled = enabledProperty.value;
		ChartPropertyBag.BooleanProperty autoArrangeProperty = new ChartPropertyBag.BooleanProperty("AutoArrange", this.autoArrange, false);
		bag.setBooleanProperty(autoArrangeProperty);
		this.autoArrange = autoArrangeProperty.value;
		ChartPropertyBag.DoubleRangeProperty collisionsProperty = new ChartPropertyBag.DoubleRangeProperty("MaximumCollisions", this.maximumCollisions, 0.5D);
		bag.setDoubleRangeProperty(collisionsProperty);
		this.maximumCollisions = collisionsProperty.value;
		ChartPropertyBag.IntPairProperty timeProperty = new ChartPropertyBag.IntPairProperty("MaximumTime", this.maximumTime, 50);
		bag.setIntPairProperty(timeProperty);
		this.maximumTime = timeProperty.value;
	}

	/**
	 * Starts a frame with an empty list and restarts the index used to match incoming labels
	 * against the cached arrangement.
	 */
	public void beginArrange()
	{
		this.labelCount = 0;
		this.labels = new ArrayList();
	}

	/**
	 * Disposes the fill and leader pen of each label added this frame. Cached labels that received
	 * these objects through shareResources still refer to them until the next frame's addLabel
	 * hands them new ones.
	 */
	public void endArrange()
	{
		try
		{
			Enumerator enumerator = this.labels.getEnumerator();
			while (enumerator.moveNext().mValue)
			{
				PointLabel label = (PointLabel)enumerator.getCurrent();
				label.dispose();
			}
		}
		finally
		{
		}

		// From here until the next beginArrange, addLabel and draw would both read a null list.
		this.labels = null;
		// Without caching, every frame arranges from scratch.
		if (!this.cache)
			invalidate();
	}

	/**
	 * The location is copied, so the caller may reuse its Point. A cached arrangement of 3 labels
	 * survives only if this frame's first 3 labels equal them in order. A fourth label finds
	 * labelCount 3 not below the cached count, which drops the cache.
	 */
	public void addLabel(LabelRenderer renderer, String text, Point location, int distance, Font font, Brush fill, Pen leaderLine)
	{
		PointLabel label = new PointLabel(renderer, text, location.copy(), distance, font, fill, leaderLine);
		this.labels.add(label);
		// Reuse the cached arrangement only while the same labels come in the same order
		if ((!this.autoArrange) || (this.arrangedLabels == null) || (this.labelCount >= this.arrangedLabels.getCount().mValue) || (!label.equals(this.arrangedLabels.getItemObject(this.labelCount))))
			invalidate();
		else
			((PointLabel)this.arrangedLabels.getItemObject(this.labelCount)).shareResources(label);
		// The index advances even after the cache was dropped, so draw can still compare the
		// frame's label count with a cached count.
		this.labelCount += 1;
	}

	/**
	 * Every label of the frame is measured first, because placement and overlap tests use its
	 * width and height. Arranging happens here only when autoArrange is on, and never in the
	 * exhaustive or weighted mode. Without an arrangement the labels are drawn where their
	 * renderer put them.
	 */
	public void draw(Canvas canvas, boolean sequential)
	{
		int drawnCount = 0;

		measureLabels(canvas);
		// Catches a frame that sent fewer labels than were cached: with 5 cached and 4 added, all
		// 4 matched in addLabel, yet 4 differs from 5, so the cache is dropped.
		if ((this.arrangedLabels != null) && (this.labelCount != this.arrangedLabels.getCount().mValue))
			invalidate();
		// When the cache survived, arranging is skipped and the cached clones are drawn as they
		// are.
		if ((this.arrangedLabels == null) && (this.autoArrange))
			arrange(sequential, false, false);
		Enumerable collection = this.arrangedLabels;
		if (collection == null)
			collection = this.labels;
		StringFormat format = new StringFormat();
		format.setFormatFlags(format.getFormatFlags().mValue | 0x5000);
		format.setTrimming(0);
		try
		{
			Enumerator enumerator = collection.getEnumerator();
			while (enumerator.moveNext().mValue)
			{
				PointLabel label = (PointLabel)enumerator.getCurrent();
				// Labels hidden by arrange to clear up overlaps are skipped.
				if (label.isVisible())
				{
					label.draw(canvas, format);
					drawnCount++;
				}
			}
		}
		finally
		{
		}

		format.dispose();
	}

	/**
	 * Only this frame's labels are measured; the cached clones keep the sizes they had when they
	 * were copied.
	 */
	private void measureLabels(Canvas canvas)
	{
		try
		{
			Enumerator enumerator = this.labels.getEnumerator();
			while (enumerator.moveNext().mValue)
			{
				PointLabel label = (PointLabel)enumerator.getCurrent();
				label.measure(canvas);
			}
		}
		finally
		{
		}
	}

	/**
	 * Works on a new list that holds the same label objects as labels, so placements set here also
	 * show on the frame's labels. The first mode sets each label's placement from the shape of the
	 * line, and the second tries each placement for all labels at once. Both then go through the
	 * collision loop, which keeps snapshots of the best state in arrangedLabels.
	 */
	private void arrange(boolean sequential, boolean weighted, boolean exhaustive)
	{
		// Only the list is new; the label objects are shared with labels.
		this.arrangedLabels = new ArrayList(this.labels);
		int startTime = Environment.getTickCount();
		Enumerable collection = this.arrangedLabels;
		if (sequential)
		{
			// Place each label according to the slopes of the segments around its point
			float prevX = Float.NaN;
			float prevY = Float.NaN;
			float prevPrevX = Float.NaN;
			float prevPrevY = Float.NaN;

			PointLabel previousLabel = null;

			int index = 0;
			try
			{
				Enumerator enumerator = collection.getEnumerator();
				while (enumerator.moveNext().mValue)
				{
					PointLabel label = (PointLabel)enumerator.getCurrent();
					Point point = label.getLocation().copy();
					float x = point.getX();
					float y = point.getY();
					// A label gets a placement only once two earlier points are known, and it is
					// always the previous label. For labels 0, 1 and 2, nothing happens at labels
					// 0 and 1, and at label 2 label 1 is placed. The first and last labels
					// therefore keep the placement from their constructor.
					if ((!Single.isNaN(prevX)) && (!Single.isNaN(prevPrevX)))
					{
						// Slopes are taken as x change over y change. Equal y values divide by
						// zero, giving an infinite slope, or NaN when the x values are equal too.
						// A NaN slope fails every comparison below and ends in state 7.
						double incomingSlope = (prevX - prevPrevX) / (prevY - prevPrevY);
						double outgoingSlope = (x - prevX) / (y - prevY);
						// Opposite signs mean the path turns back at the previous point, so that
						// label goes to state 0 or state 1 depending on the incoming direction.
						if (incomingSlope * outgoingSlope < 0.0D)
						{
							if (incomingSlope < 0.0D)
								previousLabel.setState(0);
							else
								previousLabel.setState(1);
						}
						else
						{
							// The sign is flipped on every second placed label, so consecutive
							// labels on a straight run alternate sides. For example, slope 0.5 at
							// index 1 becomes -0.5, which is above -1 but not above -0.25, so it
							// gives state 5.
							boolean odd = index % 2 == 1;
							if (odd)
								outgoingSlope *= -1.0D;
							if (outgoingSlope < 0.0D)
							{
								boolean shallow = outgoingSlope > -1.0D;
								if (shallow)
								{
									if (outgoingSlope > -0.25D)
										previousLabel.setState(3);
									else
										previousLabel.setState(5);
								}
								else if (outgoingSlope < -4.0D)
									previousLabel.setState(0);
								else
									previousLabel.setState(4);
							}
							else
							{
								boolean shallow = outgoingSlope < 1.0D;
								if (shallow)
								{
									if (outgoingSlope < 0.25D)
										previousLabel.setState(2);
									else
										previousLabel.setState(6);
								}
								else if (outgoingSlope > 4.0D)
									previousLabel.setState(1);
								else
									previousLabel.setState(7);
							}
						}
						// Blocks every flag except the chosen one: a state with flag 4 gets mask
						// 251. Through setCollisionMask this also becomes the base mask that
						// resolveCollision falls back to.
						previousLabel.setCollisionMask(255 & (255 ^ previousLabel.getPositionFlag()));
						// Counts only labels that were placed, which drives the alternation above.
						index++;
					}
					prevPrevX = prevX;
					prevPrevY = prevY;
					prevX = x;
					prevY = y;
					previousLabel = label;
				}
			}
			finally
			{
			}

		}
		else if (exhaustive)
		{
			// Try every common placement and keep the one with the least overlap
			double bestScore = Double.POSITIVE_INFINITY;
			int bestState = 0;
			int state = 0;
			try
			{
				Enumerator enumerator = collection.getEnumerator();
				while (enumerator.moveNext().mValue)
				{
					PointLabel label = (PointLabel)enumerator.getCurrent();
					// All labels start at state 0 so that they step through the placements
					// together.
					label.setState(0);
				}
			}
			finally
			{
			}

			// Each pass gives every label the same state and scores it. A label whose current flag
			// is blocked makes the pass infinite. Otherwise the label's overlap with each label in
			// the list is added, including itself, because the inner loop does not skip it. The
			// weighted score adds areas; the other score counts nonzero overlaps.
			do
			{
				double score = 0.0D;
				try
				{
					Enumerator enumerator = collection.getEnumerator();
					while (enumerator.moveNext().mValue)
					{
						PointLabel label = (PointLabel)enumerator.getCurrent();
						if (!label.isPositionFree())
						{
							score = Double.POSITIVE_INFINITY;
							break;
						}
						try
						{
							Enumerator otherEnumerator = collection.getEnumerator();
							while (otherEnumerator.moveNext().mValue)
							{
								PointLabel other = (PointLabel)otherEnumerator.getCurrent();
								double area = label.overlapArea(other);
								score += (weighted ? area : area > 0.0D ? 1 : 0);
							}
						}
						finally
						{
						}
					}
				}
				finally
				{
				}

				if (score < bestScore)
				{
					bestScore = score;
					bestState = state;
				}
				try
				{
					Enumerator enumerator = collection.getEnumerator();
					while (enumerator.moveNext().mValue)
					{
						PointLabel label = (PointLabel)enumerator.getCurrent();
						label.nextState();
						// The state of the last label decides the loop. After eight steps every
						// label wraps back to 0, so there are exactly as many passes as
						// placements. An empty list leaves state at 0, which gives one pass.
						state = label.getState();
					}
				}
				finally
				{
				}
			}

			while (state != 0);
			// If every pass scored infinite, the labels stay at state 0, where the wrap left them.
			if (!com.belnevo.sfxnet.System.Double.isInfinity(bestScore))
				try
				{
					Enumerator enumerator = collection.getEnumerator();
					while (enumerator.moveNext().mValue)
					{
						PointLabel label = (PointLabel)enumerator.getCurrent();
						label.setState(bestState);
					}
				}
				finally
				{
				}
		}

		// Counts labels that overlap at least one other label; this is the baseline for the first
		// pass below.
		int collisions = 0;
		try
		{
			Enumerator enumerator = collection.getEnumerator();
			while (enumerator.moveNext().mValue)
			{
				PointLabel label = (PointLabel)enumerator.getCurrent();
				boolean colliding = false;
				try
				{
					Enumerator otherEnumerator = collection.getEnumerator();
					while (otherEnumerator.moveNext().mValue)
					{
						PointLabel other = (PointLabel)otherEnumerator.getCurrent();
						if ((label != other) && (label.overlaps(other)))
							colliding = true;
					}
				}
				finally
				{
				}

				if (colliding)
					collisions++;
			}
		}
		finally
		{
		}

		// Move colliding labels until nothing moves, collisions grow or the time is up
		for (;;)
		{
			boolean moved = false;
			int previousCollisions = collisions;
			collisions = 0;
			try
			{
				Enumerator enumerator = collection.getEnumerator();
				while (enumerator.moveNext().mValue)
				{
					PointLabel label = (PointLabel)enumerator.getCurrent();
					boolean colliding = false;
					try
					{
						Enumerator otherEnumerator = collection.getEnumerator();
						while (otherEnumerator.moveNext().mValue)
						{
							PointLabel other = (PointLabel)otherEnumerator.getCurrent();
							if ((label != other) && (label.overlaps(other)))
							{
								colliding = true;
								if (label.resolveCollision(other))
									moved = true;
							}
						}
					}
					finally
					{
					}

					if (colliding)
						collisions++;
				}
			}
			catch (InvalidOperationException exception)
			{
				moved = false;
			}

			// Snapshots are clones, so later passes that keep moving the working labels do not
			// change the saved arrangement.
			if (collisions <= previousCollisions)
			{
				this.arrangedLabels = new ArrayList();
				try
				{
					Enumerator enumerator = collection.getEnumerator();
					while (enumerator.moveNext().mValue)
					{
						PointLabel clone = ((PointLabel)enumerator.getCurrent()).cloneLabel();
						this.arrangedLabels.add(clone);
					}
				}
				finally
				{
				}

				// The time is taken only when a snapshot is made, from the start of arrange.
				this.arrangeTime = (Environment.getTickCount() - startTime);
				if ((this.arrangeTime <= this.maximumTime) && moved)
					continue;
			}
			// Only reached while labels were still moving, that is when collisions grew or time
			// ran out. For example, with 10 labels and the default 0.5, more than 5 colliding
			// labels drop the arrangement back to the frame's own labels.
			if (moved)
			{
				if (collisions > this.arrangedLabels.getCount().mValue * this.maximumCollisions)
					this.arrangedLabels = this.labels;
				try
				{
					Enumerator enumerator = this.arrangedLabels.getEnumerator();
					while (enumerator.moveNext().mValue)
					{
						PointLabel label = (PointLabel)enumerator.getCurrent();
						try
						{
							Enumerator otherEnumerator = this.arrangedLabels.getEnumerator();
							while (otherEnumerator.moveNext().mValue)
							{
								PointLabel other = (PointLabel)otherEnumerator.getCurrent();
								// Earlier labels in the list win: a visible label hides each later
								// or earlier visible label it overlaps, and a label that has been
								// hidden no longer hides others.
								if ((label.isVisible()) && (other.isVisible()) && (label != other) && (label.overlaps(other)))
									other.setVisible(false);
							}
						}
						finally
						{
						}
					}
				}
				finally
				{
				}
			}
			return;
		}
	}

	/**
	 * Dropping the cache is enough to force a new arrangement, since draw arranges whenever none
	 * is cached and autoArrange is on.
	 */
	private void invalidate()
	{
		this.arrangedLabels = null;
	}

	// The version-8 name: the labels are arranged again on the next frame.
	public void refresh() { invalidate(); }

	/**
	 * Asks the listener, when one is set, to invalidate, which is how setting changes reach the
	 * owner.
	 */
	private void notifyChanged()
	{
		if (this.listener != null)
			this.listener.invalidate();
	}

	/**
	 * Calls do not nest: suspending twice saves false the second time, so a single resume then
	 * leaves autoArrange off.
	 */
	public void suspendAutoArrange()
	{
		this.autoArrangeSaved = this.autoArrange;
		this.autoArrange = false;
	}

	/**
	 * The cache is always dropped on resume, but the listener hears about it only when auto
	 * arrange comes back on.
	 */
	public void resumeAutoArrange()
	{
		this.autoArrange = this.autoArrangeSaved;
		invalidate();
		if (this.autoArrange)
			notifyChanged();
	}

	/**
	 * The label lists are copied by reference, so both organizers then share the same frame list
	 * and cached arrangement.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object)
	{
		super.copyFrom((PointLabelOrganizer)object);
		this.listener = ((PointLabelOrganizer)object).listener;
		this.labels = ((PointLabelOrganizer)object).labels;
		this.arrangedLabels = ((PointLabelOrganizer)object).arrangedLabels;
		this.arrangeTime = ((PointLabelOrganizer)object).arrangeTime;
		this.maximumTime = ((PointLabelOrganizer)object).maximumTime;
		this.maximumCollisions = ((PointLabelOrganizer)object).maximumCollisions;
		this.enabled = ((PointLabelOrganizer)object).enabled;
		this.autoArrange = ((PointLabelOrganizer)object).autoArrange;
		this.cache = ((PointLabelOrganizer)object).cache;
		this.labelCount = ((PointLabelOrganizer)object).labelCount;
		this.autoArrangeSaved = ((PointLabelOrganizer)object).autoArrangeSaved;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}

	/**
	 * Eight placements numbered 0 to 7, wrapped in an Underlying value object for the runtime's
	 * enum support.
	 */
	private enum LabelAlignment
	{
		TopCenter(0),
		BottomCenter(1),
		CenterLeft(2),
		CenterRight(3),
		TopLeft(4),
		TopRight(5),
		BottomLeft(6),
		BottomRight(7);

		public final Underlying mUnderlyingValue;

		LabelAlignment(int value)
		{
			this.mUnderlyingValue = new Underlying(value);
		}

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
				this(0);
			}

			public Underlying(int mValue)
			{
				this.mValue = mValue;
			}

			public Underlying(PointLabelOrganizer.LabelAlignment alignment)
			{
				assign(alignment.mUnderlyingValue);
			}

			@Override
			public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object)
			{
				super.copyFrom(object);
				this.mValue = ((Underlying)object).mValue;
				return this;
			}

			public Underlying assign(Underlying underlying)
			{
				return (Underlying)copyFrom((com.belnevo.sfxnet.System.Object)underlying);
			}

			public Underlying cloneUnderlying()
			{
				return (Underlying)cloneValue();
			}

			public static Underlying fromInt(int value)
			{
				return new Underlying(value);
			}

			public static int getValue(Underlying underlying)
			{
				return underlying.mValue;
			}

			public static int getValueOfEnum(com.belnevo.sfxnet.System.Enum value)
			{
				return getValue((Underlying)value);
			}

			public static int getValueOfObject(com.belnevo.sfxnet.System.Object object)
			{
				return getValue((Underlying)object);
			}

			public boolean isFlags()
			{
				return false;
			}

			public static Underlying fromEnum(PointLabelOrganizer.LabelAlignment alignment)
			{
				return alignment.mUnderlyingValue;
			}

			/**
			 * ORs the values together, and these values are not single bits: BottomCenter and
			 * CenterLeft give 3, the value of CenterRight.
			 */
			public static Underlying fromSet(EnumSet<PointLabelOrganizer.LabelAlignment> set)
			{
				int value = 0;
				for (PointLabelOrganizer.LabelAlignment alignment : set)
					value |= alignment.mUnderlyingValue.mValue;
				return new Underlying(value);
			}

			/**
			 * Needs an exact value match and throws IllegalArgumentException for any number
			 * outside 0 to 7.
			 */
			public static PointLabelOrganizer.LabelAlignment toEnum(Underlying underlying)
			{
				for (PointLabelOrganizer.LabelAlignment alignment : PointLabelOrganizer.LabelAlignment.values())
					if (alignment.mUnderlyingValue.mValue == underlying.mValue)
						return alignment;
				throw new IllegalArgumentException();
			}

			/**
			 * Constants are tried in declaration order, and each one whose bits are all still
			 * present is added and its bits removed. TopCenter has value 0, so it is always added.
			 * For 3, the result is TopCenter, BottomCenter and CenterLeft, leaving nothing for
			 * CenterRight.
			 */
			public static EnumSet<PointLabelOrganizer.LabelAlignment> toSet(Underlying underlying)
			{
				PointLabelOrganizer.LabelAlignment[] alignments = PointLabelOrganizer.LabelAlignment.values();
				Arrays.sort(alignments);
				EnumSet set = EnumSet.noneOf(PointLabelOrganizer.LabelAlignment.class);
				int remaining = underlying.mValue;
				for (PointLabelOrganizer.LabelAlignment alignment : alignments)
				{
					if ((alignment.mUnderlyingValue.mValue & remaining) == alignment.mUnderlyingValue.mValue)
					{
						remaining -= alignment.mUnderlyingValue.mValue;
						set.add(alignment);
					}
				}
				return set;
			}

			public Enum<?> toJavaEnum()
			{
				return toEnum(this);
			}

			public EnumSet<?> toJavaEnumSet()
			{
				return toSet(this);
			}

			/**
			 * Equal only to an object of exactly this class holding the same number.
			 */
			protected boolean valueEquals(com.belnevo.sfxnet.System.Object object)
			{
				if (object == null)
					return false;
				if (!((Object)object).getClass().equals(Underlying.class))
					return false;
				return this.mValue == ((Underlying)object).mValue;
			}

			protected int valueHashCode()
			{
				return Underlying.class.hashCode() + this.mValue;
			}

			public static Assembly GetAssembly()
			{
				return new PelvoRix_WebForms();
			}

			public com.belnevo.sfxnet.System.Enum cloneEnum()
			{
				return cloneUnderlying();
			}

			public IEnumValue cloneValueType()
			{
				return cloneUnderlying();
			}
		}
	}

	/**
	 * One bit per placement side, with All covering all eight bits; these are the bits kept in a
	 * label's collision masks.
	 */
	private enum LabelPositionFlags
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

		public final Underlying mUnderlyingValue;

		LabelPositionFlags(int value)
		{
			this.mUnderlyingValue = new Underlying(value);
		}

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
				this(0);
			}

			public Underlying(int mValue)
			{
				this.mValue = mValue;
			}

			public Underlying(PointLabelOrganizer.LabelPositionFlags flags)
			{
				assign(flags.mUnderlyingValue);
			}

			@Override
			public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object)
			{
				super.copyFrom(object);
				this.mValue = ((Underlying)object).mValue;
				return this;
			}

			public Underlying assign(Underlying underlying)
			{
				return (Underlying)copyFrom((com.belnevo.sfxnet.System.Object)underlying);
			}

			public Underlying cloneUnderlying()
			{
				return (Underlying)cloneValue();
			}

			public static Underlying fromInt(int value)
			{
				return new Underlying(value);
			}

			public static int getValue(Underlying underlying)
			{
				return underlying.mValue;
			}

			public static int getValueOfEnum(com.belnevo.sfxnet.System.Enum value)
			{
				return getValue((Underlying)value);
			}

			public static int getValueOfObject(com.belnevo.sfxnet.System.Object object)
			{
				return getValue((Underlying)object);
			}

			public boolean isFlags()
			{
				return false;
			}

			public static Underlying fromEnum(PointLabelOrganizer.LabelPositionFlags flags)
			{
				return flags.mUnderlyingValue;
			}

			public static Underlying fromSet(EnumSet<PointLabelOrganizer.LabelPositionFlags> set)
			{
				int value = 0;
				for (PointLabelOrganizer.LabelPositionFlags flags : set)
					value |= flags.mUnderlyingValue.mValue;
				return new Underlying(value);
			}

			/**
			 * A value that is a mix of bits, such as 3, matches no constant and throws
			 * IllegalArgumentException.
			 */
			public static PointLabelOrganizer.LabelPositionFlags toEnum(Underlying underlying)
			{
				for (PointLabelOrganizer.LabelPositionFlags flags : PointLabelOrganizer.LabelPositionFlags.values())
					if (flags.mUnderlyingValue.mValue == underlying.mValue)
						return flags;
				throw new IllegalArgumentException();
			}

			/**
			 * Since All comes last, 255 yields the eight single flags and not All, because nothing
			 * remains when All is tried. For 5, the result is TopLeft and TopRight.
			 */
			public static EnumSet<PointLabelOrganizer.LabelPositionFlags> toSet(Underlying underlying)
			{
				PointLabelOrganizer.LabelPositionFlags[] allFlags = PointLabelOrganizer.LabelPositionFlags.values();
				Arrays.sort(allFlags);
				EnumSet set = EnumSet.noneOf(PointLabelOrganizer.LabelPositionFlags.class);
				int remaining = underlying.mValue;
				for (PointLabelOrganizer.LabelPositionFlags flags : allFlags)
				{
					if ((flags.mUnderlyingValue.mValue & remaining) == flags.mUnderlyingValue.mValue)
					{
						remaining -= flags.mUnderlyingValue.mValue;
						set.add(flags);
					}
				}
				return set;
			}

			public Enum<?> toJavaEnum()
			{
				return toEnum(this);
			}

			public EnumSet<?> toJavaEnumSet()
			{
				return toSet(this);
			}

			protected boolean valueEquals(com.belnevo.sfxnet.System.Object object)
			{
				if (object == null)
					return false;
				if (!((Object)object).getClass().equals(Underlying.class))
					return false;
				return this.mValue == ((Underlying)object).mValue;
			}

			protected int valueHashCode()
			{
				return Underlying.class.hashCode() + this.mValue;
			}

			public static Assembly GetAssembly()
			{
				return new PelvoRix_WebForms();
			}

			public com.belnevo.sfxnet.System.Enum cloneEnum()
			{
				return cloneUnderlying();
			}

			public IEnumValue cloneValueType()
			{
				return cloneUnderlying();
			}
		}
	}

	/**
	 * One label: its text, font, data point, distance and current placement index into PLACEMENTS,
	 * plus masks of blocked placements that the collision moves consult.
	 */
	private static class PointLabel extends com.belnevo.sfxnet.System.Object implements Layoutable
	{
		private Point location = new Point();

		/**
		 * Width and height are zero until measure runs, so rectangles and overlaps need measure
		 * first.
		 */
		private int width = 0;
		private int height = 0;
		private String text = null;
		private Brush fill = null;
		private Pen leaderLine = null;
		private Color textColor = new Color();
		private Font font = null;
		/**
		 * Distance from the data point; resolveCollision raises it by one when every side is
		 * blocked.
		 */
		private int distance = 0;
		/**
		 * The distance at creation, used by equals so that a pushed-out cached label still matches
		 * the new frame's label.
		 */
		private int initialDistance = 0;
		/**
		 * Index into PLACEMENTS, 0 to 7.
		 */
		private int state = 0;

		/**
		 * The state that resolveCollision restarts its search from; the constructor and setState
		 * set it.
		 */
		private int initialState = 0;

		/**
		 * Bits of LabelPositionFlags whose placements are blocked.
		 */
		private int collisionMask = 0;

		/**
		 * The mask that resolveCollision and cloneLabel reset to.
		 */
		private int baseMask = 0;

		private boolean visible = false;
		private static PointLabelOrganizer.PointLabel.PlacementInfo[] PLACEMENTS = null;

		/**
		 * Compares only what the caller supplies: text, the same font object, location, starting
		 * placement and starting distance. Size, current state and visibility are ignored, so a
		 * cached, moved label still equals the new frame's label.
		 */
		@Override
		public boolean equals(java.lang.Object object)
		{
			PointLabelOrganizer.PointLabel other = (object instanceof PointLabelOrganizer.PointLabel) ? (PointLabelOrganizer.PointLabel)object : null;
			if (other != null)
				return (com.belnevo.sfxnet.System.String.areEqual(this.text, other.text)).mValue && (this.font == other.font) && (Point.areEqual(this.location.copy(), other.location.copy())).mValue && (this.initialState == other.initialState) && (this.initialDistance == other.initialDistance);
			return false;
		}

		@Override
		public int hashCode()
		{
			return super.hashCode();
		}

		/**
		 * The state becomes the last PLACEMENTS index whose two alignment values match the
		 * renderer's; with no match it stays 0.
		 */
		public PointLabel(LabelRenderer renderer, String text, Point location, int distance, Font font, Brush fill, Pen leaderLine)
		{
			this.text = text;
			this.location.assign(location);
			this.distance = distance;
			this.initialDistance = this.distance;
			this.visible = true;

			this.font = font;

			this.fill = fill;

			this.leaderLine = leaderLine;

			this.textColor.assign(renderer.getTextColor());
			for (int index = 0; index < PLACEMENTS.length; index++)
				if ((PLACEMENTS[index].alignment == renderer.getAlignment()) && (PLACEMENTS[index].vAlign == renderer.getLineAlignment()))
				{
					this.state = index;
					this.initialState = this.state;
				}
		}

		public Point getLocation()
		{
			return this.location;
		}

		public int getCollisionMask()
		{
			return this.collisionMask;
		}

		/**
		 * The new mask also becomes the base mask, so later resets return to it.
		 */
		public void setCollisionMask(int collisionMask)
		{
			this.collisionMask = collisionMask;
			this.baseMask = this.collisionMask;
		}

		/**
		 * Coordinates and size are truncated to whole pixels.
		 */
		public Rectangle getBounds()
		{
			RectangleF rect = getLabelRect().copy();
			return new Rectangle((int)rect.left(), (int)rect.top(), (int)rect.getWidth(), (int)rect.getHeight());
		}

		/**
		 * The placement's angle and the distance give an offset, and the placement's flag decides
		 * which corner or edge of the text box sits at that offset. For flag 4 at 45 degrees,
		 * distance 10, point (100, 50) and size 40 by 12, the offset is 7 and 7, giving (107, 31,
		 * 40, 12). y decreases upward, so the offset is subtracted.
		 */
		public RectangleF getLabelRect()
		{
			double angle = PLACEMENTS[this.state].angle;
			int position = PLACEMENTS[this.state].position;
			angle = angle / 180.0D * 3.141592653589793D;
			int offsetX = (int)(MathUtil.cos(angle) * this.distance);
			int offsetY = (int)(MathUtil.sin(angle) * this.distance);
			float x = this.location.getX();
			float y = this.location.getY();
			switch (position)
			{
			case 1:
				x -= (this.width - offsetX);
				y -= (this.height + offsetY);
				break;
			case 2:
				// Centering rounds up: a width of 41 moves the box 21 to the left.
				x -= (this.width + 1) / 2;
				y -= (this.height + offsetY);
				break;
			case 4:
				x += offsetX;
				y -= (this.height + offsetY);
				break;
			case 8:
				x -= (this.width - offsetX);
				y -= (this.height + 1) / 2;
				break;
			case 16:
				x += offsetX;
				y -= (this.height + 1) / 2;
				break;
			case 32:
				x -= (this.width - offsetX);
				y -= offsetY;
				break;
			case 64:
				x -= (this.width + 1) / 2;
				y -= offsetY;
				break;
			case 128:
				x += offsetX;
				y -= offsetY;
			}

			return new RectangleF(x, y, this.width, this.height);
		}

		// Point on the label's edge facing the data point, where the leader line starts
		public Point getConnectorPoint()
		{
			int position = PLACEMENTS[this.state].position;
			Rectangle bounds = getBounds().copy();
			switch (position)
			{
			case 1:
				return new Point(bounds.getRight(), bounds.getBottom());
			case 2:
				return new Point((bounds.getLeft() + bounds.getRight() + 1) / 2, bounds.getBottom());
			case 4:
				return new Point(bounds.getLeft(), bounds.getBottom());
			case 8:
				return new Point(bounds.getRight(), (bounds.getBottom() + bounds.getTop() + 1) / 2);
			case 16:
				return new Point(bounds.getLeft(), (bounds.getBottom() + bounds.getTop() + 1) / 2);
			case 32:
				return new Point(bounds.getRight(), bounds.getTop());
			case 64:
				return new Point((bounds.getLeft() + bounds.getRight() + 1) / 2, bounds.getTop());
			case 128:
				return new Point(bounds.getLeft(), bounds.getTop());
			}
			// Reached only for a flag that matches none of the eight cases.
			return Point.EMPTY;
		}

		public int getState()
		{
			return this.state;
		}

		/**
		 * Also moves the restart point, so a later resolveCollision searches from here.
		 */
		public void setState(int state)
		{
			this.state = state;
			this.initialState = this.state;
		}

		public boolean isVisible()
		{
			return this.visible;
		}

		public void setVisible(boolean visible)
		{
			this.visible = visible;
		}

		public int getPositionFlag()
		{
			return PLACEMENTS[this.state].position;
		}

		public void dispose()
		{
			if (this.fill != null)
				this.fill.dispose();
			if (this.leaderLine != null)
				this.leaderLine.dispose();
		}

		/**
		 * Makes this cached label draw with the new frame's brush and pen, which that frame's
		 * endArrange disposes.
		 */
		public void shareResources(PointLabel label)
		{
			this.fill = label.fill;
			this.leaderLine = label.leaderLine;
		}

		/**
		 * Two text boxes conflict only when both are visible. The 6 by 6 box around each data
		 * point counts even for hidden labels: the point (100, 50) gives the box (97, 47, 6, 6).
		 */
		public boolean overlaps(PointLabel label)
		{
			RectangleF ownRect = getLabelRect().copy();
			RectangleF otherRect = label.getLabelRect().copy();
			if ((this.visible) && (label.visible) && (ownRect.intersectsWith(otherRect.copy())))
				return true;
			// A label must not cover the other label's data point either
			Point point = this.location.copy();
			RectangleF ownMarker = new RectangleF(point.getX() - 3, point.getY() - 3, 6.0F, 6.0F);
			point = label.location.copy();
			return (ownRect.intersectsWith(new RectangleF(point.getX() - 3, point.getY() - 3, 6.0F, 6.0F).copy())) || (otherRect.intersectsWith(ownMarker.copy()));
		}

		/**
		 * Adds the area of this text box within the other's point box, the area of the other's
		 * text box within this point box, and the area those two share. Text boxes overlapping
		 * each other add nothing here.
		 */
		public double overlapArea(PointLabel label)
		{
			RectangleF ownRect = getLabelRect().copy();
			RectangleF otherRect = label.getLabelRect().copy();
			Point point = this.location.copy();
			RectangleF ownMarker = new RectangleF(point.getX() - 3, point.getY() - 3, 6.0F, 6.0F);
			point = label.location.copy();
			ownRect.intersect(new RectangleF(point.getX() - 3, point.getY() - 3, 6.0F, 6.0F).copy());
			otherRect.intersect(ownMarker.copy());
			RectangleF common = ownRect.copy();
			common.intersect(otherRect.copy());
			return common.getWidth() * common.getHeight() + ownRect.getWidth() * ownRect.getHeight() + otherRect.getWidth() * otherRect.getHeight();
		}

		@Override
		public String toString()
		{
			return this.text;
		}

		public void measure(Canvas canvas)
		{
			SizeF size = canvas.measureString(this.text, this.font);
			this.width = ((int)size.getWidth());
			this.height = ((int)size.getHeight());
		}

		/**
		 * With mask 251 and a placement whose flag is 4, the position is free.
		 */
		public boolean isPositionFree()
		{
			return (getPositionFlag() & this.collisionMask) == 0;
		}

		/**
		 * Steps through the placements in table order and wraps from 7 to 0.
		 */
		public void nextState()
		{
			this.state = ((this.state + 1) % PLACEMENTS.length);
		}

		// Blocks every placement whose bounds do not fit inside the given area
		public void computeCollisionMask(RectangleF area)
		{
			// The state is moved through all placements to test each box and is then put back, and
			// the new base mask replaces any bits that collisions had added.
			int savedState = this.state;
			int count = PLACEMENTS.length;
			this.baseMask = 0;
			for (this.state = 0; this.state < count; this.state += 1)
				if (!area.contains(RectangleF.fromRectangle(getBounds().copy()).copy()))
					this.baseMask |= PLACEMENTS[this.state].position;
			this.state = savedState;

			this.collisionMask = this.baseMask;
		}

		// Blocks the side facing the other label's point and moves to the next free placement;
		// when every side is blocked the label is pushed further away
		public boolean resolveCollision(PointLabel label)
		{
			// The 45-degree sector of the direction towards the other point picks the flag to
			// block, and the current flag is blocked too. dy is measured upward, since screen y
			// grows downward: the other point 10 right of and 10 above this one gives 45 degrees
			// and blocks flag 4.
			Point ownPoint = this.location.copy();
			Point otherPoint = label.location.copy();
			double angle = MathUtil.atan2(ownPoint.getY() - otherPoint.getY(), otherPoint.getX() - ownPoint.getX()) * 57.295779513082323D;
			// atan2 returns -180 to 180 degrees, and negative angles are moved into 0 to 360 so
			// that one chain of ranges covers every direction; 200 degrees, for example, blocks
			// flag 8.
			if (angle < 0.0D)
				angle += 360.0D;
			if (angle < 22.0D)
			{
				double snappedAngle = 0.0D;
				this.collisionMask |= 16;
			}
			else if (angle < 67.5D)
			{
				double snappedAngle = 45.0D;
				this.collisionMask |= 4;
			}
			else if (angle < 112.5D)
			{
				double snappedAngle = 90.0D;
				this.collisionMask |= 2;
			}
			else if (angle < 157.5D)
			{
				double snappedAngle = 135.0D;
				this.collisionMask |= 1;
			}
			else if (angle < 202.5D)
			{
				double snappedAngle = 180.0D;
				this.collisionMask |= 8;
			}
			else if (angle < 247.5D)
			{
				double snappedAngle = 225.0D;
				this.collisionMask |= 32;
			}
			else if (angle < 292.5D)
			{
				double snappedAngle = 270.0D;
				this.collisionMask |= 64;
			}
			else if (angle < 337.5D)
			{
				double snappedAngle = 315.0D;
				this.collisionMask |= 128;
			}
			else
			{
				double snappedAngle = 0.0D;
				this.collisionMask |= 16;
			}
			this.collisionMask |= getPositionFlag();
			// With all eight sides blocked, the label moves one unit further out and starts again
			// from its base mask and starting placement. It still reports a move, so the arrange
			// loop keeps going.
			if (this.collisionMask == 255)
			{
				this.distance += 1;
				this.collisionMask = this.baseMask;
				this.state = this.initialState;
				return true;
			}

			// The search starts from the starting placement and ends within eight steps, because a
			// mask below 255 leaves at least one flag clear. moved only tells whether a step was
			// taken, so returning to a free starting placement reports false.
			this.state = this.initialState;
			boolean moved = false;

			while (!isPositionFree())
			{
				nextState();
				moved = true;
			}

			return moved;
		}

		/**
		 * The clone keeps the arranged placement and masks; the working label is reset to its base
		 * mask and state 0 for the next pass.
		 */
		public PointLabel cloneLabel()
		{
			PointLabel clone = (PointLabel)memberwiseClone();
			this.collisionMask = this.baseMask;
			this.state = 0;
			return clone;
		}

		/**
		 * The fill is drawn first, then the pen outlines the box and draws the leader line from
		 * the connector to the data point. The text is drawn last, with a brush made and disposed
		 * on each call.
		 */
		public void draw(Canvas canvas, StringFormat format)
		{
			Rectangle bounds = getBounds().copy();

			if (this.fill != null)
				canvas.fillBounds(this.fill, bounds.copy());
			if (this.leaderLine != null)
			{
				canvas.drawRectangle(this.leaderLine, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
				Point connector = getConnectorPoint().copy();
				canvas.drawLine(this.leaderLine, connector.getX(), connector.getY(), this.location.getX(), this.location.getY());
			}

			Brush textBrush = new SolidBrush(this.textColor.copy());
			canvas.drawText(this.text, this.font, textBrush, RectangleF.fromRectangle(bounds.copy()).copy(), format);
			textBrush.dispose();
		}

		/**
		 * Brush, pen and font are shared by reference, while location and color are copied into
		 * this label's own objects.
		 */
		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object)
		{
			super.copyFrom((PointLabel)object);

			this.location.assign(((PointLabel)object).location);
			this.width = ((PointLabel)object).width;
			this.height = ((PointLabel)object).height;
			this.text = ((PointLabel)object).text;
			this.fill = ((PointLabel)object).fill;
			this.leaderLine = ((PointLabel)object).leaderLine;
			this.textColor.assign(((PointLabel)object).textColor);
			this.font = ((PointLabel)object).font;
			this.distance = ((PointLabel)object).distance;
			this.initialDistance = ((PointLabel)object).initialDistance;
			this.state = ((PointLabel)object).state;
			this.initialState = ((PointLabel)object).initialState;
			this.collisionMask = ((PointLabel)object).collisionMask;
			this.baseMask = ((PointLabel)object).baseMask;
			this.visible = ((PointLabel)object).visible;
			return this;
		}

		@Override
		public void initFields()
		{
			super.initFields();
			reset();
		}

		/**
		 * Gives the label its own point and color objects, which copyFrom then assigns into.
		 */
		public void reset()
		{
			this.location = new Point();
			this.textColor = new Color();
		}

		static
		{
			PLACEMENTS = null;

			// Index is the state: each entry pairs two alignment values that the constructor
			// matches against the renderer with a position flag and an angle in degrees. The eight
			// flags each appear once.
			PLACEMENTS = new PointLabelOrganizer.PointLabel.PlacementInfo[] { 
				new PointLabelOrganizer.PointLabel.PlacementInfo(1, 2, 2, 90.0D),
				new PointLabelOrganizer.PointLabel.PlacementInfo(1, 0, 64, 270.0D), 
				new PointLabelOrganizer.PointLabel.PlacementInfo(0, 1, 16, 0.0D), 
				new PointLabelOrganizer.PointLabel.PlacementInfo(2, 1, 8, 180.0D), 
				new PointLabelOrganizer.PointLabel.PlacementInfo(2, 2, 1, 135.0D), 
				new PointLabelOrganizer.PointLabel.PlacementInfo(0, 2, 4, 45.0D), 
				new PointLabelOrganizer.PointLabel.PlacementInfo(2, 0, 32, 225.0D), 
				new PointLabelOrganizer.PointLabel.PlacementInfo(0, 0, 128, 315.0D) };
		}

		/**
		 * Value type for one table entry; two entries are equal when all four fields match, and
		 * the hash is the sum of the fields' hashes.
		 */
		private static final class PlacementInfo extends IEnumValue
		{
			public int alignment = 0;

			public int vAlign = 0;

			public int position = 0;

			public double angle = 0.0D;

			public PlacementInfo(int alignment, int vAlign, int position, double angle)
			{
				setValues(alignment, vAlign, position, angle);
			}

			public PlacementInfo()
			{
				initialize();
			}

			@Override
			public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object)
			{
				super.copyFrom((PlacementInfo)object);
				this.alignment = ((PlacementInfo)object).alignment;
				this.vAlign = ((PlacementInfo)object).vAlign;
				this.position = ((PlacementInfo)object).position;
				this.angle = ((PlacementInfo)object).angle;
				return this;
			}
			public PlacementInfo assign(PlacementInfo info) {
				return (PlacementInfo)copyFrom((com.belnevo.sfxnet.System.Object)info);
			}
			public PlacementInfo cloneInfo() { return (PlacementInfo)cloneValue(); }


			/**
			 * Fills the array with entries whose fields are all zero.
			 */
			public static PlacementInfo[] createArray(int length) {
				PlacementInfo[] infos = new PlacementInfo[length];
				for (int i = 0; i < length; i++)
					infos[i] = new PlacementInfo();
				return infos;
			}

			protected boolean valueEquals(com.belnevo.sfxnet.System.Object object)
			{
				if (object == null)
					return false;

				if (!(object instanceof PlacementInfo))
					return false;

				if (this.alignment != ((PlacementInfo)object).alignment)
					return false;

				if (this.vAlign != ((PlacementInfo)object).vAlign)
					return false;

				if (this.position != ((PlacementInfo)object).position)
					return false;

				if (this.angle != ((PlacementInfo)object).angle)
					return false;

				return true;
			}

			protected int valueHashCode()
			{
				int hash = 0;
				hash += TextAlignment.Underlying.fromInt(this.alignment).hashCodeValue();
				hash += TextAlignment.Underlying.fromInt(this.vAlign).hashCodeValue();
				hash += LabelPositionFlags.Underlying.fromInt(this.position).hashCode();
				hash += com.belnevo.sfxnet.System.Double.box(this.angle).hashCodeValue().mValue;

				return hash;
			}
			public void setValues(int alignment, int vAlign, int position, double angle)
		    {
		    	this.alignment = alignment;
		        this.vAlign = vAlign;
		        this.position = position;
		        this.angle = angle;
		    }
			public void initialize() {}
			public IEnumValue cloneValueType() {
				return cloneInfo();
			}
		}
	}
}
