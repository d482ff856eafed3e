/*
 * Supplies bean metadata for DataAnalysisViewCollection through one static BeanInfoData record
 * shared by every instance. The record holds the bean class, its description and display-name
 * keys, and a single current property. That property is edited with
 * DataAnalysisViewPropertyEditor, the same editor DataAnalysisViewBeanInfo uses for drillDownView
 * and parent.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.DataAnalysisViewCollection;
import com.belnevo.pelvorix.server.beaninfo.editor.DataAnalysisViewPropertyEditor;

/** 
 Describes functionality of {@link DataAnalysisViewCollection} class.
*/
@SuppressWarnings("rawtypes")
public class DataAnalysisViewCollectionBeanInfo extends BeanInfoNoIcons
{
	static private BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
	static
	{
		beanInfoData.classBean = DataAnalysisViewCollection.class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "DataAnalysisViewCollection_Description"; //$NON-NLS-1$
		beanInfoData.displayName = "DataAnalysisViewCollection_DisplayName"; //$NON-NLS-1$
		// current names no getter or setter, only the editor class.
		beanInfoData.propertiesData = new PropertyDescriptorData[]
		{
			new PropertyDescriptorData(
				"current", //$NON-NLS-1$
				"DataAnalysisViewCollection_Current_DisplayName", //$NON-NLS-1$
				"DataAnalysisViewCollection_Current_Description", //$NON-NLS-1$
				false,
				false,
				null,
				null,
				DataAnalysisViewPropertyEditor.class)
		};
	}

	/**
	 Initializes a new default instance of {@link DataAnalysisViewCollectionBeanInfo} class.
	*/
	public DataAnalysisViewCollectionBeanInfo()
	{
		super(beanInfoData);
		// Runs once the base constructor has taken the record.
		loadResources();
	}
}
