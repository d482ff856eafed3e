/*
 * Builds the bean data for com.belnevo.pelvorix.gauge.RadialCapStyle in one static pass: it
 * resolves the class, sets resource keys for the description and display name, and lists the
 * builtIn and name entries. Every instance shares that one data object, which goes to
 * BeanInfoNoIcons before loadResources is called.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class RadialCapStyleBeanInfo extends BeanInfoNoIcons
{
  /**
   * Written once during class initialization and only read afterwards.
   */
  private static BeanInfoNoIcons.BeanInfoData beanInfoData;
  static Class radialCapStyleClass;

  static  {
    beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    // This resolves the bean class through loadClass, so a missing class surfaces as
    // NoClassDefFoundError during class initialization.
    beanInfoData.classBean = radialCapStyleClass == null ? (radialCapStyleClass = loadClass("com.belnevo.pelvorix.gauge.RadialCapStyle")) : radialCapStyleClass;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "RadialCapStyle_Description";
    beanInfoData.displayName = "RadialCapStyle_DisplayName";

    beanInfoData.propertiesData = new PropertyDescriptorData[] {
      new PropertyDescriptorData("builtIn", "RadialCapStyle_BuiltIn_DisplayName", "RadialCapStyle_BuiltIn_Description", false, false,
        "isBuiltIn", null, null),
      new PropertyDescriptorData("name", "RadialCapStyle_Name_DisplayName", "RadialCapStyle_Name_Description", false, false,
        "getName", null, null),
    };
  }

  public RadialCapStyleBeanInfo() {
    super(beanInfoData);
    loadResources();
  }

  static Class loadClass(String paramString)
  {
    try {
      return Class.forName(paramString); 
    } catch (ClassNotFoundException localClassNotFoundException) {
      // Wrapping keeps the original exception reachable through getCause.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(localClassNotFoundException);
    }
  }
}
