package com.belnevo.pelvorix.server.galleries.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.galleries.Curve;
import com.belnevo.pelvorix.server.galleries.beaninfo.editor.VectorCurveTemplatePropertyEditor;
import com.belnevo.pelvorix.server.galleries.beaninfo.editor.VectorCurveValuePropertyEditor;

public class CurveBeanInfo extends BeanInfoNoIcons
{
  /**
   * Shared by all instances and filled once by the static block, which runs before the first
   * constructor call.
   */
  private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

  public CurveBeanInfo()
  {
    super(beanInfoData);
    loadResources();
  }

  static
  {
    beanInfoData.classBean = Curve.class;
    beanInfoData.classCustomizer = null;

    beanInfoData.shortDescription = "Curve_Description";
    beanInfoData.displayName = "Curve_DisplayName";

    // Alphabetical by property name. tension and the final template entry pass null for the editor
    // class.
    beanInfoData.propertiesData = new PropertyDescriptorData[] { new PropertyDescriptorData("template", "Curve_Template_DisplayName", "Curve_Template_Description", false, false, null, null, VectorCurveTemplatePropertyEditor.class), new PropertyDescriptorData("template", "Curve_Template_DisplayName", "Curve_Template_Description", false, false, null, null, VectorCurveValuePropertyEditor.class), new PropertyDescriptorData("template", "Curve_Template_DisplayName", "Curve_Template_Description", false, false, null, null, null), new PropertyDescriptorData("tension", "Curve_Tension_DisplayName", "Curve_Tension_Description", false, false, null, null, null) };
  }
}
