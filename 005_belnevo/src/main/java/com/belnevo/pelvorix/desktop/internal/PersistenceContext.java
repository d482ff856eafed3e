package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.PersFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Enum;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.PointD;

/**
 * The chart's property store (also called PropertyStore): one pass over an object's properties
 * that either saves them (binary, XML, text writers) or loads them (the readers, the reset state).
 * Each property travels in a holder with its name, its value and, for value types, the default a
 * reader falls back to; exchange reads into or writes from the holder and tells whether the name
 * was there. Enumerations and nested objects go through their own exchange forms.
 * The other names callers use for the same steps are one-line forms of these.
 */
public interface PersistenceContext
{
	class BoolProperty
	{
		public String name;
		public Boolean value;
		public Boolean defaultValue;

		public BoolProperty(String name, Boolean value, Boolean defaultValue)
		{
			this.name = name;
			this.value = new Boolean(value.mValue);
			this.defaultValue = defaultValue;
		}
	}

	class IntProperty
	{
		public String name;
		public Int32 value;
		public Int32 defaultValue;

		public IntProperty(String name, Int32 value, Int32 defaultValue)
		{
			this.name = name;
			this.value = new Int32(value.mValue);
			this.defaultValue = defaultValue;
		}
	}

	class Int16Args
	{
		public String name;
		public Int16 value;
		public Int16 defaultValue;

		public Int16Args(String name, Int16 value, Int16 defaultValue)
		{
			this.name = name;
			this.value = new Int16(value.mValue);
			this.defaultValue = defaultValue;
		}
	}

	class DoubleProperty
	{
		public String name;
		public Double value;
		public Double defaultValue;

		public DoubleProperty(String name, Double value, Double defaultValue)
		{
			this.name = name;
			this.value = new Double(value.mValue);
			this.defaultValue = defaultValue;
		}
	}

	class FloatArgs
	{
		public String name;
		public Single value;
		public Single defaultValue;

		public FloatArgs(String name, Single value, Single defaultValue)
		{
			this.name = name;
			this.value = new Single(value.mValue);
			this.defaultValue = defaultValue;
		}
	}

	class StringProperty
	{
		public String name;
		public String value;

		public StringProperty(String name, String value)
		{
			this.name = name;
			this.value = value;
		}
	}

	class ColorProperty
	{
		public String name;
		public Color value;

		public ColorProperty(String name, Color value)
		{
			this.name = name;
			this.value = value.copy();
		}
	}

	/**
	 * A pair of integers (x and y).
	 */
	class BrushProperty
	{
		public String name;
		public PointD value;

		public BrushProperty(String name, PointD value)
		{
			this.name = name;
			this.value = value.copy();
		}
	}

	class ImageProperty
	{
		public String name;
		public Image image;

		public ImageProperty(String name, Image image)
		{
			this.name = name;
			this.image = image;
		}
	}

	class FontArgs
	{
		public String name;
		public Font font;

		public FontArgs(String name, Font font)
		{
			this.name = name;
			this.font = font;
		}
	}

	PersFlags.Underlying getFlags();
	void setFlags(PersFlags.Underlying value);
	CultureInfo getCulture();
	void setCulture(CultureInfo value);
	/** The FileContents bits being read or written (the server bag's row count) and the file version (its column count). */
	Int32 getContents();
	void setContents(Int32 value);
	Int32 getVersion();
	void setVersion(Int32 value);
	default Int32 getFormatBits() { return getContents(); }
	/** Whether the store holds (reading) or takes (writing) a property of that name. */
	Boolean containsKey(String key);

	Boolean exchange(BoolProperty property);
	Boolean exchange(IntProperty property);
	Boolean exchange(Int16Args property);
	Boolean exchange(DoubleProperty property);
	Boolean exchange(FloatArgs property);
	Boolean exchange(StringProperty property);
	Boolean exchange(ColorProperty property);
	Boolean exchange(BrushProperty property);
	Boolean exchange(ImageProperty property);
	Boolean exchange(FontArgs property);

	/**
	 * The enumeration value saved or loaded under the name; a reader gives defaultValue when the
	 * name is missing.
	 */
	Enum exchange(String name, Enum value, Enum defaultValue);

	/**
	 * The nested object saved or loaded under the name, as an object of typeName.
	 */
	Object exchange(String name, Object value, String typeName, ObjFlags.Underlying flags);

	default PersFlags.Underlying getPersFlags() { return getFlags(); }
	default PersFlags.Underlying getPersistFlags() { return getFlags(); }

	default Boolean serialize(BoolProperty p) { return exchange(p); }
	default Boolean serialize(IntProperty p) { return exchange(p); }
	default Boolean serialize(Int16Args p) { return exchange(p); }
	default Boolean serialize(DoubleProperty p) { return exchange(p); }
	default Boolean serialize(FloatArgs p) { return exchange(p); }
	default Boolean serialize(StringProperty p) { return exchange(p); }
	default Boolean serialize(ColorProperty p) { return exchange(p); }
	default Boolean serialize(ImageProperty p) { return exchange(p); }
	default Boolean serialize(FontArgs p) { return exchange(p); }
	default Enum serialize(String name, Enum value, Enum defaultValue) { return exchange(name, value, defaultValue); }
	default Object serialize(String name, Object value, String typeName, ObjFlags.Underlying flags) { return exchange(name, value, typeName, flags); }

	default Boolean serializeValue(BoolProperty p) { return exchange(p); }
	default Boolean serializeValue(IntProperty p) { return exchange(p); }
	default Boolean serializeValue(DoubleProperty p) { return exchange(p); }
	default Boolean serializeValue(StringProperty p) { return exchange(p); }
	default Boolean serializeValue(ColorProperty p) { return exchange(p); }
	default Boolean serializeValue(FontArgs p) { return exchange(p); }
	default Enum serializeValue(String name, Enum value, Enum defaultValue) { return exchange(name, value, defaultValue); }
	default Object serializeValue(String name, Object value, String typeName, ObjFlags.Underlying flags) { return exchange(name, value, typeName, flags); }

	default Boolean serializeProperty(BoolProperty p) { return exchange(p); }
	default Boolean serializeProperty(IntProperty p) { return exchange(p); }
	default Boolean serializeProperty(DoubleProperty p) { return exchange(p); }
	default Boolean serializeProperty(ColorProperty p) { return exchange(p); }
	default Boolean persistProperty(ImageProperty p) { return exchange(p); }
	default Boolean persistProperty(ColorProperty p) { return exchange(p); }
	default Boolean readWriteProperty(StringProperty p) { return exchange(p); }

	default Boolean exchangeBoolean(BoolProperty p) { return exchange(p); }
	default Boolean persistBoolean(BoolProperty p) { return exchange(p); }
	default Boolean persistBool(BoolProperty p) { return exchange(p); }
	default Boolean exchangeInt(IntProperty p) { return exchange(p); }
	default Boolean exchangeInt32(IntProperty p) { return exchange(p); }
	default Boolean exchangeInt16(Int16Args p) { return exchange(p); }
	default Boolean exchangeString(StringProperty p) { return exchange(p); }
	default Boolean persistString(StringProperty p) { return exchange(p); }
	default Boolean handleString(StringProperty p) { return exchange(p); }
	default Boolean exchangeColor(ColorProperty p) { return exchange(p); }
	default Boolean persistColor(ColorProperty p) { return exchange(p); }
	default Boolean exchangeImage(ImageProperty p) { return exchange(p); }

	default Enum exchangeValue(String name, Enum value, Enum defaultValue) { return exchange(name, value, defaultValue); }
	default Enum persistValue(String name, Enum value, Enum defaultValue) { return exchange(name, value, defaultValue); }
	default Enum persistEnum(String name, Enum value, Enum defaultValue) { return exchange(name, value, defaultValue); }
	default Enum readWriteValue(String name, Enum value, Enum defaultValue) { return exchange(name, value, defaultValue); }
	default Enum exchangeEnum(String name, Enum value, Enum defaultValue) { return exchange(name, value, defaultValue); }

	default Object persistObject(String name, Object value, String typeName, ObjFlags.Underlying flags) { return exchange(name, value, typeName, flags); }
	default Object exchangeObject(String name, Object value, String typeName, ObjFlags.Underlying flags) { return exchange(name, value, typeName, flags); }
	default Object serializeObject(String name, Object value, String typeName, ObjFlags.Underlying flags) { return exchange(name, value, typeName, flags); }
	default Object exchangeArray(String name, Object value, String typeName, ObjFlags.Underlying flags) { return exchange(name, value, typeName, flags); }
	default Object persist(String name, Object value, String typeName, ObjFlags.Underlying flags) { return exchange(name, value, typeName, flags); }
	default Object readWriteObject(String name, Object value, String typeName, ObjFlags.Underlying flags) { return exchange(name, value, typeName, flags); }

	/**
	 * Opens the named group of properties (the server bag's isPropertyLocked) and tells whether it
	 * is there; a stream that holds every group (binary, the reset state) always has it.
	 * endSection closes the group (the server bag's commitChanges).
	 */
	default Boolean beginSection(String name) { return new Boolean(true); }
	default void endSection() { }
	/**
	 * Writes (or on reading checks) the signature that opens an object's data, the server bag's
	 * checkSignature; false when the data read carries another signature. A store of named groups
	 * opens the group of that name; endSection closes it.
	 */
	default Boolean serializeHeader(Object target, String signature, PersFlags.Underlying flags) { return beginSection(signature); }
	/**
	 * The handler a reading store asks for an existing object before it creates one of a stored
	 * type (the server bag's render settings); a store that creates no objects keeps none.
	 */
	default com.belnevo.sfxnet.internal.MethodDelegate getReuseHandler() { return null; }
	default void setReuseHandler(com.belnevo.sfxnet.internal.MethodDelegate handler) { }
	/** The host's entry forms on any store: the entry's value goes through the matching property and the result comes back into the entry. */
	default Boolean exchange(PersistenceHost.Int32Entry entry) { IntProperty p = new IntProperty(entry.name, entry.first, entry.second); Boolean r = exchange(p); entry.first = p.value; return r; }
	default Boolean persistImage(PersistenceHost.ImageEntry entry) { ImageProperty p = new ImageProperty(entry.name, entry.image); Boolean r = exchange(p); entry.image = p.image; return r; }
	default Boolean exchange(PersistenceHost.StringEntry entry) { BoolProperty p = new BoolProperty(entry.name, entry.enabled, entry.cached); Boolean r = exchange(p); entry.enabled = p.value; return r; }
}
