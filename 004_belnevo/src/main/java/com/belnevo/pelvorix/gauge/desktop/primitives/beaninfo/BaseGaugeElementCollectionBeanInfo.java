/*
 * Describes BaseGaugeElementCollection to the bean tooling through a single relatedGauge property.
 * The static initializer builds the shared BeanInfoData once; each constructor hands it to the
 * base class and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.primitives.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.BaseGaugePropertyEditor;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseGaugeElementCollection;

public class BaseGaugeElementCollectionBeanInfo extends BeanInfoNoIcons
  {
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    static 
      {
        beanInfoData.classBean = BaseGaugeElementCollection.class;
        beanInfoData.classCustomizer = null;
        
        beanInfoData.shortDescription = "BaseGaugeElementCollection_Description";
        beanInfoData.displayName = "BaseGaugeElementCollection_DisplayName";
        
        // relatedGauge is read via getGauge with no setter named. Its value is shown through
        // BaseGaugePropertyEditor, the same editor that Annotation's parentGauge property uses.
        beanInfoData.propertiesData = new PropertyDescriptorData[ ] {
          new PropertyDescriptorData("relatedGauge", "BaseGaugeElementCollection_RelatedGauge_DisplayName", "BaseGaugeElementCollection_RelatedGauge_Description", false, false, "getGauge", null, BaseGaugePropertyEditor.class)
        };
      }

    public BaseGaugeElementCollectionBeanInfo()
      {
        super(beanInfoData);
       
        this.loadResources();
      }
  }
