package com.belnevo.server.internal.Internal;

/**
 * A chart object the page can click: its id in the image map, the link it follows and its title.
 */
public interface IHotSpot {

    /** The key that names this object in the image map and in command requests, e.g. "P,2,5". */
    String getHotSpotId();

    ILink getLink();

    String getTitle();
}
