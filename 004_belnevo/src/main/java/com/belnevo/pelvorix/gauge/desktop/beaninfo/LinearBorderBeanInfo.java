/*
 * Supplies bean metadata for LinearBorder, listing two properties. The static block fills the
 * shared record at class load, and the constructor passes it to BeanInfoNoIcons before calling
 * loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.LinearBorder;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.LinearBorderStylePropertyEditor;

public class LinearBorderBeanInfo extends BeanInfoNoIcons {
  private static BeanInfoData beanInfoData = new BeanInfoData();
  static {
    beanInfoData.classBean = LinearBorder.class;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "LinearBorder_Description";
    beanInfoData.displayName = "LinearBorder_DisplayName";
    // inverted passes no editor class, while style is paired with LinearBorderStylePropertyEditor.
    // Neither entry gives a getter name string.
    PropertyDescriptorData[] propertiesData = new PropertyDescriptorData[] {

      new PropertyDescriptorData("inverted", "LinearBorder_Inverted_DisplayName", "LinearBorder_Inverted_Description", false, false, null, null, null),
      new PropertyDescriptorData("style", "LinearBorder_Style_DisplayName", "LinearBorder_Style_Description", false, false, null, null, LinearBorderStylePropertyEditor.class)
    };
    beanInfoData.propertiesData = propertiesData;
  }

  public LinearBorderBeanInfo() {
    super(beanInfoData);
    loadResources();
  }
}
