/*
 * Describes LegendItemAttributes as a bean. A static initializer fills one shared BeanInfoData
 * with the bean class, key-style name and description strings and six property entries. Each
 * constructed instance then hands that same object to BeanInfoNoIcons and calls loadResources.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beaninfo.editor.FontStylePropertyEditor;
import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.LegendItemAttributes;

/**
 {@link LegendItemAttributes} bean information class.
 */
public class LegendItemAttributesBeanInfo extends BeanInfoNoIcons
{
	/**
	 * Static, so all instances share it. The static block below fills it once, at class
	 * initialization, before any constructor can read it.
	 */
	private static BeanInfoData beanInfoData = new BeanInfoData();

	static
	{
		beanInfoData.classBean = LegendItemAttributes.class;
		beanInfoData.classCustomizer = null;

		beanInfoData.shortDescription = "LegendItemAttributes_Description";
		beanInfoData.displayName = "LegendItemAttributes_DisplayName";

		// Entries are sorted alphabetically by property name. Only fontStyle attaches an editor
		// class, FontStylePropertyEditor; the other five pass null in the last slot.
		beanInfoData.propertiesData = new PropertyDescriptorData[]{
			new PropertyDescriptorData("expanded", "LegendItemAttributes_Expanded_DisplayName", "LegendItemAttributes_Expanded_Description", false, false, null, null, null),
			new PropertyDescriptorData("fontStyle", "LegendItemAttributes_FontStyle_DisplayName", "LegendItemAttributes_FontStyle_Description", false, false, null, null, FontStylePropertyEditor.class),
			new PropertyDescriptorData("inverted", "LegendItemAttributes_Inverted_DisplayName", "LegendItemAttributes_Inverted_Description", false, false, null, null, null),
			new PropertyDescriptorData("orderIndex", "LegendItemAttributes_OrderIndex_DisplayName", "LegendItemAttributes_OrderIndex_Description", false, false, null, null, null),
			new PropertyDescriptorData("textColor", "LegendItemAttributes_TextColor_DisplayName", "LegendItemAttributes_TextColor_Description", false, false, null, null, null),
			new PropertyDescriptorData("visible", "LegendItemAttributes_Visible_DisplayName", "LegendItemAttributes_Visible_Description", false, false, null, null, null)};
	}

	/**
	 Initializes a new instance of the bean information class.
	 */
	public LegendItemAttributesBeanInfo()
	{
		super(beanInfoData);
		loadResources();
	}
}
