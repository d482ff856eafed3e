/*
 * Mirrors the chart core's internal state flags as Java enum constants: single bits from 1 to
 * 268435456, plus PlatformMask covering three of them. Each constant holds its int in an
 * Underlying. The static helpers compare raw values or build new ones with and, or and complement,
 * toInt32 wraps the int, and toEnum or toEnumSet turn a raw value back into constants.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of InternalFlag, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.server.internal.InternalFlag.
 */
public enum InternalFlag
{
	HasURLs(1),
	ClientServer(32),
	IEServer(64),
	IEClient(128),
	/**
	 * 224 is ClientServer | IEServer | IEClient (32 + 64 + 128). Anding a value with it keeps just
	 * those three bits.
	 */
	PlatformMask(224),
	WebPart(512),
	HasEvent(1024),
	ForceEvent(2048),
	HasFont(65536),
	Dirty(131072),
	NoBackground(262144),
	IgnoreRepaint(1048576),
	Disposing(2097152),
	Serializing(8388608),
	CreatedFromCode(16777216),
	UnmanagedCode(33554432),
	NoDesignTimeSerializeSeries(67108864),
	NoSeriesGalleryValidation(134217728),
	/**
	 * IsCallback is bit 28, so every constant, and any or of them, stays a positive int.
	 * complement and not set the sign bit and give negative values.
	 */
	IsCallback(268435456);

	public final Underlying mUnderlyingValue;

	InternalFlag(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int HasURLs = 1;
		public static final int ClientServer = 32;
		public static final int IEServer = 64;
		public static final int IEClient = 128;
		public static final int PlatformMask = 224;
		public static final int WebPart = 512;
		public static final int HasEvent = 1024;
		public static final int ForceEvent = 2048;
		public static final int HasFont = 65536;
		public static final int Dirty = 131072;
		public static final int NoBackground = 262144;
		public static final int IgnoreRepaint = 1048576;
		public static final int Disposing = 2097152;
		public static final int Serializing = 8388608;
		public static final int CreatedFromCode = 16777216;
		public static final int UnmanagedCode = 33554432;
		public static final int NoDesignTimeSerializeSeries = 67108864;
		public static final int NoSeriesGalleryValidation = 134217728;
		public static final int IsCallback = 268435456;

		public int mValue;
		/**
		 * Returns the base class copy() cast to Underlying; the cast throws ClassCastException
		 * when that object is of another type.
		 */
		public Underlying copy() { return (Underlying) super.copy(); }

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(InternalFlag value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public static Boolean areEqual(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean equal(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean isEqual(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean notEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Boolean notEquals(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Boolean opInequality(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		/**
		 * Wraps the raw int in an sfxnet Int32. For example, Dirty | Disposing gives 2228224.
		 */
		public static Int32 toInt32(Underlying a) { return new Int32(a.mValue); }
		public static Underlying and(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying bitAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying bitOr(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		public static Underlying complement(Underlying a) { return new Underlying(~a.mValue); }
		/**
		 * complement and not both flip all 32 bits. To clear flags, and a value with the result:
		 * (HasURLs | Dirty = 131073) & not(Dirty) gives 1.
		 */
		public static Underlying not(Underlying a) { return new Underlying(~a.mValue); }
		public static Underlying or(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		public boolean isFlagsEnum()
		{
			return false;
		}

		/**
		 * The constant of exactly this value; a value no constant has throws.
		 */
		public java.lang.Enum<?> toEnum()
		{
			for (InternalFlag c : InternalFlag.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<InternalFlag> set = EnumSet.noneOf(InternalFlag.class);
			for (InternalFlag c : InternalFlag.values())
			{
				int v = c.mUnderlyingValue.mValue;
				// For 224, this adds ClientServer, IEServer and IEClient, and also PlatformMask,
				// since all of its bits are set. For 96 (ClientServer | IEServer), PlatformMask is
				// left out because bit 128 is missing.
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
