// ReplayMod stand-in.
package com.replaymod.recording.handler;

import net.minecraft.network.protocol.Packet;

public record ConnectionEventHandler(PacketListener getPacketListener) {
    public interface PacketListener {
        void save(Packet<?> packet);
    }
}
