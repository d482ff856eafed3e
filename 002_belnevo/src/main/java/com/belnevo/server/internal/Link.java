package com.belnevo.server.internal;

import com.belnevo.server.internal.Internal.IHotSpot;
import com.belnevo.server.internal.Internal.ILink;
import com.belnevo.server.internal.Internal.ILinkHost;

/**
 * The link of a hot spot: the URL a click follows and the window it opens in, attached to the hot spot it belongs to and to
 * the chart (the link host) that renders it.
 */
public class Link extends com.belnevo.sfxnet.System.Object implements ILink {
    private String url;
    private String target;
    private IHotSpot hotSpot;
    private ILinkHost host;

    public Link() {
    }

    public Link(IHotSpot hotSpot, ILinkHost host) {
        attach(hotSpot, host);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String value) {
        url = value;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String value) {
        target = value;
    }

    public IHotSpot getHotSpot() {
        return hotSpot;
    }

    /** Attaches the link to a hot spot and to the host that renders it. */
    public void attach(IHotSpot hotSpot, ILinkHost host) {
        this.hotSpot = hotSpot;
        this.host = host;
    }

    public Link copyFor(IHotSpot hotSpot, ILinkHost host) {
        Link copy = (Link) Clone();
        copy.attach(hotSpot, host);
        return copy;
    }

    /** A shallow copy: the same URL, hot spot and host. */
    public com.belnevo.sfxnet.System.Object Clone() {
        return memberwiseClone();
    }
}
