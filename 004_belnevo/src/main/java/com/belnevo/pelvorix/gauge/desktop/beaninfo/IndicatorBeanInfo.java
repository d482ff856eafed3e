/*
 * Describes the Indicator bean and nine of its properties to the BeanInfoNoIcons base. The static
 * block runs once when the class loads, so the shared record is complete before any constructor
 * passes it to super. The constructor then calls the inherited loadResources. No customizer class
 * is set.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.Indicator;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.RangeTypePropertyEditor;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.ValueFormatPropertyEditor;

public class IndicatorBeanInfo extends BeanInfoNoIcons {
  /**
   * Static, so every IndicatorBeanInfo instance passes this same record to its superclass.
   */
  private static BeanInfoData beanInfoData = new BeanInfoData();
  static {
    beanInfoData.classBean = Indicator.class;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "Indicator_Description";
    beanInfoData.displayName = "Indicator_DisplayName";
    // Each entry gives the property name, display-name and description strings, two false flags,
    // an optional getter name, null, and an optional editor class. Entries are in alphabetical
    // order. displayedValue and format name their getters as strings. format is paired with
    // ValueFormatPropertyEditor and useRangeColor with RangeTypePropertyEditor, while the other
    // seven entries pass no editor.
    PropertyDescriptorData[] propertiesData = new PropertyDescriptorData[] {

      new PropertyDescriptorData("animationMillisecondsSpan", "Indicator_AnimationMillisecondsSpan_DisplayName", "Indicator_AnimationMillisecondsSpan_Description", false, false, null, null, null),
      new PropertyDescriptorData("displayedValue", "Indicator_DisplayedValue_DisplayName", "Indicator_DisplayedValue_Description", false, false, "getDisplayedValue", null, null),
      new PropertyDescriptorData("draggable", "Indicator_Draggable_DisplayName", "Indicator_Draggable_Description", false, false, null, null, null),
      new PropertyDescriptorData("format", "Indicator_Format_DisplayName", "Indicator_Format_Description", false, false, "getFormat", null, ValueFormatPropertyEditor.class),
      new PropertyDescriptorData("numericalValue", "Indicator_NumericalValue_DisplayName", "Indicator_NumericalValue_Description", false, false, null, null, null),
      new PropertyDescriptorData("optimized", "Indicator_Optimized_DisplayName", "Indicator_Optimized_Description", false, false, null, null, null),
      new PropertyDescriptorData("snap", "Indicator_Snap_DisplayName", "Indicator_Snap_Description", false, false, null, null, null),
      new PropertyDescriptorData("toolTip", "Indicator_ToolTip_DisplayName", "Indicator_ToolTip_Description", false, false, null, null, null),
      new PropertyDescriptorData("useRangeColor", "Indicator_UseRangeColor_DisplayName", "Indicator_UseRangeColor_Description", false, false, null, null, RangeTypePropertyEditor.class)
    };
    beanInfoData.propertiesData = propertiesData;
  }

  public IndicatorBeanInfo() {
    super(beanInfoData);
    loadResources();
  }
}
