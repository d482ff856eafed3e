/*
 * Supplies bean metadata for DataAnalysisViewParameter by filling one static BeanInfoData record
 * at class initialization. Every constructor call passes that record to BeanInfoNoIcons, after
 * which loadResources runs. It lists a dataField property, edited with DataFieldPropertyEditor,
 * and a value property read through getValue.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.DataAnalysisViewParameter;
import com.belnevo.server.data.beaninfo.editor.DataFieldPropertyEditor;

/** 
 Describes functionality of {@link DataAnalysisViewParameter} class.
*/
@SuppressWarnings("rawtypes")
public class DataAnalysisViewParameterBeanInfo extends BeanInfoNoIcons
{
	/**
	 * Built once and shared by all instances, so any change to the array below affects every one
	 * of them.
	 */
	static private BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
	static
	{
		beanInfoData.classBean = DataAnalysisViewParameter.class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "DataAnalysisViewParameter_Description"; //$NON-NLS-1$
		beanInfoData.displayName = "DataAnalysisViewParameter_DisplayName"; //$NON-NLS-1$
		// The array holds three entries, and the two dataField entries use the same display-name
		// and description keys. One supplies the editor class; the other names setDataField in the
		// slot after the getter name.
		beanInfoData.propertiesData = new PropertyDescriptorData[]
		{
			new PropertyDescriptorData(
				"dataField", //$NON-NLS-1$
				"DataAnalysisViewParameter_DataField_DisplayName", //$NON-NLS-1$
				"DataAnalysisViewParameter_DataField_Description", //$NON-NLS-1$
				false,
				false,
				null,
				null,
				DataFieldPropertyEditor.class),
			new PropertyDescriptorData(
				"dataField", //$NON-NLS-1$
				"DataAnalysisViewParameter_DataField_DisplayName", //$NON-NLS-1$
				"DataAnalysisViewParameter_DataField_Description", //$NON-NLS-1$
				false,
				false,
				null,
				"setDataField", //$NON-NLS-1$
				null),
			new PropertyDescriptorData(
				"value", //$NON-NLS-1$
				"DataAnalysisViewParameter_Value_DisplayName", //$NON-NLS-1$
				"DataAnalysisViewParameter_Value_Description", //$NON-NLS-1$
				false,
				false,
				"getValue", //$NON-NLS-1$
				null,
				null)
		};
	}

	/**
	 Initializes a new default instance of {@link DataAnalysisViewParameterBeanInfo} class.
	*/
	public DataAnalysisViewParameterBeanInfo()
	{
		super(beanInfoData);
		// Follows super, so the base class already holds the record when this runs.
		loadResources();
	}
}
