/*
 * Draws pie and doughnut charts for a chart host and maps mouse positions back to slices. Both
 * filter methods start with computeSliceBounds, which reserves label room, fits the pie box and
 * then calls layoutLabels to shrink it for explosion and 3D depth. Drawing walks the points
 * forward from a start slice, then restarts backward once a slice would end between 90 and 270
 * degrees. The hit test repeats the same geometry and walks the slice arcs. Setters store values
 * and call invalidate, which repaints only after onEvent has attached a host; onStateChanged
 * restores settings from a PersistenceHost.
 */
package com.belnevo.pelvorix.desktop.internal.Galleries;

import com.belnevo.pelvorix.desktop.internal.AngleMath;
import com.belnevo.pelvorix.desktop.internal.AttributesData;
import com.belnevo.pelvorix.desktop.internal.AttributeUtils;
import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.ChartElement4;
import com.belnevo.pelvorix.desktop.internal.Chart;
import com.belnevo.pelvorix.desktop.internal.ChartHost2;
import com.belnevo.pelvorix.desktop.internal.ChartContext;
import com.belnevo.pelvorix.desktop.internal.CommandFilter;
import com.belnevo.pelvorix.desktop.internal.DataValues;
import com.belnevo.pelvorix.desktop.internal.DrawListener;
import com.belnevo.pelvorix.desktop.internal.FillMode;
import com.belnevo.pelvorix.desktop.internal.Gallery;
import com.belnevo.pelvorix.desktop.internal.HitTestable;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.DrawTextStyles;
import com.belnevo.pelvorix.desktop.internal.Internal.Flag3D;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryAttribute;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.desktop.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.desktop.internal.Internal.MultiFlag;
import com.belnevo.pelvorix.desktop.internal.Internal.PersFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.desktop.internal.PersistenceHost;
import com.belnevo.pelvorix.desktop.internal.SeriesLayout;
import com.belnevo.pelvorix.desktop.internal.SeriesState;
import com.belnevo.pelvorix.desktop.internal.DrawingContext2;
import com.belnevo.pelvorix.desktop.internal.StateListener;
import com.belnevo.pelvorix.desktop.internal.RichTextPainter;
import com.belnevo.pelvorix.desktop.internal.ValueHolder;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.UInt32;
import com.belnevo.sfxnet.internal.CloneableBase;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.Point;
import com.belnevo.sfxnet.internal.Region;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.StyleSettings;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class Pie extends Object implements IGalleryType, DrawListener, CommandFilter, ValueHolder, StateListener,  Serializable
{
	/**
	 * Bit flags for the pie options. Default is 0x0D, the union of Square (0x01), LabelsInside
	 * (0x04) and ShowLines (0x08), so shadows and stacking start off.
	 */
	private enum Option
	{
		Square(0x01),
		Shadows(0x02),
		LabelsInside(0x04),
		ShowLines(0x08),
		Stacked(0x10),
		Default(0x0D);
		/**
		 * Mutable int wrapper that carries Option values, including combinations that no single
		 * constant names. Its static operator methods cover bitwise, arithmetic and comparison
		 * work. Pie keeps its option set in one of these and tests a bit with andMask followed by
		 * isNotEqual against zero.
		 */
		public static class Underlying extends com.belnevo.sfxnet.System.Enum
		{
			public static final int Square = 0x01;
			public static final int Shadows = 0x02;
			public static final int LabelsInside = 0x04;
			public static final int ShowLines = 0x08;
			public static final int Stacked = 0x10;
			public static final int Default = 0x0D;
			
			public Underlying() { this(0); };
			
			public Underlying(int value)
			{
				mValue = value;
			}
			
			/**
			 * Takes the value from the constant's own Underlying instance, so the new wrapper
			 * starts with that flag's bits.
			 */
			public Underlying(Option from) // copy constructor
			{
				copyFrom(from.mUnderlyingValue);
			}
			
			@Override
			public Object copyFrom(Object from)
			{
				super.copyFrom(from);
				this.mValue = ((Underlying)from).mValue;
				
				return this;
			}

			public Underlying copyFrom(Underlying from) // strongly typed wrapper
			{
				return (Underlying)copyFrom((Object)from);
			}

			public Underlying copy()
			{
				return (Underlying)memberwiseClone();
			}

			// operators
			public static Underlying assign(Underlying a, Underlying b)
			{
				a.mValue = b.mValue;
				
				return a.copy();
			}
			public static Underlying and(Underlying a, Underlying b)
			{
				return new Underlying(a.mValue & b.mValue);
			}
			public static Underlying or(Underlying a, Underlying b)
			{
				return new Underlying(a.mValue | b.mValue);
			}
			public static Underlying andMask(Underlying a, Underlying b)
			{
				return new Underlying(a.mValue & b.mValue);
			}
			public static Underlying orMask(Underlying a, Underlying b)
			{
				return new Underlying(a.mValue | b.mValue);
			}
			public static Underlying xor(Underlying a, Underlying b)
			{
				return new Underlying(a.mValue ^ b.mValue);
			}
			public static Underlying add(Underlying a, Underlying b)
			{
				return new Underlying(a.mValue + b.mValue);
			}
			public static Underlying subtract(Underlying a, Underlying b)
			{
				return new Underlying(a.mValue - b.mValue);
			}
			public static Boolean isEqual(Underlying a, Underlying b)
			{
				return new Boolean(a.mValue == b.mValue);
			}
			public static Boolean isNotEqual(Underlying a, Underlying b)
			{
				return new Boolean(a.mValue != b.mValue);
			}
			public static Boolean isAtMost(Underlying a, Underlying b)
			{
				return new Boolean(a.mValue <= b.mValue);
			}
			public static Boolean isAtLeast(Underlying a, Underlying b)
			{
				return new Boolean(a.mValue >= b.mValue);
			}
			public static Boolean isBelow(Underlying a, Underlying b)
			{
				return new Boolean(a.mValue < b.mValue);
			}
			public static Boolean isAbove(Underlying a, Underlying b)
			{
				return new Boolean(a.mValue > b.mValue);
			}

			/**
			 * The increment and decrement operators change the argument's stored value. The post
			 * forms return the value before the change; the pre forms return the value after it.
			 */
			public static Underlying postIncrement(Underlying a)
			{
				return new Underlying(a.mValue++);
			}
			public static Underlying preIncrement(Underlying a)
			{
				return new Underlying(++a.mValue);
			}

			public static Underlying postDecrement(Underlying a)
			{
				return new Underlying(a.mValue--);
			}
			public static Underlying preDecrement(Underlying a)
			{
				return new Underlying(--a.mValue);
			}

			public static Underlying assign(Underlying a, Int32 b)
			{
				a.mValue = b.mValue;
				
				return a.copy();
			}
			public static Underlying and(Underlying a, Int32 b)
			{
				return new Underlying(a.mValue & b.mValue);
			}
			public static Underlying or(Underlying a, Int32 b)
			{
				return new Underlying(a.mValue | b.mValue);
			}
			public static Underlying andMask(Underlying a, Int32 b)
			{
				return new Underlying(a.mValue & b.mValue);
			}
			public static Underlying orMask(Underlying a, Int32 b)
			{
				return new Underlying(a.mValue | b.mValue);
			}
			public static Underlying xor(Underlying a, Int32 b)
			{
				return new Underlying(a.mValue ^ b.mValue);
			}
			public static Underlying add(Underlying a, Int32 b)
			{
				return new Underlying(a.mValue + b.mValue);
			}
			public static Underlying subtract(Underlying a, Int32 b)
			{
				return new Underlying(a.mValue - b.mValue);
			}
			public static Boolean isEqual(Underlying a, Int32 b)
			{
				return new Boolean(a.mValue == b.mValue);
			}
			public static Boolean isNotEqual(Underlying a, Int32 b)
			{
				return new Boolean(a.mValue != b.mValue);
			}

			public static Boolean isAtMost(Underlying a, Int32 b)
			{
				return new Boolean(a.mValue <= b.mValue);
			}
			public static Boolean isAtLeast(Underlying a, Int32 b)
			{
				return new Boolean(a.mValue >= b.mValue);
			}
			public static Boolean isBelow(Underlying a, Int32 b)
			{
				return new Boolean(a.mValue < b.mValue);
			}
			public static Boolean isAbove(Underlying a, Int32 b)
			{
				return new Boolean(a.mValue > b.mValue);
			}

			/**
			 * Unlike the other mixed-type operators, this one mutates the Int32 argument and
			 * returns a copy of it.
			 */
			public static Int32 assignTo(Int32 a, Underlying b)
			{
				a.mValue = b.mValue;
				
				return a.copy();
			}
			public static Int32 and(Int32 a, Underlying b)
			{
				return new Int32(a.mValue & b.mValue);
			}
			public static Int32 or(Int32 a, Underlying b)
			{
				return new Int32(a.mValue | b.mValue);
			}
			/**
			 * With an Int32 on the left, andMask, orMask, xor, add and subtract still return an
			 * Underlying, while and and or return an Int32.
			 */
			public static Underlying andMask(Int32 a, Underlying b)
			{
				return new Underlying(a.mValue & b.mValue);
			}
			public static Underlying orMask(Int32 a, Underlying b)
			{
				return new Underlying(a.mValue | b.mValue);
			}
			public static Underlying xor(Int32 a, Underlying b)
			{
				return new Underlying(a.mValue ^ b.mValue);
			}
			public static Underlying add(Int32 a, Underlying b)
			{
				return new Underlying(a.mValue + b.mValue);
			}
			public static Underlying subtract(Int32 a, Underlying b)
			{
				return new Underlying(a.mValue - b.mValue);
			}
			public static Boolean isEqual(Int32 a, Underlying b)
			{
				return new Boolean(a.mValue == b.mValue);
			}
			public static Boolean isNotEqual(Int32 a, Underlying b)
			{
				return new Boolean(a.mValue != b.mValue);
			}

			public static Boolean isAtMost(Int32 a, Underlying b)
			{
				return new Boolean(a.mValue <= b.mValue);
			}
			public static Boolean isAtLeast(Int32 a, Underlying b)
			{
				return new Boolean(a.mValue >= b.mValue);
			}
			public static Boolean isBelow(Int32 a, Underlying b)
			{
				return new Boolean(a.mValue < b.mValue);
			}
			public static Boolean isAbove(Int32 a, Underlying b)
			{
				return new Boolean(a.mValue > b.mValue);
			}

			public static Underlying fromInt(Int32 var)
			{
				return new Underlying(var.mValue);
			}
			public static Int32 toInt(Underlying var)
			{
				return new Int32(var.mValue);
			}

			public boolean isCombined() { return false; }

			public static Underlying fromOption(Option var)
			{
				return var.mUnderlyingValue;
			}
			/**
			 * ORs the bits of every option in the set. For example, {Square, Shadows} gives 0x03
			 * and an empty set gives 0.
			 */
			public static Underlying fromOptions(java.util.EnumSet<Option> var)
			{
				int value = 0;
				for (Option option : var)
				{
					value |= option.mUnderlyingValue.mValue;
				}
				
				return new Underlying(value);
			}
			/**
			 * Needs an exact match with one constant's value. 0x0D returns Default, while 0x03
			 * matches none and throws IllegalArgumentException.
			 */
			public static Option toOption(Underlying var)
			{
				for (Option option : Option.values())
				{
					if (option.mUnderlyingValue.mValue == var.mValue)
					{
						return option;
					}
				}
				
				throw new IllegalArgumentException();
			}
			/**
			 * Sorting keeps the options in declaration order, so the single-bit flags are matched
			 * and their bits subtracted before Default is tested. For 0x0D the loop takes Square,
			 * LabelsInside and ShowLines and leaves 0, so Default is never added. Bits that no
			 * option covers, such as 0x20, are ignored.
			 */
			public static java.util.EnumSet<Option> toOptions(Underlying var)
			{
				Option[] options = Option.values();
				
				java.util.Arrays.sort(options);
				
				java.util.EnumSet<Option> result = java.util.EnumSet.noneOf(Option.class);
				
				int value = var.mValue;

				for (Option option : options)
				{
					if ((option.mUnderlyingValue.mValue & value) == option.mUnderlyingValue.mValue)
					{
						value -= option.mUnderlyingValue.mValue;
						
						result.add(option);
					}
				}
				
				return result;
			}
			/**
			 * toEnum throws IllegalArgumentException for combinations such as 0x03, since only
			 * exact constant values map back; toEnumSet accepts any value.
			 */
			public Enum<?> toEnum()
			{
				return toOption(this);
			}
			public java.util.EnumSet<?> toEnumSet()
			{
				return toOptions(this);
			}

			/**
			 * Complements every bit of the int, so the result also sets bits above 0x10; setFlag
			 * uses it only as a mask for clearing.
			 */
			public Underlying bitNot()
			{
				return new Underlying(~mValue);
			}
			public static Underlying bitNot(Underlying var)
			{
				return new Underlying(~var.mValue);
			}

			public int mValue;
			/**
			 * Equal only for another object of exactly this class with the same int. Null or any
			 * other class, including subclasses, compares unequal.
			 */
			protected Boolean valueEquals(Object other) // value equality
			{
		        if (other == null)
		        {
		            return new Boolean(false);
		        }
		        
		        if (! other.getClass().equals(Underlying.class))
		        {
		            return new Boolean(false);
		        }
		        
		        return new Boolean(this.mValue == ((Underlying)other).mValue);
			}

			/**
			 * Adds the value to the class hash code, so equal values give equal hashes, matching
			 * valueEquals.
			 */
			protected Int32 valueHashCode() // value hash code
			{
				return new Int32(Underlying.class.hashCode() + this.mValue);
			}

			public static Assembly GetAssembly()
			{
				return new PelvoRix_WinForms();
			}
			public com.belnevo.sfxnet.System.Enum toSystemEnum()
			{
				return this.copy();
			}
			public CloneableBase toCloneable()
			{
				return this.copy();
			}
		}

		/**
		 * Each constant owns one Underlying built from its int. The setters pass a copy of it to
		 * setFlag, and toOption and toOptions compare against it.
		 */
		public final Underlying mUnderlyingValue;

		Option(int value) // from underlying type
		{
			mUnderlyingValue = new Underlying(value);
		}
	}

	private static final long serialVersionUID = 512046421L;

	/**
	 * Starts from the same values that onStateChanged passes as defaults to its persistence reads.
	 */
	public Pie()
	{
		initDefaults();
	}
	/**
	 * Returns the stored Int32 object itself, not a copy; the other getters do the same.
	 */
	public Int32 getMaximumLabelMargin()
	{
		return maxLabelMargin;
	}
	public void setMaximumLabelMargin(Int32 value)
	{
		// Clamps to the range 0 to 100, so 150 is stored as 100 and -5 as 0. computeSliceBounds
		// keeps at least 100 minus this percent of the plot size for the pie.
		maxLabelMargin.set( MathUtil.max(new Int32(0), MathUtil.min(value.copy(), new Int32(100)).copy()) );
	}
	public Boolean isSquare()
	{
		// A flag is on when masking options with its bit leaves a nonzero value; the other
		// is-methods use the same test.
		return Option.Underlying.isNotEqual( Option.Underlying.andMask(options, Option.Square.mUnderlyingValue), new Option.Underlying(0));
	}
	/**
	 * setFlag sets or clears the bit and requests a repaint.
	 */
	public void setSquare(Boolean value)
	{
		setFlag(Option.Square.mUnderlyingValue.copy(), value.copy());
	}
	public Boolean isShadows()
	{
		return Option.Underlying.isNotEqual(Option.Underlying.andMask(options, Option.Shadows.mUnderlyingValue), new Option.Underlying(0));
	}
	public void setShadows(Boolean value)
	{
		setFlag(Option.Shadows.mUnderlyingValue.copy(), value.copy());
	}
	public Boolean isLabelsInside()
	{
		return Option.Underlying.isNotEqual(Option.Underlying.andMask(options, Option.LabelsInside.mUnderlyingValue), new Option.Underlying(0));
	}
	public void setLabelsInside(Boolean value)
	{
		setFlag(Option.LabelsInside.mUnderlyingValue.copy(), value.copy());
	}
	public Boolean isShowLines()
	{
		return Option.Underlying.isNotEqual( Option.Underlying.andMask(options, Option.ShowLines.mUnderlyingValue), new Option.Underlying(0));
	}
	public void setShowLines(Boolean value)
	{
		setFlag(Option.ShowLines.mUnderlyingValue.copy(), value.copy());
	}
	public ExplodingMode.Underlying getExplodingMode()
	{
		return explodingMode;
	}
	public void setExplodingMode(ExplodingMode.Underlying value)
	{
		// Copies the value into the held wrapper instead of keeping the caller's object.
		explodingMode.copyFrom(value);
		
		invalidate();
	}
	public Int32 getSliceSeparation()
	{
		return sliceSeparation;
	}
	public void setSliceSeparation(Int32 value)
	{
		// The separation is a percentage of the horizontal radius. getExplodedOffset applies it to
		// the slices the exploding mode selects, and layoutLabels shrinks the pie to leave room
		// for it.
		sliceSeparation.set(value);
		
		invalidate();
	}
	public Boolean isStacked()
	{
		return Option.Underlying.isNotEqual( Option.Underlying.andMask(options, Option.Stacked.mUnderlyingValue), new Option.Underlying(0));
	}
	public void setStacked(Boolean value)
	{
		setFlag(Option.Stacked.mUnderlyingValue.copy(), value.copy());
		
		// Stacking changes the flags getProp reports, so the host's cached gallery properties are
		// re-read. The repaint requested here also marks the size as changed. Without a host, only
		// the bit changes.
		if (Object.isNotEqual(chart, (ChartHost2)null).mValue)
		{
			AttributesData at = ((ChartContext) chart).galleryInfo();
			
			at.galleryProps.assign( at.galleryType.getProp( at.galleryIndex.copy() ));
			
			chart.requestRepaint2( RepaintFlags.Underlying.orMask( RepaintFlags.Underlying.orMask(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.Invalidate.mUnderlyingValue), RepaintFlags.RefreshSpecialObjects.mUnderlyingValue).copy() );
		}
	}
	public Int32 getDoughnutThickness()
	{
		return doughnutThickness;
	}
	public void setDoughnutThickness(Int32 value)
	{
		// Clamped to 0 to 100. filter shrinks the hole bounds by this percent of each radius, so
		// 50 on a radius of 100 leaves a ring 50 wide around a hole of radius 50.
		doughnutThickness.set( MathUtil.max(new Int32(0), MathUtil.min(value.copy(), new Int32(100)).copy()) );
		
		invalidate();
	}
	public Int32 getLabelLineBreak()
	{
		return labelLineBreak;
	}
	public void setLabelLineBreak(Int32 value)
	{
		// Distance between the pie edge and outside labels. The drawing pass scales it with
		// scaleValue, while computeSliceBounds adds it unscaled to the label size when reserving
		// margins.
		labelLineBreak.set( value );
		
		invalidate();
	}
	public Int32 getStartAngle()
	{
		return startAngle;
	}
	public void setStartAngle(Int32 value)
	{
		// filter negates this to get the first slice's drawing angle, and the hit test subtracts
		// the 3D rotation from it.
		startAngle.set( value );
		
		invalidate();
	}
	/**
	 * Sets every setting to its default, which is also what attribute 2 triggers. Unlike
	 * initFields, it keeps the existing option and mode wrappers and copies into them.
	 */
	private void initDefaults()
	{
		maxLabelMargin = new Int32(70);
		options.copyFrom(Option.Default.mUnderlyingValue);
		explodingMode.copyFrom(ExplodingMode.None.mUnderlyingValue);
		sliceSeparation = new Int32(20);
		doughnutThickness = new Int32(50);
		labelLineBreak = new Int32(10);
		startAngle = new Int32(90);
	}
	public void onStateChanged(Boolean objectChanged, PersistenceHost ph)
	{
		// With the User persistence flag set, each option bit is stored under its own name;
		// otherwise the whole set is one enum entry named Flags.
		if (PersFlags.Underlying.isNotEqual( PersFlags.Underlying.andMask(ph.getFlags(), PersFlags.User.mUnderlyingValue), new PersFlags.Underlying(0)).mValue)
		{
			// each option is persisted as its own flag
			UInt32 flags = UInt32.fromInt32( Option.Underlying.toInt(options) ).copy();
			
			// Each call passes the current flag word and one bit, and the result replaces the
			// whole word before the next bit is read. The first Boolean argument is true exactly
			// for the bits contained in Default (0x0D).
			flags.set( AttributeUtils.readFlag(ph, new String("Square"), flags.copy(), new UInt32(0x01L), new Boolean(true), new Boolean(true)) );
			flags.set( AttributeUtils.readFlag(ph, new String("Shadows"), flags.copy(), new UInt32(0x02L), new Boolean(false), new Boolean(true)) );
			flags.set( AttributeUtils.readFlag(ph, new String("LabelsInside"), flags.copy(), new UInt32(0x04L), new Boolean(true), new Boolean(true)) );
			flags.set( AttributeUtils.readFlag(ph, new String("ShowLines"), flags.copy(), new UInt32(0x08L), new Boolean(true), new Boolean(true)) );
			flags.set( AttributeUtils.readFlag(ph, new String("Stacked"), flags.copy(), new UInt32(0x10L), new Boolean(false), new Boolean(true)) );
			
			// The unsigned word is converted back to an Underlying only after all five bits are
			// read.
			options.copyFrom( Option.Underlying.fromInt( Int32.fromUInt32(flags) ));
		}
		else
		{
			options.copyFrom( (Option.Underlying)ph.readEnum( new String("Flags"), options.copy(), Option.Default.mUnderlyingValue.copy() ) );
		}
		
		// Each Int32Entry carries the key, the current holder and the default. readInt32 leaves
		// the value in the entry's first field, which is then copied into the setting. The
		// defaults match initDefaults.
		PersistenceHost.Int32Entry e0 = new PersistenceHost.Int32Entry(new String("MaximumLabelMargin"), maxLabelMargin, new Int32(70));
		ph.readInt32(e0).copy();
		maxLabelMargin.set(e0.first);
		
		PersistenceHost.Int32Entry e1 = new PersistenceHost.Int32Entry(new String("SliceSeparation"), sliceSeparation, new Int32(20));
		ph.readInt32(e1).copy();
		sliceSeparation.set(e1.first);
		
		explodingMode.copyFrom( (ExplodingMode.Underlying)ph.readEnum( new String("ExplodingMode"), explodingMode.copy(), ExplodingMode.None.mUnderlyingValue.copy() ) );
		
		PersistenceHost.Int32Entry e2 = new PersistenceHost.Int32Entry(new String("DoughnutThickness"), doughnutThickness, new Int32(50));
		ph.readInt32(e2).copy();
		doughnutThickness.set(e2.first);
		
		PersistenceHost.Int32Entry e3 = new PersistenceHost.Int32Entry(new String("LabelLineBreak"), labelLineBreak, new Int32(10));
		ph.readInt32(e3).copy();
		labelLineBreak.set(e3.first);
		
		PersistenceHost.Int32Entry e4 = new PersistenceHost.Int32Entry(new String("StartAngle"), startAngle, new Int32(90));
		ph.readInt32(e4).copy();
		startAngle.set(e4.first);
	}
	public void reset()
	{
	}
	/**
	 * Reports 1 for every index.
	 */
	public Int32 getItem(Int32 itemIdx)
	{
		return new Int32(1);
	}
	public GalleryProp.Underlying getProp(Int32 itemIdx)
	{
		// Every pie is one accumulated series drawn as percentages without transparency. With
		// Stacked on, the properties ask for clustering and no 3D; otherwise they ask for no
		// clustering. setStacked refreshes the host's copy because this result changes with that
		// bit.
		return GalleryProp.Underlying.orMask( GalleryProp.Underlying.orMask( GalleryProp.Underlying.orMask( GalleryProp.Underlying.orMask(GalleryProp.OneSeries.mUnderlyingValue, GalleryProp.AcumSeries.mUnderlyingValue), GalleryProp.Percentage.mUnderlyingValue), GalleryProp.NoTransparency.mUnderlyingValue), isStacked().mValue ? GalleryProp.Underlying.orMask( GalleryProp.MustCluster.mUnderlyingValue, GalleryProp.No3D.mUnderlyingValue) : GalleryProp.NoCluster.mUnderlyingValue);
	}
	public Object setAttribute(Int32 itemIdx, GalleryAttribute.Underlying attr, Object val, ChartElement4 c)
	{
		// The attribute is matched by its raw int. Values other than 2, 7 and 9 change nothing and
		// return null.
		switch (attr.mValue)
		{
		case 2: // restore defaults
			initDefaults();
			break;
		case 7: // gallery query
			// Delegates the point-attribute query to Chart with the Pie gallery id and returns its
			// answer.
			return Chart.getPointAttributes(Gallery.Pie.mUnderlyingValue.copy(), val);
		case 9: // custom name
			// A value that is not a String clears the custom name, so getName falls back to its
			// fixed text.
			customName = val instanceof String ? (String)val : (String)null;
			
			return (Object)null;
		default:
			break;
		}
		
		return (Object)null;
	}
	/**
	 * Computes the slice explosion and the 3D depth for the box fitted by computeSliceBounds. It
	 * shrinks that box to make room for both, then sets the centre and half-sizes from it.
	 */
	private void layoutLabels(LabelLayout a)
	{
		// explosion and offset are replaced with fresh objects here, so they no longer alias the
		// caller's holders; computeSliceBounds copies them back after the call.
		a.explosion = new Int32(0);

		Boolean separateSlices = new Boolean( Int32.isNotEqual(Int32.fromValue(a.chart.attributes.separateSlice), new Int32(0)).mValue || a.chart.hasMultiFlag(MultiFlag.SeparateSlice.mUnderlyingValue.copy()).mValue);
		
		if ((separateSlices.mValue) || (ExplodingMode.Underlying.isNotEqual(explodingMode, ExplodingMode.None.mUnderlyingValue).mValue))
		{
			Int32 ox = new Int32(0);
			Int32 oy = new Int32(0);
			Int32 oa = new Int32(0);
			Int32 n = new Int32(0);
			Int32 ew = new Int32(0);
			Int32 eh = new Int32(0);

			// Starts from the current point's separateSlice. When that is zero but an exploding
			// mode is set, the slice separation is used instead.
			a.explosion.set( Int32.fromValue(a.chart.attributes.separateSlice) );
			
			if ((Int32.isEqual(a.explosion, new Int32(0)).mValue) && (ExplodingMode.Underlying.isNotEqual(explodingMode, ExplodingMode.None.mUnderlyingValue).mValue))
			{
				a.explosion.set( sliceSeparation );
			}

			// When points carry separate separations, every point is loaded to find the largest.
			// The start and end indexes are then both reset to -1.
			if (a.chart.hasMultiFlag(MultiFlag.SeparateSlice.mUnderlyingValue.copy()).mValue)
			{
				Int32 i;
				
				// use the largest explosion of all points
				n.set( a.chart.data.getSpacing() );
				i = new Int32(0);
				for (; Int32.isBelow(i, n).mValue; Int32.postIncrement(i) )
				{
					a.chart.loadPoint();
					
					oa.set( Int32.fromValue(a.chart.attributes.separateSlice) );

					if (Int32.isAbove(oa, a.explosion).mValue)
					{
						a.explosion.set( oa );
					}

					a.chart.advance(new Int32(0), new Int32(1));
				}

				a.chart.endIndex.set( Int32.negate(new Int32(1)) );
				a.chart.startIndex.set( a.chart.endIndex );
			}

			if (Int32.isEqual(a.explosion, new Int32(0)).mValue)
			{
				ox.set( new Int32(0) );
			}
			else
			{
				ew.set( Int32.divide(a.bounds.getWidth(), new Int32(2)) );
				eh.set( Int32.divide(a.bounds.getHeight(), new Int32(2)) );
				// Shrinks each side so the pie plus an explosion of explosion percent of its
				// radius still fits: ox = explosion * halfWidth / (100 + explosion). For a box 200
				// wide and explosion 20, ox = 20*100/120 = 16. That leaves a radius of 84, and
				// moving 84 out by 20 percent (about 17) reaches the old edge.
				ox.set(Int32.divide( Int32.multiply(a.explosion, ew), Int32.add(new Int32(100), a.explosion) ));
				oy.set(Int32.divide( Int32.multiply(a.explosion, eh), Int32.add(new Int32(100), a.explosion) ));

				a.bounds.inflate( Int32.negate(ox).copy(), Int32.negate(oy).copy() );
			}
		}

		a.offset = new Int32(0);
		
		if (a.chart.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy()).mValue)
		{
			// reserve the depth of the 3D pie
			Int32 angle = (a.chart.view3D.isVisible().mValue ? a.chart.view3D.getLeft() : new Int32(40)).copy();
			Int32 oh = new Int32(0);

			// Folds the view angle below 90. Above 180 it is mirrored; from 90 up it is taken from
			// 180; a result still at 90 becomes 85. For example, 250 becomes 110 and then 70,
			// while 40 is kept.
			if (Int32.isAbove(angle, new Int32(180)).mValue) angle.set( Int32.subtract(new Int32(360), angle) );
			if (Int32.isAtLeast(angle, new Int32(90)).mValue) angle.set( Int32.subtract(new Int32(180), angle) );
			if (Int32.isAtLeast(angle, new Int32(90)).mValue) angle = new Int32(85);

			// oh is the height given up to the 3D side, angle/90 of the box height; offset is the
			// depth, angle/90 of a third of that height. With height 300 and angle 40, oh is about
			// 133 and offset about 44. The box becomes about 167 high and moves down by half their
			// difference, about 44.
			oh.set( AttributeUtils.mulDiv(a.bounds.getHeight().copy(), angle.copy(), new Int32(90)) );
			
			a.offset.set( AttributeUtils.mulDiv(Int32.divide( a.bounds.getHeight(), new Int32(3)).copy(), angle.copy(), new Int32(90)) );

			a.bounds.setHeight( Int32.subtract(a.bounds.getHeight(), oh) );

			a.bounds.setY( Int32.add(a.bounds.getY(), Int32.divide( Int32.subtract(oh, a.offset), new Int32(2))) );
		}

		// The half-sizes become the radii and the box centre becomes the pie centre; callers read
		// these back as rx, ry, cx and cy.
		a.width.set( Int32.divide(a.bounds.getWidth(), new Int32(2)) );
		a.height.set( Int32.divide(a.bounds.getHeight(), new Int32(2)) );
		a.left.set(Int32.divide( Int32.add(a.bounds.getLeft(), a.bounds.getRight()), new Int32(2)));
		a.top.set(Int32.divide( Int32.add(a.bounds.getTop(), a.bounds.getBottom()), new Int32(2)));
	}
	/**
	 * Builds the pie geometry shared by drawing and hit testing. It loads the series state, sets
	 * a.bounds to the plot area one larger in width and height, reserves label margins, fits the
	 * pie box and applies layoutLabels. It returns the final pie box and writes centre, radii,
	 * depth, explosion and hasOffset into the context.
	 */
	private Bounds computeSliceBounds(SliceContext a)
	{
		Bounds br = a.chart.plotArea.copy();

		{
			// Attaching a SeriesHolder fills it with the series state, whose width and height size
			// the label margins below.
			ChartElement4.SeriesHolder e = new ChartElement4.SeriesHolder(a.path);
			a.chart.attach(e);
			a.path.copyFrom(e.series);
		}

		// hasOffset is replaced with a new Boolean, so callers read it from the context rather
		// than from their own holder.
		a.hasOffset = new Boolean(false);
		a.bounds.set(br);
		a.bounds.setWidth(Int32.add(a.bounds.getWidth(), new Int32(1)));
		a.bounds.setHeight(Int32.add(a.bounds.getHeight(), new Int32(1)));

		if (a.chart.attributes.pointLabels.visible.mValue)
		{
			// leave room for the labels, up to the maximum label margin
			Int32 ox = Int32.add(a.path.state.getWidth(), labelLineBreak).copy();
			Int32 oy = Int32.add(a.path.state.getHeight(), labelLineBreak).copy();
			Int32 mxw = new Int32(0);
			Int32 mxh = new Int32(0);

			// width
			mxw.set( Int32.divide( Int32.multiply(br.getWidth(),Int32.subtract(new Int32(100), maxLabelMargin)) , new Int32(100)) );
			
			// mxw is the smallest pie width allowed; with width 400 and margin 70 it is 120. A
			// label 150 wide plus a line break of 10 asks for 160 per side, which would leave only
			// 80. Each side is therefore cut to (400-120)/2 = 140, and hasOffset turns on so
			// filter clips drawing to a.bounds.
			if (Int32.isBelow(Int32.subtract(br.getWidth(), Int32.multiply(ox, new Int32(2))), mxw).mValue)
			{
				ox.set( Int32.divide( Int32.subtract(br.getWidth(),mxw) , new Int32(2)) );
				a.hasOffset = new Boolean(true);
			}
			
			br.setWidth( Int32.subtract(br.getWidth(), Int32.multiply(ox, new Int32(2))) );
			br.setX( Int32.add(br.getX(), ox) );

			// height
			mxh.set( Int32.divide( Int32.multiply(br.getHeight(),Int32.subtract(new Int32(100), maxLabelMargin)) , new Int32(100)) );
			
			// The same rule applies vertically, using the label height plus the line break.
			if (Int32.isBelow(Int32.subtract(br.getHeight(), Int32.multiply(oy, new Int32(2))), mxh).mValue)
			{
				oy.set( Int32.divide( Int32.subtract(br.getHeight(),mxh) , new Int32(2)) );
				a.hasOffset = new Boolean(true);
			}
			
			br.setHeight( Int32.subtract(br.getHeight(), Int32.multiply(oy, new Int32(2))) );
			br.setY( Int32.add(br.getY(), oy) );
		}

		// square or rectangular pie
		{
			// The Square bit is passed as the last argument. The fitted box, centre and half-sizes
			// are copied back from the BoxLayout fields.
			AttributeUtils.BoxLayout b = new AttributeUtils.BoxLayout(br, a.left, a.top, a.width, a.height, Option.Underlying.isNotEqual( Option.Underlying.andMask(options, Option.Square.mUnderlyingValue), new Option.Underlying(0)) );
			AttributeUtils.fitToSquare(b);
			
			br.set(b.bounds);
			a.left.set( b.left );
			a.top.set( b.top );
			a.width.set( b.width );
			a.height.set( b.height );
		}

		// explosion and 3D depth
		{
			// layoutLabels receives this context's holders but replaces offset and explosion, so
			// every result is copied back explicitly.
			LabelLayout b = new LabelLayout(a.chart, br, a.offset, a.left, a.top, a.width, a.height, a.explosion);
			layoutLabels(b);
			br.set(b.bounds);
			a.offset.set( b.offset );
			a.left.set( b.left );
			a.top.set( b.top );
			a.width.set( b.width );
			a.height.set( b.height );
			a.explosion.set( b.explosion );
		}
		
		return br;
	}
	/**
	 * Returns the point's own separation a when it is nonzero. Otherwise the exploding mode
	 * decides: mode value 1 applies sliceSeparation to every slice, 2 only to index 0, and 3 only
	 * to the last index n-1. Any other value returns 0.
	 */
	private Int32 getExplodedOffset(Int32 a, Int32 b, Int32 n)
	{
		Int32 ox = a;

		if (Int32.isEqual(ox, new Int32(0)).mValue)
		{
			switch (explodingMode.mValue)
			{
			case 1:
				ox = sliceSeparation;
				break;
			case 2:
				if (Int32.isEqual(b, new Int32(0)).mValue) ox = sliceSeparation;
				break;
			case 3:
				if (Int32.isEqual(b, Int32.subtract(n, new Int32(1))).mValue) ox = sliceSeparation;
				break;
			default:
				break;
			}
		}

		return ox;
	}
	/**
	 * Draws the slices in two passes. The forward pass runs from firstIndex with growing angles
	 * until a slice would end between 90 and 270 degrees. The backward pass then runs from the
	 * slice before firstIndex with negative sweeps, so the slice that triggered the switch is
	 * drawn last. Each slice is framed through view3D.drawFrame and labelled inside, beside the
	 * pie with lines, or at its edge.
	 */
	public void filter(IGalleryType.GalleryArgs a) // draws the slices and their labels
	{
		Int32 depth = new Int32(0);
		Int32 cx = new Int32(0);
		Int32 cy = new Int32(0);
		Int32 rx = new Int32(0);
		Int32 ry = new Int32(0);
		Int32 explodeRadius = new Int32(0);
		Int32 shiftX = new Int32(0);
		Int32 explosion = new Int32(0);
		Double arc = new Double(0.0);
		Double sweep = new Double(0.0);
		Double endAngle = new Double(0.0);
		Double midAngle = new Double(0.0);
		Double fraction = new Double(0.0);
		Double firstAngle = new Double(0.0);
		Double drawSweep = new Double(0.0);
		Double drawStart = new Double(0.0);
		Double drawMid = new Double(0.0);
		Bounds pieBounds = new Bounds();
		Bounds holeBounds = new Bounds();
		Bounds sliceBounds = new Bounds();
		Bounds sliceHole = new Bounds();
		Boolean b3D = new Boolean(false);
		Int32 index = new Int32(0);
		Flag3D.Underlying f = new Flag3D.Underlying(0);
		Bounds labelBounds = new Bounds();
		Bounds lastLabelBounds = new Bounds();
		SeriesState ph = new SeriesState();
		Boolean shadow = new Boolean(false);
		Bounds clipBounds = new Bounds(new Int32(0), new Int32(0), new Int32(0), new Int32(0));
		Boolean hasOffset = new Boolean(false);
		Int32 lineBreak = new Int32(0);
		Int32 lineBreakY = new Int32(0);
		Int32 elbowX = new Int32(0);
		Int32 elbowY = new Int32(0);
		Int32 lineStartX = new Int32(0);
		Int32 lineStartY = new Int32(0);
		Int32 nextLeftY = new Int32(0);
		Int32 nextRightY = new Int32(0);

		a.column = new Int32(1);
		a.row = new Int32(0);

		b3D.set( a.owner.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy()) );

		// Any source of explosion counts: per point, across points, or by mode. exploded turns on
		// internal borders and fixes the 3D start angle.
		Boolean exploded = new Boolean( Int32.isNotEqual(Int32.fromValue(a.owner.attributes.separateSlice), new Int32(0)).mValue || a.owner.hasMultiFlag(MultiFlag.SeparateSlice.mUnderlyingValue.copy()).mValue || ExplodingMode.Underlying.isNotEqual(explodingMode, ExplodingMode.None.mUnderlyingValue).mValue).copy();

		// The context holds the local holders, but computeSliceBounds replaces some of them, so
		// every result is copied back below.
		SliceContext slice = new SliceContext(a.owner, ph, cx, cy, rx, ry, clipBounds, hasOffset, depth, explosion);
		
		{
			Bounds bounds = computeSliceBounds(slice).copy();
			ph.copyFrom(slice.path);
			cx.set( slice.left );
			cy.set( slice.top );
			rx.set( slice.width );
			ry.set( slice.height );
			clipBounds.set( slice.bounds );
			hasOffset.set( slice.hasOffset );
			depth.set( slice.offset );
			explosion.set( slice.explosion );

			pieBounds.set(bounds);
		}

		// Nothing is drawn when either radius is zero or the series total is not positive, which
		// also keeps total and rx away from zero in the divisions below.
		if (!Int32.isEqual(rx, new Int32(0)).mValue && !Int32.isEqual(ry, new Int32(0)).mValue && !Double.isAtMost(a.owner.total, new Double(0.0)).mValue)
		{
			// A zero depth draws flat slices even when 3D is on.
			if (Int32.isAtMost(depth, new Int32(0)).mValue) b3D = new Boolean(false);

			SeriesLayout lo = a.owner.data;
			Int32 n = lo.getSpacing().copy();
			Int32 direction = new Int32(1);
			// The drawing angle starts at minus startAngle, or at -90 for an exploded 3D pie.
			Double angle = Double.fromInt32(new Boolean(Boolean.not(exploded).mValue || Boolean.not(b3D).mValue).mValue ? Int32.negate(startAngle) : Int32.negate(new Int32(90))).copy();
			Int32 firstIndex = new Int32(0);
			// Rotation applies only to a non-exploded 3D pie with a visible 3D view.
			Int32 rotation = (new Boolean(Boolean.not(exploded).mValue && b3D.mValue && a.owner.view3D.isVisible().mValue).mValue ? a.owner.view3D.getTop() : new Int32(0)).copy();

			if (Int32.isNotEqual(rotation, new Int32(0)).mValue)
			{
				// start drawing at the slice reached by the 3D rotation
				Double value = new Double(0.0);
				// cumulative starts at rotation/360 of the total and adds each absolute value
				// until it passes the total. With total 100, rotation 90 and values 10, 20, 30,
				// 40, it goes 25, 35, 55, 85, 125. firstIndex becomes 3, and the angle moves
				// (125-40)/100*360 = 306 degrees past minus startAngle.
				Double cumulative = Double.divide(Double.multiply(Double.fromInt32(rotation), a.owner.total), new Double(360.0)).copy();
				Int32 i = new Int32(0);

				while (Int32.isBelow(i, n).mValue)
				{
					value.set( MathUtil.abs(DataValues.validValue(lo.getTopLayout().getCell(a.owner.series.copy(), i.copy()).copy()).copy()) );
					cumulative = Double.add(cumulative, value);
					
					if (Double.isAbove(cumulative, a.owner.total).mValue)
					{
						angle.set( Double.add(Double.fromInt32(Int32.negate(startAngle)), Double.multiply(Double.divide(Double.subtract(cumulative, value), a.owner.total), new Double(360.0))) );
						firstIndex.set(i);
						break;
					}
					
					Int32.postIncrement(i);
				}
			}

			firstAngle.set(angle);

			if (Gallery.Underlying.isEqual(a.owner.attributes.gallery, Gallery.Doughnut.mUnderlyingValue).mValue)
			{
				holeBounds.set(pieBounds);
				// The hole is the pie box shrunk by doughnutThickness percent of each radius, and
				// PieHole is added to the frame flags.
				holeBounds.inflate( Int32.negate(Int32.divide(Int32.multiply(rx, doughnutThickness), new Int32(100))).copy(), Int32.negate(Int32.divide(Int32.multiply(ry, doughnutThickness), new Int32(100))).copy());
				f = Flag3D.Underlying.orMask(f, Flag3D.PieHole.mUnderlyingValue);
			}
			else
			{
				holeBounds.set(Bounds.EMPTY);
			}
			
			lastLabelBounds.set(Bounds.EMPTY);
			labelBounds.set(Bounds.EMPTY);
			
			Region clip;
			Region savedClip;
			
			// When label margins were cut short, drawing is clipped to the enlarged plot area; the
			// previous clip is restored after the loop.
			if (hasOffset.mValue)
			{
				clip = new Region( clipBounds.copy() );
				savedClip = a.owner.graphics.getClip();
				a.owner.graphics.setClip(clip);
			}
			else
			{
				savedClip = (Region)null;
				clip = savedClip;
			}
			
			index.set( firstIndex );
			
			// counter counts drawn and skipped points, so the loop handles n points whatever index
			// it starts from.
			Int32 counter = new Int32(0);
			
			while (Int32.isBelow(counter, n).mValue)
			{
				// Taking the index modulo n here lets the step at the bottom of the loop add n
				// plus direction without going negative. With n 5, index 0 and direction -1, the
				// next index is 4.
				index.set( Int32.modulo(index, n) );
				a.owner.point.set(index);
				a.owner.loadPoint();
				
				// Keeps the running sum within one total when the walk wraps past the last point.
				if (Double.isAbove(a.owner.accumulated, a.owner.total).mValue)
				{
					a.owner.accumulated = Double.subtract(a.owner.accumulated, a.owner.total);
				}
				
				// fraction is the slice's share of the total; 0.25 gives a 90-degree arc.
				fraction.set( Double.divide(a.owner.value, a.owner.total) );

				// Non-positive values draw nothing but still advance the point.
				if (Double.isAtMost(fraction, new Double(0.0)).mValue)
				{
					a.owner.advance(new Int32(0), new Int32(0));
				}
				else
				{
					arc.set( Double.multiply(fraction, new Double(360.0)) );
					sweep.set( Double.multiply(Double.fromInt32(direction), arc) );
					endAngle.set( Double.add(angle, sweep) );
					midAngle.set( Double.add(angle, Double.divide(sweep, new Double(2.0))) );
					
					{
						AngleMath.DoubleAngle d = new AngleMath.DoubleAngle(endAngle);
						AngleMath.normalize(d);
						endAngle.set(d.angle);
					}
					
					{
						AngleMath.DoubleAngle d = new AngleMath.DoubleAngle(midAngle);
						AngleMath.normalize(d);
						midAngle.set(d.angle);
					}
					
					// Only the forward pass switches. When a slice would end between 90 and 270
					// degrees, it is left undrawn and the walk restarts from firstIndex and
					// firstAngle in the other direction. accumulated is zeroed, and counter is
					// decremented so the increment below leaves it unchanged.
					if ((Int32.isAbove(direction, new Int32(0)).mValue) && (Double.isAbove(endAngle, new Double(90.0)).mValue) && (Double.isBelow(endAngle, new Double(270.0)).mValue))
					{
						// past the bottom: restart from the first slice going the other way
						direction.set( Int32.negate(new Int32(1)) );
						index.set( firstIndex );
						angle.set( firstAngle );
						a.owner.accumulated = new Double(0.0);
						Int32.postDecrement(counter);
						a.owner.advance(new Int32(0), new Int32(0));
					}
					else
					{
						// explode is this slice's separation percent. The slice moves that percent
						// of rx along midAngle, with the vertical part scaled by ry/rx. For
						// explode 20, rx 100 and ry 50, the shift is at most 20 horizontally and
						// 10 vertically.
						Int32 explode = getExplodedOffset( Int32.fromValue(a.owner.attributes.separateSlice.copy()), index.copy(), n.copy()).copy();
						a.owner.selectPoint(a.owner.series.copy(), index.copy(), new Boolean(false));
						a.owner.setPointDrawing(new Boolean(true));
						sliceBounds.set(pieBounds);
						sliceHole.set(holeBounds);
						
						Int32 shiftY = new Int32(0);
						shiftX.set(shiftY);
						explodeRadius.set(shiftX);
						
						if (Int32.isNotEqual(explode, new Int32(0)).mValue)
						{
							explodeRadius.set( Int32.divide( Int32.multiply(explode, rx), new Int32(100)) );
							
							AngleMath.RoundedTransform t = new AngleMath.RoundedTransform(midAngle, explodeRadius, Int32.divide(Int32.multiply(explodeRadius, ry), rx), new Int32(0), new Int32(0), shiftX, shiftY);
							AngleMath.toPoint(t);
							shiftX.set(t.roundedX);
							shiftY.set(t.roundedY);
							
							sliceBounds.offset(shiftX.copy(), shiftY.copy());
							sliceHole.offset(shiftX.copy(), shiftY.copy());
						}
						
						// Internal borders are on when the attribute asks for them or the pie is
						// exploded. The bit is cleared otherwise because f keeps its bits from one
						// slice to the next.
						if (!a.owner.hasAttribute(AttributesFlags.InternalBorder.mUnderlyingValue.copy()).mValue && !exploded.mValue)
						{
							f = Flag3D.Underlying.andMask(f, Flag3D.Underlying.bitNot(Flag3D.InternalBorder.mUnderlyingValue));
						}
						else
						{
							f = Flag3D.Underlying.orMask(f, Flag3D.InternalBorder.mUnderlyingValue);
						}
						
						// frameStart and frameSweep keep the unprojected angles and go to
						// drawFrame. The projected drawStart, drawSweep and drawMid are used for
						// fitting labels inside.
						Double frameStart = angle.copy();
						Double frameSweep = sweep.copy();
						
						if (Int32.isNotEqual(rx, ry).mValue)
						{
							// elliptic pie: project the angles on the ellipse
							drawStart.set( AngleMath.toEllipseAngle(angle.copy(), rx.copy(), ry.copy()) );

							if (Double.isEqual(sweep, new Double(360.0)).mValue)
							{
								drawSweep = new Double(360.0);
							}
							else
							{
								drawSweep.set( Double.subtract( AngleMath.toEllipseAngle( Double.add(angle, sweep).copy(), rx.copy(), ry.copy()), drawStart) );
							}

							// Projection can wrap the difference across 0. The backward pass
							// forces both sweeps negative and the forward pass forces them
							// positive by adding or subtracting 360, so a forward -350 becomes 10.
							if (Int32.isBelow(direction, new Int32(0)).mValue)
							{
								if (Double.isAbove(drawSweep, new Double(0.0)).mValue)
								{
									drawSweep = Double.subtract(drawSweep, new Double(360.0));
								}
								
								if (Double.isAbove(frameSweep, new Double(0.0)).mValue) 
								{
									frameSweep = Double.subtract(frameSweep, new Double(360.0));
								}
							}
							
							if (Int32.isAbove(direction, new Int32(0)).mValue)
							{
								if (Double.isBelow(drawSweep, new Double(0.0)).mValue)
								{
									drawSweep = Double.add(drawSweep, new Double(360.0));
								}
								
								if (Double.isBelow(frameSweep, new Double(0.0)).mValue)
								{
									frameSweep = Double.add(frameSweep, new Double(360.0));
								}
							}

							drawMid.set( AngleMath.toEllipseAngle(midAngle.copy(), rx.copy(), ry.copy()) );
						}
						else
						{
							drawSweep.set(sweep);
							drawStart.set(angle);
							drawMid.set(midAngle);
						}

						// Shadows are drawn only for solid or gradient fills, and only when the
						// Shadows option is on.
						if (FillMode.Underlying.isNotEqual(a.owner.attributes.fillMode, FillMode.Solid.mUnderlyingValue).mValue && FillMode.Underlying.isNotEqual(a.owner.attributes.fillMode, FillMode.Gradient.mUnderlyingValue).mValue)
						{
							shadow = new Boolean(false);
						}
						else
						{
							shadow.set( Option.Underlying.isNotEqual(Option.Underlying.andMask(options, Option.Shadows.mUnderlyingValue), new Option.Underlying(0)) );
						}

						DrawingContext2.FrameArgs fa = new DrawingContext2.FrameArgs((com.belnevo.pelvorix.desktop.internal.BorderOwner) a.owner.graphics, sliceBounds, frameStart, frameSweep, a.owner.fillColor, a.owner.borderColor, f, depth, sliceHole, exploded, shadow);
						
						// drawFrame returns rectangles through the frame arguments, and these
						// replace sliceBounds and sliceHole for label placement.
						a.owner.view3D.drawFrame(fa);
						sliceBounds.set(fa.Offset);
						sliceHole.set(fa.FrameOffset);

						String s = (String)null;

						if (a.owner.attributes.pointLabels.visible.mValue)
						{
							// The value text is formatted from the slice's fraction and then
							// passed through the label format. With labels hidden, s stays null
							// and no label is drawn.
							String r = a.owner.formatValue(ph.copy(), fraction.copy());

							s = a.owner.formatLabel(a.owner.labelFormat, r, a.owner.series.copy(), a.owner.point.copy());
						}

						if (String.isNotEqual(s, (String)null).mValue)
						{
							StyleSettings t1 = new StyleSettings();
							StringAlignment.Underlying ha = StringAlignment.Near.mUnderlyingValue.copy();
							StringAlignment.Underlying va = StringAlignment.Near.mUnderlyingValue.copy();
							Int32 textX = new Int32(0);
							Int32 textY = new Int32(0);
							Boolean showLines = new Boolean(false);

							showLines.set( Option.Underlying.isNotEqual(Option.Underlying.andMask(options, Option.ShowLines.mUnderlyingValue), new Option.Underlying(0)) );

							// The measured label size drives every placement below. The pen, in
							// the label colour, draws connector lines and is disposed once
							// placement is done.
							t1.set(a.owner.graphics.measureString(s, a.owner.font).toSize());
							Pen pen = new Pen(a.owner.attributes.pointLabels.textColor.copy());

							Boolean placed = new Boolean(false);
							Int32 edgeX = new Int32(0);
							Int32 sign = new Int32(0);
							
							// Inner placement is tried only on a pie without a hole and with
							// LabelsInside set; a doughnut always labels outside.
							if (holeBounds.isEmpty().mValue && Option.Underlying.isNotEqual( Option.Underlying.andMask(options, Option.LabelsInside.mUnderlyingValue), new Option.Underlying(0)).mValue)
							{
								// try to fit the label inside the slice
								Double ix = new Double(0.0);
								Double iy = new Double(0.0);
								Double c1 = drawStart.copy();
								Double c2 = Double.add(drawStart, drawSweep).copy();

								{
									AngleMath.DoubleAngle d = new AngleMath.DoubleAngle(c1);
									AngleMath.normalize(d);
									c1.set(d.angle);
								}
								
								{
									AngleMath.DoubleAngle d = new AngleMath.DoubleAngle(c2);
									AngleMath.normalize(d);
									c2.set(d.angle);
								}
								
								// A negative sweep comes from the backward pass. Its edge angles
								// are swapped before the case analysis below.
								if (Double.isBelow(sweep, new Double(0.0)).mValue)
								{
									AttributeUtils.ControlPoint t = new AttributeUtils.ControlPoint(c1, c2);
									AttributeUtils.swap(t);
									c1.set( t.first );
									c2.set( t.second );
								}

								// cc1 and cc2 are the tangents of the edge angles. Each branch
								// below picks its case by where the two edges fall relative to 90,
								// 180 and 270 degrees, then solves for the label corner offset
								// (ix, iy) from the centre using those slopes. A sweep above 270
								// puts the corner at the centre.
								Double cc1 = MathUtil.tan(AngleMath.toRadians(c1.copy()).copy()).copy();
								Double cc2 = MathUtil.tan(AngleMath.toRadians(c2.copy()).copy()).copy();

								if (Double.isAbove(MathUtil.abs(sweep.copy()), new Double(270.0)).mValue)
								{
									iy = new Double(0.0);
									ix.set(iy);
								}
								else if ((Double.isAtLeast(c1, new Double(270.0)).mValue) && (Double.isAtLeast(c2, new Double(270.0)).mValue))
								{
									iy.set( Double.divide(Double.subtract(Double.multiply(Double.multiply(Double.fromInt32(t1.getWidth()), cc1), cc2), Double.multiply(Double.fromInt32(t1.getHeight()), cc1)), Double.subtract(cc1, cc2)) );
									ix.set( Double.divide(iy, cc1) );
								}
								else if ((Double.isAtLeast(c1, new Double(270.0)).mValue) && (Double.isAtMost(c2, new Double(90.0)).mValue))
								{
									ix.set( Double.divide(Double.fromInt32(t1.getHeight()), Double.subtract(cc2, cc1)) );
									iy.set( Double.multiply(ix, cc1) );
								}
								else if (Double.isAtLeast(c1, new Double(270.0)).mValue)
								{
									iy = new Double(0.0);
									ix.set(iy);
								}
								else if ((Double.isAtMost(c1, new Double(90.0)).mValue) && (Double.isAtMost(c2, new Double(90.0)).mValue))
								{
									ix.set( Double.divide(Double.add(Double.multiply(Double.fromInt32(t1.getWidth()), cc1), Double.fromInt32(t1.getHeight())), Double.subtract(cc2, cc1)) );
									iy.set( Double.subtract(Double.multiply(ix, cc2), Double.fromInt32(t1.getHeight())) );
								}
								else if ((Double.isAtMost(c1, new Double(90.0)).mValue) && (Double.isAtMost(c2, new Double(180.0)).mValue))
								{
									ix.set( Double.divide(Double.negate(Double.multiply(Double.fromInt32(t1.getWidth()), cc1)), Double.subtract(cc1, cc2)) );
									iy.set( Double.multiply(ix, cc2) );
								}
								else if (Double.isAtMost(c1, new Double(90.0)).mValue)
								{
									ix.set( Double.fromInt32(Int32.negate(t1.getWidth())) );
									iy = new Double(0.0);
								}
								else if ((Double.isAtMost(c1, new Double(180.0)).mValue) && (Double.isAtMost(c2, new Double(180.0)).mValue))
								{
									ix.set( Double.divide(Double.subtract(Double.fromInt32(t1.getHeight()), Double.multiply(Double.fromInt32(t1.getWidth()), cc1)), Double.subtract(cc1, cc2)) );
									iy.set( Double.multiply(ix, cc2) );
								}
								else if ((Double.isAtMost(c1, new Double(180.0)).mValue) && (Double.isAtMost(c2, new Double(270.0)).mValue))
								{
									iy.set( Double.divide(Double.negate(Double.multiply(Double.fromInt32(t1.getHeight()), cc2)), Double.subtract(cc2, cc1)) );
									ix.set( Double.subtract(Double.divide(iy, cc2), Double.fromInt32(t1.getWidth())) );
								}
								else if (Double.isAtMost(c1, new Double(180.0)).mValue)
								{
									ix.set( Double.fromInt32(Int32.negate(t1.getWidth())) );
									iy.set( Double.fromInt32(Int32.negate(t1.getHeight())) );
								}
								else if (Double.isAtMost(c2, new Double(180.0)).mValue)
								{
									ix = new Double(0.0);
									iy.set( Double.fromInt32(Int32.negate(t1.getHeight())) );
								}
								else
								{
									iy.set( Double.divide(Double.negate(Double.multiply(Double.add(Double.multiply(Double.fromInt32(t1.getWidth()), cc1), Double.fromInt32(t1.getHeight())), cc2)), Double.subtract(cc2, cc1)) );
									ix.set( Double.divide(Double.add(iy, Double.fromInt32(t1.getHeight())), cc1) );
								}

								// The corner is offset by the centre and the explosion shift.
								// fitInside then checks the label against the slice box rotated by
								// the mid angle, and only a fitting label is placed here.
								labelBounds.setX( Int32.add(Int32.add(Int32.fromDouble(ix), cx), shiftX) );
								labelBounds.setY( Int32.add(Int32.add(Int32.fromDouble(iy), cy), shiftY) );
								labelBounds.setSize(t1);
								
								AngleMath.RotatedRect y = new AngleMath.RotatedRect(labelBounds, sliceBounds, AngleMath.toRadians(drawMid.copy()));
								Boolean fits = AngleMath.fitInside(y).copy();
								labelBounds.set(y.rect);
								sliceBounds.set(y.otherRect);
								
								if (fits.mValue)
								{
									textX.set(labelBounds.getX());
									textY.set(labelBounds.getY());
									placed = new Boolean(true);
								}
							}

							// Labels that were not placed inside go outside, either in side
							// columns joined by lines or next to the slice edge.
							if (Boolean.not(placed).mValue)
							{
								if (showLines.mValue)
								{
									// outside label joined to the slice by a line
									lineBreak.set( a.owner.scaleValue(labelLineBreak.copy()) );
									// lineBreak is scaled for the output, and lineBreakY keeps the
									// same ratio to ry that lineBreak has to rx. sign is +1 for
									// mid angles above 180 and -1 otherwise, and flips the
									// comparison further down.
									lineBreakY.set( Int32.divide(Int32.multiply(ry, lineBreak), rx) );
									sign.set( Double.isAbove(midAngle, new Double(180.0)).mValue ? Int32.plus(new Int32(1)) : Int32.negate(new Int32(1)) );
									va.copyFrom(StringAlignment.Center.mUnderlyingValue);
									
									// Mid angles between 90 and 270 go to the left column,
									// far-aligned at the left edge minus the gap and explosion;
									// the others go to the right column. Each column's next free y
									// is nextLeftY or nextRightY.
									if (Double.isAbove(midAngle, new Double(90.0)).mValue && Double.isBelow(midAngle, new Double(270.0)).mValue)
									{
										ha.copyFrom(StringAlignment.Far.mUnderlyingValue);
										textX.set( Int32.subtract(Int32.subtract(pieBounds.getLeft(), lineBreak), explosion) );
										textY.set( nextLeftY );
										edgeX.set( pieBounds.getLeft() );
									}
									else
									{
										ha.copyFrom(StringAlignment.Near.mUnderlyingValue);
										textX.set( Int32.add(Int32.add(pieBounds.getRight(), lineBreak), explosion) );
										textY.set( nextRightY );
										edgeX.set( pieBounds.getRight() );
									}
									
									{
										// The line starts lineBreak inside the slice edge and its
										// elbow lies lineBreak outside it, both along midAngle
										// around the shifted centre.
										AngleMath.RoundedTransform t = new AngleMath.RoundedTransform(midAngle, Int32.subtract(rx, lineBreak), Int32.subtract(ry, lineBreakY), Int32.add(cx, shiftX), Int32.add(cy, shiftY), lineStartX, lineStartY);
										AngleMath.toPoint(t);
										lineStartX.set(t.roundedX);
										lineStartY.set(t.roundedY);
									}
									
									{
										AngleMath.RoundedTransform t = new AngleMath.RoundedTransform(midAngle, Int32.add(rx, lineBreak), Int32.add(ry, lineBreakY), Int32.add(cx, shiftX), Int32.add(cy, shiftY), elbowX, elbowY);
										AngleMath.toPoint(t);
										elbowX.set(t.roundedX);
										elbowY.set(t.roundedY);
									}
									
									// When the elbow is at or below the column's next free y, the
									// label sits level with the elbow and two segments join them.
									if (Int32.isAtLeast(elbowY, textY).mValue)
									{
										textY.set(elbowY);
										a.owner.graphics.drawLine(pen, lineStartX.copy(), lineStartY.copy(), elbowX.copy(), elbowY.copy());
										a.owner.graphics.drawLine(pen, elbowX.copy(), elbowY.copy(), textX.copy(), textY.copy());
									}
									else
									{
										Int32 bendX = new Int32(0);
										Int32 bendY = new Int32(0);
										
										{
											// Otherwise the label is held lower by earlier labels.
											// The bend point lies 2 outside the unshifted edge.
											AngleMath.RoundedTransform t = new AngleMath.RoundedTransform(midAngle, Int32.add(rx, new Int32(2)), Int32.add(ry, new Int32(2)), cx, cy, bendX, bendY);
											AngleMath.toPoint(t);
											bendX.set(t.roundedX);
											bendY.set(t.roundedY);
										}
										
										// If, after applying sign, the label row lies before the
										// bend, the line runs through the point where the
										// centre-to-elbow ray meets the label row. When elbowY
										// equals cy, the label's x is used instead. That joint is
										// pulled back to edgeX if it passes the pie edge.
										if (Int32.isBelow(Int32.multiply(sign, textY), Int32.multiply(sign, bendY)).mValue)
										{
											Int32 jointX = new Int32(0);
											Int32 jointY = new Int32(0);
											
											if (Int32.isNotEqual(elbowY, cy).mValue)
											{
												jointX.set( Int32.add(Int32.divide(Int32.multiply(Int32.subtract(textY, cy), Int32.subtract(elbowX, cx)), Int32.subtract(elbowY, cy)), cx) );
												jointY.set( textY );
											}
											else
											{
												jointY.set( Int32.add(Int32.divide(Int32.multiply(Int32.subtract(textX, cx), Int32.subtract(elbowY, cy)), Int32.subtract(elbowX, cx)), cy) );
												jointX.set( textX );
											}
											
											if (new Boolean(new Boolean(Double.isAbove(midAngle, new Double(90.0)).mValue && Double.isBelow(midAngle, new Double(270.0)).mValue).mValue && Int32.isBelow(jointX, edgeX).mValue).mValue
													|| new Boolean(new Boolean(Double.isAtMost(midAngle, new Double(90.0)).mValue || Double.isAtLeast(midAngle, new Double(270.0)).mValue).mValue && Int32.isAbove(jointX, edgeX).mValue).mValue)
											{
												jointX.set( edgeX );
												jointY.set( Int32.add(Int32.divide(Int32.multiply(Int32.subtract(jointX, cx), Int32.subtract(elbowY, cy)), Int32.subtract(elbowX, cx)), cy) );
											}
											
											a.owner.graphics.drawLine(pen, lineStartX.copy(), lineStartY.copy(), jointX.copy(), jointY.copy());
											a.owner.graphics.drawLine(pen, jointX.copy(), jointY.copy(), textX.copy(), textY.copy());
										}
										else
										{
											// Otherwise the line runs from the slice to the bend.
											// A label more than a third of its height below the
											// bend gets a step through the pie edge column; a
											// closer one gets a single horizontal segment.
											a.owner.graphics.drawLine(pen, lineStartX.copy(), lineStartY.copy(), bendX.copy(), bendY.copy());
											
											if (Int32.isAbove(Int32.subtract(textY, bendY), Int32.divide(t1.getHeight(), new Int32(3))).mValue)
											{
												a.owner.graphics.drawLine(pen, bendX.copy(), bendY.copy(), edgeX.copy(), bendY.copy());
												a.owner.graphics.drawLine(pen, edgeX.copy(), bendY.copy(), textX.copy(), textY.copy());
											}
											else
											{
												a.owner.graphics.drawLine(pen, bendX.copy(), bendY.copy(), textX.copy(), bendY.copy());
											}
										}
									}
									
									// next label on the same side goes below this one
									if (Double.isAbove(midAngle, new Double(90.0)).mValue && Double.isBelow(midAngle, new Double(270.0)).mValue)
									{
										nextLeftY.set( Int32.add(textY, t1.getHeight()) );
									}
									else
									{
										nextRightY.set( Int32.add(textY, t1.getHeight()) );
									}
								}
								else
								{
									{
										// Without lines, the anchor is the slice's edge point at
										// midAngle. Horizontal alignment is Far for mid angles
										// between 90 and 270, and vertical alignment is Far above
										// 180; labelBounds moves to match.
										AngleMath.RoundedTransform t = new AngleMath.RoundedTransform(midAngle, rx, ry, Int32.add(cx, shiftX), Int32.add(cy, shiftY), textX, textY);
										AngleMath.toPoint(t);
										textX.set(t.roundedX);
										textY.set(t.roundedY);
									}
									
									labelBounds.setSize(t1);
									
									if (Double.isAbove(midAngle, new Double(90.0)).mValue && Double.isBelow(midAngle, new Double(270.0)).mValue)
									{
										ha.copyFrom(StringAlignment.Far.mUnderlyingValue);
										labelBounds.setX( Int32.subtract(textX, t1.getWidth()) );
									}
									else
									{
										ha.copyFrom(StringAlignment.Near.mUnderlyingValue);
										labelBounds.setX( textX );
									}
									
									if (Double.isAbove(midAngle, new Double(180.0)).mValue)
									{
										va.copyFrom(StringAlignment.Far.mUnderlyingValue);
										labelBounds.setY( Int32.subtract(textY, t1.getHeight()) );
									}
									else
									{
										va.copyFrom(StringAlignment.Near.mUnderlyingValue);
										labelBounds.setY( textY );
									}
									
									// On a 3D pie, labels with mid angles below 180 move down by
									// depth plus one.
									if (b3D.mValue && Double.isBelow(midAngle, new Double(180.0)).mValue)
									{
										labelBounds.setY( Int32.add(labelBounds.getY(), Int32.add(depth, new Int32(1))) );
										textY = Int32.add(textY, Int32.add(depth, new Int32(1)));
									}
									
									// move the label away from the previous one when they overlap
									Bounds it = new Bounds();
									it.set( Bounds.intersect(lastLabelBounds.copy(), labelBounds.copy()) );
									
									if (Boolean.not(it.isEmpty()).mValue)
									{
										Int32 gap = new Int32(0);
										
										// The nudge direction follows the mid angle: 45 to 135
										// increases y, 135 to 225 decreases x, 225 to 315
										// decreases y, and anything else increases x. Each nudge
										// is the overlap distance plus one, and only the previous
										// edge label is checked.
										if ((Double.isAtLeast(midAngle, new Double(45.0)).mValue) && (Double.isBelow(midAngle, new Double(135.0)).mValue))
										{
											gap.set( Int32.add(MathUtil.abs( Int32.subtract(lastLabelBounds.getBottom(), labelBounds.getTop()).copy()), new Int32(1)) );
											textY = Int32.add(textY, gap);
											labelBounds.setY( Int32.add(labelBounds.getY(), gap) );
										}
										else if ((Double.isAtLeast(midAngle, new Double(135.0)).mValue) && (Double.isBelow(midAngle, new Double(225.0)).mValue))
										{
											gap.set( Int32.add(MathUtil.abs( Int32.subtract(lastLabelBounds.getLeft(), labelBounds.getRight()).copy()), new Int32(1)) );
											textX = Int32.subtract(textX, gap);
											labelBounds.setX( Int32.subtract(labelBounds.getX(), gap) );
										}
										else if ((Double.isAtLeast(midAngle, new Double(225.0)).mValue) && (Double.isBelow(midAngle, new Double(315.0)).mValue))
										{
											gap.set( Int32.add(MathUtil.abs( Int32.subtract(lastLabelBounds.getTop(), labelBounds.getBottom()).copy()), new Int32(1)) );
											textY = Int32.subtract(textY, gap);
											labelBounds.setY( Int32.subtract(labelBounds.getY(), gap) );
										}
										else
										{
											gap.set( Int32.add(MathUtil.abs( Int32.subtract(lastLabelBounds.getRight(), labelBounds.getLeft()).copy()), new Int32(1)) );
											textX = Int32.add(textX, gap);
											labelBounds.setX( Int32.add(labelBounds.getX(), gap) );
										}
									}
									
									// Remembered for the next edge label's overlap check; inside
									// and column labels never update it.
									lastLabelBounds.set(labelBounds);
								}
							}

							pen.dispose();
							
							DrawTextStyles.Underlying flag = new DrawTextStyles.Underlying(0);

							// RichText is the only style flag, taken from the point label
							// settings.
							if (a.owner.attributes.pointLabels.richText.mValue) flag.copyFrom(DrawTextStyles.RichText.mUnderlyingValue);

							RichTextPainter render = new RichTextPainter(a.owner.attributes.pointLabels.textColor.copy(), ha.copy(), va.copy(), flag.copy());

							a.owner.drawText(render, s, new Point(textX.copy(), textY.copy()).copy());

							render.dispose();
						}
						
						// The next slice starts where this one ended; in the backward pass sweep
						// is negative, so the angle decreases.
						angle = Double.add(angle, sweep);
						a.owner.advance(new Int32(0), new Int32(0));
					}
				}
				
				Int32.postIncrement(counter);
				index = Int32.add(index, Int32.add(n, direction));
			}

			if (Region.isNotEqual(clip, (Region)null).mValue)
			{
				a.owner.graphics.setClip(savedClip);
				clip.dispose();
			}

			// itemCount drops by n-1, so 6 points lower it by 5; the current point returns to
			// initialPoint.
			a.owner.itemCount = Int32.subtract(a.owner.itemCount, Int32.subtract(n, new Int32(1)));
			a.owner.point.set(a.owner.initialPoint);
		}
	}
	/**
	 * Hit test. It rebuilds the drawing geometry and turns the click into an angle around the
	 * centre. It walks the slice arcs to the slice spanning that angle and checks the click's
	 * distance against that slice's outer and inner radii. On a hit it sets command.point and
	 * returns true; otherwise it returns false.
	 */
	public Boolean filter(CommandFilter.CommandFilterArgs a)
	{
		Boolean b3D = new Boolean(false);
		Int32 dx = new Int32(0);
		Int32 dy = new Int32(0);
		Int32 distance = new Int32(0);
		Int32 cx = new Int32(0);
		Int32 cy = new Int32(0);
		Int32 rx = new Int32(0);
		Int32 ry = new Int32(0);
		Int32 depth = new Int32(0);
		Int32 explosion = new Int32(0);
		Boolean hasOffset = new Boolean(false);
		Boolean separateSlices = new Boolean(false);
		Bounds br = new Bounds();
		SeriesState ph = new SeriesState();

		// style is cleared first, and no path in this method sets it.
		a.style = (HitTestable)null;
		
		if (Double.isEqual(a.command.total, new Double(0.0)).mValue) return new Boolean(false);
		b3D.set( a.command.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy()) );
		
		SliceContext slice = new SliceContext(a.command, ph, cx, cy, rx, ry, br, hasOffset, depth, explosion);
		
		computeSliceBounds(slice).copy();
		ph.copyFrom(slice.path);
		cx.set( slice.left );
		cy.set( slice.top );
		rx.set( slice.width );
		ry.set( slice.height );
		br.set( slice.bounds );
		hasOffset.set( slice.hasOffset );
		depth.set( slice.offset );
		explosion.set( slice.explosion );
		
		if (!Int32.isEqual(rx, new Int32(0)).mValue && !Int32.isEqual(ry, new Int32(0)).mValue)
		{
			separateSlices.set( new Boolean( Int32.isNotEqual(Int32.fromValue(a.command.attributes.separateSlice), new Int32(0)).mValue || a.command.hasMultiFlag(MultiFlag.SeparateSlice.mUnderlyingValue.copy()).mValue || ExplodingMode.Underlying.isNotEqual(explodingMode, ExplodingMode.None.mUnderlyingValue).mValue) );
			// dy is cy minus y. Dividing dx and dy by the radii maps the ellipse to a unit circle
			// before the angle is taken.
			dy.set( Int32.subtract(cy, a.y) );
			dx.set( Int32.subtract(a.x, cx) );
			distance.set( Int32.fromDouble(MathUtil.sqrt(Double.add(Double.fromInt32(Int32.multiply(dx, dx)), Double.fromInt32(Int32.multiply(dy, dy))).copy())) );
			
			Double hitAngle = AngleMath.angleOf(Double.divide(Double.fromInt32(dx), Double.fromInt32(rx)).copy(), Double.divide(Double.fromInt32(dy), Double.fromInt32(ry)).copy()).copy();
			
			{
				AngleMath.DoubleAngle d = new AngleMath.DoubleAngle(hitAngle);
				AngleMath.normalize(d);
				hitAngle.set(d.angle);
			}
			
			SeriesLayout lo = a.command.data;
			// Same rotation rule as drawing: only a non-exploded 3D pie with a visible view is
			// rotated.
			Int32 rotation = (new Boolean(Boolean.not(separateSlices).mValue && b3D.mValue && a.command.view3D.isVisible().mValue).mValue ? a.command.view3D.getTop() : new Int32(0)).copy();
			Double angle = Double.fromInt32(Int32.subtract(startAngle, rotation)).copy();
			
			{
				AngleMath.DoubleAngle d = new AngleMath.DoubleAngle(angle);
				AngleMath.normalize(d);
				angle.set(d.angle);
			}
			
			Int32 i;
			
			// Slice arcs are subtracted from the start angle, so slices lie below it; a hit angle
			// above the start belongs to the slice crossing 0. Example: start 90, three equal
			// slices of 120, hit angle 200. The walk stops at slice 0 ending at -30 and restarts
			// at 450. The scan below passes 330 and 210 and stops at slice 2, which spans 210 down
			// to 90.
			if (Double.isAbove(hitAngle, angle).mValue)
			{
				i = new Int32(0);
				
				while (Double.isAtLeast(angle, new Double(0.0)).mValue)
				{
					angle = Double.subtract(angle, MathUtil.abs(Double.multiply(Double.divide(DataValues.validValue(lo.getTopLayout().getCell(a.command.series.copy(), i.copy()).copy()), a.command.total), new Double(360.0)).copy()));
					Int32.postIncrement(i);
				}
				
				Int32.postDecrement(i);
				angle = Double.add(Double.add(angle, MathUtil.abs(Double.multiply(Double.divide(DataValues.validValue(lo.getTopLayout().getCell(a.command.series.copy(), i.copy()).copy()), a.command.total), new Double(360.0)).copy())), new Double(360.0));
			}
			else
			{
				i = new Int32(0);
			}
			
			while (Int32.isBelow(i, lo.getSpacing()).mValue)
			{
				angle = Double.subtract(angle, MathUtil.abs(Double.multiply(Double.divide(DataValues.validValue(lo.getTopLayout().getCell(a.command.series.copy(), i.copy()).copy()).copy(), a.command.total), new Double(360.0)).copy()));
				
				// Only the first slice whose end drops below the hit angle is tested, and any miss
				// on it ends the search.
				if (!Double.isBelow(angle, hitAngle).mValue)
				{
					Int32.postIncrement(i);
					continue;
				}
				
				Int32 outer = new Int32(0);
				Int32 inner = new Int32(0);
				Int32 tw = new Int32(0);
				Int32 th = new Int32(0);
				Int32 tt = new Int32(0);
				Int32 tl = new Int32(0);

				a.command.selectPoint(a.command.series.copy(), i.copy(), new Boolean(false));
				// tw and th are the slice's explosion shift on each axis. outer is the distance
				// from the centre to the ellipse grown by that shift at hitAngle; inner comes from
				// the shift alone.
				Int32 ox = getExplodedOffset( Int32.fromValue(a.command.attributes.separateSlice.copy()), i.copy(), lo.getSpacing().copy()).copy();
				
				if (Int32.isNotEqual(ox, new Int32(0)).mValue)
				{
					tw.set( Int32.divide( Int32.multiply(ox, rx), new Int32(100)) );
					th.set( Int32.divide( Int32.multiply(ox, ry), new Int32(100)) );
				}

				{
					AngleMath.RoundedTransform v = new AngleMath.RoundedTransform(hitAngle, Int32.add(rx, tw), Int32.add(ry, th), new Int32(0), new Int32(0), tt, tl);
					AngleMath.toPoint(v);
					tt.set(v.roundedX);
					tl.set(v.roundedY);
				}

				outer.set( Int32.fromDouble( MathUtil.sqrt( Double.fromInt32( Int32.add( Int32.multiply(tt, tt), Int32.multiply(tl, tl) ).copy() ) ) ) );
				
				// When hitPart is 13, the hole's share of each radius (what the doughnut thickness
				// leaves) is added to the inner radius.
				if (Int32.isEqual(a.hitPart, new Int32(13)).mValue)
				{
					tw = Int32.add(tw, Int32.divide(Int32.multiply(rx, Int32.subtract(new Int32(100), doughnutThickness)), new Int32(100)));
					th = Int32.add(th, Int32.divide(Int32.multiply(ry, Int32.subtract(new Int32(100), doughnutThickness)), new Int32(100)));
				}

				if (Int32.isNotEqual(tw, new Int32(0)).mValue || Int32.isNotEqual(th, new Int32(0)).mValue)
				{
					Int32 ix = new Int32(0);
					Int32 iy = new Int32(0);
					AngleMath.RoundedTransform v = new AngleMath.RoundedTransform(hitAngle, tw, th, new Int32(0), new Int32(0), ix, iy);
					AngleMath.toPoint(v);
					ix.set(v.roundedX);
					iy.set(v.roundedY);
					
					inner.set( Int32.fromDouble( MathUtil.sqrt( Double.fromInt32( Int32.add( Int32.multiply(ix, ix), Int32.multiply(iy, iy) ).copy() ) ) ) );
				}

				// A hit lies between the inner and outer distances; for an unexploded slice
				// without hole handling, inner stays 0.
				if (Int32.isAtMost(distance, outer).mValue && Int32.isAtLeast(distance, inner).mValue)
				{
					a.command.point.set(i);

					return new Boolean(true);
				}
				
				// the side of a 3D pie
				if (a.command.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy()).mValue && Double.isAtLeast(hitAngle, new Double(180.0)).mValue)
				{
					// From 180 degrees on, the point is set and the result is whether y plus the
					// outer point's y minus cy stays within the depth.
					a.command.point.set(i);
					
					return Int32.isAtMost(Int32.add(a.y, Int32.subtract(tl, cy)), depth);
				}
				
				break;
			}

			return new Boolean(false);
		}

		return new Boolean(false);
	}
	/**
	 * Attaches the host; invalidate and setStacked act only while one is set.
	 */
	@Override
	public void onEvent(ChartHost2 instance) {
		chart = instance;
	}
	
	public Boolean isActive()
	{
		return Object.isNotEqual(chart, (ChartHost2)null);
	}
	
	public Object getState()
	{
		return (Object)chart;
	}
	
	/**
	 * Any value is cast to ChartHost2 and stored through onEvent; the instanceof test always holds
	 * because Pie implements DrawListener.
	 */
	public void setValue(Object value)
	{
		(this instanceof DrawListener ? this : (DrawListener)null).onEvent( (ChartHost2) value);
	}
	/**
	 * Asks the attached host to invalidate and refresh special objects; while detached, changes
	 * are only stored.
	 */
	private void invalidate()
	{
		if (Object.isNotEqual(chart, (ChartHost2)null).mValue)
		{
			chart.requestRepaint2( RepaintFlags.Underlying.orMask(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.RefreshSpecialObjects.mUnderlyingValue).copy() );
		}
	}
	/**
	 * Setting ORs the bits in, and clearing ANDs with their complement, so other bits are kept.
	 * Each call replaces options with a new wrapper before requesting a repaint.
	 */
	private void setFlag(Option.Underlying value, Boolean assign)
	{
		if (assign.mValue)
		{
			options = Option.Underlying.orMask(options,value);	
		}
		else
		{
			options = Option.Underlying.andMask(options, Option.Underlying.bitNot(value));
		}
		
		invalidate();
	}
	
	public String getName()
	{
		// A custom name set through attribute 9 takes precedence over the fixed name.
		if ( String.isNotEqual(customName, (String)null).mValue )
		{
			return customName;
		}
		
		return new String("Pie/Doughnut");
	}
	@Override
	public Object copyFrom(Object from)
	{
		// The host and custom name are shared by reference, while the numeric and option values
		// are copied into this object's own holders.
		super.copyFrom((Pie)from);
		
		chart = (ChartHost2)((Pie)from).chart;
		customName = (String)((Pie)from).customName;
		maxLabelMargin.set( (Int32)((Pie)from).maxLabelMargin );
		options.copyFrom( (Option.Underlying)((Pie)from).options );
		explodingMode.copyFrom( (ExplodingMode.Underlying)((Pie)from).explodingMode );
		sliceSeparation.set( (Int32)((Pie)from).sliceSeparation );
		doughnutThickness.set( (Int32)((Pie)from).doughnutThickness );
		labelLineBreak.set( (Int32)((Pie)from).labelLineBreak );
		startAngle.set( (Int32)((Pie)from).startAngle );
		
		return this;
	}
	@Override
	public void reinitialize()
	{
		// Clears the settings to new zero-valued holders through initFields, not to the defaults.
		super.reinitialize();
		
		initFields();
	}
	/**
	 * Gives each setting a new zero-valued holder. Defaults come only from initDefaults.
	 */
	public void initFields()
	{
		maxLabelMargin = new Int32();
		options = new Option.Underlying();
		explodingMode = new ExplodingMode.Underlying();
		sliceSeparation = new Int32();
		doughnutThickness = new Int32();
		labelLineBreak = new Int32();
		startAngle = new Int32();
	}
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}
	
	/**
	 * Argument bundle for layoutLabels. Its fields start as the caller's objects, and because
	 * offset and explosion are replaced inside, results are copied out after the call.
	 */
	private static class LabelLayout
	{
		public ChartElement4 chart = (ChartElement4)null;
		public Bounds bounds = new Bounds();
		public Int32 offset = new Int32(0);
		public Int32 left = new Int32(0);
		public Int32 top = new Int32(0);
		public Int32 width = new Int32(0);
		public Int32 height = new Int32(0);
		public Int32 explosion = new Int32(0);
		
		private LabelLayout(ChartElement4 chart, Bounds bounds, Int32 offset, Int32 left, Int32 top, Int32 width, Int32 height, Int32 explosion)
		{
			this.chart = chart;
			this.bounds = bounds;
			this.offset = offset;
			this.left = left;
			this.top = top;
			this.width = width;
			this.height = height;
			this.explosion = explosion;
		}
	}
	
	/**
	 * Argument bundle for computeSliceBounds. path, bounds and the integer holders are changed in
	 * place, but hasOffset is replaced, so both filters copy every field back.
	 */
	private static class SliceContext
	{
		public ChartElement4 chart = (ChartElement4)null;
		public SeriesState path = new SeriesState();
		public Int32 left = new Int32(0);
		public Int32 top = new Int32(0);
		public Int32 width = new Int32(0);
		public Int32 height = new Int32(0);
		public Bounds bounds = new Bounds();
		public Boolean hasOffset = new Boolean(false);
		public Int32 offset = new Int32(0);
		public Int32 explosion = new Int32(0);
		
		private SliceContext(ChartElement4 chart, SeriesState path, Int32 left, Int32 top, Int32 width, Int32 height, Bounds bounds, Boolean hasOffset, Int32 offset, Int32 explosion)
		{
			this.chart = chart;
			this.path = path;
			this.left = left;
			this.top = top;
			this.width = width;
			this.height = height;
			this.bounds = bounds;
			this.hasOffset = hasOffset;
			this.offset = offset;
			this.explosion = explosion;
		}
	}

    private void writeObject(ObjectOutputStream stream) throws IOException
    {
        // Writes a leading format byte and then the settings in a fixed order that readObject must
        // follow. The chart host is not written, so a restored Pie stays detached until onEvent is
        // called.
        stream.write( 0x00 );
        stream.writeObject( customName );
        stream.writeObject( maxLabelMargin );
        stream.writeObject( options );
        stream.writeObject( explodingMode );
        stream.writeObject( sliceSeparation );
        stream.writeObject( doughnutThickness );
        stream.writeObject( labelLineBreak );
        stream.writeObject( startAngle );
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
    {
        // The format byte is consumed first; the fields are then replaced in the same order
        // writeObject used.
        int schemaVersion = stream.readByte();
        
        initFields();
        
        customName = (com.belnevo.sfxnet.System.String)stream.readObject();
        maxLabelMargin = (com.belnevo.sfxnet.System.Int32)stream.readObject();
        options = (Pie.Option.Underlying)stream.readObject();
        explodingMode = (ExplodingMode.Underlying)stream.readObject();
        sliceSeparation = (com.belnevo.sfxnet.System.Int32)stream.readObject();
        doughnutThickness = (com.belnevo.sfxnet.System.Int32)stream.readObject();
        labelLineBreak = (com.belnevo.sfxnet.System.Int32)stream.readObject();
        startAngle = (com.belnevo.sfxnet.System.Int32)stream.readObject();
    }
    
    /**
     * Host set by onEvent; null while detached.
     */
    private ChartHost2 chart = (ChartHost2)null;
    /**
     * Name reported by getName when set through attribute 9.
     */
    private String customName = (String)null;
    /**
     * Percent of the plot width and height that label room may take, kept between 0 and 100.
     */
    private Int32 maxLabelMargin = new Int32(0);
    /**
     * Option bit set, replaced with a new wrapper on each setFlag call.
     */
    private Option.Underlying options = new Option.Underlying();
    /**
     * Raw mode value read by getExplodedOffset: 1, 2 and 3 select slices, and any other value
     * selects none.
     */
    private ExplodingMode.Underlying explodingMode = new ExplodingMode.Underlying();
    private Int32 sliceSeparation = new Int32(0);
    private Int32 doughnutThickness = new Int32(0);
    /**
     * Gap between the pie and outside labels, also added to the label room in computeSliceBounds.
     */
    private Int32 labelLineBreak = new Int32(0);
    /**
     * Negated to give the first slice's drawing angle; the default is 90.
     */
    private Int32 startAngle = new Int32(0);
}
