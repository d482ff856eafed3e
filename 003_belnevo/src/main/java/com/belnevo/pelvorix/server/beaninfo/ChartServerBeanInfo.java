/*
 * Describes ChartServer to JavaBeans introspection through a static BeanInfoData, filled once at
 * class initialization, which the constructor passes to BeanInfoNoIcons before calling
 * loadResources.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.ChartServer;

public class ChartServerBeanInfo extends BeanInfoNoIcons
{ 
    //<editor-fold defaultstate="collapsed" desc="beanInfoData">
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

	static
	{
			beanInfoData.classBean = ChartServer.class;
			beanInfoData.classCustomizer = null;
			beanInfoData.displayName = "ChartServer_DisplayName";
			beanInfoData.shortDescription = "ChartServer_Description";
			// formID names only a setter, setFormID, and no getter; iD names neither, and neither
			// entry has an editor class.
			beanInfoData.propertiesData = new PropertyDescriptorData[] 
			{
			    new PropertyDescriptorData("formID", "ChartServer_FormID_DisplayName", "ChartServer_FormID_Description", false, false, null, "setFormID", null),
			    new PropertyDescriptorData("iD", "ChartServer_ID_DisplayName", "ChartServer_ID_Description", false, false, null, null, null)
			};
	}
    //</editor-fold>

    public ChartServerBeanInfo()
    {
        super(beanInfoData);
		
		loadResources();
    }
}
