/*
 * Describes Line as a bean, with five properties listed in a static, shared BeanInfoData. Every
 * instance hands that data to BeanInfoNoIcons and then finishes with loadResources.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beaninfo.editor.DashStylePropertyEditor;
import com.belnevo.beaninfo.editor.LineCapPropertyEditor;
import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.Line;

/**
 {@link Line} bean information class.
 */
public class LineBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData = new BeanInfoData();

	static
	{
		beanInfoData.classBean = Line.class;
		beanInfoData.classCustomizer = null;

		beanInfoData.shortDescription = "Line_Description";
		beanInfoData.displayName = "Line_DisplayName";

		// Entries are sorted alphabetically by property name. endCap and startCap share
		// LineCapPropertyEditor and style uses DashStylePropertyEditor; color and width pass null
		// for the editor.
		beanInfoData.propertiesData = new PropertyDescriptorData[]{
			new PropertyDescriptorData("color", "Line_Color_DisplayName", "Line_Color_Description", false, false, null, null, null),
			new PropertyDescriptorData("endCap", "Line_EndCap_DisplayName", "Line_EndCap_Description", false, false, null, null, LineCapPropertyEditor.class),
			new PropertyDescriptorData("startCap", "Line_StartCap_DisplayName", "Line_StartCap_Description", false, false, null, null, LineCapPropertyEditor.class),
			new PropertyDescriptorData("style", "Line_Style_DisplayName", "Line_Style_Description", false, false, null, null, DashStylePropertyEditor.class),
			new PropertyDescriptorData("width", "Line_Width_DisplayName", "Line_Width_Description", false, false, null, null, null)};
	}

	/**
	 Initializes a new instance of the bean information class.
	 */
	public LineBeanInfo()
	{
		// Java requires the super call to come first. loadResources then runs on an instance that
		// already holds the static data.
		super(beanInfoData);
		loadResources();
	}
}
