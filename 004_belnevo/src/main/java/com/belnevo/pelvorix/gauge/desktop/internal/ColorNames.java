package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.ArgumentException;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Helpers the gauge elements share: saving and loading a style property by the style's name, the
 * culture property, and snapping an angle to the nearer end of an arc.
 */
public final class ColorNames
{
	private ColorNames()
	{
	}

	/** The element's style under "Style", written only when it differs from the default. */
	public static GaugeStyle persistStyle(Boolean format, ObjectSerializer serializer, GaugeStyle current, GaugeStyle defaultStyle)
	{
		return persistStyle(format, serializer, current, defaultStyle, StyleSerializationOption.SaveIfChanged.mUnderlyingValue);
	}

	public static GaugeStyle persistStyle(Boolean format, ObjectSerializer serializer, GaugeStyle current, GaugeStyle defaultStyle, StyleSerializationOption.Underlying option)
	{
		return persistStyle(format, serializer, current, defaultStyle, option, new String("Style"));
	}

	/**
	 * Saves or loads a style property as the style's name; the serializer's direction decides
	 * which (the format flag of the element's persist call is not needed here). With
	 * SaveIfChanged the default style is not written and a missing entry loads as the default;
	 * with AlwaysSave it is always written and a missing entry leaves the current style. A stored
	 * name loads as the built-in style of that name of the same kind; a name that is none of them
	 * leaves the current style.
	 */
	public static GaugeStyle persistStyle(Boolean format, ObjectSerializer serializer, GaugeStyle current, GaugeStyle defaultStyle, StyleSerializationOption.Underlying option, String name)
	{
		boolean always = option.mValue == StyleSerializationOption.AlwaysSave.mUnderlyingValue.mValue;
		StyleName entry = new StyleName(name, current.getName(), always ? null : defaultStyle.getName());
		serializer.serialize(entry);
		if (serializer.isSaving() || entry.value == null || sameName(entry.value, current.getName()))
		{
			return current;
		}
		if (sameName(entry.value, defaultStyle.getName()))
		{
			return defaultStyle;
		}
		GaugeStyle found = findStyle(current.getClass(), entry.value);
		return found != null ? found : current;
	}

	/**
	 * The palette, as persistStyle does it; on loading, args.modified tells whether the palette
	 * loaded differs from the default.
	 */
	public static GaugeStyle serializePalette(PaletteArgs args)
	{
		GaugeStyle result = persistStyle(args.isSaving, args.serializer, args.palette, args.defaultPalette, args.option, args.name);
		if (!args.serializer.isSaving())
		{
			args.modified = new Boolean(!sameName(result.getName(), args.defaultPalette.getName()));
		}
		return result;
	}

	/**
	 * A culture used to format values must name a region: a neutral culture (a language only,
	 * such as "de") throws ArgumentException. Null (the gauge's or system culture) is fine.
	 */
	public static void validateCulture(CultureInfo value)
	{
		if (value != null && value.isNeutralCulture().mValue)
		{
			throw new ArgumentException(new String("A neutral culture cannot be used to format values: " + value.getName().mValue));
		}
	}

	/** The culture property, saved as the culture's name under "Culture"; none (null) is not written. */
	public static void serializeCulture(CultureArgs args)
	{
		ObjectSerializer.StringEntry entry = new ObjectSerializer.StringEntry(new String("Culture"), args.culture == null ? null : args.culture.getName());
		args.serializer.serializeEntry(entry);
		if (!args.serializer.isSaving() && entry.value != null)
		{
			args.culture = new CultureInfo(entry.value);
		}
	}

	/** The name an element is shown under: the name of its class (BitmapImage, Title, ...). */
	public static String getName(java.lang.Object element)
	{
		return new String(element.getClass().getSimpleName());
	}

	/**
	 * Sets what a file of the format holds: a template (BinaryTemplate, XmlTemplate) the
	 * metadata and appearance without the values, any other file the values as well; both are
	 * user files, so an unmodified palette is not written.
	 */
	public static void prepareSerializer(StreamSerializer serializer, FileFormat.Underlying format, BaseGauge gauge)
	{
		boolean template = format.mValue == FileFormat.Underlying.BinaryTemplate || format.mValue == FileFormat.Underlying.XmlTemplate;
		serializer.setContents(new com.belnevo.sfxnet.System.Int32(template ? FileContents.Underlying.MetaInformation : FileContents.Underlying.MetaInformation | FileContents.Underlying.Data));
		serializer.setFlags(new com.belnevo.pelvorix.desktop.internal.Internal.PersFlags.Underlying(com.belnevo.pelvorix.desktop.internal.Internal.PersFlags.Underlying.User));
	}

	/** A range as it is listed: its name and the values it spans, e.g. "Section 20 - 40". */
	public static String format(com.belnevo.pelvorix.gauge.desktop.internal.Primitives.Range range)
	{
		return String.format(new String("{0} {1} - {2}"), new com.belnevo.sfxnet.System.Object[] { range.getDisplayName(), range.getMin(), range.getMax() });
	}

	/** The trace listener of that name added in this run; null when there is none. */
	public static TraceOutput getTraceOutput(String name)
	{
		return TraceOutput.find(name);
	}

	public static String getDisplayName(java.lang.Object element)
	{
		return getName(element);
	}

	/** Of the two ends of an arc, the one nearer to the angle (degrees, either way round the circle). */
	public static Single clamp(Single start, Single end, Single angle)
	{
		return arcDistance(angle.mValue, start.mValue) <= arcDistance(angle.mValue, end.mValue) ? start : end;
	}

	private static float arcDistance(float a, float b)
	{
		float d = Math.abs(a - b) % 360F;
		return Math.min(d, 360F - d);
	}

	private static boolean sameName(String a, String b)
	{
		return a == null ? b == null : b != null && a.mValue.equals(b.mValue);
	}

	/** The built-in style of that name: the one a public static factory of the style class makes. */
	private static GaugeStyle findStyle(Class<?> styleClass, String name)
	{
		for (Method m : styleClass.getMethods())
		{
			if (Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 0 && m.getReturnType() == styleClass)
			{
				try
				{
					GaugeStyle style = (GaugeStyle) m.invoke(null);
					if (style != null && sameName(style.getName(), name))
					{
						return style;
					}
				}
				catch (ReflectiveOperationException e)
				{
					throw new IllegalStateException(e);
				}
			}
		}
		return null;
	}

	/** A style property: the style's name, with the default style's name as its default (or none). */
	private static final class StyleName extends ObjectSerializer.Property
	{
		String value;

		StyleName(String name, String value, String defaultName)
		{
			super(name, defaultName);
			this.value = value;
		}

		@Override
		protected java.lang.Object get()
		{
			return value;
		}

		@Override
		protected void set(java.lang.Object value)
		{
			this.value = (String) value;
		}
	}

	/** The culture property of a gauge or value format; serializeCulture sets culture on loading. */
	public static class CultureArgs
	{
		public final Boolean format;
		public final ObjectSerializer serializer;
		public CultureInfo culture;

		public CultureArgs(Boolean format, ObjectSerializer serializer, CultureInfo culture)
		{
			this.format = format;
			this.serializer = serializer;
			this.culture = culture;
		}
	}

	/** The palette property of a gauge: what serializePalette reads, and whether the palette loaded differs from the default. */
	public static class PaletteArgs
	{
		public final Boolean isSaving;
		public final ObjectSerializer serializer;
		public final GaugeStyle palette;
		public final GaugeStyle defaultPalette;
		public final StyleSerializationOption.Underlying option;
		public final String name;
		public Boolean modified;

		public PaletteArgs(Boolean isSaving, ObjectSerializer serializer, GaugeStyle palette, GaugeStyle defaultPalette, StyleSerializationOption.Underlying option, String name, Boolean modified)
		{
			this.isSaving = isSaving;
			this.serializer = serializer;
			this.palette = palette;
			this.defaultPalette = defaultPalette;
			this.option = option;
			this.name = name;
			this.modified = modified;
		}
	}
}
