/*
 * Describes one named, typed column with an optional description. The Java Class is stored as the
 * library's Type and converted back whenever getType is called.
 */
package com.belnevo.pelvorix.desktop.dataproviders;

public class XmlColumn {
    /**
     * This constructor leaves the description null.
     */
    public XmlColumn(String name, Class<?> type) {
        mName = name;
        this.type = com.belnevo.sfxnet.System.Type.fromClass(type);
    }

    public XmlColumn(String name, Class<?> type, String description) {
        mName = name;
        this.type = com.belnevo.sfxnet.System.Type.fromClass(type);
        this.description = description;
    }

    public String getName() {
        return mName;
    }

    public void setName(String value) {
        mName = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        description = value;
    }

    public Class<?> getType() {
        // Converts the stored Type back to a Class on every call.
        return type.toClass();
    }

    public void setType(Class<?> value) {
        type = com.belnevo.sfxnet.System.Type.fromClass(value);
    }

    private String mName;
    private String  description;
    private com.belnevo.sfxnet.System.Type type;
}
