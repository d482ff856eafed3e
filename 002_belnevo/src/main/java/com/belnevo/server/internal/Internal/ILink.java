package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Link;

/**
 * The link of a hot spot (its URL and target window); it can be copied for another hot spot in
 * another ambient.
 */
public interface ILink {

    String getUrl();

    /** The window or frame the URL opens in, null for the page itself. */
    String getTarget();

    /** A copy of this link attached to the given hot spot and ambient. */
    Link copyFor(IHotSpot hotSpot, ILinkHost host);
}
