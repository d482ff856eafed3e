/*
 * Tests the shared chart helpers: readFlag, which exchanges one bit of a UInt32 flag word as a
 * named Boolean through a PersistenceHost; Link's loading through such a host; mulDiv; and the
 * cast of the runtime ArrayList to NetCollection. The hosts are dynamic proxies that answer only
 * the methods a test expects and throw on any other. The flag host records the Boolean it was
 * offered and replaces it with the value to be read back. In every readFlag case the expected
 * result differs from the input only in the given bit.
 */
package com.belnevo.pelvorix.desktop.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.UInt32;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.NetCollection;
import java.lang.reflect.Proxy;
import org.junit.jupiter.api.Test;

/**
 * The helpers the chart's persistence and layout code share: one flag bit kept as a named Boolean,
 * integer scaling, and the collection casts the chart's collections make.
 */
class AttributeUtilsTest
{
    /** A host that offers stored as the value read back, and records the value it was offered. */
    private static PersistenceHost host(boolean stored, boolean[] offered)
    {
        // The handler answers tryWriteString alone. Any other host method throws
        // UnsupportedOperationException, so a readFlag that reached another method would fail the
        // test.
        return (PersistenceHost) Proxy.newProxyInstance(PersistenceHost.class.getClassLoader(), new Class<?>[] { PersistenceHost.class },
            (proxy, method, args) -> {
                if (method.getName().equals("tryWriteString"))
                {
                    // The entry is in-out: its enabled field arrives holding the Boolean derived
                    // from the bit and leaves holding stored, which readFlag turns back into the
                    // bit.
                    PersistenceHost.StringEntry entry = (PersistenceHost.StringEntry) args[0];
                    offered[0] = entry.enabled.mValue;
                    entry.enabled = new Boolean(stored);
                    return new Boolean(true);
                }
                throw new UnsupportedOperationException(method.getName());
            });
    }

    @Test
    void aFlagBitIsReadBackFromItsNamedBoolean()
    {
        boolean[] offered = new boolean[1];
        // Bit 0x04 set among others; the property is the bit itself (invert true).
        UInt32 flags = new UInt32(0x0DL);
        // Worked example: 0x0D is binary 1101 with 0x04 set, so the host is offered true. It reads
        // back false, which clears the bit and leaves 1001, that is 0x09.
        UInt32 read = AttributeUtils.readFlag(host(false, offered), new String("LabelsInside"), flags, new UInt32(0x04L), new Boolean(true), new Boolean(true));
        assertTrue(offered[0]);
        assertEquals(0x09L, read.mValue);
        // Starting from 0x09, where 0x04 is clear, the host is offered false. It reads back true,
        // which sets the bit again and gives 0x0D.
        read = AttributeUtils.readFlag(host(true, offered), new String("LabelsInside"), new UInt32(0x09L), new UInt32(0x04L), new Boolean(true), new Boolean(true));
        assertFalse(offered[0]);
        assertEquals(0x0DL, read.mValue);
    }

    @Test
    void anInvertedFlagKeepsTheNegationOfTheBit()
    {
        boolean[] offered = new boolean[1];
        // With invert false the Boolean stored is "bit clear": true read back clears the bit.
        UInt32 read = AttributeUtils.readFlag(host(true, offered), new String("ShowText"), new UInt32(0x01L), new UInt32(0x01L), new Boolean(true), new Boolean(false));
        assertFalse(offered[0]);
        assertEquals(0L, read.mValue);
        // Starting from 0 the bit is clear, so the host is offered true. Reading back false sets
        // the bit, giving 1.
        read = AttributeUtils.readFlag(host(false, offered), new String("ShowText"), new UInt32(0L), new UInt32(0x01L), new Boolean(true), new Boolean(false));
        assertTrue(offered[0]);
        assertEquals(1L, read.mValue);
    }

    @Test
    void aLinkLoadedAtUserLevelKeepsTheReloadOptionReadBack()
    {
        // This host reports User-level persistence flags, refuses the text entry by returning
        // false, and reads true back into every string entry.
        PersistenceHost host = (PersistenceHost) Proxy.newProxyInstance(PersistenceHost.class.getClassLoader(), new Class<?>[] { PersistenceHost.class },
            (proxy, method, args) -> {
                switch (method.getName())
                {
                    case "getFlags": return new com.belnevo.pelvorix.desktop.internal.Internal.PersFlags.Underlying(com.belnevo.pelvorix.desktop.internal.Internal.PersFlags.User.mUnderlyingValue.mValue);
                    case "tryWriteText": return new Boolean(false);
                    case "tryWriteString": ((PersistenceHost.StringEntry) args[0]).enabled = new Boolean(true); return new Boolean(true);
                    default: throw new UnsupportedOperationException(method.getName());
                }
            });
        Link link = new Link();

        link.onStateChanged(new Boolean(false), host);

        // isVisible reports the Reload bit.
        assertTrue(link.isVisible().mValue);
    }

    @Test
    void mulDivTakesTheProductIn64Bits()
    {
        // 100000 times 100000 is 10^10, beyond the Int32 maximum of about 2.1 × 10^9. Kept in 64
        // bits, it divides by 1000 to exactly 10^7.
        assertEquals(10000000, AttributeUtils.mulDiv(new Int32(100000), new Int32(100000), new Int32(1000)).mValue);
        // -7 times 3 is -21, and -21 / 7 is exactly -3, so the sign carries through with no
        // remainder to round.
        assertEquals(-3, AttributeUtils.mulDiv(new Int32(-7), new Int32(3), new Int32(7)).mValue);
    }

    @Test
    void chartCollectionsCastTheRuntimeListsToNetCollection()
    {
        ArrayList list = new ArrayList();
        list.add(new Int32(4));
        list.add(new Int32(9));
        // The cast through Object compiles whatever the declared types are. It succeeds at run
        // time only because the runtime ArrayList object is a NetCollection.
        NetCollection collection = (NetCollection) (Object) list;
        assertEquals(2, collection.getCount().mValue);
        // moveNext must be called before the first getCurrent, and it returns false once both
        // elements have been passed.
        Enumerator it = collection.iterator();
        assertTrue(it.moveNext().mValue);
        assertEquals(4, ((Int32) it.getCurrent()).mValue);
        assertTrue(it.moveNext().mValue);
        assertEquals(9, ((Int32) it.getCurrent()).mValue);
        assertFalse(it.moveNext().mValue);
    }
}
