/*
 * Exposes one property of BaseElement, root, to the bean tooling, read through getRootNode. The
 * data is built once in a static block and passed to the base class by every constructor, which
 * then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.primitives.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseElement;

public class BaseElementBeanInfo extends BeanInfoNoIcons
  {
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    static 
      {
        beanInfoData.classBean = BaseElement.class;
        beanInfoData.classCustomizer = null;
        
        beanInfoData.shortDescription = "BaseElement_Description";
        beanInfoData.displayName = "BaseElement_DisplayName";
        
        // This array has a single entry; only the getter slot is filled, with no setter or editor
        // named.
        beanInfoData.propertiesData = new PropertyDescriptorData[ ] {
          new PropertyDescriptorData("root", "BaseElement_Root_DisplayName", "BaseElement_Root_Description", false, false, "getRootNode", null, null)
        };
      }

    public BaseElementBeanInfo()
      {
        super(beanInfoData);
       
        this.loadResources();
      }
  }
