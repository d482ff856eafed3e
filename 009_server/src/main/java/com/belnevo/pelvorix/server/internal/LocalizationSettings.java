/*
 * Holds an optional culture and resolves the one to use: getCulture falls back from the stored
 * culture to the model's and then to CultureInfo.getCulture(). loadCulture passes the culture name
 * to a PersistableContext under a given key and may rebuild the culture from the name it reads
 * back. Equality and hashing treat an unset culture as a value of its own.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

/**
* Localization settings.
*/ 
public final class LocalizationSettings extends com.belnevo.sfxnet.internal.ValueType
{
  private CultureInfo culture = (CultureInfo) null;
  
  public Boolean isCultureUnset() 
  { 
    return CultureInfo.equal(culture, (CultureInfo) null); 
  }
  
  /**
   * Example: with no culture set and a non-null pModel the model's culture is returned; the static
   * fallback applies only when both are null.
   */
  public CultureInfo getCulture(ChartModel pModel)
  {
    CultureInfo result = null;
    if (CultureInfo.notEqual(culture, (CultureInfo)null).mValue)
      result = culture;
    else if (Object.notEqual(pModel, (ChartModel)null).mValue)
      result = pModel.getCulture();
    else
      result = CultureInfo.getCulture();
    return result;
  }
  
  public void setCulture(CultureInfo pValue)
  {
    culture = pValue;
  }
  
  public void loadCulture(String pName, Boolean pEnabled, PersistableContext pStateSerializer)
  { 
    String name = null;  
    // The current name, or null when no culture is set, goes into the NamedText, and the value the
    // NamedText holds after addText decides the new culture.
    String value = CultureInfo.notEqual(culture, (CultureInfo) null).mValue ? culture.getName() : null;
    PersistableContext.NamedText namedText = new PersistableContext.NamedText(pName, value);
    pStateSerializer.addText(namedText).copyBoolean(); 
    name = namedText.value;
    // The read-back name is applied only when pEnabled is false: a non-null name builds a new
    // CultureInfo, and a null one clears the culture.
    if (Boolean.negate(pEnabled).mValue)
    {
      if (String.notEqual(name, (String) null).mValue)
      {
        culture = new CultureInfo(name);
      }
      else
        culture = (CultureInfo) null;
    }    
  }

  public void init()
  {
  }
  
  protected Int32 hashValue()
  {
    // With no culture set the hash stays 0.
    Int32 result = new Int32(0);
    // culture contributes to the hash only when one is set.
    if (CultureInfo.notEqual(culture, (CultureInfo)null).mValue)
      Int32.combine(result, culture.netHashCode());
    return result;
  }
  
  public LocalizationSettings()
  {
    super();
    init();
  }

  @Override
  public Object copyFrom(Object pValue)
  {
    LocalizationSettings obj = (LocalizationSettings)pValue;
    super.copyFrom(obj);
    culture = obj.culture;
    return this;
  }

  protected Boolean equalsValue(Object pOther)
  {
    boolean result = false;
    LocalizationSettings other = null;
    // A null argument, or one that is not a LocalizationSettings, yields false.
    if (!Object.equal(pOther, (Object)null).mValue)
    {
      if (pOther instanceof LocalizationSettings)
      {
        other = (LocalizationSettings)pOther;  

        // When this instance has no culture, it equals only another instance with no culture.
        result = CultureInfo.notEqual(culture, (CultureInfo)null).mValue
          ? culture.netEquals(other.culture).mValue
          : CultureInfo.equal(other.culture, (CultureInfo)null).mValue;
      }
    }
    return new Boolean(result);
  }

  public com.belnevo.sfxnet.internal.ValueType copyAsValueType()
  {
    return duplicate();
  }

  public LocalizationSettings copyFrom(LocalizationSettings pValue)
  {
    return (LocalizationSettings)copyFrom((Object)pValue);
  }

  public LocalizationSettings duplicate()
  {
    return (LocalizationSettings)super.duplicate();
  }

  /**
  * Returns an array filled with newly created items.
  */ 
  public static LocalizationSettings[] createArray(Int32 pSize)
  {
    LocalizationSettings[] result = new LocalizationSettings[pSize.mValue];
    // Each slot gets its own new instance, so no two elements share state; a size of 0 yields an
    // empty array.
    for(Int32 i = new Int32(0); Int32.less(i, pSize).mValue; Int32.at(i))
      result[i.mValue] = new LocalizationSettings();
    return result;
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms();
  }

}
