/*
 * Binds a method by name, either on a target object or on a class named by a string, expecting the
 * parameters Object and HitEventArgs3. invoke forwards its arguments to dynamicInvoke, and copy
 * returns a new MethodBinding built from this one.
 */
package com.belnevo.pelvorix.server.internal;

public class MethodBinding extends com.belnevo.sfxnet.internal.MethodDelegate {
    protected MethodBinding(MethodBinding Wrk_Source) {
        super(Wrk_Source);
    }

    public MethodBinding(Object Wrk_Target, com.belnevo.sfxnet.System.String Wrk_Name) {
        super(Wrk_Target, Wrk_Name.mValue, new Class<?>[] {com.belnevo.sfxnet.System.Object.class, HitEventArgs3.class});
    }

    public MethodBinding(com.belnevo.sfxnet.System.String Wrk_Class, com.belnevo.sfxnet.System.String Wrk_Name) {
        super(Wrk_Class.mValue, Wrk_Name.mValue, new Class<?>[] {com.belnevo.sfxnet.System.Object.class, HitEventArgs3.class});
    }

    public void invoke(Object... Wrk_Args) throws com.belnevo.sfxnet.internal.DelegateException {
        dynamicInvoke(Wrk_Args);
    }

    public  com.belnevo.sfxnet.System.Object copy() {
        return new MethodBinding(this);
    }
}
