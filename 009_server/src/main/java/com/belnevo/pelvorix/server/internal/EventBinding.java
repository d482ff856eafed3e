/*
 * Binds a method by name, either on a target object or on a class named by a string, with the
 * parameter types Object and HitEventArgs2. invoke passes its arguments to dynamicInvoke, and copy
 * builds a new binding through the protected copy constructor.
 */
package com.belnevo.pelvorix.server.internal;

public class EventBinding extends com.belnevo.sfxnet.internal.MethodDelegate {
    protected EventBinding(EventBinding Wrk_Source) {
        super(Wrk_Source);
    }

    public EventBinding(Object Wrk_Target, com.belnevo.sfxnet.System.String Wrk_Name) {
        super(Wrk_Target, Wrk_Name.mValue, new Class<?>[]{com.belnevo.sfxnet.System.Object.class, HitEventArgs2.class});
    }

    public EventBinding(com.belnevo.sfxnet.System.String Wrk_Class, com.belnevo.sfxnet.System.String Wrk_Name) {
        super(Wrk_Class.mValue, Wrk_Name.mValue, new Class<?>[]{com.belnevo.sfxnet.System.Object.class, HitEventArgs2.class});
    }

    public void invoke(Object... Wrk_Args) throws com.belnevo.sfxnet.internal.DelegateException {
        dynamicInvoke(Wrk_Args);
    }

    public com.belnevo.sfxnet.System.Object copy() {
        return (com.belnevo.sfxnet.System.Object)new EventBinding(this);
    }
}
