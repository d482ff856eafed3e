/*
 * Publishes the bean description of BaseImage, with four property descriptors covering tooltips,
 * size and size mode. A static block fills the shared BeanInfoData once, and every constructor
 * passes it to the base class before loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.primitives.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.ImageSizeModePropertyEditor;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseImage;

public class BaseImageBeanInfo extends BeanInfoNoIcons
  {
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    static 
      {
        beanInfoData.classBean = BaseImage.class;
        beanInfoData.classCustomizer = null;
        
        beanInfoData.shortDescription = "BaseImage_Description";
        beanInfoData.displayName = "BaseImage_DisplayName";
        
        // Only sizeMode gets a custom editor, ImageSizeModePropertyEditor. displayedToolTip reads
        // through getToolTip, while size, sizeMode and toolTip leave both accessor slots null.
        beanInfoData.propertiesData = new PropertyDescriptorData[ ] {
          new PropertyDescriptorData("displayedToolTip", "BaseImage_DisplayedToolTip_DisplayName", "BaseImage_DisplayedToolTip_Description", false, false, "getToolTip", null, null),
          new PropertyDescriptorData("size", "BaseImage_Size_DisplayName", "BaseImage_Size_Description", false, false, null, null, null),
          new PropertyDescriptorData("sizeMode", "BaseImage_SizeMode_DisplayName", "BaseImage_SizeMode_Description", false, false, null, null, ImageSizeModePropertyEditor.class),
          new PropertyDescriptorData("toolTip", "BaseImage_ToolTip_DisplayName", "BaseImage_ToolTip_Description", false, false, null, null, null)
        };
      }

    public BaseImageBeanInfo()
      {
        super(beanInfoData);
       
        // Called after the base constructor has taken beanInfoData, because the super call must
        // come first.
        this.loadResources();
      }
  }
