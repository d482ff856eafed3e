/*
 * Supplies bean metadata for InnerHorizontalGauge, listing one property with a dedicated editor.
 * The static block fills the shared record at class load, and the constructor hands it to
 * BeanInfoNoIcons, then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.InnerHorizontalGauge;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.HorizontalGaugePropertyEditor;

public class InnerHorizontalGaugeBeanInfo extends BeanInfoNoIcons {
  private static BeanInfoData beanInfoData = new BeanInfoData();
  static {
    beanInfoData.classBean = InnerHorizontalGauge.class;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "InnerHorizontalGauge_Description";
    beanInfoData.displayName = "InnerHorizontalGauge_DisplayName";
    // horizontalGauge names its getter as the string getHorizontalGauge and is paired with
    // HorizontalGaugePropertyEditor.
    PropertyDescriptorData[] propertiesData = new PropertyDescriptorData[] {

      new PropertyDescriptorData("horizontalGauge", "InnerHorizontalGauge_HorizontalGauge_DisplayName", "InnerHorizontalGauge_HorizontalGauge_Description", false, false, "getHorizontalGauge", null, HorizontalGaugePropertyEditor.class)
    };
    beanInfoData.propertiesData = propertiesData;
  }

  public InnerHorizontalGaugeBeanInfo() {
    super(beanInfoData);
    loadResources();
  }
}
