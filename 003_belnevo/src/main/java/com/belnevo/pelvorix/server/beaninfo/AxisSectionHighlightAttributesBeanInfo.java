/*
 * Describes the three properties of AxisSectionHighlightAttributes for bean introspection. It does
 * this through one static BeanInfoData record, built once in the static initializer and passed to
 * BeanInfoNoIcons by each constructor call before loadResources.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.AxisSectionHighlightAttributes;
import com.belnevo.pelvorix.server.beaninfo.editor.AxisSectionConditionPropertyEditor;

public class AxisSectionHighlightAttributesBeanInfo extends BeanInfoNoIcons
{
  private static BeanInfoData beanInfoData = new BeanInfoData();
  static
  {
    beanInfoData.classBean = AxisSectionHighlightAttributes.class;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "AxisSectionHighlightAttributes_Description";
    beanInfoData.displayName = "AxisSectionHighlightAttributes_DisplayName";
    // The keys are written out in full here rather than built from a class prefix, so a renamed
    // property needs both of its key strings edited by hand. Only condition has a custom editor,
    // AxisSectionConditionPropertyEditor, and no entry names an accessor method.
    beanInfoData.propertiesData = new PropertyDescriptorData[] {
      new PropertyDescriptorData("condition", "AxisSectionHighlightAttributes_Condition_DisplayName", "AxisSectionHighlightAttributes_Condition_Description", false, false, null, null, AxisSectionConditionPropertyEditor.class), 
      new PropertyDescriptorData("enabled", "AxisSectionHighlightAttributes_Enabled_DisplayName", "AxisSectionHighlightAttributes_Enabled_Description", false, false, null, null, null), 
      new PropertyDescriptorData("point", "AxisSectionHighlightAttributes_Point_DisplayName", "AxisSectionHighlightAttributes_Point_Description", false, false, null, null, null) };
  }
  
  public AxisSectionHighlightAttributesBeanInfo()
  {
    super(beanInfoData);
    loadResources();
  }
}
