/*
 * Describes Filler to bean tools with four properties held in one static BeanInfoData. That data
 * is filled when the class loads and passed to the base class by every constructor before
 * loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.Filler;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.FillerOriginPropertyEditor;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.FillerStylePropertyEditor;

public class FillerBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData = new BeanInfoData();

	static
	{
		beanInfoData.classBean = Filler.class;
		beanInfoData.classCustomizer = null;

		beanInfoData.shortDescription = "Filler_Description";
		beanInfoData.displayName = "Filler_DisplayName";

		// origin and style each name a dedicated editor class. originCustom and useFillerAsBar
		// name no accessor or editor. None of the four names getter or setter methods.
		beanInfoData.propertiesData = new PropertyDescriptorData[] {

			new PropertyDescriptorData("origin", "Filler_Origin_DisplayName", "Filler_Origin_Description", false, false, null, null, FillerOriginPropertyEditor.class),

			new PropertyDescriptorData("originCustom", "Filler_OriginCustom_DisplayName", "Filler_OriginCustom_Description", false, false, null, null, null),

			new PropertyDescriptorData("style", "Filler_Style_DisplayName", "Filler_Style_Description", false, false, null, null, FillerStylePropertyEditor.class),

			new PropertyDescriptorData("useFillerAsBar", "Filler_UseFillerAsBar_DisplayName", "Filler_UseFillerAsBar_Description", false, false, null, null, null)};
	}

	public FillerBeanInfo()
	{
		super(beanInfoData);
		loadResources();
	}
}
