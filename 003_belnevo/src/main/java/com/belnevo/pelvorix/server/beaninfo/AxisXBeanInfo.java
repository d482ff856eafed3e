/*
 * Describes AxisX for bean introspection with a single property, scale. The static record is
 * filled once at class initialization and passed to BeanInfoNoIcons by each constructor call,
 * after which loadResources runs.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.AxisX;
import com.belnevo.pelvorix.server.beaninfo.editor.AxisScalePropertyEditor;

public class AxisXBeanInfo extends BeanInfoNoIcons
{
  private static BeanInfoData beanInfoData = new BeanInfoData();
  static
  {
    beanInfoData.classBean = AxisX.class;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "AxisX_Description";
    beanInfoData.displayName = "AxisX_DisplayName";
    // The sole entry pairs scale with AxisScalePropertyEditor and passes no accessor name.
    beanInfoData.propertiesData = new PropertyDescriptorData[] {
      new PropertyDescriptorData("scale", "AxisX_Scale_DisplayName", "AxisX_Scale_Description", false, false, null, null, AxisScalePropertyEditor.class) };
  }
  
  public AxisXBeanInfo()
  {
    super(beanInfoData);
    loadResources();
  }
}
