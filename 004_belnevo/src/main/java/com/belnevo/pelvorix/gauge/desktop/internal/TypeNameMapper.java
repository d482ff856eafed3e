package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.String;

/**
 * Maps a type name stored by the gauges' .NET form ("PelvoRix.WinForms.Gauge...") to this Java
 * package. Names with any other prefix are returned unchanged. Like the chart's NamespaceMapper,
 * every occurrence of the prefix is replaced, not only the leading one.
 */
public class TypeNameMapper extends com.belnevo.sfxnet.System.Object {
    private static final java.lang.String legacyRootName = "PelvoRix.WinForms.Gauge";
    private static final java.lang.String packageRootName = "com.belnevo.pelvorix.gauge.desktop.internal";

    public String map(String name) {
        if (!name.mValue.startsWith(legacyRootName))
            return name;
        return new String(name.mValue.replace(legacyRootName, packageRootName));
    }
}
