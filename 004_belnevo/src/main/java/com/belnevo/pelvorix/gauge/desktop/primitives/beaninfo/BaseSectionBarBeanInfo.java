/*
 * Defines the bean description of BaseSectionBar: five descriptors for transparency, color and
 * tooltip. They are stored once in a static BeanInfoData that each constructor passes to the base
 * class before calling loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.primitives.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseSectionBar;

public class BaseSectionBarBeanInfo extends BeanInfoNoIcons
  {
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    static 
      {
        beanInfoData.classBean = BaseSectionBar.class;
        beanInfoData.classCustomizer = null;
        
        beanInfoData.shortDescription = "BaseSectionBar_Description";
        beanInfoData.displayName = "BaseSectionBar_DisplayName";
        
        // alphaTransparency reads through getAlpha and appliedColor through getBaseColor. Both
        // tooltip entries read getKey, and only toolTip pairs it with the setter setKey. color
        // fills neither accessor slot.
        beanInfoData.propertiesData = new PropertyDescriptorData[ ] {
          new PropertyDescriptorData("alphaTransparency", "BaseSectionBar_AlphaTransparency_DisplayName", "BaseSectionBar_AlphaTransparency_Description", false, false, "getAlpha", null, null),
          new PropertyDescriptorData("appliedColor", "BaseSectionBar_AppliedColor_DisplayName", "BaseSectionBar_AppliedColor_Description", false, false, "getBaseColor", null, null),
          new PropertyDescriptorData("color", "BaseSectionBar_Color_DisplayName", "BaseSectionBar_Color_Description", false, false, null, null, null),
          new PropertyDescriptorData("displayedToolTip", "BaseSectionBar_DisplayedToolTip_DisplayName", "BaseSectionBar_DisplayedToolTip_Description", false, false, "getKey", null, null),
          new PropertyDescriptorData("toolTip", "BaseSectionBar_ToolTip_DisplayName", "BaseSectionBar_ToolTip_Description", false, false, "getKey", "setKey", null)
        };
      }

    public BaseSectionBarBeanInfo()
      {
        super(beanInfoData);
       
        // Follows super(beanInfoData), so the base already holds this class's shared data when
        // this call runs.
        this.loadResources();
      }
  }
