/*
 * Supplies bean metadata for InnerBaseGauge, listing one property. The static block fills the
 * shared record once at class load, and the constructor passes it to BeanInfoNoIcons before
 * calling loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.InnerBaseGauge;

public class InnerBaseGaugeBeanInfo extends BeanInfoNoIcons {
  private static BeanInfoData beanInfoData = new BeanInfoData();
  static {
    beanInfoData.classBean = InnerBaseGauge.class;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "InnerBaseGauge_Description";
    beanInfoData.displayName = "InnerBaseGauge_DisplayName";
    // linkToMainValue is the single entry, with no getter name string and no editor class.
    PropertyDescriptorData[] propertiesData = new PropertyDescriptorData[] {

      new PropertyDescriptorData("linkToMainValue", "InnerBaseGauge_LinkToMainValue_DisplayName", "InnerBaseGauge_LinkToMainValue_Description", false, false, null, null, null)
    };
    beanInfoData.propertiesData = propertiesData;
  }

  public InnerBaseGaugeBeanInfo() {
    super(beanInfoData);
    loadResources();
  }
}
