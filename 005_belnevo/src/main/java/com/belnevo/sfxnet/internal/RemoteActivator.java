package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Type;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;

/**
 * .NET remoting (Activator.GetObject) has no host here. In its place getObject gives a proxy of the
 * interface that sends each call to the object at url (tcp://host:port/Name) in the plain protocol of
 * the image service stand-in (stubs/.../pss/PssService): one call per connection, java.io.DataOutput
 * encoding; request = UTF object name, UTF method name, int argument count, the arguments; answer =
 * 'R', the return value, then each object argument's public fields again (out values), or 'E' and a
 * UTF message. Values: 'N' null, 'S' string, 'A' short[], 'I' int, 'Z' boolean, 'O' object (public
 * fields by name). A call that can't reach the object or that the object refuses throws a
 * ManagedException naming the URL, the failure the callers handle when the remote service is down.
 */
public final class RemoteActivator extends com.belnevo.sfxnet.System.Object
{
    private RemoteActivator()
    {
    }

    public static java.lang.Object getObject(Type type, java.lang.String url)
    {
        Class<?> face = type.getRuntimeClass();
        URI uri = URI.create(url);
        return Proxy.newProxyInstance(face.getClassLoader(), new Class<?>[]{face}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == java.lang.Object.class)
                return method.invoke(uri, args);
            try (Socket socket = new Socket(uri.getHost(), uri.getPort());
                    DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
                    DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream())))
            {
                java.lang.Object[] a = args == null ? new java.lang.Object[0] : args;
                out.writeUTF(uri.getPath().substring(1));
                out.writeUTF(method.getName());
                out.writeInt(a.length);
                for (java.lang.Object arg : a)
                    writeValue(out, arg);
                out.flush();
                if (in.readByte() != 'R')
                    throw new ManagedException(url + ": " + in.readUTF());
                java.lang.Object result = readValue(in, newTarget(method.getReturnType()));
                for (java.lang.Object arg : a)
                    if (isObject(arg))
                        readValue(in, arg);
                return result;
            }
            catch (IOException e)
            {
                throw new ManagedException("Can't reach " + url + ": " + e, e);
            }
        });
    }

    /** A fresh object of c to read a returned object into, or null when c is not such an object type or has no no-argument constructor. */
    private static java.lang.Object newTarget(Class<?> c) throws ReflectiveOperationException
    {
        if (c.isPrimitive() || c.isArray() || Modifier.isAbstract(c.getModifiers()) || c == java.lang.String.class
                || c == Integer.class || c == Boolean.class || c == java.lang.Object.class)
            return null;
        try
        {
            return c.getDeclaredConstructor().newInstance();
        }
        catch (NoSuchMethodException e)
        {
            return null;
        }
    }

    private static boolean isObject(java.lang.Object v)
    {
        return v != null && !(v instanceof java.lang.String) && !(v instanceof short[]) && !(v instanceof Integer) && !(v instanceof Boolean);
    }

    private static void writeValue(DataOutputStream out, java.lang.Object v) throws IOException, IllegalAccessException
    {
        if (v == null)
            out.writeByte('N');
        else if (v instanceof java.lang.String)
        {
            byte[] b = ((java.lang.String)v).getBytes(StandardCharsets.UTF_8);
            out.writeByte('S');
            out.writeInt(b.length);
            out.write(b);
        }
        else if (v instanceof short[])
        {
            out.writeByte('A');
            out.writeInt(((short[])v).length);
            for (short x : (short[])v)
                out.writeShort(x);
        }
        else if (v instanceof Integer)
        {
            out.writeByte('I');
            out.writeInt((Integer)v);
        }
        else if (v instanceof Boolean)
        {
            out.writeByte('Z');
            out.writeBoolean((Boolean)v);
        }
        else
        {
            java.util.List<Field> fields = new java.util.ArrayList<Field>();
            for (Field f : v.getClass().getFields())
                if (!Modifier.isStatic(f.getModifiers()))
                    fields.add(f);
            out.writeByte('O');
            out.writeInt(fields.size());
            for (Field f : fields)
            {
                out.writeUTF(f.getName());
                writeValue(out, f.get(v));
            }
        }
    }

    /** Reads a value; an object's fields are stored into target (the argument it answers for). */
    private static java.lang.Object readValue(DataInputStream in, java.lang.Object target) throws IOException, ReflectiveOperationException
    {
        switch (in.readByte())
        {
            case 'N':
                return null;
            case 'S':
            {
                byte[] b = new byte[in.readInt()];
                in.readFully(b);
                return new java.lang.String(b, StandardCharsets.UTF_8);
            }
            case 'A':
            {
                short[] a = new short[in.readInt()];
                for (int i = 0; i < a.length; i++)
                    a[i] = in.readShort();
                return a;
            }
            case 'I':
                return in.readInt();
            case 'Z':
                return in.readBoolean();
            case 'O':
            {
                int n = in.readInt();
                for (int i = 0; i < n; i++)
                {
                    java.lang.String name = in.readUTF();
                    java.lang.Object value = readValue(in, target != null ? target.getClass().getField(name).get(target) : null);
                    if (target != null)
                        target.getClass().getField(name).set(target, value);
                }
                return target;
            }
            default:
                throw new IOException("bad value tag");
        }
    }
}
