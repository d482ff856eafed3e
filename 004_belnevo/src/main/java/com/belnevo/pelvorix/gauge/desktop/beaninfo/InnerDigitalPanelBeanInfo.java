/*
 * Supplies bean metadata for InnerDigitalPanel, listing one property with a dedicated editor. The
 * static block fills the shared record at class load, and the constructor passes it to
 * BeanInfoNoIcons, then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.InnerDigitalPanel;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.DigitalPanelPropertyEditor;

public class InnerDigitalPanelBeanInfo extends BeanInfoNoIcons {
  private static BeanInfoData beanInfoData = new BeanInfoData();
  static {
    beanInfoData.classBean = InnerDigitalPanel.class;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "InnerDigitalPanel_Description";
    beanInfoData.displayName = "InnerDigitalPanel_DisplayName";
    // digitalPanel names its getter as the string getDigitalPanel and is paired with
    // DigitalPanelPropertyEditor.
    PropertyDescriptorData[] propertiesData = new PropertyDescriptorData[] {

      new PropertyDescriptorData("digitalPanel", "InnerDigitalPanel_DigitalPanel_DisplayName", "InnerDigitalPanel_DigitalPanel_Description", false, false, "getDigitalPanel", null, DigitalPanelPropertyEditor.class)
    };
    beanInfoData.propertiesData = propertiesData;
  }

  public InnerDigitalPanelBeanInfo() {
    super(beanInfoData);
    loadResources();
  }
}
