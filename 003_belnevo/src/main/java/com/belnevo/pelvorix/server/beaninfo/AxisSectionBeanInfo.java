/*
 * Describes the AxisSection bean's properties for bean introspection. It fills one static
 * BeanInfoData record once, when the class is first initialized. Every constructor call then hands
 * that same record to BeanInfoNoIcons and calls loadResources. The class, display and description
 * entries are strings in a Class_Property_Suffix key pattern rather than readable text.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beaninfo.editor.FontStylePropertyEditor;
import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.AxisSection;

public class AxisSectionBeanInfo extends BeanInfoNoIcons {
  private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
  static {
    beanInfoData.classBean = AxisSection.class;
    // No customizer class is named for AxisSection; the null is set explicitly, as in every file
    // here.
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "AxisSection_Description";
    beanInfoData.displayName = "AxisSection_DisplayName";
    // This prefix starts every per-property key. For example, "AxisSection_" +
    // "BackColor_DisplayName" gives "AxisSection_BackColor_DisplayName".
    String classPrefix = "AxisSection_";
    // The six properties are listed alphabetically by name. Only fontStyle names an editor class,
    // FontStylePropertyEditor. Only series passes an accessor name, getSeries, in the sixth
    // argument; the other entries pass null there.
    beanInfoData.propertiesData = new PropertyDescriptorData[]{
      new PropertyDescriptorData("backColor", classPrefix + "BackColor_DisplayName", classPrefix + "BackColor_Description", false, false, null, null, null), 
      new PropertyDescriptorData("fontStyle", classPrefix + "FontStyle_DisplayName", classPrefix + "FontStyle_Description", false, false, null, null, FontStylePropertyEditor.class), 
      new PropertyDescriptorData("from", classPrefix + "From_DisplayName", classPrefix + "From_Description", false, false, null, null, null), 
      new PropertyDescriptorData("series", classPrefix + "Series_DisplayName", classPrefix + "Series_Description", false, false, "getSeries", null, null), 
      new PropertyDescriptorData("to", classPrefix + "To_DisplayName", classPrefix + "To_Description", false, false, null, null, null), 
      new PropertyDescriptorData("visible", classPrefix + "Visible_DisplayName", classPrefix + "Visible_Description", false, false, null, null, null)
    };
  }
  
  public AxisSectionBeanInfo() {
    super(beanInfoData);
    // Java requires the super call to come first, so loadResources always runs after the base
    // class has received the filled static data.
    loadResources();
  }
}
