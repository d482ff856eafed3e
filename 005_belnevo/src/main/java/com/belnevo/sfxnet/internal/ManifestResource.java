package com.belnevo.sfxnet.internal;

/**
 * A resource stored in an assembly's manifest. This runtime stores none there (its resources are
 * classpath resources), so lookups give no instance of it.
 */
public class ManifestResource extends com.belnevo.sfxnet.System.Object
{
}
