/*
 * Declares the operations a highlight manager exposes: whether highlighting is enabled and in
 * which mode, access to an IHighlightResolver, a set of IHighlightSource objects that can be
 * added, removed, activated or placed at a point, hit-test elements stored by index and found from
 * event args, marking IHighlightObject targets, and registering HighlightEventHandler listeners.
 * Only the nested AsObject helper has a body.
 */
package com.belnevo.pelvorix.server.internal.Internal.Highlight;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.ElementAttributes;
import com.belnevo.pelvorix.server.internal.HighlightEventArgs2;
import com.belnevo.pelvorix.server.internal.HighlightEventHandler;
import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IHighlightManager
{
	boolean isHighlightEnabled();
	int getMode();

	IHighlightResolver getResolver();

	void setContext(ElementAttributes context);
	/**
	 * getStateFor and getFlagsFor take the same (index, object) pair as the like-named methods of
	 * IHighlightResolver, the type getResolver returns.
	 */
	int getStateFor(int index, com.belnevo.sfxnet.System.Object tag);
	void reset(com.belnevo.sfxnet.System.Object reason);

	void setHitElement(int index, IHitTestElement element);
	IHitTestElement findHitElement(HighlightEventArgs2 args);
	int getFlagsFor(int index, com.belnevo.sfxnet.System.Object tag);
	void applyHighlight(com.belnevo.sfxnet.System.Object sender, HighlightEventArgs2 args);
	void addSource(IHighlightSource source);
	int resolveIndex(int index);
	void removeSource(IHighlightSource source);
	void activateSource(IHighlightSource source);
	void setSourceAt(Point pt, IHighlightSource source);
	void setObjectHighlighted(IHighlightObject target, boolean highlighted);
	void addListener(HighlightEventHandler event);
	void removeListener(HighlightEventHandler event);

	/**
	 * Each GetAssembly call builds a new PelvoRix_WebForms_8 instance; nothing is cached.
	 */
	static class AsObject {
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}
}
