/*
 * Describes the Value bean with a display name and a description but no properties. Like the other
 * bean infos, it builds one shared BeanInfoData object once and passes it, then calls
 * loadResources, in each constructor.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class ValueBeanInfo extends BeanInfoNoIcons {

  private static BeanInfoData beanInfoData = new BeanInfoData();
  static Class valueClass;

  static {
    beanInfoData.classBean = valueClass == null
        ? (valueClass = ValueBeanInfo.class$(
            "com.belnevo.pelvorix.gauge.Value"))
        : valueClass;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "Value_Description";
    beanInfoData.displayName = "Value_DisplayName";
    // The array is empty rather than null, so Value is described as having zero properties.
    beanInfoData.propertiesData = new PropertyDescriptorData[0];
  }

  public ValueBeanInfo() {
    super(beanInfoData);

    loadResources();
  }

  /**
   * Converts a ClassNotFoundException from Class.forName into NoClassDefFoundError, with the
   * original exception as its cause.
   */
  static Class class$(String x0) {
    try {
      return Class.forName(x0);
    }
    catch (ClassNotFoundException x1) {
      throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(x1);
    }
  }
}
