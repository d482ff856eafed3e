/*
 * Passes each DesignerHelper call to the wrapped designer object by reflection, through the public
 * method of the same name and argument count on its runtime class. Unchecked exceptions from that
 * method reach the caller unchanged; others are wrapped.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.ComponentModel.Design.DesignerActionListCollection;
import com.belnevo.sfxnet.System.ComponentModel.Design.DesignerVerbCollection;
import com.belnevo.sfxnet.internal.IComponent;

/**
 * A chart designer loaded by name (ChartDesignerBridge.getDesignerType), reached through the
 * public methods of its own class of the same names as DesignerHelper's.
 */
public final class DesignerAccessor extends com.belnevo.sfxnet.System.Object implements DesignerHelper
{
	private final com.belnevo.sfxnet.System.Object designer;

	public DesignerAccessor(com.belnevo.sfxnet.System.Object designer)
	{
		this.designer = designer;
	}

	public void setOwner(com.belnevo.sfxnet.System.Object owner) { call("setOwner", owner); }

	public DesignerVerbCollection getVerbs() { return (DesignerVerbCollection) call("getVerbs"); }

	public DesignerActionListCollection getActionLists(DesignerActionListCollection list) { return (DesignerActionListCollection) call("getActionLists", list); }

	public void attachChart(IComponent chart) { call("attachChart", chart); }

	public void refreshDesigner() { call("refreshDesigner"); }

	private java.lang.Object call(java.lang.String name, java.lang.Object... args)
	{
		for (java.lang.reflect.Method method : designer.getClass().getMethods())
		{
			// Only the name and parameter count are compared, not the types, so among same-count
			// overloads the first one getMethods lists is invoked. A wrong argument type then
			// fails inside invoke.
			if (method.getName().equals(name) && method.getParameterCount() == args.length)
			{
				try
				{
					return method.invoke(designer, args);
				}
				catch (java.lang.reflect.InvocationTargetException e)
				{
					// A RuntimeException thrown by the designer is rethrown as is; checked
					// exceptions and errors go in a TargetInvocationException.
					throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new com.belnevo.sfxnet.internal.TargetInvocationException(e.getCause());
				}
				catch (IllegalAccessException e)
				{
					throw new IllegalStateException(e);
				}
			}
		}
		// No public method matched; the message names the class and method.
		throw new com.belnevo.sfxnet.internal.MemberInvokeException(designer.getClass().getName() + "." + name);
	}
}
