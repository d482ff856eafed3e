/*
 * Describes the Marker bean for design tools. A static initializer builds one BeanInfoData holding
 * the bean class, the name and description strings, and eight property descriptors. Several
 * descriptors name custom editor classes, and three name a method. Each constructor passes that
 * shared data to BeanInfoNoIcons and then calls loadResources().
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.Marker;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.LabelAttributesPropertyEditor;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.MarkerStylePropertyEditor;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.PositionPropertyEditor;
import com.belnevo.pelvorix.gauge.desktop.primitives.beaninfo.editor.BaseSectionPropertyEditor;

public class MarkerBeanInfo extends BeanInfoNoIcons {

    private static BeanInfoData beanInfoData;

    static {
        beanInfoData = new BeanInfoData();
        beanInfoData.classBean = Marker.class;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "Marker_Description";
        beanInfoData.displayName = "Marker_DisplayName";

        // formatter, label and relatedBaseSection are the three entries that name a method in the
        // sixth argument. formatter is the one among them with no editor class.
        PropertyDescriptorData property1 = new PropertyDescriptorData(
                "formatter", "Marker_Formatter_DisplayName", "Marker_Formatter_Description", false, false, "getFormatter", null, null);

        PropertyDescriptorData property2 = new PropertyDescriptorData(
                "label", "Marker_Label_DisplayName", "Marker_Label_Description", false, false, "getLabel", null, LabelAttributesPropertyEditor.class);

        // position and positionCustom are separate entries. Only position names an editor,
        // PositionPropertyEditor.
        PropertyDescriptorData property3 = new PropertyDescriptorData(
                "position", "Marker_Position_DisplayName", "Marker_Position_Description", false, false, null, null, PositionPropertyEditor.class);

        PropertyDescriptorData property4 = new PropertyDescriptorData(
                "positionCustom", "Marker_PositionCustom_DisplayName", "Marker_PositionCustom_Description", false, false, null, null, null);

        // BaseSectionPropertyEditor comes from the primitives.beaninfo.editor package. The other
        // editors here come from this package's own editor subpackage.
        PropertyDescriptorData property5 = new PropertyDescriptorData(
                "relatedBaseSection", "Marker_RelatedBaseSection_DisplayName", "Marker_RelatedBaseSection_Description", false, false, "getRelatedBaseSection", null, BaseSectionPropertyEditor.class);

        PropertyDescriptorData property6 = new PropertyDescriptorData(
                "size", "Marker_Size_DisplayName", "Marker_Size_Description", false, false, null, null, null);

        PropertyDescriptorData property7 = new PropertyDescriptorData(
                "style", "Marker_Style_DisplayName", "Marker_Style_Description", false, false, null, null, MarkerStylePropertyEditor.class);

        PropertyDescriptorData property8 = new PropertyDescriptorData(
                "text", "Marker_Text_DisplayName", "Marker_Text_Description", false, false, null, null, null);

        // Holds eight descriptors, in alphabetical order of name. A property left out of this
        // array is absent from the data given to the superclass.
        beanInfoData.propertiesData = new PropertyDescriptorData[] { property1, property2, property3, property4,
                property5, property6, property7, property8 };
    }

    /**
     * loadResources() follows super(...), so it works on the data already passed to
     * BeanInfoNoIcons.
     */
    public MarkerBeanInfo() {
        super(beanInfoData);
        loadResources();
    }

}
