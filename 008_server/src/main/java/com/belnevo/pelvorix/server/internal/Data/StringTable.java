/*
 * Supplies a fixed table of message keys and English texts to the resource-bundle base, built once
 * when the class loads.
 */
package com.belnevo.pelvorix.server.internal.Data;

import com.belnevo.sfxnet.internal.ResourceBundleBase;

public class StringTable
  extends ResourceBundleBase
{
  /**
   * Shared by every instance; each row pairs a String key with a wrapped message text.
   */
  private static Object[][] contents;
  
  static
  {
    // Runs during class initialisation, so contents is filled before any getContents call can read
    // it.
    fillContents(StringTable.class.getClassLoader());
  }
  
  /**
   * Returns the static array itself, not a copy, so changes to it would reach every instance.
   */
  protected Object[][] getContents()
  {
    return contents;
  }
  
  // Fills the key/message table; the loader is not used
  private static void fillContents(ClassLoader loader)
  {
    // Keys run alphabetically; InvalidCrossTabField carries a {0} placeholder for one inserted
    // value, and Other holds a single word rather than an error.
    contents = new Object[][] { { "ColumnHeadingNotFound", com.belnevo.sfxnet.System.String.wrap("FieldUsage.ColumnHeading has not been found") }, { "InvalidColumnAttrs", com.belnevo.sfxnet.System.String.wrap("Invalid Column Attributes") }, { "InvalidColumnType", com.belnevo.sfxnet.System.String.wrap("Invalid Column Type") }, { "InvalidCrossTabField", com.belnevo.sfxnet.System.String.wrap("{0} is an invalid Crosstab FieldUsage") }, { "InvalidXmlFile", com.belnevo.sfxnet.System.String.wrap("Xml source does not match PelvoRix Format. Column information not found") }, { "NoNullValues", com.belnevo.sfxnet.System.String.wrap("Null values are not allowed for RowHeading Fields") }, { "Other", com.belnevo.sfxnet.System.String.wrap("Other") }, { "RowHeadingNotFound", com.belnevo.sfxnet.System.String.wrap("FieldUsage.RowHeading has not been found") }, { "RowHeadingRequired", com.belnevo.sfxnet.System.String.wrap("FieldUsage.RowHeading is required") }, { "ValueHeadingNotFound", com.belnevo.sfxnet.System.String.wrap("Value Heading Not Found") }, { "ValueNotFound", com.belnevo.sfxnet.System.String.wrap("FieldUsage.Value has not been found") } };
  }
}
