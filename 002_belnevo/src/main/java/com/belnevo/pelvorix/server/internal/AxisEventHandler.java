package com.belnevo.pelvorix.server.internal;

/// Axis Event Handler 
/**
* Represents the method for handling <see cref="cfx.Axis">Axis</see> Event. 
*/
public class AxisEventHandler extends com.belnevo.sfxnet.internal.MethodDelegate {
    /**
     * Copy constructor; Clone relies on it to duplicate the delegate.
     */
    protected AxisEventHandler(AxisEventHandler info) {
        super(info);
    }

    public AxisEventHandler(Object target, String method) {
        // The target method must accept exactly (Object, AxisEventArgs).
        super(target, method, new Class[] { com.belnevo.sfxnet.System.Object.class, com.belnevo.pelvorix.server.internal.AxisEventArgs.class});
    }

    public AxisEventHandler(String type, String method) {
        super(type, method, new Class[] { com.belnevo.sfxnet.System.Object.class, com.belnevo.pelvorix.server.internal.AxisEventArgs.class});
    }

    /**
    * Invokes Event Handler - method or static method.
    * @param args    The arguments passed to the handler.
    */
    public void Invoke(Object... args) throws com.belnevo.sfxnet.internal.InvokeException {
        // Arguments are validated before the call, so a mismatch fails before reaching the target
        // method.
        validateArguments(args);

        invokeMethod(args);
    }
    
    public com.belnevo.sfxnet.System.Object Clone() {
    
        return new AxisEventHandler(this);
    }
}
