/*
 * Supplies bean descriptor data for BaseColorable. A static initializer records the class, its
 * description and display-name keys, and five property descriptors in one shared BeanInfoData. The
 * constructor hands that data to the base class before calling loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.primitives.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseColorable;

public class BaseColorableBeanInfo extends BeanInfoNoIcons
  {
    /**
     * Static and shared: it is filled exactly once, at class initialization, before any
     * constructor can use it.
     */
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    static 
      {
        beanInfoData.classBean = BaseColorable.class;
        beanInfoData.classCustomizer = null;
        
        beanInfoData.shortDescription = "BaseColorable_Description";
        beanInfoData.displayName = "BaseColorable_DisplayName";
        
        // Several property names differ from their getters: alphaTransparency reads through
        // getAlpha and appliedColor through getEffectiveColor. Only toolTip also names a setter,
        // setToolTip, and none of the five entries attaches a property editor.
        beanInfoData.propertiesData = new PropertyDescriptorData[ ] {
          new PropertyDescriptorData("alphaTransparency", "BaseColorable_AlphaTransparency_DisplayName", "BaseColorable_AlphaTransparency_Description", false, false, "getAlpha", null, null),
          new PropertyDescriptorData("appliedColor", "BaseColorable_AppliedColor_DisplayName", "BaseColorable_AppliedColor_Description", false, false, "getEffectiveColor", null, null),
          new PropertyDescriptorData("color", "BaseColorable_Color_DisplayName", "BaseColorable_Color_Description", false, false, null, null, null),
          new PropertyDescriptorData("displayedToolTip", "BaseColorable_DisplayedToolTip_DisplayName", "BaseColorable_DisplayedToolTip_Description", false, false, "getToolTipText", null, null),
          new PropertyDescriptorData("toolTip", "BaseColorable_ToolTip_DisplayName", "BaseColorable_ToolTip_Description", false, false, "getToolTipText", "setToolTip", null)
        };
      }

    public BaseColorableBeanInfo()
      {
        super(beanInfoData);
       
        // Runs after super(beanInfoData), which the language forces to be the first statement.
        this.loadResources();
      }
  }
