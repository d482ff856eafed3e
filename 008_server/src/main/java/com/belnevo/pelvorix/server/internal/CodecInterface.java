/*
 * Contract for a codec that converts between text and short arrays and creates a data stream entry
 * for a page, a plugin and a content reference; setCodecName and withFlag configure it, and
 * AsObject supplies its assembly.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Layoutable;
import com.belnevo.sfxnet.internal.DataStream;

public interface CodecInterface extends Layoutable {
    void setCodecName(String name);

    CodecInterface withFlag(boolean flag);

    String decode(short[] data, int count);

    short[] encode(String text);

    DataStream createEntry(HtmlWriter asPage, FrameListener plugin, ContentReference reference);

    public static class AsObject {
        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_Base();
        }
    }
}
