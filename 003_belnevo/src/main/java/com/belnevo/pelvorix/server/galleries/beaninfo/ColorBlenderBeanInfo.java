/*
 * Describes the ColorBlender gallery to the bean framework, with a name and description but no
 * properties.
 */
package com.belnevo.pelvorix.server.galleries.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.galleries.ColorBlender;

public class ColorBlenderBeanInfo extends BeanInfoNoIcons
{
  private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

  public ColorBlenderBeanInfo()
  {
    super(beanInfoData);
    loadResources();
  }

  static
  {
    beanInfoData.classBean = ColorBlender.class;
    beanInfoData.classCustomizer = null;

    beanInfoData.shortDescription = "ColorBlender_Description";
    beanInfoData.displayName = "ColorBlender_DisplayName";

    // A zero-length array, not null, so anything reading it sees an empty list of properties.
    beanInfoData.propertiesData = new PropertyDescriptorData[0];
  }
}
