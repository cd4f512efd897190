// Stand-in: Forge's mod loader.
package net.minecraftforge.fml.javafmlmod;

import java.net.*;
import java.nio.file.*;
import java.util.regex.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.registries.*;

public class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();
    private static boolean loaded;
    private final IEventBus modEventBus = new IEventBus();

    public static FMLJavaModLoadingContext get() { return INSTANCE; }

    public IEventBus getModEventBus() { return modEventBus; }

    public static void load() throws Exception {
        if (loaded) return;
        loaded = true;
        URL toml = FMLJavaModLoadingContext.class.getResource("/META-INF/mods.toml");
        Matcher found = Pattern.compile("modId\\s*=\\s*\"(\\w+)\"").matcher(new String(toml.openStream().readAllBytes()));
        // Only the first modId in the file is read, while Forge loads every mod a mods.toml lists.
        found.find();
        String modId = found.group(1);
        Path root = Path.of(toml.toURI()).getParent().getParent();
        Class<?> modClass = null;
        try (var files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(".class", "").replace(file.getFileSystem().getSeparator(), ".");
                Class<?> type = Class.forName(name, false, FMLJavaModLoadingContext.class.getClassLoader());
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                // The Dist values are ignored, so client-only subscribers are registered too,
                // while Forge skips those not matching the running side.
                if (subscriber != null && subscriber.modid().equals(modId)) (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? INSTANCE.modEventBus : MinecraftForge.EVENT_BUS).register(type);
                if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId)) modClass = type;
            }
        }
        if (modClass == null) throw new IllegalStateException("no @Mod(\"" + modId + "\") class");
        modClass.getConstructor().newInstance();
        INSTANCE.modEventBus.post(new RegisterEvent());
        INSTANCE.modEventBus.post(new EntityAttributeCreationEvent());
        INSTANCE.modEventBus.post(new EntityRenderersEvent.RegisterRenderers());
        System.out.println("loaded mod " + modId);
    }
}
