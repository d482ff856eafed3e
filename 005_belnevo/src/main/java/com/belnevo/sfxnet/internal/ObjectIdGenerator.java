package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int64;

import java.util.IdentityHashMap;

/**
 * .NET's ObjectIDGenerator: each object, told apart by reference, gets an id the first time it is
 * seen (1, 2, 3, ...) and keeps it for the life of the generator. A Request carries the object in
 * and tells whether the id was given just now.
 */
public class ObjectIdGenerator extends com.belnevo.sfxnet.System.Object
{
	private final IdentityHashMap<java.lang.Object, Long> ids = new IdentityHashMap<java.lang.Object, Long>();

	private long nextId = 1;

	public Int64 getId(Request request)
	{
		Long id = ids.get(request.obj);
		request.firstTime = new Boolean(id == null);
		if (id == null)
		{
			id = Long.valueOf(nextId++);
			ids.put(request.obj, id);
		}
		return new Int64(id.longValue());
	}

	/**
	 * The object to identify; firstTime is set by getId.
	 */
	public static class Request
	{
		public java.lang.Object obj;

		public Boolean firstTime;

		public Request(java.lang.Object obj, Boolean firstTime)
		{
			this.obj = obj;
			this.firstTime = firstTime;
		}
	}
}
