/*
 * Describes ConditionalAttributes to JavaBeans introspection. A static initializer fills a shared
 * BeanInfoData with two property entries, and the constructor passes it to BeanInfoNoIcons before
 * calling loadResources.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.ConditionalAttributes;
import com.belnevo.pelvorix.server.beaninfo.editor.ConditionPropertyEditor;

public class ConditionalAttributesBeanInfo extends BeanInfoNoIcons
{ 
    //<editor-fold defaultstate="collapsed" desc="beanInfoData">
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

	static
	{
			beanInfoData.classBean = ConditionalAttributes.class;
			beanInfoData.classCustomizer = null;
			beanInfoData.displayName = "ConditionalAttributes_DisplayName";
			beanInfoData.shortDescription = "ConditionalAttributes_Description";
			// The seriesToAffect entry maps its property name to getSeries and setSeries, so the
			// accessor strings need not echo the property name. condition names only a getter and
			// is edited with ConditionPropertyEditor.
			beanInfoData.propertiesData = new PropertyDescriptorData[] 
			{
			    new PropertyDescriptorData("condition", "ConditionalAttributes_Condition_DisplayName", "ConditionalAttributes_Condition_Description", false, false, "getCondition", null, ConditionPropertyEditor.class),
			    new PropertyDescriptorData("seriesToAffect", "ConditionalAttributes_SeriesToAffect_DisplayName", "ConditionalAttributes_SeriesToAffect_Description", false, false, "getSeries", "setSeries", null)
			};
	}
    //</editor-fold>

    public ConditionalAttributesBeanInfo()
    {
        super(beanInfoData);
		
		loadResources();
    }
}
