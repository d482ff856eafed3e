/*
 * Describes CustomGridLine to JavaBeans introspection. A static initializer fills a shared
 * BeanInfoData with four property entries, and the constructor passes it to BeanInfoNoIcons before
 * calling loadResources.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.CustomGridLine;

public class CustomGridLineBeanInfo extends BeanInfoNoIcons
{ 
    //<editor-fold defaultstate="collapsed" desc="beanInfoData">
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

	static
	{
			beanInfoData.classBean = CustomGridLine.class;
			beanInfoData.classCustomizer = null;
			beanInfoData.displayName = "CustomGridLine_DisplayName";
			beanInfoData.shortDescription = "CustomGridLine_Description";
			// The four entries, outsideText, showLine, showText and value, name no getter, setter
			// or editor class, so each supplies only a property name and its two keys. They appear
			// in property-name order.
			beanInfoData.propertiesData = new PropertyDescriptorData[] 
			{
			    new PropertyDescriptorData("outsideText", "CustomGridLine_OutsideText_DisplayName", "CustomGridLine_OutsideText_Description", false, false, null, null, null),
			    new PropertyDescriptorData("showLine", "CustomGridLine_ShowLine_DisplayName", "CustomGridLine_ShowLine_Description", false, false, null, null, null),
			    new PropertyDescriptorData("showText", "CustomGridLine_ShowText_DisplayName", "CustomGridLine_ShowText_Description", false, false, null, null, null),
			    new PropertyDescriptorData("value", "CustomGridLine_Value_DisplayName", "CustomGridLine_Value_Description", false, false, null, null, null)
			};
	}
    //</editor-fold>

    public CustomGridLineBeanInfo()
    {
        super(beanInfoData);
		
		// Runs after super(beanInfoData), so the base class already holds the shared data.
		loadResources();
    }
}
