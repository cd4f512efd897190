// Stand-in: Minecraft's client.
package net.minecraft.client;

import java.util.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final List<Map.Entry<ResourceLocation, SoundSource>> playing = new ArrayList<>();
    public final Map<EntityType<?>, EntityRendererProvider> renderers = new HashMap<>();

    public static Minecraft m_91087_() { return INSTANCE; }

    public Minecraft m_91106_() { return this; }

    /**
     * Throws for an id missing from its namespace's sounds.json, whereas Minecraft's client only
     * logs an unknown sound and plays nothing.
     */
    public void play(ResourceLocation sound, SoundSource source) {
        if (!asset(new ResourceLocation(sound.namespace(), "sounds.json")).contains("\"" + sound.path() + "\"")) throw new IllegalArgumentException("unknown sound " + sound);
        playing.add(Map.entry(sound, source));
        System.out.println("sound played: " + sound);
    }

    public void m_120386_(ResourceLocation sound, SoundSource source) {
        if (playing.removeIf(Map.entry(sound, source)::equals)) System.out.println("sound stopped: " + sound);
    }

    public static String asset(ResourceLocation id) {
        try (Scanner scanner = new Scanner(Minecraft.class.getResourceAsStream("/assets/" + id.namespace() + "/" + id.path()))) {
            return scanner.useDelimiter("\\A").next();
        }
    }
}
