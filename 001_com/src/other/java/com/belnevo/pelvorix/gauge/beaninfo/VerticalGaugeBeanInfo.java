/*
 * Describes the VerticalGauge bean with a display name and a description but no properties, using
 * the same shared static BeanInfoData object, super call and loadResources sequence as the other
 * bean infos.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class VerticalGaugeBeanInfo extends BeanInfoNoIcons {

  private static BeanInfoData beanInfoData = new BeanInfoData();
  static Class verticalGaugeClass;

  static {
    // The lookup by name initializes VerticalGauge and is cached, so it runs only once.
    beanInfoData.classBean = verticalGaugeClass == null
        ? (verticalGaugeClass = class$("com.belnevo.pelvorix.gauge.VerticalGauge"))
        : verticalGaugeClass;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "VerticalGauge_Description";
    beanInfoData.displayName = "VerticalGauge_DisplayName";
    // The array is empty rather than null, so the bean lists zero properties of its own here.
    beanInfoData.propertiesData = new PropertyDescriptorData[0];
  }

  public VerticalGaugeBeanInfo() {
    super(beanInfoData);

    loadResources();
  }

  static Class class$(String x0) {
    try {
      return Class.forName(x0);
    }
    catch (ClassNotFoundException x1) {
      throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(x1);
    }
  }
}
