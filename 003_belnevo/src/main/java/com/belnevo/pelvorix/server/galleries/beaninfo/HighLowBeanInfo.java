/*
 * Describes the HighLow gallery to the bean framework, with a name and description and no
 * properties.
 */
package com.belnevo.pelvorix.server.galleries.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.galleries.HighLow;

public class HighLowBeanInfo extends BeanInfoNoIcons
{
  private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

  public HighLowBeanInfo()
  {
    super(beanInfoData);
    loadResources();
  }

  static
  {
    beanInfoData.classBean = HighLow.class;
    beanInfoData.classCustomizer = null;

    beanInfoData.shortDescription = "HighLow_Description";
    beanInfoData.displayName = "HighLow_DisplayName";

    // An empty array rather than null, so no properties are described.
    beanInfoData.propertiesData = new PropertyDescriptorData[0];
  }
}
