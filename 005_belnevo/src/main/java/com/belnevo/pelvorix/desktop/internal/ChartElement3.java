package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.UIString;
import com.belnevo.pelvorix.desktop.internal.Internal.UIValue;
import com.belnevo.sfxnet.System.Int32;

/**
 * The command target under the name the chart's elements (titles, legend, axes, annotations,
 * points) implement; it is a CommandCallback and a CommandTarget, so the dispatcher reaches it
 * under each of those names.
 */
public interface ChartElement3 extends CommandCallback, HitTarget, HitTestable
{
	/** The hit's tag (a series point's IntPair); null where the element has none. */
	default com.belnevo.sfxnet.System.Object getHitTag() { return null; }

	/** Text of the element by kind (tooltip title, …); null where the element has none. */
	default com.belnevo.sfxnet.System.String getDisplayName(UIString.Underlying kind) { return null; }

	/** Data of the element by kind (its Link, …); null where the element has none. */
	default com.belnevo.sfxnet.System.Object getValue(UIValue.Underlying kind) { return null; }

	/** Whether a press at the point starts a drag on the element (then it is a Gridded). */
	default com.belnevo.sfxnet.System.Boolean canZoomAt(Int32 x, Int32 y) { return new com.belnevo.sfxnet.System.Boolean(false); }

	/** Sets the states of the element's context-menu commands and returns that menu's id; 0 where it has none. */
	default Int32 getPreferredHeight() { return new Int32(0); }

	/** HitTestable's names for the members above; the index of the hit item is -1 (none), as in ChartElement. */
	default com.belnevo.sfxnet.System.String getText(UIString.Underlying kind) { return getDisplayName(kind); }
	default com.belnevo.sfxnet.System.Boolean isHit(Int32 x, Int32 y) { return canZoomAt(x, y); }
	default Int32 getHitIndex() { return Int32.negate(new Int32(1)); }
	default void setHitInfo(HitTestable.HitResult result) { }
}
