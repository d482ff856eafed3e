/*
 * Supplies bean metadata and an icon for HorizontalGauge: the static block fills a
 * BeanInfoNoIcons.BeanInfoData record with no property entries, and the constructor passes it with
 * icon paths to BeanInfoWithIcons, then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.BeanInfoWithIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.HorizontalGauge;

public class HorizontalGaugeBeanInfo extends BeanInfoWithIcons {
  private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
  static {
    beanInfoData.classBean = HorizontalGauge.class;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "HorizontalGauge_Description";
    beanInfoData.displayName = "HorizontalGauge_DisplayName";
    PropertyDescriptorData[] propertiesData = new PropertyDescriptorData[0];
    beanInfoData.propertiesData = propertiesData;
  }

  public HorizontalGaugeBeanInfo() {
    // The single path starts with a slash and points into the design resources package, so moving
    // or renaming that PNG means editing this string.
    super(beanInfoData, new String[] {"/com/belnevo/pelvorix/gauge/desktop/design/resources/horizontalgauge.png"});
    loadResources();
  }
}
