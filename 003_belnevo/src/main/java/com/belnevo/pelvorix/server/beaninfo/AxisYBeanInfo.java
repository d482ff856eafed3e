/*
 * Describes AxisY for bean introspection with a single property, scales. The static record is
 * filled once and shared by every instance through the constructor.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.AxisY;

public class AxisYBeanInfo extends BeanInfoNoIcons
{
  private static BeanInfoData beanInfoData = new BeanInfoData();
  static
  {
    beanInfoData.classBean = AxisY.class;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "AxisY_Description";
    beanInfoData.displayName = "AxisY_DisplayName";
    // Unlike AxisX, this entry passes no editor class. Instead it names the accessor getScales in
    // the sixth argument.
    beanInfoData.propertiesData = new PropertyDescriptorData[] {
      new PropertyDescriptorData("scales", "AxisY_Scales_DisplayName", "AxisY_Scales_Description", false, false, "getScales", null, null) };
  }
  
  public AxisYBeanInfo()
  {
    super(beanInfoData);
    loadResources();
  }
}
