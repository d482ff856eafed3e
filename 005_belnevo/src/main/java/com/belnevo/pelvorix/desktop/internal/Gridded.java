package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.UITrackDirection;
import com.belnevo.sfxnet.System.Int32;

/**
 * An element that the mouse can drag: Draw starts a track on it when its hit element allows zooming
 * there, feeds it every move and ends it on release.
 */
public interface Gridded extends HitTarget
{
	/**
	 * Starts a track at the point and tells which directions the drag may take.
	 */
	UITrackDirection.Underlying startTrack(Int32 x, Int32 y);

	void updateTrack(Int32 x, Int32 y);

	void endTrack(Int32 x, Int32 y);
}
