package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.SeriesStudy;
import com.belnevo.pelvorix.server.beaninfo.editor.GalleryPropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.SeriesReferencePropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.SeriesStudyTypePropertyEditor;

public class SeriesStudyBeanInfo extends BeanInfoNoIcons
{
	/**
	 * Shared by every instance. It is declared before the static block because the block reads it.
	 */
	static private BeanInfoData beanInfoData = new BeanInfoData();
	static
	{
		beanInfoData.classBean = SeriesStudy.class;
		beanInfoData.classCustomizer = null; // add a customizer here if SeriesStudy supports it
		beanInfoData.shortDescription = "SeriesStudy_Description";
		beanInfoData.displayName = "SeriesStudy_DisplayName";
		// defaultGallery and targetSeries name their getters explicitly and fall back to
		// setDefaultGallery and setTargetSeries for setters. defaultGallery shares
		// GalleryPropertyEditor with the gallery property of SeriesAttributes. targetSeries uses
		// SeriesReferencePropertyEditor, seriesStudyType uses SeriesStudyTypePropertyEditor, and
		// processor has no editor. The getter strings must match SeriesStudy exactly, because the
		// compiler does not check them.
		beanInfoData.propertiesData = new PropertyDescriptorData[]
		{
			new PropertyDescriptorData(
				"defaultGallery", // the property name
				"SeriesStudy_DefaultGallery_DisplayName", // display name. specify null or "" to use default
				"SeriesStudy_DefaultGallery_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				"getDefaultGallery", // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				GalleryPropertyEditor.class // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"processor", // the property name
				"SeriesStudy_Processor_DisplayName", // display name. specify null or "" to use default
				"SeriesStudy_Processor_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"seriesStudyType", // the property name
				"SeriesStudy_SeriesStudyType_DisplayName", // display name. specify null or "" to use default
				"SeriesStudy_SeriesStudyType_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				SeriesStudyTypePropertyEditor.class // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"targetSeries", // the property name
				"SeriesStudy_TargetSeries_DisplayName", // display name. specify null or "" to use default
				"SeriesStudy_TargetSeries_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				"getTargetSeries", // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				SeriesReferencePropertyEditor.class // specify the property editor, use null if property editor is not needed
			),
		};
	}
	
	public SeriesStudyBeanInfo()
	{
		// Java requires this call first, so loadResources always follows the hand-off of
		// beanInfoData.
		super(beanInfoData);
		loadResources();
	}
	
}
