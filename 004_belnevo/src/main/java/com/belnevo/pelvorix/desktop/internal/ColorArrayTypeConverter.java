/*
 * Converts a Color array to a comma-separated list of "#RRGGBB" hex entries, parses such a list
 * back into a Color array, and builds an InstanceDescriptor that pairs the value's Color[]
 * constructor with the value itself. canConvertTo and convertTo agree on String and
 * InstanceDescriptor, while canConvertFrom and convertFrom handle only String. Every other type
 * falls through to TypeConverterBase. This class's own serialized form is a single placeholder
 * byte, written and read back.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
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
import com.belnevo.sfxnet.internal.bg;
import com.belnevo.sfxnet.internal.InstanceDescriptor;
import com.belnevo.sfxnet.internal.TypeDescriptorContext;

import java.io.IOException;

/**
 * Converts between color arrays and a comma-separated string, and to InstanceDescriptor.
 */
public class ColorArrayTypeConverter extends com.belnevo.sfxnet.internal.TypeConverterBase implements java.io.Serializable
{
    private static final long serialVersionUID = 1777966166L;

    public ColorArrayTypeConverter(Type type)
    {
        super(type);
    }

    @Override
    public Boolean canConvertTo(TypeDescriptorContext context, Type sourceType)
    {
        // Only String and InstanceDescriptor sources are accepted here; any other source type goes to the base
        // class.
        if (Type.equal(sourceType, Type.fromClass(String.class)).mValue)
            return new Boolean(true);
        if (Type.equal(sourceType, Type.fromClass(InstanceDescriptor.class)).mValue)
            return new Boolean(true);

        return super.canConvertTo(context, sourceType);
    }

    @Override
    public Object convertTo(TypeDescriptorContext context, CultureInfo culture, Object value, Type destinationType)
    {
        if (Type.equal(destinationType, Type.fromClass(String.class)).mValue)
        {
            // Any value that is not a Color array leaves colors null, so no entries are produced.
            Color[] colors = Array.isArrayOf(value, Color.class) ? (Color[])Array.toNative((Array)value) : (Color[])null;
            bg output = new bg();
            
            // The pattern renders each color as '#', then R, G and B as two uppercase hex digits,
            // then a comma, so R=255, G=0, B=128 gives "#FF0080,".
            if (Array.notEqual(colors, (Color[])null).mValue)
                for (Color item : colors)
                    output.a(new String("#{0:X2}{1:X2}{2:X2},"), item.getR().getValue(), item.getG().getValue(), item.getB().getValue());

            // Drop the trailing separator
            if (output.bn().mValue > 0)
                output.D(Int32.opSubtraction(output.bn(), new Int32(1)));
            
            return output.n();
        }

        else
        if (Type.equal(destinationType, Type.fromClass(InstanceDescriptor.class)).mValue)
            return new InstanceDescriptor(value.GetType().getConstructor( new Type[] { Type.fromClass(Color[].class) }), Array.fromArray((java.lang.Object) new Object[] { value }));

        // Destinations other than String and InstanceDescriptor are left to the base converter.
        return super.convertTo(context, culture, value, destinationType);
    }

    @Override
    public Boolean canConvertFrom(TypeDescriptorContext context, Type destinationType)
    {
        // Only String is advertised as a target here, although conversion to InstanceDescriptor is also handled.
        if (Type.equal(destinationType, Type.fromClass(String.class)).mValue)
            return new Boolean(true);

        return super.canConvertFrom(context, destinationType);
    }

    @Override
    public Object convertFrom(TypeDescriptorContext context, CultureInfo culture, Object value)
    {
        // A value that is not a String becomes null here and goes to the base class at the end.
        String list = value instanceof String ? (String)value : (String)null;

        if (String.notEqual(list, (String)null).mValue)
        {
            // Splitting on commas gives one entry per color, so "#FF0000,#00FF00" yields two
            // strings and a two-element array; ChartDrawingHelper.parseColor turns each entry into
            // a color.
            String[] strings = list.split( new Char[] { new Char(',')} );
            Color[] colors = Color.cB( new Int32(strings.length) );
            Int32 i = new Int32(0);

            for (String item : strings)
            {
                // i advances once per entry, so colors[i] matches the entry's position in the
                // list.
                colors[i.mValue].set( ChartDrawingHelper.parseColor(item) );
                Int32.increment(i);
            }

            return Array.fromArray((java.lang.Object) colors);
        }

        return super.convertFrom(context, culture, value);
    }

    /**
     * Writes one zero byte; readObject must consume exactly that byte.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws IOException
    {
        byte flag = 0;
        out.write(flag);
    }

    /**
     * Reads and discards the byte written by writeObject.
     */
    private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        byte flag = in.readByte();
    }

    /**
     * Returns a new PelvoRix_WinForms object, typed as Assembly, on every call.
     */
    public static Assembly GetAssembly()
    {
        return (new PelvoRix_WinForms());
    }
}
