package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

/**
 * Event data of the create-object handler (qn): the type a deserializer is about to construct and
 * the assembly it was looked up in. A handler that sets the object supplies it; while it stays
 * null the deserializer constructs one itself.
 */
public class CreateObjectEventArgs extends EventArgs
{
    private final Type type;
    private final Assembly assembly;
    private Object object = (Object)null;

    public CreateObjectEventArgs(Type type, Assembly assembly)
    {
        this.type = type;
        this.assembly = assembly;
    }

    public Type getObjectType() { return this.type; }

    public Assembly getAssembly() { return this.assembly; }

    public Object getObject() { return this.object; }

    public void setObject(Object value) { this.object = value; }
}
