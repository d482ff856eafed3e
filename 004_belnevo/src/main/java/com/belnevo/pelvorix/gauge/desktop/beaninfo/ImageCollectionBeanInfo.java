/*
 * Supplies bean metadata for ImageCollection: a static block fills one shared BeanInfoData record
 * with the bean class, description and display-name strings and a zero-length property array, and
 * the constructor hands it to BeanInfoNoIcons before calling loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.ImageCollection;

public class ImageCollectionBeanInfo extends BeanInfoNoIcons {
  private static BeanInfoData beanInfoData = new BeanInfoData();
  static {
    beanInfoData.classBean = ImageCollection.class;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "ImageCollection_Description";
    beanInfoData.displayName = "ImageCollection_DisplayName";
    PropertyDescriptorData[] propertiesData = new PropertyDescriptorData[0];
    beanInfoData.propertiesData = propertiesData;
  }

  public ImageCollectionBeanInfo() {
    super(beanInfoData);
    loadResources();
  }
}
