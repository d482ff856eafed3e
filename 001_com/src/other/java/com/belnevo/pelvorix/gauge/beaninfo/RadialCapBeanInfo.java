/*
 * Describes com.belnevo.pelvorix.gauge.RadialCap with three properties, size, style and
 * verticalPosition, and ties each one to its own property editor class. The bean class and all
 * three editors load by name in the static initializer, giving four Class.forName calls in all.
 * The resulting BeanInfoData is shared by every instance, and each constructor passes it to
 * BeanInfoNoIcons before calling loadResources.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class RadialCapBeanInfo extends BeanInfoNoIcons
{
  private static BeanInfoNoIcons.BeanInfoData beanInfoData;
  static Class radialCapClass;
  static Class capSizeEditorClass;
  static Class radialCapStyleEditorClass;
  /**
   * Each of these caches is used once in the static block, so each is null before that block and
   * holds its loaded class afterwards.
   */
  static Class radialCapVerticalPositionEditorClass;

  static  {
    beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    beanInfoData.classBean = radialCapClass == null ? (radialCapClass = loadClass("com.belnevo.pelvorix.gauge.RadialCap")) : radialCapClass;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "RadialCap_Description";
    beanInfoData.displayName = "RadialCap_DisplayName";

    // All three entries leave both method slots null and differ only in their keys and editor
    // class.
    beanInfoData.propertiesData = new PropertyDescriptorData[] {
      new PropertyDescriptorData("size", "RadialCap_Size_DisplayName", "RadialCap_Size_Description", false, false,
        null, null,
        capSizeEditorClass == null ? (capSizeEditorClass = loadClass("com.belnevo.pelvorix.gauge.beaninfo.editor.CapSizePropertyEditor")) : capSizeEditorClass),
      new PropertyDescriptorData("style", "RadialCap_Style_DisplayName", "RadialCap_Style_Description", false, false,
        null, null,
        radialCapStyleEditorClass == null ? (radialCapStyleEditorClass = loadClass("com.belnevo.pelvorix.gauge.beaninfo.editor.RadialCapStylePropertyEditor")) : radialCapStyleEditorClass),
      new PropertyDescriptorData("verticalPosition", "RadialCap_VerticalPosition_DisplayName", "RadialCap_VerticalPosition_Description", false, false,
        null, null,
        radialCapVerticalPositionEditorClass == null ? (radialCapVerticalPositionEditorClass = loadClass("com.belnevo.pelvorix.gauge.beaninfo.editor.RadialCapVerticalPositionPropertyEditor")) : radialCapVerticalPositionEditorClass),
    };
  }

  /**
   * The static data is complete before this constructor can run, because class initialization
   * comes before the first instance is created.
   */
  public RadialCapBeanInfo() {
    super(beanInfoData);
    loadResources();
  }

  static Class loadClass(String paramString)
  {
    try {
      return Class.forName(paramString); 
    } catch (ClassNotFoundException localClassNotFoundException) {
      // A ClassNotFoundException for any of the four names ends up here, and the class name is
      // kept only through the cause.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(localClassNotFoundException);
    }
  }
}
