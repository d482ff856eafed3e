/*
 * Event arguments that carry an integer action code and a DataStream payload. The payload can be
 * replaced after construction, but the action cannot. copyFrom takes both fields from another
 * instance and keeps the same DataStream reference.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DataStream;

public final class ActionEventArgs extends EventArgs {

    private int action;
    private DataStream data;

    /**
     * The zero and null writes are replaced at once by the arguments, so a null data argument is
     * stored as given.
     */
    public ActionEventArgs(int action, DataStream data) {
        this.action = 0;
        this.data = null;
        this.action = action;
        this.data = data;
    }

    public int getAction() {
        return this.action;
    }

    public DataStream getData() {
        return this.data;
    }

    public void setData(DataStream data) {
        this.data = data;
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object clone) {
        super.copyFrom((ActionEventArgs) clone);
        ActionEventArgs wrapper = (ActionEventArgs) clone;
        this.action = wrapper.action;
        this.data = wrapper.data;

        return (com.belnevo.sfxnet.System.Object) this;
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }

}
