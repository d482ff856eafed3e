package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.desktop.internal.TraceSink;

/**
 * Something that draws itself on a sink, in the coordinates the sink's transform is set to.
 */
public interface Renderable
{
	void render(TraceSink sink);
}
