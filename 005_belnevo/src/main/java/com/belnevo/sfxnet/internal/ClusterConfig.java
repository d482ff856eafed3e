package com.belnevo.sfxnet.internal;

/**
 * Stand-in: the web farm configuration that names a folder shared by every server of a cluster.
 * No cluster exists here, so no shared folder is configured and each server keeps its files in
 * its own temp folder.
 */
public final class ClusterConfig
{
	private ClusterConfig()
	{
	}

	/** The folder the servers of the cluster share; null, as no cluster is configured. */
	public static java.lang.String getSharedPath()
	{
		return null;
	}
}
