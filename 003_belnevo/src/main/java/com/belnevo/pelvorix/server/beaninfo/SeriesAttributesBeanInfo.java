package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.SeriesAttributes;
import com.belnevo.pelvorix.server.beaninfo.editor.AxisYPropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.GalleryPropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.PanePropertyEditor;

/**
 * Property sheet metadata for SeriesAttributes, fixed once at class initialization.
 */
public class SeriesAttributesBeanInfo extends BeanInfoNoIcons
{
	/**
	 * Shared by every instance. It must be declared before the static block that reads it.
	 */
	static private BeanInfoData beanInfoData = new BeanInfoData();
	/**
	 * Runs once, before the first constructor call, so super always receives the finished array.
	 */
	static
	{
		// Every property name below must match an accessor on SeriesAttributes. The names are
		// strings, so the compiler does not check them.
		beanInfoData.classBean = SeriesAttributes.class;
		beanInfoData.classCustomizer = null; // add a customizer here if SeriesAttributes supports it
		beanInfoData.shortDescription = "SeriesAttributes_Description";
		beanInfoData.displayName = "SeriesAttributes_DisplayName";
		// Three entries have editors: axisY with AxisYPropertyEditor, gallery with
		// GalleryPropertyEditor, and pane with PanePropertyEditor. color, markerStep, stacked and
		// visible have none. All entries use default accessor names, so "markerStep" maps to
		// getMarkerStep and setMarkerStep. Because the "is" flag is false, stacked and visible are
		// looked up as getStacked and getVisible. Entries stay in alphabetical order.
		beanInfoData.propertiesData = new PropertyDescriptorData[]
		{
			new PropertyDescriptorData(
				"axisY", // the property name
				"SeriesAttributes_AxisY_DisplayName", // display name. specify null or "" to use default
				"SeriesAttributes_AxisY_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				AxisYPropertyEditor.class // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"color", // the property name
				"SeriesAttributes_Color_DisplayName", // display name. specify null or "" to use default
				"SeriesAttributes_Color_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"gallery", // the property name
				"SeriesAttributes_Gallery_DisplayName", // display name. specify null or "" to use default
				"SeriesAttributes_Gallery_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				GalleryPropertyEditor.class // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"markerStep", // the property name
				"SeriesAttributes_MarkerStep_DisplayName", // display name. specify null or "" to use default
				"SeriesAttributes_MarkerStep_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"pane", // the property name
				"SeriesAttributes_Pane_DisplayName", // display name. specify null or "" to use default
				"SeriesAttributes_Pane_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				PanePropertyEditor.class // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"stacked", // the property name
				"SeriesAttributes_Stacked_DisplayName", // display name. specify null or "" to use default
				"SeriesAttributes_Stacked_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"visible", // the property name
				"SeriesAttributes_Visible_DisplayName", // display name. specify null or "" to use default
				"SeriesAttributes_Visible_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
		};
	}
	
	public SeriesAttributesBeanInfo()
	{
		// Java requires the super call first, so loadResources always follows the hand-off of
		// beanInfoData.
		super(beanInfoData);
		loadResources();
	}
	
}
