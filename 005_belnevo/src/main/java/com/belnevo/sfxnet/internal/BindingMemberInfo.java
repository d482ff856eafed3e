package com.belnevo.sfxnet.internal;

/**
 * The member of a data source a binding reads: the navigation path as it was given.
 */
public class BindingMemberInfo extends com.belnevo.sfxnet.System.Object
{
    private static final long serialVersionUID = 1L;

    private final com.belnevo.sfxnet.System.String bindingMember;

    public BindingMemberInfo(com.belnevo.sfxnet.System.String dataMember)
    {
        this.bindingMember = dataMember == null ? com.belnevo.sfxnet.System.String.Empty : dataMember;
    }

    public com.belnevo.sfxnet.System.String getBindingMember()
    {
        return bindingMember;
    }
}
