/*
 * Describes DigitalAppearance to bean tools with five properties. Three of them get dedicated
 * editor classes. As in the sibling classes, one static BeanInfoData is filled once and handed to
 * the base class by each constructor, followed by loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.DigitalAppearance;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.CharacterSetsPropertyEditor;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.DigitalCharacterStylePropertyEditor;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.LayoutAttributesPropertyEditor;

public class DigitalAppearanceBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData = new BeanInfoData();

	static
	{
		beanInfoData.classBean = DigitalAppearance.class;
		beanInfoData.classCustomizer = null;

		beanInfoData.shortDescription = "DigitalAppearance_Description";
		beanInfoData.displayName = "DigitalAppearance_DisplayName";

		// layout and supportedCharacterSet name only a getter along with an editor class. style
		// names just an editor. offDigitTransparency and size name neither. The entries stay in
		// alphabetical order.
		beanInfoData.propertiesData = new PropertyDescriptorData[] {

			new PropertyDescriptorData("layout", "DigitalAppearance_Layout_DisplayName", "DigitalAppearance_Layout_Description", false, false, "getLayout", null, LayoutAttributesPropertyEditor.class),

			new PropertyDescriptorData("offDigitTransparency", "DigitalAppearance_OffDigitTransparency_DisplayName", "DigitalAppearance_OffDigitTransparency_Description", false, false, null, null, null),

			new PropertyDescriptorData("size", "DigitalAppearance_Size_DisplayName", "DigitalAppearance_Size_Description", false, false, null, null, null),

			new PropertyDescriptorData("style", "DigitalAppearance_Style_DisplayName", "DigitalAppearance_Style_Description", false, false, null, null, DigitalCharacterStylePropertyEditor.class),

			new PropertyDescriptorData("supportedCharacterSet", "DigitalAppearance_SupportedCharacterSet_DisplayName", "DigitalAppearance_SupportedCharacterSet_Description", false, false, "getSupportedCharacterSet", null, CharacterSetsPropertyEditor.class)};
	}

	public DigitalAppearanceBeanInfo()
	{
		// Every instance passes the same static object, so changing its fields after class load
		// would affect all of them.
		super(beanInfoData);
		loadResources();
	}
}
