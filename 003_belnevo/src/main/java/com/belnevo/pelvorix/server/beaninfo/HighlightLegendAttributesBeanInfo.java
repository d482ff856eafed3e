/*
 * Describes HighlightLegendAttributes with a single enabled property that names no accessors or
 * editor. The data is built once in the static block and passed to the base class on construction.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.HighlightLegendAttributes;

public class HighlightLegendAttributesBeanInfo extends BeanInfoNoIcons
{
  private static BeanInfoData beanInfoData;

  static
  {
    beanInfoData = new BeanInfoData();
    beanInfoData.classBean = HighlightLegendAttributes.class;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "HighlightLegendAttributes_Description";
    beanInfoData.displayName = "HighlightLegendAttributes_DisplayName";
    // A one-element array whose keys are HighlightLegendAttributes_Enabled_DisplayName and
    // HighlightLegendAttributes_Enabled_Description.
    beanInfoData.propertiesData = new PropertyDescriptorData[] {
        new PropertyDescriptorData("enabled", "HighlightLegendAttributes_Enabled_DisplayName", "HighlightLegendAttributes_Enabled_Description", false, false, null, null, null)};
  }

  public HighlightLegendAttributesBeanInfo()
  {
    super(beanInfoData);
    // Called after super, so the base class holds the data first.
    loadResources();
  }
}
