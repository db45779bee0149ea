package com.selnetra.android.droid.live.wallpaper.stubs;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the GL device, for tests: a GL10 that draws nothing and records each call, in
 * order, as the method's name and its arguments. It answers null, so only void methods may be called.
 */
public class RecordingGL10 {

    public record Call(String name, Object[] args) {
    }

    public final List<Call> calls = new ArrayList<>();

    public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[] { GL10.class }, (proxy, method, args) -> {
                calls.add(new Call(method.getName(), args));
                return null;
            });

    /** The arguments of each recorded call to the named method, in order. */
    public List<Object[]> argsOf(String name) {
        List<Object[]> argsOf = new ArrayList<>();
        for (Call call : calls) {
            if (call.name.equals(name)) {
                argsOf.add(call.args);
            }
        }
        return argsOf;
    }
}
