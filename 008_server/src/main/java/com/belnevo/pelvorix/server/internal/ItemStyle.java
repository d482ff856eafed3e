package com.belnevo.pelvorix.server.internal;

/**
 * A legend entry of its own (a custom legend item or a condition) with the point attributes its
 * marker is drawn with.
 */
public interface ItemStyle extends SharedMarker
{
	PointAttributes getAttributes();
}
