/*
 * Supplies bean metadata for InnerGaugeCollection: a static block fills one shared BeanInfoData
 * record with the bean class, description and display-name strings and an empty property array,
 * and the constructor passes it to BeanInfoNoIcons before calling loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.InnerGaugeCollection;

public class InnerGaugeCollectionBeanInfo extends BeanInfoNoIcons {
  private static BeanInfoData beanInfoData = new BeanInfoData();
  static {
    beanInfoData.classBean = InnerGaugeCollection.class;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "InnerGaugeCollection_Description";
    beanInfoData.displayName = "InnerGaugeCollection_DisplayName";
    PropertyDescriptorData[] propertiesData = new PropertyDescriptorData[0];
    beanInfoData.propertiesData = propertiesData;
  }

  public InnerGaugeCollectionBeanInfo() {
    super(beanInfoData);
    loadResources();
  }
}
