/*
 * Converts chart panes to text, from text, and to an InstanceDescriptor that rebuilds a pane
 * through a constructor taking one Int32 index. Parsing reads the number after '#', then either
 * finds that pane in the chart that owns the context's SeriesAttributes instance or builds a
 * detached pane and gives it the index. The standard values come from the same chart's pane
 * collection, so getStandardValues needs a context whose instance is a SeriesAttributes owned by a
 * Chart. Other source and destination types go to the base converter.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.internal.TypeConverter;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.InstanceDescriptor;
import com.belnevo.sfxnet.internal.TypeDescriptorContext;
import com.belnevo.sfxnet.internal.TypeConverterBase;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class PaneConverter extends TypeConverterBase implements Serializable
{
    private static final long serialVersionUID = -1112102015L;

    public PaneConverter(Type type)
    {
        super(type);
    }

    @Override
    public Boolean canConvertTo(TypeDescriptorContext context, Type destinationType)
    {
        if (Type.equal(destinationType, Type.of(String.class)).mValue)
        {
            return new Boolean(true);
        }
        if (Type.equal(destinationType, Type.of(InstanceDescriptor.class)).mValue)
        {
            return new Boolean(true);
        }
        return super.canConvertTo(context, destinationType);
    }

    @Override
    public Object convertTo(TypeDescriptorContext context, CultureInfo culture, Object value, Type destinationType)
    {
        if (Type.equal(destinationType, Type.of(String.class)).mValue)
        {
            return value.toNetString();
        }
        else if (Type.equal(destinationType, Type.of(InstanceDescriptor.class)).mValue)
        {
            // Uses the constructor of the value's runtime type that takes one Int32, with the
            // pane's getIndex() as the argument, so the value must be a Pane for the cast to
            // succeed.
            return new InstanceDescriptor(value.getNetType().getConstructor(
                    new Type[] { Type.of(Int32.class) }), Array.fromArray((java.lang.Object) new Object[] { ((Pane) value)
                            .getIndex() }));
        }

        return super.convertTo(context, culture, value, destinationType);
    }

    @Override
    public Boolean canConvertFrom(TypeDescriptorContext context, Type sourceType)
    {
        if (Type.equal(sourceType, Type.of(String.class)).mValue)
        {
            return new Boolean(true);
        }
        return super.canConvertFrom(context, sourceType);
    }

    @Override
    public Object convertFrom(TypeDescriptorContext context, CultureInfo culture, Object value)
    {
        // Values that are not String become null here and go to the base converter.
        String text = (value instanceof String ? (String) value : (String) null);
        if (String.notEqual(text, (String) null).mValue)
        {
            // the pane number follows '#' and is one-based
            Int32 index = Int32.parse(
                    text.substring(Int32.add(text.indexOf(new Char('#')).copy(), new Int32(1)).copy()),
                    CultureInfo.invariantCulture()).copy();

            Pane pane = (Pane) null;
            if (Object.notEqual(context, (TypeDescriptorContext) null).mValue)
            {
                // The context's instance must be a SeriesAttributes owned by a Chart, and the
                // lookup is zero-based. Example: "Pane #3" parses to 3 and looks up item 2.
                pane = ((Chart) ((SeriesAttributes) context.getInstance()).getOwner()).getPanes().getItemPane(
                        Int32.subtract(index, new Int32(1)).copy());
            }
            else
            {
                // With no context there is no chart to search, so a new pane gets the same
                // zero-based index through IndexNotifier.
                pane = new Pane();
                ((IndexNotifier) pane).onIndexChanged(Int32.subtract(index, new Int32(1))
                        .copy());
            }
            return pane;
        }
        return super.convertFrom(context, culture, value);
    }

    public TypeConverter.StandardValuesCollection getStandardValues(TypeDescriptorContext context)
    {
        // A null context or a non-SeriesAttributes instance fails here; there is no fallback as in
        // convertFrom.
        Chart chart = (Chart) ((SeriesAttributes) context.getInstance()).getOwner();
        return new TypeConverter.StandardValuesCollection(chart.getPanes());
    }

    public Boolean getStandardValuesSupported(TypeDescriptorContext context)
    {
        return new Boolean(true);
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms();
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // Writes only a version byte; the converter carries no other state to persist.
        out.write(0);
    }

    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException
    {
        // Reads and discards the version byte that writeObject wrote.
        byte version = (byte) in.readByte();
    }
}
