/*
 * Describes HighlightDataGridAttributes for a property sheet by building one shared BeanInfoData
 * in the static block and passing it to the base class from each constructor, which then calls
 * loadResources. Seven highlight settings are listed.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beaninfo.editor.FontStylePropertyEditor;
import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.HighlightDataGridAttributes;
import com.belnevo.pelvorix.server.beaninfo.editor.DataGridHighlightStylePropertyEditor;

public class HighlightDataGridAttributesBeanInfo extends BeanInfoNoIcons
{
  /**
   * Static, so every instance of this class passes the same object to super.
   */
  private static BeanInfoData beanInfoData;

  /**
   * The runtime runs this block once, at class initialization and before any constructor, so the
   * field is set by the time super reads it.
   */
  static
  {
    beanInfoData = new BeanInfoData();
    beanInfoData.classBean = HighlightDataGridAttributes.class;
    // No customizer class is supplied for this bean.
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "HighlightDataGridAttributes_Description";
    // Bean-level keys use the class name alone, while the per-property keys below add the
    // capitalized property name, so dimText gives HighlightDataGridAttributes_DimText_DisplayName.
    beanInfoData.displayName = "HighlightDataGridAttributes_DisplayName";
    // There are seven entries in alphabetical order. DataCells uses
    // DataGridHighlightStylePropertyEditor from the chart editor package. FontStyle uses
    // FontStylePropertyEditor from the separate com.belnevo.beaninfo.editor package. The other
    // five leave both accessor slots and the editor slot null.
    beanInfoData.propertiesData = new PropertyDescriptorData[] {
        new PropertyDescriptorData("borderColor", "HighlightDataGridAttributes_BorderColor_DisplayName", "HighlightDataGridAttributes_BorderColor_Description", false, false, null, null, null),
        new PropertyDescriptorData("color", "HighlightDataGridAttributes_Color_DisplayName", "HighlightDataGridAttributes_Color_Description", false, false, null, null, null),
        new PropertyDescriptorData("dataCells", "HighlightDataGridAttributes_DataCells_DisplayName", "HighlightDataGridAttributes_DataCells_Description", false, false, null, null, DataGridHighlightStylePropertyEditor.class),
        new PropertyDescriptorData("dimText", "HighlightDataGridAttributes_DimText_DisplayName", "HighlightDataGridAttributes_DimText_Description", false, false, null, null, null),
        new PropertyDescriptorData("fontStyle", "HighlightDataGridAttributes_FontStyle_DisplayName", "HighlightDataGridAttributes_FontStyle_Description", false, false, null, null, FontStylePropertyEditor.class),
        new PropertyDescriptorData("immediate", "HighlightDataGridAttributes_Immediate_DisplayName", "HighlightDataGridAttributes_Immediate_Description", false, false, null, null, null),
        new PropertyDescriptorData("textColor", "HighlightDataGridAttributes_TextColor_DisplayName", "HighlightDataGridAttributes_TextColor_Description", false, false, null, null, null)

    };
  }

  public HighlightDataGridAttributesBeanInfo()
  {
    super(beanInfoData);
    // Called after super returns, when the base class already holds this class's data.
    loadResources();
  }
}
