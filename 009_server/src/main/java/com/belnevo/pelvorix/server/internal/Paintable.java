package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Adornments.BorderPos;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.SizeF;

/**
 * The border painter contract that PainterBase fulfils: corners, edges and frames are painted, and
 * createPainter reports the size of the border piece at a position (version-7 role of 002's
 * IBorderPainter).
 */
public interface Paintable
{
	void paintCorner( PainterBase.CornerArgs args );

	void paintEdge( PainterBase.EdgeArgs args );

	SizeF createPainter( BorderPos.Underlying position );

	void paintFrame( PainterBase.FrameArgs args );

	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_Adornments();
		}
	}
}
