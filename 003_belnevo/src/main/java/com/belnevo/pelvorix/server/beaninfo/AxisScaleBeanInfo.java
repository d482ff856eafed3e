/*
 * Describes the AxisScale bean through one static BeanInfoData, which a static block fills at
 * class load. Each constructor passes it to the base class and then calls loadResources(). Its 26
 * descriptors are sorted by name. The names from, labelValue, minorStep, step and to each appear
 * as four consecutive entries whose second names DataUnitPropertyEditor, while scaleUnit appears
 * once with no editor.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.AxisScale;
import com.belnevo.pelvorix.server.beaninfo.editor.AxisPropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.DataUnitPropertyEditor;

/**
 * <p>The <code>java.beans.BeanInfo</code> implementation for the <code>com.belnevo.pelvorix.server.AxisScale</code> class.</p>
 */
public class AxisScaleBeanInfo extends BeanInfoNoIcons
{
	/**
	 * <p>The bean info data metadata.</p>
	 */
	private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

	/**
	 * Textual order puts the field initializer first, so this block fills an already created
	 * BeanInfoData once, before any instance is built.
	 */
	static
	{
		// Binds the metadata to AxisScale; every descriptor below names a property of that class.
		beanInfoData.classBean = AxisScale.class;
			
		// No customizer class is set for this bean.
		beanInfoData.classCustomizer = null;
		// The strings follow the AxisScale_<Suffix> pattern that each property's DisplayName and
		// Description strings also use.
		beanInfoData.shortDescription = "AxisScale_Description";
		beanInfoData.displayName = "AxisScale_DisplayName";
		
		// Both boolean arguments are false and the seventh argument is null in all 26 entries. The
		// sixth argument names a method only for autoMinorStep (isAutoMinorStep), autoStep
		// (isAutoStep) and axis (getAxis). The two auto entries use the is prefix and axis the get
		// prefix. Axis is also the only entry naming AxisPropertyEditor. In the four-entry groups
		// the first, third and fourth entries are identical, and the array passes to the base
		// class in exactly this order.
		beanInfoData.propertiesData = new PropertyDescriptorData[]
		{
			new PropertyDescriptorData
			(
				"autoMinorStep",
				"AxisScale_AutoMinorStep_DisplayName",
				"AxisScale_AutoMinorStep_Description",
				false,
				false,
				"isAutoMinorStep",
				null,
				null
			),
			new PropertyDescriptorData
			(
				"autoStep",
				"AxisScale_AutoStep_DisplayName",
				"AxisScale_AutoStep_Description",
				false,
				false,
				"isAutoStep",
				null,
				null
			),
			new PropertyDescriptorData
			(
				"axis",
				"AxisScale_Axis_DisplayName",
				"AxisScale_Axis_Description",
				false,
				false,
				"getAxis",
				null,
				AxisPropertyEditor.class
			),
			new PropertyDescriptorData
			(
				"firstLabel",
				"AxisScale_FirstLabel_DisplayName",
				"AxisScale_FirstLabel_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"from",
				"AxisScale_From_DisplayName",
				"AxisScale_From_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"from",
				"AxisScale_From_DisplayName",
				"AxisScale_From_Description",
				false,
				false,
				null,
				null,
				DataUnitPropertyEditor.class
			),
			new PropertyDescriptorData
			(
				"from",
				"AxisScale_From_DisplayName",
				"AxisScale_From_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"from",
				"AxisScale_From_DisplayName",
				"AxisScale_From_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"labelValue",
				"AxisScale_LabelValue_DisplayName",
				"AxisScale_LabelValue_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"labelValue",
				"AxisScale_LabelValue_DisplayName",
				"AxisScale_LabelValue_Description",
				false,
				false,
				null,
				null,
				DataUnitPropertyEditor.class
			),
			new PropertyDescriptorData
			(
				"labelValue",
				"AxisScale_LabelValue_DisplayName",
				"AxisScale_LabelValue_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"labelValue",
				"AxisScale_LabelValue_DisplayName",
				"AxisScale_LabelValue_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"minorStep",
				"AxisScale_MinorStep_DisplayName",
				"AxisScale_MinorStep_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"minorStep",
				"AxisScale_MinorStep_DisplayName",
				"AxisScale_MinorStep_Description",
				false,
				false,
				null,
				null,
				DataUnitPropertyEditor.class
			),
			new PropertyDescriptorData
			(
				"minorStep",
				"AxisScale_MinorStep_DisplayName",
				"AxisScale_MinorStep_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"minorStep",
				"AxisScale_MinorStep_DisplayName",
				"AxisScale_MinorStep_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"proportion",
				"AxisScale_Proportion_DisplayName",
				"AxisScale_Proportion_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"scaleUnit",
				"AxisScale_ScaleUnit_DisplayName",
				"AxisScale_ScaleUnit_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"step",
				"AxisScale_Step_DisplayName",
				"AxisScale_Step_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"step",
				"AxisScale_Step_DisplayName",
				"AxisScale_Step_Description",
				false,
				false,
				null,
				null,
				DataUnitPropertyEditor.class
			),
			new PropertyDescriptorData
			(
				"step",
				"AxisScale_Step_DisplayName",
				"AxisScale_Step_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"step",
				"AxisScale_Step_DisplayName",
				"AxisScale_Step_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"to",
				"AxisScale_To_DisplayName",
				"AxisScale_To_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"to",
				"AxisScale_To_DisplayName",
				"AxisScale_To_Description",
				false,
				false,
				null,
				null,
				DataUnitPropertyEditor.class
			),
			new PropertyDescriptorData
			(
				"to",
				"AxisScale_To_DisplayName",
				"AxisScale_To_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"to",
				"AxisScale_To_DisplayName",
				"AxisScale_To_Description",
				false,
				false,
				null,
				null,
				null
			),
		};
	}

	/**
	 * <p>Creates an <code>AxisScaleBeanInfo</code> for the target bean class.</p>
	 */
	public AxisScaleBeanInfo()
	{
		// All instances share this static table; loadResources() runs after super(beanInfoData)
		// has received it.
		super(beanInfoData);
		loadResources();
	}
}
