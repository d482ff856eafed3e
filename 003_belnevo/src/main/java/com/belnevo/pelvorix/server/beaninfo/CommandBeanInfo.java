/*
 * Lists bean metadata for Command, including ten property descriptors, in one static record that
 * each new instance passes to the superclass before loadResources runs. Each descriptor pairs a
 * property name with display-name and description strings built as Command_<Property>_DisplayName
 * and Command_<Property>_Description, and some also name an accessor method or an editor class.
 */
package com.belnevo.pelvorix.server.beaninfo;

/**
 *
 * BeanInfo class for Command
 *
 */
public class CommandBeanInfo extends com.belnevo.beans.beaninfo.BeanInfoNoIcons
{
    private static com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData beanInfoData;

    static
    {
        beanInfoData = new com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData();

        beanInfoData.classBean        = com.belnevo.pelvorix.server.Command.class;
        beanInfoData.classCustomizer  = null;
        beanInfoData.shortDescription = "Command_Description";
        beanInfoData.displayName      = "Command_DisplayName";

        // Every entry passes false for both flags and null as the seventh argument. The sixth
        // argument is null unless a method name is given: getID for iD, isPredefined for
        // predefined, getSubCommands for subCommands. The eighth names an editor class only for
        // style (PropertySheetEditor) and subCommands (SubCommandCollectionPropertyEditor); all
        // other entries pass null there.
        beanInfoData.propertiesData = new com.belnevo.beans.beaninfo.PropertyDescriptorData[]
        {
            new com.belnevo.beans.beaninfo.PropertyDescriptorData("checked", "Command_Checked_DisplayName", "Command_Checked_Description", false, false, null, null, null),
            new com.belnevo.beans.beaninfo.PropertyDescriptorData("enabled", "Command_Enabled_DisplayName", "Command_Enabled_Description", false, false, null, null, null),
            new com.belnevo.beans.beaninfo.PropertyDescriptorData("generatePostBack", "Command_GeneratePostBack_DisplayName", "Command_GeneratePostBack_Description", false, false, null, null, null),
            new com.belnevo.beans.beaninfo.PropertyDescriptorData("iD", "Command_ID_DisplayName", "Command_ID_Description", false, false, "getID", null, null),
            new com.belnevo.beans.beaninfo.PropertyDescriptorData("imageIndex", "Command_ImageIndex_DisplayName", "Command_ImageIndex_Description", false, false, null, null, null),
            new com.belnevo.beans.beaninfo.PropertyDescriptorData("predefined", "Command_Predefined_DisplayName", "Command_Predefined_Description", false, false, "isPredefined", null, null),
            new com.belnevo.beans.beaninfo.PropertyDescriptorData("script", "Command_Script_DisplayName", "Command_Script_Description", false, false, null, null, null),
            new com.belnevo.beans.beaninfo.PropertyDescriptorData("style", "Command_Style_DisplayName", "Command_Style_Description", false, false, null, null, com.belnevo.beans.editors.propertysheet.PropertySheetEditor.class),
            new com.belnevo.beans.beaninfo.PropertyDescriptorData("subCommands", "Command_SubCommands_DisplayName", "Command_SubCommands_Description", false, false, "getSubCommands", null, com.belnevo.pelvorix.server.beaninfo.editor.SubCommandCollectionPropertyEditor.class),
            new com.belnevo.beans.beaninfo.PropertyDescriptorData("text", "Command_Text_DisplayName", "Command_Text_Description", false, false, null, null, null)
        };
    }

    /**
     *
     * Initializes a new instance of the <b>CommandBeanInfo</b> class.
     *
     */
    public CommandBeanInfo()
    {
        // Passes the shared static record; since the static block ran at class initialization, it
        // is already filled by this point.
        super(beanInfoData);
        this.loadResources();
    }
}
