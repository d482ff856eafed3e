package com.belnevo.pelvorix.server.dataproviders;

import com.belnevo.sfxnet.System.Type;

///<summary>Describes a column within a XmlDataProvider</summary>
public class XmlColumn 
{
  private String mName;
  private String description;
  /**
   * Stored as the internal Type; getType converts it back to a Class on each read.
   */
  private Type dataType;
/**
 * Initializes a new instance of XmlColumn class.
 * @param name the column name
 * @param dataType the value Class of the column
 */
public XmlColumn(String name, Class<?> dataType)
  {
    this.mName = name;
    // The description stays null with this constructor.
    this.dataType = Type.fromClass(dataType);
  }
/**
 * Initializes a new instance of XmlColumn class.
 * @param name the column name
 * @param dataType the value Class of the column
 * @param description the column description
 */
  public XmlColumn(String name, Class<?> dataType,String description)
  {
    this.mName = name;
    this.dataType = Type.fromClass(dataType);
    this.description = description;
  }

/**
 * Gets/sets the name of this column
 */
  public String getName()
  {
    return mName;
  }
  public void setName(String name)
  {
    mName =  name;
  }

/**
 * Gets/sets description of this column.
 */
  public String getDescription()
  {
    return description;
  }
  public void setDescription(String value)
  {
    description = value;
  }

/**
 * Gets/sets the value Class of this column.
 */
  public Class<?> getType()
  {
    return dataType.toClass();
  }
  public void setType(Class<?> value)
  {
    // The Class is converted to the internal Type at the time it is set.
    dataType = Type.fromClass(value);
  }

}
