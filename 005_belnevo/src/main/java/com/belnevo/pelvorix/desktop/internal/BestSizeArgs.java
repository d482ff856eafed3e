package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Size;

/**
 * The argument of a bar's BestSize event: the bar is offered proposedSize (the room along its dock
 * less the plot offsets and margins) inside available, and answers by writing the size it wants
 * into size. dock is the side it is laid out on, originalDock the one it had before this pass.
 */
public class BestSizeArgs extends com.belnevo.sfxnet.System.Object
{
	public Bounds available = new Bounds();
	public DockArea.Underlying dock = new DockArea.Underlying();
	public DockArea.Underlying originalDock = new DockArea.Underlying();
	public Size size = new Size();
	public Size proposedSize = new Size();
	public RenderOptions renderContext = (RenderOptions)null;
	public Boolean printing = new Boolean(false);
}
