// Stand-in for Fabric Loader's Mixin bootstrap: a java agent applying fabric.mod.json's mixin configs
package standin;

import com.google.gson.*;
import java.io.*;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;

public final class Agent {
    public static void premain(String args, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        try (Reader r = new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json"), "UTF-8")) {
            for (JsonElement e : new JsonParser().parse(r).getAsJsonObject().getAsJsonArray("mixins")) Mixins.addConfiguration(e.getAsString());
        }
        Method m = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        m.setAccessible(true);
        m.invoke(null, MixinEnvironment.Phase.INIT);
        m.invoke(null, MixinEnvironment.Phase.DEFAULT);
        inst.addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader l, String n, Class<?> c, ProtectionDomain d, byte[] b) {
                // Only classes under net/minecraft/ pass through Mixin here, while Fabric Loader's
                // class loader also transforms mod classes.
                if (n == null || !n.startsWith("net/minecraft/")) return null;
                try {
                    String s = n.replace('/', '.');
                    return MixinService.transformer.transformClassBytes(s, s, b);
                } catch (Throwable t) {
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }
}
