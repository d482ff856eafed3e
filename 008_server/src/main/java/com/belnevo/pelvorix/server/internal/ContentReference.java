/*
 * Holds the parts of a reference to rendered chart content: base URL, path, query, fragment and
 * anchor, a bit set of flags, and the render format's flags. It also holds the page and containers
 * the content belongs to, a cache key, a MIME type and the encoded view state. getContentUrl joins
 * the base and the path, setFlag sets or clears bits, and copyFrom takes every field from another
 * instance.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class ContentReference extends com.belnevo.sfxnet.System.Object {

    public String baseUrl;
    public String path;
    public String query;
    public String fragment;
    public String anchor;
    public int flags;
    /** The flags of the file format that renders the content (FrameListener.getFlags). */
    public int formatFlags;
    public ImageSettings2 resourceContext;
    public IChartContainer resourceHandler;
    public com.belnevo.sfxnet.internal.ControlBase resourceRegistry;
    public int resourceVersion;
    public com.belnevo.sfxnet.internal.Page ownerPage;
    public String cacheKey;
    public String mimeType;
    /** The chart's encoded view state, written into the image header. */
    public String viewState;

    /**
     * formatFlags and viewState are not set here and keep the Java defaults 0 and null.
     */
    public ContentReference() {
        this.baseUrl = null;
        this.path = null;
        this.query = null;
        this.fragment = null;
        this.anchor = null;
        this.flags = 0;
        this.resourceContext = null;
        this.resourceHandler = null;
        this.resourceRegistry = null;
        this.resourceVersion = 0;
        this.ownerPage = null;
        this.cacheKey = null;
        this.mimeType = null;
    }

    public String getContentUrl() {
        // For example, base "charts" and path "a.png" give "charts/a.png"; a null or empty path
        // returns baseUrl unchanged, null included.
        if (com.belnevo.sfxnet.System.String.isNullOrEmpty(this.path)) {
            return this.baseUrl;
        }

        return com.belnevo.sfxnet.System.String.concat(this.baseUrl, "/", this.path);
    }

    public void setFlag(int demand, boolean value) {
        // Sets or clears every bit of demand. For example, flags 5 (binary 101) with setFlag(4,
        // false) becomes 1, and setFlag(2, true) then makes it 3.
        if (value) {
            this.flags |= demand;
        } else {
            this.flags &= ~demand;
        }
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object clone) {
        super.copyFrom((ContentReference) clone);
        ContentReference wrapper = (ContentReference) clone;
        this.baseUrl = wrapper.baseUrl;
        this.path = wrapper.path;
        this.query = wrapper.query;
        this.fragment = wrapper.fragment;
        this.anchor = wrapper.anchor;
        this.flags = wrapper.flags;
        this.formatFlags = wrapper.formatFlags;
        this.resourceContext = wrapper.resourceContext;
        this.resourceHandler = wrapper.resourceHandler;
        this.resourceRegistry = wrapper.resourceRegistry;
        this.resourceVersion = wrapper.resourceVersion;
        this.ownerPage = wrapper.ownerPage;
        this.cacheKey = wrapper.cacheKey;
        this.mimeType = wrapper.mimeType;
        this.viewState = wrapper.viewState;

        return (com.belnevo.sfxnet.System.Object) this;
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_Base();
    }

}
