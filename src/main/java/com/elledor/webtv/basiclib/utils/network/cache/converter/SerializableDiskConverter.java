/*
 * Stores cache entries with standard Java object serialization; load and writer wrap the caller's
 * streams and leave them open, so the caller must close them.
 */
package com.elledor.webtv.basiclib.utils.network.cache.converter;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * Writes and reads cache entries with Java serialization.
 */
public class SerializableDiskConverter {

    public Object load(InputStream source) throws Exception {
        // The stored objects must be Serializable; any failure propagates to the caller.
        return new ObjectInputStream(source).readObject();
    }

    public void writer(OutputStream sink, Object data) throws Exception {
        ObjectOutputStream out = new ObjectOutputStream(sink);
        out.writeObject(data);
        // Flushes the object stream's buffer into sink without closing it.
        out.flush();
    }
}
