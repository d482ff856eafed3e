/*
 * Describes the two properties of AxisSectionValue, calculation and value, for bean introspection.
 * It uses a static BeanInfoData record that is filled once and given to BeanInfoNoIcons each time
 * the constructor runs, followed by loadResources.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.AxisSectionValue;
import com.belnevo.pelvorix.server.beaninfo.editor.AxisSectionCalculationPropertyEditor;

public class AxisSectionValueBeanInfo extends BeanInfoNoIcons
{
  private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
  static
  {
    beanInfoData.classBean = AxisSectionValue.class;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "AxisSectionValue_Description";
    beanInfoData.displayName = "AxisSectionValue_DisplayName";
    // Calculation gets AxisSectionCalculationPropertyEditor as its editor, and value passes null
    // in that last argument. Neither entry supplies an accessor name in the sixth argument.
    beanInfoData.propertiesData = new PropertyDescriptorData[] {
      new PropertyDescriptorData("calculation", "AxisSectionValue_Calculation_DisplayName", "AxisSectionValue_Calculation_Description", false, false, null, null, AxisSectionCalculationPropertyEditor.class), 
      new PropertyDescriptorData("value", "AxisSectionValue_Value_DisplayName", "AxisSectionValue_Value_Description", false, false, null, null, null) };
  }
  
  public AxisSectionValueBeanInfo()
  {
    super(beanInfoData);
    loadResources();
  }
}
