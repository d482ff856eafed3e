/*
 * Describes ChartBindingSources to JavaBeans introspection. A static initializer fills a shared
 * BeanInfoNoIcons.BeanInfoData with the bean class, resource keys and five property entries, and
 * the constructor passes that object to BeanInfoNoIcons before calling loadResources.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.ChartBindingSources;

public class ChartBindingSourcesBeanInfo extends BeanInfoNoIcons
{ 
    //<editor-fold defaultstate="collapsed" desc="beanInfoData">
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

	static
	{
			beanInfoData.classBean = ChartBindingSources.class;
			beanInfoData.classCustomizer = null;
			beanInfoData.displayName = "ChartBindingSources_DisplayName";
			beanInfoData.shortDescription = "ChartBindingSources_Description";
			// All five entries name a getter but no setter and no editor class. Each getter string
			// is get followed by the property name with its first letter capitalized, so
			// selectedItemView maps to getSelectedItemView.
			beanInfoData.propertiesData = new PropertyDescriptorData[] 
			{
			    new PropertyDescriptorData("allView", "ChartBindingSources_AllView_DisplayName", "ChartBindingSources_AllView_Description", false, false, "getAllView", null, null),
			    new PropertyDescriptorData("selectedItemDetailView", "ChartBindingSources_SelectedItemDetailView_DisplayName", "ChartBindingSources_SelectedItemDetailView_Description", false, false, "getSelectedItemDetailView", null, null),
			    new PropertyDescriptorData("selectedItemView", "ChartBindingSources_SelectedItemView_DisplayName", "ChartBindingSources_SelectedItemView_Description", false, false, "getSelectedItemView", null, null),
			    new PropertyDescriptorData("toolTipSelectedItemDetailView", "ChartBindingSources_ToolTipSelectedItemDetailView_DisplayName", "ChartBindingSources_ToolTipSelectedItemDetailView_Description", false, false, "getToolTipSelectedItemDetailView", null, null),
			    new PropertyDescriptorData("toolTipSelectedItemView", "ChartBindingSources_ToolTipSelectedItemView_DisplayName", "ChartBindingSources_ToolTipSelectedItemView_Description", false, false, "getToolTipSelectedItemView", null, null)
			};
	}
    //</editor-fold>

    public ChartBindingSourcesBeanInfo()
    {
        super(beanInfoData);
		
		// Runs after super(beanInfoData) has handed the shared data to the base class.
		loadResources();
    }
}
