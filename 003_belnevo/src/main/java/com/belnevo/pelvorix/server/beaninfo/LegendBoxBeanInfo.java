/*
 * Describes LegendBox for a property sheet with five properties, built once in the static block
 * and shared by every instance. Each constructor passes the data to the base class and then calls
 * loadResources.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.LegendBox;
import com.belnevo.pelvorix.server.beaninfo.editor.ContentLayoutPropertyEditor;

public class LegendBoxBeanInfo extends BeanInfoNoIcons
{
  private static BeanInfoData beanInfoData;

  static
  {
    beanInfoData = new BeanInfoData();
    beanInfoData.classBean = LegendBox.class;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "LegendBox_Description";
    beanInfoData.displayName = "LegendBox_DisplayName";
    // Entries are alphabetical. contentLayout names ContentLayoutPropertyEditor, titles names
    // getTitles as its read accessor with a null write slot and no editor, and lineSpacing,
    // plotAreaOnly and textColor leave every optional slot null.
    beanInfoData.propertiesData = new PropertyDescriptorData[] {
        new PropertyDescriptorData("contentLayout", "LegendBox_ContentLayout_DisplayName", "LegendBox_ContentLayout_Description", false, false, null, null, ContentLayoutPropertyEditor.class),
        new PropertyDescriptorData("lineSpacing", "LegendBox_LineSpacing_DisplayName", "LegendBox_LineSpacing_Description", false, false, null, null, null),
        new PropertyDescriptorData("plotAreaOnly", "LegendBox_PlotAreaOnly_DisplayName", "LegendBox_PlotAreaOnly_Description", false, false, null, null, null),
        new PropertyDescriptorData("textColor", "LegendBox_TextColor_DisplayName", "LegendBox_TextColor_Description", false, false, null, null, null),
        new PropertyDescriptorData("titles", "LegendBox_Titles_DisplayName", "LegendBox_Titles_Description", false, false, "getTitles", null, null)};
  }

  public LegendBoxBeanInfo()
  {
    super(beanInfoData);
    loadResources();
  }
}
