/*
 * An abstract histogram-style interval chart that adds a normal-curve overlay and two draggable
 * limit lines, with the normal probability mass shown on each side of them. When intervals are
 * recalculated, the two tail probabilities are recomputed from the first calculator. processPoint
 * draws the curve bands before the base gallery type draws the series, then draws the limit lines
 * and percent labels on top. drawLimitLines saves the label-area bounds in textMetrics, and
 * hitTestLimit reads them later, so hit testing uses the geometry of the last drawn frame. The
 * mouse hooks move limitLeft and limitRight through the limitState drag state, and syncProperties
 * exchanges the settings with a PropertyStore.
 */
package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.pelvorix.server.internal.Internal.ElementColor;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.PropertyStore;
import com.belnevo.pelvorix.server.internal.ChartModelBase;
import com.belnevo.pelvorix.server.internal.Copyable;
import com.belnevo.pelvorix.server.internal.ColorSlot;
import com.belnevo.pelvorix.server.internal.ChartExtension;
import com.belnevo.pelvorix.server.internal.Point3D;
import com.belnevo.pelvorix.server.statistical.internal.StatisticalDistributions;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.Control;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.ValueType;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.MouseArgs;
import com.belnevo.sfxnet.internal.MouseEventArgs;
import com.belnevo.sfxnet.internal.Keys;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.StringFormat;
import com.belnevo.sfxnet.internal.Cursors;
import com.belnevo.sfxnet.internal.Point;

import java.util.Arrays;
import java.util.EnumSet;

public abstract class IntervalChartWithNormal extends IntervalChart implements IGalleryType, Copyable, ChartExtension
{
	/**
	 * Says which limit line a drag is holding. The values 0, 1 and 2 are also usable as bit flags
	 * through the Underlying helpers.
	 */
	private enum LimitSide
	{
		None(0),
		Left(1),
		Right(2);

		/**
		 * A mutable wrapper around the integer value of a LimitSide, so that a field such as
		 * limitState can be reassigned in place and compared through static helpers.
		 */
		public static class Underlying extends com.belnevo.sfxnet.System.Enum
		{
			public static final int None = 0;
			public static final int Left = 1;
			public static final int Right = 2;

			public Underlying(LimitSide value)
			{
				// Copies the integer from the constant's own wrapper, so the new object does not
				// share that wrapper.
				this.assignFrom(value.mUnderlyingValue);
			}

			// enum implementation
			protected Boolean isEqual(Object value)
			{
				// Equal only to another object of exactly this class with the same integer; null
				// or any other class gives false.
				if (value == null)
					return new Boolean(false);
				else if (!((java.lang.Object)value).getClass().equals(Underlying.class))
					return new Boolean(false);
				else
					return new Boolean(this.mValue == ((LimitSide.Underlying)value).mValue);
			}
			protected Int32 getHashCode()
			{
				// Adds the value to the class hash, so wrappers that isEqual treats as equal also
				// get equal hashes.
				return new Int32(Underlying.class.hashCode() + this.mValue);
			}
			@Override
			public Object copyFrom(Object value)
			{
				super.copyFrom(value);
				// The cast throws ClassCastException when value is not an Underlying.
				this.mValue = ((Underlying)value).mValue;
				return this;
			}
			public Underlying assignFrom(Underlying value)
			{
				return (Underlying)copyFrom((Object)value);
			}
			public Underlying copy()
			{
				return (Underlying)memberwiseClone();
			}

			public Underlying()
			{
				// The default value 0 is None.
				this(0);
			}

			public static Underlying assign(Underlying tg1, Underlying tg2)
			{
				// Mutates tg1 and returns a copy of it, so later changes to the result do not
				// reach tg1.
				tg1.mValue = tg2.mValue;
				return tg1.copy();
			}

			public static Underlying and(Underlying tg1, Underlying tg2)
			{
				// and and intersect compute the same thing, as do or and union. For example
				// Left|Right gives 3, which matches no single constant, so toSide would reject it.
				return new Underlying(tg1.mValue & tg2.mValue);
			}

			public static Underlying or(Underlying tg1, Underlying tg2)
			{
				return new Underlying(tg1.mValue | tg2.mValue);
			}

			public static Underlying intersect(Underlying tg1, Underlying tg2)
			{
				return new Underlying(tg1.mValue & tg2.mValue);
			}

			public static Underlying union(Underlying tg1, Underlying tg2)
			{
				return new Underlying(tg1.mValue | tg2.mValue);
			}

			public static Underlying xor(Underlying tg1, Underlying tg2)
			{
				return new Underlying(tg1.mValue ^ tg2.mValue);
			}

			public static Underlying add(Underlying tg1, Underlying tg2)
			{
				// Neither add nor subtract checks the range, so the result can fall outside 0..2.
				return new Underlying(tg1.mValue + tg2.mValue);
			}

			public static Underlying subtract(Underlying tg1, Underlying tg2)
			{
				return new Underlying(tg1.mValue - tg2.mValue);
			}

			public static Boolean equalTo(Underlying tg1, Underlying tg2)
			{
				return new Boolean(tg1.mValue == tg2.mValue);
			}

			public static Boolean notEqualTo(Underlying tg1, Underlying tg2)
			{
				return new Boolean(tg1.mValue != tg2.mValue);
			}

			public static Boolean lessOrEqual(Underlying tg1, Underlying tg2)
			{
				return new Boolean(tg1.mValue <= tg2.mValue);
			}

			public static Boolean greaterOrEqual(Underlying tg1, Underlying tg2)
			{
				return new Boolean(tg1.mValue >= tg2.mValue);
			}

			public static Boolean lessThan(Underlying tg1, Underlying tg2)
			{
				return new Boolean(tg1.mValue < tg2.mValue);
			}

			public static Boolean greaterThan(Underlying tg1, Underlying tg2)
			{
				return new Boolean(tg1.mValue > tg2.mValue);
			}

			public static Underlying postIncrement(Underlying tg)
			{
				// Mutates tg and returns a wrapper that holds the old value; preIncrement below
				// returns the new one.
				return new Underlying(tg.mValue++);
			}

			public static Underlying preIncrement(Underlying tg)
			{
				return new Underlying(++tg.mValue);
			}

			public static Underlying postDecrement(Underlying tg)
			{
				return new Underlying(tg.mValue--);
			}

			public static Underlying preDecrement(Underlying tg)
			{
				return new Underlying(--tg.mValue);
			}

			public static Underlying assignInt(Underlying tg1, Int32 tg2)
			{
				// Writes tg2's integer into tg1 and returns a copy.
				tg1.mValue = tg2.mValue;
				return tg1.copy();
			}

			public static Underlying and(Underlying tg1, Int32 tg2)
			{
				return new Underlying(tg1.mValue & tg2.mValue);
			}

			public static Underlying or(Underlying tg1, Int32 tg2)
			{
				return new Underlying(tg1.mValue | tg2.mValue);
			}

			public static Underlying intersect(Underlying tg1, Int32 tg2)
			{
				return new Underlying(tg1.mValue & tg2.mValue);
			}

			public static Underlying union(Underlying tg1, Int32 tg2)
			{
				return new Underlying(tg1.mValue | tg2.mValue);
			}

			public static Underlying xor(Underlying tg1, Int32 tg2)
			{
				return new Underlying(tg1.mValue ^ tg2.mValue);
			}

			public static Underlying add(Underlying tg1, Int32 tg2)
			{
				return new Underlying(tg1.mValue + tg2.mValue);
			}

			public static Underlying subtract(Underlying tg1, Int32 tg2)
			{
				return new Underlying(tg1.mValue - tg2.mValue);
			}

			public static Boolean equalTo(Underlying tg1, Int32 tg2)
			{
				return new Boolean(tg1.mValue == tg2.mValue);
			}

			public static Boolean notEqualTo(Underlying tg1, Int32 tg2)
			{
				return new Boolean(tg1.mValue != tg2.mValue);
			}

			public static Boolean lessOrEqual(Underlying tg1, Int32 tg2)
			{
				return new Boolean(tg1.mValue <= tg2.mValue);
			}

			public static Boolean greaterOrEqual(Underlying tg1, Int32 tg2)
			{
				return new Boolean(tg1.mValue >= tg2.mValue);
			}

			public static Boolean lessThan(Underlying tg1, Int32 tg2)
			{
				return new Boolean(tg1.mValue < tg2.mValue);
			}

			public static Boolean greaterThan(Underlying tg1, Int32 tg2)
			{
				return new Boolean(tg1.mValue > tg2.mValue);
			}

			public static Int32 assignTo(Int32 tg1, Underlying tg2)
			{
				tg1.mValue = tg2.mValue;
				// Writes the enum's integer into the Int32 argument itself, then returns a copy of
				// it.
				return tg1.copy();
			}

			public static Int32 and(Int32 tg1, Underlying tg2)
			{
				// With an Int32 on the left, and and or return Int32, while intersect, union, xor,
				// add and subtract return Underlying.
				return new Int32(tg1.mValue & tg2.mValue);
			}

			public static Int32 or(Int32 tg1, Underlying tg2)
			{
				return new Int32(tg1.mValue | tg2.mValue);
			}

			public static Underlying intersect(Int32 tg1, Underlying tg2)
			{
				return new Underlying(tg1.mValue & tg2.mValue);
			}

			public static Underlying union(Int32 tg1, Underlying tg2)
			{
				return new Underlying(tg1.mValue | tg2.mValue);
			}

			public static Underlying xor(Int32 tg1, Underlying tg2)
			{
				return new Underlying(tg1.mValue ^ tg2.mValue);
			}

			public static Underlying add(Int32 tg1, Underlying tg2)
			{
				return new Underlying(tg1.mValue + tg2.mValue);
			}

			public static Underlying subtract(Int32 tg1, Underlying tg2)
			{
				return new Underlying(tg1.mValue - tg2.mValue);
			}

			public static Boolean equalTo(Int32 tg1, Underlying tg2)
			{
				return new Boolean(tg1.mValue == tg2.mValue);
			}

			public static Boolean notEqualTo(Int32 tg1, Underlying tg2)
			{
				return new Boolean(tg1.mValue != tg2.mValue);
			}

			public static Boolean lessOrEqual(Int32 tg1, Underlying tg2)
			{
				return new Boolean(tg1.mValue <= tg2.mValue);
			}

			public static Boolean greaterOrEqual(Int32 tg1, Underlying tg2)
			{
				return new Boolean(tg1.mValue >= tg2.mValue);
			}

			public static Boolean lessThan(Int32 tg1, Underlying tg2)
			{
				return new Boolean(tg1.mValue < tg2.mValue);
			}

			public static Boolean greaterThan(Int32 tg1, Underlying tg2)
			{
				return new Boolean(tg1.mValue > tg2.mValue);
			}

			public Underlying(int value)
			{
				this.mValue = value;
			}

			public static Underlying fromInt(Int32 value)
			{
				return new Underlying(value.mValue);
			}
			public static Int32 toInt(Underlying value)
			{
				return new Int32(value.mValue);
			}
			public Underlying complement()
			{
				// A bitwise NOT, so None (0) becomes -1, which toSide does not accept.
				return new Underlying(~this.mValue);
			}
			public static Underlying complement(Underlying value)
			{
				return new Underlying(~value.mValue);
			}
			public boolean isNullable()
			{
				return false;
			}

			public static Underlying of(LimitSide side)
			{
				// Returns the constant's own wrapper rather than a copy; callers such as
				// beginLimitDrag copy it through assignFrom.
				return side.mUnderlyingValue;
			}

			public static Underlying fromSet(EnumSet<LimitSide> set)
			{
				// ORs the values of the set together; an empty set gives 0, which is None.
				int mValue = 0;

				for (LimitSide side : set)
					mValue |= side.mUnderlyingValue.mValue;

				return new Underlying(mValue);
			}

			// INTERNAL implementation
			public static LimitSide toSide(Underlying value)
			{
				// Linear search over the constants; a value with no match, such as 3, throws
				// IllegalArgumentException.
				for (LimitSide side : LimitSide.values())
				{
					if (side.mUnderlyingValue.mValue == value.mValue)
						return side;
				}

				throw new IllegalArgumentException();
			}
			public static EnumSet<LimitSide> toSet(Underlying value)
			{
				LimitSide[] allValues = LimitSide.values();

				// Sorting by ordinal gives None, Left, Right. Because None is 0, the mask test
				// always passes for it, so None is always in the result.
				Arrays.sort(allValues);

				EnumSet<LimitSide> result = EnumSet.noneOf(LimitSide.class);

				int mValue = value.mValue;

				for (int i = 0; i < allValues.length; i++)
				{
					// Worked example for value 3: None matches and subtracts 0, Left matches
					// leaving 2, Right matches leaving 0, giving {None, Left, Right}.
					if ((allValues[i].mUnderlyingValue.mValue & mValue) == allValues[i].mUnderlyingValue.mValue)
					{
						mValue -= allValues[i].mUnderlyingValue.mValue;

						result.add(allValues[i]);
					}
				}

				return result;
			}
			public java.lang.Enum<?> toEnum()
			{
				// Delegates to toSide, so it throws for combined or out-of-range values.
				return toSide(this);
			}
			public EnumSet<?> toEnumSet()
			{
				return toSet(this);
			}
			public static Assembly GetAssembly()
			{
				// Builds a new assembly object on every call.
				return new PelvoRix_WebForms_Statistical();
			}

			public com.belnevo.sfxnet.System.Enum cloneEnum()
			{
				return this.copy();
			}

			public ValueType cloneBase()
			{
				return this.copy();
			}

			public int mValue;
		}

		/**
		 * Each constant creates exactly one wrapper, in its constructor.
		 */
		public final Underlying mUnderlyingValue;

		// enum implementation
		private LimitSide(int value)
		{
			this.mUnderlyingValue = new Underlying(value);
		}
	}

	// properties
	private Boolean showNormal = new Boolean(false);
	/**
	 * Colour slot for the limit bars and label boxes; it is resolved against the owner element
	 * when read.
	 */
	private ColorSlot limitsColor = new ColorSlot();
	private Boolean showLimits = new Boolean(false);
	/**
	 * Normal probability left of the left limit and right of the right limit. The update methods
	 * recompute them, and both the drawing code and the labels read them.
	 */
	private Double normalLeft = new Double(0.0);
	private Double normalRight = new Double(0.0);
	/**
	 * Limits expressed as interval indices. Their pixel position is computed as axis min plus
	 * index times interval size.
	 */
	private Int32 limitLeft = new Int32(0);
	private Int32 limitRight = new Int32(0);

	/**
	 * The current drag: None while no limit is held, Left or Right during a drag.
	 */
	private LimitSide.Underlying limitState = new LimitSide.Underlying();

	/**
	 * Label-area bounds captured by drawLimitLines and reused by hitTestLimit for the drag
	 * targets.
	 */
	private Bounds textMetrics = new Bounds();

	public IntervalChartWithNormal()
	{
		// Places the right limit at the interval count as it is at construction time, so the whole
		// range starts inside the limits.
		limitRight.set(getIntervalCount());

		showLimits = new Boolean(true);
		showNormal = new Boolean(true);

		// Starts the limits colour from the custom grid-line element colour.
		limitsColor.initialize(ElementColor.CustomGridLines.mUnderlyingValue.mValue);
	}

	public Boolean getShowNormal()
	{
		return showNormal;
	}
	public void setShowNormal(Boolean value)
	{
		// Copies into the existing Boolean object with set, so anyone holding the field object
		// sees the change, and then calls refreshOwner.
		showNormal.set(value);

		refreshOwner();
	}

	public Boolean getShowLimits()
	{
		return showLimits;
	}
	public void setShowLimits(Boolean value)
	{
		showLimits.set(value);

		refreshOwner();
	}

	public Color getLimitsColor()
	{
		// The slot is resolved against the owner element each time this getter is called.
		return limitsColor.resolveColor(getOwnerElement());
	}
	public void setLimitsColor(Color value)
	{
		limitsColor.setColor(value.copy());

		refreshOwner();
	}

	public Int32 getLimitLeft()
	{
		return limitLeft;
	}
	public void setLimitLeft(Int32 value)
	{
		// Not clamped, so a negative value or one beyond limitRight is stored as given. The left
		// probability is recomputed before the refresh.
		limitLeft.set(value);

		updateNormalLeft();

		refreshOwner();
	}

	public Int32 getLimitRight()
	{
		return limitRight;
	}
	public void setLimitRight(Int32 value)
	{
		// Clamped to the interval count; for example, with 20 intervals a value of 25 stores 20.
		limitRight.set(MathUtil.min(value.copy(), getIntervalCount().copy()));

		updateNormalRight();

		refreshOwner();
	}

	public Double getNormalLeft()
	{
		return normalLeft;
	}

	public Double getNormalRight()
	{
		return normalRight;
	}

	@Override
	public void syncProperties(Boolean ownerSync, PropertyStore store)
	{
		// Each parameter is built from the current value and a default, store.sync may replace
		// that value, and the result is written back with set. The defaults are true, true, 0, and
		// a fixed 20 for LimitRight. The normal probabilities are not recomputed here.
		super.syncProperties(ownerSync.copy(), store);

		// sync normal
		PropertyStore.BoolParameter showNormalParam = new PropertyStore.BoolParameter(new String("ShowNormal"), this.showNormal, new Boolean(true));
		store.sync(showNormalParam).copy();
		this.showNormal.set(showNormalParam.value);
		// sync limits
		PropertyStore.BoolParameter showLimitsParam = new PropertyStore.BoolParameter(new String("ShowLimits"), this.showLimits, new Boolean(true));
		store.sync(showLimitsParam).copy();
		this.showLimits.set(showLimitsParam.value);
		// sync limits color
		this.limitsColor.applyChange("LimitsColor", ((com.belnevo.pelvorix.server.statistical.internal.PropertyBagStore) store).getBag());
		// sync limit left
		PropertyStore.IntParameter limitLeftParam = new PropertyStore.IntParameter(new String("LimitLeft"), this.limitLeft, new Int32(0));
		store.sync(limitLeftParam).copy();
		this.limitLeft.set(limitLeftParam.value);
		// sync limit right
		PropertyStore.IntParameter limitRightParam = new PropertyStore.IntParameter(new String("LimitRight"), this.limitRight, new Int32(20));
		store.sync(limitRightParam).copy();
		this.limitRight.set(limitRightParam.value);
	}

	// update
	@Override
	protected void onIntervalsCalculated()
	{
		// Both limits map to x through getSavedAxisMin and getIntervalSize, which the interval
		// calculation can change, so both tail probabilities are refreshed.
		updateNormalLeft();

		updateNormalRight();
	}

	/**
	 * Computes x = axis min + limitLeft × interval size and passes the first calculator's
	 * upperDistance of x to normalCdf. For example, min 10, size 2 and limitLeft 3 give x = 16.
	 * With no calculators the old value stays.
	 */
	private void updateNormalLeft()
	{
		// do nothing if there is no data
		if (!Int32.greaterThan(statistics.getCalculators().getCount(), new Int32(0)).mValue)
			return;

		// define x value corresponding to the left limit
		Double limitX = Double.add(getSavedAxisMin(), Double.multiply(Double.fromInt32(limitLeft), getIntervalSize()));

		// normal probability left of the limit
		normalLeft.set(StatisticalDistributions.normalCdf(statistics.getCalculators().getItemCalculator(new Int32(0)).upperDistance(limitX.copy()).copy()));
	}

	/**
	 * Uses the same x mapping with limitRight and stores 1 − normalCdf, so a CDF of 0.9 gives 0.1.
	 */
	private void updateNormalRight()
	{
		// do nothing if there is no data
		if (!Int32.greaterThan(statistics.getCalculators().getCount(), new Int32(0)).mValue)
			return;

		// define x value corresponding to the right limit
		Double limitX = Double.add(getSavedAxisMin(), Double.multiply(Double.fromInt32(limitRight), getIntervalSize()));

		// normal probability right of the limit
		normalRight.set(Double.subtract(new Double(1.0), StatisticalDistributions.normalCdf(statistics.getCalculators().getItemCalculator(new Int32(0)).upperDistance(limitX.copy()).copy())));
	}

	// INTERNAL implementation
	@Override
	public void processPoint(IGalleryType.ProcessPointArgs args)
	{
		Int32.add(new Int32(args.context.labelList.getX()), Int32.divide(Int32.subtract(new Int32(args.context.labelList.getWidth()), new Int32(args.context.depth)), new Int32(2))).copy();

		// the normal curve is drawn before the series
		if (!args.context.suppressExtras && showNormal.mValue && args.context.isAutoScale)
		{
			// The curve is drawn only when extras are allowed, showNormal is on and the chart is
			// auto-scaled. The calculator is taken at the index held in context.marginLeft.
			Calculator calc = statistics.getCalculators().getItemCalculator(new Int32(args.context.marginLeft));

			drawNormalBands(args.context, calc);
		}

		// let the base gallery type draw the series
		IGalleryType.ProcessPointArgs baseArgs = new IGalleryType.ProcessPointArgs(new Int32(2), args.context, args.firstResult, args.secondResult);

		// The base gallery type draws the series with a fresh args object whose first argument is
		// 2. Its two results are then copied into the caller's objects with set.
		galleryType.processPoint(baseArgs);

		args.firstResult.set(baseArgs.firstResult);
		args.secondResult.set(baseArgs.secondResult);

		// the limit lines are drawn over the series
		if (!args.context.suppressExtras && showLimits.mValue && !args.context.drawOverlays && args.context.marginTop == args.context.zoomLevel && args.context.pressIndex - args.context.hoverIndex + 1 == 1)
		{
			// Drawn only when extras are allowed, limits are shown, overlays are off, marginTop
			// equals zoomLevel and pressIndex equals hoverIndex, since press − hover + 1 == 1
			// reduces to that.
			drawLimitLines(args.context);
		}

		// The args fields now point to new objects 0 and 1, while the objects the caller passed in
		// keep the base results.
		args.firstResult = new Int32(0);
		args.secondResult = new Int32(1);
	}

	private void drawNormalBands(ChartModelBase context, Calculator calc)
	{
		Double definedInterval = new Double(0.0);
		Double baseX = new Double(0.0);
		Double factor = new Double(0.0);

		// Boundary spacing is (axis max − axis min) / interval count; for example (30 − 10) / 20 =
		// 1.0.
		definedInterval.set(Double.divide(Double.subtract(getSavedAxisMax(), getSavedAxisMin()), Double.fromInt32(getIntervalCount())));

		// Nothing is drawn for a zero spacing, fewer than two values, or zero variance.
		if (Double.equalTo(definedInterval, new Double(0.0)).mValue || Int32.lessThan(calc.getCount(), new Int32(2)).mValue || Double.equalTo(calc.getStatistic(Analysis.Variance.mUnderlyingValue.copy()), new Double(0.0)).mValue)
			return;

		// vertical scale applied to the density values
		Double coef = new Double(context.axisY.getMax());

		// projected curve points, one per interval boundary
		Point[] hitTesters = Point.createArray(Int32.add(getIntervalCount(), new Int32(1)));

		new Int32(0);
		// Walks count + 1 boundaries, from index 0 through the interval count inclusive, filling
		// one projected point per boundary.
		Int32 index = new Int32(0);

		baseX.set(getSavedAxisMin());

		while (Int32.lessOrEqual(index, getIntervalCount()).mValue)
		{
			// The calculator's normalize value at x is scaled by the y-axis maximum (coef) before
			// being mapped to pixels.
			factor.set(calc.normalize(baseX.copy()));

			Point3D point = new Point3D();

			point.x = getIntervalAxis().valueToPixel(baseX.copy()).mValue;
			point.y = context.axisY.valueToPixel(Double.multiply(factor, coef).copy()).mValue;
			point.z = context.appearance.z;

			// Perspective is applied only when a text layout is present.
			if (context.textLayout != null) context.textLayout.applyPerspective(point);

			Point hitTester = new Point(point.x, point.y);

			// Copies into the preallocated point rather than replacing the array slot.
			hitTesters[index.mValue].set(hitTester);

			Int32.increment(index);
			// Advances by the spacing computed above; with min 10 and spacing 1.0 the x values are
			// 10, 11, …, 30.
			baseX = Double.add(baseX, definedInterval);
		}

		// store state
		Object state = context.backgroundPainter.getUserData();

		// The painter's user data is cleared while the bands are drawn and restored after the last
		// segment.
		context.backgroundPainter.setUserData((Object)null);

		// draw bands
		Color rangeFill = Color.fromArgb(Int32.divide(Int32.fromByte(context.styleSource.fillColor.getAlpha()), new Int32(5)).copy(), context.styleSource.fillColor.copy()).copy();
		// Alpha is scaled from the series fill: the in-range fill gets alpha / 5 and the border
		// gets alpha × 3 / 4. Alpha 255 gives 51 and 191.
		Color rangeBrdr = Color.fromArgb(Int32.divide(Int32.multiply(Int32.fromByte(context.styleSource.fillColor.getAlpha()), new Int32(3)), new Int32(4)).copy(), context.styleSource.fillColor.copy()).copy();

		if (showLimits.mValue)
		{
			// Outside the limits the fill gets alpha / 30, so 255 gives 8.
			Color outRangeFill = Color.fromArgb(Int32.divide(Int32.fromByte(context.styleSource.fillColor.getAlpha()), new Int32(30)).copy(), context.styleSource.fillColor.copy()).copy();

			// Three segments: [0, left], [left, right] and [right, count]. The middle mass is 1 −
			// (normalLeft + normalRight).
			drawNormalSegment(context, hitTesters, new Int32(0), limitLeft.copy(), outRangeFill.copy(), rangeBrdr.copy(), normalLeft.copy());
			drawNormalSegment(context, hitTesters, limitLeft.copy(), limitRight.copy(), rangeFill.copy(), rangeBrdr.copy(), Double.subtract(new Double(1.0), Double.add(normalLeft, normalRight)).copy());
			drawNormalSegment(context, hitTesters, limitRight.copy(), getIntervalCount().copy(), outRangeFill.copy(), rangeBrdr.copy(), normalRight.copy());
		}
		else
		{
			// With limits hidden, one segment covers the whole range at the in-range fill.
			drawNormalSegment(context, hitTesters, new Int32(0), getIntervalCount().copy(), rangeFill.copy(), rangeBrdr.copy(), new Double(1.0));
		}

		// restore state
		context.backgroundPainter.setUserData(state);
	}

	private void drawNormalSegment(ChartModelBase context, Point[] hitTesters, Int32 left, Int32 right, Color fill, Color brdr, Double fixSize)
	{
		// Clamping uses set on the arguments; the callers pass copies, so the limit fields are not
		// changed.
		if (Int32.greaterThan(left, getIntervalCount()).mValue)
			left.set(getIntervalCount());

		if (Int32.greaterThan(right, getIntervalCount()).mValue)
			right.set(getIntervalCount());

		// An empty segment draws nothing.
		if (Int32.equalTo(left, right).mValue)
			return;

		// get projected base point at the left edge
		Point3D point = new Point3D();

		// The base edge x maps left × interval size on the interval axis, and y is the bottom of
		// the label area.
		point.x = getIntervalAxis().valueToPixel(Double.multiply(Double.fromInt32(left), getIntervalSize()).copy()).mValue;
		point.y = context.labelList.getBottom();
		point.z = context.appearance.z;

		// Perspective is applied to a separate Point3D, so point keeps its unprojected values for
		// the right edge.
		Point3D edge = new Point3D(point.x, point.y, point.z);
		if (context.textLayout != null) context.textLayout.applyPerspective(edge);

		Point hitTesterBase = new Point(edge.x, edge.y);


		hitTesterBase = hitTesterBase.copy();

		// get projected base point at the right edge
		point.x = getIntervalAxis().valueToPixel(Double.multiply(Double.fromInt32(right), getIntervalSize()).copy()).mValue;

		// Reuses point with only x changed, so both base corners share the same y and z.
		edge = new Point3D(point.x, point.y, point.z);
		if (context.textLayout != null) context.textLayout.applyPerspective(edge);

		Point hitTesterTop = new Point(edge.x, edge.y);


		hitTesterTop = hitTesterTop.copy();

		// setup element rendering
		context.backgroundPainter.setCurrentObject(this);

		GraphicsPath normalPie = new GraphicsPath();

		// The curve runs through the boundary points starting at index left for |right − left|
		// segments with tension 0.5. The line then runs from the curve's right x at base level to
		// its left x, and closeFigure joins the path back to the curve's start.
		normalPie.addCurve(hitTesters, left.copy(), MathUtil.abs(Int32.subtract(right, left).copy()).copy(), new Single(0.5F));
		normalPie.addLine(hitTesters[right.mValue].getX().copy(), hitTesterTop.getY().copy(), hitTesters[left.mValue].getX().copy(), hitTesterBase.getY().copy());

		normalPie.closeFigure();

		// define parameters
		Brush bkgdBrush = new SolidBrush(fill.copy());
		// A 2-pixel border pen in the border colour.
		Pen pen = new Pen(brdr.copy(), new Single(2.0F));

		// draw body of element
		context.backgroundPainter.drawPath(bkgdBrush, normalPie);

		// draw border of element
		context.backgroundPainter.drawPath(pen, normalPie);

		// reset element rendering
		context.backgroundPainter.setCurrentObject((Object)null);

		// The brush, pen and path are created here and disposed after both draws.
		bkgdBrush.dispose();
		pen.dispose();
		normalPie.dispose();
	}

	private void drawPercentLabel(ChartModelBase context, Int32 left, Int32 right, Double fraction)
	{
		// The label is centred between two pixel positions; for example 100 and 300 give 200.
		Int32 centerX = Int32.divide(Int32.add(left, right), new Int32(2)).copy();
		Int32 centerY = new Int32(context.labelList.getY());

		// The text is the fraction × 100 formatted with the y-axis label format, followed by "%".
		String text = String.concat(new String(context.axisY.getLabelsFormat().formatValue(Double.multiply(fraction, new Double(100.0)).mValue)), new String("%"));

		Size textMetrics = new Size(context.backgroundPainter.measureString(text.mValue, context.labelFont).toSize().getWidth(), context.backgroundPainter.measureString(text.mValue, context.labelFont).toSize().getHeight());

		// The box starts 2 px left of half the text width, at label-area y + text height − 2, and
		// is 4 px wider and taller than the text.
		Bounds labelRectangle = new Bounds(Int32.subtract(Int32.subtract(centerX, Int32.divide(textMetrics.getWidth(), new Int32(2))), new Int32(2)).copy(), Int32.subtract(Int32.add(centerY, textMetrics.getHeight()), new Int32(2)).copy(), Int32.add(textMetrics.getWidth(), new Int32(4)).copy(), Int32.add(textMetrics.getHeight(), new Int32(4)).copy());

		// The box is filled with the limits colour, and the brush is disposed in finally even if
		// filling fails.
		Brush brush = new SolidBrush(this.getLimitsColor().copy());
		try
		{
			context.backgroundPainter.fillRectangle(brush, labelRectangle.toRectangleF());
		}
		finally
		{
			brush.dispose();
		}

		// The box outline and the text both use the label text colour.
		Pen pen = new Pen(context.styleSource.labelAttributes.textColor.copy());
		context.backgroundPainter.drawRectangle(pen, labelRectangle.getX().mValue, labelRectangle.getY().mValue, labelRectangle.getWidth().mValue, labelRectangle.getHeight().mValue);
		pen.dispose();

		Brush textBrush = new SolidBrush(context.styleSource.labelAttributes.textColor.copy());
		try
		{
			StringFormat format = new StringFormat();
			format.setAlignment(StringAlignment.Center.mUnderlyingValue);
			// The text is centred horizontally at centerX, at label-area y + text height + 2.
			context.backgroundPainter.drawTextAtInt(text.mValue, context.labelFont, textBrush, centerX.mValue, Int32.add(Int32.add(centerY, textMetrics.getHeight()), new Int32(2)).mValue, format);
			format.dispose();
		}
		finally
		{
			textBrush.dispose();
		}
	}

	private void drawLimitLines(ChartModelBase context)
	{
		// Each limit maps to pixels as axis min + index × interval size, the same formula that
		// hitTestLimit uses.
		Int32 leftLimit = getIntervalAxis().valueToPixel(Double.add(getSavedAxisMin(), Double.multiply(Double.fromInt32(limitLeft), getIntervalSize())).copy()).copy();
		Int32 rightLimit = getIntervalAxis().valueToPixel(Double.add(getSavedAxisMin(), Double.multiply(Double.fromInt32(limitRight), getIntervalSize())).copy()).copy();

		// The label-area bounds are saved here because hitTestLimit needs them when no drawing is
		// taking place.
		textMetrics.set(Bounds.fromRectangle(context.labelList.toAwt()));

		// draw limit lines
		Brush brush = new SolidBrush(this.getLimitsColor().copy());
		// Both bars are 2 px wide. The left bar starts at its pixel and the right bar ends at its
		// pixel, so both sit inside the range.
		context.backgroundPainter.fillRectangle(brush, leftLimit.mValue, textMetrics.getTop().mValue, 2, textMetrics.getHeight().mValue);
		context.backgroundPainter.fillRectangle(brush, Int32.subtract(rightLimit, new Int32(2)).mValue, textMetrics.getTop().mValue, 2, textMetrics.getHeight().mValue);
		brush.dispose();

		// draw percent labels
		if (Int32.greaterThan(limitLeft, new Int32(0)).mValue)
			drawPercentLabel(context, textMetrics.getLeft(), leftLimit.copy(), normalLeft.copy());

		// The left label appears only when limitLeft > 0, and the right label only when limitRight
		// < count. The middle label needs the limits to differ and at least one of them to be away
		// from its end.
		if (Int32.notEqualTo(limitLeft, limitRight).mValue && new Boolean(Int32.greaterThan(limitLeft, new Int32(0)).mValue || Int32.lessThan(limitRight, getIntervalCount()).mValue).mValue)
			drawPercentLabel(context, leftLimit.copy(), rightLimit.copy(), Double.subtract(new Double(1.0), Double.add(normalLeft, normalRight)).copy());

		if (Int32.lessThan(limitRight, getIntervalCount()).mValue)
			drawPercentLabel(context, rightLimit.copy(), textMetrics.getRight(), normalRight.copy());
	}

	// INTERNAL implementation (limit dragging)
	private LimitSide.Underlying hitTestLimit(MouseArgs hit)
	{
		// The pixel positions are recomputed from the current limits, while the vertical extent
		// comes from the textMetrics of the last drawn frame.
		Int32 leftLimit = getIntervalAxis().valueToPixel(Double.add(getSavedAxisMin(), Double.multiply(Double.fromInt32(limitLeft), getIntervalSize())).copy()).copy();
		Int32 rightLimit = getIntervalAxis().valueToPixel(Double.add(getSavedAxisMin(), Double.multiply(Double.fromInt32(limitRight), getIntervalSize())).copy()).copy();

		// The drag target is 4 px wide, centred on the limit pixel (pixel − 2 to pixel + 2). Left
		// is tested first, so it wins where the two targets overlap.
		Bounds trackRectangle = new Bounds(Int32.subtract(leftLimit, new Int32(2)).copy(), textMetrics.getTop(), new Int32(4), textMetrics.getHeight().copy());

		if (trackRectangle.contains(hit.getX().copy(), hit.getY().copy()).mValue)
			return LimitSide.Left.mUnderlyingValue;

		trackRectangle.setBounds(Int32.subtract(rightLimit, new Int32(2)).copy(), textMetrics.getTop(), new Int32(4), textMetrics.getHeight().copy());

		if (trackRectangle.contains(hit.getX().copy(), hit.getY().copy()).mValue)
			return LimitSide.Right.mUnderlyingValue;

		return LimitSide.None.mUnderlyingValue;
	}

	/**
	 * Starts a drag only while limits are shown and the chart is not accumulating; returns true
	 * when the pointer is on a limit line.
	 */
	// The chart's mouse down, up and move (ChartExtension) drive the limit drag.
	public boolean isSelectable(MouseEventArgs e) { return beginLimitDrag(e).mValue; }
	/**
	 * isMovable always returns false, because endLimitDrag does. isVisibleTo returns true only
	 * when dragLimit moved a limit or ignored an out-of-range position.
	 */
	public boolean isMovable(MouseEventArgs e) { return endLimitDrag(e).mValue; }
	public boolean isVisibleTo(MouseEventArgs e) { return dragLimit(e).mValue; }

	public Boolean beginLimitDrag(MouseArgs hit)
	{
		// limits can only be dragged while they are shown
		if (Boolean.not(this.showLimits).mValue)
			return new Boolean(false);

		if (this.getAccumulate().mValue)
			return new Boolean(false);

		// assignFrom copies the returned constant's value, so limitState never shares a constant's
		// wrapper.
		limitState.assignFrom(hitTestLimit(hit));

		return LimitSide.Underlying.notEqualTo(limitState, LimitSide.None.mUnderlyingValue);
	}

	public Boolean endLimitDrag(MouseArgs hit)
	{
		// Clears the drag on mouse up whatever the pointer position.
		limitState.assignFrom(LimitSide.None.mUnderlyingValue);

		return new Boolean(false);
	}

	public Boolean dragLimit(MouseArgs hit)
	{
		// While no limit is held, a mouse move only switches the cursor: the sizing cursor over a
		// limit, the default cursor elsewhere.
		if (LimitSide.Underlying.equalTo(limitState, LimitSide.None.mUnderlyingValue).mValue)
		{
			// not dragging: show the resize cursor while over a limit
			LimitSide.Underlying side = hitTestLimit(hit).copy();

			((Control)(Object)statistics.getChart().getControl()).setCursor(LimitSide.Underlying.notEqualTo(side, LimitSide.None.mUnderlyingValue).mValue ? Cursors.sizeWeCursor() : Cursors.getDefault());

			return new Boolean(false);
		}

		// interval index under the mouse
		Int32 hoverIndex = Int32.fromDouble(MathUtil.floor(Double.divide(Double.subtract(new Double(getIntervalAxis().pixelToValue(hit.getX().mValue)), getSavedAxisMin()), getIntervalSize()).copy())).copy();
		// interval index at the axis maximum
		Int32 deltaIndex = Int32.fromDouble(MathUtil.floor(Double.divide(Double.subtract(new Double(getIntervalAxis().getMax()), getSavedAxisMin()), getIntervalSize()).copy())).copy();

		// move left limit
		if (LimitSide.Underlying.equalTo(limitState, LimitSide.Left.mUnderlyingValue).mValue)
		{
			// The hover index is floor((pixelToValue(x) − axis min) / interval size); value 17,
			// min 10 and size 2 give 3. The delta index uses the axis maximum in the same way, so
			// max 50 gives 20. Dragging left past the right limit hands the drag to Right and
			// re-runs the move.
			if (Int32.greaterThan(hoverIndex, limitRight).mValue)
			{
				limitState.assignFrom(LimitSide.Right.mUnderlyingValue);

				return this.dragLimit(hit);
			}

			// A negative index leaves the left limit unchanged but still falls through to the
			// refresh and returns true.
			if (Int32.greaterOrEqual(hoverIndex, new Int32(0)).mValue)
			{
				// An unchanged index returns false without refreshing.
				if (Int32.equalTo(hoverIndex, limitLeft).mValue)
					return new Boolean(false);

				limitLeft.set(hoverIndex);

				updateNormalLeft();

				// with the modifier key held the other limit is mirrored
				if ((com.belnevo.sfxnet.internal.AnimationHost.getModifierKeys().mValue & Keys.Control.mUnderlyingValue.mValue) != 0 && Int32.greaterOrEqual(Int32.subtract(deltaIndex, hoverIndex), hoverIndex).mValue)
				{
					// Mirrors the right limit to delta − hover when that is at least hover. With
					// delta 20, hover 3 gives 17, while hover 12 gives 8 and is skipped.
					limitRight.set(Int32.subtract(deltaIndex, hoverIndex));

					updateNormalRight();
				}
			}
		}
		// move right limit
		else if (Int32.lessOrEqual(hoverIndex, getIntervalCount()).mValue)
		{
			// The right branch runs only for indices up to the interval count, so the value
			// assigned below never exceeds the count even though setLimitRight's clamp is
			// bypassed. Dragging below the left limit hands the drag to Left.
			if (Int32.lessThan(hoverIndex, limitLeft).mValue)
			{
				limitState.assignFrom(LimitSide.Left.mUnderlyingValue);

				return this.dragLimit(hit);
			}

			if (Int32.equalTo(hoverIndex, limitRight).mValue)
				return new Boolean(false);

			limitRight.set(hoverIndex);

			updateNormalRight();

			// with the modifier key held the other limit is mirrored
			if ((com.belnevo.sfxnet.internal.AnimationHost.getModifierKeys().mValue & Keys.Control.mUnderlyingValue.mValue) != 0 && Int32.lessOrEqual(Int32.subtract(deltaIndex, hoverIndex), hoverIndex).mValue)
			{
				// Mirrors the left limit to delta − hover when that is at most hover; delta 20 and
				// hover 15 give 5.
				limitLeft.set(Int32.subtract(deltaIndex, hoverIndex));

				updateNormalLeft();
			}
		}

		// Reached after any accepted move, including the ignored out-of-range cases.
		refreshOwner();

		return new Boolean(true);
	}

	// serialization
	public Boolean ShouldSerializeLimitsColor()
	{
		// The colour is serialized only when the slot is not at its default.
		return Boolean.not(new Boolean(limitsColor.isDefault()));
	}

	// base
	@Override
	public Object copyFrom(Object value)
	{
		// Copies values into the existing field objects rather than sharing the source's,
		// including the drag state and the saved label bounds. A source of another type throws
		// ClassCastException.
		super.copyFrom((IntervalChartWithNormal)value);

		this.showNormal.set(((IntervalChartWithNormal)value).showNormal);
		this.limitsColor.assign(((IntervalChartWithNormal)value).limitsColor);
		this.showLimits.set(((IntervalChartWithNormal)value).showLimits);
		this.normalLeft.set(((IntervalChartWithNormal)value).normalLeft);
		this.normalRight.set(((IntervalChartWithNormal)value).normalRight);
		this.limitLeft.set(((IntervalChartWithNormal)value).limitLeft);
		this.limitRight.set(((IntervalChartWithNormal)value).limitRight);
		this.limitState.assignFrom(((IntervalChartWithNormal)value).limitState);
		this.textMetrics.set(((IntervalChartWithNormal)value).textMetrics);

		return this;
	}
	@Override
	public void reinitialize()
	{
		// The base state is reset first, then this class's fields.
		super.reinitialize();

		resetFields();
	}
	@Override
	public void resetFields()
	{
		// Replaces each field with a new default object (false, 0, None). These defaults differ
		// from the constructor's, which turns both options on and sets limitRight to the interval
		// count.
		this.showNormal = new Boolean();
		this.limitsColor = new ColorSlot();
		this.showLimits = new Boolean();
		this.normalLeft = new Double();
		this.normalRight = new Double();
		this.limitLeft = new Int32();
		this.limitRight = new Int32();
		this.limitState = new LimitSide.Underlying();
		this.textMetrics = new Bounds();
	}
	public static Assembly GetAssembly()
	{
		// Builds a new assembly object on every call.
		return new PelvoRix_WebForms_Statistical();
	}
}
