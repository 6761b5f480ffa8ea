/*
 * Hooks NeoForge's PacketDistributor so that clientbound custom-payload packets built for the
 * listed namespaces are also passed to ReplayMod's packet listener. It returns early if the
 * namespace doesn't match, ReplayMod isn't loaded, or there is no active listener.
 */
package net.selsania.replayfight.mixin;

import com.replaymod.recording.ReplayModRecording;
import com.replaymod.recording.handler.ConnectionEventHandler;

import java.util.Set;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.PacketDistributor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PacketDistributor.class)
public abstract class EFNetworkManagerMixin {

    /**
     * Matched against the namespace of the payload's type id. Payloads from any other namespace
     * are never recorded.
     */
    private static final Set<String> RECORDED_PACKET_NAMESPACES = Set.of("epicfight", "parcool");

    /**
     * Injecting at RETURN makes the finished packet available through cir.getReturnValue(). The
     * returned packet is left as it is.
     */
    @Inject(
            method = "makeClientboundPacket",
            at = @At("RETURN")
    )
    private static void makeClientboundPacket(CustomPacketPayload msg, CustomPacketPayload[] parts, CallbackInfoReturnable<Packet<?>> cir) {
        // For example, an id in the "epicfight" namespace goes on, while a "minecraft" one returns
        // here.
        if (!RECORDED_PACKET_NAMESPACES.contains(msg.type().id().getNamespace())) {
            return;
        }

        // Check if ReplayMod is installed
        if(ReplayModRecording.instance == null) return;

        // Check if a recording is present
        ConnectionEventHandler connectionEventHandler = ReplayModRecording.instance.getConnectionEventHandler();
        if(connectionEventHandler == null) return;

        // Save Packet
        if(connectionEventHandler.getPacketListener() != null) {
            // Saves the same packet object that the distributor returns.
            connectionEventHandler.getPacketListener().save(cir.getReturnValue());
        }
    }

}
