/*
 * Declares a text-and-payload exchange. decode and splitValues read a string together with a short
 * array, encode and buildPayload turn an ErrorInfo or a Request into short arrays, and send passes
 * four strings along with such an array. setSessionId takes an id, and flush takes no arguments.
 * Request and ErrorInfo hold identifiers, tokens and an error code as public fields.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface TextProtocol
{
    String decode(String text, short[] data);

    String[] splitValues(String text, short[] data, String delimiter);

    short[] encode(ErrorInfo err);

    void send(String first, String second, String third, String fourth, short[] info);

    short[] buildPayload(Request req);

    void flush();

    void setSessionId(String id);

    /**
     * Repeats the ErrorInfo fields and adds a type and an endpoint; the two classes are separate
     * and not related by inheritance.
     */
    class Request
    {
        public String id = null;
        public String token = null;
        public String type = null;
        public String endpoint = null;
        public int errorCode = 0;

        public Request(String id, String token, String type, String endpoint, int errorCode)
        {
            this.id = id;
            this.token = token;
            this.type = type;
            this.endpoint = endpoint;
            this.errorCode = errorCode;
        }
    }

    class ErrorInfo
    {
        public String id = null;
        public String token = null;
        public int errorCode = 0;

        public ErrorInfo(String id, String token, int errorCode)
        {
            this.id = id;
            this.token = token;
            this.errorCode = errorCode;
        }
    }

    class AsObject
    {
        public static Assembly GetAssembly() { return new PelvoRix_WebForms_Base(); }
    }
}
