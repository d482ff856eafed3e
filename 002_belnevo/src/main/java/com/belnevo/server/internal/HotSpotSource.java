package com.belnevo.server.internal;

/**
 * The element a hot spot's hover behaviour comes from. The hot spots of this product have none of
 * their own (they answer null), so it carries nothing yet.
 */
public class HotSpotSource extends com.belnevo.sfxnet.System.Object {
}
