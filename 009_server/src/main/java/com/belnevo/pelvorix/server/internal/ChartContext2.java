package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.String;

public interface ChartContext2
{
	public ObjectSerializer getElement();

	public TextCodec getStyle();

	public class AsObject 
	{
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			// This assembly is the Base one, unlike the other types here, which report
			// PelvoRix_WebForms.
			return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base();
		}
	}

	public Boolean isEnabled4();

	public void setEnabled( Boolean value ); 

	public PersistableContext findGroup( String groupName );

	public String getLabel( String key );
}
