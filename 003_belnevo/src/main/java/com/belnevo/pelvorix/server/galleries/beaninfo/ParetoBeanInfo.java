/*
 * Describes the Pareto gallery to the bean framework, with a name and description and no
 * properties.
 */
package com.belnevo.pelvorix.server.galleries.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.galleries.Pareto;

public class ParetoBeanInfo extends BeanInfoNoIcons
{
  private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

  public ParetoBeanInfo()
  {
    super(beanInfoData);
    loadResources();
  }

  static
  {
    beanInfoData.classBean = Pareto.class;
    beanInfoData.classCustomizer = null;

    beanInfoData.shortDescription = "Pareto_Description";
    beanInfoData.displayName = "Pareto_DisplayName";

    // An empty array rather than null, so no properties are described.
    beanInfoData.propertiesData = new PropertyDescriptorData[0];
  }
}
