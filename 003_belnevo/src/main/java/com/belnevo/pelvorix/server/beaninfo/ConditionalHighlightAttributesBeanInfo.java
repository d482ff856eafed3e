/*
 * Describes ConditionalHighlightAttributes to JavaBeans introspection. A static initializer fills
 * a shared BeanInfoData with two property entries, and the constructor passes it to
 * BeanInfoNoIcons before calling loadResources.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.ConditionalHighlightAttributes;
import com.belnevo.pelvorix.server.beaninfo.editor.HighlightConditionPropertyEditor;

public class ConditionalHighlightAttributesBeanInfo extends BeanInfoNoIcons
{ 
    //<editor-fold defaultstate="collapsed" desc="beanInfoData">
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

	static
	{
			beanInfoData.classBean = ConditionalHighlightAttributes.class;
			beanInfoData.classCustomizer = null;
			beanInfoData.displayName = "ConditionalHighlightAttributes_DisplayName";
			beanInfoData.shortDescription = "ConditionalHighlightAttributes_Description";
			// condition uses HighlightConditionPropertyEditor, not the ConditionPropertyEditor
			// given to the condition property of ConditionalAttributes. point has no editor, and
			// neither entry names a getter or a setter.
			beanInfoData.propertiesData = new PropertyDescriptorData[] 
			{
			    new PropertyDescriptorData("condition", "ConditionalHighlightAttributes_Condition_DisplayName", "ConditionalHighlightAttributes_Condition_Description", false, false, null, null, HighlightConditionPropertyEditor.class),
			    new PropertyDescriptorData("point", "ConditionalHighlightAttributes_Point_DisplayName", "ConditionalHighlightAttributes_Point_Description", false, false, null, null, null)
			};
	}
    //</editor-fold>

    public ConditionalHighlightAttributesBeanInfo()
    {
        super(beanInfoData);
		
		loadResources();
    }
}
