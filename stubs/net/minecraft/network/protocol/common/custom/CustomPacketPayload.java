// Minecraft stand-in.
package net.minecraft.network.protocol.common.custom;

public interface CustomPacketPayload {
    Type type();

    record Type(Id id) {}
    record Id(String getNamespace) {}
}
