package com.belnevo.sfxnet.internal;

/**
 * The web chart control as the server's writers, script helpers and designers see it (a .NET
 * WebControl the chart derives from): a control on a page, named on the client by its client id.
 */
public class ChartComponent extends ControlBase implements ComponentModel
{
	public ChartComponent()
	{
	}

	/** The id written to the client (.NET Control.ClientID): the unique id with '_' for '$'. */
	public String getClientId()
	{
		return getControlId();
	}

	/** The page the control is on (.NET Control.Page). */
	public Page getPageContext()
	{
		return getPage();
	}

	/** The site the control sits in on a design surface; none outside a designer. */
	public ComponentSite getComponentSite()
	{
		return getSite() instanceof ComponentSite ? (ComponentSite)getSite() : null;
	}

	/** The control that holds this one, when that is a component a designer walks too. */
	public ComponentModel getParentComponent()
	{
		return getParentNode() instanceof ComponentModel ? (ComponentModel)getParentNode() : null;
	}

	public com.belnevo.sfxnet.System.String getClientIdValue() { String id = getClientId(); return id == null ? null : new com.belnevo.sfxnet.System.String(id); }
}
