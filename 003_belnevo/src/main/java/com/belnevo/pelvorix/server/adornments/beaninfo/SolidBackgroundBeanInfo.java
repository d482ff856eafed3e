/*
 * Gives SolidBackground introspection data with a single color property, held in a static
 * BeanInfoData filled once at class load and passed to BeanInfoNoIcons by each constructor before
 * loadResources runs.
 */
package com.belnevo.pelvorix.server.adornments.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.adornments.SolidBackground;

public class SolidBackgroundBeanInfo extends BeanInfoNoIcons {
  private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
  
  static {
    beanInfoData.classBean= SolidBackground.class;
    beanInfoData.classCustomizer = null;

    beanInfoData.shortDescription = "SolidBackground_Description";
    beanInfoData.displayName = "SolidBackground_DisplayName";

    // A one-element array: color has no editor class of its own, so null is passed in the last
    // position.
    beanInfoData.propertiesData = new PropertyDescriptorData[]{
      new PropertyDescriptorData(
        "color",
        "SolidBackground_Color_DisplayName",
        "SolidBackground_Color_Description",
        false,
        false,
        null,
        null,
        null
      )
    };
  }

  public SolidBackgroundBeanInfo() {
    super(beanInfoData);

    loadResources();
  }
}
