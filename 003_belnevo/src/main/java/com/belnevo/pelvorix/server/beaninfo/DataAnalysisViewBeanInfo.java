/*
 * Supplies bean metadata for DataAnalysisView, with eight properties listed in alphabetical order
 * of name. A static block fills one BeanInfoData record when the class initializes. Every
 * constructor call passes that same record to BeanInfoNoIcons and then calls loadResources. Four
 * properties, dataFields, parameters, parent and transformer, name their getter explicitly.
 * drillDownView and parent share DataAnalysisViewPropertyEditor, parameters uses
 * DataAnalysisViewParameterListEditor and dataFields uses DataFieldPropertyEditor.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.DataAnalysisView;
import com.belnevo.pelvorix.server.beaninfo.editor.DataAnalysisViewParameterListEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.DataAnalysisViewPropertyEditor;
import com.belnevo.server.data.beaninfo.editor.DataFieldPropertyEditor;

/** 
 Describes functionality of {@link DataAnalysisView} class.
*/
@SuppressWarnings("rawtypes")
public class DataAnalysisViewBeanInfo extends BeanInfoNoIcons
{
	/**
	 * Static, so the property list is built once and the same record is handed to every instance;
	 * adding a property here changes all of them.
	 */
	static private BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
	static
	{
		beanInfoData.classBean = DataAnalysisView.class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "DataAnalysisView_Description"; //$NON-NLS-1$
		beanInfoData.displayName = "DataAnalysisView_DisplayName"; //$NON-NLS-1$
		// Each entry passes, in order: the property name, its display-name and description keys,
		// and two false flags. After these come an optional getter name, a seventh slot that is
		// null in every entry here, and an optional editor class. A getter name such as
		// getTransformer must keep matching a method on DataAnalysisView.
		beanInfoData.propertiesData = new PropertyDescriptorData[]
		{
			new PropertyDescriptorData(
				"dataFields", //$NON-NLS-1$
				"DataAnalysisView_DataFields_DisplayName", //$NON-NLS-1$
				"DataAnalysisView_DataFields_Description", //$NON-NLS-1$
				false,
				false,
				"getDataFields", //$NON-NLS-1$
				null,
				DataFieldPropertyEditor.class),
			new PropertyDescriptorData(
				"dataSource", //$NON-NLS-1$
				"DataAnalysisView_DataSource_DisplayName", //$NON-NLS-1$
				"DataAnalysisView_DataSource_Description", //$NON-NLS-1$
				false,
				false,
				null,
				null,
				null),
			new PropertyDescriptorData(
				"drillDownView", //$NON-NLS-1$
				"DataAnalysisView_DrillDownView_DisplayName", //$NON-NLS-1$
				"DataAnalysisView_DrillDownView_Description", //$NON-NLS-1$
				false,
				false,
				null,
				null,
				DataAnalysisViewPropertyEditor.class),
			new PropertyDescriptorData(
				"iD", //$NON-NLS-1$
				"DataAnalysisView_ID_DisplayName", //$NON-NLS-1$
				"DataAnalysisView_ID_Description", //$NON-NLS-1$
				false,
				false,
				null,
				null,
				null),
			new PropertyDescriptorData(
				"name", //$NON-NLS-1$
				"DataAnalysisView_Name_DisplayName", //$NON-NLS-1$
				"DataAnalysisView_Name_Description", //$NON-NLS-1$
				false,
				false,
				null,
				null,
				null),
			new PropertyDescriptorData(
				"parameters", //$NON-NLS-1$
				"DataAnalysisView_Parameters_DisplayName", //$NON-NLS-1$
				"DataAnalysisView_Parameters_Description", //$NON-NLS-1$
				false,
				false,
				"getParameters", //$NON-NLS-1$
				null,
				DataAnalysisViewParameterListEditor.class),
			new PropertyDescriptorData(
				"parent", //$NON-NLS-1$
				"DataAnalysisView_Parent_DisplayName", //$NON-NLS-1$
				"DataAnalysisView_Parent_Description", //$NON-NLS-1$
				false,
				false,
				"getParent", //$NON-NLS-1$
				null,
				DataAnalysisViewPropertyEditor.class),
			new PropertyDescriptorData(
					"transformer", //$NON-NLS-1$
					"DataAnalysisView_Transformer_DisplayName", //$NON-NLS-1$
					"DataAnalysisView_Transformer_Description", //$NON-NLS-1$
					false,
					false,
					"getTransformer", //$NON-NLS-1$
					null,
					null)
		};
	}
	
	/**
	 Initializes a new default instance of {@link DataAnalysisViewBeanInfo} class.
	*/
	public DataAnalysisViewBeanInfo()
	{
		super(beanInfoData);
		// Called after super, once the base class holds the record.
		loadResources();
	}
}
