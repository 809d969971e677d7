package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.Manifest;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

/**
 * Stand-in for the loader's launch service: a Java agent that starts the real Mixin library, adds the
 * mixin configs (named in the agent argument, comma-separated, or in the MixinConfigs entry of the
 * manifests on the class path) and applies them to classes as they load. A class that a mixin cannot
 * be applied to fails to load, as it does under the loader.
 */
public final class MixinAgent {
    private static final String[] SKIPPED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
            "org/objectweb/", "com/google/", "org/junit/", "org/apache/maven/", "org/slf4j/", "io/netty/"};

    public static void premain(String args, Instrumentation instrumentation) throws IOException {
        System.setProperty("mixin.service", AgentMixinService.class.getName());
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.SERVER);
        for (String config : configs(args)) Mixins.addConfiguration(config);
        AgentMixinService service = (AgentMixinService) MixinService.getService();
        service.gotoPhase(MixinEnvironment.Phase.INIT);
        service.gotoPhase(MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = service.transformerFactory().createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || redefined != null || name == null || skipped(name)) return null;
                try {
                    String className = name.replace('/', '.');
                    byte[] result = transformer.transformClassBytes(className, className, bytes);
                    return result == bytes ? null : result;
                } catch (Throwable t) {
                    // The JVM would swallow this and load the class unchanged; report it, and fail the load
                    // with bytes that are no class file (a ClassFormatError).
                    System.err.println("[MixinAgent] cannot transform " + name + ": " + t);
                    t.printStackTrace();
                    byte[] broken = bytes.clone();
                    broken[0] = 0;
                    return broken;
                }
            }
        });
    }

    private static boolean skipped(String name) {
        for (String prefix : SKIPPED) {
            if (name.startsWith(prefix)) return true;
        }
        return false;
    }

    private static List<String> configs(String args) throws IOException {
        List<String> configs = new ArrayList<>();
        if (args != null && !args.isBlank()) {
            configs.addAll(List.of(args.split(",")));
            return configs;
        }
        for (URL url : Collections.list(ClassLoader.getSystemResources("META-INF/MANIFEST.MF"))) {
            try (InputStream in = url.openStream()) {
                String value = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                if (value != null) configs.addAll(List.of(value.split(",")));
            }
        }
        return configs;
    }
}
