/*
 * Checks that a session entry is removed only when it still holds the listener named in the
 * remove. A session is faked by a proxy over a plain map, and the test overwrites one key, then
 * removes it twice.
 */
package com.belnevo.pelvorix.server.web;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.belnevo.pelvorix.server.internal.SessionAttributes;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.Test;

/** A listener entry leaves the session only while it still holds the listener being removed. */
class SessionAttributesTest
{
	private static HttpSession session(Map<String, Object> values)
	{
		// Only the three attribute methods are backed by the map; any other session call throws,
		// which fails the test if SessionAttributes uses one.
		return (HttpSession) Proxy.newProxyInstance(HttpSession.class.getClassLoader(), new Class<?>[] { HttpSession.class }, (p, m, a) -> {
			switch (m.getName())
			{
				case "getAttribute": return values.get(a[0]);
				case "setAttribute": values.put((String) a[0], a[1]); return null;
				case "removeAttribute": values.remove(a[0]); return null;
				default: throw new UnsupportedOperationException(m.getName());
			}
		});
	}

	@Test
	void removeLeavesAnEntryNowHoldingAnotherListener()
	{
		Map<String, Object> values = new HashMap<>();
		HttpSession s = session(values);
		Object first = new Object(), second = new Object();
		String key = "__SFX_EVENT_LISTENER_Chart1#ClickListener#x#1";
		SessionAttributes.setSessionAttribute(s, key, first);
		SessionAttributes.setSessionAttribute(s, key, second);
		// After the overwrite the entry holds second, so removing with first must leave it in
		// place.
		SessionAttributes.removeSessionAttribute(s, key, first);
		assertSame(second, values.get(key));
		SessionAttributes.removeSessionAttribute(s, key, second);
		assertNull(values.get(key));
	}
}
