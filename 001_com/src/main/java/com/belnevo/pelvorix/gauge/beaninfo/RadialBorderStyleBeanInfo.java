/*
 * Holds the bean description for com.belnevo.pelvorix.gauge.RadialBorderStyle. The static block
 * loads the bean class, sets the description and display-name keys, and lists builtIn and name,
 * read through isBuiltIn and getName. The constructor hands this static data to BeanInfoNoIcons
 * and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class RadialBorderStyleBeanInfo extends BeanInfoNoIcons
{
  private static BeanInfoNoIcons.BeanInfoData beanInfoData;
  static Class radialBorderStyleClass;

  static  {
    beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    // The ternary reads the static cache and fills it on first use; because the cache starts as
    // null, the first and only run of this block always loads the class.
    beanInfoData.classBean = radialBorderStyleClass == null ? (radialBorderStyleClass = loadClass("com.belnevo.pelvorix.gauge.RadialBorderStyle")) : radialBorderStyleClass;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "RadialBorderStyle_Description";
    beanInfoData.displayName = "RadialBorderStyle_DisplayName";

    // Property order here is the order of the array that the superclass receives.
    beanInfoData.propertiesData = new PropertyDescriptorData[] {
      new PropertyDescriptorData("builtIn", "RadialBorderStyle_BuiltIn_DisplayName", "RadialBorderStyle_BuiltIn_Description", false, false,
        "isBuiltIn", null, null),
      new PropertyDescriptorData("name", "RadialBorderStyle_Name_DisplayName", "RadialBorderStyle_Name_Description", false, false,
        "getName", null, null),
    };
  }

  public RadialBorderStyleBeanInfo() {
    super(beanInfoData);
    loadResources();
  }

  static Class loadClass(String paramString)
  {
    try {
      return Class.forName(paramString); 
    } catch (ClassNotFoundException localClassNotFoundException) {
      // If the class is missing, initialization fails with this error and the class cannot be used
      // again in the same loader.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(localClassNotFoundException);
    }
  }
}
