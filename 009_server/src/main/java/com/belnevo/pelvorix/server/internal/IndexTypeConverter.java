/*
 * Converts index values to and from text for property display. Converting to String turns any
 * negative index into "All" and formats other indexes with the given culture. Converting from an
 * empty string or "All" gives -1. Every other case is left to the base TypeConverter.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.TypeConverter;

public final class IndexTypeConverter extends TypeConverter
{
  @Override
  public com.belnevo.sfxnet.System.Object convertTo(com.belnevo.sfxnet.internal.TypeDescriptorContext context, CultureInfo cultureInfo, com.belnevo.sfxnet.System.Object o, Type Type)
  {
    // Only a String target is handled here. In that case o must be an Int32, since it is cast
    // without a check.
    if ( Type.areEqual( Type, Type.typeOf( com.belnevo.sfxnet.System.String.class ) ).mValue )
    {
      // For example, -1 or -7 becomes "All" and 3 becomes "3" formatted with cultureInfo. A
      // negative index therefore comes back as -1 after a round trip through text.
      Int32 index = ((Int32) o).copy();
      // Negative indices are shown as "All"
      return Int32.lessThan( index, new Int32( 0 ) ).mValue ? (com.belnevo.sfxnet.System.Object) new com.belnevo.sfxnet.System.String( "All" ) : (com.belnevo.sfxnet.System.Object) index.format( (com.belnevo.sfxnet.internal.FormatProvider) cultureInfo );
    }
    else
      return super.convertTo( context, cultureInfo, o, Type );
  }

  @Override
  public com.belnevo.sfxnet.System.Boolean canConvertTo(com.belnevo.sfxnet.internal.TypeDescriptorContext context, Type Type)
  {
    // Reporting String support tells callers they may ask convertTo for text.
    if ( Type.areEqual( Type, Type.typeOf( com.belnevo.sfxnet.System.String.class ) ).mValue )
      return new com.belnevo.sfxnet.System.Boolean( true );
    else
      return super.canConvertTo( context, Type );
  }

  @Override
  public com.belnevo.sfxnet.System.Object convertFrom(com.belnevo.sfxnet.internal.TypeDescriptorContext context, CultureInfo cultureInfo, com.belnevo.sfxnet.System.Object o)
  {
    // Input that is not a string becomes null here, which skips the special case and goes to the
    // base converter.
    com.belnevo.sfxnet.System.String String = o instanceof com.belnevo.sfxnet.System.String ? (com.belnevo.sfxnet.System.String) o : (com.belnevo.sfxnet.System.String) null;
    // An empty string or "All" both map to -1, the value convertTo shows as "All".
    if (com.belnevo.sfxnet.System.String.areNotEqual( String, (com.belnevo.sfxnet.System.String) null ).mValue && (Int32.areEqual( String.getLength(), new Int32( 0 ) ).mValue || com.belnevo.sfxnet.System.String.areEqual( String, new com.belnevo.sfxnet.System.String( "All" ) ).mValue))
      return (com.belnevo.sfxnet.System.Object) Int32.negate( new Int32( 1 ) );
    else
      return super.convertFrom( context, cultureInfo, o );
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms();
  }
}
