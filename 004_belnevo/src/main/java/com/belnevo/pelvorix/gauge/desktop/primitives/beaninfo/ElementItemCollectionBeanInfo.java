/*
 * Supplies BaseElementItem's collection type, ElementItemCollection, with bean descriptor data
 * holding one root property. The static block fills the shared data once, and every constructor
 * forwards it to the base class and calls loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.primitives.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.ElementItemCollection;

public class ElementItemCollectionBeanInfo extends BeanInfoNoIcons
  {
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    static 
      {
        beanInfoData.classBean = ElementItemCollection.class;
        beanInfoData.classCustomizer = null;
        
        beanInfoData.shortDescription = "ElementItemCollection_Description";
        beanInfoData.displayName = "ElementItemCollection_DisplayName";
        
        // The root property is read through getElements, with no setter or editor named.
        beanInfoData.propertiesData = new PropertyDescriptorData[ ] {
          new PropertyDescriptorData("root", "ElementItemCollection_Root_DisplayName", "ElementItemCollection_Root_Description", false, false, "getElements", null, null)
        };
      }

    public ElementItemCollectionBeanInfo()
      {
        super(beanInfoData);
       
        this.loadResources();
      }
  }
