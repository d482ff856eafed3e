package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The internal form of BarEvent, which the chart core passes as Underlying values.
 * Constants and values are those of com.belnevo.pelvorix.server.internal.Internal.BarEvent.
 */
public enum BarEvent
{
	Init(0),
	ChangeDock(1),
	ChangeClient(2),
	SizeChanged(3),
	BestSize(4),
	SetDoubleBuffer(5),
	ShowContextMenu(6),
	ParentVisible(7),
	PrepareGraphics(8),
	ChangeColors(9),
	Repaint(10),
	VisibleChanged(11);

	public final Underlying mUnderlyingValue;

	BarEvent(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Init = 0;
		public static final int ChangeDock = 1;
		public static final int ChangeClient = 2;
		public static final int SizeChanged = 3;
		public static final int BestSize = 4;
		public static final int SetDoubleBuffer = 5;
		public static final int ShowContextMenu = 6;
		public static final int ParentVisible = 7;
		public static final int PrepareGraphics = 8;
		public static final int ChangeColors = 9;
		public static final int Repaint = 10;
		public static final int VisibleChanged = 11;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(BarEvent value)
		{
			mValue = value.mUnderlyingValue.mValue;
		}

		public Underlying copy() { return new Underlying(mValue); }
		public boolean isFlagsEnum()
		{
			return false;
		}

		/**
		 * The constant of exactly this value; a value no constant has throws.
		 */
		public java.lang.Enum<?> toEnum()
		{
			for (BarEvent c : BarEvent.values())
				if (c.mUnderlyingValue.mValue == mValue)
					return c;
			throw new IllegalArgumentException();
		}

		/**
		 * The constants whose bits are all set in the value (0 constants only for a value of 0).
		 */
		public EnumSet<?> toEnumSet()
		{
			EnumSet<BarEvent> set = EnumSet.noneOf(BarEvent.class);
			for (BarEvent c : BarEvent.values())
			{
				int v = c.mUnderlyingValue.mValue;
				if (v == 0 ? mValue == 0 : (mValue & v) == v)
					set.add(c);
			}
			return set;
		}
	}
}
