/*
 * Describes the Scale class with seven properties in alphabetical order, built once into a static
 * BeanInfoData at class initialization. Each property class and editor class is resolved by name
 * through loadClass and cached in its own static field. Every instance passes the shared data to
 * BeanInfoNoIcons and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class ScaleBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData;

	static {
		beanInfoData = new BeanInfoData();
		// If the Scale class cannot be found, loadClass throws NoClassDefFoundError here, and
		// initialization of ScaleBeanInfo fails with it.
		beanInfoData.classBean = ScaleBeanInfo.scaleClass == null ? (ScaleBeanInfo.scaleClass = loadClass("com.belnevo.pelvorix.gauge.Scale")) : ScaleBeanInfo.scaleClass;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "Scale_Description";
		beanInfoData.displayName = "Scale_DisplayName";
		// Only bar, indicators and sections name a getter (getBar, getIndicators, getSections);
		// indicatorOutliners, max, min and thickness pass null in that position. thickness still
		// receives ScaleThicknessPropertyEditor. bar uses the shared PropertySheetEditor, while
		// indicators and sections get their own collection editors.
		beanInfoData.propertiesData = new PropertyDescriptorData[] { 
			new PropertyDescriptorData("bar", "Scale_Bar_DisplayName", "Scale_Bar_Description", false, false, "getBar", null, ScaleBeanInfo.propertySheetEditorClass == null ? (ScaleBeanInfo.propertySheetEditorClass = loadClass("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : ScaleBeanInfo.propertySheetEditorClass), 
			new PropertyDescriptorData("indicatorOutliners", "Scale_IndicatorOutliners_DisplayName", "Scale_IndicatorOutliners_Description", false, false, null, null, null), 
			new PropertyDescriptorData("indicators", "Scale_Indicators_DisplayName", "Scale_Indicators_Description", false, false, "getIndicators", null, ScaleBeanInfo.indicatorCollectionEditorClass == null ? (ScaleBeanInfo.indicatorCollectionEditorClass = loadClass("com.belnevo.pelvorix.gauge.beaninfo.editor.IndicatorCollectionPropertyEditor")) : ScaleBeanInfo.indicatorCollectionEditorClass), 
			new PropertyDescriptorData("max", "Scale_Max_DisplayName", "Scale_Max_Description", false, false, null, null, null), 
			new PropertyDescriptorData("min", "Scale_Min_DisplayName", "Scale_Min_Description", false, false, null, null, null), 
			new PropertyDescriptorData("sections", "Scale_Sections_DisplayName", "Scale_Sections_Description", false, false, "getSections", null, ScaleBeanInfo.sectionCollectionEditorClass == null ? (ScaleBeanInfo.sectionCollectionEditorClass = loadClass("com.belnevo.pelvorix.gauge.beaninfo.editor.SectionCollectionPropertyEditor")) : ScaleBeanInfo.sectionCollectionEditorClass), 
			new PropertyDescriptorData("thickness", "Scale_Thickness_DisplayName", "Scale_Thickness_Description", false, false, null, null, ScaleBeanInfo.scaleThicknessEditorClass == null ? (ScaleBeanInfo.scaleThicknessEditorClass = loadClass("com.belnevo.pelvorix.gauge.beaninfo.editor.ScaleThicknessPropertyEditor")) : ScaleBeanInfo.scaleThicknessEditorClass)
		};
	}

	public ScaleBeanInfo() {
		super(beanInfoData);
		loadResources();
	}

	/**
	 * Resolves a class by its fully qualified name. Class.forName uses this class's loader and
	 * also initializes the loaded class.
	 */
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
		}
	}

	/**
	 * These cache fields have no initializers, which matters because they are declared after the
	 * static block. An explicit "= null" would run after the block and clear the values it stored.
	 */
	static Class scaleClass;
	static Class propertySheetEditorClass;
	static Class indicatorCollectionEditorClass;
	static Class sectionCollectionEditorClass;
	static Class scaleThicknessEditorClass;
}
