/*
 * Pairs a public Api wrapper with its internal Core through TypeRegistry and a nested Resolver. It
 * checks lookups in both directions: by object through NetObjectMap, by class through
 * TypeRegistry, and by class name through ObjectResolver. Api's static block registers the pair
 * when Api is initialised, and each test creates an Api before it relies on the registry.
 */
package com.belnevo.sfxnet.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/** An API object and its internal object, paired through TypeRegistry and a nested Resolver. */
class ResolverTest
{
    /** The internal object. */
    public static class Core
    {
        /**
         * Stays at zero, and the second test checks that no resolver call changed it.
         */
        int value;
    }

    /** The public wrapper, registered when it loads, as every API class is. */
    public static class Api
    {
        static { Resolver.init(); }

        /**
         * The one Core this wrapper stands for, and getNETObject hands back this same instance.
         */
        final Core core;

        public Api(Core core)
        {
            this.core = core;
        }

        public static class Resolver implements ObjectResolver
        {
            /**
             * Records Api and Core as counterparts, so map and unmap can each go one way.
             */
            public static void init()
            {
                TypeRegistry.register(Api.class, Core.class);
            }

            /**
             * This static form is also reached by name through ObjectResolver.callResolver. A null
             * argument gives null, and anything that is not an Api throws
             * IllegalArgumentException.
             */
            public static Object getNETObject(Object apiObj)
            {
                if (apiObj == null)
                    return null;
                if (apiObj instanceof Api)
                    return ((Api) apiObj).core;
                throw new IllegalArgumentException();
            }

            public static Object getAPIObject(Object netObj)
            {
                // Each call wraps the object in a new Api, so the tests compare the inner core
                // rather than the wrapper.
                return netObj == null ? null : new Api((Core) netObj);
            }

            /**
             * These instance forms meet the ObjectResolver interface by forwarding to the static
             * ones.
             */
            public Object getNetObject(Object apiObj)
            {
                return getNETObject(apiObj);
            }

            public Object getApiObject(Object netObj)
            {
                return getAPIObject(netObj);
            }
        }
    }

    @Test
    void resolvesApiToInternalAndBack()
    {
        Core core = new Core();
        Api api = new Api(core);

        // NetObjectMap finds Api's resolver from the object's class and unwraps it to the same
        // core.
        assertSame(core, NetObjectMap.getNETObject(api));
        assertSame(core, ((Api) NetObjectMap.getAPIObject(core)).core);
        assertSame(Core.class, TypeRegistry.map(Api.class));
        assertSame(Api.class, TypeRegistry.unmap(Core.class));
        // a class nobody registered maps to itself and has no counterpart
        assertSame(String.class, TypeRegistry.map(String.class));
        // A plain String has no resolver and gives null instead of an error.
        assertNull(NetObjectMap.getNETObject("text"));
    }

    @Test
    void namedResolverSkipsOtherTypesAndPassesErrorsOn()
    {
        Core core = new Core();
        String api = Api.class.getName();

        assertSame(core, ObjectResolver.getNETObject(api, new Api(core)));
        // A Core given where an Api is expected gives null, because the named resolver is skipped
        // for objects of another type instead of being called.
        assertNull(ObjectResolver.getNETObject(api, core));
        // In the same way, an Api given where a Core is expected gives null.
        assertNull(ObjectResolver.getAPIObject(api, Core.class.getName(), new Api(core)));
        assertSame(core, ((Api) ObjectResolver.getAPIObject(api, Core.class.getName(), core)).core);
        // A class name that does not exist raises TypeLoadException.
        assertThrows(TypeLoadException.class, () -> ObjectResolver.getNETObject("no.such.Api", core));
        // the Resolver's own exception comes through as it was thrown
        assertThrows(IllegalArgumentException.class, () -> ObjectResolver.callResolver(Api.class, "getNETObject", "text"));
        assertEquals(0, core.value);
    }
}
