/*
 * Supplies bean metadata for InnerBaseLinearGauge, whose one listed property is size. The static
 * block fills the shared record once at class load, before any instance exists, so the constructor
 * can hand it to BeanInfoNoIcons and then call loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beaninfo.editor.DimensionFloatPropertyEditor;
import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.InnerBaseLinearGauge;

public class InnerBaseLinearGaugeBeanInfo extends BeanInfoNoIcons {
  private static BeanInfoData beanInfoData = new BeanInfoData();
  static {
    beanInfoData.classBean = InnerBaseLinearGauge.class;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "InnerBaseLinearGauge_Description";
    beanInfoData.displayName = "InnerBaseLinearGauge_DisplayName";
    // size is paired with DimensionFloatPropertyEditor, which comes from
    // com.belnevo.beaninfo.editor rather than the gauge-specific editor package used by most
    // entries here.
    PropertyDescriptorData[] propertiesData = new PropertyDescriptorData[] {

      new PropertyDescriptorData("size", "InnerBaseLinearGauge_Size_DisplayName", "InnerBaseLinearGauge_Size_Description", false, false, null, null, DimensionFloatPropertyEditor.class)
    };
    beanInfoData.propertiesData = propertiesData;
  }

  /**
   * Java makes the super call run first, so the record has already been handed to the base class
   * when loadResources runs.
   */
  public InnerBaseLinearGaugeBeanInfo() {
    super(beanInfoData);
    loadResources();
  }
}
