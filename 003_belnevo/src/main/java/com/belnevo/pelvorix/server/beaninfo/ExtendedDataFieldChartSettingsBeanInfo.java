/*
 * Describes ExtendedDataFieldChartSettings for a property sheet. The static block builds one
 * BeanInfoData for the class, and every constructor passes it to the base class and then calls
 * loadResources. Three properties are listed, and two of them have custom editors.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.ExtendedDataFieldChartSettings;
import com.belnevo.pelvorix.server.beaninfo.editor.DataFieldUsagePropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.XAxisPreferencePropertyEditor;

public class ExtendedDataFieldChartSettingsBeanInfo extends BeanInfoNoIcons
{
  /**
   * Static and non-final, so all instances share this one object.
   */
  private static BeanInfoData beanInfoData;

  static
  {
    beanInfoData = new BeanInfoData();
    beanInfoData.classBean = ExtendedDataFieldChartSettings.class;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "ExtendedDataFieldChartSettings_Description";
    beanInfoData.displayName = "ExtendedDataFieldChartSettings_DisplayName";
    // Entries run alphabetically, and the key strings capitalize the property name, so
    // xAxisPreference yields ExtendedDataFieldChartSettings_XAxisPreference_DisplayName. Only
    // usage and xAxisPreference name an editor in the last slot.
    beanInfoData.propertiesData = new PropertyDescriptorData[] {
        new PropertyDescriptorData("relatedFieldId", "ExtendedDataFieldChartSettings_RelatedFieldId_DisplayName", "ExtendedDataFieldChartSettings_RelatedFieldId_Description", false, false, null, null, null),
        new PropertyDescriptorData("usage", "ExtendedDataFieldChartSettings_Usage_DisplayName", "ExtendedDataFieldChartSettings_Usage_Description", false, false, null, null, DataFieldUsagePropertyEditor.class),
        new PropertyDescriptorData("xAxisPreference", "ExtendedDataFieldChartSettings_XAxisPreference_DisplayName", "ExtendedDataFieldChartSettings_XAxisPreference_Description", false, false, null, null, XAxisPreferencePropertyEditor.class)};
  }

  public ExtendedDataFieldChartSettingsBeanInfo()
  {
    super(beanInfoData);
    loadResources();
  }
}
