/*
 * Converts Color arrays to and from comma-separated "#RRGGBB" text, and to an InstanceDescriptor
 * that rebuilds the array through a constructor taking Color[]. Every other source or destination
 * type goes to TypeConverterBase.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.InstanceDescriptor;
import com.belnevo.sfxnet.internal.TextBuilder;
import com.belnevo.sfxnet.internal.TypeConverterBase;
import com.belnevo.sfxnet.internal.TypeDescriptorContext;

public class ColorArrayConverter extends TypeConverterBase
{
	public ColorArrayConverter(Type type)
	{
		super(type);
	}

	@Override
	public Boolean canConvertTo(TypeDescriptorContext ctx, Type destType)
	{
		return (Type.opEquality(destType, Type.typeOf(String.class))).mValue ? new Boolean(true) : ((Type.opEquality(destType, Type.typeOf(InstanceDescriptor.class))).mValue ? new Boolean(true) : super.canConvertTo(ctx, destType));
	}

	@Override
	public Object convertTo(TypeDescriptorContext ctx, CultureInfo culture, Object v, Type destType)
	{
		// A value that is not a Color array becomes an empty string. Red and blue become
		// "#FF0000,#0000FF", and the alpha channel is not written.
		if ((Type.opEquality(destType, Type.typeOf(String.class))).mValue)
		{
			Color[] colorArray = null;
			if (Array.isArrayOf(v, Color.class))
			{
				colorArray = (Color[])Array.toJavaArray((Array)v);
			}
			TextBuilder sb = new TextBuilder();
			if ((Array.opInequality(colorArray, (Color[])null)).mValue)
			{
				for (int i = 0; i < colorArray.length; ++i)
				{
					Color c = colorArray[i];
					// X2 writes each channel as two uppercase hex digits, so 10 becomes "0A". Each
					// entry ends with a comma, and the last one is trimmed below.
					sb.appendFormat(new String("#{0:X2}{1:X2}{2:X2},"), c.getR().getValue(), c.getG().getValue(), c.getB().getValue());
				}
			}
			// Drop the trailing comma
			if (sb.getLength().mValue > 0)
				sb.setLength(Int32.opSubtraction(sb.getLength(), new Int32(1)));
			// Only the red, green and blue channels take part in the text form.
			return sb.build();
		}
		// The constructor is looked up on the value's own runtime type, with a single Color[]
		// parameter, and v is passed as its only argument.
		return (Type.opEquality(destType, Type.typeOf(InstanceDescriptor.class))).mValue ? new InstanceDescriptor(v.GetType().getConstructor(new Type[] { Type.typeOf(Color[].class) }), Array.wrap(new Object[] { v })) : super.convertTo(ctx, culture, v, destType);
	}

	@Override
	public Boolean canConvertFrom(TypeDescriptorContext ctx, Type sourceType)
	{
		return (Type.opEquality(sourceType, Type.typeOf(String.class))).mValue ? new Boolean(true) : super.canConvertFrom(ctx, sourceType);
	}

	@Override
	public Object convertFrom(TypeDescriptorContext ctx, CultureInfo culture, Object v)
	{
		// Anything that is not a String goes to the base converter.
		String s = v instanceof String ? (String)v : (String)null;
		if (String.opInequality(s, (String)null).mValue)
		{
			// Each piece between commas becomes one color, so the array length equals the number
			// of pieces, and ChartRenderUtils.parseColor decides what each piece means.
			String[] strArray = s.split(new Char[] { new Char(',') });
			Color[] colorArray = Color.newArray(new Int32(strArray.length));
			Int32 j = new Int32(0);
			for (int i = 0; i < strArray.length; ++i)
			{
				String s2 = strArray[i];
				colorArray[(j.mValue)].assign(ChartRenderUtils.parseColor(s2));
				// j moves in step with i, so color j comes from piece j.
				Int32.increment(j);
			}
			return Array.wrap(colorArray);
		}
		return super.convertFrom(ctx, culture, v);
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
