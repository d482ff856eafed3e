/*
 * Describes the Bar gallery to the bean framework, listing overlap as its single property.
 */
package com.belnevo.pelvorix.server.galleries.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.galleries.Bar;

public class BarBeanInfo extends BeanInfoNoIcons
{
  /**
   * Shared by all instances, and filled by the static block below before any constructor can run.
   */
  private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

  public BarBeanInfo()
  {
    super(beanInfoData);
    loadResources();
  }

  static
  {
    // Names Bar as the described class. A null customizer means no customizer class is supplied.
    beanInfoData.classBean = Bar.class;
    beanInfoData.classCustomizer = null;

    beanInfoData.shortDescription = "Bar_Description";
    beanInfoData.displayName = "Bar_DisplayName";

    // The final argument is the editor class. overlap passes null there.
    beanInfoData.propertiesData = new PropertyDescriptorData[] { new PropertyDescriptorData("overlap", "Bar_Overlap_DisplayName", "Bar_Overlap_Description", false, false, null, null, null) };
  }
}
