/*
 * Supplies bean metadata for LinearGauge, listing one property. The static block fills the shared
 * record at class load, and the constructor hands it to BeanInfoNoIcons, then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.LinearGauge;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.LinearScaleCollectionPropertyEditor;

public class LinearGaugeBeanInfo extends BeanInfoNoIcons {
  private static BeanInfoData beanInfoData = new BeanInfoData();
  static {
    beanInfoData.classBean = LinearGauge.class;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "LinearGauge_Description";
    beanInfoData.displayName = "LinearGauge_DisplayName";
    // scales is paired with LinearScaleCollectionPropertyEditor and gives no getter name string.
    PropertyDescriptorData[] propertiesData = new PropertyDescriptorData[] {

      new PropertyDescriptorData("scales", "LinearGauge_Scales_DisplayName", "LinearGauge_Scales_Description", false, false, null, null, LinearScaleCollectionPropertyEditor.class)
    };
    beanInfoData.propertiesData = propertiesData;
  }

  public LinearGaugeBeanInfo() {
    super(beanInfoData);
    loadResources();
  }
}
