/*
 * Fakes servlet requests and responses with dynamic proxies and registers them on a fresh thread
 * through WebContext.register. It then checks when ResourceRequest judges the request to be local.
 * The request proxy answers only three methods and throws on all others, so the local check passes
 * only if it uses nothing else. A second test checks a Page's item store, its URL encoder and its
 * record of startup scripts.
 */
package com.belnevo.sfxnet.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicReference;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.jupiter.api.Test;

import com.belnevo.sfxnet.System.Type;

class ResourceRequestTest
{
    /**
     * Answers the remote address, the local address and the context path, and throws
     * UnsupportedOperationException for any other method.
     */
    private static HttpServletRequest request(String remote, String local)
    {
        return (HttpServletRequest) Proxy.newProxyInstance(ResourceRequestTest.class.getClassLoader(),
                new Class<?>[] { HttpServletRequest.class }, (proxy, method, args) -> {
                    switch (method.getName())
                    {
                        case "getRemoteAddr": return remote;
                        case "getLocalAddr": return local;
                        // An empty context path places the application at the root.
                        case "getContextPath": return "";
                        default: throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    /**
     * Every call on this response throws, so the local checks pass only if none of them touches
     * the servlet response.
     */
    private static final HttpServletResponse RESPONSE = (HttpServletResponse) Proxy.newProxyInstance(
            ResourceRequestTest.class.getClassLoader(), new Class<?>[] { HttpServletResponse.class },
            (proxy, method, args) -> { throw new UnsupportedOperationException(method.getName()); });

    /** Whether the request of a serving thread counts as local, as the licence's online check asks. */
    private static boolean servedLocally(HttpServletRequest request) throws Exception
    {
        // Holds either the Boolean answer or whatever the serving thread threw, since an exception
        // on that thread would not otherwise reach the test.
        AtomicReference<Object> result = new AtomicReference<>();
        // Registers and reads back on the same new thread, so each check sees the request it has
        // just registered.
        Thread serving = new Thread(() -> {
            try
            {
                WebContext.register(null, request, RESPONSE);
                result.set(ResourceRequest.getCurrent().getResponse().isLocal());
            }
            catch (Throwable t)
            {
                result.set(t);
            }
        });
        serving.start();
        // join waits for the serving thread to finish before the result is read.
        serving.join();
        if (result.get() instanceof Throwable)
            throw new AssertionError((Throwable) result.get());
        return (Boolean) result.get();
    }

    @Test
    void onlyRequestsFromThisMachineAreLocal() throws Exception
    {
        assertTrue(servedLocally(request("127.0.0.1", "127.0.0.1")));
        // The IPv6 loopback counts as local whatever the local address is.
        assertTrue(servedLocally(request("::1", "10.0.0.5")));
        // Equal remote and local addresses also count as local, even off the loopback.
        assertTrue(servedLocally(request("10.0.0.5", "10.0.0.5")));
        // A different machine on the same network does not count as local.
        assertFalse(servedLocally(request("10.0.0.7", "10.0.0.5")));
        // An empty remote address does not count as local.
        assertFalse(servedLocally(request("", "10.0.0.5")));
    }

    @Test
    void pageKeepsItemsEncodesAndKnowsItsStartupScripts()
    {
        Page page = new Page();
        // Items maps keys to boxed values, and the Int32 2 comes back out through unbox.
        page.getItems().set(com.belnevo.sfxnet.System.String.valueOf("qty"), com.belnevo.sfxnet.System.Int32.box(2));
        assertEquals(2, com.belnevo.sfxnet.System.Int32.unbox(page.getItems().get(com.belnevo.sfxnet.System.String.valueOf("qty"))));
        // The encoder uses form encoding: a space becomes +, & becomes %26 and / becomes %2F.
        assertEquals("a+b%26c%2Fd", page.getEncoder().encode("a b&c/d"));
        Type type = Type.typeOf(ResourceRequestTest.class);
        assertFalse(page.getScriptManager().isScriptRegistered(type, "InitializeCommands"));
        // A startup script registered through the client-script object is seen by the script
        // manager under the same type and key, while another key stays unregistered.
        page.getClientScript().registerStartupScript(type, "InitializeCommands", "init();", true);
        assertTrue(page.getScriptManager().isScriptRegistered(type, "InitializeCommands"));
        assertFalse(page.getScriptManager().isScriptRegistered(type, "ChartInitScript"));
    }
}
