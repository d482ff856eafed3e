/*
 * Registers introspection data for ImageBorder, with two properties, color and type, filled once
 * into a static BeanInfoData that each constructor passes to BeanInfoNoIcons before calling
 * loadResources.
 */
package com.belnevo.pelvorix.server.adornments.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.adornments.ImageBorder;
import com.belnevo.pelvorix.server.adornments.beaninfo.editor.ImageBorderTypePropertyEditor;

public class ImageBorderBeanInfo extends BeanInfoNoIcons {
  private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
  
  static {
    beanInfoData.classBean= ImageBorder.class;
    beanInfoData.classCustomizer = null;

    beanInfoData.shortDescription = "ImageBorder_Description";
    beanInfoData.displayName = "ImageBorder_DisplayName";

    // The type property names ImageBorderTypePropertyEditor, which offers 25 ImageBorderType
    // constants; color passes null as its editor class.
    beanInfoData.propertiesData = new PropertyDescriptorData[]{
      new PropertyDescriptorData(
        "color",
        "ImageBorder_Color_DisplayName",
        "ImageBorder_Color_Description",
        false,
        false,
        null,
        null,
        null
      ),
      new PropertyDescriptorData(
        "type",
        "ImageBorder_Type_DisplayName",
        "ImageBorder_Type_Description",
        false,
        false,
        null,
        null,
        ImageBorderTypePropertyEditor.class
      )
    };
  }

  public ImageBorderBeanInfo() {
    // The static block has already run by the time this super call executes, so beanInfoData is
    // never passed unfilled.
    super(beanInfoData);

    loadResources();
  }
}
