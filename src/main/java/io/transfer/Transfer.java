/*
 * Copies one stream into another on a daemon background thread. TransferThread reads into a buffer
 * sized by the transport type and writes each chunk out until read returns zero or less, then
 * flushes. Both streams are closed when the copy ends, whether it finished or failed.
 */
package io.transfer;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class Transfer {
    public static final class TransferThread extends Thread {
        public InputStream in;
        public OutputStream out;

        public int bufferSize;

        /**
         * transportType selects the read buffer: 1 gives 64888 bytes, 2 gives 32768, 4 gives
         * 4840. Any other value logs a warning and uses 32768.
         */
        public TransferThread(InputStream in, int transportType, OutputStream out) {
            super("ParcelFileDescriptor Transfer Thread");
            this.in = in;
            this.out = out;
            // Packet length depends on the transport type
            switch (transportType) {
                case 1:
                    this.bufferSize = 64888;
                    break;
                case 2:
                    this.bufferSize = 32768;
                    break;
                case 4:
                    this.bufferSize = 4840;
                    break;
                default:
                    Log.w("a", "unsupported transport time, return default packet length");
                    this.bufferSize = 32768;
                    break;
            }
            // A daemon thread does not keep the process alive while a copy is still running.
            setDaemon(true);
        }

        @Override
        public final void run() {
            byte[] buffer = new byte[this.bufferSize];
            try {
                while (true) {
                    int count = this.in.read(buffer);
                    // read returns -1 at end of stream, which ends the copy; a 0 would also stop
                    // it.
                    if (count <= 0) {
                        break;
                    }
                    this.out.write(buffer, 0, count);
                }
                this.out.flush();
            } catch (IOException e) {
                Log.e("TransferThread", String.valueOf(e.getMessage()));
            } finally {
                // Each stream is closed in its own try, so a failure closing the input still
                // closes the output; a field is nulled only after its close succeeds.
                try {
                    this.in.close();
                    this.in = null;
                } catch (IOException e) {
                }
                try {
                    this.out.close();
                    this.out = null;
                } catch (IOException e) {
                }
            }
        }
    }
}
