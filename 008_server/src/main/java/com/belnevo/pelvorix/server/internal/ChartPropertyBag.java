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
		public boolean flag;

		public BooleanProperty(String propertyName, boolean value, boolean flag)
		{
			this.propertyName = null;
			this.value = false;
			this.flag = false;
			this.propertyName = propertyName;
			this.value = value;
			this.flag = flag;
		}
	}

	/**
	 * min and max are stored as given, with no check that min is not above max.
	 */
	class ShortRangeProperty
	{
		public String propertyName;
		public short min;
		public short max;

		public ShortRangeProperty(String propertyName, short min, short max)
		{
			this.propertyName = null;
			this.min = 0;
			this.max = 0;
			this.propertyName = propertyName;
			this.min = min;
			this.max = max;
		}
	}

	class IntPairProperty
	{
		public String propertyName;
		public int first;
		public int second;

		public IntPairProperty(String propertyName, int first, int second)
		{
			this.propertyName = null;
			this.first = 0;
			this.second = 0;
			this.propertyName = propertyName;
			this.first = first;
			this.second = second;
		}
	}

	/**
	 * As in ShortRangeProperty, the bounds are stored unchecked and unordered.
	 */
	class DoubleRangeProperty
	{
		public String propertyName;
		public double min;
		public double max;

		public DoubleRangeProperty(String propertyName, double min, double max)
		{
			this.propertyName = null;
			this.min = 0.0D;
			this.max = 0.0D;
			this.propertyName = propertyName;
			this.min = min;
			this.max = max;
		}
	}

	/**
	 * As in ShortRangeProperty, the bounds are stored unchecked and unordered.
	 */
	class FloatRangeProperty
	{
		public String propertyName;
		public float min;
		public float max;

		public FloatRangeProperty(String propertyName, float min, float max)
		{
			this.propertyName = null;
			this.min = 0.0F;
			this.max = 0.0F;
			this.propertyName = propertyName;
			this.min = min;
			this.max = max;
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
