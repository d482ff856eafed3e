package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A method bound to its target (or a static method), called by reflection with the arguments
 * given. Delegates combine into one that calls each of them in turn; the last result is the
 * result. An exception thrown by a called method comes back in a TargetInvocationException.
 */
public class MethodDelegate extends com.belnevo.sfxnet.System.Object implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * The object the method is called on; null for a static method.
     */
    protected java.lang.Object target;
    protected transient Method method;

    private final Class<?> declaringClass;
    private final java.lang.String methodName;
    private final Class<?>[] parameterTypes;
    private MethodDelegate[] invocationList;

    public MethodDelegate(MethodDelegate source)
    {
        this.target = source.target;
        this.method = source.method;
        this.declaringClass = source.declaringClass;
        this.methodName = source.methodName;
        this.parameterTypes = source.parameterTypes;
        this.invocationList = source.invocationList;
    }

    /**
     * The method of the target's class (or a superclass), of any visibility, with these
     * parameter types.
     */
    public MethodDelegate(java.lang.Object target, java.lang.String methodName, Class<?>[] parameterTypes)
    {
        if (target == null)
        {
            throw new ArgumentNullException("target");
        }
        this.target = target;
        this.method = find(target.getClass(), methodName, parameterTypes);
        this.declaringClass = method.getDeclaringClass();
        this.methodName = methodName;
        this.parameterTypes = parameterTypes;
    }

    /**
     * The static method of the named class with these parameter types. With no class name (the
     * listener adapters' super(null, name), which then set this.target = this) the method is looked
     * up on the target's class when first called.
     */
    public MethodDelegate(java.lang.String typeName, java.lang.String methodName, Class<?>[] parameterTypes)
    {
        if (typeName == null)
        {
            this.declaringClass = null;
            this.methodName = methodName;
            this.parameterTypes = parameterTypes;
            return;
        }
        Class<?> type;
        try
        {
            type = Class.forName(typeName);
        }
        catch (ClassNotFoundException e)
        {
            throw new TypeLoadException(typeName + " type not found!");
        }
        this.method = find(type, methodName, parameterTypes);
        if (!Modifier.isStatic(method.getModifiers()))
        {
            throw new ArgumentException("Method " + methodName + " of " + typeName + " is not static.");
        }
        this.declaringClass = method.getDeclaringClass();
        this.methodName = methodName;
        this.parameterTypes = parameterTypes;
    }

    /**
     * The target's method of this name, whatever its parameters; the name must be unique.
     */
    public MethodDelegate(java.lang.Object target, com.belnevo.sfxnet.System.String methodName)
    {
        this(target, methodName.mValue, parametersOf(target, methodName.mValue));
    }

    private static Class<?>[] parametersOf(java.lang.Object target, java.lang.String name)
    {
        if (target == null)
        {
            throw new ArgumentNullException("target");
        }
        return parametersOf(target.getClass(), name);
    }

    /**
     * The parameter types of the named type's method of this name; the name must be unique.
     */
    protected static Class<?>[] parametersOf(java.lang.String typeName, java.lang.String name)
    {
        try
        {
            return parametersOf(Class.forName(typeName), name);
        }
        catch (ClassNotFoundException e)
        {
            throw new TypeLoadException(typeName + " type not found!");
        }
    }

    /**
     * The parameter types of the class's (or a superclass's) method of this name; the name must be
     * unique in the class that declares it.
     */
    protected static Class<?>[] parametersOf(Class<?> type, java.lang.String name)
    {
        Method found = null;
        for (Class<?> c = type; c != null && found == null; c = c.getSuperclass())
        {
            for (Method m : c.getDeclaredMethods())
            {
                if (m.getName().equals(name))
                {
                    if (found != null)
                    {
                        throw new AmbiguousMatchException("More than one method " + name + " in " + c.getName() + ".");
                    }
                    found = m;
                }
            }
        }
        if (found == null)
        {
            throw new ArgumentException("Method " + name + " not found in " + type.getName() + ".");
        }
        return found.getParameterTypes();
    }

    private static Method find(Class<?> type, java.lang.String name, Class<?>[] parameterTypes)
    {
        for (Class<?> c = type; c != null; c = c.getSuperclass())
        {
            try
            {
                Method m = c.getDeclaredMethod(name, parameterTypes);
                m.setAccessible(true);
                return m;
            }
            catch (NoSuchMethodException e)
            {
                // look in the superclass
            }
        }
        throw new ArgumentException("Method " + name + Arrays.toString(parameterTypes) + " not found in " + type.getName() + ".");
    }

    private Method getBoundMethod()
    {
        if (method == null)
        {
            method = find(declaringClass != null ? declaringClass : target.getClass(), methodName, parameterTypes);
        }
        return method;
    }

    public java.lang.Object getTarget()
    {
        return target;
    }

    public Method getMethod()
    {
        return getBoundMethod();
    }

    /**
     * The delegates this one calls, in order; a single delegate holds only itself.
     */
    public MethodDelegate[] getInvocationList()
    {
        return invocationList != null ? invocationList.clone() : new MethodDelegate[] { this };
    }

    /**
     * Calls the method (each method, for combined delegates) and gives the last result.
     */
    public java.lang.Object dynamicInvoke(java.lang.Object... args)
    {
        if (invocationList != null)
        {
            java.lang.Object result = null;
            for (MethodDelegate single : invocationList)
            {
                result = single.dynamicInvoke(args);
            }
            return result;
        }
        try
        {
            return getBoundMethod().invoke(target, args);
        }
        catch (InvocationTargetException e)
        {
            throw new TargetInvocationException(e.getCause());
        }
        catch (IllegalAccessException e)
        {
            throw new ReflectionException(e);
        }
        catch (IllegalArgumentException e)
        {
            throw new ArgumentException(e.getMessage(), e);
        }
    }

    public java.lang.Object dispatch(java.lang.Object... args)
    {
        return dynamicInvoke(args);
    }

    /**
     * Refuses arguments that do not match the method's parameters in number.
     */
    protected void validateArgs(java.lang.Object[] args)
    {
        int count = args == null ? 0 : args.length;
        if (count != parameterTypes.length)
        {
            throw new ArgumentException("Method " + methodName + " takes " + parameterTypes.length + " arguments, not " + count + ".");
        }
    }

    protected void checkArguments(java.lang.Object[] args) { validateArgs(args); }

    protected void validateArguments(java.lang.Object[] args) { validateArgs(args); }

    public void invokeVoid(java.lang.Object... args) { dynamicInvoke(args); }
    /** Invokes the method and gives its boolean result (a predicate's answer). */
    public boolean invokeAsBoolean(java.lang.Object... args) { java.lang.Object result = invokeTarget(args); return result instanceof com.belnevo.sfxnet.System.Boolean ? ((com.belnevo.sfxnet.System.Boolean) result).mValue : ((java.lang.Boolean) result).booleanValue(); }
    public void invokeHandler(java.lang.Object... args) { dynamicInvoke(args); }

    public java.lang.Object invokeTarget(java.lang.Object... args)
    {
        return dynamicInvoke(args);
    }

    public java.lang.Object invokeMethod(java.lang.Object... args)
    {
        return dynamicInvoke(args);
    }

    /**
     * A delegate that calls a's methods, then b's. Either may be null; the result has a's class.
     */
    public static MethodDelegate combine(MethodDelegate a, MethodDelegate b)
    {
        if (a == null)
        {
            return b;
        }
        if (b == null)
        {
            return a;
        }
        List<MethodDelegate> list = new ArrayList<MethodDelegate>(Arrays.asList(a.getInvocationList()));
        list.addAll(Arrays.asList(b.getInvocationList()));
        MethodDelegate combined = (MethodDelegate) a.cloneSafely();
        combined.invocationList = list.toArray(new MethodDelegate[list.size()]);
        return combined;
    }

    public static MethodDelegate Combine(MethodDelegate a, MethodDelegate b)
    {
        return combine(a, b);
    }

    public static MethodDelegate Remove(MethodDelegate a, MethodDelegate b)
    {
        return remove(a, b);
    }

    /**
     * a without the last run of b's methods in it; null when nothing is left.
     */
    public static MethodDelegate remove(MethodDelegate a, MethodDelegate b)
    {
        if (a == null || b == null)
        {
            return a;
        }
        List<MethodDelegate> list = new ArrayList<MethodDelegate>(Arrays.asList(a.getInvocationList()));
        List<MethodDelegate> removed = Arrays.asList(b.getInvocationList());
        for (int i = list.size() - removed.size(); i >= 0; i--)
        {
            if (list.subList(i, i + removed.size()).equals(removed))
            {
                list.subList(i, i + removed.size()).clear();
                if (list.isEmpty())
                {
                    return null;
                }
                if (list.size() == 1)
                {
                    return list.get(0);
                }
                MethodDelegate rest = (MethodDelegate) a.cloneSafely();
                rest.invocationList = list.toArray(new MethodDelegate[list.size()]);
                return rest;
            }
        }
        return a;
    }

    /**
     * Equal when both call the same methods on the same targets in the same order.
     */
    @Override
    public Boolean equalsBoxed(com.belnevo.sfxnet.System.Object obj)
    {
        if (!(obj instanceof MethodDelegate))
        {
            return new Boolean(false);
        }
        MethodDelegate other = (MethodDelegate) obj;
        if (invocationList != null || other.invocationList != null)
        {
            return new Boolean(Arrays.equals(getInvocationList(), other.getInvocationList()));
        }
        return new Boolean(target == other.target && getBoundMethod().equals(other.getBoundMethod()));
    }

    @Override
    public com.belnevo.sfxnet.System.Int32 getHashCodeValue()
    {
        if (invocationList != null)
        {
            return new com.belnevo.sfxnet.System.Int32(Arrays.hashCode(invocationList));
        }
        return new com.belnevo.sfxnet.System.Int32(System.identityHashCode(target) * 31 + getBoundMethod().hashCode());
    }

    public static Boolean areEqual(MethodDelegate a, MethodDelegate b)
    {
        return a == null ? new Boolean(b == null) : a.equalsBoxed(b);
    }

    public static Boolean op_Equality(MethodDelegate a, MethodDelegate b) { return areEqual(a, b); }

    public static Boolean notEqual(MethodDelegate a, MethodDelegate b)
    {
        return new Boolean(!areEqual(a, b).mValue);
    }

    public static Boolean opInequality(MethodDelegate a, MethodDelegate b)
    {
        return notEqual(a, b);
    }

    public static Boolean isNotEqual(MethodDelegate a, MethodDelegate b)
    {
        return notEqual(a, b);
    }

    public static Boolean areNotEqual(MethodDelegate a, MethodDelegate b)
    {
        return notEqual(a, b);
    }
}
