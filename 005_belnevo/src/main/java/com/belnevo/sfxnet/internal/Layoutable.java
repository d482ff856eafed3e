package com.belnevo.sfxnet.internal;

/**
 * Something that holds resources to let go of (.NET IDisposable), under the name the server core gives
 * it. Some callers reach dispose under the core's other names for it (invalidate, b, resetAttributes);
 * those forward to dispose unless the class defines them itself.
 */
public interface Layoutable
{
	void dispose();

	default void invalidate() { dispose(); }

	default void b() { dispose(); }

	default void resetAttributes() { dispose(); }
}
