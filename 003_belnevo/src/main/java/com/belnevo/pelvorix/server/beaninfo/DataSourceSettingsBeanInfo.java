/*
 * Supplies bean metadata for DataSourceSettings with a single labelSeparator property that names
 * no getter, setter or editor. It follows the same static-record and constructor pattern as the
 * other BeanInfo classes here, but uses qualified field access and has no NON-NLS markers.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.DataSourceSettings;

/**
 Describes the functionality of {@link DataSourceSettings} class.
 */
@SuppressWarnings("rawtypes")
public class DataSourceSettingsBeanInfo extends BeanInfoNoIcons
{
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    
  static
  {
    DataSourceSettingsBeanInfo.beanInfoData.classBean = DataSourceSettings.class;
    DataSourceSettingsBeanInfo.beanInfoData.classCustomizer = null;
    DataSourceSettingsBeanInfo.beanInfoData.shortDescription = "DataSourceSettings_Description";
    DataSourceSettingsBeanInfo.beanInfoData.displayName = "DataSourceSettings_DisplayName";
    // The entry is written on one line but keeps the same argument order as the multi-line entries
    // elsewhere.
    DataSourceSettingsBeanInfo.beanInfoData.propertiesData = new PropertyDescriptorData[] { new PropertyDescriptorData("labelSeparator", "DataSourceSettings_LabelSeparator_DisplayName", "DataSourceSettings_LabelSeparator_Description", false, false, null, null, null) };
  }
  
  public DataSourceSettingsBeanInfo()
  {
    super(DataSourceSettingsBeanInfo.beanInfoData);
    loadResources();
  }
}
