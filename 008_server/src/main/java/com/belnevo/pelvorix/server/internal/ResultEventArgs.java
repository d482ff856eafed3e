/*
 * Event arguments that carry a parameter fixed at construction and a result that handlers can fill
 * in. The result is null until setResult is called; copyFrom copies both strings.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class ResultEventArgs extends EventArgs
{
	private String param = null;
	private String result = null;

	public ResultEventArgs( String param )
		{
			super();
			this.param = param;
		}

	public String getParam()
		{
			return this.param;
		}

	public String getResult()
		{
			return this.result;
		}

	/**
	 * A plain overwrite: if several handlers set a result, the last one set wins.
	 */
	public void setResult( String value )
		{
			this.result = value;
		}

	@Override
	public Object copyFrom( Object obj )
		{
			super.copyFrom( ( ResultEventArgs ) obj );
			param = ( ( ResultEventArgs ) obj ).param;
			result = ( ( ResultEventArgs ) obj ).result;
			return this;
		}

	public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms();
		}


}
