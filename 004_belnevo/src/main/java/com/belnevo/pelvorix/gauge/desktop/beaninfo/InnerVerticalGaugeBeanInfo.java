/*
 * Supplies bean metadata for InnerVerticalGauge, listing one property with a dedicated editor. The
 * static block fills the shared record at class load, and the constructor passes it to
 * BeanInfoNoIcons, then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.InnerVerticalGauge;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.VerticalGaugePropertyEditor;

public class InnerVerticalGaugeBeanInfo extends BeanInfoNoIcons {
  private static BeanInfoData beanInfoData = new BeanInfoData();
  static {
    beanInfoData.classBean = InnerVerticalGauge.class;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "InnerVerticalGauge_Description";
    beanInfoData.displayName = "InnerVerticalGauge_DisplayName";
    // verticalGauge names its getter as the string getVerticalGauge and is paired with
    // VerticalGaugePropertyEditor.
    PropertyDescriptorData[] propertiesData = new PropertyDescriptorData[] {

      new PropertyDescriptorData("verticalGauge", "InnerVerticalGauge_VerticalGauge_DisplayName", "InnerVerticalGauge_VerticalGauge_Description", false, false, "getVerticalGauge", null, VerticalGaugePropertyEditor.class)
    };
    beanInfoData.propertiesData = propertiesData;
  }

  public InnerVerticalGaugeBeanInfo() {
    super(beanInfoData);
    loadResources();
  }
}
