package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.SeriesReference;
import com.belnevo.server.data.beaninfo.editor.DataFieldPropertyEditor;

public class SeriesReferenceBeanInfo extends BeanInfoNoIcons
{
	/**
	 * Shared by every instance and filled once by the static block below it.
	 */
	static private BeanInfoData beanInfoData = new BeanInfoData();
	static
	{
		beanInfoData.classBean = SeriesReference.class;
		beanInfoData.classCustomizer = null; // add a customizer here if SeriesReference supports it
		beanInfoData.shortDescription = "SeriesReference_Description";
		beanInfoData.displayName = "SeriesReference_DisplayName";
		// seriesIndex takes the default accessor names getSeriesIndex and setSeriesIndex. The
		// dataField entry that names "setDataField" explicitly depends on that exact method name
		// on SeriesReference, and the string is not checked at compile time.
		// DataFieldPropertyEditor comes from com.belnevo.server.data.beaninfo.editor rather
		// than the pelvorix editor package.
		beanInfoData.propertiesData = new PropertyDescriptorData[]
		{
			new PropertyDescriptorData(
				"dataField", // the property name
				"SeriesReference_DataField_DisplayName", // display name. specify null or "" to use default
				"SeriesReference_DataField_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				DataFieldPropertyEditor.class // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"dataField", // the property name
				"SeriesReference_DataField_DisplayName", // display name. specify null or "" to use default
				"SeriesReference_DataField_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				"setDataField", // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"seriesIndex", // the property name
				"SeriesReference_SeriesIndex_DisplayName", // display name. specify null or "" to use default
				"SeriesReference_SeriesIndex_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
		};
	}
	
	public SeriesReferenceBeanInfo()
	{
		// super runs first, as Java requires, so loadResources sees the populated base.
		super(beanInfoData);
		loadResources();
	}
	
}
