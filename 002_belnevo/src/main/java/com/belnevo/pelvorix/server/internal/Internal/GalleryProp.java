/*
 * Wraps thirty-four gallery property flags, each a single bit from 2^0 to 2^33, in a long value
 * that the sfxnet Enum base type can copy, compare and hash. Each constant builds one Underlying
 * from its bit when the enum loads, and Underlying converts between raw longs, single constants
 * and EnumSet collections. fromSet ORs a set into one long, toSet splits a long back into members,
 * and toProp accepts only a value equal to exactly one member. The long constants inside
 * Underlying repeat the same bits for code that tests raw values.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum GalleryProp
{
	OneSeries(1),
	NeedPen(2),
	Connected(4),
	MustCluster(8),
	Stacked(16),
	Horz(32),
	Marker(64),
	SideBySide(128),
	NoDetect(256),
	XY(512),
	Centered(1024),
	Cylinder(2048),
	Axis(4096),
	No3D(8192),
	No3DView(16384),
	MarkerAlternate(32768),
	NoMulti(65536),
	Percentage(131072),
	UseIniValues(262144),
	InfoString(524288),
	NoValueClipping(1048576),
	AcumScale(2097152),
	ConnectedZAxis(4194304),
	NoCluster(8388608),
	ClipStraight(16777216),
	ForcesZoom(33554432),
	ForcePointLabel(67108864),
	AcumSeries(134217728),
	AlwaysHorz(268435456),
	NoTransparency(536870912),
	CustomLegend(1073741824),
	NoCrossTab(2147483648L),
	ForceClippingRegion(4294967296L),
	HideMarkersOnChart(8589934592L);
	
	/**
	 * Created once per constant and handed out as-is by getUnderlying, so every caller shares this
	 * instance and its public mValue.
	 */
	public final Underlying mUnderlyingValue;

	GalleryProp(long value)
	{
		mUnderlyingValue = new Underlying(value);
	}
	
	/**
	 * Boxes a long so gallery flags can travel through the sfxnet object model; isFlags reports it
	 * as a combinable bit set.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public Underlying()
		{
			// Zero matches no member, so toProp throws for a default instance and toSet returns an
			// empty set.
			this(0);
		}
		
		public Underlying(long value)
		{
			mValue = value;
		}
		
		public Underlying(GalleryProp prop)
		{
			// Copies the constant's value into this new object through assignFrom rather than
			// keeping a reference to the shared instance.
			assignFrom(prop.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
		{
			// The base state is copied first, then mValue; a source that is not an Underlying
			// fails this cast with ClassCastException.
			super._shallowCopyFrom(source);
			mValue = ((Underlying)source).mValue;
			return this;
		}

		public Underlying assignFrom(Underlying source)
		{
			// Returns this, narrowed back to Underlying so calls can be chained.
			return (Underlying)_shallowCopyFrom(source);
		}
		
		public Underlying copyValue()
		{
			return (Underlying)_memberwiseClone();
		}
		
		public static Underlying ofValue(long value)
		{
			return new Underlying(value);
		}

		// The bit union under the names the statistical galleries use.
		public static Underlying union(Underlying a, Underlying b) { return or(a, b); }
		public static Underlying combine(Underlying a, Underlying b) { return or(a, b); }
		public static Underlying opLogicalOr(Underlying a, Underlying b) { return or(a, b); }

		public static long getValue(Underlying eu)
		{
			return eu.mValue;
		}

		public static long getEnumValue(com.belnevo.sfxnet.System.Enum e)
		{
			// Any Enum other than this Underlying fails the cast with ClassCastException.
			Underlying value = (Underlying)e;
			return getValue(value);
		}

		public static long getObjectValue(com.belnevo.sfxnet.System.Object o)
		{
			Underlying value = (Underlying)o;
			return getValue(value);
		}

		@Override
		public
		boolean isFlags()
		{
			return true;
		}
		
		public static Underlying getUnderlying(GalleryProp prop)
		{
			return prop.mUnderlyingValue;
		}

		/**
		 * ORs each member's bit into one long; {Connected, Marker} gives 4 | 64 = 68, and an empty
		 * set gives 0.
		 */
		public static Underlying fromSet(EnumSet<GalleryProp> values)
		{
			long newValue = 0;
			for (GalleryProp value : values)
				newValue |= value.mUnderlyingValue.mValue;
			return new Underlying(newValue);
		}

		/**
		 * Needs an exact match: 68 (Connected plus Marker) or 0 matches no single member and
		 * throws IllegalArgumentException.
		 */
		public static GalleryProp toProp(Underlying eu)
		{
			for (GalleryProp value : GalleryProp.values())
				if (value.mUnderlyingValue.mValue == eu.mValue)
					return value;
			throw new IllegalArgumentException();
		}

		public static EnumSet<GalleryProp> toSet(Underlying eu)
		{
			GalleryProp[] members = GalleryProp.values();
			// Enums sort by ordinal, which is declaration order, so members are tested from bit 1
			// upward.
			Arrays.sort(members);
			EnumSet<GalleryProp> set = EnumSet.noneOf(GalleryProp.class);
			long value = eu.mValue;
			// Collects every member whose bits are all present in the remaining value
			for (GalleryProp member : members)
			{
				if ((value & member.mUnderlyingValue.mValue) == member.mUnderlyingValue.mValue)
				{
					value -= member.mUnderlyingValue.mValue;
					set.add(member);
				}
			}
			return set;
		}
		
		@Override
		public
		Enum<?> toEnum()
		{
			return toProp(this);
		}
		@Override
		public
		EnumSet<?> toEnumSet()
		{
			return toSet(this);
		}

		@Override
		protected
		boolean equalsUnderlying(com.belnevo.sfxnet.System.Object obj)
		{
			if (obj == null)
				return false;
			// Requires this exact class, so an instance of a subclass never compares equal even
			// with the same mValue.
			if (!obj.getClass().equals(Underlying.class))
				return false;
			Underlying ocp = (Underlying)obj;
			return mValue == ocp.mValue;
		}
		
		@Override
		protected
		int computeHash()
		{
			// The cast keeps only the low 32 bits, so ForceClippingRegion (2^32) hashes the same
			// as 0 and NoCrossTab (2^31) becomes negative; equalsUnderlying still tells them
			// apart.
			return (int)mValue + Underlying.class.hashCode();
		}
		
		public long mValue;
		
		/**
		 * Raw bit values equal to the enum constants above, for tests such as (mValue & Stacked)
		 * != 0.
		 */
		public static final long OneSeries = 1;
		public static final long NeedPen = 2;
		public static final long Connected = 4;
		public static final long MustCluster = 8;
		public static final long Stacked = 16;
		public static final long Horz = 32;
		public static final long Marker = 64;
		public static final long SideBySide = 128;
		public static final long NoDetect = 256;
		public static final long XY = 512;
		public static final long Centered = 1024;
		public static final long Cylinder = 2048;
		public static final long Axis = 4096;
		public static final long No3D = 8192;
		public static final long No3DView = 16384;
		public static final long MarkerAlternate = 32768;
		public static final long NoMulti = 65536;
		public static final long Percentage = 131072;
		public static final long UseIniValues = 262144;
		public static final long InfoString = 524288;
		public static final long NoValueClipping = 1048576;
		public static final long AcumScale = 2097152;
		public static final long ConnectedZAxis = 4194304;
		public static final long NoCluster = 8388608;
		public static final long ClipStraight = 16777216;
		public static final long ForcesZoom = 33554432;
		public static final long ForcePointLabel = 67108864;
		public static final long AcumSeries = 134217728;
		public static final long AlwaysHorz = 268435456;
		public static final long NoTransparency = 536870912;
		public static final long CustomLegend = 1073741824;
		public static final long NoCrossTab = 2147483648L;
		public static final long ForceClippingRegion = 4294967296L;
		public static final long HideMarkersOnChart = 8589934592L;


		/**
		 * Builds a new assembly object on each call.
		 */
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}

		@Override
		public com.belnevo.sfxnet.System.Enum copyAsEnum()
		{
			// Both copy overrides delegate to copyValue, so the enum and cloneable paths yield the
			// same kind of object.
			return copyValue();
		}
		
		@Override
		public CloneableValue copyAsCloneableValue()
		{
			return copyValue();
		}

	}
}
