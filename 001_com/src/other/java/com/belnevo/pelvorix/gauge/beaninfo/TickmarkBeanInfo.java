/*
 * Describes the Tickmark class with six properties, built once into a static BeanInfoData. label
 * is read through getLabel and edited by PropertySheetEditor. position, size and style each get a
 * dedicated editor, and positionCustom and step get none. The loaded classes are cached in static
 * fields, and each instance hands the data to BeanInfoNoIcons and calls loadResources.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class TickmarkBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData;

	static {
		beanInfoData = new BeanInfoData();
		beanInfoData.classBean = TickmarkBeanInfo.tickmarkClass == null ? (TickmarkBeanInfo.tickmarkClass = loadClass("com.belnevo.pelvorix.gauge.Tickmark")) : TickmarkBeanInfo.tickmarkClass;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "Tickmark_Description";
		beanInfoData.displayName = "Tickmark_DisplayName";
		// Apart from label, every entry passes null for the getter, so the position, size and
		// style editors are named without a getter name.
		beanInfoData.propertiesData = new PropertyDescriptorData[] { 
			new PropertyDescriptorData("label", "Tickmark_Label_DisplayName", "Tickmark_Label_Description", false, false, "getLabel", null, TickmarkBeanInfo.propertySheetEditorClass == null ? (TickmarkBeanInfo.propertySheetEditorClass = loadClass("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : TickmarkBeanInfo.propertySheetEditorClass), 
			new PropertyDescriptorData("position", "Tickmark_Position_DisplayName", "Tickmark_Position_Description", false, false, null, null, TickmarkBeanInfo.positionEditorClass == null ? (TickmarkBeanInfo.positionEditorClass = loadClass("com.belnevo.pelvorix.gauge.beaninfo.editor.PositionPropertyEditor")) : TickmarkBeanInfo.positionEditorClass), 
			new PropertyDescriptorData("positionCustom", "Tickmark_PositionCustom_DisplayName", "Tickmark_PositionCustom_Description", false, false, null, null, null), 
			new PropertyDescriptorData("size", "Tickmark_Size_DisplayName", "Tickmark_Size_Description", false, false, null, null, TickmarkBeanInfo.tickmarkSizeEditorClass == null ? (TickmarkBeanInfo.tickmarkSizeEditorClass = loadClass("com.belnevo.pelvorix.gauge.beaninfo.editor.TickmarkSizePropertyEditor")) : TickmarkBeanInfo.tickmarkSizeEditorClass), 
			new PropertyDescriptorData("step", "Tickmark_Step_DisplayName", "Tickmark_Step_Description", false, false, null, null, null), 
			new PropertyDescriptorData("style", "Tickmark_Style_DisplayName", "Tickmark_Style_Description", false, false, null, null, TickmarkBeanInfo.tickmarkStyleEditorClass == null ? (TickmarkBeanInfo.tickmarkStyleEditorClass = loadClass("com.belnevo.pelvorix.gauge.beaninfo.editor.TickmarkStylePropertyEditor")) : TickmarkBeanInfo.tickmarkStyleEditorClass)
		};
	}

	public TickmarkBeanInfo() {
		super(beanInfoData);
		loadResources();
	}

	/**
	 * Class.forName also initializes each editor class as it loads, so their static code runs
	 * during TickmarkBeanInfo initialization.
	 */
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
		}
	}

	/**
	 * These fields are declared after the static block but have no initializers, so the values it
	 * stores remain set.
	 */
	static Class tickmarkClass;
	static Class propertySheetEditorClass;
	static Class positionEditorClass;
	static Class tickmarkSizeEditorClass;
	static Class tickmarkStyleEditorClass;
}
