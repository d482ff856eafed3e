/*
 * Describes the Annotation bean to bean-aware tooling. A static block fills one shared
 * BeanInfoData with the bean class, the resource-key strings and four property descriptors. Each
 * constructor passes that data to the base class and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.primitives.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.BaseGaugePropertyEditor;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.LayoutAttributesPropertyEditor;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.Annotation;

public class AnnotationBeanInfo extends BeanInfoNoIcons
  {
    /**
     * Created once when the class loads and shared by every instance, so any change to it affects
     * all AnnotationBeanInfo objects.
     */
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    static 
      {
        beanInfoData.classBean = Annotation.class;
        beanInfoData.classCustomizer = null;
        
        beanInfoData.shortDescription = "Annotation_Description";
        beanInfoData.displayName = "Annotation_DisplayName";
        
        // angle leaves both the getter and setter slots null. layout names only the getter
        // getLayoutAttributes, and parentGauge names both getGauge and setGauge along with an
        // editor. The entries are listed alphabetically by property name.
        beanInfoData.propertiesData = new PropertyDescriptorData[ ] {
          new PropertyDescriptorData("angle", "Annotation_Angle_DisplayName", "Annotation_Angle_Description", false, false, null, null, null),
          new PropertyDescriptorData("layout", "Annotation_Layout_DisplayName", "Annotation_Layout_Description", false, false, "getLayoutAttributes", null, LayoutAttributesPropertyEditor.class),
          new PropertyDescriptorData("parentGauge", "Annotation_ParentGauge_DisplayName", "Annotation_ParentGauge_Description", false, false, "getGauge", "setGauge", BaseGaugePropertyEditor.class),
          new PropertyDescriptorData("root", "Annotation_Root_DisplayName", "Annotation_Root_Description", false, false, "getRootNode", null, null)
        };
      }

    public AnnotationBeanInfo()
      {
        super(beanInfoData);
       
        // Java requires super(beanInfoData) to come first, so loadResources always runs after the
        // base has received the data.
        this.loadResources();
      }
  }
