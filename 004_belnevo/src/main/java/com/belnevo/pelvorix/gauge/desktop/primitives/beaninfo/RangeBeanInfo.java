/*
 * Describes Range to the bean tooling through five descriptors: the two bounds, the two bound
 * flags and the related scale. The static block fills the shared BeanInfoData once, and each
 * constructor passes it to the base class before loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.primitives.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.ScalePropertyEditor;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.Range;

public class RangeBeanInfo extends BeanInfoNoIcons
  {
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    static 
      {
        beanInfoData.classBean = Range.class;
        beanInfoData.classCustomizer = null;
        
        beanInfoData.shortDescription = "Range_Description";
        beanInfoData.displayName = "Range_DisplayName";
        
        // max and min fill no accessor slots, while maxValueClose and minValueClose read through
        // isMaxAllowed and isMinAllowed. relatedScale reads getScale and is edited with
        // ScalePropertyEditor. As in the other BeanInfo classes here, the entries are listed
        // alphabetically by property name.
        beanInfoData.propertiesData = new PropertyDescriptorData[ ] {
          new PropertyDescriptorData("max", "Range_Max_DisplayName", "Range_Max_Description", false, false, null, null, null),
          new PropertyDescriptorData("maxValueClose", "Range_MaxValueClose_DisplayName", "Range_MaxValueClose_Description", false, false, "isMaxAllowed", null, null),
          new PropertyDescriptorData("min", "Range_Min_DisplayName", "Range_Min_Description", false, false, null, null, null),
          new PropertyDescriptorData("minValueClose", "Range_MinValueClose_DisplayName", "Range_MinValueClose_Description", false, false, "isMinAllowed", null, null),
          new PropertyDescriptorData("relatedScale", "Range_RelatedScale_DisplayName", "Range_RelatedScale_Description", false, false, "getScale", null, ScalePropertyEditor.class)
        };
      }

    public RangeBeanInfo()
      {
        super(beanInfoData);
       
        // Runs after super(beanInfoData), which the language requires to be the first statement.
        this.loadResources();
      }
  }
