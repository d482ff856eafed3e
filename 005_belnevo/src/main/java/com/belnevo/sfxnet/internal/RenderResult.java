package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;

/**
 * Stand-in for a metafile recorded from a chart (.NET new Metafile(hdc, frame, unit, type)): GDI+
 * metafiles can't be recorded on this host (see Metafile), so making one throws RenderException,
 * and callers draw the chart into a bitmap instead.
 */
public class RenderResult extends Metafile
{
	private static final long serialVersionUID = 1L;

	public RenderResult(Rectangle frame, Size size, int unit, int type)
	{
		throw new RenderException("Metafiles can't be recorded on this host.");
	}

	public RenderResult(DataStream stream, Rectangle frame, Size size, int unit, int type)
	{
		this(frame, size, unit, type);
	}

	/** The desktop chart's form: the device context it records from, the frame, unit and type. */
	public RenderResult(com.belnevo.sfxnet.System.IntPtr hdc, Bounds frame, MetafileUnit.Underlying unit, MetafileType.Underlying type)
	{
		throw new RenderException("Metafiles can't be recorded on this host.");
	}

	public RenderResult(DataStream stream, com.belnevo.sfxnet.System.IntPtr hdc, Bounds frame, MetafileUnit.Underlying unit, MetafileType.Underlying type)
	{
		this(hdc, frame, unit, type);
	}

	/** A recorded metafile has 32-bit colour. */
	@Override
	public PixelFormatEnum.Value getFormat()
	{
		return new PixelFormatEnum.Value(PixelFormatEnum.Format32bppArgb.mUnderlyingValue.mValue);
	}
}
