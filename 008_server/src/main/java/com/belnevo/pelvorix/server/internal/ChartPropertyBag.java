package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.EventHandler;

/**
 * Each nested holder pairs a property name with its value or values. The fields are public and
 * non-final, so an implementation can read and overwrite them in place.
 */
public interface ChartPropertyBag extends com.belnevo.sfxnet.internal.Layoutable
{
	class BooleanProperty
	{
		public String propertyName;
		public boolean value;
		public boolean defaultValue;

		public BooleanProperty(String propertyName, boolean value, boolean defaultValue)
		{
			this.propertyName = null;
			this.value = false;
			this.defaultValue = false;
			this.propertyName = propertyName;
			this.value = value;
			this.defaultValue = defaultValue;
		}
	}

	/**
	 * Like the other holders: the name, the value and the default the bag puts back when it has none.
	 */
	class ShortRangeProperty
	{
		public String propertyName;
		public short value;
		public short defaultValue;

		public ShortRangeProperty(String propertyName, short value, short defaultValue)
		{
			this.propertyName = null;
			this.value = 0;
			this.defaultValue = 0;
			this.propertyName = propertyName;
			this.value = value;
			this.defaultValue = defaultValue;
		}
	}

	class IntPairProperty
	{
		public String propertyName;
		public int value;
		public int defaultValue;

		public IntPairProperty(String propertyName, int value, int defaultValue)
		{
			this.propertyName = null;
			this.value = 0;
			this.defaultValue = 0;
			this.propertyName = propertyName;
			this.value = value;
			this.defaultValue = defaultValue;
		}
	}

	/**
	 * As in ShortRangeProperty: name, value and default.
	 */
	class DoubleRangeProperty
	{
		public String propertyName;
		public double value;
		public double defaultValue;

		public DoubleRangeProperty(String propertyName, double value, double defaultValue)
		{
			this.propertyName = null;
			this.value = 0.0D;
			this.defaultValue = 0.0D;
			this.propertyName = propertyName;
			this.value = value;
			this.defaultValue = defaultValue;
		}
	}

	/**
	 * As in ShortRangeProperty: name, value and default.
	 */
	class FloatRangeProperty
	{
		public String propertyName;
		public float value;
		public float defaultValue;

		public FloatRangeProperty(String propertyName, float value, float defaultValue)
		{
			this.propertyName = null;
			this.value = 0.0F;
			this.defaultValue = 0.0F;
			this.propertyName = propertyName;
			this.value = value;
			this.defaultValue = defaultValue;
		}
	}

	class StringProperty
	{
		public String propertyName;
		public String value;

		public StringProperty(String propertyName, String value)
		{
			this.propertyName = null;
			this.value = null;
			this.propertyName = propertyName;
			this.value = value;
		}
	}

	class ColorProperty
	{
		public String propertyName;
		public Color color;

		/**
		 * Whatever color is passed ends up in the field, replacing the default built first.
		 */
		public ColorProperty(String propertyName, Color color)
		{
			this.propertyName = null;
			this.color = new Color();
			this.propertyName = propertyName;
			this.color = color;
		}
	}

	class FontProperty
	{
		public String propertyName;
		public Font font;

		public FontProperty(String propertyName, Font font)
		{
			this.propertyName = null;
			this.font = null;
			this.propertyName = propertyName;
			this.font = font;
		}
	}

	class ImageProperty
	{
		public String propertyName;
		public Image image;

		public ImageProperty(String propertyName, Image image)
		{
			this.propertyName = null;
			this.image = null;
			this.propertyName = propertyName;
			this.image = image;
		}
	}

	class StreamProperty
	{
		public String propertyName;
		public com.belnevo.sfxnet.System.Drawing.Point point;

		/**
		 * Whatever point is passed ends up in the field, replacing the default built first.
		 */
		public StreamProperty(String propertyName, com.belnevo.sfxnet.System.Drawing.Point point)
		{
			this.propertyName = null;
			this.point = new com.belnevo.sfxnet.System.Drawing.Point();
			this.propertyName = propertyName;
			this.point = point;
		}
	}
	
	int getFlags();

	void setFlags(int flags);

	int getRowCount();

	void setRowCount(int rowCount);

	int getColumnCount();

	void setColumnCount(int columnCount);

	CultureInfo getCulture();

	void setCulture(CultureInfo culture);

	EventHandler getRenderSettings();

	void setRenderSettings(EventHandler renderSettings);

	boolean setBooleanProperty(ChartPropertyBag.BooleanProperty property);

	boolean setShortRangeProperty(ChartPropertyBag.ShortRangeProperty property);

	boolean setIntPairProperty(ChartPropertyBag.IntPairProperty property);

	boolean setDoubleRangeProperty(ChartPropertyBag.DoubleRangeProperty property);

	boolean setFloatRangeProperty(ChartPropertyBag.FloatRangeProperty property);

	boolean setStringProperty(ChartPropertyBag.StringProperty property);

	boolean setColorProperty(ChartPropertyBag.ColorProperty property);

	boolean setFontProperty(ChartPropertyBag.FontProperty property);

	boolean setImageProperty(ChartPropertyBag.ImageProperty property);

	boolean setStreamProperty(ChartPropertyBag.StreamProperty property);

	com.belnevo.sfxnet.System.Enum resolveEnum(String propertyName, com.belnevo.sfxnet.System.Enum inputEnum, com.belnevo.sfxnet.System.Enum resolvedEnum);

	com.belnevo.sfxnet.System.Object resolveValue(String propertyName, com.belnevo.sfxnet.System.Object inputValue, String formatString, int scale);

	boolean setPropertyValue(com.belnevo.sfxnet.System.Object targetObj, String propertyName, int flags);

	boolean supportsProperty(String propertyName);

	boolean isPropertyLocked(String propertyName);

	void commitChanges();

	// The forms the chart's own serialize methods call. Each property holder carries a name, the
	// current value and the default; the bag writes the value, or on reading puts the read value
	// (or the default) into it, and the caller takes the value back from the holder. The row count
	// of the bag is the mask of file contents (FileContents bits) being read or written, the
	// column count the build of the file.

	/**
	 * An int property: name, value and default.
	 */
	class IntProperty
	{
		public String propertyName;
		public int value;
		public int defaultValue;

		public IntProperty(String propertyName, int value, int defaultValue)
		{
			this.propertyName = propertyName;
			this.value = value;
			this.defaultValue = defaultValue;
		}
	}

	default boolean serializeInt(IntProperty property)
	{
		IntPairProperty pair = new IntPairProperty(property.propertyName, property.value, property.defaultValue);
		boolean result = setIntPairProperty(pair);
		property.value = pair.value;
		return result;
	}

	default boolean serializeBoolean(BooleanProperty property)
	{
		return setBooleanProperty(property);
	}

	default boolean serializeString(StringProperty property)
	{
		return setStringProperty(property);
	}

	default boolean serializeColor(ColorProperty property)
	{
		return setColorProperty(property);
	}

	default boolean serializeFont(FontProperty property)
	{
		return setFontProperty(property);
	}

	default com.belnevo.sfxnet.System.Enum serializeEnum(String propertyName, com.belnevo.sfxnet.System.Enum value, com.belnevo.sfxnet.System.Enum defaultValue)
	{
		return resolveEnum(propertyName, value, defaultValue);
	}

	/**
	 * Writes the object (which serializes its own properties) or reads it back, creating one of the
	 * named type when none is given.
	 */
	default com.belnevo.sfxnet.System.Object serializeObject(String propertyName, com.belnevo.sfxnet.System.Object value, String typeName, int flags)
	{
		return resolveValue(propertyName, value, typeName, flags);
	}

	/**
	 * Checks (on reading) or writes (on writing) the signature that opens the object's data; false
	 * when the data read carries another signature.
	 */
	default boolean checkSignature(com.belnevo.sfxnet.System.Object target, String signature, int flags)
	{
		return setPropertyValue(target, signature, flags);
	}

	/**
	 * True when the data holds the named object.
	 */
	default boolean hasObject(String propertyName)
	{
		return supportsProperty(propertyName);
	}

	// The names the menus, panes and legend exchange their properties by (the serialize forms above).

	default boolean exchange(IntPairProperty property)
	{
		return setIntPairProperty(property);
	}

	default boolean exchangeInt(IntPairProperty property)
	{
		return setIntPairProperty(property);
	}

	default boolean exchangeDouble(DoubleRangeProperty property)
	{
		return setDoubleRangeProperty(property);
	}

	default boolean exchangeBoolean(BooleanProperty property)
	{
		return setBooleanProperty(property);
	}
	default com.belnevo.sfxnet.System.Object exchangeObject(String propertyName, com.belnevo.sfxnet.System.Object value, String typeName, int flags)
	{
		return resolveValue(propertyName, value, typeName, flags);
	}

	default boolean exchange(StringProperty property)
	{
		return setStringProperty(property);
	}

	default boolean exchange(BooleanProperty property)
	{
		return setBooleanProperty(property);
	}

	default com.belnevo.sfxnet.System.Enum exchangeValue(String propertyName, com.belnevo.sfxnet.System.Enum value, com.belnevo.sfxnet.System.Enum defaultValue)
	{
		return resolveEnum(propertyName, value, defaultValue);
	}

	default boolean setIntProperty(IntProperty property)
	{
		return serializeInt(property);
	}

	/** The build of the file being read or written (the column count). */
	default int getVersion()
	{
		return getColumnCount();
	}

	default int getContents()
	{
		return getRowCount();
	}

	default void setContents(int contents)
	{
		setRowCount(contents);
	}

	default void setBuild(int build)
	{
		setColumnCount(build);
	}

	/**
	 * Gives the interface a static GetAssembly. It returns PelvoRix_WebForms_Base, not the
	 * PelvoRix_WebForms returned by ChartStateStore, CommandFormatter, Extent and LayoutElement.
	 */
	class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_Base();
		}
	}
}
