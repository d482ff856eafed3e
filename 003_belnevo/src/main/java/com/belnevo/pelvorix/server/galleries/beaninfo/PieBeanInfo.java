/*
 * Describes the Pie gallery to the bean framework. It lists ten properties, two of which name an
 * editor class, the angle editor and the exploding-mode editor.
 */
package com.belnevo.pelvorix.server.galleries.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.beans.editors.AnglePropertyEditor;
import com.belnevo.pelvorix.server.galleries.Pie;
import com.belnevo.pelvorix.server.galleries.beaninfo.editor.ExplodingModePropertyEditor;

public class PieBeanInfo extends BeanInfoNoIcons
{
  /**
   * Shared by all instances. Its initializer runs before the static block that fills it, because
   * static initializers run in source order.
   */
  private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

  public PieBeanInfo()
  {
    super(beanInfoData);
    loadResources();
  }

  static
  {
    // Names Pie as the bean class, with no customizer class.
    beanInfoData.classBean = Pie.class;
    beanInfoData.classCustomizer = null;

    beanInfoData.shortDescription = "Pie_Description";
    beanInfoData.displayName = "Pie_DisplayName";

    // Entries stay in alphabetical order of property name. Only explodingMode and startAngle
    // name an editor class. startAngle uses the angle editor, and explodingMode
    // uses its own.
    beanInfoData.propertiesData = new PropertyDescriptorData[] { new PropertyDescriptorData("doughnutThickness", "Pie_DoughnutThickness_DisplayName", "Pie_DoughnutThickness_Description", false, false, null, null, null), new PropertyDescriptorData("explodingMode", "Pie_ExplodingMode_DisplayName", "Pie_ExplodingMode_Description", false, false, null, null, ExplodingModePropertyEditor.class), new PropertyDescriptorData("labelLineBreak", "Pie_LabelLineBreak_DisplayName", "Pie_LabelLineBreak_Description", false, false, null, null, null), new PropertyDescriptorData("labelsInside", "Pie_LabelsInside_DisplayName", "Pie_LabelsInside_Description", false, false, null, null, null), new PropertyDescriptorData("maximumLabelMargin", "Pie_MaximumLabelMargin_DisplayName", "Pie_MaximumLabelMargin_Description", false, false, null, null, null), new PropertyDescriptorData("showLines", "Pie_ShowLines_DisplayName", "Pie_ShowLines_Description", false, false, null, null, null), new PropertyDescriptorData("sliceSeparation", "Pie_SliceSeparation_DisplayName", "Pie_SliceSeparation_Description", false, false, null, null, null), new PropertyDescriptorData("square", "Pie_Square_DisplayName", "Pie_Square_Description", false, false, null, null, null), new PropertyDescriptorData("stacked", "Pie_Stacked_DisplayName", "Pie_Stacked_Description", false, false, null, null, null), new PropertyDescriptorData("startAngle", "Pie_StartAngle_DisplayName", "Pie_StartAngle_Description", false, false, null, null, AnglePropertyEditor.class) };
  }
}
