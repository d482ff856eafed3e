/*
 * Declares a remoting channel type whose only own behavior is a static lookup that returns a new
 * System_Runtime_Remoting assembly object on each call.
 */
package com.belnevo.sfxnet.System.Runtime.Remoting.Channels.Tcp;

import com.belnevo.sfxnet.Assemblies.System_Runtime_Remoting;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IChannel;

public class TcpChannel extends com.belnevo.sfxnet.System.Object implements IChannel
{

	public static Assembly GetAssembly()
	{
		return new System_Runtime_Remoting();
	}
}
