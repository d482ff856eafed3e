/*
 * Callback that SvgWriter invokes for each content event, in registration order.
 */
package com.belnevo.pelvorix.server.writer.svg;

import java.util.EventListener;

public interface SvgContentListener extends EventListener{

public abstract void svgContentEventHandler(SvgContentEvent event);
}
