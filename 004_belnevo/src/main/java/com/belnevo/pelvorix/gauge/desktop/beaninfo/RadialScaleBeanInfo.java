/*
 * Describes the RadialScale bean for design tools. A static initializer fills one shared
 * BeanInfoData with the bean class, name and description strings, and six property descriptors.
 * Three of them name editor classes, and only cap names a method. Each constructor passes that
 * data to BeanInfoNoIcons and then calls loadResources().
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.beans.editors.java.awt.geom.Point2DFloatEditor;
import com.belnevo.pelvorix.gauge.desktop.RadialScale;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.RadialCapPropertyEditor;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.RadialStripCollectionPropertyEditor;

public class RadialScaleBeanInfo extends BeanInfoNoIcons {

    private static BeanInfoData beanInfoData;

    static {
        beanInfoData = new BeanInfoData();
        beanInfoData.classBean = RadialScale.class;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "RadialScale_Description";
        beanInfoData.displayName = "RadialScale_DisplayName";

        // cap names the method getCap in the sixth argument and uses RadialCapPropertyEditor.
        PropertyDescriptorData property1 = new PropertyDescriptorData(
                "cap", "RadialScale_Cap_DisplayName", "RadialScale_Cap_Description", false, false, "getCap", null, RadialCapPropertyEditor.class);

        // pivot uses Point2DFloatEditor from com.belnevo.beans.editors.java.awt.geom rather than
        // an editor from this package's editor subpackage.
        PropertyDescriptorData property2 = new PropertyDescriptorData(
                "pivot", "RadialScale_Pivot_DisplayName", "RadialScale_Pivot_Description", false, false, null, null, Point2DFloatEditor.class);

        PropertyDescriptorData property3 = new PropertyDescriptorData(
                "radius", "RadialScale_Radius_DisplayName", "RadialScale_Radius_Description", false, false, null, null, null);

        // startAngle and sweepAngle are plain entries with no method name or editor. Nothing here
        // sets their units or ranges.
        PropertyDescriptorData property4 = new PropertyDescriptorData(
                "startAngle", "RadialScale_StartAngle_DisplayName", "RadialScale_StartAngle_Description", false, false, null, null, null);

        PropertyDescriptorData property5 = new PropertyDescriptorData(
                "stripes", "RadialScale_Stripes_DisplayName", "RadialScale_Stripes_Description", false, false, null, null, RadialStripCollectionPropertyEditor.class);

        PropertyDescriptorData property6 = new PropertyDescriptorData(
                "sweepAngle", "RadialScale_SweepAngle_DisplayName", "RadialScale_SweepAngle_Description", false, false, null, null, null);

        // Holds six descriptors, in alphabetical order of property name.
        beanInfoData.propertiesData = new PropertyDescriptorData[] { property1, property2, property3, property4,
                property5, property6 };
    }

    /**
     * Java forces super(...) first, so loadResources() runs after the superclass has the data.
     */
    public RadialScaleBeanInfo() {
        super(beanInfoData);
        loadResources();
    }
}
