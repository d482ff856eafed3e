package com.belnevo.pelvorix.server.writer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belnevo.pelvorix.server.internal.LabelMethodInvoker;
import com.belnevo.pelvorix.server.internal.PositionArgs;
import com.belnevo.pelvorix.server.writer.svg.SvgContentEvent;
import com.belnevo.pelvorix.server.writer.svg.SvgContentListener;
import com.belnevo.pelvorix.server.writer.svg.SvgContentPosition;
import com.belnevo.sfxnet.internal.CultureWriter;
import org.junit.jupiter.api.Test;

/**
 * The path by which SvgContentListener content reaches the SVG document: the writer fires each
 * position through its combined invokers, and each listener writes into the document's writer.
 */
class SvgContentRelayTest {

    /** Plays the public writer's part: wraps the native args and hands them to a listener. */
    public static final class Relay {
        private final SvgContentListener listener;
        public Relay(SvgContentListener listener) { this.listener = listener; }
        public void addContentRely(com.belnevo.sfxnet.System.Object sender, PositionArgs e) {
            listener.svgContentEventHandler((SvgContentEvent) SvgContentEvent.Resolver.getAPIObject(sender, e));
        }
    }

    @Test
    void everyRegisteredListenerWritesAtTheFiredPosition() throws Exception {
        CultureWriter document = new CultureWriter();
        document.write("<svg width=\"10\"");
        SvgContentListener attribute = event -> {
            if (event.getPosition() == SvgContentPosition.INSIDE_MAIN_TAG) {
                try { event.getWriter().write(" data-chart=\"sales\""); event.getWriter().flush(); }
                catch (java.io.IOException ex) { throw new java.io.UncheckedIOException(ex); }
            }
        };
        SvgContentListener comment = event -> {
            if (event.getPosition() == SvgContentPosition.AFTER_OPEN_MAIN_TAG) {
                try { event.getWriter().write("<!--" + event.getPosition() + "-->"); event.getWriter().flush(); }
                catch (java.io.IOException ex) { throw new java.io.UncheckedIOException(ex); }
            }
        };
        LabelMethodInvoker listeners = (LabelMethodInvoker) LabelMethodInvoker.combine(
                new LabelMethodInvoker(new Relay(attribute), "addContentRely"),
                new LabelMethodInvoker(new Relay(comment), "addContentRely"));

        listeners.invoke(new com.belnevo.sfxnet.System.Object(), new PositionArgs(4, document));
        document.write(">");
        listeners.invoke(new com.belnevo.sfxnet.System.Object(), new PositionArgs(1, document));

        assertEquals("<svg width=\"10\" data-chart=\"sales\"><!--AFTER_OPEN_MAIN_TAG-->", document.toString());
    }
}
