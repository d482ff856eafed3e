/*
 * Describes FieldMap through a static BeanInfoData with two plain properties, displayName and
 * name, neither of which names accessors or an editor.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.FieldMap;

public class FieldMapBeanInfo extends BeanInfoNoIcons
{
  private static BeanInfoData beanInfoData;

  static
  {
    beanInfoData = new BeanInfoData();
    beanInfoData.classBean = FieldMap.class;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "FieldMap_Description";
    beanInfoData.displayName = "FieldMap_DisplayName";
    // The property named displayName is separate from the bean-level displayName set above, and
    // its keys are FieldMap_DisplayName_DisplayName and FieldMap_DisplayName_Description.
    beanInfoData.propertiesData = new PropertyDescriptorData[] {
        new PropertyDescriptorData("displayName", "FieldMap_DisplayName_DisplayName", "FieldMap_DisplayName_Description", false, false, null, null, null),
        new PropertyDescriptorData("name", "FieldMap_Name_DisplayName", "FieldMap_Name_Description", false, false, null, null, null)};
  }

  public FieldMapBeanInfo()
  {
    super(beanInfoData);
    loadResources();
  }
}
