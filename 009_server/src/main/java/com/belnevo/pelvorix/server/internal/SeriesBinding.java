/*
 * Pairs an ObjectSerializer owner with a BindingSource and a name. All three are fixed in the
 * constructor and exposed only through getters, and copyFrom takes the other instance's
 * references, so copies share the same owner and source.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Windows.Forms.BindingSource;

public final class SeriesBinding extends Object
{
	private ObjectSerializer owner = (ObjectSerializer)null;
	private BindingSource source = (BindingSource)null;
	private String name = (String)null;
	
	/**
	 * None of the arguments is checked, so a null source or name is stored as it is.
	 */
	public SeriesBinding(ObjectSerializer owner, BindingSource source, String name)
	{
		this.owner = owner;
		this.source = source;
		this.name = name;
	}

	public ObjectSerializer getOwner()
	{
		return owner;
	}

	public BindingSource getSource()
	{
		return source;
	}

	public String getName()
	{
		return name;
	}

	@Override
	public Object copyFrom(Object obj)
	{
		super.copyFrom((SeriesBinding)obj);
		owner = ((SeriesBinding)obj).owner;
		source = ((SeriesBinding)obj).source;
		name = ((SeriesBinding)obj).name;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
