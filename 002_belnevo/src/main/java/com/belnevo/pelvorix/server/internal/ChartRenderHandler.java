/*
 * Renders a chart on the server from a serialized render request and stores the results.
 * renderChartResponse rebuilds the Chart from the request bytes and reads the control id that
 * follows them. It then renders with the output writer that ServerConfig picks for the chart's
 * render format. Two entries are saved under the request's output id and user: the HTML collected
 * from the text writer as "map", and the rendered output bytes under the writer's own type and
 * content type.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Internal.IOutputWriter;
import com.belnevo.server.internal.OutputState;
import com.belnevo.server.internal.RenderRequest;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.CultureWriter;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.TextEncoding;

public final class ChartRenderHandler extends com.belnevo.sfxnet.System.Object
{
    public static String typeName;
    
    public static void renderChartResponse(final RenderRequest request) {
        final Chart chart = new Chart();
        final MemoryStream memoryStream = new MemoryStream(request.getData());
        chart.loadStream((DataStream)memoryStream);
        // These bits are ORed onto the flags loaded from the stream, so any flags already set stay
        // set.
        chart.setMFlags(chart.getMFlags() | 0xA000000);
        // The bytes after the serialized chart hold the control id
        final short[] buffer = new short[(int)(request.getData().length - memoryStream.getPosition())];
        // The buffer covers exactly the unread bytes; for example, 120 bytes of data with the
        // stream at position 100 after loading leave 20.
        memoryStream.read(buffer, 0, buffer.length);
        // NUL characters are removed from the decoded text, so no NUL padding in the trailing
        // bytes ends up in the control id.
        final String controlId = com.belnevo.sfxnet.System.String.replace(TextEncoding.getDefault().getString(buffer), "\0", "");
        final IOutputWriter outputWriter = ServerConfig.getServerConfig().createOutputWriter(chart.getRenderFormat(), false, chart, null);
        final CultureWriter cultureWriter = new CultureWriter();
        // Markup written through htmlTextWriter collects in cultureWriter's string builder, which
        // is read back below as the map text.
        final HtmlTextWriter htmlTextWriter = new HtmlTextWriter(cultureWriter);
        final OutputState outputState = new OutputState();
        outputState.controlId = controlId;
        outputState.outputId = request.getOutputId();
        // The control and output ids are set on the output state before attributes and output are rendered.
        chart.renderAttributes(outputState, outputWriter);
        final MemoryStream memoryStream2 = new MemoryStream();
        chart.writeOutput(memoryStream2, outputWriter, htmlTextWriter, null, outputState);
        final String toString = cultureWriter.getStringBuilder().ToString();
        // Both saves use the same output id and user: first the map, encoded with the default
        // encoding as text/html, then the rendered output bytes.
        request.getStorage().save(outputState.outputId, request.getUser(), "map", "text/html", TextEncoding.getDefault().getBytes(toString), false);
        request.getStorage().save(outputState.outputId, request.getUser(), outputWriter.getType(), outputWriter.getContentType(), memoryStream2.toArray(), true);
        memoryStream2.close();
    }
    
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8();
    }
    
    static {
        ChartRenderHandler.typeName = null;
        // typeName holds this class's full type name, computed once when the class is initialized.
        ChartRenderHandler.typeName = Type.typeOf(ChartRenderHandler.class).getFullName();
    }
}
