/*
 * Carries an action code and a DataStream to event handlers, plus a handled flag that starts
 * false. Every field has a public setter, so handlers may change any of them after construction.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class StreamActionEventArgs extends EventArgs {
	private int action = 0;

	public int getAction() {
		return this.action;
	}

	public void setAction(int value) {
		this.action = value;
	}

	private boolean handled = false;

	public boolean isHandled() {
		return this.handled;
	}

	public void setHandled(boolean value) {
		this.handled = value;
	}

	private DataStream stream = null;

	public DataStream getStream() {
		return this.stream;
	}

	public void setStream(DataStream value) {
		this.stream = value;
	}

	public StreamActionEventArgs(int action, DataStream stream) {
		this.setAction(action);
		this.setStream(stream);
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
		super._shallowCopyFrom((StreamActionEventArgs) source);
		this.action = ((StreamActionEventArgs) source).action;
		this.handled = ((StreamActionEventArgs) source).handled;
		this.stream = ((StreamActionEventArgs) source).stream;
		return this;
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_8();
	}
}
