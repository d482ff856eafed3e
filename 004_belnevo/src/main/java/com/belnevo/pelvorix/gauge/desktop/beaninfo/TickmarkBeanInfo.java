/*
 * Describes the Tickmark bean and its eight properties, stored in alphabetical order of property
 * name. The static block builds every descriptor once, when the class initializes, and places it
 * in the shared static data. Each constructor hands that object to the superclass and then calls
 * loadResources. Four properties get their own editor class: label, position, relatedBaseSection
 * and style. Formatter and relatedBaseSection also name their getter.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.Tickmark;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.LabelAttributesPropertyEditor;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.PositionPropertyEditor;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.TickmarkStylePropertyEditor;
import com.belnevo.pelvorix.gauge.desktop.primitives.beaninfo.editor.BaseSectionPropertyEditor;

public class TickmarkBeanInfo extends BeanInfoNoIcons
{
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
	static {
		beanInfoData.classBean = Tickmark.class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "Tickmark_Description";
		beanInfoData.displayName = "Tickmark_DisplayName";

		// There are eight slots, one per property stored below. Growing or shrinking the list
		// means changing this count, or a slot stays null or a store past the end throws.
		PropertyDescriptorData[] pdd = new PropertyDescriptorData[8];
		PropertyDescriptorData pdd0 = new PropertyDescriptorData();
		pdd0.propertyName = "formatter";
		pdd0.displayName = "Tickmark_Formatter_DisplayName";
		pdd0.shortDescription = "Tickmark_Formatter_Description";
		pdd0.expert = false;
		pdd0.hidden = false;
		pdd0.getterName = "getFormatter";
		pdd[0] = pdd0;
		pdd0 = new PropertyDescriptorData();
		pdd0.propertyName = "label";
		pdd0.displayName = "Tickmark_Label_DisplayName";
		pdd0.shortDescription = "Tickmark_Label_Description";
		pdd0.editorClass = LabelAttributesPropertyEditor.class;
		pdd[1] = pdd0;
		pdd0 = new PropertyDescriptorData();
		pdd0.propertyName = "position";
		pdd0.displayName = "Tickmark_Position_DisplayName";
		pdd0.shortDescription = "Tickmark_Position_Description";
		pdd0.editorClass = PositionPropertyEditor.class;
		pdd[2] = pdd0;
		pdd0 = new PropertyDescriptorData();
		// positionCustom sets only its names and description, so expert, hidden, getterName and
		// editorClass keep the values of a new PropertyDescriptorData.
		pdd0.propertyName = "positionCustom";
		pdd0.displayName = "Tickmark_PositionCustom_DisplayName";
		pdd0.shortDescription = "Tickmark_PositionCustom_Description";
		pdd[3] = pdd0;
		pdd0 = new PropertyDescriptorData();
		pdd0.propertyName = "relatedBaseSection";
		pdd0.displayName = "Tickmark_RelatedBaseSection_DisplayName";
		pdd0.shortDescription = "Tickmark_RelatedBaseSection_Description";
		pdd0.expert = false;
		pdd0.hidden = false;
		pdd0.getterName = "getRelatedBaseSection";
		// TickmarkSetBeanInfo registers the same BaseSectionPropertyEditor for its
		// relatedBaseSection property, so a change to that editor affects both beans.
		pdd0.editorClass = BaseSectionPropertyEditor.class;
		pdd[4] = pdd0;
		pdd0 = new PropertyDescriptorData();
		pdd0.propertyName = "size";
		pdd0.displayName = "Tickmark_Size_DisplayName";
		pdd0.shortDescription = "Tickmark_Size_Description";
		pdd[5] = pdd0;
		pdd0 = new PropertyDescriptorData();
		pdd0.propertyName = "step";
		pdd0.displayName = "Tickmark_Step_DisplayName";
		pdd0.shortDescription = "Tickmark_Step_Description";
		pdd[6] = pdd0;
		pdd0 = new PropertyDescriptorData();
		pdd0.propertyName = "style";
		pdd0.displayName = "Tickmark_Style_DisplayName";
		pdd0.shortDescription = "Tickmark_Style_Description";
		pdd0.editorClass = TickmarkStylePropertyEditor.class;
		pdd[7] = pdd0;

		
		beanInfoData.propertiesData = pdd;
	}

	public TickmarkBeanInfo()
    {
        super(TickmarkBeanInfo.beanInfoData);
        loadResources();
    }
}
