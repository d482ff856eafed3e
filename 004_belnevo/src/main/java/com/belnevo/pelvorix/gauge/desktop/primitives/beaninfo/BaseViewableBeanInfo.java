/*
 * Describes BaseViewable with a single visible property. The static block builds the shared
 * descriptor data once; each constructor passes it to the base class and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.primitives.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseViewable;

public class BaseViewableBeanInfo extends BeanInfoNoIcons
  {
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    static 
      {
        beanInfoData.classBean = BaseViewable.class;
        beanInfoData.classCustomizer = null;
        
        beanInfoData.shortDescription = "BaseViewable_Description";
        beanInfoData.displayName = "BaseViewable_DisplayName";
        
        // Names the getter isVisible together with the setter setVisible; no editor is attached.
        beanInfoData.propertiesData = new PropertyDescriptorData[ ] {
          new PropertyDescriptorData("visible", "BaseViewable_Visible_DisplayName", "BaseViewable_Visible_Description", false, false, "isVisible", "setVisible", null)
        };
      }


    public BaseViewableBeanInfo()
      {
        super(beanInfoData);
       
        this.loadResources();
      }
  }
