package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * Flags of a chart licence: the sections its key record holds (Date to MacInfoWeb, read from the
 * record's flag word), the state the check reaches (Local to Version) and the failure codes of
 * the status word (InvalidNoKey to InvalidXSign, held in bits 20-23).
 * Values are those the server core (008 License, LicenseProvider) tests as literals on the lines
 * that 009's LicenseChecker and LicenseManager write with these names; MacInfoWeb is the bit the
 * version-8 MACInfo (002) tests for the host-based id.
 * No value in the code: InvalidBase64, InvalidSha, InvalidSign and InvalidXSign. These are
 * distinct placeholders in status slots that no other code (nor a MAC field mismatch, 1..5 << 20)
 * uses.
 */
public enum LicFlag
{
	Date(0x1),
	Serial(0x2),
	Expires(0x4),
	CPU(0x8),
	Header(0x10),
	Code(0x20),
	Extra(0x40),
	GUID(0x80),
	ProdType(0x100),
	nInstall(0x200),
	NagDays(0x400),
	MACInfo(0x800),
	ProdSubType(0x1000),
	InstallError(0x2000),
	Watermark(0x4000),
	BeforeNagMsg(0x8000),
	AfterNagMsg(0x10000),
	ExtraSerial(0x20000),
	MacInfoWeb(0x40000),
	Local(0x80000),
	InitError(0x100000),
	LocalFailed(0x100000),
	Checked(0x1000000),
	Valid(0x2000000),
	RunTimeOnly(0x8000000),
	ShowWatermark(0x10000000),
	NagLocal(0x20000000),
	Version(0x40000000),
	InvalidNoKey(0x100000),
	InvalidKeySec(0x200000),
	InvalidBase64(0x700000),
	InvalidSha(0x800000),
	InvalidKeyUnk(0x900000),
	InvalidNoValue(0xA00000),
	InvalidValueUnk(0xB00000),
	InvalidCaller(0xC00000),
	InvalidSign(0xD00000),
	InvalidXSign(0xE00000);

	public final Underlying mUnderlyingValue;

	LicFlag(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(LicFlag value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public static Boolean equal(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean isEqual(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
		public static Boolean notEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Boolean isNotEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Boolean notEqualTo(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
		public static Underlying and(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying andFlags(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying bitAndAlt(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying or(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		public static Underlying bitOrAlt(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		public static Underlying complement(Underlying a) { return new Underlying(~a.mValue); }
		public static Underlying fromInt(Int32 value) { return new Underlying(value.mValue); }
		public static Underlying fromInt32(Int32 value) { return new Underlying(value.mValue); }
		public static Underlying box(int value) { return new Underlying(value); }
		public static int toInt(com.belnevo.sfxnet.System.Enum value) { return ((Underlying) value).mValue; }
		public Underlying copy() { return new Underlying(mValue); }
		public Underlying assign(Underlying from) { mValue = from.mValue; return this; }
		/** Stores one failure code (LicenseValidator's name). */
		public void setValue(Underlying from) { mValue = from.mValue; }
		/** Stores one failure code (LicenseManager's name for the same step). */
		public void setFlag(Underlying from) { mValue = from.mValue; }
		public boolean isFlagsEnum()
		{
			return true;
		}

		/**
		 * The first constant of exactly this value; a value no constant has throws.
		 */
		public java.lang.Enum<?> toEnum()
		{
			for (LicFlag c : LicFlag.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value.
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<LicFlag> set = EnumSet.noneOf(LicFlag.class);
			for (LicFlag c : LicFlag.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if ((mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
