/*
 * Carries no data, so encode and the buffer constructor are empty. On receipt, handle queues the
 * stop of the hostile-category hunter chase sound onto the client's main thread, then marks the
 * packet handled.
 */
package com.sytemex.network;

import com.sytemex.init.ModSounds;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.network.NetworkEvent;

public class StopSoundPacket {

    public StopSoundPacket() {}

    public StopSoundPacket(FriendlyByteBuf buf) {}

    public void encode(FriendlyByteBuf buf) {}

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> Minecraft.m_91087_().m_91106_()
                .m_120386_(ModSounds.HUNTER_CHASING.getId(), SoundSource.HOSTILE));
        ctx.get().setPacketHandled(true);
    }
}
