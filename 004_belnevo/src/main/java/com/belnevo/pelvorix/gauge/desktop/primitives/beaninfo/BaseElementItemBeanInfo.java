/*
 * Gives bean tooling the description of BaseElementItem: one collection property backed by
 * getElementItems and edited with ElementItemCollectionPropertyEditor. The static block fills the
 * shared data once, and each constructor passes it on and calls loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.primitives.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseElementItem;
import com.belnevo.pelvorix.gauge.desktop.primitives.beaninfo.editor.ElementItemCollectionPropertyEditor;

public class BaseElementItemBeanInfo extends BeanInfoNoIcons
  {
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    static 
      {
        beanInfoData.classBean = BaseElementItem.class;
        beanInfoData.classCustomizer = null;
        
        beanInfoData.shortDescription = "BaseElementItem_Description";
        beanInfoData.displayName = "BaseElementItem_DisplayName";
        
        // Unlike every other descriptor in these BeanInfo classes, this entry passes true as its
        // first boolean flag. It names no setter, so only the getter slot is filled.
        beanInfoData.propertiesData = new PropertyDescriptorData[ ] {
          new PropertyDescriptorData("collection", "BaseElementItem_Collection_DisplayName", "BaseElementItem_Collection_Description", true, false, "getElementItems", null, ElementItemCollectionPropertyEditor.class)
        };
      }

    public BaseElementItemBeanInfo()
      {
        super(beanInfoData);
       
        this.loadResources();
      }
  }
