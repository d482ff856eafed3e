/*
 * Describes the Strip bean and its six properties, stored in alphabetical order of property name.
 * For each property the static block fills a PropertyDescriptorData with its name, display-name
 * and description strings. Border, fillType and pattern also get a dedicated editor class, and
 * only border names its getter. The array goes into shared static data once; each constructor
 * passes that data to the superclass and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beaninfo.editor.HatchStylePropertyEditor;
import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.Strip;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.BarBorderPropertyEditor;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.StripFillTypePropertyEditor;

public class StripBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
	static {
		beanInfoData.classBean = Strip.class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "Strip_Description";
		beanInfoData.displayName = "Strip_DisplayName";
		
		// The size must equal the number of entries stored below. With a larger size the extra
		// slots stay null, and with a smaller one the next store throws
		// ArrayIndexOutOfBoundsException.
		PropertyDescriptorData[] pdd = new PropertyDescriptorData[6];
		PropertyDescriptorData pdd0 = new PropertyDescriptorData();
		pdd0.propertyName = "alternateColor";
		pdd0.displayName = "Strip_AlternateColor_DisplayName";
		pdd0.shortDescription = "Strip_AlternateColor_Description";
		pdd[0] = pdd0;
		// pdd0 is pointed at a fresh object before each entry. Setting fields without this new
		// allocation would rewrite the entry already stored in the array.
		pdd0 = new PropertyDescriptorData();
		pdd0.propertyName = "border";
		pdd0.displayName = "Strip_Border_DisplayName";
		pdd0.shortDescription = "Strip_Border_Description";
		pdd0.expert = false;
		pdd0.hidden = false;
		pdd0.getterName = "getBorder";
		pdd0.editorClass = BarBorderPropertyEditor.class;
		pdd[1] = pdd0;
		pdd0 = new PropertyDescriptorData();
		pdd0.propertyName = "fillType";
		pdd0.displayName = "Strip_FillType_DisplayName";
		pdd0.shortDescription = "Strip_FillType_Description";
		pdd0.expert = false;
		pdd0.hidden = false;
		pdd0.editorClass = StripFillTypePropertyEditor.class;
		pdd[2] = pdd0;
		pdd0 = new PropertyDescriptorData();
		pdd0.propertyName = "pattern";
		pdd0.displayName = "Strip_Pattern_DisplayName";
		pdd0.shortDescription = "Strip_Pattern_Description";
		pdd0.expert = false;
		pdd0.hidden = false;
		// Unlike the other editors here, this one comes from com.belnevo.beaninfo.editor rather
		// than the gauge editor package.
		pdd0.editorClass = HatchStylePropertyEditor.class;
		pdd[3] = pdd0;
		pdd0 = new PropertyDescriptorData();
		pdd0.propertyName = "thickness";
		pdd0.displayName = "Strip_Thickness_DisplayName";
		pdd0.shortDescription = "Strip_Thickness_Description";
		pdd[4] = pdd0;
		pdd0 = new PropertyDescriptorData();
		pdd0.propertyName = "useFullRangeForGradient";
		pdd0.displayName = "Strip_UseFullRangeForGradient_DisplayName";
		pdd0.shortDescription = "Strip_UseFullRangeForGradient_Description";
		pdd[5] = pdd0;
		
		beanInfoData.propertiesData = pdd;
	}

    public StripBeanInfo()
    {
        super(StripBeanInfo.beanInfoData);
        loadResources();
    }
}
