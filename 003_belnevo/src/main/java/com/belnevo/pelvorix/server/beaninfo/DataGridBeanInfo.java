/*
 * Supplies bean metadata for DataGrid. Fourteen properties, in alphabetical order of name, are
 * stored in one static BeanInfoData record. Each constructor call passes that record to
 * BeanInfoNoIcons before calling loadResources. Only contentLayout and interlaced supply editors,
 * ContentLayoutPropertyEditor and InterlacedPropertyEditor, and the other twelve entries leave all
 * three trailing slots null.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.DataGrid;
import com.belnevo.pelvorix.server.beaninfo.editor.ContentLayoutPropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.InterlacedPropertyEditor;

/**
 Describes functionality of {@link DataGrid} class.
*/
@SuppressWarnings("rawtypes")
public class DataGridBeanInfo extends BeanInfoNoIcons
{
	/**
	 * Held statically so the fourteen descriptors are allocated once per class load rather than
	 * per instance; every instance refers to this record.
	 */
	static private BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
	static
	{
		beanInfoData.classBean = DataGrid.class;
		beanInfoData.classCustomizer = null;
		// Keys follow the DataGrid_<Property>_DisplayName and DataGrid_<Property>_Description
		// pattern, the same one the per-property keys below use.
		beanInfoData.shortDescription = "DataGrid_Description"; //$NON-NLS-1$
		beanInfoData.displayName = "DataGrid_DisplayName"; //$NON-NLS-1$
		// Each entry gives the name, the display-name key, the description key, two false flags,
		// two null name slots, and an editor class or null. The backColor and textColor families
		// each have Data, DataAlternate and Header entries. horizontalGridColor and
		// verticalGridColor sit apart from each other because the list is sorted by name rather
		// than grouped by kind.
		beanInfoData.propertiesData = new PropertyDescriptorData[]
		{
			new PropertyDescriptorData(
				"backColorData", //$NON-NLS-1$
				"DataGrid_BackColorData_DisplayName", //$NON-NLS-1$
				"DataGrid_BackColorData_Description", //$NON-NLS-1$
				false,
				false,
				null,
				null,
				null),
			new PropertyDescriptorData(
				"backColorDataAlternate", //$NON-NLS-1$
				"DataGrid_BackColorDataAlternate_DisplayName", //$NON-NLS-1$
				"DataGrid_BackColorDataAlternate_Description", //$NON-NLS-1$
				false,
				false,
				null,
				null,
				null),
			new PropertyDescriptorData(
				"backColorHeader", //$NON-NLS-1$
				"DataGrid_BackColorHeader_DisplayName", //$NON-NLS-1$
				"DataGrid_BackColorHeader_Description", //$NON-NLS-1$
				false,
				false,
				null,
				null,
				null),
			new PropertyDescriptorData(
				"contentLayout", //$NON-NLS-1$
				"DataGrid_ContentLayout_DisplayName", //$NON-NLS-1$
				"DataGrid_ContentLayout_Description", //$NON-NLS-1$
				false,
				false,
				null,
				null,
				ContentLayoutPropertyEditor.class),
			new PropertyDescriptorData(
				"horizontalGridColor", //$NON-NLS-1$
				"DataGrid_HorizontalGridColor_DisplayName", //$NON-NLS-1$
				"DataGrid_HorizontalGridColor_Description", //$NON-NLS-1$
				false,
				false,
				null,
				null,
				null),
			new PropertyDescriptorData(
				"interlaced", //$NON-NLS-1$
				"DataGrid_Interlaced_DisplayName", //$NON-NLS-1$
				"DataGrid_Interlaced_Description", //$NON-NLS-1$
				false,
				false,
				null,
				null,
				InterlacedPropertyEditor.class),
			new PropertyDescriptorData(
				"readOnly", //$NON-NLS-1$
				"DataGrid_ReadOnly_DisplayName", //$NON-NLS-1$
				"DataGrid_ReadOnly_Description", //$NON-NLS-1$
				false,
				false,
				null,
				null,
				null),
			new PropertyDescriptorData(
				"showHeader", //$NON-NLS-1$
				"DataGrid_ShowHeader_DisplayName", //$NON-NLS-1$
				"DataGrid_ShowHeader_Description", //$NON-NLS-1$
				false,
				false,
				null,
				null,
				null),
			new PropertyDescriptorData(
				"showHiddenSeries", //$NON-NLS-1$
				"DataGrid_ShowHiddenSeries_DisplayName", //$NON-NLS-1$
				"DataGrid_ShowHiddenSeries_Description", //$NON-NLS-1$
				false,
				false,
				null,
				null,
				null),
			new PropertyDescriptorData(
				"showMarkers", //$NON-NLS-1$
				"DataGrid_ShowMarkers_DisplayName", //$NON-NLS-1$
				"DataGrid_ShowMarkers_Description", //$NON-NLS-1$
				false,
				false,
				null,
				null,
				null),
			new PropertyDescriptorData(
				"textColorData", //$NON-NLS-1$
				"DataGrid_TextColorData_DisplayName", //$NON-NLS-1$
				"DataGrid_TextColorData_Description", //$NON-NLS-1$
				false,
				false,
				null,
				null,
				null),
			new PropertyDescriptorData(
				"textColorDataAlternate", //$NON-NLS-1$
				"DataGrid_TextColorDataAlternate_DisplayName", //$NON-NLS-1$
				"DataGrid_TextColorDataAlternate_Description", //$NON-NLS-1$
				false,
				false,
				null,
				null,
				null),
			new PropertyDescriptorData(
				"textColorHeader", //$NON-NLS-1$
				"DataGrid_TextColorHeader_DisplayName", //$NON-NLS-1$
				"DataGrid_TextColorHeader_Description", //$NON-NLS-1$
				false,
				false,
				null,
				null,
				null),
			new PropertyDescriptorData(
				"verticalGridColor", //$NON-NLS-1$
				"DataGrid_VerticalGridColor_DisplayName", //$NON-NLS-1$
				"DataGrid_VerticalGridColor_Description", //$NON-NLS-1$
				false,
				false,
				null,
				null,
				null)
		};
	}

	/**
	 Initializes a new default instance of {@link DataGridBeanInfo} class.
	*/
	public DataGridBeanInfo()
	{
		super(beanInfoData);
		// Runs after super, once the base class holds beanInfoData.
		loadResources();
	}
}
