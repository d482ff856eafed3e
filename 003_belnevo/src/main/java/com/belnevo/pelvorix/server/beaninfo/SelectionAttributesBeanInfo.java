package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.SelectionAttributes;
import com.belnevo.pelvorix.server.beaninfo.editor.HitTypePropertyEditor;

/**
 * Property sheet metadata for SelectionAttributes, built once in the static block.
 */
public class SelectionAttributesBeanInfo extends BeanInfoNoIcons
{
	/**
	 * Declared above the static block because the block reads it, and static initializers run in
	 * textual order.
	 */
	static private BeanInfoData beanInfoData = new BeanInfoData();
	static
	{
		beanInfoData.classBean = SelectionAttributes.class;
		beanInfoData.classCustomizer = null; // add a customizer here if SelectionAttributes supports it
		beanInfoData.shortDescription = "SelectionAttributes_Description";
		beanInfoData.displayName = "SelectionAttributes_DisplayName";
		// Order is case-sensitive alphabetical, which is why selectSeries precedes selectedPoint:
		// 'S' sorts before 'e'. Five entries name their getter explicitly (hitType,
		// multipleSelectedPoint, multipleSelectedSeries, selectedPoint, selectedSeries) and leave
		// the setter to the default. For example, selectedPoint pairs getSelectedPoint with
		// setSelectedPoint. These strings must match SelectionAttributes exactly, because the
		// compiler does not check them. Only hitType has an editor, HitTypePropertyEditor.
		// allowMultiple, enabled and selectSeries use plain get/set names because the "is" flag is
		// false.
		beanInfoData.propertiesData = new PropertyDescriptorData[]
		{
			new PropertyDescriptorData(
				"allowMultiple", // the property name
				"SelectionAttributes_AllowMultiple_DisplayName", // display name. specify null or "" to use default
				"SelectionAttributes_AllowMultiple_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"enabled", // the property name
				"SelectionAttributes_Enabled_DisplayName", // display name. specify null or "" to use default
				"SelectionAttributes_Enabled_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"hitType", // the property name
				"SelectionAttributes_HitType_DisplayName", // display name. specify null or "" to use default
				"SelectionAttributes_HitType_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				"getHitType", // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				HitTypePropertyEditor.class // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"multipleSelectedPoint", // the property name
				"SelectionAttributes_MultipleSelectedPoint_DisplayName", // display name. specify null or "" to use default
				"SelectionAttributes_MultipleSelectedPoint_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				"getMultipleSelectedPoint", // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"multipleSelectedSeries", // the property name
				"SelectionAttributes_MultipleSelectedSeries_DisplayName", // display name. specify null or "" to use default
				"SelectionAttributes_MultipleSelectedSeries_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				"getMultipleSelectedSeries", // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"selectSeries", // the property name
				"SelectionAttributes_SelectSeries_DisplayName", // display name. specify null or "" to use default
				"SelectionAttributes_SelectSeries_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"selectedPoint", // the property name
				"SelectionAttributes_SelectedPoint_DisplayName", // display name. specify null or "" to use default
				"SelectionAttributes_SelectedPoint_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				"getSelectedPoint", // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"selectedSeries", // the property name
				"SelectionAttributes_SelectedSeries_DisplayName", // display name. specify null or "" to use default
				"SelectionAttributes_SelectedSeries_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				"getSelectedSeries", // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
		};
	}
	
	public SelectionAttributesBeanInfo()
	{
		// super must come first in Java, so loadResources runs on a base that already holds
		// beanInfoData.
		super(beanInfoData);
		loadResources();
	}
	
}
