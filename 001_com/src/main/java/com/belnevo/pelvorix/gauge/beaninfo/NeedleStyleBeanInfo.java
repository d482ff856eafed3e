/*
 * Builds one BeanInfoNoIcons.BeanInfoData for com.belnevo.pelvorix.gauge.NeedleStyle when the
 * class initializes, and gives that same object to the superclass on every construction. The text
 * fields hold resource keys rather than display text. Both property entries name an accessor
 * method and attach no editor class.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class NeedleStyleBeanInfo extends BeanInfoNoIcons
{
  private static BeanInfoNoIcons.BeanInfoData beanInfoData;
  static Class needleStyleClass;

  static  {
    beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    // The cache field is still null at this point, so this line always calls loadClass, and a
    // missing class aborts initialization of this bean-info class.
    beanInfoData.classBean = needleStyleClass == null ? (needleStyleClass = loadClass("com.belnevo.pelvorix.gauge.NeedleStyle")) : needleStyleClass;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "NeedleStyle_Description";
    beanInfoData.displayName = "NeedleStyle_DisplayName";

    beanInfoData.propertiesData = new PropertyDescriptorData[] {
      new PropertyDescriptorData("builtIn", "NeedleStyle_BuiltIn_DisplayName", "NeedleStyle_BuiltIn_Description", false, false,
        "isBuiltIn", null, null),
      new PropertyDescriptorData("name", "NeedleStyle_Name_DisplayName", "NeedleStyle_Name_Description", false, false,
        "getName", null, null),
    };
  }

  public NeedleStyleBeanInfo() {
    super(beanInfoData);
    loadResources();
  }

  static Class loadClass(String paramString)
  {
    try {
      return Class.forName(paramString); 
    } catch (ClassNotFoundException localClassNotFoundException) {
      // NoClassDefFoundError is an Error, so it leaves the static initializer as is instead of
      // being wrapped, and it keeps the ClassNotFoundException as its cause.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(localClassNotFoundException);
    }
  }
}
