/*
 * Integer box given by left, width, top and height. getRight derives left plus width, so left 10
 * and width 30 give 40; no bottom is derived.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class Extent extends com.belnevo.sfxnet.System.Object
{
	private int left;
	private int width;
	private int top;
	private int height;
	
	public Extent(int left, int width, int top, int height)
	{
		this.left = 0;
		this.width = 0;
		this.top = 0;
		this.height = 0;
		this.left = left;
		this.width = width;
		this.top = top;
		this.height = height;
	}
	
	public int getLeft()
	{
		return this.left;
	}
	
	public int getWidth()
	{
		return this.width;
	}
	
	public int getRight()
	{
		return this.left + this.width;
	}
	
	public int getTop()
	{
		return this.top;
	}
	
	public int getHeight()
	{
		return this.height;
	}
	
	/**
	 * Copies all four fields from src; this is the only way an Extent's values change after
	 * construction.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object src)
	{
		super.copyFrom((Extent) src);
		this.left = ((Extent) src).left;
		this.width = ((Extent) src).width;
		this.top = ((Extent) src).top;
		this.height = ((Extent) src).height;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
