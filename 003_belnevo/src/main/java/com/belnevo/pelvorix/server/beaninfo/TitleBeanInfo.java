/*
 * Describes Title for a bean tool through one static BeanInfoData, filled once when the class
 * initializes. Each constructor hands that data to BeanInfoNoIcons before loadResources runs. The
 * data lists nine properties in alphabetical order. Two of them, alignment and lineAlignment, name
 * StringAlignmentPropertyEditor, and the rest give no editor class.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beaninfo.editor.StringAlignmentPropertyEditor;
import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.Title;

public class TitleBeanInfo extends BeanInfoNoIcons
{
    /**
     * Static and shared: every TitleBeanInfo passes this same object to its superclass, so writing
     * to it after class initialization changes what later constructors pass.
     */
    static private BeanInfoData beanInfoData = new BeanInfoData();
    static
    {
        beanInfoData.classBean = Title.class;
        // No customizer class is attached to Title.
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "Title_Description";
        beanInfoData.displayName = "Title_DisplayName";

        // Every entry passes false, false and then null in the next two slots. Only the last
        // argument, the editor class, differs between entries, and it is non-null just for the two
        // alignment properties.
        beanInfoData.propertiesData = new PropertyDescriptorData[]
        {
            new PropertyDescriptorData("alignment",
                "Title_Alignment_DisplayName",
                "Title_Alignment_Description",
                false, false,
                null,
                null,
                StringAlignmentPropertyEditor.class),
            new PropertyDescriptorData("backColor",
                "Title_BackColor_DisplayName",
                "Title_BackColor_Description",
                false, false,
                null,
                null,
                null),
            new PropertyDescriptorData("font",
                "Title_Font_DisplayName",
                "Title_Font_Description",
                false, false,
                null,
                null,
                null),
            new PropertyDescriptorData("indentation",
                "Title_Indentation_DisplayName",
                "Title_Indentation_Description",
                false, false,
                null,
                null,
                null),
            new PropertyDescriptorData("lineAlignment",
                "Title_LineAlignment_DisplayName",
                "Title_LineAlignment_Description",
                false, false,
                null,
                null,
                StringAlignmentPropertyEditor.class),
            new PropertyDescriptorData("richText",
                "Title_RichText_DisplayName",
                "Title_RichText_Description",
                false, false,
                null,
                null,
                null),
            new PropertyDescriptorData("separation",
                "Title_Separation_DisplayName",
                "Title_Separation_Description",
                false, false,
                null,
                null,
                null),
            new PropertyDescriptorData("text",
                "Title_Text_DisplayName",
                "Title_Text_Description",
                false, false,
                null,
                null,
                null),
            new PropertyDescriptorData("textColor",
                "Title_TextColor_DisplayName",
                "Title_TextColor_Description",
                false, false,
                null,
                null,
                null)
        };
    }

    public TitleBeanInfo()
    {
        // The static block has finished before this line, because class initialization completes
        // before any constructor runs. The superclass therefore receives fully filled data, and
        // loadResources comes after it.
        super(beanInfoData);
        loadResources();
    }
}
