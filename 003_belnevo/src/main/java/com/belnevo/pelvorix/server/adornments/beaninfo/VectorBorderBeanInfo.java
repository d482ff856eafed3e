/*
 * Provides introspection data for VectorBorder with two properties, color and template, built once
 * in a static BeanInfoData that every constructor passes to BeanInfoNoIcons before calling
 * loadResources.
 */
package com.belnevo.pelvorix.server.adornments.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.adornments.VectorBorder;
import com.belnevo.pelvorix.server.adornments.beaninfo.editor.VectorBorderTemplatePropertyEditor;

public class VectorBorderBeanInfo extends BeanInfoNoIcons {
  private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
  
  static {
    beanInfoData.classBean= VectorBorder.class;
    beanInfoData.classCustomizer = null;

    beanInfoData.shortDescription = "VectorBorder_Description";
    beanInfoData.displayName = "VectorBorder_DisplayName";

    // The template property names VectorBorderTemplatePropertyEditor as its editor and color
    // passes null; the VectorBorderTemplate bean itself is described by a BeanInfo that lists no
    // properties.
    beanInfoData.propertiesData = new PropertyDescriptorData[]{
      new PropertyDescriptorData(
        "color",
        "VectorBorder_Color_DisplayName",
        "VectorBorder_Color_Description",
        false,
        false,
        null,
        null,
        null
      ),
      new PropertyDescriptorData(
        "template",
        "VectorBorder_Template_DisplayName",
        "VectorBorder_Template_Description",
        false,
        false,
        null,
        null,
        VectorBorderTemplatePropertyEditor.class
      )
    };
  }

  public VectorBorderBeanInfo() {
    super(beanInfoData);

    loadResources();
  }
}
