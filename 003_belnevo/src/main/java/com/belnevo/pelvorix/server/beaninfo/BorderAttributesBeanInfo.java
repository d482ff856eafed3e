/*
 * Describes the five properties of BorderAttributes for bean introspection: color, effect, style,
 * visible and width. One static BeanInfoData record is filled in the static initializer when the
 * class is first initialized. Each constructor call passes that same record to BeanInfoNoIcons and
 * then calls loadResources.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beaninfo.editor.DashStylePropertyEditor;
import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.BorderAttributes;
import com.belnevo.pelvorix.server.beaninfo.editor.BorderEffectPropertyEditor;

public class BorderAttributesBeanInfo extends BeanInfoNoIcons
{
  /**
   * The field is static, so the record and its property array are shared by all instances rather
   * than rebuilt for each one.
   */
  private static BeanInfoData beanInfoData = new BeanInfoData();
  static
  {
    beanInfoData.classBean = BorderAttributes.class;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "BorderAttributes_Description";
    beanInfoData.displayName = "BorderAttributes_DisplayName";
    // Only effect and style have custom editors. Style uses the shared DashStylePropertyEditor
    // from com.belnevo.beaninfo.editor rather than one from the chart editor package.
    beanInfoData.propertiesData = new PropertyDescriptorData[] {
      new PropertyDescriptorData("color", "BorderAttributes_Color_DisplayName", "BorderAttributes_Color_Description", false, false, null, null, null), 
      new PropertyDescriptorData("effect", "BorderAttributes_Effect_DisplayName", "BorderAttributes_Effect_Description", false, false, null, null, BorderEffectPropertyEditor.class), 
      new PropertyDescriptorData("style", "BorderAttributes_Style_DisplayName", "BorderAttributes_Style_Description", false, false, null, null, DashStylePropertyEditor.class), 
      new PropertyDescriptorData("visible", "BorderAttributes_Visible_DisplayName", "BorderAttributes_Visible_Description", false, false, null, null, null), 
      new PropertyDescriptorData("width", "BorderAttributes_Width_DisplayName", "BorderAttributes_Width_Description", false, false, null, null, null) };
  }
  
  public BorderAttributesBeanInfo()
  {
    // The same static record goes to the base class on every construction. loadResources can only
    // follow it, because the super call must be first.
    super(beanInfoData);
    loadResources();
  }
}
