/*
 * Checks the signature that ties a chart's state to what is posted back. `serialize` returns a
 * signature for a state array. `validateRequest` takes the text encoding of a state together with
 * a signature, returns whether they match and, when they do not, leaves a code in `errorCode`.
 */
package com.belnevo.pelvorix.server.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.sfxnet.internal.TextEncoding;
import org.junit.jupiter.api.Test;

/** The signature that guards a chart's state sent to the browser and posted back. */
class ChartStateStoreTest
{
    @Test
    void signedStateValidatesAndTamperedStateDoesNot()
    {
        ChartStateStore store = new ChartStateStore();
        short[] state = { 1, 2, 3, 200, 255 };
        String signature = store.serialize(state, false);
        // The posted source is the same state encoded with `TextEncoding`, as the request would
        // carry it.
        String source = TextEncoding.encode(state, 0, state.length);

        ChartStateStore.ValidationRequest good = new ChartStateStore.ValidationRequest(source, signature, 0);
        assertTrue(store.validateRequest(good));

        // Only the last value differs (254 instead of 255), and that alone must fail validation.
        short[] tampered = { 1, 2, 3, 200, 254 };
        ChartStateStore.ValidationRequest bad = new ChartStateStore.ValidationRequest(TextEncoding.encode(tampered, 0, tampered.length), signature, 0);
        assertFalse(store.validateRequest(bad));
        // A mismatch and the malformed text of the next test leave two different codes, so callers
        // can tell the failures apart.
        assertEquals(8388608, bad.errorCode);
    }

    @Test
    void textThatIsNoBase64IsRefusedWithItsCode()
    {
        // The spaces and the '*' fall outside the base64 alphabet, so the source cannot be decoded
        // at all.
        ChartStateStore.ValidationRequest request = new ChartStateStore.ValidationRequest("not base64 *", "AAAA", 0);
        assertFalse(new ChartStateStore().validateRequest(request));
        assertEquals(4194304, request.errorCode);
    }
}
