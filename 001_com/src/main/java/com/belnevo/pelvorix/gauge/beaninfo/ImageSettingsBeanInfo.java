/*
 * Describes the ImageSettings bean to bean tooling. A static initializer builds one BeanInfoData
 * holding the bean class, description and display-name strings, and five property entries. Each
 * constructor call hands that same object to BeanInfoNoIcons and then calls loadResources. Classes
 * are looked up by name, so a missing class stops this class from initializing rather than failing
 * at construction.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class ImageSettingsBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoData beanInfoData;
    /**
     * Set once during static initialization. The null check in front of each lookup keeps a value
     * that is already set.
     */
    static Class imageSettingsClass;
    static Class imageToolTipStylePropertyEditorClass;

    static {
        beanInfoData = new BeanInfoData();
        ImageSettingsBeanInfo.beanInfoData.classBean = ((ImageSettingsBeanInfo.imageSettingsClass == null) ? (ImageSettingsBeanInfo.imageSettingsClass = classForName("com.belnevo.pelvorix.gauge.ImageSettings")) : ImageSettingsBeanInfo.imageSettingsClass);
        ImageSettingsBeanInfo.beanInfoData.classCustomizer = null;
        // beanInfoData2 is a second reference to the same object, so setting displayName through
        // it changes the shared data.
        BeanInfoData beanInfoData2 = ImageSettingsBeanInfo.beanInfoData;
        ImageSettingsBeanInfo.beanInfoData.shortDescription = "ImageSettings_Description";
        beanInfoData2.displayName = "ImageSettings_DisplayName";
        // The entries are in alphabetical order of property name. Only toolTips carries a class in
        // the last argument: ImageToolTipStylePropertyEditor, loaded by name. The other four pass
        // null there.
        ImageSettingsBeanInfo.beanInfoData.propertiesData = new PropertyDescriptorData[] { new PropertyDescriptorData("interactive", "ImageSettings_Interactive_DisplayName", "ImageSettings_Interactive_Description", false, false, null, null, null), new PropertyDescriptorData("quality", "ImageSettings_Quality_DisplayName", "ImageSettings_Quality_Description", false, false, null, null, null), new PropertyDescriptorData("sizeable", "ImageSettings_Sizeable_DisplayName", "ImageSettings_Sizeable_Description", false, false, null, null, null), new PropertyDescriptorData("tagAttributes", "ImageSettings_TagAttributes_DisplayName", "ImageSettings_TagAttributes_Description", false, false, null, null, null), new PropertyDescriptorData("toolTips", "ImageSettings_ToolTips_DisplayName", "ImageSettings_ToolTips_Description", false, false, null, null, (ImageSettingsBeanInfo.imageToolTipStylePropertyEditorClass == null) ? (ImageSettingsBeanInfo.imageToolTipStylePropertyEditorClass = classForName("com.belnevo.pelvorix.gauge.beaninfo.editor.ImageToolTipStylePropertyEditor")) : ImageSettingsBeanInfo.imageToolTipStylePropertyEditorClass) };
    }

    public ImageSettingsBeanInfo() {
        super(ImageSettingsBeanInfo.beanInfoData);
        this.loadResources();
    }

    /**
     * Rethrows the checked ClassNotFoundException as a NoClassDefFoundError with the original as
     * its cause, because a static initializer cannot throw a checked exception. Since it is an
     * Error, it leaves the initializer unwrapped.
     */
    static Class classForName(final String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }
}
