package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;

/**
 * How Graphics lays text out in a rectangle: the horizontal alignment, the vertical (line)
 * alignment, the trimming of text that does not fit and the layout flags.
 */
public class StringFormat extends com.belnevo.sfxnet.System.Object
{
	/** Trimming values, as GDI+ numbers them. */
	public static final int TRIM_NONE = 0;
	public static final int TRIM_CHARACTER = 1;
	public static final int TRIM_WORD = 2;
	public static final int TRIM_ELLIPSIS_CHARACTER = 3;
	public static final int TRIM_ELLIPSIS_WORD = 4;
	public static final int TRIM_ELLIPSIS_PATH = 5;

	private int alignment = StringAlignment.Near.mUnderlyingValue.mValue;
	private int lineAlignment = StringAlignment.Near.mUnderlyingValue.mValue;
	private int trimming = TRIM_CHARACTER;
	private int formatFlags;
	private int hotkeyPrefix;

	public StringFormat()
	{
	}

	public StringFormat(int formatFlags)
	{
		this.formatFlags = formatFlags;
	}

	public StringFormat(StringFormat format)
	{
		alignment = format.alignment;
		lineAlignment = format.lineAlignment;
		trimming = format.trimming;
		formatFlags = format.formatFlags;
		hotkeyPrefix = format.hotkeyPrefix;
	}

	/**
	 * A new format with the default settings: near, near, character trimming, no flags.
	 */
	public static StringFormat getDefault()
	{
		return new StringFormat();
	}

	/**
	 * The typographic format: FitBlackBox, LineLimit and NoClip set (0x6004), no trimming.
	 */
	public static StringFormat getTypographic()
	{
		StringFormat f = new StringFormat(0x6004);
		f.trimming = TRIM_NONE;
		return f;
	}

	public static StringFormat genericTypographic() { return getTypographic(); }
	public static StringFormat get() { return getDefault(); }
	public void stop() { dispose(); }

	public StringAlignment.Underlying getAlignment() { return new StringAlignment.Underlying(alignment); }
	public void setAlignment(StringAlignment.Underlying value) { alignment = value.mValue; }
	public void setAlignment(int value) { alignment = value; }

	public StringAlignment.Underlying getLineAlignment() { return new StringAlignment.Underlying(lineAlignment); }
	public void setLineAlignment(StringAlignment.Underlying value) { lineAlignment = value.mValue; }
	public void setLineAlignment(int value) { lineAlignment = value; }

	private CharacterRange[] characterRanges = new CharacterRange[0];
	public CharacterRange[] getCharacterRanges() { return characterRanges; }
	public void setCharacterRanges(CharacterRange[] ranges) { characterRanges = ranges; }

	public int getTrimming() { return trimming; }
	public void setTrimming(int value) { trimming = value; }

	public StringFormatFlags.Underlying getFormatFlags() { return new StringFormatFlags.Underlying(formatFlags); }
	public void setFormatFlags(StringFormatFlags.Underlying value) { formatFlags = value.mValue; }
	public void setFormatFlags(int value) { formatFlags = value; }

	public int getFlags() { return formatFlags; }
	public void setFlags(int value) { formatFlags = value; }

	/**
	 * Whether every bit of the flag is set.
	 */
	public boolean hasFlag(StringFormatFlags flag)
	{
		int f = flag.mUnderlyingValue.mValue;
		return (formatFlags & f) == f;
	}

	/**
	 * How '&amp;' before a letter is shown (0 none, 1 underline the letter, 2 hide); kept for callers,
	 * Graphics draws the text as given.
	 */
	public int getHotkeyPrefix() { return hotkeyPrefix; }
	public void setHotkeyPrefix(int value) { hotkeyPrefix = value; }
	public void setHotkeyPrefix(com.belnevo.sfxnet.System.Enum value) { hotkeyPrefix = value.toInt32(null).mValue; }

	@Override
	public com.belnevo.sfxnet.System.Object clone()
	{
		return new StringFormat(this);
	}

	public StringFormat duplicate() { return new StringFormat(this); }
	public com.belnevo.sfxnet.System.Object Clone() { return clone(); }

	public void dispose()
	{
	}

	/**
	 * Formats compare by reference, as .NET's do.
	 */
	public static Boolean equal(StringFormat a, StringFormat b) { return new Boolean(a == b); }
}
