/*
 * Supplies bean metadata for LinearScale with six properties. fillerVolume and size use a size
 * slider editor, inverted has no custom editor, indicators and stripes use collection editors and
 * are read through their getters, and layout is shown through a property sheet editor. A static
 * initializer resolves these classes by name into cached fields and fills the one BeanInfoData
 * that each constructor passes to the superclass before calling loadResources.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class LinearScaleBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoData beanInfoData;

    static Class linearScaleClass;
    /**
     * Filled by the first entry, fillerVolume, and reused unchanged by the later size entry, so
     * SizeSliderPropertyEditor is looked up only once.
     */
    static Class sizeSliderEditorClass;
    static Class linearGaugeIndicatorCollectionEditorClass;
    /**
     * Declared in this class itself, so this class resolves PropertySheetEditor on its own when it
     * initializes.
     */
    static Class propertySheetEditorClass;
    static Class linearStripCollectionEditorClass;

    static{

        beanInfoData = new BeanInfoData();
        beanInfoData.classBean = linearScaleClass == null ? linearScaleClass = ClassForName("com.belnevo.pelvorix.gauge.LinearScale") : linearScaleClass;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "LinearScale_Description";
        beanInfoData.displayName = "LinearScale_DisplayName";
        // The indicators entry uses Scale_ identifiers instead of LinearScale_ ones. layout,
        // indicators and stripes also name getters, while the other three entries leave that slot
        // null.
        beanInfoData.propertiesData = new PropertyDescriptorData[] 
        {
            new PropertyDescriptorData("fillerVolume", "LinearScale_FillerVolume_DisplayName", "LinearScale_FillerVolume_Description", false, false, null, null,
                                sizeSliderEditorClass == null ? sizeSliderEditorClass = ClassForName("com.belnevo.pelvorix.gauge.beaninfo.editor.SizeSliderPropertyEditor") : sizeSliderEditorClass),
            new PropertyDescriptorData("inverted", "LinearScale_Inverted_DisplayName", "LinearScale_Inverted_Description", false, false, null, null, null),
            new PropertyDescriptorData("indicators", "Scale_Indicators_DisplayName", "Scale_Indicators_Description", false, false, "getIndicators", null,
                                linearGaugeIndicatorCollectionEditorClass == null ? linearGaugeIndicatorCollectionEditorClass = ClassForName("com.belnevo.pelvorix.gauge.beaninfo.editor.LinearGaugeIndicatorCollectionPropertyEditor") : linearGaugeIndicatorCollectionEditorClass),
            new PropertyDescriptorData("layout", "LinearScale_Layout_DisplayName", "LinearScale_Layout_Description", false, false, "getLayout", null,
                                propertySheetEditorClass == null ? propertySheetEditorClass = ClassForName("com.belnevo.beans.editors.propertysheet.PropertySheetEditor") : propertySheetEditorClass),
            new PropertyDescriptorData("size", "LinearScale_Size_DisplayName", "LinearScale_Size_Description", false, false, null, null,
                                sizeSliderEditorClass == null ? sizeSliderEditorClass = ClassForName("com.belnevo.pelvorix.gauge.beaninfo.editor.SizeSliderPropertyEditor") : sizeSliderEditorClass),
            new PropertyDescriptorData("stripes", "LinearScale_Stripes_DisplayName", "LinearScale_Stripes_Description", false, false, "getStripes", null,
                                linearStripCollectionEditorClass == null ? linearStripCollectionEditorClass = ClassForName("com.belnevo.pelvorix.gauge.beaninfo.editor.LinearStripCollectionPropertyEditor") : linearStripCollectionEditorClass)       };

    }
    /**
     * The shared static BeanInfoData is already set when this runs, because the static initializer
     * completes before any instance is created.
     */
    public LinearScaleBeanInfo(){
        super(beanInfoData);
        loadResources();
   
    }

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
