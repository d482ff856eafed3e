package com.belnevo.pelvorix.server.internal;

/// Axis Text Event Handler 
/**
* Represents the method for handling <see cref="cfx.Axis">Axis</see> text Event. 
*/
public class AxisTextEventHandler extends com.belnevo.sfxnet.internal.MethodDelegate {
    /**
     * Copy constructor; Clone relies on it to duplicate the delegate.
     */
    protected AxisTextEventHandler(AxisTextEventHandler info) {
        super(info);
    }

    public AxisTextEventHandler(Object target, String method) {
        // The target method must accept exactly (Object, AxisTextEventArgs).
        super(target, method, new Class[] { com.belnevo.sfxnet.System.Object.class, com.belnevo.pelvorix.server.internal.AxisTextEventArgs.class});
    }

    public AxisTextEventHandler(String type, String method) {
        super(type, method, new Class[] { com.belnevo.sfxnet.System.Object.class, com.belnevo.pelvorix.server.internal.AxisTextEventArgs.class});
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
    
        return new AxisTextEventHandler(this);
    }
}
