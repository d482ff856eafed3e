/*
 * Describes the GradientBackground bean for introspection by filling one static BeanInfoData
 * record at class load and handing it to the BeanInfoNoIcons superclass in each constructor. The
 * record names the bean class, gives key strings for the display name and description, and lists
 * five properties, two of which (angle and type) carry a dedicated property editor class.
 */
package com.belnevo.pelvorix.server.adornments.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.beans.editors.AnglePropertyEditor;
import com.belnevo.pelvorix.server.adornments.GradientBackground;
import com.belnevo.pelvorix.server.adornments.beaninfo.editor.GradientTypePropertyEditor;

public class GradientBackgroundBeanInfo extends BeanInfoNoIcons {
  /**
   * Static and shared by every instance, so the static block below fills it once, before the first
   * constructor call can pass it to super.
   */
  private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
  
  static {
    beanInfoData.classBean= GradientBackground.class;
    beanInfoData.classCustomizer = null;

    beanInfoData.shortDescription = "GradientBackground_Description";
    beanInfoData.displayName = "GradientBackground_DisplayName";

    // Properties are listed alphabetically by name; the last argument is the editor class, and
    // null leaves the property without an editor named here.
    beanInfoData.propertiesData = new PropertyDescriptorData[]{
      new PropertyDescriptorData(
        "angle",
        "GradientBackground_Angle_DisplayName",
        "GradientBackground_Angle_Description",
        false,
        false,
        null,
        null,
        AnglePropertyEditor.class
      ),
      new PropertyDescriptorData(
        "colorFrom",
        "GradientBackground_ColorFrom_DisplayName",
        "GradientBackground_ColorFrom_Description",
        false,
        false,
        null,
        null,
        null
      ),
      new PropertyDescriptorData(
        "colorTo",
        "GradientBackground_ColorTo_DisplayName",
        "GradientBackground_ColorTo_Description",
        false,
        false,
        null,
        null,
        null
      ),
      new PropertyDescriptorData(
        "effectArea",
        "GradientBackground_EffectArea_DisplayName",
        "GradientBackground_EffectArea_Description",
        false,
        false,
        null,
        null,
        null
      ),
      new PropertyDescriptorData(
        "type",
        "GradientBackground_Type_DisplayName",
        "GradientBackground_Type_Description",
        false,
        false,
        null,
        null,
        GradientTypePropertyEditor.class
      )
    };
  }

  public GradientBackgroundBeanInfo() {
    super(beanInfoData);

    loadResources();
  }
}
