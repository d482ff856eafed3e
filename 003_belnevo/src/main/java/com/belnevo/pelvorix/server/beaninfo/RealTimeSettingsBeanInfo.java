package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.RealTimeSettings;
import com.belnevo.pelvorix.server.beaninfo.editor.LinePropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.RealTimeModePropertyEditor;

public class RealTimeSettingsBeanInfo extends BeanInfoNoIcons
{
	/**
	 * Declared before the static block, which reads it. Static initializers run in textual order,
	 * so swapping them does not compile.
	 */
	static private BeanInfoData beanInfoData = new BeanInfoData();
	static
	{
		beanInfoData.classBean = RealTimeSettings.class;
		beanInfoData.classCustomizer = null; // add a customizer here if RealTimeSettings supports it
		beanInfoData.shortDescription = "RealTimeSettings_Description";
		beanInfoData.displayName = "RealTimeSettings_DisplayName";
		// bufferFull names its getter explicitly as "isBufferFull" while the "is" flag stays
		// false, and its setter falls back to the default, setBufferFull. loopMarker has the
		// explicit getter "getLoopMarker" and the editor LinePropertyEditor. mode uses
		// RealTimeModePropertyEditor, and bufferSize uses getBufferSize/setBufferSize. Explicit
		// method names are strings and must match RealTimeSettings exactly.
		beanInfoData.propertiesData = new PropertyDescriptorData[]
		{
			new PropertyDescriptorData(
				"bufferFull", // the property name
				"RealTimeSettings_BufferFull_DisplayName", // display name. specify null or "" to use default
				"RealTimeSettings_BufferFull_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				"isBufferFull", // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"bufferSize", // the property name
				"RealTimeSettings_BufferSize_DisplayName", // display name. specify null or "" to use default
				"RealTimeSettings_BufferSize_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"loopMarker", // the property name
				"RealTimeSettings_LoopMarker_DisplayName", // display name. specify null or "" to use default
				"RealTimeSettings_LoopMarker_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				"getLoopMarker", // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				LinePropertyEditor.class // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"mode", // the property name
				"RealTimeSettings_Mode_DisplayName", // display name. specify null or "" to use default
				"RealTimeSettings_Mode_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				RealTimeModePropertyEditor.class // specify the property editor, use null if property editor is not needed
			),
		};
	}
	
	public RealTimeSettingsBeanInfo()
	{
		// super runs first, as Java requires, so loadResources sees the populated base.
		super(beanInfoData);
		loadResources();
	}
	
}
