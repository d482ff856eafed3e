package com.belnevo.pelvorix.server.galleries.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.galleries.Bar;
import com.belnevo.pelvorix.server.galleries.beaninfo.editor.VectorBarTemplatePropertyEditor;
import com.belnevo.pelvorix.server.galleries.beaninfo.editor.VectorBarValuePropertyEditor;

public class BarBeanInfo extends BeanInfoNoIcons
{
  /**
   * Shared by every BarBeanInfo. The static block below fills it before any constructor runs, and
   * must stay after this declaration.
   */
  private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

  public BarBeanInfo()
  {
    super(beanInfoData);
    loadResources();
  }

  static
  {
    beanInfoData.classBean = Bar.class;
    beanInfoData.classCustomizer = null;

    beanInfoData.shortDescription = "Bar_Description";
    beanInfoData.displayName = "Bar_DisplayName";

    // The final argument is the editor class. intraSeriesGap, overlap and showMarkers pass null
    // there, as does the last template entry.
    beanInfoData.propertiesData = new PropertyDescriptorData[] { new PropertyDescriptorData("intraSeriesGap", "Bar_IntraSeriesGap_DisplayName", "Bar_IntraSeriesGap_Description", false, false, null, null, null), new PropertyDescriptorData("overlap", "Bar_Overlap_DisplayName", "Bar_Overlap_Description", false, false, null, null, null), new PropertyDescriptorData("showMarkers", "Bar_ShowMarkers_DisplayName", "Bar_ShowMarkers_Description", false, false, null, null, null), new PropertyDescriptorData("template", "Bar_Template_DisplayName", "Bar_Template_Description", false, false, null, null, VectorBarTemplatePropertyEditor.class), new PropertyDescriptorData("template", "Bar_Template_DisplayName", "Bar_Template_Description", false, false, null, null, VectorBarValuePropertyEditor.class), new PropertyDescriptorData("template", "Bar_Template_DisplayName", "Bar_Template_Description", false, false, null, null, null) };
  }
}
