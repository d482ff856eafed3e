/*
 * Describes the five properties of CellAttributes for bean introspection. One static BeanInfoData
 * record is filled once, listing colors, border width and font style. Every constructor call
 * passes that record to BeanInfoNoIcons and then calls loadResources.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beaninfo.editor.FontStylePropertyEditor;
import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.CellAttributes;

public class CellAttributesBeanInfo extends BeanInfoNoIcons
{
  private static BeanInfoData beanInfoData = new BeanInfoData();
  static
  {
    beanInfoData.classBean = CellAttributes.class;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "CellAttributes_Description";
    beanInfoData.displayName = "CellAttributes_DisplayName";
    // Three of the five entries are colors and pass no editor. Only fontStyle names one,
    // FontStylePropertyEditor, the same class AxisSection uses for its fontStyle. None names an
    // accessor method.
    beanInfoData.propertiesData = new PropertyDescriptorData[] {
      new PropertyDescriptorData("backColor", "CellAttributes_BackColor_DisplayName", "CellAttributes_BackColor_Description", false, false, null, null, null), 
      new PropertyDescriptorData("borderColor", "CellAttributes_BorderColor_DisplayName", "CellAttributes_BorderColor_Description", false, false, null, null, null), 
      new PropertyDescriptorData("borderWidth", "CellAttributes_BorderWidth_DisplayName", "CellAttributes_BorderWidth_Description", false, false, null, null, null), 
      new PropertyDescriptorData("fontStyle", "CellAttributes_FontStyle_DisplayName", "CellAttributes_FontStyle_Description", false, false, null, null, FontStylePropertyEditor.class), 
      new PropertyDescriptorData("textColor", "CellAttributes_TextColor_DisplayName", "CellAttributes_TextColor_Description", false, false, null, null, null) };
  }
  
  public CellAttributesBeanInfo()
  {
    // Every instance receives the one static record, so a change to it affects all
    // CellAttributesBeanInfo objects.
    super(beanInfoData);
    loadResources();
  }
}
