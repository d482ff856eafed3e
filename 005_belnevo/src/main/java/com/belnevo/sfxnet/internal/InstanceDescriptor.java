package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;

import java.util.ArrayList;
import java.util.List;

/**
 * How to make an object again: the constructor to call and its arguments. A type converter gives
 * it for a value, and a designer writes it out as code.
 */
public class InstanceDescriptor extends com.belnevo.sfxnet.System.Object
{
    private final ObjectBase member;
    private final ICollection arguments;
    private final boolean complete;

    public InstanceDescriptor(ObjectBase member, ICollection arguments)
    {
        this(member, arguments, true);
    }

    /**
     * Complete means the arguments alone make the object; otherwise its properties must be set
     * afterwards too.
     */
    public InstanceDescriptor(ObjectBase member, ICollection arguments, boolean isComplete)
    {
        this.member = member;
        this.arguments = arguments;
        this.complete = isComplete;
    }

    public InstanceDescriptor(ObjectBase member, ICollection arguments, Boolean isComplete)
    {
        this(member, arguments, isComplete.mValue);
    }

    public ObjectBase getMemberInfo()
    {
        return member;
    }

    public ICollection getArguments()
    {
        return arguments;
    }

    public Boolean isComplete()
    {
        return new Boolean(complete);
    }

    /**
     * Calls the constructor with the arguments and gives the new object.
     */
    public com.belnevo.sfxnet.System.Object invoke()
    {
        List<com.belnevo.sfxnet.System.Object> values = new ArrayList<com.belnevo.sfxnet.System.Object>();
        if (arguments != null)
        {
            Enumerator e = arguments.getEnumerator();
            while (e.moveNext().mValue)
            {
                values.add(e.getCurrent());
            }
        }
        com.belnevo.sfxnet.System.Object[] args = values.toArray(new com.belnevo.sfxnet.System.Object[values.size()]);
        if (member instanceof ConstructorInfo)
        {
            return ((ConstructorInfo) member).invoke(args);
        }
        if (member instanceof MethodInfo)
        {
            return ((MethodInfo) member).invoke(null, args);
        }
        throw new NotSupportedException("Cannot make an instance from " + member);
    }
}
