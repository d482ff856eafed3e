package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;

/// <summary>
/// Holds the details of a hit-test item.
/// </summary>
public final class HitEventArgs extends EventArgs
{
	/** Label of hit-test item. */
	private String title = (String) null;
	/** Indicates the start of the hit-test range. */
	private Int32 start = new Int32( 0 );
	/** Indicates the end of hit-test range. */
	private Int32 end = new Int32( 0 );
	/** Description of the hit-test chart element. */
	private String description = (String) null;

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Int32 getStart() {
		// Returns the live field, so changing the returned Int32 changes this instance.
		return this.start;
	}

	public void setStart(Int32 start) {
		// Copies into the existing Int32 rather than keeping the caller's object.
		this.start.assign(start);
	}

	public Int32 getEnd() {
		return this.end;
	}

	public void setEnd(Int32 end) {
		this.end.assign(end);
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public Object copyFrom( Object obj ) {

		super.copyFrom( (HitEventArgs) obj );
		this.title = ((HitEventArgs) obj).title;
		// Assigns into this instance's own Int32s, so the two objects never share them.
		this.start.assign(((HitEventArgs) obj).start);
		this.end.assign(((HitEventArgs) obj).end);
		this.description = ((HitEventArgs) obj).description;
		return this;
	}

	@Override
	public void reset() {

		super.reset();
		// New Int32 objects replace start and end, while title and description are left unchanged.
		this.start = new Int32();
		this.end = new Int32();
	}


	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
	}
}
