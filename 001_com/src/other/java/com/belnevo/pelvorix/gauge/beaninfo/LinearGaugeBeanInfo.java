/*
 * Supplies bean metadata for LinearGauge with four properties. border and mainScale are read
 * through named getters and edited with a generic property sheet editor, scales uses a collection
 * editor, and mainIndicator uses its own editor with no getter name. Static initialization
 * resolves every class by name into cached fields and fills one shared BeanInfoData, which each
 * constructor call passes to the superclass.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class LinearGaugeBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoData beanInfoData;

    static Class linearGaugeClass;
    /**
     * Shared by two entries. The border entry finds it null and loads PropertySheetEditor, then
     * mainScale finds it set and reuses the same Class, so one lookup serves both.
     */
    static Class propertySheetEditorClass;
    static Class linearScaleCollectionEditorClass;
    static Class linearGaugeMainIndicatorEditorClass;

    static{

        beanInfoData = new BeanInfoData();
        beanInfoData.classBean = linearGaugeClass == null ? linearGaugeClass = ClassForName("com.belnevo.pelvorix.gauge.LinearGauge") : linearGaugeClass;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "LinearGauge_Description";
        beanInfoData.displayName = "LinearGauge_DisplayName";
        // The mainIndicator entry takes Gauge_MainIndicator identifiers rather than the
        // LinearGauge_ prefix used by the other three entries.
        beanInfoData.propertiesData = new PropertyDescriptorData[] 
        {
            new PropertyDescriptorData("border", "LinearGauge_Border_DisplayName", "LinearGauge_Border_Description", false, false, "getBorder", null,
                                propertySheetEditorClass == null ? propertySheetEditorClass = ClassForName("com.belnevo.beans.editors.propertysheet.PropertySheetEditor") : propertySheetEditorClass),
            new PropertyDescriptorData("mainScale", "LinearGauge_MainScale_DisplayName", "LinearGauge_MainScale_Description", false, false, "getMainScale", null,
                                propertySheetEditorClass == null ? propertySheetEditorClass = ClassForName("com.belnevo.beans.editors.propertysheet.PropertySheetEditor") : propertySheetEditorClass),
            new PropertyDescriptorData("scales", "LinearGauge_Scales_DisplayName", "LinearGauge_Scales_Description", false, false, "getScales", null,
                                linearScaleCollectionEditorClass == null ? linearScaleCollectionEditorClass = ClassForName("com.belnevo.pelvorix.gauge.beaninfo.editor.LinearScaleCollectionPropertyEditor") : linearScaleCollectionEditorClass),
            new PropertyDescriptorData("mainIndicator", "Gauge_MainIndicator_DisplayName", "Gauge_MainIndicator_Description", false, false, null, null,
                                linearGaugeMainIndicatorEditorClass == null ? linearGaugeMainIndicatorEditorClass = ClassForName("com.belnevo.pelvorix.gauge.beaninfo.editor.LinearGaugeMainIndicatorPropertyEditor") : linearGaugeMainIndicatorEditorClass)       };

    }
    public LinearGaugeBeanInfo(){
        super(beanInfoData);
        loadResources();
   
    }

    /**
     * A class that cannot be found becomes a NoClassDefFoundError with the original exception as
     * its cause. The outer catch rethrows that error, and any other failure, unchanged.
     */
    static Class ClassForName(String name){
        try{
            try{
                return java.lang.Class.forName(name);
            } catch(ClassNotFoundException e){
                throw new NoClassDefFoundError().initCause(e);
            }
        } catch(Throwable t){
            throw rethrow(t);
        }
    }
    private static <T extends java.lang.Throwable> RuntimeException rethrow(Throwable t)
            throws T{
        throw (T)t;
    }

}
