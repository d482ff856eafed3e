/*
 * Error reply for an action: it passes type code 3 to ActionResponse and carries a message, empty
 * by default, which the shallow copy takes over along with the base fields.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class ErrorActionResponse extends ActionResponse
	{
		public ErrorActionResponse()
		{
			this("");
		}

		public ErrorActionResponse(String msg)
		{
			super(3);
			this.message = msg;
		}

		public String message = null;

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object fromObject)
		{
			super._shallowCopyFrom((ErrorActionResponse)fromObject);
			message = ((ErrorActionResponse)fromObject).message;
			
			return this;
		}
		
		public static Assembly GetAssembly() {
	    	return new PelvoRix_WebForms_8();
	    }

	}
