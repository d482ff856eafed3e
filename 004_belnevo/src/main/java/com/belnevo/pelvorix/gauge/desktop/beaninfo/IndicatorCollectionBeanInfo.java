/*
 * Supplies bean metadata for IndicatorCollection: a static block fills one shared BeanInfoData
 * record with the bean class, description and display-name strings and no property entries, and
 * the constructor passes it to BeanInfoNoIcons, then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.IndicatorCollection;

public class IndicatorCollectionBeanInfo extends BeanInfoNoIcons {
  private static BeanInfoData beanInfoData = new BeanInfoData();
  static {
    beanInfoData.classBean = IndicatorCollection.class;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "IndicatorCollection_Description";
    beanInfoData.displayName = "IndicatorCollection_DisplayName";
    PropertyDescriptorData[] propertiesData = new PropertyDescriptorData[0];
    beanInfoData.propertiesData = propertiesData;
  }

  public IndicatorCollectionBeanInfo() {
    super(beanInfoData);
    loadResources();
  }
}
