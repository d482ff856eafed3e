/*
 * Supplies DataArray's bean metadata with three property descriptors, compactFormula, notEmpty and
 * shared, in a record built once at class initialization and passed up by each new instance before
 * loadResources.
 */
package com.belnevo.pelvorix.server.beaninfo;

/**
 *
 * BeanInfo class for DataArray
 *
 */
public class DataArrayBeanInfo extends com.belnevo.beans.beaninfo.BeanInfoNoIcons
{
    private static com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData beanInfoData;

    static
    {
        beanInfoData = new com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData();

        beanInfoData.classBean        = com.belnevo.pelvorix.server.DataArray.class;
        beanInfoData.classCustomizer  = null;
        beanInfoData.shortDescription = "DataArray_Description";
        beanInfoData.displayName      = "DataArray_DisplayName";

        // compactFormula is the only entry with an editor class, PropertySheetEditor; notEmpty is
        // the only one naming a method, isNotEmpty; shared gives neither. All three pass false for
        // both flags and null as the seventh argument.
        beanInfoData.propertiesData = new com.belnevo.beans.beaninfo.PropertyDescriptorData[]
        {
            new com.belnevo.beans.beaninfo.PropertyDescriptorData("compactFormula", "DataArray_CompactFormula_DisplayName", "DataArray_CompactFormula_Description", false, false, null, null, com.belnevo.beans.editors.propertysheet.PropertySheetEditor.class),
            new com.belnevo.beans.beaninfo.PropertyDescriptorData("notEmpty", "DataArray_NotEmpty_DisplayName", "DataArray_NotEmpty_Description", false, false, "isNotEmpty", null, null),
            new com.belnevo.beans.beaninfo.PropertyDescriptorData("shared", "DataArray_Shared_DisplayName", "DataArray_Shared_Description", false, false, null, null, null)
        };
    }

    /**
     *
     * Initializes a new instance of the <b>DataArrayBeanInfo</b> class.
     *
     */
    public DataArrayBeanInfo()
    {
        super(beanInfoData);
        this.loadResources();
    }
}
