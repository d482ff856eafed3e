/*
 * Describes BaseGauge to the BeanInfoNoIcons base with eleven properties. Each property gets
 * display name and description keys built from the class and property names. Six of them,
 * antialiasing, images, innerGauges, palette, titles and font, are tied to editor classes that the
 * static block loads by name and caches in the static fields below. Only images, innerGauges and
 * titles also name a getter.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class BaseGaugeBeanInfo extends BeanInfoNoIcons {
	private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
	static Class beanClass;
	/**
	 * Each editor field is filled by its own ternary inside the static block; since that block
	 * runs once, each lookup happens at most once per class loader.
	 */
	static Class antialiasingEditorClass;
	static Class imagesEditorClass;
	static Class innerGaugesEditorClass;
	static Class paletteEditorClass;
	static Class titlesEditorClass;
	static Class fontEditorClass;

	static {
		// The bean class is the same BaseGauge type that GaugeDesignObject drives through
		// getGauge.
		beanInfoData.classBean = beanClass == null ? (beanClass = classForName("com.belnevo.pelvorix.gauge.BaseGauge")) : beanClass;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "BaseGauge_Description";
		beanInfoData.displayName = "BaseGauge_DisplayName";
		// backColor, height, toolTip, toolTipEnabled and width pass null for the editor class. If
		// any of the six editor lookups fails, this static initializer throws, so the BeanInfo
		// class fails to initialise and later attempts to use it fail too.
		beanInfoData.propertiesData = new PropertyDescriptorData[]{new PropertyDescriptorData("antialiasing", "BaseGauge_Antialiasing_DisplayName", "BaseGauge_Antialiasing_Description", false, false, null, null, antialiasingEditorClass == null ? (antialiasingEditorClass = classForName("com.belnevo.pelvorix.gauge.beaninfo.editor.AntialiasingModesPropertyEditor")) : antialiasingEditorClass), new PropertyDescriptorData("backColor", "BaseGauge_BackColor_DisplayName", "BaseGauge_BackColor_Description", false, false, null, null, null), new PropertyDescriptorData("height", "BaseGauge_Height_DisplayName", "BaseGauge_Height_Description", false, false, null, null, null), new PropertyDescriptorData("images", "BaseGauge_Images_DisplayName", "BaseGauge_Images_Description", false, false, "getImages", null, imagesEditorClass == null ? (imagesEditorClass = classForName("com.belnevo.pelvorix.gauge.beaninfo.editor.ImageCollectionPropertyEditor")) : imagesEditorClass), new PropertyDescriptorData("innerGauges", "BaseGauge_InnerGauges_DisplayName", "BaseGauge_InnerGauges_Description", false, false, "getInnerGauges", null, innerGaugesEditorClass == null ? (innerGaugesEditorClass = classForName("com.belnevo.pelvorix.gauge.beaninfo.editor.InnerGaugeCollectionPropertyEditor")) : innerGaugesEditorClass), new PropertyDescriptorData("palette", "BaseGauge_Palette_DisplayName", "BaseGauge_Palette_Description", false, false, null, null, paletteEditorClass == null ? (paletteEditorClass = classForName("com.belnevo.pelvorix.gauge.beaninfo.editor.PalettePropertyEditor")) : paletteEditorClass), new PropertyDescriptorData("titles", "BaseGauge_Titles_DisplayName", "BaseGauge_Titles_Description", false, false, "getTitles", null, titlesEditorClass == null ? (titlesEditorClass = classForName("com.belnevo.pelvorix.gauge.beaninfo.editor.TitleCollectionPropertyEditor")) : titlesEditorClass), new PropertyDescriptorData("toolTip", "BaseGauge_ToolTip_DisplayName", "BaseGauge_ToolTip_Description", false, false, null, null, null), new PropertyDescriptorData("toolTipEnabled", "BaseGauge_ToolTipEnabled_DisplayName", "BaseGauge_ToolTipEnabled_Description", false, false, null, null, null), new PropertyDescriptorData("width", "BaseGauge_Width_DisplayName", "BaseGauge_Width_Description", false, false, null, null, null), new PropertyDescriptorData("font", "BaseGauge_Font_DisplayName", "BaseGauge_Font_Description", false, false, null, null, fontEditorClass == null ? (fontEditorClass = classForName("com.belnevo.pelvorix.gauge.beaninfo.editor.GaugeFontPropertyEditor")) : fontEditorClass)};
	}

	public BaseGaugeBeanInfo() {
		super(beanInfoData);
		loadResources();
	}

	static Class classForName(String name) {
		try {
			return Class.forName(name);
		}
		catch (ClassNotFoundException ex) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
		}
	}
}
