/*
 * Converts between Color arrays and comma-separated color text for the type-converter machinery.
 * From a string it splits on commas and parses each piece with ColorParser. To a string it writes
 * each color as #RRGGBB, joined by commas. To an InstanceDescriptor it points at the value's
 * constructor that takes a Color array, and requests for any other type go to TypeConverter.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.ColorParser;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.ComponentModel.TypeConverter;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.InstanceDescriptor;
import com.belnevo.sfxnet.internal.ScriptBuilder;
import com.belnevo.sfxnet.internal.TypeDescriptorContext;

public class ColorArrayConverter extends TypeConverter
{
    @Override
    public boolean canConvertFrom( TypeDescriptorContext context, Type type )
    {
        // String is the only source type added here; the base class decides every other type.
        return ( type == Type.typeOf( com.belnevo.sfxnet.System.String.class ) || super.canConvertFrom( context, type ) );
    }

    @Override
    public boolean canConvertTo( TypeDescriptorContext context, Type type )
    {
        return ( type == Type.typeOf( com.belnevo.sfxnet.System.String.class ) || type == Type.typeOf( InstanceDescriptor.class ) || super.canConvertTo( context, type ) );
    }

    @Override
    public com.belnevo.sfxnet.System.Object convertFrom( TypeDescriptorContext context, CultureInfo info, com.belnevo.sfxnet.System.Object value )
    {
        // Only a wrapped string is parsed; any other value, null included, goes to the base
        // conversion.
        String str = ( value instanceof com.belnevo.sfxnet.System.String ) ? com.belnevo.sfxnet.System.String.unwrap( value ) : null;
        com.belnevo.sfxnet.System.Object result = null;
        if( str != null )
        {
            String[] array = com.belnevo.sfxnet.System.String.split( str, new char[] { ',' } );
            // The array is sized to the piece count and each preallocated element is filled with
            // assign; i always equals index here.
            Color[] colors = Color.createArray( array.length );
            String[] items = array;
            int i = 0;
            for( int index = 0; index < items.length; index++ )
            {
                String s = items[index];
                colors[i++].assign( ColorParser.parse( s ) );
            }
            result = Array.wrap( colors );
        }
        else
        {
            result = super.convertFrom( context, info, value );
        }
        return result;
    }

    @Override
    public com.belnevo.sfxnet.System.Object convertTo( TypeDescriptorContext context, CultureInfo info, com.belnevo.sfxnet.System.Object value, Type type )
    {
        Object result = null;
        if( type == Type.typeOf( com.belnevo.sfxnet.System.String.class ) )
        {
            Color[] colors = null;
            // A value that is not a Color array leaves colors null, so the result is an empty
            // string.
            if( Array.isArrayOf( value, Color.class ) )
            {
                colors = (Color[])Array.unwrap( (Array)value );
            }
            ScriptBuilder builder = new ScriptBuilder();

            if( colors != null )
            {
                Color[] items = colors;
                for( int index = 0; index < items.length; index++ )
                {
                    Color color = items[index].copy();
                    // Each color is written as uppercase two-digit hex red, green and blue, with
                    // alpha dropped: red then blue gives "#FF0000,#0000FF" once the trailing comma
                    // is removed.
                    builder.appendFormat( "#{0:X2}{1:X2}{2:X2},", com.belnevo.sfxnet.System.Byte.valueOf( color.getR() ), com.belnevo.sfxnet.System.Byte.valueOf( color.getG() ), com.belnevo.sfxnet.System.Byte.valueOf( color.getB() ) );
                }
            }
            // drop the trailing separator, if anything was written
            if( builder.getLength() > 0 )
            {
                builder.setLength( builder.getLength() - 1 );
            }
            result = com.belnevo.sfxnet.System.String.wrap( builder.ToString() );
        }
        else if( type == Type.typeOf( InstanceDescriptor.class ) )
        {
            // The descriptor names the constructor of the value's runtime type that takes a Color
            // array, with the value itself as the only argument.
            result = new InstanceDescriptor( value.GetType().getConstructor( new Type[] { Type.typeOf( Color[].class ) } ), Array.wrap( new com.belnevo.sfxnet.System.Object[] { value } ) );
        }
        else
        {
            result = super.convertTo( context, info, value, type );
        }
        return (com.belnevo.sfxnet.System.Object)result;
    }

    //region Type System
    public static Assembly GetAssembly()
    {
        // Returns a new PelvoRix_WebForms_8 on each call.
        return new PelvoRix_WebForms_8();
    }
    //endregion Type System
}
