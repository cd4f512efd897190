/*
 * Creates one network channel, "sytemex:main", and registers a single server-to-client message on
 * it.
 */
package com.sytemex.network;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetwork {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both acceptance checks use equals against "1", so a peer reporting any other version string
     * is rejected.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("sytemex", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * The message index is fixed at 0, and StopSoundPacket's constructor serves as the decoder.
     */
    public static void register() {
        // Register packets
        CHANNEL.registerMessage(0, 
                StopSoundPacket.class, 
                StopSoundPacket::encode, 
                StopSoundPacket::new, 
                StopSoundPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT));
    }
}
