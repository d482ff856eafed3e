/*
 * Tells the bean tooling about BaseSection's three properties: two always-displayed flags and the
 * tickmark set. The shared BeanInfoData is filled once by the static block, then handed to the
 * base by every constructor before loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.primitives.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.TickmarkSetPropertyEditor;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseSection;

public class BaseSectionBeanInfo extends BeanInfoNoIcons
  {
    /**
     * Shared by all instances and filled exactly once, when the class initializes, before any
     * constructor runs.
     */
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    static {
        beanInfoData.classBean = BaseSection.class;
        beanInfoData.classCustomizer = null;
        
        beanInfoData.shortDescription = "BaseSection_Description";
        beanInfoData.displayName = "BaseSection_DisplayName";
        
        // maxAlwaysDisplayed and minAlwaysDisplayed fill no getter or setter slots. tickmarks
        // reads getTickmarkSet and is shown with TickmarkSetPropertyEditor.
        beanInfoData.propertiesData = new PropertyDescriptorData[ ] {
          new PropertyDescriptorData("maxAlwaysDisplayed", "BaseSection_MaxAlwaysDisplayed_DisplayName", "BaseSection_MaxAlwaysDisplayed_Description", false, false, null, null, null),
          new PropertyDescriptorData("minAlwaysDisplayed", "BaseSection_MinAlwaysDisplayed_DisplayName", "BaseSection_MinAlwaysDisplayed_Description", false, false, null, null, null),
          new PropertyDescriptorData("tickmarks", "BaseSection_Tickmarks_DisplayName", "BaseSection_Tickmarks_Description", false, false, "getTickmarkSet", null, TickmarkSetPropertyEditor.class)
        };
      }

    public BaseSectionBeanInfo()
      {
        super(beanInfoData);
       
        this.loadResources();
      }
  }
