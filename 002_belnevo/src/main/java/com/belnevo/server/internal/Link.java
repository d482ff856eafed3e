package com.belnevo.server.internal;

import com.belnevo.server.internal.Internal.IHotSpot;
import com.belnevo.server.internal.Internal.ILink;
import com.belnevo.server.internal.Internal.ILinkHost;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.sfxnet.internal.ChartItem;

/**
 * The link of a hot spot: the URL a click follows and the window it opens in, attached to the hot
 * spot it belongs to and to the chart (the link host) that renders it. Which of its properties
 * are set is kept for the chart's undo records.
 */
public class Link extends com.belnevo.sfxnet.System.Object implements ILink, IPropertyManagerContainer {
    private static final String[] propertyNames = { "Url", "Target" };

    private PropertyManager propertyManager = new PropertyManager();
    private String url;
    private String target;
    private IHotSpot hotSpot;
    private ILinkHost host;

    public Link() {
        propertyManager.initialize(propertyNames, new int[0]);
    }

    public Link(IHotSpot hotSpot, ILinkHost host) {
        this();
        attach(hotSpot, host);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String value) {
        url = (String) propertyManager.setValue(value, 0);
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String value) {
        target = (String) propertyManager.setValue(value, 1);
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

    /** A copy with the same URL, target, hot spot and host, and its own record of set properties. */
    public com.belnevo.sfxnet.System.Object Clone() {
        Link copy = (Link) memberwiseClone();
        copy.propertyManager = new PropertyManager();
        copy.propertyManager.copyFrom(propertyManager);
        return copy;
    }

    public void onLoad() {
        propertyManager.restore();
    }

    public void onSave() {
        propertyManager.store();
    }

    public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs args) {
        propertyManager.visit(args.node, args.level, args.index);
        args.modified |= propertyManager.isModified();
    }

    public void loadData(ChartItem node, int level, int index, boolean recursive) {
        propertyManager.insert(node, level, index);
    }
}
