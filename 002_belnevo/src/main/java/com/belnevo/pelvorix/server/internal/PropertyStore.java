package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.server.internal.Internal.PersFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Enum;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;

/**
 * Where the statistical studies save and load their settings: one exchange call either writes
 * the property's value or reads it back into the property (a reader leaves the default when the
 * name is missing), so the same code serves both directions. The version and contents tell which
 * store is being read; nested objects are exchanged by name.
 */
public interface PropertyStore
{
	class BoolParameter
	{
		public String name;
		public Boolean value;
		public Boolean defaultValue;

		public BoolParameter(String name, Boolean value, Boolean defaultValue)
		{
			this.name = name;
			this.value = value;
			this.defaultValue = defaultValue;
		}
	}

	class IntParameter
	{
		public String name;
		public Int32 value;
		public Int32 defaultValue;

		public IntParameter(String name, Int32 value, Int32 defaultValue)
		{
			this.name = name;
			this.value = value;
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
			this.value = value;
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
			this.value = value;
		}
	}

	/** The store's format version (properties added later are exchanged only from theirs on). */
	Int32 getVersion();

	void setVersion(Int32 value);

	/** Which parts of the chart the store holds (FileContents bits). */
	int getContents();

	PersFlags.Underlying getPersistFlags();

	/** Each returns true when the property was written or found. */
	Boolean exchange(BoolParameter property);

	Boolean exchange(IntParameter property);

	Boolean exchange(DoubleProperty property);

	Boolean exchange(StringProperty property);

	Boolean exchange(ColorProperty property);

	/** The enumeration value saved or loaded under the name; defaultValue when a reader lacks it. */
	Enum exchange(String name, Enum value, Enum defaultValue);

	/** The nested object (or array) saved or loaded under the name, as an object of typeName. */
	Object exchange(String name, Object value, String typeName, ObjFlags.Underlying flags);

	default Boolean exchangeBool(BoolParameter p) { return exchange(p); }
	default Boolean exchangeBoolean(BoolParameter p) { return exchange(p); }
	default Boolean exchangeInt(IntParameter p) { return exchange(p); }
	default Boolean exchangeDouble(DoubleProperty p) { return exchange(p); }

	default Boolean serialize(BoolParameter p) { return exchange(p); }
	default Boolean serialize(IntParameter p) { return exchange(p); }
	default Boolean serialize(DoubleProperty p) { return exchange(p); }
	default Boolean serialize(ColorProperty p) { return exchange(p); }
	default Boolean serializeInt(IntParameter p) { return exchange(p); }
	default Boolean serializeColor(ColorProperty p) { return exchange(p); }

	default Boolean add(BoolParameter p) { return exchange(p); }
	default Boolean add(IntParameter p) { return exchange(p); }
	default Boolean register(BoolParameter p) { return exchange(p); }
	default Boolean register(IntParameter p) { return exchange(p); }
	default Boolean sync(BoolParameter p) { return exchange(p); }
	default Boolean sync(IntParameter p) { return exchange(p); }
	default Boolean transfer(IntParameter p) { return exchange(p); }
	default Boolean transfer(DoubleProperty p) { return exchange(p); }

	default Enum persistValue(String name, Enum value, Enum defaultValue) { return exchange(name, value, defaultValue); }
	default Enum serializeValue(String name, Enum value, Enum defaultValue) { return exchange(name, value, defaultValue); }
	default Enum exchangeEnum(String name, Enum value, Enum defaultValue) { return exchange(name, value, defaultValue); }
	default Enum serializeEnum(String name, Enum value, Enum defaultValue) { return exchange(name, value, defaultValue); }

	default Object exchangeObject(String name, Object value, String typeName, ObjFlags.Underlying flags) { return exchange(name, value, typeName, flags); }
	default Object persistObject(String name, Object value, String typeName, ObjFlags.Underlying flags) { return exchange(name, value, typeName, flags); }
	default Object serializeArray(String name, Object value, String typeName, ObjFlags.Underlying flags) { return exchange(name, value, typeName, flags); }
	default Object serializeObject(String name, Object value, String typeName, Enum flags) { return exchange(name, value, typeName, (ObjFlags.Underlying) flags); }
}
