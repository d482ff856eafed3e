package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Size;

/**
 * The series data a chart's data source hands the core: a count of series, a length of points,
 * series names, and requests a provider may answer (NullBackend is the empty one).
 */
public interface ClusterSeriesCollection
{
	Int32 getCount();

	Int32 getLength();

	Boolean isEmpty();

	String getName(Int32 index);

	void setName(Int32 index, String value);

	/**
	 * Answers the request and returns the extent it needs; a provider that cannot answer it clears
	 * handled.
	 */
	Size apply(ClusterSeriesCollection.ProviderRequest request);

	void close();

	/**
	 * A request to a series provider; handled tells whether the provider answered it.
	 */
	public static class ProviderRequest
	{
		public Boolean handled = new Boolean(false);
	}
}
