package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beaninfo.editor.StringAlignmentPropertyEditor;
import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.beans.editors.AnglePropertyEditor;
import com.belnevo.pelvorix.server.PointLabelAttributes;

/**
 * Property sheet metadata for PointLabelAttributes. All of it is fixed in the static block below,
 * and this class declares no instance fields of its own.
 */
public class PointLabelAttributesBeanInfo extends BeanInfoNoIcons
{
	/**
	 * Must be declared above the static block. Static initializers run in textual order, and
	 * reading this field from an earlier block is an illegal forward reference. Every instance
	 * hands this same object to the base constructor.
	 */
	static private BeanInfoData beanInfoData = new BeanInfoData();
	/**
	 * Runs once when the class is initialized, before the first constructor call, so beanInfoData
	 * is complete by the time super receives it.
	 */
	static
	{
		// Every property name below must match an accessor on PointLabelAttributes. The names are
		// plain strings, so the compiler does not flag a rename on that class.
		beanInfoData.classBean = PointLabelAttributes.class;
		beanInfoData.classCustomizer = null; // add a customizer here if PointLabelAttributes supports it
		// These values follow the ClassName_Description and ClassName_DisplayName pattern, and
		// each entry follows ClassName_Property_DisplayName and ClassName_Property_Description.
		// Keep the pattern when adding entries.
		beanInfoData.shortDescription = "PointLabelAttributes_Description";
		beanInfoData.displayName = "PointLabelAttributes_DisplayName";
		// Entries run in case-sensitive alphabetical order of property name. With null accessor
		// names the default prefixes apply, so "lineAlignment" maps to getLineAlignment and
		// setLineAlignment. alignment and lineAlignment share StringAlignmentPropertyEditor, and
		// angle uses AnglePropertyEditor. The trailing comma after the last entry is legal Java,
		// so an entry can be appended without touching the one before it.
		beanInfoData.propertiesData = new PropertyDescriptorData[]
		{
			new PropertyDescriptorData(
				"alignment", // the property name
				"PointLabelAttributes_Alignment_DisplayName", // display name. specify null or "" to use default
				"PointLabelAttributes_Alignment_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				StringAlignmentPropertyEditor.class // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"angle", // the property name
				"PointLabelAttributes_Angle_DisplayName", // display name. specify null or "" to use default
				"PointLabelAttributes_Angle_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				AnglePropertyEditor.class // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"backColor", // the property name
				"PointLabelAttributes_BackColor_DisplayName", // display name. specify null or "" to use default
				"PointLabelAttributes_BackColor_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"borderColor", // the property name
				"PointLabelAttributes_BorderColor_DisplayName", // display name. specify null or "" to use default
				"PointLabelAttributes_BorderColor_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"borderWidth", // the property name
				"PointLabelAttributes_BorderWidth_DisplayName", // display name. specify null or "" to use default
				"PointLabelAttributes_BorderWidth_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"font", // the property name
				"PointLabelAttributes_Font_DisplayName", // display name. specify null or "" to use default
				"PointLabelAttributes_Font_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"lineAlignment", // the property name
				"PointLabelAttributes_LineAlignment_DisplayName", // display name. specify null or "" to use default
				"PointLabelAttributes_LineAlignment_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				StringAlignmentPropertyEditor.class // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"textColor", // the property name
				"PointLabelAttributes_TextColor_DisplayName", // display name. specify null or "" to use default
				"PointLabelAttributes_TextColor_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"visible", // the property name
				"PointLabelAttributes_Visible_DisplayName", // display name. specify null or "" to use default
				"PointLabelAttributes_Visible_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
		};
	}
	
	public PointLabelAttributesBeanInfo()
	{
		// Java requires this call first, so loadResources only runs once the base has received
		// beanInfoData.
		super(beanInfoData);
		loadResources();
	}
	
}
