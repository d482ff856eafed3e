/*
 * Supplies bean metadata for InnerRadialGauge, listing two properties. The static block fills the
 * shared record once at class load, and the constructor passes it to BeanInfoNoIcons before
 * calling loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.InnerRadialGauge;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.RadialGaugePropertyEditor;

public class InnerRadialGaugeBeanInfo extends BeanInfoNoIcons {
  private static BeanInfoData beanInfoData = new BeanInfoData();
  static {
    beanInfoData.classBean = InnerRadialGauge.class;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "InnerRadialGauge_Description";
    beanInfoData.displayName = "InnerRadialGauge_DisplayName";
    // radialGauge gives the getter name getRadialGauge and RadialGaugePropertyEditor. size gives
    // neither, unlike the size entry in InnerBaseLinearGaugeBeanInfo, which names an editor class.
    PropertyDescriptorData[] propertiesData = new PropertyDescriptorData[] {

      new PropertyDescriptorData("radialGauge", "InnerRadialGauge_RadialGauge_DisplayName", "InnerRadialGauge_RadialGauge_Description", false, false, "getRadialGauge", null, RadialGaugePropertyEditor.class),

      new PropertyDescriptorData("size", "InnerRadialGauge_Size_DisplayName", "InnerRadialGauge_Size_Description", false, false, null, null, null)
    };
    beanInfoData.propertiesData = propertiesData;
  }

  public InnerRadialGaugeBeanInfo() {
    super(beanInfoData);
    loadResources();
  }
}
