/*
 * Describes the Title bean and its seven properties, in alphabetical order of property name. The
 * static block fills one PropertyDescriptorData per property into an array kept in shared static
 * data. Each constructor hands that data to the superclass before calling loadResources. Only
 * gaugeFont names an editor class, and alphaTransparency, appliedColor and displayedToolTip name
 * their getters.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.Title;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.GaugeFontPropertyEditor;

public class TitleBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
	static {
		beanInfoData.classBean = Title.class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "Title_Description";
		beanInfoData.displayName = "Title_DisplayName";

		// There are seven slots, one per entry below. Adding a property means raising this count
		// and storing the new entry at the matching index.
		PropertyDescriptorData[] pdd = new PropertyDescriptorData[7];
		PropertyDescriptorData pdd0 = new PropertyDescriptorData();
		pdd0.propertyName = "alphaTransparency";
		pdd0.displayName = "Title_AlphaTransparency_DisplayName";
		pdd0.shortDescription = "Title_AlphaTransparency_Description";
		pdd0.expert = false;
		pdd0.hidden = false;
		pdd0.getterName = "getAlphaTransparency";
		pdd[0] = pdd0;
		// A new object is needed for each entry, or the fields set next would overwrite the
		// alphaTransparency entry already in slot 0.
		pdd0 = new PropertyDescriptorData();
		pdd0.propertyName = "appliedColor";
		pdd0.displayName = "Title_AppliedColor_DisplayName";
		pdd0.shortDescription = "Title_AppliedColor_Description";
		pdd0.expert = false;
		pdd0.hidden = false;
		pdd0.getterName = "getAppliedColor";
		pdd[1] = pdd0;
		pdd0 = new PropertyDescriptorData();
		// color, text and toolTip set only their names and description, so expert, hidden,
		// getterName and editorClass keep the values of a new PropertyDescriptorData.
		pdd0.propertyName = "color";
		pdd0.displayName = "Title_Color_DisplayName";
		pdd0.shortDescription = "Title_Color_Description";
		pdd[2] = pdd0;
		pdd0 = new PropertyDescriptorData();
		pdd0.propertyName = "displayedToolTip";
		pdd0.displayName = "Title_DisplayedToolTip_DisplayName";
		pdd0.shortDescription = "Title_DisplayedToolTip_Description";
		pdd0.expert = false;
		pdd0.hidden = false;
		pdd0.getterName = "getDisplayedToolTip";
		pdd[3] = pdd0;
		pdd0 = new PropertyDescriptorData();
		pdd0.propertyName = "gaugeFont";
		pdd0.displayName = "Title_GaugeFont_DisplayName";
		pdd0.shortDescription = "Title_GaugeFont_Description";
		pdd0.expert = false;
		pdd0.hidden = false;
		// GaugeFontPropertyEditor is the only editor class this describer registers.
		pdd0.editorClass = GaugeFontPropertyEditor.class;
		pdd[4] = pdd0;
		pdd0 = new PropertyDescriptorData();
		pdd0.propertyName = "text";
		pdd0.displayName = "Title_Text_DisplayName";
		pdd0.shortDescription = "Title_Text_Description";
		pdd[5] = pdd0;
		pdd0 = new PropertyDescriptorData();
		pdd0.propertyName = "toolTip";
		pdd0.displayName = "Title_ToolTip_DisplayName";
		pdd0.shortDescription = "Title_ToolTip_Description";
		pdd[6] = pdd0;
		
		beanInfoData.propertiesData = pdd;
	}

    public TitleBeanInfo()
    {
        super(TitleBeanInfo.beanInfoData);
        loadResources();
    }
}
