/*
 * Describes com.belnevo.pelvorix.gauge.Needle with two properties, size and style, and gives each
 * one its own editor class from the beaninfo.editor package. No accessor method is named for
 * either. Every class is loaded through loadClass in the static block, so all three must be
 * present for this class to initialize. Instances then pass the shared data to BeanInfoNoIcons and
 * call loadResources.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class NeedleBeanInfo extends BeanInfoNoIcons
{
  private static BeanInfoNoIcons.BeanInfoData beanInfoData;
  static Class needleClass;
  /**
   * Caches the size editor class; it is filled in the first time the static block uses it.
   */
  static Class needleSizeEditorClass;
  static Class needleStyleEditorClass;

  static  {
    beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    beanInfoData.classBean = needleClass == null ? (needleClass = loadClass("com.belnevo.pelvorix.gauge.Needle")) : needleClass;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "Needle_Description";
    beanInfoData.displayName = "Needle_DisplayName";

    // Each editor class is resolved while this array is built, so a missing editor stops
    // initialization just as a missing bean class would.
    beanInfoData.propertiesData = new PropertyDescriptorData[] {
      new PropertyDescriptorData("size", "Needle_Size_DisplayName", "Needle_Size_Description", false, false,
        null, null,
        needleSizeEditorClass == null ? (needleSizeEditorClass = loadClass("com.belnevo.pelvorix.gauge.beaninfo.editor.NeedleSizePropertyEditor")) : needleSizeEditorClass),
      new PropertyDescriptorData("style", "Needle_Style_DisplayName", "Needle_Style_Description", false, false,
        null, null,
        needleStyleEditorClass == null ? (needleStyleEditorClass = loadClass("com.belnevo.pelvorix.gauge.beaninfo.editor.NeedleStylePropertyEditor")) : needleStyleEditorClass),
    };
  }

  public NeedleBeanInfo() {
    super(beanInfoData);
    loadResources();
  }

  static Class loadClass(String paramString)
  {
    try {
      return Class.forName(paramString); 
    } catch (ClassNotFoundException localClassNotFoundException) {
      // Error subclasses pass out of a static initializer without being wrapped in
      // ExceptionInInitializerError.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(localClassNotFoundException);
    }
  }
}
