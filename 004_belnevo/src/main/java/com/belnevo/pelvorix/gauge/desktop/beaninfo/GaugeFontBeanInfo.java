/*
 * Describes GaugeFont to bean tools with nine properties in alphabetical order, most of them
 * read-only views of the font. One static BeanInfoData is filled once and handed to the base class
 * by each constructor, after which loadResources runs.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.GaugeFont;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.GaugeFontSizePropertyEditor;

public class GaugeFontBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData = new BeanInfoData();

	static
	{
		beanInfoData.classBean = GaugeFont.class;
		beanInfoData.classCustomizer = null;

		beanInfoData.shortDescription = "GaugeFont_Description";
		beanInfoData.displayName = "GaugeFont_DisplayName";

		// Eight entries name a getter and none names a setter. The four style flags use isBold,
		// isItalic, isStrikeout and isUnderline. hashCode is exposed as a property through
		// getHashCode. size also names GaugeFontSizePropertyEditor, and fixedSize names neither a
		// getter nor an editor.
		beanInfoData.propertiesData = new PropertyDescriptorData[] {

			new PropertyDescriptorData("bold", "GaugeFont_Bold_DisplayName", "GaugeFont_Bold_Description", false, false, "isBold", null, null),

			new PropertyDescriptorData("fixedSize", "GaugeFont_FixedSize_DisplayName", "GaugeFont_FixedSize_Description", false, false, null, null, null),

			new PropertyDescriptorData("fontFamilyName", "GaugeFont_FontFamilyName_DisplayName", "GaugeFont_FontFamilyName_Description", false, false, "getFontFamilyName", null, null),

			new PropertyDescriptorData("hashCode", "GaugeFont_HashCode_DisplayName", "GaugeFont_HashCode_Description", false, false, "getHashCode", null, null),

			new PropertyDescriptorData("italic", "GaugeFont_Italic_DisplayName", "GaugeFont_Italic_Description", false, false, "isItalic", null, null),

			new PropertyDescriptorData("name", "GaugeFont_Name_DisplayName", "GaugeFont_Name_Description", false, false, "getName", null, null),

			new PropertyDescriptorData("size", "GaugeFont_Size_DisplayName", "GaugeFont_Size_Description", false, false, "getSize", null, GaugeFontSizePropertyEditor.class),

			new PropertyDescriptorData("strikeout", "GaugeFont_Strikeout_DisplayName", "GaugeFont_Strikeout_Description", false, false, "isStrikeout", null, null),

			new PropertyDescriptorData("underline", "GaugeFont_Underline_DisplayName", "GaugeFont_Underline_Description", false, false, "isUnderline", null, null)};
	}

	public GaugeFontBeanInfo()
	{
		// All instances share this one static data object.
		super(beanInfoData);
		loadResources();
	}
}
