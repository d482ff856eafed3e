/*
 * Describes StudyProcessorBase for a bean tool. A static block fills one shared BeanInfoData with
 * the bean class, the name and description strings and one property entry. Every instance passes
 * that data to BeanInfoNoIcons and then calls loadResources.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.StudyProcessorBase;
import com.belnevo.pelvorix.server.beaninfo.editor.GalleryPropertyEditor;

public class StudyProcessorBaseBeanInfo extends BeanInfoNoIcons
{
    static private BeanInfoData beanInfoData = new BeanInfoData();
    static
    {
        beanInfoData.classBean = StudyProcessorBase.class;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "StudyProcessorBase_Description";
        beanInfoData.displayName = "StudyProcessorBase_DisplayName";

        // The single entry is defaultGallery. It passes the method name getDefaultGallery where
        // the other describers here pass null, and it names GalleryPropertyEditor as its editor
        // class.
        beanInfoData.propertiesData = new PropertyDescriptorData[]
        {
            new PropertyDescriptorData("defaultGallery",
                "StudyProcessorBase_DefaultGallery_DisplayName",
                "StudyProcessorBase_DefaultGallery_Description",
                false, false,
                "getDefaultGallery",
                null,
                GalleryPropertyEditor.class),
        };
    }

    public StudyProcessorBaseBeanInfo()
    {
        super(beanInfoData);
        loadResources();
    }
}
