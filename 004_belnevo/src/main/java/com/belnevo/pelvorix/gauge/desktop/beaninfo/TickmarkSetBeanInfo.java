/*
 * Describes the TickmarkSet bean with six properties: its value format, the format link, the
 * major, medium and minor tickmarks, and the related base section. Every entry marks the property
 * as neither expert nor hidden and names its getter, and all but formatLink also name an editor
 * class. The descriptors are built once in the static block into a shared static object. Each
 * constructor hands that object to the superclass before calling loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.TickmarkSet;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.TickmarkPropertyEditor;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.ValueFormatPropertyEditor;
import com.belnevo.pelvorix.gauge.desktop.primitives.beaninfo.editor.BaseSectionPropertyEditor;

public class TickmarkSetBeanInfo extends BeanInfoNoIcons
{
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    static {
        beanInfoData.classBean = TickmarkSet.class;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "TickmarkSet_Description";
        beanInfoData.displayName = "TickmarkSet_DisplayName";
		
        // The count must match the six stores below. A larger count leaves null slots, and a
        // smaller one makes a later store throw ArrayIndexOutOfBoundsException.
        PropertyDescriptorData[] propertyDescriptors = new PropertyDescriptorData[6];
		PropertyDescriptorData pdd0 = new PropertyDescriptorData();
        pdd0.propertyName = "format";
        pdd0.displayName = "TickmarkSet_Format_DisplayName";
        pdd0.shortDescription = "TickmarkSet_Format_Description";
        pdd0.expert = false;
        pdd0.hidden = false;
        pdd0.getterName = "getFormat";
        pdd0.editorClass = ValueFormatPropertyEditor.class;
        propertyDescriptors[0] = pdd0;
        // pdd0 is given a fresh object before each entry, because changing the object just stored
        // would alter the array slot that still points to it.
        pdd0 = new PropertyDescriptorData();
        pdd0.propertyName = "formatLink";
        pdd0.displayName = "TickmarkSet_FormatLink_DisplayName";
        pdd0.shortDescription = "TickmarkSet_FormatLink_Description";
        pdd0.expert = false;
        pdd0.hidden = false;
        pdd0.getterName = "getFormatLink";
        propertyDescriptors[1] = pdd0;
        pdd0 = new PropertyDescriptorData();
        pdd0.propertyName = "major";
        pdd0.displayName = "TickmarkSet_Major_DisplayName";
        pdd0.shortDescription = "TickmarkSet_Major_Description";
        pdd0.expert = false;
        pdd0.hidden = false;
        pdd0.getterName = "getMajor";
        // Major, medium and minor share TickmarkPropertyEditor, so a change to that editor affects
        // all three tickmark levels at once.
        pdd0.editorClass = TickmarkPropertyEditor.class;
        propertyDescriptors[2] = pdd0;
        pdd0 = new PropertyDescriptorData();
        pdd0.propertyName = "medium";
        pdd0.displayName = "TickmarkSet_Medium_DisplayName";
        pdd0.shortDescription = "TickmarkSet_Medium_Description";
        pdd0.expert = false;
        pdd0.hidden = false;
        pdd0.getterName = "getMedium";
        pdd0.editorClass = TickmarkPropertyEditor.class;
        propertyDescriptors[3] = pdd0;
        pdd0 = new PropertyDescriptorData();
        pdd0.propertyName = "minor";
        pdd0.displayName = "TickmarkSet_Minor_DisplayName";
        pdd0.shortDescription = "TickmarkSet_Minor_Description";
        pdd0.expert = false;
        pdd0.hidden = false;
        pdd0.getterName = "getMinor";
        pdd0.editorClass = TickmarkPropertyEditor.class;
        propertyDescriptors[4] = pdd0;
        pdd0 = new PropertyDescriptorData();
        pdd0.propertyName = "relatedBaseSection";
        pdd0.displayName = "TickmarkSet_RelatedBaseSection_DisplayName";
        pdd0.shortDescription = "TickmarkSet_RelatedBaseSection_Description";
        pdd0.expert = false;
        pdd0.hidden = false;
        pdd0.getterName = "getRelatedBaseSection";
        // TickmarkBeanInfo uses this same editor for its relatedBaseSection property.
        pdd0.editorClass = BaseSectionPropertyEditor.class;
        propertyDescriptors[5] = pdd0;

        beanInfoData.propertiesData = propertyDescriptors;
    }
    
    public TickmarkSetBeanInfo()
    {
        super(TickmarkSetBeanInfo.beanInfoData);
        loadResources();
    }
}
