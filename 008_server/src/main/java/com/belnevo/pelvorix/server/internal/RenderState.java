/*
 * Holds rendering state: two text buffers, an x/y offset, a Rectangle transform, the Canvas being
 * used and a dirty flag. copyFrom assigns the buffers and the transform into this instance's own
 * objects but shares the Canvas reference. initFields swaps in new empty buffers and a new
 * transform through resetBuffers.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.TextBlock;

public final class RenderState extends com.belnevo.sfxnet.System.Object
{
	public TextBlock primaryBuffer = new TextBlock();
	public TextBlock secondaryBuffer = new TextBlock();
	public int offsetX = 0;
	public int offsetY = 0;
	public com.belnevo.sfxnet.System.Drawing.Rectangle transform = new com.belnevo.sfxnet.System.Drawing.Rectangle();
	public Canvas renderer = null;
	public boolean dirty = false;

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom( com.belnevo.sfxnet.System.Object obj )
	{
		super.copyFrom( ( RenderState )obj );

		primaryBuffer.assign( ( ( RenderState )obj ).primaryBuffer );
		secondaryBuffer.assign( ( ( RenderState )obj ).secondaryBuffer );
		offsetX = ( ( RenderState )obj ).offsetX;
		offsetY = ( ( RenderState )obj ).offsetY;
		transform.assign( ( ( RenderState )obj ).transform );
		renderer = ( ( RenderState )obj ).renderer;
		dirty = ( ( RenderState )obj ).dirty;

		return this;
	}

	@Override
	public void initFields()
	{
		super.initFields();

		resetBuffers();
	}

	/**
	 * Because new objects are assigned instead of the old ones being cleared, anyone already
	 * holding the old buffers or transform keeps their contents.
	 */
	public void resetBuffers()
	{
		primaryBuffer = new TextBlock();
		secondaryBuffer = new TextBlock();
		transform = new com.belnevo.sfxnet.System.Drawing.Rectangle();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
