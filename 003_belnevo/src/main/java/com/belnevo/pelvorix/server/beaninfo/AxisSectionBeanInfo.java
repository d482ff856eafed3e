package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beaninfo.editor.FontStylePropertyEditor;
import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.AxisSection;
import com.belnevo.pelvorix.server.beaninfo.editor.AxisSectionCalculationPropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.AxisSectionValuePropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.SeriesReferencePropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.TitlePropertyEditor;

/**
 * Bean metadata for AxisSection. Every instance shares the single static beanInfoData, which the
 * static block below fills in once.
 */
public class AxisSectionBeanInfo extends BeanInfoNoIcons {
  private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
  static {
    beanInfoData.classBean = AxisSection.class;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "AxisSection_Description";
    beanInfoData.displayName = "AxisSection_DisplayName";
    // This prefix starts every per-property key. For example, "AxisSection_" +
    // "Adjustable_DisplayName" gives "AxisSection_Adjustable_DisplayName".
    String classPrefix = "AxisSection_";
    // "from" and "to" each appear three times with the same keys. The rows differ only in setter
    // name and editor class, so a key change must be made in all three rows.
    beanInfoData.propertiesData = new PropertyDescriptorData[]{
      new PropertyDescriptorData("adjustable", classPrefix + "Adjustable_DisplayName", classPrefix + "Adjustable_Description", false, false, null, null, null), 
      new PropertyDescriptorData("backColor", classPrefix + "BackColor_DisplayName", classPrefix + "BackColor_Description", false, false, null, null, null), 
      new PropertyDescriptorData("fontStyle", classPrefix + "FontStyle_DisplayName", classPrefix + "FontStyle_Description", false, false, null, null, FontStylePropertyEditor.class), 
      new PropertyDescriptorData("from", classPrefix + "From_DisplayName", classPrefix + "From_Description", false, false, null, "setFrom", AxisSectionCalculationPropertyEditor.class), 
      new PropertyDescriptorData("from", classPrefix + "From_DisplayName", classPrefix + "From_Description", false, false, null, null, AxisSectionValuePropertyEditor.class), 
      new PropertyDescriptorData("from", classPrefix + "From_DisplayName", classPrefix + "From_Description", false, false, null, null, null), 
      new PropertyDescriptorData("series", classPrefix + "Series_DisplayName", classPrefix + "Series_Description", false, false, "getSeries", null, SeriesReferencePropertyEditor.class), 
      new PropertyDescriptorData("title", classPrefix + "Title_DisplayName", classPrefix + "Title_Description", false, false, "getTitle", null, TitlePropertyEditor.class), 
      new PropertyDescriptorData("to", classPrefix + "To_DisplayName", classPrefix + "To_Description", false, false, null, "setTo", AxisSectionCalculationPropertyEditor.class), 
      new PropertyDescriptorData("to", classPrefix + "To_DisplayName", classPrefix + "To_Description", false, false, null, null, AxisSectionValuePropertyEditor.class), 
      new PropertyDescriptorData("to", classPrefix + "To_DisplayName", classPrefix + "To_Description", false, false, null, null, null), 
      new PropertyDescriptorData("visible", classPrefix + "Visible_DisplayName", classPrefix + "Visible_Description", false, false, null, null, null)
    };
  }
  
  public AxisSectionBeanInfo() {
    // Class initialisation runs before any constructor, so the static object passed here is
    // already filled in. Every instance passes this same object.
    super(beanInfoData);
    loadResources();
  }
}
