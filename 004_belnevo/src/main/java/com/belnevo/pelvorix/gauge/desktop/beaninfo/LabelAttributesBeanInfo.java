/*
 * Supplies bean metadata for LabelAttributes, listing four properties. The static block fills one
 * shared BeanInfoData record once at class load. The constructor passes that record to
 * BeanInfoNoIcons and then calls the inherited loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.LabelAttributes;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.GaugeFontPropertyEditor;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.LabelOrientationPropertyEditor;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.PositionPropertyEditor;

public class LabelAttributesBeanInfo extends BeanInfoNoIcons {
  private static BeanInfoData beanInfoData = new BeanInfoData();
  static {
    beanInfoData.classBean = LabelAttributes.class;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "LabelAttributes_Description";
    beanInfoData.displayName = "LabelAttributes_DisplayName";
    // gaugeFont, orientation and position each pair with their own editor class from the gauge
    // editor package. positionCustom passes no editor, and none of the four passes a getter name
    // string.
    PropertyDescriptorData[] propertiesData = new PropertyDescriptorData[] {

      new PropertyDescriptorData("gaugeFont", "LabelAttributes_GaugeFont_DisplayName", "LabelAttributes_GaugeFont_Description", false, false, null, null, GaugeFontPropertyEditor.class),
      new PropertyDescriptorData("orientation", "LabelAttributes_Orientation_DisplayName", "LabelAttributes_Orientation_Description", false, false, null, null, LabelOrientationPropertyEditor.class),
      new PropertyDescriptorData("position", "LabelAttributes_Position_DisplayName", "LabelAttributes_Position_Description", false, false, null, null, PositionPropertyEditor.class),
      new PropertyDescriptorData("positionCustom", "LabelAttributes_PositionCustom_DisplayName", "LabelAttributes_PositionCustom_Description", false, false, null, null, null)
    };
    beanInfoData.propertiesData = propertiesData;
  }

  public LabelAttributesBeanInfo() {
    super(beanInfoData);
    loadResources();
  }
}
