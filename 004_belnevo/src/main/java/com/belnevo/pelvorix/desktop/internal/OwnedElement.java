/*
 * Extends HitTestResult with a HighlightProvider owner that starts as null and is set through
 * setOwner. The mouse-event constructor passes a null RuntimeContext to the base, and copyFrom
 * copies the base state and then shares the source's owner reference.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class OwnedElement extends HitTestResult
{

/* private field declarations */

	private HighlightProvider owner = (HighlightProvider)null;

	
	
/* public initialization */

	public OwnedElement(HitTarget testTarget)
	{
		super(testTarget);
	} 
	
	public OwnedElement(com.belnevo.sfxnet.internal.MouseEventArgs testTarget, HitTarget testTargetEx)
	{
		super(testTarget, (com.belnevo.sfxnet.internal.RuntimeContext)null, testTargetEx);
	} 


/* public properies */

	public HighlightProvider getOwner()
	{
		return this.owner;
	} 
	public void setOwner(HighlightProvider val)
	{
		this.owner = val;
	} 

/* public methods */

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj)
	{
		super.copyFrom((OwnedElement)obj);
		owner = ((OwnedElement)obj).owner;
		return this;
	}
	
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}

}
