// Stand-in: Forge's channel.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.*;
import net.minecraftforge.network.*;

public class SimpleChannel {
    public final Map<Class<?>, Integer> ids = new HashMap<>();
    private final Map<Class<?>, Consumer<Object>> deliveries = new HashMap<>();

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
        ids.put(type, id);
        deliveries.put(type, message -> {
            FriendlyByteBuf buf = new FriendlyByteBuf();
            encoder.accept(type.cast(message), buf);
            System.out.println("packet " + type.getSimpleName());
            handler.accept(decoder.apply(buf), NetworkEvent.Context::new);
        });
    }

    public void send(PacketDistributor target, Object message) {
        // Ignores the target and handles the message at once in this process rather than sending
        // it.
        Objects.requireNonNull(deliveries.get(message.getClass()), "unregistered message").accept(message);
    }
}
