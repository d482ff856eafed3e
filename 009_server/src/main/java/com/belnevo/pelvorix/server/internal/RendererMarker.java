/*
 * Declares an empty package-private class that has no members or behavior.
 */
package com.belnevo.pelvorix.server.internal;

class RendererMarker
{
}
