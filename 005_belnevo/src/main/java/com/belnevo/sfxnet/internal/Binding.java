/*
 * Keeps one link between a control property and a data source: the property name, the source
 * object and the data member, which the three-argument constructor wraps in a BindingMemberInfo;
 * the fields are set only there and read through getters.
 */
package com.belnevo.sfxnet.internal;

/**
 * Ties a property of a control to a value of a data source.
 */
public class Binding extends com.belnevo.sfxnet.System.Object
{
    private static final long serialVersionUID = 1L;

    private com.belnevo.sfxnet.System.String propertyName;
    private com.belnevo.sfxnet.System.Object dataSource;
    private BindingMemberInfo bindingMemberInfo;

    /**
     * Leaves all three fields null, so every getter returns null.
     */
    public Binding()
    {
    }

    public Binding(com.belnevo.sfxnet.System.String propertyName, com.belnevo.sfxnet.System.Object dataSource, com.belnevo.sfxnet.System.String dataMember)
    {
        this.propertyName = propertyName;
        this.dataSource = dataSource;
        this.bindingMemberInfo = new BindingMemberInfo(dataMember);
    }

    public com.belnevo.sfxnet.System.String getPropertyName()
    {
        return propertyName;
    }

    public com.belnevo.sfxnet.System.Object getDataSource()
    {
        return dataSource;
    }

    public BindingMemberInfo getBindingMemberInfo()
    {
        return bindingMemberInfo;
    }
}
