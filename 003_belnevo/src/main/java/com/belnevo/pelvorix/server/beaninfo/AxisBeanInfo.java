/*
 * Describes the Axis bean to the bean tooling through one static BeanInfoData. A static block
 * fills it when the class loads, and every constructor hands it to the base class before calling
 * loadResources(). The property table is sorted by name and mixes plain entries with entries that
 * name a method in the sixth argument or an editor class in the last. Six property names are
 * listed four times each, and in each such group only the second entry names
 * DataUnitPropertyEditor.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.beans.editors.AnglePropertyEditor;
import com.belnevo.pelvorix.server.Axis;
import com.belnevo.pelvorix.server.beaninfo.editor.AxisPositionPropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.DataUnitPropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.LinePropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.TitlePropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.ValueFormatPropertyEditor;

/**
 * <p>The <code>java.beans.BeanInfo</code> implementation for the <code>com.belnevo.pelvorix.server.Axis</code> class.</p>
 */
public class AxisBeanInfo extends BeanInfoNoIcons
{
	/**
	 * <p>The bean info data metadata.</p>
	 */
	private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

	/**
	 * Runs once at class initialization; the field initializer precedes it textually, so
	 * beanInfoData is non-null here, and it is filled before any AxisBeanInfo constructor can read
	 * it.
	 */
	static
	{
		// Binds this metadata to Axis, so the names in the descriptor table below are property
		// names of that class.
		beanInfoData.classBean = Axis.class;
			
		// No customizer class is supplied, so within this metadata the only editors named are the
		// per-property editor classes in the table.
		beanInfoData.classCustomizer = null;
		// These strings follow the pattern Axis_<Suffix>, the same pattern that each property's
		// DisplayName and Description strings use. They are set here, before the constructor hands
		// the object on and calls loadResources().
		beanInfoData.shortDescription = "Axis_Description";
		beanInfoData.displayName = "Axis_DisplayName";
		
		// The array holds 39 descriptors, and all 39 pass false for both boolean arguments and
		// null for the seventh argument. The sixth argument names a method only for
		// customGridLines, labelsFormat, line and sections. The last argument names an editor for
		// labelAngle (AnglePropertyEditor), labelsFormat (ValueFormatPropertyEditor), line
		// (LinePropertyEditor), position (AxisPositionPropertyEditor) and title
		// (TitlePropertyEditor), and for the second entry of each repeated group
		// (DataUnitPropertyEditor).
		beanInfoData.propertiesData = new PropertyDescriptorData[]
		{
			new PropertyDescriptorData
			(
				"autoScroll",
				"Axis_AutoScroll_DisplayName",
				"Axis_AutoScroll_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"customGridLines",
				"Axis_CustomGridLines_DisplayName",
				"Axis_CustomGridLines_Description",
				false,
				false,
				"getCustomGridLines",
				null,
				null
			),
			new PropertyDescriptorData
			(
				"customSteps",
				"Axis_CustomSteps_DisplayName",
				"Axis_CustomSteps_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"firstLabel",
				"Axis_FirstLabel_DisplayName",
				"Axis_FirstLabel_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"font",
				"Axis_Font_DisplayName",
				"Axis_Font_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"inverted",
				"Axis_Inverted_DisplayName",
				"Axis_Inverted_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"labelAngle",
				"Axis_LabelAngle_DisplayName",
				"Axis_LabelAngle_Description",
				false,
				false,
				null,
				null,
				AnglePropertyEditor.class
			),
			new PropertyDescriptorData
			(
				"labelValue",
				"Axis_LabelValue_DisplayName",
				"Axis_LabelValue_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"labelValue",
				"Axis_LabelValue_DisplayName",
				"Axis_LabelValue_Description",
				false,
				false,
				null,
				null,
				DataUnitPropertyEditor.class
			),
			new PropertyDescriptorData
			(
				"labelValue",
				"Axis_LabelValue_DisplayName",
				"Axis_LabelValue_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"labelValue",
				"Axis_LabelValue_DisplayName",
				"Axis_LabelValue_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"labelsFormat",
				"Axis_LabelsFormat_DisplayName",
				"Axis_LabelsFormat_Description",
				false,
				false,
				"getLabelsFormat",
				null,
				ValueFormatPropertyEditor.class
			),
			new PropertyDescriptorData
			(
				"line",
				"Axis_Line_DisplayName",
				"Axis_Line_Description",
				false,
				false,
				"getLine",
				null,
				LinePropertyEditor.class
			),
			new PropertyDescriptorData
			(
				"max",
				"Axis_Max_DisplayName",
				"Axis_Max_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"max",
				"Axis_Max_DisplayName",
				"Axis_Max_Description",
				false,
				false,
				null,
				null,
				DataUnitPropertyEditor.class
			),
			new PropertyDescriptorData
			(
				"max",
				"Axis_Max_DisplayName",
				"Axis_Max_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"max",
				"Axis_Max_DisplayName",
				"Axis_Max_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"min",
				"Axis_Min_DisplayName",
				"Axis_Min_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"min",
				"Axis_Min_DisplayName",
				"Axis_Min_Description",
				false,
				false,
				null,
				null,
				DataUnitPropertyEditor.class
			),
			new PropertyDescriptorData
			(
				"min",
				"Axis_Min_DisplayName",
				"Axis_Min_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"min",
				"Axis_Min_DisplayName",
				"Axis_Min_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"minorStep",
				"Axis_MinorStep_DisplayName",
				"Axis_MinorStep_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"minorStep",
				"Axis_MinorStep_DisplayName",
				"Axis_MinorStep_Description",
				false,
				false,
				null,
				null,
				DataUnitPropertyEditor.class
			),
			new PropertyDescriptorData
			(
				"minorStep",
				"Axis_MinorStep_DisplayName",
				"Axis_MinorStep_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"minorStep",
				"Axis_MinorStep_DisplayName",
				"Axis_MinorStep_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"notify",
				"Axis_Notify_DisplayName",
				"Axis_Notify_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"position",
				"Axis_Position_DisplayName",
				"Axis_Position_Description",
				false,
				false,
				null,
				null,
				AxisPositionPropertyEditor.class
			),
			new PropertyDescriptorData
			(
				"scaleUnit",
				"Axis_ScaleUnit_DisplayName",
				"Axis_ScaleUnit_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"scaleUnit",
				"Axis_ScaleUnit_DisplayName",
				"Axis_ScaleUnit_Description",
				false,
				false,
				null,
				null,
				DataUnitPropertyEditor.class
			),
			new PropertyDescriptorData
			(
				"scaleUnit",
				"Axis_ScaleUnit_DisplayName",
				"Axis_ScaleUnit_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"scaleUnit",
				"Axis_ScaleUnit_DisplayName",
				"Axis_ScaleUnit_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"sections",
				"Axis_Sections_DisplayName",
				"Axis_Sections_Description",
				false,
				false,
				"getSections",
				null,
				null
			),
			new PropertyDescriptorData
			(
				"staggered",
				"Axis_Staggered_DisplayName",
				"Axis_Staggered_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"step",
				"Axis_Step_DisplayName",
				"Axis_Step_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"step",
				"Axis_Step_DisplayName",
				"Axis_Step_Description",
				false,
				false,
				null,
				null,
				DataUnitPropertyEditor.class
			),
			new PropertyDescriptorData
			(
				"step",
				"Axis_Step_DisplayName",
				"Axis_Step_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"step",
				"Axis_Step_DisplayName",
				"Axis_Step_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"title",
				"Axis_Title_DisplayName",
				"Axis_Title_Description",
				false,
				false,
				null,
				null,
				TitlePropertyEditor.class
			),
			new PropertyDescriptorData
			(
				"visible",
				"Axis_Visible_DisplayName",
				"Axis_Visible_Description",
				false,
				false,
				null,
				null,
				null
			),
		};
	}

	/**
	 * <p>Creates an <code>AxisBeanInfo</code> for the target bean class.</p>
	 */
	public AxisBeanInfo()
	{
		// Every AxisBeanInfo receives the same static descriptor table, so a change to it reaches
		// all instances.
		super(beanInfoData);
		// Called after the base constructor has taken beanInfoData, so it runs on an object
		// already built from the filled metadata.
		loadResources();
	}
}
