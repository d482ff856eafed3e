/*
 * Describes ImageSettings with one property, interactive, which names no accessors and no editor.
 * The data is set up once statically and handed to the base class by the constructor.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.ImageSettings;

public class ImageSettingsBeanInfo extends BeanInfoNoIcons
{
  private static BeanInfoData beanInfoData;

  static
  {
    beanInfoData = new BeanInfoData();
    beanInfoData.classBean = ImageSettings.class;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "ImageSettings_Description";
    beanInfoData.displayName = "ImageSettings_DisplayName";
    // A single entry whose keys are ImageSettings_Interactive_DisplayName and
    // ImageSettings_Interactive_Description.
    beanInfoData.propertiesData = new PropertyDescriptorData[] {
        new PropertyDescriptorData("interactive", "ImageSettings_Interactive_DisplayName", "ImageSettings_Interactive_Description", false, false, null, null, null)};
  }

  public ImageSettingsBeanInfo()
  {
    super(beanInfoData);
    loadResources();
  }
}
