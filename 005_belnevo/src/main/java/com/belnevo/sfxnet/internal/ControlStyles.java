/*
 * Paint and redraw flags for a control, each member holding its .NET number in an Underlying
 * holder. OR-ed combinations match no single member, so they exist only as Underlying values.
 * Underlying converts between members, ints, Int32 and boxed objects, splits a combined value back
 * into members with getEnumSet, and compares holders by number. box and unbox hand out fresh
 * holders, so the kept value is not shared.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * How a control paints and redraws (.NET's ControlStyles), as flags set with setStyle.
 */
public enum ControlStyles
{
	/**
	 * Each value is a distinct single bit, so no two members share a number and getJavaEnum
	 * matches at most one member. The order of declaration is not the order of value.
	 */
	UserPaint(2),
	Opaque(4),
	ResizeRedraw(16),
	SupportsTransparentBackColor(2048),
	AllPaintingInWmPaint(8192),
	OptimizedDoubleBuffer(131072),
	ContainerControl(1),
	Selectable(512),
	StandardClick(256),
	StandardDoubleClick(4096);

	private ControlStyles(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	/**
	 * The reference is final, but mValue inside it stays writable.
	 */
	public final Underlying mUnderlyingValue;

	/**
	 * Returns the member's own holder, not a copy. Writing its mValue changes that member's value
	 * for every later caller.
	 */
	public static Underlying getUnderlyingValue(ControlStyles value) { return value.mUnderlyingValue; }

	/**
	 * A combined value such as 6 (UserPaint with Opaque) matches no member, so this throws
	 * IllegalArgumentException.
	 */
	public static ControlStyles getEnumValue(Underlying value) { return (ControlStyles) value.getJavaEnum(); }

	/**
	 * The numeric value of a ControlStyles member or of several combined.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		private static final long serialVersionUID = 1L;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(ControlStyles value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		@Override
		public com.belnevo.sfxnet.System.Object finishCloneFrom(com.belnevo.sfxnet.System.Object obj)
		{
			// The base state is copied first, then the number. obj must be an Underlying or the
			// cast throws ClassCastException.
			super.finishCloneFrom(obj);
			mValue = ((Underlying) obj).mValue;
			return this;
		}

		@Override
		public Underlying getRawValue() { return (Underlying) cloneSafely(); }

		public Underlying copy() { return getRawValue(); }

		/**
		 * The first member with this value; a value no member has (a combination) throws IllegalArgumentException.
		 */
		@Override
		public java.lang.Enum<?> getJavaEnum()
		{
			for (ControlStyles e : ControlStyles.values())
			{
				if (e.mUnderlyingValue.mValue == mValue)
				{
					return e;
				}
			}
			throw new IllegalArgumentException();
		}

		/**
		 * The members whose bits are all set in this value.
		 */
		@Override
		public EnumSet<?> getEnumSet()
		{
			// Example: 8194 has the bits of UserPaint (2) and AllPaintingInWmPaint (8192), and no
			// others, so it gives those two members. A value of 0 gives an empty set, because no
			// member's value is 0.
			EnumSet<ControlStyles> set = EnumSet.noneOf(ControlStyles.class);
			for (ControlStyles e : ControlStyles.values())
			{
				int v = e.mUnderlyingValue.mValue;
				if ((mValue & v) == v)
				{
					set.add(e);
				}
			}
			return set;
		}

		@Override
		public boolean isFlags() { return true; }

		@Override
		public com.belnevo.sfxnet.System.Boolean equalsBoxed(com.belnevo.sfxnet.System.Object obj)
		{
			// An Int32, or another enum's holder with the same number, is a different class and is
			// not equal.
			return new com.belnevo.sfxnet.System.Boolean(obj instanceof Underlying && ((Underlying) obj).mValue == mValue);
		}

		@Override
		public Int32 getHashCodeValue() { return new Int32(mValue); }

		public static Underlying fromInt(int value) { return new Underlying(value); }
		public static Underlying fromInt(Int32 value) { return new Underlying(value.mValue); }
		public static Underlying fromValue(ControlStyles value) { return new Underlying(value); }
		public static int toInt(Underlying value) { return value.mValue; }
		public static com.belnevo.sfxnet.System.Object box(Underlying value) { return value.copy(); }
		public static com.belnevo.sfxnet.System.Object box(int value) { return new Underlying(value); }
		/**
		 * A boxed holder, Int32 or Java number back to a holder of its value.
		 */
		public static Underlying unbox(java.lang.Object value)
		{
			if (value instanceof Underlying) { return ((Underlying) value).copy(); }
			if (value instanceof Int32) { return new Underlying(((Int32) value).mValue); }
			// Anything else must be a java.lang.Number: other types throw ClassCastException and
			// null throws NullPointerException. A Double of 8194.9 is cut by intValue to 8194.
			return new Underlying(((Number) value).intValue());
		}
		public static com.belnevo.sfxnet.System.Boolean equal(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean equalTo(Underlying a, Underlying b) { return equal(a, b); }
		public static com.belnevo.sfxnet.System.Boolean isEqual(Underlying a, Underlying b) { return equal(a, b); }
		public static com.belnevo.sfxnet.System.Boolean notEqual(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean isNotEqual(Underlying a, Underlying b) { return notEqual(a, b); }
		public static com.belnevo.sfxnet.System.Boolean opInequality(Underlying a, Underlying b) { return notEqual(a, b); }

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.sfxnet.Assemblies.System_Windows_Forms();
		}
	}
}
