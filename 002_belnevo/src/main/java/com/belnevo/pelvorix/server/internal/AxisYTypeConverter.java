/*
 * Converts a chart series' Y axis to and from strings, and to an InstanceDescriptor, for a
 * property editor. canConvertFrom accepts String and canConvertTo accepts String or
 * InstanceDescriptor; both defer to the base TypeConverter for other types. With a context,
 * convertFrom reads the SeriesAttributes being edited and its host Chart to return a live axis.
 * Without a context it builds a bare AxisY that holds only an index. getStandardValues lists the
 * axes a series may choose, and the two flag methods mark that list as the complete set.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresIndex;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.internal.TypeConverter;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public class AxisYTypeConverter extends TypeConverter
{

    /**
     * The type argument is ignored, and the converter keeps no state of its own.
     */
    public AxisYTypeConverter(Type type)
    {
    }

    @Override
    public com.belnevo.sfxnet.System.Boolean canConvertFrom(com.belnevo.sfxnet.internal.TypeDescriptorContext context, Type type)
    {
        return new com.belnevo.sfxnet.System.Boolean(Type.opEquality(type, Type.fromClass(com.belnevo.sfxnet.System.String.class)).mValue || super.canConvertFrom(context, type).mValue);
    }
    @Override
    public com.belnevo.sfxnet.System.Boolean canConvertTo(com.belnevo.sfxnet.internal.TypeDescriptorContext context, Type type)
    {
        return new com.belnevo.sfxnet.System.Boolean(Type.opEquality(type, Type.fromClass(com.belnevo.sfxnet.System.String.class)).mValue || Type.opEquality(type, Type.fromClass(com.belnevo.sfxnet.internal.InstanceDescriptor.class)).mValue || super.canConvertTo(context, type).mValue);
    }

    public com.belnevo.sfxnet.System.Object convertFrom(com.belnevo.sfxnet.internal.TypeDescriptorContext context, CultureInfo culture, com.belnevo.sfxnet.System.Object value)
    {
        com.belnevo.sfxnet.System.Object obj = null;
        String str = value instanceof com.belnevo.sfxnet.System.String ? com.belnevo.sfxnet.System.String.unbox(value) : null;

        if (str != null)
        {
            if (context != null)
            {
                // context.getInstance() must be a SeriesAttributes whose host is a Chart;
                // otherwise these casts throw ClassCastException.
                SeriesAttributes seriesAttr = (SeriesAttributes) context.getInstance();
                Chart chart = (Chart) seriesAttr.getHost();

                // Only the exact string "Main" picks the axis of the series' own pane; any other
                // string, such as "Secondary", picks the chart's secondary Y axis.
                if (com.belnevo.sfxnet.System.String.op_Equality(str, "Main"))
                    obj = seriesAttr.getPane().getAxisY();
                else
                    obj = chart.getSecondaryAxisY();
            }
            else
            {
                // Without a context only the axis index can be restored.
                obj = new AxisY();
                ((IRequiresIndex)obj).setIndex(com.belnevo.sfxnet.System.String.op_Equality(str, "Main") ? 0 : 1);
            }
        }
        else
        {
            // Values that are not strings, including null since null fails the instanceof test,
            // are handled by the base converter.
            obj = super.convertFrom(context, culture, value);
        }

        return obj;
    }

    /**
     * value must not be null for the String or bj targets. For either it must also be an Axis.
     */
    public com.belnevo.sfxnet.System.Object convertTo(com.belnevo.sfxnet.internal.TypeDescriptorContext context, CultureInfo culture, com.belnevo.sfxnet.System.Object value, Type type)
    {
        Object obj = null;

        // For String, an axis with index 1 is written through its ToString and an axis with any
        // other index as "Main". For InstanceDescriptor, the descriptor names the value's runtime
        // class constructor that takes one Int32 and passes the axis index as its argument.
        if (Type.opEquality(type, Type.fromClass(com.belnevo.sfxnet.System.String.class)).mValue)
            obj = com.belnevo.sfxnet.System.String.box(((Axis)value).getIndex() == 1 ? value.ToString() : "Main");
        else if (Type.opEquality(type, Type.fromClass(com.belnevo.sfxnet.internal.InstanceDescriptor.class)).mValue)
            obj = new com.belnevo.sfxnet.internal.InstanceDescriptor(value.GetType().getConstructor(new Type[] { Type.fromClass(Int32.class) }), Array.fromArray(new com.belnevo.sfxnet.System.Object[] { Int32.box(((Axis)value).getIndex()) }));
        else
            obj = super.convertTo(context, culture, value, type);
            
        return (com.belnevo.sfxnet.System.Object)obj;        
    }

    public StandardValuesCollection getStandardValues(com.belnevo.sfxnet.internal.TypeDescriptorContext context)
    {
        SeriesAttributes series = (SeriesAttributes)context.getInstance();
        Chart chart = (Chart)series.getHost();
        Array axes = null;

        // Unlike convertFrom, this needs a non-null context. The pane with index 0 offers the
        // chart's primary and secondary Y axes; any other pane offers a one-item list holding its
        // own Y axis.
        if (series.getPane().getIndex() == 0)
            axes = Array.fromArray(new AxisY[] { chart.getAxisY(), chart.getSecondaryAxisY() });
        else
            axes = Array.fromArray(new AxisY[] { series.getPane().getAxisY() });

        return new StandardValuesCollection(axes);
    }

    public boolean getStandardValuesSupported(com.belnevo.sfxnet.internal.TypeDescriptorContext context)
    {
        return true;
    }

    /**
     * Exclusive as well as supported, so the list built in getStandardValues is reported as the
     * full set of choices, while convertFrom still maps any text.
     */
    public boolean getStandardValuesExclusive(com.belnevo.sfxnet.internal.TypeDescriptorContext context)
    {
        return true;
    }

    /**
     * Returns a new PelvoRix_WebForms_8 on each call.
     */
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8();
    }

}
