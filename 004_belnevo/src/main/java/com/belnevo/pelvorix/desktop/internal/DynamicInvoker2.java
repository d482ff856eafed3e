/*
 * Wraps a dynamically invoked method whose parameters are an IDataGrid and three Int32 values and
 * whose result is a Double. The constructors pass that fixed parameter-type list to
 * DynamicInvokerBase, finding the method by target object or by type name. invoke forwards its
 * arguments to invokeMethod, and duplicate copies the invoker through the protected copy
 * constructor.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.DynamicInvokerBase;
import com.belnevo.sfxnet.internal.InvocationException;

public class DynamicInvoker2 extends DynamicInvokerBase
{
    protected DynamicInvoker2(DynamicInvoker2 originator)
    {
        super(originator);
    }

    public DynamicInvoker2(Object targetObject, String methodName)
    {
        super(targetObject, methodName.mValue, new Class[] { IDataGrid.class, Int32.class, Int32.class, Int32.class });
    }

    public DynamicInvoker2(String type, String methodName)
    {
        super(type.mValue, methodName.mValue, new Class[] { IDataGrid.class, Int32.class, Int32.class, Int32.class });
    }

    public Double invoke(Object... paramArray) throws InvocationException
    {
        return this.invokeMethod(paramArray);
    }

    public com.belnevo.sfxnet.System.Object duplicate()
    {
        return new DynamicInvoker2(this);
    }
}
