/*
 * Describes VectorBorderTemplate for introspection with a display name key and a description key
 * but no properties, using the same static-record-then-super pattern as the other adornment
 * BeanInfo classes.
 */
package com.belnevo.pelvorix.server.adornments.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.adornments.VectorBorderTemplate;

public class VectorBorderTemplateBeanInfo extends BeanInfoNoIcons {
  private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
  
  static {
    beanInfoData.classBean= VectorBorderTemplate.class;
    beanInfoData.classCustomizer = null;

    beanInfoData.shortDescription = "VectorBorderTemplate_Description";
    beanInfoData.displayName = "VectorBorderTemplate_DisplayName";

    // An empty array rather than null, so the record lists zero properties.
    beanInfoData.propertiesData = new PropertyDescriptorData[]{};
  }
  public VectorBorderTemplateBeanInfo() {
    super(beanInfoData);

    loadResources();
  }
}
