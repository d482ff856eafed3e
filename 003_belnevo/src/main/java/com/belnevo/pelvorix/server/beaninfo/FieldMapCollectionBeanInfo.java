/*
 * Describes FieldMapCollection with only a display name and a description. The static block sets
 * them once, and the constructor hands them to the base class before it calls loadResources.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.FieldMapCollection;

public class FieldMapCollectionBeanInfo extends BeanInfoNoIcons
{
  private static BeanInfoData beanInfoData;

  static
  {
    beanInfoData = new BeanInfoData();
    beanInfoData.classBean = FieldMapCollection.class;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "FieldMapCollection_Description";
    beanInfoData.displayName = "FieldMapCollection_DisplayName";
    // Zero entries, given as an empty array instead of null.
    beanInfoData.propertiesData = new PropertyDescriptorData[0];
  }

  public FieldMapCollectionBeanInfo()
  {
    super(beanInfoData);
    loadResources();
  }
}
