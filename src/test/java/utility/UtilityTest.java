/*
 * Pins down small helpers by example: hex text and byte-array keys, log masking and dump option
 * parsing, building JSON requests and parsing responses, copying a stream on its own thread, a
 * click on an accessibility span, and log tag naming. Each assertion gives an input together with
 * its expected output, so the tests also serve as worked examples of these helpers.
 */
package utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import accessibility.AccessibilityClickableSpan;
import accessibility.ActionProvider;
import bytes.ByteArrayKey;
import com.heytap.accessory.AccessoryUtils;
import dump.log.AutoDumpLogImpl;
import hexutil.HexUtils;
import io.transfer.Transfer;
import logging.AfLog;
import logging.OLogger;
import protocol.json.OpRequest;
import protocol.json.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/** L4: the small utilities. */
@RunWith(RobolectricTestRunner.class)
public class UtilityTest {
    @Test
    public void hexKeysAndMasks() {
        // Two uppercase hex digits per byte, so 0x0A gives "0A" and 0xFF gives "FF"; null input
        // gives null rather than an empty string.
        assertEquals("0AFF", HexUtils.toHex(new byte[] {0x0A, (byte) 0xFF}));
        assertNull(HexUtils.toHex(null));
        // Keys with the same content are equal and have equal hash codes, so a key built later can
        // look up a map entry.
        assertEquals(new ByteArrayKey(new byte[] {1, 2}), new ByteArrayKey(new byte[] {1, 2}));
        assertEquals(new ByteArrayKey(new byte[] {1, 2}).hashCode(), new ByteArrayKey(new byte[] {1, 2}).hashCode());
        assertFalse(new ByteArrayKey(new byte[] {1}).equals(new ByteArrayKey(new byte[] {2})));
        assertEquals("a", AutoDumpLogImpl.maskString("a"));
        // "a" is left as it is; "abcde" keeps its last two characters behind three stars;
        // "abcdefghij" keeps its last five and writes the hidden count as *(5) instead of stars.
        assertEquals("***de", AutoDumpLogImpl.maskString("abcde"));
        assertEquals("*(5)fghij", AutoDumpLogImpl.maskString("abcdefghij"));
        // The two known option names together are expected to give 5, and the unknown OTHER is
        // expected to add nothing.
        assertEquals(5L, new AutoDumpLogImpl().parseDumpOptions("DUMP_LOG_MAIN,DUMP_LOG_KERNEL,OTHER"));
        assertTrue(AutoDumpLogImpl.identityOrEquals(null, null));
        assertThrows(RuntimeException.class, () -> AutoDumpLogImpl.getBuffer(16));
        assertThrows(NullPointerException.class, () -> AutoDumpLogImpl.checkNotNull(null, "value"));
    }

    @Test
    public void requestsAndResponsesAsJson() throws Exception {
        JSONObject parameters = new JSONObject().put("id", 3);
        assertEquals("{\"OpCode\":7,\"Parameters\":{\"id\":3}}", new OpRequest(7, parameters, 1).toJson().toString());
        // With null parameters the Parameters key is left out, not written as null; the third
        // constructor argument does not appear in the JSON.
        assertEquals("{\"OpCode\":7}", new OpRequest(7, null, 1).toJson().toString());

        ResponseParser parser = new ResponseParser(0);
        parser.parse("{\"id\":[4,5],\"errorCode\":0,\"errorMsg\":\"\"}");
        assertEquals(0, parser.errorCode);
        assertEquals(2, parser.ids.length);
        ResponseParser partial = new ResponseParser(0);
        // The missing errorMsg makes parse throw after errorCode is already set to 9 but while ids
        // is still null, so a parser that threw can be left partly filled.
        assertThrows(JSONException.class, () -> partial.parse("{\"id\":[1],\"errorCode\":9}"));
        assertEquals(9, partial.errorCode);
        assertNull(partial.ids);
    }

    @Test
    public void transferThreadCopiesAStream() throws Exception {
        // The byte pattern repeats every 256 bytes, so any chunk written out of order or twice
        // would break the equality check; 100,000 bytes take many passes of a 4840-byte buffer.
        byte[] source = new byte[100_000];
        for (int i = 0; i < source.length; i++) {
            source[i] = (byte) i;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Transfer.TransferThread thread = new Transfer.TransferThread(new ByteArrayInputStream(source), 4, out);
        assertEquals(4840, thread.bufferSize);
        thread.start();
        // The 5-second cap means a copy that hangs fails the size check instead of blocking the
        // test run.
        thread.join(5000);
        assertEquals(source.length, out.size());
        assertTrue(java.util.Arrays.equals(source, out.toByteArray()));
    }

    @Test
    public void spanClickPerformsTheActionWithItsSpanId() {
        List<String> performed = new ArrayList<>();
        // This node performs nothing: it only records the action id and the span id argument that
        // it receives.
        AccessibilityNodeInfo node = new AccessibilityNodeInfo() {
            @Override
            public boolean performAction(int action, Bundle arguments) {
                performed.add(action + ":" + arguments.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID"));
                return true;
            }
        };
        // Span id 42 and action 16 should reach the node as "16:42", with the span id passed under
        // ACCESSIBILITY_CLICKABLE_SPAN_ID.
        new AccessibilityClickableSpan(42, new ActionProvider(node), 16).onClick(null);
        assertEquals(List.of("16:42"), performed);
    }

    @Test
    public void logHelpersAndNames() {
        assertEquals("SCAN_MODE_LOW_POWER", AccessoryUtils.scanModeName(1));
        assertEquals("SCAN_MODE_LOW_LATENCY", AccessoryUtils.scanModeName(3));
        // An unknown mode gives the text "null", not an exception.
        assertEquals("null", AccessoryUtils.scanModeName(0));
        AfLog.warn(null, "w");
        // A null tag still logs, under the tag AF.SDK.null.
        assertEquals("w", ShadowLog.getLogsForTag("AF.SDK.null").get(0).msg);
        OLogger.logNetInfo("Tag", "message");
        // OLogger prefixes the tag with "ONet:".
        assertTrue(ShadowLog.getLogsForTag("ONet:Tag").get(0).msg.endsWith("message"));
        // A null list gives -1 and the two-entry list gives 1; the two calls leave two entries in
        // all under ONet:Agent.
        assertEquals(-1, OLogger.logNetAgentList(null));
        assertEquals(1, OLogger.logNetAgentList(List.of("a", "b")));
        assertEquals(2, ShadowLog.getLogsForTag("ONet:Agent").size());
    }
}
