/*
 * Describes the Curve gallery to the bean framework, listing tension as its single property.
 */
package com.belnevo.pelvorix.server.galleries.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.galleries.Curve;

public class CurveBeanInfo extends BeanInfoNoIcons
{
  /**
   * Static and shared by all instances. The field's initializer runs before the static block
   * below, which sets its contents.
   */
  private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

  public CurveBeanInfo()
  {
    super(beanInfoData);
    loadResources();
  }

  static
  {
    // Names Curve as the bean class, with no customizer.
    beanInfoData.classBean = Curve.class;
    beanInfoData.classCustomizer = null;

    beanInfoData.shortDescription = "Curve_Description";
    beanInfoData.displayName = "Curve_DisplayName";

    // Alphabetical by property name. tension passes null for the editor
    // class.
    beanInfoData.propertiesData = new PropertyDescriptorData[] { new PropertyDescriptorData("tension", "Curve_Tension_DisplayName", "Curve_Tension_Description", false, false, null, null, null) };
  }
}
