package com.belnevo.sfxnet.internal;

/**
 * Something whose items can be walked with an Enumerator.
 */
public interface Enumerable extends ObjectEnumerable, ll
{
    Enumerator getEnumerator();

    // Obfuscated name the annotation extension (006) and the server (002 MACInfo) use.
    default Enumerator v() { return getEnumerator(); }

    // The desktop chart's name of it.
    default Enumerator getIterator() { return getEnumerator(); }

    // The maps' name (ll, .NET's IEnumerable).
    default gj q() { return getEnumerator(); }
}
