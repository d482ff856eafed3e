/*
 * Gives the persistence context a second set of method names, each default method forwarding to a
 * PersistableContext call so implementers supply nothing new. Int, flag, double, color and font
 * entries go through a private helper that wraps the entry in the context's named type, calls the
 * context, and writes the resulting field back into the entry; text entries are passed straight
 * through. Object and enum calls forward their arguments, first turning any flag form into an
 * ObjFlags.Underlying.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.server.internal.Internal.PersFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Enum;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;

/**
 * The persistence context under the name the map gallery (007 Maps) gives it. An entry holds a
 * name, a value and (for numbers and flags) its default; exchanging it passes it to the context
 * as the matching named value and takes the value back, which is the loaded one when reading.
 * Contents are the context's count and the version its index (the order the context declares
 * them in).
 */
public interface GalleryOptions extends PersistableContext
{
	/**
	 * Several names lead to one helper: boolean entries reach exchangeFlag through addEntry,
	 * exchange, read, persistBool and serializeBool alike, so any of them gives the same result.
	 */
	default Boolean addEntry(BoolEntry entry) { return exchangeFlag(entry); }
	default Boolean addEntry(IntEntry entry) { return exchangeInt(entry); }
	default Boolean addEntry(PersistableContext.NamedText text) { return addText(text); }
	default Boolean exchange(IntEntry entry) { return exchangeInt(entry); }
	default Boolean exchange(BoolEntry entry) { return exchangeFlag(entry); }
	default Boolean exchange(DoubleEntry entry) { return exchangeDouble(entry); }
	default Boolean exchange(ColorEntry entry) { return exchangeColor(entry); }
	default Boolean read(BoolEntry entry) { return exchangeFlag(entry); }
	default Boolean persistBool(BoolEntry entry) { return exchangeFlag(entry); }
	default Boolean serializeBool(BoolEntry entry) { return exchangeFlag(entry); }
	default Boolean persistInt(IntEntry entry) { return exchangeInt(entry); }
	default Boolean persistString(PersistableContext.NamedText text) { return addText(text); }
	default Boolean persistFont(FontEntry entry) { return exchangeFont(entry); }
	default Enum persistEnum(String name, Enum value, Enum defaultValue) { return resolveEnum(name, value, defaultValue); }
	default Object exchangeObject(String name, Object value, String current, ObjFlags.Underlying flags) { return resolveObject(name, value, current, flags); }
	default Object serializeObject(String name, Object value, String current, ObjFlags.Underlying flags) { return resolveObject(name, value, current, flags); }
	/**
	 * The Enum flags are turned into an int through toInt32 and rewrapped, so only the numeric
	 * value reaches resolveObject; addObject does the same starting from an Int32.
	 */
	default Object persistObject(String name, Object value, String current, Enum flags) { return resolveObject(name, value, current, new ObjFlags.Underlying(flags.toInt32().mValue)); }
	default Object addObject(String name, Object value, String current, Int32 flags) { return resolveObject(name, value, current, new ObjFlags.Underlying(flags.mValue)); }
	default PersFlags.Underlying getFlags() { return getPersFlags(); }
	default PersFlags.Underlying getPersistFlags() { return getPersFlags(); }
	default void setFlags(Int32 flags) { setCount(flags); }
	default Int32 getContents() { return getCount(); }
	default Int32 getFileContents() { return getCount(); }
	default Int32 getVersion() { return getIndex(); }
	default void setVersion(Int32 version) { setIndex2(version); }

	/**
	 * Works on the caller's entry: after addIntPair its value is replaced by the pair's start,
	 * whether the context read or wrote, and the context's result is returned unchanged.
	 */
	private Boolean exchangeInt(IntEntry entry)
	{
		PersistableContext.NamedIntPair pair = new PersistableContext.NamedIntPair(entry.name, entry.value, entry.defaultValue);
		Boolean result = addIntPair(pair);
		entry.value = pair.start;
		return result;
	}

	/**
	 * As in exchangeInt, the flag's enabled field, as addFlag leaves it, becomes the entry's
	 * value.
	 */
	private Boolean exchangeFlag(BoolEntry entry)
	{
		PersistableContext.NamedFlag flag = new PersistableContext.NamedFlag(entry.name, entry.value, entry.defaultValue);
		Boolean result = addFlag(flag);
		entry.value = flag.enabled;
		return result;
	}

	private Boolean exchangeDouble(DoubleEntry entry)
	{
		PersistableContext.NamedDoublePair pair = new PersistableContext.NamedDoublePair(entry.name, entry.value, entry.defaultValue);
		Boolean result = addDoublePair(pair);
		entry.value = pair.start;
		return result;
	}

	/**
	 * Color goes through addDockState; a color entry has no default, so only the name and the
	 * current color are passed.
	 */
	private Boolean exchangeColor(ColorEntry entry)
	{
		PersistableContext.NamedColor color = new PersistableContext.NamedColor(entry.name, entry.value);
		Boolean result = addDockState(color);
		entry.value = color.color;
		return result;
	}

	/**
	 * Like exchangeColor, with no default; the font left in the NamedFont replaces the entry's
	 * own.
	 */
	private Boolean exchangeFont(FontEntry entry)
	{
		PersistableContext.NamedFont font = new PersistableContext.NamedFont(entry.name, entry.value);
		Boolean result = addFont(font);
		entry.value = font.font;
		return result;
	}

	/**
	 * Member classes of an interface are implicitly public and static; this one is a NamedText, so
	 * it can be passed to addEntry or persistString.
	 */
	static class StringEntry extends PersistableContext.NamedText
	{
		public StringEntry(String name, String value)
		{
			super(name, value);
		}
	}

	/**
	 * Holds a value that the exchange overwrites, beside a default that is only passed along, so
	 * callers read value back after the call.
	 */
	static class IntEntry
	{
		public String name;
		public Int32 value;
		public Int32 defaultValue;

		public IntEntry(String name, Int32 value, Int32 defaultValue)
		{
			this.name = name;
			this.value = value;
			this.defaultValue = defaultValue;
		}
	}

	static class BoolEntry
	{
		public String name;
		public Boolean value;
		public Boolean defaultValue;

		public BoolEntry(String name, Boolean value, Boolean defaultValue)
		{
			this.name = name;
			this.value = value;
			this.defaultValue = defaultValue;
		}
	}

	static class DoubleEntry
	{
		public String name;
		public Double value;
		public Double defaultValue;

		public DoubleEntry(String name, Double value, Double defaultValue)
		{
			this.name = name;
			this.value = value;
			this.defaultValue = defaultValue;
		}
	}

	static class ColorEntry
	{
		public String name;
		public Color value;

		public ColorEntry(String name, Color value)
		{
			this.name = name;
			this.value = value;
		}
	}

	static class FontEntry
	{
		public String name;
		public Font value;

		public FontEntry(String name, Font value)
		{
			this.name = name;
			this.value = value;
		}
	}
}
