/*
 * Describes CompactFormulas to JavaBeans introspection through a shared static BeanInfoData, which
 * the constructor passes to BeanInfoNoIcons before calling loadResources.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.CompactFormulas;

public class CompactFormulasBeanInfo extends BeanInfoNoIcons
{ 
    //<editor-fold defaultstate="collapsed" desc="beanInfoData">
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

	static
	{
			beanInfoData.classBean = CompactFormulas.class;
			beanInfoData.classCustomizer = null;
			beanInfoData.displayName = "CompactFormulas_DisplayName";
			beanInfoData.shortDescription = "CompactFormulas_Description";
			// The array is empty, so this data lists no properties for CompactFormulas; a property
			// appears here only once an entry is added.
			beanInfoData.propertiesData = new PropertyDescriptorData[] 
			{
				
			};
	}
    //</editor-fold>

    public CompactFormulasBeanInfo()
    {
        super(beanInfoData);
		
		loadResources();
    }
}
