/*
 * Supplies introspection data for ImageBackground: a static block fills a shared BeanInfoData once
 * with the bean class, key strings for its name and description, and three properties, and the
 * constructor passes that record to BeanInfoNoIcons before calling loadResources.
 */
package com.belnevo.pelvorix.server.adornments.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.adornments.ImageBackground;
import com.belnevo.pelvorix.server.adornments.beaninfo.editor.ImageModePropertyEditor;

public class ImageBackgroundBeanInfo extends BeanInfoNoIcons {
  private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
  
  static {
    beanInfoData.classBean= ImageBackground.class;
    beanInfoData.classCustomizer = null;

    beanInfoData.shortDescription = "ImageBackground_Description";
    beanInfoData.displayName = "ImageBackground_DisplayName";

    // Only mode names an editor, ImageModePropertyEditor, which offers the five ImageMode
    // constants; backColor and image pass null for the editor class.
    beanInfoData.propertiesData = new PropertyDescriptorData[]{
      new PropertyDescriptorData(
        "backColor",
        "ImageBackground_BackColor_DisplayName",
        "ImageBackground_BackColor_Description",
        false,
        false,
        null,
        null,
        null
      ),
      new PropertyDescriptorData(
        "image",
        "ImageBackground_Image_DisplayName",
        "ImageBackground_Image_Description",
        false,
        false,
        null,
        null,
        null
      ),
      new PropertyDescriptorData(
        "mode",
        "ImageBackground_Mode_DisplayName",
        "ImageBackground_Mode_Description",
        false,
        false,
        null,
        null,
        ImageModePropertyEditor.class
      )
    };
  }

  public ImageBackgroundBeanInfo() {
    super(beanInfoData);

    // Runs after super, so the data record is already in place when resources are loaded.
    loadResources();
  }
}
