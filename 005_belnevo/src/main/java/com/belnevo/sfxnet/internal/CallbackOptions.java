package com.belnevo.sfxnet.internal;

/**
 * What a client callback reference is built from (the arguments of .NET
 * ClientScriptManager.GetCallbackEventReference): the control the callback goes to, the script
 * expressions of its argument and context, and whether it runs asynchronously. No client function
 * receives the result or the error unless one is named.
 */
public class CallbackOptions extends com.belnevo.sfxnet.System.Object
{
	private final ControlBase control;
	private String argument;
	private String context;
	private boolean async;

	public CallbackOptions(ControlBase control)
	{
		this.control = control;
	}

	public ControlBase getControl()
	{
		return control;
	}

	public String getArgument()
	{
		return argument;
	}

	public void setArgument(String value)
	{
		argument = value;
	}

	public String getContext()
	{
		return context;
	}

	public void setContext(String value)
	{
		context = value;
	}

	public boolean isAsync()
	{
		return async;
	}

	public void setAsync(boolean value)
	{
		async = value;
	}
}
