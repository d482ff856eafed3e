/*
 * Supplies bean metadata for GaugeImage: a static block fills one shared BeanInfoData record with
 * the bean class, description and display-name strings and an empty property array, and the
 * constructor passes that record to BeanInfoNoIcons, then calls the inherited loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.GaugeImage;

public class GaugeImageBeanInfo extends BeanInfoNoIcons {
  private static BeanInfoData beanInfoData = new BeanInfoData();
  static {
    beanInfoData.classBean = GaugeImage.class;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "GaugeImage_Description";
    beanInfoData.displayName = "GaugeImage_DisplayName";
    PropertyDescriptorData[] propertiesData = new PropertyDescriptorData[0];
    beanInfoData.propertiesData = propertiesData;
  }

  public GaugeImageBeanInfo() {
    super(beanInfoData);
    loadResources();
  }
}
