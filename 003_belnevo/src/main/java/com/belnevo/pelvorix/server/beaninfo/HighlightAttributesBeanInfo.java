/*
 * Describes HighlightAttributes for a property sheet. A static block fills one BeanInfoData with
 * four properties, and each constructor passes it to the base class and then calls loadResources.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.HighlightAttributes;
import com.belnevo.pelvorix.server.beaninfo.editor.HighlightSpeedPropertyEditor;

public class HighlightAttributesBeanInfo extends BeanInfoNoIcons
{
  /**
   * Non-final and static, set once in the static block and shared by every instance.
   */
  private static BeanInfoData beanInfoData;

  static
  {
    beanInfoData = new BeanInfoData();
    beanInfoData.classBean = HighlightAttributes.class;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "HighlightAttributes_Description";
    beanInfoData.displayName = "HighlightAttributes_DisplayName";
    // Entries are alphabetical. Only speed names an editor, HighlightSpeedPropertyEditor, and none
    // names accessors. Keys join the class name, the capitalized property name and a suffix, so
    // ignorePointAttributes gives HighlightAttributes_IgnorePointAttributes_Description.
    beanInfoData.propertiesData = new PropertyDescriptorData[] {
        new PropertyDescriptorData("dimmed", "HighlightAttributes_Dimmed_DisplayName", "HighlightAttributes_Dimmed_Description", false, false, null, null, null),
        new PropertyDescriptorData("enabled", "HighlightAttributes_Enabled_DisplayName", "HighlightAttributes_Enabled_Description", false, false, null, null, null),
        new PropertyDescriptorData("ignorePointAttributes", "HighlightAttributes_IgnorePointAttributes_DisplayName", "HighlightAttributes_IgnorePointAttributes_Description", false, false, null, null, null),
        new PropertyDescriptorData("speed", "HighlightAttributes_Speed_DisplayName", "HighlightAttributes_Speed_Description", false, false, null, null, HighlightSpeedPropertyEditor.class)};
  }

  public HighlightAttributesBeanInfo()
  {
    super(beanInfoData);
    loadResources();
  }
}
