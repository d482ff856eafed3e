/*
 * Defines long-valued bit flags for series and point properties as a Java enum, and each constant
 * owns an Underlying that holds its 64-bit mask. Underlying combines an EnumSet into one mask with
 * OR, maps an exact mask back to a single constant, and splits a mask into the constants it
 * contains. valueEquals and valueHashCode give it value semantics. Every constant is a single bit
 * from 0x2 up to 0x10000000000, and several lie above 32 bits, which is why the values need long.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum MultiFlag
{
	
	 /**
	  * No constant uses 0x1 or 0x800000000, and none is zero, so combine never produces those bits
	  * from constants and enumSetOf ignores them.
	  */
	 BarShape(0x2L),   

	MarkerShape(0x4L),   

	MarkerSize(0x8L),   

	Picture(0x10L),   

	Volume(0x20L),   

	BorderWidth(0x40L),   

	BorderStyle(0x80L),   

	BorderColor(0x100L),   

	PointLabelAlignment(0x200L),   

	PointLabelAngle(0x400L),   

	FillMode(0x800L),   

	BorderEffect(0x1000L),   

	Color(0x2000L),   

	BkColor(0x4000L),   

	Link(0x8000L),   

	MarkerStep(0x10000L),   

	Stacked(0x20000L),   

	AxisY(0x40000L),   

	Gallery(0x80000L),   

	Pattern(0x100000L),   

	Visible(0x200000L),   

	Border(0x400000L),   

	PointLabels(0x800000L),   

	SeparateSlice(0x1000000L),   

	PointLabelTextColor(0x2000000L),   

	PointLabelBackColor(0x4000000L),   

	PointLabelBorderColor(0x8000000L),   

	PointLabelBorderWidth(0x10000000L),   

	PointLabelFont(0x20000000L),   

	Tag(0x40000000L),   

	Text(0x80000000L),   

	AxisX(0x100000000L),   

	LineCap(0x200000000L),   

	MarkerFont(0x400000000L),   

	InternalBorder(0x1000000000L),   

	SeriesOrder(0x2000000000L),   
	
	MarkerWidth(0x4000000000L),   

	MarkerStyle(0x8000000000L),   

	MarkerTemplate(0x10000000000L);

public static class Underlying extends com.belnevo.sfxnet.System.Enum {

	/**
	 * Must match the enum arguments above bit for bit.
	 */
	public static final long BarShape = 0x2L;
	public static final long MarkerShape = 0x4L;
	public static final long MarkerSize = 0x8L;
	public static final long Picture = 0x10L;
	public static final long Volume = 0x20L;
	public static final long BorderWidth = 0x40L;
	public static final long BorderStyle = 0x80L;
	public static final long BorderColor = 0x100L;
	public static final long PointLabelAlignment = 0x200L;
	public static final long PointLabelAngle = 0x400L;
	public static final long FillMode = 0x800L;
	public static final long BorderEffect = 0x1000L;
	public static final long Color = 0x2000L;
	public static final long BkColor = 0x4000L;
	public static final long Link = 0x8000L;
	public static final long MarkerStep = 0x10000L;
	public static final long Stacked = 0x20000L;
	public static final long AxisY = 0x40000L;
	public static final long Gallery = 0x80000L;
	public static final long Pattern = 0x100000L;
	public static final long Visible = 0x200000L;
	public static final long Border = 0x400000L;
	public static final long PointLabels = 0x800000L;
	public static final long SeparateSlice = 0x1000000L;
	public static final long PointLabelTextColor = 0x2000000L;
	public static final long PointLabelBackColor = 0x4000000L;
	public static final long PointLabelBorderColor = 0x8000000L;
	public static final long PointLabelBorderWidth = 0x10000000L;
	public static final long PointLabelFont = 0x20000000L;
	public static final long Tag = 0x40000000L;
	public static final long Text = 0x80000000L;
	public static final long AxisX = 0x100000000L;
	public static final long LineCap = 0x200000000L;
	public static final long MarkerFont = 0x400000000L;
	public static final long InternalBorder = 0x1000000000L;
	public static final long SeriesOrder = 0x2000000000L;
	public static final long MarkerWidth = 0x4000000000L;
	public static final long MarkerStyle = 0x8000000000L;
	public static final long MarkerTemplate = 0x10000000000L;
	public long mValue;

	public Underlying() {
		this(0L);
	}

	public Underlying(long val) {
		mValue = val;
	}

	/**
	 * Copies the constant's mask into this new object instead of sharing the constant's
	 * Underlying.
	 */
	public Underlying(MultiFlag flags) {
		copyFrom(flags.mUnderlyingValue);
	}

	public static Underlying of(long val) {
		return new Underlying(val);
	}

	public static long getValue(Underlying value) {
		return value.mValue;
	}

	public static long getValue(com.belnevo.sfxnet.System.Enum value) {
		return Underlying.getValue((Underlying) value);
	}

	public static long getValue(com.belnevo.sfxnet.System.Object value) {
		return Underlying.getValue((Underlying) value);
	}

	public boolean isFlags() {
		return true;
	}

	public static Underlying toUnderlying(MultiFlag val) {
		return val.mUnderlyingValue;
	}

	/**
	 * ORs each member's mask. An empty set gives 0, and {MarkerSize, Color} gives 0x2008.
	 */
	public static Underlying combine(EnumSet<MultiFlag> set) {
		long resultVal = 0;
		for (MultiFlag currFlag : set) {
			resultVal |= currFlag.mUnderlyingValue.mValue;
		}
		Underlying result = new Underlying(resultVal);
		return result;
	}

	/**
	 * Matches exactly only. Because there is no zero constant, 0 throws IllegalArgumentException,
	 * as does any mask with two or more bits set.
	 */
	public static MultiFlag enumOf(Underlying val) {
		long value = val.mValue;
		for (MultiFlag currFlag : MultiFlag.values()) {
			if (currFlag.mUnderlyingValue.mValue == value) {
				return currFlag;
			}
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Walks the constants in declaration order, which is ascending by mask, and clears each
	 * matched bit from the remainder. 0x2008 yields {MarkerSize, Color}, 0 yields an empty set,
	 * and bits with no constant are dropped.
	 */
	public static EnumSet<MultiFlag> enumSetOf(Underlying val) {
		MultiFlag[] flagArr = MultiFlag.values();
		Arrays.sort(flagArr); // from lowest bitmask to the top one
		EnumSet<MultiFlag> resultSet = EnumSet.noneOf(MultiFlag.class);

		long valueToDestruct = val.mValue;
		for (MultiFlag currFlag : flagArr) {
			long currValue = currFlag.mUnderlyingValue.mValue;
			if ((currValue & valueToDestruct) == currValue) {
				valueToDestruct -= currValue;
				resultSet.add(currFlag);
			}
		}
		return resultSet;
	}

	public Enum<?> toEnum() {
		return Underlying.enumOf(this);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public EnumSet<?> toEnumSet() {
		EnumSet resultSet = Underlying.enumSetOf(this);
		return resultSet;
	}

	public Underlying cloneValue() {
		return (Underlying) _memberwiseClone();
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {
		super._shallowCopyFrom(other); // Enum
		mValue = (long) ((Underlying) other).mValue;
        return this;
	}

	public Underlying copyFrom(Underlying other) {
        com.belnevo.sfxnet.System.Object copied = this._shallowCopyFrom(other);
        return (Underlying)copied;
	}

	@Override
	public com.belnevo.sfxnet.System.Enum cloneAsEnum() {
		return cloneValue();
	}

	/**
	 * Requires the exact Underlying class, so null and any other type, subclasses included,
	 * compare unequal.
	 */
	@Override
	protected boolean valueEquals(com.belnevo.sfxnet.System.Object o) {
		if (o == null) {
			return false;
		}
		if (!((Object) o).getClass().equals(Underlying.class)) {
			return false;
		}
		long otherVal = ((Underlying) o).mValue;

		return mValue == otherVal;
	}

	/**
	 * Only the low 32 bits of the mask enter the hash, so AxisX (0x100000000) adds 0 and hashes
	 * the same as a zero mask. Equal masks still hash alike.
	 */
	@Override
	protected int valueHashCode() {
		return Underlying.class.hashCode() + (int) mValue; // Notice:
															// there
															// is
															// cast
															// to
															// int
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_8();
	}

	@Override
	public CloneableValue clone() {
		return cloneValue();
	}
}

public final Underlying mUnderlyingValue;

/**
 * Each constant builds its own Underlying once, when the enum class is initialised.
 */
private MultiFlag(long val) {
	mUnderlyingValue = new Underlying(val);
}
}
