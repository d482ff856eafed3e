/*
 * Describes one named column: a name, an optional description and a data type, which is kept as an
 * sfxnet Type and turned back into a Java Class by getType.
 */
package com.belnevo.pelvorix.desktop.dataproviders;

import com.belnevo.sfxnet.System.Type;

public class XmlColumn
{
  private String mName;
  private String description;
  private Type dataType;

  /**
   * This constructor leaves the description null.
   */
  public XmlColumn(String name, Class<?> type)
  {
    this.mName = name;
    this.dataType = Type.fromClass(type);
  }

  public XmlColumn(String name, Class<?> type, String description) {
    this.mName = name;
    this.dataType = Type.fromClass(type);
    this.description = description;
  }

  public String getName() {
    return this.mName;
  }

  public void setName(String name) {
    this.mName = name;
  }

  public String getDescription() {
    return this.description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public Class<?> getType() {
    return this.dataType.toClass();
  }

  public void setType(Class<?> type) {
    this.dataType = Type.fromClass(type);
  }
}
