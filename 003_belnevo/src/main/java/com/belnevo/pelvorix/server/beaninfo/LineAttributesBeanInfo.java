/*
 * Describes LineAttributes as a bean. A static block fills one shared BeanInfoData with two
 * property entries, style and width, and each instance passes it to BeanInfoNoIcons before calling
 * loadResources.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beaninfo.editor.DashStylePropertyEditor;
import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.LineAttributes;

/**
 {@link LineAttributes} bean information class.
 */
public class LineAttributesBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData = new BeanInfoData();

	static
	{
		beanInfoData.classBean = LineAttributes.class;
		beanInfoData.classCustomizer = null;

		beanInfoData.shortDescription = "LineAttributes_Description";
		beanInfoData.displayName = "LineAttributes_DisplayName";

		// style is edited through DashStylePropertyEditor, while width passes null for its editor.
		// Both leave the two method-name slots null.
		beanInfoData.propertiesData = new PropertyDescriptorData[]{
			new PropertyDescriptorData("style", "LineAttributes_Style_DisplayName", "LineAttributes_Style_Description", false, false, null, null, DashStylePropertyEditor.class),
			new PropertyDescriptorData("width", "LineAttributes_Width_DisplayName", "LineAttributes_Width_Description", false, false, null, null, null)};
	}

	/**
	 Initializes a new instance of the bean information class.
	 */
	public LineAttributesBeanInfo()
	{
		super(beanInfoData);
		loadResources();
	}
}
