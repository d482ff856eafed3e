/*
 * Carries a type and an assembly to event handlers, plus a value slot that a handler can fill
 * through setValue for the raiser to read back afterwards. The type and assembly are set by the
 * constructor, and only assign changes them later.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public class AssemblyTypeEventArgs extends EventArgs {
		
	public AssemblyTypeEventArgs (Type type, Assembly assembly)
	{
		this.type = type;
		this.assembly = assembly;
	}
	
	public Type getType() { return this.type; }
	private Type type;
	
	public Assembly getAssembly() { return this.assembly; }
	private Assembly assembly;
	
	public com.belnevo.sfxnet.System.Object getValue() { return this.value; }
	public void setValue(final com.belnevo.sfxnet.System.Object value) { this.value = value; }
	private com.belnevo.sfxnet.System.Object value;
	
	@Override
	public com.belnevo.sfxnet.System.Object assign(final com.belnevo.sfxnet.System.Object obj) {
		// obj must be an AssemblyTypeEventArgs or the cast throws ClassCastException; all three
		// fields are then copied by reference.
		super.assign((AssemblyTypeEventArgs) obj);
		this.type = ((AssemblyTypeEventArgs) obj).type;
		this.assembly = ((AssemblyTypeEventArgs) obj).assembly;
		this.value = ((AssemblyTypeEventArgs) obj).value;
		return this;
	}
	
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		return new PelvoRix_WinForms();
	}

}
