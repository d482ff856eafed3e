/*
 * Supplies bean metadata for DataAnalysisViewParameterOperand through a static BeanInfoData record
 * built once. Each constructor call hands that record to BeanInfoNoIcons before calling
 * loadResources. Its six properties are listed in alphabetical order, and all except parent name
 * their getter explicitly. Only iLeafOperand_DataField has an editor, DataFieldPropertyEditor, the
 * same one DataAnalysisViewParameterBeanInfo uses for dataField.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.DataAnalysisViewParameterOperand;
import com.belnevo.server.data.beaninfo.editor.DataFieldPropertyEditor;

/** 
 Describes functionality of {@link DataAnalysisViewParameterOperand} class.
*/
@SuppressWarnings("rawtypes")
public class DataAnalysisViewParameterOperandBeanInfo extends BeanInfoNoIcons
{
	/**
	 * One record per class, shared by every constructor call.
	 */
	static private BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
	static
	{
		beanInfoData.classBean = DataAnalysisViewParameterOperand.class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "DataAnalysisViewParameterOperand_Description"; //$NON-NLS-1$
		beanInfoData.displayName = "DataAnalysisViewParameterOperand_DisplayName"; //$NON-NLS-1$
		// Getter names must match methods on DataAnalysisViewParameterOperand exactly, including
		// case. The iD property reads through getID, and the two iLeafOperand_ properties read
		// through getILeafOperand_DataField and getILeafOperand_Value, keeping the underscore.
		beanInfoData.propertiesData = new PropertyDescriptorData[]
		{
			new PropertyDescriptorData(
				"children", //$NON-NLS-1$
				"DataAnalysisViewParameterOperand_Children_DisplayName", //$NON-NLS-1$
				"DataAnalysisViewParameterOperand_Children_Description", //$NON-NLS-1$
				false,
				false,
				"getChildren", //$NON-NLS-1$
				null,
				null),
			new PropertyDescriptorData(
				"iD", //$NON-NLS-1$
				"DataAnalysisViewParameterOperand_ID_DisplayName", //$NON-NLS-1$
				"DataAnalysisViewParameterOperand_ID_Description", //$NON-NLS-1$
				false,
				false,
				"getID", //$NON-NLS-1$
				null,
				null),
			new PropertyDescriptorData(
				"iLeafOperand_DataField", //$NON-NLS-1$
				"DataAnalysisViewParameterOperand_ILeafOperand_DataField_DisplayName", //$NON-NLS-1$
				"DataAnalysisViewParameterOperand_ILeafOperand_DataField_Description", //$NON-NLS-1$
				false,
				false,
				"getILeafOperand_DataField", //$NON-NLS-1$
				null,
				DataFieldPropertyEditor.class),
			new PropertyDescriptorData(
				"iLeafOperand_Value", //$NON-NLS-1$
				"DataAnalysisViewParameterOperand_ILeafOperand_Value_DisplayName", //$NON-NLS-1$
				"DataAnalysisViewParameterOperand_ILeafOperand_Value_Description", //$NON-NLS-1$
				false,
				false,
				"getILeafOperand_Value", //$NON-NLS-1$
				null,
				null),
			new PropertyDescriptorData(
				"parent", //$NON-NLS-1$
				"DataAnalysisViewParameterOperand_Parent_DisplayName", //$NON-NLS-1$
				"DataAnalysisViewParameterOperand_Parent_Description", //$NON-NLS-1$
				false,
				false,
				null,
				null,
				null),
			new PropertyDescriptorData(
				"value", //$NON-NLS-1$
				"DataAnalysisViewParameterOperand_Value_DisplayName", //$NON-NLS-1$
				"DataAnalysisViewParameterOperand_Value_Description", //$NON-NLS-1$
				false,
				false,
				"getValue", //$NON-NLS-1$
				null,
				null)
		};
	}
	
	/**
	 Initializes a new default instance of {@link DataAnalysisViewParameterOperandBeanInfo} class.
	*/
	public DataAnalysisViewParameterOperandBeanInfo()
	{
		super(beanInfoData);
		// Called after super has received the shared record.
		loadResources();
	}
}
