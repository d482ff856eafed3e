package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.HitDetection.HitTestTargetStack;
import com.belnevo.sfxnet.System.EventArgs;

import java.io.Serializable;

/**
 * Arguments of the tooltip request: the targets the hit test found under the cursor, bottom to top.
 */
public class GetTipEventImpl extends EventArgs implements Serializable
{
    private static final long serialVersionUID = 1L;

    private HitTestTargetStack foundTargets = (HitTestTargetStack)null;

    public GetTipEventImpl(HitTestTargetStack foundTargets)
    {
        this.foundTargets = foundTargets;
    }

    public HitTestTargetStack getFoundTargets()
    {
        return this.foundTargets;
    }

    /**
     * The target whose tip is shown: the topmost one with text, else the top one; null when none
     * was found.
     */
    public CharacterRenderable getSelectedTarget()
    {
        return this.foundTargets.findTarget();
    }
}
