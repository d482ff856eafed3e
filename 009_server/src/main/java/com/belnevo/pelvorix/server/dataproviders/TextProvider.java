package com.belnevo.pelvorix.server.dataproviders;

import com.belnevo.pelvorix.server.internal.DelimitedTextReader;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.internal.TextReader;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.Reader;
import java.util.Locale;

///<summary>IDataSource implementation that reads delimited text.</summary>

public class TextProvider implements IDataSource 
{
///<summary>A resolver for the TextProvider.</summary>
  public static class Resolver
  {
    /**
     * Runs from the static block below, so the mapping exists once this class is loaded.
     */
    public static void init()
    {
            TypeRegistry.register(TextProvider.class, DelimitedTextReader.class);
    }
    /**
     * A null value maps to null, and any other type throws IllegalArgumentException.
     */
    public static Object getNETObject(Object  value)
    {
            if (value == null)
            return null;
    else 
      if (value instanceof TextProvider)
            return ((TextProvider)value).nativeSource;
    else 
            throw new IllegalArgumentException();
    }
    /**
     * Each call builds a new TextProvider around the internal reader.
     */
    public static Object getAPIObject(Object param)
    {
            if (param == null)
            return null;
    else 
      if (param instanceof DelimitedTextReader)
            return new TextProvider((DelimitedTextReader)param);
    else 
            throw new IllegalArgumentException();
    }

  }

  static
  {
    Resolver.init();
  }


///<summary>Initializes a new instance of TextProvider Class.</summary>

  public TextProvider()
  {
    this(new DelimitedTextReader());
  }

///<summary>Initializes a new instance of TextProvider Class from a text.</summary>

  public TextProvider(String  text)
  {
    // The text is converted to the internal string type and handed to a new reader.
    this(new DelimitedTextReader(com.belnevo.sfxnet.System.String.fromJava(text)));
  }

///<summary>Initializes a new instance of TextProvider Class from a reader.</summary>

  public TextProvider(Reader  reader)
  {
    // The Java Reader is converted to the internal reader type before it is wrapped.
    this(new DelimitedTextReader(new TextReader(reader)));
  }

///<summary>Gets / sets a String with the separators to evaluate. Each character in the string
///represents a separator for columns and rows.</summary>

  public String getSeparators()
  {
    return com.belnevo.sfxnet.System.String.toJava(nativeSource.getDelimiters());
  }
  public void setSeparators(String  value)
  {
    // Every character of the string counts as a separator, so ",;" splits on both a comma and a
    // semicolon.
    nativeSource.setDelimiters(com.belnevo.sfxnet.System.String.fromJava(value));
  }

///<summary>Gets / sets the date format when identifying a date in the text stream.
///example: MM/dd/yyyy</summary>

  public String getDateFormat()
  {
    return com.belnevo.sfxnet.System.String.toJava(nativeSource.getDateFormat());
  }
  public void setDateFormat(String  value)
  {
    nativeSource.setDateFormat(com.belnevo.sfxnet.System.String.fromJava(value));
  }

///<summary>Gets / sets the Locale information for use when reading numbers and dates.</summary>

  public Locale getCulture()
  {
    return CultureInfo.toLocale(nativeSource.getCulture());
  }
  public void setCulture(Locale  value)
  {
    // The Locale is converted to the internal culture type used for parsing numbers and dates.
    nativeSource.setCulture(CultureInfo.fromLocale(value));
  }

///<summary>Opens a text for reading.</summary>

  public void open(String  text)
  {
    // The same instance can be reopened on new text; separators, date format and culture stay as
    // they were set.
    nativeSource.openText(com.belnevo.sfxnet.System.String.fromJava(text));
  }

///<summary>Opens a text stream for reading.</summary>

  public void open(Reader  reader)
  {
    nativeSource.openReader(new TextReader(reader));
  }

///<summary>Closes the text stream.</summary>

  public void close()
  {
    // Releases the internal reader; after this a call to open is needed before reading again.
    nativeSource.release();
  }

  protected DelimitedTextReader nativeSource = (DelimitedTextReader)null;
  public TextProvider(DelimitedTextReader  source)
  {
    nativeSource = source;
  }
  @Override
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJava(nativeSource.toNetString());
  }
  @Override
  public boolean equals(Object  obj)
  {
    // Non-providers, null included, are unequal; otherwise the wrapped readers decide.
    TextProvider provider = obj instanceof TextProvider ? (TextProvider)obj : (TextProvider)null;
    if (provider == null) 
            return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
    else 
            return com.belnevo.sfxnet.System.Boolean.toJava(nativeSource.netEquals(provider.nativeSource));

  }

}
