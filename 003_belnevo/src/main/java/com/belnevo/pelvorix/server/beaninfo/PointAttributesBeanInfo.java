/*
 * Describes PointAttributes as a bean with seventeen property entries. A static initializer fills
 * one shared BeanInfoData once, when the class initializes. Each constructor call then passes that
 * same object to BeanInfoNoIcons and calls loadResources, so every instance sees identical
 * entries. Eight entries attach an editor class: HatchStylePropertyEditor from the common editor
 * package, and seven from this package's editor subpackage.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beaninfo.editor.HatchStylePropertyEditor;
import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.PointAttributes;
import com.belnevo.pelvorix.server.beaninfo.editor.BarShapePropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.BorderAttributesPropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.FillModePropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.LineAttributesPropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.MarkerShapePropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.MarkerStylePropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.PointLabelAttributesPropertyEditor;

/**
 {@link PointAttributes} bean information class.
 */
public class PointAttributesBeanInfo extends BeanInfoNoIcons
{
	/**
	 * Filled only by the static block below; all instances read this one object rather than copies
	 * of it.
	 */
	private static BeanInfoData beanInfoData = new BeanInfoData();

	static
	{
		beanInfoData.classBean = PointAttributes.class;
		beanInfoData.classCustomizer = null;

		beanInfoData.shortDescription = "PointAttributes_Description";
		beanInfoData.displayName = "PointAttributes_DisplayName";

		// Four entries fill the sixth argument with a get-prefixed method-name string: border
		// ("getBorder"), effects ("getEffects"), line ("getLine") and pointLabels
		// ("getPointLabels"). The other thirteen pass null there, and effects is the only one of
		// the four with no editor class. All seventeen pass false for both booleans and null for
		// the seventh argument. Entries sort alphabetically by name, so markerShape precedes
		// markerShapeCharacter, and markerSize comes next because 'h' sorts before 'i'.
		beanInfoData.propertiesData = new PropertyDescriptorData[]{
			new PropertyDescriptorData("alternateColor", "PointAttributes_AlternateColor_DisplayName", "PointAttributes_AlternateColor_Description", false, false, null, null, null),
			new PropertyDescriptorData("barShape", "PointAttributes_BarShape_DisplayName", "PointAttributes_BarShape_Description", false, false, null, null, BarShapePropertyEditor.class),
			new PropertyDescriptorData("border", "PointAttributes_Border_DisplayName", "PointAttributes_Border_Description", false, false, "getBorder", null, BorderAttributesPropertyEditor.class),
			new PropertyDescriptorData("color", "PointAttributes_Color_DisplayName", "PointAttributes_Color_Description", false, false, null, null, null),
			new PropertyDescriptorData("effects", "PointAttributes_Effects_DisplayName", "PointAttributes_Effects_Description", false, false, "getEffects", null, null),
			new PropertyDescriptorData("fillMode", "PointAttributes_FillMode_DisplayName", "PointAttributes_FillMode_Description", false, false, null, null, FillModePropertyEditor.class),
			new PropertyDescriptorData("line", "PointAttributes_Line_DisplayName", "PointAttributes_Line_Description", false, false, "getLine", null, LineAttributesPropertyEditor.class),
			new PropertyDescriptorData("markerShape", "PointAttributes_MarkerShape_DisplayName", "PointAttributes_MarkerShape_Description", false, false, null, null, MarkerShapePropertyEditor.class),
			new PropertyDescriptorData("markerShapeCharacter", "PointAttributes_MarkerShapeCharacter_DisplayName", "PointAttributes_MarkerShapeCharacter_Description", false, false, null, null, null),
			new PropertyDescriptorData("markerSize", "PointAttributes_MarkerSize_DisplayName", "PointAttributes_MarkerSize_Description", false, false, null, null, null),
			new PropertyDescriptorData("markerStyle", "PointAttributes_MarkerStyle_DisplayName", "PointAttributes_MarkerStyle_Description", false, false, null, null, MarkerStylePropertyEditor.class),
			new PropertyDescriptorData("markerTemplate", "PointAttributes_MarkerTemplate_DisplayName", "PointAttributes_MarkerTemplate_Description", false, false, null, null, null),
			new PropertyDescriptorData("markerWidth", "PointAttributes_MarkerWidth_DisplayName", "PointAttributes_MarkerWidth_Description", false, false, null, null, null),
			new PropertyDescriptorData("pattern", "PointAttributes_Pattern_DisplayName", "PointAttributes_Pattern_Description", false, false, null, null, HatchStylePropertyEditor.class),
			new PropertyDescriptorData("pointLabels", "PointAttributes_PointLabels_DisplayName", "PointAttributes_PointLabels_Description", false, false, "getPointLabels", null, PointLabelAttributesPropertyEditor.class),
			new PropertyDescriptorData("text", "PointAttributes_Text_DisplayName", "PointAttributes_Text_Description", false, false, null, null, null),
			new PropertyDescriptorData("volume", "PointAttributes_Volume_DisplayName", "PointAttributes_Volume_Description", false, false, null, null, null)};
	}

	/**
	 Initializes a new instance of the bean information class.
	 */
	public PointAttributesBeanInfo()
	{
		// super must come first in Java. loadResources therefore always runs after the base class
		// holds the populated static data.
		super(beanInfoData);
		loadResources();
	}
}
